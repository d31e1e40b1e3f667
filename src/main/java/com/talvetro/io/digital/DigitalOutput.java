package com.talvetro.io.digital;

import com.talvetro.devices.Device;

/**
 * <p>DESCRIPTION
 * 
 * This class represents a digital output.
 *</p>
 * 
<p>Basis class: {@link DigitalIO} is the basis class of this class.
 */
public class DigitalOutput extends DigitalIO {
	

	public DigitalOutput(String name, Type type, int pinIndex, Device device, ActiveLevel activeLevel,
			ActiveState activeStateReadAndUpdate) {
		
        super     (
        			name,
                    pinIndex,
                    device  
        	);
        mType               = type;
        mActiveLevel		= activeLevel;
		mDIO_ActiveStateRead	= activeStateReadAndUpdate; 
		// The output is not initialized here
    		
	}
	
	public DigitalOutput(String name, Type type, int pinIndex, Device device) {
        
        super     (
        			name,
                    pinIndex,
                    device  
        	);
        mType               = type;
        mActiveLevel		= ActiveLevel.HIGH;  // Default active level;
		mDIO_ActiveStateRead	= ActiveState.DEACTIVATED; // Default active state 
         
		initializeOutput();
    		
	}
	
	/**
	 * Constructor with active level and initial active state parameter
	 * 
	 * @param activeLevel
	 * @param activeStateReadAndUpdate
	 */
	public DigitalOutput(String name, int pinIndex, Device device, ActiveLevel activeLevel, ActiveState activeStateReadAndUpdate) {

        super     (
        			name,
                    pinIndex,
                    device  
        	);
        mType               = Type.DO;
        mActiveLevel		= activeLevel;
		mDIO_ActiveStateRead	= activeStateReadAndUpdate; 
		// The output is not initialized here
    		
	}
	
	/**
	 * Constructor with default active level and default active state
	 */
	public DigitalOutput (String name, int pinIndex, Device device) {

        super     (
        			name,
                    pinIndex,
                    device  
        	);
        mType               = Type.DO;
        mActiveLevel		= ActiveLevel.HIGH;  // default active level;
		mDIO_ActiveStateRead	= ActiveState.DEACTIVATED; // Default active state 
     
		initializeOutput(); 
    		
	}

	/**
	 * Default constructor 
	 */
	public DigitalOutput() {

        mType               = Type.DO;
        mActiveLevel		= ActiveLevel.HIGH;  // Default active level;
		mDIO_ActiveStateRead	= ActiveState.NOT_CONNECTED; // Default active state 

		initializeOutput(); 
    		
	}	
	
	/**
	 * Marks this IO as output and sets the setpoint to the active state read value
	 */
	private void initializeOutput () {
		
		mDIO_DigitalRead = false;
		
		mInputOutput = InputOutput.OUTPUT;
		
		setActiveStateAndUpdate(mDIO_ActiveStateRead); 

	}

}

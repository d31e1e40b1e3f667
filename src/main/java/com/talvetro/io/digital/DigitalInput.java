package com.talvetro.io.digital;

import com.talvetro.devices.Device;

/**
 * <p>DESCRIPTION
 * 
 * This class represents a digital input.
 *</p>
 * 
<p>Basis class: {@link DigitalIO} is the basis class of this class.
 */

public class DigitalInput extends DigitalIO {

	/**
	 * Constructor with active level and initial value parameter
	 * 
	 * @param activeLevel
	 * @param digitalValueReadInitial
	 */
	public DigitalInput(String name, int pinIndex, Device device, ActiveLevel activeLevel,
			boolean digitalValueReadInitial) {
		
		super     (
        			name,
                    pinIndex,
                    device  
        	);
		mType               = Type.DI;
		mActiveLevel		= activeLevel;
		mInputOutput		= InputOutput.INPUT; 
		
		setDigitalValueReadAndUpdate(digitalValueReadInitial);
	}
	
	/**
	 * Constructor with default active level and default initial value
	 */
	public DigitalInput (String name, int pinIndex, Device device) {
		super     (
        			name,    
        			pinIndex,
                    device  
        	);
		
		mType               = Type.DI;
		mActiveLevel		= ActiveLevel.HIGH;
		mInputOutput		= InputOutput.INPUT; 		
		//Set initial value to false
		setDigitalValueReadAndUpdate(false);
	}

	/**
	 * Default constructor 
	 */
	public DigitalInput() {
		
		super("Name", 0, null);
		
		mType               = Type.DI;
		mActiveLevel		= ActiveLevel.HIGH;
		mInputOutput		= InputOutput.INPUT; 		
		//Set initial value to false
		setDigitalValueReadAndUpdate(false);
	}																																																												

}

package com.talvetro.io.digital;

import com.talvetro.devices.Device;
import com.talvetro.gui.GUI;
import com.talvetro.io.BasisIO;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * <p>
 * This is the base class for the digital in/out classes.
 *</p>  
 * 
 *<p>
 * The DigitalIO contains variables for both:<br>
 *   - The digital value and active state that was read from the device<br>
 *   - The setpoint of the digital value and active state that will be written to the device
 *</p>   
 *
 */
abstract public class DigitalIO extends BasisIO {
	
	/**
	 * <p>This parameter indicates which digital level is considered to be the "active level"
	 * from the (robot) application's point of view.
	 * </p>
	 */
    public enum ActiveLevel {
       
        LOW,
        HIGH
    };
    
    /**
     * The active state as seen by the application, i.e. the digital value
     * compensated by the active level.
     */
    public enum ActiveState {
       
    	ACTIVATED,
    	DEACTIVATED,
    	NOT_CONNECTED
    }; 
 
    
	private enum PropertyName {
		
		READ (0, "active state read");

		String mName;
	
		PropertyName (int param, String name) {
			mName = name;
		}  
	}
		
	protected ActiveLevel                     	mActiveLevel = ActiveLevel.HIGH; 
	    
	protected boolean 							mDIO_DigitalRead;   

	protected ActiveState				        mDIO_ActiveStateRead; 
	
	protected GUI.IndicatorType					mIndicatorType = GUI.IndicatorType.STATUS; // The default value is a status LED 

	protected ActiveState                       mDO_ActiveStateSetpoint = ActiveState.NOT_CONNECTED;
	
	protected boolean                           mDO_DigitalSetpoint = false;
	
	/**
	 * Constructor
	 * 
	 * @param name
	 * @param pinIndex
	 * @param device
	 */
	public DigitalIO (String name, int pinIndex, Device device){
		       	   
		mName               = name;
        mPinIndex           = pinIndex;
        mDevice             = device;
	}
	
	/**
	 * Default constructor 
	 */
	public DigitalIO (){}
			
	
	///////////////////////////////////////////////////////
	//Getters and setters
	///////////////////////////////////////////////////////

	public void setActiveLevel(ActiveLevel activeLevel){
		mActiveLevel = activeLevel;
	}
	public ActiveLevel getActiveLevel(){
		return mActiveLevel;
	}
	
	public boolean getDigitalValueRead(){
		
		boolean digitalValue;
		
		mReadWriteLock.readLock().lock();
		try{
            digitalValue = mDIO_DigitalRead;
            
        }finally {
        	mReadWriteLock.readLock().unlock();
        } 
		return digitalValue;
	}
	
	public ActiveState getActiveStateRead(){
		
		ActiveState activeState = ActiveState.NOT_CONNECTED;
		
		mReadWriteLock.readLock().lock();
		try{
            activeState = mDIO_ActiveStateRead;
            
        }finally {
        	mReadWriteLock.readLock().unlock();
        } 
		return activeState;
	}
	
	public void setIndicatorType(GUI.IndicatorType indicatorType){
		mIndicatorType = indicatorType;
	}
	
	public GUI.IndicatorType getIndicatorType() {
		return mIndicatorType;
	}
	 
	public boolean getDigitalValueSetpoint(){
		
		boolean digitalValue;
		
		mReadWriteLock.readLock().lock();
		try{
            digitalValue = mDO_DigitalSetpoint;
            
        }finally {
        	mReadWriteLock.readLock().unlock();
        } 
		return digitalValue;
	}
	
	public ActiveState getActiveStateSetpoint(){
		
		ActiveState activeState = ActiveState.NOT_CONNECTED;
		
		mReadWriteLock.readLock().lock();
		try{
            activeState = mDO_ActiveStateSetpoint;
            
        }finally {
        	mReadWriteLock.readLock().unlock();
        } 
		return activeState;
	}
	
	
    /**
     * For digital signals only. Updates both the read digital value and the read active state.
     * The active state depends on the active level.
     * A property change event is fired with the old and new active state.
     * 
     * @param digitalValue 
     */  
    public final void setDigitalValueReadAndUpdate  (final boolean digitalValue){
    	
    	//Set value to read value - we are "reading the device"
    	mReadWriteLock.writeLock().lock();
		try{
 
			mDIO_DigitalRead = digitalValue;	

			ActiveState activeStateOld = mDIO_ActiveStateRead;

			// From the input state set the active state
			if (((mActiveLevel == ActiveLevel.LOW) && !(mDIO_DigitalRead))
					|| ((mActiveLevel == ActiveLevel.HIGH) && (mDIO_DigitalRead))) {
				mDIO_ActiveStateRead = ActiveState.ACTIVATED;
			}
			else {
				mDIO_ActiveStateRead = ActiveState.DEACTIVATED;
			}

			// Fire change event
			ActiveState activeStateNew = mDIO_ActiveStateRead;
			mPropertyChangeSupport.firePropertyChange(new PropertyChangeEvent (this, PropertyName.READ.mName, activeStateOld, activeStateNew));
        }
        finally {
        	mReadWriteLock.writeLock().unlock();
        }        

    }
    
    /**
     * For digital signals only. 
     * Sets the active state setpoint and the matching digital value setpoint,
     * taking into account the active level.
     */
	public void setActiveStateAndUpdate(ActiveState activeState) {
	
    	mReadWriteLock.writeLock().lock();
		try{
			
			mDO_ActiveStateSetpoint = activeState;
			
			// Set the digital state to the active state taking into account the active level
			mDO_DigitalSetpoint =
					    (   (mDO_ActiveStateSetpoint == ActiveState.ACTIVATED) && (mActiveLevel == ActiveLevel.HIGH) )   ||    
						( (mDO_ActiveStateSetpoint == ActiveState.DEACTIVATED) && (mActiveLevel == ActiveLevel.LOW) ) ;

			}
        finally {
        	mReadWriteLock.writeLock().unlock();
        }    	
		
	}
	
	/**
	 * Convenience method for using digital output signal as a toggle. 
	 * Sets the setpoint to the inverse of the active state read value.
	 */
	public void invertActiveState() {
		
		if (mDIO_ActiveStateRead == ActiveState.ACTIVATED){
			setActiveStateAndUpdate(ActiveState.DEACTIVATED);
		}
		else {
			setActiveStateAndUpdate(ActiveState.ACTIVATED);
		}
	}
	
	/**
	 * Convenience method to activate or deactivate the output based on the active state read value.
	 * 
	 * A deactivated output is only activated with activate = true,
	 * an activated output is only deactivated with activate = false.
	 * 
	 * @param activate - true: an inactive output will be activated, false: an active output will be deactivated 
	 * @return true if the active state setpoint was changed
	 */
	public boolean activate(boolean activate){
		
		if ((mDIO_ActiveStateRead == ActiveState.DEACTIVATED) && activate == true){
			setActiveStateAndUpdate(ActiveState.ACTIVATED);
			return true;
		}
		else if ((mDIO_ActiveStateRead == ActiveState.ACTIVATED) && activate == false){
			setActiveStateAndUpdate(ActiveState.DEACTIVATED);
			return true;
		}
		else {
			return false;
		}
	}
	
	///////////////////////////////////////////////////////
	// PropertyChange
	///////////////////////////////////////////////////////	
	
	public void addPropertyChangeListener_ActiveStateRead(PropertyChangeListener propertyChangeListener){
		
		// Only one listener is kept: remove all existing ones first
		PropertyChangeListener[] listeners = mPropertyChangeSupport.getPropertyChangeListeners(PropertyName.READ.mName);	
			if (listeners != null){
				for(PropertyChangeListener propertyChangeListenerToRemove:listeners ) {
					mPropertyChangeSupport.removePropertyChangeListener(PropertyName.READ.mName, propertyChangeListenerToRemove );	
				}
			
			}	
		
		mPropertyChangeSupport.addPropertyChangeListener(PropertyName.READ.mName, propertyChangeListener);
	}
    
}

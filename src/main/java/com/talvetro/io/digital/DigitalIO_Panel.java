/*
 * Abstract base for panels that show one digital IO: configurePanel stores the IO, uses its name
 * as the panel title and can register a listener so that each change of the IO's read active state
 * triggers a standard display refresh. The protected fields hold the display texts plus current
 * and previous set and read states, all starting as NOT_CONNECTED, for subclasses to use.
 */
package com.talvetro.io.digital;

import com.talvetro.mvc.BasisPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * <p>
 * Define the basic functionality for the digital IO panels  
 * 
 *</p>
 */
abstract public class DigitalIO_Panel extends BasisPanel{
	
	/**
	 * Set only by configurePanel, so it stays null before that call.
	 */
	protected DigitalIO 			mDigitalIO; 	
	
    protected String                mText_IfActive           = "Active";
    protected String                mText_IfNotActive        = "Not active";
    protected String                mText_IfNotConnected     = " ";
    protected String                mText_Activate   		 = "l";
    protected String                mText_Deactivate       	 = "O";
    protected DigitalIO.ActiveState mActiveState             = DigitalIO.ActiveState.NOT_CONNECTED;
    protected DigitalIO.ActiveState mActiveState_previous    = DigitalIO.ActiveState.NOT_CONNECTED;	 		
    protected DigitalIO.ActiveState mActiveStateRead         = DigitalIO.ActiveState.NOT_CONNECTED;
    protected DigitalIO.ActiveState mActiveStateRead_previous = DigitalIO.ActiveState.NOT_CONNECTED;
		
	public DigitalIO_Panel(){
		
		// Placeholder title until configurePanel replaces it with the IO's name.
		mTitle = "not configured";		
	}
 		
	
	protected void usePropertyChangeListener(DigitalIO digitalIO, boolean usePropertyChangeListener) {
		
		if (usePropertyChangeListener) {
			
			// The listener ignores the event's contents and always asks for a STANDARD refresh, so
			// each change redraws the whole display.
			digitalIO.addPropertyChangeListener_ActiveStateRead(new PropertyChangeListener() { 
				@Override
				public void propertyChange(PropertyChangeEvent evt) { 		
		    		updateDisplayFromEDT(GUI_displayID.STANDARD);
				}
	        });
		}  	
	}

	
	/**
	 * Method to configure the panel with IO.
	 * 
	 * @param digitalIO
	 * @param usePropertyChangeListener
	 */
	public void configurePanel (DigitalIO digitalIO, boolean usePropertyChangeListener){

		mDigitalIO		 		= digitalIO;
		mTitle     				= mDigitalIO.getName();    
		
		usePropertyChangeListener(digitalIO, usePropertyChangeListener);
		
	} 
    
}

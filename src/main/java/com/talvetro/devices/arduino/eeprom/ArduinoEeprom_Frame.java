/*
 * Hosts a single ArduinoEeprom_Panel in a fixed-size, screen-centred window and forwards the base
 * frame's hooks to it. configureBasisPanels passes the inherited controller, view and access level
 * to the panel, then gives it the model's Arduino device. Both updateDisplay variants pass display
 * requests straight through.
 */
package com.talvetro.devices.arduino.eeprom;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisFrame;
import com.talvetro.mvc.BasisPanel;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;

public class ArduinoEeprom_Frame extends BasisFrame{

	private ArduinoEeprom_Panel mArduinoEEPROM_Panel;
	
	/** Creates new form ArduinoEeprom_Frame */
	public ArduinoEeprom_Frame(){
	    	
		mArduinoEEPROM_Panel = new ArduinoEeprom_Panel();
			        
		// Disposing on close is what fires windowClosed, so logDisposal runs when the user closes
		// the window.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("EEPROM");
		setIconImages(GUI_Configuration.ICON_LIST);
		setResizable(false);

		addWindowListener(new java.awt.event.WindowAdapter(){
		    @Override
		    public void windowClosed(final WindowEvent evt){
		    	logDisposal();
		    }
		});
						
		getContentPane().add(mArduinoEEPROM_Panel, BorderLayout.CENTER);

		// pack must run before centring, because setLocationRelativeTo(null) centres the window
		// using its current size.
		pack();
		setLocationRelativeTo(null);
	            
	}
                
		
	public ArduinoEeprom_Panel getArduinoEEPROM_Panel(){ return mArduinoEEPROM_Panel; }
		
        
    @Override
    protected void configureComponents() {
    
        
    }

    @Override
    protected void configureBasisPanels() {
    
        // This dereferences mController, so the base frame must have set it before invoking this
        // hook.
        mArduinoEEPROM_Panel.configurePanel(mController, mView, getAccessLevel());
        mArduinoEEPROM_Panel.setDevice(mController.getModel().getArduinoDevice());        
    }

    @Override
    public void updateDisplay(final BasisPanel.GUI_displayID displayID){
        
        mArduinoEEPROM_Panel.updateDisplay(displayID);
    }

    @Override
    public void updateDisplay(final BasisPanel.GUI_displayID displayID, final boolean forceUpdateDisplay){
                    
        mArduinoEEPROM_Panel.updateDisplay(displayID, forceUpdateDisplay);
    }
	
}//end class ArduinoEeprom_Frame

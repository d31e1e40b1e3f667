/*
 * Builds a fixed-size window holding one SRAM panel and forwards configuration and display
 * refreshes to it. The constructor creates, lays out and packs the panel; configureBasisPanels
 * then gives it the controller, view, access level and the model's Arduino device.
 */
package com.talvetro.devices.arduino.sram;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisFrame;
import com.talvetro.mvc.BasisPanel;

import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Provides a view for an Arduino device.
 */
public class ArduinoSram_Frame extends BasisFrame {
    
    public ArduinoSram_Frame(){
        
        super();
        
        this.mArduinoSRAM_Panel = new ArduinoSram_Panel();
        
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setIconImages(GUI_Configuration.ICON_LIST);
        setResizable(false);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                // Runs after disposal, which DISPOSE_ON_CLOSE triggers when the user closes the
                // window.
                logDisposal();
            }
        });
        
        getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        getContentPane().add(mArduinoSRAM_Panel);
        
        // pack sizes the window to the panel's preferred size, with zero gaps and resizing
        // disabled.
        this.pack();
        // Passing null centres the window on the screen.
        this.setLocationRelativeTo(null);
        
    }
    /**
     * Summary
     * Gets the ArduinoSRAM_Panel.
     * @return The ArduinoSRAM_Panel.
     */
    public ArduinoSram_Panel getArduinoSRAM_Panel () {
        return mArduinoSRAM_Panel;
    }

    @Override
    protected void configureBasisPanels() {
        mArduinoSRAM_Panel.configurePanel(mController, mView, this.getAccessLevel());
        // Needs mController to be set first, since the device is read from its model.
        mArduinoSRAM_Panel.setDevice(mController.getModel().getArduinoDevice());
    }

    @Override
    protected void configureComponents() { }

    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID) {
        mArduinoSRAM_Panel.updateDisplay(displayID);
    }

    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID, boolean forceUpdateDisplay) {
        mArduinoSRAM_Panel.updateDisplay(displayID, forceUpdateDisplay);
    }

    //This panel provides a view for an Arduino device.
    private ArduinoSram_Panel mArduinoSRAM_Panel;

}

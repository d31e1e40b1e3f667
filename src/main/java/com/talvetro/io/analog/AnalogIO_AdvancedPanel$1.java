package com.talvetro.io.analog;

import com.talvetro.mvc.BasisPanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

final class AnalogIO_AdvancedPanel$1 extends KeyAdapter {

    private AnalogIO_AdvancedPanel panel;

    AnalogIO_AdvancedPanel$1(AnalogIO_AdvancedPanel advancedPanel) {
        super();
        panel = advancedPanel;
    }

    @Override public final void keyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // Change Focus and write new output value
            panel.setFocusOn(BasisPanel.FocusTarget.WINDOW);
            AnalogIO_AdvancedPanel.access$000(panel, true);
            
            try {
                // Add control
                if (panel.mController != null) {
                    // Write new value through controller
                    panel.mController.getDataController_IO().SetAndControlModelData_AO_outputValue(panel.mAnalogIO, AnalogIO_AdvancedPanel.access$200(panel));
                }
            } catch (ParseException ex1) {
                Logger.getLogger(AnalogOutputWithUnit_Panel.class.getName()).log(Level.WARNING, "Parse error : incorrect value entered in JFormattedTextField");
            }
        }
        else if(evt.getKeyCode() == KeyEvent.VK_ESCAPE){
            // Change Focus without writing value
            panel.setFocusOn(BasisPanel.FocusTarget.WINDOW);
        }
    }
}

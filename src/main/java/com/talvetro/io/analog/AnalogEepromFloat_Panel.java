/*
 * Swing cell for editing a FLOAT slot of EEPROM user space: one formatted text field filling a
 * transparent 110 by 30 panel.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;

public class AnalogEepromFloat_Panel extends AnalogEepromSpaceAnalog_AbstractPanel {

    /**
     * Creates new form AnalogEepromFloat_Panel
     */
    public AnalogEepromFloat_Panel() {
        // The field must exist before configureSpacePanel receives it; reversing these two calls
        // would pass null.
        initComponents();
        configureSpacePanel(jFormattedTextField_AnalogValue, Arduino.EEPROM_UserSpace.FLOAT);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jFormattedTextField_AnalogValue = new javax.swing.JFormattedTextField();

        // A transparent panel lets the container background show, while the field paints its own
        // grey.
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(110, 30));
        // BorderLayout CENTER stretches the field over the whole panel, so both share the 110 by
        // 30 preferred size.
        setLayout(new java.awt.BorderLayout());

        jFormattedTextField_AnalogValue.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        // The empty border adds 5 pixels of left padding and 1 pixel on the other sides.
        jFormattedTextField_AnalogValue.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jFormattedTextField_AnalogValue.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jFormattedTextField_AnalogValue.setText("-2147483648.135");
        // PERSIST keeps typed text on focus loss without committing or reverting it.
        jFormattedTextField_AnalogValue.setFocusLostBehavior(javax.swing.JFormattedTextField.PERSIST);
        // Style 0 is Font.PLAIN.
        jFormattedTextField_AnalogValue.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jFormattedTextField_AnalogValue.setName(""); // NOI18N
        jFormattedTextField_AnalogValue.setPreferredSize(new java.awt.Dimension(110, 30));
        add(jFormattedTextField_AnalogValue, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JFormattedTextField jFormattedTextField_AnalogValue;
    // End of variables declaration//GEN-END:variables
}

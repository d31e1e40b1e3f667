/*
 * Swing panel that edits one boolean value in the Arduino EEPROM user space through a single
 * formatted text field. The constructor builds the field and registers it with the base panel.
 * configurePanel then installs a one-character mask that accepts only 0, 1 or '-'.
 * getAndFormatInputText turns the committed text into 0.0 or 1.0, and it throws ParseException for
 * '-' or for an edit that does not fit the mask.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class AnalogEepromBoolean_Panel extends AnalogEepromSpaceAnalog_AbstractPanel {

    /**
     * Creates new form AnalogEepromBoolean_Panel
     */
    public AnalogEepromBoolean_Panel() {
        initComponents();
        // initComponents must run first because it creates the text field, and the field would
        // still be null if it were handed over before that.
        configureSpacePanel(jFormattedTextField_AnalogValue, Arduino.EEPROM_UserSpace.BOOLEAN);
    }

    @Override
    public void configurePanel(AnalogIO pIO) {
        configurePanel_doNotFormat(pIO);
        try {
            // Permet d'écrire 1 et 0 dans les FormattedTextField
            MaskFormatter tempFormatter = new MaskFormatter("*");
            tempFormatter.setValidCharacters("01-");
            tempFormatter.setOverwriteMode(true);
            jFormattedTextField_AnalogValue.setFormatterFactory(new DefaultFormatterFactory(tempFormatter));
        } catch (ParseException ex) {
            // Only the mask pattern can raise this. If it does, the field keeps whatever formatter
            // it already had.
            Logger.getLogger(AnalogEepromBoolean_Panel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    protected double getAndFormatInputText() throws ParseException {

        // This is false when the typed text does not fit the one-character mask.
        if (jFormattedTextField_AnalogValue.isEditValid()) {
            jFormattedTextField_AnalogValue.commitEdit();
            Object objTemp = jFormattedTextField_AnalogValue.getValue();
            String strTemp = objTemp.toString();
            int intTemp = 0;
            // The mask lets '-' through, so it is refused here. Otherwise "1" parsed in base 2
            // gives 1 and is returned as 1.0, and "0" gives 0.0.
            if (strTemp.contains("-")) {
                // Lever une exception : Impossibilité de parser cette entrée
                throw new ParseException("Parse error : contains character -", 0);
            } else {
                intTemp = Integer.parseInt(strTemp, 2); // Lecture d'un champ au format Binaire
                return intTemp;
            }
        } else {
            throw new ParseException("Parse error : invalid edit", 0);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jFormattedTextField_AnalogValue = new javax.swing.JFormattedTextField();

        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(30, 30));
        setLayout(new java.awt.BorderLayout());

        jFormattedTextField_AnalogValue.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jFormattedTextField_AnalogValue.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 2, 1, 1));
        jFormattedTextField_AnalogValue.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jFormattedTextField_AnalogValue.setText("0");
        jFormattedTextField_AnalogValue.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jFormattedTextField_AnalogValue.setName(""); // NOI18N
        jFormattedTextField_AnalogValue.setPreferredSize(new java.awt.Dimension(30, 30));
        add(jFormattedTextField_AnalogValue, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JFormattedTextField jFormattedTextField_AnalogValue;
    // End of variables declaration//GEN-END:variables
}

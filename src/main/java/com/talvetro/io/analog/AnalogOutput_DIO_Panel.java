/*
 * Offers a single editable JFormattedTextField for an analog value, centred in a 60-pixel row. It
 * goes to configureParent in the first position, the same one AnalogOutputWithUnit_Panel uses for
 * its value field, with every other position null.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;

public class AnalogOutput_DIO_Panel extends AnalogIO_AdvancedPanel {
    
    private JFormattedTextField             jFormattedTextField_AnalogValue;
    
    public AnalogOutput_DIO_Panel() { super();
        
        // INSTANTIATION
        jFormattedTextField_AnalogValue = new JFormattedTextField();
        
    // Set JPane
        // this
        setOpaque(false);
        // The panel width matches the 60-pixel field, so centring leaves no visible margin.
        setPreferredSize(new Dimension(60, 30));
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        
        // Analog Value
        jFormattedTextField_AnalogValue.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jFormattedTextField_AnalogValue.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 5));
        jFormattedTextField_AnalogValue.setHorizontalAlignment(JFormattedTextField.TRAILING);
        jFormattedTextField_AnalogValue.setText("180.999");
        // With PERSIST, text typed but not committed stays in the field when focus moves away
        // instead of reverting.
        jFormattedTextField_AnalogValue.setFocusLostBehavior(JFormattedTextField.PERSIST);
        jFormattedTextField_AnalogValue.setFont(new Font("SansSerif", 0, 12));
        jFormattedTextField_AnalogValue.setName("");
        jFormattedTextField_AnalogValue.setPreferredSize(new Dimension(60, 30));
        add(jFormattedTextField_AnalogValue);
        
        // SubComponent and GUI Data Model parenting declaration
        configureParent(jFormattedTextField_AnalogValue, null, null, null, null, null);
    }
}

/*
 * Shows an analog reading in a single non-focusable, right-aligned text field with nothing else.
 * The field goes to configureParent in the second position, where AnalogInput_AI_Panel also puts
 * its read-value field, with null in the gauge position and in all the others.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

public class AnalogInput_Panel extends AnalogIO_AdvancedPanel {
    
    private JTextField                      jTextField_AnalogReadValue;
    
    public AnalogInput_Panel() { super();
        
        // Instantiation
        jTextField_AnalogReadValue = new JTextField();
        
    // Set JPane
        
        // this
        setOpaque(false);
        // Panel and field are both 60 pixels wide, so the field fills the zero-gap row.
        setPreferredSize(new Dimension(60, 30));
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        
        // Analog Value
        jTextField_AnalogReadValue.setBackground(GUI_Configuration.COLOR_GREY_DARK);
        jTextField_AnalogReadValue.setFont(new Font("SansSerif", 0, 12));
        jTextField_AnalogReadValue.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
        jTextField_AnalogReadValue.setHorizontalAlignment(JTextField.TRAILING);
        jTextField_AnalogReadValue.setText("4096");
        jTextField_AnalogReadValue.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 5));
        jTextField_AnalogReadValue.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jTextField_AnalogReadValue.setFocusable(false);
        jTextField_AnalogReadValue.setPreferredSize(new Dimension(60, 30));
        add(jTextField_AnalogReadValue);
        
        // SubComponent and GUI Data Model parenting declaration
        configureParent(null, jTextField_AnalogReadValue, null, null, null, null);
    }
}

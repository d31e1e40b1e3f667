/*
 * Pairs an editable JFormattedTextField for an analog value with a read-only unit field in one
 * 165-pixel row. The value field goes to configureParent in the first position and the unit field
 * in the third. AnalogInputWithUnit_Panel, by contrast, extends AnalogIO_Panel and handles its own
 * fields in prepareDisplay and defineDisplay.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

public class AnalogOutputWithUnit_Panel extends AnalogIO_AdvancedPanel {
    
    private JFormattedTextField             jFormattedTextField_AnalogValue;
    private JTextField                      jTextField_Unit;
    
    public AnalogOutputWithUnit_Panel() { super();
        
        // Instantiation
        jFormattedTextField_AnalogValue = new JFormattedTextField();
        jTextField_Unit = new JTextField();
        
    // Set JPanel
        // this
        setMaximumSize(new Dimension(165, 30));
        setMinimumSize(new Dimension(165, 30));
        setOpaque(false);
        setPreferredSize(new Dimension(165, 30));
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        
        // jFormattedTextField_AnalogValue
        jFormattedTextField_AnalogValue.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jFormattedTextField_AnalogValue.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 5));
        jFormattedTextField_AnalogValue.setHorizontalAlignment(JFormattedTextField.TRAILING);
        jFormattedTextField_AnalogValue.setText("11112");
        // PERSIST neither commits nor reverts typed text when focus leaves, so an unfinished entry
        // stays visible in the field.
        jFormattedTextField_AnalogValue.setFocusLostBehavior(JFormattedTextField.PERSIST);
        jFormattedTextField_AnalogValue.setFont(new Font("SansSerif", 0, 12));
        jFormattedTextField_AnalogValue.setName("");
        // These 100 pixels plus the unit field's 65 fill the 165-pixel width exactly with zero
        // layout gaps.
        jFormattedTextField_AnalogValue.setPreferredSize(new Dimension(100, 30));
        add(jFormattedTextField_AnalogValue);
        
        // jTextField_Unit
        jTextField_Unit.setEditable(false);
        jTextField_Unit.setBackground(GUI_Configuration.COLOR_GREY_DARK);
        jTextField_Unit.setFont(new Font("SansSerif", 0, 11));
        jTextField_Unit.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
        jTextField_Unit.setText("Unit");
        jTextField_Unit.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_Unit.setFocusable(false);
        jTextField_Unit.setPreferredSize(new Dimension(65, 30));
        add(jTextField_Unit);
        
        // SubComponent and GUI Data Model parenting declaration
        configureParent(jFormattedTextField_AnalogValue, null, jTextField_Unit, null, null, null);
    }
}

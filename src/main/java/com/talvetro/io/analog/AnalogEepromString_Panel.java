/*
 * Concrete string panel: the constructor builds one centred, borderless text field that fills a
 * BorderLayout and then passes it to configureSpacePanel for its key, focus and display handling.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class AnalogEepromString_Panel extends AnalogEepromSpaceString_AbstractPanel {
    
    /** Creates new form AnalogEepromString_Panel */
    public AnalogEepromString_Panel() {
        
        super();
        
        setOpaque(false);
        
        setPreferredSize(new Dimension(260, 30));
        setLayout(new BorderLayout());
        jTextField_StringValue.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jTextField_StringValue.setFont(new java.awt.Font("SansSerif", 0, 12));
        jTextField_StringValue.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text, replaced when defineDisplay first writes the read value.
        jTextField_StringValue.setText("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
        jTextField_StringValue.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jTextField_StringValue.setPreferredSize(new Dimension(260, 30));
        this.add(jTextField_StringValue, java.awt.BorderLayout.CENTER);
        
        // Needs to be called after jTextField_StringValue exists
        configureSpacePanel(jTextField_StringValue);
    }

    /**
     * Instance initializers run before the constructor body that follows super(), so this field
     * already exists when the constructor styles it.
     */
    private JTextField jTextField_StringValue = new JTextField(); 

}

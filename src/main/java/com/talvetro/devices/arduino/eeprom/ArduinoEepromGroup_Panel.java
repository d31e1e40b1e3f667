/*
 * Builds a fixed column of ten EEPROM command panels under a two-label header row, for use as one
 * group within the base group-panel framework. The constructor creates every component and stacks
 * the ten rows 35 pixels apart in an absolutely positioned panel. That panel sits in the center of
 * a BorderLayout, with the header labels in the north, and both labels are then handed to
 * configure_GroupPanel. initialize_Command_Panel_Array exposes the same ten row panels to the base
 * class through the inherited mCommandPanel_Array, in top-to-bottom order.
 */
package com.talvetro.devices.arduino.eeprom;

import com.talvetro.devices.Device_AbstractGroupPanel;

import java.awt.Dimension;
import java.awt.Font;

public class ArduinoEepromGroup_Panel extends Device_AbstractGroupPanel {

    
    private javax.swing.JLabel jLabel_Address;
    private javax.swing.JLabel jLabel_Value;
    private javax.swing.JPanel jPanel_array;
    private javax.swing.JPanel jPanel_label;
    
    /**
     * The ten row panels are held as separate fields so the constructor can place each at its own
     * position; row n sits at y = 35 * n, so panel 4 is at 140 and panel 9 at 315.
     */
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_0; 
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_1;
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_2;
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_3;
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_4;
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_5;
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_6;
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_7;
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_8;
    private ArduinoEepromCommand_Panel mArduinoEEPROMCommand_Panel_9;

    
    public ArduinoEepromGroup_Panel(){
       
        jPanel_label = new javax.swing.JPanel();
        jLabel_Address = new javax.swing.JLabel();
        jLabel_Value = new javax.swing.JLabel();
        jPanel_array = new javax.swing.JPanel();
        
        mArduinoEEPROMCommand_Panel_0 = new ArduinoEepromCommand_Panel();
        mArduinoEEPROMCommand_Panel_1 = new ArduinoEepromCommand_Panel();
        mArduinoEEPROMCommand_Panel_2 = new ArduinoEepromCommand_Panel();
        mArduinoEEPROMCommand_Panel_3 = new ArduinoEepromCommand_Panel();
        mArduinoEEPROMCommand_Panel_4 = new ArduinoEepromCommand_Panel();
        mArduinoEEPROMCommand_Panel_5 = new ArduinoEepromCommand_Panel();
        mArduinoEEPROMCommand_Panel_6 = new ArduinoEepromCommand_Panel();
        mArduinoEEPROMCommand_Panel_7 = new ArduinoEepromCommand_Panel();
        mArduinoEEPROMCommand_Panel_8 = new ArduinoEepromCommand_Panel();
        mArduinoEEPROMCommand_Panel_9 = new ArduinoEepromCommand_Panel();

        // The preferred height of 365 is the 20-pixel header plus 345 pixels that BorderLayout
        // gives the center row area; the last row starts at 315, which leaves it 30 pixels.
        setMinimumSize(new Dimension(10, 38));
        setOpaque(false);
        setPreferredSize(new Dimension(150, 365));
        setLayout(new java.awt.BorderLayout());

        jPanel_label.setOpaque(false);
        jPanel_label.setPreferredSize(new java.awt.Dimension(150, 20));
        jPanel_label.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // A style of 0 is the plain style.
        jLabel_Address.setFont(new Font("SansSerif", 0, 12));
        jLabel_Address.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Address.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Address.setText("Addr.");
        jLabel_Address.setPreferredSize(new Dimension(190, 20));
        jLabel_Address.setRequestFocusEnabled(false);

        // AbsoluteConstraints take x, y, width and height; the width of 35 here overrides the
        // label's preferred width of 190, and a height of -1 keeps its preferred 20.
        jPanel_label.add(jLabel_Address, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 35, -1));

        jLabel_Value.setFont(new Font("SansSerif", 0, 12));
        jLabel_Value.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Value.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Value.setText("-------- Value ---------");
        jLabel_Value.setPreferredSize(new Dimension(190, 20));
        jLabel_Value.setRequestFocusEnabled(false);

        // Starts at x 45, 10 pixels after the address label ends; 45 + 105 = 150, which matches
        // the header panel's preferred width.
        jPanel_label.add(jLabel_Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 0, 105, -1));

        add(jPanel_label, java.awt.BorderLayout.NORTH);

        jPanel_array.setOpaque(false);
        // A preferred height of 30 is far less than the rows need; the center region of the
        // BorderLayout stretches this panel to the space left below the header.
        jPanel_array.setPreferredSize(new java.awt.Dimension(150, 30));
        jPanel_array.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // A width and height of -1 let each row keep its own preferred size.
        jPanel_array.add(mArduinoEEPROMCommand_Panel_0, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
        jPanel_array.add(mArduinoEEPROMCommand_Panel_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));
        jPanel_array.add(mArduinoEEPROMCommand_Panel_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, -1));
        jPanel_array.add(mArduinoEEPROMCommand_Panel_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 105, -1, -1));
        jPanel_array.add(mArduinoEEPROMCommand_Panel_4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, -1, -1));
        jPanel_array.add(mArduinoEEPROMCommand_Panel_5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, -1, -1));
        jPanel_array.add(mArduinoEEPROMCommand_Panel_6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, -1));
        jPanel_array.add(mArduinoEEPROMCommand_Panel_7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 245, -1, -1));
        jPanel_array.add(mArduinoEEPROMCommand_Panel_8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 280, -1, -1));
        jPanel_array.add(mArduinoEEPROMCommand_Panel_9, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 315, -1, -1));

        add(jPanel_array, java.awt.BorderLayout.CENTER);
        
        
        // Called last, so the labels already carry their final font, colour, text and size when
        // handed on.
        configure_GroupPanel(jLabel_Address, jLabel_Value);
        
    }

    @Override
    protected void initialize_Command_Panel_Array() {
        
        // The array order must match the on-screen order, with index 0 being the top row at y 0,
        // so that a position in the array corresponds to a visible row. Adding a row needs a
        // field, a placement in the constructor and an entry here.
        mCommandPanel_Array = new ArduinoEepromCommand_Panel[]
                              {
                                mArduinoEEPROMCommand_Panel_0, mArduinoEEPROMCommand_Panel_1,
                                mArduinoEEPROMCommand_Panel_2, mArduinoEEPROMCommand_Panel_3,
                                mArduinoEEPROMCommand_Panel_4, mArduinoEEPROMCommand_Panel_5,
                                mArduinoEEPROMCommand_Panel_6, mArduinoEEPROMCommand_Panel_7,
                                mArduinoEEPROMCommand_Panel_8, mArduinoEEPROMCommand_Panel_9,
                              };
    
    }
}

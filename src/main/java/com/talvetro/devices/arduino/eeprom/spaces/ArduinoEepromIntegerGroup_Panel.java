/*
 * Shows one column of ten EEPROM integer command rows under a two-label header reading "Ind." and
 * "-- Value ---". The constructor builds the Swing tree first and then hands the header labels to
 * the base class's configure_GroupPanel. initialize_Command_Panel_Array exposes the same ten row
 * panels to the base class through mCommandPanel_Array, so the rows the base class manages are the
 * ones shown in the grid.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.devices.Device_AbstractGroupPanel;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Contains a group of Arduino EEPROM Integer Commands.
 */
public class ArduinoEepromIntegerGroup_Panel extends Device_AbstractGroupPanel
{
    //--- GUI Elements ---
    private JLabel                          jLabel_Index;
    private JLabel                          jLabel_Value;
    private JPanel                          jPanel_array;
    private JPanel                          jPanel_label;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_0;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_1;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_2;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_3;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_4;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_5;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_6;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_7;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_8;
    private ArduinoEepromIntegerCommand_Panel   mArduinoEepromIntegerCommand_Panel_9;


    /**
     * Contains a group of ArduinoEepromIntegerCommand_Panel.
     */
    public ArduinoEepromIntegerGroup_Panel() {
        // Must run first: configure_GroupPanel receives jLabel_Index and jLabel_Value, which are
        // still null until initComponents creates them.
        initComponents();
        
//GUI
        configure_GroupPanel(jLabel_Index, jLabel_Value);
    }


    /**
     * Initializes GUI.
     */
    private void initComponents()
    {
        // Every field is created here before any layout call, so later add() calls never receive a
        // null component.
        jPanel_label    = new javax.swing.JPanel();
        jLabel_Index      = new javax.swing.JLabel();
        jLabel_Value      = new javax.swing.JLabel();
        jPanel_array    = new javax.swing.JPanel();
        mArduinoEepromIntegerCommand_Panel_0   = new ArduinoEepromIntegerCommand_Panel();
        mArduinoEepromIntegerCommand_Panel_1   = new ArduinoEepromIntegerCommand_Panel();
        mArduinoEepromIntegerCommand_Panel_2   = new ArduinoEepromIntegerCommand_Panel();
        mArduinoEepromIntegerCommand_Panel_3   = new ArduinoEepromIntegerCommand_Panel();
        mArduinoEepromIntegerCommand_Panel_4   = new ArduinoEepromIntegerCommand_Panel();
        mArduinoEepromIntegerCommand_Panel_5   = new ArduinoEepromIntegerCommand_Panel();
        mArduinoEepromIntegerCommand_Panel_6   = new ArduinoEepromIntegerCommand_Panel();
        mArduinoEepromIntegerCommand_Panel_7   = new ArduinoEepromIntegerCommand_Panel();
        mArduinoEepromIntegerCommand_Panel_8   = new ArduinoEepromIntegerCommand_Panel();
        mArduinoEepromIntegerCommand_Panel_9   = new ArduinoEepromIntegerCommand_Panel();

        // Non-opaque so the enclosing panel's background shows through between the rows.
        setOpaque(false);
        setLayout(new java.awt.BorderLayout());

        jPanel_label.setOpaque(false);
        // The header strip is 20 px high, matching the labels' preferred height, and sits in
        // BorderLayout.NORTH above the grid.
        jPanel_label.setPreferredSize(new java.awt.Dimension(100, 20));
        jPanel_label.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 0 is Font.PLAIN.
        jLabel_Index.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Index.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Index.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Index.setText("Ind.");
        jLabel_Index.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel_Index.setRequestFocusEnabled(false);
        // AbsoluteConstraints are x, y, width and height, and -1 means the preferred height (20).
        // The 30 px width overrides the 190 px preferred width, so the index header covers x 0 to
        // 30.
        jPanel_label.add(jLabel_Index, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 30, -1));

        jLabel_Value.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Value.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Value.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Value.setText("-- Value ---");
        jLabel_Value.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel_Value.setRequestFocusEnabled(false);
        // The value header starts at x 40, leaving a 10 px gap after the index header, and is 60
        // px wide, ending at the 100 px width of jPanel_label.
        jPanel_label.add(jLabel_Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, 60, -1));
        add(jPanel_label, java.awt.BorderLayout.NORTH);

        jPanel_array.setOpaque(false);
        // GridLayout(10, 0, 0, 5) fixes ten rows and lets the column count follow the component
        // count. The ten rows therefore form a single column with 5 px between rows.
        jPanel_array.setLayout(new java.awt.GridLayout(10, 0, 0, 5));
        // The add order sets the top-to-bottom row order: panel 0 is at the top and panel 9 at the
        // bottom.
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_0);
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_1);
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_2);
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_3);
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_4);
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_5);
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_6);
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_7);
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_8);
        jPanel_array.add(mArduinoEepromIntegerCommand_Panel_9);
        add(jPanel_array, java.awt.BorderLayout.CENTER);
    }


    @Override
    protected void initialize_Command_Panel_Array() {
        // Array positions follow the grid order from initComponents, so index 0 is the top row.
        // Keep both lists in step if rows are added or reordered.
        mCommandPanel_Array = new ArduinoEepromIntegerCommand_Panel[]{
           mArduinoEepromIntegerCommand_Panel_0,
           mArduinoEepromIntegerCommand_Panel_1,
           mArduinoEepromIntegerCommand_Panel_2,
           mArduinoEepromIntegerCommand_Panel_3,
           mArduinoEepromIntegerCommand_Panel_4,
           mArduinoEepromIntegerCommand_Panel_5,
           mArduinoEepromIntegerCommand_Panel_6,
           mArduinoEepromIntegerCommand_Panel_7,
           mArduinoEepromIntegerCommand_Panel_8,
           mArduinoEepromIntegerCommand_Panel_9
       };
    }

}

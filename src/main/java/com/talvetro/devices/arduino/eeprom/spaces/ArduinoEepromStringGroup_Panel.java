/*
 * Builds a Swing panel that stacks ten ArduinoEepromStringCommand_Panel rows under a two-column
 * header, one labelled for an index and one for a value. The constructor creates every component
 * first. It then puts the header in the NORTH region and the rows in the CENTER region, and last
 * hands both header labels to configure_GroupPanel from Device_AbstractGroupPanel. The override of
 * initialize_Command_Panel_Array exposes the same ten rows, in grid order, through the inherited
 * mCommandPanel_Array.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.devices.Device_AbstractGroupPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ArduinoEepromStringGroup_Panel extends Device_AbstractGroupPanel {

    private JLabel jLabel_Index;
    private JLabel jLabel_Value;
    private JPanel jPanel_array;
    private JPanel jPanel_label;
    /**
     * Ten row panels, 0 through 9. Each is added to jPanel_array and listed in mCommandPanel_Array
     * in this same order, so grid position and array index agree.
     */
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_0;
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_1;
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_2;
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_3;
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_4;
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_5;
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_6;
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_7;
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_8;
    private ArduinoEepromStringCommand_Panel mArduinoEepromStringCommand_Panel_9;

    /**
     * Creates new form ArduinoEepromStringGroup_Panel
     */
    public ArduinoEepromStringGroup_Panel() {
        jPanel_label = new javax.swing.JPanel();
        jLabel_Index = new javax.swing.JLabel();
        jLabel_Value = new javax.swing.JLabel();
        jPanel_array = new javax.swing.JPanel();
        mArduinoEepromStringCommand_Panel_0 = new ArduinoEepromStringCommand_Panel();
        mArduinoEepromStringCommand_Panel_1 = new ArduinoEepromStringCommand_Panel();
        mArduinoEepromStringCommand_Panel_2 = new ArduinoEepromStringCommand_Panel();
        mArduinoEepromStringCommand_Panel_3 = new ArduinoEepromStringCommand_Panel();
        mArduinoEepromStringCommand_Panel_4 = new ArduinoEepromStringCommand_Panel();
        mArduinoEepromStringCommand_Panel_5 = new ArduinoEepromStringCommand_Panel();
        mArduinoEepromStringCommand_Panel_6 = new ArduinoEepromStringCommand_Panel();
        mArduinoEepromStringCommand_Panel_7 = new ArduinoEepromStringCommand_Panel();
        mArduinoEepromStringCommand_Panel_8 = new ArduinoEepromStringCommand_Panel();
        mArduinoEepromStringCommand_Panel_9 = new ArduinoEepromStringCommand_Panel();

        // Non-opaque so the container behind this panel paints through; the header and grid panels
        // below are made non-opaque the same way.
        setOpaque(false);
        setLayout(new java.awt.BorderLayout());

        jPanel_label.setOpaque(false);
        // The header width of 300 matches the absolute positions below: the index label spans x 0
        // to 30 and the value label spans x 40 to 300, leaving a 10-pixel gap.
        jPanel_label.setPreferredSize(new java.awt.Dimension(300, 20));
        jPanel_label.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Style 0 is Font.PLAIN.
        jLabel_Index.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Index.setForeground(new Color(164, 164, 164));
        jLabel_Index.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Index.setText("Ind.");
        jLabel_Index.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel_Index.setRequestFocusEnabled(false);
        // In AbsoluteConstraints, the width of 30 overrides the 190 preferred width set above, and
        // a height of -1 keeps the label's preferred height of 20.
        jPanel_label.add(jLabel_Index, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 30, -1));

        jLabel_Value.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Value.setForeground(new Color(164, 164, 164));
        jLabel_Value.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Value.setText("--------------------------- Value ----------------------------");
        jLabel_Value.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel_Value.setRequestFocusEnabled(false);

        jPanel_label.add(jLabel_Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, 260, -1));
        add(jPanel_label, BorderLayout.NORTH);

        jPanel_array.setOpaque(false);
        // With ten rows and zero columns, GridLayout derives the column count from the component
        // count. With the ten panels below that gives one column, with 5 pixels between rows; an
        // eleventh panel would make (11 + 9) / 10 = 2 columns.
        jPanel_array.setLayout(new GridLayout(10, 0, 0, 5));
        jPanel_array.add(mArduinoEepromStringCommand_Panel_0);
        jPanel_array.add(mArduinoEepromStringCommand_Panel_1);
        jPanel_array.add(mArduinoEepromStringCommand_Panel_2);
        jPanel_array.add(mArduinoEepromStringCommand_Panel_3);
        jPanel_array.add(mArduinoEepromStringCommand_Panel_4);
        jPanel_array.add(mArduinoEepromStringCommand_Panel_5);
        jPanel_array.add(mArduinoEepromStringCommand_Panel_6);
        jPanel_array.add(mArduinoEepromStringCommand_Panel_7);
        jPanel_array.add(mArduinoEepromStringCommand_Panel_8);
        jPanel_array.add(mArduinoEepromStringCommand_Panel_9);

        add(jPanel_array, java.awt.BorderLayout.CENTER);

        // Runs last, after both labels are styled and placed in jPanel_label and all ten rows are
        // in the grid.
        configure_GroupPanel(jLabel_Index, jLabel_Value);

    }

    @Override
    protected void initialize_Command_Panel_Array() {
        // Uses the same 0 to 9 order as jPanel_array, so mCommandPanel_Array[i] is the row shown
        // at grid row i; reordering either list alone would break that match.
        mCommandPanel_Array = new ArduinoEepromStringCommand_Panel[]{
            mArduinoEepromStringCommand_Panel_0,
            mArduinoEepromStringCommand_Panel_1,
            mArduinoEepromStringCommand_Panel_2,
            mArduinoEepromStringCommand_Panel_3,
            mArduinoEepromStringCommand_Panel_4,
            mArduinoEepromStringCommand_Panel_5,
            mArduinoEepromStringCommand_Panel_6,
            mArduinoEepromStringCommand_Panel_7,
            mArduinoEepromStringCommand_Panel_8,
            mArduinoEepromStringCommand_Panel_9};
    }

}

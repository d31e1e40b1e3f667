/*
 * Builds one column of ten ArduinoEepromBooleanCommand_Panel rows under a small grey "Ind."
 * heading, and hands those same ten rows to Device_AbstractGroupPanel through mCommandPanel_Array.
 * The constructor creates every child and puts the heading in the North slot of a BorderLayout and
 * the rows in a single-column grid in the Center. It then passes the heading label to
 * configure_GroupPanel. initialize_Command_Panel_Array lists the rows in the order they were added
 * to the grid, so an array position and its on-screen row agree.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.devices.Device_AbstractGroupPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ArduinoEepromBooleanGroup_Panel extends Device_AbstractGroupPanel
{
    /**
     * The ten rows are held as separate fields so that the constructor can add them to
     * jPanel_array and initialize_Command_Panel_Array can collect the same instances; 0 to 9 is
     * their top-to-bottom grid order.
     */
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_0;
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_1;
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_2;
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_3;
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_4;
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_5;
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_6;
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_7;
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_8;
    private ArduinoEepromBooleanCommand_Panel mArduinoEepromBooleanCommand_Panel_9;
    private JLabel jLabel_Index;
    private JPanel jPanel_array;
    private JPanel jPanel_label;

    public ArduinoEepromBooleanGroup_Panel()
    {
        this.jPanel_label = new JPanel();
        this.jLabel_Index = new JLabel();
        this.jPanel_array = new JPanel();
        this.mArduinoEepromBooleanCommand_Panel_0 = new ArduinoEepromBooleanCommand_Panel();
        this.mArduinoEepromBooleanCommand_Panel_1 = new ArduinoEepromBooleanCommand_Panel();
        this.mArduinoEepromBooleanCommand_Panel_2 = new ArduinoEepromBooleanCommand_Panel();
        this.mArduinoEepromBooleanCommand_Panel_3 = new ArduinoEepromBooleanCommand_Panel();
        this.mArduinoEepromBooleanCommand_Panel_4 = new ArduinoEepromBooleanCommand_Panel();
        this.mArduinoEepromBooleanCommand_Panel_5 = new ArduinoEepromBooleanCommand_Panel();
        this.mArduinoEepromBooleanCommand_Panel_6 = new ArduinoEepromBooleanCommand_Panel();
        this.mArduinoEepromBooleanCommand_Panel_7 = new ArduinoEepromBooleanCommand_Panel();
        this.mArduinoEepromBooleanCommand_Panel_8 = new ArduinoEepromBooleanCommand_Panel();
        this.mArduinoEepromBooleanCommand_Panel_9 = new ArduinoEepromBooleanCommand_Panel();

        // BorderLayout gives the heading strip its preferred 20-pixel height and gives the row
        // grid all remaining space.
        setOpaque(false);
        setLayout(new BorderLayout());

        this.jPanel_label.setOpaque(false);
        this.jPanel_label.setPreferredSize(new Dimension(70, 20));
        this.jPanel_label.setLayout(new AbsoluteLayout());

        // Style 0 is Font.PLAIN, and alignment 0 is SwingConstants.CENTER.
        this.jLabel_Index.setFont(new Font("SansSerif", 0, 12));
        this.jLabel_Index.setForeground(new Color(164, 164, 164));
        this.jLabel_Index.setHorizontalAlignment(0);
        this.jLabel_Index.setText("Ind.");
        this.jLabel_Index.setPreferredSize(new Dimension(190, 20));
        this.jLabel_Index.setRequestFocusEnabled(false);
        // The constraints override the 190-pixel preferred width: the label is placed at 0,0 with
        // width 35, and the -1 height falls back to the preferred 20.
        this.jPanel_label.add(this.jLabel_Index, new AbsoluteConstraints(0, 0, 35, -1));

        add(this.jPanel_label, "North");

        this.jPanel_array.setOpaque(false);
        // With 10 rows and 0 columns, GridLayout derives the column count from the child count, so
        // the ten rows below form one column with 5 pixels between rows; an eleventh child would
        // open a second column.
        this.jPanel_array.setLayout(new GridLayout(10, 0, 0, 5));

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_0);

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_1);

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_2);

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_3);

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_4);

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_5);

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_6);

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_7);

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_8);

        this.jPanel_array.add(this.mArduinoEepromBooleanCommand_Panel_9);

        add(this.jPanel_array, "Center");

        // This is called only after every child is built and added, so the label handed to the
        // base class already sits in its strip.
        configure_GroupPanel(this.jLabel_Index);
    }
    
    /**
     * Replaces mCommandPanel_Array with a new ten-element array of the row fields in grid order;
     * it reads those fields, so they must already be assigned when it runs.
     */
    protected void initialize_Command_Panel_Array()
    {
        this.mCommandPanel_Array = new ArduinoEepromBooleanCommand_Panel[]
        {
            this.mArduinoEepromBooleanCommand_Panel_0,
            this.mArduinoEepromBooleanCommand_Panel_1,
            this.mArduinoEepromBooleanCommand_Panel_2,
            this.mArduinoEepromBooleanCommand_Panel_3,
            this.mArduinoEepromBooleanCommand_Panel_4,
            this.mArduinoEepromBooleanCommand_Panel_5,
            this.mArduinoEepromBooleanCommand_Panel_6,
            this.mArduinoEepromBooleanCommand_Panel_7,
            this.mArduinoEepromBooleanCommand_Panel_8,
            this.mArduinoEepromBooleanCommand_Panel_9
        };
    }
}

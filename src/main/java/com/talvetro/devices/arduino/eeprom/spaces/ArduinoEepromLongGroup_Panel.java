/*
 * Builds a column of ten ArduinoEepromLongCommand_Panel rows under a small header holding an
 * "Ind." label and a "----- Value -----" label, forming one group inside a larger array panel. The
 * constructor runs initComponents to create and lay out every component, then hands the two header
 * labels to configure_GroupPanel in the superclass. initialize_Command_Panel_Array is the override
 * that exposes the ten row panels to the superclass as mCommandPanel_Array, in the same
 * top-to-bottom order in which they are added to the grid. The row panels are created once and
 * held in fields, and no other state is kept here.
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
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ArduinoEepromLongGroup_Panel extends Device_AbstractGroupPanel {

    
    private JLabel jLabel_Index;
    private JLabel jLabel_Value;
    private JPanel jPanel_array;
    private JPanel jPanel_label;
    /**
     * Ten row panels numbered 0 to 9; each number is that panel's position both in the grid and in
     * mCommandPanel_Array.
     */
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_0;
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_1;
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_2;
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_3;
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_4;
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_5;
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_6;
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_7;
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_8;
    private ArduinoEepromLongCommand_Panel mArduinoEepromLongCommand_Panel_9;

    /**
     * Creates new form ArduinoEepromLongGroup_Panel
     */
    public ArduinoEepromLongGroup_Panel() {

        // initComponents must run first, because configure_GroupPanel receives the label fields,
        // which stay null until initComponents assigns them.
        initComponents();
        
        configure_GroupPanel(jLabel_Index, jLabel_Value);
    }

    @Override
    protected void initialize_Command_Panel_Array(){
        // Copies the field references current at call time, so the entries are only non-null after
        // initComponents has run. The runtime array type is ArduinoEepromLongCommand_Panel[], so a
        // later store of any other panel type into it throws ArrayStoreException.
        mCommandPanel_Array = new ArduinoEepromLongCommand_Panel[]{
            mArduinoEepromLongCommand_Panel_0,
            mArduinoEepromLongCommand_Panel_1,
            mArduinoEepromLongCommand_Panel_2,
            mArduinoEepromLongCommand_Panel_3,
            mArduinoEepromLongCommand_Panel_4,
            mArduinoEepromLongCommand_Panel_5,
            mArduinoEepromLongCommand_Panel_6,
            mArduinoEepromLongCommand_Panel_7,
            mArduinoEepromLongCommand_Panel_8,
            mArduinoEepromLongCommand_Panel_9
        };
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel_label = new JPanel();
        jLabel_Index = new JLabel();
        jLabel_Value = new JLabel();
        jPanel_array = new JPanel();
        mArduinoEepromLongCommand_Panel_0 = new ArduinoEepromLongCommand_Panel();
        mArduinoEepromLongCommand_Panel_1 = new ArduinoEepromLongCommand_Panel();
        mArduinoEepromLongCommand_Panel_2 = new ArduinoEepromLongCommand_Panel();
        mArduinoEepromLongCommand_Panel_3 = new ArduinoEepromLongCommand_Panel();
        mArduinoEepromLongCommand_Panel_4 = new ArduinoEepromLongCommand_Panel();
        mArduinoEepromLongCommand_Panel_5 = new ArduinoEepromLongCommand_Panel();
        mArduinoEepromLongCommand_Panel_6 = new ArduinoEepromLongCommand_Panel();
        mArduinoEepromLongCommand_Panel_7 = new ArduinoEepromLongCommand_Panel();
        mArduinoEepromLongCommand_Panel_8 = new ArduinoEepromLongCommand_Panel();
        mArduinoEepromLongCommand_Panel_9 = new ArduinoEepromLongCommand_Panel();

        // Transparent so the parent's background shows through; the header goes NORTH and the rows
        // fill CENTER.
        setOpaque(false);
        setLayout(new BorderLayout());

        jPanel_label.setOpaque(false);
        jPanel_label.setPreferredSize(new Dimension(130, 20));
        jPanel_label.setLayout(new AbsoluteLayout());

        jLabel_Index.setFont(new Font("SansSerif", 0, 12));
        jLabel_Index.setForeground(new Color(164, 164, 164));
        jLabel_Index.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Index.setText("Ind.");
        jLabel_Index.setPreferredSize(new Dimension(190, 20));
        jLabel_Index.setRequestFocusEnabled(false);
        // The constraint width of 30 replaces the 190 px preferred width, while the height of -1
        // falls back to the 20 px preferred height.
        jPanel_label.add(jLabel_Index, new AbsoluteConstraints(0, 0, 30, -1));

        jLabel_Value.setFont(new Font("SansSerif", 0, 12));
        jLabel_Value.setForeground(new Color(164, 164, 164));
        jLabel_Value.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Value.setText("----- Value -----");
        jLabel_Value.setPreferredSize(new Dimension(190, 20));
        jLabel_Value.setRequestFocusEnabled(false);
        // Starts at x=40, leaving a 10 px gap after the 30 px index label, and ends at 40+80=120,
        // inside the 130 px header width.
        jPanel_label.add(jLabel_Value, new AbsoluteConstraints(40, 0, 80, -1));

        add(jPanel_label, BorderLayout.NORTH);

        jPanel_array.setOpaque(false);
        // Ten rows and zero columns let GridLayout derive the column count: 10 components in 10
        // rows gives one column, with 5 px of vertical gap between rows.
        jPanel_array.setLayout(new GridLayout(10, 0, 0, 5));
        jPanel_array.add(mArduinoEepromLongCommand_Panel_0);
        jPanel_array.add(mArduinoEepromLongCommand_Panel_1);
        jPanel_array.add(mArduinoEepromLongCommand_Panel_2);
        jPanel_array.add(mArduinoEepromLongCommand_Panel_3);
        jPanel_array.add(mArduinoEepromLongCommand_Panel_4);
        jPanel_array.add(mArduinoEepromLongCommand_Panel_5);
        jPanel_array.add(mArduinoEepromLongCommand_Panel_6);
        jPanel_array.add(mArduinoEepromLongCommand_Panel_7);
        jPanel_array.add(mArduinoEepromLongCommand_Panel_8);
        jPanel_array.add(mArduinoEepromLongCommand_Panel_9);

        add(jPanel_array, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

}

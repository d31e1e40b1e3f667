/*
 * Builds one column of ten EEPROM byte command panels under a small "Ind." heading, and exposes
 * them in display order to the base group panel. The constructor first builds the Swing components
 * in initComponents and only then calls configure_GroupPanel with the heading label. The array of
 * command panels is filled from the same fields that initComponents creates, so creation must
 * happen first. The order in that array matches the order in which the panels are added to the
 * grid.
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

public class ArduinoEepromByteGroup_Panel extends Device_AbstractGroupPanel
{
    private JLabel jLabel_Index;
    private JPanel jPanel_array;
    private JPanel jPanel_label;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_0;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_1;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_2;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_3;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_4;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_5;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_6;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_7;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_8;
    private ArduinoEepromByteCommand_Panel mArduinoEepromByteCommand_Panel_9;


    public ArduinoEepromByteGroup_Panel()
    {
        // initComponents must run before configure_GroupPanel, because every command panel field
        // and the heading label are still null until it has assigned them.
        initComponents();

        /**setup group style */
        configure_GroupPanel(jLabel_Index);
    }

    @Override
    protected void initialize_Command_Panel_Array()
    {
        // The fields read here are assigned only in initComponents, so a call made before it would
        // fill the array with nulls. Entry i is the panel added i-th to jPanel_array, which is row
        // i on screen.
        mCommandPanel_Array = new ArduinoEepromByteCommand_Panel[]{
            mArduinoEepromByteCommand_Panel_0,
            mArduinoEepromByteCommand_Panel_1,
            mArduinoEepromByteCommand_Panel_2,
            mArduinoEepromByteCommand_Panel_3,
            mArduinoEepromByteCommand_Panel_4,
            mArduinoEepromByteCommand_Panel_5,
            mArduinoEepromByteCommand_Panel_6,
            mArduinoEepromByteCommand_Panel_7,
            mArduinoEepromByteCommand_Panel_8,
            mArduinoEepromByteCommand_Panel_9
        };
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each panel is created before any layout work, so the add calls further down never
        // receive null.
        jPanel_label = new JPanel();
        jLabel_Index = new JLabel();
        jPanel_array = new JPanel();
        mArduinoEepromByteCommand_Panel_0 = new ArduinoEepromByteCommand_Panel();
        mArduinoEepromByteCommand_Panel_1 = new ArduinoEepromByteCommand_Panel();
        mArduinoEepromByteCommand_Panel_2 = new ArduinoEepromByteCommand_Panel();
        mArduinoEepromByteCommand_Panel_3 = new ArduinoEepromByteCommand_Panel();
        mArduinoEepromByteCommand_Panel_4 = new ArduinoEepromByteCommand_Panel();
        mArduinoEepromByteCommand_Panel_5 = new ArduinoEepromByteCommand_Panel();
        mArduinoEepromByteCommand_Panel_6 = new ArduinoEepromByteCommand_Panel();
        mArduinoEepromByteCommand_Panel_7 = new ArduinoEepromByteCommand_Panel();
        mArduinoEepromByteCommand_Panel_8 = new ArduinoEepromByteCommand_Panel();
        mArduinoEepromByteCommand_Panel_9 = new ArduinoEepromByteCommand_Panel();

        setOpaque(false);
        setLayout(new BorderLayout());

        jPanel_label.setOpaque(false);
        jPanel_label.setPreferredSize(new Dimension(70, 20));
        // AbsoluteLayout places children by the explicit AbsoluteConstraints passed to add, not by
        // flow.
        jPanel_label.setLayout(new AbsoluteLayout());

        jLabel_Index.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Index.setForeground(new Color(164, 164, 164));
        jLabel_Index.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Index.setText("Ind.");
        jLabel_Index.setPreferredSize(new Dimension(190, 20));
        jLabel_Index.setRequestFocusEnabled(false);
        // The constraint width of 35 overrides the label's preferred width of 190. A height of -1
        // makes the layout fall back to the preferred height of 20.
        jPanel_label.add(jLabel_Index, new AbsoluteConstraints(0, 0, 35, -1));

        add(jPanel_label, BorderLayout.NORTH);

        jPanel_array.setOpaque(false);
        // Ten rows with zero columns lets GridLayout derive the column count: ten children give
        // ten rows by one column, with 5 pixels between rows.
        jPanel_array.setLayout(new GridLayout(10, 0, 0, 5));
        jPanel_array.add(mArduinoEepromByteCommand_Panel_0);
        jPanel_array.add(mArduinoEepromByteCommand_Panel_1);
        jPanel_array.add(mArduinoEepromByteCommand_Panel_2);
        jPanel_array.add(mArduinoEepromByteCommand_Panel_3);
        jPanel_array.add(mArduinoEepromByteCommand_Panel_4);
        jPanel_array.add(mArduinoEepromByteCommand_Panel_5);
        jPanel_array.add(mArduinoEepromByteCommand_Panel_6);
        jPanel_array.add(mArduinoEepromByteCommand_Panel_7);
        jPanel_array.add(mArduinoEepromByteCommand_Panel_8);
        jPanel_array.add(mArduinoEepromByteCommand_Panel_9);

        // The heading sits in NORTH at its preferred height of 20, and CENTER gives the remaining
        // height to the ten-row grid.
        add(jPanel_array, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
}

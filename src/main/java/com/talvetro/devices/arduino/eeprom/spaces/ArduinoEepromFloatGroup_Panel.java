/*
 * Lays out one column of ten float command rows under a small header with an index label and a
 * value label, and hands those rows to the group-panel base class as an ordered array. The
 * constructor builds every component first and then passes the two header labels to
 * configure_GroupPanel. initialize_Command_Panel_Array copies whatever the row fields hold when it
 * runs, so its entries are only non-null after initComponents has run. The position of a row in
 * the array matches its position in the vertical grid.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.devices.Device_AbstractGroupPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

public class ArduinoEepromFloatGroup_Panel extends Device_AbstractGroupPanel
{
	public ArduinoEepromFloatGroup_Panel()
	{
		initComponents();
		configure_GroupPanel(jLabel_Index, jLabel_Value);
	}
	
	// Define Command Panel Array
	@Override
	protected void initialize_Command_Panel_Array()
	{
		// Array position i is the row drawn at grid row i, because the fields are listed here in
		// the same order they are added to jPanel_array. Reordering one list without the other
		// makes an index point at the wrong visible row.
		mCommandPanel_Array = new ArduinoEepromFloatCommand_Panel[]
		{
			mArduinoEepromFloatCommand_Panel_0,
			mArduinoEepromFloatCommand_Panel_1,
			mArduinoEepromFloatCommand_Panel_2,
			mArduinoEepromFloatCommand_Panel_3,
			mArduinoEepromFloatCommand_Panel_4,
			mArduinoEepromFloatCommand_Panel_5,
			mArduinoEepromFloatCommand_Panel_6,
			mArduinoEepromFloatCommand_Panel_7,
			mArduinoEepromFloatCommand_Panel_8,
			mArduinoEepromFloatCommand_Panel_9
		};
	}
	
	
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_0;
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_1;
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_2;
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_3;
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_4;
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_5;
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_6;
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_7;
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_8;
	private ArduinoEepromFloatCommand_Panel mArduinoEepromFloatCommand_Panel_9;
	
	
	/**
	 * Creates the header and the ten rows, then puts the header in the NORTH slot and the row grid
	 * in CENTER, so the grid takes whatever height is left below the 20 px header.
	 */
	private void initComponents()
	{
        
		// VARIABLES - GENERATED //GEN-BEGIN:variables
        jPanel_label = new javax.swing.JPanel();
        jLabel_Index = new javax.swing.JLabel();
        jLabel_Value = new javax.swing.JLabel();
        jPanel_array = new javax.swing.JPanel();
        mArduinoEepromFloatCommand_Panel_0 = new ArduinoEepromFloatCommand_Panel();
        mArduinoEepromFloatCommand_Panel_1 = new ArduinoEepromFloatCommand_Panel();
        mArduinoEepromFloatCommand_Panel_2 = new ArduinoEepromFloatCommand_Panel();
        mArduinoEepromFloatCommand_Panel_3 = new ArduinoEepromFloatCommand_Panel();
        mArduinoEepromFloatCommand_Panel_4 = new ArduinoEepromFloatCommand_Panel();
        mArduinoEepromFloatCommand_Panel_5 = new ArduinoEepromFloatCommand_Panel();
        mArduinoEepromFloatCommand_Panel_6 = new ArduinoEepromFloatCommand_Panel();
        mArduinoEepromFloatCommand_Panel_7 = new ArduinoEepromFloatCommand_Panel();
        mArduinoEepromFloatCommand_Panel_8 = new ArduinoEepromFloatCommand_Panel();
        mArduinoEepromFloatCommand_Panel_9 = new ArduinoEepromFloatCommand_Panel();

        // SPECIFIC
        setOpaque(false);
        setLayout(new BorderLayout());
        
        // labels
        jPanel_label.setOpaque(false);
        // 150 px is the sum of the two label spans below: the index label covers 0 to 35 and the
        // value label covers 40 to 150.
        jPanel_label.setPreferredSize(new Dimension(150, 20));
        jPanel_label.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        jLabel_Index.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Index.setForeground(new java.awt.Color(164,164,164));
        jLabel_Index.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Index.setText("Ind.");
        jLabel_Index.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel_Index.setRequestFocusEnabled(false);
        // Width 35 replaces the label's 190 px preferred width, and height -1 keeps its preferred
        // height of 20. This lines the index column up with the 35 px address label of the integer
        // command row.
        jPanel_label.add(jLabel_Index, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 35, -1));
        
        jLabel_Value.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Value.setForeground(new java.awt.Color(164,164,164));
        jLabel_Value.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Value.setText("-------- Value ----------");
        jLabel_Value.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel_Value.setRequestFocusEnabled(false);
        // Starting at 40 leaves a 5 px gap after the index column, matching the 35 px label plus 5
        // px spacer that come before the value in the integer command row.
        jPanel_label.add(jLabel_Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, 110, -1));
        
        // group panel
        add(jPanel_label, BorderLayout.NORTH);
        
        jPanel_array.setOpaque(false);
        // Ten rows and zero columns make the layout derive the column count from the child count,
        // with 5 px of vertical gap between rows. With ten children that is one column, but an
        // eleventh panel would give (11 + 9) / 10 = 2 columns instead of a new row.
        jPanel_array.setLayout(new GridLayout(10, 0, 0, 5));

        jPanel_array.add(mArduinoEepromFloatCommand_Panel_0);
        jPanel_array.add(mArduinoEepromFloatCommand_Panel_1);
        jPanel_array.add(mArduinoEepromFloatCommand_Panel_2);
        jPanel_array.add(mArduinoEepromFloatCommand_Panel_3);
        jPanel_array.add(mArduinoEepromFloatCommand_Panel_4);
        jPanel_array.add(mArduinoEepromFloatCommand_Panel_5);
        jPanel_array.add(mArduinoEepromFloatCommand_Panel_6);
        jPanel_array.add(mArduinoEepromFloatCommand_Panel_7);
        jPanel_array.add(mArduinoEepromFloatCommand_Panel_8);
        jPanel_array.add(mArduinoEepromFloatCommand_Panel_9);
        
        add(jPanel_array, BorderLayout.CENTER);
	}// </editor-fold>//GEN-END:initComponents
	
	
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JLabel jLabel_Index;
    private javax.swing.JLabel jLabel_Value;
    private javax.swing.JPanel jPanel_label;
    private javax.swing.JPanel jPanel_array;
	// End of variables declaration//GEN-END:variables
	

}

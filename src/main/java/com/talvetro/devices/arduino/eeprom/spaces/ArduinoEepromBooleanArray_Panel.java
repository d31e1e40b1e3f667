/*
 * Shows a page of the Arduino EEPROM boolean user space as ten ArduinoEepromBooleanGroup_Panel
 * columns side by side. Below them, a footer holds an index entry field and first, previous, next
 * and last buttons. The constructor builds the Swing tree in initComponents, then passes three
 * sizes and the footer controls to the inherited array and advanced-display setup, and selects the
 * ALL display mode. The inherited array logic reaches the columns through mGroupPanel_Array, which
 * initialize_GroupPanel_Array fills. It asks getCommandPanel_TrueArrayLength how many boolean
 * indexes the connected device has.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractArrayPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.io.analog.AnalogEntry_Panel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel_advancedDisplay;

/**
 *  A Swing-based {@link BasisPanel} which graphically displays the values of all or a range of the Arduino's EEPROM
 *  (Electrically Erasable Programmable Read-Only Memory) boolean storage space. Implemented relatively off an array of
 *  {@link ArduinoEepromBooleanGroup_Panel}s, each an {@link Arduino} boolean-space to bit representation.
 *
 */
public class ArduinoEepromBooleanArray_Panel extends Device_AbstractArrayPanel implements BasisPanel.FocusCatcher
{
	public ArduinoEepromBooleanArray_Panel()
	{
		// Must run first, because the configure calls below pass the buttons and the address entry
		// created here; calling them earlier would hand over null references.
		initComponents();
		
		configure_ArrayPanel(65536,
							 10,
							 10);
		
		// Only the address entry and the four buttons are supplied, and the other slots get null.
		// The buttons go in as next, previous, first, last, which is not their left-to-right
		// footer order, so keep these argument positions when editing.
		configure_advancedDisplay(null, mAnalogEntry_Panel_Address,
									null, null, null,
									jButton_next, jButton_previous, jButton_first, jButton_last);
		
		// Set last, once the array sizes and footer controls have been configured.
		setDisplayMode(BasisPanel_advancedDisplay.DisplayMode.ALL);
	}


	/**
	 * The number of indexes in the Arduino's EEPROM boolean user space.
	 *
	 * @return The index size of the boolean user space
	 */
	@Override
	protected int getCommandPanel_TrueArrayLength()
	{
		// Reads the size from the device's EEPROM manager at call time, so the result follows
		// whatever device mDevice holds then. A device that is not an ArduinoDevice throws
		// ClassCastException, and a null mDevice throws NullPointerException.
		return (((ArduinoDevice)mDevice).getEepromManager().getUserSpaces_IndexSize(Arduino.EEPROM_UserSpace.BOOLEAN));
	}//getCommandPanel_TrueArrayLength()
	
	
	@Override
	protected void initialize_GroupPanel_Array()
	{
		// The array length comes from mGroupPanel_PerArray, so it must be at least ten or the
		// fixed assignments below throw ArrayIndexOutOfBoundsException; any slot past nine stays
		// null.
		mGroupPanel_Array = new ArduinoEepromBooleanGroup_Panel[mGroupPanel_PerArray];
		
		// Slot order matches the order the panels are added to jPanel_Grid, so slot 0 is the
		// leftmost column.
		mGroupPanel_Array[0] = mArduinoEepromBooleanGroup_Panel_0;
		mGroupPanel_Array[1] = mArduinoEepromBooleanGroup_Panel_1;
		mGroupPanel_Array[2] = mArduinoEepromBooleanGroup_Panel_2;
		mGroupPanel_Array[3] = mArduinoEepromBooleanGroup_Panel_3;
		mGroupPanel_Array[4] = mArduinoEepromBooleanGroup_Panel_4;
		mGroupPanel_Array[5] = mArduinoEepromBooleanGroup_Panel_5;
		mGroupPanel_Array[6] = mArduinoEepromBooleanGroup_Panel_6;
		mGroupPanel_Array[7] = mArduinoEepromBooleanGroup_Panel_7;
		mGroupPanel_Array[8] = mArduinoEepromBooleanGroup_Panel_8;
		mGroupPanel_Array[9] = mArduinoEepromBooleanGroup_Panel_9;
	}//initialize_GroupPanel_Array()
	

	
	
	/* -------------------- Generated Fields -------------------- */
	protected javax.swing.JLabel jLabel_Title;
	private javax.swing.JPanel jPanel_ShowOptions;
	private javax.swing.JPanel jPanel_Footer;
	/**
	 * Protected, like jLabel_Title, so subclasses can reach the title and the column grid.
	 */
	protected javax.swing.JPanel jPanel_Grid;
	private javax.swing.JPanel jPanel_Main;
	private javax.swing.JPanel jPanel_Center;
	private javax.swing.JPanel jPanel_Buttons_LeftRight;
	private javax.swing.JButton jButton_first;
	private javax.swing.JButton jButton_last;
	private javax.swing.JButton jButton_next;
	private javax.swing.JButton jButton_previous;
	private javax.swing.JLabel jLabel_show;
	/**
	 * Entry field for jumping to an index; it is handed to configure_advancedDisplay in the
	 * constructor.
	 */
	private AnalogEntry_Panel mAnalogEntry_Panel_Address;
	/**
	 * The ten columns are created in initComponents, placed in jPanel_Grid and reached through
	 * mGroupPanel_Array.
	 */
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_0;
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_1;
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_2;
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_3;
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_4;
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_5;
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_6;
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_7;
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_8;
	private ArduinoEepromBooleanGroup_Panel mArduinoEepromBooleanGroup_Panel_9;
	//CHECK_OFF: LeftCurly
	//CHECK_OFF: NoWhitespaceBefore
	//CHECK_OFF: RightCurly
	private void initComponents() {
		jPanel_Center = new javax.swing.JPanel();
		jPanel_Main = new javax.swing.JPanel();
		jLabel_Title = new javax.swing.JLabel();
		jPanel_Grid = new javax.swing.JPanel();
		mArduinoEepromBooleanGroup_Panel_0 = new ArduinoEepromBooleanGroup_Panel();
		mArduinoEepromBooleanGroup_Panel_1 = new ArduinoEepromBooleanGroup_Panel();
		mArduinoEepromBooleanGroup_Panel_2 = new ArduinoEepromBooleanGroup_Panel();
		mArduinoEepromBooleanGroup_Panel_3 = new ArduinoEepromBooleanGroup_Panel();
		mArduinoEepromBooleanGroup_Panel_4 = new ArduinoEepromBooleanGroup_Panel();
		mArduinoEepromBooleanGroup_Panel_5 = new ArduinoEepromBooleanGroup_Panel();
		mArduinoEepromBooleanGroup_Panel_6 = new ArduinoEepromBooleanGroup_Panel();
		mArduinoEepromBooleanGroup_Panel_7 = new ArduinoEepromBooleanGroup_Panel();
		mArduinoEepromBooleanGroup_Panel_8 = new ArduinoEepromBooleanGroup_Panel();
		mArduinoEepromBooleanGroup_Panel_9 = new ArduinoEepromBooleanGroup_Panel();
		jPanel_Footer = new javax.swing.JPanel();
		jPanel_ShowOptions = new javax.swing.JPanel();
		jLabel_show = new javax.swing.JLabel();
		mAnalogEntry_Panel_Address = new AnalogEntry_Panel();
		jPanel_Buttons_LeftRight = new javax.swing.JPanel();
		jButton_first = new javax.swing.JButton();
		jButton_previous = new javax.swing.JButton();
		jButton_next = new javax.swing.JButton();
		jButton_last = new javax.swing.JButton();
		
		setBackground(new java.awt.Color(30, 30, 30));
		setName(""); // NOI18N
		// The 820 by 475 size fits the parts. Width is 800 for jPanel_Main plus the 10-pixel gap
		// on each side. Height is 415 for jPanel_Main plus two 10-pixel flow gaps, which gives
		// 435, plus the 40-pixel footer.
		setPreferredSize(new java.awt.Dimension(820, 475));
		setLayout(new java.awt.BorderLayout());
		
		jPanel_Center.setOpaque(false);
		jPanel_Center.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));
		
		jPanel_Main.setBackground(new java.awt.Color(40, 40, 40));
		jPanel_Main.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
		jPanel_Main.setPreferredSize(new java.awt.Dimension(800, 415));
		jPanel_Main.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		
		jLabel_Title.setBackground(new java.awt.Color(50, 50, 50));
		jLabel_Title.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
		jLabel_Title.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_Title.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel_Title.setText("BOOLEAN");
		jLabel_Title.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
		jLabel_Title.setOpaque(true);
		jLabel_Title.setPreferredSize(new java.awt.Dimension(650, 30));
		jLabel_Title.setRequestFocusEnabled(false);
		// The width of 800 spans jPanel_Main, and the height of -1 falls back to the preferred 30.
		// The grid below therefore starts at y 40, 10 pixels under the title.
		jPanel_Main.add(jLabel_Title,
						new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 800, -1));
		
		jPanel_Grid.setBackground(new java.awt.Color(83, 83, 83));
		jPanel_Grid.setOpaque(false);
		jPanel_Grid.setPreferredSize(new java.awt.Dimension(630, 345));
		// One row and zero columns put every added panel in a single row of equal cells, so ten
		// panels in 790 pixels get 79 each.
		jPanel_Grid.setLayout(new java.awt.GridLayout(1, 0));
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_0);
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_1);
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_2);
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_3);
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_4);
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_5);
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_6);
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_7);
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_8);
		jPanel_Grid.add(mArduinoEepromBooleanGroup_Panel_9);
		// The explicit 790 by 365 box replaces the 630 by 345 preferred size. Starting at x 10 and
		// y 40, it ends at 800 and 405, inside the 800 by 415 main panel.
		jPanel_Main.add(jPanel_Grid,
						new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 790, 365));
		jPanel_Center.add(jPanel_Main);
		
		add(jPanel_Center, java.awt.BorderLayout.CENTER);
		
		jPanel_Footer.setOpaque(false);
		jPanel_Footer.setPreferredSize(new java.awt.Dimension(670, 40));
		jPanel_Footer.setLayout(new java.awt.BorderLayout());
		
		jPanel_ShowOptions.setOpaque(false);
		jPanel_ShowOptions.setPreferredSize(new java.awt.Dimension(200, 30));
		jPanel_ShowOptions.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		
		jLabel_show.setBackground(new java.awt.Color(204, 204, 204));
		jLabel_show.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		jLabel_show.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_show.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabel_show.setText("Go to index :");
		jPanel_ShowOptions.add(jLabel_show,
				new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 80, 27));
		// A width and height of -1 let the entry panel keep its own preferred size. It sits at x
		// 100, to the right of the 80-wide label that starts at x 12.
		jPanel_ShowOptions.add(mAnalogEntry_Panel_Address,
							   new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 0, -1, -1));
		
		jPanel_Footer.add(jPanel_ShowOptions, java.awt.BorderLayout.WEST);
		
		jPanel_Buttons_LeftRight.setOpaque(false);
		jPanel_Buttons_LeftRight.setPreferredSize(new java.awt.Dimension(186, 30));
		jPanel_Buttons_LeftRight.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		
		jButton_first.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
		jButton_first.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		jButton_first.setText("<<");
		jButton_first.setBorder(
				javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
		jButton_first.setBorderPainted(false);
		jButton_first.setOpaque(false);
		jButton_first.setPreferredSize(new java.awt.Dimension(35, 35));
		// Buttons sit at x 0, 44, 88 and 132, each 45 wide. Neighbours overlap by one pixel, and
		// the row ends at 177 inside the 186-wide panel.
		jPanel_Buttons_LeftRight.add(jButton_first,
									 new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 45,
																					   30));
		
		jButton_previous.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
		jButton_previous.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		jButton_previous.setText("<");
		jButton_previous.setBorder(
				javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
		jButton_previous.setBorderPainted(false);
		jButton_previous.setOpaque(false);
		jButton_previous.setPreferredSize(new java.awt.Dimension(35, 35));
		jPanel_Buttons_LeftRight.add(jButton_previous,
									 new org.netbeans.lib.awtextra.AbsoluteConstraints(44, 0, 45,
																					   30));
		
		jButton_next.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
		jButton_next.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		jButton_next.setText(">");
		jButton_next.setBorder(
				javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
		jButton_next.setBorderPainted(false);
		jButton_next.setOpaque(false);
		jButton_next.setPreferredSize(new java.awt.Dimension(35, 35));
		jPanel_Buttons_LeftRight.add(jButton_next,
									 new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 0, 45,
																					   30));
		
		jButton_last.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
		jButton_last.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		jButton_last.setText(">>");
		jButton_last.setBorder(
				javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
		jButton_last.setBorderPainted(false);
		jButton_last.setOpaque(false);
		jButton_last.setPreferredSize(new java.awt.Dimension(35, 35));
		jPanel_Buttons_LeftRight.add(jButton_last,
									 new org.netbeans.lib.awtextra.AbsoluteConstraints(132, 0, 45,
																					   30));
		
		// The buttons sit on the right of the footer, opposite the index entry on the left.
		jPanel_Footer.add(jPanel_Buttons_LeftRight, java.awt.BorderLayout.EAST);
		
		add(jPanel_Footer, java.awt.BorderLayout.SOUTH);
	}
}

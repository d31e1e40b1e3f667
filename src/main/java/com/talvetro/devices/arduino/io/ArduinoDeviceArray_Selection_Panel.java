package com.talvetro.devices.arduino.io;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ArduinoDeviceArray_Selection_Panel extends JPanel 
{
	private JPanel mPanel_Selection;					//Selection panel
	private JPanel mPanel_Buttons;						//Button panel

	protected JButton[] mAdd_Button_Array; 				//Buttons to add array selections
	protected JButton[] mRemove_Button_Array;			//Buttons to remove array selections


	/**Creates new form Arduino Digital I/O Array Selection Panel */

	public ArduinoDeviceArray_Selection_Panel()
	{
		mPanel_Selection = new JPanel();
		mPanel_Buttons = new JPanel();

		setOpaque(false);
		setLayout(new BorderLayout());								//Build the main panel

		mPanel_Selection.setOpaque(false);
		mPanel_Selection.setPreferredSize(new Dimension(610, 345));
		mPanel_Selection.setLayout(new AbsoluteLayout());
		add(mPanel_Selection, BorderLayout.CENTER);							//Create space (GUI elements will be added dynamically at run-time)

		mPanel_Buttons.setOpaque(false);
		mPanel_Buttons.setPreferredSize(new Dimension(20, 345));
		mPanel_Buttons.setLayout(new AbsoluteLayout());
		add(mPanel_Buttons, BorderLayout.EAST);								//Create space (GUI elements will be added dynamically at run-time)


		mAdd_Button_Array = new JButton[10];		//Create buttons to add Digitial I/O pins to the array
		mRemove_Button_Array = new JButton[10];	//Create buttons to remove previously added Digitial I/O pins from the array

		int gui_y = 5;																	//The first entry of each selection will be at the top of the panel (in the loop, this field will increase)
		for( int i = 0; i < 10; i++ )
		{
			mAdd_Button_Array[i] = new JButton();									//Create a button to toggle "Add" mode
			mRemove_Button_Array[i] = new JButton();								//Create a button to toggle "Remove" mode

			mAdd_Button_Array[i].setText("+");		//Graphical symbol to indicate "Add"
			mRemove_Button_Array[i].setText("-");	//Graphical symbol to indicate "Remove"

			mAdd_Button_Array[i].setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
			mRemove_Button_Array[i].setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

			mAdd_Button_Array[i].setOpaque(false);
			mRemove_Button_Array[i].setOpaque(false);

			mAdd_Button_Array[i].setFocusable(false);
			mRemove_Button_Array[i].setFocusable(false);

			mAdd_Button_Array[i].setFont(new java.awt.Font("Tahoma", Font.PLAIN, 11));		//Set font
			mRemove_Button_Array[i].setFont(new java.awt.Font("Tahoma", Font.PLAIN, 11));

			if( i > 0 )
			{
				gui_y += 35;									//Space the buttons vertically within the panel
			}

			mPanel_Buttons.add(mAdd_Button_Array[i], new AbsoluteConstraints(0, gui_y, 20, 20));		//Add the Add button to the buttons panel
			mPanel_Buttons.add(mRemove_Button_Array[i], new AbsoluteConstraints(0, gui_y, 20, 20));	//Add the Remove button to the buttons panel
		}
	}

	public JButton[] getAddButtonArray() { return mAdd_Button_Array; }
	public JButton[] getRemoveButtonArray() { return mRemove_Button_Array; }
	public JPanel getSelectionPanel() { return mPanel_Selection; }
	public JPanel getButtonsPanel() { return mPanel_Buttons; }
}

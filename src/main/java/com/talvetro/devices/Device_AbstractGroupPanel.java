/*
 * A group panel owns a fixed row of command panels, numbers them from its group index and passes
 * them the highest valid address. On display events it shows only command panels whose address
 * lies in 0..max, and it hides its labels when none are shown. The array panel calls setGroupIndex
 * and setAddressMax, and configureInputOutputSubPanels forwards to each command panel.
 */
package com.talvetro.devices;

import com.talvetro.mvc.BasisPanel;

import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;

public abstract class Device_AbstractGroupPanel extends Device_AbstractPanel
{
	protected Device_AbstractArrayPanel mArrayPanel;
	protected JLabel			mLabel_address;
	protected JLabel			mLabel_value;
	protected Device_AbstractCommandPanel[] mCommandPanel_Array;
	
	protected int mGroup_index= 0;
	
	protected final void configure_GroupPanel(JLabel labelAddress,JLabel labelValue)
	{
		// The value label is optional; the one-label overload leaves it null, which defineDisplay
		// checks.
		mLabel_value = labelValue;
		configure_GroupPanel(labelAddress);
	}
	
	protected final void configure_GroupPanel(JLabel labelAddress)
	{
		mLabel_address = labelAddress;
		// The subclass must create mCommandPanel_Array here; every panel then gets a
		// back-reference to this group.
		initialize_Command_Panel_Array();
		for(int i=0; i<mCommandPanel_Array.length;i++)
			mCommandPanel_Array[i].setGroupPanel(this);
	}
	
	protected abstract void initialize_Command_Panel_Array();
	
	public void setArrayPanel(Device_AbstractArrayPanel arrayPanel)
	{
		mArrayPanel = arrayPanel;
	}
	
	public void setGroupIndex(int value)
	{
		mGroup_index=value;
		for(int i=0; i<mCommandPanel_Array.length;i++)
		{
			// Address is group index times 10 plus position, so group 20, position 4 is address
			// 204.
			mCommandPanel_Array[i].setAddress(mGroup_index*10+i);
		}
	}
	protected int mAddressMax = 1000;
	
	public void setAddressMax(int value)
	{
		// Stores the maximum for the visibility check in defineDisplay and copies it to every
		// command panel.
		mAddressMax	=	value;
		for(int i=0; i<mCommandPanel_Array.length;i++)
			mCommandPanel_Array[i].setAddressMax(value);
	}
	
	public Device_AbstractArrayPanel getArrayPanel()
	{
		return mArrayPanel;
	}
	
	public Device_AbstractCommandPanel getCommand_Panel(int index)
	{
		// An out-of-range index returns the first command panel rather than throwing.
		if( 0<=index && index<mCommandPanel_Array.length )
			return mCommandPanel_Array[index];
		return mCommandPanel_Array[0];
	}
	
	public int getGroup_Index()
	{
		return mGroup_index;
	}
	
	public void configureInputOutputSubPanels()	
	{
		for(int i=0; i<mCommandPanel_Array.length;i++)
		{
			mCommandPanel_Array[i].configureInputOutputPanels();
		}
	}
	
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanel_List)
	{
		for(int i=0; i<mCommandPanel_Array.length;i++)
		{
			subPanel_List.add(getCommand_Panel(i));
		}
	}
	
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanel_List)
	{
		for(int i=0; i<mCommandPanel_Array.length; i++)
			subPanel_List.add(getCommand_Panel(i));
	}
	
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanel_List)
	{
		for(int i=0; i<mCommandPanel_Array.length; i++)
			subPanel_List.add(getCommand_Panel(i));
	}
	
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> component_List)
	{
		
	}
	
	protected void prepareDisplay(BasisPanel.GUI_displayID displayID)
	{	
	}
	
	protected void defineDisplay(BasisPanel.GUI_displayID displayID)
	{	
		if (mDevice!=null && 
				((BasisPanel.GUI_displayID.VIEW_INITIALIZED==displayID)
						||(BasisPanel.GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED==displayID)
						||(BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED==displayID)))
		{
			// anyVisible becomes true if at least one command panel is in range, and both labels
			// follow it.
			boolean anyVisible = false;
			for(int i=0; i<mCommandPanel_Array.length; i++)
			{
				if((0<=	mCommandPanel_Array[i].getAddress()) && (mCommandPanel_Array[i].getAddress()<=mAddressMax))
				{
					anyVisible = true;
					mCommandPanel_Array[i].setVisible(true);
				}
				else
					mCommandPanel_Array[i].setVisible(false);				
			}
			mLabel_address.setVisible(anyVisible);
			if(mLabel_value != null)
				mLabel_value.setVisible(anyVisible);
		}
	}
}

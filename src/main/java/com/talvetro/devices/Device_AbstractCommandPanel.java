/*
 * A single command panel that carries its own address and the highest valid address. It labels
 * itself with the address and hides when the address exceeds that maximum.
 */
package com.talvetro.devices;

import com.talvetro.mvc.BasisPanel;

import javax.swing.JLabel;

public abstract class Device_AbstractCommandPanel extends Device_AbstractPanel implements Device_IO_Panel_interface
{
	protected Device_AbstractGroupPanel mGroupPanel;
	private JLabel mLabel_address;
	protected int mAddress = 0;
	protected int mAddress_max = 1000;
	
	
	protected final void configure_CommandPanel(JLabel labelAddress)
	{
		mLabel_address = labelAddress;	
	}
	public void setGroupPanel(Device_AbstractGroupPanel groupPanel)
	{
		mGroupPanel = groupPanel;
	}
	public void setAddress(int value)
	{
		mAddress = value;
	}
	
	public void setAddressMax(int value)
	{
		mAddress_max	=	value;
	}
	
	public Device_AbstractGroupPanel getGroupPanel()
	{
		return mGroupPanel;
	}
	
	public int getAddress()
	{
		return mAddress;
	}
	
	protected void prepareDisplay(BasisPanel.GUI_displayID displayID)
	{
		
	}
	
	protected void defineDisplay(BasisPanel.GUI_displayID displayID)
	{
		
		// Runs only when a device is set, and only on view init, card change or communication
		// established; configure_CommandPanel must have supplied the label first. With a maximum
		// of 63, address 70 is hidden.
		if (mDevice!=null && 
				((BasisPanel.GUI_displayID.VIEW_INITIALIZED==displayID)
				||(BasisPanel.GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED==displayID)
						||(BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED==displayID)))
		{
			mLabel_address.setText(Integer.toString(mAddress));
			setVisible(mAddress<=mAddress_max);
		}
	}
}

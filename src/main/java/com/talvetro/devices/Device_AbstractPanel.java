package com.talvetro.devices;

import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel_advancedDisplay;

public abstract class Device_AbstractPanel extends BasisPanel_advancedDisplay
{

	/*
	 * Any panel can be given a Device to handle
	 * Then this bridge function give instructions to all sub-panels by updating their device
	 * This is done when setting the device
	 */
	protected Device mDevice;
	
	public void setDevice(Device device)
	{
		mDevice = device;
		configureInputOutputPanels();
		for(BasisPanel basisPanel: mSubBasisPanel_Config_List)
		{
			if(Device_AbstractPanel.class.isAssignableFrom(basisPanel.getClass()))
			{
				Device_AbstractPanel devicePanel = (Device_AbstractPanel) basisPanel;
				devicePanel.setDevice(device);
			}
		}
	}
	
	public Device getDevice()
	{
		return mDevice;
	}
}

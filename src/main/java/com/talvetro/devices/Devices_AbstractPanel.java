/*
 * Panel base that stores the Emotiv and Arduino devices and pushes them down its tree of config
 * sub-panels.
 */
package com.talvetro.devices;

import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.mvc.BasisPanel;

public abstract class Devices_AbstractPanel extends BasisPanel
{
	protected EmotivDevice	mEmotivDevice;
	protected ArduinoDevice	mArduinoDevice;
	
	public void setDevices(EmotivDevice emotivDevice, ArduinoDevice arduinoDevice)
	{
		mEmotivDevice = emotivDevice;
		mArduinoDevice = arduinoDevice;
		
		// The fields are set first so that configureInputOutputPanels already sees the new
		// devices; it runs only on panels implementing Device_IO_Panel_interface.
		if(this instanceof Device_IO_Panel_interface)
		{
			Device_IO_Panel_interface thisAsIO = (Device_IO_Panel_interface) this;
			thisAsIO.configureInputOutputPanels();
		}
		
		// Recurses into each config sub-panel that is a Devices_AbstractPanel; other sub-panels
		// are skipped.
		for(BasisPanel motherPanel: mSubBasisPanel_Config_List)
		{
			if(Devices_AbstractPanel.class.isAssignableFrom(motherPanel.getClass()))
			{
				Devices_AbstractPanel devicesPanel = (Devices_AbstractPanel) motherPanel;
				devicesPanel.setDevices(mEmotivDevice, mArduinoDevice);
			}
		}
	}
	
	public EmotivDevice getEmotivDevice()
	{
		return mEmotivDevice;
	}
	public ArduinoDevice getArduinoDevice()
	{
		return mArduinoDevice;
	}
}

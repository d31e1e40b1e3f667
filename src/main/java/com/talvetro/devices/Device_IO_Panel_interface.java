/*
 * A single hook, configureInputOutputPanels, which Devices_AbstractPanel.setDevices calls on
 * panels that implement it.
 */
package com.talvetro.devices;

public interface Device_IO_Panel_interface
{
	public void configureInputOutputPanels();
}

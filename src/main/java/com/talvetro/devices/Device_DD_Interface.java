/*
 * Device calls that write a digital value setpoint and read back a digital value, each with a
 * no-argument form and a form taking an address.
 */
package com.talvetro.devices;

public interface Device_DD_Interface
{
	public void DeviceCommunication_DD_write_DigitalValueSetpoint();
	public void DeviceCommunication_DD_write_DigitalValueSetpoint(int address);

	public void DeviceCommunication_DD_read_DigitalValueRead();
	public void DeviceCommunication_DD_read_DigitalValueRead(int address);
	
}

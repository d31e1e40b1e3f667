/*
 * Device calls for digital outputs: input/output mode, output type, enable command and state, and
 * digital value setpoint and read value. Each operation has a no-argument overload and one taking
 * an address.
 */
package com.talvetro.devices;

public interface Device_DO_Interface
{
	public void DeviceCommunication_DIO_write_InputOutputMode();
	public void DeviceCommunication_DIO_write_InputOutputMode(int address);
	
	public void DeviceCommunication_DIO_write_OutputType();
	public void DeviceCommunication_DIO_write_OutputType(int address);
	
	public void DeviceCommunication_DO_write_EnableCommand();
	public void DeviceCommunication_DO_write_EnableCommand(int address);

	public void DeviceCommunication_DO_read_EnableState();
	public void DeviceCommunication_DO_read_EnableState(int address);
	
	public void DeviceCommunication_DO_write_DigitalValueSetpoint();
	public void DeviceCommunication_DO_write_DigitalValueSetpoint(int address);

	public void DeviceCommunication_DO_read_DigitalValueRead();
	public void DeviceCommunication_DO_read_DigitalValueRead(int address);
	
}

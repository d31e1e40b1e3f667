/*
 * Device calls for PWM outputs: enable command and state, and analog value setpoint and read
 * value, each as a no-argument overload and one taking an address.
 */
package com.talvetro.devices;

public interface Device_PWM_Interface
{
	public void DeviceCommunication_PWM_write_EnableCommand();
	public void DeviceCommunication_PWM_write_EnableCommand(int address);

	public void DeviceCommunication_PWM_read_EnableState();
	public void DeviceCommunication_PWM_read_EnableState(int address);
	
	public void DeviceCommunication_PWM_write_AnalogValueSetpoint();
	public void DeviceCommunication_PWM_write_AnalogValueSetpoint(int address);

	public void DeviceCommunication_PWM_read_AnalogValueRead();
	public void DeviceCommunication_PWM_read_AnalogValueRead(int address);
	
}

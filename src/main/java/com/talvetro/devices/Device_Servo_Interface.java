/*
 * Device calls for servo outputs: servo mode, whose method carries a DIO prefix, then enable
 * command and state, and analog setpoint and read value. Each has a no-argument overload and a
 * per-address overload.
 */
package com.talvetro.devices;

public interface Device_Servo_Interface
{
	public void DeviceCommunication_DIO_write_ServoMode();
	public void DeviceCommunication_DIO_write_ServoMode(int address);
	
	public void DeviceCommunication_SERVO_write_EnableCommand();
	public void DeviceCommunication_SERVO_write_EnableCommand(int address);

	public void DeviceCommunication_SERVO_read_EnableState();
	public void DeviceCommunication_SERVO_read_EnableState(int address);
	
	public void DeviceCommunication_SERVO_write_AnalogValueSetpoint();
	public void DeviceCommunication_SERVO_write_AnalogValueSetpoint(int address);

	public void DeviceCommunication_SERVO_read_AnalogValueRead();
	public void DeviceCommunication_SERVO_read_AnalogValueRead(int address);
	
}

/*
 * Declares analog setpoint writes and analog value reads, each as a no-argument call and an int
 * overload.
 */
package com.talvetro.devices;

public interface Device_AD_Interface {
    
    public void DeviceCommunication_AD_write_AnalogValueSetpoint ();
    public void DeviceCommunication_AD_write_AnalogValueSetpoint (int value);
    public void DeviceCommunication_AD_read_AnalogValueRead ();
    public void DeviceCommunication_AD_read_AnalogValueRead (int value);
    
}

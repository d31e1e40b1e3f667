/*
 * Declares write/read pairs for an enable command and state and for an analog setpoint and
 * reading, each with no-argument and int overloads.
 */
package com.talvetro.devices;

public interface Device_AO_Interface {
    
    public void DeviceCommunication_AO_write_EnableCommand ();
    public void DeviceCommunication_AO_write_EnableCommand (int value);
    /**
     * Reads return void, so no value read comes back from the call itself.
     */
    public void DeviceCommunication_AO_read_EnableState ();
    public void DeviceCommunication_AO_read_EnableState (int value);
    
    public void DeviceCommunication_AO_write_AnalogValueSetpoint ();
    public void DeviceCommunication_AO_write_AnalogValueSetpoint (int value);
    public void DeviceCommunication_AO_read_AnalogValueRead ();
    public void DeviceCommunication_AO_read_AnalogValueRead (int value);
    
}

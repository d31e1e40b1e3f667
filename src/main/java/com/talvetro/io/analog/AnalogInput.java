package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AnalogInput extends AnalogIO {
    
    /**
     * Defines an AnalogInput object
     * @param name IO name
     * @param pinIndex pin index on the device
     * @param unit measurement unit
     */
    public AnalogInput(String name, int pinIndex, Device device, String unit) { super(name, BasisIO.Type.AI ,pinIndex, device, unit); }
    
    public AnalogInput(String name, String unit) { super(name, BasisIO.Type.AI, 0, null, unit); }
    
}

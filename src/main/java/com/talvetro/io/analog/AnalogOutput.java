package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AnalogOutput extends AnalogIO {
    
    /**
     * Defines an AnalogOutput object
     * @param name IO name
     * @param pinIndex pin index on the device
     * @param minValue minimum value
     * @param maxValue maximum value
     * @param AbsoluteMinValue Absolute minimum output value
     * @param AbsoluteMaxValue Absolute maximum output value
     * @param defaultValue Default output value
     * @param unit measurement unit
     */
    public AnalogOutput(String name, int pinIndex, Device device, double minValue, double maxValue, double AbsoluteMinValue, double AbsoluteMaxValue, double defaultValue, String unit) { super(name, BasisIO.Type.AO, pinIndex,device, minValue, maxValue, AbsoluteMinValue, AbsoluteMaxValue, defaultValue, unit); }
    
    public AnalogOutput(String name) { super(name, BasisIO.Type.AO); }
    
    public AnalogOutput() { super(BasisIO.Type.AO); }
}

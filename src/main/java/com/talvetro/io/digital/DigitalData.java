/*
 * A digital output with its type fixed to Type.DD; both constructors only forward to
 * DigitalOutput, one with an explicit active level and read-and-update state, one with just name,
 * pin and device.
 */
package com.talvetro.io.digital;

import com.talvetro.devices.Device;

/**
 * <p>Basis class: {@link DigitalOutput} is the basis class of this class.
 *
 */

public class DigitalData extends DigitalOutput {

    public DigitalData(String name, int pinIndex, Device device, ActiveLevel activeLevel, ActiveState activeStateReadAndUpdate) {
        super     (
        			name, 
        			Type.DD,
                    pinIndex,
                    device,
                    activeLevel,
                    activeStateReadAndUpdate 
        	); 
    }
    /**
     * The active level and state are left to whatever this shorter DigitalOutput constructor
     * chooses.
     */
    public DigitalData(String name, int pinIndex, Device device) {
        super     (
        			name, 
        			Type.DD,
                    pinIndex,
                    device  
        ); 
    }
    
}

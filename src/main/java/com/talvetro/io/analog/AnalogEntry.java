package com.talvetro.io.analog;

import com.talvetro.io.BasisIO;

/**
 * To propose to the user a place to type a number
 * Must not be linked to Input-Output device
 */
public class AnalogEntry extends AnalogIO {

    public AnalogEntry(String name) {
        super(
                name,               //device ID / Label on panel
                BasisIO.Type.AD,        // device type : Analog Digital (Read)
                0,                      // not linked with IO device
                null,                   // specify display PANEL
                -4.29496704E09,   // minimum limit of valid range
                4.29496704E09,    // maximum limit of valid range
                -4.29496704E09,   // minimum limit of operating range
                4.29496704E09,    // maximum limit of operating range
                0.0,          // offset between min range and 0 (graphic)
                "-");                 // SI Unit
    }
    
    public AnalogEntry() {
        super( "", 
                BasisIO.Type.AD, 
                0, 
                null, 
                -4.29496704E09,
                4.29496704E09,
                -4.29496704E09,
                4.29496704E09,
                0.0,          
                "-");
    }
}

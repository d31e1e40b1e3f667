/*
 * AD point, an OUTPUT kind, with symmetric ranges of plus or minus 4.29496704E09, labelled "float"
 * like AO_Float.
 */
package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AnalogData extends AnalogIO {

    public AnalogData(String pName, int pPinIndex, Device pDevice) {
        super(pName, BasisIO.Type.AD, pPinIndex, pDevice,
                -4.29496704E09, 4.29496704E09,
                -4.29496704E09, 4.29496704E09,
                0.0, "float");
    }
}

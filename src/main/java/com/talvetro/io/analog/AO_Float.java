/*
 * EEPROM output point whose ranges run from negative to positive infinity, so every finite double
 * lies inside them. It is labelled "float".
 */
package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AO_Float extends AnalogIO {

    public AO_Float(String pName, int pPinIndex, Device pDevice) {
        super(pName, BasisIO.Type.EEPROM, pPinIndex, pDevice,
                Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY,
                Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY,
                0.0, "float");
    }
}

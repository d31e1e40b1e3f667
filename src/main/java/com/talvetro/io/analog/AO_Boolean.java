/*
 * EEPROM output point whose two value ranges both span 0 to 1, labelled "0 - 1".
 */
package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AO_Boolean extends AnalogIO {

    public AO_Boolean(String pName, int pPinIndex, Device pDevice) {
        super(pName, BasisIO.Type.EEPROM, pPinIndex, pDevice, 0.0, 1.0, 0.0, 1.0, 0.0, "0 - 1");
    }
}

/*
 * EEPROM output point whose two value ranges both span 0 to 255, labelled "0 - 255".
 */
package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AO_Byte extends AnalogIO {

    public AO_Byte(String pName, int pPinIndex, Device pDevice) {
        super(pName, BasisIO.Type.EEPROM, pPinIndex, pDevice, 0.0, 255.0, 0.0, 255.0, 0.0, "0 - 255");
    }
}

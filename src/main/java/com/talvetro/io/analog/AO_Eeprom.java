/*
 * EEPROM output point with both ranges 0 to 255, but labelled in hexadecimal as "00 - FF".
 */
package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AO_Eeprom extends AnalogIO {

    public AO_Eeprom(String pName, int pPinIndex, Device pDevice) {
        super(pName, BasisIO.Type.EEPROM, pPinIndex, pDevice, 0.0, 255.0, 0.0, 255.000, 0.000, "00 - FF");
    }
}

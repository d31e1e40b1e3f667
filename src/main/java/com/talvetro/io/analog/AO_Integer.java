/*
 * EEPROM output point whose ranges are the signed 16-bit span -32768 to 32767, passed as doubles
 * and repeated in the label.
 */
package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AO_Integer extends AnalogIO {

    public AO_Integer(String pName, int pPinIndex, Device pDevice) {
        super(pName, BasisIO.Type.EEPROM, pPinIndex, pDevice,
                -32768.0, 32767.0,
                -32768.0, 32767.0,
                0.0, "-32768 - 32767");
    }
}

/*
 * EEPROM output point whose ranges are the signed 32-bit span -2147483648 to 2147483647, written
 * as doubles in exponent form.
 */
package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AO_Long extends AnalogIO {

    public AO_Long(String pName, int pPinIndex, Device pDevice) {
        super(pName, BasisIO.Type.EEPROM, pPinIndex, pDevice,
                -2.147483648E09, 2.147483647E09,
                -2.147483648E09, 2.147483647E09,
                0.0, "-2147483648 - 2147483647");
    }
}

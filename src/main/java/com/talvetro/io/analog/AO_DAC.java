/*
 * AO output point whose first range is 0 to 255 and second is 0 to 65535. The label matches the
 * second.
 */
package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AO_DAC extends AnalogIO {

    public AO_DAC(String pName, int pPinIndex, Device pDevice) {
        super(pName, BasisIO.Type.AO, pPinIndex, pDevice, 0.0, 255.0, 0.0, 65535.000, 0.000, "0 - 65535");
    }
}

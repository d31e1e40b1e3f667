/*
 * SERVO output point, an OUTPUT kind in BasisIO.Type, with both ranges 0 to 180, labelled "0 -
 * 180".
 */
package com.talvetro.io.analog;

import com.talvetro.devices.Device;
import com.talvetro.io.BasisIO;

public class AO_Servo extends AnalogIO {

    public AO_Servo(String pName, int pPinIndex, Device pDevice) {
        super(pName, BasisIO.Type.SERVO, pPinIndex, pDevice, 0.0, 180.0, 0.0, 180.000, 0.000, "0 - 180");
    }
}

/*
 * Checks how the serial protocol handles messages when no board replies. One test passes lines
 * straight to Arduino_Protocol and reads the result on the ArduinoDevice that owns it. The other
 * opens the device on a pty pair where nothing answers and waits for the failed state.
 */
package com.talvetro.devices.arduino;

import com.talvetro.AppHarness;
import com.talvetro.devices.arduino.serial.Arduino_Protocol;

import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The protocol's error paths: bad checksum, an error line, no reply */
class ArduinoProtocolTest {

    /**
     * Appends a checksum: the low byte of the sum of the character codes, written as two uppercase
     * hex digits. For example, "AB" sums to 65 + 66 = 131 = 0x83 and becomes "AB83".
     */
    private static String withChecksum(String message) {
        int sum = 0;
        for (char c : message.toCharArray()) {
            sum += c;
        }
        return message + String.format("%02X", sum & 0xFF);
    }

    @Test
    void aLineIsTakenOnlyWithItsChecksumAndAnErrorLineChangesNothing() {
        ArduinoDevice device = new ArduinoDevice("Arduino Board");
        Arduino_Protocol protocol = (Arduino_Protocol) device.getSerialComPort().getSerialComProtocol();
        String doLine = withChecksum("#b000002000");

        // The same line with its checksum replaced by 00. The sum gives 37 for this line, so it is
        // expected to be rejected. Together with the error line below, it must leave pin 13 unset.
        protocol.analyzeMessage(doLine.substring(0, doLine.length() - 2) + "00");
        protocol.analyzeMessage(withChecksum("!9$b30D1"));
        assertFalse(device.getDO_value_reading(13));

        protocol.analyzeMessage(doLine);
        assertTrue(device.getDO_value_reading(13));
    }

    @Test
    void aBoardThatDoesNotAnswerLeavesTheCommunicationFailed() throws Exception {
        File folder = java.nio.file.Files.createTempDirectory("pty").toFile();
        Process socat = AppHarness.ptyPair(folder);
        String appPort = folder + "/ttyApp";
        try {
            ArduinoDevice device = new ArduinoDevice("Arduino Board");
            device.getSerialComPort().scanComPort_and_updateSelectedPort(false);
            device.getSerialComPort().setAndUpdateSelectedPortName(appPort);
            device.startTask_MachineState();
            device.open();
            AppHarness.waitFor(device::isCommunicationFailed, 20000);
            assertFalse(device.isCommunicationEstablished());
        } finally {
            // The socat process is destroyed and awaited even when the test fails, so the pty pair
            // does not outlive the test.
            socat.destroy();
            socat.waitFor();
        }
    }
}

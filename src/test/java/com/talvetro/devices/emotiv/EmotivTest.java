/*
 * Runs the headset features against a local Cortex service started over TLS with a certificate
 * made for the run. The program starts with a board on a socat pty, and each test acts through the
 * data controllers or Swing components. It then waits for the effect on EmotivDevice, the linkers,
 * the ArduinoDevice or the board's outputs. The four tests run in @Order sequence and share all
 * static state. The headset selected in the first test is the one the linkers observe, and the
 * Linker window opened in the third is still open in the fourth. The fourth test breaks the
 * session and access, so it has to run last.
 */
package com.talvetro.devices.emotiv;

import com.talvetro.AppHarness;
import com.talvetro.application.mvc.Controller;
import com.talvetro.cortex.Cortex;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import com.talvetro.cortex.Cortex_Response;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.linker.Linker;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.TestMethodOrder;

import standin.ArduinoBoard;
import standin.CortexService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Emotiv jobs through EmotivDevice and Cortex_CommunicationManager, against the Cortex stand-in */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EmotivTest {

    @TempDir
    static File folder;
    static CortexService cortex;
    static Controller controller;
    static EmotivDevice device;
    static ArduinoBoard board;
    static ArduinoDevice arduino;

    /** A self-signed certificate for localhost, made with keytool, trusted by this JVM */
    static String certificate() throws Exception {
        // Uses the keytool that ships with the running JDK.
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        String keyStore = folder + "/cortex.p12", trustStore = folder + "/trust.p12";
        // Runs three steps in order: create an RSA key pair with a localhost certificate valid for
        // 30 days, export that certificate, and import it into a separate trust store. Each
        // keytool process must exit with 0.
        for (String[] command : new String[][]{
                {keytool, "-genkeypair", "-alias", "cortex", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                        "-validity", "30", "-keystore", keyStore, "-storetype", "PKCS12", "-storepass", "changeit"},
                {keytool, "-exportcert", "-alias", "cortex", "-keystore", keyStore, "-storepass", "changeit", "-file", folder + "/cortex.crt"},
                {keytool, "-importcert", "-noprompt", "-alias", "cortex", "-file", folder + "/cortex.crt", "-keystore", trustStore,
                        "-storetype", "PKCS12", "-storepass", "changeit"}}) {
            assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        }
        // These properties are read when the default SSL context is first created. They must
        // therefore be set before the service or the program opens any TLS connection, which is
        // why start() calls this first.
        System.setProperty("javax.net.ssl.trustStore", trustStore);
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // The key store goes to the service, while the trust store stays with this JVM through the
        // properties above.
        return keyStore;
    }

    @BeforeAll
    static void start() throws Exception {
        cortex = new CortexService(certificate(), "changeit");
        cortex.start();
        controller = AppHarness.startWithBoard(folder);
        board = AppHarness.board;
        arduino = controller.getModel().getArduinoDevice();
        device = controller.getModel().getEmotivDevice();
        // Login and a Cortex token must be in place before any test runs, allowing up to 20000 ms.
        AppHarness.waitFor(() -> device.isUserLogged() && device.getData().getCortexToken() != null, 20000);
    }

    @AfterAll
    static void stop() throws Exception {
        cortex.stop();
        AppHarness.socat.destroy();
        AppHarness.socat.waitFor();
    }

    /**
     * Joins the Emotiv toolbar's label and text-field texts, one per line, fresh on each call.
     */
    private static String toolbarText() {
        StringBuilder text = new StringBuilder();
        for (JLabel label : AppHarness.components(controller.getView().getMain_Frame().getEmotivDeviceToolbar_Panel(), JLabel.class)) {
            text.append(label.getText()).append('\n');
        }
        for (JTextComponent field : AppHarness.components(controller.getView().getMain_Frame().getEmotivDeviceToolbar_Panel(), JTextComponent.class)) {
            text.append(field.getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    @Order(1)
    void aSelectedHeadsetStreamsItsDetectionsAndAProfileLoads() throws Exception {
        // The toolbar shows the user name the service reports once login is done.
        AppHarness.waitFor(() -> toolbarText().contains("standin-user"), 10000);

        javax.swing.JComboBox<?> headsets = AppHarness.components(controller.getView().getMain_Frame().getEmotivDeviceToolbar_Panel(), javax.swing.JComboBox.class)
                .stream().filter(combo -> "Select a headset".equals(combo.getToolTipText())).findFirst().orElseThrow();
        // Showing the popup comes first. The wait then needs the last item to name the service's
        // headset.
        AppHarness.onEDT(headsets::showPopup);
        AppHarness.waitFor(() -> headsets.getItemCount() > 0 && String.valueOf(headsets.getItemAt(headsets.getItemCount() - 1)).contains("A1B2C3D4"), 10000);
        // Closing the popup and selecting the last item, the headset just waited for, happen in
        // one EDT task.
        AppHarness.onEDT(() -> {
            headsets.hidePopup();
            headsets.setSelectedIndex(headsets.getItemCount() - 1);
        });
        // A session for HEADSET_ID and a PUSH detection show that the headset is selected and its
        // data is arriving.
        AppHarness.waitFor(() -> device.getSession_fromHeadsetID(CortexService.HEADSET_ID) != null
                && device.getMentalCommand_DetectedAction(CortexService.HEADSET_ID) == Cortex.MentalCommand.PUSH, 15000);
        // These are the values the service sends: battery 80, contact quality 100 and upper-face
        // SURPRISE.
        AppHarness.waitFor(() -> device.getBatteryChargeLevel_percent(CortexService.HEADSET_ID) == 80
                && device.getSensors_overallContactQuality(CortexService.HEADSET_ID) == 100
                && device.getFacialExpression_UpperFace_DetectedAction(CortexService.HEADSET_ID) == Cortex.FacialExpression.SURPRISE, 10000);

        controller.getDataController_Emotiv().SetAndControlModelData_EmotivHeadset_selectAndLoadProfile(device, "standin-profile");
        AppHarness.waitFor(() -> "standin-profile".equals(device.getLoadedProfile()), 10000);
        // The profile must count as loaded by this program, not merely loaded.
        assertTrue(device.isProfileLoadedByThisApp());
    }

    @Test
    @Order(2)
    void aLinkedPinSwitchedFromDigitalToPwmHandsItsDigitalOutputBackToThePanel() throws Exception {
        // DIO 9 must read as an output before its linker is set up.
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutput_Selection(arduino, null, 9, Arduino.InputOutput_All.OUT);
        AppHarness.waitFor(() -> arduino.getDIO_mode_reading(9) == Arduino.InputOutputMode.OUTPUT, 10000);
        Linker linker = controller.getModel().getLinker_Arduino_DIO(9);
        // The observer is pointed at the headset and confirmed before linking is enabled.
        controller.getDataController_Emotiv().SetAndControlModelData_EmotivHeadset_setObserverToHeadset(device,
                EmotivDevice.HeadsetObserverID.getEnum_Arduino_DIO(9), CortexService.HEADSET_ID);
        AppHarness.waitFor(() -> CortexService.HEADSET_ID.equals(device.getMonitoredHeadset_By_Observer(EmotivDevice.HeadsetObserverID.getEnum_Arduino_DIO(9))), 10000);
        controller.getDataController_Emotiv().SetAndControlModelData_Linker_EnableLinking(linker, true);
        AppHarness.waitFor(() -> arduino.getDO(9).getMasterControl() == Linker.MasterControl.LINKER, 10000);

        // Passing the linker with the PWM choice moves linker control to PWM 9 and hands DO 9 back
        // to the panel, as the wait checks.
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutputType_Selection(arduino, linker, 9, Arduino.InputOutputType.PWM);
        AppHarness.waitFor(() -> arduino.getPWM(9).getMasterControl() == Linker.MasterControl.LINKER
                && arduino.getDO(9).getMasterControl() == Linker.MasterControl.PANEL, 10000);
    }

    @Test
    @Order(3)
    void aMentalCommandAboveTheLinkersThresholdDrivesTheBoardsOutput() throws Exception {
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutput_Selection(arduino, null, 13, Arduino.InputOutput_All.OUT);
        AppHarness.waitFor(() -> arduino.getDIO_mode_reading(13) == Arduino.InputOutputMode.OUTPUT, 10000);
        Linker linker = controller.getModel().getLinker_Arduino_DIO(13);
        controller.getDataController_Emotiv().SetAndControlModelData_EmotivHeadset_setObserverToHeadset(device,
                EmotivDevice.HeadsetObserverID.getEnum_Arduino_DIO(13), CortexService.HEADSET_ID);
        controller.getDataController_Emotiv().SetAndControlModelData_Linker_EmotivDetection_Selected(linker, Cortex.Detection_Type.MENTAL_COMMAND);
        controller.getDataController_Emotiv().SetAndControlModelData_Linker_EmotivMentalCommand_Selected(linker, Cortex.MentalCommand.PUSH);
        // Later, the test pairs the output going on with a power of at least 0.5 and going off
        // with a power below 0.5, so a threshold of 50 stands for half power.
        controller.getDataController_Emotiv().SetAndControlModelData_Linker_EmotivCommandPowerThreshold(linker, 50);
        // detection and command are the linker's own defaults; the observer and the threshold are what changes
        AppHarness.waitFor(() -> CortexService.HEADSET_ID.equals(device.getMonitoredHeadset_By_Observer(EmotivDevice.HeadsetObserverID.getEnum_Arduino_DIO(13)))
                && linker.getEmotivCommand_PowerThreshold() == 50, 10000);
        controller.getDataController_Emotiv().SetAndControlModelData_Linker_EnableLinking(linker, true);

        // Reads bit 13 of the board's output mask. The two waits in turn need the output on and
        // then off, so the detected power must rise above and fall below the threshold during the
        // run.
        AppHarness.waitFor(() -> (board.doValuesMask() >> 13 & 1) == 1 && device.getMentalCommand_DetectedActionPower(CortexService.HEADSET_ID) >= 0.5, 10000);
        AppHarness.waitFor(() -> (board.doValuesMask() >> 13 & 1) == 0 && device.getMentalCommand_DetectedActionPower(CortexService.HEADSET_ID) < 0.5, 10000);

        // in the Linker window, unticking "Enable Linking" answers at once and frees the output
        controller.getDataController_Emotiv().SetAndControlModelData_LinkerFrame_open(controller.getView().getLinkerArduino_Frame(), Arduino.Arduino_PanelType.DIO, 13);
        javax.swing.JCheckBox enable = AppHarness.components(controller.getView().getLinkerArduino_Frame(), javax.swing.JCheckBox.class).stream()
                .filter(box -> "Enable Linking".equals(box.getText())).findFirst().orElseThrow();
        // The click starts from linking on and the output set, so its effect is a visible change.
        AppHarness.waitFor(() -> enable.isShowing() && enable.isSelected() && (board.doValuesMask() >> 13 & 1) == 1, 10000);
        // The elapsed time is checked apart from the wait. Unticking must clear the output and the
        // linking flag within one second.
        long start = System.currentTimeMillis();
        AppHarness.onEDT(enable::doClick);
        AppHarness.waitFor(() -> (board.doValuesMask() >> 13 & 1) == 0 && !linker.isLinkingEnabled(), 1000);
        assertTrue(System.currentTimeMillis() - start < 1000);
        // Re-enabled so the linker and its window are as they were for the next test.
        AppHarness.onEDT(enable::doClick);
        AppHarness.waitFor(linker::isLinkingEnabled, 1000);
    }

    @Test
    @Order(4)
    void anErrorReplyAClosedSessionAndARefusedAccessAreHandled() throws Exception {
        // getLicenseInfo is expected to get an error reply and return ERROR_RESPONSE.
        assertEquals(Cortex_Response.ParsingOutput.ERROR_RESPONSE, device.getCommunicationManager().getLicenseInfo());

        // After warning 1, the test expects the headset's session to be gone.
        cortex.sendWarning(1);
        AppHarness.waitFor(() -> device.getSession_fromHeadsetID(CortexService.HEADSET_ID) == null, 10000);
        // without detections, the open Linker window rewrites nothing of its linked output
        int writes = board.writes;
        // The board's write counter must not change over one second.
        Thread.sleep(1000);
        assertEquals(writes, board.writes);

        // With access refused on the service side, warning 3 is expected to end with a message
        // starting "You disapproved" and with the access flag off.
        cortex.accessGranted = false;
        cortex.sendWarning(3);
        AppHarness.waitFor(() -> AppHarness.messages.stream().anyMatch(m -> m.startsWith("You disapproved")), 15000);
        assertTrue(!device.getData().isAccessGranted());
    }
}

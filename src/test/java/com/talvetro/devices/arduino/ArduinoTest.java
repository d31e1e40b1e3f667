/*
 * Runs the Arduino features end to end. The program starts with a board on a socat pty, and each
 * test changes the model through the data controllers or Swing components. It then waits until the
 * change shows on the ArduinoBoard, in the ArduinoDevice readings or in the GUI. All tests share
 * the static controller, device and board, so pin modes and EEPROM contents left by one test carry
 * into the next. Tests without @Order get JUnit's default order value, which is below
 * Integer.MAX_VALUE, so the closing test runs after all of them.
 */
package com.talvetro.devices.arduino;

import com.talvetro.AppHarness;
import com.talvetro.application.mvc.Controller;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import standin.ArduinoBoard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Arduino jobs through the program's own controllers and ArduinoDevice, against the board stand-in on a socat pty */
@org.junit.jupiter.api.TestMethodOrder(org.junit.jupiter.api.MethodOrderer.OrderAnnotation.class)
class ArduinoTest {

    @TempDir
    static File folder;
    static ArduinoBoard board;
    static Controller controller;
    static ArduinoDevice device;

    @BeforeAll
    static void connect() throws Exception {
        // One program instance and one pty pair serve the whole class. The socat process behind
        // them is stopped in stop().
        controller = AppHarness.startWithBoard(folder);
        board = AppHarness.board;
        device = controller.getModel().getArduinoDevice();
    }

    @AfterAll
    static void stop() throws Exception {
        // Destroy is followed by waitFor, so the socat process has ended before the class is done.
        AppHarness.socat.destroy();
        AppHarness.socat.waitFor();
    }

    private static javax.swing.JButton button(java.awt.Container container, String text) {
        // Returns the first JButton under the container whose text matches exactly. Throws
        // NoSuchElementException when there is none.
        return AppHarness.components(container, javax.swing.JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
    }

    @Test
    void theToolbarShowsTheConnectedBoardAndItsSketch() throws Exception {
        // The text is rebuilt on every poll from the toolbar's labels and text fields, one per
        // line. The wait ends once both the board type and the sketch name appear in it.
        AppHarness.waitFor(() -> {
            StringBuilder text = new StringBuilder();
            for (JLabel label : AppHarness.components(controller.getView().getMain_Frame().getArduinoDeviceToolbar_Panel(), JLabel.class)) {
                text.append(label.getText()).append('\n');
            }
            for (JTextComponent field : AppHarness.components(controller.getView().getMain_Frame().getArduinoDeviceToolbar_Panel(), JTextComponent.class)) {
                text.append(field.getText()).append('\n');
            }
            return text.toString().contains("Uno, ATmega328P") && text.toString().contains("BoardStandIn");
        }, 10000);
    }

    @Test
    void aDigitalOutputSetInTheProgramReachesTheBoardAndComesBack() throws Exception {
        // pin 12, an input until now (the EEPROM case leaves 13 an output), so that the wait is for this selection
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutput_Selection(device, null, 12, Arduino.InputOutput_All.OUT);
        // Waiting here makes sure the pin's OUTPUT mode has been read back before the write below
        // goes out.
        AppHarness.waitFor(() -> device.getDIO_mode_reading(12) == Arduino.InputOutputMode.OUTPUT, 10000);
        controller.getDataController_IO().SetAndControlModelData_DO_activate(device.getDO(12), true);
        // Shift binds tighter than &, so this reads bit 12 of the board's output mask (a mask of
        // 0x1000 gives 1). The wait also needs the program's DO and DI readings of pin 12 to be
        // true, so the value went out and came back.
        AppHarness.waitFor(() -> (board.doValuesMask() >> 12 & 1) == 1 && device.getDO_value_reading(12) && device.getDI_value_reading(12), 10000);
    }

    @Test
    void pwmAndServoValuesReachTheBoardAndComeBack() throws Exception {
        // Both pins are made outputs and read back as such before their types are chosen.
        for (int pin : new int[]{8, 9}) {
            controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutput_Selection(device, null, pin, Arduino.InputOutput_All.OUT);
            AppHarness.waitFor(() -> device.getDIO_mode_reading(pin) == Arduino.InputOutputMode.OUTPUT, 10000);
        }
        // PWM on pin 9 is confirmed through the PWM mask, and servo on pin 8 through the servo
        // mode reading.
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutputType_Selection(device, null, 9, Arduino.InputOutputType.PWM);
        AppHarness.waitFor(() -> device.getPWM_Mask(9), 10000);
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutputType_Selection(device, null, 8, Arduino.InputOutputType.SERVO);
        AppHarness.waitFor(() -> device.getServo_mode_reading(8) == Arduino.ServoMode.ATTACHED, 10000);

        // one write after the other, as a user does: the protocol builds one message at a time
        controller.getDataController_IO().SetAndControlModelData_AO_outputValue(device.getPWM(9), 128);
        AppHarness.waitFor(() -> device.getPWM_value_reading(9) == 128, 10000);
        controller.getDataController_IO().SetAndControlModelData_AO_outputValue(device.getServo(8), 90);
        // The servo reading is a double, so 90 is compared as 90.0.
        AppHarness.waitFor(() -> device.getServo_value_reading(8) == 90.0, 10000);
    }

    @Test
    void digitalAndAnalogDataReachTheBoardAndComeBack() throws Exception {
        controller.getDataController_IO().SetAndControlModelData_DO_activate(device.getDD(0), true);
        AppHarness.waitFor(() -> device.getDD_value_reading(0), 10000);
        controller.getDataController_IO().SetAndControlModelData_AO_outputValue(device.getAD(0), 3.14159);
        // 3.14159 has no exact binary form, so it is compared within 1e-5. -3.75 is a sum of
        // powers of two and can be compared exactly.
        AppHarness.waitFor(() -> Math.abs(device.getAD_value_reading(0) - 3.14159) < 1e-5, 10000);
        controller.getDataController_IO().SetAndControlModelData_AO_outputValue(device.getAD(1), -3.75);
        AppHarness.waitFor(() -> device.getAD_value_reading(1) == -3.75, 10000);
    }

    @Test
    void theInputsTheBoardReadsMoveInTheProgram() throws Exception {
        // The sets keep only distinct readings across all polls. The wait ends once analog input 0
        // has shown at least four different values and digital input 2 has shown both true and
        // false, which proves the inputs change rather than hold one value.
        Set<Integer> analogValues = new HashSet<>();
        Set<Boolean> digitalValues = new HashSet<>();
        AppHarness.waitFor(() -> {
            analogValues.add(device.getAI_value_reading(0));
            digitalValues.add(device.getDI_value_reading(2));
            return analogValues.size() > 3 && digitalValues.size() == 2;
        }, 10000);
    }

    @Test
    void eepromWritesReadBackAndTheSramMonitorShowsFreeRam() throws Exception {
        com.talvetro.devices.arduino.eeprom.ArduinoEeprom_Frame frame = controller.getView().getArduinoEeprom_Frame();
        AppHarness.onEDT(frame::displayFrame);
        AppHarness.onEDT(() -> frame.getArduinoEEPROM_Panel().selectSpaceCard(Arduino.EEPROM_Space.BYTE));
        // get(0) throws if the frame holds no byte-array panel, so this also checks that the byte
        // card exists.
        assertTrue(AppHarness.components(frame, com.talvetro.devices.arduino.eeprom.spaces.ArduinoEepromByteArray_Panel.class).get(0).isShowing());

        // Set ALL ends with the buttons free and the cells showing the board's values
        javax.swing.JButton setAll = button(frame, "Set ALL to 1");
        AppHarness.waitFor(setAll::isEnabled, 10000);
        AppHarness.onEDT(setAll::doClick);
        // 0xFF is a byte with all bits set. The wait also needs the button enabled again with its
        // caption back, so the whole Set ALL operation has finished, not just address 1023.
        AppHarness.waitFor(() -> setAll.isEnabled() && "Set ALL to 1".equals(setAll.getText()) && device.getEepromManager().getValue_reading(1023) == 0xFF, 10000);

        // the I/O config saved in the EEPROM comes back after the pin has changed
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutput_Selection(device, null, 13, Arduino.InputOutput_All.OUT);
        AppHarness.waitFor(() -> device.getDIO_mode_reading(13) == Arduino.InputOutputMode.OUTPUT, 10000);
        javax.swing.JButton save = button(frame, "Save to EEPROM"), load = button(frame, "Load from EEPROM");
        AppHarness.onEDT(save::doClick);
        // One past the PIN_MODE config address. Below, the mask 0xE0 keeps bits 5 to 7, and 0x20
        // needs bit 5 set with bits 6 and 7 clear. So 0x3A passes (0x3A & 0xE0 = 0x20) and 0x60
        // does not.
        int pins8to15 = device.getEepromManager().getConfigSpaces_Address(Arduino.EEPROM_ConfigSpace.PIN_MODE) + 1;
        AppHarness.waitFor(() -> load.isEnabled() && (device.getEepromManager().getValue_reading(pins8to15) & 0xE0) == 0x20, 10000);
        // Pin 13 is switched back to input before Load, so only the saved EEPROM config can make
        // it an output again.
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutput_Selection(device, null, 13, Arduino.InputOutput_All.IN);
        AppHarness.waitFor(() -> device.getDIO_mode_reading(13) == Arduino.InputOutputMode.INPUT, 10000);
        AppHarness.onEDT(load::doClick);
        AppHarness.waitFor(() -> device.getDIO_mode_reading(13) == Arduino.InputOutputMode.OUTPUT, 10000);

        device.getEepromManager().setValue_setpoint(5, 0x7F);
        device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(5);
        // Clearing the flag first lets the wait below see the new full read. If it were left true,
        // the earlier read would end the wait at once.
        device.getEepromManager().setFullReadingDone(false);
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoEEPROM_ReadALL(device, null);
        AppHarness.waitFor(() -> device.getEepromManager().isFullReadingDone(), 10000);
        assertEquals(0x7F, device.getEepromManager().getValue_reading(5));
        // Address 1023 still holds 0xFF from Set ALL, so the full read returns that value as well
        // as the new one at address 5.
        assertEquals(0xFF, device.getEepromManager().getValue_reading(1023));
        AppHarness.onEDT(frame::disposeFrame);

        // The SRAM check runs after the frame is disposed. It reads index 0 from the device's SRAM
        // manager and needs a positive free-RAM value.
        assertTrue(device.getSramManager().getFreeRAM(0) > 0);
    }

    @Test
    void aKeyBoundInKeyboardControlDrivesItsDigitalData() throws Exception {
        java.util.ArrayList<javax.swing.KeyStroke> keys = new java.util.ArrayList<>();
        // Index 0 holds no key and index 1 binds A. The wait at the end checks DD 1, and the
        // action looked up is named "key pressed 1", so the list index is the DD index.
        keys.add(null);
        keys.add(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A, 0));
        controller.getDataController_Application().SetAndControlModelData_Arduino_setKeyStrokes(device, keys);
        controller.getDataController_Application().SetAndControlModelData_Arduino_enableKeyboard(device, true);
        ArduinoDevice_Panel panel = controller.getView().getMain_Frame().getArduinoDevice_Panel();
        // The binding is ready once the panel's focused-window input map holds A and the action
        // named "key pressed 1" is enabled.
        AppHarness.waitFor(() -> panel.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).get(keys.get(1)) != null
                && panel.getActionMap().get("key pressed 1").isEnabled(), 10000);

        // notifyAction runs the bound action with a synthetic key-pressed event, so the test needs
        // no keyboard focus or real key press. It does nothing for a disabled action, which is why
        // the wait above checks isEnabled.
        AppHarness.onEDT(() -> javax.swing.SwingUtilities.notifyAction(panel.getActionMap().get(
                panel.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).get(keys.get(1))), keys.get(1),
                new java.awt.event.KeyEvent(panel, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_A, 'a'), panel, 0));
        AppHarness.waitFor(() -> device.getDD_value_reading(1), 10000);
    }

    @Test
    void theDisplayChosenForAComponentIsKept() throws Exception {
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_GUI_Setting(device, Arduino.Arduino_PanelType.AD, 2,
                com.talvetro.gui.GUI.GuiComponentType.METRIC, com.talvetro.gui.GUI.MetricType.GAUGE);
        // The wait reads AD 2's own component and metric type, so the choice is checked where it
        // is stored.
        AppHarness.waitFor(() -> device.getAD(2).getGuiComponentType() == com.talvetro.gui.GUI.GuiComponentType.METRIC
                && device.getAD(2).getMetricType() == com.talvetro.gui.GUI.MetricType.GAUGE, 10000);
    }

    @Test
    void aNewSketchIsMadeFromTheInstalledReferenceSketchForTheProject() throws Exception {
        controller.getDataController_Arduino().SetAndControlModelData_ArduinoSketch_OpenSketchDialogButton();
        AppHarness.waitFor(() -> controller.getView().getArduino_SketchSelection_Dialog().isShowing(), 10000);
        // AppHarness.file and option are set before the click is queued. invokeLater inside onEDT
        // lets onEDT return at once, so a dialog the click opens cannot block the test thread.
        AppHarness.file = new File(folder, "mysketch.ino");
        AppHarness.option = 0;
        AppHarness.onEDT(() -> javax.swing.SwingUtilities.invokeLater(AppHarness.components(controller.getView().getArduino_SketchSelection_Dialog(),
                javax.swing.JButton.class).stream().filter(b -> "New Sketch".equals(b.getText())).findFirst().orElseThrow()::doClick));

        // The sketch is expected in a folder named after the chosen file: choosing mysketch.ino
        // writes mysketch/mysketch.ino.
        File sketch = new File(folder, "mysketch/mysketch.ino");
        AppHarness.waitFor(() -> sketch.getAbsolutePath().equals(controller.getModel().getProject().getSettings().getArduinoSketchPath()), 10000);
        // The new sketch must have the same text as the installed reference sketch.
        assertEquals(java.nio.file.Files.readString(new File(com.talvetro.application.App_Configuration.getHITICommReferenceSketchPath()).toPath()),
                java.nio.file.Files.readString(sketch.toPath()));
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void closingTheBoardEndsTheCommunication() throws Exception {
        // The board is open at this point, so this call is expected to close it. The wait checks
        // both the open state and the communication flag.
        controller.getDataController_Arduino().SetAndControlModelData_Arduino_openCloseDevice(device);
        AppHarness.waitFor(() -> device.getOpenState() == com.talvetro.devices.Device.OpenState.CLOSE && !device.isCommunicationEstablished(), 10000);
    }
}

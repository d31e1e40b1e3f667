/*
 * Turns Arduino-related user actions from the view into model and device updates, each public
 * method logging the action first. Most of them hand the real work to a swing worker, so device
 * communication, file copying and editor launching run off the calling thread. The methods share
 * the inherited mModel, mView and mApplicationController. Port and open/close changes disable
 * linking before asking the application controller to restart the device. Sketch actions keep the
 * selection panel and the project settings' sketch path in step, and EEPROM actions call the
 * device's communication methods. Static nested workers carry the state of each pin, label, GUI
 * and sketch action, with a back reference to this controller where they need the model.
 */
package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.devices.Device;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.Arduino_SketchSelection_Panel;
import com.talvetro.devices.arduino.eeprom.Arduino_EepromManager;
import com.talvetro.devices.arduino.io.ArduinoDeviceCommand_AD_Panel;
import com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel;
import com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DIO_Panel;
import com.talvetro.devices.arduino.io.ArduinoDeviceGUIConfig_Frame;
import com.talvetro.devices.linker.Linker;
import com.talvetro.gui.GUI;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.io.analog.AnalogIO_AdvancedPanel;
import com.talvetro.io.string.StringIO;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;
import com.talvetro.swingworker.SafeSwingWorker;
import com.talvetro.toolbox.FilesManager;
import com.talvetro.toolbox.Logging;
import com.talvetro.toolbox.SwingTools;
import org.apache.commons.io.FilenameUtils;

import java.awt.Component;
import java.awt.Desktop;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.FutureTask;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Holds no fields of its own; every method reads the model, view and application controller
 * through the members it inherits from DataController.
 */
public class DataController_Arduino extends DataController {

	/**
	 * Both references go straight to DataController, which is where mModel, mView and
	 * mApplicationController used throughout this class come from.
	 */
	public DataController_Arduino(Controller controller, ApplicationController applicationController) {
		super(controller, applicationController);
	}

	/**
	 * The device is toggled by restarting it rather than by calling open or close directly; the
	 * restart flag is derived from the current open state.
	 */
	public void SetAndControlModelData_Arduino_openCloseDevice(final ArduinoDevice arduinoDevice) {
		Logging.info(this, "\n----- SCMD Arduino ----- open/close");

		final DataController_Arduino dataController = this;
		ApplicationSwingWorker worker = new ApplicationSwingWorker(mView, "Arduino (open/close)") {

			@Override
			protected final Object doInBackground() throws Exception {

				/* Disable linking and refresh the linkers display */
				dataController.mModel.enableLinkingAndUpdateLinkers(false);
				// Linking is switched off in the model before the display event fires, so the
				// linker views redraw with linking already disabled while the device restarts.
				arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED, true);

				// Passes true only when the device currently reports OpenState.CLOSE, and false
				// for any other state, so the same action serves both opening and closing.
				dataController.mApplicationController.restartArduinoDevice(arduinoDevice.getOpenState() == Device.OpenState.CLOSE);

				return null;
			}
		};
		// The worker is built over mView, and the anonymous class reaches the model through the
		// captured dataController reference rather than through the outer instance.
		worker.executeMore();
	}

	/**
	 * @param sourceValue selected COM port name
	 */
	public void SetAndControlModelData_Arduino_selectSerialPortName(ArduinoDevice arduinoDevice,
			final String sourceValue) {
		// sourceValue must not be null, because the worker calls equals on it.
		Logging.info(this, "\n----- SCMD Arduino ----- select COM port : " + sourceValue);

		final DataController_Arduino dataController = this;
		final ArduinoDevice ardDev = arduinoDevice;
		ApplicationSwingWorker worker = new ApplicationSwingWorker(mView, "Arduino (select COM port)") {

			@Override
			protected final Object doInBackground() throws Exception {
				// Choosing the port that is already selected returns early, leaving linking,
				// settings and the device untouched.
				if (sourceValue.equals(ardDev.getSerialComPort().getSelectedPortName())) {
					Logging.info(this, "Selected COM port has not changed");
					return null;
				}
				else {
					/* Disable linking and refresh the linkers display */
					dataController.mModel.enableLinkingAndUpdateLinkers(false);
					// As in open/close, linking is disabled and the linkers display refreshed
					// before anything about the port changes.
					ardDev.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED, true);
					
					/* Update COM port */
					ardDev.getSerialComPort().setAndUpdateSelectedPortName(sourceValue);
					
					/* Store wanted COM port */
					dataController.mModel.getProject().getSettings().setArduinoSerialPortName(sourceValue);
					
					// The new port is applied to the serial port object and saved in the project
					// settings before the restart, so the restart runs with the new name; the flag
					// is always true here.
					dataController.mApplicationController.restartArduinoDevice(true);
				}

				return null;
			}
		};
		worker.executeMore();
	}

	public void SetAndControlModelData_ArduinoSketch_OpenSketchDialogButton() {
		Logging.info(this, "\n----- SCMD Arduino ----- Button : Open sketch Dialog");

		// The panel is told it was opened before the dialog is shown, so its contents are
		// refreshed when it appears.
		mView.getArduino_SketchSelection_Dialog().updateDisplay(BasisPanel.GUI_displayID.ARDUINO_SKETCH_PANEL_OPENED, true);

		mView.getArduino_SketchSelection_Dialog().displayDialog();
	}

	public void SetAndControlModelData_ArduinoSketch_OpenButton(Arduino_SketchSelection_Panel arduinoSketchPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- Button : Open sketch");

		String sketchPath = arduinoSketchPanel.getSketchPath();
		// An empty path means no sketch has been chosen yet; a null path would fail here with a
		// NullPointerException.
		if (sketchPath.equals("")) {
			JOptionPane.showMessageDialog(null, "Sketch not found. Please select a sketch to open");
			// After the message, the user is sent to the chooser, which only stores the picked
			// path; the open itself is not retried, so the user has to press open again.
			SetAndControlModelData_ArduinoSketch_ChangeButton(arduinoSketchPanel);
			return;
		}

		File sketch = new File(sketchPath);
		// A missing file and a wrong extension each show their own message and stop, leaving the
		// selection dialog open so the user can pick again.
		if (!sketch.exists()) {
			JOptionPane.showMessageDialog(null, "Could not open sketch.\nFile not found: " + sketch.getAbsolutePath());
			return;
		}
		// The extension check uses the absolute path, so a relative sketch path is checked the
		// same way as the file that would be opened.
		if (!FilesManager.hasExtension(sketch.getAbsolutePath(), App_Configuration.FileExtension.ARDUINO_SKETCH))
		{
			JOptionPane.showMessageDialog(null, "Could not open sketch.\nFile is not an Arduino sketch: " + sketch.getAbsolutePath());
			return;
		}

		/* Close the selector before launching the editor */
		mView.getArduino_SketchSelection_Dialog().disposeDialog();

		// The dialog is disposed on the calling thread before the worker starts, so the selector
		// is already gone when the editor opens.
		final File finalSketch = sketch; // declare constant for inner class
		ApplicationSwingWorker worker = new ApplicationSwingWorker(mView, "Arduino (open sketch)") {

			@Override
			protected final Object doInBackground() throws Exception {
				/* Open selected sketch with standard program */
				if (Desktop.isDesktopSupported()) {
					// On a platform without Desktop support nothing is opened and no message is
					// shown; the worker simply returns.
					Desktop.getDesktop().open(finalSketch);
				}

				return null;
			}
		};
		worker.executeMore();
	}

	public void SetAndControlModelData_ArduinoSketch_NewButton(Arduino_SketchSelection_Panel arduinoSketchPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- Button : Create sketch");

		JOptionPane.showMessageDialog(null, "Select a location where to save your new sketch");

		arduinoSketchPanel.getSketch_fileChooser_Panel().prepareToSave();
		// prepareToSave switches the shared file chooser panel to save mode before the dialog is
		// shown, because the same chooser also serves the change action in open mode.
		int result = arduinoSketchPanel.getSketch_fileChooser_Panel().getFileChooser().showSaveDialog(arduinoSketchPanel.getSketch_fileChooser_Panel());

		// On cancel or error the method ends and the selection dialog stays open; on approval it
		// is disposed before the sketch is created.
		if (result == JFileChooser.APPROVE_OPTION)
		{
			/* Close the selector before launching the editor */
			mView.getArduino_SketchSelection_Dialog().disposeDialog();

			final File selectedSketch = arduinoSketchPanel.getSketch_fileChooser_Panel().getFileChooser().getSelectedFile();

			// Creating, copying and opening the sketch all happen inside SketchCreationWorker,
			// which also writes the resulting path back to the panel and the settings.
			new SketchCreationWorker(this, mView, "Arduino (create sketch)", selectedSketch, arduinoSketchPanel).executeMore();
		}
	}

	public void SetAndControlModelData_ArduinoSketch_ChangeButton(Arduino_SketchSelection_Panel arduinoSketchPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- Button : Change sketch");

		arduinoSketchPanel.getSketch_fileChooser_Panel().prepareToOpen();
		// prepareToOpen puts the shared chooser into open mode, and the dialog's approve button is
		// labelled Select.
		int result = arduinoSketchPanel.getSketch_fileChooser_Panel().getFileChooser().showDialog(arduinoSketchPanel.getSketch_fileChooser_Panel(), "Select");

		if (result == JFileChooser.APPROVE_OPTION)
		{
			final File selectedFile = arduinoSketchPanel.getSketch_fileChooser_Panel().getFileChooser().getSelectedFile();

			// Only the chosen path is stored; no extension or existence check is made at this
			// point, as those checks run when the sketch is opened.
			new SketchChangeWorker(this, mView, "Arduino (change sketch)", arduinoSketchPanel, selectedFile).executeMore();
		}
	}

	public void SetAndControlModelData_ArduinoBoard_InputOutput_Selection(ArduinoDevice arduinoDevice, Linker arduinoLinker, int pinDataIndex,
			final Arduino.InputOutput_All sourceValue) {
		Logging.info(this, "\n----- SCMD Arduino ----- Input/Output selection");

		// pinDataIndex selects the single pin whose mode changes; the worker takes the current
		// readings of all pins as the baseline for the others.
		new InputOutputSelectionWorker(this, "Arduino (Input/Output selection)", arduinoDevice, pinDataIndex, sourceValue).execute();
	}

	public void SetAndControlModelData_ArduinoBoard_InputOutputType_Selection(ArduinoDevice arduinoDevice, Linker arduinoLinker, int pinDataIndex,
			final Arduino.InputOutputType sourceValue) {
		Logging.info(this, "\n----- SCMD Arduino ----- Input/Output type selection");

		// Launch SwingWorker
		new InputOutputTypeSelectionWorker(this, "Arduino (Input/Output type selection)", arduinoDevice, sourceValue, pinDataIndex).execute();
	}

	public void SetAndControlModelData_ArduinoBoard_Pin_Selection(ArduinoDevice arduinoDevice, Device_AbstractPanel pinPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- pin selection");

		// Launch SwingWorker
		new PinSelectionWorker(this, "Arduino (pin selection)", pinPanel, arduinoDevice).execute();
	}

	public void SetAndControlModelData_ArduinoBoard_Label_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index, final String textFieldPanelLabel) {
		Logging.info(this, "\n----- SCMD Arduino ----- label setting");

		// Launch SwingWorker
		new LabelSettingWorker(this, "Arduino (label setting)", arduinoDevice, panel_type, panel_index, textFieldPanelLabel).execute();
	}

	public void SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index,
			final GUI.GuiComponentType guiComponentType, final GUI.IndicatorType indicatorType, final GUI.MetricType metricType, final GUI.SetpointType setpointType) {
		Logging.info(this, "\n----- SCMD Arduino ----- GUI setting");

		// Null indicator, metric or setpoint types leave those settings unchanged, because the
		// worker only applies the ones that are not null.
		new GuiSettingWorker(this, "Arduino (GUI setting)", arduinoDevice, panel_type, panel_index,
				guiComponentType, indicatorType, metricType, setpointType).execute();
	}

	/**
	 * Use this method in order to avoid specifying the indicator, metric and setpoint types always.
	 * For the other type selections, use the "simplified" setters:
	 * DataController_Arduino.SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice, Arduino_PanelType, int, GuiComponentType, SetpointType)
	 * DataController_Arduino.SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice, Arduino_PanelType, int, GuiComponentType, MetricType)
	 *
	 * @param arduinoDevice
	 * @param panel_type
	 * @param panel_index
	 * @param guiComponentType
	 */
	public void SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index,
			GUI.GuiComponentType guiComponentType) {
		// With all three extra types null, the worker only changes the GUI component type.
		SetAndControlModelData_ArduinoBoard_GUI_Setting(arduinoDevice, panel_type, panel_index, guiComponentType,
				null, null, null);
	}

	/**
	 * Use this method in order to set only the setpoint type.
	 */
	public void SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index,
			GUI.GuiComponentType guiComponentType, GUI.SetpointType setpointType) {
		// Only the component type and setpoint type are applied; the indicator and metric settings
		// keep their current values.
		SetAndControlModelData_ArduinoBoard_GUI_Setting(arduinoDevice, panel_type, panel_index, guiComponentType,
				null, null, setpointType);
	}

	public void SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index,
			GUI.GuiComponentType guiComponentType, GUI.IndicatorType indicatorType) {
		// Only the component type and indicator type are applied; the metric and setpoint settings
		// keep their current values.
		SetAndControlModelData_ArduinoBoard_GUI_Setting(arduinoDevice, panel_type, panel_index, guiComponentType,
				indicatorType, null, null);
	}

	public void SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index,
			GUI.GuiComponentType guiComponentType, GUI.MetricType metricType) {
		// Only the component type and metric type are applied; the indicator and setpoint settings
		// keep their current values.
		SetAndControlModelData_ArduinoBoard_GUI_Setting(arduinoDevice, panel_type, panel_index, guiComponentType,
				null, metricType, null);
	}

	public void SetAndControlModelData_Arduino_GUIConfigFrame_open(final AnalogIO_AdvancedPanel analogPanel,
			final ArduinoDeviceGUIConfig_Frame arduinoDeviceGUIConfig_frame, final Arduino.Arduino_PanelType panel_type, final int panel_index, final GUI.GuiComponentType guiComponentType,
			final GUI.IndicatorType indicatorType,
			final GUI.MetricType metricType,
			final GUI.SetpointType setpointType, final Component componentToRemove) {
		// guiComponentType must not be null, since its toString is called while building the log
		// message.
		Logging.info(this, "\n----- SCMD Arduino ----- open Arduino Component Frame (" + guiComponentType.toString() + " : " + panel_type + " " + panel_index + ")");

		// The component to remove is handed to the worker as the anchor used to position the frame
		// on screen.
		new GuiConfigurationFrameWorker(this, mView, "Arduino (GUI setting)", arduinoDeviceGUIConfig_frame,
				analogPanel, panel_type, panel_index, guiComponentType, indicatorType, metricType, setpointType,
				componentToRemove).execute();
	}

	public void SetAndControlModelData_ArduinoEEPROM_ReadALL(ArduinoDevice arduinoDevice, BasisPanel eepromPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- read all EEPROM");

		final ArduinoDevice finalArdDev = arduinoDevice;

		// The EEPROM actions run on a SafeSwingWorker that is built without the view, unlike the
		// ApplicationSwingWorker used for open/close and sketch actions.
		SafeSwingWorker worker = new SafeSwingWorker("Arduino (read all EEPROM)") {

			@Override
			protected final Object doInBackground() throws Exception {

				/* Ask Arduino for all EEPROM values */
				finalArdDev.DeviceCommunication_EEPROM_read_EEPROMValuesRead();

				return null;
			}
		};
		worker.execute();
	}

	public void SetAndControlModelData_ArduinoEEPROM_SetALL(ArduinoDevice arduinoDevice, BasisPanel eepromPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- set all EEPROM");

		final ArduinoDevice finalArdDev = arduinoDevice;

		SafeSwingWorker worker = new SafeSwingWorker("Arduino (set all EEPROM)") {

			@Override
			protected final Object doInBackground() throws Exception {

				// Sends the device's stored setpoints for the whole EEPROM in one command.
				finalArdDev.DeviceCommunication_EEPROM_write_setAll();

				return null;
			}
		};
		worker.execute();
	}

	public void SetAndControlModelData_ArduinoEEPROM_ClearALL(ArduinoDevice arduinoDevice, BasisPanel eepromPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- clear all EEPROM");

		final ArduinoDevice finalArdDev = arduinoDevice;

		SafeSwingWorker worker = new SafeSwingWorker("Arduino (clear all EEPROM)") {

			@Override
			protected final Object doInBackground() throws Exception {

				// Issues a single clear command for the whole EEPROM; the local model is not
				// touched here.
				finalArdDev.DeviceCommunication_EEPROM_write_clearAll();

				return null;
			}
		};
		worker.execute();
	}

	/**
	 * Save the IO configuration of this project in the EEPROM.
	 */
	public void SetAndControlModelData_ArduinoEEPROM_SaveIOConfig(ArduinoDevice arduinoDevice) {
		Logging.info(this, "\n----- SCMD Arduino ----- save IO config in EEPROM");

		final ArduinoDevice finalArdDev = arduinoDevice;

		SafeSwingWorker worker = new SafeSwingWorker("Arduino (save IO config in EEPROM)") {

			@Override
			protected final Object doInBackground() throws Exception {

				// Saving the pin IO configuration is delegated entirely to the device's EEPROM
				// command.
				finalArdDev.DeviceCommunication_EEPROM_write_saveIOConfig();

				return null;
			}
		};
		worker.execute();
	}

	/**
	 * Load the stored IO configuration from the EEPROM.
	 */
	public void SetAndControlModelData_ArduinoEEPROM_LoadIOConfig(ArduinoDevice arduinoDevice) {
		Logging.info(this, "\n----- SCMD Arduino ----- load IO config from EEPROM");

		final ArduinoDevice finalArdDev = arduinoDevice;

		SafeSwingWorker worker = new SafeSwingWorker("Arduino (load IO config from EEPROM)") {

			@Override
			protected final Object doInBackground() throws Exception {

				// Loading the IO configuration is also sent as a device write command, because the
				// board itself performs the restore.
				finalArdDev.DeviceCommunication_EEPROM_write_loadIOConfig();

				return null;
			}
		};
		worker.execute();
	}

	/**
	 * Clear the IO configuration in the EEPROM.
	 */
	public void SetAndControlModelData_ArduinoEEPROM_ClearIOConfig(ArduinoDevice arduinoDevice) {
		Logging.info(this, "\n----- SCMD Arduino ----- clear IO config in EEPROM");

		final ArduinoDevice finalArdDev = arduinoDevice;

		SafeSwingWorker worker = new SafeSwingWorker("Arduino (clear IO config in EEPROM)") {

			@Override
			protected final Object doInBackground() throws Exception {

				// Clears only the IO configuration area, as opposed to the clear-all command
				// above.
				finalArdDev.DeviceCommunication_EEPROM_write_clearIOConfig();

				return null;
			}
		};
		worker.execute();
	}
	
	public void SetAndControlModelData_ArduinoEEPROM_UserSpace_AnalogValueSetting(final Arduino.EEPROM_UserSpace userSpace, AnalogIO analogOutput, final double sourceValue) {
		Logging.info(this, "\n----- SCMD Arduino ----- EEPROM User space, analog value setting");

		final AnalogIO finalAnalogOutput = analogOutput;
		final double finalSourceValue = sourceValue; // declare constant for inner class
		final Arduino.EEPROM_UserSpace finalUserSpace = userSpace;
		SafeSwingWorker worker = new SafeSwingWorker("Arduino (EEPROM User space, analog value setting)") {

			@Override
			protected final Object doInBackground() throws Exception {
				// A null output makes the worker return without doing anything; the device is
				// reached through the output's getDevice cast to ArduinoDevice.
				if (finalAnalogOutput != null) {
				/* Update the IO setpoint */
				finalAnalogOutput.setSetpointValueThenUpdate(finalSourceValue);
				
				/* Locate the EEPROM address of this IO */
				ArduinoDevice device = (ArduinoDevice) finalAnalogOutput.getDevice();
				Arduino_EepromManager eepromManager = device.getEepromManager();
				int index = finalAnalogOutput.getPinIndex();
				// The global address is computed before the range check, so
				// getGlobalAddress_fromIndex must accept an out-of-range index without throwing.
				int eepromAddress = eepromManager.getGlobalAddress_fromIndex(index, finalUserSpace);

				/* Skip indexes outside the user space */
				if (index < 0 || index >= eepromManager.getUserSpaces_IndexSize(finalUserSpace)) {
					// Indexes outside 0 to getUserSpaces_IndexSize minus one are dropped after the
					// setpoint has already been updated, so the IO changes but nothing is written
					// to the EEPROM.
					return null;
				}
				
				// Each type stores the bounded value in the local EEPROM image first and then
				// sends every byte that value spans, one write per address.
				switch (finalUserSpace) {
				
				// Booleans are packed eight to a byte: index%8 picks the bit, so index 10 lands on
				// bit 2 of the byte at the address its index maps to.
				case BOOLEAN:
					/* Store local value change in byteArray space */
					eepromManager.setBooleanValue_setpoint(eepromAddress, index%8, finalAnalogOutput.getBoundedValue());
					
					/* update byte value to the Arduino board */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress, index%8);
					break;
					
				// A byte value fits in one EEPROM cell, so a single write updates the board.
				case BYTE:
					/* Store local value change in byteArray space */
					eepromManager.setByteValue_setpoint(eepromAddress, finalAnalogOutput.getBoundedValue());
					
					/* update byte value to the Arduino board */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress);
					break;

				// Integers take two consecutive cells, so the board gets address and address plus
				// one.
				case INTEGER:
					/* Store local value change in byteArray space */
					eepromManager.setIntegerValue_setpoint(eepromAddress, finalAnalogOutput.getBoundedValue());

					/* update first byte value to the Arduino board */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress);
					/* the 2nd byte is at eepromAddress + 1 */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress+1);
					break;

				// Longs take four consecutive cells, from address to address plus three, each sent
				// in its own write.
				case LONG:
					/* Store local value change in byteArray space */
					eepromManager.setLongValue_setpoint(eepromAddress, finalAnalogOutput.getBoundedValue());

					/* update first byte value to the Arduino board */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress);
					/* the other bytes are at eepromAddress + N, with N = [1 - 3] */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress+1);
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress+2);
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress+3);
					break;
					
				// Floats also take four cells, written the same way as longs.
				case FLOAT:
					/* Store local value change in byteArray space */
					eepromManager.setFloatValue_setpoint(eepromAddress, finalAnalogOutput.getBoundedValue());

					/* update first byte value to the Arduino board */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress);
					/* the other bytes are at eepromAddress + N, with N = [1 - 3] */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress+1);
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress+2);
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress+3);
					break;

				// Any other user space is ignored, with no local change and nothing sent.
				default:
					break;
				}
				}
				return null;
			}
		};
		// Launch SwingWorker
		worker.execute();
	}

	/**
	 * Update string IO and the matching EEPROM space: feed it the new value and send it to the user string space of the EEPROM.
	 * 
	 * @param stringOutput the linked IO object
	 * @param sourceValue the text to store in EEPROM
	 */
	public void SetAndControlModelData_ArduinoEeprom_UserSpace_String(StringIO stringOutput, final String sourceValue) {
		Logging.info(this, "\n----- SCMD Arduino ----- EEPROM User space, string value setting");

		final StringIO finalStringOutput = stringOutput;
		final String finalSourceValue = sourceValue; // declare constant for inner class
		SafeSwingWorker worker = new SafeSwingWorker("Arduino (EEPROM User space, string value setting)") {

			@Override
			protected final Object doInBackground() throws Exception {
				if (finalStringOutput != null) {
				/* Update the IO setpoint */
				finalStringOutput.setSetpointValue(finalSourceValue);
				
				/* Locate the EEPROM address of this IO */
				ArduinoDevice device = (ArduinoDevice) finalStringOutput.getDevice();
				Arduino_EepromManager eepromManager = device.getEepromManager();
				int index = finalStringOutput.getPinIndex();
				// Strings use the STRING user space, where the index is turned into the start
				// address of that string's slot.
				int eepromAddress = eepromManager.getGlobalAddress_fromIndex(index, Arduino.EEPROM_UserSpace.STRING);

				/* Skip indexes outside the user space */
				if (index < 0 || index >= eepromManager.getUserSpaces_Size(Arduino.EEPROM_UserSpace.STRING)) {
					// The range check here uses getUserSpaces_Size rather than the index size used
					// by the analog path; out-of-range indexes return before anything is stored.
					return null;
				}

				/* Store local value change in byteArray space */
				eepromManager.setStringValue_setpoint(eepromAddress, finalStringOutput.getSetpointValue());
				
				/* update all bytes of the EEPROM value to the Arduino board */
				for (int i = 0; i < eepromManager.getStringSpace_MaxStringLength(); i++) {
					// The full slot is sent, getStringSpace_MaxStringLength bytes from the start
					// address, whatever the length of the new text, so shorter text also
					// overwrites the rest of the slot.
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress + i);
				}
				}
				return null;
			}
		};
		// Launch SwingWorker
		worker.execute();
	}

    /**
     * Applies the GUI configuration of one pin data panel to the Arduino device.
     */
    static final class GuiSettingWorker extends
    		SafeSwingWorker
    {

    	/**
    	 * The fields hold one GUI change for a single pin data panel, identified by panel type and
    	 * index.
    	 */
    	private ArduinoDevice arduinoDevice;
    	private Arduino.Arduino_PanelType panelType;
    	private int pinDataIndex;
    	private GUI.GuiComponentType guiComponentType;
    	private GUI.IndicatorType indicatorType;
    	private GUI.MetricType metricType;
    	private GUI.SetpointType setpointType;
    	private DataController_Arduino controller;

    	GuiSettingWorker(	DataController_Arduino controller,
    																String name,
    																ArduinoDevice arduinoDevice,
    																Arduino.Arduino_PanelType panelType,
    																int pinDataIndex,
    																GUI.GuiComponentType guiComponentType,
    																GUI.IndicatorType indicatorType,
    																GUI.MetricType metricType,
    																GUI.SetpointType setpointType)
    	{
    		super(name);
    		this.controller = controller;
    		this.arduinoDevice = arduinoDevice;
    		this.panelType = panelType;
    		this.pinDataIndex = pinDataIndex;
    		this.guiComponentType = guiComponentType;
    		this.indicatorType = indicatorType;
    		this.metricType = metricType;
    		this.setpointType = setpointType;
    	}

    	@Override
    	protected final Object doInBackground() throws Exception
    	{
    		// The component type is always applied, while the three optional types that follow are
    		// applied only when they are not null.
    		this.arduinoDevice.setGuiComponentType(panelType, this.pinDataIndex, this.guiComponentType);

    		if(this.indicatorType != null)
    			this.arduinoDevice.setIndicatorType(panelType, this.pinDataIndex, this.indicatorType);

    		if(this.metricType != null)
    			this.arduinoDevice.setMetricType(panelType, this.pinDataIndex, this.metricType);

    		if(this.setpointType != null)
    			this.arduinoDevice.setSetpointType(panelType, this.pinDataIndex, this.setpointType);

    		// A single ARDUINO_GUI_UPDATED event is fired after all settings are applied, so the
    		// display refreshes once per change.
    		this.arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.ARDUINO_GUI_UPDATED, true);
    		return null;
    	}
    }

    /**
     * Configures the GUI configuration frame for a panel and shows it next to the given component.
     */
    static final class GuiConfigurationFrameWorker extends
    		ApplicationSwingWorker
    {

    	/**
    	 * The frame is configured in the background and then positioned next to component once
    	 * that work is done.
    	 */
    	private ArduinoDeviceGUIConfig_Frame arduinoDeviceGUIConfig_frame;
    	private AnalogIO_AdvancedPanel analogPanel;
    	private Arduino.Arduino_PanelType panel_type;
    	private int panel_index;
    	private GUI.GuiComponentType guiComponentType;
    	private GUI.IndicatorType indicatorType;
    	private GUI.MetricType metricType;
    	private GUI.SetpointType setpointType;
    	private Component component;
    	private DataController_Arduino controller;

    	GuiConfigurationFrameWorker(	DataController_Arduino controller,
    														View view,
    														String name,
    														ArduinoDeviceGUIConfig_Frame arduinoDeviceGUIConfig_frame,
    														AnalogIO_AdvancedPanel analogPanel,
    														Arduino.Arduino_PanelType panel_type,
    														int panel_index,
    														GUI.GuiComponentType guiComponentType,
    														GUI.IndicatorType indicatorType,
    														GUI.MetricType metricType,
    														GUI.SetpointType setpointType,
    														Component component)
    	{
    		// Unlike the SafeSwingWorker workers, this one is built over the view.
    		super(view, name);
    		this.controller = controller;
    		this.arduinoDeviceGUIConfig_frame = arduinoDeviceGUIConfig_frame;
    		this.analogPanel = analogPanel;
    		this.panel_type = panel_type;
    		this.panel_index = panel_index;
    		this.guiComponentType = guiComponentType;
    		this.indicatorType = indicatorType;
    		this.metricType = metricType;
    		this.setpointType = setpointType;
    		this.component = component;
    	}

    	@Override
    	protected final void doFinally()
    	{
    		// adaptDisplay and pack run before positioning, so getHeight below returns the frame's
    		// new size.
    		this.arduinoDeviceGUIConfig_frame.adaptDisplay();
    		this.arduinoDeviceGUIConfig_frame.pack();
    		if(this.component.isShowing())
    			this.arduinoDeviceGUIConfig_frame.setLocation(	this.component.getLocationOnScreen().x + this.component.getWidth() - 6,
    																										this.component.getLocationOnScreen().y
    																									 					- (this.arduinoDeviceGUIConfig_frame.getHeight() / 2)
    																									 					+ (this.component.getHeight() / 2));
    		else
    			this.arduinoDeviceGUIConfig_frame.setLocationRelativeTo(this.component);
    		// Positioning uses getLocationOnScreen only when the anchor is showing. The frame's
    		// left edge goes 6 pixels inside the anchor's right edge, and the two are centred
    		// vertically: an anchor at (100, 200) sized 40 by 20 with a 300-pixel-high frame gives
    		// x 134 and y 60. When the anchor is not showing, the frame is placed relative to it
    		// instead. The frame is displayed only if it is hidden.
    		if(!this.arduinoDeviceGUIConfig_frame.isVisible())
    			this.arduinoDeviceGUIConfig_frame.displayFrame();
    		// Focus is set whether the frame was just shown or was already visible.
    		this.arduinoDeviceGUIConfig_frame.setFocusOnComponent();
    	}

    	@Override
    	protected final Object doInBackground() throws Exception
    	{
    		// All the panel's settings, including any null types, go to configurePanelType, which
    		// fills the frame's config panel for this pin before the display update.
    		this.arduinoDeviceGUIConfig_frame.getArduinoDeviceGUIConfigPanel().configurePanelType(this.analogPanel,
    																																						 this.panel_type,
    																																						 this.panel_index,
    																																						 this.guiComponentType,
    																																						 this.indicatorType,
    																																						 this.metricType,
    																																						 this.setpointType);
    		// The STANDARD refresh runs after configuration, so the frame shows the new pin's
    		// values before doFinally sizes and places it.
    		this.arduinoDeviceGUIConfig_frame.updateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
    		return null;
    	}
    }

    /**
     * Creates an Arduino sketch from the reference sketch at the chosen location,
     * stores its path in the project settings and opens it.
     */
    static final class SketchCreationWorker extends
    		ApplicationSwingWorker
    {

    	private File file;
    	private Arduino_SketchSelection_Panel panel;
    	private DataController_Arduino controller;

    	SketchCreationWorker(DataController_Arduino controller, View view, String name, File file, Arduino_SketchSelection_Panel sketchPanel)
    	{
    		super(view, name);
    		this.controller = controller;
    		this.file = file;
    		this.panel = sketchPanel;
    	}

    	@Override
    	protected final Object doInBackground() throws Exception
    	{
    		// Every path is built from the chosen file's absolute path, so a relative choice
    		// resolves against the working directory.
    		final String sketchFullPath = file.getAbsolutePath();

    		// baseName is the name of the parent folder, and it is compared with the sketch's base
    		// name to decide whether a same-named folder has to be added.
    		String baseName = new File(sketchFullPath).getParentFile().getName();
    		String sketchName = FilenameUtils.getBaseName(sketchFullPath);		
    		String copyTo = FilenameUtils.getBaseName(sketchFullPath);
    		// An empty destination means nothing was decided, and the copy below is skipped.
    		String destination = "";

    		boolean cancel = false;
    		// An existing file may only be replaced when it is already an Arduino sketch; any
    		// other existing file is refused.
    		if(Files.exists(Paths.get(sketchFullPath)))
    		{
    			if(FilesManager.hasExtension(sketchFullPath, App_Configuration.FileExtension.ARDUINO_SKETCH))
    			{
    				// Confirm overwriting
    				FutureTask<Integer> duplicateDialog = new FutureTask<Integer>(() -> {
    					return JOptionPane.showConfirmDialog(null,
    							copyTo + " already exists.\nDo you want to overwrite it?",
    							"Confirm overwriting",
    							JOptionPane.YES_NO_OPTION,
    							JOptionPane.PLAIN_MESSAGE,
    							null);
    				});
    				// get blocks this background thread until the dialog task has run and the user
    				// has answered.
    				SwingTools.executeInEDT(duplicateDialog);
    				if(duplicateDialog.get() == JOptionPane.YES_OPTION)
    				{
    					// When the file's parent folder is not named after the sketch, as with
    					// /home/x/Blink.ino, the old file is deleted and the copy goes to
    					// /home/x/Blink/Blink.ino. A file already in its own folder is overwritten
    					// in place.
    					if(!(Paths.get(sketchFullPath).getParent().getFileName().toString()).equals(FilenameUtils.getBaseName(sketchFullPath)))
    					{
    						// The sketch is not in a folder of its own name: delete it
    						// and copy the new sketch into a folder named after it
    						FilesManager.deleteFile(new File(sketchFullPath));

    						destination = FilenameUtils.removeExtension(sketchFullPath) + File.separator + FilenameUtils.getName(sketchFullPath);
    					}
    					else
    					{
    						// The sketch is already in a folder of its own name: overwrite it
    						destination = sketchFullPath;
    					}
    				}
    				else
    				{
    					// Answering No, or closing the dialog, cancels the creation.
    					cancel = true;
    				}
    			}
    			else
    			{
    				// The error dialog waits for the event dispatch thread before cancel is set.
    				SwingTools.executeInEDTAndWait(() -> JOptionPane.showMessageDialog(null,
    					sketchName + " is not an Arduino Sketch.\nOverwriting is not allowed.",
    					"Overwriting not allowed",
    					JOptionPane.ERROR_MESSAGE));
    				cancel = true;
    			}
    		}
    		else
    		{		
    			// A new path gets a same-named folder only when its parent is named differently,
    			// with the extension stripped first and added back with its dot. So /home/x/Blink
    			// becomes /home/x/Blink/Blink plus the extension, while /home/Blink/Blink stays in
    			// that folder.
    			destination = FilesManager.removeExtension(sketchFullPath)
    				+ (!baseName.equals(copyTo) ? File.separator + copyTo : "")
    				+ App_Configuration.FileExtension.ARDUINO_SKETCH.getExtensionWithDot();
    		}

    		// The reference sketch is copied over the destination, and a null result from
    		// copyFile_EM is the only case in which the path is stored and opened.
    		if( !cancel
    			&& !destination.isEmpty()
    			&& FilesManager.copyFile_EM(App_Configuration.getHITICommReferenceSketchPath(), destination, true) == null)
    		{
    			// The panel and the project settings get the same destination, so the selection
    			// dialog and the saved project agree.
    			this.panel.setSketchPath(destination);
    			this.panel.updateDisplay(BasisPanel.GUI_displayID.ARDUINO_SKETCH_PATH_UPDATED);
    			this.controller.mModel.getProject().getSettings().setArduinoSketchPath(destination);

    			// On a platform without Desktop support the sketch is still created and recorded,
    			// just not opened.
    			if(Desktop.isDesktopSupported())
    				Desktop.getDesktop().open(new File(destination));
    		}
    		return null;
    	}
    }

    /**
     * Stores the selected sketch path in the panel and in the project settings.
     */
    static final class SketchChangeWorker extends
    		ApplicationSwingWorker
    {

    	private Arduino_SketchSelection_Panel panel;
    	private File file;
    	private DataController_Arduino controller;

    	SketchChangeWorker(DataController_Arduino controller, View view, String name, Arduino_SketchSelection_Panel panel, File file)
    	{
    		super(view, name);
    		this.controller = controller;
    		this.panel = panel;
    		this.file = file;
    	}

    	@Override
    	protected final Object doInBackground() throws Exception
    	{
    		// The panel's path is set first and then read back for the settings, so both hold the
    		// value the panel kept.
    		this.panel.setSketchPath(file.getAbsolutePath());
    		this.panel.updateDisplay(BasisPanel.GUI_displayID.ARDUINO_SKETCH_PATH_UPDATED);
    		this.controller.mModel.getProject().getSettings().setArduinoSketchPath(this.panel.getSketchPath());
    		return null;
    	}
    }

    /**
     * Writes the input/output mode of one pin to the Arduino device.
     */
    static final class InputOutputSelectionWorker extends
    		SafeSwingWorker
    {

    	private ArduinoDevice arduinoDevice;
    	private int index;
    	private Arduino.InputOutput_All value;
    	private DataController_Arduino controller;

    	InputOutputSelectionWorker(DataController_Arduino controller, String name, ArduinoDevice arduinoDevice, int index, Arduino.InputOutput_All value)
    	{
    		super(name);
    		this.controller = controller;
    		this.arduinoDevice = arduinoDevice;
    		this.index = index;
    		this.value = value;
    	}

    	@Override
    	protected final Object doInBackground() throws Exception
    	{
    		// Start from the current readings before changing the selected pin
    		this.arduinoDevice.setDIO_mode_setpoint(this.arduinoDevice.getDIO_mode_reading());
    		// Copying every current reading into the setpoints first means only the chosen pin's
    		// setpoint differs from what the board reported.
    		this.arduinoDevice.setInput_mode_setpoint(this.arduinoDevice.getInput_mode_reading());
    		this.arduinoDevice.setInput_modeOption_setpoint(this.arduinoDevice.getInput_modeOption_reading());

    		// The chosen value provides all three parts for the selected pin: IO mode, input mode
    		// and input mode option.
    		this.arduinoDevice.setDIO_mode_setpoint(index, this.value.getInputOutputMode());
    		this.arduinoDevice.setInput_mode_setpoint(index, this.value.getInputMode());
    		this.arduinoDevice.setInput_modeOption_setpoint(index, this.value.getInputModeOption());

    		// Only the selected pin's mode is sent to the board.
    		this.arduinoDevice.DeviceCommunication_DIO_write_InputOutputMode(this.index);

    		return null;
    	}
    }

    /**
     * Writes the output type and servo mode of one pin to the Arduino device.
     */
    static final class InputOutputTypeSelectionWorker extends
    		SafeSwingWorker
    {

    	private ArduinoDevice arduinoDevice;
    	private Arduino.InputOutputType value;
    	private int index;
    	private DataController_Arduino controller;

    	InputOutputTypeSelectionWorker(DataController_Arduino controller, String name, ArduinoDevice arduinoDevice, Arduino.InputOutputType value,
    			int index)
    	{
    		super(name);
    		this.controller = controller;
    		this.arduinoDevice = arduinoDevice;
    		this.value = value;
    		this.index = index;
    	}

    	@Override
    	protected final Object doInBackground() throws Exception
    	{
    		// Start from the current readings before changing the selected pin
    		this.arduinoDevice.setOutput_type_setpoint(this.arduinoDevice.getOutput_type_reading());
    		// Output type and servo mode setpoints are first reset to the board's readings for all
    		// pins, as in the IO selection worker.
    		this.arduinoDevice.setServo_mode_setpoint(this.arduinoDevice.getServo_mode_reading());

    		// A value without an output type leaves the pin's output type setpoint at its reading,
    		// while the servo mode is always set.
    		if(this.value.getOutputType() != null)
    			this.arduinoDevice.setOutput_type_setpoint(index, this.value.getOutputType());
    		this.arduinoDevice.setServo_mode_setpoint(index, this.value.getServoMode());

    		// The output type is only sent when the value defines one, but the servo mode command
    		// is sent in every case.
    		if(this.value.getOutputType() != null)
    			this.arduinoDevice.DeviceCommunication_DIO_write_OutputType(this.index);
    		this.arduinoDevice.DeviceCommunication_DIO_write_ServoMode(this.index);

    		return null;
    	}
    }

    /**
     * Links a command panel to the model linker of its pin data.
     */
    static final class PinSelectionWorker extends
    		SafeSwingWorker
    {

    	private Device_AbstractPanel panel;
    	private ArduinoDevice arduinoDevice;
    	private DataController_Arduino controller;

    	PinSelectionWorker(DataController_Arduino controller, String name, Device_AbstractPanel panel, ArduinoDevice arduinoDevice)
    	{
    		super(name);
    		this.controller = controller;
    		this.panel = panel;
    		this.arduinoDevice = arduinoDevice;
    	}

    	@Override
    	protected final Object doInBackground() throws Exception
    	{
    		// The panel's class chooses the DIO, DD or AD linker list, and the pin index read from
    		// the panel picks the linker. Any other panel type gets no linker, but the selection
    		// event is still fired.
    		if(panel instanceof ArduinoDeviceCommand_DIO_Panel)
    			((ArduinoDeviceCommand_DIO_Panel)this.panel).setLinker(this.controller.mModel.getLinker_Arduino_DIO(((ArduinoDeviceCommand_DIO_Panel)this.panel).getPinDataIndex()));
    		else if(this.panel instanceof ArduinoDeviceCommand_DD_Panel)
    			((ArduinoDeviceCommand_DD_Panel)this.panel).setLinker(this.controller.mModel.getLinker_Arduino_DD(((ArduinoDeviceCommand_DD_Panel)this.panel).getPinDataIndex()));
    		else if(this.panel instanceof ArduinoDeviceCommand_AD_Panel)
    			((ArduinoDeviceCommand_AD_Panel)this.panel).setLinker(this.controller.mModel.getLinker_Arduino_AD(((ArduinoDeviceCommand_AD_Panel)this.panel).getPinDataIndex()));
    		// The event fires whether or not a linker was assigned, so the display always
    		// refreshes the pin selection.
    		this.arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED, true);
    		return null;
    	}
    }

    /**
     * Sets the label of one pin data panel on the Arduino device.
     */
    static final class LabelSettingWorker extends
    		SafeSwingWorker
    {

    	private ArduinoDevice arduinoDevice;
    	private Arduino.Arduino_PanelType panelType;
    	private int pinDataIndex;
    	private String label;
    	private DataController_Arduino controller;

    	LabelSettingWorker(	DataController_Arduino controller,
    																String name,
    																ArduinoDevice arduinoDevice,
    																Arduino.Arduino_PanelType panelType,
    																int pinDataIndex,
    																String label)
    	{
    		super(name);
    		this.controller = controller;
    		this.arduinoDevice = arduinoDevice;
    		this.panelType = panelType;
    		this.pinDataIndex = pinDataIndex;
    		this.label = label;
    	}

    	@Override
    	protected final Object doInBackground() throws Exception
    	{
    		// The label is stored under panel type and pin index, and an empty or null label is
    		// passed through unchanged.
    		this.arduinoDevice.setLabel(panelType, this.pinDataIndex, label);
    		// A dedicated ARDUINO_PINDATA_LABEL_UPDATED event lets the views refresh labels
    		// separately from other pin changes.
    		this.arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.ARDUINO_PINDATA_LABEL_UPDATED, true);
    		return null;
    	}
    }
}

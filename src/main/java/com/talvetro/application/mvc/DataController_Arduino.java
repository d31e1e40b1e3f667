package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.devices.Device;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.Arduino_SketchSelection_Panel;
import com.talvetro.devices.arduino.eeprom.Arduino_EepromManager;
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

import java.awt.Component;
import java.awt.Desktop;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class DataController_Arduino extends DataController {

	public DataController_Arduino(Controller controller, ApplicationController applicationController) {
		super(controller, applicationController);
	}

	public void SetAndControlModelData_Arduino_openCloseDevice(final ArduinoDevice arduinoDevice) {
		Logging.info(this, "\n----- SCMD Arduino ----- open/close");

		final DataController_Arduino dataController = this;
		ApplicationSwingWorker worker = new ApplicationSwingWorker(mView, "Arduino (open/close)") {

			@Override
			protected final Object doInBackground() throws Exception {

				/* Disable linking and refresh the linkers display */
				dataController.mModel.enableLinkingAndUpdateLinkers(false);
				arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED, true);

				dataController.mApplicationController.restartArduinoDevice(arduinoDevice.getOpenState() == Device.OpenState.CLOSE);

				return null;
			}
		};
		worker.executeMore();
	}

	/**
	 * @param sourceValue selected COM port name
	 */
	public void SetAndControlModelData_Arduino_selectSerialPortName(ArduinoDevice arduinoDevice,
			final String sourceValue) {
		Logging.info(this, "\n----- SCMD Arduino ----- select COM port : " + sourceValue);

		final DataController_Arduino dataController = this;
		final ArduinoDevice ardDev = arduinoDevice;
		ApplicationSwingWorker worker = new ApplicationSwingWorker(mView, "Arduino (select COM port)") {

			@Override
			protected final Object doInBackground() throws Exception {
				if (sourceValue.equals(ardDev.getSerialComPort().getSelectedPortName())) {
					Logging.info(this, "Selected COM port has not changed");
					return null;
				}
				else {
					/* Disable linking and refresh the linkers display */
					dataController.mModel.enableLinkingAndUpdateLinkers(false);
					ardDev.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED, true);
					
					/* Update COM port */
					ardDev.getSerialComPort().setAndUpdateSelectedPortName(sourceValue);
					
					/* Store wanted COM port */
					dataController.mModel.getProject().getSettings().setArduinoSerialPortName(sourceValue);
					
					dataController.mApplicationController.restartArduinoDevice(true);
				}

				return null;
			}
		};
		worker.executeMore();
	}

	public void SetAndControlModelData_ArduinoSketch_OpenSketchDialogButton() {
		Logging.info(this, "\n----- SCMD Arduino ----- Button : Open sketch Dialog");

		mView.getArduino_SketchSelection_Dialog().updateDisplay(BasisPanel.GUI_displayID.ARDUINO_SKETCH_PANEL_OPENED, true);

		mView.getArduino_SketchSelection_Dialog().displayDialog();
	}

	public void SetAndControlModelData_ArduinoSketch_OpenButton(Arduino_SketchSelection_Panel arduinoSketchPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- Button : Open sketch");

		String sketchPath = arduinoSketchPanel.getSketchPath();
		if (sketchPath.equals("")) {
			JOptionPane.showMessageDialog(null, "Sketch not found. Please select a sketch to open");
			SetAndControlModelData_ArduinoSketch_ChangeButton(arduinoSketchPanel);
			return;
		}

		File sketch = new File(sketchPath);
		if (!sketch.exists()) {
			JOptionPane.showMessageDialog(null, "Could not open sketch.\nFile not found: " + sketch.getAbsolutePath());
			return;
		}
		if (!FilesManager.hasExtension(sketch.getAbsolutePath(), App_Configuration.FileExtension.ARDUINO_SKETCH))
		{
			JOptionPane.showMessageDialog(null, "Could not open sketch.\nFile is not an Arduino sketch: " + sketch.getAbsolutePath());
			return;
		}

		/* Close the selector before launching the editor */
		mView.getArduino_SketchSelection_Dialog().disposeDialog();

		final File finalSketch = sketch; // declare constant for inner class
		ApplicationSwingWorker worker = new ApplicationSwingWorker(mView, "Arduino (open sketch)") {

			@Override
			protected final Object doInBackground() throws Exception {
				/* Open selected sketch with standard program */
				if (Desktop.isDesktopSupported()) {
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
		int result = arduinoSketchPanel.getSketch_fileChooser_Panel().getFileChooser().showSaveDialog(arduinoSketchPanel.getSketch_fileChooser_Panel());

		if (result == JFileChooser.APPROVE_OPTION)
		{
			/* Close the selector before launching the editor */
			mView.getArduino_SketchSelection_Dialog().disposeDialog();

			final File selectedSketch = arduinoSketchPanel.getSketch_fileChooser_Panel().getFileChooser().getSelectedFile();

			new DataControllerArduinoClosure15(this, mView, "Arduino (create sketch)", selectedSketch, arduinoSketchPanel).executeMore();
		}
	}

	public void SetAndControlModelData_ArduinoSketch_ChangeButton(Arduino_SketchSelection_Panel arduinoSketchPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- Button : Change sketch");

		arduinoSketchPanel.getSketch_fileChooser_Panel().prepareToOpen();
		int result = arduinoSketchPanel.getSketch_fileChooser_Panel().getFileChooser().showDialog(arduinoSketchPanel.getSketch_fileChooser_Panel(), "Select");

		if (result == JFileChooser.APPROVE_OPTION)
		{
			final File selectedFile = arduinoSketchPanel.getSketch_fileChooser_Panel().getFileChooser().getSelectedFile();

			new DataControllerArduinoClosure16(this, mView, "Arduino (change sketch)", arduinoSketchPanel, selectedFile).executeMore();
		}
	}

	public void SetAndControlModelData_ArduinoBoard_InputOutput_Selection(ArduinoDevice arduinoDevice, Linker arduinoLinker, int pinDataIndex,
			final Arduino.InputOutput_All sourceValue) {
		Logging.info(this, "\n----- SCMD Arduino ----- Input/Output selection");

		new DataControllerArduinoClosure17(this, "Arduino (Input/Output selection)", arduinoDevice, pinDataIndex, sourceValue).execute();
	}

	public void SetAndControlModelData_ArduinoBoard_InputOutputType_Selection(ArduinoDevice arduinoDevice, Linker arduinoLinker, int pinDataIndex,
			final Arduino.InputOutputType sourceValue) {
		Logging.info(this, "\n----- SCMD Arduino ----- Input/Output type selection");

		// Launch SwingWorker
		new DataControllerArduinoClosure18(this, "Arduino (Input/Output type selection)", arduinoDevice, sourceValue, pinDataIndex).execute();
	}

	public void SetAndControlModelData_ArduinoBoard_Pin_Selection(ArduinoDevice arduinoDevice, Device_AbstractPanel pinPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- pin selection");

		// Launch SwingWorker
		new DataControllerArduinoClosure19(this, "Arduino (pin selection)", pinPanel, arduinoDevice).execute();
	}

	public void SetAndControlModelData_ArduinoBoard_Label_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index, final String textFieldPanelLabel) {
		Logging.info(this, "\n----- SCMD Arduino ----- label setting");

		// Launch SwingWorker
		new DataControllerArduinoClosure20(this, "Arduino (label setting)", arduinoDevice, panel_type, panel_index, textFieldPanelLabel).execute();
	}

	public void SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index,
			final GUI.GuiComponentType guiComponentType, final GUI.IndicatorType indicatorType, final GUI.MetricType metricType, final GUI.SetpointType setpointType) {
		Logging.info(this, "\n----- SCMD Arduino ----- GUI setting");

		new DataControllerArduinoClosure2(this, "Arduino (GUI setting)", arduinoDevice, panel_type, panel_index,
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
		SetAndControlModelData_ArduinoBoard_GUI_Setting(arduinoDevice, panel_type, panel_index, guiComponentType,
				null, null, null);
	}

	/**
	 * Use this method in order to set only the setpoint type.
	 */
	public void SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index,
			GUI.GuiComponentType guiComponentType, GUI.SetpointType setpointType) {
		SetAndControlModelData_ArduinoBoard_GUI_Setting(arduinoDevice, panel_type, panel_index, guiComponentType,
				null, null, setpointType);
	}

	public void SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index,
			GUI.GuiComponentType guiComponentType, GUI.IndicatorType indicatorType) {
		SetAndControlModelData_ArduinoBoard_GUI_Setting(arduinoDevice, panel_type, panel_index, guiComponentType,
				indicatorType, null, null);
	}

	public void SetAndControlModelData_ArduinoBoard_GUI_Setting(ArduinoDevice arduinoDevice, Arduino.Arduino_PanelType panel_type, int panel_index,
			GUI.GuiComponentType guiComponentType, GUI.MetricType metricType) {
		SetAndControlModelData_ArduinoBoard_GUI_Setting(arduinoDevice, panel_type, panel_index, guiComponentType,
				null, metricType, null);
	}

	public void SetAndControlModelData_Arduino_GUIConfigFrame_open(final AnalogIO_AdvancedPanel analogPanel,
			final ArduinoDeviceGUIConfig_Frame arduinoDeviceGUIConfig_frame, final Arduino.Arduino_PanelType panel_type, final int panel_index, final GUI.GuiComponentType guiComponentType,
			final GUI.IndicatorType indicatorType,
			final GUI.MetricType metricType,
			final GUI.SetpointType setpointType, final Component componentToRemove) {
		Logging.info(this, "\n----- SCMD Arduino ----- open Arduino Component Frame (" + guiComponentType.toString() + " : " + panel_type + " " + panel_index + ")");

		new DataControllerArduinoClosure3(this, mView, "Arduino (GUI setting)", arduinoDeviceGUIConfig_frame,
				analogPanel, panel_type, panel_index, guiComponentType, indicatorType, metricType, setpointType,
				componentToRemove).execute();
	}

	public void SetAndControlModelData_ArduinoEEPROM_ReadALL(ArduinoDevice arduinoDevice, BasisPanel eepromPanel) {
		Logging.info(this, "\n----- SCMD Arduino ----- read all EEPROM");

		final ArduinoDevice finalArdDev = arduinoDevice;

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
				if (finalAnalogOutput != null) {
				/* Update the IO setpoint */
				finalAnalogOutput.setSetpointValueThenUpdate(finalSourceValue);
				
				/* Locate the EEPROM address of this IO */
				ArduinoDevice device = (ArduinoDevice) finalAnalogOutput.getDevice();
				Arduino_EepromManager eepromManager = device.getEepromManager();
				int index = finalAnalogOutput.getPinIndex();
				int eepromAddress = eepromManager.getGlobalAddress_fromIndex(index, finalUserSpace);

				/* Skip indexes outside the user space */
				if (index < 0 || index >= eepromManager.getUserSpaces_IndexSize(finalUserSpace)) {
					return null;
				}
				
				switch (finalUserSpace) {
				
				case BOOLEAN:
					/* Store local value change in byteArray space */
					eepromManager.setBooleanValue_setpoint(eepromAddress, index%8, finalAnalogOutput.getBoundedValue());
					
					/* update byte value to the Arduino board */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress, index%8);
					break;
					
				case BYTE:
					/* Store local value change in byteArray space */
					eepromManager.setByteValue_setpoint(eepromAddress, finalAnalogOutput.getBoundedValue());
					
					/* update byte value to the Arduino board */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress);
					break;

				case INTEGER:
					/* Store local value change in byteArray space */
					eepromManager.setIntegerValue_setpoint(eepromAddress, finalAnalogOutput.getBoundedValue());

					/* update first byte value to the Arduino board */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress);
					/* the 2nd byte is at eepromAddress + 1 */
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress+1);
					break;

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
				int eepromAddress = eepromManager.getGlobalAddress_fromIndex(index, Arduino.EEPROM_UserSpace.STRING);

				/* Skip indexes outside the user space */
				if (index < 0 || index >= eepromManager.getUserSpaces_Size(Arduino.EEPROM_UserSpace.STRING)) {
					return null;
				}

				/* Store local value change in byteArray space */
				eepromManager.setStringValue_setpoint(eepromAddress, finalStringOutput.getSetpointValue());
				
				/* update all bytes of the EEPROM value to the Arduino board */
				for (int i = 0; i < eepromManager.getStringSpace_MaxStringLength(); i++) {
					device.DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(eepromAddress + i);
				}
				}
				return null;
			}
		};
		// Launch SwingWorker
		worker.execute();
	}
}

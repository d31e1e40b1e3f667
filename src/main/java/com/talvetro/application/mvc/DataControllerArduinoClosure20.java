package com.talvetro.application.mvc;

import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.SafeSwingWorker;

/**
 * Sets the label of one pin data panel on the Arduino device.
 */
final class DataControllerArduinoClosure20 extends
		SafeSwingWorker
{

	private ArduinoDevice arduinoDevice;
	private Arduino.Arduino_PanelType panelType;
	private int pinDataIndex;
	private String label;
	private DataController_Arduino controller;

	DataControllerArduinoClosure20(	DataController_Arduino controller,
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
		this.arduinoDevice.setLabel(panelType, this.pinDataIndex, label);
		this.arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.ARDUINO_PINDATA_LABEL_UPDATED, true);
		return null;
	}
}

package com.talvetro.application.mvc;

import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.swingworker.SafeSwingWorker;

/**
 * Writes the input/output mode of one pin to the Arduino device.
 */
final class DataControllerArduinoClosure17 extends
		SafeSwingWorker
{

	private ArduinoDevice arduinoDevice;
	private int index;
	private Arduino.InputOutput_All value;
	private DataController_Arduino controller;

	DataControllerArduinoClosure17(DataController_Arduino controller, String name, ArduinoDevice arduinoDevice, int index, Arduino.InputOutput_All value)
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
		this.arduinoDevice.setInput_mode_setpoint(this.arduinoDevice.getInput_mode_reading());
		this.arduinoDevice.setInput_modeOption_setpoint(this.arduinoDevice.getInput_modeOption_reading());
				
		this.arduinoDevice.setDIO_mode_setpoint(index, this.value.getInputOutputMode());
		this.arduinoDevice.setInput_mode_setpoint(index, this.value.getInputMode());
		this.arduinoDevice.setInput_modeOption_setpoint(index, this.value.getInputModeOption());
		
		this.arduinoDevice.DeviceCommunication_DIO_write_InputOutputMode(this.index);

		return null;
	}
}

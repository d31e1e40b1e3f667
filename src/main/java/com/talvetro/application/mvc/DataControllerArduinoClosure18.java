package com.talvetro.application.mvc;

import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.swingworker.SafeSwingWorker;

/**
 * Writes the output type and servo mode of one pin to the Arduino device.
 */
final class DataControllerArduinoClosure18 extends
		SafeSwingWorker
{

	private ArduinoDevice arduinoDevice;
	private Arduino.InputOutputType value;
	private int index;
	private DataController_Arduino controller;

	DataControllerArduinoClosure18(DataController_Arduino controller, String name, ArduinoDevice arduinoDevice, Arduino.InputOutputType value,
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
		this.arduinoDevice.setServo_mode_setpoint(this.arduinoDevice.getServo_mode_reading());
			
		if(this.value.getOutputType() != null)
			this.arduinoDevice.setOutput_type_setpoint(index, this.value.getOutputType());
		this.arduinoDevice.setServo_mode_setpoint(index, this.value.getServoMode());
		
		if(this.value.getOutputType() != null)
			this.arduinoDevice.DeviceCommunication_DIO_write_OutputType(this.index);
		this.arduinoDevice.DeviceCommunication_DIO_write_ServoMode(this.index);

		return null;
	}
}

package com.talvetro.application.mvc;

import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.io.ArduinoDeviceCommand_AD_Panel;
import com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DD_Panel;
import com.talvetro.devices.arduino.io.ArduinoDeviceCommand_DIO_Panel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.SafeSwingWorker;

/**
 * Links a command panel to the model linker of its pin data.
 */
final class DataControllerArduinoClosure19 extends
		SafeSwingWorker
{

	private Device_AbstractPanel panel;
	private ArduinoDevice arduinoDevice;
	private DataController_Arduino controller;

	DataControllerArduinoClosure19(DataController_Arduino controller, String name, Device_AbstractPanel panel, ArduinoDevice arduinoDevice)
	{
		super(name);
		this.controller = controller;
		this.panel = panel;
		this.arduinoDevice = arduinoDevice;
	}

	@Override
	protected final Object doInBackground() throws Exception
	{
		if(panel instanceof ArduinoDeviceCommand_DIO_Panel)
			((ArduinoDeviceCommand_DIO_Panel)this.panel).setLinker(this.controller.mModel.getLinker_Arduino_DIO(((ArduinoDeviceCommand_DIO_Panel)this.panel).getPinDataIndex()));
		else if(this.panel instanceof ArduinoDeviceCommand_DD_Panel)
			((ArduinoDeviceCommand_DD_Panel)this.panel).setLinker(this.controller.mModel.getLinker_Arduino_DD(((ArduinoDeviceCommand_DD_Panel)this.panel).getPinDataIndex()));
		else if(this.panel instanceof ArduinoDeviceCommand_AD_Panel)
			((ArduinoDeviceCommand_AD_Panel)this.panel).setLinker(this.controller.mModel.getLinker_Arduino_AD(((ArduinoDeviceCommand_AD_Panel)this.panel).getPinDataIndex()));
		this.arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED, true);
		return null;
	}
}

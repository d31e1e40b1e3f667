package com.talvetro.application.mvc;

import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.gui.GUI;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.SafeSwingWorker;

/**
 * Applies the GUI configuration of one pin data panel to the Arduino device.
 */
final class DataControllerArduinoClosure2 extends
		SafeSwingWorker
{

	private ArduinoDevice arduinoDevice;
	private Arduino.Arduino_PanelType panelType;
	private int pinDataIndex;
	private GUI.GuiComponentType guiComponentType;
	private GUI.IndicatorType indicatorType;
	private GUI.MetricType metricType;
	private GUI.SetpointType setpointType;
	private DataController_Arduino controller;

	DataControllerArduinoClosure2(	DataController_Arduino controller,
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
		this.arduinoDevice.setGuiComponentType(panelType, this.pinDataIndex, this.guiComponentType);

		if(this.indicatorType != null)
			this.arduinoDevice.setIndicatorType(panelType, this.pinDataIndex, this.indicatorType);

		if(this.metricType != null)
			this.arduinoDevice.setMetricType(panelType, this.pinDataIndex, this.metricType);

		if(this.setpointType != null)
			this.arduinoDevice.setSetpointType(panelType, this.pinDataIndex, this.setpointType);

		this.arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.ARDUINO_GUI_UPDATED, true);
		return null;
	}
}

package com.talvetro.application.mvc;

import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.io.ArduinoDeviceGUIConfig_Frame;
import com.talvetro.gui.GUI;
import com.talvetro.io.analog.AnalogIO_AdvancedPanel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

import java.awt.Component;

/**
 * Configures the GUI configuration frame for a panel and shows it next to the given component.
 */
final class DataControllerArduinoClosure3 extends
		ApplicationSwingWorker
{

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

	DataControllerArduinoClosure3(	DataController_Arduino controller,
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
		this.arduinoDeviceGUIConfig_frame.adaptDisplay();
		this.arduinoDeviceGUIConfig_frame.pack();
		if(this.component.isShowing())
			this.arduinoDeviceGUIConfig_frame.setLocation(	this.component.getLocationOnScreen().x + this.component.getWidth() - 6,
																										this.component.getLocationOnScreen().y
																									 					- (this.arduinoDeviceGUIConfig_frame.getHeight() / 2)
																									 					+ (this.component.getHeight() / 2));
		else
			this.arduinoDeviceGUIConfig_frame.setLocationRelativeTo(this.component);
		if(!this.arduinoDeviceGUIConfig_frame.isVisible())
			this.arduinoDeviceGUIConfig_frame.displayFrame();
		this.arduinoDeviceGUIConfig_frame.setFocusOnComponent();
	}

	@Override
	protected final Object doInBackground() throws Exception
	{
		this.arduinoDeviceGUIConfig_frame.getArduinoDeviceGUIConfigPanel().configurePanelType(this.analogPanel,
																																						 this.panel_type,
																																						 this.panel_index,
																																						 this.guiComponentType,
																																						 this.indicatorType,
																																						 this.metricType,
																																						 this.setpointType);
		this.arduinoDeviceGUIConfig_frame.updateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
		return null;
	}
}

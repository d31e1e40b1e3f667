package com.talvetro.application.mvc;

import com.talvetro.devices.arduino.Arduino_SketchSelection_Panel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

import java.io.File;

/**
 * Stores the selected sketch path in the panel and in the project settings.
 */
final class DataControllerArduinoClosure16 extends
		ApplicationSwingWorker
{

	private Arduino_SketchSelection_Panel panel;
	private File file;
	private DataController_Arduino controller;

	DataControllerArduinoClosure16(DataController_Arduino controller, View view, String name, Arduino_SketchSelection_Panel panel, File file)
	{
		super(view, name);
		this.controller = controller;
		this.panel = panel;
		this.file = file;
	}

	@Override
	protected final Object doInBackground() throws Exception
	{
		this.panel.setSketchPath(file.getAbsolutePath());
		this.panel.updateDisplay(BasisPanel.GUI_displayID.ARDUINO_SKETCH_PATH_UPDATED);
		this.controller.mModel.getProject().getSettings().setArduinoSketchPath(this.panel.getSketchPath());
		return null;
	}
}

/*
 * Enables or disables the keyboard on the main frame's device panel. It then has the Arduino
 * device fire a standard display update so the change appears.
 */
package com.talvetro.application.mvc;

import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

final class KeyboardEnablingWorker extends ApplicationSwingWorker
{
	private boolean enable;
	private ArduinoDevice arduinoDevice;
	private DataController_Application controller;

	KeyboardEnablingWorker(DataController_Application instance,View mView, String taskName, boolean enable, ArduinoDevice arduinoDevice)
	{
		super(mView, taskName);
		this.controller = instance;
		this.enable = enable;
		this.arduinoDevice = arduinoDevice;
	}
	
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		mView.getMain_Frame().getArduinoDevice_Panel().enableKeyboard(enable);
		// Fired after enableKeyboard so that the redraw reflects the new enable state.
		arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
		
		return null;
	}
}

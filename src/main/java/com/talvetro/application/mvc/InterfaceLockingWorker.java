/*
 * Locks or unlocks the interface in two places: the main frame's device panel and the keyboard
 * dialog's panel. After each lock call, that side is redrawn with the interface-locking display
 * ID.
 */
package com.talvetro.application.mvc;

import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

final class InterfaceLockingWorker extends ApplicationSwingWorker
{
	private boolean lock;
	private ArduinoDevice arduinoDevice;
	private DataController_Application controller;

	InterfaceLockingWorker(DataController_Application instance,View mView, String taskName, boolean lock, ArduinoDevice arduinoDevice)
	{
		super(mView, taskName);
		this.controller = instance;
		this.lock = lock;
		this.arduinoDevice = arduinoDevice;
	}
	
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		mView.getMain_Frame().getArduinoDevice_Panel().lockInterface(lock);
		// The device panel is refreshed through an event on the Arduino device. The keyboard
		// panel, which follows, is updated by a direct call. Each refresh comes after its own lock
		// call.
		arduinoDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.INTERFACE_LOCKING_UPDATED, true);
		
		mView.getKeyboard_Dialog().getKeyboard_Panel().lockInterface(lock);
		mView.getKeyboard_Dialog().getKeyboard_Panel().updateDisplay(BasisPanel.GUI_displayID.INTERFACE_LOCKING_UPDATED, true);	
		return null;
	}
}

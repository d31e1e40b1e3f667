/*
 * Hands a keystroke list to the main frame's device panel as a background task. The list is passed
 * on unchanged.
 */
package com.talvetro.application.mvc;

import com.talvetro.swingworker.ApplicationSwingWorker;

import java.util.ArrayList;

final class KeystrokesSettingWorker extends ApplicationSwingWorker
{
	/**
	 * Raw ArrayList; this class does not fix its element type.
	 */
	private ArrayList list;
	private DataController_Application controller;

	KeystrokesSettingWorker(DataController_Application instance,View mView, String taskName, ArrayList list)
	{
		super(mView, taskName);
		this.controller = instance;
		this.list = list;
	}
	
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		mView.getMain_Frame().getArduinoDevice_Panel().setKeyStroke_list(list);
		return null;
	}
}

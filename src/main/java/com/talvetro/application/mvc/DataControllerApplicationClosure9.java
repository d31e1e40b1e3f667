/*
 * Runs as an ApplicationSwingWorker task, which receives the view and task name. Its only work is
 * passing the controller and license manager to DataController_Application.access$300, and it
 * returns null.
 */
package com.talvetro.application.mvc;

import com.talvetro.license.LicenseManager_BasicKey;
import com.talvetro.swingworker.ApplicationSwingWorker;

final class DataControllerApplicationClosure9 extends ApplicationSwingWorker
{
	private LicenseManager_BasicKey licenseManager;
	private DataController_Application controller;

	
	DataControllerApplicationClosure9(DataController_Application instance,View mView, String taskName, LicenseManager_BasicKey licenseManager)
	{
		super(mView, taskName);
		this.controller = instance;
		this.licenseManager = licenseManager;
	}
	
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		DataController_Application.access$300(controller, licenseManager);
		return null;
	}
}

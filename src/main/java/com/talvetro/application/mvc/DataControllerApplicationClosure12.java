/*
 * Runs as an ApplicationSwingWorker task, which receives the view and task name. When a file is
 * given, it integrates a manually activated license text from that file and rechecks
 * authorization. In every case it then asks the license manager to refresh the standard display.
 */
package com.talvetro.application.mvc;

import com.talvetro.license.LicenseManager;
import com.talvetro.license.LicenseManager_BasicKey;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

import java.io.File;

final class DataControllerApplicationClosure12 extends ApplicationSwingWorker
{
	private File file;
	private LicenseManager_BasicKey licenseManager;
	private DataController_Application controller;

	DataControllerApplicationClosure12(DataController_Application instance,View mView, String taskName, File file, LicenseManager_BasicKey licenseManager)
	{
		super(mView, taskName);
		this.controller = instance;
		this.file = file;
		this.licenseManager = licenseManager;
	}
	
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
			if(file!=null)
			{
				// The authorization check runs after integration, so it sees the newly imported
				// license text.
				LicenseManager.integrateManuallyActivatedLicenseText(file);
				licenseManager.checkLicenseAndApplicationUseAuthorization();
			}
			// This runs even when file is null, so the display is refreshed without any import.
			licenseManager.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
		return null;
	}
}

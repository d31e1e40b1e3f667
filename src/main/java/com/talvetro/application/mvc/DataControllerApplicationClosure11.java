/*
 * Runs a license deactivation as a background task and then reacts to the result. doInBackground
 * reduces the outcome to a code of 0, 1 or 2. done reads that code through get() and shows either
 * an error dialog or the key-entry dialog. The cursor is reset in every case.
 */
package com.talvetro.application.mvc;

import com.license4j.ActivationStatus;
import com.talvetro.license.LicenseManager_BasicKey;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Deactivate license worker
 */
final class DataControllerApplicationClosure11 extends SwingWorker
{
	private LicenseManager_BasicKey licenseManager;
	private DataController_Application controller;

	DataControllerApplicationClosure11(DataController_Application instance,LicenseManager_BasicKey licenseManager)
	{
		super();
		this.controller = instance;
		this.licenseManager = licenseManager;
	}
	
	@Override
	protected final void done()
	{
		/**
		 * Actions after backgroundTask end
		 */
		try
		{
			// The cast assumes doInBackground returned an Integer. Code 2 (deactivation completed
			// and authorization check passed) has no case, so only the cursor reset in finally
			// runs for it.
			switch((Integer) get()) //returnedObject
			{
				case 0:
					controller.mView.setCursor_Default();
					JOptionPane.showMessageDialog(null, "License deactivation error: "+licenseManager.getLicense().getActivationStatus(), "Deactivation Error", JOptionPane.ERROR_MESSAGE);
					break;
				case 1:
					controller.mView.setCursor_Default();
					controller.mView.displayLicenseEnterKeyDialog(true);
					break;
			}
		}
		catch (InterruptedException | ExecutionException ex)
		{
			// A failed or interrupted background task is only logged, with no dialog shown.
			Logger.getLogger(DataController_Application.class.getName()).log(Level.SEVERE, null, ex);
		} 
		finally
		{
			controller.mView.setCursor_Default();
		}
	}
	
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		ActivationStatus activationStatus= DataController_Application.access$400(controller, licenseManager).getActivationStatus();
		// Any status other than DEACTIVATION_COMPLETED gives 0. A completed deactivation gives 1
		// when the authorization check that follows returns false, and 2 otherwise.
		if (activationStatus != ActivationStatus.DEACTIVATION_COMPLETED)
			return 0;
		else if (!licenseManager.checkLicenseAndApplicationUseAuthorization())
			return 1;
		else
			return 2;
	}
}

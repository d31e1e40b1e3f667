/*
 * Decides whether the current project needs saving before a save-related request goes ahead, then
 * hands off. doInBackground yields the flag: true for a user request, otherwise the controller's
 * check. doFinally branches on whether the project is the default one. Default projects go to a
 * prompt helper on the controller class; others start a ProjectSavingWorker with the flag.
 * Restart-with-file requests pass along the file to open on restart in both branches.
 */
package com.talvetro.application.mvc;

import com.talvetro.swingworker.ApplicationSwingWorker;

import java.io.File;

/**
 * Saving request worker
 */
final class SavingRequestWorker extends ApplicationSwingWorker
{
	private DataController_Application.SavingRequest savingRequest;
	/**
	 * Used only for ON_RESTART_WITH_PROJECT_FROM_FILE; other requests ignore it.
	 */
	private File projectFileToOpenOnRestart;
	private DataController_Application controller;

	SavingRequestWorker(DataController_Application instance, View mView, String taskName, boolean lockLabel, DataController_Application.SavingRequest savingRequest, File projectFileToOpenOnRestart)
	{
		super(mView, taskName, false);
		this.controller = instance;
		this.savingRequest = savingRequest;
		this.projectFileToOpenOnRestart = projectFileToOpenOnRestart;
	}

	@Override
	protected final void doFinally(Object returnedObject)
	{
		/**
		 * Actions after backgroundTask end
		 */
		
		Boolean success = (Boolean) returnedObject;
		
		if(controller.mModel.getProject().isDefault())
		{
			if(savingRequest == DataController_Application.SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE)
				DataController_Application.promptSaveAndRestartWithProjectFromFile(controller, success, projectFileToOpenOnRestart);
			else
				DataController_Application.promptSaveAndRestartOnRequest(controller, savingRequest, success);
		}
		else
		{
			// ProjectSavingWorker is an inner class of the controller, so it is built through
			// controller.new and started with executeMore.
			if(savingRequest == DataController_Application.SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE)
				(controller.new ProjectSavingWorker(mView, success, projectFileToOpenOnRestart)).executeMore();
			else
				(controller.new ProjectSavingWorker(mView, savingRequest, success)).executeMore();
		}
	}

	/**
	 * A user request skips the check and returns true. Every other request asks the controller
	 * whether saving is required.
	 */
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		
		if(savingRequest == DataController_Application.SavingRequest.ON_USER_REQUEST)
			return true;
		else
			return DataController_Application.checkIfProjectSavingIsRequired(controller);
	}
	
}

/*
 * Opens one example sketch file with the desktop's default application for its type, as a
 * background task. The path is looked up in App_Configuration by example type and index.
 */
package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.swingworker.ApplicationSwingWorker;

import java.awt.Desktop;
import java.io.File;

/**
 * Open example file worker
 */
final class ExampleSketchOpeningWorker extends ApplicationSwingWorker
{
	private App_Configuration.HITIComm_Example exampleType;
	/**
	 * One-based index. The lookup uses exampleIndex - 1, so index 1 reads entry 0.
	 */
	private int exampleIndex;
	private DataController_Application controller;

	
	ExampleSketchOpeningWorker(DataController_Application instance,View mView, String taskName, App_Configuration.HITIComm_Example exampleType, int exampleIndex)
	{
		super(mView, taskName );
		this.controller = instance;
		this.exampleType = exampleType;
		this.exampleIndex = exampleIndex;
	}
	
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		String sketchPath = App_Configuration.getHITICommExamplePath(exampleType, exampleIndex - 1);
		// A null path or missing desktop support skips opening. A path to a file that does not
		// exist makes Desktop.open throw out of doInBackground.
		if (sketchPath != null && Desktop.isDesktopSupported())
		{
			Desktop d2 = Desktop.getDesktop();
			File file2 = new File(sketchPath);
			d2.open(file2);
		}
		
		return null;
	}
}

/*
 * Opens the file at a given path with the desktop's default application as a background task.
 */
package com.talvetro.application.mvc;

import com.talvetro.swingworker.ApplicationSwingWorker;

import java.awt.Desktop;
import java.io.File;

final class FileOpeningWorker extends ApplicationSwingWorker
{
	private String path;
	private DataController_Application controller;

	FileOpeningWorker(DataController_Application instance,View mView, String taskName, String path)
	{
		super(mView, taskName);
		this.controller = instance;
		this.path = path;
	}
	
	/**
	 * The path must be non-null, since the File constructor throws NullPointerException on null.
	 * Only desktop support is checked before opening.
	 */
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		
		File sketchToOpenFile = new File(path);
		if (Desktop.isDesktopSupported())
		{
			Desktop d2 = Desktop.getDesktop();
			d2.open(sketchToOpenFile);
		}
		return null;
	}
}

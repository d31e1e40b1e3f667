/*
 * Opens the web page of one example in the system browser as a background task. The link is looked
 * up in App_Configuration by example type and index.
 */
package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.swingworker.ApplicationSwingWorker;

import java.awt.Desktop;
import java.net.URI;

/**
 * Open example internet link worker
 */
final class ExampleLinkOpeningWorker extends ApplicationSwingWorker
{
	private App_Configuration.HITIComm_Example exampleType;
	/**
	 * One-based index. doInBackground subtracts one before the lookup, so index 1 reads entry 0.
	 */
	private int exampleIndex;
	private DataController_Application controller;

	ExampleLinkOpeningWorker(DataController_Application instance,View mView, String taskName, App_Configuration.HITIComm_Example exampleType, int exampleIndex)
	{
		super(mView, taskName);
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
		String httpLink = App_Configuration.getExampleInternetLink(exampleType, exampleIndex - 1);
		// A null link, or a platform without desktop support, ends the task with nothing opened.
		if (httpLink != null && Desktop.isDesktopSupported())
		{
			Desktop d = Desktop.getDesktop();
			d.browse(new URI(httpLink));
		}
		
		return null;
	}
}

/*
 * Opens a fixed internet link, taken from App_Configuration, in the system browser as a background
 * task. Nothing happens where desktop support is missing.
 */
package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.swingworker.ApplicationSwingWorker;

import java.awt.Desktop;
import java.net.URI;

/**
 * Open internet link worker
 */
final class InternetLinkOpeningWorker extends ApplicationSwingWorker
{
	private App_Configuration.InternetLink link;
	private DataController_Application controller;

	InternetLinkOpeningWorker(DataController_Application instance,View mView, String taskName, App_Configuration.InternetLink link)
	{
		super(mView, taskName);
		this.controller = instance;
		this.link = link;
	}
	
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		if (Desktop.isDesktopSupported())
		{
			Desktop d = Desktop.getDesktop();
			// The link must be a valid URI string. A malformed one makes the URI constructor throw
			// URISyntaxException out of doInBackground.
			d.browse(new URI(link.getLink()));
		}
		return null;
	}
}

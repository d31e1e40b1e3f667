/*
 * Base model extending ListenerManager; its constructor logs a banner under the controller class's
 * logger name and sets the inherited mName field to "Model".
 */
package com.talvetro.mvc;

import com.talvetro.listener.ListenerManager;

import java.util.logging.Logger;

public abstract class AbstractModel extends ListenerManager 
{
	public AbstractModel() {

		Logger.getLogger(AbstractController.class.getName()).
		info("\n\n************************************************************************\n"
				+"instantiate the Model"
				+"\n************************************************************************\n");

		mName = "Model";
		
	}
}

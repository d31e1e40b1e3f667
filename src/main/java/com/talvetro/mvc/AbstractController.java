/*
 * Holds the command-line arguments and the model and view. setMVC stores both before it calls the
 * subclass hook that builds delegate controllers, so that hook can use them. The started flag is
 * only stored and returned.
 */
package com.talvetro.mvc;

import java.util.logging.Logger;

public abstract class AbstractController 
{
	protected AbstractModel mModel;
	protected AbstractView mView;
	
	protected boolean mApplicationStarted = false;
	
	protected String[] mArgs;
	protected String mArgument_FilePath;
	
	public AbstractController(String[] args) {

		Logger.getLogger(AbstractController.class.getName()).
		info("\n\n************************************************************************\n"
				+"instantiate the Controller"
				+"\n************************************************************************\n");
		
		if(args!=null) {
			mArgs=args;
			// With null or empty args, the file path stays null.
			if (mArgs.length>0) mArgument_FilePath = mArgs[0];
		}
		
	}
	
	
	public void setApplicationStarted(boolean flag) { mApplicationStarted=flag; }
	
	public void setMVC(AbstractModel model,AbstractView view) {
		mModel=model;
		mView=view;
		instanciateDelegateControllers();
	}
	
	public boolean getApplicationStarted() { return mApplicationStarted; }
	
	public String getArgument_FilePath() { return mArgument_FilePath; }
	
	protected abstract void instanciateDelegateControllers();
	
}

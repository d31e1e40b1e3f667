/*
 * Builds a Swing GUI's frames and dialogs and keeps them in step with an access level. setMVC
 * stores the model and controller, runs four subclass hooks in a fixed order, then sends
 * VIEW_INITIALIZED to every window in the two lists. setAccessLevel pushes a new level to the same
 * lists.
 */
package com.talvetro.mvc;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class AbstractView 
{
	/**
	 * Enum which represents the access level of the Application :
	 * USER : The normal user profile
	 * ADMIN : The administrator profile (default)
	 *
	 */
	public static enum AccessLevel { USER, ADMIN }
	
	/**
	 * Starts as ADMIN in the constructor until setAccessLevel is called.
	 */
	protected AccessLevel mAccessLevel;
	protected int mGUIDisplayConfig;
	
	/**
	 * Only windows added by addFramesAndDialogsToLists receive the VIEW_INITIALIZED broadcast and
	 * access-level updates.
	 */
	protected final ArrayList<BasisFrame> mFrame_list = new ArrayList<>();
	protected final ArrayList<BasisDialog> mDialog_list  = new ArrayList<>();
	
	protected AbstractModel mModel;
	protected AbstractController mController;

	public AbstractView(int GUIDisplayConfig) {

		Logger.getLogger(AbstractController.class.getName()).
				info("\n\n************************************************************************\n"
						+"instantiate the View"
                        +"\n************************************************************************\n");

        mAccessLevel = AccessLevel.ADMIN;
    	mGUIDisplayConfig = GUIDisplayConfig;
	}

	
	/**
	 * The model and controller are stored before the hooks run, so the hooks can read them.
	 * Windows are configured before any of them gets VIEW_INITIALIZED.
	 */
	public void setMVC(AbstractModel model, AbstractController controller) {

		mModel=model;
		mController=controller;
		processBootFrame();
	    instanciateFramesAndDialogs();
		addFramesAndDialogsToLists();
		configureFramesAndDialogs();
		
		// notify every registered frame and dialog that the view is initialized
		for(BasisFrame frame : mFrame_list)
			frame.updateDisplay(BasisPanel.GUI_displayID.VIEW_INITIALIZED);

		for(BasisDialog dialog : mDialog_list)
			dialog.updateDisplay(BasisPanel.GUI_displayID.VIEW_INITIALIZED);
	}
	
	/**
	 * Windows added to the lists after this call keep their own level.
	 */
	public void setAccessLevel(AccessLevel level) {
		mAccessLevel = level;
		for(BasisFrame frame : mFrame_list)
			frame.setAccessLevel(level);
		for(BasisDialog dialog : mDialog_list)
			dialog.setAccessLevel(level);
	}
	
	public void setGUIDisplayConfig(int GUIDisplayConfig) { mGUIDisplayConfig = GUIDisplayConfig; }
	
	public AccessLevel getAccessLevel() { return mAccessLevel; }
	public int getGUIDisplayConfig() { return mGUIDisplayConfig; }
	
	/** Process the bootFrame. (Can be empty if no bootFrame is required) */
	protected abstract void processBootFrame();
	protected abstract void instanciateFramesAndDialogs();
	protected abstract void addFramesAndDialogsToLists();
	protected abstract void configureFramesAndDialogs();
}

package com.talvetro.mvc;

import com.talvetro.application.mvc.Controller;
import com.talvetro.application.mvc.View;
import com.talvetro.toolbox.SwingTools;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.JDialog;

/**
 * Master Class from which Dialogs inherit.<br>
 * The specific dialogs configure function should start by calling BasisDialog.configure(args)<br>
 * ex:<pre>
 * configure(args) {
 *     super.configure("Exemple", controller, view, AccessLevel.ADMIN);
 *     ...
 * }</pre>
 * 
 * When the configure method is called, first the sub basisPanels are configured, this allows all of the dialogs
 * information to be gathered before attempting to configure the dialog. For example, if a dialog wanted to know the
 * frames of a basisPanel to size itself, BasisDialog.configureBasisPanels() could be implemented to process all of the
 * necessary information, this information can then be used inside BasisDialog.configureComponents().
 */
public abstract class BasisDialog extends JDialog
{
	protected Controller mController;
	protected View mView;
	protected String mBaseTitle;
	protected AbstractView.AccessLevel mAccessLevel;
	
	/** contains every defined basisPanel or its subclasses for the dialog, used during configuration */
	protected ArrayList<BasisPanel> mBasisPanel_List = new ArrayList<>();
	
	/** Contains all of the basis panels which are currently being displayed.
	 * It should be updated whenever a different Basis panel is displayed
	 */
	protected ArrayList<BasisPanel> mBasisPanel_Display_List = new ArrayList<>();
	
	public BasisDialog(Frame parent, boolean modal){ super(parent,modal); }
	public BasisDialog(Dialog parent, boolean modal){ super(parent,modal); }
	
	// *****************************************************************
	// basic Setters & getters
	// *****************************************************************
	
	public void setController(Controller controller) { mController = controller; }
	public void setView(View view) { mView = view; }
	public void set_Title(String title){ mBaseTitle = title; }
	public void setAccessLevel(AbstractView.AccessLevel level) { mAccessLevel = level; }
	public Controller getController(){ return mController; }
	public View getView(){ return mView; }
	public String getBaseTitle(){ return mBaseTitle; }
	public AbstractView.AccessLevel getAccessLevel(){ return mAccessLevel; }
	
	/**
	 * Configure the basisDialog, 
	 * @param title
	 * 		title of the dialog
	 * @param controller
	 * 		the controller that controls the Dialog
	 * @param view
	 * 		the View  that the dialog will receive events from (update)
	 * @param level
	 * 		the access level of the dialog
	 */
	public void configure(String title, Controller controller, View view, AbstractView.AccessLevel level)
	{
		Logger.getLogger(BasisDialog.class.getName()).info("Configure " + title);
		mBaseTitle = title;
		mController = controller;
		mView = view;
		mAccessLevel = level;
		
		// build all of the basis panels
		configureBasisPanels();
		
		// configure Swing dialog
		SwingTools.executeInEDT(() ->
		{
			setTitle(mBaseTitle);
			configureComponents();
		});
	}
	
	/**
	 * Configure all the basisPanels. A basis panel should never be configured without
	 * dependencies  this allows all required information to be gained before configuring
	 * the dialog.
	 */
	protected abstract void configureBasisPanels();
	/**
	 * Configures the dialogs swing components. This method should only be called from configure.
	 */
	protected abstract void configureComponents();
	
	/**
	 * Displays the dialog and requests the focus
	 */
	public void displayDialog(){
		Logger.getLogger(BasisDialog.class.getName()).info("\n***** Display dialog : " + mBaseTitle);
		SwingTools.executeInEDT(() ->{
			setVisible(true);
			requestFocusInWindow();
		});
	}
	
	/**
	 * Disposes the dialog if it is showing<br>
	 * This is the method that will be called if a dialog is being displayed but needs to be disposed in the middle
	 * of its usual process (ex : When user presses cancel)
	 */
	public void disposeDialog(){
		if(isShowing()){
			Logger.getLogger(BasisDialog.class.getName()).info("\n***** Dispose dialog : " + mBaseTitle);
			SwingTools.executeInEDT(this::dispose);
		}
	}
	
	/**
	 * Logs a disposal message
	 */
	public void logDisposal(){ Logger.getLogger(BasisDialog.class.getName()).info("Dispose " + mBaseTitle); }
	
	/**
	 * Updates the GUI display
	 * @param ID 
	 * 		Specific action
	 */
	public abstract void updateDisplay(BasisPanel.GUI_displayID ID);
	
	/**
	 * Updates the GUI display
	 * @param ID 
	 * 		Specific action
	 * @param enabled 
	 * 		Enable/disable an action
	 */
	public abstract void updateDisplay(BasisPanel.GUI_displayID ID, boolean enabled);
}

package com.talvetro.mvc;

import com.talvetro.application.mvc.Controller;
import com.talvetro.application.mvc.View;
import com.talvetro.toolbox.SwingTools;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.JFrame;

/**
 * Master class from which all frames inherit. Very similar to the
 * {@link BasisDialog BasisDialog} with a few added characteristics since
 * frames are the main windows of the GUI.
 * <p>
 * For more information on how specific frames use this class see {@link BasisDialog BasisDialog}
 */
public abstract class BasisFrame extends JFrame
{
	
	public Controller mController;
	protected View mView;
	protected String mBaseTitle;
	protected AbstractView.AccessLevel mAccessLevel;
	
	/** contains every defined basisPanel or its subclasses for the frame, used during configuration */
	protected ArrayList<BasisPanel> mBasisPanel_List = new ArrayList<>();
	
	/** Contains all of the basis panels which are currently being displayed.
	 * It should be updated whenever a different Basis panel is displayed
	 */
	protected ArrayList<BasisPanel> mBasisPanel_Display_List = new ArrayList<>();
	
	// *****************************************************************
	// basic Setters
	// *****************************************************************

	public void setController(Controller controller) { mController = controller; }
	public void setView(View view) { mView = view; }
	public void setAccessLevel(AbstractView.AccessLevel level) { mAccessLevel = level; }
	
	/**
	 * Calls setFrameState(state, true)
	 * @param state
	 * 		The state of the frame to be set
	 */
	public void setFrameState(FrameState state){ setFrameState(state, true); }
	
	/**
	 * Sets the state of the frame to the given FrameState instance
	 * @param state
	 * 		The frameState to match this frame to
	 * @param displayFrame
	 * 		If true, the frame is displayed when the state is visible.
	 * 		Otherwise the frame is disposed unless it is the main frame
	 */
	public void setFrameState(FrameState state, boolean displayFrame)
	{
		if(state != null)
		{
			SwingTools.executeInEDT(() ->
			{
				if(state.getSizeX() != -1 && state.getSizeY() != -1)
					this.setSize(state.getSizeX(), state.getSizeY());
				else // if no size is specified, pack it
					this.pack();
				
				if(state.getPositionX() != -1 && state.getPositionY() != -1)
				{
					// Only set the location if its not centered
					if(!state.isCentered())
						this.setLocation(state.getPositionX(), state.getPositionY());
					else
						this.setLocationRelativeTo(null);
				}
				else // otherwise set it relative to null
					this.setLocationRelativeTo(null);
				
				// set the state
				this.setExtendedState(state.getExtendedState_uniconified());
				
				// display the frame if the displayFrame flag is true and the state is visible, or if its the main frame
				if(state.isMainFrame() || (displayFrame && state.isVisible()))
					this.displayFrame();
				else
					this.disposeFrame();
			});
		}
	}
	
	/**
	 * Returns the frames controller
	 * @return
	 * 		the frames controller
	 */
	public Controller getController(){ return mController; }
	
	/**
	 * Returns the frames view
	 * @return
	 * 		the frames view
	 */
	public View getView(){ return mView; }
	
	/**
	 * Returns the base title
	 * @return
	 * 		the base title
	 */
	public String getBaseTitle(){ return mBaseTitle; }
	
	/**
	 * Returns the frames accessLevel
	 * @return
	 * 		the frames accessLevel
	 */
	public AbstractView.AccessLevel getAccessLevel(){ return mAccessLevel; }
	
	/**
	 * Configure the frame
	 * @param title
	 * 		the title of the frame
	 * @param controller
	 * 		the controller which controls the frame
	 * @param view
	 * 		the view that will provide the frame with updates from the application
	 * @param level
	 * 		the access level of the transmitted view
	 */
	public void configure(String title, Controller controller, View view, AbstractView.AccessLevel level)
	{
		Logger.getLogger(BasisFrame.class.getName()).info("\n***** Configure "+title);
		mBaseTitle = title;
		mController = controller;
		mView = view;
		mAccessLevel = level;
		
		configureBasisPanels();
		
		// configure Swing Frame
		SwingTools.executeInEDT(() ->
		{
			setTitle(mBaseTitle);
			configureComponents();
		});
	}
	
	/**
	 * Configure all of the basis panels. A basis panel should never be configured without
	 * dependencies,<br> this allows all required information to be gained before configuring
	 * the frame
	 */
	protected abstract void configureBasisPanels();
	
	/**
	 * configures the frames swing components. This method should only be called from configure.
	 */
	protected abstract void configureComponents();
	
	/**
	 * Displays the frame
	 *
	 * This method ensures specific context when the frame is set to visible,
	 * ex: not be an icon
	 */
	public void displayFrame()
	{
		Logger.getLogger(BasisFrame.class.getName()).info("\n***** Display frame : " + mBaseTitle);
		SwingTools.executeInEDT(() ->
		{
			setVisible(true);
			// Ensure the window is not iconified
			if((getExtendedState() & JFrame.ICONIFIED) == JFrame.ICONIFIED)
				setExtendedState(getExtendedState() & ~JFrame.ICONIFIED);
			requestFocusInWindow();
		});
	}
	
	/**
	 * Disposes the frame if it is showing
	 *
	 * This is the method that will be called if a frame is being displayed but needs to be disposed in the middle
	 * of its usual process (ex : When user presses cancel)
	 */
	public void disposeFrame(){
		if(isShowing())
		{
			Logger.getLogger(BasisFrame.class.getName()).info("\n***** Dispose frame : " + mBaseTitle);
			SwingTools.executeInEDT(this::dispose);
		}
	}
	
	/**
	 * Logs a disposal message
	 */
	public void logDisposal(){ Logger.getLogger(BasisDialog.class.getName()).info("Dispose " + mBaseTitle); }
	
	/**
	 * Check to see if the frame is centered compared to the screen within 5 pixels of accuracy
	 * @return
	 * 		true if the frame is centered on the screen
	 */
	public boolean isCentered()
	{
		GraphicsEnvironment localGraphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Point center = localGraphicsEnvironment.getCenterPoint();
		// Get the differences between the two points
		int diff_x = center.x - (this.getX() + this.getSize().width / 2);
		int diff_y = center.y - (this.getY() + this.getSize().height / 2);
		// if they are less than 5 pixels away in both directions, then it is centered
		return Math.abs(diff_x) < 5 && Math.abs(diff_y) < 5;
	}
	
	/**
	 * Updates the frame's GUI display
	 * @param ID
	 * 		Specific action
	 */
	public abstract void updateDisplay(BasisPanel.GUI_displayID ID);
	
	/**
	 * Updates the frame's GUI display
	 * @param ID
	 *        Specific action
	 * @param enabled
	 *        Enable/disable an action
	 */
	public abstract void updateDisplay(BasisPanel.GUI_displayID ID, boolean enabled);
	
}

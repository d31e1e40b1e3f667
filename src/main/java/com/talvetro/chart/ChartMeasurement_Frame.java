/*
 * Builds a fixed-size, always-on-top window that holds a single ChartMeasurement_Panel and centers
 * itself on screen. It takes the chart from the controller's current project and hands it to the
 * panel. Every display update is passed straight to the panel, so the frame keeps no measurement
 * state of its own.
 */
package com.talvetro.chart;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisFrame;
import com.talvetro.mvc.BasisPanel;

import java.awt.FlowLayout;

@SuppressWarnings("serial")
public class ChartMeasurement_Frame extends BasisFrame {


/*********************************************************************/
//*******************************************************************//
//																	 //
//								ATTRIBUTES							 //
//																	 //
//*******************************************************************//
/*********************************************************************/	
	
	private ChartMeasurement_Panel mChartMeasurement_Panel = new ChartMeasurement_Panel();

	
/*********************************************************************/
//*******************************************************************//
//																	 //
//					CONSTRUCTOR AND INITIALIZATION					 //
//																	 //
//*******************************************************************//
/*********************************************************************/

	/**
	 * Create the Frame.
	 */
	public ChartMeasurement_Frame() {		
		super();
		// Disposing rather than exiting lets this window close without ending the application.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setAlwaysOnTop(true);
		setIconImages(GUI_Configuration.ICON_LIST);
		setResizable(false);
		// A centered FlowLayout with zero gaps makes the packed content pane exactly the size of
		// the panel's preferred size.
		getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		getContentPane().add(mChartMeasurement_Panel);
		// pack must run before setLocationRelativeTo, because centering uses the frame's size,
		// which is only known after packing.
		pack();
		setLocationRelativeTo(null);
	}
	
	public void replaceModel() {
		// Fetches the chart again from the controller's current project, then sends CHART_UPDATED
		// with the force flag set to true, so the panel rereads the new chart's measurements.
		mChartMeasurement_Panel.replaceChart(mController.getModel().getProject().getChart());
		updateDisplay(BasisPanel.GUI_displayID.CHART_UPDATED,true);
	}	
	
	public ChartMeasurement_Panel getChartPanel() {
		return mChartMeasurement_Panel;
	}
	
	
/*********************************************************************/
//*******************************************************************//
//																	 //
//								CONTROLLER							 //
//																	 //
//*******************************************************************//
/*********************************************************************/
	
	@Override
	protected void configureBasisPanels() {
		// Passes the controller, view and access level on to the panel, then gives it the
		// project's chart in the same way replaceModel does.
		mChartMeasurement_Panel.configurePanel(mController, mView, getAccessLevel());
		mChartMeasurement_Panel.setChart(mController.getModel().getProject().getChart());
	}
	
	/**
	 * Has an empty body because the panel is the frame's only component and is configured in
	 * configureBasisPanels.
	 */
	@Override
	protected void configureComponents() {		
	}
	
	@Override
	public void updateDisplay(BasisPanel.GUI_displayID displayID) {
		// Forwards the display ID unchanged, so the panel decides which IDs cause a refresh.
		mChartMeasurement_Panel.updateDisplay(displayID);
	}
	
	@Override
	public void updateDisplay(BasisPanel.GUI_displayID displayID, boolean forceUpdateDisplay) {
		mChartMeasurement_Panel.updateDisplay(displayID, forceUpdateDisplay);
	}	
	
}

/*
 * A window that shows one Chart_Panel filling its centre. It wires the panel to the controller's
 * model through the BasisFrame configuration hooks and passes every display update straight to it.
 */
package com.talvetro.chart;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisFrame;
import com.talvetro.mvc.BasisPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.WindowConstants;

public class Chart_Frame extends BasisFrame {

	// ----- Class Variables -----

	private Chart_Panel mChart_Panel;

	// ----- Class Constructor -----

	public Chart_Frame() {

		mChart_Panel = new Chart_Panel();

		// Closing disposes this frame instead of exiting the application; the windowClosed
		// listener then logs the disposal.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setIconImages(GUI_Configuration.ICON_LIST);
		setMinimumSize(new Dimension(620, 480));
		addWindowListener(new WindowAdapter() {			
			@Override
			public final void windowClosed(WindowEvent e) {				
				logDisposal();				
			}
		});
		
		getContentPane().add(mChart_Panel, BorderLayout.CENTER);

		// Sizes the frame to the panel, never below 620 by 480, before it is centred on the
		// screen.
		pack();

		// Placement sur l'écran
		setLocationRelativeTo(null);

	}
	
	public void replaceModel() {
		// Hands the panel the project's current chart, then requests a CHART_UPDATED refresh with
		// the force flag set to true.
		mChart_Panel.replaceChart(mController.getModel().getProject().getChart());
		updateDisplay(BasisPanel.GUI_displayID.CHART_UPDATED, true);		
	}

	// ----- Class Methods -----

	public Chart_Panel getChartPanel() {
		return mChart_Panel;
	}

	@Override
	protected void configureBasisPanels() {

		// The panel receives the controller, view and access level first, then the two devices,
		// the chart and this frame's title.
		mChart_Panel.configurePanel(mController, mView, getAccessLevel());
		mChart_Panel.setDevices(mController.getModel().getEmotivDevice(), mController.getModel().getArduinoDevice());
		mChart_Panel.setChart(mController.getModel().getProject().getChart());
		mChart_Panel.setChart_Titles(getTitle());
	}

	@Override
	protected void configureComponents() {

	}

	@Override
	public void updateDisplay(BasisPanel.GUI_displayID theDisplayID) {
		mChart_Panel.updateDisplay(theDisplayID);
	}

	@Override
	public void updateDisplay(BasisPanel.GUI_displayID theDisplayID, boolean theForceUpdateDisplay) {
		mChart_Panel.updateDisplay(theDisplayID, theForceUpdateDisplay);
	}

}

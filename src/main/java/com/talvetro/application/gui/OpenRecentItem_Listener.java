package com.talvetro.application.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JMenuItem;

/**
 * Listener of an Open Recent menu item: opens the project whose path is the item's name.
 */
final class OpenRecentItem_Listener implements ActionListener {

	private final Main_Frame frame;
	private final JMenuItem recentItem;

	OpenRecentItem_Listener(Main_Frame frame, JMenuItem recentItem) {
		this.frame = frame;
		this.recentItem = recentItem;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		// A click before the controller is set does nothing.
		if (frame.mController != null) {
			// The path comes from the item's component name, not from its label.
			frame.mController.getDataController_Application().SetAndControlModelData_Project_Open(new File(recentItem.getName()));
		}
	}
}

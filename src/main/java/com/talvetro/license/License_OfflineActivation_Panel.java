/*
 * Shows the licence manager's offline activation request string in a read-only text area. One
 * button copies that string to the system clipboard. Another opens a file chooser and passes the
 * chosen file, with the licence manager, to the application data controller. The text is refreshed
 * only by defineDisplay, from the manager set through setLicenseManager; the other BasisPanel
 * hooks are empty.
 */
package com.talvetro.license;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Offline activation: shows the manual activation request string to send to the vendor,
 * and imports the activated licence file received in return.
 */
public class License_OfflineActivation_Panel extends License_AbstractPanel {

	private final JTextArea jTextArea_RequestString = new JTextArea(8, 50);
	private final JButton jButton_Copy = new JButton("Copy request");
	private final JButton jButton_SelectFile = new JButton("Select activated license file");

	public License_OfflineActivation_Panel() {
		setBackground(new Color(30, 30, 30));
		setPreferredSize(new Dimension(610, 260));
		setLayout(new BorderLayout(10, 10));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		JLabel jLabel_Info = new JLabel("<html>The activation server could not be reached. Send this activation request to the vendor,"
				+ " then select the activated license file you receive.</html>");
		jLabel_Info.setFont(new Font("SansSerif", 0, 12)); // NOI18N
		jLabel_Info.setForeground(new Color(164, 164, 164));
		add(jLabel_Info, BorderLayout.NORTH);

		// Read-only so the request cannot be altered before copying; line wrap keeps the long
		// string within the 50 columns.
		jTextArea_RequestString.setEditable(false);
		jTextArea_RequestString.setLineWrap(true);
		add(new JScrollPane(jTextArea_RequestString), BorderLayout.CENTER);

		JPanel jPanel_Buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 0));
		jPanel_Buttons.setOpaque(false);
		for (JButton button : new JButton[]{jButton_Copy, jButton_SelectFile}) {
			button.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
			button.setFocusable(false);
			jPanel_Buttons.add(button);
		}
		add(jPanel_Buttons, BorderLayout.SOUTH);

		// Copies whatever the area shows, which is empty until defineDisplay has run with a
		// manager set; with a null owner nothing is told when the clipboard is replaced.
		jButton_Copy.addActionListener(evt -> Toolkit.getDefaultToolkit().getSystemClipboard()
				.setContents(new StringSelection(jTextArea_RequestString.getText()), null));
		jButton_SelectFile.addActionListener(evt -> {
			JFileChooser fileChooser = new JFileChooser();
			// The controller is checked before the chooser opens, so without one no dialog
			// appears; a cancelled chooser sends nothing.
			if (mController != null && fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				mController.getDataController_Application().SetAndControlModelData_License_manageManuallyActivatedLicenseFile(mLicenseManager, fileChooser.getSelectedFile());
			}
		});
	}

	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanels) {
	}

	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanels) {
	}

	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanels) {
	}

	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponents) {
	}

	@Override
	protected void prepareDisplay(GUI_displayID displayID) {
	}

	@Override
	protected void defineDisplay(GUI_displayID displayID) {
		// Without a licence manager the area keeps its previous text.
		if (mLicenseManager != null) {
			jTextArea_RequestString.setText(mLicenseManager.getOfflineActivationRequestString());
		}
	}
}

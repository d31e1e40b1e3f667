/*
 * Dialog that lays out, in one column, an image, the application name, its version and release
 * date, the HITIComm library version and date, and a second image. All text comes from the
 * constructor arguments. The BasisDialog hooks are left empty, so display updates from the MVC do
 * nothing here.
 */
package com.talvetro.application.gui;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.gui.images.BackgroundImage_HITISoftware;
import com.talvetro.gui.images.BackgroundImage_TalveTro;
import com.talvetro.mvc.BasisDialog;
import com.talvetro.mvc.BasisPanel;

import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * About box: application name, version and release date, HITIComm library version and date.
 */
public class About_Dialog extends BasisDialog {

    public About_Dialog(Frame parent, boolean modal, String applicationName, String applicationVersion,
            String applicationReleaseDate, String hiticommVersion, String hiticommReleaseDate) {
        super(parent, modal);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setIconImages(GUI_Configuration.ICON_LIST);
        setResizable(false);

        // Zero rows and one column put each added component on its own row: five rows with 4 pixel
        // gaps between them.
        JPanel panel = new JPanel(new GridLayout(0, 1, 0, 4));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(new BackgroundImage_HITISoftware());
        panel.add(new JLabel(applicationName));
        // Concatenates the arguments as given, so a null version or date shows as the text null.
        panel.add(new JLabel("Version " + applicationVersion + ", released on " + applicationReleaseDate));
        panel.add(new JLabel("HITIComm library " + hiticommVersion + ", released on " + hiticommReleaseDate));
        panel.add(new BackgroundImage_TalveTro());
        getContentPane().add(panel);

        // pack() must run before setLocationRelativeTo(null), which centres the dialog on screen
        // using the packed size.
        pack();
        setLocationRelativeTo(null);
    }

    @Override
    protected void configureBasisPanels() {
    }

    @Override
    protected void configureComponents() {
    }

    @Override
    public void updateDisplay(BasisPanel.GUI_displayID ID) {
    }

    @Override
    public void updateDisplay(BasisPanel.GUI_displayID ID, boolean enabled) {
    }
}

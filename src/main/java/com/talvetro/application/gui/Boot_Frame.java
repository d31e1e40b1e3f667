/*
 * Undecorated splash frame showing the boot image with a centred "Starting <edition>..." label
 * below it. Its BasisFrame hooks are empty, so it ignores display updates.
 */
package com.talvetro.application.gui;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.gui.images.Image_Boot;
import com.talvetro.mvc.BasisFrame;
import com.talvetro.mvc.BasisPanel;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Splash frame shown while the application starts.
 */
public class Boot_Frame extends BasisFrame {

    public Boot_Frame(String edition) {

        // DO_NOTHING_ON_CLOSE keeps a close request from dismissing the splash; code has to hide
        // or dispose of it.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconImages(GUI_Configuration.ICON_LIST);
        setUndecorated(true);

        JLabel label = new JLabel("Starting " + edition + "...", SwingConstants.CENTER);
        getContentPane().add(new Image_Boot(), BorderLayout.CENTER);
        getContentPane().add(label, BorderLayout.SOUTH);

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

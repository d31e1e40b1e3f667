/*
 * Fixed-size frame showing a single centred "Closing the application..." message. Its BasisFrame
 * hooks are empty, so display updates do nothing.
 */
package com.talvetro.application.gui;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisFrame;
import com.talvetro.mvc.BasisPanel;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Frame shown while the application closes its devices and ends.
 */
public class Exit_Frame extends BasisFrame {

    public Exit_Frame() {

        // Close requests are ignored, so the frame stays until code disposes of it.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconImages(GUI_Configuration.ICON_LIST);
        setResizable(false);

        JLabel label = new JLabel("Closing the application...", SwingConstants.CENTER);
        // As the label is the only content, this 300 by 80 size sets the frame size after pack().
        label.setPreferredSize(new Dimension(300, 80));
        getContentPane().add(label);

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

/*
 * Panel that shows a 52x32 home-button image chosen by the application edition, through an
 * ImageComponent pinned at the origin of an absolute layout.
 */
package com.talvetro.gui.images;

import com.talvetro.application.App_Configuration;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Image_MainToolbar_HomeButton extends JPanel {

    private final ImageComponent mImageComponent;

    public Image_MainToolbar_HomeButton() {
        super();

        this.setPreferredSize(new java.awt.Dimension(52, 32));
        this.setLayout(new AbsoluteLayout());
        // The file name is prefixed with whatever EDITION.toString() returns, so each edition
        // needs a matching resource; if none exists, getResource returns null.
        this.mImageComponent = new ImageComponent(getClass().getResource(
                "/com/talvetro/resources/images/"
                + App_Configuration.EDITION.toString()
                + "_MainToolbar_Home_button_52x32.png"));
        // The -1 width and height make AbsoluteLayout use the component's preferred size.
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }

}

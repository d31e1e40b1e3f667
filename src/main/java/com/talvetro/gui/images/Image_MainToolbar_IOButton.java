/*
 * Panel that shows the main-toolbar IO image, with the width depending on the application edition.
 * The same width and height fields build both the preferred size and the resource file name, so
 * the two always agree.
 */
package com.talvetro.gui.images;

import com.talvetro.application.App_Configuration;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Image_MainToolbar_IOButton extends JPanel {

    public Image_MainToolbar_IOButton() {
        super();
        
        this.setLayout(new AbsoluteLayout());
        // HITI_PANEL gets 100 and every other edition 142; with height 32, that gives a file name
        // ending in _MainToolbar_IO_button_142x32.png.
        this.mWidth = App_Configuration.EDITION == App_Configuration.Edition.HITI_PANEL ? 100 : 142;
        this.setPreferredSize(new java.awt.Dimension(this.mWidth, this.mHeigth));
        // The file name is prefixed with whatever EDITION.toString() returns, so each edition
        // needs a resource of the matching width.
        this.mImageComponent = new ImageComponent(getClass().getResource(
                "/com/talvetro/resources/images/" + App_Configuration.EDITION.toString()
                + "_MainToolbar_IO_button_" + this.mWidth + "x" + this.mHeigth + ".png"));
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }

    /**
     * Although declared below the constructor, these fields are initialized before its body runs,
     * so mHeigth is already 32 and mWidth 100 when it starts.
     */
    private final ImageComponent mImageComponent;
    private int mWidth = 100;
    private final int mHeigth = 32;

}

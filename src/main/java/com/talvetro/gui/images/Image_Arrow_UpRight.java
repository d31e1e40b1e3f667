/*
 * Panel that shows one fixed arrow image through an ImageComponent pinned at the origin of a 20x20
 * absolute layout.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * This arrow points up right.
 */
public class Image_Arrow_UpRight extends JPanel {

    /**
     * Initialized before the constructor body runs, so it is ready to be added there.
     */
    private ImageComponent mImageComponent = new ImageComponent(getClass().getResource(
            "/com/talvetro/resources/images/Arrow_UpRight_24x24.png"));

    public Image_Arrow_UpRight() {
        super();

        this.setPreferredSize(new java.awt.Dimension(20, 20));
        this.setLayout(new AbsoluteLayout());
        // The -1 width and height make AbsoluteLayout use the component's preferred size.
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }
}

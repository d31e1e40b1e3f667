/*
 * Panel that shows one fixed 194x30 classpath image through an ImageComponent pinned at the origin
 * of an absolute layout.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

public class Image_IOControlPanels_Gauge extends JPanel {

    /**
     * Final, so it must be assigned exactly once in the constructor before it is added.
     */
    private final ImageComponent mImageComponent;

    /**
     * Creates new form Image_IOControlPanels_Gauge
     */
    public Image_IOControlPanels_Gauge() {
        super();

        this.setPreferredSize(new java.awt.Dimension(194, 30));
        this.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        this.mImageComponent = new ImageComponent(getClass().getResource(
                "/com/talvetro/resources/images/Gauge_194x30.png"));
        // The -1 width and height make AbsoluteLayout use the component's preferred size.
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }

}

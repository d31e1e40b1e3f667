/*
 * Panel that shows one fixed 320x28 classpath image through an ImageComponent pinned at the origin
 * of an absolute layout.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Image_EmotivToolbar_HeadsetButton extends JPanel {

    /**
     * Initialized before the constructor body runs, so it is ready to be added there.
     */
    private ImageComponent mImageComponent = new ImageComponent(getClass().getResource(
            "/com/talvetro/resources/images/EmotivToolbar_headset_button0_320x28.png"));

    public Image_EmotivToolbar_HeadsetButton() {
        super();

        this.setPreferredSize(new java.awt.Dimension(320, 28));
        this.setLayout(new AbsoluteLayout());
        // The -1 width and height make AbsoluteLayout use the component's preferred size.
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }
}

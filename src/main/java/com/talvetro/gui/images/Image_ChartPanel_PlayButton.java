/*
 * Panel that shows one fixed 32x32 classpath image through an ImageComponent pinned at the origin
 * of an absolute layout.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Image_ChartPanel_PlayButton extends JPanel {

    /**
     * Initialized before the constructor body runs, so it is ready to be added there.
     */
    private ImageComponent mImageComponent = new ImageComponent(getClass().getResource(
            "/com/talvetro/resources/images/ChartPanel_Play_button_32x32.png"));

    public Image_ChartPanel_PlayButton() {
        super();
        
        this.setPreferredSize(new java.awt.Dimension(32, 32));
        this.setLayout(new AbsoluteLayout());
        // The -1 width and height make AbsoluteLayout use the component's preferred size.
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }
}

/*
 * Panel that shows one fixed 112x28 classpath image through an ImageComponent pinned at the origin
 * of an absolute layout.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

public class Image_ArduinoToolbar_SketchButton extends JPanel {

    /**
     * Initialized before the constructor body runs, so it is ready to be added there.
     */
    private ImageComponent mImageComponent = new ImageComponent(getClass().getResource(
            "/com/talvetro/resources/images/ArduinoToolbar_sketch_button_112x28.png"));

    public Image_ArduinoToolbar_SketchButton() {
        super();
        
        this.setPreferredSize(new java.awt.Dimension(112, 28));
        this.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // The -1 width and height make AbsoluteLayout use the component's preferred size.
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }
}

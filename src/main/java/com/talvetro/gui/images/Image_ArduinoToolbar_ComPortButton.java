/*
 * Panel that shows one fixed 198x28 classpath image through an ImageComponent pinned at the origin
 * of an absolute layout.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Image_ArduinoToolbar_ComPortButton extends JPanel {

    /**
     * Field initializers run before the constructor body, so the component already exists when it
     * is added.
     */
    private ImageComponent mImageComponent = new ImageComponent(getClass().getResource(
            "/com/talvetro/resources/images/ArduinoToolbar_comPort_button0_198x28.png"));

    public Image_ArduinoToolbar_ComPortButton() {
        super();
        
        this.setPreferredSize(new java.awt.Dimension(198, 28));
        this.setLayout(new AbsoluteLayout());
        // A width and height of -1 tell AbsoluteLayout to use the component's preferred size.
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }
}

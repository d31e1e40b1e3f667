/*
 * Panel that shows one fixed 44x34 classpath image through an ImageComponent pinned at the origin
 * of an absolute layout.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Image_Arduino_LinkButton extends JPanel {
   
    /**
     * Final, so it must be assigned exactly once in the constructor before it is added.
     */
    private final ImageComponent mImageComponent;

    /**
     * Creates new form Image_Arduino_LinkButton
     */
    public Image_Arduino_LinkButton() {
        super();
        
        this.setPreferredSize(new java.awt.Dimension(44, 34));
        this.setLayout(new AbsoluteLayout());
        this.mImageComponent = new ImageComponent(getClass().getResource(
            "/com/talvetro/resources/images/Arduino_link_button0_44x34.png"));
        // The -1 width and height make AbsoluteLayout use the component's preferred size.
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }
}

/*
 * Panel that shows one fixed 110x32 classpath image through an ImageComponent pinned at the origin
 * of an absolute layout.
 */
package com.talvetro.gui.images;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Image_Linker_EnableButton extends JPanel {

    /**
     * Final, so it must be assigned exactly once in the constructor before it is added.
     */
    private final ImageComponent mImageComponent;

    /**
     * Creates new form Image_Linker_EnableButton
     */
    public Image_Linker_EnableButton() {
        super();
        
        this.setPreferredSize(new java.awt.Dimension(110, 32));
        this.setLayout(new AbsoluteLayout());
        this.mImageComponent = new ImageComponent(getClass().getResource(
            "/com/talvetro/resources/images/Linker_enable_button1_110x32.png"));
        // The -1 width and height make AbsoluteLayout use the component's preferred size.
        this.add(this.mImageComponent, new AbsoluteConstraints(0, 0, -1, -1));
    }
}

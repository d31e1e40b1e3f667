/*
 * Panel that paints a fixed classpath image as its background, sized 160x44, with a gapless
 * left-aligned flow layout for any children.
 */
package com.talvetro.gui.images;

public class BackgroundImage_HITISoftware extends BackgroundImage_Panel {

    public BackgroundImage_HITISoftware() {
        this.setImage(getClass().getResource("/com/talvetro/resources/images/hs_160x44.png"));
        this.setAutoscrolls(true);
        // Runs after setImage, so this fixed size replaces the size taken from the loaded image.
        this.setPreferredSize(new java.awt.Dimension(160, 44));
        this.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
    }

}

/*
 * Panel that paints a fixed classpath image as its background, sized 110x43, with a gapless
 * left-aligned flow layout for any children.
 */
package com.talvetro.gui.images;

public class BackgroundImage_TalveTro extends BackgroundImage_Panel {
    
    public BackgroundImage_TalveTro() {
        this.setImage(getClass().getResource("/com/talvetro/resources/images/tr_110x43.png"));
        this.setAutoscrolls(true);
        // Runs after setImage, so this fixed size replaces the size taken from the loaded image.
        this.setPreferredSize(new java.awt.Dimension(110, 43));
        this.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
    }
    
}

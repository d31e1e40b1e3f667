/*
 * White 362x362 panel with a light grey line border that shows the boot image chosen for the
 * configured application edition. The ImageComponent is created by the edition switch in the
 * constructor and then added to a gapless left-aligned flow layout.
 */
package com.talvetro.gui.images;

import com.talvetro.application.App_Configuration;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class Image_Boot extends JPanel {
    
    /**
     * Package-private and assigned only by the edition switch below.
     */
    ImageComponent mImageComponent;

    public Image_Boot() {
        super();
        
        this.setBackground(new java.awt.Color(255, 255, 255));
        this.setBorder(BorderFactory.createLineBorder(new java.awt.Color(240, 240, 240)));
        this.setForeground(new java.awt.Color(240, 240, 240));
        // Two pixels larger in each direction than the 360x360 in the image file names, room for
        // the one-pixel line border on every side.
        this.setPreferredSize(new java.awt.Dimension(362, 362));
        this.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
        // HITI_BRAIN gets its own image; HITI_PANEL and any other edition share the default
        // branch. A null EDITION would throw NullPointerException here.
        switch (App_Configuration.EDITION) {
            case HITI_BRAIN:
                this.mImageComponent = new ImageComponent(getClass().getResource(
                        "/com/talvetro/resources/images/hb_boot_360x360.png"));
                break;
            case HITI_PANEL:
            default:
                this.mImageComponent = new ImageComponent(getClass().getResource(
                        "/com/talvetro/resources/images/hp_boot_360x360.png"));
        }
        this.add(this.mImageComponent);
    }
}

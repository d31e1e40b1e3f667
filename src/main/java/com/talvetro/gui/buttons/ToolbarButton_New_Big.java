/*
 * Large create button with a 110 by 110 panel and a 5-pixel icon inset.
 */
package com.talvetro.gui.buttons;

import java.awt.Dimension;

public class ToolbarButton_New_Big extends ToolbarButton {

    public ToolbarButton_New_Big() {
        super("Create_grey130_100x100.png", new Dimension(110,110), 5);
    }
    
}

/*
 * Large folder button with a 110 by 110 panel and a 5-pixel icon inset.
 */
package com.talvetro.gui.buttons;

import java.awt.Dimension;

public class ToolbarButton_Open_Big extends ToolbarButton {


    public ToolbarButton_Open_Big() {
        super("Folder_grey130_100x100.png", new Dimension(110,110), 5);
    }
    
}

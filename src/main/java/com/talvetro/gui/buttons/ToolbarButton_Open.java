/*
 * Folder toolbar button that switches to a second icon when disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Open extends ToolbarButton {


    public ToolbarButton_Open() {
        super("Folder_grey130_24x24.png", "Folder_grey80_24x24.png");
    }
    
}

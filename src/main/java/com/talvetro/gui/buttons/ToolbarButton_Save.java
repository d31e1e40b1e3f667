/*
 * Save toolbar button that switches to a second icon when disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Save extends ToolbarButton {
    
    public ToolbarButton_Save() {
        super("Save_grey130_24x24.png", "Save_grey80_24x24.png");
    }
}

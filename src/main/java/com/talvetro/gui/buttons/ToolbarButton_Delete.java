/*
 * Delete toolbar button that switches to a second icon when disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Delete extends ToolbarButton {

    public ToolbarButton_Delete() {
        super("Trash-can_grey130_24x24.png", "Trash-can_grey80_24x24.png");
    }
    
}

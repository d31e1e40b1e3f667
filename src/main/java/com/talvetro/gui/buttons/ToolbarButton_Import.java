/*
 * Import toolbar button that switches to a second icon when disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Import extends ToolbarButton {

    public ToolbarButton_Import() {
        super("Import_grey130_24x24.png", "Import_grey80_24x24.png");
    }
}

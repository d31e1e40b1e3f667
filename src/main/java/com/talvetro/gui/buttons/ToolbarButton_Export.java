/*
 * Export toolbar button that switches to a second icon when disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Export extends ToolbarButton {

    public ToolbarButton_Export() {
        super("Export_grey130_24x24.png", "Export_grey80_24x24.png");
    }
}

/*
 * Toolbar button with the S-circuit icon, same icon in both states.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Sram extends ToolbarButton {
    
    public ToolbarButton_Sram() {
        super("Circuit-S_grey130_24x24.png");
    }
}

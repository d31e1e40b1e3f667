/*
 * Toolbar button with the E-circuit icon, same icon in both states.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Eeprom extends ToolbarButton {
    
    public ToolbarButton_Eeprom() {
        super("Circuit-E_grey130_24x24.png");
    }
}

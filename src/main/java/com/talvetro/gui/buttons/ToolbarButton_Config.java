/*
 * Settings toolbar button showing one icon, enabled or disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Config extends ToolbarButton {
    
    public ToolbarButton_Config() {
        super("Settings_grey130_24x24.png");
    }
}

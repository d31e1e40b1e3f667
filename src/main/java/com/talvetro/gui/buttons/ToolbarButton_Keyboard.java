/*
 * Keyboard toolbar button showing one icon, enabled or disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Keyboard extends ToolbarButton {
    
    public ToolbarButton_Keyboard() {
        super("Keyboard_grey130_24x24.png");
    }
}

/*
 * Create toolbar button showing one icon, enabled or disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_New extends ToolbarButton {

    public ToolbarButton_New() {
        super("Create_grey130_24x24.png");
    }
    
}

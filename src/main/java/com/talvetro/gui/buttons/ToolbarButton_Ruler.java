/*
 * Ruler toolbar button showing one icon, enabled or disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Ruler extends ToolbarButton {

    public ToolbarButton_Ruler() {
        super("Ruler_grey130_24x24.png");
    }
}

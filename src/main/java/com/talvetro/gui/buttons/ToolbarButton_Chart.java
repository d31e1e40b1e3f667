/*
 * Chart toolbar button showing one icon, enabled or disabled.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_Chart extends ToolbarButton {

    public ToolbarButton_Chart() {
        super("Chart_grey130_24x24.png");
    }
  
}

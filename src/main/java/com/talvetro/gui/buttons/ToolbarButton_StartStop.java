/*
 * Two-image button: showImage(0) shows play and showImage(1) shows stop, each with its own
 * disabled icon.
 */
package com.talvetro.gui.buttons;

public class ToolbarButton_StartStop extends ToolbarButton {
        
    public ToolbarButton_StartStop() {
        super(new String[]{"Play_grey130_24x24.png", "Stop_grey130_24x24.png"}, new String[]{"Play_grey80_24x24.png", "Stop_grey80_24x24.png"});
    }
    
}

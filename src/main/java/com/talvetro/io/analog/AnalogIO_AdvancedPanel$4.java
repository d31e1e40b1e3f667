package com.talvetro.io.analog;

import com.talvetro.gui.buttons.ArrowButton;

final class AnalogIO_AdvancedPanel$4 implements ArrowButton.ArrowButtonMouseLeftListener {

    private AnalogIO_AdvancedPanel panel;

    AnalogIO_AdvancedPanel$4(AnalogIO_AdvancedPanel advancedPanel) {
        panel = advancedPanel;
    }

    @Override public final void mousePressed() {}
                
    @Override public final void mouseReleased() {
        // Add control
        if (panel.mController != null) panel.mController.getDataController_IO().SetAndControlModelData_AO_outputValue(
                panel.mAnalogIO, 
                panel.mAnalogIO.getAnalogReadValue() + panel.mAnalogIO.getSetpoint_Spinner_step());

        // Force update in case no new data is incoming from io and leave display empty
        AnalogIO_AdvancedPanel.access$000(panel, true);
    }
}

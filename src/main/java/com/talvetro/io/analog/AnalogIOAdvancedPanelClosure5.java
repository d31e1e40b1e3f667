package com.talvetro.io.analog;

import com.talvetro.gui.buttons.ArrowButton;

/*                                MouseLeftListener method : Step Down                             */
final class AnalogIOAdvancedPanelClosure5 implements ArrowButton.ArrowButtonMouseLeftListener {

    AnalogIOAdvancedPanelClosure5(AnalogIO_AdvancedPanel advancedPanel) { this.advancedPanel = advancedPanel; }
    private  AnalogIO_AdvancedPanel    advancedPanel;

    @Override
    public final void mousePressed() { }
    @Override
    public final void mouseReleased() { if (advancedPanel.mController != null)
        advancedPanel.mController.getDataController_IO().SetAndControlModelData_AO_outputValue(advancedPanel.mAnalogIO,advancedPanel.mAnalogIO.getAnalogReadValue() - advancedPanel.mAnalogIO.getSetpoint_Spinner_step());
    AnalogIO_AdvancedPanel.access$000(advancedPanel, true); } }

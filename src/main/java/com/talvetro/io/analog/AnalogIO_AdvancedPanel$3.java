package com.talvetro.io.analog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class AnalogIO_AdvancedPanel$3 implements PropertyChangeListener {

    private AnalogIO_AdvancedPanel panel;

    AnalogIO_AdvancedPanel$3(AnalogIO_AdvancedPanel advancedPanel) {
        panel = advancedPanel;
    }

    @Override public final void propertyChange(PropertyChangeEvent evt) {
        // Change occurred on slider
        if (panel.mSlider_listenerEnabled) {

            // Add control
            if (panel.mController != null) panel.mController.getDataController_IO().SetAndControlModelData_AO_outputValue(panel.mAnalogIO,((AnalogIO_AdvancedPanel)panel).mSlider_AnalogValue.getSlider_AnalogValue().getValue());

            // Force update in case no new data is incoming from io and leave display empty                
            AnalogIO_AdvancedPanel.access$000(panel, true);
        }                
    }
}

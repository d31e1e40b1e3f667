package com.talvetro.io.analog;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AnalogIO_AdvancedPanel$2 extends FocusAdapter {

    private AnalogIO_AdvancedPanel panel;

    AnalogIO_AdvancedPanel$2(AnalogIO_AdvancedPanel advancedPanel) {
        super();
        panel = advancedPanel;
    }

    @Override public final void focusGained(FocusEvent evt) {
        panel.mAnalogValueFormattedTextField_hasFocus = true;
    }
                
    @Override public final void focusLost(FocusEvent evt) {
        panel.mAnalogValueFormattedTextField_hasFocus = false;
        // Force update in case no new data is incoming from io and leave display empty                
        AnalogIO_AdvancedPanel.access$000(panel, true);
    }
}

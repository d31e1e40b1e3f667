package com.talvetro.application.mvc;

import com.talvetro.devices.linker.Linker;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.SafeSwingWorker;

final class DataController_Emotiv$3 extends SafeSwingWorker {

    private Linker linker;
    private DataController_Emotiv controller;
    private int value;

    DataController_Emotiv$3(DataController_Emotiv aController, String aThreadName, Linker aLinker, int threshold) {
        super(aThreadName);
        controller = aController;
        linker = aLinker;
        value = threshold;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        linker.setEmotivCommandPowerThreshold_andUpdate(value);
        linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
        return null;
    }

}

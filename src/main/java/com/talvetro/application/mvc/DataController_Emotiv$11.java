package com.talvetro.application.mvc;

import com.talvetro.cortex.Cortex;
import com.talvetro.devices.linker.Linker;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.SafeSwingWorker;

final class DataController_Emotiv$11 extends SafeSwingWorker {

    private Linker linker;

    private DataController_Emotiv controller;
    private Cortex.Detection_Type type;

    DataController_Emotiv$11(DataController_Emotiv aController, String aThreadName, Linker aLinker, Cortex.Detection_Type command_Type) {
        super(aThreadName);
        controller = aController;
        linker = aLinker;
        type = command_Type;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        linker.setEmotivDetection_andUpdate(type);
        linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
        return null;
    }

}

package com.talvetro.application.mvc;

import com.talvetro.devices.linker.Linker;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.SafeSwingWorker;

final class DataController_Emotiv$4 extends SafeSwingWorker {

    private Linker linker;
    private DataController_Emotiv controller;
    private boolean value;

    DataController_Emotiv$4(DataController_Emotiv aController, String aThreadName, Linker aLinker, boolean enableLinking) {
        super(aThreadName);
        controller = aController;
        linker = aLinker;
        value = enableLinking;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        linker.enableLinking_andUpdate(value);
        linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED, true);
        return null;
    }

}

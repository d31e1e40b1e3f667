package com.talvetro.application.mvc;

import com.talvetro.cortex.Cortex;
import com.talvetro.devices.linker.Linker;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.SafeSwingWorker;

final class DataController_Emotiv$12 extends SafeSwingWorker {

    private Linker linker;
    private DataController_Emotiv controller;
    private Cortex.MentalCommand type;

    DataController_Emotiv$12(DataController_Emotiv aController, String aThreadName, Linker aLinker, Cortex.MentalCommand command_Type) {
        super(aThreadName);
        controller = aController;
        linker = aLinker;
        type = command_Type;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        linker.setEmotivMentalCommand_andUpdate(type);
        linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
        return null;
    }

}

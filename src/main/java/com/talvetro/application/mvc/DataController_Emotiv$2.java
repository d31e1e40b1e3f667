package com.talvetro.application.mvc;

import com.talvetro.cortex.Cortex;
import com.talvetro.devices.linker.Linker;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.SafeSwingWorker;

final class DataController_Emotiv$2 extends SafeSwingWorker {

    private Linker linker;
    private DataController_Emotiv controller;
    private Cortex.FacialExpression type;

    DataController_Emotiv$2(DataController_Emotiv aController, String aThreadName, Linker aLinker, Cortex.FacialExpression expression) {
        super(aThreadName);
        controller = aController;
        linker = aLinker;
        type = expression;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        linker.setEmotivFacialExpression_andUpdate(type);
        linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
        return null;
    }

}

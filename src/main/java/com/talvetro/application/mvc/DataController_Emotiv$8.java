package com.talvetro.application.mvc;

import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

final class DataController_Emotiv$8 extends ApplicationSwingWorker {

    private EmotivDevice emotivDevice;
    private DataController_Emotiv controller;

    DataController_Emotiv$8(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice) {
        super(view, aThreadName);
        controller = aController;
        emotivDevice = anEmotivDevice;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        emotivDevice.unloadProfile();
        emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
        return null;
    }

}

package com.talvetro.application.mvc;

import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

final class DataController_Emotiv$7 extends ApplicationSwingWorker {

    private EmotivDevice emotivDevice;
    private DataController_Emotiv controller;
    private String profileName;

    DataController_Emotiv$7(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, String aProfileName) {
        super(view, aThreadName);
        controller = aController;
        emotivDevice = anEmotivDevice;
        profileName = aProfileName;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        emotivDevice.loadProfile(profileName);
        emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED, true);
        return null;
    }

}

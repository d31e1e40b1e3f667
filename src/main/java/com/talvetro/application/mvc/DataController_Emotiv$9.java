package com.talvetro.application.mvc;

import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

final class DataController_Emotiv$9 extends ApplicationSwingWorker {

    private EmotivDevice emotivDevice;
    private DataController_Emotiv controller;
    private String headsetID;

    DataController_Emotiv$9(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, String aHeadsetID) {
        super(view, aThreadName);
        controller = aController;
        emotivDevice = anEmotivDevice;
        headsetID = aHeadsetID;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        emotivDevice.setHeadsetID(headsetID);
        emotivDevice.connectSelectedHeadset();
        emotivDevice.createSubscribedSessionOnSelectedHeadset();
        emotivDevice.queryProfiles();
        emotivDevice.queryLoadedProfile();
        emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED, true);
        emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED, true);
        // Disable linking in all Linkers after a headset change
        controller.mModel.enableLinkingAndUpdateLinkers(false);
        emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED, true);
        return null;
    }

}

package com.talvetro.application.mvc;

import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.swingworker.ApplicationSwingWorker;

final class DataController_Emotiv$10 extends ApplicationSwingWorker {

    private EmotivDevice emotivDevice;
    private DataController_Emotiv controller;
    private EmotivDevice.HeadsetObserverID observer;
    private String headsetID;

    DataController_Emotiv$10(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, EmotivDevice.HeadsetObserverID headsetObserverID, String headsetID) {
        super(view, aThreadName);
        controller = aController;
        emotivDevice = anEmotivDevice;
        observer = headsetObserverID;
        this.headsetID = headsetID;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        emotivDevice.setObserverToHeadset(observer, headsetID);
        return null;
    }

}

package com.talvetro.application.mvc;

import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.devices.emotiv.EmotivDevice_CloudLoginParameters;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

import javax.swing.JOptionPane;

final class DataController_Emotiv$6 extends ApplicationSwingWorker {

    private DataController_Emotiv controller;
    private EmotivDevice emotivDevice;
    private String userName;

    DataController_Emotiv$6(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, String emotivUserName) {
        super(view, aThreadName);
        controller = aController;
        emotivDevice = anEmotivDevice;
        userName = emotivUserName;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        int confirmation = JOptionPane.showConfirmDialog(null, "Do you confirm that you want to delete your Emotiv Cloud login and password from this computer?",
                "Emotiv Cloud information removal", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        switch (confirmation) {
            case JOptionPane.YES_OPTION:
                EmotivDevice_CloudLoginParameters.deleteParametersFromFile(emotivDevice, userName);
                break;
        }
        emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_USER_ID_UPDATED, true);
        return null;
    }

}

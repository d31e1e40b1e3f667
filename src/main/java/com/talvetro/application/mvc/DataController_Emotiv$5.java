package com.talvetro.application.mvc;

import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.devices.emotiv.EmotivDevice_CloudLoginParameters;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;

import javax.swing.JOptionPane;

final class DataController_Emotiv$5 extends ApplicationSwingWorker {

    private DataController_Emotiv controller;
    private EmotivDevice emotivDevice;
    private String userName;
    private String password;

    DataController_Emotiv$5(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, String emotivUserName, String emotivPassword) {
        super(view, aThreadName);
        controller = aController;
        emotivDevice = anEmotivDevice;
        userName = emotivUserName;
        password = emotivPassword;
    }

    @Override
    protected final Object doInBackground() throws Exception {
        int confirmation = JOptionPane.showConfirmDialog(null, "Do you want to record your Emotiv Cloud login and password on this computer?",
                "Emotiv Cloud information recording", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        switch (confirmation) {
            case JOptionPane.YES_OPTION:
                EmotivDevice_CloudLoginParameters.writeParametersToFile(emotivDevice, userName, password);
                break;
        }
        emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_USER_ID_UPDATED, true);
        return null;
    }

}

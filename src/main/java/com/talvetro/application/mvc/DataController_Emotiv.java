package com.talvetro.application.mvc;

import com.talvetro.cortex.Cortex;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.devices.linker.Linker;
import com.talvetro.devices.linker.LinkerArduino_Frame;
import com.talvetro.toolbox.Logging;
import com.talvetro.toolbox.SwingTools;

public class DataController_Emotiv extends DataController {

    // CONSTRUCTOR
    public DataController_Emotiv(Controller                         aController,
                                ApplicationController               anApplicationController) {
        super(aController, anApplicationController);
    }


    // EMOTIV CLOUD CONTROLS
    public synchronized void SetAndControlModelData_EmotivHeadset_CloudLoginThenGetProfile(EmotivDevice            emotivDevice,
                                                                                           String                   userName,
                                                                                           String                   password,
                                                                                           @SuppressWarnings ("unused") boolean record) {

        Logging.info(this, "\n----- SCMD Emotiv ----- login");

        DataController_Emotiv$1 mBackgroundWorker = new DataController_Emotiv$1(this, mView, "Emotiv (login)", emotivDevice);
        mBackgroundWorker.executeMore();
    }

    public synchronized void SetAndControlModelData_EmotivHeadset_CloudLoginParametersRecording(EmotivDevice    emotivDevice,
                                                                                                String           userName,
                                                                                                String           password) {
        Logging.info(this, "\n----- SCMD Emotiv ----- record login parameters");

        if (emotivDevice.isUserLogged()) {
            DataController_Emotiv$5 mBackgroundWorker = new DataController_Emotiv$5(this, mView, "Emotiv " +
                                                                                             "(record login parameters)",
                                                                                    emotivDevice,
                                                                                    userName,
                                                                                    password);

            mBackgroundWorker.execute();
        }
    }

    public synchronized void SetAndControlModelData_EmotivHeadset_CloudLoginParametersRemoval(EmotivDevice    emotivDevice,
                                                                                               String           userName) {
        Logging.info(this, "\n----- SCMD Emotiv ----- remove login parameters");
        DataController_Emotiv$6 mBackgroundWorker = new DataController_Emotiv$6(this, mView, "Emotiv " +
                                                                                         "(remove login parameters)",
                                                                                emotivDevice,
                                                                                userName);

        mBackgroundWorker.execute();
    }

    public synchronized void SetAndControlModelData_EmotivHeadset_selectAndLoadProfile(EmotivDevice          emotivDevice,
                                                                                       String                 ProfileName) {
        Logging.info(this, "\n----- SCMD Emotiv ----- select and load a profile (" + ProfileName + ")");
        DataController_Emotiv$7 mBackgroundWorker = new DataController_Emotiv$7(this, mView, "Emotiv " +
                                                                                         "(select and load a profile)",
                                                                                emotivDevice,
                                                                                ProfileName);
        mBackgroundWorker.executeMore();
    }

    public synchronized void SetAndControlModelData_EmotivHeadset_unloadProfile(EmotivDevice          emotivDevice,
                                                                                 String                 headsetID) {
        Logging.info(this, "\n----- SCMD Emotiv ----- unload profile (" + headsetID + ")");
        DataController_Emotiv$8 mBackgroundWorker = new DataController_Emotiv$8(this, mView, "Emotiv (unload profile)", emotivDevice);
        mBackgroundWorker.executeMore();
    }

    public void SetAndControlModelData_EmotivHeadset_selectHeadset(EmotivDevice          emotivDevice,
                                                                   String                 headsetID) {
        Logging.info(this, "\n----- SCMD Emotiv ----- select headset to monitor (" + headsetID + ")");
        DataController_Emotiv$9 mBackgroundWorker = new DataController_Emotiv$9(this, mView, "Emotiv (select headset to monitor)",
                                                                                emotivDevice,
                                                                                headsetID);

        mBackgroundWorker.executeMore();
    }



    public void SetAndControlModelData_EmotivHeadset_setObserverToHeadset(EmotivDevice                    emotivDevice,
                                                                          EmotivDevice.HeadsetObserverID  observer,
                                                                          String                          headsetID) {
        Logging.info(this, "\n----- SCMD Emotiv ----- set observer to headset (" + observer + " : " + headsetID + ")");

        DataController_Emotiv$10 mBackgroundWorker = new DataController_Emotiv$10(this, mView, "Emotiv (set observer to headset)",
                                                                                  emotivDevice,
                                                                                  observer,
                                                                                  headsetID);
        mBackgroundWorker.executeMore();
    }

    public void SetAndControlModelData_Linker_EmotivDetection_Selected(Linker                 linker,
                                                                       Cortex.Detection_Type  type) {
        Logging.info(this, "\n----- SCMD Emotiv ----- set Detection in Linker (" + type.toString() + ")");

        DataController_Emotiv$11 mBackgroundWorker = new DataController_Emotiv$11(this, "Emotiv (set Detection in Linker)", linker, type);
        mBackgroundWorker.execute();

    }

    public void SetAndControlModelData_Linker_EmotivMentalCommand_Selected(Linker               linker,
                                                                           Cortex.MentalCommand type) {
        Logging.info(this, "\n----- SCMD Emotiv ----- set  Mental Command in Linker (" + type.toString() + ")");

        DataController_Emotiv$12 mBackgroundWorker = new DataController_Emotiv$12(this, "Emotiv (set Mental Command in Linker)", linker, type);

        mBackgroundWorker.execute();

    }


    public void SetAndControlModelData_Linker_EmotivFacialExpression_Selected(Linker                  linker,
                                                                             Cortex.FacialExpression type) {
        Logging.info(this, "\n----- SCMD Emotiv ----- set Facial Expression in Linker (" + type.toString() + ")");

        DataController_Emotiv$2 mBackgroundWorker = new DataController_Emotiv$2(this, "Emotiv (set Facial Expression in Linker)", linker, type);

        mBackgroundWorker.execute();

    }


    public void SetAndControlModelData_Linker_EmotivCommandPowerThreshold(Linker linker,
                                                                          int    value) {
        Logging.info(this, "\n----- SCMD Emotiv ----- set Command Power threshold in Linker (" + value + ")");

        DataController_Emotiv$3 mBackgroundWorker = new DataController_Emotiv$3(this, "Emotiv (set Command Power threshold in Linker)", linker, value);

        mBackgroundWorker.execute();

    }


    public void SetAndControlModelData_Linker_EnableLinking(Linker  linker,
                                                            boolean value) {
        Logging.info(this, "\n----- SCMD Emotiv ----- enable linking (" + value + ")");


        DataController_Emotiv$4 mBackgroundWorker = new DataController_Emotiv$4(this, "Linker (enable linking)", linker, value);
        mBackgroundWorker.execute();

    }



    public void SetAndControlModelData_LinkerFrame_open(LinkerArduino_Frame       linker_frame,
                                                        Arduino.Arduino_PanelType panel_type,
                                                        int                       panel_index) {
        Logging.info(this, "\n----- SCMD Emotiv ----- open Linker Frame (" + panel_type.toString() + panel_index + ")");


        SwingTools.executeInEDT(() -> {

            linker_frame.setActivePanel(panel_type, panel_index);

            if (!linker_frame.isVisible()) {
                linker_frame.displayFrame();
            }
        });

    }

}

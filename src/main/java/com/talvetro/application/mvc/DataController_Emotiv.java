/*
 * Routes Emotiv headset and Linker commands from the GUI into background workers, with one nested
 * worker class for each command except frame opening. Each public SetAndControlModelData_ method
 * logs the request, packs its arguments into a new worker and starts it. The worker then calls the
 * EmotivDevice, the Linker or the model, and fires a BasisPanel.GUI_displayID event so the
 * matching views refresh. Device workers extend ApplicationSwingWorker and also receive the
 * inherited view mView, while the Linker workers extend SafeSwingWorker and take only a thread
 * name. Opening the Linker frame instead runs its steps through SwingTools.executeInEDT.
 */
package com.talvetro.application.mvc;

import com.talvetro.cortex.Cortex;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.emotiv.EmotivDevice;
import com.talvetro.devices.emotiv.EmotivDevice_CloudLoginParameters;
import com.talvetro.devices.linker.Linker;
import com.talvetro.devices.linker.LinkerArduino_Frame;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;
import com.talvetro.swingworker.SafeSwingWorker;
import com.talvetro.toolbox.Logging;
import com.talvetro.toolbox.SwingTools;
import javax.swing.JOptionPane;

/**
 * Passes the view mView and the model mModel, both inherited from DataController, to its workers.
 * The workers are static nested classes, so they reach the model only through the controller
 * reference each one is given.
 */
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

        // The worker is built from the device alone. Once started, it only raises
        // EMOTIV_PROFILES_LIST_UPDATED on that device. synchronized means callers of this method
        // and the other synchronized controls on the same controller run one at a time.
        Logging.info(this, "\n----- SCMD Emotiv ----- login");

        CloudLoginWorker mBackgroundWorker = new CloudLoginWorker(this, mView, "Emotiv (login)", emotivDevice);
        // Started with executeMore(), like the other ApplicationSwingWorker device commands,
        // whereas the two credential workers below use execute().
        mBackgroundWorker.executeMore();
    }

    public synchronized void SetAndControlModelData_EmotivHeadset_CloudLoginParametersRecording(EmotivDevice    emotivDevice,
                                                                                                String           userName,
                                                                                                String           password) {
        Logging.info(this, "\n----- SCMD Emotiv ----- record login parameters");

        // Credentials are offered for storage only when a user is logged in. Otherwise the method
        // returns after the log line, with no dialog, no worker and no display event.
        if (emotivDevice.isUserLogged()) {
            LoginParametersRecordingWorker mBackgroundWorker = new LoginParametersRecordingWorker(this, mView, "Emotiv " +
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
        // Removal has no login check, unlike recording, so the confirmation dialog appears
        // whatever the login state.
        LoginParametersRemovalWorker mBackgroundWorker = new LoginParametersRemovalWorker(this, mView, "Emotiv " +
                                                                                         "(remove login parameters)",
                                                                                emotivDevice,
                                                                                userName);

        mBackgroundWorker.execute();
    }

    public synchronized void SetAndControlModelData_EmotivHeadset_selectAndLoadProfile(EmotivDevice          emotivDevice,
                                                                                       String                 ProfileName) {
        // ProfileName is joined into the log by string concatenation, so a null name is logged as
        // "null" here rather than failing. Its handling after that is up to loadProfile.
        Logging.info(this, "\n----- SCMD Emotiv ----- select and load a profile (" + ProfileName + ")");
        ProfileLoadingWorker mBackgroundWorker = new ProfileLoadingWorker(this, mView, "Emotiv " +
                                                                                         "(select and load a profile)",
                                                                                emotivDevice,
                                                                                ProfileName);
        mBackgroundWorker.executeMore();
    }

    public synchronized void SetAndControlModelData_EmotivHeadset_unloadProfile(EmotivDevice          emotivDevice,
                                                                                 String                 headsetID) {
        Logging.info(this, "\n----- SCMD Emotiv ----- unload profile (" + headsetID + ")");
        // headsetID appears only in the log line. The worker is built without it and calls
        // unloadProfile() with no arguments.
        ProfileUnloadingWorker mBackgroundWorker = new ProfileUnloadingWorker(this, mView, "Emotiv (unload profile)", emotivDevice);
        mBackgroundWorker.executeMore();
    }

    public void SetAndControlModelData_EmotivHeadset_selectHeadset(EmotivDevice          emotivDevice,
                                                                   String                 headsetID) {
        // This method and all the later ones are not synchronized, so concurrent callers are not
        // serialized on this controller the way the methods above are.
        Logging.info(this, "\n----- SCMD Emotiv ----- select headset to monitor (" + headsetID + ")");
        HeadsetSelectionWorker mBackgroundWorker = new HeadsetSelectionWorker(this, mView, "Emotiv (select headset to monitor)",
                                                                                emotivDevice,
                                                                                headsetID);

        mBackgroundWorker.executeMore();
    }



    public void SetAndControlModelData_EmotivHeadset_setObserverToHeadset(EmotivDevice                    emotivDevice,
                                                                          EmotivDevice.HeadsetObserverID  observer,
                                                                          String                          headsetID) {
        // Both values are logged through string concatenation. For example, an observer printing
        // as O and headset H give "(O : H)".
        Logging.info(this, "\n----- SCMD Emotiv ----- set observer to headset (" + observer + " : " + headsetID + ")");

        ObserverToHeadsetWorker mBackgroundWorker = new ObserverToHeadsetWorker(this, mView, "Emotiv (set observer to headset)",
                                                                                  emotivDevice,
                                                                                  observer,
                                                                                  headsetID);
        mBackgroundWorker.executeMore();
    }

    public void SetAndControlModelData_Linker_EmotivDetection_Selected(Linker                 linker,
                                                                       Cortex.Detection_Type  type) {
        // type.toString() runs before any worker exists, so a null type throws
        // NullPointerException here and nothing is started.
        Logging.info(this, "\n----- SCMD Emotiv ----- set Detection in Linker (" + type.toString() + ")");

        // Linker workers receive no view, unlike the device workers, and are started with plain
        // execute().
        LinkerDetectionWorker mBackgroundWorker = new LinkerDetectionWorker(this, "Emotiv (set Detection in Linker)", linker, type);
        mBackgroundWorker.execute();

    }

    public void SetAndControlModelData_Linker_EmotivMentalCommand_Selected(Linker               linker,
                                                                           Cortex.MentalCommand type) {
        // A null command fails at toString() here in the same way as the detection call above.
        Logging.info(this, "\n----- SCMD Emotiv ----- set  Mental Command in Linker (" + type.toString() + ")");

        LinkerMentalCommandWorker mBackgroundWorker = new LinkerMentalCommandWorker(this, "Emotiv (set Mental Command in Linker)", linker, type);

        mBackgroundWorker.execute();

    }


    public void SetAndControlModelData_Linker_EmotivFacialExpression_Selected(Linker                  linker,
                                                                             Cortex.FacialExpression type) {
        // A null expression likewise throws at toString() before the worker is built.
        Logging.info(this, "\n----- SCMD Emotiv ----- set Facial Expression in Linker (" + type.toString() + ")");

        LinkerFacialExpressionWorker mBackgroundWorker = new LinkerFacialExpressionWorker(this, "Emotiv (set Facial Expression in Linker)", linker, type);

        mBackgroundWorker.execute();

    }


    public void SetAndControlModelData_Linker_EmotivCommandPowerThreshold(Linker linker,
                                                                          int    value) {
        // No range is enforced here; the int threshold is handed to the Linker unchanged,
        // including zero or negative values.
        Logging.info(this, "\n----- SCMD Emotiv ----- set Command Power threshold in Linker (" + value + ")");

        LinkerPowerThresholdWorker mBackgroundWorker = new LinkerPowerThresholdWorker(this, "Emotiv (set Command Power threshold in Linker)", linker, value);

        mBackgroundWorker.execute();

    }


    public void SetAndControlModelData_Linker_EnableLinking(Linker  linker,
                                                            boolean value) {
        // The boolean is passed through as given, so the same worker both enables and disables
        // linking.
        Logging.info(this, "\n----- SCMD Emotiv ----- enable linking (" + value + ")");


        LinkerEnablingWorker mBackgroundWorker = new LinkerEnablingWorker(this, "Linker (enable linking)", linker, value);
        mBackgroundWorker.execute();

    }



    public void SetAndControlModelData_LinkerFrame_open(LinkerArduino_Frame       linker_frame,
                                                        Arduino.Arduino_PanelType panel_type,
                                                        int                       panel_index) {
        // The panel type and index are concatenated with no separator, so a type printing as T
        // with index 2 is logged as "(T2)".
        Logging.info(this, "\n----- SCMD Emotiv ----- open Linker Frame (" + panel_type.toString() + panel_index + ")");


        // Queued through SwingTools.executeInEDT instead of a worker, so the frame calls below run
        // inside that lambda rather than on the caller's thread.
        SwingTools.executeInEDT(() -> {

            // The panel is chosen before the frame is shown, so a first open displays the
            // requested panel straight away.
            linker_frame.setActivePanel(panel_type, panel_index);

            // A frame that is already visible only has its panel switched. displayFrame() is
            // called only when the frame is hidden.
            if (!linker_frame.isVisible()) {
                linker_frame.displayFrame();
            }
        });

    }

    /**
     * Worker behind the cloud login command. It holds the device to notify and the controller that
     * created it.
     */
    static final class CloudLoginWorker extends ApplicationSwingWorker {

        private EmotivDevice emotivDevice;
        private DataController_Emotiv controller;

        CloudLoginWorker(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice) {
            super(view, aThreadName);
            controller = aController;
            emotivDevice = anEmotivDevice;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // The only step is the profiles-list event on the device. The method returns null
            // because this worker produces no value.
            emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED, true);
            return null;
        }

    }

    /**
     * Worker that stores a chosen facial expression in one Linker and then refreshes its standard
     * display.
     */
    static final class LinkerFacialExpressionWorker extends SafeSwingWorker {

        private Linker linker;
        private DataController_Emotiv controller;
        private Cortex.FacialExpression type;

        LinkerFacialExpressionWorker(DataController_Emotiv aController, String aThreadName, Linker aLinker, Cortex.FacialExpression expression) {
            super(aThreadName);
            controller = aController;
            linker = aLinker;
            type = expression;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // The Linker is updated before the event is fired, so the STANDARD refresh on the next
            // line reads the new expression. If the setter throws, no refresh is fired.
            linker.setEmotivFacialExpression_andUpdate(type);
            linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
            return null;
        }

    }

    /**
     * Worker that applies a command power threshold to one Linker.
     */
    static final class LinkerPowerThresholdWorker extends SafeSwingWorker {

        private Linker linker;
        private DataController_Emotiv controller;
        private int value;

        LinkerPowerThresholdWorker(DataController_Emotiv aController, String aThreadName, Linker aLinker, int threshold) {
            super(aThreadName);
            controller = aController;
            linker = aLinker;
            value = threshold;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // The threshold is set first and then the standard refresh is fired, the same order
            // the other Linker workers keep.
            linker.setEmotivCommandPowerThreshold_andUpdate(value);
            linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
            return null;
        }

    }

    /**
     * Worker that switches linking on or off for a single Linker, as opposed to the model-wide
     * switch-off used after a headset change.
     */
    static final class LinkerEnablingWorker extends SafeSwingWorker {

        private Linker linker;
        private DataController_Emotiv controller;
        private boolean value;

        LinkerEnablingWorker(DataController_Emotiv aController, String aThreadName, Linker aLinker, boolean enableLinking) {
            super(aThreadName);
            controller = aController;
            linker = aLinker;
            value = enableLinking;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // Unlike the other Linker workers, it fires the dedicated
            // LINKER_LINKING_ENABLING_UPDATED event rather than STANDARD, after the state has
            // changed.
            linker.enableLinking_andUpdate(value);
            linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED, true);
            return null;
        }

    }

    /**
     * Worker that asks the user for consent before storing the Emotiv Cloud user name and password
     * through EmotivDevice_CloudLoginParameters.
     */
    static final class LoginParametersRecordingWorker extends ApplicationSwingWorker {

        private DataController_Emotiv controller;
        private EmotivDevice emotivDevice;
        private String userName;
        private String password;

        LoginParametersRecordingWorker(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, String emotivUserName, String emotivPassword) {
            super(view, aThreadName);
            controller = aController;
            emotivDevice = anEmotivDevice;
            userName = emotivUserName;
            password = emotivPassword;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // The dialog has a null parent, so JOptionPane shows it in a default frame rather than
            // over an application window.
            int confirmation = JOptionPane.showConfirmDialog(null, "Do you want to record your Emotiv Cloud login and password on this computer?",
                    "Emotiv Cloud information recording", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

            // Only YES writes the file. NO and closing the dialog (CLOSED_OPTION) match no case
            // and store nothing.
            switch (confirmation) {
                case JOptionPane.YES_OPTION:
                    EmotivDevice_CloudLoginParameters.writeParametersToFile(emotivDevice, userName, password);
                    break;
            }
            // The user-ID display is refreshed whatever the answer was, unless
            // writeParametersToFile threw, which skips this line.
            emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_USER_ID_UPDATED, true);
            return null;
        }

    }

    /**
     * Worker that deletes stored Emotiv Cloud parameters for the given user name after the user
     * confirms.
     */
    static final class LoginParametersRemovalWorker extends ApplicationSwingWorker {

        private DataController_Emotiv controller;
        private EmotivDevice emotivDevice;
        private String userName;

        LoginParametersRemovalWorker(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, String emotivUserName) {
            super(view, aThreadName);
            controller = aController;
            emotivDevice = anEmotivDevice;
            userName = emotivUserName;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // Uses the same YES/NO pattern as recording, with a null parent and a question icon.
            int confirmation = JOptionPane.showConfirmDialog(null, "Do you confirm that you want to delete your Emotiv Cloud login and password from this computer?",
                    "Emotiv Cloud information removal", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

            switch (confirmation) {
                case JOptionPane.YES_OPTION:
                    // Deletion happens only on YES. Any other result, including closing the
                    // dialog, leaves the stored parameters in place.
                    EmotivDevice_CloudLoginParameters.deleteParametersFromFile(emotivDevice, userName);
                    break;
            }
            // Fired after either branch, so the user-ID view always reflects the state after the
            // answer, whether or not anything was deleted.
            emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_USER_ID_UPDATED, true);
            return null;
        }

    }

    /**
     * Worker that loads a named profile on the device and then refreshes the profile list.
     */
    static final class ProfileLoadingWorker extends ApplicationSwingWorker {

        private EmotivDevice emotivDevice;
        private DataController_Emotiv controller;
        private String profileName;

        ProfileLoadingWorker(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, String aProfileName) {
            super(view, aThreadName);
            controller = aController;
            emotivDevice = anEmotivDevice;
            profileName = aProfileName;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // If loadProfile throws, the profiles-list event on the next line is skipped.
            emotivDevice.loadProfile(profileName);
            emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED, true);
            return null;
        }

    }

    /**
     * Worker that unloads the device's current profile.
     */
    static final class ProfileUnloadingWorker extends ApplicationSwingWorker {

        private EmotivDevice emotivDevice;
        private DataController_Emotiv controller;

        ProfileUnloadingWorker(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice) {
            super(view, aThreadName);
            controller = aController;
            emotivDevice = anEmotivDevice;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            emotivDevice.unloadProfile();
            // Refreshes with STANDARD rather than the profiles-list event fired after loading.
            emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
            return null;
        }

    }

    /**
     * Worker that switches monitoring to another headset. It is the only worker here that reads
     * the controller, reaching the model through controller.mModel.
     */
    static final class HeadsetSelectionWorker extends ApplicationSwingWorker {

        private EmotivDevice emotivDevice;
        private DataController_Emotiv controller;
        private String headsetID;

        HeadsetSelectionWorker(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, String aHeadsetID) {
            super(view, aThreadName);
            controller = aController;
            emotivDevice = anEmotivDevice;
            headsetID = aHeadsetID;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // The steps run strictly in this order on the worker thread. The ID is stored first,
            // then the connect, session, profile-list and loaded-profile calls follow. If any step
            // throws, every later step is skipped, including the display events and the linking
            // switch-off below.
            emotivDevice.setHeadsetID(headsetID);
            emotivDevice.connectSelectedHeadset();
            emotivDevice.createSubscribedSessionOnSelectedHeadset();
            emotivDevice.queryProfiles();
            emotivDevice.queryLoadedProfile();
            // Both events are fired only after the queries, so the headset and profile views
            // refresh after the new headset's profiles have been queried.
            emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED, true);
            emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED, true);
            // Disable linking in all Linkers after a headset change
            controller.mModel.enableLinkingAndUpdateLinkers(false);
            // This event is raised on the device, not on a Linker, once the model has turned
            // linking off.
            emotivDevice.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED, true);
            return null;
        }

    }

    /**
     * Worker that assigns an observer ID to a headset on the device.
     */
    static final class ObserverToHeadsetWorker extends ApplicationSwingWorker {

        private EmotivDevice emotivDevice;
        private DataController_Emotiv controller;
        private EmotivDevice.HeadsetObserverID observer;
        private String headsetID;

        ObserverToHeadsetWorker(DataController_Emotiv aController, View view, String aThreadName, EmotivDevice anEmotivDevice, EmotivDevice.HeadsetObserverID headsetObserverID, String headsetID) {
            super(view, aThreadName);
            controller = aController;
            emotivDevice = anEmotivDevice;
            observer = headsetObserverID;
            this.headsetID = headsetID;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // Unlike the other device workers, it fires no display event here.
            emotivDevice.setObserverToHeadset(observer, headsetID);
            return null;
        }

    }

    /**
     * Worker that sets which Cortex detection type a Linker reacts to.
     */
    static final class LinkerDetectionWorker extends SafeSwingWorker {

        private Linker linker;

        private DataController_Emotiv controller;
        private Cortex.Detection_Type type;

        LinkerDetectionWorker(DataController_Emotiv aController, String aThreadName, Linker aLinker, Cortex.Detection_Type command_Type) {
            super(aThreadName);
            controller = aController;
            linker = aLinker;
            type = command_Type;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // The Linker holds the new detection type before the standard refresh is fired, so the
            // display shows it.
            linker.setEmotivDetection_andUpdate(type);
            linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
            return null;
        }

    }

    /**
     * Worker that sets which mental command a Linker uses.
     */
    static final class LinkerMentalCommandWorker extends SafeSwingWorker {

        private Linker linker;
        private DataController_Emotiv controller;
        private Cortex.MentalCommand type;

        LinkerMentalCommandWorker(DataController_Emotiv aController, String aThreadName, Linker aLinker, Cortex.MentalCommand command_Type) {
            super(aThreadName);
            controller = aController;
            linker = aLinker;
            type = command_Type;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // The command is stored first and the standard refresh follows. A failing setter
            // therefore leaves the display unrefreshed.
            linker.setEmotivMentalCommand_andUpdate(type);
            linker.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
            return null;
        }

    }
}

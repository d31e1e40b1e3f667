/*
 * Turns application-level user actions into dialogs and background workers: restart, exit, opening
 * and saving projects, opening files, license key changes, browser links, examples, library
 * installation and Arduino interface settings. Save, open, restart and exit all pass through
 * executeSavingRequest, or through promptSaveAndRestart and handleSavingRequest when a target file
 * must be chosen. The chosen save then runs in SaveAndRestartWorker or ProjectSavingWorker, whose
 * doFinally starts a RestartWorker unless the request was ON_USER_REQUEST. A license key is
 * validated, any previous activation is released when needed, and the new key is activated on a
 * SwingWorker thread; the outcome is an integer code that is handled on the event thread. The
 * static helpers let other classes in the package reach the saving check, the restart prompts and
 * the license activation, deactivation and authorization steps.
 */
package com.talvetro.application.mvc;

import com.license4j.ActivationStatus;
import com.license4j.License;
import com.license4j.ValidationStatus;
import com.talvetro.application.App_Configuration;
import com.talvetro.application.License_Configuration;
import com.talvetro.application.gui.Main_Frame;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.license.LicenseManager_BasicKey;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.project.ProjectFileChooser_Panel;
import com.talvetro.swingworker.ApplicationSwingWorker;
import com.talvetro.toolbox.FilesManager;
import com.talvetro.toolbox.SwingTools;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingWorker;

import org.apache.commons.io.FilenameUtils;

/**
 * Uses mView, mModel, mController and mApplicationController inherited from DataController. Each
 * public SetAndControlModelData_ method logs its action first, and most then hand the work to a
 * worker started with executeMore().
 */
public class DataController_Application extends DataController {

    /**
     * Only passes both controllers on to DataController; the class declares no fields of its own
     * outside its inner workers.
     */
    public DataController_Application(Controller controller, ApplicationController applicationController) {
        super(controller, applicationController);
    }

    /* -------------------- */
 /* ---   APPLICATION  --- */
 /* -------------------- */
    public void SetAndControlModelData_RestartApplication() {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- restart application");
        // No file is passed because RestartWorker maps ON_RESTART_WITH_SAME_PROJECT to
        // restartApplication_withSameProject(), which reloads the current project.
        executeSavingRequest(SavingRequest.ON_RESTART_WITH_SAME_PROJECT, null);
    }

    public void SetAndControlModelData_ExitApplication() {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- exit application");
        // RestartWorker maps ON_EXIT to mApplicationController.exitApplication().
        executeSavingRequest(SavingRequest.ON_EXIT, null);
    }

    /* ----------------- */
 /* ---   PROJECT --- */
 /* ----------------- */
    public void SetAndControlModelData_Project_New() {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open new Project");
        // RestartWorker maps ON_RESTART_WITH_NEW_PROJECT to restartApplication_withNewProject()
        // with no argument. The one-argument form is called only when a chart file is opened
        // before any project.
        executeSavingRequest(SavingRequest.ON_RESTART_WITH_NEW_PROJECT, null);
    }

    public void SetAndControlModelData_Project_Open(File projectFileToOpen) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open Project");
        // Only the extension of the absolute path is checked. For example, a file named data.txt
        // gets an error dialog and no restart, while a file with the project extension restarts
        // the application with it.
        if (FilesManager.hasExtension(projectFileToOpen.getAbsolutePath(), App_Configuration.PROJECT_EXTENSION)) {
            restartWithProjectFromFile(projectFileToOpen);
        } else {
            String ErrorText = "Selected file extension is not valid";
            Logger.getLogger(DataController_Application.class.getName()).info(ErrorText);
            JOptionPane.showMessageDialog(null, ErrorText, "Opening failed", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    public void SetAndControlModelData_Project_Open_UsingFileChooser(File projectFileToOpen) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open Project using FileChooser");

        ProjectFileChooser_Panel FileChooserPanel = mView.getMain_Frame().getProjectFileChooser();
        FileChooserPanel.prepareToOpenFile();
        int returnValue = FileChooserPanel.getFileChooser().showOpenDialog(FileChooserPanel);
        // prepareToOpenFile() configures the shared chooser of the main frame before it is shown.
        // Cancelling or closing the dialog returns something other than APPROVE_OPTION, and then
        // nothing happens.
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            SetAndControlModelData_Project_Open(FileChooserPanel.getFileChooser().getSelectedFile());
        }
    }

    public void SetAndControlModelData_Project_SaveAs_UsingFileChooser() {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- save Project As using FileChooser");
        // Passing true as savingIsRequired makes promptSaveAndRestart show the save dialog at
        // once. With ON_USER_REQUEST the worker's doFinally only resets the cursor, so the
        // application keeps running after the save.
        promptSaveAndRestart(SavingRequest.ON_USER_REQUEST, true, null);
        // System.gc() only asks the JVM for a collection; the save runs on a worker and may still
        // be in progress at this point.
        System.gc();
    }

    public void SetAndControlModelData_Project_Save(SavingRequest savingRequest) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- save Project");
        // Uses ON_USER_REQUEST, the request that ProjectSavingWorker and SaveAndRestartWorker
        // finish by resetting the cursor instead of starting a RestartWorker.
        executeSavingRequest(SavingRequest.ON_USER_REQUEST, null);
        System.gc();
    }

    /* ------------- */
 /* --- FILE ---- */
 /* ------------- */
    public void SetAndControlModelData_openHITIFile(File file) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open a HITI file");
        // A null file is ignored without any dialog. Otherwise the path's extension is mapped to a
        // FileExtension constant and compared by identity with the project and chart extensions.
        if (file != null && FilenameUtils.getExtension(file.getPath()) != null) {
            if (App_Configuration.FileExtension.getEnumConstant(FilenameUtils.getExtension(file.getPath())) == App_Configuration.PROJECT_EXTENSION) {
                SetAndControlModelData_Project_Open(file);
            } else if (App_Configuration.FileExtension.getEnumConstant(FilenameUtils.getExtension(file.getPath())) == App_Configuration.CHART_EXTENSION) {
                // A chart file needs a project to load into. Before any project has been opened,
                // the application restarts with a new project built from the chart file;
                // afterwards, the chart data controller loads the chart into the open project.
                if (!mApplicationController.getProjectOpeningHasOccured()) {
                    mApplicationController.restartApplication_withNewProject(file);
                } else {
                    mController.getDataController_Chart().SetAndControlModelData_Chart_LoadFromFile(file);
                }
            } else {
                // Any extension that maps to neither the project nor the chart constant ends here
                // with an error dialog.
                String ErrorText = "Selected file extension is not valid";
                Logger.getLogger(DataController_Application.class.getName()).info(ErrorText);
                JOptionPane.showMessageDialog(null, ErrorText, "Opening failed", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public void SetAndControlModelData_File_openInDedicatedApp(String canonicalFilePath) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open file with associated app");
        // The path goes unchanged to FileOpeningWorker. The string argument is the description
        // that every worker here receives alongside the view.
        new FileOpeningWorker(this, mView, "Application (open file with associated app)", canonicalFilePath).executeMore();
    }

    /* ---------------- */
 /* ---   LICENSE --- */
 /* ---------------- */
    public void SetAndControlModelData_License_UpdateApplication(LicenseManager_BasicKey licenseManager) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- update application on license change");
        // DataControllerApplicationClosure9 receives this controller, the view and the license
        // manager, and is started with executeMore() like the other workers.
        new DataControllerApplicationClosure9(this, mView, "Application (update application on license change)", licenseManager).executeMore();
    }

    public void SetAndControlModelData_License_ChangeProductKey(LicenseManager_BasicKey licenseManager) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- change product key");

        // The prefilled text is empty for a trial license and the current key otherwise.
        // showInputDialog returns null on cancel, and activateLicenseKey then does nothing.
        String enteredProductKey
                = (String) JOptionPane.showInputDialog(
                        null, "Enter License Key",
                        "License Key",
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        null,
                        ((licenseManager.isTrialLicense()) ? "" : licenseManager.getLicenseKey()));

        activateLicenseKey(enteredProductKey, licenseManager);
    }

    public void SetAndControlModelData_License_StartTrial(LicenseManager_BasicKey licenseManager) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- start trial");
        // Uses the configured trial key constant and goes through the same validation and
        // activation path as a key typed by the user.
        String enteredProductKey = License_Configuration.LICENSE_30DAYS_TRIAL_KEY;
        activateLicenseKey(enteredProductKey, licenseManager);
    }

    /**
     * Returns at once for a null key. Otherwise it sets the license wait cursor and runs
     * validation and activation off the event thread. The trimmed key is copied into a final local
     * so that the anonymous worker can capture it.
     */
    private void activateLicenseKey(String enteredProductKey, LicenseManager_BasicKey licenseManager) {
        if (enteredProductKey != null) {
            mView.setLicenseCursor_Wait();
            final String localKey = enteredProductKey.trim();

            SwingWorker worker = new SwingWorker() {
                // Set in the background by validate() and read in done() to build the error text
                // for result 0.
                private License validatedLicense;

                // Returns a code that done() reads: 0 means the key is invalid; 1 means releasing
                // the previous activation failed; 2 means activation of the new key did not
                // complete; 3 means the key is activated and use is authorized. 4 covers a check
                // that did not authorize use and any exception, even one thrown after the new
                // license was set.
                private Integer validateAndActivate() throws Exception {
                    try {
                        validatedLicense = licenseManager.validate(localKey);
                        if (validatedLicense.getValidationStatus() == ValidationStatus.LICENSE_VALID) {
                            // Short-circuit evaluation means the deactivation call inside the
                            // condition runs only after the first three tests pass. Example: with
                            // a trial license isTrialLicense() is true, nothing is deactivated,
                            // and the new key replaces the trial. With an activated full license
                            // the old one is deactivated; any resulting status other than the
                            // three listed returns 1 and leaves the old license set.
                            ActivationStatus activationStatus;
                            /* an already activated license must be deactivated before the new key is used */
                            if ((licenseManager.getLicense() != null)
                                    && (licenseManager.getLicense().isActivationCompleted())
                                    && (!licenseManager.isTrialLicense())
                                    && (activationStatus = (access$400(DataController_Application.this, licenseManager).getActivationStatus())) != ActivationStatus.DEACTIVATION_COMPLETED
                                    && activationStatus != ActivationStatus.DEACTIVATION_REJECTED_FEATURE_DISABLED
                                    && activationStatus != ActivationStatus.ACTIVATION_COMPLETED) {
                                return 1;
                            }
                            // The validated license becomes current and its key is written to file
                            // before activation is tried, so the key is stored even when
                            // activation does not complete.
                            licenseManager.setLicense(validatedLicense);
                            licenseManager.writeToFile_LicenseKey();
                            if (access$500(DataController_Application.this, licenseManager) == false) {
                                // When activation does not complete, the offline activation
                                // request string is refreshed before done() may show the offline
                                // activation dialog.
                                licenseManager.updateOfflineActivationRequestString();
                                return 2;
                            } else {
                                // Even after a completed activation, result 3 also requires
                                // checkLicenseAndApplicationUseAuthorization() to pass; otherwise
                                // the result is 4.
                                return (licenseManager.checkLicenseAndApplicationUseAuthorization()) ? 3 : 4;
                            }
                        } else {
                            return 0;
                        }
                    } catch (Exception ex) {
                        // Only the exception's message is logged, and the method then falls
                        // through to return 4.
                        Logger.getLogger(DataController_Application.class.getName()).log(Level.SEVERE, ex.getMessage());
                    }
                    return 4;
                }

                @Override
                protected final Object doInBackground() throws Exception {
                    return validateAndActivate();
                }

                @Override
                protected final void done() {
                    try {
                        // done() runs on the event thread. Result 4 matches no case, so for it
                        // only the finally block runs, restoring the cursor.
                        switch ((Integer) get()) {
                            case 0:
                                mView.setLicenseCursor_Default();
                                // validatedLicense is non-null here, because 0 is returned only
                                // after validate() returned a license whose status was checked.
                                JOptionPane.showMessageDialog(null, "License error: " + validatedLicense.getValidationStatus(), "License Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                                break;
                            case 1:
                                mView.setLicenseCursor_Default();
                                JOptionPane.showMessageDialog(null, "License deactivation error: " + licenseManager.getLicense().getActivationStatus(), "Deactivation Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                                break;
                            case 2:
                                mView.setLicenseCursor_Default();
                                // A server connection error leads to the offline activation
                                // dialog; any other incomplete status is reported by name.
                                if (licenseManager.getLicense().getActivationStatus() == ActivationStatus.ACTIVATION_SERVER_CONNECTION_ERROR) {
                                    mView.displayOfflineActivationDialog();
                                } else {
                                    JOptionPane.showMessageDialog(null, "License activation error: " + licenseManager.getLicense().getActivationStatus(), "Activation Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                                }
                                break;
                            case 3:
                                // The view configuration follows whether a project has been
                                // opened. The frames are then rebuilt from the settings and the
                                // key entry dialog is closed.
                                mView.setViewConfiguration((mApplicationController.getProjectOpeningHasOccured()) ? View.ViewConfiguration.PROJECT_IS_OPENED : View.ViewConfiguration.PROJECT_IS_CLOSED);
                                mApplicationController.initializeFrames_AccordingToSettings();
                                mView.getLicense_EnterBasicKey_Dialog().disposeDialog();
                                break;
                        }
                    } catch (InterruptedException | ExecutionException ex) {
                        Logger.getLogger(DataController_Application.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(null, ex.getMessage(), "Failed to change product key", javax.swing.JOptionPane.ERROR_MESSAGE);
                    } finally {
                        // The finally block restores the license cursor on every path, including
                        // paths that already reset it.
                        mView.setLicenseCursor_Default();
                    }
                }
            };
            worker.execute();
        }
    }

    public void SetAndControlModelData_License_DeactivateOnline(LicenseManager_BasicKey licenseManager) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- deactivate online");
        int reply = JOptionPane.showConfirmDialog(null, "Your license will be deactivated. Do you wish to continue?",
                "Confirm license deactivation",
                javax.swing.JOptionPane.YES_NO_OPTION,
                javax.swing.JOptionPane.QUESTION_MESSAGE);
        // Nothing changes unless the user answers YES. The wait cursor is set before the
        // deactivation worker starts.
        if (reply == javax.swing.JOptionPane.YES_OPTION) {
            mView.setCursor_Wait();
            new DataControllerApplicationClosure11(this, licenseManager).execute();
        }
    }

    public void SetAndControlModelData_License_manageManuallyActivatedLicenseFile(LicenseManager_BasicKey licenseManager, File requestedLicenseFile) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- activate offline");
        // DataControllerApplicationClosure12 receives the chosen license file and the manager, and
        // is started with executeMore() like the other workers.
        new DataControllerApplicationClosure12(this, mView, "Application (activate offline)", requestedLicenseFile, licenseManager).executeMore();
    }

    /* --------------------- */
 /* ---   WEBSITE --- */
 /* ---------------- */
    public void SetAndControlModelData_Website_openURLInBrowser(App_Configuration.InternetLink link) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open URL in browser");
        // The link constant is passed unchanged to InternetLinkOpeningWorker.
        new InternetLinkOpeningWorker(this, mView, "Application (open URL in browser)", link).executeMore();
    }

    public void SetAndControlModelData_Website_openURLInBrowser_BuyLicense() {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open URL in browser : buy license");
        // Opens the configured purchase link through the general link method.
        SetAndControlModelData_Website_openURLInBrowser(App_Configuration.INTERNET_LINK_BUY_APP);
    }

    /* --------------------- */
 /* ---   EXAMPLE   --- */
 /* -------------------- */
    public void SetAndControlModelData_Example_openExampleInArduinoIDE(App_Configuration.HITIComm_Example example, int sketchIndex) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open .ino in Arduino IDE");

        // The sketch index is passed as given, without the one-based adjustment used for project
        // examples.
        new ExampleSketchOpeningWorker(this, mView, "Application (open .ino in Arduino IDE)", example, sketchIndex).executeMore();
    }

    public void SetAndControlModelData_Example_openProjectExample(App_Configuration.HITIComm_Example example, int projectIndex) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open Project example");
        String examplePath;
        // projectIndex is one-based here, so index 1 asks App_Configuration for entry 0. A null
        // path means there is no such example, and nothing happens. Otherwise the example opens
        // through the same save-and-restart path as a project file.
        if ((examplePath = App_Configuration.getProjectExamplePath(example, projectIndex - 1)) != null) {
            restartWithProjectFromFile(new File(examplePath));
        }
    }

    public void SetAndControlModelData_Example_Support_openURLInBrowser(App_Configuration.HITIComm_Example example, int exampleIndex) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- open URL in browser : support");
        // The example and its index go unchanged to ExampleLinkOpeningWorker.
        new ExampleLinkOpeningWorker(this, mView, "Application (open URL in browser : support)", example, exampleIndex).executeMore();
    }

    /* ----------------------- */
 /* --- ARDUINO LIBRARY --- */
 /* ----------------------- */
    public void SetAndControlModelData_installLibrary(App_Configuration.HITIComm_Library library) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- install " + library.getName() + " library");
        // The library's name appears only in the log; the library constant itself is passed to the
        // worker.
        new LibraryInstallationWorker(this, mView, "Application (install library)", library).executeMore();
    }

    /* ---------------- */
 /* --- ARDUINO --- */
 /* ---------------- */
    public void SetAndControlModelData_Settings_lockInterface(ArduinoDevice arduinoDevice, boolean lock) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Settings ----- lock interface");
        // Each Arduino settings method passes its flag and device to a dedicated worker. True and
        // false both go through the same worker, which receives the flag as given.
        new InterfaceLockingWorker(this, mView, "Settings (lock interface)", lock, arduinoDevice).executeMore();
    }

    public void SetAndControlModelData_Settings_Arduino_enableInputOutputSelection(ArduinoDevice arduinoDevice, boolean enable) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Settings ----- enable Input Output selection");
        new InputOutputSelectionEnablingWorker(this, mView, "Settings (enable Input Output selection)", enable, arduinoDevice).executeMore();
    }

    public void SetAndControlModelData_Arduino_enableKeyboard(ArduinoDevice arduinoDevice, boolean enable) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- enable keyboard");
        new KeyboardEnablingWorker(this, mView, "Application (enable keyboard)", enable, arduinoDevice).executeMore();
    }

    public void SetAndControlModelData_Arduino_setKeyStrokes(ArduinoDevice arduinoDevice, ArrayList<KeyStroke> param) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n----- SCMD Application ----- set keystrokes");
        // Only the keystroke list is handed to the worker.
        new KeystrokesSettingWorker(this, mView, "Application (set keystrokes)", param).executeMore();
    }

    /**
     * Decides whether the open project should be saved before it is closed; returns false when no
     * project is open. Each dialog is wrapped in a FutureTask and run through
     * SwingTools.executeInEDT, whose result is the chosen option, so this method can run on a
     * worker thread and still receive the user's answer.
     */
    static boolean checkIfProjectSavingIsRequired(DataController_Application application) throws InterruptedException, ExecutionException {
        Logger.getLogger(DataController_Application.class.getName()).info("\n***** Check if project saving is required");
        boolean savingIsRequired = false;
        Main_Frame mainFrame = application.mView.getMain_Frame();
        if (application.mView.isProjectOpened()) {
            // For a default project the user is always asked, since the dialog treats it as never
            // saved. A non-default project with overwriting disabled skips both branches, so no
            // saving is required.
            if (application.mModel.getProject().isDefault()) {
                int reply = SwingTools.executeInEDT(new FutureTask<>(() -> JOptionPane.showConfirmDialog(mainFrame,
                        "Current project was not saved.\nDo you wish to save it?\n",
                        "Save project?",
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.QUESTION_MESSAGE)));
                savingIsRequired = (reply == javax.swing.JOptionPane.YES_OPTION);
            } else if (application.mModel.getProject().getSettings().getProjectSavingOption_Overwriting_isEnabled()) {
                Logger.getLogger(DataController_Application.class.getName()).info("\n***** Check if project has changed");
                // updateSettingsObject() runs before the hashes are taken, so the settings
                // compared below reflect the current state.
                application.mApplicationController.updateSettingsObject();
                // Change detection compares hash codes stored in the model with fresh ones for the
                // project data, the settings, the Arduino data control panel settings and the
                // chart. Equal codes count as unchanged.
                boolean projectDataUnchanged = application.mModel.getFormerProjectDataHashCode()
                        == application.mModel.getProject().hashCode();
                boolean settingsUnchanged = application.mModel.getFormerSettingsHashCode()
                        == application.mModel.getProject().getSettings().hashCode();
                boolean panelsSettingsUnchanged = application.mModel.getFormerArduinoDataControlPanelsSettings_hashCode()
                        == application.mModel.getProject().getArduinoDataControlPanelsSettings().hashCode();
                boolean chartUnchanged = application.mModel.getFormerChartHashCode()
                        == application.mModel.getProject().getChart().hashCode();
                Logger.getLogger(DataController_Application.class.getName()).info("Project data       has " + (projectDataUnchanged ? "not " : "") + "changed");
                Logger.getLogger(DataController_Application.class.getName()).info("Project Settings   has " + (settingsUnchanged ? "not " : "") + "changed");
                Logger.getLogger(DataController_Application.class.getName()).info("Arduino Data Control Panels Settings   has " + (panelsSettingsUnchanged ? "not " : "") + "changed");
                Logger.getLogger(DataController_Application.class.getName()).info("Chart              has " + (chartUnchanged ? "not " : "") + "changed");
                // One difference is enough. Example: if only the chart hash differs,
                // chartUnchanged is false; with autosaving on closing enabled the result is true
                // without a dialog, otherwise it is true only if the user answers YES.
                if (!(projectDataUnchanged && settingsUnchanged && panelsSettingsUnchanged && chartUnchanged)) {
                    savingIsRequired = application.mModel.getPreferences().getProjectSavingOption_AutosavingOnClosing_isEnabled()
                            ? true
                            : SwingTools.executeInEDT(new FutureTask<>(() -> JOptionPane.showConfirmDialog(mainFrame,
                                    "Do you wish to save your modifications?\n(see Settings to enable autosaving on closing)",
                                    "Save project?",
                                    javax.swing.JOptionPane.YES_NO_OPTION,
                                    javax.swing.JOptionPane.QUESTION_MESSAGE))) == javax.swing.JOptionPane.YES_OPTION;
                }
            }
        }
        return savingIsRequired;
    }

    /**
     * Package-level entry point that lets other classes, given an instance, reach
     * promptSaveAndRestart with a project file to open after the restart.
     */
    static void promptSaveAndRestartWithProjectFromFile(DataController_Application application, boolean savingIsRequired, File projectFileToOpen) {
        application.promptSaveAndRestart(SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE, savingIsRequired, projectFileToOpen);
    }

    /**
     * Same prompt without a project file, for any saving request.
     */
    static void promptSaveAndRestartOnRequest(DataController_Application application, SavingRequest savingRequest, boolean savingIsRequired) {
        application.promptSaveAndRestart(savingRequest, savingIsRequired, null);
    }

    /**
     * Applies license authorization to the running state. Once the application has started, a lost
     * authorization disposes the main frame, and an existing one changes nothing. Before start, an
     * authorized license starts the application, and any other outcome ends the process with
     * System.exit(0).
     */
    static void access$300(DataController_Application application, LicenseManager_BasicKey licenseManager) {
        if (application.mController.getApplicationStarted()) {
            if (!licenseManager.isApplicationUseAuthorized()) {
                application.mView.disposeMainFrame();
                return;
            }
        } else {
            if (licenseManager.isApplicationUseAuthorized()) {
                application.mApplicationController.startApplication();
                return;
            }
            System.exit(0);
        }
    }

    /**
     * Surrounds deactivation with two display updates, first the deactivation-in-progress display
     * and then the standard one. Returns the license returned by deactivate() so the caller can
     * check its status.
     */
    static License access$400(DataController_Application application, LicenseManager_BasicKey licenseManager) {
        licenseManager.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LICENSE_DEACTIVATION_IN_PROGRESS, true);
        License deactivatedLicense = licenseManager.deactivate();
        licenseManager.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
        return deactivatedLicense;
    }

    /**
     * Same pattern for activation. The result is true only for ACTIVATION_COMPLETED, so any other
     * status, including a server connection error, gives false.
     */
    static boolean access$500(DataController_Application application, LicenseManager_BasicKey licenseManager) {
        licenseManager.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.LICENSE_ACTIVATION_IN_PROGRESS, true);
        License licenseResult = licenseManager.activate();
        licenseManager.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.STANDARD, true);
        return (licenseResult.getActivationStatus() == ActivationStatus.ACTIVATION_COMPLETED) ? true : false;
    }

    /**
     * Performs the final restart or exit step after any saving. The file constructor forces
     * ON_RESTART_WITH_PROJECT_FROM_FILE, so the file and the request always agree.
     */
    private final class RestartWorker extends ApplicationSwingWorker {

        private SavingRequest savingRequest;
        private File projectFileToOpenOnRestart;

        public RestartWorker(View view, SavingRequest savingRequest) {
            super(view, "Application (restart, exit)");
            this.savingRequest = savingRequest;
            projectFileToOpenOnRestart = null;
        }

        public RestartWorker(View view, File projectFileToOpenOnRestart) {
            super(view, "Application (restart, exit)");
            savingRequest = SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE;
            this.projectFileToOpenOnRestart = projectFileToOpenOnRestart;
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // ON_USER_REQUEST has no case and falls to default, so a worker built with it does
            // nothing and returns null.
            switch (savingRequest) {
                case ON_RESTART_WITH_NEW_PROJECT:
                    mApplicationController.restartApplication_withNewProject();
                    break;
                case ON_RESTART_WITH_SAME_PROJECT:
                    mApplicationController.restartApplication_withSameProject();
                    break;
                case ON_RESTART_WITH_PROJECT_FROM_FILE:
                    mApplicationController.restartApplication(projectFileToOpenOnRestart);
                    break;
                case ON_EXIT:
                    mApplicationController.exitApplication();
                    break;
                default:
                    break;
            }
            return null;
        }
    }

    /**
     * Saves the current project, then restarts or exits the application as
     * requested.
     */
    final class ProjectSavingWorker extends ApplicationSwingWorker {

        /**
         * Holds the earlier decision whether to save; ON_USER_REQUEST saves regardless of it.
         */
        private SavingRequest savingRequest;
        private boolean savingIsRequired;
        private File projectFileToOpenOnRestart;

        public ProjectSavingWorker(View view, SavingRequest savingRequest, boolean savingIsRequired) {
            super(view, "Application (save, restart, exit)", false);
            this.savingRequest = savingRequest;
            this.savingIsRequired = savingIsRequired;
            projectFileToOpenOnRestart = null;
        }

        public ProjectSavingWorker(View view, boolean savingIsRequired, File projectFileToOpenOnRestart) {
            super(view, "Application (save, restart, exit)", false);
            savingRequest = SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE;
            this.savingIsRequired = savingIsRequired;
            this.projectFileToOpenOnRestart = projectFileToOpenOnRestart;
        }

        @Override
        protected final void doFinally(Object results) {
            // doInBackground returns an error text or null. A non-null text is shown first, and
            // the restart or exit step below follows either way.
            String error = (String) results;
            if (error != null) {
                JOptionPane.showMessageDialog(null, error, "Saving failed", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
            // A user save ends here with the default cursor. Every other request chains a
            // RestartWorker, using the file constructor only for ON_RESTART_WITH_PROJECT_FROM_FILE
            // so that the file reaches restartApplication.
            if (savingRequest == SavingRequest.ON_USER_REQUEST) {
                mView.setCursor_Default();
            } else {
                if (savingRequest == SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE) {
                    new DataController_Application.RestartWorker(mView, projectFileToOpenOnRestart).executeMore();
                } else {
                    new DataController_Application.RestartWorker(mView, savingRequest).executeMore();
                }
            }
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // Nothing is saved when no saving is required and the request is not a user save; the
            // result is then null.
            if (savingIsRequired || savingRequest == SavingRequest.ON_USER_REQUEST) {
                // With overwriting enabled, the save result is returned directly.
                if (mModel.getProject().getSettings().getProjectSavingOption_Overwriting_isEnabled()) {
                    return mApplicationController.saveUserProject();
                }

                // With overwriting disabled, saveUserProject() is still called and a non-null
                // result is returned. A null result becomes an explanatory error text only for a
                // user save.
                String feedback = mApplicationController.saveUserProject();
                if (feedback != null) {
                    return feedback;
                } else {
                    if (savingRequest == SavingRequest.ON_USER_REQUEST) {
                        return "Project overwriting is not possible (overwriting is disabled in Settings)";
                    }
                }
            }
            return null;
        }
    }

    /**
     * Saves under a file chosen in handleSavingRequest. Unlike ProjectSavingWorker, it saves only
     * when savingIsRequired is true, even for ON_USER_REQUEST.
     */
    private final class SaveAndRestartWorker extends ApplicationSwingWorker {

        private SavingRequest savingRequest;
        private boolean savingIsRequired;
        private File projectFileToSaveUnder;
        private File projectFileToOpenOnRestart;

        public SaveAndRestartWorker(View view, SavingRequest savingRequest, boolean savingIsRequired, File projectFileToSaveUnder) {
            super(view, "Application (save as, restart, exit)", false);
            this.savingRequest = savingRequest;
            this.savingIsRequired = savingIsRequired;
            this.projectFileToSaveUnder = projectFileToSaveUnder;
            projectFileToOpenOnRestart = null;
        }

        public SaveAndRestartWorker(View view, boolean savingIsRequired, File projectFileToSaveUnder, File projectFileToOpenOnRestart) {
            super(view, "Application (save as, restart, exit)", false);
            savingRequest = SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE;
            this.savingIsRequired = savingIsRequired;
            this.projectFileToSaveUnder = projectFileToSaveUnder;
            this.projectFileToOpenOnRestart = projectFileToOpenOnRestart;
        }

        @Override
        protected final void doFinally(Object results) {
            // Follows the same steps as ProjectSavingWorker.doFinally: show any error, then reset
            // the cursor for a user save or chain the restart or exit.
            String error = (String) results;
            if (error != null) {
                JOptionPane.showMessageDialog(null, error, "Saving failed", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
            if (savingRequest == SavingRequest.ON_USER_REQUEST) {
                mView.setCursor_Default();
            } else {
                if (savingRequest == SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE) {
                    new DataController_Application.RestartWorker(mView, projectFileToOpenOnRestart).executeMore();
                } else {
                    new DataController_Application.RestartWorker(mView, savingRequest).executeMore();
                }
            }
        }

        @Override
        protected final Object doInBackground() throws Exception {
            // A cancelled or declined save dialog arrives here as false. The worker then skips
            // saving and returns null, and doFinally still carries out the request.
            if (savingIsRequired) {
                return mApplicationController.saveUserProject(projectFileToSaveUnder);
            }

            return null;
        }
    }

    private void restartWithProjectFromFile(File projectFileToOpenOnRestart) {
        // Opening a project is a restart with that file, routed through the shared saving request
        // path.
        executeSavingRequest(SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE, projectFileToOpenOnRestart);
    }

    private void executeSavingRequest(SavingRequest savingRequest, File projectFileToOpenOnRestart) {
        Logger.getLogger(DataController_Application.class.getName()).info("\n***** Save, Save under, Restart, Exit : " + savingRequest);

        // The wait cursor is set before SavingRequestWorker starts. The worker gets the request
        // and the file to open, which every caller here passes as null except
        // restartWithProjectFromFile.
        mView.setCursor_Wait();
        new SavingRequestWorker(this, mView, "Application (Save Open Restart Exit)", false, savingRequest, projectFileToOpenOnRestart).executeMore();
    }

    /**
     * Shows the save dialog only when savingIsRequired is true, and its approval becomes the
     * savingIsRequested flag. With false, the chooser's current selection is still passed on, but
     * the worker does not save to it.
     */
    final void promptSaveAndRestart(SavingRequest savingRequest, boolean savingIsRequired, File projectFileToOpen) {
        ProjectFileChooser_Panel FileChooserPanel = mView.getMain_Frame().getProjectFileChooser();
        mView.setCursor_Wait();
        if (savingIsRequired) {
            /* prepare file saving */
            FileChooserPanel.prepareToSaveFile();
            /* open file chooser to select saving path */
            int returnValue = FileChooserPanel.getFileChooser().showSaveDialog(FileChooserPanel);

            // Pressing Cancel or closing the dialog passes false, so the request goes ahead
            // without a save.
            handleSavingRequest(FileChooserPanel.getFileChooser().getSelectedFile(), savingRequest, (returnValue == JFileChooser.APPROVE_OPTION), projectFileToOpen);
        } else {
            handleSavingRequest(FileChooserPanel.getFileChooser().getSelectedFile(), savingRequest, false, projectFileToOpen);
        }
    }

    /**
     * Example: for ON_EXIT where the user cancels the save dialog, savingIsRequested is false and
     * savingIsAuthorized stays false. SaveAndRestartWorker then skips the save and exits through
     * RestartWorker.
     */
    private void handleSavingRequest(File projectFileToSaveUnder, SavingRequest savingRequest, boolean savingIsRequested, File projectFileToOpenOnRestart) {
        boolean savingIsAuthorized = false;
        Component parentContainer = mView.getMain_Frame();

        if (savingIsRequested) {
            /* check file extension */
            File projectFile = new File(FilesManager.addExtensionIfMissing(projectFileToSaveUnder.getAbsolutePath(), App_Configuration.PROJECT_EXTENSION));

            // The existence test uses the path with the project extension added when it is
            // missing. Declining to overwrite reopens the save dialog through
            // promptSaveAndRestart, repeating until the user confirms, picks a new file or
            // cancels. The return keeps this call from also starting a worker.
            if (projectFile.exists()) {
                int reply = JOptionPane.showConfirmDialog(parentContainer,
                        "You are about to overwrite an existing file.\nDo you wish to continue?\n",
                        "Confirm file overwriting",
                        javax.swing.JOptionPane.YES_NO_OPTION,
                        javax.swing.JOptionPane.QUESTION_MESSAGE);

                savingIsAuthorized = (reply == javax.swing.JOptionPane.YES_OPTION);
                if (savingIsAuthorized == false) {
                    promptSaveAndRestart(savingRequest, true, projectFileToOpenOnRestart);
                    return;
                }
            } else {
                // A file that does not exist yet needs no overwrite confirmation.
                savingIsAuthorized = true;
            }
        }

        // Only ON_RESTART_WITH_PROJECT_FROM_FILE uses the four-argument constructor, which also
        // carries the file to open.
        if (savingRequest == SavingRequest.ON_RESTART_WITH_PROJECT_FROM_FILE) {
            new DataController_Application.SaveAndRestartWorker(mView, savingIsAuthorized, projectFileToSaveUnder, projectFileToOpenOnRestart).executeMore();
        } else {
            new DataController_Application.SaveAndRestartWorker(mView, savingRequest, savingIsAuthorized, projectFileToSaveUnder).executeMore();
        }
    }

    /**
     * Tells the saving workers what follows the save, as mapped in RestartWorker. ON_USER_REQUEST
     * only saves; the restart values restart with a new project, the same project or a project
     * from a file; ON_EXIT exits.
     */
    public enum SavingRequest {
        ON_USER_REQUEST,
        ON_RESTART_WITH_NEW_PROJECT,
        ON_RESTART_WITH_SAME_PROJECT,
        ON_RESTART_WITH_PROJECT_FROM_FILE,
        ON_EXIT;
    }
}

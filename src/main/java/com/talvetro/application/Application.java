/*
 * Starts the program in a fixed order: logging settings, a lock-based single-instance check that
 * can end this launch, the file log handler, optional logging of system properties and environment
 * variables, and GUI setup. It then wires the Model, View and Controller together. The licence
 * check comes last and either starts the application or shows the licence key dialog. The
 * unique-instance manager is given a runnable that opens its getFileToProcess file through the
 * controller's application data controller.
 */
package com.talvetro.application;

import com.talvetro.application.mvc.Controller;
import com.talvetro.application.mvc.Model;
import com.talvetro.application.mvc.View;
import com.talvetro.toolbox.Logging;
import com.talvetro.toolbox.SystemManagement;
import com.talvetro.toolbox.UniqueInstanceManager_LockMethod;

/**
 * Start of the application: logging, unique instance, GUI configuration, Model-View-Controller, then the licence check.
 */
public class Application {

    public static void main(String[] args) {

        Logging.setHideSource(App_Configuration.LOGGING_HIDE_SOURCE);
        Logging.setLevel(App_Configuration.LOGGING_LEVEL);
        Logging.configureConsoleHandler(App_Configuration.LOGGING_REMOVE_CONSOLE_HANDLER);

        // Created whatever UNIQUE_INSTANCE_METHOD is, because setRunnable is called on it later;
        // the && short-circuit calls launch() only when LOCK is configured.
        UniqueInstanceManager_LockMethod uniqueInstanceManager = new UniqueInstanceManager_LockMethod(args);
        if (App_Configuration.UNIQUE_INSTANCE_METHOD == App_Configuration.UniqueInstanceMethod.LOCK && !uniqueInstanceManager.launch()) {
            System.exit(0); // the running instance opens the file given as argument
        }
        // Added only after the instance check, so a launch that exits at the check never
        // configures the file handler.
        Logging.configureFileHandler(App_Configuration.LOGGING_ADD_FILE_HANDLER, App_Configuration.FOLDER_PATH_LOG_MAIN_INSTANCE);

        if (App_Configuration.SYSTEMPROPERTIES_ENABLE_LOGGING) {
            SystemManagement.logSystemProperties(App_Configuration.SYSTEMPROPERTIES_HIDE_CLASS_PATH);
        }
        if (App_Configuration.ENVIRONMENTVARIABLES_ENABLE_LOGGING) {
            SystemManagement.logEnvironmentVariables();
        }

        GUI_Configuration.initialize();

        Model model = new Model();
        View view = new View(0);
        Controller controller = new Controller(args);
        // Controller and View each receive their two partners only after all three exist, since
        // each constructor runs before the others are created.
        controller.setMVC(model, view);
        view.setMVC(model, controller);
        ModelListener.configure(controller);

        // The runnable is read later by the instance manager; it resolves the file at run time
        // through getFileToProcess, not now.
        uniqueInstanceManager.setRunnable(() -> controller.getDataController_Application()
                .SetAndControlModelData_openHITIFile(uniqueInstanceManager.getFileToProcess()));

        // Licence gate: without an authorized licence the licence dialog shows, and closing it ends the application
        if (model.getLicenseManager().checkLicenseAndApplicationUseAuthorization()) {
            controller.getApplicationController().startApplication();
        } else {
            view.displayLicenseEnterKeyDialog(true);
        }
    }
}

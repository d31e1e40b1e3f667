/*
 * Tests the application's start. A fresh home gets its examples and libraries installed and opens
 * on the welcome panel, a project path given as argument is opened, a start without licence stops
 * at the key dialog after writing a system report to the log, and the log setup adds no file
 * handler for a folder it cannot write. The start's results appear only after some time, so each
 * test polls with AppHarness.waitFor before asserting.
 */
package com.talvetro.application;

import com.talvetro.AppHarness;
import com.talvetro.application.gui.Main_Frame;
import com.talvetro.application.mvc.Controller;
import com.talvetro.toolbox.Logging;

import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.Arrays;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {

    @Test
    void behindTheLicenceGateAFreshHomeOpensOnWelcomeWithExamplesAndLibraryInstalled() throws Exception {
        // Both folders are removed first so the start must install them again; leftovers from an
        // earlier run would otherwise satisfy the checks.
        com.talvetro.toolbox.FilesManager.deleteFolder(App_Configuration.FOLDER_PATH_PROJECT_EXAMPLES);
        com.talvetro.toolbox.FilesManager.deleteFolder(App_Configuration.FOLDER_PATH_ARDUINO_LIBRARIES);
        Controller controller = AppHarness.start();

        Main_Frame mainFrame = controller.getView().getMain_Frame();
        // The main frame shows only once the start has passed the licence gate, so the panel is
        // read after it appears.
        AppHarness.waitFor(mainFrame::isShowing, 10000);
        assertEquals(Main_Frame.DisplayedPanel_Main.WELCOME, mainFrame.getDisplayedPanel());
        assertTrue(new File(App_Configuration.getProjectExamplePath(App_Configuration.HITIComm_Example.BASICS, 0)).isFile());
        // Takes all text after "version=" in library.properties and trims it, so a file holding
        // "version=1.6.1\n" gives "1.6.1".
        assertEquals("1.6.1", new String(java.nio.file.Files.readAllBytes(
                new File(App_Configuration.FOLDER_PATH_ARDUINO_LIBRARIES_HITICOMM, "library.properties").toPath())).split("version=")[1].trim());
        assertTrue(new File(App_Configuration.FOLDER_PATH_ARDUINO_LIBRARIES_HITICOMMSUPPORT, "library.properties").isFile());
        // The second argument prints every collected message when the check fails.
        assertTrue(AppHarness.messages.contains("Project examples were successfully installed or updated"), AppHarness.messages.toString());
    }

    @Test
    void aProjectFileGivenAsArgumentOpensAtStart() throws Exception {
        String example = App_Configuration.getProjectExamplePath(App_Configuration.HITIComm_Example.TIMING, 0);
        Controller controller = AppHarness.start(example);

        AppHarness.waitFor(() -> controller.getView().isProjectOpened(), 10000);
        // Both sides are compared as absolute paths so they have the same form.
        assertEquals(new File(example).getAbsolutePath(), controller.getModel().getProject().getAbsolutePath());
    }

    @Test
    void withoutLicenceTheStartEndsAtTheLicenceDialog() throws Exception {
        // Runs the real entry point rather than the harness, so the licence gate is not passed.
        Application.main(new String[0]);

        // main returns nothing, so the controller it built is read from ModelListener's static
        // field.
        Controller controller = (Controller) controller();
        AppHarness.waitFor(() -> controller.getView().getLicense_EnterBasicKey_Dialog().isShowing(), 10000);
        assertFalse(controller.getView().getMain_Frame().isShowing());
        assertFalse(controller.getApplicationStarted());
        File log = new File(App_Configuration.FOLDER_PATH_LOG_MAIN_INSTANCE, "log0.0.txt");
        assertTrue(log.isFile());
        // the system report lists each entry of a path property, the last one too
        String libraryPath = System.getProperty("java.library.path");
        // The entry after the last path separator is taken; with a single entry lastIndexOf gives
        // -1, and adding 1 gives 0, so the whole property is used.
        String lastEntry = libraryPath.substring(libraryPath.lastIndexOf(File.pathSeparator) + 1);
        // Each report line of a path entry is indented by two tabs.
        assertTrue(java.nio.file.Files.readAllLines(log.toPath()).contains("\t\t" + lastEntry), lastEntry);
    }

    @Test
    void aLogFolderThatCannotBeWrittenGetsNoFileHandler() {
        // On Linux, no new file can be created in /proc, so opening the log file there fails.
        Logging.configureFileHandler(true, "/proc");
        // The root logger is checked because file handlers are added to it.
        assertFalse(Arrays.stream(Logger.getLogger("").getHandlers()).anyMatch(FileHandler.class::isInstance));
    }

    private static Object controller() throws Exception {
        // setAccessible lets the field be read even though it is not public; get(null) works
        // because the field is static.
        java.lang.reflect.Field field = ModelListener.class.getDeclaredField("controller");
        field.setAccessible(true);
        return field.get(null);
    }
}

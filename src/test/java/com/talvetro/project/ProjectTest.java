/*
 * Runs project file handling through one controller started once for the class. Every test begins
 * from a new project, then saves, opens, refuses or reopens projects and checks the settings and
 * paths the model reports. Exit is tested in a separate JVM that runs this class's main, because
 * Exit ends the process. The parent then reads the child's log, its exit code and the files Exit
 * writes.
 */
package com.talvetro.project;

import com.talvetro.AppHarness;
import com.talvetro.application.App_Configuration;
import com.talvetro.application.mvc.Controller;
import com.talvetro.application.mvc.DataController_Application;
import com.talvetro.toolbox.FilesManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProjectTest {

    @TempDir
    static File folder;
    static Controller controller;

    @BeforeAll
    static void start() throws Exception {
        controller = AppHarness.start();
    }

    @BeforeEach
    void newProject() throws Exception {
        AppHarness.option = JOptionPane.NO_OPTION;
        AppHarness.restart(controller, controller.getDataController_Application()::SetAndControlModelData_Project_New);
    }

    /** Opens Tools > Settings and waits for the panel to show the settings in force */
    private static void openSettings() throws Exception {
        controller.getView().getMain_Frame().openSettings();
        AppHarness.waitFor(() -> controller.getView().getSettings_Dialog().isShowing(), 5000);
        Thread.sleep(1000);
    }

    private static void waitForProject(File file) throws InterruptedException {
        // A matching path alone is not taken as the end of the open or save; the default cursor is
        // awaited as well.
        AppHarness.waitFor(() -> file.getAbsolutePath().equals(controller.getModel().getProject().getAbsolutePath()), 20000);
        AppHarness.waitForDefaultCursor(controller);
    }

    private static void click(java.awt.Container container, String text) throws Exception {
        // Matches any AbstractButton, so check boxes and menu items too, and throws
        // NoSuchElementException when no button has the text. The click is queued with
        // invokeLater, so onEDT returns even if the click opens a modal dialog.
        AppHarness.onEDT(() -> javax.swing.SwingUtilities.invokeLater(AppHarness.components(container, AbstractButton.class).stream()
                .filter(b -> text.equals(b.getText())).findFirst().orElseThrow()::doClick));
    }

    @Test
    void settingsSavedAsAProjectComeBackWhenItIsOpenedFromTheMenuAndFromOpenRecent() throws Exception {
        openSettings();
        // The check box changes the dialog, and OK applies it. The wait confirms that the
        // project's settings changed.
        click(controller.getView().getSettings_Dialog(), "enable I/O pinMode change");
        click(controller.getView().getSettings_Dialog(), "OK");
        AppHarness.waitFor(() -> controller.getModel().getProject().getSettings().getArduinoInputOutputSelection_isEnabled(), 5000);

        File saved = new File(folder, "saved." + App_Configuration.PROJECT_EXTENSION.getExtension());
        // The target file is set before Save As, and waitForProject confirms the project now lives
        // there.
        AppHarness.file = saved;
        controller.getDataController_Application().SetAndControlModelData_Project_SaveAs_UsingFileChooser();
        waitForProject(saved);

        // A new project comes back with the option off, so reading it on later can only come from
        // the saved file.
        newProject();
        assertFalse(controller.getModel().getProject().getSettings().getArduinoInputOutputSelection_isEnabled());

        // AppHarness.file still points at the saved file, and the open from the file chooser is
        // expected to land on it.
        AppHarness.restart(controller, () -> controller.getDataController_Application().SetAndControlModelData_Project_Open_UsingFileChooser(null));
        assertEquals(saved.getAbsolutePath(), controller.getModel().getProject().getAbsolutePath());
        assertTrue(controller.getModel().getProject().getSettings().getArduinoInputOutputSelection_isEnabled());

        newProject();
        // The Open Recent entry is found by its name, which is the file's absolute path, and
        // clicked through invokeLater on the EDT.
        AppHarness.restart(controller, () -> SwingUtilities.invokeLater(() -> AppHarness.components(controller.getView().getMain_Frame().getJMenuBar(), JMenuItem.class)
                .stream().filter(item -> saved.getAbsolutePath().equals(item.getName())).findFirst().orElseThrow().doClick()));
        assertEquals(saved.getAbsolutePath(), controller.getModel().getProject().getAbsolutePath());
        assertTrue(controller.getModel().getProject().getSettings().getArduinoInputOutputSelection_isEnabled());
    }

    @Test
    void aFileWithAnotherExtensionIsRefusedAndAnUnreadableProjectFallsBackToTheDefaultProject() throws Exception {
        // A file without the project extension is refused with this message.
        controller.getDataController_Application().SetAndControlModelData_Project_Open(new File(folder, "notes.txt"));
        AppHarness.waitFor(() -> AppHarness.messages.contains("Selected file extension is not valid"), 5000);

        File unreadable = new File(folder, "broken." + App_Configuration.PROJECT_EXTENSION.getExtension());
        // Three bytes under the project extension cannot be read as a project, so the program is
        // expected to fall back to the default project.
        Files.write(unreadable.toPath(), new byte[]{1, 2, 3});
        AppHarness.restart(controller, () -> controller.getDataController_Application().SetAndControlModelData_openHITIFile(unreadable));
        assertTrue(controller.getModel().getProject().isDefault());
    }

    @Test
    void aProjectExampleOpensWithItsSketchInTheInstalledLibrary() throws Exception {
        // Opens example 2 of BASICS. The expected project path comes from getProjectExamplePath
        // with index 1, and the sketch path must be the installed reference sketch, which must
        // exist as a file.
        AppHarness.restart(controller, () -> controller.getDataController_Application().SetAndControlModelData_Example_openProjectExample(App_Configuration.HITIComm_Example.BASICS, 2));
        assertEquals(new File(App_Configuration.getProjectExamplePath(App_Configuration.HITIComm_Example.BASICS, 1)).getAbsolutePath(),
                controller.getModel().getProject().getAbsolutePath());
        assertEquals(App_Configuration.getHITICommReferenceSketchPath(), controller.getModel().getProject().getSettings().getArduinoSketchPath());
        assertTrue(new File(controller.getModel().getProject().getSettings().getArduinoSketchPath()).isFile());

        // left untouched, the example is not reported as changed
        AppHarness.messages.clear();
        newProject();
        assertFalse(AppHarness.messages.stream().anyMatch(message -> message.startsWith("Do you wish to save")), AppHarness.messages.toString());
    }

    @Test
    void aboutShowsTheNameVersionAndDates() throws Exception {
        click(controller.getView().getMain_Frame().getJMenuBar(), "About");
        AppHarness.waitFor(() -> controller.getView().getAbout_Dialog().isShowing(), 5000);
        StringBuilder text = new StringBuilder();
        for (JLabel label : AppHarness.components(controller.getView().getAbout_Dialog(), JLabel.class)) {
            text.append(label.getText()).append('\n');
        }
        // The About labels must contain the edition name and two fixed date strings. Each
        // assertion prints the full text on failure.
        assertTrue(text.toString().contains(App_Configuration.EDITION.toString()), text.toString());
        assertTrue(text.toString().contains("28th April, 2024"), text.toString());
        assertTrue(text.toString().contains("03rd November, 2023"), text.toString());
        // The dialog is disposed so later tests start without it.
        controller.getView().getAbout_Dialog().disposeDialog();
    }

    /** Run in its own process by exitAsksToSaveThenWritesTheManagerAndPreferencesAndEnds, since Exit ends the JVM */
    public static void main(String[] args) throws Exception {
        try {
            // These are the class's own setup steps, called by hand because JUnit does not run
            // this method.
            start();
            new ProjectTest().newProject();
            openSettings();
            // This settings change leaves the project unsaved, which is the state in which Exit is
            // expected to ask to save.
            click(controller.getView().getSettings_Dialog(), "open last project at software start");
            click(controller.getView().getSettings_Dialog(), "OK");
            AppHarness.messages.clear();
            click(controller.getView().getMain_Frame().getJMenuBar(), "Exit");
            AppHarness.waitFor(() -> AppHarness.messages.contains("Current project was not saved.\nDo you wish to save it?\n"), 10000);
            // This marker in the log tells the parent the save prompt appeared.
            System.out.println("SAVE PROMPT SHOWN");
            // The sleep leaves time for Exit to end the JVM on its own.
            Thread.sleep(30000);
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Reached on an exception, or when Exit has not ended the JVM within the sleep. Exit
            // code 3 makes the parent's check for 0 fail.
            System.exit(3);
        }
    }

    @Test
    void exitAsksToSaveThenWritesTheManagerAndPreferencesAndEnds() throws Exception {
        // Both files are deleted first, so their presence afterwards shows this Exit wrote them.
        FilesManager.deleteFile(new File(App_Configuration.FILE_PATH_PROJECT_MANAGER));
        FilesManager.deleteFile(new File(App_Configuration.FILE_PATH_PREFERENCES));
        // The child gets the same user.home and class path and runs ProjectTest.main. Its output
        // and errors go to one log file.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Duser.home=" + System.getProperty("user.home"), "-cp", System.getProperty("java.class.path"), ProjectTest.class.getName())
                .redirectErrorStream(true).redirectOutput(new File(folder, "exit.log")).start();
        // The child must end within 120 seconds.
        assertTrue(process.waitFor(120, java.util.concurrent.TimeUnit.SECONDS));
        String output = Files.readString(new File(folder, "exit.log").toPath());

        // On failure only the last 2000 characters of the log are shown. Math.max keeps the start
        // index at 0 for shorter logs.
        assertEquals(0, process.exitValue(), output.substring(Math.max(0, output.length() - 2000)));
        assertTrue(output.contains("SAVE PROMPT SHOWN"));
        // Splitting and subtracting one counts occurrences: "x exit application y" splits into two
        // parts, which is one occurrence.
        assertEquals(1, output.split("exit application").length - 1, "one Exit asks once");
        assertTrue(new File(App_Configuration.FILE_PATH_PROJECT_MANAGER).isFile());
        // Preferences.read() loads the preferences Exit wrote, in which the open-at-start option
        // is expected to be off.
        assertFalse(Preferences.read().getStartOption_ProjectOpeningAtStart_isEnabled());
    }
}

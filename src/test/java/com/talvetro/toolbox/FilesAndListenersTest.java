/*
 * Runs round-trip checks on file helpers and listener wiring, each working inside the JUnit
 * temporary folder. The tests cover a project file written and read back, a chart read from disk
 * that still delivers display events to listeners added afterwards, a bundled zip being unpacked,
 * and Emotiv credentials stored so that the clear password does not appear in the file. The
 * methods ending in _EM are expected to return null on success and a non-null value on failure.
 */
package com.talvetro.toolbox;

import com.talvetro.application.App_Configuration;
import com.talvetro.chart.Chart;
import com.talvetro.devices.emotiv.EmotivDevice_CloudLoginParameters;
import com.talvetro.listener.ModelListenerType.Listener_UpdateDisplay;
import com.talvetro.mvc.BasisPanel.GUI_displayID;
import com.talvetro.project.Project;
import com.talvetro.project.ProjectManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class FilesAndListenersTest {

    @TempDir
    File folder;

    @Test
    void aProjectFileIsWrittenAndReadBackAndAMissingOrCorruptOneReadsAsNull() throws Exception {
        Project project = new Project();
        project.getSettings().setArduinoSketchPath("sketch/sketch.ino");
        // The sub folder does not exist yet, so the write succeeding shows that the writer creates
        // missing parent folders.
        String path = new File(folder, "sub/p." + App_Configuration.PROJECT_EXTENSION.getExtension()).getPath();
        assertNull(ProjectManager.writeUserFile_EM(project, path));

        assertEquals("sketch/sketch.ino", ProjectManager.readUserFile(path).getSettings().getArduinoSketchPath());
        assertNull(ProjectManager.readUserFile(new File(folder, "missing.hib").getPath()));
        // Overwriting the valid file with plain text checks that a corrupt file, like a missing
        // one, reads as null instead of throwing.
        Files.write(new File(path).toPath(), "not a project".getBytes(StandardCharsets.UTF_8));
        assertNull(ProjectManager.readUserFile(path));
    }

    @Test
    void aChartReadFromItsFileTakesTheListenersRegisteredAfterReading() {
        String path = new File(folder, "c." + App_Configuration.CHART_EXTENSION.getExtension()).getPath();
        Chart written = new Chart();
        // The written chart has a listener of its own, and received must still end with exactly
        // one id, coming from the listener added after reading.
        written.addListener(Listener_UpdateDisplay.class, (e, id, force) -> { });
        assertNull(written.writeToFile(path));

        Chart chart = Chart.readFromFile(path);
        List<Object> received = new ArrayList<>();
        chart.addListener(Listener_UpdateDisplay.class, (e, id, force) -> {
            assertSame(chart, e.getSource());
            received.add(id);
        });
        chart.fireEventChanged_UpdateDisplay(GUI_displayID.CHART_TITLE_UPDATED, true);
        assertEquals(List.of(GUI_displayID.CHART_TITLE_UPDATED), received);
    }

    @Test
    void theHITICommLibraryZipUnzipsWithItsVersionAndAMissingZipGivesAnError() {
        // The zip path is relative rather than under the temporary folder, so ZipManager resolves
        // it itself; null means the unpack succeeded.
        assertNull(ZipManager.unzip_EM("HITIComm/HITIComm_1.6.1.zip", folder.getPath(), true));
        // The version is taken as the value after "=" on the line keyed "version" in the unpacked
        // library.properties.
        assertEquals("1.6.1", FilesManager.getValueFromStringFile(folder + "/HITIComm/library.properties", "=", "version"));
        assertNotNull(ZipManager.unzip_EM("HITIComm/none.zip", folder.getPath(), true));
    }

    @Test
    void emotivCredentialsAreStoredEncryptedAndReadBackInClear() throws Exception {
        String path = new File(folder, "user.hs").getPath();
        // The path is set before writing so that both the write and readFromFile use the temporary
        // file.
        EmotivDevice_CloudLoginParameters.setFilePath(path);
        EmotivDevice_CloudLoginParameters.writeParametersToFile(null, "user", "secret-password");

        // ISO-8859-1 maps each byte to exactly one character, so any file content decodes, and a
        // password stored in clear would show up as a substring.
        assertFalse(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1).contains("secret-password"));
        EmotivDevice_CloudLoginParameters read = EmotivDevice_CloudLoginParameters.readFromFile().get(0);
        assertEquals("user", read.getUserName());
        assertEquals("secret-password", read.getPassword());
    }
}

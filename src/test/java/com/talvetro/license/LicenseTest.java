/*
 * Checks licence handling with a fresh controller per test: a key that fails validation, an
 * activated licence file that fails validation, and a program without a licence hiding its
 * licensed tools. Both licence files live at fixed configuration paths, not in the temp folder.
 * They are deleted after each test so they reach neither the next test nor a later run.
 */
package com.talvetro.license;

import com.license4j.ValidationStatus;
import com.talvetro.AppHarness;
import com.talvetro.application.App_Configuration;
import com.talvetro.application.mvc.Controller;
import com.talvetro.gui.buttons.ToolbarButton_Chart;
import com.talvetro.toolbox.FilesManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LicenseTest {

    @TempDir
    File folder;

    @AfterEach
    void removeLicenceFiles() {
        FilesManager.deleteFile(new File(App_Configuration.FILE_PATH_LICENSE_KEY));
        FilesManager.deleteFile(new File(App_Configuration.FILE_PATH_ACTIVATED_LICENSE_TEXT));
    }

    @Test
    void aKeyThatDoesNotValidateLeavesTheProgramUnauthorisedAndThePanelSaysWhy() throws Exception {
        // The key is written before AppHarness.create(), so it is already on disk when the
        // controller starts.
        FilesManager.writeStringToFile(new File(App_Configuration.FILE_PATH_LICENSE_KEY), "ABCDE-FGHIJ-KLMNO-PQRST");
        Controller controller = AppHarness.create();
        LicenseManager_BasicKey licenseManager = controller.getModel().getLicenseManager();

        // The check fails, and the dialog's labels must then name the status LICENSE_INVALID.
        assertFalse(licenseManager.checkLicenseAndApplicationUseAuthorization());
        controller.getView().displayLicenseEnterKeyDialog(false);
        AppHarness.waitFor(() -> texts(controller.getView().getLicense_EnterBasicKey_Dialog()).contains("LICENSE_INVALID"), 5000);

        // The replacement key is put in AppHarness.input before the change is requested. It fails
        // too, and the stored key must still be the first one, so a refused key does not replace
        // the current one here.
        AppHarness.input = "ZYXWV-UTSRQ-PONML-KJIHG";
        controller.getDataController_Application().SetAndControlModelData_License_ChangeProductKey(licenseManager);
        AppHarness.waitFor(() -> AppHarness.messages.contains("License error: LICENSE_INVALID"), 10000);
        assertFalse(licenseManager.isApplicationUseAuthorized());
        assertEquals("ABCDE-FGHIJ-KLMNO-PQRST", licenseManager.getLicenseKey());
    }

    @Test
    void anActivatedLicenceFileThatDoesNotValidateIsRefused() throws Exception {
        Controller controller = AppHarness.create();
        LicenseManager_BasicKey licenseManager = controller.getModel().getLicenseManager();
        File activated = new File(folder, "activated.txt");
        // The file has the licence markers but no validly signed content, so validation is
        // expected to fail.
        FilesManager.writeStringToFile(activated, "-----BEGIN LICENSE-----\nnot signed by the vendor\n-----END LICENSE-----");

        controller.getDataController_Application().SetAndControlModelData_License_manageManuallyActivatedLicenseFile(licenseManager, activated);
        // The licence object appears asynchronously. Once it exists, its status must be anything
        // but LICENSE_VALID.
        AppHarness.waitFor(() -> licenseManager.getLicense() != null, 10000);
        assertNotEquals(ValidationStatus.LICENSE_VALID, licenseManager.getLicense().getValidationStatus());
        assertFalse(licenseManager.isApplicationUseAuthorized());
    }

    @Test
    void withoutLicenceTheLicensedToolsAreHidden() throws Exception {
        Controller controller = AppHarness.start();
        AppHarness.restart(controller, controller.getDataController_Application()::SetAndControlModelData_Project_New);

        List<String> tools = new ArrayList<>();
        // The menus are read on the EDT, where Swing components are meant to be accessed.
        AppHarness.onEDT(() -> {
            for (JMenu menu : AppHarness.components(controller.getView().getMain_Frame().getJMenuBar(), JMenu.class)) {
                // For any menu other than Tools the ternary gives an empty array, so only Tools
                // contributes. The instanceof test skips separators and other components that are
                // not menu items.
                for (Component item : menu.getText().equals("Tools") ? menu.getMenuComponents() : new Component[0]) {
                    if (item instanceof JMenuItem) {
                        tools.add(((JMenuItem) item).getText());
                    }
                }
            }
        });
        assertEquals(List.of("Settings"), tools);
        // Chart toolbar buttons may exist, but none may be showing.
        assertTrue(AppHarness.components(controller.getView().getMain_Frame(), ToolbarButton_Chart.class).stream().noneMatch(Component::isShowing));
    }

    private static String texts(Container container) {
        StringBuilder text = new StringBuilder();
        for (JLabel label : AppHarness.components(container, JLabel.class)) {
            text.append(label.getText()).append('\n');
        }
        return text.toString();
    }
}

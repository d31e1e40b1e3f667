/*
 * Builds, wires and hands out the application's single set of Swing frames and dialogs for the MVC
 * view layer. The overridden AbstractView hooks create each window, add it to the inherited frame
 * and dialog lists, and configure it with a title, the controller, this view and the access level;
 * the boot frame is created on its own in processBootFrame. The controller reaches the windows
 * through the getters and the display/dispose helpers. viewConfiguration records whether a project
 * is open and drives the main frame's toolbar and menu setup. Title, menu, panel-selection and
 * toolbar updates go through SwingTools.executeInEDT; display, dispose and cursor calls do not.
 */
package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.gui.About_Dialog;
import com.talvetro.application.gui.Boot_Frame;
import com.talvetro.application.gui.Exit_Frame;
import com.talvetro.application.gui.Main_Frame;
import com.talvetro.chart.ChartConfig_Dialog;
import com.talvetro.chart.ChartMeasurement_Frame;
import com.talvetro.chart.Chart_Frame;
import com.talvetro.devices.arduino.Arduino_SketchSelection_Dialog;
import com.talvetro.devices.arduino.eeprom.ArduinoEeprom_Frame;
import com.talvetro.devices.arduino.io.ArduinoDeviceGUIConfig_Frame;
import com.talvetro.devices.arduino.keyboard.Keyboard_Dialog;
import com.talvetro.devices.arduino.sram.ArduinoSram_Frame;
import com.talvetro.devices.emotiv.EmotivDeviceEULA_Dialog;
import com.talvetro.devices.linker.LinkerArduino_Frame;
import com.talvetro.license.License_Details_Dialog;
import com.talvetro.license.License_EnterBasicKey_Dialog;
import com.talvetro.license.License_OfflineActivation_Dialog;
import com.talvetro.mvc.AbstractView;
import com.talvetro.project.Project;
import com.talvetro.project.Settings_Dialog;
import com.talvetro.toolbox.SwingTools;

import java.awt.Cursor;
import java.util.LinkedList;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class View extends AbstractView {

    private Main_Frame mainFrame;
    private Exit_Frame exitFrame;
    private Boot_Frame bootFrame;
    private LinkerArduino_Frame linkerArduinoFrame;
    private Chart_Frame chartFrame;
    private ChartMeasurement_Frame chartMeasurementFrame;
    private ArduinoEeprom_Frame arduinoEepromFrame;
    private ArduinoSram_Frame arduinoSramFrame;
    private ArduinoDeviceGUIConfig_Frame arduinoDeviceGUIConfigFrame;

    private About_Dialog aboutDialog;
    private License_EnterBasicKey_Dialog licenseEnterBasicKeyDialog;
    private License_Details_Dialog licenseDetailsDialog;
    private Settings_Dialog settingsDialog;
    private License_OfflineActivation_Dialog licenseOfflineActivationDialog;
    private EmotivDeviceEULA_Dialog emotivDeviceEULADialog;
    private ChartConfig_Dialog chartConfigDialog;
    private Keyboard_Dialog keyboardDialog;
    private Arduino_SketchSelection_Dialog arduinoSketchSelectionDialog;

    /**
     * Two states only; setViewConfiguration passes whichever one it receives to the main frame's
     * toolbar and menu bar.
     */
    public enum ViewConfiguration {
        PROJECT_IS_CLOSED,
        PROJECT_IS_OPENED
    }

    /**
     * Starts as PROJECT_IS_CLOSED and is changed only by setViewConfiguration, which accepts any
     * value; if null is passed, isProjectClosed and isProjectOpened both return false.
     */
    private ViewConfiguration viewConfiguration;

    /**
     * The display configuration goes straight to AbstractView; this class only adds the initial
     * closed-project state and the Swing decoration defaults.
     */
    public View(int GUIDisplayConfig) {
        super(GUIDisplayConfig);
        viewConfiguration = ViewConfiguration.PROJECT_IS_CLOSED;

        // Swing applies these static defaults only to frames and dialogs created after the call,
        // so windows built before this point keep their native decorations.
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);

    }

    @Override
    protected void processBootFrame() {
        // The boot frame is built, configured and shown here rather than in
        // instanciateFramesAndDialogs, so it exists before the other windows are created.
        bootFrame = new Boot_Frame(App_Configuration.EDITION.toString());
        bootFrame.configure("Boot", (Controller) mController, this, getAccessLevel());
        bootFrame.displayFrame();
    }

    @Override
    protected void instanciateFramesAndDialogs() {
        // The main frame is created first because most of the dialogs below take it as their
        // owner, and a null owner would be passed if the order changed.
        mainFrame = new Main_Frame();
        exitFrame = new Exit_Frame();
        linkerArduinoFrame = new LinkerArduino_Frame();
        chartFrame = new Chart_Frame();
        chartMeasurementFrame = new ChartMeasurement_Frame();
        arduinoEepromFrame = new ArduinoEeprom_Frame();
        arduinoSramFrame = new ArduinoSram_Frame();
        arduinoDeviceGUIConfigFrame = new ArduinoDeviceGUIConfig_Frame();

        // The edition label gets the lower-cased mode name only in a beta build; otherwise it ends
        // with a trailing space. Each version string is the three parts joined directly, with no
        // separator added here.
        aboutDialog = new About_Dialog(mainFrame, true,
                App_Configuration.EDITION.toString() + " " + (App_Configuration.isBeta() ? App_Configuration.MODE.getName().toLowerCase() : ""),
                App_Configuration.APP_VERSION_MAIN.toString() + App_Configuration.APP_VERSION_SUB1.toString() + App_Configuration.APP_VERSION_SUB2.toString(),
                "28th April, 2024",
                App_Configuration.HITICOMM_VERSION_MAIN.toString() + App_Configuration.HITICOMM_VERSION_SUB1.toString() + App_Configuration.HITICOMM_VERSION_SUB2.toString(),
                "03rd November, 2023");
        licenseEnterBasicKeyDialog = new License_EnterBasicKey_Dialog(mainFrame, true);
        licenseDetailsDialog = new License_Details_Dialog(mainFrame, true);
        settingsDialog = new Settings_Dialog(mainFrame, true);
        // This dialog is owned by the license key dialog rather than the main frame, so the key
        // dialog must already exist.
        licenseOfflineActivationDialog = new License_OfflineActivation_Dialog(licenseEnterBasicKeyDialog, true);
        emotivDeviceEULADialog = new EmotivDeviceEULA_Dialog(mainFrame, true);
        // This dialog is owned by the chart frame, which must already be created above.
        chartConfigDialog = new ChartConfig_Dialog(chartFrame, true);
        keyboardDialog = new Keyboard_Dialog(mainFrame, true);
        arduinoSketchSelectionDialog = new Arduino_SketchSelection_Dialog(mainFrame, true);
    }

    @Override
    protected void addFramesAndDialogsToLists() {

        //frames
        mFrame_list.add(mainFrame);
        mFrame_list.add(exitFrame);
        // bootFrame is assigned only in processBootFrame, so if that has not run yet, null is
        // added to the frame list here.
        mFrame_list.add(bootFrame);
        mFrame_list.add(linkerArduinoFrame);
        mFrame_list.add(chartFrame);
        mFrame_list.add(chartMeasurementFrame);
        mFrame_list.add(arduinoEepromFrame);
        mFrame_list.add(arduinoSramFrame);
        mFrame_list.add(arduinoDeviceGUIConfigFrame);

        //dialogs
        mDialog_list.add(aboutDialog);
        mDialog_list.add(licenseEnterBasicKeyDialog);
        mDialog_list.add(licenseDetailsDialog);
        mDialog_list.add(settingsDialog);
        mDialog_list.add(licenseOfflineActivationDialog);
        mDialog_list.add(emotivDeviceEULADialog);
        mDialog_list.add(chartConfigDialog);
        mDialog_list.add(keyboardDialog);
        mDialog_list.add(arduinoSketchSelectionDialog);
    }

    public final Main_Frame getMain_Frame() {
        return mainFrame;
    }

    public Exit_Frame getExit_Frame() {
        return exitFrame;
    }

    public Boot_Frame getBoot_Frame() {
        return bootFrame;
    }

    public LinkerArduino_Frame getLinkerArduino_Frame() {
        return linkerArduinoFrame;
    }

    public Chart_Frame getChart_Frame() {
        return chartFrame;
    }

    public ChartMeasurement_Frame getChartMeasurement_Frame() {
        return chartMeasurementFrame;
    }

    public ArduinoEeprom_Frame getArduinoEeprom_Frame() {
        return arduinoEepromFrame;
    }

    public ArduinoSram_Frame getArduinoSram_Frame() {
        return arduinoSramFrame;
    }

    /**
     * Returns the device GUI configuration frame despite the getter's name.
     */
    public ArduinoDeviceGUIConfig_Frame getArduinoComponent_Frame() {
        return arduinoDeviceGUIConfigFrame;
    }

    public About_Dialog getAbout_Dialog() {
        return aboutDialog;
    }

    public License_EnterBasicKey_Dialog getLicense_EnterBasicKey_Dialog() {
        return licenseEnterBasicKeyDialog;
    }

    public License_Details_Dialog getLicense_Details_Dialog() {
        return licenseDetailsDialog;
    }

    public Settings_Dialog getSettings_Dialog() {
        return settingsDialog;
    }
    
    public License_OfflineActivation_Dialog getLicense_OfflineActivation_Dialog() {
        return licenseOfflineActivationDialog;
    }
    public EmotivDeviceEULA_Dialog getEmotivDeviceEULA_Dialog() {
        return emotivDeviceEULADialog;
    }
    
    public ChartConfig_Dialog getChart_Configuration_Dialog() {
        return chartConfigDialog;
    }

    public Keyboard_Dialog getKeyboard_Dialog() {
        return keyboardDialog;
    }
    
    public Arduino_SketchSelection_Dialog getArduino_SketchSelection_Dialog() {
        return arduinoSketchSelectionDialog;
    }
    
    public ViewConfiguration getViewConfiguration() {
        return viewConfiguration;
    }
    
    public boolean isProjectClosed() {  
        if (viewConfiguration == ViewConfiguration.PROJECT_IS_CLOSED) {
            return true;
        } else { 
            return false;
        }
    }
    public boolean isProjectOpened() {
        if (viewConfiguration == ViewConfiguration.PROJECT_IS_OPENED) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    protected void configureFramesAndDialogs() {
        Logger.getLogger(View.class.getName()).info("Configure Frames and Dialogs");
        // Every configure call casts the inherited controller to Controller, so a controller of
        // another type fails here with a ClassCastException.
        mainFrame.configure(App_Configuration.EDITION.toString(), (Controller) mController, this, getAccessLevel());
        exitFrame.configure("Exit", (Controller) mController, this, getAccessLevel());
        linkerArduinoFrame.configure("Linker - Arduino", (Controller) mController, this, getAccessLevel());
        chartFrame.configure("Chart", (Controller) mController, this, getAccessLevel());
        chartMeasurementFrame.configure("Measurement", (Controller) mController, this, getAccessLevel());
        arduinoEepromFrame.configure("Eeprom", (Controller) mController, this, getAccessLevel());
        arduinoSramFrame.configure("Sram", (Controller) mController, this, getAccessLevel());
        // This frame gets an empty title.
        arduinoDeviceGUIConfigFrame.configure("", (Controller) mController, this, getAccessLevel());

        aboutDialog.configure("About", (Controller) mController, this, getAccessLevel());
        licenseEnterBasicKeyDialog.configure(App_Configuration.EDITION + " License Activation", (Controller) mController, this, getAccessLevel());
        licenseDetailsDialog.configure("License Details", (Controller) mController, this, getAccessLevel());
        // The settings title gets a " (Dev)" suffix only when App_Configuration.isDev() is true.
        settingsDialog.configure("Settings" + (App_Configuration.isDev() ? " (Dev)" : ""), (Controller) mController, this, getAccessLevel());
        licenseOfflineActivationDialog.configure("OFFLINE Activation", (Controller) mController, this, getAccessLevel());
        
        emotivDeviceEULADialog.configure("Emotiv License Agreement", (Controller) mController, this, getAccessLevel());
        
        chartConfigDialog.configure("Chart Configuration", (Controller) mController, this, getAccessLevel());
        keyboardDialog.configure("Keyboard", (Controller) mController, this, getAccessLevel());
        arduinoSketchSelectionDialog.configure("Arduino Sketch", (Controller) mController, this, getAccessLevel());

        // Cross-links between windows come after all the configure calls: the chart panel gets the
        // chart configuration dialog, and the device panel gets the main frame as its parent.
        chartFrame.getChartPanel().setChart_Configuration_Dialog(chartConfigDialog);
        mainFrame.getArduinoDevice_Panel().setParentFrame(mainFrame);

        // The main frame's basis panels receive references to the linker frame and the device GUI
        // configuration frame, so both must have been created before this runs.
        mainFrame.configureBasisPanels_withLinkerArduinoFrame(linkerArduinoFrame);
        mainFrame.configureBasisPanels_withArduinoComponentFrames(arduinoDeviceGUIConfigFrame);
        
        // Gives the license panel the offline activation dialog, the same instance that the key
        // dialog owns.
        licenseEnterBasicKeyDialog.getLicensePanel().setLicenseOfflineActivationDialog(licenseOfflineActivationDialog);
    }

    public void displayMainFrame() {
        mainFrame.displayFrame();
    }

    public void disposeMainFrame() {
        mainFrame.disposeFrame();
    }

    public void displayBootFrame() {
        bootFrame.displayFrame();
    }

    public void disposeBootFrame() {
        bootFrame.disposeFrame();
    }

    public void displayChartFrame() {
        chartFrame.displayFrame();
    }

    public void disposeChartFrame() {
        chartFrame.disposeFrame();
    }

    public void displayChartMeasurementFrame() {
        chartMeasurementFrame.displayFrame();
    }

    public void disposeChartMeasurementFrame() {
        chartMeasurementFrame.disposeFrame();
    }

    public void displayLicenseDetailsDialog() {
        licenseDetailsDialog.displayDialog();
    }

    public void disposeLicenseDetailsDialog() {
        licenseDetailsDialog.disposeDialog();
    }

    public void displayLicenseEnterKeyDialog(boolean showTrialOption) {
        // The trial checkbox is set before the dialog is shown, so it opens with the requested
        // state.
        licenseEnterBasicKeyDialog.getLicensePanel().selectTrialCheckbox(showTrialOption);
        licenseEnterBasicKeyDialog.displayDialog();
    }

    public void disposeLicenseEnterKeyDialog() {
        licenseEnterBasicKeyDialog.disposeDialog();
    }
    
    public void displayOfflineActivationDialog() {
        licenseOfflineActivationDialog.displayDialog();
    }

    public void disposeOfflineActivationDialog() {
        licenseOfflineActivationDialog.disposeDialog();
    }
    
    public void setDisplayedPanels(Project project) {
        // Takes the main panel from the saved project settings; the other overload takes it from
        // the caller. Both then restore the sub-panels and the linker panel from the same
        // settings.
        applyDisplayedPanels(project, project.getSettings().getMainFrame_DisplayedPanel_Main());
        applyLinkerArduinoPanel(project);
    }

    public void setDisplayedPanels(Project project, Main_Frame.DisplayedPanel_Main panel) {
        applyDisplayedPanels(project, panel);
        applyLinkerArduinoPanel(project);
    }

    public void renameMainFrame(String name) {
        SwingTools.executeInEDT(() -> {
            // An empty name restores the base title; otherwise five spaces and the name in
            // parentheses are appended. For example, base title "X" with name "demo" becomes "X
            // (demo)". A null name throws inside the lambda.
            if (name.equals("")) {
                mainFrame.setTitle(mainFrame.getBaseTitle());
            } else {
                mainFrame.setTitle(mainFrame.getBaseTitle() + "     (" + name + ")");
            }
        });
    }

    public void updateMenu_RecentFiles(LinkedList<String> list) {
        SwingTools.executeInEDT(() -> {
            // The stored list is updated before the menu is rebuilt from it, so the menu shows the
            // new entries.
            mainFrame.updateRecentFiles_list(list);
            mainFrame.updateMenu_RecentFiles();
        });
    }

    /**
     * Only the main panel comes from the parameter; the device, example-flow and example-module
     * sub-panels and the toolbar buttons are read from the project settings.
     */
    private void applyDisplayedPanels(Project project, Main_Frame.DisplayedPanel_Main panel) {
        SwingTools.executeInEDT(() -> {
            mainFrame.setDisplayedPanel(panel);
            mainFrame.getArduinoDevice_Panel().setDisplayedPanel(project.getSettings().getMainFrame_DisplayedPanel_Arduino());
            mainFrame.getEmotivDevice_Panel().setDisplayedPanel(project.getSettings().getMainFrame_DisplayedPanel_Emotiv());
            mainFrame.getExamples_Panel().setDisplayedPanel_Flow(project.getSettings().getMainFrame_DisplayedPanel_ExampleFlow());
            mainFrame.getExamples_Panel().setDisplayedPanel_Modules(project.getSettings().getMainFrame_DisplayedPanel_ExampleModule());

            mainFrame.getMainToolbar_Panel().updateButtons_PanelSelection(project.getSettings().getMainFrame_DisplayedPanel_Main(), project.getSettings().getMainFrame_DisplayedPanel_Arduino());
        });
    }
    
    public void setViewConfiguration(ViewConfiguration appearance) {
        // The field is set on the calling thread before the toolbar and menu change is handed to
        // the EDT helper, so isProjectOpened reflects the new state from this point on.
        viewConfiguration = appearance;
        SwingTools.executeInEDT(() -> {
            mainFrame.modifyToolbarConfiguration(appearance);
            mainFrame.modifyMenuBarConfiguration(appearance);
        });
    }
    
    private void applyLinkerArduinoPanel(Project project) {
        // The linker frame's active panel type and number come from the project settings; this
        // call is made on the caller's thread, not through the EDT helper.
        linkerArduinoFrame.setActivePanel(project.getSettings().getLinkerFrame_Arduino_ActivePanelType(), project.getSettings().getLinkerFrame_Arduino_ActivePanelNumber());
    }

    public void setCursor_Wait() {
        // Only the main and chart frames get the wait cursor; setCursor_Default resets the same
        // two frames.
        mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        chartFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void setCursor_Default() {
        mainFrame.setCursor(Cursor.getDefaultCursor());
        chartFrame.setCursor(Cursor.getDefaultCursor());
    }

    public void setLicenseCursor_Wait() {
        // The license key dialog's cursor is handled apart from setCursor_Wait, so the dialog can
        // show a wait cursor without changing the main windows.
        licenseEnterBasicKeyDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void setLicenseCursor_Default() {
        licenseEnterBasicKeyDialog.setCursor(Cursor.getDefaultCursor());
    }

    public void replaceModel() {
        // The chart windows are refreshed first through replaceChart, then the settings, keyboard
        // and sketch-selection dialogs are each told to pick up the new model.
        replaceChart();
        settingsDialog.replaceModel();
        keyboardDialog.replaceModel();
        arduinoSketchSelectionDialog.replaceModel();
    }

    public void replaceChart() {
        chartFrame.replaceModel();
        chartMeasurementFrame.replaceModel();
        chartConfigDialog.replaceModel();
        // Requests a garbage collection after the chart frame, the measurement frame and the chart
        // configuration dialog have replaced their models. The JVM may treat this only as a hint.
        java.lang.System.gc();
    }
}

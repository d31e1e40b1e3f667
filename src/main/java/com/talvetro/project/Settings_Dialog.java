/*
 * A modal or modeless preferences window that edits project settings and application preferences
 * through one Settings_Panel. Values are loaded from the controller's model into the panel when
 * the dialog is configured or its model is replaced. When the window closes, they are either
 * written back or discarded. The OK button sets mEditing_isValidated before disposing, and the
 * windowClosed handler reads that flag. If it is set, the panel's values are committed to the
 * model and the controller. Otherwise the panel is reset from the model. The flag is cleared again
 * on open and after every close.
 */
package com.talvetro.project;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisDialog;
import com.talvetro.mvc.BasisPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Settings_Dialog extends BasisDialog {

    private Project mProject;
    private Preferences mPreferences;
    private Settings_Panel mSettings_Panel = new Settings_Panel();
    /**
     * True only between an OK click and the windowClosed handler that consumes it; any other way
     * of closing leaves it false, which means cancel.
     */
    private boolean mEditing_isValidated = false;

    public Settings_Dialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents_Settings_Dialog();
    }

    /**
     * Caches the project and preferences from the model and pushes their current values into the
     * panel. A null project or null preferences leaves that part of the panel as it was.
     */
    private void setModel() {
        mProject = mController.getModel().getProject();
        mPreferences = mController.getModel().getPreferences();
        
        if (mProject != null) {
            mSettings_Panel.setSettings(mProject.getSettings().getArduino_Baudrate(),
                    mProject.getSettings().getArduino_isOpenedAtProjectOpening(),
                    mProject.getSettings().getArduinoInputOutputSelection_isEnabled(),
                    mProject.getSettings().getInterface_isLocked(),
                    mProject.getSettings().getProjectSavingOption_Overwriting_isEnabled());
        }
        if (mPreferences != null) {
            mSettings_Panel.setPreferences(mPreferences.getClone_EnabledDeviceMap(),
                    mPreferences.getProjectSavingOption_AutosavingOnClosing_isEnabled(),
                    mPreferences.getStartOption_ProjectOpeningAtStart_isEnabled());
        }
    }

    /**
     * Reloads the panel from the model and forces a PROJECT_UPDATED refresh even if the panel
     * would otherwise skip it.
     */
    public void replaceModel() {
        setModel();
        updateDisplay(BasisPanel.GUI_displayID.PROJECT_UPDATED, true);
    }

    public Settings_Panel getSettingsPanel() {
        return mSettings_Panel;
    }

    @Override
    protected void configureBasisPanels() {
        // The panel gets the controller, view and access level first, then the devices, and only
        // then the model values.
        mSettings_Panel.configurePanel(mController, mView, this.getAccessLevel());
        mSettings_Panel.setDevices(mController.getModel().getEmotivDevice(), mController.getModel().getArduinoDevice());
        setModel();
    }

    @Override
    protected void configureComponents() {
        // No extra components to configure beyond those built in the constructor.
        ;
    }

    @Override
    public void updateDisplay(BasisPanel.GUI_displayID d) {
        mSettings_Panel.updateDisplay(d);
    }

    @Override
    public void updateDisplay(BasisPanel.GUI_displayID d, boolean alwaysUpdateDisplay) {
        mSettings_Panel.updateDisplay(d, alwaysUpdateDisplay);
    }

    private JPanel jPanel_button = new JPanel();
    private JButton jButton_OK = new JButton();

    private void initComponents_Settings_Dialog() {
        // Closing from the title bar also disposes the dialog, so windowClosed runs with the flag
        // still false and the edits are reverted.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Preferences");
        setIconImages(GUI_Configuration.ICON_LIST);
        setResizable(false);
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent evt) {
                // windowClosed fires once per dispose, whether OK or the window frame closed the
                // dialog.
                logDisposal();

                if (!mEditing_isValidated) {
                    // Editing cancelled: restore the panel from the model
                    if (mProject != null) {
                        mSettings_Panel.setSettings(mProject.getSettings().getArduino_Baudrate(),
                                mProject.getSettings().getArduino_isOpenedAtProjectOpening(),
                                mProject.getSettings().getArduinoInputOutputSelection_isEnabled(),
                                mProject.getSettings().getInterface_isLocked(),
                                mProject.getSettings().getProjectSavingOption_Overwriting_isEnabled());
                    }
                    if (mPreferences != null) {
                        mSettings_Panel.setPreferences(mPreferences.getClone_EnabledDeviceMap(),
                                mPreferences.getProjectSavingOption_AutosavingOnClosing_isEnabled(),
                                mPreferences.getStartOption_ProjectOpeningAtStart_isEnabled());
                    }
                } else {
                    // The device map is compared before the new map is stored below; comparing
                    // afterwards would always find the two maps equal and never request a restart.
                    boolean restartApplication = false;
                    if (mPreferences != null) {
                        restartApplication = !mPreferences.getClone_EnabledDeviceMap().equals(mSettings_Panel.getClone_EnabledDevices_Map());
                    }
                    if (mProject != null) {
                        mProject.getSettings().setArduino_Baudrate(mSettings_Panel.getArduino_Baudrate());
                        mProject.getSettings().openArduinoAtProjectOpening(mSettings_Panel.getArduino_isOpenedAtProjectOpening());
                        mProject.getSettings().enableArduinoInputOutputSelection(mSettings_Panel.getArduino_InputOutputSelection_isEnabled());
                        mProject.getSettings().lockInterface(mSettings_Panel.getInterface_isLocked());
                        mProject.getSettings().enableProjectSavingOption_Overwriting(mSettings_Panel.getProjectSavingOption_Overwriting_isEnabled());
                    }
                    if (mPreferences != null) {
                        mPreferences.setEnabledDeviceMap(mSettings_Panel.getClone_EnabledDevices_Map());
                        mPreferences.enableProjectSavingOption_AutoSaveOnClosing(mSettings_Panel.getProjectSavingOption_AutosavingOnClosing_isEnabled());
                        mPreferences.enableStartOption_OpenProject(mSettings_Panel.getStartOption_ProjectOpeningAtStart_isEnabled());
                    }
                    // The controller is passed the panel's Arduino device along with the new
                    // input/output selection and lock values. The restart request is skipped when
                    // there is no controller, even if the device map changed.
                    if (mController != null) {
                        mController.getDataController_Application().SetAndControlModelData_Settings_Arduino_enableInputOutputSelection(mSettings_Panel.getArduinoDevice(), 
                                mSettings_Panel.getArduino_InputOutputSelection_isEnabled());
                        mController.getDataController_Application().SetAndControlModelData_Settings_lockInterface(mSettings_Panel.getArduinoDevice(), 
                                mSettings_Panel.getInterface_isLocked());
                        
                        if (restartApplication) {
                            mController.getDataController_Application().SetAndControlModelData_RestartApplication();
                        }
                    }
                }
                // Reset so that a later close without pressing OK is treated as a cancel.
                mEditing_isValidated = false;
            }

            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                mEditing_isValidated = false;
            }
        });

        getContentPane().add(mSettings_Panel, java.awt.BorderLayout.CENTER);

        jPanel_button.setBackground(new java.awt.Color(30, 30, 30));
        jPanel_button.setPreferredSize(new java.awt.Dimension(10, 45));
        jPanel_button.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 5));
        jButton_OK.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_OK.setFont(new java.awt.Font("SansSerif", 0, 12));
        jButton_OK.setText("OK");
        jButton_OK.setFocusable(false);
        jButton_OK.setPreferredSize(new java.awt.Dimension(100, 25));
        jButton_OK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Must be set before disposeDialog, because disposal triggers windowClosed, which
                // reads this flag.
                mEditing_isValidated = true;
                disposeDialog();
            }
        });
        jPanel_button.add(jButton_OK);

        getContentPane().add(jPanel_button, java.awt.BorderLayout.SOUTH);

        // The first pack sizes the settings panel so its preferred width is known. The button
        // strip is then widened to that width and the dialog is packed again.
        // setLocationRelativeTo(null) centres it on the screen.
        pack();
        setLocationRelativeTo(null);
        jPanel_button.setPreferredSize(new java.awt.Dimension(mSettings_Panel.getPreferredSize().width, jPanel_button.getPreferredSize().height));
        pack();
    }
}

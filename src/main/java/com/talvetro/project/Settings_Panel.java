/*
 * Holds one project's settings and the application-wide preferences as fields, and mirrors them in
 * a three-tab Swing form. Callers push values in with setSettings and setPreferences. Calling
 * defineDisplay with PROJECT_UPDATED or SETTINGS_PANEL_OPENED copies those fields into the
 * checkboxes and the baudrate combo box. Each widget's action handler copies the user's change
 * back into its field, and the getters read the fields. Which devices are enabled is kept in a map
 * seeded from App_Configuration.ACTIVATED_DEVICES_MAP, and that configuration map also caps it: a
 * device the configuration leaves off is always forced to false. The DEV tab is removed unless
 * App_Configuration.isDev() is true.
 */
package com.talvetro.project;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.application.mvc.Controller;
import com.talvetro.devices.Device.DeviceType;
import com.talvetro.devices.Devices_AbstractPanel;
import com.talvetro.devices.serialPort.SerialComPort_SerialIO;
import com.talvetro.devices.serialPort.SerialComPort_SerialIO.Baudrate;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.EnumTools;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class Settings_Panel extends Devices_AbstractPanel
{

    // GENERAL, PREFERENCES
    // Hashtable :
    private Hashtable<DeviceType, Boolean> mEnabledDevices_map;
    /**
     * The same Hashtable object as App_Configuration.ACTIVATED_DEVICES_MAP, not a copy, so changes
     * to the configuration map show up here. It acts as a gate: a device mapped to false here can
     * never be enabled through this panel.
     */
    private Hashtable<DeviceType, Boolean> mActivatedDevices_map;
    //
    private boolean mProjectSavingOptions_AutosaveOnClosing_isEnabled = true;
    /**
     * A boxed Boolean, unlike its neighbours. Every assignment in this class comes from a
     * primitive boolean, so unboxing in the getter does not meet a null.
     */
    private Boolean mStartOptions_OpenProject_isEnabled = true;
    /**
     * Stored as "overwriting allowed", while the form's checkbox reads "disable overwriting".
     * Every transfer between the two therefore negates the value.
     */
    private boolean mProjectSavingOptions_Overwriting_isEnabled = true;

    // SETTINGS (project)
    private boolean mInterface_isLocked = false;
    private int mCloudUser_indexSelected;

    // # Arduino
    private boolean mArduino_InputOutputSelection_isEnabled = false;
    /**
     * Shown in the combo box by its string form and parsed back from that string in the combo's
     * handler. defineDisplay calls toString on it, so it must not be null by the time the panel is
     * displayed.
     */
    private SerialComPort_SerialIO.Baudrate mArduino_Baudrate = Baudrate.ARDUINO_DEFAULT;
    /**
     * Copied into jCheckBox_Arduino_openDeviceAtProjectOpening on PROJECT_UPDATED or
     * SETTINGS_PANEL_OPENED, and read back by its handler.
     */
    private boolean mArduino_isOpenedAtProjectOpening = true;

    //######### GUI variables

    // TAB - PROJECT
    private int mPanel_width, mPanel_height;
    // GUI components
    private javax.swing.JCheckBox jCheckBox_Arduino_enableDevice;
    private javax.swing.JCheckBox jCheckBox_Arduino_enableInputOutputSelection;
    private javax.swing.JCheckBox jCheckBox_Arduino_openDeviceAtProjectOpening;
    private javax.swing.JCheckBox jCheckBox_Emotiv_enableDevice;
    private javax.swing.JCheckBox jCheckBox_ProjectSavingOptions_disableOverwriting;
    private javax.swing.JCheckBox jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing;
    private javax.swing.JCheckBox jCheckBox_StartOptions_enableProjectOpening;
    private javax.swing.JCheckBox jCheckBox_lockInterface;
    private javax.swing.JComboBox<String> jComboBox_Arduino_Baudrate;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel5;
    /**
     * The DEV tab, holding the device enable checkboxes and state labels. The constructor detaches
     * it from jTabbedPane outside dev mode, so its widgets exist but are not shown.
     */
    private javax.swing.JPanel jPanel_DevPanel;
    private javax.swing.JPanel jPanel_Preferences;
    private javax.swing.JPanel jPanel_ProjectSettings;
    private javax.swing.JTabbedPane jTabbedPane;
    /**
     * Text is replaced with the device's state string on DEVICE_STATE_UPDATED, but only when the
     * device is activated and the inherited device reference is set.
     */
    private JLabel mLabel_Arduino_DeviceStateName;
    private JLabel mLabel_Emotiv_DeviceStateName;

    //###########################################
    //#################### INIZIALIZATION
    //###########################################
    /**
     * Creates new form Settings_Panel
     */
    public Settings_Panel()
    {
        // Must run first, because every later step in the constructor uses widgets that
        // initComponents creates, and the size read just below is the one it sets.
        this.initComponents();

        // With the preferred size set in initComponents, this yields a width of 350 and a height
        // of 345.
        this.mPanel_width = this.getPreferredSize().width;
        this.mPanel_height = this.getPreferredSize().height;

        // START OPTION INIT
        // ENABLED DEVICES INIT
        this.mActivatedDevices_map = App_Configuration.ACTIVATED_DEVICES_MAP;
        // A fresh map, so later replace calls in updateEnabledDevices do not write into the
        // configuration map. Hashtable.put throws NullPointerException on a null value, so the
        // configuration map must hold an entry for every DeviceType constant.
        this.mEnabledDevices_map = new Hashtable<DeviceType, Boolean>();
        for (DeviceType pDeviceType_V : DeviceType.values()) {
            this.mEnabledDevices_map.put(pDeviceType_V, App_Configuration.ACTIVATED_DEVICES_MAP.get(pDeviceType_V));
        }
        
        // Outside dev mode the DEV tab is dropped, which leaves only the "THIS Project" and "ALL
        // Projects" tabs.
        if (!App_Configuration.isDev()) {
            jTabbedPane.remove(jPanel_DevPanel);
        }

        // INITIALIZATION
        // Arduino
        jComboBox_Arduino_Baudrate.setModel(new javax.swing.DefaultComboBoxModel<String>(EnumTools.toStringArray(Baudrate.values())));
    }

    //###########################################
    //#################### Public methods
    //###########################################
    public void setSettings(
            Baudrate pBaudrate,
            boolean pArduino_isOpenAtProjectOpening,
            boolean pArduino_InputOutputSelection_isEnabled,
            boolean pInterface_isLocked,
            boolean pProjectSavingOptions_Overwriting_isEnabled_V
    )
    {
        // Only the fields change here; the widgets show the new values after the next
        // defineDisplay with PROJECT_UPDATED or SETTINGS_PANEL_OPENED.
        this.mArduino_Baudrate = pBaudrate;
        this.mArduino_isOpenedAtProjectOpening = pArduino_isOpenAtProjectOpening;
        this.mArduino_InputOutputSelection_isEnabled = pArduino_InputOutputSelection_isEnabled;
        this.mInterface_isLocked = pInterface_isLocked;
        this.mProjectSavingOptions_Overwriting_isEnabled = pProjectSavingOptions_Overwriting_isEnabled_V;
    }

    public void setPreferences(
            Hashtable<DeviceType, Boolean> pGeneralOptions_EnabledDevices,
            boolean pProjectSavingOptions_AutosaveOnClosing_isEnabled,
            boolean pStartOptions_OpenProject_isEnabled
    )
    {
        // Stores the caller's map itself, so later checkbox clicks change that map through
        // updateEnabledDevices. A null map is tolerated by defineDisplay (which ticks both device
        // boxes) and by updateEnabledDevices (which logs a warning), but
        // getClone_EnabledDevices_Map dereferences it without a check.
        this.mEnabledDevices_map = pGeneralOptions_EnabledDevices;
        this.mProjectSavingOptions_AutosaveOnClosing_isEnabled = pProjectSavingOptions_AutosaveOnClosing_isEnabled;
        this.mStartOptions_OpenProject_isEnabled = pStartOptions_OpenProject_isEnabled;
    }

    /**
     * Returns true when saving may overwrite, which is the opposite of the "disable overwriting"
     * checkbox state.
     */
    public boolean getProjectSavingOption_Overwriting_isEnabled()
    {
        return this.mProjectSavingOptions_Overwriting_isEnabled;
    }

    public boolean getProjectSavingOption_AutosavingOnClosing_isEnabled()
    {
        return this.mProjectSavingOptions_AutosaveOnClosing_isEnabled;
    }

    public boolean getStartOption_ProjectOpeningAtStart_isEnabled()
    {
        return this.mStartOptions_OpenProject_isEnabled;
    }

    /**
     * Copies every key and value into a new Hashtable so that callers cannot change the panel's
     * map. Boolean values are immutable, so sharing them between the two maps is harmless. For
     * example, {ARDUINO=true, EMOTIV=false, PHIDGET=false} yields an equal but separate map.
     */
    public Hashtable<DeviceType, Boolean> getClone_EnabledDevices_Map()
    {
        Hashtable<DeviceType, Boolean> clone_map = new Hashtable<DeviceType, Boolean>();
        Iterator<DeviceType> key_iterator = this.mEnabledDevices_map.keySet().iterator();
        while (key_iterator.hasNext()) {
            DeviceType key = (DeviceType) key_iterator.next();
            clone_map.put(key, this.mEnabledDevices_map.get(key));
        }
        return clone_map;
    }

    public Baudrate getArduino_Baudrate()
    {
        return this.mArduino_Baudrate;
    }

    public boolean getArduino_InputOutputSelection_isEnabled()
    {
        return this.mArduino_InputOutputSelection_isEnabled;
    }

    public boolean getInterface_isLocked()
    {
        return this.mInterface_isLocked;
    }

    public boolean getArduino_isOpenedAtProjectOpening()
    {
        return this.mArduino_isOpenedAtProjectOpening;
    }

    /**
     * Recomputes the ARDUINO and EMOTIV entries from both DEV-tab checkboxes, each capped by the
     * activated map, and always sets PHIDGET to false. Hashtable.replace changes only keys already
     * present, so a map from setPreferences that lacks a device keeps lacking it. Unboxing
     * get(...) in the conditions throws if the activated map lacks ARDUINO or EMOTIV.
     */
    private void updateEnabledDevices()
    {
        if (this.mEnabledDevices_map != null) {

            // ** [ARDUINO]
            if (this.mActivatedDevices_map.get(DeviceType.ARDUINO)) { // ** if device feature is enabled in App_Configuration
                // For example, activated ARDUINO=true with the box ticked stores true, and with
                // the box unticked stores false.
                this.mEnabledDevices_map.replace(DeviceType.ARDUINO, this.jCheckBox_Arduino_enableDevice.isSelected());  // ** use checkbox value
            } else { // ** if device feature isn't enabled in App_Configuration
                // For example, activated ARDUINO=false stores false even if the box is somehow
                // ticked.
                this.mEnabledDevices_map.replace(DeviceType.ARDUINO, false);    // ** set it to false
            }

            // ** [EMOTIV]
            if (this.mActivatedDevices_map.get(DeviceType.EMOTIV)) {  // ** if device feature is enabled in App_Configuration
                // Same rule as for ARDUINO: the checkbox decides only while the configuration
                // activates the device.
                this.mEnabledDevices_map.replace(DeviceType.EMOTIV, this.jCheckBox_Emotiv_enableDevice.isSelected()); // ** use checkbox value
            } else { // ** if device feature isn't enabled in App_Configuration
                this.mEnabledDevices_map.replace(DeviceType.EMOTIV, false); // ** set it to false
            }
            
            // ** [PHIDGET]
            this.mEnabledDevices_map.replace(DeviceType.PHIDGET, false); // ** set to false
                
        } else {
            // Logs under the Controller class's logger name and leaves every flag unchanged.
            Logger.getLogger(Controller.class.getName()).warning("Device Enable array = null");
        }
    }

    //###########################################
    //#################### Unrequired methods
    //###########################################
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> pSubPanel_List)
    {
        // Nothing
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> pSubPanel_List)
    {
        // Nothing
    }

    /**
     * Left empty; all widget refreshing for this panel happens in defineDisplay.
     */
    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID pGUIdisplayID)
    {
        // Nothing
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> pSubPanel_List)
    {
        // Nothing
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> pSubPanel_List)
    {
        // Nothing
    }

    //###########################################
    //#################### GUI methods
    //###########################################
    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID pGUIdisplay_ID)
    {
        // The whole refresh is skipped when the activated map is null. The constructor sets it
        // from App_Configuration, so that happens only if the configuration map itself is null.
        if (this.mActivatedDevices_map != null) {

            //GENERAL
            if (pGUIdisplay_ID == BasisPanel.GUI_displayID.VIEW_INITIALIZED) {
                // Activated devices checkbox display
                // ** [EMOTIV]
                this.jCheckBox_Emotiv_enableDevice.setEnabled(this.mActivatedDevices_map.get(DeviceType.EMOTIV)); // ** enable if device feature is enabled in App_Configuration
                // Ties both the enabled state and the tick of the Emotiv box to the configuration.
                // When the configuration leaves Emotiv off, the box is greyed and unticked, so the
                // user cannot turn it on.
                this.jCheckBox_Emotiv_enableDevice.setSelected(this.mActivatedDevices_map.get(DeviceType.EMOTIV)); // ** select if device feature is enabled in App_Configuration
                // ** [ARDUINO]
                this.jCheckBox_Arduino_enableDevice.setEnabled(this.mActivatedDevices_map.get(DeviceType.ARDUINO)); // ** enable if device feature is enabled in App_Configuration
                // Same tie for the Arduino box: clickable and ticked only when activated in the
                // configuration.
                this.jCheckBox_Arduino_enableDevice.setSelected(this.mActivatedDevices_map.get(DeviceType.ARDUINO)); // ** select if device feature is enabled in App_Configuration
            }

            // Refreshes the state labels only for devices that are both activated and present in
            // the inherited device fields. A missing device leaves its label text unchanged.
            if (pGUIdisplay_ID == BasisPanel.GUI_displayID.DEVICE_STATE_UPDATED) {
                if (this.mActivatedDevices_map.get(DeviceType.ARDUINO) && this.mArduinoDevice != null) {
                    this.mLabel_Arduino_DeviceStateName.setText(this.mArduinoDevice.getDeviceState_String());
                }
                if (this.mActivatedDevices_map.get(DeviceType.EMOTIV) && this.mEmotivDevice != null) {
                    this.mLabel_Emotiv_DeviceStateName.setText(this.mEmotivDevice.getDeviceState_String());
                }
            }

            // UPDATE
            if (pGUIdisplay_ID == BasisPanel.GUI_displayID.PROJECT_UPDATED
                    || pGUIdisplay_ID == BasisPanel.GUI_displayID.SETTINGS_PANEL_OPENED) {
                // With no enabled-device map, both device boxes start ticked; the check below then
                // unticks any the configuration does not activate.
                if (this.mEnabledDevices_map == null) {
                    this.jCheckBox_Emotiv_enableDevice.setSelected(true);
                    this.jCheckBox_Arduino_enableDevice.setSelected(true);
                } else {
                    // Unboxes the map values, so the map must contain ARDUINO and EMOTIV keys or
                    // this throws NullPointerException.
                    this.jCheckBox_Arduino_enableDevice.setSelected(this.mEnabledDevices_map.get(DeviceType.ARDUINO));
                    this.jCheckBox_Emotiv_enableDevice.setSelected(this.mEnabledDevices_map.get(DeviceType.EMOTIV));
                }
                // [2] *** if feature isn't enabled in App_Configuration but enabled by project
                if (this.mActivatedDevices_map != null) { // ** [ARDUINO]
                    // The configuration overrides the project. For example, a project map with
                    // ARDUINO=true while the configuration has ARDUINO=false leaves the box
                    // unticked.
                    if (this.mActivatedDevices_map.get(DeviceType.ARDUINO) == false) {
                        this.jCheckBox_Arduino_enableDevice.setSelected(false);
                    }
                    // ** [EMOTIV]
                    if (this.mActivatedDevices_map.get(DeviceType.EMOTIV) == false) {
                        this.jCheckBox_Emotiv_enableDevice.setSelected(false);
                    }
                }
                // JCheckBox.setSelected does not fire ActionEvents, so these programmatic updates
                // do not run the handlers that write back into the fields.
                this.jCheckBox_Arduino_openDeviceAtProjectOpening.setSelected(this.mArduino_isOpenedAtProjectOpening);
                this.jCheckBox_Arduino_enableInputOutputSelection.setSelected(this.mArduino_InputOutputSelection_isEnabled);
                this.jCheckBox_lockInterface.setSelected(this.mInterface_isLocked);
                // Negated because the checkbox means "disable overwriting". Overwriting enabled
                // (true) shows an unticked box.
                this.jCheckBox_ProjectSavingOptions_disableOverwriting.setSelected(!this.mProjectSavingOptions_Overwriting_isEnabled);

                this.jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing.setSelected(this.mProjectSavingOptions_AutosaveOnClosing_isEnabled);
                this.jCheckBox_StartOptions_enableProjectOpening.setSelected(this.mStartOptions_OpenProject_isEnabled);
            }

            // UPDATE 
            if (pGUIdisplay_ID == BasisPanel.GUI_displayID.PROJECT_UPDATED
                    || pGUIdisplay_ID == BasisPanel.GUI_displayID.SETTINGS_PANEL_OPENED) {
                // Runs after the checkboxes under the same two display ids. Selecting
                // programmatically can notify the combo's action handler, which parses the same
                // string back into mArduino_Baudrate and leaves it unchanged.
                this.jComboBox_Arduino_Baudrate.setSelectedItem(this.mArduino_Baudrate.toString());
            }

        }
    }

    //###########################################
    //#################### INIZIALIZATION NETBEANS
    //###########################################
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")

    private void initComponents()
    {

        // Builds the whole form as three tabbed panels with absolute positioning, and attaches to
        // each interactive widget an action listener that forwards to its handler method.
        jTabbedPane = new javax.swing.JTabbedPane();
        jPanel_ProjectSettings = new javax.swing.JPanel();
        jCheckBox_Arduino_enableInputOutputSelection = new javax.swing.JCheckBox();
        jCheckBox_lockInterface = new javax.swing.JCheckBox();
        jLabel20 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jComboBox_Arduino_Baudrate = new javax.swing.JComboBox<>();
        jLabel25 = new javax.swing.JLabel();
        jCheckBox_ProjectSavingOptions_disableOverwriting = new javax.swing.JCheckBox();
        jLabel26 = new javax.swing.JLabel();
        jCheckBox_Arduino_openDeviceAtProjectOpening = new javax.swing.JCheckBox();
        jLabel22 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jPanel_Preferences = new javax.swing.JPanel();
        jLabel29 = new javax.swing.JLabel();
        jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        jCheckBox_StartOptions_enableProjectOpening = new javax.swing.JCheckBox();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jPanel_DevPanel = new javax.swing.JPanel();
        jCheckBox_Arduino_enableDevice = new javax.swing.JCheckBox();
        jCheckBox_Emotiv_enableDevice = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        mLabel_Emotiv_DeviceStateName = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        mLabel_Arduino_DeviceStateName = new javax.swing.JLabel();

        // The 350 by 345 preferred size set here is what the constructor reads back into
        // mPanel_width and mPanel_height.
        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(350, 345));

        jTabbedPane.setPreferredSize(new java.awt.Dimension(330, 330));

        jPanel_ProjectSettings.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_ProjectSettings.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_ProjectSettings.setPreferredSize(new java.awt.Dimension(330, 380));
        // With AbsoluteLayout, each add below passes AbsoluteConstraints(x, y, width, height),
        // where -1 means use the component's preferred size.
        jPanel_ProjectSettings.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jCheckBox_Arduino_enableInputOutputSelection.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_Arduino_enableInputOutputSelection.setForeground(new java.awt.Color(130, 130, 130));
        jCheckBox_Arduino_enableInputOutputSelection.setText("enable I/O pinMode change");
        jCheckBox_Arduino_enableInputOutputSelection.setFocusable(false);
        jCheckBox_Arduino_enableInputOutputSelection.setPreferredSize(new java.awt.Dimension(189, 20));
        // The handler copies the tick state into mArduino_InputOutputSelection_isEnabled.
        jCheckBox_Arduino_enableInputOutputSelection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_Arduino_enableInputOutputSelectionActionPerformed(evt);
            }
        });
        // Placed at x 20, y 160, 210 pixels wide, with its height taken from the preferred 20.
        jPanel_ProjectSettings.add(jCheckBox_Arduino_enableInputOutputSelection, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 210, -1));

        jCheckBox_lockInterface.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_lockInterface.setForeground(new java.awt.Color(130, 130, 130));
        jCheckBox_lockInterface.setText("lock user interface");
        jCheckBox_lockInterface.setFocusable(false);
        jCheckBox_lockInterface.setPreferredSize(new java.awt.Dimension(125, 20));
        // The handler copies the tick state into mInterface_isLocked.
        jCheckBox_lockInterface.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_lockInterfaceActionPerformed(evt);
            }
        });
        jPanel_ProjectSettings.add(jCheckBox_lockInterface, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 140, -1));

        jLabel20.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(164, 164, 164));
        jLabel20.setText("ARDUINO :");
        jPanel_ProjectSettings.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        jLabel24.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel24.setForeground(new java.awt.Color(130, 130, 130));
        jLabel24.setText("Baudrate (default 250000) :");
        jLabel24.setPreferredSize(new java.awt.Dimension(149, 20));
        jPanel_ProjectSettings.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(25, 80, -1, -1));

        jComboBox_Arduino_Baudrate.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_Arduino_Baudrate.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Placeholder items that the constructor replaces with the Baudrate strings right after
        // initComponents returns.
        jComboBox_Arduino_Baudrate.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jComboBox_Arduino_Baudrate.setFocusable(false);
        jComboBox_Arduino_Baudrate.setMaximumSize(new java.awt.Dimension(200, 20));
        jComboBox_Arduino_Baudrate.setMinimumSize(new java.awt.Dimension(200, 20));
        jComboBox_Arduino_Baudrate.setPreferredSize(new java.awt.Dimension(200, 20));
        // The handler turns the selected string back into a Baudrate constant.
        jComboBox_Arduino_Baudrate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_Arduino_BaudrateActionPerformed(evt);
            }
        });
        jPanel_ProjectSettings.add(jComboBox_Arduino_Baudrate, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 80, 130, 20));

        jLabel25.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel25.setForeground(new java.awt.Color(164, 164, 164));
        jLabel25.setText("PROJECT :");
        jPanel_ProjectSettings.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, -1, -1));

        jCheckBox_ProjectSavingOptions_disableOverwriting.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_ProjectSavingOptions_disableOverwriting.setForeground(new java.awt.Color(130, 130, 130));
        // A ticked box stores false in mProjectSavingOptions_Overwriting_isEnabled.
        jCheckBox_ProjectSavingOptions_disableOverwriting.setText("disable overwriiting (prevent saving any change)");
        jCheckBox_ProjectSavingOptions_disableOverwriting.setToolTipText("also affects above options");
        jCheckBox_ProjectSavingOptions_disableOverwriting.setFocusable(false);
        jCheckBox_ProjectSavingOptions_disableOverwriting.setPreferredSize(new java.awt.Dimension(145, 20));
        // The handler stores the negation of the tick state.
        jCheckBox_ProjectSavingOptions_disableOverwriting.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_ProjectSavingOptions_disableOverwritingActionPerformed(evt);
            }
        });
        jPanel_ProjectSettings.add(jCheckBox_ProjectSavingOptions_disableOverwriting, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 290, -1));

        jLabel26.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel26.setForeground(new java.awt.Color(164, 164, 164));
        jLabel26.setText("ARDUINO :");
        jPanel_ProjectSettings.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        jCheckBox_Arduino_openDeviceAtProjectOpening.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_Arduino_openDeviceAtProjectOpening.setForeground(new java.awt.Color(130, 130, 130));
        jCheckBox_Arduino_openDeviceAtProjectOpening.setText("start communication at project opening");
        jCheckBox_Arduino_openDeviceAtProjectOpening.setFocusable(false);
        jCheckBox_Arduino_openDeviceAtProjectOpening.setPreferredSize(new java.awt.Dimension(189, 20));
        // The handler copies the tick state into mArduino_isOpenedAtProjectOpening.
        jCheckBox_Arduino_openDeviceAtProjectOpening.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_Arduino_openDeviceAtProjectOpeningActionPerformed(evt);
            }
        });
        jPanel_ProjectSettings.add(jCheckBox_Arduino_openDeviceAtProjectOpening, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 290, -1));

        jLabel22.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(164, 164, 164));
        jLabel22.setText("Serial Communication");
        jPanel_ProjectSettings.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, -1, -1));

        jLabel27.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(164, 164, 164));
        jLabel27.setText("Control Panels");
        jPanel_ProjectSettings.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 130, -1, -1));

        jLabel28.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(164, 164, 164));
        jLabel28.setText("Saving Options");
        jPanel_ProjectSettings.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 230, -1, -1));

        // The first tab holds the per-project values that setSettings provides.
        jTabbedPane.addTab("THIS Project", jPanel_ProjectSettings);

        jPanel_Preferences.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Preferences.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_Preferences.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel29.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(164, 164, 164));
        jLabel29.setText("PROJECTS :");
        jPanel_Preferences.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing.setForeground(new java.awt.Color(130, 130, 130));
        jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing.setText("autosave a project when closing it");
        jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing.setFocusable(false);
        jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing.setPreferredSize(new java.awt.Dimension(145, 20));
        // The handler copies the tick state into
        // mProjectSavingOptions_AutosaveOnClosing_isEnabled.
        jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_ProjectSavingOptions_enableAutosavingOnClosingActionPerformed(evt);
            }
        });
        jPanel_Preferences.add(jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 250, -1));

        jLabel30.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(164, 164, 164));
        jLabel30.setText("GENERAL :");
        jPanel_Preferences.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        jCheckBox_StartOptions_enableProjectOpening.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_StartOptions_enableProjectOpening.setForeground(new java.awt.Color(130, 130, 130));
        jCheckBox_StartOptions_enableProjectOpening.setText("open last project at software start");
        jCheckBox_StartOptions_enableProjectOpening.setFocusable(false);
        jCheckBox_StartOptions_enableProjectOpening.setPreferredSize(new java.awt.Dimension(145, 20));
        // The handler copies the tick state into mStartOptions_OpenProject_isEnabled.
        jCheckBox_StartOptions_enableProjectOpening.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_StartOptions_enableProjectOpeningActionPerformed(evt);
            }
        });
        jPanel_Preferences.add(jCheckBox_StartOptions_enableProjectOpening, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 220, -1));

        jLabel31.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(164, 164, 164));
        jLabel31.setText("Start Options");
        jPanel_Preferences.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, -1, -1));

        jLabel32.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel32.setForeground(new java.awt.Color(164, 164, 164));
        jLabel32.setText("Saving Options");
        jPanel_Preferences.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 100, -1, -1));

        // The second tab holds the application-wide values that setPreferences provides.
        jTabbedPane.addTab("ALL Projects", jPanel_Preferences);

        jPanel_DevPanel.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_DevPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_DevPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jCheckBox_Arduino_enableDevice.setFont(new java.awt.Font("SansSerif", 1, 11)); // NOI18N
        jCheckBox_Arduino_enableDevice.setForeground(new java.awt.Color(164, 164, 164));
        jCheckBox_Arduino_enableDevice.setText("enable");
        jCheckBox_Arduino_enableDevice.setFocusable(false);
        // The handler calls updateEnabledDevices, which rereads both device boxes.
        jCheckBox_Arduino_enableDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_Arduino_enableDeviceActionPerformed(evt);
            }
        });
        jPanel_DevPanel.add(jCheckBox_Arduino_enableDevice, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        jCheckBox_Emotiv_enableDevice.setFont(new java.awt.Font("SansSerif", 1, 11)); // NOI18N
        jCheckBox_Emotiv_enableDevice.setForeground(new java.awt.Color(164, 164, 164));
        jCheckBox_Emotiv_enableDevice.setText("enable");
        jCheckBox_Emotiv_enableDevice.setFocusable(false);
        // Shares updateEnabledDevices with the Arduino box, so a click on either recomputes both
        // entries.
        jCheckBox_Emotiv_enableDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_Emotiv_enableDeviceActionPerformed(evt);
            }
        });
        jPanel_DevPanel.add(jCheckBox_Emotiv_enableDevice, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        jLabel3.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(164, 164, 164));
        jLabel3.setText("EMOTIV");
        jPanel_DevPanel.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, -1));

        jLabel5.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(164, 164, 164));
        jLabel5.setText("ARDUINO");
        jPanel_DevPanel.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        jLabel21.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(164, 164, 164));
        jLabel21.setText("Device State");
        jPanel_DevPanel.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, -1));

        mLabel_Emotiv_DeviceStateName.setBackground(new java.awt.Color(60, 60, 60));
        mLabel_Emotiv_DeviceStateName.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        mLabel_Emotiv_DeviceStateName.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_Emotiv_DeviceStateName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mLabel_Emotiv_DeviceStateName.setToolTipText("Must become \" Ready \" (green led). If not (orange/red led), check your device (connection, com port, ...)");
        mLabel_Emotiv_DeviceStateName.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        mLabel_Emotiv_DeviceStateName.setFocusable(false);
        mLabel_Emotiv_DeviceStateName.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mLabel_Emotiv_DeviceStateName.setOpaque(true);
        // Placed to the right of the Emotiv "Device State" label; its text comes only from
        // defineDisplay on DEVICE_STATE_UPDATED.
        jPanel_DevPanel.add(mLabel_Emotiv_DeviceStateName, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 160, 150, 20));

        jLabel19.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(164, 164, 164));
        jLabel19.setText("Device State");
        jPanel_DevPanel.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        mLabel_Arduino_DeviceStateName.setBackground(new java.awt.Color(60, 60, 60));
        mLabel_Arduino_DeviceStateName.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        mLabel_Arduino_DeviceStateName.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_Arduino_DeviceStateName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mLabel_Arduino_DeviceStateName.setToolTipText("Must become \" Ready \" (green led). If not (orange/red led), check your device (connection, com port, ...)");
        mLabel_Arduino_DeviceStateName.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        mLabel_Arduino_DeviceStateName.setFocusable(false);
        mLabel_Arduino_DeviceStateName.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mLabel_Arduino_DeviceStateName.setOpaque(true);
        // Placed to the right of the Arduino "Device State" label and filled the same way as the
        // Emotiv one.
        jPanel_DevPanel.add(mLabel_Arduino_DeviceStateName, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 70, 150, 20));

        // Added last, so it is the third tab until the constructor removes it outside dev mode.
        jTabbedPane.addTab("DEV", jPanel_DevPanel);

        // Only the tabbed pane is added to this panel; every other widget sits inside one of its
        // three tabs.
        add(jTabbedPane);

        // Sets the accessible name of the tabbed pane as a whole, not of any single tab.
        jTabbedPane.getAccessibleContext().setAccessibleName("emotiv");
    }// </editor-fold>//GEN-END:initComponents

    private void jCheckBox_lockInterfaceActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox_lockInterfaceActionPerformed
    {//GEN-HEADEREND:event_jCheckBox_lockInterfaceActionPerformed
        // Runs on user clicks; the value reaches callers through getInterface_isLocked.
        this.mInterface_isLocked = this.jCheckBox_lockInterface.isSelected();
    }//GEN-LAST:event_jCheckBox_lockInterfaceActionPerformed

    private void jCheckBox_ProjectSavingOptions_enableAutosavingOnClosingActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox_ProjectSavingOptions_enableAutosavingOnClosingActionPerformed
    {//GEN-HEADEREND:event_jCheckBox_ProjectSavingOptions_enableAutosavingOnClosingActionPerformed
        // Read by callers through getProjectSavingOption_AutosavingOnClosing_isEnabled.
        this.mProjectSavingOptions_AutosaveOnClosing_isEnabled = this.jCheckBox_ProjectSavingOptions_enableAutosavingOnClosing.isSelected();
    }//GEN-LAST:event_jCheckBox_ProjectSavingOptions_enableAutosavingOnClosingActionPerformed

    private void jCheckBox_StartOptions_enableProjectOpeningActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox_StartOptions_enableProjectOpeningActionPerformed
    {//GEN-HEADEREND:event_jCheckBox_StartOptions_enableProjectOpeningActionPerformed
        // Read by callers through getStartOption_ProjectOpeningAtStart_isEnabled.
        this.mStartOptions_OpenProject_isEnabled = this.jCheckBox_StartOptions_enableProjectOpening.isSelected();
    }//GEN-LAST:event_jCheckBox_StartOptions_enableProjectOpeningActionPerformed

    private void jCheckBox_ProjectSavingOptions_disableOverwritingActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox_ProjectSavingOptions_disableOverwritingActionPerformed
    {//GEN-HEADEREND:event_jCheckBox_ProjectSavingOptions_disableOverwritingActionPerformed
        // Negated to match the field's meaning: ticking "disable overwriting" stores false.
        this.mProjectSavingOptions_Overwriting_isEnabled = !this.jCheckBox_ProjectSavingOptions_disableOverwriting.isSelected();
    }//GEN-LAST:event_jCheckBox_ProjectSavingOptions_disableOverwritingActionPerformed

    private void jCheckBox_Arduino_openDeviceAtProjectOpeningActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox_Arduino_openDeviceAtProjectOpeningActionPerformed
    {//GEN-HEADEREND:event_jCheckBox_Arduino_openDeviceAtProjectOpeningActionPerformed
        // Read by callers through getArduino_isOpenedAtProjectOpening.
        this.mArduino_isOpenedAtProjectOpening = this.jCheckBox_Arduino_openDeviceAtProjectOpening.isSelected();
    }//GEN-LAST:event_jCheckBox_Arduino_openDeviceAtProjectOpeningActionPerformed

    private void jCheckBox_Arduino_enableInputOutputSelectionActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox_Arduino_enableInputOutputSelectionActionPerformed
    {//GEN-HEADEREND:event_jCheckBox_Arduino_enableInputOutputSelectionActionPerformed
        // Read by callers through getArduino_InputOutputSelection_isEnabled.
        this.mArduino_InputOutputSelection_isEnabled = this.jCheckBox_Arduino_enableInputOutputSelection.isSelected();
    }//GEN-LAST:event_jCheckBox_Arduino_enableInputOutputSelectionActionPerformed

    private void jComboBox_Arduino_BaudrateActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBox_Arduino_BaudrateActionPerformed
    {//GEN-HEADEREND:event_jComboBox_Arduino_BaudrateActionPerformed

        // Reads the selected string from the event's source combo box and looks up the Baudrate
        // constant for it. The lookup only succeeds for strings the constructor placed in the
        // model, not for the placeholder items.
        this.mArduino_Baudrate = (Baudrate) EnumTools.getEnumConstant(Baudrate.class, (String) ((javax.swing.JComboBox) evt.getSource()).getSelectedItem());
    }//GEN-LAST:event_jComboBox_Arduino_BaudrateActionPerformed

    private void jCheckBox_Emotiv_enableDeviceActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox_Emotiv_enableDeviceActionPerformed
    {//GEN-HEADEREND:event_jCheckBox_Emotiv_enableDeviceActionPerformed
        // Recomputes both device entries, not just Emotiv, because updateEnabledDevices always
        // reads both checkboxes.
        this.updateEnabledDevices();
    }//GEN-LAST:event_jCheckBox_Emotiv_enableDeviceActionPerformed

    private void jCheckBox_Arduino_enableDeviceActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox_Arduino_enableDeviceActionPerformed
    {//GEN-HEADEREND:event_jCheckBox_Arduino_enableDeviceActionPerformed
        // Same recomputation as the Emotiv handler, so the map stays consistent whichever box was
        // clicked.
        this.updateEnabledDevices();
    }//GEN-LAST:event_jCheckBox_Arduino_enableDeviceActionPerformed
}

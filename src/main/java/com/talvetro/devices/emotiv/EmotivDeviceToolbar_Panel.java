/*
 * Swing toolbar strip that shows the state of an Emotiv device: communication status, logged-in
 * user, the selected headset with its battery, signal and contact quality, and the loaded training
 * profile. Updates run in two steps. prepareDisplay copies values from the EmotivDevice into this
 * panel's fields and rebuilds the headset and profile lists. defineDisplay then pushes those
 * cached values into the widgets, picking which widgets to touch from the GUI_displayID it is
 * given. The *_previous fields are shared by both steps so that icons, tooltips and labels change
 * only when their value changes. The two combo boxes refresh their lists from the device when
 * their popup opens, and they send the user's choice to the controller.
 */
package com.talvetro.devices.emotiv;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.cortex.Cortex;
import com.talvetro.cortex.object.Cortex_Headset;
import com.talvetro.cortex.object.Cortex_Profile;
import com.talvetro.devices.Device;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.gui.StateIcon;
import com.talvetro.gui.images.Image_Battery;
import com.talvetro.gui.images.Image_Signal;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.StringTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

// #########################################################################
// EMOTIV HEADSET TOOLBAR
// #########################################################################
public class EmotivDeviceToolbar_Panel   extends Device_AbstractPanel implements BasisPanel.FocusCatcher
{
    /**
     * Cached copy of the device state. defineDisplay reads it to colour the status icon.
     */
    private Device.DeviceState    mDeviceState      = Device.DeviceState.INIT;
    /**
     * Logged-in user name. An empty string is shown as "NOT LOGGED".
     */
    private String                mLoggedUser       = "";
    /**
     * ID of the selected headset. Both "" and "-" count as no headset when tooltips are built.
     */
    private String                mHeadsetID        = "";
    private String                mLoadedProfile    = "";
    /**
     * Whether the current profile was loaded by this application. It decides whether the profile
     * combo box is enabled.
     */
    private boolean               mProfileLoadedByThisApp = true;
    /**
     * Maps headset ID to displayed name. It is rebuilt on each prepareDisplay and always holds the
     * placeholder entry "-" -> "-". The headset combo box shows the values, and its action
     * listener turns a chosen value back into a key. Hashtable rejects null keys and values, so a
     * headset with a null ID or name would throw when the map is refilled.
     */
    private final Hashtable<String, String> mHeadsetID_DisplayedName_map = new Hashtable<>();
    /**
     * Profile names for the profile combo box. The list is rebuilt on each prepareDisplay and
     * always starts with the placeholder "-".
     */
    private final ArrayList<String>         mProfiles_list               = new ArrayList<>();

    private Cortex.Headset_Status mHeadsetStatus = Cortex.Headset_Status.UNKNOWN;
    private Cortex.Headset_Status mHeadsetStatus_previous = Cortex.Headset_Status.UNKNOWN;
    /**
     * Each value below is paired with a *_previous copy. These are compared in prepareDisplay and
     * defineDisplay and written back only at the end of defineDisplay, so both methods see the
     * same "has it changed" answer within one update.
     */
    private double                mWirelessSignalStrength = 0.;
    private double                mWirelessSignalStrength_previous = 0.;
    /**
     * Battery level as passed to the battery icon. It starts at -1, the same value the icon gets
     * in initComponents.
     */
    private int                   mBatteryLevel = -1;
    private int                   mBatteryLevel_previous = -1;
    /**
     * Battery percentage used only in the battery tooltip. It is kept apart from mBatteryLevel,
     * which drives the icon.
     */
    private int                   mBatteryLevel_percent = 0;       // 0-100%
    private int                   mBatteryLevel_percent_previous = 0;
    private int                   mOverallContactQuality = 0;      // 0-100%
    private int                   mOverallContactQuality_previous = 0;


    /** Creates the Emotiv device toolbar panel */
    public EmotivDeviceToolbar_Panel() {

        // Builds the widgets first, because the lines below read the left panel's preferred size
        // and replace the combo box models.
        super();
        initComponents();

        //---------- MANUALLY GENERATED INITIALISATIONS ----------
        setPreferredSize(new Dimension(jPanel_Left.getPreferredSize().width - 1, jPanel_Left.getPreferredSize().height));
        // Replaces the sizing placeholders set in initComponents with the single "-" entry until
        // real lists arrive.
        jComboBox_LoadedProfile.setModel( new DefaultComboBoxModel( new String[] {"-"} ));
        jComboBox_HeadsetID.setModel(    new DefaultComboBoxModel( new String[] {"-"} ));
    }



    /**
     * Only the headset combo box is handed to the base class's enable handling. The profile combo
     * box is enabled in defineDisplay from mProfileLoadedByThisApp instead.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> componentList) {

        componentList.add( jComboBox_HeadsetID );
    }



    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> panelList) {
        // RAS (no sub panels)
    }



    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> panelList) {
        // RAS (no sub panels)
    }



    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> panelList) {
        // RAS (no sub panels)
    }



    /**
     * First half of an update: pulls the values from the device into fields and refreshes the
     * signal and battery icon data. It makes no visible text change. defineDisplay expects this to
     * have run for the same update, because it reads these fields and then overwrites the previous
     * values. The panelID argument is not used here, so every update takes a full snapshot.
     */
    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID panelID) {

        // With no device attached there is nothing to read, and all cached values keep their last
        // state.
        if( mDevice == null )
            return;

        // Get Emotiv Device data and save them locally
        mDeviceState    = mDevice.getDeviceState();
        // Each getter is reached through a cast, so mDevice has to be an EmotivDevice for this
        // panel to work.
        mLoggedUser     = ((EmotivDevice) mDevice).getLoggedUser();
        mHeadsetID      = ((EmotivDevice) mDevice).getSelectedHeadsetID();
        // If no headset is selected the status falls back to UNKNOWN instead of reading from a
        // null headset.
        mHeadsetStatus  = ((EmotivDevice) mDevice).getSelectedHeadset()!=null  ?  (((EmotivDevice) mDevice).getSelectedHeadset().getStatus())  :  (Cortex.Headset_Status.UNKNOWN);
        mLoadedProfile  = ((EmotivDevice) mDevice).getLoadedProfile();
        mProfileLoadedByThisApp = ((EmotivDevice) mDevice).isProfileLoadedByThisApp();



        // -----------------------------------------------------------------
        // Info update
        // -----------------------------------------------------------------

        // ---------- Signal strength + Battery ----------
        mWirelessSignalStrength = ((EmotivDevice) mDevice).getWirelessSignalStrength( mHeadsetID );
        mBatteryLevel           = ((EmotivDevice) mDevice).getBatteryChargeLevel( mHeadsetID );
        mBatteryLevel_percent   = ((EmotivDevice) mDevice).getBatteryChargeLevel_percent( mHeadsetID );
        mOverallContactQuality  = ((EmotivDevice) mDevice).getSensors_overallContactQuality( mHeadsetID );

        // Update icons to show signal strength and battery level
        if( mWirelessSignalStrength_previous != mWirelessSignalStrength ) {
            mImage_Signal_Panel.setSignalStrength( mWirelessSignalStrength );
        }

        if( mBatteryLevel_previous != mBatteryLevel ) {
                mImage_Battery_Panel.setBatteryLevel( mBatteryLevel );
        }


        // ---------- Headsets list ----------
        mHeadsetID_DisplayedName_map.clear();
        mHeadsetID_DisplayedName_map.put( "-", "-" );

        for( Cortex_Headset headset : ((EmotivDevice) mDevice).getCopy_Headsets_list() ) {
            mHeadsetID_DisplayedName_map.put( headset.getID(), headset.getDisplayedName() );
        }

        // ---------- Profiles list ----------
        mProfiles_list.clear();
        mProfiles_list.add( "-" );

        for( Cortex_Profile profile : ((EmotivDevice) mDevice).getCopy_Profiles_list() ) {
            mProfiles_list.add( profile.getName() );
        }

    }




    /**
     * Second half of an update: applies the cached fields to the widgets. Each section reacts only
     * to the display IDs it cares about. The signal, battery and contact-quality parts run on
     * every call but only act when a value has changed. At the end the current values become the
     * previous ones.
     */
    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID panelID) {

        if( mDevice == null )
            return;


        // -----------------------------------------------------------------
        // Device state
        // -----------------------------------------------------------------
        if( panelID == BasisPanel.GUI_displayID.DEVICE_STATE_UPDATED ) {
            mStateIcon_DeviceState.defineIconColor_DeviceState( mDeviceState );
            mStateIcon_DeviceState.repaint();
        }

        // Sets the text and colour of the Emotiv ID label for connection and access events.
        // Display IDs not listed here leave the label unchanged.
        switch( panelID ) {

            case DEVICE_OPENED: {
                jLabel_EmotivID_details.setForeground( GUI_Configuration.COLOR_RED_LICENSETEXT );
                jLabel_EmotivID_details.setText( "CONNECTING" );
                break;
            }

            case EMOTIV_ACCESS_REQUEST_IN_PROGRESS: {
                jLabel_EmotivID_details.setForeground( GUI_Configuration.COLOR_RED_LICENSETEXT );
                jLabel_EmotivID_details.setText( "ACCESS REQUESTED" );
                break;
            }

            case EMOTIV_ACCESS_REFUSED: {
                jLabel_EmotivID_details.setForeground( GUI_Configuration.COLOR_RED_LICENSETEXT );
                jLabel_EmotivID_details.setText( "ACCESS REFUSED" );
                break;
            }

            // Both IDs show the user name in light grey. For example, after access is granted with
            // mLoggedUser = "" the label reads "NOT LOGGED".
            case EMOTIV_ACCESS_GRANTED:
            case EMOTIV_LOGGED_USER_UPDATED: {
                jLabel_EmotivID_details.setForeground( GUI_Configuration.COLOR_GREY_LIGHT );
                jLabel_EmotivID_details.setText( mLoggedUser.equals("")  ?  ("NOT LOGGED")  :  (mLoggedUser) );
                break;
            }

            case DEVICE_COMMUNICATION_FAILED: {
                jLabel_EmotivID_details.setForeground( GUI_Configuration.COLOR_RED_LICENSETEXT );
                jLabel_EmotivID_details.setText( "COMMUNICATION FAILED" );
                break;
            }

            // On close or disconnect the label is blanked and the two list sections below are also
            // rebuilt from the latest snapshot.
            case DEVICE_CLOSED_OR_DISCONNECTED: {
                jLabel_EmotivID_details.setForeground( GUI_Configuration.COLOR_GREY_LIGHT );
                jLabel_EmotivID_details.setText( "" );
                break;
            }

        } // end switch()


        // -----------------------------------------------------------------
        // Headsets list
        // -----------------------------------------------------------------
        if( (panelID == BasisPanel.GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED)
         || (panelID == BasisPanel.GUI_displayID.EMOTIV_HEADSETS_LIST_UPDATED)
         || (panelID == BasisPanel.GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED) ) {

            if( mDevice != null ) {

                final ArrayList<String> headsets_list = new ArrayList<>();

                // The selected headset is put first so the combo box's default first-item
                // selection matches it. If mHeadsetID is not a key in the map, nothing is put
                // first.
                if( mHeadsetID_DisplayedName_map.containsKey(mHeadsetID) ) {  // Selected headset
                    headsets_list.add( mHeadsetID_DisplayedName_map.get(mHeadsetID) );
                }

                // The rest follow in Hashtable iteration order, which has no set order. For
                // example, with map {"-":"-", "H1":"Headset 1", "H2":"Headset 2"} and mHeadsetID
                // "H2", the result is "Headset 2" followed by "-" and "Headset 1" in any order.
                for( Map.Entry<String, String> entry : mHeadsetID_DisplayedName_map.entrySet() ) {
                    if( !entry.getKey().equals(mHeadsetID) ) {
                        headsets_list.add( entry.getValue() );
                    }
                }

                // A new model replaces the old one, so the list always matches the map exactly.
                jComboBox_HeadsetID.setModel( new DefaultComboBoxModel<>(StringTools.toArray(headsets_list)) );
            }

        }



        // -----------------------------------------------------------------
        // Profiles list
        // -----------------------------------------------------------------
        // Build Profiles list => Add selected profile first, then others
        if( (panelID == BasisPanel.GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED)
         || (panelID == BasisPanel.GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED) ) {

            if( mDevice != null ) {

                final ArrayList<String> profiles_list = new ArrayList<>();

                // If the loaded profile is not in the list, for example "" when nothing is loaded,
                // nothing is put first and "-" leads. With list ["-", "A", "B"] and loaded "B",
                // the result is ["B", "-", "A"].
                if( mProfiles_list.contains(mLoadedProfile) ) { // Loaded profile
                    profiles_list.add( mLoadedProfile );
                }

                // Every entry equal to the loaded name is skipped, so the loaded profile shows up
                // exactly once even if the device lists it more than once.
                for( String profileName : mProfiles_list ) {
                    if( !profileName.equals(mLoadedProfile) ) {
                        profiles_list.add( profileName  );
                    }
                }

                jComboBox_LoadedProfile.setModel( new DefaultComboBoxModel<>(StringTools.toArray(profiles_list)) );
            }

            // This runs even when mDevice is null. The user can only change profiles when this
            // application loaded the current one.
            jComboBox_LoadedProfile.setEnabled( mProfileLoadedByThisApp ); // Disable if the profile is not loaded by this app
        }


        // The signal icon repaints here because prepareDisplay has already handed it the new
        // value.
        if( mWirelessSignalStrength_previous != mWirelessSignalStrength ) {

            mImage_Signal_Panel.repaint();

            // The percentage is shown only when a real headset is selected.
            if( mHeadsetID.equals("") ||  mHeadsetID.equals("-") ) {
                mImage_Signal_Panel.setToolTipText( "Wireless signal strength" );
            }
            else {
                // The strength is treated as a fraction and cut to a whole percent: 0.756 * 100 =
                // 75.6, shown as 75%.
                mImage_Signal_Panel.setToolTipText( "Wireless signal strength ("+ ( (int) (mWirelessSignalStrength * 100) ) +"%)" );
            }
        }

        // The battery icon is repainted only when the level given to it by prepareDisplay has
        // changed.
        if( mBatteryLevel_previous != mBatteryLevel ) {

            mImage_Battery_Panel.repaint();
        }

        // The battery tooltip follows the percentage value, not the icon level, so the two are
        // checked separately.
        if( mBatteryLevel_percent_previous != mBatteryLevel_percent ) {

            if( mHeadsetID.equals("") ||  mHeadsetID.equals("-") ) {
                mImage_Battery_Panel.setToolTipText( "Battery level" );

            } else {
                mImage_Battery_Panel.setToolTipText( "Battery level ("+ mBatteryLevel_percent +"%)" );
            }
        }

        // The label shows the contact quality as a whole percent, for example 82 shows as "82%".
        if( mOverallContactQuality_previous != mOverallContactQuality ) {

            jLabel_OverallContactQuality.setText(mOverallContactQuality + "%");

        }


        // Save current values
        mHeadsetStatus_previous         = mHeadsetStatus;
        mWirelessSignalStrength_previous= mWirelessSignalStrength;
        mBatteryLevel_previous          = mBatteryLevel;
        mBatteryLevel_percent_previous  = mBatteryLevel_percent;
        mOverallContactQuality_previous = mOverallContactQuality;
    }




    /**
     * Widgets built in initComponents and updated by the two display methods.
     */
    private JLabel jLabel_Com;
    private JLabel jLabel_DeviceName;
    private JLabel jLabel_EmotivID;
    private JLabel jLabel_EmotivID_details;
    private JLabel jLabel_HeadsetID;
    private JLabel jLabel_OverallContactQuality;
    private JLabel jLabel_Profile;
    private JPanel jPanel_BigSeparator_DeviceName;
    private JPanel jPanel_BigSeparator_EmotivID;
    private JPanel jPanel_BigSeparator_MonitoredHeadsetID;
    private JPanel jPanel_BigSeparator_Port;
    private JPanel jPanel_BigSeparator_Profile;
    private JPanel jPanel_Com;
    private JPanel jPanel_DeviceName;
    private JPanel jPanel_EmotivID;
    private JPanel jPanel_HeadsetID;
    private JPanel jPanel_Left;
    private JPanel jPanel_Profile;
    private JPanel jPanel_separator0;
    private JPanel jPanel_separator10;
    private JPanel jPanel_separator6;
    private JPanel jPanel_separator7;
    private JPanel jPanel_separator8;
    private JComboBox<String> jComboBox_HeadsetID;
    private JComboBox<String> jComboBox_LoadedProfile;
    private Image_Battery     mImage_Battery_Panel;
    private Image_Signal      mImage_Signal_Panel;
    private StateIcon         mStateIcon_DeviceState;
    /**
     * Builds the toolbar: a left-aligned row of fixed-size sections (device name, communication
     * status, Emotiv ID, headset with battery, signal and contact quality, then profile), each
     * followed by a one-pixel grey divider. It also attaches the listeners that refresh lists and
     * send the user's choices to the controller.
     */
    private void initComponents() {

        // Named reference to this panel, used inside the anonymous listeners to reach the panel's
        // fields and methods.
        EmotivDeviceToolbar_Panel panel = this;

        jPanel_Left = new JPanel();
        jPanel_DeviceName = new JPanel();
        jLabel_DeviceName = new JLabel();
        jPanel_BigSeparator_DeviceName = new JPanel();
        jPanel_separator8 = new JPanel();
        jPanel_Com = new JPanel();
        jLabel_Com = new JLabel();
        mStateIcon_DeviceState = new StateIcon();
        jPanel_BigSeparator_Port = new JPanel();
        jPanel_separator0 = new JPanel();
        jPanel_EmotivID = new JPanel();
        jLabel_EmotivID = new JLabel();
        jLabel_EmotivID_details = new JLabel();
        jPanel_BigSeparator_EmotivID = new JPanel();
        jPanel_separator6 = new JPanel();
        jPanel_HeadsetID = new JPanel();
        jLabel_HeadsetID = new JLabel();
        jComboBox_HeadsetID = new JComboBox<>();
        mImage_Battery_Panel = new Image_Battery();
        mImage_Signal_Panel = new Image_Signal();
        jLabel_OverallContactQuality = new JLabel();
        jPanel_BigSeparator_MonitoredHeadsetID = new JPanel();
        jPanel_separator7 = new JPanel();
        jPanel_Profile = new JPanel();
        jLabel_Profile = new JLabel();
        jComboBox_LoadedProfile = new JComboBox<>();
        jPanel_BigSeparator_Profile = new JPanel();
        jPanel_separator10 = new JPanel();

        // The dark background shows through because the sections and the left panel are set
        // non-opaque.
        setBackground(new Color(40, 40, 40));
        setLayout(new BorderLayout());

        jPanel_Left.setOpaque(false);
        // This width sets the toolbar's own preferred width in the constructor.
        jPanel_Left.setPreferredSize(new Dimension(1105, 30));
        jPanel_Left.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        jPanel_DeviceName.setOpaque(false);
        jPanel_DeviceName.setLayout(new AbsoluteLayout());

        jLabel_DeviceName.setFont(new Font("SansSerif", Font.BOLD, 12));
        jLabel_DeviceName.setForeground(new Color(164, 164, 164));
        jLabel_DeviceName.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_DeviceName.setText("EMOTIV");
        jLabel_DeviceName.setPreferredSize(new Dimension(55, 30));
        // AbsoluteConstraints take x, y, width and height. A value of -1 keeps the component's
        // preferred size on that axis.
        jPanel_DeviceName.add(jLabel_DeviceName, new AbsoluteConstraints(10, 0, 55, -1));

        jPanel_Left.add(jPanel_DeviceName);

        // Each big separator is a transparent spacer that holds a 1-pixel-wide, 30-pixel-high grey
        // panel, set by the GroupLayout gaps below.
        jPanel_BigSeparator_DeviceName.setOpaque(false);
        jPanel_BigSeparator_DeviceName.setPreferredSize(new Dimension(10, 30));
        jPanel_BigSeparator_DeviceName.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        jPanel_separator8.setBackground(new Color(75, 75, 75));
        jPanel_separator8.setPreferredSize(new Dimension(1, 30));

        GroupLayout jPanel_separator8Layout = new GroupLayout(jPanel_separator8);
        jPanel_separator8.setLayout(jPanel_separator8Layout);
        jPanel_separator8Layout.setHorizontalGroup(
            jPanel_separator8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
        );
        jPanel_separator8Layout.setVerticalGroup(
            jPanel_separator8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );

        jPanel_BigSeparator_DeviceName.add(jPanel_separator8);

        jPanel_Left.add(jPanel_BigSeparator_DeviceName);

        jPanel_Com.setOpaque(false);
        jPanel_Com.setPreferredSize(new Dimension(70, 30));
        jPanel_Com.setLayout(new AbsoluteLayout());

        jLabel_Com.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jLabel_Com.setForeground(new Color(164, 164, 164));
        jLabel_Com.setText("Com :");
        jLabel_Com.setPreferredSize(new Dimension(35, 30));
        jPanel_Com.add(jLabel_Com, new AbsoluteConstraints(10, 0, -1, -1));

        // Starts as a neutral grey outlined dot. defineDisplay recolours it from the device state.
        mStateIcon_DeviceState.setToolTipText("Communication Status");
        mStateIcon_DeviceState.setColor(GUI_Configuration.COLOR_GREY_WHITE);
        mStateIcon_DeviceState.setDiameter(12);
        mStateIcon_DeviceState.setDrawOutline(true);
        mStateIcon_DeviceState.setOpaque(false);
        mStateIcon_DeviceState.setOutlineColor(GUI_Configuration.COLOR_GREY_LIGHTBLACK);

        // The GroupLayout gaps give the state icon a 20x20 preferred size inside its section.
        GroupLayout jPanel_Icon_signalLayout = new GroupLayout(mStateIcon_DeviceState);
        mStateIcon_DeviceState.setLayout(jPanel_Icon_signalLayout);
        jPanel_Icon_signalLayout.setHorizontalGroup(
            jPanel_Icon_signalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        jPanel_Icon_signalLayout.setVerticalGroup(
            jPanel_Icon_signalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );

        jPanel_Com.add(mStateIcon_DeviceState, new AbsoluteConstraints(45, 5, -1, -1));

        jPanel_Left.add(jPanel_Com);

        jPanel_BigSeparator_Port.setOpaque(false);
        jPanel_BigSeparator_Port.setPreferredSize(new Dimension(10, 30));
        jPanel_BigSeparator_Port.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        jPanel_separator0.setBackground(new Color(75, 75, 75));
        jPanel_separator0.setPreferredSize(new Dimension(1, 30));

        GroupLayout jPanel_separator0Layout = new GroupLayout(jPanel_separator0);
        jPanel_separator0.setLayout(jPanel_separator0Layout);
        jPanel_separator0Layout.setHorizontalGroup(
            jPanel_separator0Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
        );
        jPanel_separator0Layout.setVerticalGroup(
            jPanel_separator0Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );

        jPanel_BigSeparator_Port.add(jPanel_separator0);

        jPanel_Left.add(jPanel_BigSeparator_Port);

        jPanel_EmotivID.setOpaque(false);
        jPanel_EmotivID.setPreferredSize(new Dimension(220, 30));
        jPanel_EmotivID.setLayout(new AbsoluteLayout());

        jLabel_EmotivID.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jLabel_EmotivID.setForeground(new Color(164, 164, 164));
        jLabel_EmotivID.setText("Emotiv ID :");
        jLabel_EmotivID.setPreferredSize(new Dimension(60, 30));
        jPanel_EmotivID.add(jLabel_EmotivID, new AbsoluteConstraints(0, 0, -1, -1));

        // Opaque with a slightly lighter background, so the ID field appears as a box even when
        // its text is empty.
        jLabel_EmotivID_details.setBackground(new Color(60, 60, 60));
        jLabel_EmotivID_details.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jLabel_EmotivID_details.setForeground(new Color(164, 164, 164));
        jLabel_EmotivID_details.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_EmotivID_details.setOpaque(true);
        jLabel_EmotivID_details.setPreferredSize(new Dimension(153, 20));
        jPanel_EmotivID.add(jLabel_EmotivID_details, new AbsoluteConstraints(65, 5, -1, -1));

        jPanel_Left.add(jPanel_EmotivID);

        jPanel_BigSeparator_EmotivID.setOpaque(false);
        jPanel_BigSeparator_EmotivID.setPreferredSize(new Dimension(20, 30));
        jPanel_BigSeparator_EmotivID.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        jPanel_separator6.setBackground(new Color(75, 75, 75));
        jPanel_separator6.setPreferredSize(new Dimension(1, 30));

        GroupLayout jPanel_separator6Layout = new GroupLayout(jPanel_separator6);
        jPanel_separator6.setLayout(jPanel_separator6Layout);
        jPanel_separator6Layout.setHorizontalGroup(
            jPanel_separator6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
        );
        jPanel_separator6Layout.setVerticalGroup(
            jPanel_separator6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );

        jPanel_BigSeparator_EmotivID.add(jPanel_separator6);

        jPanel_Left.add(jPanel_BigSeparator_EmotivID);

        jPanel_HeadsetID.setOpaque(false);
        jPanel_HeadsetID.setPreferredSize(new Dimension(410, 30));
        jPanel_HeadsetID.setLayout(new AbsoluteLayout());

        jLabel_HeadsetID.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jLabel_HeadsetID.setForeground(new Color(164, 164, 164));
        jLabel_HeadsetID.setText("Headset :");
        jLabel_HeadsetID.setPreferredSize(new Dimension(110, 30));
        jPanel_HeadsetID.add(jLabel_HeadsetID, new AbsoluteConstraints(0, 0, 60, -1));

        jComboBox_HeadsetID.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_HeadsetID.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // The placeholder items only size the combo box at design time. The constructor replaces
        // them with "-".
        jComboBox_HeadsetID.setModel(new DefaultComboBoxModel<>(new String[] { "WWWWWWWWWWWW (DDDDDDDD)", "Item 2", "Item 3", "Item 4" }));
        jComboBox_HeadsetID.setToolTipText("Select a headset");
        jComboBox_HeadsetID.setFocusable(false);
        jComboBox_HeadsetID.setPreferredSize(new Dimension(250, 20));
        // Opening the popup asks the device for a fresh headset list, so the user picks from
        // current data instead of the last snapshot.
        jComboBox_HeadsetID.addPopupMenuListener(new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
                // Nothing happens until a controller is attached.
                if( panel.mController != null ) {

                    // Update list of head-sets
                    ((EmotivDevice) mDevice).getLock().writeLock().lock();              // Only 1 thread at time should be able to write on this device variables
                    try {
                        ((EmotivDevice) mDevice).queryHeadsets();
                    } finally {
                        ((EmotivDevice) mDevice).getLock().writeLock().unlock();
                    }

                    // Runs a display update with the list-updated ID so the combo box is rebuilt
                    // before the popup appears.
                    panel.updateDisplay( BasisPanel.GUI_displayID.EMOTIV_HEADSETS_LIST_UPDATED );
                }
            }
            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) { }
            @Override
            public void popupMenuCanceled(PopupMenuEvent evt) { }
        });
        // Turns the chosen displayed name back into a headset ID and asks the Emotiv data
        // controller to select that headset.
        jComboBox_HeadsetID.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if( panel.mController != null
                        && panel.mDevice != null ) {
                    String selectedDeviceName = (String) ((JComboBox) evt.getSource()).getSelectedItem();

                    if( selectedDeviceName != null ) {
                        String headsetID = "";
                        // This is a reverse lookup by value, so if two headsets share a displayed
                        // name, the first one met in Hashtable order wins. Choosing "-" gives the
                        // ID "-". If no value matches, the ID stays "".
                        for( Map.Entry<String, String> entry : panel.mHeadsetID_DisplayedName_map.entrySet() ) {
                            if( entry.getValue().equals(selectedDeviceName) ) {
                                headsetID = entry.getKey();
                                break;
                            }
                        }

                        if( headsetID != null )
                            panel.mController.getDataController_Emotiv().SetAndControlModelData_EmotivHeadset_selectHeadset( ((EmotivDevice) panel.mDevice), headsetID );
                    }
                }
            }
        });
        jPanel_HeadsetID.add(jComboBox_HeadsetID, new AbsoluteConstraints(60, 5, -1, -1));

        // The battery icon starts at -1, the same as mBatteryLevel's initial value, so the first
        // update changes it only if the device reports something else.
        mImage_Battery_Panel.setBackground(new Color(40, 40, 40));
        mImage_Battery_Panel.setToolTipText("Battery level");
        mImage_Battery_Panel.setBatteryLevel(-1);
        // Battery, signal and contact quality sit to the right of the 250-pixel headset combo box,
        // which starts at x = 60 and ends at x = 310, at x = 315, 340 and 370 inside the 410-pixel
        // section.
        jPanel_HeadsetID.add(mImage_Battery_Panel, new AbsoluteConstraints(315, 5, -1, -1));

        mImage_Signal_Panel.setOpaque(false);
        jPanel_HeadsetID.add(mImage_Signal_Panel, new AbsoluteConstraints(340, 5, -1, -1));

        jLabel_OverallContactQuality.setFont(new Font("SansSerif", Font.BOLD, 12));
        jLabel_OverallContactQuality.setForeground(new Color(164, 164, 164));
        jLabel_OverallContactQuality.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_OverallContactQuality.setText("0%");
        jLabel_OverallContactQuality.setToolTipText("Overall contact quality");
        jLabel_OverallContactQuality.setPreferredSize(new Dimension(40, 30));
        jPanel_HeadsetID.add(jLabel_OverallContactQuality, new AbsoluteConstraints(370, 0, -1, -1));

        jPanel_Left.add(jPanel_HeadsetID);

        jPanel_BigSeparator_MonitoredHeadsetID.setOpaque(false);
        jPanel_BigSeparator_MonitoredHeadsetID.setPreferredSize(new Dimension(20, 30));
        jPanel_BigSeparator_MonitoredHeadsetID.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        jPanel_separator7.setBackground(new Color(75, 75, 75));
        jPanel_separator7.setPreferredSize(new Dimension(1, 30));

        GroupLayout jPanel_separator7Layout = new GroupLayout(jPanel_separator7);
        jPanel_separator7.setLayout(jPanel_separator7Layout);
        jPanel_separator7Layout.setHorizontalGroup(
                jPanel_separator7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 1, Short.MAX_VALUE)
        );
        jPanel_separator7Layout.setVerticalGroup(
                jPanel_separator7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 30, Short.MAX_VALUE)
        );

        jPanel_BigSeparator_MonitoredHeadsetID.add(jPanel_separator7);

        jPanel_Left.add(jPanel_BigSeparator_MonitoredHeadsetID);

        jPanel_Profile.setOpaque(false);
        jPanel_Profile.setPreferredSize(new Dimension(270, 30));
        jPanel_Profile.setLayout(new AbsoluteLayout());

        jLabel_Profile.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jLabel_Profile.setForeground(new Color(164, 164, 164));
        jLabel_Profile.setText("Loaded Profile :");
        jLabel_Profile.setPreferredSize(new Dimension(45, 30));
        jPanel_Profile.add(jLabel_Profile, new AbsoluteConstraints(0, 0, 90, -1));

        jComboBox_LoadedProfile.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_LoadedProfile.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // Sizing placeholders again. The constructor swaps in "-".
        jComboBox_LoadedProfile.setModel(new DefaultComboBoxModel<>(new String[] { "Long profile name", "Item 2", "Item 3", "Item 4" }));
        jComboBox_LoadedProfile.setToolTipText("Select a training profile to load");
        jComboBox_LoadedProfile.setFocusable(false);
        jComboBox_LoadedProfile.setPreferredSize(new Dimension(180, 20));
        // Same pattern as the headset popup: the profile list is fetched under the device write
        // lock, then shown through EMOTIV_PROFILES_LIST_UPDATED.
        jComboBox_LoadedProfile.addPopupMenuListener(new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
                if( panel.mController != null ) {

                    // Update list of profiles
                    ((EmotivDevice) mDevice).getLock().writeLock().lock();              // Only 1 thread at time should be able to write on this device variables
                    try {
                        ((EmotivDevice) mDevice).queryProfiles();
                    } finally {
                        ((EmotivDevice) mDevice).getLock().writeLock().unlock();
                    }

                    panel.updateDisplay( BasisPanel.GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED );
                }
            }
            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) { }
            @Override
            public void popupMenuCanceled(PopupMenuEvent evt) { }
        });
        // Any non-null chosen name, including "-", is passed to the controller as the profile to
        // select and load. This listener does not check mDevice for null.
        jComboBox_LoadedProfile.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if( panel.mController != null ) {

                    String selectedProfileName = (String) ((JComboBox) evt.getSource()).getSelectedItem();

                    if( selectedProfileName != null )
                        panel.mController.getDataController_Emotiv().SetAndControlModelData_EmotivHeadset_selectAndLoadProfile( ((EmotivDevice) panel.mDevice), selectedProfileName );
                }
            }
        });
        jPanel_Profile.add(jComboBox_LoadedProfile, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 5, -1, -1));

        jPanel_Left.add(jPanel_Profile);

        jPanel_BigSeparator_Profile.setOpaque(false);
        jPanel_BigSeparator_Profile.setPreferredSize(new Dimension(10, 30));
        jPanel_BigSeparator_Profile.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        jPanel_separator10.setBackground(new Color(75, 75, 75));
        jPanel_separator10.setPreferredSize(new Dimension(1, 30));

        GroupLayout jPanel_separator10Layout = new GroupLayout(jPanel_separator10);
        jPanel_separator10.setLayout(jPanel_separator10Layout);
        jPanel_separator10Layout.setHorizontalGroup(
            jPanel_separator10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
        );
        jPanel_separator10Layout.setVerticalGroup(
            jPanel_separator10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );

        jPanel_BigSeparator_Profile.add(jPanel_separator10);

        jPanel_Left.add(jPanel_BigSeparator_Profile);

        // Only the left panel is added, on the west side, so extra toolbar width stays as empty
        // background on the right.
        add(jPanel_Left, BorderLayout.WEST);
    }


}
////////////////////////////////////////////////////////////////////////////////
//////////////////////////// FIN DU FICHIER /////////////////////////////////
////////////////////////////////////////////////////////////////////////////////

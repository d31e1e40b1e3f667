/*
 * Drives the Swing view of an Arduino device's EEPROM. A main card layout switches between a "NO
 * EEPROM DETECTED" card and an active card, which holds a legend, a second card layout of space
 * panels and a right column of action buttons. Six busy flags, one per button action (read all,
 * set all, clear all, load, save and clear config), are the shared state: each button handler sets
 * its flag, calls refreshButtonStates and then asks the controller to do the work.
 * refreshButtonStates recomputes every button and the config flag panel from those flags and the
 * device state. Display events arriving through defineDisplay reshow the cards and clear the
 * flags.
 */
package com.talvetro.devices.arduino.eeprom;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.Device_IO_Panel_interface;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.eeprom.spaces.ArduinoEepromBooleanArray_Panel;
import com.talvetro.devices.arduino.eeprom.spaces.ArduinoEepromByteArray_Panel;
import com.talvetro.devices.arduino.eeprom.spaces.ArduinoEepromFloatArray_Panel;
import com.talvetro.devices.arduino.eeprom.spaces.ArduinoEepromIntegerArray_Panel;
import com.talvetro.devices.arduino.eeprom.spaces.ArduinoEepromLongArray_Panel;
import com.talvetro.devices.arduino.eeprom.spaces.ArduinoEepromStringArray_Panel;
import com.talvetro.io.digital.DigitalOutput_Panel;
import com.talvetro.mvc.BasisPanel;

import java.awt.CardLayout;
import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Panel dealing with the global Arduino EEPROM space (read, set all, clear all, load config, save config, clear config).
 * It also contains a card layout which allow the display of the individual spaces panels.
 */
public class ArduinoEeprom_Panel extends Device_AbstractPanel implements Device_IO_Panel_interface {

    
    /** flag for read all action */
    private boolean mIsReading = false;
    
    /** flag for set all action */
    private boolean mIsSetting_ALL = false;
    
    /** flag for clear all action */
    private boolean mIsClearing_ALL = false;
    
    /** flag for load config action */
    private boolean mIsLoading_IOConfig = false;
    
    /** flag for save config action */
    private boolean mIsSaving_IOConfig = false;
    
    /** flag for clear config action */
    private boolean mIsClearing_IOConfig = false;

    
    /** panel for the whole EEPROM content */
    private ArduinoEepromArray_Panel mArduinoEepromArray_Panel;
    
    /** panel for boolean space */
    private ArduinoEepromBooleanArray_Panel mArduinoEepromBooleanArray_Panel;
    
    /** panel for byte space */
    private ArduinoEepromByteArray_Panel mArduinoEepromByteArray_Panel;
    
    /** panel for integer space */
    private ArduinoEepromIntegerArray_Panel mArduinoEepromIntegerArray_Panel;
    
    /** panel for long space */
    private ArduinoEepromLongArray_Panel mArduinoEepromLongArray_Panel;
    
    /** panel for float space */
    private ArduinoEepromFloatArray_Panel mArduinoEepromFloatArray_Panel;
    
    /** panel for string space */
    private ArduinoEepromStringArray_Panel mArduinoEepromStringArray_Panel;
    
    /** legend panel */
    private ArduinoEepromLegend_Panel mArduinoEEPROMLegend_Panel;
 
    /** panel for configuration flag */
    private DigitalOutput_Panel mDigitalOutput_Panel_ConfigFlag;
    
    
    /**
     * Builds the widgets, then sets the initial button states, hides the I/O config column and
     * shows the deactivated card with the whole-EEPROM space selected.
     */
    public ArduinoEeprom_Panel() {
        // Must run first: every later step reads buttons, panels and card layouts that only exist
        // once initComponents has created them, and calling them earlier would throw a
        // NullPointerException.
        initComponents();
        // With no device set or no communication yet, each update method falls through to
        // DISABLED, so all six buttons start greyed out.
        refreshButtonStates();

        // Keeps the config flag output inert until a connected device with an enabled config space
        // lets updateConfigFlagPanel switch it on.
        mDigitalOutput_Panel_ConfigFlag.enablePanel(false);
        // The I/O config column stays hidden until defineDisplay sees communication established
        // and the EEPROM manager reports its config space enabled.
        jPanel_IOConfigActions.setVisible(false);
        
        // Gives the legend a back-reference to this panel, so the legend can reach it later.
        mArduinoEEPROMLegend_Panel.setArduinoEeprom_Panel(this);
        // Starts on the "card_deactivated" card; only a DEVICE_COMMUNICATION_ESTABLISHED event
        // with an activated EEPROM manager switches to "card_activated".
        showCard(CardState.DEACTIVATED);
        // Selecting ALL takes the default branch of selectSpaceCard, which needs no device, so it
        // is safe to call here before any device is bound.
        selectSpaceCard(Arduino.EEPROM_Space.ALL);
    }

    
      /**
       * Marks a read as in progress and redraws, so Read ALL shows "READING..." and every other
       * action is disabled. Other flags are left untouched; the EEPROM_READ_STARTED branch of
       * defineDisplay clears them first.
       */
      private void beginReading() {
        mIsReading = true;
        refreshButtonStates();
    }

    
    /**
     * Returns the panel to idle by clearing all six busy flags at once, then redraws. With a
     * connected device, every allowed button comes back enabled with its normal label.
     */
    private void resetOperationFlags() {
        mIsReading = false;
        mIsSetting_ALL = false;
        mIsClearing_ALL = false;
        mIsLoading_IOConfig = false;
        mIsSaving_IOConfig = false;
        mIsClearing_IOConfig = false;
        refreshButtonStates();
    }
    
    
    /**
     * Recomputes the look of all six buttons and the config flag panel from the current flags and
     * device. Callers must change a flag first and then call this, because nothing else repaints
     * the buttons when a flag changes.
     */
    private void refreshButtonStates() {
        updateReadAllButton();
        updateSetAllButton();
        updateClearAllButton();
        updateLoadConfigButton();
        updateSaveConfigButton();
        updateClearConfigButton();
        updateConfigFlagPanel();
    }
    
    
    /**
     * Plain int codes for the three looks a button can take. setButtonState switches on them, and
     * a value outside 1 to 3 changes neither the enabled state nor the colour.
     */
    static final class ButtonState {
        public static final int ENABLED = 1;
        public static final int DISABLED = 2;
        public static final int PROCESSING = 3;
    }
    
    
    /**
     * Applies one ButtonState to a button. The switch sets enabled and text colour; the second
     * block picks the label by comparing the button by identity against the six button fields. A
     * button that is none of those six keeps its text.
     */
    private void setButtonState(JButton button, int state) {
        switch (state) {
            case ButtonState.DISABLED:
                button.setEnabled(false);
                button.setForeground(Color.DARK_GRAY);
                break;
            
            case ButtonState.ENABLED:
                button.setEnabled(true);
                button.setForeground(Color.BLACK);
                break;
                
            // Processing is disabled like DISABLED but drawn in the progress-bar red, so the
            // running action stands out from the greyed-out ones.
            case ButtonState.PROCESSING:
                button.setEnabled(false);
                button.setForeground(GUI_Configuration.COLOR_RED_PROGRESSBAR);
                break;
        }
        
        
        // Read ALL gets "READING..." and the other five share "PROCESSING...". Any state other
        // than PROCESSING, including an unknown code, restores the idle label, for example "Set
        // ALL to 1".
        if (state == ButtonState.PROCESSING) {
            if (button == jButton_ReadALL) {
                button.setText("READING...");
            }
            else if (button == jButton_SetALL) {
                button.setText("PROCESSING...");
            }
            else if (button == jButton_ClearALL) {
                button.setText("PROCESSING...");
            }
            else if (button == jButton_LoadConfig) {
                button.setText("PROCESSING...");
            }
            else if (button == jButton_SaveConfig) {
                button.setText("PROCESSING...");
            }
            else if (button == jButton_ClearConfig) {
                button.setText("PROCESSING...");
            }
        }
        else {
            if (button == jButton_ReadALL) {
                button.setText("Read ALL");
            }
            else if (button == jButton_SetALL) {
                button.setText("Set ALL to 1");
            }
            else if (button == jButton_ClearALL) {
                button.setText("Clear ALL to 0");
            }
            else if (button == jButton_LoadConfig) {
                button.setText("Load from EEPROM");
            }
            else if (button == jButton_SaveConfig) {
                button.setText("Save to EEPROM");
            }
            else if (button == jButton_ClearConfig) {
                button.setText("Clear to 0");
            }
        }
    }
    
    
    /**
     * Three checks, outermost first: no device, then no established communication, and each of
     * these gives DISABLED. Only then do the flags decide: its own flag gives PROCESSING, any
     * other busy flag gives DISABLED, none gives ENABLED. For example, with mIsSetting_ALL true,
     * Read ALL is disabled while Set ALL shows "PROCESSING...".
     */
    private void updateReadAllButton() {
        if (mDevice != null) {
            if (mDevice.isCommunicationEstablished()) {
                if (mIsReading) {
                    setButtonState(jButton_ReadALL, ButtonState.PROCESSING);
                }
                else if (mIsSetting_ALL || mIsClearing_ALL || mIsLoading_IOConfig || mIsSaving_IOConfig || mIsClearing_IOConfig) {
                    setButtonState(jButton_ReadALL, ButtonState.DISABLED);
                }
                else {
                    setButtonState(jButton_ReadALL, ButtonState.ENABLED);
                }
            }
            else {
                setButtonState(jButton_ReadALL, ButtonState.DISABLED);
            }
        }
        else {
            setButtonState(jButton_ReadALL, ButtonState.DISABLED);
        }
    }
    
    
    /**
     * Same three-level rule as updateReadAllButton, with mIsSetting_ALL as the flag that puts this
     * button into PROCESSING.
     */
    private void updateSetAllButton() {
        if (mDevice != null) {
            if (mDevice.isCommunicationEstablished()) {
                if (mIsSetting_ALL) {
                    setButtonState(jButton_SetALL, ButtonState.PROCESSING);
                }
                else if (mIsReading || mIsClearing_ALL || mIsLoading_IOConfig || mIsSaving_IOConfig || mIsClearing_IOConfig) {
                    setButtonState(jButton_SetALL, ButtonState.DISABLED);
                }
                else {
                    setButtonState(jButton_SetALL, ButtonState.ENABLED);
                }
            }
            else {
                setButtonState(jButton_SetALL, ButtonState.DISABLED);
            }
        }
        else {
            setButtonState(jButton_SetALL, ButtonState.DISABLED);
        }
    }
    
    
    /**
     * Same three-level rule, keyed on mIsClearing_ALL. Together these methods ensure that while
     * any one flag is set, no other global or config action can be started.
     */
    private void updateClearAllButton() {
        if (mDevice != null) {
            if (mDevice.isCommunicationEstablished()) {
                if (mIsClearing_ALL) {
                    setButtonState(jButton_ClearALL, ButtonState.PROCESSING);
                }
                else if (mIsReading || mIsSetting_ALL || mIsLoading_IOConfig || mIsSaving_IOConfig || mIsClearing_IOConfig) {
                    setButtonState(jButton_ClearALL, ButtonState.DISABLED);
                }
                else {
                    setButtonState(jButton_ClearALL, ButtonState.ENABLED);
                }
            }
            else {
                setButtonState(jButton_ClearALL, ButtonState.DISABLED);
            }
        }
        else {
            setButtonState(jButton_ClearALL, ButtonState.DISABLED);
        }
    }
    
    
    /**
     * Adds a fourth condition before the flags: the config-space check. If the EEPROM manager
     * reports its config space disabled, the button is disabled even on a connected, idle device.
     * mDevice is cast to ArduinoDevice, so this panel expects to be bound to one.
     */
    private void updateLoadConfigButton() {
        if (mDevice != null) {
            if (mDevice.isCommunicationEstablished()) {
                if (((ArduinoDevice) mDevice).getEepromManager().getConfigSpace_isEnabled()) {
                    if (mIsLoading_IOConfig) {
                        setButtonState(jButton_LoadConfig, ButtonState.PROCESSING);
                    }
                    else if (mIsReading || mIsSetting_ALL || mIsClearing_ALL || mIsSaving_IOConfig || mIsClearing_IOConfig) {
                        setButtonState(jButton_LoadConfig, ButtonState.DISABLED);
                    }
                    else {
                        setButtonState(jButton_LoadConfig, ButtonState.ENABLED);
                    }
                }
                else {
                    setButtonState(jButton_LoadConfig, ButtonState.DISABLED);
                }
            }
            else {
                setButtonState(jButton_LoadConfig, ButtonState.DISABLED);
            }
        }
        else {
            setButtonState(jButton_LoadConfig, ButtonState.DISABLED);
        }
    }
    
    
    /**
     * Same as updateLoadConfigButton, but mIsSaving_IOConfig is the flag that shows this button as
     * processing.
     */
    private void updateSaveConfigButton() {
        if (mDevice != null) {
            if (mDevice.isCommunicationEstablished()) {
                if (((ArduinoDevice) mDevice).getEepromManager().getConfigSpace_isEnabled()) {
                    if (mIsSaving_IOConfig) {
                        setButtonState(jButton_SaveConfig, ButtonState.PROCESSING);
                    }
                    else if (mIsReading || mIsSetting_ALL || mIsClearing_ALL || mIsLoading_IOConfig || mIsClearing_IOConfig) {
                        setButtonState(jButton_SaveConfig, ButtonState.DISABLED);
                    }
                    else {
                        setButtonState(jButton_SaveConfig, ButtonState.ENABLED);
                    }
                }
                else {
                    setButtonState(jButton_SaveConfig, ButtonState.DISABLED);
                }
            }
            else {
                setButtonState(jButton_SaveConfig, ButtonState.DISABLED);
            }
        }
        else {
            setButtonState(jButton_SaveConfig, ButtonState.DISABLED);
        }
    }
    
    
    /**
     * Same as updateLoadConfigButton, but mIsClearing_IOConfig is the flag that shows this button
     * as processing.
     */
    private void updateClearConfigButton() {
        if (mDevice != null) {
            if (mDevice.isCommunicationEstablished()) {
                if (((ArduinoDevice) mDevice).getEepromManager().getConfigSpace_isEnabled()) {
                    if (mIsClearing_IOConfig) {
                        setButtonState(jButton_ClearConfig, ButtonState.PROCESSING);
                    }
                    else if (mIsReading || mIsSetting_ALL || mIsClearing_ALL || mIsLoading_IOConfig || mIsSaving_IOConfig) {
                        setButtonState(jButton_ClearConfig, ButtonState.DISABLED);
                    }
                    else {
                        setButtonState(jButton_ClearConfig, ButtonState.ENABLED);
                    }
                }
                else {
                    setButtonState(jButton_ClearConfig, ButtonState.DISABLED);
                }
            }
            else {
                setButtonState(jButton_ClearConfig, ButtonState.DISABLED);
            }
        }
        else {
            setButtonState(jButton_ClearConfig, ButtonState.DISABLED);
        }
    }
    
    
    /**
     * The config flag output has no processing look. It is enabled only on a connected device with
     * its config space enabled and with all six busy flags false; any running action disables it.
     */
    private void updateConfigFlagPanel() {
        if (mDevice != null) {
            if (mDevice.isCommunicationEstablished()) {
                if (((ArduinoDevice) mDevice).getEepromManager().getConfigSpace_isEnabled()) {
                    // Negated OR over all six flags: true only when the panel is fully idle.
                    boolean enable = !(mIsReading || mIsSetting_ALL || mIsClearing_ALL || mIsLoading_IOConfig || mIsSaving_IOConfig || mIsClearing_IOConfig);
                    mDigitalOutput_Panel_ConfigFlag.enablePanel(enable);
                }
                else {
                    mDigitalOutput_Panel_ConfigFlag.enablePanel(false);
                }
            }
            else {
                mDigitalOutput_Panel_ConfigFlag.enablePanel(false);
            }
        }
        else {
            mDigitalOutput_Panel_ConfigFlag.enablePanel(false);
        }
    }
    
    
    /**
     * State of the main device card layout
     */
    private enum CardState {
        /**
         * The names are lowercase so that "card_" + toString() matches the keys used when the
         * cards were added in initComponents, "card_activated" and "card_deactivated".
         */
        ACTIVATED("activated"), 
        DEACTIVATED("deactivated");
        
        private String mName;
        
        CardState(String name){
            mName = name;
        }
        
        @Override
        public String toString() {
            return mName;
        }
    }
    
    
    /**
     * show the card of the main card layout corresponding to the card state.
     * @param cardID 
     */
    private void showCard(CardState cardID) {
        // Picks the card by name: for example, CardState.ACTIVATED gives "card_" + "activated" =
        // "card_activated". A name not registered on jPanel_MainCardLayout would leave the current
        // card showing.
        CardLayout cl = (CardLayout)(jPanel_MainCardLayout.getLayout());
        cl.show(jPanel_MainCardLayout, "card_" + cardID);
    }
    
    
    /**
     * Shows the space panel corresponding to the space selected.
     * @param eepromSpace 
     */
    public final void selectSpaceCard(Arduino.EEPROM_Space eepromSpace) {
        // Spaces that live inside the config area have no card of their own. They reuse the
        // whole-EEPROM card and scroll it to where that space starts; every other space must
        // lowercase to a registered card name (all, boolean, byte, integer, long, float or
        // string). The method is final, so a subclass cannot replace it while the constructor
        // calls it.
        switch(eepromSpace) {
            case PIN_MODE:
            case INPUT_MODE:
            case OUTPUT_TYPE:
            case SERVO_MODE:
            case CONFIG_REGISTER:
                CardLayout sl = (CardLayout)(jPanel_SpaceCardLayout.getLayout());
                sl.show(jPanel_SpaceCardLayout, "card_" + Arduino.EEPROM_Space.ALL.toString().toLowerCase());
                
                // Needs a bound ArduinoDevice: the start address of the config space is looked up
                // through its EEPROM manager. That is why the constructor only ever selects ALL.
                mArduinoEepromArray_Panel.showPanelAtAddress(((ArduinoDevice) mDevice).getEepromManager().getConfigSpaces_Address(eepromSpace.getConfigSpace()));
                break;
                
            default:
                // sl is the variable declared in the case above; a switch body shares one scope,
                // so the default branch reuses it.
                sl = (CardLayout)(jPanel_SpaceCardLayout.getLayout());
                sl.show(jPanel_SpaceCardLayout, "card_" + eepromSpace.toString().toLowerCase());
            break;
        }
        // Runs for both branches, so the legend always marks the requested space, even when a
        // config space is shown through the ALL card.
        mArduinoEEPROMLegend_Panel.hightlightSelectedSpaceName(eepromSpace);

    }    
    
    
    /**
     * Binds the config flag output to one digital output of the device's config register. The
     * index comes from the EEPROM manager, and without a device nothing is configured.
     */
    @Override
    public void configureInputOutputPanels() {
        if (mDevice != null) {
            int index = ((ArduinoDevice) mDevice).getEepromManager().getConfigFlag_index();
            mDigitalOutput_Panel_ConfigFlag.configurePanel(((ArduinoDevice) mDevice).getEepromManager().getConfigRegister_DO(index), true);
        }
    }
    
    
    /**
     * Fills the list given by the base class with the nine sub-panels: the whole-EEPROM panel, six
     * typed space panels, the config flag output and the legend. Adding or removing a sub-panel
     * means updating this list and the two lists below together.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) {
        list.add(mArduinoEepromArray_Panel);

        list.add(mArduinoEepromBooleanArray_Panel);
        list.add(mArduinoEepromByteArray_Panel);
        list.add(mArduinoEepromIntegerArray_Panel);
        list.add(mArduinoEepromLongArray_Panel);
        list.add(mArduinoEepromFloatArray_Panel);
        list.add(mArduinoEepromStringArray_Panel);
        list.add(mDigitalOutput_Panel_ConfigFlag);
        list.add(mArduinoEEPROMLegend_Panel);
    }

    
    /**
     * Same nine sub-panels, listed for display updates.
     */
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list){
        list.add(mArduinoEepromArray_Panel);

        list.add(mArduinoEepromBooleanArray_Panel);
        list.add(mArduinoEepromByteArray_Panel);
        list.add(mArduinoEepromIntegerArray_Panel);
        list.add(mArduinoEepromLongArray_Panel);
        list.add(mArduinoEepromFloatArray_Panel);
        list.add(mArduinoEepromStringArray_Panel);
        list.add(mDigitalOutput_Panel_ConfigFlag);
        list.add(mArduinoEEPROMLegend_Panel);
    }
    
    
    /**
     * Same nine sub-panels, listed for enabling.
     */
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list){
        list.add(mArduinoEepromArray_Panel);

        list.add(mArduinoEepromBooleanArray_Panel);
        list.add(mArduinoEepromByteArray_Panel);
        list.add(mArduinoEepromIntegerArray_Panel);
        list.add(mArduinoEepromLongArray_Panel);
        list.add(mArduinoEepromFloatArray_Panel);
        list.add(mArduinoEepromStringArray_Panel);
        list.add(mDigitalOutput_Panel_ConfigFlag);
        list.add(mArduinoEEPROMLegend_Panel);
    }
    
    
    /**
     * Adds nothing: no bare JComponent of this panel is put in the component enable list.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list){
    }
    
    
    /**
     * No preparation is needed here; all reactions to display IDs are in defineDisplay.
     */
    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
    }
    

    /**
     * Define the display changes depending on the GUI_displayID.
     * @param displayID 
     */
    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID) {
        // On connection, the nested ternary picks the card: no device gives DEACTIVATED, a device
        // whose EEPROM manager is activated gives ACTIVATED, and otherwise DEACTIVATED. It then
        // resets the view to ALL and redraws the buttons for the new connection state.
        if (displayID == BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) {
            showCard(mDevice != null ? ((ArduinoDevice) mDevice).getEepromManager().isActivated() ? CardState.ACTIVATED : CardState.DEACTIVATED : CardState.DEACTIVATED);
            selectSpaceCard(Arduino.EEPROM_Space.ALL);
            refreshButtonStates();
            
            if (mDevice != null) {   
                Arduino_EepromManager eepromManager = ((ArduinoDevice) mDevice).getEepromManager();
                // The I/O config column is only shown for devices whose config space is enabled.
                // It is not hidden again on disconnect, but its buttons are then disabled by the
                // update methods.
                jPanel_IOConfigActions.setVisible(eepromManager.getConfigSpace_isEnabled());
            }
        }
        else if (displayID == BasisPanel.GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED) {
            // Clearing the flags here keeps a "PROCESSING..." label from surviving a lost
            // connection; the redraw then disables everything according to the device state.
            resetOperationFlags();
            showCard(CardState.DEACTIVATED);
        }
        else if (displayID == BasisPanel.GUI_displayID.EEPROM_READ_STARTED) {
            // A read may be started outside this panel, so every other action is cleared first.
            // Read then becomes the only busy action, and its button shows "READING...".
            mIsSetting_ALL = false;
            mIsClearing_ALL = false;
            mIsLoading_IOConfig = false;
            mIsSaving_IOConfig = false;
            mIsClearing_IOConfig = false;
            
            refreshButtonStates();
            
            beginReading();
        }
        else if (displayID == BasisPanel.GUI_displayID.EEPROM_READ_ENDED) {
            // Ends the read by clearing every flag, not only the read flag, so any action still
            // marked busy also returns to idle.
            resetOperationFlags();
        }
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Creates every widget before any layout step, because later steps add panels to one
        // another by reference.
        jPanel_MainCardLayout = new javax.swing.JPanel();
        jPanel_card_deactivated = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        jPanel_card_activated = new javax.swing.JPanel();
        mArduinoEEPROMLegend_Panel = new ArduinoEepromLegend_Panel();
        jPanel_SpaceCardLayout = new javax.swing.JPanel();
        mArduinoEepromArray_Panel = new ArduinoEepromArray_Panel();
        mArduinoEepromBooleanArray_Panel = new ArduinoEepromBooleanArray_Panel();
        mArduinoEepromByteArray_Panel = new ArduinoEepromByteArray_Panel();
        mArduinoEepromIntegerArray_Panel = new ArduinoEepromIntegerArray_Panel();
        mArduinoEepromLongArray_Panel = new ArduinoEepromLongArray_Panel();
        mArduinoEepromFloatArray_Panel = new ArduinoEepromFloatArray_Panel();
        mArduinoEepromStringArray_Panel = new ArduinoEepromStringArray_Panel();
        jPanel_Right = new javax.swing.JPanel();
        jPanel_GlobalActions = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jButton_ReadALL = new javax.swing.JButton();
        jButton_SetALL = new javax.swing.JButton();
        jButton_ClearALL = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jPanel_IOConfigActions = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jButton_LoadConfig = new javax.swing.JButton();
        jButton_SaveConfig = new javax.swing.JButton();
        jButton_ClearConfig = new javax.swing.JButton();
        mDigitalOutput_Panel_ConfigFlag = new DigitalOutput_Panel();
        jLabel8 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();

        // The panel fixes its size to 1170 by 475, and its main card panel gets the same size.
        // FlowLayout with zero gaps lets that card panel fill it exactly.
        setBackground(new java.awt.Color(57, 57, 57));
        setPreferredSize(new java.awt.Dimension(1170, 475));
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        jPanel_MainCardLayout.setPreferredSize(new java.awt.Dimension(1170, 475));
        // Main card layout: its two cards are added below under the keys "card_deactivated" and
        // "card_activated", which showCard builds from CardState.
        jPanel_MainCardLayout.setLayout(new java.awt.CardLayout());

        jPanel_card_deactivated.setBackground(new java.awt.Color(30, 30, 30));
        jPanel_card_deactivated.setLayout(new java.awt.BorderLayout());

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(164, 164, 164));
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel13.setText("NO EEPROM DETECTED");
        jPanel_card_deactivated.add(jLabel13, java.awt.BorderLayout.CENTER);

        // Registered under the same key that showCard builds from CardState.DEACTIVATED.
        jPanel_MainCardLayout.add(jPanel_card_deactivated, "card_deactivated");

        jPanel_card_activated.setLayout(new java.awt.BorderLayout());
        // Active card layout: the legend sits on the west, the space cards in the center and the
        // action column on the east.
        jPanel_card_activated.add(mArduinoEEPROMLegend_Panel, java.awt.BorderLayout.WEST);

        // Space card layout: each key is "card_" plus a lowercase space name. selectSpaceCard
        // rebuilds these strings, so renaming a key here breaks the switch to that space.
        jPanel_SpaceCardLayout.setLayout(new java.awt.CardLayout());
        jPanel_SpaceCardLayout.add(mArduinoEepromArray_Panel, "card_all");
        jPanel_SpaceCardLayout.add(mArduinoEepromBooleanArray_Panel, "card_boolean");
        jPanel_SpaceCardLayout.add(mArduinoEepromByteArray_Panel, "card_byte");
        jPanel_SpaceCardLayout.add(mArduinoEepromIntegerArray_Panel, "card_integer");
        jPanel_SpaceCardLayout.add(mArduinoEepromLongArray_Panel, "card_long");
        jPanel_SpaceCardLayout.add(mArduinoEepromFloatArray_Panel, "card_float");
        jPanel_SpaceCardLayout.add(mArduinoEepromStringArray_Panel, "card_string");

        jPanel_card_activated.add(jPanel_SpaceCardLayout, java.awt.BorderLayout.CENTER);

        jPanel_Right.setBackground(new java.awt.Color(30, 30, 30));
        jPanel_Right.setPreferredSize(new java.awt.Dimension(190, 500));
        // The right column uses absolute positions. The global actions box sits at y 10 and the
        // I/O config box at y 244, stacked in a 190-pixel-wide strip.
        jPanel_Right.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel_GlobalActions.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_GlobalActions.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_GlobalActions.setPreferredSize(new java.awt.Dimension(170, 180));
        jPanel_GlobalActions.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setBackground(new java.awt.Color(50, 50, 50));
        jLabel1.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(164, 164, 164));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("GLOBAL ACTIONS");
        jLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jLabel1.setMaximumSize(new java.awt.Dimension(170, 20));
        jLabel1.setMinimumSize(new java.awt.Dimension(170, 20));
        jLabel1.setOpaque(true);
        jLabel1.setPreferredSize(new java.awt.Dimension(170, 20));
        jLabel1.setRequestFocusEnabled(false);
        // Each box puts its 30-pixel title at the top, a "Read" label at y 40, the read button at
        // y 60, a "Write" label at y 100 and two write buttons at y 120 and y 150.
        jPanel_GlobalActions.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 170, 30));

        jButton_ReadALL.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_ReadALL.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // This label must match the idle text that setButtonState restores for jButton_ReadALL, or
        // the label would change after the first action.
        jButton_ReadALL.setText("Read ALL");
        jButton_ReadALL.setBorder(null);
        jButton_ReadALL.setFocusable(false);
        jButton_ReadALL.setOpaque(false);
        // Each button forwards its click to a private handler, which flags the action, redraws and
        // then calls the controller.
        jButton_ReadALL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_ReadALLActionPerformed(evt);
            }
        });
        jPanel_GlobalActions.add(jButton_ReadALL, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 60, 140, 22));

        jButton_SetALL.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_SetALL.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_SetALL.setText("Set ALL to 1");
        jButton_SetALL.setBorder(null);
        jButton_SetALL.setFocusable(false);
        jButton_SetALL.setOpaque(false);
        jButton_SetALL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_SetALLActionPerformed(evt);
            }
        });
        jPanel_GlobalActions.add(jButton_SetALL, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 120, 140, 22));

        jButton_ClearALL.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_ClearALL.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_ClearALL.setText("Clear ALL to 0");
        jButton_ClearALL.setBorder(null);
        jButton_ClearALL.setFocusable(false);
        jButton_ClearALL.setOpaque(false);
        jButton_ClearALL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_ClearALLActionPerformed(evt);
            }
        });
        jPanel_GlobalActions.add(jButton_ClearALL, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 150, 140, 22));

        jLabel5.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(164, 164, 164));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("Write");
        jPanel_GlobalActions.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, 170, -1));

        jLabel6.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(164, 164, 164));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText("Read");
        jPanel_GlobalActions.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 170, -1));

        // Box height is 188 against a preferred height of 180, which leaves room below the Clear
        // ALL button at y 150.
        jPanel_Right.add(jPanel_GlobalActions, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 188));

        // This whole box is hidden by the constructor and shown only when the config space is
        // enabled, so its buttons and the config flag output appear together.
        jPanel_IOConfigActions.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_IOConfigActions.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_IOConfigActions.setPreferredSize(new java.awt.Dimension(170, 210));
        jPanel_IOConfigActions.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel3.setBackground(new java.awt.Color(50, 50, 50));
        jLabel3.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(164, 164, 164));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("I/O CONFIG ACTIONS");
        jLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jLabel3.setOpaque(true);
        jLabel3.setPreferredSize(new java.awt.Dimension(170, 20));
        jLabel3.setRequestFocusEnabled(false);
        jPanel_IOConfigActions.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 170, 30));

        jButton_LoadConfig.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_LoadConfig.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_LoadConfig.setText("Load from EEPROM");
        jButton_LoadConfig.setBorder(null);
        jButton_LoadConfig.setFocusable(false);
        jButton_LoadConfig.setOpaque(false);
        jButton_LoadConfig.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_LoadConfigActionPerformed(evt);
            }
        });
        jPanel_IOConfigActions.add(jButton_LoadConfig, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 60, 140, 22));

        jButton_SaveConfig.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_SaveConfig.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_SaveConfig.setText("Save to EEPROM");
        jButton_SaveConfig.setBorder(null);
        jButton_SaveConfig.setFocusable(false);
        jButton_SaveConfig.setOpaque(false);
        jButton_SaveConfig.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_SaveConfigActionPerformed(evt);
            }
        });
        jPanel_IOConfigActions.add(jButton_SaveConfig, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 120, 140, 22));

        jButton_ClearConfig.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_ClearConfig.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_ClearConfig.setText("Clear to 0");
        jButton_ClearConfig.setBorder(null);
        jButton_ClearConfig.setFocusable(false);
        jButton_ClearConfig.setOpaque(false);
        jButton_ClearConfig.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_ClearConfigActionPerformed(evt);
            }
        });
        jPanel_IOConfigActions.add(jButton_ClearConfig, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 150, 140, 22));

        mDigitalOutput_Panel_ConfigFlag.setOpaque(false);
        // The config flag output sits at x 110 beside the "Config detected :" label at x 10. Its
        // enabled state is controlled by updateConfigFlagPanel, not by the buttons.
        jPanel_IOConfigActions.add(mDigitalOutput_Panel_ConfigFlag, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 183, 50, -1));

        jLabel8.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(164, 164, 164));
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("Config detected :");
        jPanel_IOConfigActions.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 100, -1));

        jLabel10.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(164, 164, 164));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("Read");
        jPanel_IOConfigActions.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 170, -1));

        jLabel11.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(164, 164, 164));
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("Write");
        jPanel_IOConfigActions.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, 170, -1));

        jPanel_Right.add(jPanel_IOConfigActions, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 244, -1, 220));

        jPanel_card_activated.add(jPanel_Right, java.awt.BorderLayout.EAST);

        // Added second, so the deactivated card, added first, is the one CardLayout shows before
        // showCard is called.
        jPanel_MainCardLayout.add(jPanel_card_activated, "card_activated");

        add(jPanel_MainCardLayout);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Unlike the other handlers, this one goes through beginReading. The controller gets this
     * panel as well as the device. If there is no controller, the flag stays set and the button
     * keeps "READING..." until a display event clears it.
     */
    private void jButton_ReadALLActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_ReadALLActionPerformed
        beginReading();
        if (mController != null) {
            mController.getDataController_Arduino().SetAndControlModelData_ArduinoEEPROM_ReadALL((ArduinoDevice) mDevice, this);
        }
    }//GEN-LAST:event_jButton_ReadALLActionPerformed

    /**
     * The flag is set and the buttons redrawn before the controller call, so the other actions are
     * locked while the set-all request is handed over.
     */
    private void jButton_SetALLActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_SetALLActionPerformed
        mIsSetting_ALL = true;
        refreshButtonStates();
        
        if (mController != null) {
            mController.getDataController_Arduino().SetAndControlModelData_ArduinoEEPROM_SetALL((ArduinoDevice) mDevice, this);
        }
    }//GEN-LAST:event_jButton_SetALLActionPerformed

    /**
     * Same pattern as Set ALL: flag, redraw, then pass the device and this panel to the
     * controller.
     */
    private void jButton_ClearALLActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_ClearALLActionPerformed
        mIsClearing_ALL = true;
        refreshButtonStates();
        
        if (mController != null) {
            mController.getDataController_Arduino().SetAndControlModelData_ArduinoEEPROM_ClearALL((ArduinoDevice) mDevice, this);
        }
    }//GEN-LAST:event_jButton_ClearALLActionPerformed

    /**
     * The config handlers pass only the device to the controller. Their flags stay set until a
     * display event that calls resetOperationFlags, such as EEPROM_READ_ENDED, EEPROM_READ_STARTED
     * or a disconnect, clears them.
     */
    private void jButton_LoadConfigActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_LoadConfigActionPerformed
        mIsLoading_IOConfig = true;
        refreshButtonStates();
        
        if (mController != null) {
            mController.getDataController_Arduino().SetAndControlModelData_ArduinoEEPROM_LoadIOConfig((ArduinoDevice) mDevice);
        }
    }//GEN-LAST:event_jButton_LoadConfigActionPerformed

    /**
     * Same flag-then-request pattern for saving the I/O config; the button stays "PROCESSING..."
     * until the flag is cleared.
     */
    private void jButton_SaveConfigActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_SaveConfigActionPerformed
        mIsSaving_IOConfig = true;
        refreshButtonStates();
        
        if (mController != null) {
            mController.getDataController_Arduino().SetAndControlModelData_ArduinoEEPROM_SaveIOConfig((ArduinoDevice) mDevice);
        }
    }//GEN-LAST:event_jButton_SaveConfigActionPerformed

    /**
     * Same flag-then-request pattern for clearing the I/O config area.
     */
    private void jButton_ClearConfigActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_ClearConfigActionPerformed
        mIsClearing_IOConfig = true;
        refreshButtonStates();
        
        if (mController != null) {
            mController.getDataController_Arduino().SetAndControlModelData_ArduinoEEPROM_ClearIOConfig((ArduinoDevice) mDevice);
        }
    }//GEN-LAST:event_jButton_ClearConfigActionPerformed
    
    
    /**
     * setButtonState tells these six buttons apart by reference, so each field must keep pointing
     * at the button created in initComponents.
     */
    private javax.swing.JButton jButton_ClearALL;
    private javax.swing.JButton jButton_ClearConfig;
    private javax.swing.JButton jButton_LoadConfig;
    private javax.swing.JButton jButton_ReadALL;
    private javax.swing.JButton jButton_SaveConfig;
    private javax.swing.JButton jButton_SetALL;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel_GlobalActions;
    /**
     * The I/O config column: its visibility is set by the constructor and by defineDisplay.
     */
    private javax.swing.JPanel jPanel_IOConfigActions;
    /**
     * Holds the two CardState cards; showCard casts its layout to CardLayout.
     */
    private javax.swing.JPanel jPanel_MainCardLayout;
    private javax.swing.JPanel jPanel_Right;
    /**
     * Holds the seven space cards; selectSpaceCard casts its layout to CardLayout.
     */
    private javax.swing.JPanel jPanel_SpaceCardLayout;
    private javax.swing.JPanel jPanel_card_activated;
    private javax.swing.JPanel jPanel_card_deactivated;
}

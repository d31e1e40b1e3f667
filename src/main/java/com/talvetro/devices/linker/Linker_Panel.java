/*
 * Shows and edits one link between an Emotiv headset detection and an output on a target device.
 * It reads its values from the inherited mLinker and sends user edits through the inherited
 * mController's Emotiv data controller. Each refresh runs in two steps for one GUI_displayID:
 * prepareDisplay copies the linker's state into the m-prefixed fields, then defineDisplay compares
 * those fields with their _previous copies and redraws only the widget groups whose triggering IDs
 * or values changed, before storing the new values as _previous. The Swing handlers at the bottom
 * work the other way: a combo box, checkbox or slider change is written into the model through the
 * controller, and changing the detection or command also switches linking off. The
 * mAllowLinkingUpdate flag lets defineDisplay rebuild the detection combo on a panel switch
 * without that switch-off.
 */
package com.talvetro.devices.linker;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.cortex.Cortex.Detection_Type;
import com.talvetro.cortex.Cortex.FacialExpression;
import com.talvetro.cortex.Cortex.MentalCommand;
import com.talvetro.cortex.object.Cortex_Headset;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.linker.Linker.TargetDevice;
import com.talvetro.devices.linker.Linker.TargetDevice_OutputType;
import com.talvetro.devices.linker.Linker.TargetDevice_PhysicalAddress;
import com.talvetro.io.analog.AnalogInput_Panel;
import com.talvetro.io.digital.DigitalInput_Panel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel.GUI_displayID;
import com.talvetro.toolbox.Logging;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSlider;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

/**
 * The linker model and controller come from Linker_AbstractPanel as mLinker and mController; the
 * methods here check them for null before use, so the panel can be built and shown with neither
 * set and simply leaves its widgets as initComponents made them.
 */
public class Linker_Panel extends Linker_AbstractPanel {
    // <editor-fold defaultstate="collapsed" desc=" Fields ">
    private String mHeadsetDisplayedName = "";
    /**
     * Most state values come in pairs: the plain field holds what prepareDisplay last read from
     * the linker, and the _previous field holds what defineDisplay saw on its last call, so a
     * difference between the two is what makes defineDisplay redraw a group of widgets.
     */
    private Detection_Type mEmotivDetection = Detection_Type.UNKNOWN;
    private Detection_Type mEmotivDetection_previous = Detection_Type.UNKNOWN;
    private MentalCommand mEmotivMentalCommand = MentalCommand.UNKNOWN;
    private MentalCommand mEmotivMentalCommand_previous = MentalCommand.UNKNOWN;
    private FacialExpression mEmotivFacialExpression = FacialExpression.UNKNOWN;
    private FacialExpression mEmotivFacialExpression_previous = FacialExpression.UNKNOWN;
    /**
     * Command power as read from the linker; defineDisplay truncates it to an int for the progress
     * bar, so 37.9 is shown as 37.
     */
    private double mEmotivCommandPower = 0.0;
    private double mEmotivCommandPower_previous = 0.0;
    /**
     * This value has no _previous copy; it reaches the slider only on LINKER_PANEL_SWITCH, so
     * other refreshes leave the slider where the user dragged it.
     */
    private double mEmotivCommandPowerThreshold = 0.0;
    private TargetDevice mTargetDevice = TargetDevice.ARDUINO;
    private TargetDevice mTargetDevice_previous = TargetDevice.ARDUINO;
    private TargetDevice_OutputType mTargetOutputType = TargetDevice_OutputType.DD;
    private TargetDevice_OutputType mTargetOutputType_previous = TargetDevice_OutputType.DD;
    private TargetDevice_PhysicalAddress mTargetPhysicalAddress = TargetDevice_PhysicalAddress.DIO_0;
    private TargetDevice_PhysicalAddress mTargetPhysicalAddress_previous = TargetDevice_PhysicalAddress.DIO_0;
    /**
     * Filled only when the target is ARDUINO, as the board name and processor joined by a comma;
     * it is shown as the device label once isArduinoReady returns true.
     */
    private String mArduino_board = "";
    private String mArduino_board_previous = "";
    /**
     * Read from the Arduino for the selected pin only when isArduinoAnalogOutput is true;
     * otherwise it keeps its last value, which still feeds isArduinoPinConfiguredAsInput.
     */
    private Arduino.InputOutputMode mArduinoDIO_inputOutputMode = Arduino.InputOutputMode.INPUT;
    private Arduino.InputOutputMode mArduinoDIO_inputOutputMode_previous = Arduino.InputOutputMode.INPUT;
    /**
     * Copied from the model by prepareDisplay and pushed into the checkbox only on
     * LINKER_LINKING_ENABLING_UPDATED or LINKER_PANEL_SWITCH.
     */
    private boolean mLinking_isEnabled = false;
    
    // </editor-fold>
    
    /**
     * Creates new form Linker_Panel
     */
    public Linker_Panel() {
        initComponents();
        // The linking checkbox starts disabled; only the readiness check in defineDisplay can
        // enable it, once the headset, the Arduino and the pin mode all allow it.
        jCheckBox_EnableLinking.setEnabled(false);
    }
    /**
     * Gives outside code the analog readout of the target's output so it can be fed or configured
     * directly.
     */
    public AnalogInput_Panel getAnalogOutputRead_TargetDevice_Panel() {
        return mAnalogOutputRead_TargetDevice_Panel;
    }
    /**
     * The field name is spelled Ouput; this getter returns that digital readout of the target
     * output.
     */
    public DigitalInput_Panel getDigitalOutputRead_TargetDevice_Panel() {
        return mDigitalOuputRead_TargetDevice_Panel;
    }
    /**
     * Returns the readout that shows whether the selected Emotiv command is currently active.
     */
    public DigitalInput_Panel getDigitalInputRead_EmotivCommand_Panel() {
        return mDigitalInputRead_EmotivCommand_Panel;
    }    
    
    // <editor-fold defaultstate="collapsed" desc=" Custom methods ">
    private boolean isArduinoAnalogOutput() {
        // Any target other than ARDUINO yields false, and so does isArduinoPinConfiguredAsInput,
        // which builds on this method.
        if (mTargetDevice != TargetDevice.ARDUINO) {
            return false;
        }
        // True for an Arduino target whose output type is neither DD nor AD, for example DO, AO,
        // PWM or SERVO; it reads the cached fields, so prepareDisplay must have set mTargetDevice
        // and mTargetOutputType first.
        if ((mTargetOutputType != TargetDevice_OutputType.DD)
            && (mTargetOutputType != TargetDevice_OutputType.AD)) {
            return true;
        }
        return false;
    }
    /**
     * True only when the previous check holds and the pin mode last read from the Arduino is
     * INPUT; defineDisplay then shows a red warning, hides both readouts and keeps the linking
     * checkbox disabled.
     */
    private boolean isArduinoPinConfiguredAsInput() {
        if (!isArduinoAnalogOutput()) {
            return false;
        }
        if (mArduinoDIO_inputOutputMode == Arduino.InputOutputMode.INPUT) {
            return true;
        }
        return false;
    }
    /**
     * Requires an ARDUINO target, a linker, and an Arduino device object on that linker whose
     * communication is established; a missing piece at any step gives false rather than an
     * exception.
     */
    private boolean isArduinoReady() {
        if (mTargetDevice != TargetDevice.ARDUINO) {
            return false;
        }
        if (mLinker == null) {
            return false;
        }
        if (mLinker.getArduinoDevice() == null) {
            return false;
        }
        return mLinker.getArduinoDevice().isCommunicationEstablished();
    }
    
    /**
     * Moves the arrow-and-checkbox strip to one of three rows. The outer panel is 120 pixels high
     * and the strip 40, so y = 0, 1 and 2 place it at 0, 40 and 80 pixels. With the outer panel at
     * y 146 and the command panel at y 140, these rows line up with Command State, Command Power
     * and Threshold.
     */
    private void setLinkingPosition(int y) {
        // The strip is removed and added again because AbsoluteLayout takes its position only from
        // the constraints passed to add.
        mPanel_Linking_Outer.removeAll();
        mPanel_Linking_Outer.add(mPanel_Linking_Inner, new AbsoluteConstraints(0, (40 * y), -1, -1));
        mPanel_Linking_Outer.repaint();
    }
    /**
     * Empties the first panel and places the digital-output label and readout in the second, at
     * the same offsets initComponents used. Swing takes a component out of its old parent when it
     * is added elsewhere, so moving them only needs the two add calls. defineDisplay calls this
     * with north or south as the destination.
     */
    private void moveDigitalOutputPanel(JPanel pArrivalPanel, JPanel pDeparturePanel) {
        pArrivalPanel.removeAll();
        pDeparturePanel.add(mLabel_DigitalOutput, new AbsoluteConstraints(0, 5, -1, -1));
        pDeparturePanel.add(mDigitalOuputRead_TargetDevice_Panel, new AbsoluteConstraints(100, 0, -1, -1));
        
        // Both panels change, so both are laid out and repainted again; otherwise the old panel
        // could keep painting a stale image.
        pArrivalPanel.revalidate();
        pDeparturePanel.revalidate();
        pArrivalPanel.repaint();
        pDeparturePanel.repaint();
    }
    /**
     * Each flag shows or hides a label together with its widget: state covers the active/inactive
     * readout, power covers the progress bar, and threshold covers the slider.
     */
    private void setCommandVisibility(boolean pShowState, boolean pShowPower, boolean pShowThreshold) {
        mLabel_EmotivCommandState.setVisible(pShowState);
        mDigitalInputRead_EmotivCommand_Panel.setVisible(pShowState);
        mLabel_EmotivCommandPower.setVisible(pShowPower);
        mProgressBar_CommandPower.setVisible(pShowPower);
        mLabel_EmotivCommandPowerThreshold.setVisible(pShowThreshold);
        mSlider_CommandPowerThreshold.setVisible(pShowThreshold);
    }
    /**
     * Refreshes the linker first, then points the readouts at the inputs and outputs it now
     * selects, so the readouts follow the current target choice.
     */
    private void configureTargetPanels() {
        if (mLinker != null) {
                        
            mLinker.update();
            
            //update digital output reading panel name
            {
                // Gives the digital readout the input or output that the linker reports as the
                // selected target digital output.
                mDigitalOuputRead_TargetDevice_Panel.configurePanel(mLinker.getTargetDevice_DigitalOutput_Selected());
            }
            {
                mAnalogOutputRead_TargetDevice_Panel.configurePanel(mLinker.getTargetDevice_AnalogOutput_Selected());
                // The output type is read from the linker directly rather than from
                // mTargetOutputType, so this stays correct even when called before prepareDisplay.
                TargetDevice_OutputType pTargetDevice_OutputType = mLinker.getTargetDevice_OutputType_Selected();
                switch (pTargetDevice_OutputType) {
                    // AD and SERVO outputs get up to three decimals on the analog readout; PWM, AO
                    // and the other types get whole numbers.
                    case AD :
                    case SERVO :
                        mAnalogOutputRead_TargetDevice_Panel.setMaxDecimalNumberToDisplay(3);
                        break;
                    default :
                        mAnalogOutputRead_TargetDevice_Panel.setMaxDecimalNumberToDisplay(0);
                        break;
                }
            }
        }
    }
    /**
     * Called when the panels need a new configuration: the command-state readout is tied to the
     * linker's activation input, then the target readouts are set up as well.
     */
    @Override
    protected void configureLinkerPanels() {
        if (mLinker != null) {
            mDigitalInputRead_EmotivCommand_Panel.configurePanel(mLinker.getEmotiv_CommandIsActivated_DigitalInput());
        }
        configureTargetPanels();
    }
   
    /**
     * All three sub-panels go into the configuration list, and the same three into the
     * display-update and enable lists below, so each of them is configured, refreshed and enabled
     * together with this panel.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> pSubPanelList) {
        pSubPanelList.add(mDigitalInputRead_EmotivCommand_Panel);
        pSubPanelList.add(mDigitalOuputRead_TargetDevice_Panel);
        pSubPanelList.add(mAnalogOutputRead_TargetDevice_Panel);
    }
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> pSubPanelList) {
        pSubPanelList.add(mDigitalInputRead_EmotivCommand_Panel);
        pSubPanelList.add(mDigitalOuputRead_TargetDevice_Panel);
        pSubPanelList.add(mAnalogOutputRead_TargetDevice_Panel);
    }
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> pSubPanelList) {
        pSubPanelList.add(mDigitalInputRead_EmotivCommand_Panel);
        pSubPanelList.add(mDigitalOuputRead_TargetDevice_Panel);
        pSubPanelList.add(mAnalogOutputRead_TargetDevice_Panel);
    }

    /**
     * No plain Swing component here follows the panel's enabled state; the checkbox, combos and
     * slider manage their own state.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> pListSubComponents) {
       
    }
    
    /**
     * Only copies values from the model into fields; every widget change happens later in
     * defineDisplay. The display ID is not used here, so each refresh reads the full state.
     */
    @Override
    protected void prepareDisplay(GUI_displayID pDisplayID) {
        if (mLinker != null) {
            // When no headset is selected the name becomes "-", which defineDisplay counts as no
            // headset when it decides whether linking may be enabled.
            Cortex_Headset pSelectedHeadset = mLinker.getEmotivDevice().getSelectedHeadset();
            mHeadsetDisplayedName = (pSelectedHeadset == null) ? "-" : pSelectedHeadset.getDisplayedName();
            
            mEmotivDetection = mLinker.getEmotivDetection_selected();
            mEmotivMentalCommand = mLinker.getEmotivMentalCommand_selected();
            mEmotivFacialExpression = mLinker.getEmotivFacialExpression_selected();            
            mEmotivCommandPower = mLinker.getEmotivCommand_Power();
            mEmotivCommandPowerThreshold = mLinker.getEmotivCommand_PowerThreshold();
            
            // The target fields must be assigned before isArduinoAnalogOutput is called below,
            // because that method reads them.
            mTargetDevice = mLinker.getTargetDevice_Selected();
            mTargetOutputType = mLinker.getTargetDevice_OutputType_Selected();
            mTargetPhysicalAddress = mLinker.getTargetDevice_PhysicalAdress_Selected();
            
            if (mTargetDevice == TargetDevice.ARDUINO) {
                // The board text, such as a board name followed by ", " and its processor, is kept
                // even if communication is down; defineDisplay shows it only when isArduinoReady
                // is true.
                mArduino_board = mLinker.getArduinoDevice().getBoard().toString()
                                 + ", " + mLinker.getArduinoDevice().getBoard_Processor();
                if (isArduinoAnalogOutput()) {
                    // The pin index of the selected physical address is used to ask the Arduino
                    // which mode that pin is set to.
                    int pselectedPinIndex = mLinker.getTargetDevice_PhysicalAdress_Selected().getIndex();
                    mArduinoDIO_inputOutputMode = mLinker.getArduinoDevice().getDIO_mode_reading(pselectedPinIndex);
                }
            }

            mLinking_isEnabled = mLinker.isLinkingEnabled();
        }
    }
    /**
     * Redraws each widget group when either its display ID arrives or one of its fields differs
     * from the _previous copy; the copies are taken at the end, so each change is acted on once.
     */
    @Override
    protected void defineDisplay(GUI_displayID pDisplayID) {
        if (mLinker != null) {
            // The headset name label changes only on headset or list updates or when the panel is
            // switched to.
            if ((pDisplayID == GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED)
                || (pDisplayID == GUI_displayID.EMOTIV_HEADSETS_LIST_UPDATED)
                || (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH)) {

                mLabel_EmotivHeadset.setText(mHeadsetDisplayedName);
            }
            // Rebuilds the detection combo when the project changes or the panel is switched to,
            // then selects the linker's stored detection.
            if ((pDisplayID == GUI_displayID.PROJECT_UPDATED)
                    || (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH)) {

                if (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH) {
                    // On a panel switch the flag is cleared so that the combo events fired by the
                    // selection below do not turn linking off; on PROJECT_UPDATED it stays true,
                    // so those events do turn it off.
                    mAllowLinkingUpdate = false;
                }
                if (mLinker != null) {
                    // Update the target EmotivDetection
                    {
                        // The combo lists every Detection_Type constant except the last: with n
                        // constants, indices 0 to n-2 are copied.
                        Detection_Type[] pDetection_Typ = new Detection_Type[(Detection_Type.values().length) - 1];
                        for (int i = 0; i < pDetection_Typ.length; i++) {
                            pDetection_Typ[i] = (Detection_Type.values()[i]);
                        }
                        // A fresh model replaces the old list. The selection calls that follow can
                        // fire jComboBox_EmotivDetectionActionPerformed, which in turn rebuilds
                        // the command combo.
                        jComboBox_EmotivDetection.setModel(new javax.swing.DefaultComboBoxModel(pDetection_Typ));
                        if (mLinker.getEmotivDetection_selected() != null) {
                            jComboBox_EmotivDetection.setSelectedItem(mLinker.getEmotivDetection_selected());
                        }
                        else {
                            // With no stored detection the first listed constant is selected, and
                            // through the combo event it is also written back to the model.
                            jComboBox_EmotivDetection.setSelectedIndex(0);
                        }
                    }
                }
                // The flag is restored right after the rebuild, so later user changes to the
                // combos switch linking off again.
                mAllowLinkingUpdate = true;
            }
            // The progress bar changes only when the power differs from the last display. Its
            // range is Swing's default of 0 to 100, so a power of 150 is drawn as full.
            if (mEmotivCommandPower_previous != mEmotivCommandPower) {
                mProgressBar_CommandPower.setValue((int) (mEmotivCommandPower));
            }
            if (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH) {
                // The double threshold is truncated for the int slider, for example 42.7 becomes
                // 42.
                mSlider_CommandPowerThreshold.setValue((int) mEmotivCommandPowerThreshold);
            }

            // Decides which command widgets are visible and where the linking strip sits, whenever
            // the view is set up, the project or panel changes, or the detection, command, output
            // type or pin mode changed.
            if ((pDisplayID == GUI_displayID.VIEW_INITIALIZED)
                    || (pDisplayID == GUI_displayID.PROJECT_UPDATED)
                    || (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH)
                    || (mEmotivDetection_previous != mEmotivDetection)
                    || (mEmotivMentalCommand_previous != mEmotivMentalCommand)
                    || (mEmotivFacialExpression_previous != mEmotivFacialExpression)
                    || (mTargetOutputType_previous != mTargetOutputType)
                    || (mArduinoDIO_inputOutputMode_previous != mArduinoDIO_inputOutputMode)) {

                // Starts true and is cleared below unless the detection is a facial expression
                // among BLINK, WINK_LEFT, WINK_RIGHT and HORI_EYE.
                boolean lHeadsetReading = true;
                // Every detection other than FACIAL_EXPRESSION takes the default branch and is
                // handled as a mental command.
                switch (mEmotivDetection) {
                    default:
                        switch (mEmotivMentalCommand) {
                            // A neutral or unknown command has nothing to show, so every command
                            // widget is hidden and the strip sits on the middle row.
                            case NEUTRAL:
                            case UNKNOWN:
                                setCommandVisibility(false, false, false);
                                setLinkingPosition(1);
                                break;
                            default:
                                // If the selected pin is set as an input, nothing can be driven,
                                // so the command widgets stay hidden.
                                if (isArduinoPinConfiguredAsInput()) {
                                    setCommandVisibility(false, false, false);
                                    setLinkingPosition(1);
                                    break;
                                }
                                // For output types other than DO and DD only the power is shown,
                                // with no threshold; for DO and DD the threshold slider is shown
                                // too and the strip drops to row 2, beside it.
                                if ((mLinker.getTargetDevice_OutputType_Selected() != TargetDevice_OutputType.DO)
                                        && (mLinker.getTargetDevice_OutputType_Selected() != TargetDevice_OutputType.DD)) {
                                    setCommandVisibility(false, true, false);
                                    setLinkingPosition(1);
                                    break;
                                }
                                setCommandVisibility(false, true, true);
                                setLinkingPosition(2);
                                break;
                        }
                        break;
                    // Facial expressions use the same rules, except that the four eye expressions
                    // below show only their on/off state.
                    case FACIAL_EXPRESSION:
                        switch (mEmotivFacialExpression) {
                            case NEUTRAL:
                            case UNKNOWN:
                                setCommandVisibility(false, false, false);
                                setLinkingPosition(1);
                                break;
                            // These expressions show just the command state readout, and the strip
                            // moves to row 0, beside it.
                            case BLINK:
                            case WINK_LEFT:
                            case WINK_RIGHT:
                            case HORI_EYE:
                                setCommandVisibility(true, false, false);
                                setLinkingPosition(0);
                                break;
                            default:
                            if (isArduinoPinConfiguredAsInput()) {
                                setCommandVisibility(false, false, false);
                                setLinkingPosition(1);
                                break;
                            }
                            if ((mLinker.getTargetDevice_OutputType_Selected() != TargetDevice_OutputType.DO)
                                    && (mLinker.getTargetDevice_OutputType_Selected() != TargetDevice_OutputType.DD)) {
                                setCommandVisibility(false, true, false);
                                setLinkingPosition(1);
                                break;
                            }
                            setCommandVisibility(false, true, true);
                            setLinkingPosition(2);
                            break;
                        }
                        break;
                }
            
                // A null detection skips this switch and leaves lHeadsetReading true.
                if (mEmotivDetection != null) {
                    switch (mEmotivDetection) {
                        case FACIAL_EXPRESSION:
                            switch (mEmotivFacialExpression) {
                                case BLINK:
                                case WINK_LEFT:
                                case WINK_RIGHT:
                                case HORI_EYE:
                                    break;
                                default:
                                    lHeadsetReading = false;
                                    break;
                            }
                            break;
                        default :
                            lHeadsetReading = false;
                            break;
                    }
                }
                // An on/off eye expression places the digital output readout in the north panel,
                // at the top row next to the command state. Every other case places it in the
                // south panel at y 90, beside the threshold row.
                if (lHeadsetReading) {
                    moveDigitalOutputPanel(mPanel_Target_DO_south, mPanel_Target_DO_north); 
                }
                else {
                    moveDigitalOutputPanel(mPanel_Target_DO_north, mPanel_Target_DO_south); 
                }
            }
            // The target title and device label change on setup, project or panel changes, device
            // connect or disconnect, or a change of target device.
            if ((pDisplayID == GUI_displayID.VIEW_INITIALIZED)
                    || (pDisplayID == GUI_displayID.PROJECT_UPDATED)
                    || (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH)
                    || (pDisplayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
                    || (pDisplayID == GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED)
                    || (mTargetDevice_previous != mTargetDevice)) {

                mLabel_Title_TargetDevice.setText(mTargetDevice.toString().toUpperCase());
                String lText;
                Color lColor;
                // isArduinoReady is false for any target other than ARDUINO, so such a target is
                // always labelled NOT FOUND in red.
                boolean lIsDeviceFound = isArduinoReady();
                if (lIsDeviceFound) {
                    lText = mArduino_board;
                    lColor = GUI_Configuration.COLOR_GREY_LIGHT;
                }
                else {
                    lText = "NOT FOUND";
                    lColor = Color.RED;
                }
                mLabel_TargetDevice.setForeground(lColor);
                mLabel_TargetDevice.setText(lText);
            }
            // Reconfigures the target readouts and their labels when the pin mode, output type,
            // PWM availability, address, board or Arduino mode changes, or on setup, project,
            // panel or connection events.
            if ((pDisplayID == GUI_displayID.VIEW_INITIALIZED)
                    || (pDisplayID == GUI_displayID.PROJECT_UPDATED)
                    || (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH)
                    || (pDisplayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
                    || (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH)
                    || (pDisplayID == GUI_displayID.ARDUINO_PIN_MODE_UPDATED)
                    || (pDisplayID == GUI_displayID.ARDUINO_OUTPUT_TYPE_UPDATED)
                    || (pDisplayID == GUI_displayID.ARDUINO_PWM_AVAILABILITY_UPDATED)
                    || (mTargetPhysicalAddress_previous != mTargetPhysicalAddress)
                    || (mTargetOutputType_previous != mTargetOutputType)
                    || (!mArduino_board_previous.equals(mArduino_board))
                    || (mArduinoDIO_inputOutputMode_previous != mArduinoDIO_inputOutputMode)
                    ) {
                // The sub-panels are rebound to the linker first, so the labels set below describe
                // the readouts as they are now bound.
                configureTargetPanels();
                // An Arduino pin set as input replaces the output type text with a red warning;
                // the same check hides both readouts below.
                if (isArduinoPinConfiguredAsInput()) {
                    mLabel_OutputType.setText("Digital Input (WARNING)");
                    mLabel_OutputType.setForeground(Color.RED);
                }
                else {
                    mLabel_OutputType.setText(mTargetOutputType.toString());
                    mLabel_OutputType.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
                }
                mLabel_PhysicalAdress.setText(mTargetPhysicalAddress.toString());
                
                if (isArduinoPinConfiguredAsInput()) {
                    mLabel_AnalogOutput.setVisible(false);
                    mAnalogOutputRead_TargetDevice_Panel.setVisible(false);
                    mLabel_DigitalOutput.setVisible(false);
                    mDigitalOuputRead_TargetDevice_Panel.setVisible(false);
                }
                else {
                    // DO and DD show the digital readout; any other output type shows the analog
                    // readout, titled by the switch below.
                    if ((mLinker.getTargetDevice_OutputType_Selected() == TargetDevice_OutputType.DO)
                            || (mLinker.getTargetDevice_OutputType_Selected() == TargetDevice_OutputType.DD)) {
                        mLabel_AnalogOutput.setVisible(false);
                        mAnalogOutputRead_TargetDevice_Panel.setVisible(false);
                        mLabel_DigitalOutput.setVisible(true);
                        mDigitalOuputRead_TargetDevice_Panel.setVisible(true);
                    }
                    else {
                        mLabel_AnalogOutput.setVisible(true);
                        mAnalogOutputRead_TargetDevice_Panel.setVisible(true);
                        mLabel_DigitalOutput.setVisible(false);
                        mDigitalOuputRead_TargetDevice_Panel.setVisible(false);
                        switch (mLinker.getTargetDevice_OutputType_Selected()) {
                            case AO:
                                mLabel_AnalogOutput.setText("Analog Output");
                                break;
                            case PWM:
                                mLabel_AnalogOutput.setText("PWM Output");
                                break;
                            case AD:
                                mLabel_AnalogOutput.setText("Analog Data");
                                break;
                            case SERVO:
                                mLabel_AnalogOutput.setText("Servo Output");
                                break;
                            // For an output type not listed here, the analog label keeps its
                            // previous text.
                            default:
                                break;
                        }
                    }
                }
            }
            // Recomputes whether the linking checkbox may be used, on the events that can change
            // any of its four conditions or on a change of pin, output type or pin mode.
            if ((pDisplayID == GUI_displayID.VIEW_INITIALIZED)
                    || (pDisplayID == GUI_displayID.PROJECT_UPDATED)
                    || (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH)
                    || (pDisplayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
                    || (pDisplayID == GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED)
                    || (pDisplayID == GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED)
                    || (pDisplayID == GUI_displayID.EMOTIV_HEADSETS_LIST_UPDATED)
                    || (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH)
                    || (pDisplayID == GUI_displayID.ARDUINO_PIN_MODE_UPDATED)
                    || (pDisplayID == GUI_displayID.ARDUINO_OUTPUT_TYPE_UPDATED)
                    || (pDisplayID == GUI_displayID.ARDUINO_PWM_AVAILABILITY_UPDATED)
                    || (mTargetPhysicalAddress_previous != mTargetPhysicalAddress)
                    || (mTargetOutputType_previous != mTargetOutputType)
                    || (mArduinoDIO_inputOutputMode_previous != mArduinoDIO_inputOutputMode)
                    ) {
                // Emotiv is ready only when the linker and its Emotiv device exist and that device
                // reports established communication.
                boolean lIsEmotivReady = (mLinker == null) 
                        ? false : 
                        (mLinker.getEmotivDevice() == null) ? false : mLinker.getEmotivDevice().isCommunicationEstablished();
                // The name is "" before the first prepareDisplay with a linker and "-" when no
                // headset is selected; both count as no headset.
                boolean lIsHeadsetSelected = !( (mHeadsetDisplayedName.equals("")) || (mHeadsetDisplayedName.equals("-")) );
                boolean lIsArduinoOk = isArduinoReady();
                boolean lIsArduinoAvailable = !isArduinoPinConfiguredAsInput();
                // All four conditions must hold. For example, with the Arduino connected but the
                // headset name "-", the checkbox stays disabled and is drawn in the half-dark
                // grey.
                boolean lEnableCheckbox = lIsEmotivReady && lIsHeadsetSelected && lIsArduinoOk && lIsArduinoAvailable;
                jCheckBox_EnableLinking.setEnabled(lEnableCheckbox);
                jCheckBox_EnableLinking.setForeground(lEnableCheckbox ? GUI_Configuration.COLOR_GREY_LIGHT : GUI_Configuration.COLOR_GREY_HALFDARK);    
            }
            if ((pDisplayID == GUI_displayID.LINKER_LINKING_ENABLING_UPDATED)
                    || (pDisplayID == GUI_displayID.LINKER_PANEL_SWITCH)) {
                // Brings the checkbox back in line with the model, whatever the user clicked, once
                // the model reports its linking state or the panel is shown.
                jCheckBox_EnableLinking.setSelected(mLinking_isEnabled);
            }
            
        }
        // The snapshot is taken even when mLinker is null, so the next call compares against the
        // values that were current now.
        mEmotivCommandPower_previous = mEmotivCommandPower;
        mEmotivDetection_previous = mEmotivDetection;
        mEmotivMentalCommand_previous = mEmotivMentalCommand;
        mEmotivFacialExpression_previous = mEmotivFacialExpression;
        mTargetDevice_previous = mTargetDevice;
        mTargetOutputType_previous = mTargetOutputType;
        mTargetPhysicalAddress_previous = mTargetPhysicalAddress;
        mArduino_board_previous = mArduino_board;
        mArduinoDIO_inputOutputMode_previous = mArduinoDIO_inputOutputMode;
    }
    
        // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc=" Generated code ">
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Generated layout: the container uses absolute coordinates, and the offsets given here
        // for the linking strip and the digital-output panels are the ones setLinkingPosition and
        // moveDigitalOutputPanel work with.
        jPanel_Container = new javax.swing.JPanel();
        mLabel_Title_EmotivHeadset = new javax.swing.JLabel();
        mLabel_Title_TargetDevice = new javax.swing.JLabel();
        mPanel_Linking_Outer = new javax.swing.JPanel();
        mPanel_Linking_Inner = new javax.swing.JPanel();
        jLabel_arrowLeft = new javax.swing.JLabel();
        jLabel_arrowRight = new javax.swing.JLabel();
        jPanel_EnableLinking = new javax.swing.JPanel();
        jCheckBox_EnableLinking = new javax.swing.JCheckBox();
        jPanel_Headset1 = new javax.swing.JPanel();
        mLabel_EmotivHeadset = new javax.swing.JLabel();
        jComboBox_EmotivDetection = new javax.swing.JComboBox<>();
        jComboBox_EmotivCommand = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jPanel_Target1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        mLabel_TargetDevice = new javax.swing.JLabel();
        mLabel_OutputType = new javax.swing.JLabel();
        mLabel_PhysicalAdress = new javax.swing.JLabel();
        jPanel_Headset2 = new javax.swing.JPanel();
        mLabel_EmotivCommandState = new javax.swing.JLabel();
        mLabel_EmotivCommandPower = new javax.swing.JLabel();
        mLabel_EmotivCommandPowerThreshold = new javax.swing.JLabel();
        mDigitalInputRead_EmotivCommand_Panel = new com.talvetro.io.digital.DigitalInput_Panel();
        mProgressBar_CommandPower = new javax.swing.JProgressBar();
        mSlider_CommandPowerThreshold = new javax.swing.JSlider();
        jPanel_Target2 = new javax.swing.JPanel();
        mLabel_AnalogOutput = new javax.swing.JLabel();
        mAnalogOutputRead_TargetDevice_Panel = new com.talvetro.io.analog.AnalogInput_Panel();
        mPanel_Target_DO_north = new javax.swing.JPanel();
        mLabel_DigitalOutput = new javax.swing.JLabel();
        mDigitalOuputRead_TargetDevice_Panel = new com.talvetro.io.digital.DigitalInput_Panel();
        mPanel_Target_DO_south = new javax.swing.JPanel();

        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(805, 290));
        // The panel itself centres the single container with 10-pixel gaps; all inner placement is
        // absolute.
        setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 10, 10));

        jPanel_Container.setBackground(new java.awt.Color(50, 50, 50));
        jPanel_Container.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_Container.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mLabel_Title_EmotivHeadset.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        mLabel_Title_EmotivHeadset.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_Title_EmotivHeadset.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mLabel_Title_EmotivHeadset.setText("EMOTIV HEADSET");
        mLabel_Title_EmotivHeadset.setPreferredSize(new java.awt.Dimension(305, 20));
        jPanel_Container.add(mLabel_Title_EmotivHeadset, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        mLabel_Title_TargetDevice.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        mLabel_Title_TargetDevice.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_Title_TargetDevice.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mLabel_Title_TargetDevice.setText("TARGET DEVICE");
        mLabel_Title_TargetDevice.setPreferredSize(new java.awt.Dimension(305, 20));
        jPanel_Container.add(mLabel_Title_TargetDevice, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 0, -1, -1));

        // The outer linking panel is three strip-heights tall (120 over 40), which gives
        // setLinkingPosition its three rows.
        mPanel_Linking_Outer.setOpaque(false);
        mPanel_Linking_Outer.setPreferredSize(new java.awt.Dimension(175, 120));
        mPanel_Linking_Outer.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mPanel_Linking_Inner.setOpaque(false);
        mPanel_Linking_Inner.setPreferredSize(new java.awt.Dimension(175, 40));
        mPanel_Linking_Inner.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_arrowLeft.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabel_arrowLeft.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_arrowLeft.setText("----");
        jLabel_arrowLeft.setPreferredSize(new java.awt.Dimension(30, 40));
        mPanel_Linking_Inner.add(jLabel_arrowLeft, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jLabel_arrowRight.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        jLabel_arrowRight.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_arrowRight.setText("-->");
        jLabel_arrowRight.setPreferredSize(new java.awt.Dimension(30, 40));
        mPanel_Linking_Inner.add(jLabel_arrowRight, new org.netbeans.lib.awtextra.AbsoluteConstraints(145, 0, -1, -1));

        jPanel_EnableLinking.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_EnableLinking.setBorder(BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jPanel_EnableLinking.setPreferredSize(new java.awt.Dimension(115, 40));
        jPanel_EnableLinking.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jCheckBox_EnableLinking.setFont(new java.awt.Font("Segoe UI", 0, 11)); // NOI18N
        jCheckBox_EnableLinking.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
        jCheckBox_EnableLinking.setText("Enable Linking");
        jCheckBox_EnableLinking.setFocusable(false);
        jCheckBox_EnableLinking.setMaximumSize(new java.awt.Dimension(100, 25));
        jCheckBox_EnableLinking.setMinimumSize(new java.awt.Dimension(100, 25));
        jCheckBox_EnableLinking.setPreferredSize(new java.awt.Dimension(100, 25));
        jCheckBox_EnableLinking.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_EnableLinkingActionPerformed(evt);
            }
        });
        jPanel_EnableLinking.add(jCheckBox_EnableLinking, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 7, -1, -1));

        mPanel_Linking_Inner.add(jPanel_EnableLinking, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, -1, -1));

        // The strip starts on row 0 until the first defineDisplay moves it.
        mPanel_Linking_Outer.add(mPanel_Linking_Inner, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // The outer panel sits between the headset and target columns, 6 pixels below the top of
        // the command panel at y 140.
        jPanel_Container.add(mPanel_Linking_Outer, new org.netbeans.lib.awtextra.AbsoluteConstraints(305, 146, -1, -1));

        jPanel_Headset1.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Headset1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_Headset1.setMaximumSize(new java.awt.Dimension(290, 130));
        jPanel_Headset1.setMinimumSize(new java.awt.Dimension(290, 130));
        jPanel_Headset1.setPreferredSize(new java.awt.Dimension(305, 130));
        jPanel_Headset1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mLabel_EmotivHeadset.setBackground(new java.awt.Color(57, 57, 57));
        mLabel_EmotivHeadset.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_EmotivHeadset.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mLabel_EmotivHeadset.setText("Name");
        mLabel_EmotivHeadset.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        mLabel_EmotivHeadset.setOpaque(true);
        mLabel_EmotivHeadset.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Headset1.add(mLabel_EmotivHeadset, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, -1));

        jComboBox_EmotivDetection.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_EmotivDetection.setBorder(null);
        jComboBox_EmotivDetection.setPreferredSize(new Dimension(180, 20));
        jComboBox_EmotivDetection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_EmotivDetectionActionPerformed(evt);
            }
        });
        jPanel_Headset1.add(jComboBox_EmotivDetection, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, -1, -1));

        jComboBox_EmotivCommand.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_EmotivCommand.setBorder(null);
        jComboBox_EmotivCommand.setPreferredSize(new Dimension(180, 20));
        jComboBox_EmotivCommand.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox_EmotivCommandActionPerformed(evt);
            }
        });
        jPanel_Headset1.add(jComboBox_EmotivCommand, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, -1, -1));

        jLabel4.setForeground(new java.awt.Color(164, 164, 164));
        jLabel4.setText("Detection");
        jLabel4.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_Headset1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        jLabel5.setForeground(new java.awt.Color(164, 164, 164));
        jLabel5.setText("Command");
        jLabel5.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_Headset1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        jLabel11.setForeground(new java.awt.Color(164, 164, 164));
        jLabel11.setText("Headset");
        jLabel11.setPreferredSize(new java.awt.Dimension(90, 22));
        jPanel_Headset1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jPanel_Container.add(jPanel_Headset1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, -1, 100));

        jPanel_Target1.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Target1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_Target1.setMaximumSize(new java.awt.Dimension(290, 130));
        jPanel_Target1.setMinimumSize(new java.awt.Dimension(290, 130));
        jPanel_Target1.setPreferredSize(new java.awt.Dimension(305, 130));
        jPanel_Target1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setForeground(new java.awt.Color(164, 164, 164));
        jLabel1.setText("Target");
        jLabel1.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_Target1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel2.setForeground(new java.awt.Color(164, 164, 164));
        jLabel2.setText("Output");
        jLabel2.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_Target1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        jLabel3.setForeground(new java.awt.Color(164, 164, 164));
        jLabel3.setText("Address");
        jLabel3.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_Target1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        mLabel_TargetDevice.setBackground(new java.awt.Color(57, 57, 57));
        mLabel_TargetDevice.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_TargetDevice.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mLabel_TargetDevice.setText("Name");
        mLabel_TargetDevice.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        mLabel_TargetDevice.setOpaque(true);
        mLabel_TargetDevice.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Target1.add(mLabel_TargetDevice, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, -1));

        mLabel_OutputType.setBackground(new java.awt.Color(57, 57, 57));
        mLabel_OutputType.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_OutputType.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mLabel_OutputType.setText("Name");
        mLabel_OutputType.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        mLabel_OutputType.setOpaque(true);
        mLabel_OutputType.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Target1.add(mLabel_OutputType, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, -1, -1));

        mLabel_PhysicalAdress.setBackground(new java.awt.Color(57, 57, 57));
        mLabel_PhysicalAdress.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_PhysicalAdress.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mLabel_PhysicalAdress.setText("Name");
        mLabel_PhysicalAdress.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        mLabel_PhysicalAdress.setOpaque(true);
        mLabel_PhysicalAdress.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Target1.add(mLabel_PhysicalAdress, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, -1, -1));

        jPanel_Container.add(jPanel_Target1, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 20, -1, 100));

        jPanel_Headset2.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Headset2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_Headset2.setMaximumSize(new java.awt.Dimension(290, 130));
        jPanel_Headset2.setMinimumSize(new java.awt.Dimension(290, 130));
        jPanel_Headset2.setPreferredSize(new java.awt.Dimension(305, 130));
        jPanel_Headset2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mLabel_EmotivCommandState.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_EmotivCommandState.setText("Command State");
        mLabel_EmotivCommandState.setPreferredSize(new java.awt.Dimension(90, 22));
        jPanel_Headset2.add(mLabel_EmotivCommandState, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));

        mLabel_EmotivCommandPower.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_EmotivCommandPower.setText("Command Power");
        mLabel_EmotivCommandPower.setPreferredSize(new java.awt.Dimension(90, 22));
        jPanel_Headset2.add(mLabel_EmotivCommandPower, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 55, 100, -1));

        mLabel_EmotivCommandPowerThreshold.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_EmotivCommandPowerThreshold.setText("Threshold");
        mLabel_EmotivCommandPowerThreshold.setPreferredSize(new java.awt.Dimension(90, 22));
        jPanel_Headset2.add(mLabel_EmotivCommandPowerThreshold, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, -1, -1));
        // The command state readout takes the first row of the lower headset panel, next to its
        // label at y 15.
        jPanel_Headset2.add(mDigitalInputRead_EmotivCommand_Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, -1));

        mProgressBar_CommandPower.setBackground(new java.awt.Color(60, 60, 60));
        mProgressBar_CommandPower.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        mProgressBar_CommandPower.setPreferredSize(new java.awt.Dimension(180, 31));
        // The bar paints its percentage text; no minimum or maximum is set, so it keeps Swing's
        // default range of 0 to 100.
        mProgressBar_CommandPower.setStringPainted(true);
        jPanel_Headset2.add(mProgressBar_CommandPower, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, -1, -1));

        mSlider_CommandPowerThreshold.setBackground(new java.awt.Color(70, 70, 70));
        mSlider_CommandPowerThreshold.setMajorTickSpacing(10);
        mSlider_CommandPowerThreshold.setMinorTickSpacing(5);
        // No range is set, so the slider uses Swing's default of 0 to 100, matching the progress
        // bar.
        mSlider_CommandPowerThreshold.setValue(0);
        mSlider_CommandPowerThreshold.setFocusable(false);
        mSlider_CommandPowerThreshold.setPreferredSize(new java.awt.Dimension(189, 26));
        // The threshold is sent only when the mouse is released, so a drag writes one value, not
        // one per step; the slider is not focusable, so the keyboard cannot change it.
        mSlider_CommandPowerThreshold.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                mSlider_CommandPowerThresholdMouseReleased(evt);
            }
        });
        jPanel_Headset2.add(mSlider_CommandPowerThreshold, new org.netbeans.lib.awtextra.AbsoluteConstraints(106, 94, -1, -1));

        jPanel_Container.add(jPanel_Headset2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, -1, -1));

        jPanel_Target2.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Target2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_Target2.setMaximumSize(new java.awt.Dimension(290, 130));
        jPanel_Target2.setMinimumSize(new java.awt.Dimension(290, 130));
        jPanel_Target2.setPreferredSize(new java.awt.Dimension(305, 130));
        jPanel_Target2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mLabel_AnalogOutput.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_AnalogOutput.setText("Analog Output");
        mLabel_AnalogOutput.setPreferredSize(new java.awt.Dimension(90, 22));
        jPanel_Target2.add(mLabel_AnalogOutput, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 55, -1, -1));
        jPanel_Target2.add(mAnalogOutputRead_TargetDevice_Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 51, -1, -1));

        // The north and south panels, at y 10 and y 90 of the lower target panel, are the two
        // places moveDigitalOutputPanel can put the digital output readout.
        mPanel_Target_DO_north.setOpaque(false);
        mPanel_Target_DO_north.setPreferredSize(new java.awt.Dimension(160, 30));
        mPanel_Target_DO_north.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mLabel_DigitalOutput.setForeground(new java.awt.Color(164, 164, 164));
        mLabel_DigitalOutput.setText("Digital Output");
        mLabel_DigitalOutput.setPreferredSize(new java.awt.Dimension(90, 22));
        // The label and readout start in the north panel, at the same offsets
        // moveDigitalOutputPanel reuses.
        mPanel_Target_DO_north.add(mLabel_DigitalOutput, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 5, -1, -1));
        mPanel_Target_DO_north.add(mDigitalOuputRead_TargetDevice_Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 0, -1, -1));

        jPanel_Target2.add(mPanel_Target_DO_north, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        mPanel_Target_DO_south.setOpaque(false);
        mPanel_Target_DO_south.setPreferredSize(new java.awt.Dimension(160, 30));
        mPanel_Target_DO_south.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_Target2.add(mPanel_Target_DO_south, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, -1));

        jPanel_Container.add(jPanel_Target2, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 140, -1, -1));

        add(jPanel_Container);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Sends the checkbox's new state to the model; the checkbox is set again from the model on
     * LINKER_LINKING_ENABLING_UPDATED.
     */
    private void jCheckBox_EnableLinkingActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox_EnableLinkingActionPerformed
        if ((mController != null) && (mLinker != null)) {
            mController.getDataController_Emotiv().SetAndControlModelData_Linker_EnableLinking(mLinker, ((JCheckBox) evt.getSource()).isSelected());
        }
    }//GEN-LAST:event_jCheckBox_EnableLinkingActionPerformed

    /**
     * When true, a change in either Emotiv combo clears the checkbox and disables linking in the
     * model; defineDisplay sets it false only while it rebuilds the detection combo on a panel
     * switch.
     */
    private boolean mAllowLinkingUpdate = true;
    /**
     * Stores the chosen detection and then fills the command combo with the constants of the
     * matching enum.
     */
    private void jComboBox_EmotivDetectionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_EmotivDetectionActionPerformed
        if ((mController != null) && (mLinker != null)) {
            if (mAllowLinkingUpdate) {
                // The checkbox is cleared and linking turned off before the new detection is
                // stored, so a link is never left running with a half-changed selection.
                jCheckBox_EnableLinking.setSelected(false);
                mController.getDataController_Emotiv().SetAndControlModelData_Linker_EnableLinking(mLinker, false);
            }
            // The selected item is passed as it is, so an empty combo passes null to the
            // controller.
            mController.getDataController_Emotiv().SetAndControlModelData_Linker_EmotivDetection_Selected(mLinker, (Detection_Type) ((JComboBox) evt.getSource()).getSelectedItem());
            if (jComboBox_EmotivDetection.getSelectedItem() != null) {
                switch (((Detection_Type) jComboBox_EmotivDetection.getSelectedItem())) {
                    case MENTAL_COMMAND:
                        // Both ends of the enum are left out: with six constants, indices 1 to 4
                        // fill slots 0 to 3. The facial-expression list below is built the same
                        // way.
                        MentalCommand[] pMentalCommand_Typ = new MentalCommand[(MentalCommand.values().length) - 2];
                        for (int i = 1; i < MentalCommand.values().length - 1; i++) {
                            pMentalCommand_Typ[(i - 1)] = (MentalCommand.values()[i]);
                        }
                        // Replacing the model and selecting an item here can fire
                        // jComboBox_EmotivCommandActionPerformed, which stores that command in the
                        // model.
                        jComboBox_EmotivCommand.setModel(new javax.swing.DefaultComboBoxModel(pMentalCommand_Typ));
                        // The linker's earlier choice is kept when there is one; otherwise the
                        // first listed constant is chosen.
                        if (mLinker.getEmotivMentalCommand_selected() != null) {
                            jComboBox_EmotivCommand.setSelectedItem(mLinker.getEmotivMentalCommand_selected());
                        }
                        else {
                            jComboBox_EmotivCommand.setSelectedIndex(0);
                        }
                        break;
                    case FACIAL_EXPRESSION:
                        FacialExpression[] pFacialExpression_Typ = new FacialExpression[(FacialExpression.values().length) - 2];
                        for (int i = 1; i < FacialExpression.values().length - 1; i++) {
                            pFacialExpression_Typ[(i - 1)] = (FacialExpression.values()[i]);
                        }
                        jComboBox_EmotivCommand.setModel(new javax.swing.DefaultComboBoxModel(pFacialExpression_Typ));
                        if (mLinker.getEmotivFacialExpression_selected() != null) {
                            jComboBox_EmotivCommand.setSelectedItem(mLinker.getEmotivFacialExpression_selected());
                        }
                        else {
                            jComboBox_EmotivCommand.setSelectedIndex(0);
                        }
                        break;
                }
            }
        }
    }//GEN-LAST:event_jComboBox_EmotivDetectionActionPerformed

    /**
     * Stores the chosen command under whichever detection the other combo currently shows.
     */
    private void jComboBox_EmotivCommandActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox_EmotivCommandActionPerformed
        if ((mController != null) && (mLinker != null)) {
            // Same rule as for the detection combo: unless defineDisplay cleared the flag, any
            // command change turns linking off first.
            if (mAllowLinkingUpdate) {
                jCheckBox_EnableLinking.setSelected(false);
                mController.getDataController_Emotiv().SetAndControlModelData_Linker_EnableLinking(mLinker, false);
                mAllowLinkingUpdate = true;
            }
            
            // Detection types other than MENTAL_COMMAND and FACIAL_EXPRESSION store nothing.
            if (jComboBox_EmotivDetection.getSelectedItem() != null) {
                // If the command combo still holds constants of the other enum than the detection
                // combo selects, the cast fails; the exception is logged as a warning and not
                // passed on.
                try {
                    switch ((Detection_Type) (jComboBox_EmotivDetection.getSelectedItem())) {
                        case MENTAL_COMMAND:
                            Object lSelectedObj = ((JComboBox) evt.getSource()).getSelectedItem();
                            mController.getDataController_Emotiv().SetAndControlModelData_Linker_EmotivMentalCommand_Selected(mLinker, (MentalCommand) lSelectedObj);
                            break;
                        case FACIAL_EXPRESSION:
                            mController.getDataController_Emotiv().SetAndControlModelData_Linker_EmotivFacialExpression_Selected(mLinker, (FacialExpression) ((JComboBox) evt.getSource()).getSelectedItem());
                            break;
                    }
                }
                catch (ClassCastException ex) {
                    Logging.warning(this, "cast exception on MentalCommand or FacialExpression");
                }
            }
        }
    }//GEN-LAST:event_jComboBox_EmotivCommandActionPerformed

    /**
     * Writes the slider's int value to the model as the command power threshold.
     */
    private void mSlider_CommandPowerThresholdMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_mSlider_CommandPowerThresholdMouseReleased
        if ((mController != null) && (mLinker != null)) {
            mController.getDataController_Emotiv().SetAndControlModelData_Linker_EmotivCommandPowerThreshold(mLinker, ((JSlider) evt.getSource()).getValue());
        }
    }//GEN-LAST:event_mSlider_CommandPowerThresholdMouseReleased

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox jCheckBox_EnableLinking;
    /**
     * Declared without a type parameter because its model holds either MentalCommand or
     * FacialExpression constants, depending on the detection.
     */
    private javax.swing.JComboBox jComboBox_EmotivCommand;
    /**
     * Holds Detection_Type constants only, which lets both handlers cast its selection directly.
     */
    private javax.swing.JComboBox<Detection_Type> jComboBox_EmotivDetection;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel_arrowLeft;
    private javax.swing.JLabel jLabel_arrowRight;
    private javax.swing.JPanel jPanel_Container;
    private javax.swing.JPanel jPanel_EnableLinking;
    private javax.swing.JPanel jPanel_Headset1;
    private javax.swing.JPanel jPanel_Headset2;
    private javax.swing.JPanel jPanel_Target1;
    private javax.swing.JPanel jPanel_Target2;
    /**
     * These three readouts are the sub-panels handed to the base class lists and exposed by the
     * getters above.
     */
    private com.talvetro.io.analog.AnalogInput_Panel mAnalogOutputRead_TargetDevice_Panel;
    private com.talvetro.io.digital.DigitalInput_Panel mDigitalInputRead_EmotivCommand_Panel;
    private com.talvetro.io.digital.DigitalInput_Panel mDigitalOuputRead_TargetDevice_Panel;
    private javax.swing.JLabel mLabel_AnalogOutput;
    private javax.swing.JLabel mLabel_DigitalOutput;
    private javax.swing.JLabel mLabel_EmotivCommandPower;
    private javax.swing.JLabel mLabel_EmotivCommandPowerThreshold;
    private javax.swing.JLabel mLabel_EmotivCommandState;
    private javax.swing.JLabel mLabel_EmotivHeadset;
    private javax.swing.JLabel mLabel_OutputType;
    private javax.swing.JLabel mLabel_PhysicalAdress;
    private javax.swing.JLabel mLabel_TargetDevice;
    private javax.swing.JLabel mLabel_Title_EmotivHeadset;
    private javax.swing.JLabel mLabel_Title_TargetDevice;
    private javax.swing.JPanel mPanel_Linking_Inner;
    private javax.swing.JPanel mPanel_Linking_Outer;
    /**
     * Only one of these two panels holds the digital output label and readout at a time.
     */
    private javax.swing.JPanel mPanel_Target_DO_north;
    private javax.swing.JPanel mPanel_Target_DO_south;
    private javax.swing.JProgressBar mProgressBar_CommandPower;
    private javax.swing.JSlider mSlider_CommandPowerThreshold;
    // End of variables declaration//GEN-END:variables
        // </editor-fold>
    
}

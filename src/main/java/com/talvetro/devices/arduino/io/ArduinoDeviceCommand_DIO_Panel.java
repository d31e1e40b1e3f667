/*
 * Builds one fixed-height row of Swing controls for a single Arduino digital pin: a pin selector
 * or label, a built-in LED dot, a mode selector, an I/O type selector, a card area with the
 * matching DI, DO, PWM or servo sub-panel, a text label and a link button. User choices are not
 * applied locally; each listener passes them to the Arduino data controller. Display refresh runs
 * in two steps: actionsOn_prepareDisplay reads the pin's state from the device into fields, and
 * actionsOn_defineDisplay compares those fields with their _previous copies, rebuilds only what
 * changed, then copies current into previous. A right-click menu on the DI card picks the
 * indicator type.
 */
package com.talvetro.devices.arduino.io;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.linker.Linker;
import com.talvetro.gui.GUI;
import com.talvetro.gui.StateIcon;
import com.talvetro.io.analog.AnalogOutput_DIO_Panel;
import com.talvetro.io.digital.DigitalInput_Panel;
import com.talvetro.io.digital.DigitalOutput_Panel;
import com.talvetro.mvc.BasisPanel;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Row panel for the DIO panel type; the pin index, device, linker, controller, lock and indicator
 * fields it reads (mPinData_Index, mDevice, mLinker, mController, mInterface_isLocked,
 * mIndicatorType and their _previous copies) come from the abstract parent.
 */
public class ArduinoDeviceCommand_DIO_Panel extends ArduinoDeviceCommand_AbstractPanel
{
    /**
     * Maps each I/O type to the card key under which its sub-panel is added to
     * jPanel_CardLayout_DI_DO_PWM_Servo; the strings must match the keys used in the constructor's
     * add calls or show() finds no card.
     */
    private static enum CardSelection {
        DI("card_di"),DO("card_do"),PWM("card_pwm"),SERVO("card_servo");
        String mName;
        private CardSelection(String name)    {   mName = name;   }
        @Override public final String toString()   {   return mName;   }
        /**
         * The cast requires cp to use a CardLayout; any other layout throws ClassCastException.
         */
        public final void showCard(JPanel cp)   {
            CardLayout cardLayout = (CardLayout) cp.getLayout();
            cardLayout.show(cp, mName);}
    }
    
    /**
     * Only stores the flag; the combo boxes change on the next actionsOn_defineDisplay, where a
     * difference from the _previous value triggers setEnableState.
     */
    public void enableInputOutputSelection(boolean n) {mInputOutputSelection_isEnabled = n;}
                
// Current and previous state (for state change detection)
    
    private boolean mInputOutputSelection_isEnabled = false; 
    /**
     * Each field below has a _previous twin; actionsOn_defineDisplay rebuilds a part of the row
     * only when the pair differs, and both members start equal so the first refresh relies on the
     * displayID checks instead.
     */
    private boolean mInputOutputSelection_isEnabled_previous = false; 
    
    /**
     * Starts as INPUT with NORMAL mode and pull-down option, matching the constructor's DI-only
     * type list until the device is first read.
     */
    private Arduino.InputOutputMode mInputOutputMode = Arduino.InputOutputMode.INPUT;
    private Arduino.InputOutputMode mInputOutputMode_previous = Arduino.InputOutputMode.INPUT;
    
    private Arduino.InputMode mInputMode = Arduino.InputMode.NORMAL;
    private Arduino.InputMode mInputMode_previous = Arduino.InputMode.NORMAL;
    
    private Arduino.InputModeOption mInputModeOption = Arduino.InputModeOption.PULL_DOWN;
    private Arduino.InputModeOption mInputModeOption_previous = Arduino.InputModeOption.PULL_DOWN;
        
    private Arduino.InputOutputType mInputOutputType = Arduino.InputOutputType.DI;
    private Arduino.InputOutputType mInputOutputType_previous = Arduino.InputOutputType.DI;
    
    /**
     * Whether the board offers PWM on this pin; it decides if PWM is offered in the type combo box
     * when the pin is an output.
     */
    private boolean mPWMavailability = false;
    private boolean mPWMavailability_previous = false;
    
    public ArduinoDeviceCommand_DIO_Panel() 
    {
        // All components are created before any listener or layout setup, since the anonymous
        // listeners below refer to fields such as mDigitalInput_Panel_DI.
        jPopupMenu = new JPopupMenu();
        jCheckBoxMenuItem_Status = new JCheckBoxMenuItem();
        jCheckBoxMenuItem_Warning = new JCheckBoxMenuItem();
        jCheckBoxMenuItem_Alarm = new JCheckBoxMenuItem();
        jPanel_CardLayout_Pin = new JPanel();
        jComboBox_PinIndexSelection = new JComboBox<>();
        jLabel_PinIndex = new JLabel();
        jBuiltinLed_stateIcon = new StateIcon();
        jComboBox_InputOutputSelection = new JComboBox<>();
        jComboBox_InputOutputTypeSelection = new JComboBox<>();
        jPanel_CardLayout_DI_DO_PWM_Servo = new JPanel();
        mDigitalInput_Panel_DI = new DigitalInput_Panel();
        mDigitalOutput_Panel_DO = new DigitalOutput_Panel();
        mAnalogOutput_Panel_PWM = new AnalogOutput_DIO_Panel();
        mAnalogOutput_Panel_SERVO = new AnalogOutput_DIO_Panel();
        jTextField_label = new JTextField();
        jPanel_Spacer1 = new JPanel();
        mButton_OpenLinkerFrame = new JButton();
        // Highlights the DI sub-panel border while the indicator context menu is open and restores
        // the grey border when it closes.
        jPopupMenu.addPopupMenuListener(new PopupMenuListener() {
            @Override public final void popupMenuWillBecomeVisible(PopupMenuEvent evt) {mDigitalInput_Panel_DI.setBorder(BorderFactory.createLineBorder(GUI_Configuration.COLOR_HIGHLIGHTED_BORDER, 2));}
            @Override public final void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {mDigitalInput_Panel_DI.setBorder(BorderFactory.createLineBorder(GUI_Configuration.COLOR_GREY_LIGHTBLACK, 2));}
            @Override public final void popupMenuCanceled(PopupMenuEvent evt) {}
        });
        // Status is preselected so the menu starts with one checked item; syncIndicatorMenu later
        // resets all three from mIndicatorType each time the menu is shown.
        jCheckBoxMenuItem_Status.setSelected(true);
        jCheckBoxMenuItem_Status.setText("Status");
        // getResource returns null when the image is absent from the classpath, and ImageIcon then
        // throws, so these resources must ship with the application.
        jCheckBoxMenuItem_Status.setIcon(new ImageIcon(getClass().getResource("/com/talvetro/resources/images/Indicator_green_14x14.png"))); // NOI18N
        jCheckBoxMenuItem_Status.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) 
            {
                // The click only sends a request to the controller; the check marks are brought
                // back in line with the stored indicator type by syncIndicatorMenu, since a
                // JCheckBoxMenuItem toggles itself independently of the others.
                if (mController != null)
                    mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_GUI_Setting((ArduinoDevice) mDevice, Arduino.Arduino_PanelType.DIO, mPinData_Index, GUI.GuiComponentType.INDICATOR, GUI.IndicatorType.STATUS);
            }
        });
        jPopupMenu.add(jCheckBoxMenuItem_Status);
        jCheckBoxMenuItem_Warning.setText("Warning");
        jCheckBoxMenuItem_Warning.setIcon(new ImageIcon(getClass().getResource("/com/talvetro/resources/images/Indicator_orange_14x14.png"))); // NOI18N
        jCheckBoxMenuItem_Warning.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) 
            {
                if (mController != null)
                    mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_GUI_Setting((ArduinoDevice) mDevice, Arduino.Arduino_PanelType.DIO, mPinData_Index, GUI.GuiComponentType.INDICATOR, GUI.IndicatorType.WARNING);
            }
        });
        jPopupMenu.add(jCheckBoxMenuItem_Warning);
        jCheckBoxMenuItem_Alarm.setText("Alarm");
        jCheckBoxMenuItem_Alarm.setIcon(new ImageIcon(getClass().getResource("/com/talvetro/resources/images/Indicator_red_14x14.png"))); // NOI18N
        jCheckBoxMenuItem_Alarm.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) 
            {
                if (mController != null)
                    mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_GUI_Setting((ArduinoDevice) mDevice, Arduino.Arduino_PanelType.DIO, mPinData_Index, GUI.GuiComponentType.INDICATOR, GUI.IndicatorType.ALARM);
            }
        });
        jPopupMenu.add(jCheckBoxMenuItem_Alarm);
        setName("");
        setOpaque(false);
        setPreferredSize(new Dimension(440, 30));
        // Left-aligned FlowLayout with zero gaps, so the children's preferred widths add up
        // exactly to the row width: 50 + 5 + 70 + 80 + 60 + 125 + 10 + 40 = 440, all at height 30.
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        jPanel_CardLayout_Pin.setOpaque(false);
        jPanel_CardLayout_Pin.setPreferredSize(new Dimension(50, 30));
        // Holds two alternatives for the pin identity under the keys card_combobox and card_label;
        // the parent decides which one is shown.
        jPanel_CardLayout_Pin.setLayout(new CardLayout());
        jComboBox_PinIndexSelection.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_PinIndexSelection.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_PinIndexSelection.setBorder(null);
        jComboBox_PinIndexSelection.setFocusable(false);
        jComboBox_PinIndexSelection.setPreferredSize(new Dimension(60, 30));
        jComboBox_PinIndexSelection.addPopupMenuListener(new PopupMenuListener() {
            // Tracks whether the pin selection list is open, in a field shared with the parent
            // class.
            @Override public final void popupMenuWillBecomeVisible(PopupMenuEvent evt) {mPinDataIndexSelectionCombobox_MenuIsVisible = true;}
            @Override public final void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {mPinDataIndexSelectionCombobox_MenuIsVisible = false;}
            @Override public final void popupMenuCanceled(PopupMenuEvent evt) {mPinDataIndexSelectionCombobox_MenuIsVisible = false;}
        });
        jComboBox_PinIndexSelection.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) 
            {
                comboBox_PinDataIndexSelection_ActionPerformed(evt);
            }
        });
        jPanel_CardLayout_Pin.add(jComboBox_PinIndexSelection, "card_combobox");
        jLabel_PinIndex.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_PinIndex.setForeground(new Color(164, 164, 164));
        jLabel_PinIndex.setText("Pin 53");
        jLabel_PinIndex.setFocusable(false);
        jLabel_PinIndex.setPreferredSize(new Dimension(60, 30));
        jPanel_CardLayout_Pin.add(jLabel_PinIndex, "card_label");
        add(jPanel_CardLayout_Pin);
        jBuiltinLed_stateIcon.setColor(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jBuiltinLed_stateIcon.setDiameter(5);
        jBuiltinLed_stateIcon.setOpaque(false);
        jBuiltinLed_stateIcon.setPreferredSize(new Dimension(5, 5));
        // GroupLayout with a fixed 5-pixel gap in both directions keeps the LED dot at 5 x 5
        // pixels inside the FlowLayout.
        GroupLayout jBuiltinLed_stateIconLayout = new GroupLayout(jBuiltinLed_stateIcon);
        jBuiltinLed_stateIcon.setLayout(jBuiltinLed_stateIconLayout);
        jBuiltinLed_stateIconLayout.setHorizontalGroup(
            jBuiltinLed_stateIconLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 5, Short.MAX_VALUE)
        );
        jBuiltinLed_stateIconLayout.setVerticalGroup(
            jBuiltinLed_stateIconLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 5, Short.MAX_VALUE)
        );
        add(jBuiltinLed_stateIcon);
        jComboBox_InputOutputSelection.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_InputOutputSelection.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_InputOutputSelection.setBorder(null);
        jComboBox_InputOutputSelection.setFocusable(false);
        jComboBox_InputOutputSelection.setPreferredSize(new Dimension(70, 30));
        jComboBox_InputOutputSelection.addActionListener(new ActionListener() {
            public final void actionPerformed(ActionEvent evt) 
            {
                // The selected item is one of the combined mode values (input, input with pull,
                // output); it is sent together with the linker so the controller can apply it to
                // the pin.
                Arduino.InputOutput_All inputOutput_All = (Arduino.InputOutput_All) ((JComboBox) evt.getSource()).getSelectedItem();
                mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutput_Selection((ArduinoDevice) mDevice, mLinker, mPinData_Index, inputOutput_All);
            }
        });
        add(jComboBox_InputOutputSelection);
        jComboBox_InputOutputTypeSelection.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_InputOutputTypeSelection.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_InputOutputTypeSelection.setBorder(null);
        jComboBox_InputOutputTypeSelection.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jComboBox_InputOutputTypeSelection.setFocusable(false);
        jComboBox_InputOutputTypeSelection.setName(""); // NOI18N
        jComboBox_InputOutputTypeSelection.setPreferredSize(new Dimension(80, 30));
        jComboBox_InputOutputTypeSelection.addActionListener(new ActionListener() 
        {
            public final void actionPerformed(ActionEvent evt) 
            {
                // Sends the chosen DI, DO, PWM or SERVO type; the card shown changes only after
                // the model is refreshed and actionsOn_defineDisplay sees the new type.
                mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_InputOutputType_Selection((ArduinoDevice)mDevice, mLinker, mPinData_Index, (Arduino.InputOutputType) ((JComboBox) evt.getSource()).getSelectedItem());
            }
        });
        add(jComboBox_InputOutputTypeSelection);
        jPanel_CardLayout_DI_DO_PWM_Servo.setOpaque(false);
        jPanel_CardLayout_DI_DO_PWM_Servo.setPreferredSize(new Dimension(60, 30));
        jPanel_CardLayout_DI_DO_PWM_Servo.setLayout(new CardLayout());
        // Both press and release are handled because the platform popup trigger may fire on either
        // event.
        mDigitalInput_Panel_DI.addMouseListener(new MouseAdapter() {
            @Override public final void mousePressed(MouseEvent evt) {showContextMenu(evt);}
            @Override public final void mouseReleased(MouseEvent evt) {showContextMenu(evt);}
        });
        jPanel_CardLayout_DI_DO_PWM_Servo.add(mDigitalInput_Panel_DI, "card_di");
        jPanel_CardLayout_DI_DO_PWM_Servo.add(mDigitalOutput_Panel_DO, "card_do");
        jPanel_CardLayout_DI_DO_PWM_Servo.add(mAnalogOutput_Panel_PWM, "card_pwm");
        jPanel_CardLayout_DI_DO_PWM_Servo.add(mAnalogOutput_Panel_SERVO, "card_servo");
        add(jPanel_CardLayout_DI_DO_PWM_Servo);
        jTextField_label.setText("-");
        jTextField_label.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_label.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        jTextField_label.setPreferredSize(new Dimension(125, 30));
        add(jTextField_label);
        jPanel_Spacer1.setOpaque(false);
        GroupLayout jPanel_Spacer1Layout = new GroupLayout(jPanel_Spacer1);
        jPanel_Spacer1.setLayout(jPanel_Spacer1Layout);
        jPanel_Spacer1Layout.setHorizontalGroup(
            jPanel_Spacer1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
        );
        jPanel_Spacer1Layout.setVerticalGroup(
            jPanel_Spacer1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(jPanel_Spacer1);
        mButton_OpenLinkerFrame.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        mButton_OpenLinkerFrame.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        mButton_OpenLinkerFrame.setText("LINK");
        mButton_OpenLinkerFrame.setToolTipText("Link pin to Emotiv headset");
        mButton_OpenLinkerFrame.setBorder(null);
        mButton_OpenLinkerFrame.setBorderPainted(false);
        mButton_OpenLinkerFrame.setFocusable(false);
        mButton_OpenLinkerFrame.setHorizontalTextPosition(SwingConstants.CENTER);
        mButton_OpenLinkerFrame.setPreferredSize(new Dimension(40, 30));
        add(mButton_OpenLinkerFrame);
        
// Configuration
        configureParent(Arduino.Arduino_PanelType.DIO, GUI.GuiComponentType.UNKNOWN, jComboBox_PinIndexSelection, jLabel_PinIndex, jPanel_CardLayout_Pin, mButton_OpenLinkerFrame, jTextField_label);

// Initialization        
        CardPanel_PinData.LABEL.showInPanel(mPanel_CardLayout_PinData);
        ((CardLayout) jPanel_CardLayout_DI_DO_PWM_Servo.getLayout()).show(jPanel_CardLayout_DI_DO_PWM_Servo, "card_DI");
        // The type selection starts disabled and lists every mode value; it is narrowed to what
        // the board supports on DEVICE_COMMUNICATION_ESTABLISHED or a mode update.
        initializeComboBox_PinDataIndexSelection();
        jComboBox_InputOutputSelection.setModel(new DefaultComboBoxModel<>(Arduino.InputOutput_All.values()));
        jComboBox_InputOutputSelection.setEnabled(false);
        // DI is the only type offered initially, matching the INPUT default of mInputOutputMode.
        ArrayList<Arduino.InputOutputType> _InputOutputTypes = new ArrayList<>();
        _InputOutputTypes.add(Arduino.InputOutputType.DI); 
        jComboBox_InputOutputTypeSelection.setModel(new DefaultComboBoxModel<>(_InputOutputTypes.toArray(new Arduino.InputOutputType[_InputOutputTypes.size()])));
        jBuiltinLed_stateIcon.setDiameter(5);
    }

    
    /**
     * The menu is not shown while the interface is locked.
     */
    private void showContextMenu(MouseEvent evt)
    {
        if (!mInterface_isLocked && (evt.isPopupTrigger() || SwingUtilities.isRightMouseButton(evt)))
        {
            syncIndicatorMenu();
            // Anchored inside the DI card at three quarters of its width and two thirds of its
            // height; with the 60 x 30 preferred size that is the point (45, 20).
            jPopupMenu.show(jPanel_CardLayout_DI_DO_PWM_Servo, (3 * jPanel_CardLayout_DI_DO_PWM_Servo.getPreferredSize().width) / 4, (2 * jPanel_CardLayout_DI_DO_PWM_Servo.getPreferredSize().height) / 3);
        }
    }
    
    /**
     * Makes the three menu items behave as a single choice that mirrors mIndicatorType; values
     * other than the three handled leave the items as they are.
     */
    private void syncIndicatorMenu()
    {
        switch (mIndicatorType)
        {
        case STATUS:
            jCheckBoxMenuItem_Status.setSelected(true);
            jCheckBoxMenuItem_Warning.setSelected(false);
            jCheckBoxMenuItem_Alarm.setSelected(false);
            break;
        case WARNING:
            jCheckBoxMenuItem_Status.setSelected(false);
            jCheckBoxMenuItem_Warning.setSelected(true);
            jCheckBoxMenuItem_Alarm.setSelected(false);
            break;
        case ALARM:
            jCheckBoxMenuItem_Status.setSelected(false);
            jCheckBoxMenuItem_Warning.setSelected(false);
            jCheckBoxMenuItem_Alarm.setSelected(true);
            break;
        }
    }
    
    /**
     * Chooses what the user may edit: the full panel when unlocked and the pin is in STANDARD
     * function, otherwise the two selectors are disabled.
     */
    @Override protected void setEnableState()
    {
        if (!mInterface_isLocked && (mPinActiveFunction == Arduino.Pin_Function.STANDARD))
        {
            enablePanel(true);
            // Set after enablePanel(true) so the selection flag, not the blanket enable, decides
            // the final state of both selectors.
            jComboBox_InputOutputSelection.setEnabled(mInputOutputSelection_isEnabled);            
            jComboBox_InputOutputTypeSelection.setEnabled(mInputOutputSelection_isEnabled);
        }
        else
        {
            // When locked or when the pin carries another function, only the mode and type
            // selectors are disabled; the output sub-panels are left enabled.
            jComboBox_InputOutputSelection.setEnabled(false);
            jComboBox_InputOutputTypeSelection.setEnabled(false);
            mDigitalOutput_Panel_DO.enablePanel(true);            
            mAnalogOutput_Panel_PWM.enablePanel(true);            
            mAnalogOutput_Panel_SERVO.enablePanel(true);            
        }
    }
    
    /**
     * Binds each sub-panel to the pin's matching device channel; without a device the sub-panels
     * keep their previous binding.
     */
    @Override public void configureInputOutputPanels()
    {
        if (mDevice != null)
        {
            mDigitalInput_Panel_DI.configurePanel(((ArduinoDevice) mDevice).getDI(mPinData_Index));
            mDigitalOutput_Panel_DO.configurePanel(((ArduinoDevice) mDevice).getDO(mPinData_Index));
            mAnalogOutput_Panel_PWM.configurePanel(((ArduinoDevice) mDevice).getPWM(mPinData_Index), 0);            
            mAnalogOutput_Panel_SERVO.configurePanel(((ArduinoDevice) mDevice).getServo(mPinData_Index), 3);
        }
    }
    
    /**
     * All four sub-panels receive configuration from the parent.
     */
    @Override protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanel_list) 
    {
        subPanel_list.add(mDigitalInput_Panel_DI);
        subPanel_list.add(mDigitalOutput_Panel_DO);            
        subPanel_list.add(mAnalogOutput_Panel_PWM);            
        subPanel_list.add(mAnalogOutput_Panel_SERVO);            
    }
    
    /**
     * All four sub-panels are redrawn on display updates, including the ones on hidden cards.
     */
    @Override protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanel_list) 
    {
        subPanel_list.add(mDigitalInput_Panel_DI);
        subPanel_list.add(mDigitalOutput_Panel_DO);            
        subPanel_list.add(mAnalogOutput_Panel_PWM);            
        subPanel_list.add(mAnalogOutput_Panel_SERVO);            
    }
    
    /**
     * The DI sub-panel is left out of the enable list; the three output panels are enabled and
     * disabled by the parent.
     */
    @Override protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanel_list) 
    {
        subPanel_list.add(mDigitalOutput_Panel_DO);
        subPanel_list.add(mAnalogOutput_Panel_PWM);            
        subPanel_list.add(mAnalogOutput_Panel_SERVO);            
    }
    
    @Override protected void defineSubComponent_Enable_List(ArrayList<JComponent> component_list) 
    {
        component_list.add(jComboBox_InputOutputSelection);
        component_list.add(jComboBox_InputOutputTypeSelection);        
    }
    
    /**
     * First refresh step: copies the pin's current mode, input mode, pull option, type and PWM
     * availability from the device into fields, so that actionsOn_defineDisplay can compare them
     * with their _previous values.
     */
    @Override public void actionsOn_prepareDisplay(GUI_displayID displayID) 
    { 
        if (mDevice != null)
        {
            mInputOutputMode = ((ArduinoDevice) mDevice).getDIO_mode_reading(mPinData_Index);
            mInputMode = ((ArduinoDevice) mDevice).getInput_mode_reading(mPinData_Index);
            mInputModeOption = ((ArduinoDevice) mDevice).getInput_modeOption_reading(mPinData_Index);
            mInputOutputType = ((ArduinoDevice) mDevice).getInputOutputType(mPinData_Index);
            mPWMavailability = ((ArduinoDevice) mDevice).getPWM_Availability(mPinData_Index);

            // On SAMD boards, a pin used by a communication interface gets its mode and type from
            // the interface instead of the device readings: output when it is an SPI or TWI output
            // for the current master or slave role, or a USART output, and input otherwise.
            if ((((ArduinoDevice) mDevice).getBoard().getVariant().getArchitecture() == Arduino.Board_Architecture.SAMD)
                && mPinActiveFunction.isCommInterface())
            {
                if  ( (mPinActiveFunction.isSPI() && mPinActiveFunction.isSPI_output(mSPI_isMaster))
                    ||(mPinActiveFunction.isTWI() && mPinActiveFunction.isTWI_output(mTWI_isMaster))
                    ||(mPinActiveFunction.isUSART() && mPinActiveFunction.isUSART_output()) )
                {
                    mInputOutputMode = Arduino.InputOutputMode.OUTPUT ;
                    mInputOutputType = Arduino.InputOutputType.DO;
                }
                else
                {
                    mInputOutputMode = Arduino.InputOutputMode.INPUT ;
                    mInputOutputType = Arduino.InputOutputType.DI;
                }
            }
            
            // The panel controls the outputs only when the DO, PWM and servo channels are all
            // panel-controlled; if any one of them is linker-controlled the whole row counts as
            // LINKER.
            if  ((((ArduinoDevice) mDevice).getDO(mPinData_Index).getMasterControl() == Linker.MasterControl.PANEL)
                &&(((ArduinoDevice) mDevice).getPWM(mPinData_Index).getMasterControl() == Linker.MasterControl.PANEL)
                &&(((ArduinoDevice) mDevice).getServo(mPinData_Index).getMasterControl() == Linker.MasterControl.PANEL))
                mMasterControl = Linker.MasterControl.PANEL;
            else 
                mMasterControl = Linker.MasterControl.LINKER; 
        }

        if (  (displayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) 
            ||(displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED) ) 
        {
           // Uses a lighter grey dot when the pin has a built-in LED; the color is only updated on
           // these two events, and actionsOn_defineDisplay repaints on the same two.
           if (mHasBuiltinLED)
            jBuiltinLed_stateIcon.setColor(GUI_Configuration.COLOR_GREY_STATEICON1);
           else
            jBuiltinLed_stateIcon.setColor(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        }

        if (mLinker != null)
        {
            // mInputOutputType_previous still holds the type from the last
            // actionsOn_defineDisplay, so this detects a type change before it is shown and
            // retargets the linker to the new output type.
            if (mInputOutputType_previous != mInputOutputType)
            {
                switch (mInputOutputType)
                {
                    // An input pin is not a linker output target, so DI leaves the target
                    // unchanged.
                    case DI:  break;
                    case DO:  mLinker.setTargetOutputType_andUpdate(Linker.TargetDevice_OutputType.DO); break;
                    case PWM:  mLinker.setTargetOutputType_andUpdate(Linker.TargetDevice_OutputType.PWM); break;
                    case SERVO:  mLinker.setTargetOutputType_andUpdate(Linker.TargetDevice_OutputType.SERVO); break;
                    default:  break;
                }
            }
        }
                
        // On an indicator change the DI panel receives the new type and is redrawn at once,
        // outside the usual sub-panel update.
        if (mIndicatorType_previous != mIndicatorType)
        {
            mDigitalInput_Panel_DI.setIndicatorType(mIndicatorType);
            mDigitalInput_Panel_DI.updateDisplay(GUI_displayID.IO_UPDATED, true);
        }
    }
    
    /**
     * Second refresh step: reads the values set by actionsOn_prepareDisplay, rebuilds each part
     * only when its value differs from the _previous copy or the displayID demands a full refresh,
     * and ends by storing current values as previous.
     */
    @Override public void actionsOn_defineDisplay(GUI_displayID displayID) 
    {
        if  (  (mMasterControl_previous != mMasterControl)
            || (mInputOutputSelection_isEnabled_previous != mInputOutputSelection_isEnabled)
            || (displayID == GUI_displayID.LINKER_LINKING_ENABLING_UPDATED)
            || (displayID == GUI_displayID.INTERFACE_LOCKING_UPDATED)
            || (displayID == GUI_displayID.PROJECT_UPDATED)
            || (displayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
            || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED) )
        {
            setEnableState();
        }
        
        // Shows the sub-panel card for the current type; values outside the four types keep the
        // current card.
        if  ((mInputOutputType_previous != mInputOutputType)
            || (displayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) )
        {
            switch (mInputOutputType)
            {
            case DI:  CardSelection.DI.showCard(jPanel_CardLayout_DI_DO_PWM_Servo); break;
            case DO:  CardSelection.DO.showCard(jPanel_CardLayout_DI_DO_PWM_Servo); break;
            case PWM:  CardSelection.PWM.showCard(jPanel_CardLayout_DI_DO_PWM_Servo); break;
            case SERVO:  CardSelection.SERVO.showCard(jPanel_CardLayout_DI_DO_PWM_Servo); break;
            default:  break;
            }
        }
                
        if  ((mInputOutputMode_previous != mInputOutputMode)
            || (mInputMode_previous != mInputMode)
            || (mInputModeOption_previous != mInputModeOption)
            || (displayID == GUI_displayID.ARDUINO_PIN_MODE_UPDATED)
            || (displayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) )
        {
            if (mDevice != null)
            {
                // Starts from every combined mode value and removes the pull-down and pull-up
                // entries that the board variant does not support.
                ArrayList<Arduino.InputOutput_All> inputOutput_Types_list = new ArrayList<>(Arrays.asList(Arduino.InputOutput_All.values()));
                
                if (!((ArduinoDevice) mDevice).getBoard().getVariant().isInputPullDown_available())
                    inputOutput_Types_list.remove(Arduino.InputOutput_All.IN_PD);
                if (!((ArduinoDevice) mDevice).getBoard().getVariant().isInputPullUp_available())
                    inputOutput_Types_list.remove(Arduino.InputOutput_All.IN_PU);
                Arduino.InputOutput_All[] inputOutput_Types = inputOutput_Types_list.toArray(new Arduino.InputOutput_All[0]);

                // Derives the combined value from the three mode fields; if it is a pull variant
                // the board lacks, it falls back to plain IN so the selection stays in the list.
                Arduino.InputOutput_All ioType = Arduino.InputOutput_All.getEnumConstant(mInputOutputMode, mInputMode, mInputModeOption);
                if  (
                        ((ioType == Arduino.InputOutput_All.IN_PD) && (!inputOutput_Types_list.contains(Arduino.InputOutput_All.IN_PD)))
                        || ((ioType == Arduino.InputOutput_All.IN_PU) && (!inputOutput_Types_list.contains(Arduino.InputOutput_All.IN_PU)))
                    )
                {
                    ioType = Arduino.InputOutput_All.IN;
                }

                // index stays 0 when ioType is not in the array; the swap below then writes the
                // original first element back, leaving the order unchanged.
                int index = 0;
                for (int i = 0; i < inputOutput_Types.length; i ++)
                {
                    if (ioType == inputOutput_Types[i])
                    {
                        index = i;
                        break;
                    }
                }

                // Put the current selection first in the combo box
                Arduino.InputOutput_All tmpType = inputOutput_Types[0];
                // Swaps rather than sorts, so the other entries keep their places: for [A, B, C,
                // D] with current value C at index 2 the model becomes [C, B, A, D], and a new
                // DefaultComboBoxModel selects its first element.
                inputOutput_Types[0] = ioType;
                inputOutput_Types[index] = tmpType;

                jComboBox_InputOutputSelection.setModel(new DefaultComboBoxModel<>(inputOutput_Types));  
            }
        }
    
        if  ((mInputOutputType_previous != mInputOutputType)
            || (displayID == GUI_displayID.ARDUINO_PIN_MODE_UPDATED)
            || (displayID == GUI_displayID.ARDUINO_OUTPUT_TYPE_UPDATED)
            || (displayID == GUI_displayID.ARDUINO_PWM_AVAILABILITY_UPDATED) 
            || (displayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) )
        {
            if (mDevice != null)
            {
                // An input pin offers only DI; an output pin offers DO, PWM when the pin supports
                // it, and SERVO.
                ArrayList<Arduino.InputOutputType> _InputOutputTypes = new ArrayList<>();
                if (mInputOutputMode == Arduino.InputOutputMode.INPUT) {_InputOutputTypes.add(Arduino.InputOutputType.DI);}
                else 
                {
                    _InputOutputTypes.add(Arduino.InputOutputType.DO);
                    if (mPWMavailability) {_InputOutputTypes.add(Arduino.InputOutputType.PWM);}
                    _InputOutputTypes.add(Arduino.InputOutputType.SERVO);
                }
                // Moves the current type to the front so the new model selects it: with [DO, PWM,
                // SERVO] and current SERVO, swapping index 2 with 0 gives [SERVO, PWM, DO]; a type
                // not in the list (index -1) leaves the first entry selected.
                int index = _InputOutputTypes.indexOf(mInputOutputType);
                if (index != -1) Collections.swap(_InputOutputTypes, index, 0);
                    
                jComboBox_InputOutputTypeSelection.setModel(new DefaultComboBoxModel<>(_InputOutputTypes.toArray(new Arduino.InputOutputType[_InputOutputTypes.size()])));
            }
        }

        if (  (displayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) 
            ||(displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED) ) 
            jBuiltinLed_stateIcon.repaint();

        // Keeps the context menu check marks in line when the indicator type changes outside the
        // menu.
        if (mIndicatorType_previous != mIndicatorType) {syncIndicatorMenu();}
        
        // Must run last: copying current values into the _previous fields here is what makes the
        // next refresh see only new changes; mMasterControl and mIndicatorType previous values are
        // not stored here.
        mInputOutputMode_previous = mInputOutputMode;
        mInputMode_previous = mInputMode;
        mInputModeOption_previous = mInputModeOption;
        mInputOutputType_previous = mInputOutputType;
        mPWMavailability_previous = mPWMavailability;
        mInputOutputSelection_isEnabled_previous = mInputOutputSelection_isEnabled;
    }

//--------------------------------------------------------------------------- 

    private JCheckBoxMenuItem jCheckBoxMenuItem_Alarm;
    private JCheckBoxMenuItem jCheckBoxMenuItem_Status;
    private JCheckBoxMenuItem jCheckBoxMenuItem_Warning;
    /**
     * Holds the combined mode values, reordered on each rebuild so the current mode comes first.
     */
    private JComboBox<Arduino.InputOutput_All> jComboBox_InputOutputSelection;
    private JComboBox<Arduino.InputOutputType> jComboBox_InputOutputTypeSelection;
    /**
     * Pin numbers offered for selection, filled by the parent's
     * initializeComboBox_PinDataIndexSelection.
     */
    private JComboBox<Integer> jComboBox_PinIndexSelection;
    private JLabel jLabel_PinIndex;
    /**
     * Card panel that shows exactly one of the DI, DO, PWM or SERVO sub-panels, keyed by the
     * CardSelection names.
     */
    private JPanel jPanel_CardLayout_DI_DO_PWM_Servo;
    private JPanel jPanel_CardLayout_Pin;
    private JPanel jPanel_Spacer1;
    /**
     * Indicator type context menu, opened by right-clicking the DI sub-panel.
     */
    private JPopupMenu jPopupMenu;
    private JTextField jTextField_label;
    /**
     * The PWM and servo cards use the same panel class, bound to different channels with different
     * arguments in configureInputOutputPanels.
     */
    private AnalogOutput_DIO_Panel mAnalogOutput_Panel_PWM;
    private AnalogOutput_DIO_Panel mAnalogOutput_Panel_SERVO;
    private JButton mButton_OpenLinkerFrame;
    private DigitalInput_Panel mDigitalInput_Panel_DI;
    private DigitalOutput_Panel mDigitalOutput_Panel_DO;
    /**
     * Small dot for the built-in LED; its color is chosen in actionsOn_prepareDisplay from
     * mHasBuiltinLED.
     */
    private StateIcon jBuiltinLed_stateIcon;

}

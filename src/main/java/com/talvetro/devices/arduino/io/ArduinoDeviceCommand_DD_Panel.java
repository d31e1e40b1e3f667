/*
 * Builds one Swing row for a single digital pin-data entry of an Arduino device. The row holds an
 * index selector or label, an input or output card, a text label and a link button. Right-clicking
 * the input/output area opens a popup menu that sends "indicator (status/warning/alarm)", "switch"
 * or "button" choices to the Arduino data controller. The base class then drives the display
 * through actionsOn_prepareDisplay and actionsOn_defineDisplay, which compare current and previous
 * values of fields such as mIndicatorType, mGuiComponentType and mMasterControl. They switch
 * cards, sync the menu check marks and refresh the input panel only when a value has changed.
 */
package com.talvetro.devices.arduino.io;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.linker.Linker;
import com.talvetro.gui.GUI;
import com.talvetro.io.digital.DigitalOutput_Panel;
import com.talvetro.mvc.BasisPanel;

import java.awt.CardLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class ArduinoDeviceCommand_DD_Panel extends ArduinoDeviceCommand_AbstractPanel
{
    // <editor-fold defaultstate="collapsed" desc="COMPONENTS">
    protected com.talvetro.io.digital.DigitalOutput_Panel mDigitalOutput_Panel;
    private com.talvetro.io.digital.DigitalInput_Panel mDigitalInput_Panel;
    /**
     * Groups the three indicator check-box items so that selecting one through the UI clears the
     * other two.
     */
    private javax.swing.ButtonGroup mCheckBoxGroup;
    private javax.swing.JButton mButton_OpenLinkerFrame;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItem_Alarm;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItem_Status;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItem_Warning;
    private javax.swing.JComboBox<Integer> jComboBox_DataIndexSelection;
    private javax.swing.JLabel jLabel_DataIndex;
    private javax.swing.JMenuItem jMenuItem_Button;
    private javax.swing.JMenuItem jMenuItem_Switch;
    private javax.swing.JMenu jMenu_Indicator;
    /**
     * Holds two cards, the index combo box ("card_combobox") and the index label ("card_label").
     * The component and its cards are handed to the base class through configureParent.
     */
    private javax.swing.JPanel jPanel_CardLayout_Data;
    /**
     * Card panel that shows either mDigitalInput_Panel or mDigitalOutput_Panel. Its card names
     * must match the InputOutputCard names.
     */
    private javax.swing.JPanel jPanel_CardLayout_InputOutput;
    private javax.swing.JPanel jPanel_Spacer;
    private javax.swing.JPanel jPanel_Spacer1;
    /**
     * Context menu built in initComponents and opened by showPopupMenu.
     */
    private javax.swing.JPopupMenu jPopupMenu;
    private javax.swing.JTextField jTextField_label;
    // </editor-fold>
    
    public ArduinoDeviceCommand_DD_Panel() 
    {
        // Must run first: configureParent and the listener setup below read fields that are still
        // null until initComponents creates them.
        initComponents();
                
        // Passes the DD panel type, an INDICATOR default component type and this row's widgets to
        // the base class, which works with them from then on.
        configureParent(Arduino.Arduino_PanelType.DD, GUI.GuiComponentType.INDICATOR, jComboBox_DataIndexSelection,
                                                  jLabel_DataIndex, jPanel_CardLayout_Data, mButton_OpenLinkerFrame,
                                                  jTextField_label);
        // Starts the base class's pin-data card panel on its LABEL card.
        CardPanel_PinData.LABEL.showInPanel(mPanel_CardLayout_PinData);
        
        initializeComboBox_PinDataIndexSelection();
        
        // popup menu also on the output panel's switch and button
        ArduinoDeviceCommand_DD_Panel mainPanel = this;
        // The toggle switch and button receive their own mouse events, so the listener on
        // jPanel_CardLayout_InputOutput never sees clicks on them. They need their own listeners
        // to open the same popup menu.
        mDigitalOutput_Panel.getToggleSwitch().addMouseListener(new java.awt.event.MouseAdapter()
        {
            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) 
            {
                showPopupMenu(evt);
            }
            @Override
            public void mouseReleased(java.awt.event.MouseEvent evt) 
            {
                showPopupMenu(evt);
            }
        });
        mainPanel.mDigitalOutput_Panel.getToggleSwitch().addMouseListener(new MouseAdapter() 
        {
            @Override
            public void mousePressed(MouseEvent e) 
            {
                showPopupMenu(e);
            }
            @Override
            public void mouseReleased(MouseEvent e) 
            {
                showPopupMenu(e);
            }
        });
        mainPanel.mDigitalOutput_Panel.getButton().addMouseListener(new java.awt.event.MouseAdapter() 
        {
            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) 
            {
                showPopupMenu(evt);
            }
            @Override
            public void mouseReleased(java.awt.event.MouseEvent evt) 
            {
                showPopupMenu(evt);
            }
        });
        mainPanel.mDigitalOutput_Panel.getButton().addMouseListener(new MouseAdapter() 
        {
            @Override
            public void mousePressed(MouseEvent e) 
            {
                showPopupMenu(e);
            }
            @Override
            public void mouseReleased(MouseEvent e) 
            {
                showPopupMenu(e);
            }
        });
    }// CONSTRUCTOR
        
    /**
     * Returns the output sub-panel, the same instance shown in the "card_output" card.
     */
    public DigitalOutput_Panel getDigitalOutputPanel_DD_setpoint() 
    {
        return mDigitalOutput_Panel;
    }
    
    /**
     * Both press and release handlers call this because Swing reports the popup trigger on press
     * on some platforms and on release on others. The right-button check also opens the menu on
     * platforms where neither reports it. Nothing happens while mInterface_isLocked is true.
     */
    private void showPopupMenu(java.awt.event.MouseEvent evt) 
    {
        if(!mInterface_isLocked && (evt.isPopupTrigger() || javax.swing.SwingUtilities.isRightMouseButton(evt))) 
        {
            // Syncs the check marks with mIndicatorType before the menu is shown, so the menu
            // always reflects the current model value.
            selectIndicatorMenuItem();
            // Anchors the menu inside the input/output area at three quarters of its preferred
            // width and two thirds of its height (height << 1 doubles it before dividing by 3).
            // For a preferred size of 60 by 30 the menu opens at x = 45, y = 20.
            jPopupMenu.show(jPanel_CardLayout_InputOutput, jPanel_CardLayout_InputOutput.getPreferredSize().width*3/4,
                                                 ((jPanel_CardLayout_InputOutput.getPreferredSize().height << 1)/3));
        }
    }// SHOW POPUPMENU
    
    /**
     * Sets exactly one indicator check mark from mIndicatorType. For any other value, including
     * values not listed in the switch, the check marks are left unchanged.
     */
    private void selectIndicatorMenuItem() 
    {
        switch (mIndicatorType)
        {
        case STATUS:
            jCheckBoxMenuItem_Status.setSelected(true);
            this.jCheckBoxMenuItem_Warning.setSelected(false);
            this.jCheckBoxMenuItem_Alarm.setSelected(false);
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
    }// SELECT INDICATOR MENU ITEM
    
    
    @Override
    protected void setEnableState()
    {
    }// SET ENABLE STATE
    
    @Override
    public void configureInputOutputPanels()
    {
        // Without a device there is nothing to bind, so both sub-panels keep their current
        // configuration. mDevice must be an ArduinoDevice, or the cast throws ClassCastException.
        if(mDevice != null) 
        {
            // Both sub-panels are bound to the same DD object at mPinData_Index, so the input and
            // output views always show the same pin data.
            mDigitalInput_Panel.configurePanel(((ArduinoDevice) mDevice).getDD(mPinData_Index));
            mDigitalOutput_Panel.configurePanel(((ArduinoDevice) mDevice).getDD(mPinData_Index));
        }
    }// CONFIGURE INPUT OUTPUT PANELS
    
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list)
    {
        // The same two sub-panels, input first and output second, make up all three lists returned
        // here and in the two methods below.
        list.add(mDigitalInput_Panel);
        list.add(mDigitalOutput_Panel);
    }// DEFINE SUBPANEL - CONFIG LIST
    
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list)
    {
        list.add(mDigitalInput_Panel);
        list.add(mDigitalOutput_Panel);
    }// DEFINE SUBPANEL - DISPLAY UPDATE LIST
    
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list)
    {
        list.add(mDigitalInput_Panel);
        list.add(mDigitalOutput_Panel);
    }// DEFINE SUBPANEL - ENABLE LIST
    
    /**
     * Adds no extra components: enabling is handled only through the sub-panels listed in
     * defineSubPanel_Enable_List.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<javax.swing.JComponent> list)
    {
        
    }// DEFINE SUBCOMPONENT - ENABLE LIST
    
    @Override
    public void actionsOn_prepareDisplay(BasisPanel.GUI_displayID displayID)
    {
        
        // Derives mMasterControl from the DD object's master control. PANEL maps to PANEL and any
        // other value maps to LINKER. With no device, mMasterControl keeps its old value.
        if(mDevice != null) 
        {
            if( ((ArduinoDevice) mDevice).getDD(mPinData_Index).getMasterControl() == 
                    Linker.MasterControl.PANEL )
            {
                mMasterControl = Linker.MasterControl.PANEL;
            }else{
                mMasterControl = Linker.MasterControl.LINKER;
            }// END_IF
        }
        
        // Recomputes the enable state only when control ownership changed or after events that can
        // change linking, project, connection or selected pin data. Other display updates skip it.
        if(mMasterControl_previous != mMasterControl
                || displayID == BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED
                || displayID == BasisPanel.GUI_displayID.PROJECT_UPDATED
                || displayID == BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED
                || displayID == BasisPanel.GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)
        {
            setEnableState();
        }
        
        // On an indicator type change the input panel receives the new type and is told to redraw
        // with IO_UPDATED. The true flag is passed on to DigitalInput_Panel.updateDisplay.
        if(mIndicatorType_previous != mIndicatorType) 
        {
            mDigitalInput_Panel.setIndicatorType(mIndicatorType);
            mDigitalInput_Panel.updateDisplay(BasisPanel.GUI_displayID.IO_UPDATED, true);
        }
    }// ACTIONS ON PREPARE DISPLAY
    
    @Override
    public void actionsOn_defineDisplay(BasisPanel.GUI_displayID displayID)
    {
        // Card switching runs only when the component type changed, so repeated display updates do
        // not reset the visible output sub-card.
        if(mGuiComponentType_previous != mGuiComponentType) 
        {
            switch(mGuiComponentType) 
            {
            case INDICATOR:
                // INDICATOR shows the read-only input card. SWITCH and BUTTON show the output card
                // and then pick the matching sub-card inside the output panel.
                InputOutputCard.INPUT.showCard(jPanel_CardLayout_InputOutput);
                break;
            case SWITCH:
                InputOutputCard.OUTPUT.showCard(jPanel_CardLayout_InputOutput);
                mDigitalOutput_Panel.showPanel(DigitalOutput_Panel.CardPanel_DigitalOutput.SWITCH);
                break;
            case BUTTON:
                InputOutputCard.OUTPUT.showCard(jPanel_CardLayout_InputOutput);
                mDigitalOutput_Panel.showPanel(DigitalOutput_Panel.CardPanel_DigitalOutput.BUTTON);
                break;
            }// END_SWTICH
        }// END_IF
        // Keeps the popup check marks in step with an indicator type that changed elsewhere, for
        // example after the controller applied a menu choice.
        if(mIndicatorType_previous != mIndicatorType) 
        {
            selectIndicatorMenuItem();
        }// END_IF
    }// ACTIONS ON DEFINE DISPLAY
    
    /**
     * Maps the two input/output cards to the names used when they are added to
     * jPanel_CardLayout_InputOutput. CardLayout.show silently does nothing for an unknown name, so
     * these strings must match those at the add calls.
     */
    private enum InputOutputCard 
    {
        INPUT("card_input"), 
        OUTPUT("card_output");
        
        String mName;
        
        InputOutputCard(String name) 
        {
            mName = name;
        }
        
        @Override
        public final String toString() 
        {
            return mName;
        }
        
        /**
         * Assumes the panel uses a CardLayout. Any other layout makes the cast throw
         * ClassCastException.
         */
        public final void showCard(JPanel cardPanel) 
        {
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, mName);
        }
    }// INPUT OUTPUT CARD
    // <editor-fold defaultstate="collapsed" desc="initComponents()">
    private void initComponents() 
    {
        // All components are created first, then menus and listeners are wired, then the row is
        // laid out left to right in the order the add calls appear.
        jPopupMenu = new javax.swing.JPopupMenu();
        jMenu_Indicator = new javax.swing.JMenu();
        jCheckBoxMenuItem_Status = new javax.swing.JCheckBoxMenuItem();
        jCheckBoxMenuItem_Warning = new javax.swing.JCheckBoxMenuItem();
        jCheckBoxMenuItem_Alarm = new javax.swing.JCheckBoxMenuItem();
        jMenuItem_Switch = new javax.swing.JMenuItem();
        jMenuItem_Button = new javax.swing.JMenuItem();
        mCheckBoxGroup = new javax.swing.ButtonGroup();
        jPanel_CardLayout_Data = new javax.swing.JPanel();
        jComboBox_DataIndexSelection = new javax.swing.JComboBox<>();
        jLabel_DataIndex = new javax.swing.JLabel();
        jPanel_Spacer = new javax.swing.JPanel();
        jPanel_CardLayout_InputOutput = new javax.swing.JPanel();
        mDigitalInput_Panel = new com.talvetro.io.digital.DigitalInput_Panel();
        mDigitalOutput_Panel = new com.talvetro.io.digital.DigitalOutput_Panel();
        jTextField_label = new javax.swing.JTextField();
        jPanel_Spacer1 = new javax.swing.JPanel();
        mButton_OpenLinkerFrame = new javax.swing.JButton();

        // Highlights both sub-panels with a 2-pixel colored border while the popup is open and
        // restores the grey border when it closes, showing which pin row the menu acts on.
        jPopupMenu.addPopupMenuListener(new javax.swing.event.PopupMenuListener() 
        {
            @Override
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) 
            {
                mDigitalInput_Panel.setBorder(BorderFactory.createLineBorder(
                                        GUI_Configuration.COLOR_HIGHLIGHTED_BORDER, 2));
                mDigitalOutput_Panel.setBorder(BorderFactory.createLineBorder(
                                        GUI_Configuration.COLOR_HIGHLIGHTED_BORDER, 2));
            }// POPUP MENU WILL BECOME VISIBLE
            @Override
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) 
            {
                mDigitalInput_Panel.setBorder(BorderFactory.createLineBorder(
                                        GUI_Configuration.COLOR_GREY_LIGHTBLACK, 2));
                mDigitalOutput_Panel.setBorder(BorderFactory.createLineBorder(
                                        GUI_Configuration.COLOR_GREY_LIGHTBLACK, 2));
            }// POPUP MENU WILL BECOME INVISIBLE
            @Override
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) 
            {
            }
        });

        jMenu_Indicator.setText("Set as Indicator");

        // Status starts selected, matching the STATUS default. selectIndicatorMenuItem later
        // overwrites this from mIndicatorType before each showing.
        mCheckBoxGroup.add(jCheckBoxMenuItem_Status);
        jCheckBoxMenuItem_Status.setSelected(true);
        jCheckBoxMenuItem_Status.setText("Status");
        jCheckBoxMenuItem_Status.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/talvetro/resources/images/Indicator_green_14x14.png"))); // NOI18N
        jCheckBoxMenuItem_Status.addActionListener(new java.awt.event.ActionListener() 
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                // Each menu action only sends the request to the data controller and does not
                // change local fields. The visible change arrives later through the display update
                // methods. With no controller the click does nothing.
                if(mController != null) 
                {
                    mController.getDataController_Arduino().
                            SetAndControlModelData_ArduinoBoard_GUI_Setting(
                            (ArduinoDevice) mDevice,
                            Arduino.Arduino_PanelType.DD,
                            mPinData_Index,
                            GUI.GuiComponentType.INDICATOR,
                            GUI.IndicatorType.STATUS);
                }// END_IF
            }// ACTION PERFORMED
        });
        jMenu_Indicator.add(jCheckBoxMenuItem_Status);

        mCheckBoxGroup.add(jCheckBoxMenuItem_Warning);
        jCheckBoxMenuItem_Warning.setText("Warning");
        jCheckBoxMenuItem_Warning.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/talvetro/resources/images/Indicator_orange_14x14.png"))); // NOI18N
        jCheckBoxMenuItem_Warning.addActionListener(new java.awt.event.ActionListener() 
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                if(mController != null) 
                {
                    mController.getDataController_Arduino().
                            SetAndControlModelData_ArduinoBoard_GUI_Setting(
                            (ArduinoDevice) mDevice,
                            Arduino.Arduino_PanelType.DD,
                            mPinData_Index,
                            GUI.GuiComponentType.INDICATOR,
                            GUI.IndicatorType.WARNING);
                }// END_IF
            }// ACTION PERFORMED
        });
        jMenu_Indicator.add(jCheckBoxMenuItem_Warning);

        mCheckBoxGroup.add(jCheckBoxMenuItem_Alarm);
        jCheckBoxMenuItem_Alarm.setText("Alarm");
        jCheckBoxMenuItem_Alarm.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/talvetro/resources/images/Indicator_red_14x14.png"))); // NOI18N
        jCheckBoxMenuItem_Alarm.addActionListener(new java.awt.event.ActionListener() 
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                if(mController != null) 
                {
                    mController.getDataController_Arduino().
                            SetAndControlModelData_ArduinoBoard_GUI_Setting(
                            (ArduinoDevice) mDevice,
                            Arduino.Arduino_PanelType.DD,
                            mPinData_Index,
                            GUI.GuiComponentType.INDICATOR,
                            GUI.IndicatorType.ALARM);
                }// END_IF
            }// ACTION PERFORMED
        });
        jMenu_Indicator.add(jCheckBoxMenuItem_Alarm);

        jPopupMenu.add(jMenu_Indicator);

        jMenuItem_Switch.setText("Set as Switch");
        jMenuItem_Switch.addActionListener(new java.awt.event.ActionListener() 
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                if(mController != null) 
                {
                    // Switch and Button requests pass no indicator type, unlike the three
                    // indicator items above.
                    mController.getDataController_Arduino().
                            SetAndControlModelData_ArduinoBoard_GUI_Setting(
                            (ArduinoDevice) mDevice,
                            Arduino.Arduino_PanelType.DD,
                            mPinData_Index,
                            GUI.GuiComponentType.SWITCH);
                }// END_IF
            }// ACTION PERFORMED
        });
        jPopupMenu.add(jMenuItem_Switch);

        jMenuItem_Button.setText("Set as Button");
        jMenuItem_Button.addActionListener(new java.awt.event.ActionListener() 
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                if(mController != null) 
                {
                    mController.getDataController_Arduino().
                            SetAndControlModelData_ArduinoBoard_GUI_Setting(
                            (ArduinoDevice) mDevice,
                            Arduino.Arduino_PanelType.DD,
                            mPinData_Index,
                            GUI.GuiComponentType.BUTTON);
                }// END_IF
            }// ACTION PERFORMED
        });
        jPopupMenu.add(jMenuItem_Button);

        setName(""); 
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(290, 30));
        // FlowLayout with zero gaps places the children at their preferred widths: 50 (data) + 5
        // (spacer) + card + 125 (text) + 10 (spacer) + 40 (button). In the 290-pixel row this
        // leaves 60 for the input/output card.
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        jPanel_CardLayout_Data.setOpaque(false);
        jPanel_CardLayout_Data.setPreferredSize(new java.awt.Dimension(50, 30));
        jPanel_CardLayout_Data.setLayout(new java.awt.CardLayout());

        jComboBox_DataIndexSelection.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_DataIndexSelection.setFont(new java.awt.Font("SansSerif", 0, 12)); 
        jComboBox_DataIndexSelection.setBorder(null);
        jComboBox_DataIndexSelection.setFocusable(false);
        jComboBox_DataIndexSelection.setMaximumSize(new java.awt.Dimension(80, 30));
        jComboBox_DataIndexSelection.setMinimumSize(new java.awt.Dimension(80, 30));
        jComboBox_DataIndexSelection.setPreferredSize(new java.awt.Dimension(60, 30));
        jComboBox_DataIndexSelection.addPopupMenuListener(new javax.swing.event.PopupMenuListener() 
        {
            @Override
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) 
            {
                // Tracks whether the index drop-down is open. The flag is set true on open and
                // cleared on both close and cancel, so it is true only while the list is showing.
                mPinDataIndexSelectionCombobox_MenuIsVisible = true;
            }// POPUP MENU WILL BECOME VISIBLE
            @Override
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) 
            {
                mPinDataIndexSelectionCombobox_MenuIsVisible = false;
            }// POPUP MENU WILL BECOME INVISIBLE
            @Override
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) 
            {
                mPinDataIndexSelectionCombobox_MenuIsVisible = false;
            }// POPUP MENU CANCELLED
        });
        // Index changes go to the base class handler, which owns the pin-data index selection.
        jComboBox_DataIndexSelection.addActionListener(new java.awt.event.ActionListener() 
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                comboBox_PinDataIndexSelection_ActionPerformed(evt);
            }
        });
        // The card name given here is the one the data card panel uses to show the combo box, so
        // it must stay in step with whatever name selects it.
        jPanel_CardLayout_Data.add(jComboBox_DataIndexSelection, "card_combobox"); 

        jLabel_DataIndex.setFont(new java.awt.Font("SansSerif", 0, 12)); 
        jLabel_DataIndex.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_DataIndex.setText("Data i");
        jLabel_DataIndex.setFocusable(false);
        jLabel_DataIndex.setPreferredSize(new java.awt.Dimension(60, 30));
        jPanel_CardLayout_Data.add(jLabel_DataIndex, "card_label");

        add(jPanel_CardLayout_Data);

        jPanel_Spacer.setOpaque(false);
        jPanel_Spacer.setPreferredSize(new java.awt.Dimension(5, 30));

        // GroupLayout with a 5-by-30 gap gives this otherwise empty spacer a fixed 5-pixel width
        // in the row.
        javax.swing.GroupLayout jPanel_SpacerLayout = new javax.swing.GroupLayout(jPanel_Spacer);
        jPanel_Spacer.setLayout(jPanel_SpacerLayout);
        jPanel_SpacerLayout.setHorizontalGroup(
            jPanel_SpacerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 5, Short.MAX_VALUE)
        );
        jPanel_SpacerLayout.setVerticalGroup(
            jPanel_SpacerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );

        add(jPanel_Spacer);

        jPanel_CardLayout_InputOutput.setOpaque(false);
        // Right-clicks anywhere on the input/output area not covered by a child with its own mouse
        // listener open the pin's context menu.
        jPanel_CardLayout_InputOutput.addMouseListener(new java.awt.event.MouseAdapter() 
        {
            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) 
            {
                showPopupMenu(evt);
            }
            @Override
            public void mouseReleased(java.awt.event.MouseEvent evt) 
            {
                showPopupMenu(evt);
            }
        });
        jPanel_CardLayout_InputOutput.setLayout(new java.awt.CardLayout());
        // The names "card_input" and "card_output" are the names InputOutputCard.showCard uses.
        // The card added first, the input panel, is visible until actionsOn_defineDisplay switches
        // cards.
        jPanel_CardLayout_InputOutput.add(mDigitalInput_Panel, "card_input"); 
        jPanel_CardLayout_InputOutput.add(mDigitalOutput_Panel, "card_output"); 

        add(jPanel_CardLayout_InputOutput); 

        jTextField_label.setText("-"); 
        jTextField_label.setBorder(
            BorderFactory.createEmptyBorder(1, 5, 1, 1)
        );
        jTextField_label.setPreferredSize(new java.awt.Dimension(125, 30));
        add(jTextField_label);

        jPanel_Spacer1.setOpaque(false);

        // This spacer has no explicit preferred size. Its 10-by-30 preferred size comes from these
        // layout gaps and sets the gap before the link button.
        javax.swing.GroupLayout jPanel_Spacer1Layout = new javax.swing.GroupLayout(jPanel_Spacer1);
        jPanel_Spacer1.setLayout(jPanel_Spacer1Layout);
        jPanel_Spacer1Layout.setHorizontalGroup(
            jPanel_Spacer1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
        );
        jPanel_Spacer1Layout.setVerticalGroup(
            jPanel_Spacer1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );

        add(jPanel_Spacer1);

        // The button's click handling is set up by the base class through configureParent, not
        // here.
        mButton_OpenLinkerFrame.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        mButton_OpenLinkerFrame.setFont(new java.awt.Font("SansSerif", 0, 12)); 
        mButton_OpenLinkerFrame.setText("LINK");
        mButton_OpenLinkerFrame.setToolTipText("Link data to Emotiv headset");
        mButton_OpenLinkerFrame.setBorder(null);
        mButton_OpenLinkerFrame.setBorderPainted(false);
        mButton_OpenLinkerFrame.setFocusable(false);
        mButton_OpenLinkerFrame.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mButton_OpenLinkerFrame.setPreferredSize(new java.awt.Dimension(40, 30));
        add(mButton_OpenLinkerFrame);
    }// INIT COMPONENTS
    // </editor-fold>
}// CLASS ArduinoDeviceCommand_DD_Panel

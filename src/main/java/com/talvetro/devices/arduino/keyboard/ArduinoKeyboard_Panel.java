/*
 * Builds a Swing panel where the user binds one KeyStroke to each of 32 command rows, shown ten
 * rows at a time on four cards with previous and next buttons. Settings come in through
 * setSettings, which passes the enable flag, the keystroke list and the lock flag down to the
 * rows. The current bindings go back out through getClone_KeyStroke_list, which reads every row
 * again. Two flags are shared between the setters, the control handlers and defineDisplay: the
 * enable flag mirrors the checkbox, and the lock flag hides the CLEAR ALL button. When a device is
 * attached, its data count sets how many rows are listed as sub-panels, how many are shown and how
 * many cards the navigation uses.
 */
package com.talvetro.devices.arduino.keyboard;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel_advancedDisplay;

import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Extends Device_AbstractPanel, whose mDevice field and display hooks (the define and prepare
 * overrides at the end of the class) decide when rows are counted, listed and shown.
 */
public class ArduinoKeyboard_Panel extends Device_AbstractPanel
{
    /**
     * Mirrors the enable checkbox. It is set by enableKeyboard and by the checkbox handler, read
     * by isKeyboardEnabled, and written back to the checkbox in defineDisplay. It starts false
     * until a setting or a click changes it.
     */
    private boolean mKeyboardIsEnabled = false;
    /**
     * Holds the lock state last passed to lockInterface; defineDisplay reads it to hide CLEAR ALL
     * while locked.
     */
    private boolean mInterface_isLocked = false;
    
    /**
     * Holds the very list object passed to setKeyStroke_list, not a copy. Both the empty-list fill
     * in that method and the clear-and-refill in getClone_KeyStroke_list therefore change the
     * caller's list. Until setKeyStroke_list runs, it is the empty list made in the constructor.
     */
    private ArrayList<KeyStroke> mKeyStroke_list;  
    /**
     * The 32 rows in index order. A row's position in this array is the pin data index it is
     * given, and every loop in the class walks this array rather than the separate row fields.
     */
    private ArduinoKeyboardCommand_Panel[] mCommandPanel_Array;


    // --------------------------------------------------------------------------------------------------------------
    //                                       CONSTRUCTOR PRIVATE METHOD
    // --------------------------------------------------------------------------------------------------------------

    
    /**
     * Class constructor
     */
    public ArduinoKeyboard_Panel() 
    {
        // Must run before the array below is built. The row fields are only created inside
        // initComponents, so building the array first would fill it with nulls and the
        // setPinDataIndex loop would fail.
        initComponents();
        
        
        // Initialize DeviceCommandPanel array
        mCommandPanel_Array = new ArduinoKeyboardCommand_Panel[]{mArduinoKeyboardCommand_Panel_0, mArduinoKeyboardCommand_Panel_1, 
            mArduinoKeyboardCommand_Panel_2, mArduinoKeyboardCommand_Panel_3, mArduinoKeyboardCommand_Panel_4, mArduinoKeyboardCommand_Panel_5, mArduinoKeyboardCommand_Panel_6, 
            mArduinoKeyboardCommand_Panel_7, mArduinoKeyboardCommand_Panel_8, mArduinoKeyboardCommand_Panel_9, mArduinoKeyboardCommand_Panel_10,
            mArduinoKeyboardCommand_Panel_11, mArduinoKeyboardCommand_Panel_12, mArduinoKeyboardCommand_Panel_13, mArduinoKeyboardCommand_Panel_14, 
            mArduinoKeyboardCommand_Panel_15, mArduinoKeyboardCommand_Panel_16, mArduinoKeyboardCommand_Panel_17, 
            mArduinoKeyboardCommand_Panel_18, mArduinoKeyboardCommand_Panel_19, mArduinoKeyboardCommand_Panel_20,
            mArduinoKeyboardCommand_Panel_21, mArduinoKeyboardCommand_Panel_22, mArduinoKeyboardCommand_Panel_23, mArduinoKeyboardCommand_Panel_24,
            mArduinoKeyboardCommand_Panel_25, mArduinoKeyboardCommand_Panel_26, mArduinoKeyboardCommand_Panel_27,
            mArduinoKeyboardCommand_Panel_28, mArduinoKeyboardCommand_Panel_29, mArduinoKeyboardCommand_Panel_30,
            mArduinoKeyboardCommand_Panel_31};
        
        // Gives each row its position, so row k reports index k. For example, the first row on the
        // second card (field _10) gets 10.
        for(int index = 0; index < mCommandPanel_Array.length; index++)
        {
            mCommandPanel_Array[index].setPinDataIndex(index);
        }
        
        // Initialize ArrayList KeyStroke per DeviceCommand
        mKeyStroke_list = new ArrayList<>();

        // Initialize DeviceCommandPanel display
        configure_advancedDisplay(null, null, jPanel_CardLayout, "card_selection", new String[]{"card0", "card1", "card2", "card3"}, jButton_next, jButton_previous, null, null);
        setDisplayMode(BasisPanel_advancedDisplay.DisplayMode.ALL);
    }

    
    
    // --------------------------------------------------------------------------------------------------------------
    //                                              PUBLIC METHOD
    // -------------------------------------------------------------------------------------------------------------- 
    
    public void setSettings(boolean keyboardIsEnabledIn, ArrayList<KeyStroke> keyStroke_listIn, boolean interfaceLockingIn)
    {
        // The three settings do not depend on each other, apart from sharing the rows: the
        // bindings are pushed to the rows before the lock is passed to them.
        enableKeyboard(keyboardIsEnabledIn);
        setKeyStroke_list(keyStroke_listIn);
        lockInterface(interfaceLockingIn);
    }
    
    /**
     * Set keyboard status
     * @param enable 
     */
    public void enableKeyboard(boolean enable)
    {
        // Only stores the flag. The checkbox is not touched here; it catches up in defineDisplay
        // on PROJECT_UPDATED or KEYBOARD_PANEL_OPENED.
        mKeyboardIsEnabled = enable;
    }
    
    /**
     * Assign keystrokes to the command panels
     * @param keyStroke_listIn ArrayList of keystroke assigned to device data
     */
    public void setKeyStroke_list(ArrayList<KeyStroke> keyStroke_listIn)
    {
        // The list must not be null, because isEmpty is called on it next. The list is kept by
        // reference, so later changes to it through this class are seen by the caller.
        mKeyStroke_list = keyStroke_listIn;
        
        // Fill an empty list with one entry per command panel
        if(mKeyStroke_list.isEmpty())
        {
            // An empty list gets 32 nulls, one per row. The loop below then passes null to every
            // row, and the stored list ends with one slot per row.
            for(int index = 0; index < mCommandPanel_Array.length; index++)
            {
                mKeyStroke_list.add(null);
            }
        }
        
        // Sets only as many rows as both the list and the array have. A 5-entry list sets rows 0
        // to 4 and leaves rows 5 to 31 as they were. A 40-entry list sets all 32 rows and ignores
        // entries 32 to 39. After the empty-list fill the size here is 32, since keyStroke_listIn
        // and mKeyStroke_list are the same object.
        int length_ArrayIn = keyStroke_listIn.size() <= mCommandPanel_Array.length ? keyStroke_listIn.size() : mCommandPanel_Array.length;

        for(int index = 0; index < length_ArrayIn; index++)
        {
            // index stays below 32 in this loop, so getCommand_Panel never falls back to row 0
            // here.
            getCommand_Panel(index).setKeyStroke(keyStroke_listIn.get(index));
        }
    }

    /**
     * Lock keyboard edition
     * @param lock true: edition locked, false: edition unlocked
     */
    public void lockInterface(boolean lock)
    {
        // The stored flag only changes the CLEAR ALL button the next time defineDisplay runs with
        // PROJECT_UPDATED, KEYBOARD_PANEL_OPENED or INTERFACE_LOCKING_UPDATED.
        mInterface_isLocked = lock;

        // The lock is passed to all 32 rows, including any that defineDisplay hides because the
        // device reports fewer data entries.
        for(int index = 0; index < mCommandPanel_Array.length; index++)
        {
            mCommandPanel_Array[index].lockInterface(lock);
        }
    }
   
    /**
     * Get DeviceCommandPanel at selected device index
     * @param index
     * @return DeviceCommandPanel for a certain device data.
     */
    public ArduinoKeyboardCommand_Panel getCommand_Panel(int index)
    {
        // Valid indexes are 0 to 31.
        if(index >= 0 && index < mCommandPanel_Array.length)
        {
            return mCommandPanel_Array[index];
        }
        else
        {
            // An out-of-range index returns row 0 instead of throwing; for example, index -1 and
            // index 32 both give row 0.
            return mCommandPanel_Array[0];
        }
    }

    /**
     * Returns the number of rows in use: the attached device's getDD_Qty, or all 32 when mDevice
     * is null. The define list overrides and defineDisplay use it to decide how many rows to list,
     * how many cards to use and which rows to show.
     */
    private int getCommandPanel_ArrayLength()
    {
        if(mDevice != null)
        {
            // mDevice is cast to ArduinoDevice, so a device of another type here would throw
            // ClassCastException.
            return ((ArduinoDevice)mDevice).getDD_Qty();
        }
        else
        {
            return mCommandPanel_Array.length;
        }
    }
    // ---------------------------------------- Getter ------------------------------------------------------------
    
    public boolean isKeyboardEnabled(){return mKeyboardIsEnabled;}
    
        /**
     * Get KeyStroke list without referencing directly the member, instead through a temporary ArrayList which is cloned 
     * @return cloned KeyStroke list
     */
    public ArrayList<KeyStroke> getClone_KeyStroke_list()
    {
        // Fill KeyStroke list with KeyStroke in the interface
        //
        mKeyStroke_list.clear();
        // The list is rebuilt from the rows on every call, so it reflects edits made in the rows
        // or by CLEAR ALL. It always ends with 32 entries, whatever size it had before. Because
        // mKeyStroke_list is the caller's list from setKeyStroke_list, that list is rewritten too.
        for(int index = 0; index < mCommandPanel_Array.length; index++)
        {
            mKeyStroke_list.add(getCommand_Panel(index).getKeyStroke());
        }

        // Clone KeyStroke list in the interface
        //
        ArrayList<KeyStroke> temporary_KeyStroke_list = new ArrayList<>();
        // The returned ArrayList is new, so adding or removing entries in it leaves
        // mKeyStroke_list alone. The KeyStroke objects themselves are shared between the two
        // lists.
        for(KeyStroke keyStroke : mKeyStroke_list)
        {
            temporary_KeyStroke_list.add(keyStroke);
        }
        return temporary_KeyStroke_list;
    } 

    
    // ---------------------------------------------- Auto-generated Code ------------------------------------------------
    
    /**
     * Method called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel_Center = new javax.swing.JPanel();
        jPanel_Main = new javax.swing.JPanel();
        jLabel_Label = new javax.swing.JLabel();
        jLabel_Key = new javax.swing.JLabel();
        jCheckBox_enableKeyboard = new javax.swing.JCheckBox();
        jButton_clearALL = new javax.swing.JButton();
        jPanel_CardLayout = new javax.swing.JPanel();
        jPanel_Card0 = new javax.swing.JPanel();
        // Rows are created in card order: ten each for cards 0, 1 and 2, then rows 30 and 31 for
        // card 3.
        mArduinoKeyboardCommand_Panel_0 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_1 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_2 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_3 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_4 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_5 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_6 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_7 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_8 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_9 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        jPanel_Card1 = new javax.swing.JPanel();
        mArduinoKeyboardCommand_Panel_10 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_11 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_12 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_13 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_14 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_15 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_16 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_17 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_18 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_19 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        jPanel_Card2 = new javax.swing.JPanel();
        mArduinoKeyboardCommand_Panel_20 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_21 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_22 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_23 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_24 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_25 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_26 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_27 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_28 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_29 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        jPanel_Card3 = new javax.swing.JPanel();
        mArduinoKeyboardCommand_Panel_30 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        mArduinoKeyboardCommand_Panel_31 = new com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel();
        jPanel_Footer = new javax.swing.JPanel();
        jPanel_Buttons_LeftRight = new javax.swing.JPanel();
        jButton_previous = new javax.swing.JButton();
        jButton_next = new javax.swing.JButton();

        // The root panel has a dark background, a preferred size of 430 by 495 and a BorderLayout,
        // with the content in the centre and the navigation footer at the bottom.
        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(430, 495));
        setLayout(new java.awt.BorderLayout());

        jPanel_Center.setOpaque(false);
        // The FlowLayout centres the main panel with a 10-pixel gap on each side.
        jPanel_Center.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));

        jPanel_Main.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Main.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        // The main panel is 410 by 435 with a grey line border. Everything except the footer sits
        // inside it.
        jPanel_Main.setPreferredSize(new java.awt.Dimension(410, 435));
        // AbsoluteLayout from the NetBeans library places each child at a fixed x and y. A width
        // or height of -1 in the constraints means the child's preferred size.
        jPanel_Main.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_Label.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Label.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Label.setText("---------- Label ----------");
        jLabel_Label.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel_Label.setRequestFocusEnabled(false);
        // The Label and Key headers sit at y 60, just above the card area at y 80. Key starts at x
        // 225, which is where Label's 125-pixel width ends (100 + 125).
        jPanel_Main.add(jLabel_Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 60, 125, -1));

        jLabel_Key.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Key.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Key.setText("----------- Key ------------");
        jLabel_Key.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel_Key.setRequestFocusEnabled(false);
        jPanel_Main.add(jLabel_Key, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 60, 120, -1));

        jCheckBox_enableKeyboard.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_enableKeyboard.setForeground(new java.awt.Color(164, 164, 164));
        jCheckBox_enableKeyboard.setText("Enable keyboard control");
        jCheckBox_enableKeyboard.setFocusable(false);
        jCheckBox_enableKeyboard.setOpaque(false);
        jCheckBox_enableKeyboard.setPreferredSize(new java.awt.Dimension(185, 30));
        // Keeps mKeyboardIsEnabled in step with the checkbox on every click.
        jCheckBox_enableKeyboard.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_enableKeyboardActionPerformed(evt);
            }
        });
        jPanel_Main.add(jCheckBox_enableKeyboard, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 19, 200, -1));

        jButton_clearALL.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_clearALL.setFont(new java.awt.Font("SansSerif", 0, 10)); // NOI18N
        jButton_clearALL.setText("CLEAR ALL");
        jButton_clearALL.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jButton_clearALL.setBorderPainted(false);
        jButton_clearALL.setFocusable(false);
        jButton_clearALL.setOpaque(false);
        jButton_clearALL.setPreferredSize(new java.awt.Dimension(50, 30));
        // Wires CLEAR ALL to the handler that clears every row.
        jButton_clearALL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_clearALLActionPerformed(evt);
            }
        });
        jPanel_Main.add(jButton_clearALL, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 20, 70, -1));

        jPanel_CardLayout.setOpaque(false);
        jPanel_CardLayout.setPreferredSize(new java.awt.Dimension(400, 345));
        // CardLayout shows one card at a time. The names card0 to card3 used when the cards are
        // added must match the names passed to configure_advancedDisplay in the constructor.
        jPanel_CardLayout.setLayout(new java.awt.CardLayout());

        jPanel_Card0.setOpaque(false);
        jPanel_Card0.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // Rows are 35 pixels apart, so ten rows have tops from y 0 to y 315. The 345-pixel card
        // area leaves 30 pixels below the last row's top.
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_0, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, -1));
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 105, -1, -1));
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, -1, -1));
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, -1, -1));
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, -1));
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 245, -1, -1));
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 280, -1, -1));
        jPanel_Card0.add(mArduinoKeyboardCommand_Panel_9, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 315, -1, -1));

        jPanel_CardLayout.add(jPanel_Card0, "card0");

        jPanel_Card1.setOpaque(false);
        jPanel_Card1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_10, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_12, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, -1));
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_13, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 105, -1, -1));
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_14, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, -1, -1));
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_15, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, -1, -1));
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_16, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, -1));
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 245, -1, -1));
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_18, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 280, -1, -1));
        jPanel_Card1.add(mArduinoKeyboardCommand_Panel_19, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 315, -1, -1));

        jPanel_CardLayout.add(jPanel_Card1, "card1");

        jPanel_Card2.setOpaque(false);
        jPanel_Card2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_20, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_21, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_22, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, -1));
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_23, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 105, -1, -1));
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_24, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 140, -1, -1));
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_25, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, -1, -1));
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_26, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, -1, -1));
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_27, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 245, -1, -1));
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_28, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 280, -1, -1));
        jPanel_Card2.add(mArduinoKeyboardCommand_Panel_29, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 315, -1, -1));

        jPanel_CardLayout.add(jPanel_Card2, "card2");

        jPanel_Card3.setOpaque(false);
        jPanel_Card3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_Card3.add(mArduinoKeyboardCommand_Panel_30, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
        // The last card holds only rows 30 and 31, so 32 rows fill three full cards and two slots
        // of the fourth.
        jPanel_Card3.add(mArduinoKeyboardCommand_Panel_31, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 35, -1, -1));

        jPanel_CardLayout.add(jPanel_Card3, "card3");

        // The card area is placed at (10, 80) inside the main panel, below the two headers.
        jPanel_Main.add(jPanel_CardLayout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));

        jPanel_Center.add(jPanel_Main);

        add(jPanel_Center, java.awt.BorderLayout.CENTER);

        jPanel_Footer.setOpaque(false);
        jPanel_Footer.setPreferredSize(new java.awt.Dimension(220, 40));
        jPanel_Footer.setLayout(new java.awt.BorderLayout());

        jPanel_Buttons_LeftRight.setOpaque(false);
        jPanel_Buttons_LeftRight.setPreferredSize(new java.awt.Dimension(98, 30));
        jPanel_Buttons_LeftRight.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton_previous.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_previous.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jButton_previous.setText("<");
        jButton_previous.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jButton_previous.setBorderPainted(false);
        jButton_previous.setOpaque(false);
        jButton_previous.setPreferredSize(new java.awt.Dimension(35, 35));
        // The previous button is placed at x 0 and the next button at x 44, each 45 by 30, inside
        // the 98-pixel-wide button strip.
        jPanel_Buttons_LeftRight.add(jButton_previous, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 45, 30));

        jButton_next.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_next.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jButton_next.setText(">");
        jButton_next.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jButton_next.setBorderPainted(false);
        jButton_next.setOpaque(false);
        jButton_next.setPreferredSize(new java.awt.Dimension(35, 35));
        jPanel_Buttons_LeftRight.add(jButton_next, new org.netbeans.lib.awtextra.AbsoluteConstraints(44, 0, 45, 30));

        // The footer puts the two buttons on its east side, at the bottom right of the panel.
        jPanel_Footer.add(jPanel_Buttons_LeftRight, java.awt.BorderLayout.EAST);

        add(jPanel_Footer, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>                        

    private void jButton_clearALLActionPerformed(java.awt.event.ActionEvent evt) 
    {                                         
        // Clears all 32 rows, including any that defineDisplay has hidden. mKeyStroke_list is not
        // touched here; it picks up the cleared rows the next time getClone_KeyStroke_list
        // rebuilds it.
        for(ArduinoKeyboardCommand_Panel commandPanel : mCommandPanel_Array)
        {
            commandPanel.clearKeyStroke();
        }
    }                                        

    private void jCheckBox_enableKeyboardActionPerformed(java.awt.event.ActionEvent evt) 
    {                                                         
        // Reads the checkbox after the click, so the flag matches what the user sees. No other
        // state changes.
        mKeyboardIsEnabled = jCheckBox_enableKeyboard.isSelected();
    }                                                        


    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton_clearALL;
    private javax.swing.JButton jButton_next;
    private javax.swing.JButton jButton_previous;
    private javax.swing.JCheckBox jCheckBox_enableKeyboard;
    private javax.swing.JLabel jLabel_Key;
    private javax.swing.JLabel jLabel_Label;
    private javax.swing.JPanel jPanel_Buttons_LeftRight;
    private javax.swing.JPanel jPanel_Card0;
    private javax.swing.JPanel jPanel_Card1;
    private javax.swing.JPanel jPanel_Card2;
    private javax.swing.JPanel jPanel_Card3;
    /**
     * Protected, unlike the other widgets. The constructor hands it to configure_advancedDisplay
     * as the card container.
     */
    protected javax.swing.JPanel jPanel_CardLayout;
    private javax.swing.JPanel jPanel_Center;
    private javax.swing.JPanel jPanel_Footer;
    private javax.swing.JPanel jPanel_Main;
    /**
     * The row fields are declared in text order (0, 1, 10, 11 and so on), not in numeric order.
     * Only mCommandPanel_Array fixes their index order.
     */
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_0;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_1;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_10;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_11;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_12;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_13;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_14;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_15;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_16;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_17;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_18;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_19;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_2;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_20;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_21;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_22;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_23;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_24;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_25;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_26;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_27;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_28;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_29;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_3;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_30;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_31;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_4;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_5;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_6;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_7;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_8;
    private com.talvetro.devices.arduino.keyboard.ArduinoKeyboardCommand_Panel mArduinoKeyboardCommand_Panel_9;
    // End of variables declaration                   

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list) 
    {
        // Lists the first getCommandPanel_ArrayLength rows for display updates. With no device
        // that is all 32 rows; with a device reporting 12 it is rows 0 to 11.
        for(int index = 0; index < getCommandPanel_ArrayLength(); index++)
        {
            list.add(getCommand_Panel(index));
        }
    }

    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) 
    {
        // Uses the same row count for configuration, so rows beyond the device's count are not
        // configured through this list.
        for(int index = 0; index < getCommandPanel_ArrayLength(); index++)
        {
            list.add(getCommand_Panel(index));
        }
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list) 
    {
        // Uses the same count again, so the rows that defineDisplay hides are the same rows left
        // out of enabling.
        for(int index = 0; index < getCommandPanel_ArrayLength(); index++)
        {
            list.add(getCommand_Panel(index));
        }
    }

    /**
     * Adds nothing: neither the checkbox nor CLEAR ALL is placed in this enable list, only the
     * rows listed above.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list) 
    {
    }

    /**
     * Acts only on DEVICE_COMMUNICATION_ESTABLISHED and ignores every other ID.
     */
    @Override
    protected void prepareDisplay(GUI_displayID displayID) 
    {
        // DEVICE CONNECTED
        if(displayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
        {
            // Calls the inherited configureSubPanelsAndComponents once communication is
            // established. The lists built by the define overrides above depend on
            // getCommandPanel_ArrayLength, which reads mDevice.
            configureSubPanelsAndComponents();
        }
    }

    @Override
    protected void defineDisplay(GUI_displayID displayID) 
    {
        // DEVICE CONNECTED
        if(displayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
        {
            // NUMBER OF CARDS SET ON DEVICE (10 COMMANDS PER CARD)
            setCardArrayTrueLength_and_updatePanel(getCommandPanel_ArrayLength() % 10 == 0? getCommandPanel_ArrayLength()/ 10 : getCommandPanel_ArrayLength() / 10 + 1);

            // COMMAND INTERFACE SET ON DEVICE
            if(mDevice != null)
            {
                // Walks all 32 rows, not just n, so rows beyond the device's count are hidden
                // explicitly. For example, n = 12 shows rows 0 to 11 and hides rows 12 to 31. When
                // mDevice is null this is skipped and row visibility stays as it was.
                for(int index = 0; index < mCommandPanel_Array.length; index++)
                {
                    mCommandPanel_Array[index].setVisible(index < getCommandPanel_ArrayLength());
                }
            } 
        }
        
        // KEYBOARD CHECKBOX SET ON KEYBOARD STATUS
        if(displayID == GUI_displayID.PROJECT_UPDATED || displayID == GUI_displayID.KEYBOARD_PANEL_OPENED)
        {
            // Pushes the stored flag into the checkbox. A flag set by enableKeyboard or
            // setSettings only appears on screen once one of these two IDs arrives.
            jCheckBox_enableKeyboard.setSelected(mKeyboardIsEnabled);
        }

        if(displayID == GUI_displayID.PROJECT_UPDATED || displayID == GUI_displayID.KEYBOARD_PANEL_OPENED || displayID == GUI_displayID.INTERFACE_LOCKING_UPDATED)
        {
            // Hides CLEAR ALL while locked and shows it while unlocked. This runs only for these
            // three IDs, so a lockInterface call shows up here once one of them arrives.
            jButton_clearALL.setVisible(!mInterface_isLocked);
        }
    }
}

/*
 * Builds a clickable colour legend for the EEPROM view and keeps it in step with the device's
 * memory layout. The constructor pairs each user-space and I/O config-space entry with its enum
 * constant by list position, paints each entry's colour swatch, and attaches a listener that
 * forwards clicks to the EEPROM panel given through setArduinoEeprom_Panel.
 * hightlightSelectedSpaceName marks the chosen space's label in bold blue and resets every other
 * label. When communication with a device is established, defineDisplay shows only the user-space
 * entries that have a non-zero size and shrinks the legend's preferred height to match.
 */
package com.talvetro.devices.arduino.eeprom;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.Arduino.EEPROM_Space;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel.GUI_displayID;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * <em><b>ArduinoEepromLegend_Panel</b> class is a GUI panel which shows the legend of the EEPROM spaces:</em>
 * <ul>
 * <li>Memory space (all cells)
 * <li>User space entries (Boolean, Byte, Integer, Long, Float, String)
 * <li>I/O config space entries (Pin Mode, Input Mode, Output Type, Servo Mode, Config Register)
 * </ul>
 * Clicking an entry selects the matching space in the EEPROM panel.
 * </p>
 *
 */
public class ArduinoEepromLegend_Panel extends Device_AbstractPanel
{

    /**
     * Holds the six user-space entry rows in the same order as Arduino.EEPROM_UserSpace.values(),
     * so index i of this list, of the colour list below and of the enum all describe the same
     * space.
     */
    private ArrayList<JPanel> mUserSpacePanel_array             = new ArrayList<JPanel>();
    /**
     * Colour swatch panels parallel to mUserSpacePanel_array, indexed the same way. Their
     * backgrounds are set once in the constructor.
     */
    private ArrayList<JPanel> mUserSpaceColorPanel_array        = new ArrayList<JPanel>();
    /**
     * Holds the five config-space entry rows, ordered to match Arduino.EEPROM_ConfigSpace.values()
     * by index.
     */
    private ArrayList<JPanel> mConfigSpacePanel_array           = new ArrayList<JPanel>();
    /**
     * Colour swatches parallel to mConfigSpacePanel_array.
     */
    private ArrayList<JPanel> mConfigSpaceColorPanel_array      = new ArrayList<JPanel>();

    /**
     * Full preferred width of jPanel_Legend as set in initComponents (140). Kept so that later
     * resizes can be measured from the full size.
     */
    private int mPref_width;
    /**
     * Full preferred height of jPanel_Legend as set in initComponents (450). defineDisplay
     * subtracts from this value, never from the current height, so repeated connections do not
     * shrink the legend step by step.
     */
    private int mPref_height;

    /**
     * Target of every legend click. It stays null until setArduinoEeprom_Panel is called, and a
     * click before then throws a NullPointerException in SpaceSelectListener.
     */
    ArduinoEeprom_Panel mEepromPanel;

    /** Creates new form ArduinoEepromLegend_Panel */
    public ArduinoEepromLegend_Panel()
    {
        // The generated components must exist before their sizes are read and before they are put
        // into the lists below.
        initComponents();
        mPref_width = jPanel_Legend.getPreferredSize().width;
        mPref_height = jPanel_Legend.getPreferredSize().height;
        // Starts with the legend 180 px shorter, 450 - 180 = 270. With the absolute layout this
        // cuts the band that holds the I/O CONFIG SPACE header (y 295) and its entries (y 315 to
        // 445), so the config section stays hidden until defineDisplay sets a height.
        jPanel_Legend.setPreferredSize(new Dimension(mPref_width, mPref_height-180));

        // Order matters: the loops below and defineDisplay match these rows to enum constants by
        // position only.
        mUserSpacePanel_array.add(jPanel_legend_Boolean);
        mUserSpacePanel_array.add(jPanel_legend_Byte);
        mUserSpacePanel_array.add(jPanel_legend_Integer);
        mUserSpacePanel_array.add(jPanel_legend_Long);
        mUserSpacePanel_array.add(jPanel_legend_Float);
        mUserSpacePanel_array.add(jPanel_legend_String);

        mUserSpaceColorPanel_array.add(jPanel_SpaceColor_Boolean);
        mUserSpaceColorPanel_array.add(jPanel_SpaceColor_Byte);
        mUserSpaceColorPanel_array.add(jPanel_SpaceColor_Integer);
        mUserSpaceColorPanel_array.add(jPanel_SpaceColor_Long);
        mUserSpaceColorPanel_array.add(jPanel_SpaceColor_Float);
        mUserSpaceColorPanel_array.add(jPanel_SpaceColor_String);

        mConfigSpacePanel_array.add(jPanel_legend_PinMode);
        mConfigSpacePanel_array.add(jPanel_legend_InputMode);
        mConfigSpacePanel_array.add(jPanel_legend_OutputType);
        mConfigSpacePanel_array.add(jPanel_legend_ServoMode);
        mConfigSpacePanel_array.add(jPanel_legend_ConfigRegister);

        mConfigSpaceColorPanel_array.add(jPanel_SpaceColor_PinMode);
        mConfigSpaceColorPanel_array.add(jPanel_SpaceColor_InputMode);
        mConfigSpaceColorPanel_array.add(jPanel_SpaceColor_OutputType);
        mConfigSpaceColorPanel_array.add(jPanel_SpaceColor_ServoMode);
        mConfigSpaceColorPanel_array.add(jPanel_SpaceColor_ConfigRegister);

        // The loop bound comes from the row list but also indexes the colour list and the enum.
        // All three must have at least six elements, or get or values()[i] throws an index
        // exception.
        for (int i = 0; i < mUserSpacePanel_array.size(); i++)
        {
            // Each swatch takes its colour from the matching user-space constant. For example,
            // index 0 pairs the Boolean swatch with EEPROM_UserSpace.values()[0].
            mUserSpaceColorPanel_array.get(i).setBackground(Arduino.EEPROM_UserSpace.values()[i].getColor());
        }

        for (int i = 0; i < mConfigSpacePanel_array.size(); i++)
        {
            // Same positional pairing for the five config-space swatches and EEPROM_ConfigSpace
            // constants.
            mConfigSpaceColorPanel_array.get(i).setBackground(Arduino.EEPROM_ConfigSpace.values()[i].getColor());
        }

        // The whole-memory swatch has no enum colour, so it uses the shared grey box colour.
        jPanel_SpaceColor_ALL.setBackground(GUI_Configuration.COLOR_GREY_BOX);
        // Each listener carries a fixed EEPROM_Space. A press anywhere on the entry row, swatch or
        // label, selects that space in the EEPROM panel.
        this.jPanel_legend_All.addMouseListener(     new SpaceSelectListener(EEPROM_Space.ALL));

        // The listeners stay attached to the row panels even when defineDisplay removes a row from
        // its container, so a row that is added back works again without re-registering.
        this.jPanel_legend_Boolean.addMouseListener(     new SpaceSelectListener(EEPROM_Space.BOOLEAN));
        this.jPanel_legend_Byte.addMouseListener(        new SpaceSelectListener(EEPROM_Space.BYTE));
        this.jPanel_legend_Integer.addMouseListener(     new SpaceSelectListener(EEPROM_Space.INTEGER));
        this.jPanel_legend_Long.addMouseListener(        new SpaceSelectListener(EEPROM_Space.LONG));
        this.jPanel_legend_Float.addMouseListener(       new SpaceSelectListener(EEPROM_Space.FLOAT));
        this.jPanel_legend_String.addMouseListener(      new SpaceSelectListener(EEPROM_Space.STRING));

        this.jPanel_legend_PinMode.addMouseListener(         new SpaceSelectListener(EEPROM_Space.PIN_MODE));
        this.jPanel_legend_InputMode.addMouseListener(       new SpaceSelectListener(EEPROM_Space.INPUT_MODE));
        this.jPanel_legend_OutputType.addMouseListener(      new SpaceSelectListener(EEPROM_Space.OUTPUT_TYPE));
        this.jPanel_legend_ServoMode.addMouseListener(       new SpaceSelectListener(EEPROM_Space.SERVO_MODE));
        this.jPanel_legend_ConfigRegister.addMouseListener(  new SpaceSelectListener(EEPROM_Space.CONFIG_REGISTER));
    }

    /**
     * Must be called before the user can press an entry, because the listeners dereference
     * mEepromPanel without a null check.
     */
    public void setArduinoEeprom_Panel(ArduinoEeprom_Panel panel)
    {
        mEepromPanel = panel;
    }

    /**
     * Mouse listener bound to one EEPROM_Space. It reads mEepromPanel from the enclosing instance
     * at press time, not at creation, so the target panel can be set after the listeners are
     * built.
     */
    private final class SpaceSelectListener extends MouseAdapter
    {

        /**
         * Space sent to the EEPROM panel on each press. It is set once in the constructor.
         */
        private EEPROM_Space space;

        public SpaceSelectListener(EEPROM_Space space)
        {
            super();
            this.space = space;
        }

        /**
         * Reacts on press rather than click, so selection happens even if the mouse moves between
         * press and release.
         */
        @Override
        public final void mousePressed(MouseEvent evt)
        {
            // Only asks the EEPROM panel to switch cards. Any highlight change in this legend
            // happens only if that panel calls hightlightSelectedSpaceName back.
            mEepromPanel.selectSpaceCard(space);
        }

    }

    /**
     * Restyles all eleven entry labels at once. The label whose constant equals space becomes bold
     * 14 pt Tahoma in blue, and every other label becomes plain 14 pt in light grey. Because each
     * label is set on every call, the previous highlight is cleared without tracking it. A null
     * space or any constant not listed here leaves all labels plain. Note that after the first
     * call all labels are 14 pt, while initComponents sets them at 12 pt.
     */
    public void hightlightSelectedSpaceName(EEPROM_Space space)
    {
        // Each font is rebuilt from scratch so that the style flips between BOLD and PLAIN while
        // family and size stay the same.
        jLabel_Global.setFont(new Font("Tahoma", space == EEPROM_Space.ALL ? Font.BOLD: Font.PLAIN, 14));

        jLabel_Boolean.setFont(new Font("Tahoma", space == EEPROM_Space.BOOLEAN ? Font.BOLD: Font.PLAIN, 14));
        jLabel_Byte.setFont(new Font("Tahoma", space == EEPROM_Space.BYTE ? Font.BOLD: Font.PLAIN, 14));
        jLabel_Integer.setFont(new Font("Tahoma", space == EEPROM_Space.INTEGER ? Font.BOLD: Font.PLAIN, 14));
        jLabel_Long.setFont(new Font("Tahoma", space == EEPROM_Space.LONG ? Font.BOLD: Font.PLAIN, 14));
        jLabel_Float.setFont(new Font("Tahoma", space == EEPROM_Space.FLOAT ? Font.BOLD: Font.PLAIN, 14));
        jLabel_String.setFont(new Font("Tahoma", space == EEPROM_Space.STRING ? Font.BOLD: Font.PLAIN, 14));

        jLabel_PinMode.setFont(new Font("Tahoma", space == EEPROM_Space.PIN_MODE ? Font.BOLD: Font.PLAIN, 14));
        jLabel_InputMode.setFont(new Font("Tahoma", space == EEPROM_Space.INPUT_MODE ? Font.BOLD: Font.PLAIN, 14));
        jLabel_OutputType.setFont(new Font("Tahoma", space == EEPROM_Space.OUTPUT_TYPE ? Font.BOLD: Font.PLAIN, 14));
        jLabel_ServoMode.setFont(new Font("Tahoma", space == EEPROM_Space.SERVO_MODE ? Font.BOLD: Font.PLAIN, 14));
        jLabel_ConfigRegister.setFont(new Font("Tahoma", space == EEPROM_Space.CONFIG_REGISTER ? Font.BOLD: Font.PLAIN, 14));

        // Colour pass uses the same comparisons as the font pass above. An entry added to one pass
        // must also be added to the other, or its label will be bold with the wrong colour, or the
        // reverse.
        jLabel_Global.setForeground(space == EEPROM_Space.ALL ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);

        jLabel_Boolean.setForeground(space == EEPROM_Space.BOOLEAN ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Byte.setForeground(space == EEPROM_Space.BYTE ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Integer.setForeground(space == EEPROM_Space.INTEGER ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Long.setForeground(space == EEPROM_Space.LONG ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Float.setForeground(space == EEPROM_Space.FLOAT ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_String.setForeground(space == EEPROM_Space.STRING ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);

        jLabel_PinMode.setForeground(space == EEPROM_Space.PIN_MODE ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_InputMode.setForeground(space == EEPROM_Space.INPUT_MODE ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_OutputType.setForeground(space == EEPROM_Space.OUTPUT_TYPE ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_ServoMode.setForeground(space == EEPROM_Space.SERVO_MODE ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_ConfigRegister.setForeground(space == EEPROM_Space.CONFIG_REGISTER ? GUI_Configuration.COLOR_BLUE_TEXT : GUI_Configuration.COLOR_GREY_LIGHT);

    }

    /**
     * The legend has no sub-panels for configuration, so this list is left empty.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list)
    {
    }

    /**
     * No sub-panels take part in enabling or disabling.
     */
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list)
    {
    }

    /**
     * No individual components are enabled or disabled through the base panel's mechanism. The
     * rows stay clickable in every state.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list)
    {
    }

    /**
     * No sub-panels need display updates forwarded from here.
     */
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list)
    {
    }

    /**
     * Nothing has to be prepared before defineDisplay runs.
     */
    @Override
    protected void prepareDisplay(GUI_displayID displayID)
    {
    }

    /**
     * Only DEVICE_COMMUNICATION_ESTABLISHED changes anything, and only when a device is set. Any
     * other display ID, or a null mDevice, leaves the legend as it was, including the 270 px
     * height from the constructor.
     */
    @Override
    protected void defineDisplay(GUI_displayID displayID)
    {
        if (displayID == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
        {
            if (mDevice != null)
            {
                // The cast assumes the attached device is an ArduinoDevice. Any other device type
                // throws a ClassCastException here.
                Arduino_EepromManager eepManager = ((ArduinoDevice) mDevice).getEepromManager();
                int userSpaceVisible = 0;

                // Clears the user-space container before rebuilding it, so rows are never added
                // twice on repeated connections. The row panels themselves stay in
                // mUserSpacePanel_array for reuse.
                jPanel_UserSpace.removeAll();

                // Adds rows back in enum order, so the visible order matches the designer order
                // regardless of which spaces are missing.
                for (int i = 0; i < mUserSpacePanel_array.size(); i++)
                {
                    // A space is shown only when the manager reports a non-zero size for it. For
                    // example, if Long and Float are both 0, four rows are added and
                    // userSpaceVisible ends at 4.
                    if (eepManager.getUserSpaces_Size(Arduino.EEPROM_UserSpace.values()[i]) != 0) // test if space is available for current config
                    {
                        jPanel_UserSpace.add(mUserSpacePanel_array.get(i));
                        userSpaceVisible++;
                    }
                }

                // Hides the USER SPACE header when no row qualifies, so no empty section title is
                // left behind.
                jLabel_UserSpace.setVisible(userSpaceVisible != 0);

                // removeAll and add do not relayout by themselves. revalidate recomputes the
                // FlowLayout positions and repaint clears the removed rows from the screen.
                jPanel_UserSpace.revalidate();
                jPanel_UserSpace.repaint();

                // With the config space enabled, the full 450 px is used and the config section
                // shows. Otherwise the config band (180) is cut, each hidden user row saves 25 px
                // (20 px row plus the 5 px FlowLayout gap), and an empty user section also drops
                // its header for 50 px more. Worked: 6 visible gives 450 - 180 = 270, 4 visible
                // gives 270 - 50 = 220, and 0 visible gives 270 - 150 - 50 = 70. The 6 must equal
                // the number of user-space rows.
                int height = eepManager.getConfigSpace_isEnabled() ? mPref_height : mPref_height - 180 - (6 - userSpaceVisible) * 25 - (userSpaceVisible == 0 ? 50: 0);

                // Only the preferred size changes. The parent's FlowLayout applies it on its next
                // layout pass.
                jPanel_Legend.setPreferredSize(new Dimension(mPref_width, height));

            }

        }

    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel_Legend = new javax.swing.JPanel();
        jLabel_UserSpace = new javax.swing.JLabel();
        jPanel_UserSpace = new javax.swing.JPanel();
        jPanel_legend_Boolean = new javax.swing.JPanel();
        jPanel_SpaceColor_Boolean = new javax.swing.JPanel();
        jLabel_Boolean = new javax.swing.JLabel();
        jPanel_legend_Byte = new javax.swing.JPanel();
        jPanel_SpaceColor_Byte = new javax.swing.JPanel();
        jLabel_Byte = new javax.swing.JLabel();
        jPanel_legend_Integer = new javax.swing.JPanel();
        jPanel_SpaceColor_Integer = new javax.swing.JPanel();
        jLabel_Integer = new javax.swing.JLabel();
        jPanel_legend_Long = new javax.swing.JPanel();
        jPanel_SpaceColor_Long = new javax.swing.JPanel();
        jLabel_Long = new javax.swing.JLabel();
        jPanel_legend_Float = new javax.swing.JPanel();
        jPanel_SpaceColor_Float = new javax.swing.JPanel();
        jLabel_Float = new javax.swing.JLabel();
        jPanel_legend_String = new javax.swing.JPanel();
        jPanel_SpaceColor_String = new javax.swing.JPanel();
        jLabel_String = new javax.swing.JLabel();
        jLabel_ConfigSpace = new javax.swing.JLabel();
        jPanel_ConfigSpace = new javax.swing.JPanel();
        jPanel_legend_PinMode = new javax.swing.JPanel();
        jPanel_SpaceColor_PinMode = new javax.swing.JPanel();
        jLabel_PinMode = new javax.swing.JLabel();
        jPanel_legend_InputMode = new javax.swing.JPanel();
        jPanel_SpaceColor_InputMode = new javax.swing.JPanel();
        jLabel_InputMode = new javax.swing.JLabel();
        jPanel_legend_OutputType = new javax.swing.JPanel();
        jPanel_SpaceColor_OutputType = new javax.swing.JPanel();
        jLabel_OutputType = new javax.swing.JLabel();
        jPanel_legend_ServoMode = new javax.swing.JPanel();
        jPanel_SpaceColor_ServoMode = new javax.swing.JPanel();
        jLabel_ServoMode = new javax.swing.JLabel();
        jPanel_legend_ConfigRegister = new javax.swing.JPanel();
        jPanel_SpaceColor_ConfigRegister = new javax.swing.JPanel();
        jLabel_ConfigRegister = new javax.swing.JLabel();
        jLabel_GlobalSpace = new javax.swing.JLabel();
        jPanel_GlobalSpace = new javax.swing.JPanel();
        jPanel_legend_All = new javax.swing.JPanel();
        jPanel_SpaceColor_ALL = new javax.swing.JPanel();
        jLabel_Global = new javax.swing.JLabel();

        // Dark outer panel, 160 x 470. A left FlowLayout with 10 px gaps leaves exactly 140 x 450
        // for the legend box.
        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(160, 470));
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 10));

        jPanel_Legend.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Legend.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        // This 140 x 450 is the size the constructor reads into mPref_width and mPref_height.
        // Changing it changes every height that defineDisplay computes.
        jPanel_Legend.setPreferredSize(new java.awt.Dimension(140, 450));
        // Absolute layout places each section at fixed y positions. The 180, 25 and 50 px offsets
        // in defineDisplay depend on these coordinates.
        jPanel_Legend.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_UserSpace.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel_UserSpace.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_UserSpace.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_UserSpace.setText("USER SPACE");
        // User-space header at y 90. It sits just above the rows container at y 110, and this 20
        // px band is part of the 50 px removed when no user rows are visible.
        jPanel_Legend.add(jLabel_UserSpace, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 120, -1));

        jPanel_UserSpace.setOpaque(false);
        // Vertical gap of 5 px between rows. With 20 px rows each entry takes 25 px, the step used
        // in the height formula.
        jPanel_UserSpace.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 5));

        jPanel_legend_Boolean.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_Boolean.setOpaque(false);
        // Only the Boolean row has an explicit preferred size. The other rows take theirs from
        // their absolute-layout children (swatch plus label, 120 x 20).
        jPanel_legend_Boolean.setPreferredSize(new java.awt.Dimension(150, 20));
        jPanel_legend_Boolean.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // Each row holds a 20 x 20 colour swatch at the left edge and a 90 px label starting at x
        // 30.
        jPanel_legend_Boolean.add(jPanel_SpaceColor_Boolean, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_Boolean.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_Boolean.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Boolean.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Boolean.setText("Boolean");
        jPanel_legend_Boolean.add(jLabel_Boolean, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_UserSpace.add(jPanel_legend_Boolean);

        jPanel_legend_Byte.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_Byte.setOpaque(false);
        jPanel_legend_Byte.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_Byte.add(jPanel_SpaceColor_Byte, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_Byte.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_Byte.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Byte.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Byte.setText("Byte");
        jPanel_legend_Byte.add(jLabel_Byte, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_UserSpace.add(jPanel_legend_Byte);

        jPanel_legend_Integer.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_Integer.setOpaque(false);
        jPanel_legend_Integer.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_Integer.add(jPanel_SpaceColor_Integer, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_Integer.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_Integer.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Integer.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Integer.setText("Integer");
        jPanel_legend_Integer.add(jLabel_Integer, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_UserSpace.add(jPanel_legend_Integer);

        jPanel_legend_Long.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_Long.setOpaque(false);
        jPanel_legend_Long.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_Long.add(jPanel_SpaceColor_Long, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_Long.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_Long.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Long.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Long.setText("Long");
        jPanel_legend_Long.add(jLabel_Long, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_UserSpace.add(jPanel_legend_Long);

        jPanel_legend_Float.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_Float.setOpaque(false);
        jPanel_legend_Float.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_Float.add(jPanel_SpaceColor_Float, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_Float.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_Float.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Float.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Float.setText("Float");
        jPanel_legend_Float.add(jLabel_Float, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_UserSpace.add(jPanel_legend_Float);

        jPanel_legend_String.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_String.setOpaque(false);
        jPanel_legend_String.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_String.add(jPanel_SpaceColor_String, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_String.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_String.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_String.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_String.setText("String");
        jPanel_legend_String.add(jLabel_String, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_UserSpace.add(jPanel_legend_String);

        // Container for the six user rows: 6 rows x 25 px plus the 5 px top gap gives 155 px, from
        // y 110 to 265.
        jPanel_Legend.add(jPanel_UserSpace, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 120, 155));

        jLabel_ConfigSpace.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel_ConfigSpace.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_ConfigSpace.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_ConfigSpace.setText("I/O CONFIG SPACE");
        // Config header at y 295 and config rows from y 315. Both fall below y 270, so the 180 px
        // cut from 450 hides them.
        jPanel_Legend.add(jLabel_ConfigSpace, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 295, 120, -1));

        jPanel_ConfigSpace.setOpaque(false);
        // Same 5 px row gap as the user space, so config rows also step by 25 px.
        jPanel_ConfigSpace.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 5));

        jPanel_legend_PinMode.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_PinMode.setOpaque(false);
        jPanel_legend_PinMode.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_PinMode.add(jPanel_SpaceColor_PinMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_PinMode.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_PinMode.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_PinMode.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_PinMode.setText("Pin Mode");
        jPanel_legend_PinMode.add(jLabel_PinMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_ConfigSpace.add(jPanel_legend_PinMode);

        jPanel_legend_InputMode.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_InputMode.setOpaque(false);
        jPanel_legend_InputMode.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_InputMode.add(jPanel_SpaceColor_InputMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_InputMode.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_InputMode.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_InputMode.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_InputMode.setText("Input Mode");
        jPanel_legend_InputMode.add(jLabel_InputMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_ConfigSpace.add(jPanel_legend_InputMode);

        jPanel_legend_OutputType.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_OutputType.setOpaque(false);
        jPanel_legend_OutputType.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_OutputType.add(jPanel_SpaceColor_OutputType, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_OutputType.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_OutputType.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_OutputType.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_OutputType.setText("Output Type");
        jPanel_legend_OutputType.add(jLabel_OutputType, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_ConfigSpace.add(jPanel_legend_OutputType);

        jPanel_legend_ServoMode.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_ServoMode.setOpaque(false);
        jPanel_legend_ServoMode.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_ServoMode.add(jPanel_SpaceColor_ServoMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_ServoMode.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_ServoMode.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_ServoMode.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_ServoMode.setText("Servo Mode");
        jPanel_legend_ServoMode.add(jLabel_ServoMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_ConfigSpace.add(jPanel_legend_ServoMode);

        jPanel_legend_ConfigRegister.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_ConfigRegister.setOpaque(false);
        jPanel_legend_ConfigRegister.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel_legend_ConfigRegister.add(jPanel_SpaceColor_ConfigRegister, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_ConfigRegister.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_ConfigRegister.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_ConfigRegister.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_ConfigRegister.setText("Config Register");
        jPanel_legend_ConfigRegister.add(jLabel_ConfigRegister, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_ConfigSpace.add(jPanel_legend_ConfigRegister);

        // Config container: 5 rows x 25 px plus 5 px gives 130 px, ending at y 445, inside the 450
        // px legend.
        jPanel_Legend.add(jPanel_ConfigSpace, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 315, 120, 130));

        jLabel_GlobalSpace.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel_GlobalSpace.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_GlobalSpace.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_GlobalSpace.setText("MEMORY SPACE");
        // Memory-space section sits at the top, y 10 to about 55, so it stays visible at every
        // computed height, including the minimum of 70.
        jPanel_Legend.add(jLabel_GlobalSpace, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 120, -1));

        jPanel_GlobalSpace.setOpaque(false);
        jPanel_GlobalSpace.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 5));

        jPanel_legend_All.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel_legend_All.setOpaque(false);
        jPanel_legend_All.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // Swatch for the whole-memory entry. Its grey background is set in the constructor, not
        // here.
        jPanel_legend_All.add(jPanel_SpaceColor_ALL, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 20, 20));

        jLabel_Global.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_Global.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Global.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Label text for the ALL space. hightlightSelectedSpaceName restyles it through
        // jLabel_Global.
        jLabel_Global.setText("Cell");
        jPanel_legend_All.add(jLabel_Global, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 90, 20));

        jPanel_GlobalSpace.add(jPanel_legend_All);

        // The single entry for the whole memory space, placed under the MEMORY SPACE header at y
        // 30.
        jPanel_Legend.add(jPanel_GlobalSpace, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 110, -1));

        // The legend box is the only child of this panel. Resizing it through setPreferredSize is
        // what lets the outer FlowLayout shrink or grow the visible legend.
        add(jPanel_Legend);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel_Boolean;
    private javax.swing.JLabel jLabel_Byte;
    private javax.swing.JLabel jLabel_ConfigRegister;
    private javax.swing.JLabel jLabel_ConfigSpace;
    private javax.swing.JLabel jLabel_Float;
    /**
     * Label of the ALL entry. It is highlighted when EEPROM_Space.ALL is selected.
     */
    private javax.swing.JLabel jLabel_Global;
    private javax.swing.JLabel jLabel_GlobalSpace;
    private javax.swing.JLabel jLabel_InputMode;
    private javax.swing.JLabel jLabel_Integer;
    private javax.swing.JLabel jLabel_Long;
    private javax.swing.JLabel jLabel_OutputType;
    private javax.swing.JLabel jLabel_PinMode;
    private javax.swing.JLabel jLabel_ServoMode;
    private javax.swing.JLabel jLabel_String;
    /**
     * Header whose visibility defineDisplay toggles depending on whether any user-space row is
     * shown.
     */
    private javax.swing.JLabel jLabel_UserSpace;
    private javax.swing.JPanel jPanel_ConfigSpace;
    private javax.swing.JPanel jPanel_GlobalSpace;
    /**
     * Legend box whose preferred height is set in the constructor and again in defineDisplay.
     */
    private javax.swing.JPanel jPanel_Legend;
    /**
     * Grey swatch for the whole-memory entry. It is the only swatch not coloured from an enum.
     */
    private javax.swing.JPanel jPanel_SpaceColor_ALL;
    private javax.swing.JPanel jPanel_SpaceColor_Boolean;
    private javax.swing.JPanel jPanel_SpaceColor_Byte;
    private javax.swing.JPanel jPanel_SpaceColor_ConfigRegister;
    private javax.swing.JPanel jPanel_SpaceColor_Float;
    private javax.swing.JPanel jPanel_SpaceColor_InputMode;
    private javax.swing.JPanel jPanel_SpaceColor_Integer;
    private javax.swing.JPanel jPanel_SpaceColor_Long;
    private javax.swing.JPanel jPanel_SpaceColor_OutputType;
    private javax.swing.JPanel jPanel_SpaceColor_PinMode;
    private javax.swing.JPanel jPanel_SpaceColor_ServoMode;
    private javax.swing.JPanel jPanel_SpaceColor_String;
    /**
     * Container that defineDisplay empties and refills with only the user-space rows of non-zero
     * size.
     */
    private javax.swing.JPanel jPanel_UserSpace;
    /**
     * Row for the ALL space. It always stays in its container, unlike the user-space rows.
     */
    private javax.swing.JPanel jPanel_legend_All;
    private javax.swing.JPanel jPanel_legend_Boolean;
    private javax.swing.JPanel jPanel_legend_Byte;
    private javax.swing.JPanel jPanel_legend_ConfigRegister;
    private javax.swing.JPanel jPanel_legend_Float;
    private javax.swing.JPanel jPanel_legend_InputMode;
    private javax.swing.JPanel jPanel_legend_Integer;
    private javax.swing.JPanel jPanel_legend_Long;
    private javax.swing.JPanel jPanel_legend_OutputType;
    private javax.swing.JPanel jPanel_legend_PinMode;
    private javax.swing.JPanel jPanel_legend_ServoMode;
    /**
     * Last of the user-space rows. Its list index 5 must match the sixth EEPROM_UserSpace
     * constant.
     */
    private javax.swing.JPanel jPanel_legend_String;
    // End of variables declaration//GEN-END:variables


}

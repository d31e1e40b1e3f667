/*
 * Builds the Swing panel that shows an Arduino device's analog input rows, with a title, column
 * headers, a card area and a footer holding a display-mode combo and previous and next buttons.
 * The card area uses a CardLayout with three cards: card0 holds rows 0 to 9, card1 holds rows 10
 * to 15, and card_selection holds a separate selection panel. The constructor builds and places
 * every component, then passes the combo, cards, card names and buttons to the inherited
 * configure_advancedDisplay and configureParent. The three overrides give the inherited panel its
 * row arrays, its combo setup and the header-label visibility.
 */
package com.talvetro.devices.arduino.io;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.mvc.BasisPanel_advancedDisplay;
import com.talvetro.toolbox.EnumTools;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ArduinoDeviceArray_AI_Panel
        extends ArduinoDeviceArray_AbstractPanel {

    /**
     * The sixteen fixed rows are declared in the order 0, 1, 10 to 15, then 2 to 9, but the layout
     * code and initialize_Components_Arrays both use numeric order, so row n always means pin row
     * n.
     */
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_0;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_1;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_10;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_11;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_12;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_13;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_14;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_15;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_2;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_3;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_4;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_5;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_6;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_7;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_8;
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceAImonitoring_Panel_9;
    /**
     * These ten selection rows are built by field initializers, which run before the constructor
     * body. They are never added to a layout here and are reachable only through
     * mCommandPanels_SELECTION_Array.
     */
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_0 = new ArduinoDeviceCommand_AI_Panel();
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_1 = new ArduinoDeviceCommand_AI_Panel();
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_2 = new ArduinoDeviceCommand_AI_Panel();
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_3 = new ArduinoDeviceCommand_AI_Panel();
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_4 = new ArduinoDeviceCommand_AI_Panel();
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_5 = new ArduinoDeviceCommand_AI_Panel();
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_6 = new ArduinoDeviceCommand_AI_Panel();
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_7 = new ArduinoDeviceCommand_AI_Panel();
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_8 = new ArduinoDeviceCommand_AI_Panel();
    private ArduinoDeviceCommand_AI_Panel mArduinoDeviceMonitoring_AI_Panel_selection_9 = new ArduinoDeviceCommand_AI_Panel();
    private JButton jButton_next;
    private JButton jButton_previous;
    private JComboBox<String> jComboBox_DisplayMode;
    private JLabel jLabel_AI;
    private JLabel jLabel_DisplayMode;
    private JLabel jLabel_Label;
    private JLabel jLabel_Pin;
    private JLabel jLabel_Title;
    private JPanel jPanel_Buttons_LeftRight;
    private JPanel jPanel_Card0;
    private JPanel jPanel_Card1;
    private JPanel jPanel_CardLayout;
    /**
     * Typed as ArduinoDeviceArray_Selection_Panel rather than JPanel because it is also handed to
     * configureParent as the selection card.
     */
    private ArduinoDeviceArray_Selection_Panel jPanel_Card_selection;
    private JPanel jPanel_Center;
    private JPanel jPanel_Footer;
    private JPanel jPanel_Main;
    private JPanel jPanel_ShowOptions;

    /**
     * Creates the analog input panel with its pages, selection card and footer controls.
     */
    public ArduinoDeviceArray_AI_Panel() {
        // Every component is created before any is configured, so each later add call receives an
        // object that already exists.
        jPanel_Center = new JPanel();
        jPanel_Main = new JPanel();
        jLabel_AI = new JLabel();
        jLabel_Label = new JLabel();
        jLabel_Title = new JLabel();
        jPanel_CardLayout = new JPanel();
        jPanel_Card0 = new JPanel();
        mArduinoDeviceAImonitoring_Panel_0 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_1 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_2 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_3 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_4 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_5 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_6 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_7 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_8 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_9 = new ArduinoDeviceCommand_AI_Panel();
        jPanel_Card1 = new JPanel();
        mArduinoDeviceAImonitoring_Panel_10 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_11 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_12 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_13 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_14 = new ArduinoDeviceCommand_AI_Panel();
        mArduinoDeviceAImonitoring_Panel_15 = new ArduinoDeviceCommand_AI_Panel();
        jPanel_Card_selection = new ArduinoDeviceArray_Selection_Panel();
        jLabel_Pin = new JLabel();
        jPanel_Footer = new JPanel();
        jPanel_ShowOptions = new JPanel();
        jLabel_DisplayMode = new JLabel();
        jComboBox_DisplayMode = new JComboBox<>();
        jPanel_Buttons_LeftRight = new JPanel();
        jButton_previous = new JButton();
        jButton_next = new JButton();

        // The root BorderLayout holds jPanel_Main, wrapped in a centered FlowLayout, in the
        // center, and the footer in the south.
        setBackground(new Color(30, 30, 30));
        setName(""); // NOI18N
        setPreferredSize(new Dimension(490, 475));
        setLayout(new BorderLayout());

        jPanel_Center.setOpaque(false);
        jPanel_Center.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

        jPanel_Main.setBackground(new Color(40, 40, 40));
        jPanel_Main.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        // The maximum and minimum of 250x240 differ from the preferred 470x415, and the enclosing
        // FlowLayout sizes children by their preferred size, so 470x415 is what takes effect.
        jPanel_Main.setMaximumSize(new Dimension(250, 240));
        jPanel_Main.setMinimumSize(new Dimension(250, 240));
        jPanel_Main.setPreferredSize(new Dimension(470, 415));
        // AbsoluteLayout places each child at AbsoluteConstraints(x, y, width, height), where -1
        // means use the component's preferred size along that axis.
        jPanel_Main.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_AI.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_AI.setForeground(new Color(164, 164, 164));
        jLabel_AI.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_AI.setText("------------------------- Value -------------------------");
        jLabel_AI.setPreferredSize(new Dimension(190, 20));
        jLabel_AI.setRequestFocusEnabled(false);
        // The three column headers share y=40, between the 30-pixel title and the card area at
        // y=60. Pin spans x 10 to 60, Value spans 65 to 305, and Label spans 305 to 430.
        jPanel_Main.add(jLabel_AI, new AbsoluteConstraints(65, 40, 240, -1));

        jLabel_Label.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Label.setForeground(new Color(164, 164, 164));
        jLabel_Label.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Label.setText("---------- Label ----------");
        jLabel_Label.setPreferredSize(new Dimension(190, 20));
        jLabel_Label.setRequestFocusEnabled(false);
        jPanel_Main.add(jLabel_Label, new AbsoluteConstraints(305, 40, 125, -1));

        jLabel_Title.setBackground(new Color(50, 50, 50));
        jLabel_Title.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        jLabel_Title.setForeground(new Color(164, 164, 164));
        jLabel_Title.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Title.setText("ANALOG  INPUT ");
        jLabel_Title.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jLabel_Title.setOpaque(true);
        jLabel_Title.setPreferredSize(new Dimension(470, 30));
        jLabel_Title.setRequestFocusEnabled(false);
        // With -1 for both sizes the title takes its preferred 470x30 at the origin, which spans
        // the full preferred width of jPanel_Main.
        jPanel_Main.add(jLabel_Title, new AbsoluteConstraints(0, 0, -1, -1));

        jPanel_CardLayout.setOpaque(false);
        jPanel_CardLayout.setPreferredSize(new Dimension(450, 345));
        // CardLayout shows one child at a time, picked by name. The names given below must match
        // the strings later passed to configure_advancedDisplay.
        jPanel_CardLayout.setLayout(new CardLayout());

        jPanel_Card0.setOpaque(false);
        jPanel_Card0.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // Rows are stacked 35 pixels apart, so row n on this card sits at y = 35 * n. For example,
        // row 9 lands at y=315, inside the 345-pixel card area. Only row 0 has an explicit width
        // of 420; the others use their preferred width.
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_0, new AbsoluteConstraints(0, 0, 420, -1));
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_1, new AbsoluteConstraints(0, 35, -1, -1));
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_2, new AbsoluteConstraints(0, 70, -1, -1));
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_3, new AbsoluteConstraints(0, 105, -1, -1));
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_4, new AbsoluteConstraints(0, 140, -1, -1));
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_5, new AbsoluteConstraints(0, 175, -1, -1));
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_6, new AbsoluteConstraints(0, 210, -1, -1));
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_7, new AbsoluteConstraints(0, 245, -1, -1));
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_8, new AbsoluteConstraints(0, 280, -1, -1));
        jPanel_Card0.add(mArduinoDeviceAImonitoring_Panel_9, new AbsoluteConstraints(0, 315, -1, -1));

        // card0 is the first child added, so CardLayout shows it until another card is selected.
        jPanel_CardLayout.add(jPanel_Card0, "card0");

        jPanel_Card1.setOpaque(false);
        jPanel_Card1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // card1 restarts at y=0 with the same 35-pixel spacing, so row 10 lines up with row 0 on
        // card0. It holds only six rows, so its last row is at y=175.
        jPanel_Card1.add(mArduinoDeviceAImonitoring_Panel_10, new AbsoluteConstraints(0, 0, -1, -1));
        jPanel_Card1.add(mArduinoDeviceAImonitoring_Panel_11, new AbsoluteConstraints(0, 35, -1, -1));
        jPanel_Card1.add(mArduinoDeviceAImonitoring_Panel_12, new AbsoluteConstraints(0, 70, -1, -1));
        jPanel_Card1.add(mArduinoDeviceAImonitoring_Panel_13, new AbsoluteConstraints(0, 105, -1, -1));
        jPanel_Card1.add(mArduinoDeviceAImonitoring_Panel_14, new AbsoluteConstraints(0, 140, -1, -1));
        jPanel_Card1.add(mArduinoDeviceAImonitoring_Panel_15, new AbsoluteConstraints(0, 175, -1, -1));

        jPanel_CardLayout.add(jPanel_Card1, "card1");

        // The selection card is the third card, named card_selection, which is the name later
        // given to configure_advancedDisplay as the selection card.
        jPanel_CardLayout.add(jPanel_Card_selection, "card_selection");

        // The card area starts at (10, 60), just under the header row, and takes its preferred
        // 450x345.
        jPanel_Main.add(jPanel_CardLayout, new AbsoluteConstraints(10, 60, -1, -1));

        jLabel_Pin.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Pin.setForeground(new Color(164, 164, 164));
        jLabel_Pin.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Pin.setText("-- Pin --");
        jLabel_Pin.setPreferredSize(new Dimension(190, 20));
        jLabel_Pin.setRequestFocusEnabled(false);
        // The Pin header is 50 pixels wide at x=10, over the pin column of the rows below.
        // updatePanel_Labels decides whether it is shown.
        jPanel_Main.add(jLabel_Pin, new AbsoluteConstraints(10, 40, 50, -1));

        jPanel_Center.add(jPanel_Main);

        add(jPanel_Center, BorderLayout.CENTER);

        jPanel_Footer.setOpaque(false);
        jPanel_Footer.setPreferredSize(new Dimension(248, 40));
        jPanel_Footer.setLayout(new BorderLayout());

        jPanel_ShowOptions.setOpaque(false);
        jPanel_ShowOptions.setPreferredSize(new Dimension(170, 30));
        jPanel_ShowOptions.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_DisplayMode.setBackground(new Color(204, 204, 204));
        jLabel_DisplayMode.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_DisplayMode.setForeground(new Color(164, 164, 164));
        jLabel_DisplayMode.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel_DisplayMode.setText("Show :");
        jPanel_ShowOptions.add(jLabel_DisplayMode, new AbsoluteConstraints(12, 1, 40, 27));

        jComboBox_DisplayMode.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_DisplayMode.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // These strings are only the initial model. Each selection is turned into a DisplayMode
        // constant by the listener below, and initializeComboBox_DisplayMode runs later through
        // initializeComboBoxes.
        jComboBox_DisplayMode.setModel(new DefaultComboBoxModel<>(new String[]{"SELECTION", "Item 2", "Item 3", "Item 4"}));
        jComboBox_DisplayMode.setBorder(null);
        jComboBox_DisplayMode.addActionListener((ActionEvent evt) -> {
            // The selected string is looked up as a constant of
            // BasisPanel_advancedDisplay.DisplayMode through EnumTools.getEnumConstant and handed
            // to setDisplayMode. For example, choosing SELECTION yields DisplayMode.SELECTION, the
            // value updatePanel_Labels tests mDisplayMode against.
            setDisplayMode(EnumTools.getEnumConstant(BasisPanel_advancedDisplay.DisplayMode.class, (String) ((JComboBox) evt.getSource()).getSelectedItem()));
        });
        jPanel_ShowOptions.add(jComboBox_DisplayMode, new AbsoluteConstraints(60, 1, 110, 27));

        // The show-options group goes on the footer's west side and the navigation buttons on its
        // east side, so the two stay at opposite edges when the footer widens.
        jPanel_Footer.add(jPanel_ShowOptions, BorderLayout.WEST);

        jPanel_Buttons_LeftRight.setOpaque(false);
        jPanel_Buttons_LeftRight.setPreferredSize(new Dimension(98, 30));
        jPanel_Buttons_LeftRight.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton_previous.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_previous.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton_previous.setText("<");
        jButton_previous.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        jButton_previous.setBorderPainted(false);
        jButton_previous.setPreferredSize(new Dimension(35, 35));
        // Previous sits at x=0 and next at x=44, each 45x30, inside the 98x30 button container.
        jPanel_Buttons_LeftRight.add(jButton_previous, new AbsoluteConstraints(0, 0, 45, 30));

        jButton_next.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_next.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton_next.setText(">");
        jButton_next.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        jButton_next.setBorderPainted(false);
        jButton_next.setPreferredSize(new Dimension(35, 35));
        jPanel_Buttons_LeftRight.add(jButton_next, new AbsoluteConstraints(44, 0, 45, 30));

        jPanel_Footer.add(jPanel_Buttons_LeftRight, BorderLayout.EAST);

        add(jPanel_Footer, BorderLayout.SOUTH);

        // Called only after all three cards are added, so every name passed here refers to an
        // existing card. The page names are listed as card0 then card1, the same order as rows 0
        // to 9 followed by 10 to 15. The buttons are passed next first, then previous, with null
        // in the unused slots.
        configure_advancedDisplay(jComboBox_DisplayMode, null, jPanel_CardLayout, "card_selection", new String[]{"card0", "card1"}, jButton_next, jButton_previous, null, null);
        // Identifies this panel to the inherited code as the AI panel type and gives it the card
        // area, the selection card, the main panel, the title and the display-mode label.
        configureParent(Arduino.Arduino_PanelType.AI, jPanel_CardLayout, jPanel_Card_selection, jPanel_Main, jLabel_Title, jLabel_DisplayMode);
    }

    /**
     * Fills the inherited arrays with the rows this panel owns. The arrays are created with the AI
     * row type, which the inherited array fields accept.
     */
    @Override
    protected void initialize_Components_Arrays() {

        // The sixteen rows are listed in numeric order, so index i is row i. Indices 0 to 9 sit on
        // card0 and 10 to 15 on card1, matching the positions used in the constructor.
        mCommandPanels_ALL_Array = new ArduinoDeviceCommand_AI_Panel[]{mArduinoDeviceAImonitoring_Panel_0, mArduinoDeviceAImonitoring_Panel_1,
            mArduinoDeviceAImonitoring_Panel_2, mArduinoDeviceAImonitoring_Panel_3, mArduinoDeviceAImonitoring_Panel_4,
            mArduinoDeviceAImonitoring_Panel_5, mArduinoDeviceAImonitoring_Panel_6, mArduinoDeviceAImonitoring_Panel_7,
            mArduinoDeviceAImonitoring_Panel_8, mArduinoDeviceAImonitoring_Panel_9,
            mArduinoDeviceAImonitoring_Panel_10, mArduinoDeviceAImonitoring_Panel_11, mArduinoDeviceAImonitoring_Panel_12,
            mArduinoDeviceAImonitoring_Panel_13, mArduinoDeviceAImonitoring_Panel_14, mArduinoDeviceAImonitoring_Panel_15};

        // The ten selection rows are listed in their own numeric order and are separate objects
        // from the sixteen fixed rows in mCommandPanels_ALL_Array.
        mCommandPanels_SELECTION_Array = new ArduinoDeviceCommand_AI_Panel[]{mArduinoDeviceMonitoring_AI_Panel_selection_0,
            mArduinoDeviceMonitoring_AI_Panel_selection_1, mArduinoDeviceMonitoring_AI_Panel_selection_2,
            mArduinoDeviceMonitoring_AI_Panel_selection_3, mArduinoDeviceMonitoring_AI_Panel_selection_4,
            mArduinoDeviceMonitoring_AI_Panel_selection_5, mArduinoDeviceMonitoring_AI_Panel_selection_6,
            mArduinoDeviceMonitoring_AI_Panel_selection_7, mArduinoDeviceMonitoring_AI_Panel_selection_8,
            mArduinoDeviceMonitoring_AI_Panel_selection_9};
    }

    /**
     * The display-mode combo is the only combo box on this panel, so this override only delegates
     * to the inherited display-mode setup.
     */
    @Override
    protected void initializeComboBoxes() {
        initializeComboBox_DisplayMode();
    }

    /**
     * Shows or hides the three column headers from the inherited mDisplayMode and
     * mCommandPanels_SELECTION_Displayed_list, so the headers match the rows on screen.
     */
    @Override
    protected void updatePanel_Labels() {
        // Only in SELECTION mode does the header state depend on how many selection rows are
        // displayed.
        if (mDisplayMode == BasisPanel_advancedDisplay.DisplayMode.SELECTION) {
            // With no selection rows displayed, all three headers are hidden so that no empty
            // header row appears over an empty card. With at least one row, for example two
            // selected pins, all three headers are shown.
            if (mCommandPanels_SELECTION_Displayed_list.isEmpty()) {
                jLabel_Pin.setVisible(false);
                jLabel_AI.setVisible(false);
                jLabel_Label.setVisible(false);
            } else {
                jLabel_Pin.setVisible(true);
                jLabel_AI.setVisible(true);
                jLabel_Label.setVisible(true);
            }
        } else {
            // In every other mode Pin is hidden while Value and Label stay visible. For example,
            // switching away from SELECTION with two rows selected hides Pin but keeps the other
            // two headers.
            jLabel_Pin.setVisible(false);
            jLabel_AI.setVisible(true);
            jLabel_Label.setVisible(true);
        }
    }
}

/*
 * Builds the digital I/O view. Its 54 pin command panels are split into 10-pin pages of a
 * CardLayout, next to a separate selection card with its own 10 command panels. A display-mode
 * combo box and previous/next buttons sit in the footer. Paging and mode switching are handed to
 * the inherited configure_advancedDisplay and configureParent. The overrides give the base class
 * the two command-panel arrays and the combo box, and show or hide the column headers for the
 * current mode.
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Digital input/output panel of the 54 pins (10 pins a page), sibling of the DD, AD and AI array panels.
 */
public class ArduinoDeviceArray_DIO_Panel extends ArduinoDeviceArray_AbstractPanel {

    private static final int PIN_QTY = 54;
    /**
     * With 54 pins at 10 a page there are 6 pages, the last holding pins 50 to 53.
     */
    private static final int PINS_PER_CARD = 10;

    /**
     * One command panel per pin, indexed by pin number, filled page by page in the constructor.
     */
    private final ArduinoDeviceCommand_DIO_Panel[] mCommandPanels = new ArduinoDeviceCommand_DIO_Panel[PIN_QTY];
    /**
     * Ten panels kept apart from the per-pin ones and handed to the base class as the SELECTION
     * array.
     */
    private final ArduinoDeviceCommand_DIO_Panel[] mSelectionPanels = new ArduinoDeviceCommand_DIO_Panel[PINS_PER_CARD];
    private final JComboBox<String> jComboBox_DisplayMode = new JComboBox<>();
    private final JLabel jLabel_Pin = new JLabel();
    private final JLabel jLabel_DIDOPWM = new JLabel();
    private final JLabel jLabel_Label = new JLabel();

    public ArduinoDeviceArray_DIO_Panel() {
        JPanel jPanel_Center = new JPanel();
        JPanel jPanel_Main = new JPanel();
        JLabel jLabel_Title = new JLabel();
        JPanel jPanel_CardLayout = new JPanel();
        ArduinoDeviceArray_Selection_Panel jPanel_Card_selection = new ArduinoDeviceArray_Selection_Panel();
        JPanel jPanel_Footer = new JPanel();
        JPanel jPanel_ShowOptions = new JPanel();
        JLabel jLabel_DisplayMode = new JLabel();
        JPanel jPanel_Buttons_LeftRight = new JPanel();
        JButton jButton_previous = new JButton();
        JButton jButton_next = new JButton();

        setBackground(new Color(30, 30, 30));
        setName(""); // NOI18N
        setPreferredSize(new Dimension(490, 475));
        setLayout(new BorderLayout());

        jPanel_Center.setOpaque(false);
        jPanel_Center.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

        jPanel_Main.setBackground(new Color(40, 40, 40));
        jPanel_Main.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jPanel_Main.setPreferredSize(new Dimension(470, 415));
        jPanel_Main.setLayout(new AbsoluteLayout());

        // Header row at y 40, between the 30 pixel title at the top and the card area placed at y
        // 60.
        addColumnLabel(jPanel_Main, jLabel_Pin, "-- Pin --", 10, 50);
        addColumnLabel(jPanel_Main, jLabel_DIDOPWM, "----- Mode ----- Type ----- Value -----", 65, 250);
        addColumnLabel(jPanel_Main, jLabel_Label, "---------- Label ----------", 315, 125);

        jLabel_Title.setBackground(new Color(50, 50, 50));
        jLabel_Title.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        jLabel_Title.setForeground(new Color(164, 164, 164));
        jLabel_Title.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Title.setText("DIGITAL  INPUT / OUTPUT");
        jLabel_Title.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jLabel_Title.setOpaque(true);
        jLabel_Title.setPreferredSize(new Dimension(470, 30));
        jPanel_Main.add(jLabel_Title, new AbsoluteConstraints(0, 0, -1, -1));

        jPanel_CardLayout.setOpaque(false);
        jPanel_CardLayout.setPreferredSize(new Dimension(450, 345));
        jPanel_CardLayout.setLayout(new CardLayout());

        // Ceiling division gives one name per page: (54 + 9) / 10 = 6.
        String[] cardNames = new String[(PIN_QTY + PINS_PER_CARD - 1) / PINS_PER_CARD];
        for (int card = 0; card < cardNames.length; card++) {
            JPanel jPanel_Card = new JPanel();
            jPanel_Card.setOpaque(false);
            jPanel_Card.setLayout(new AbsoluteLayout());
            // The bound is clipped to PIN_QTY, so card 5 creates only pins 50 to 53 and no index
            // past 53 is written.
            for (int i = card * PINS_PER_CARD; i < Math.min(PIN_QTY, (card + 1) * PINS_PER_CARD); i++) {
                mCommandPanels[i] = new ArduinoDeviceCommand_DIO_Panel();
                // Rows are 35 pixels apart, and i % 10 restarts at the top on each card, e.g. pin
                // 23 goes to row 3 at y 105 of card 2.
                jPanel_Card.add(mCommandPanels[i], new AbsoluteConstraints(0, (i % PINS_PER_CARD) * 35, -1, -1));
            }
            // These page names, card0 to card5, are passed to configure_advancedDisplay for
            // paging.
            cardNames[card] = "card" + card;
            jPanel_CardLayout.add(jPanel_Card, cardNames[card]);
        }
        for (int i = 0; i < PINS_PER_CARD; i++) {
            mSelectionPanels[i] = new ArduinoDeviceCommand_DIO_Panel();
        }
        // The selection card is added after the pin pages under card_selection, the same name
        // passed to configure_advancedDisplay.
        jPanel_CardLayout.add(jPanel_Card_selection, "card_selection");
        jPanel_Main.add(jPanel_CardLayout, new AbsoluteConstraints(10, 60, -1, -1));

        jPanel_Center.add(jPanel_Main);
        add(jPanel_Center, BorderLayout.CENTER);

        jPanel_Footer.setOpaque(false);
        jPanel_Footer.setPreferredSize(new Dimension(248, 40));
        jPanel_Footer.setLayout(new BorderLayout());

        jPanel_ShowOptions.setOpaque(false);
        jPanel_ShowOptions.setPreferredSize(new Dimension(170, 30));
        jPanel_ShowOptions.setLayout(new AbsoluteLayout());

        jLabel_DisplayMode.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_DisplayMode.setForeground(new Color(164, 164, 164));
        jLabel_DisplayMode.setText("Show :");
        jPanel_ShowOptions.add(jLabel_DisplayMode, new AbsoluteConstraints(12, 1, 40, 27));

        jComboBox_DisplayMode.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_DisplayMode.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_DisplayMode.setBorder(null);
        jComboBox_DisplayMode.addActionListener((ActionEvent evt) -> {
            // The selected text is turned into a DisplayMode constant with EnumTools and applied
            // through the inherited setDisplayMode.
            setDisplayMode(EnumTools.getEnumConstant(BasisPanel_advancedDisplay.DisplayMode.class, (String) ((JComboBox) evt.getSource()).getSelectedItem()));
        });
        jPanel_ShowOptions.add(jComboBox_DisplayMode, new AbsoluteConstraints(60, 1, 110, 27));
        jPanel_Footer.add(jPanel_ShowOptions, BorderLayout.WEST);

        jPanel_Buttons_LeftRight.setOpaque(false);
        jPanel_Buttons_LeftRight.setPreferredSize(new Dimension(98, 30));
        jPanel_Buttons_LeftRight.setLayout(new AbsoluteLayout());
        addPageButton(jPanel_Buttons_LeftRight, jButton_previous, "<", 0);
        addPageButton(jPanel_Buttons_LeftRight, jButton_next, ">", 44);
        jPanel_Footer.add(jPanel_Buttons_LeftRight, BorderLayout.EAST);

        add(jPanel_Footer, BorderLayout.SOUTH);

        // Gives the inherited display logic the combo box, the card container, the selection card
        // name, the page names and the next/previous buttons, with null in the other three slots.
        configure_advancedDisplay(jComboBox_DisplayMode, null, jPanel_CardLayout, "card_selection", cardNames, jButton_next, jButton_previous, null, null);
        // Registers the panel as the DIO type, together with the containers, title and mode label
        // the base class manages.
        configureParent(Arduino.Arduino_PanelType.DIO, jPanel_CardLayout, jPanel_Card_selection, jPanel_Main, jLabel_Title, jLabel_DisplayMode);
    }

    /**
     * Places a centred grey 12 point header at y 40 with the given x and width; height -1 makes
     * AbsoluteLayout use the label's preferred height.
     */
    private static void addColumnLabel(JPanel panel, JLabel label, String text, int x, int width) {
        label.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        label.setForeground(new Color(164, 164, 164));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setText(text);
        panel.add(label, new AbsoluteConstraints(x, 40, width, -1));
    }

    /**
     * Puts a page button in a 45 by 30 slot at x; those constraints, not the 35 by 35 preferred
     * size, set its bounds.
     */
    private static void addPageButton(JPanel panel, JButton button, String text, int x) {
        button.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        button.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        button.setText(text);
        button.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        button.setBorderPainted(false);
        button.setPreferredSize(new Dimension(35, 35));
        panel.add(button, new AbsoluteConstraints(x, 0, 45, 30));
    }

    /**
     * Applies the setting to all 54 pin panels and the 10 selection panels, so both views stay in
     * step.
     */
    public void enableInputOutputSelection(boolean enable) {
        for (ArduinoDeviceCommand_DIO_Panel panel : mCommandPanels) {
            panel.enableInputOutputSelection(enable);
        }
        for (ArduinoDeviceCommand_DIO_Panel panel : mSelectionPanels) {
            panel.enableInputOutputSelection(enable);
        }
    }

    @Override
    protected void initialize_Components_Arrays() {
        // The inherited display logic reads these base-class fields, so they must point at this
        // panel's arrays.
        mCommandPanels_ALL_Array = mCommandPanels;
        mCommandPanels_SELECTION_Array = mSelectionPanels;
    }

    @Override
    protected void initializeComboBoxes() {
        initializeComboBox_DisplayMode();
    }

    @Override
    protected void updatePanel_Labels() {
        // Headers hide only in SELECTION mode with an empty displayed list, and the Pin header
        // shows only in SELECTION mode. In any other mode Pin stays hidden while the other two
        // show.
        boolean visible = mDisplayMode != BasisPanel_advancedDisplay.DisplayMode.SELECTION || !mCommandPanels_SELECTION_Displayed_list.isEmpty();
        jLabel_Pin.setVisible(visible && mDisplayMode == BasisPanel_advancedDisplay.DisplayMode.SELECTION);
        jLabel_DIDOPWM.setVisible(visible);
        jLabel_Label.setVisible(visible);
    }
}

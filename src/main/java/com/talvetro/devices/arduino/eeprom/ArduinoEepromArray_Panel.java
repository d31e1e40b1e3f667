/*
 * Shows a page of EEPROM cells as five group panels side by side, with a footer that holds an
 * address entry and first, previous, next and last buttons. The constructor builds and places
 * every component, then hands paging to the base class. configure_ArrayPanel receives the page
 * dimensions, and configure_advancedDisplay wires the address entry and the four buttons to card
 * navigation. The base class calls back getCommandPanel_TrueArrayLength to learn the real EEPROM
 * size from the connected device. It also calls initialize_GroupPanel_Array to collect the five
 * group panels into its own array.
 */
package com.talvetro.devices.arduino.eeprom;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractArrayPanel;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.io.analog.AnalogEntry_Panel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel_advancedDisplay;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ArduinoEepromArray_Panel extends Device_AbstractArrayPanel implements BasisPanel.FocusCatcher {

    private JButton jButton_first;
    private JButton jButton_last;
    private JButton jButton_next;
    private JButton jButton_previous;
    protected JLabel jLabel_Title;
    private JLabel jLabel_show;
    private JPanel jPanel_Buttons_LeftRight;
    private JPanel jPanel_Center;
    private JPanel jPanel_Footer;
    protected JPanel jPanel_Grid;
    private JPanel jPanel_Main;
    private JPanel jPanel_ShowOptions;
    private AnalogEntry_Panel mAnalogEntry_Panel_Address;
    /**
     * The five group panels are added to the grid in the order 0 to 4, which is the same order
     * they take in mGroupPanel_Array, so the on-screen column order matches the array index.
     */
    private ArduinoEepromGroup_Panel mArduinoEEPROMGroup_Panel_0;
    private ArduinoEepromGroup_Panel mArduinoEEPROMGroup_Panel_1;
    private ArduinoEepromGroup_Panel mArduinoEEPROMGroup_Panel_2;
    private ArduinoEepromGroup_Panel mArduinoEEPROMGroup_Panel_3;
    private ArduinoEepromGroup_Panel mArduinoEEPROMGroup_Panel_4;

    public ArduinoEepromArray_Panel() {

        //init all prePanel:
        jPanel_Center = new JPanel();
        jPanel_Main = new JPanel();
        jLabel_Title = new JLabel();
        jPanel_Grid = new JPanel();
        mArduinoEEPROMGroup_Panel_0 = new ArduinoEepromGroup_Panel();
        mArduinoEEPROMGroup_Panel_1 = new ArduinoEepromGroup_Panel();
        mArduinoEEPROMGroup_Panel_2 = new ArduinoEepromGroup_Panel();
        mArduinoEEPROMGroup_Panel_3 = new ArduinoEepromGroup_Panel();
        mArduinoEEPROMGroup_Panel_4 = new ArduinoEepromGroup_Panel();
        jPanel_Footer = new JPanel();
        jPanel_ShowOptions = new JPanel();
        jLabel_show = new JLabel();
        mAnalogEntry_Panel_Address = new AnalogEntry_Panel();
        jPanel_Buttons_LeftRight = new JPanel();
        jButton_first = new JButton();
        jButton_previous = new JButton();
        jButton_next = new JButton();
        jButton_last = new JButton();
//___________________________________________________________

        setBackground(new Color(30, 30, 30));
        setName("");
        // Leaves a margin around the 800x415 main panel and the footer: 800 + 20 gives 820 pixels
        // wide, and 440 + 35 gives 475 pixels tall.
        setPreferredSize(new Dimension(800 + 20, 440 + 35));

        setLayout(new BorderLayout());

        jPanel_Center.setOpaque(false);
        jPanel_Center.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

        jPanel_Main.setBackground(new Color(40, 40, 40));
        jPanel_Main.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jPanel_Main.setPreferredSize(new Dimension(800, 415));
        jPanel_Main.setLayout(new AbsoluteLayout());

        jLabel_Title.setBackground(new Color(50, 50, 50));
        jLabel_Title.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        jLabel_Title.setForeground(new Color(164, 164, 164));
        jLabel_Title.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Title.setText("CELL");
        jLabel_Title.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        jLabel_Title.setOpaque(true);
        jLabel_Title.setPreferredSize(new Dimension(650, 30));
        jLabel_Title.setRequestFocusEnabled(false);
        // A width of 800 stretches the title across the whole main panel, and a height of -1 keeps
        // the label's preferred height of 30.
        jPanel_Main.add(jLabel_Title, new AbsoluteConstraints(0, 0, 800, -1));

        jPanel_Grid.setBackground(new Color(83, 83, 83));
        jPanel_Grid.setOpaque(false);
        jPanel_Grid.setPreferredSize(new Dimension(630, 345));
        // One row with zero columns means the column count follows the number of children, so each
        // of the five group panels gets an equal-width column with 10 pixel gaps.
        jPanel_Grid.setLayout(new GridLayout(1, 0, 10, 0));
        jPanel_Grid.add(mArduinoEEPROMGroup_Panel_0);
        jPanel_Grid.add(mArduinoEEPROMGroup_Panel_1);
        jPanel_Grid.add(mArduinoEEPROMGroup_Panel_2);
        jPanel_Grid.add(mArduinoEEPROMGroup_Panel_3);
        jPanel_Grid.add(mArduinoEEPROMGroup_Panel_4);

        // Placed under the 30 pixel title with 10 pixel margins: 10 + 780 + 10 = 800 wide, and 40
        // + 365 = 405 fits inside the 415 pixel main panel.
        jPanel_Main.add(jPanel_Grid, new AbsoluteConstraints(10, 40, 780, 365));

        jPanel_Center.add(jPanel_Main);

        add(jPanel_Center, BorderLayout.CENTER);

        jPanel_Footer.setOpaque(false);
        jPanel_Footer.setPreferredSize(new Dimension(670, 40));
        jPanel_Footer.setLayout(new BorderLayout());

        jPanel_ShowOptions.setOpaque(false);
        jPanel_ShowOptions.setPreferredSize(new Dimension(210, 30));
        jPanel_ShowOptions.setLayout(new AbsoluteLayout());

        jLabel_show.setBackground(new Color(204, 204, 204));
        jLabel_show.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        jLabel_show.setForeground(new Color(164, 164, 164));
        jLabel_show.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel_show.setText("Go to address :");
        jPanel_ShowOptions.add(jLabel_show, new AbsoluteConstraints(12, 0, 90, 27));
        // Width and height of -1 let the address entry keep its own preferred size, starting just
        // right of the 90 pixel label.
        jPanel_ShowOptions.add(mAnalogEntry_Panel_Address, new AbsoluteConstraints(110, 0, -1, -1));

        jPanel_Footer.add(jPanel_ShowOptions, BorderLayout.WEST);

        jPanel_Buttons_LeftRight.setOpaque(false);
        jPanel_Buttons_LeftRight.setPreferredSize(new Dimension(186, 30));
        jPanel_Buttons_LeftRight.setLayout(new AbsoluteLayout());

        jButton_first.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_first.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton_first.setText("<<");
        jButton_first.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        jButton_first.setBorderPainted(false);
        jButton_first.setOpaque(false);
        jButton_first.setPreferredSize(new Dimension(35, 35));
        // The 45 pixel buttons sit at x = 0, 44, 88 and 132, so neighbours overlap by one pixel,
        // and the last one ends at 177, inside the 186 pixel strip.
        jPanel_Buttons_LeftRight.add(jButton_first, new AbsoluteConstraints(0, 0, 45, 30));

        jButton_previous.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_previous.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton_previous.setText("<");
        jButton_previous.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        jButton_previous.setBorderPainted(false);
        jButton_previous.setOpaque(false);
        jButton_previous.setPreferredSize(new Dimension(35, 35));
        jPanel_Buttons_LeftRight.add(jButton_previous, new AbsoluteConstraints(44, 0, 45, 30));

        jButton_next.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_next.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton_next.setText(">");
        jButton_next.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        jButton_next.setBorderPainted(false);
        jButton_next.setOpaque(false);
        jButton_next.setPreferredSize(new Dimension(35, 35));
        jPanel_Buttons_LeftRight.add(jButton_next, new AbsoluteConstraints(88, 0, 45, 30));

        jButton_last.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_last.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton_last.setText(">>");
        jButton_last.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        jButton_last.setBorderPainted(false);
        jButton_last.setOpaque(false);
        jButton_last.setPreferredSize(new Dimension(35, 35));
        jPanel_Buttons_LeftRight.add(jButton_last, new AbsoluteConstraints(132, 0, 45, 30));

        jPanel_Footer.add(jPanel_Buttons_LeftRight, BorderLayout.EAST);

        add(jPanel_Footer, BorderLayout.SOUTH);

//___________________________________________________________
        // configuration of base class, panel parameters
        configure_ArrayPanel(8192, 10, 5);

//___________________________________________________________
        configure_advancedDisplay(null, mAnalogEntry_Panel_Address, getCardPanelLength(), jButton_next, jButton_previous, jButton_first, jButton_last);
        // This runs last, after the base class has been given the page size and the navigation
        // controls.
        setDisplayMode(BasisPanel_advancedDisplay.DisplayMode.ALL);
    }

    /**
     * Returns the size reported by the device's EEPROM manager, which can differ from the 8192
     * passed to configure_ArrayPanel; mDevice must be a non-null ArduinoDevice here, or the cast
     * or the call fails.
     */
    @Override
    protected int getCommandPanel_TrueArrayLength() {
        return ((ArduinoDevice) mDevice).getEepromManager().getSize();
    }

    @Override
    protected void initialize_GroupPanel_Array() {
        // The array length comes from mGroupPanel_PerArray, but indexes 0 through 4 are always
        // written, so that value must be at least five or an ArrayIndexOutOfBoundsException
        // follows.
        mGroupPanel_Array = new ArduinoEepromGroup_Panel[mGroupPanel_PerArray];
        mGroupPanel_Array[0] = mArduinoEEPROMGroup_Panel_0;
        mGroupPanel_Array[1] = mArduinoEEPROMGroup_Panel_1;
        mGroupPanel_Array[2] = mArduinoEEPROMGroup_Panel_2;
        mGroupPanel_Array[3] = mArduinoEEPROMGroup_Panel_3;
        mGroupPanel_Array[4] = mArduinoEEPROMGroup_Panel_4;
    }

}

/*
 * Builds a paged EEPROM view for the BYTE user space: a titled frame holding eight
 * ArduinoEepromByteGroup_Panel columns side by side, above a footer with an index entry field and
 * first, previous, next and last buttons. The constructor creates and lays out every component. It
 * then passes the sizing numbers to configure_ArrayPanel and the entry field and buttons to
 * configure_advancedDisplay, and finally selects DisplayMode.ALL. getCommandPanel_TrueArrayLength
 * reports how many BYTE indexes the connected device's EEPROM manager holds.
 * initialize_GroupPanel_Array supplies the eight columns in on-screen order.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractArrayPanel;
import com.talvetro.devices.arduino.Arduino;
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

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ArduinoEepromByteArray_Panel extends Device_AbstractArrayPanel implements BasisPanel.FocusCatcher
{
    /**
     * The eight columns are numbered 0 to 7 from left to right, matching both their add order into
     * jPanel_Grid and their slots in mGroupPanel_Array.
     */
    private ArduinoEepromByteGroup_Panel mArduinoEepromByteGroup_Panel_0;
    private ArduinoEepromByteGroup_Panel mArduinoEepromByteGroup_Panel_1;
    private ArduinoEepromByteGroup_Panel mArduinoEepromByteGroup_Panel_2;
    private ArduinoEepromByteGroup_Panel mArduinoEepromByteGroup_Panel_3;
    private ArduinoEepromByteGroup_Panel mArduinoEepromByteGroup_Panel_4;
    private ArduinoEepromByteGroup_Panel mArduinoEepromByteGroup_Panel_5;
    private ArduinoEepromByteGroup_Panel mArduinoEepromByteGroup_Panel_6;
    private ArduinoEepromByteGroup_Panel mArduinoEepromByteGroup_Panel_7;
    private JButton jButton_first;
    private JButton jButton_last;
    private JButton jButton_next;
    private JButton jButton_previous;
    private JLabel jLabel_show;
    /**
     * These two are protected, unlike the other widgets, so subclasses can reach the title label
     * and the column grid.
     */
    protected JLabel jLabel_Title;
    private JPanel jPanel_Buttons_LeftRight;
    private JPanel jPanel_Center;
    private JPanel jPanel_Footer;
    protected JPanel jPanel_Grid;
    private JPanel jPanel_Main;
    private JPanel jPanel_ShowOptions;
    /**
     * This is the index entry shown after the "Go to index :" label; it is one of the controls
     * handed to configure_advancedDisplay.
     */
    private AnalogEntry_Panel mAnalogEntry_Panel_Address;

    public ArduinoEepromByteArray_Panel()
    {
        this.jPanel_Center = new JPanel();
        this.jPanel_Main = new JPanel();
        this.jLabel_Title = new JLabel();
        this.jPanel_Grid = new JPanel();
        this.mArduinoEepromByteGroup_Panel_0 = new ArduinoEepromByteGroup_Panel();
        this.mArduinoEepromByteGroup_Panel_1 = new ArduinoEepromByteGroup_Panel();
        this.mArduinoEepromByteGroup_Panel_2 = new ArduinoEepromByteGroup_Panel();
        this.mArduinoEepromByteGroup_Panel_3 = new ArduinoEepromByteGroup_Panel();
        this.mArduinoEepromByteGroup_Panel_4 = new ArduinoEepromByteGroup_Panel();
        this.mArduinoEepromByteGroup_Panel_5 = new ArduinoEepromByteGroup_Panel();
        this.mArduinoEepromByteGroup_Panel_6 = new ArduinoEepromByteGroup_Panel();
        this.mArduinoEepromByteGroup_Panel_7 = new ArduinoEepromByteGroup_Panel();
        this.jPanel_Footer = new JPanel();
        this.jPanel_ShowOptions = new JPanel();
        this.jLabel_show = new JLabel();
        this.mAnalogEntry_Panel_Address = new AnalogEntry_Panel();
        this.jPanel_Buttons_LeftRight = new JPanel();
        this.jButton_first = new JButton();
        this.jButton_previous = new JButton();
        this.jButton_next = new JButton();
        this.jButton_last = new JButton();

        // The 820 by 475 preferred size fits the 800 by 415 frame plus the 10-pixel FlowLayout
        // gaps on each side and the 40-pixel footer: 800 + 2 × 10 = 820 wide, and 10 + 415 + 10 +
        // 40 = 475 high.
        setBackground(new Color(30, 30, 30));
        setName("");
        setPreferredSize(new Dimension(820, 475));
        setLayout(new BorderLayout());

        this.jPanel_Center.setOpaque(false);
        // Alignment 1 is FlowLayout.CENTER, which keeps the fixed-size frame centred when the
        // panel grows.
        this.jPanel_Center.setLayout(new FlowLayout(1, 10, 10));

        this.jPanel_Main.setBackground(new Color(40, 40, 40));
        this.jPanel_Main.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        this.jPanel_Main.setPreferredSize(new Dimension(800, 415));
        this.jPanel_Main.setLayout(new AbsoluteLayout());

        this.jLabel_Title.setBackground(new Color(50, 50, 50));
        this.jLabel_Title.setFont(new Font("SansSerif", 1, 13));
        this.jLabel_Title.setForeground(new Color(164, 164, 164));
        this.jLabel_Title.setHorizontalAlignment(0);
        this.jLabel_Title.setText("BYTE");
        this.jLabel_Title.setBorder(BorderFactory.createLineBorder(new Color(75, 75, 75)));
        this.jLabel_Title.setOpaque(true);
        this.jLabel_Title.setPreferredSize(new Dimension(650, 30));
        this.jLabel_Title.setRequestFocusEnabled(false);
        // The title is pinned at 0,0 across the full 800-pixel width; its -1 height takes the
        // label's preferred 30, so the title spans y 0 to 30.
        this.jPanel_Main.add(this.jLabel_Title, new AbsoluteConstraints(0, 0, 800, -1));

        this.jPanel_Grid.setBackground(new Color(83, 83, 83));
        this.jPanel_Grid.setOpaque(false);
        this.jPanel_Grid.setPreferredSize(new Dimension(630, 345));
        // One row with columns derived from the child count places the eight group panels side by
        // side, 20 pixels apart.
        this.jPanel_Grid.setLayout(new GridLayout(1, 0, 20, 0));

        this.jPanel_Grid.add(this.mArduinoEepromByteGroup_Panel_0);

        this.jPanel_Grid.add(this.mArduinoEepromByteGroup_Panel_1);

        this.jPanel_Grid.add(this.mArduinoEepromByteGroup_Panel_2);

        this.jPanel_Grid.add(this.mArduinoEepromByteGroup_Panel_3);

        this.jPanel_Grid.add(this.mArduinoEepromByteGroup_Panel_4);

        this.jPanel_Grid.add(this.mArduinoEepromByteGroup_Panel_5);

        this.jPanel_Grid.add(this.mArduinoEepromByteGroup_Panel_6);

        this.jPanel_Grid.add(this.mArduinoEepromByteGroup_Panel_7);

        // The grid starts 10 pixels below the 30-pixel title and is inset 10 pixels on each side:
        // 10 + 780 + 10 = 800 wide, and 40 + 365 = 405 high, which leaves a 10-pixel bottom margin
        // in the 415-pixel frame. These constraints override the 630 by 345 preferred size.
        this.jPanel_Main.add(this.jPanel_Grid, new AbsoluteConstraints(10, 40, 780, 365));

        this.jPanel_Center.add(this.jPanel_Main);

        add(this.jPanel_Center, "Center");

        this.jPanel_Footer.setOpaque(false);
        this.jPanel_Footer.setPreferredSize(new Dimension(670, 40));
        this.jPanel_Footer.setLayout(new BorderLayout());

        this.jPanel_ShowOptions.setOpaque(false);
        this.jPanel_ShowOptions.setPreferredSize(new Dimension(200, 30));
        this.jPanel_ShowOptions.setLayout(new AbsoluteLayout());

        this.jLabel_show.setBackground(new Color(204, 204, 204));
        this.jLabel_show.setFont(new Font("SansSerif", 0, 12));
        this.jLabel_show.setForeground(new Color(164, 164, 164));
        // Alignment 2 is SwingConstants.LEFT.
        this.jLabel_show.setHorizontalAlignment(2);
        this.jLabel_show.setText("Go to index :");
        this.jPanel_ShowOptions.add(this.jLabel_show, new AbsoluteConstraints(12, 0, 80, 27));
        // The -1 width and height let the entry panel keep its own preferred size; it starts at x
        // 100, just right of the label that ends at 12 + 80 = 92.
        this.jPanel_ShowOptions.add(this.mAnalogEntry_Panel_Address, new AbsoluteConstraints(100, 0, -1, -1));

        this.jPanel_Footer.add(this.jPanel_ShowOptions, "West");

        this.jPanel_Buttons_LeftRight.setOpaque(false);
        this.jPanel_Buttons_LeftRight.setPreferredSize(new Dimension(186, 30));
        this.jPanel_Buttons_LeftRight.setLayout(new AbsoluteLayout());

        this.jButton_first.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        this.jButton_first.setFont(new Font("Tahoma", 1, 12));
        this.jButton_first.setText("<<");
        this.jButton_first.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        this.jButton_first.setBorderPainted(false);
        this.jButton_first.setOpaque(false);
        this.jButton_first.setPreferredSize(new Dimension(35, 35));
        // The four buttons step 44 pixels in x but are 45 pixels wide, so neighbours share one
        // pixel column; the last button ends at 132 + 45 = 177, inside the 186-pixel strip.
        this.jPanel_Buttons_LeftRight.add(this.jButton_first, new AbsoluteConstraints(0, 0, 45, 30));

        this.jButton_previous.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        this.jButton_previous.setFont(new Font("Tahoma", 1, 12));
        this.jButton_previous.setText("<");
        this.jButton_previous.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        this.jButton_previous.setBorderPainted(false);
        this.jButton_previous.setOpaque(false);
        this.jButton_previous.setPreferredSize(new Dimension(35, 35));
        this.jPanel_Buttons_LeftRight.add(this.jButton_previous, new AbsoluteConstraints(44, 0, 45, 30));

        this.jButton_next.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        this.jButton_next.setFont(new Font("Tahoma", 1, 12));
        this.jButton_next.setText(">");
        this.jButton_next.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        this.jButton_next.setBorderPainted(false);
        this.jButton_next.setOpaque(false);
        this.jButton_next.setPreferredSize(new Dimension(35, 35));
        this.jPanel_Buttons_LeftRight.add(this.jButton_next, new AbsoluteConstraints(88, 0, 45, 30));

        this.jButton_last.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        this.jButton_last.setFont(new Font("Tahoma", 1, 12));
        this.jButton_last.setText(">>");
        this.jButton_last.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        this.jButton_last.setBorderPainted(false);
        this.jButton_last.setOpaque(false);
        this.jButton_last.setPreferredSize(new Dimension(35, 35));
        this.jPanel_Buttons_LeftRight.add(this.jButton_last, new AbsoluteConstraints(132, 0, 45, 30));

        this.jPanel_Footer.add(this.jPanel_Buttons_LeftRight, "East");

        add(this.jPanel_Footer, "South");

        // The 8 equals the number of group panels added to jPanel_Grid and filled in by
        // initialize_GroupPanel_Array.
        configure_ArrayPanel(8192, 10, 8);

        // The address entry field and the four navigation buttons fill the only non-null
        // arguments; the other four are passed as null.
        configure_advancedDisplay(null, this.mAnalogEntry_Panel_Address, null, null, null, this.jButton_next, this.jButton_previous, this.jButton_first, this.jButton_last);
        setDisplayMode(BasisPanel_advancedDisplay.DisplayMode.ALL);
    }
    
    /**
     * Asks the device's EEPROM manager for the index count of the BYTE user space instead of using
     * a fixed number. mDevice must be non-null and an ArduinoDevice, or the cast or the call
     * throws.
     */
    protected int getCommandPanel_TrueArrayLength()
    {
        return ((ArduinoDevice)this.mDevice).getEepromManager().getUserSpaces_IndexSize(Arduino.EEPROM_UserSpace.BYTE);
    }

    protected void initialize_GroupPanel_Array()
    {
        // The array is sized by mGroupPanel_PerArray but filled at positions 0 to 7, so that count
        // must be at least 8; any slots past 7 stay null.
        this.mGroupPanel_Array = new ArduinoEepromByteGroup_Panel[this.mGroupPanel_PerArray];

        this.mGroupPanel_Array[0] = this.mArduinoEepromByteGroup_Panel_0;
        this.mGroupPanel_Array[1] = this.mArduinoEepromByteGroup_Panel_1;
        this.mGroupPanel_Array[2] = this.mArduinoEepromByteGroup_Panel_2;
        this.mGroupPanel_Array[3] = this.mArduinoEepromByteGroup_Panel_3;
        this.mGroupPanel_Array[4] = this.mArduinoEepromByteGroup_Panel_4;
        this.mGroupPanel_Array[5] = this.mArduinoEepromByteGroup_Panel_5;
        this.mGroupPanel_Array[6] = this.mArduinoEepromByteGroup_Panel_6;
        this.mGroupPanel_Array[7] = this.mArduinoEepromByteGroup_Panel_7;
    }
}

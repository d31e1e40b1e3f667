/*
 * Builds the application's top toolbar as a Swing panel and routes its clicks to the main frame.
 * The constructor assembles a BorderLayout with a one-pixel strip on top, a left row of icon
 * buttons (New/Open/Save, four tool buttons, settings) split by thin vertical lines, and a right
 * row of text buttons that switch the main frame's displayed panel. Every click goes through mView
 * to the main frame and does nothing while mView is null. updateButtons_PanelSelection recolours
 * the text buttons so the one matching the shown panel stands out, and modifyConfiguration adds or
 * removes groups depending on whether a project is opened, sizing the tool group by the licensed
 * features.
 */
package com.talvetro.application.gui;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.application.License_Configuration;
import com.talvetro.application.mvc.View;
import com.talvetro.devices.arduino.ArduinoDevice_Panel;
import com.talvetro.gui.buttons.ToolbarButton_Chart;
import com.talvetro.gui.buttons.ToolbarButton_Config;
import com.talvetro.gui.buttons.ToolbarButton_Eeprom;
import com.talvetro.gui.buttons.ToolbarButton_Keyboard;
import com.talvetro.gui.buttons.ToolbarButton_New;
import com.talvetro.gui.buttons.ToolbarButton_Open;
import com.talvetro.gui.buttons.ToolbarButton_Save;
import com.talvetro.gui.buttons.ToolbarButton_Sram;
import com.talvetro.mvc.BasisPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// ###############################################################
// PUBLIC CLASSES

/**
 * Main toolbar panel. Contains the main buttons
 */
public class MainToolbar_Panel extends BasisPanel {

   // ###############################################################
   // PRIVATE VARIABLES

   private Color mButtons_Color = GUI_Configuration.COLOR_BUTTON_TOOLBAR;
   /**
    * Text buttons of the right-hand group; updateButtons_PanelSelection gives the selected one
    * mButtons_Color and resets the others to grey with black text.
    */
   private JButton jButton_Arduino_DATA;
   private JButton jButton_Arduino_IO;
   private JButton jButton_Emotiv_HEADSET;
   private JButton jButton_Main_HOME;
   /**
    * Transparent 10-pixel-wide holders that each centre a 1-pixel line panel (jPanel_separator2 to
    * 4) between the left-hand groups; holders 2 and 3 are removed and restored together with the
    * groups they follow.
    */
   private JPanel jPanel_BigSeparator1;
   private JPanel jPanel_BigSeparator2;
   private JPanel jPanel_BigSeparator3;
   /**
    * Holds the four text buttons and their spacer in a 200x34 FlowLayout with no horizontal gap;
    * its width shrinks by one button when the headset button is hidden.
    */
   private JPanel jPanel_Buttons_ControlPanel;
   /**
    * BorderLayout body: the left group sits WEST and the text-button group EAST, the EAST part
    * being taken out while no project is opened.
    */
   private JPanel jPanel_Center;
   private JPanel jPanel_Center_Left;
   private JPanel jPanel_Center_Right;
   private JPanel jPanel_North;
   /**
    * Holds New, Open and Save; Save, with its share of width, is removed and restored by
    * modifyConfiguration.
    */
   private JPanel jPanel_SaveOpen;
   private JPanel jPanel_Separator;
   private JPanel jPanel_Settings;
   /**
    * Holds the licensed tool buttons; its preferred width is recomputed from
    * mPanel_Tools_initialPreferredSize each time a project is opened.
    */
   private JPanel jPanel_Tools;
   private JPanel jPanel_separator2;
   private JPanel jPanel_separator3;
   private JPanel jPanel_separator4;
   /**
    * Icon buttons that take a no-argument callback through their own addMouseListener overload,
    * wired at the end of the constructor.
    */
   private ToolbarButton_Chart mToolbarButton_Chart;
   private ToolbarButton_Config mToolbarButton_Config;
   private ToolbarButton_Eeprom mToolbarButton_Eeprom;
   private ToolbarButton_Keyboard mToolbarButton_Keyboard;
   private ToolbarButton_New mToolbarButton_New;
   private ToolbarButton_Open mToolbarButton_Open;
   private ToolbarButton_Save mToolbarButton_Save;
   private ToolbarButton_Sram mToolbarButton_Sram;

   /**
    * Preferred size of jPanel_Tools with all four tool buttons, captured once in the constructor
    * and used as the base for every width reduction, so reductions from repeated calls never
    * accumulate.
    */
   private Dimension mPanel_Tools_initialPreferredSize;

   /**
    * Creates new form MainToolbar_Panel
    */
   public MainToolbar_Panel() {

      // ##################
      // LOCAL VARIABLES

      MainToolbar_Panel toolbar = this;

      // ##################
      // COMPONENTS INITIALIZATION

      jPanel_North = new JPanel();
      // Each child component is created up front, so the configuration steps below can nest them
      // into one another in any order.
      toolbar.jPanel_Center = new JPanel();
      toolbar.jPanel_Center_Left = new JPanel();
      toolbar.jPanel_SaveOpen = new JPanel();
      toolbar.mToolbarButton_New = new ToolbarButton_New();
      toolbar.mToolbarButton_Open = new ToolbarButton_Open();
      toolbar.mToolbarButton_Save = new ToolbarButton_Save();
      toolbar.jPanel_BigSeparator1 = new JPanel();
      toolbar.jPanel_separator2 = new JPanel();
      toolbar.jPanel_Tools = new JPanel();
      toolbar.mToolbarButton_Chart = new ToolbarButton_Chart();
      toolbar.mToolbarButton_Keyboard = new ToolbarButton_Keyboard();
      toolbar.mToolbarButton_Sram = new ToolbarButton_Sram();
      toolbar.mToolbarButton_Eeprom = new ToolbarButton_Eeprom();
      toolbar.jPanel_BigSeparator2 = new JPanel();
      toolbar.jPanel_separator3 = new JPanel();
      toolbar.jPanel_Settings = new JPanel();
      toolbar.mToolbarButton_Config = new ToolbarButton_Config();
      toolbar.jPanel_BigSeparator3 = new JPanel();
      toolbar.jPanel_separator4 = new JPanel();
      toolbar.jPanel_Center_Right = new JPanel();
      toolbar.jPanel_Buttons_ControlPanel = new JPanel();
      toolbar.jButton_Emotiv_HEADSET = new JButton();
      toolbar.jButton_Arduino_IO = new JButton();
      toolbar.jButton_Arduino_DATA = new JButton();
      toolbar.jPanel_Separator = new JPanel();
      toolbar.jButton_Main_HOME = new JButton();

      // This dark background shows through the children that are set non-opaque below, so the
      // whole toolbar appears in one colour.
      setBackground(new Color(40, 40, 40));
      setLayout(new BorderLayout());

      // One-pixel-high strip along the top edge; the explicit 10x1 preferred size overrides the
      // height the GroupLayout would compute, and the unbounded horizontal gap maximum lets the
      // strip stretch across the NORTH slot.
      jPanel_North.setBackground(new Color(75, 75, 75));
      jPanel_North.setPreferredSize(new Dimension(10, 1));

      GroupLayout jPanel_NorthLayout = new GroupLayout(jPanel_North);
      jPanel_North.setLayout(jPanel_NorthLayout);
      jPanel_NorthLayout.setHorizontalGroup(
            jPanel_NorthLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                              .addGap(0, 700, Short.MAX_VALUE)
      );
      jPanel_NorthLayout.setVerticalGroup(
            jPanel_NorthLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                              .addGap(0, 0, Short.MAX_VALUE)
      );

      add(jPanel_North, BorderLayout.NORTH);

      // Transparent containers let the toolbar background show; the zero-gap FlowLayout on the
      // left panel packs the groups edge to edge.
      jPanel_Center.setOpaque(false);
      jPanel_Center.setLayout(new BorderLayout());

      jPanel_Center_Left.setOpaque(false);
      jPanel_Center_Left.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

      jPanel_SaveOpen.setOpaque(false);
      // 130 pixels wide with a 10-pixel gap before each button; modifyConfiguration changes this
      // width by the Save button's width plus 10 when Save is hidden or restored.
      jPanel_SaveOpen.setPreferredSize(new Dimension(130, 34));
      jPanel_SaveOpen.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 2));

      toolbar.mToolbarButton_New.setToolTipText("New Project");
      jPanel_SaveOpen.add(toolbar.mToolbarButton_New);

      toolbar.mToolbarButton_Open.setToolTipText("Open Project");
      jPanel_SaveOpen.add(toolbar.mToolbarButton_Open);

      toolbar.mToolbarButton_Save.setToolTipText("Save Project");
      jPanel_SaveOpen.add(toolbar.mToolbarButton_Save);

      jPanel_Center_Left.add(jPanel_SaveOpen);

      // Separator pattern used three times: a transparent 10x34 holder centres a 1x34 panel
      // painted (75,75,75), drawing a thin vertical line between two groups.
      jPanel_BigSeparator1.setOpaque(false);
      jPanel_BigSeparator1.setPreferredSize(new Dimension(10, 34));
      jPanel_BigSeparator1.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

      jPanel_separator2.setBackground(new Color(75, 75, 75));
      jPanel_separator2.setPreferredSize(new Dimension(1, 34));

      GroupLayout jPanel_separator2Layout = new GroupLayout(jPanel_separator2);
      jPanel_separator2.setLayout(jPanel_separator2Layout);
      jPanel_separator2Layout.setHorizontalGroup(
            jPanel_separator2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                   .addGap(0, 1, Short.MAX_VALUE)
      );
      jPanel_separator2Layout.setVerticalGroup(
            jPanel_separator2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                   .addGap(0, 34, Short.MAX_VALUE)
      );

      jPanel_BigSeparator1.add(jPanel_separator2);

      jPanel_Center_Left.add(jPanel_BigSeparator1);

      jPanel_Tools.setOpaque(false);
      // Width 170 for four tool buttons; this explicit size is what the constructor reads back at
      // its end as the full-size baseline.
      jPanel_Tools.setPreferredSize(new Dimension(170, 34));
      jPanel_Tools.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 2));

      toolbar.mToolbarButton_Chart.setToolTipText("Chart");
      jPanel_Tools.add(toolbar.mToolbarButton_Chart);

      toolbar.mToolbarButton_Keyboard.setToolTipText("Arduino Control with Keyboard");
      jPanel_Tools.add(toolbar.mToolbarButton_Keyboard);

      toolbar.mToolbarButton_Sram.setToolTipText("Arduino Sram Monitor");
      jPanel_Tools.add(toolbar.mToolbarButton_Sram);

      toolbar.mToolbarButton_Eeprom.setToolTipText("Arduino Eeprom Manager");
      jPanel_Tools.add(toolbar.mToolbarButton_Eeprom);

      jPanel_Center_Left.add(jPanel_Tools);

      jPanel_BigSeparator2.setOpaque(false);
      jPanel_BigSeparator2.setPreferredSize(new Dimension(10, 34));
      jPanel_BigSeparator2.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

      jPanel_separator3.setBackground(new Color(75, 75, 75));
      jPanel_separator3.setPreferredSize(new Dimension(1, 34));

      GroupLayout jPanel_separator3Layout = new GroupLayout(jPanel_separator3);
      jPanel_separator3.setLayout(jPanel_separator3Layout);
      jPanel_separator3Layout.setHorizontalGroup(
            jPanel_separator3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                   .addGap(0, 1, Short.MAX_VALUE)
      );
      jPanel_separator3Layout.setVerticalGroup(
            jPanel_separator3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                   .addGap(0, 34, Short.MAX_VALUE)
      );

      jPanel_BigSeparator2.add(jPanel_separator3);

      jPanel_Center_Left.add(jPanel_BigSeparator2);

      jPanel_Settings.setOpaque(false);
      jPanel_Settings.setPreferredSize(new Dimension(50, 34));
      jPanel_Settings.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 2));

      toolbar.mToolbarButton_Config.setToolTipText("Settings");
      jPanel_Settings.add(toolbar.mToolbarButton_Config);

      jPanel_Center_Left.add(jPanel_Settings);

      jPanel_BigSeparator3.setOpaque(false);
      jPanel_BigSeparator3.setPreferredSize(new Dimension(10, 34));
      jPanel_BigSeparator3.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

      jPanel_separator4.setBackground(new Color(75, 75, 75));
      jPanel_separator4.setPreferredSize(new Dimension(1, 34));

      GroupLayout jPanel_separator4Layout = new GroupLayout(jPanel_separator4);
      jPanel_separator4.setLayout(jPanel_separator4Layout);
      jPanel_separator4Layout.setHorizontalGroup(
            jPanel_separator4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                   .addGap(0, 1, Short.MAX_VALUE)
      );
      jPanel_separator4Layout.setVerticalGroup(
            jPanel_separator4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                   .addGap(0, 34, Short.MAX_VALUE)
      );

      jPanel_BigSeparator3.add(jPanel_separator4);

      jPanel_Center_Left.add(jPanel_BigSeparator3);

      // Anchoring the left group WEST keeps it at its preferred width on the left, while the text
      // buttons added EAST stay at the right edge.
      jPanel_Center.add(jPanel_Center_Left, BorderLayout.WEST);

      jPanel_Center_Right.setOpaque(false);
      jPanel_Center_Right.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

      // A vertical gap of 4 offsets the 26-pixel-high buttons from the top of the 34-pixel row.
      jPanel_Buttons_ControlPanel.setOpaque(false);
      jPanel_Buttons_ControlPanel.setPreferredSize(new Dimension(200, 34));
      jPanel_Buttons_ControlPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 4));

      // The four text buttons share this styling: grey background, no border, not focusable,
      // 45x26; only text, tooltip and action differ.
      jButton_Emotiv_HEADSET.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
      jButton_Emotiv_HEADSET.setFont(new Font("SansSerif", 0, 12)); // NOI18N
      jButton_Emotiv_HEADSET.setText("HEAD");
      jButton_Emotiv_HEADSET.setToolTipText("Emotiv Headset Panel");
      jButton_Emotiv_HEADSET.setBorder(null);
      jButton_Emotiv_HEADSET.setBorderPainted(false);
      jButton_Emotiv_HEADSET.setFocusable(false);
      jButton_Emotiv_HEADSET.setHorizontalTextPosition(SwingConstants.CENTER);
      jButton_Emotiv_HEADSET.setPreferredSize(new Dimension(45, 26));
      jButton_Emotiv_HEADSET.setVerticalTextPosition(SwingConstants.BOTTOM);
      // The click switches the main frame's panel first, then recolours the buttons; with mView
      // null nothing happens, so the panel must receive its view before these buttons have any
      // effect.
      jButton_Emotiv_HEADSET.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent evt) {
            // Display Emotiv Panel
            if (toolbar.mView != null) {
               toolbar.mView.getMain_Frame().setDisplayedPanel(Main_Frame.DisplayedPanel_Main.EMOTIV);
               updateButtons_PanelSelection(Main_Frame.DisplayedPanel_Main.EMOTIV, null);
            }
         }
      });

      jPanel_Buttons_ControlPanel.add(jButton_Emotiv_HEADSET);

      jButton_Arduino_IO.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
      jButton_Arduino_IO.setFont(new Font("SansSerif", 0, 12)); // NOI18N
      jButton_Arduino_IO.setText("IO");
      jButton_Arduino_IO.setToolTipText("Arduino IO Control Panels");
      jButton_Arduino_IO.setBorder(null);
      jButton_Arduino_IO.setBorderPainted(false);
      jButton_Arduino_IO.setFocusable(false);
      jButton_Arduino_IO.setHorizontalTextPosition(SwingConstants.CENTER);
      jButton_Arduino_IO.setPreferredSize(new Dimension(45, 26));
      jButton_Arduino_IO.setVerticalTextPosition(SwingConstants.BOTTOM);
      jButton_Arduino_IO.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent evt) {
            // Display Arduino Panel
            if (toolbar.mView != null) {
               toolbar.mView.getMain_Frame().setDisplayedPanel(Main_Frame.DisplayedPanel_Main.ARDUINO);
               // The main frame is switched to ARDUINO before the Arduino panel is told which sub
               // panel to show, and the same pair is passed to updateButtons_PanelSelection so the
               // IO button is highlighted.
               toolbar.mView.getMain_Frame().getArduinoDevice_Panel().setDisplayedPanel(ArduinoDevice_Panel.DisplayedPanel_Arduino.IO);
               updateButtons_PanelSelection(Main_Frame.DisplayedPanel_Main.ARDUINO, ArduinoDevice_Panel.DisplayedPanel_Arduino.IO);
            }
         }
      });

      jPanel_Buttons_ControlPanel.add(jButton_Arduino_IO);

      jButton_Arduino_DATA.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
      jButton_Arduino_DATA.setFont(new Font("SansSerif", 0, 12)); // NOI18N
      jButton_Arduino_DATA.setText("DATA");
      jButton_Arduino_DATA.setToolTipText("Arduino Data Control Panels");
      jButton_Arduino_DATA.setBorder(null);
      jButton_Arduino_DATA.setBorderPainted(false);
      jButton_Arduino_DATA.setFocusable(false);
      jButton_Arduino_DATA.setHorizontalTextPosition(SwingConstants.CENTER);
      jButton_Arduino_DATA.setPreferredSize(new Dimension(45, 26));
      jButton_Arduino_DATA.setVerticalTextPosition(SwingConstants.BOTTOM);
      jButton_Arduino_DATA.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent evt) {
            // Display Arduino Panel
            if (toolbar.mView != null) {
               toolbar.mView.getMain_Frame().setDisplayedPanel(Main_Frame.DisplayedPanel_Main.ARDUINO);
               // DATA selects the HITI sub panel, and updateButtons_PanelSelection highlights the
               // DATA button when it receives HITI.
               toolbar.mView.getMain_Frame().getArduinoDevice_Panel().setDisplayedPanel(ArduinoDevice_Panel.DisplayedPanel_Arduino.HITI);
               updateButtons_PanelSelection(Main_Frame.DisplayedPanel_Main.ARDUINO, ArduinoDevice_Panel.DisplayedPanel_Arduino.HITI);
            }
         }
      });

      jPanel_Buttons_ControlPanel.add(jButton_Arduino_DATA);

      // Transparent 10x26 spacer that keeps HOME apart from the other three text buttons.
      jPanel_Separator.setOpaque(false);
      jPanel_Separator.setPreferredSize(new Dimension(10, 26));

      GroupLayout jPanel_SeparatorLayout = new GroupLayout(jPanel_Separator);
      jPanel_Separator.setLayout(jPanel_SeparatorLayout);
      jPanel_SeparatorLayout.setHorizontalGroup(
            jPanel_SeparatorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                  .addGap(0, 10, Short.MAX_VALUE)
      );
      jPanel_SeparatorLayout.setVerticalGroup(
            jPanel_SeparatorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                  .addGap(0, 26, Short.MAX_VALUE)
      );

      jPanel_Buttons_ControlPanel.add(jPanel_Separator);

      jButton_Main_HOME.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
      jButton_Main_HOME.setFont(new Font("SansSerif", 0, 12)); // NOI18N
      jButton_Main_HOME.setText("HOME");
      jButton_Main_HOME.setToolTipText("Where to start !");
      jButton_Main_HOME.setBorder(null);
      jButton_Main_HOME.setBorderPainted(false);
      jButton_Main_HOME.setFocusable(false);
      jButton_Main_HOME.setHorizontalTextPosition(SwingConstants.CENTER);
      jButton_Main_HOME.setPreferredSize(new Dimension(45, 26));
      jButton_Main_HOME.setVerticalTextPosition(SwingConstants.BOTTOM);
      jButton_Main_HOME.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent evt) {
            // Display Home Panel
            if (toolbar.mView != null) {
               // HOME passes no Arduino sub panel, as the HOME branch of
               // updateButtons_PanelSelection ignores it.
               toolbar.mView.getMain_Frame().setDisplayedPanel(Main_Frame.DisplayedPanel_Main.HOME);
               updateButtons_PanelSelection(Main_Frame.DisplayedPanel_Main.HOME, null);
            }
         }
      });

      jPanel_Buttons_ControlPanel.add(jButton_Main_HOME);

      jPanel_Center_Right.add(jPanel_Buttons_ControlPanel);

      jPanel_Center.add(jPanel_Center_Right, BorderLayout.EAST);

      add(jPanel_Center, BorderLayout.CENTER);

      // Hide the Emotiv button for every edition except HITI_BRAIN
      switch (App_Configuration.EDITION) {
         // HITI_BRAIN keeps the headset button; any other edition hides it and subtracts its width
         // from the group, 200 - 45 = 155, so the right-hand group keeps no empty slot.
         case HITI_BRAIN:
            break;
         default:
            jButton_Emotiv_HEADSET.setVisible(false);
            jPanel_Buttons_ControlPanel.setPreferredSize(
                  new Dimension(
                        jPanel_Buttons_ControlPanel.getPreferredSize().width - jButton_Emotiv_HEADSET.getPreferredSize().width,
                        jPanel_Buttons_ControlPanel.getPreferredSize().height));
            break;
      }

      // ##################
      // EVENTS

      // Mouse Event TOOLBAR -> New
      toolbar.mToolbarButton_New.addMouseListener(() -> {
         if (mView != null) {
            mView.getMain_Frame().newProject();
         }
      });

      // Mouse Event TOOLBAR -> Open
      toolbar.mToolbarButton_Open.addMouseListener(() -> {
         if (mView != null) {
            mView.getMain_Frame().openProject();
         }
      });

      // Mouse Event TOOLBAR -> Save
      toolbar.mToolbarButton_Save.addMouseListener(() -> {
         if (mView != null) {
            mView.getMain_Frame().saveProject();
         }
      });

      // Mouse Event TOOLBAR -> Chart
      toolbar.mToolbarButton_Chart.addMouseListener(() -> {
         if (mView != null) {
            mView.getMain_Frame().openChart();
         }
      });

      // Mouse Event TOOLBAR -> Eeprom
      toolbar.mToolbarButton_Eeprom.addMouseListener(() -> {
         if (mView != null) {
            mView.getMain_Frame().openEepromManager();
         }
      });

      // Mouse Event TOOLBAR -> Sram
      toolbar.mToolbarButton_Sram.addMouseListener(() -> {
         if (mView != null) {
            mView.getMain_Frame().openSramManager();
         }
      });

      // Mouse Event TOOLBAR -> Keyboard
      toolbar.mToolbarButton_Keyboard.addMouseListener(() -> {
         if (mView != null) {
            mView.getMain_Frame().openKeyboardManager();
         }
      });

      // Mouse Event TOOLBAR -> Config
      toolbar.mToolbarButton_Config.addMouseListener(() -> {
         if (mView != null) {
            mView.getMain_Frame().openSettings();
         }
      });

      // Read after the tool buttons were added, but since an explicit preferred size was set this
      // returns the 170x34 set above, not a size computed from the buttons.
      mPanel_Tools_initialPreferredSize = jPanel_Tools.getPreferredSize();
   }

   // ###############################################################
   // PUBLIC METHODS

   /**
    * Update buttons colors based on current main panel that is displayed
    *
    * @param mainPanelDisplayed     Main panel that is displayed
    * @param arduinoPanelDisplayed  Arduino sub panel that is displayed
    */
   public void updateButtons_PanelSelection(Main_Frame.DisplayedPanel_Main mainPanelDisplayed,
         ArduinoDevice_Panel.DisplayedPanel_Arduino arduinoPanelDisplayed) {

      // Each branch resets the unselected buttons to grey background and black text and gives the
      // selected one mButtons_Color with very light text; the default branch, for any other main
      // panel, highlights none. mainPanelDisplayed must not be null, because switching on a null
      // enum throws NullPointerException.
      switch (mainPanelDisplayed) {
         case HOME:
            // ** Set buttons to DEFAULT****

            // EMOTIV BUTTONS
            jButton_Emotiv_HEADSET.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Emotiv_HEADSET.setForeground(Color.BLACK);

            // ARDUINO BUTTONS
            jButton_Arduino_IO.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Arduino_IO.setForeground(Color.BLACK);
            jButton_Arduino_DATA.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Arduino_DATA.setForeground(Color.BLACK);

            // HOME BUTTON
            jButton_Main_HOME.setBackground(mButtons_Color);
            jButton_Main_HOME.setForeground(GUI_Configuration.COLOR_GREY_VERYLIGHT);

            break;
         case EMOTIV:
            // ** Set buttons to DEFAULT****

            // ARDUINO BUTTONS
            jButton_Arduino_IO.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Arduino_IO.setForeground(Color.BLACK);
            jButton_Arduino_DATA.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Arduino_DATA.setForeground(Color.BLACK);

            // HOME BUTTON
            jButton_Main_HOME.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Main_HOME.setForeground(Color.BLACK);

            // EMOTIV BUTTON
            jButton_Emotiv_HEADSET.setBackground(mButtons_Color);
            jButton_Emotiv_HEADSET.setForeground(GUI_Configuration.COLOR_GREY_VERYLIGHT);
            break;
         case ARDUINO:
            // ** Set buttons to DEFAULT****

            // EMOTIV BUTTONS
            jButton_Emotiv_HEADSET.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Emotiv_HEADSET.setForeground(Color.BLACK);

            // HOME BUTTON
            jButton_Main_HOME.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Main_HOME.setForeground(Color.BLACK);

            // ARDUINO BUTTONS
            if (arduinoPanelDisplayed != null) {
               switch (arduinoPanelDisplayed) {
                  case HITI:
                     jButton_Arduino_IO.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
                     jButton_Arduino_IO.setForeground(Color.BLACK);
                     jButton_Arduino_DATA.setBackground(mButtons_Color);
                     jButton_Arduino_DATA.setForeground(GUI_Configuration.COLOR_GREY_VERYLIGHT);
                     break;
                  default:
                     jButton_Arduino_IO.setBackground(mButtons_Color);
                     jButton_Arduino_IO.setForeground(GUI_Configuration.COLOR_GREY_VERYLIGHT);
                     jButton_Arduino_DATA.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
                     jButton_Arduino_DATA.setForeground(Color.BLACK);
                     break;
               }
            }
            break;
         default:
            // ** Set buttons to DEFAULT****

            // EMOTIV BUTTONS
            jButton_Emotiv_HEADSET.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Emotiv_HEADSET.setForeground(Color.BLACK);

            // ARDUINO BUTTONS
            jButton_Arduino_IO.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Arduino_IO.setForeground(Color.BLACK);
            jButton_Arduino_DATA.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Arduino_DATA.setForeground(Color.BLACK);

            // HOME BUTTON
            jButton_Main_HOME.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
            jButton_Main_HOME.setForeground(Color.BLACK);
            break;
      }
   }

   /**
    * Change the current appearance of the gui
    *
    * @param viewConfiguration New view configuration to apply
    */
   public final void modifyConfiguration(View.ViewConfiguration viewConfiguration) {
      // PROJECT_IS_OPENED restores the hidden groups and rebuilds the tool group from the license;
      // any other configuration cuts the toolbar down to New, Open and the first separator. Each
      // add or remove is guarded by a membership check, so applying the same configuration twice
      // neither duplicates components nor applies the Save width change twice.
      switch (viewConfiguration) {
         case PROJECT_IS_OPENED:

            List<Component> jPanel_centerComponentList;
            List<Component> jPanel_SaveOpenComponentList;
            List<Component> jPanel_center_leftComponentList;

            // Restore the components that are hidden while no project is opened
            if ((jPanel_centerComponentList = Arrays.asList(jPanel_Center.getComponents())).contains(jPanel_Center_Right) == false) {
               jPanel_Center.add(jPanel_Center_Right, BorderLayout.EAST);
            }
            // Restoring Save adds back its preferred width plus the 10-pixel FlowLayout gap before
            // it, so New, Open and Save fit in one row again.
            if ((jPanel_SaveOpenComponentList = Arrays.asList(jPanel_SaveOpen.getComponents())).contains(mToolbarButton_Save) == false) {
               jPanel_SaveOpen.add(mToolbarButton_Save);
               jPanel_SaveOpen.setPreferredSize(new Dimension(jPanel_SaveOpen.getPreferredSize().width + mToolbarButton_Save.getPreferredSize().width + 10,
                     jPanel_SaveOpen.getPreferredSize().height));
            }
            // This snapshot is taken before jPanel_Tools is added, so the next three checks test
            // the earlier contents; missing groups are appended at the end of the left panel in
            // the order written here.
            if ((jPanel_center_leftComponentList = Arrays.asList(jPanel_Center_Left.getComponents())).contains(jPanel_Tools) == false) {
               jPanel_Center_Left.add(jPanel_Tools);
            }
            if ((jPanel_center_leftComponentList.contains(jPanel_BigSeparator2)) == false) {
               jPanel_Center_Left.add(jPanel_BigSeparator2);
            }
            if ((jPanel_center_leftComponentList.contains(jPanel_Settings)) == false) {
               jPanel_Center_Left.add(jPanel_Settings);
            }
            if ((jPanel_center_leftComponentList.contains(jPanel_BigSeparator3)) == false) {
               jPanel_Center_Left.add(jPanel_BigSeparator3);
            }

            // Tool buttons are cleared and re-added in a fixed order, so a feature whose license
            // state changed since the last call appears or disappears here.
            jPanel_Tools.removeAll();
            int mPanel_Tool_width = mPanel_Tools_initialPreferredSize.width;
            int mPanel_Tool_size_reduction = 0;

            // Each feature the license manager reports as disabled adds one to the reduction count
            // instead of adding its button.
            if (mController.getModel().getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.CHART)) {
               jPanel_Tools.add(mToolbarButton_Chart);
            }
            else {
               mPanel_Tool_size_reduction++;
            }
            if (mController.getModel().getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.KEYBOARD_MANAGER)) {
               jPanel_Tools.add(mToolbarButton_Keyboard);
            }
            else {
               mPanel_Tool_size_reduction++;
            }
            if (mController.getModel().getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.SRAM_MANAGER)) {
               jPanel_Tools.add(mToolbarButton_Sram);
            }
            else {
               mPanel_Tool_size_reduction++;
            }
            if (mController.getModel().getLicenseManager().isCustomFeatureEnabled(License_Configuration.UnsignedCustomFeature.EEPROM_MANAGER)) {
               jPanel_Tools.add(mToolbarButton_Eeprom);
            }
            else {
               mPanel_Tool_size_reduction++;
            }

            // Each missing button takes off the Save button's preferred width plus the 10-pixel
            // gap, using Save's width as the width of each tool button; for example, with Save 24
            // pixels wide and two features disabled, 170 - 2 * (24 + 10) = 102.
            jPanel_Tools.setPreferredSize(new Dimension(mPanel_Tool_width - (mPanel_Tool_size_reduction * (mToolbarButton_Save.getPreferredSize().width + 10)),
                  mPanel_Tools_initialPreferredSize.height));
            break;
         default:
            // Removes the text-button group; PROJECT_IS_OPENED adds it back to the EAST slot.
            if ((jPanel_centerComponentList = Arrays.asList(jPanel_Center.getComponents())).contains(jPanel_Center_Right) == true) {
               jPanel_Center.remove(jPanel_Center_Right);
            }
            if ((jPanel_SaveOpenComponentList = Arrays.asList(jPanel_SaveOpen.getComponents())).contains(mToolbarButton_Save) == true) {
               jPanel_SaveOpen.remove(mToolbarButton_Save);
               // Reverses the width added when Save is restored; with Save 24 pixels wide, 130
               // becomes 96, and restoring returns it to 130.
               jPanel_SaveOpen.setPreferredSize(new Dimension(jPanel_SaveOpen.getPreferredSize().width - mToolbarButton_Save.getPreferredSize().width - 10,
                     jPanel_SaveOpen.getPreferredSize().height));
            }
            // One snapshot serves the four removals below, which is enough because removing one
            // group does not change whether the others are present.
            if ((jPanel_center_leftComponentList = Arrays.asList(jPanel_Center_Left.getComponents())).contains(jPanel_Tools) == true) {
               jPanel_Center_Left.remove(jPanel_Tools);
            }
            if ((jPanel_center_leftComponentList.contains(jPanel_BigSeparator2))) {
               jPanel_Center_Left.remove(jPanel_BigSeparator2);
            }
            if ((jPanel_center_leftComponentList.contains(jPanel_Settings))) {
               jPanel_Center_Left.remove(jPanel_Settings);
            }
            if ((jPanel_center_leftComponentList.contains(jPanel_BigSeparator3))) {
               jPanel_Center_Left.remove(jPanel_BigSeparator3);
            }
            break;
      }
   }

   // ###############################################################
   // BASIS PANEL METHODS (OVERRIDE)

   /*
     *************** SUB PANELS *****************
   */
   @Override
   protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanel_Config_List)
   {

   }

   /**
    * Leaves the list as received, so this toolbar adds no sub panel for display updates; the same
    * holds for the neighbouring overrides, whose bodies are also empty.
    */
   @Override
   protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanel_DisplayUpdate_List)
   {

   }

   /**
    * Adds nothing to the enable list; the toolbar's buttons change through this class's own
    * listeners and public methods.
    */
   @Override
   protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanel_Enable_List)
   {

   }

   /*
     *************** SUB COMPONENTS *****************
   */

   @Override
   protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponent_Enable_List)
   {

   }

   /*
     *************** PANEL CONFIGURATION *****************
   */

   @Override
   protected void defineDisplay(GUI_displayID displayID)
   {

   }

   /**
    * Does nothing for any displayID, so preparing a display leaves the toolbar as
    * modifyConfiguration last set it.
    */
   @Override
   protected void prepareDisplay(GUI_displayID displayID)
   {

   }
}

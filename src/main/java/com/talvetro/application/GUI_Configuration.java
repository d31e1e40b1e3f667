/*
 * Holds the GUI-wide constants (screen size, chart size, fonts, a fixed palette, borders and
 * default settings for newly added GUI components) and applies the Swing look and feel. Class
 * initialization runs field initializers and the two static blocks in text order: the first block
 * measures the screen, the second picks the mutable theme colors from App_Configuration.EDITION.
 * initialize() must come after that, because configureNimbusUI reads those theme colors when it
 * installs Nimbus keys and painters. If Nimbus is not installed, the system look and feel is used
 * with a few progress bar and combo box colors instead. ICON_LIST is filled by App_Configuration
 * during initialize().
 */
package com.talvetro.application;

import com.talvetro.gui.GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolTip;
import javax.swing.LookAndFeel;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;
import javax.swing.plaf.FontUIResource;

/**
 * All members are static; the class is used as a shared settings holder and is never instantiated
 * in the shown code.
 */
public class GUI_Configuration {

    // SCREEN
    public static final int SCREEN_WIDTH;
    /**
     * SCREEN_WIDTH and SCREEN_HEIGHT are blank finals, so the first static block below must assign
     * each exactly once.
     */
    public static final int SCREEN_HEIGHT;
    public static final int CHART_PANEL_WIDTH = 1000;
    public static final int CHART_PANEL_HEIGHT = 600;

    // FONTS
    // The following style constants are defined by Font: Font.PLAIN, Font.BOLD, Font.ITALIC
    public static final Font PANEL_TITLE_DEFAULT_FONT = new Font("Tahoma", Font.PLAIN, 11);

    // NUMBER FORMATS
    // The maximum number of decimal digits to display for variable values, coeffcients etc.
    public static final int MAX_DECIMAL_NUMBER_TO_DISPLAY = 3;
    /**
     * Zero decimal places, for values that are shown as whole numbers.
     */
    public static final int MAX_DECIMAL_NUMBER_TO_DISPLAY_NONE = 0;

    // COLORS
    // The theme colors further below are assigned according to the application edition.
    public static final Color COLOR_BLUE_LOGO = new Color(28, 168, 177); // #1ca8b1
    public static final Color COLOR_BLUE_THEME = new Color(20, 130, 140);
    public static final Color COLOR_BLUE_MENU = new Color(0, 80, 90);
    public static final Color COLOR_BLUE_BUTTON_TOOLBAR = new Color(10, 70, 80);
    public static final Color COLOR_BLUE_CHART = new Color(102, 255, 255);
    public static final Color COLOR_BLUE_HIGHLIGHTED_TEXT = new Color(0, 160, 160);
    public static final Color COLOR_BLUE_PROGRESSBAR = new Color(0, 200, 200);
    public static final Color COLOR_BLUE_CUSTOM_PROGRESSBAR = new Color(0, 200, 200, 100);
    public static final Color COLOR_BLUE_DI_ACTIVATED = new Color(0, 140, 140);
    public static final Color COLOR_BLUE_TEXT = new Color(0, 130, 130);
    public static final Color COLOR_BLUE_MEDIUM = new Color(0, 102, 153);
    public static final Color COLOR_BLUE_DARK = new Color(0, 51, 102);
    public static final Color COLOR_BLUE_GREEN_LIGHT = new Color(0, 122, 81);
    public static final Color COLOR_BLUE_GREEN_BUTTON_IO = new Color(0, 70, 70);
    public static final Color COLOR_BLUE_GREEN_BUTTON_TOOLBAR = new Color(0, 51, 51);
    public static final Color COLOR_BLUE_GREEN_DARK = new Color(0, 51, 51);
    public static final Color COLOR_GREEN_LIGHT = new Color(153, 255, 153);
    public static final Color COLOR_GREEN = new Color(153, 204, 0); // #99cc00
    public static final Color COLOR_GREEN_HALFDARK = new Color(153, 180, 0); // #99b400
    public static final Color COLOR_GREEN_DARK = new Color(153, 153, 0);
    public static final Color COLOR_GREEN_INPUT = new Color(100, 170, 0);
    public static final Color COLOR_GREEN_INPUT2 = new Color(51, 153, 0);
    public static final Color COLOR_GREEN_VERYDARK = new Color(50, 85, 0);
    public static final Color COLOR_GREEN_BUTTON = new Color(40, 80, 0);
    public static final Color COLOR_GREEN_BLACK = new Color(40, 80, 0);
    public static final Color COLOR_RED_CHART = new Color(255, 102, 102);
    public static final Color COLOR_RED_CUSTOM_PROGRESSBAR = new Color(255, 0, 51, 120);
    public static final Color COLOR_RED_LICENSETEXT = new Color(240, 0, 51);
    public static final Color COLOR_RED_LOGO = new Color(228, 94, 97);
    public static final Color COLOR_RED_HIGHLIGHTED_TEXT = new Color(204, 0, 51);
    public static final Color COLOR_RED_BORDER = new Color(190, 0, 51);
    public static final Color COLOR_RED_THEME = new Color(180, 0, 51);
    public static final Color COLOR_RED_PROGRESSBAR = new Color(170, 0, 51);
    public static final Color COLOR_RED_TEXT = new Color(160, 0, 51);
    public static final Color COLOR_RED_HALFBORDEAUX = new Color(130, 0, 51);
    public static final Color COLOR_RED_BORDEAUX = new Color(102, 0, 51);
    public static final Color COLOR_RED_VERYDARK = new Color(100, 23, 23);
    public static final Color COLOR_RED_BUTTON_IO = new Color(180, 0, 51);
    public static final Color COLOR_RED_BUTTON_TOOLBAR = new Color(120, 0, 20);
    public static final Color COLOR_ORANGE_LIGHT = new Color(255, 204, 102);
    public static final Color COLOR_ORANGE = new Color(255, 153, 0); // #ff9900
    public static final Color COLOR_ORANGE_HALFDARK = new Color(235, 130, 0);
    public static final Color COLOR_ORANGE_DARK = new Color(204, 102, 0); // #cc6600
    public static final Color COLOR_ORANGE_VERYDARK = new Color(100, 55, 0); // #643700
    public static final Color COLOR_MAUVE_LIGHT = new Color(255, 153, 255);
    public static final Color COLOR_MAUVE = new Color(153, 0, 153);
    public static final Color COLOR_MAUVE_DARK = new Color(102, 0, 102);
    public static final Color COLOR_VIOLET_BLUE_LIGHT = new Color(153, 153, 255); // #9999ff
    public static final Color COLOR_VIOLET = new Color(153, 51, 255); // #9933ff
    public static final Color COLOR_VIOLET_BLUE = new Color(102, 102, 255); // #6666ff
    public static final Color COLOR_VIOLET_DARK = new Color(51, 0, 102); // #330066
    public static final Color COLOR_YELLOW_BLUE_LIGHT = new Color(255, 255, 153); // #ffff99
    public static final Color COLOR_YELLOW = new Color(255, 204, 0); // #ffcc00
    public static final Color COLOR_YELLOW_BLUE = new Color(153, 153, 0); // #999900
    public static final Color COLOR_YELLOW_GREEN_DARK = new Color(102, 102, 0); // #666600
    public static final Color COLOR_GREY_WHITE = new Color(235, 235, 235);
    public static final Color COLOR_GREY_VERYLIGHT = new Color(200, 200, 200);
    public static final Color COLOR_GREY_DEFAULT_TEXT = new Color(187, 187, 187);
    public static final Color COLOR_GREY_LIGHT = new Color(164, 164, 164);
    public static final Color COLOR_GREY_LINK = new Color(150, 150, 150);
    public static final Color COLOR_GREY_STATEICON1 = new Color(130, 130, 130);
    public static final Color COLOR_GREY_STATEICON2 = new Color(130, 130, 130);
    public static final Color COLOR_GREY_SETPOINT_TEXT = new Color(145, 145, 145);
    public static final Color COLOR_GREY_LIGHT_MEDIUM = new Color(120, 120, 120);
    public static final Color COLOR_GREY_MEDIUM = new Color(100, 100, 100);
    public static final Color COLOR_GREY_BUTTON = new Color(100, 100, 100);
    public static final Color COLOR_GREY_SWITCH_HOVER = new Color(90, 90, 90);
    public static final Color COLOR_GREY_HALFDARK = new Color(80, 80, 80);
    public static final Color COLOR_GREY_BORDER = new Color(75, 75, 75);
    public static final Color COLOR_GREY_MIDDARK = new Color(70, 70, 70);
    public static final Color COLOR_GREY_DARK = new Color(60, 60, 60);
    public static final Color COLOR_GREY_VERYDARK = new Color(50, 50, 50);
    public static final Color COLOR_GREY_COMBOBOX = new Color(60, 60, 60);
    public static final Color COLOR_GREY_LIGHTBLACK = new Color(40, 40, 40);
    public static final Color COLOR_GREY_BLACK = new Color(30, 30, 30);
    public static final Color COLOR_GREY_BLACK_OUTLINE = new Color(15, 15, 15);
    public static final Color COLOR_BLACK = new Color(0, 0, 0);
    public static final Color COLOR_TURQUOISE_BOX = new Color(0, 90, 90);
    public static final Color COLOR_BLUE_BOX = new Color(0, 80, 150);
    public static final Color COLOR_GREEN_BOX = new Color(60, 102, 0);
    public static final Color COLOR_YELLOW_BOX = new Color(132, 102, 0);
    public static final Color COLOR_BEIGE_BOX = new Color(102, 60, 0);
    public static final Color COLOR_VIOLET_BOX = new Color(60, 60, 130);
    public static final Color COLOR_VIOLET_BOX_DARK = new Color(51, 0, 120);
    public static final Color COLOR_BROWN_BOX = new Color(122, 51, 51);
    public static final Color COLOR_MAUVE_BOX = new Color(90, 50, 130);
    public static final Color COLOR_MAUVE_BOX_DARK = new Color(81, 0, 81);
    public static final Color COLOR_RED_BOX = new Color(122, 0, 61);
    public static final Color COLOR_GREY_BOX = new Color(90, 90, 90);
    /**
     * COLOR_THEME, COLOR_MENU, COLOR_HIGHLIGHTED_BORDER, COLOR_LOGO and the three fields below are
     * not final, because the second static block assigns them from the edition. With a null
     * edition, or one the switch does not list, they all stay null.
     */
    public static Color COLOR_THEME;// The default theme color
    public static Color COLOR_MENU;// The color for menu entries and buttons
    public static Color COLOR_HIGHLIGHTED_BORDER;// The border color of GUI elements that are highlighted or
    // activated
    public static Color COLOR_LOGO;// The color of the vector image of the app logo symbol
    /**
     * Not set in the HITI_PANEL or HITI_BRAIN cases until the edition switch runs; before that,
     * and for any other edition, this is null.
     */
    public static Color COLOR_BUTTON_TOOLBAR;
    public static Color COLOR_TOGGLESWITCH;
    public static Color COLOR_PROGRESSBAR;
    public static Color COLOR_CUSTOM_PROGRESSBAR;
    /**
     * Built during class initialization from COLOR_RED_BORDER, which is declared earlier, so the
     * color is already set when the border is created.
     */
    public static final Border BORDER_RED = BorderFactory.createLineBorder(COLOR_RED_BORDER, 2);
    public static final Border BORDER_GREY = BorderFactory.createLineBorder(COLOR_GREY_BLACK, 1);

    // ICONS
    public static final List<Image> ICON_LIST = new ArrayList<>();

    // DEFAULT VALUES, The default values for new added object unless changed before the ADD
    public static final GUI.GuiComponentType DEFAULT_GUI_COMPONENT_TYPE_AI = GUI.GuiComponentType.METRIC;
    /**
     * Each new AI or AD component defaults to a metric and each DD component to an indicator,
     * unless the caller changes the type before adding it.
     */
    public static final GUI.GuiComponentType DEFAULT_GUI_COMPONENT_TYPE_DD = GUI.GuiComponentType.INDICATOR;
    public static final GUI.GuiComponentType DEFAULT_GUI_COMPONENT_TYPE_AD = GUI.GuiComponentType.METRIC;
    public static final GUI.IndicatorType DEFAULT_INDICATOR_TYPE = GUI.IndicatorType.STATUS;
    public static final GUI.MetricType DEFAULT_METRIC_TYPE_AD = GUI.MetricType.GAUGE;
    public static final GUI.SetpointType DEFAULT_SETPOINT_TYPE_AD = GUI.SetpointType.SLIDER_SPINNER;
    // Default AI GAUGE LIMITS
    public static final double DEFAULT_AI_GAUGE_MIN = 0;
    /**
     * The range 0 to 1023 gives 1024 steps, as for a 10-bit reading.
     */
    public static final double DEFAULT_AI_GAUGE_MAX = 1023;
    public static final boolean DEFAULT_AI_GAUGE_SHOW_TICKS = true;
    public static final double DEFAULT_AI_GAUGE_MINOR_TICKS_SPACING = 128;
    /**
     * With minor spacing 128 and major spacing 512 there are four minor steps per major step, so
     * majors fall at 0 and 512 within the 0 to 1023 range.
     */
    public static final double DEFAULT_AI_GAUGE_MAJOR_TICKS_SPACING = 512;
    // Default GAUGE LIMITS
    public static final double DEFAULT_GAUGE_MIN = 0;
    public static final double DEFAULT_GAUGE_MAX = 100;
    public static final boolean DEFAULT_GAUGE_SHOW_TICKS = true;
    /**
     * The generic gauge range is 0 to 100: majors every 50 and minors every 10, giving five minor
     * steps per major step.
     */
    public static final double DEFAULT_GAUGE_MINOR_TICKS_SPACING = 10;
    public static final double DEFAULT_GAUGE_MAJOR_TICKS_SPACING = 50;
    // Default SLIDER LIMITS
    public static final double DEFAULT_SLIDER_MIN = 0;
    /**
     * Slider defaults mirror the generic gauge: 0 to 100, majors every 50, minors every 10.
     */
    public static final double DEFAULT_SLIDER_MAX = 100;
    public static final boolean DEFAULT_SLIDER_SHOW_TICKS = true;
    public static final double DEFAULT_SLIDER_MINOR_TICKS_SPACING = 10;
    public static final double DEFAULT_SLIDER_MAJOR_TICKS_SPACING = 50;
    /**
     * With stick-to-ticks on, a slider set by default snaps to the 10-unit minor ticks.
     */
    public static final boolean DEFAULT_SLIDER_STICK_TO_TICKS = true;
    // Default SPINNER STEP
    public static final double DEFAULT_SPINNER_STEP = 1;

    static {
        // Width and height are maximized separately, across every screen device. Example: screens
        // of 1920x1080 and 1280x1440 give SCREEN_WIDTH 1920 and SCREEN_HEIGHT 1440, a size no
        // single screen has. With no devices listed, both stay 0.
        int maxWidth = 0;
        int maxHeight = 0;
        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] gds = env.getScreenDevices();
        for (GraphicsDevice gd : gds) {
            if (maxWidth < gd.getDisplayMode().getWidth()) {
                maxWidth = gd.getDisplayMode().getWidth();
            }
            if (maxHeight < gd.getDisplayMode().getHeight()) {
                maxHeight = gd.getDisplayMode().getHeight();
            }
        }
        SCREEN_WIDTH = maxWidth;
        SCREEN_HEIGHT = maxHeight;
    }

    static {
        // The null check keeps the switch from throwing a NullPointerException when no edition is
        // set; in that case every theme color field stays null.
        if (App_Configuration.EDITION != null) {
            switch (App_Configuration.EDITION) {
                case HITI_PANEL:
                    COLOR_THEME = COLOR_BLUE_THEME;
                    COLOR_MENU = COLOR_BLUE_MENU;
                    COLOR_HIGHLIGHTED_BORDER = COLOR_BLUE_LOGO;
                    COLOR_LOGO = COLOR_BLUE_LOGO;
                    COLOR_BUTTON_TOOLBAR = COLOR_BLUE_BUTTON_TOOLBAR;
                    COLOR_TOGGLESWITCH = COLOR_BLUE_DI_ACTIVATED;
                    COLOR_PROGRESSBAR = COLOR_BLUE_PROGRESSBAR;
                    COLOR_CUSTOM_PROGRESSBAR = COLOR_BLUE_CUSTOM_PROGRESSBAR;
                    break;
                case HITI_BRAIN:
                    COLOR_THEME = COLOR_RED_THEME;
                    COLOR_MENU = COLOR_RED_THEME;
                    COLOR_HIGHLIGHTED_BORDER = COLOR_RED_BORDER;
                    COLOR_LOGO = COLOR_RED_LOGO;
                    COLOR_BUTTON_TOOLBAR = COLOR_RED_BUTTON_TOOLBAR;
                    COLOR_TOGGLESWITCH = COLOR_BLUE_DI_ACTIVATED;
                    COLOR_PROGRESSBAR = COLOR_RED_PROGRESSBAR;
                    COLOR_CUSTOM_PROGRESSBAR = COLOR_BLUE_CUSTOM_PROGRESSBAR;
                    break;
            }
        }
    }

    /**
     * Sets the look and feel first, then calls loadFonts, which has an empty body, then asks
     * App_Configuration to fill ICON_LIST.
     */
    public static void initialize() {
        setLookAndFeel();
        loadFonts();
        App_Configuration.createApplicationIconList(ICON_LIST);
    }

    /**
     * Picks Nimbus if it is installed and otherwise falls back to the platform look and feel. Any
     * of the four reflective or unsupported-look-and-feel exceptions is logged at SEVERE and the
     * method returns, so the look and feel active before the failing call is kept.
     */
    public static void setLookAndFeel() {
        try {
            // Find our favorite
            boolean nimbusFound = false;
            // The banner is logged through the Application logger, while the per-entry names below
            // use this class's logger.
            Logger.getLogger(Application.class.getName()).info("\n************************************************************************"
                    + "\nAvailable Look and Feel"
                    + "\n************************************************************************\n");
            // Logs each installed look and feel name until Nimbus is reached. The break stops the
            // loop there, so entries after Nimbus are not logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                Logger.getLogger(GUI_Configuration.class.getName()).info("\t" + info.getName());
                if ("Nimbus".equals(info.getName())) {
                    nimbusFound = true;
                    // nimbusFound is already true here. If this call throws, control jumps to the
                    // catch and the system fallback below is not tried.
                    UIManager.setLookAndFeel(info.getClassName());
                    // The newly installed Nimbus instance is passed so its own defaults table can
                    // take the painters.
                    configureNimbusUI(UIManager.getLookAndFeel());
                    break;
                }
            }
            // This only obtains a logger named by the string and logs nothing.
            Logger.getLogger("\n\n");
            // Set the default
            if (!nimbusFound) {
                // Reached only when no installed look and feel is named exactly "Nimbus".
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                configureSystemUI();
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            // The null message makes the logged record carry only the exception.
            Logger.getLogger(GUI_Configuration.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Called from initialize but has an empty body, so no fonts are loaded or registered.
     */
    public static void loadFonts() {
    }

    /**
     * Global Nimbus palette keys go into UIManager, while painters and per-state keys go into the
     * Nimbus instance's own defaults table. The theme colors read here depend on the edition
     * chosen during class initialization.
     */
    public static void configureNimbusUI(LookAndFeel nim) {
        // Theme
        UIDefaults def = nim.getDefaults();
        // nimbusBase is the base color that Nimbus derives many of its control colors from, so a
        // dark grey here darkens most controls.
        UIManager.put("nimbusBase", COLOR_GREY_HALFDARK);
        UIManager.put("nimbusDisabledText", COLOR_GREY_LIGHT);
        UIManager.put("nimbusFocus", COLOR_THEME);
        UIManager.put("nimbusLightBackground", COLOR_GREY_LIGHT);
        // nimbusOrange is the key Nimbus uses to fill progress bars, so progress bars take the
        // edition's progress bar color.
        UIManager.put("nimbusOrange", COLOR_PROGRESSBAR); // for progress bar
        UIManager.put("nimbusSelectionBackground", COLOR_THEME);
        UIManager.put("nimbusBlueGrey", COLOR_GREY_MIDDARK);
        UIManager.put("nimbusSelection", COLOR_THEME);
        // Key format is region, state in brackets, then property. This one sets only the text
        // color of top-level menus in the enabled state.
        def.put("MenuBar:Menu[Enabled].textForeground", COLOR_GREY_LIGHT); // Font color of main menus
        // Color menus
        def.put("MenuBar[Enabled].backgroundPainter", new Painter() {
            // Each painter fills the whole width by height area it is given with one solid color.
            // The menu bar uses a near-black grey in place of the Nimbus gradient.
            public final void paint(Graphics2D g,
                    Object comp,
                    int w, int h) {
                // COMPONENT background
                JMenuBar b = (JMenuBar) comp;
                g.setPaint(COLOR_GREY_VERYDARK);
                g.fillRect(0, 0, w, h);
            }
        });
        // The top-level menu whose popup is open is painted in the edition's menu color.
        def.put("MenuBar:Menu[Selected].backgroundPainter", new Painter() {
            public final void paint(Graphics2D g,
                    Object comp,
                    int w, int h) {
                // Type cast
                JMenu b = (JMenu) comp;
                g.setPaint(COLOR_MENU);
                g.fillRect(0, 0, w, h);
            }
        });
        // Tooltips get a near-white flat background.
        def.put("ToolTip[Enabled].backgroundPainter", new Painter() {
            public final void paint(Graphics2D g,
                    Object comp,
                    int w, int h) {
                // Type cast
                JToolTip b = (JToolTip) comp;
                g.setPaint(COLOR_GREY_WHITE);
                g.fillRect(0, 0, w, h);
            }
        });
        // Disabled combo boxes get a dark fill inset by 2 pixels on each side, so the edge drawn
        // around it stays visible. Example: w 100 and h 24 fill the rectangle at 2,2 of size 96 by
        // 20.
        def.put("ComboBox[Disabled].backgroundPainter", new Painter() {
            public final void paint(Graphics2D g,
                    Object comp,
                    int w, int h) {
                // Type cast
                JComboBox b = (JComboBox) comp;
                g.setPaint(COLOR_GREY_DARK);
                // For w or h below 4, the width or height given to fillRect is zero or negative,
                // so nothing is drawn on that axis.
                g.fillRect(2, 2, w - 4, h - 4);
            }
        });
        // Color slider tick
        def.put("Slider.tickColor", COLOR_GREY_MEDIUM);
        // Gives option dialogs a floor of 500 by 100 pixels so short messages do not produce tiny
        // dialogs.
        def.put("OptionPane.minimumSize", new Dimension(500, 100));
    }

    /**
     * Replaces every font default with Tahoma plain 11, then sets grey and white menu colors with
     * the theme color for selection.
     */
    public static void configureMetalUI() {
        // Fix Font
        Enumeration<Object> keys = UIManager.getDefaults().keys();
        // Keys are enumerated from the defaults table and each value is read back through
        // UIManager.get, so any value registered as a font resource is found.
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object value = UIManager.get(key);
            if (value instanceof FontUIResource) {
                // The new font is wrapped as a FontUIResource so Swing still treats it as a
                // look-and-feel default, not a font set on a component by the application. That
                // lets a later look and feel change replace it.
                UIManager.put(key, new FontUIResource("Tahoma", Font.PLAIN, 11));
            }
        }
        // MenuBar, Menu and MenuItem get the same four settings, medium grey background, white
        // text and the theme color for selection, so all menu levels match.
        UIManager.put("MenuBar.background", COLOR_GREY_MEDIUM);
        UIManager.put("MenuBar.foreground", COLOR_GREY_WHITE);
        UIManager.put("MenuBar.selectionBackground", COLOR_THEME);
        UIManager.put("MenuBar.selectionForeground", COLOR_GREY_WHITE);
        UIManager.put("Menu.background", COLOR_GREY_MEDIUM);
        UIManager.put("Menu.foreground", COLOR_GREY_WHITE);
        UIManager.put("Menu.selectionBackground", COLOR_THEME);
        UIManager.put("Menu.selectionForeground", COLOR_GREY_WHITE);
        UIManager.put("MenuItem.background", COLOR_GREY_MEDIUM);
        UIManager.put("MenuItem.foreground", COLOR_GREY_WHITE);
        UIManager.put("MenuItem.selectionBackground", COLOR_THEME);
        UIManager.put("MenuItem.selectionForeground", COLOR_GREY_WHITE);
    }

    /**
     * Used only with the platform look and feel. These colors are fixed literals and do not follow
     * the edition-based theme fields.
     */
    public static void configureSystemUI() {
        // 204,0,51 is the same RGB as COLOR_RED_HIGHLIGHTED_TEXT. Progress bars are drawn in it on
        // black, and the selection colors keep the percentage text readable on both parts of the
        // bar.
        UIManager.put("ProgressBar.foreground", new Color(204, 0, 51));
        UIManager.put("ProgressBar.background", new Color(0, 0, 0));
        UIManager.put("ProgressBar.selectionForeground", Color.WHITE);
        UIManager.put("ProgressBar.selectionBackground", new Color(204, 0, 51));
        // The combo box selection color is a literal close to COLOR_BLUE_LOGO and does not change
        // with the edition.
        UIManager.put("ComboBox.selectionBackground", new Color(27, 167, 177));
    }
}

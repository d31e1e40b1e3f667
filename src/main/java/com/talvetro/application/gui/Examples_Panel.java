/*
 * Shows a catalogue of example projects as a Swing panel built from two nested card layouts. The
 * outer layout switches between a presentation page and a modules page, and the inner one, on the
 * modules page, shows one category card at a time. The constructor builds every component,
 * recolors the clickable labels for the running edition, wires the mouse listeners, and ends on
 * the presentation page with the basics category preselected. The two setDisplayedPanel methods
 * keep card keys and enum names in step through the "card_" prefix. Example labels pass a category
 * and a 1-based index to the inherited controller, which opens the project and, for some entries,
 * a web page.
 */
package com.talvetro.application.gui;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel_advancedDisplay;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class Examples_Panel extends BasisPanel_advancedDisplay {
    /**
     * Holds the outer page last passed to setDisplayedPanel_Flow. It is null only until the
     * constructor's final steps set it to PRESENTATION, and getDisplayedPanel_Flow reads it back.
     */
    private DisplayedPanel_ExampleFlow mDisplayedPanel_Flow;
    /**
     * Holds the category card last passed to setDisplayedPanel_Modules. It also decides which tree
     * label is drawn bold and in mTextColor, and it is BASICS right after construction.
     */
    private DisplayedPanel_ExampleModule mDisplayedPanel_Module;
    /**
     * Normal color of every clickable label outside the tree and of the selected tree label. The
     * hover listeners restore it on mouse exit, and the constructor may replace it per edition
     * before any label reads it.
     */
    private Color mTextColor = GUI_Configuration.COLOR_BLUE_TEXT; //DEFAULT
    /**
     * Color used while the pointer is over a clickable label. The constructor sets it together
     * with mTextColor, so the pair always belongs to the same edition.
     */
    private Color mTextColor_highlighted = GUI_Configuration.COLOR_BLUE_HIGHLIGHTED_TEXT; //DEFAULT
    /**
     * Hover-only listener for labels whose click behavior comes from elsewhere: the
     * presentation-page category labels and the tutorial link. It reads the two color fields when
     * each event fires, so it picks up the edition colors chosen in the constructor.
     */
    private final class HoverColorListener extends MouseAdapter {
        /**
         * The event source is cast to JLabel, so this listener may only be attached to JLabel
         * instances. On any other component a hover would raise a ClassCastException.
         */
        public final void mouseEntered(MouseEvent e) {
            ((JLabel) e.getSource()).setForeground(mTextColor_highlighted);
        }
        /**
         * Always falls back to mTextColor rather than to whatever color the label had before the
         * hover. A label given some other foreground would therefore show mTextColor after one
         * pass of the pointer.
         */
        public final void mouseExited(MouseEvent e) {
            ((JLabel) e.getSource()).setForeground(mTextColor);     
        }
    }

    /**
     * Holds the int codes that tell ExampleLinkListener what a press does. The listener switches
     * on the literal values, so these numbers must stay 1 and 2, or the switch cases must change
     * along with them.
     */
    static final class ExampleLinkType {
        /**
         * A press opens the project example and then also asks the controller to open that
         * example's support web page.
         */
        public static final int OPEN_WITH_LINK = 1;
        /**
         * A press opens the project example only, with no browser step.
         */
        public static final int OPEN_ONLY = 2;
    }
    
    /**
     * Listener for the example-name labels. A press triggers the action chosen by the link type
     * for one example, identified by a category and an index, and hover switches the label between
     * the two edition colors. One listener covers both click and hover, so each example label
     * needs only this instance.
     */
    private final class ExampleLinkListener extends MouseAdapter {
        /**
         * Holds one of the ExampleLinkType codes. Any value other than 1 or 2 makes mousePressed
         * do nothing, while hover still works.
         */
        private int mLinkType;
        /**
         * Category passed unchanged to every controller call. For example, all four timing labels
         * carry TIMING.
         */
        private App_Configuration.HITIComm_Example mExample;
        /**
         * Position within the category, passed on as is; the constructor gives Timing_3 the value
         * 3. The value is not checked here, so the controller receives whatever was given.
         */
        private int mIndex;
        /**
         * Stores the three values unchanged. The constructor makes one instance per example label,
         * so no listener state is shared between labels.
         */
        public ExampleLinkListener(int linkType, App_Configuration.HITIComm_Example example, int index) {
            mLinkType = linkType;
            mExample = example;
            mIndex = index;
        }
        /**
         * Reacts on press, not on click, so the action fires as soon as the button goes down, even
         * if the pointer then leaves the label.
         */
        public final void mousePressed(MouseEvent e) {
            switch (mLinkType) {
                // Case for OPEN_WITH_LINK: opens the project first and the support page second,
                // both for the same example and index. Each call fetches the application data
                // controller again through mController.
                case 1:
                    mController.getDataController_Application().SetAndControlModelData_Example_openProjectExample(mExample, mIndex);
                    mController.getDataController_Application().SetAndControlModelData_Example_Support_openURLInBrowser(mExample, mIndex);
                    break;
                // Case for OPEN_ONLY: a single call that opens the project.
                case 2:
                    mController.getDataController_Application().SetAndControlModelData_Example_openProjectExample(mExample, mIndex);
                    break;
                // Unknown codes fall through silently; nothing is reported.
                default:
                    break;
            }
        }
        /**
         * Same hover behavior as HoverColorListener, so example labels need no separate hover
         * listener.
         */
        public final void mouseEntered(MouseEvent e) {
            ((JLabel) e.getSource()).setForeground(mTextColor_highlighted);
        }
        public final void mouseExited(MouseEvent e) {
            ((JLabel) e.getSource()).setForeground(mTextColor);     
        }
    }

    /**
     * Listener for category labels on both pages: a press moves the outer display to the modules
     * page and the inner display to the bound category card. The two setters act on different
     * CardLayouts, so the final view does not depend on their order. Pressing while already on the
     * modules page only swaps the category.
     */
    private final class ModuleLinkListener extends MouseAdapter {
        /**
         * Category card shown on press. It is fixed at construction, with one listener per label.
         */
        private DisplayedPanel_ExampleModule mDisplayedPanel;
        public ModuleLinkListener(DisplayedPanel_ExampleModule displayedPanel) { mDisplayedPanel = displayedPanel; }
        public final void mousePressed(MouseEvent e) {
            setDisplayedPanel_Flow(DisplayedPanel_ExampleFlow.MODULES);
            setDisplayedPanel_Modules(mDisplayedPanel);
        }
    }

    /**
     * Categories of the inner card layout. Each name is the suffix of a card key: MOTION_CONTROL
     * gives "motioncontrol" and so "card_motioncontrol", the key under which initComponents adds
     * that card. Adding a constant needs a card under the matching key, a tree label and its
     * styling lines in setDisplayedPanel_Modules, or the new category cannot be shown or marked.
     */
    public enum DisplayedPanel_ExampleModule {
        BASICS("basics"), TIMING("timing"), DEBUGGING("debugging"), EEPROM("eeprom"), MOTION_CONTROL("motioncontrol"), SIGNAL_PROCESSING("signalprocessing"), TINKERKIT("tinkerkit"), GROVE("grove"), DFROBOT("dfrobot"), VELLEMAN("velleman"), WAVESHARE("waveshare");
        String mName;
        DisplayedPanel_ExampleModule(String name) { mName = name; }
        public final String getName() { return mName; }
    }

    /**
     * Pages of the outer card layout. PRESENTATION maps to "card_presentation" and MODULES to
     * "card_modules", the two keys under which initComponents adds the top-level panels.
     */
    public enum DisplayedPanel_ExampleFlow {
        PRESENTATION("presentation"), MODULES("modules");
        String mName;
        DisplayedPanel_ExampleFlow(String name) { mName = name; }
        public final String getName() { return mName; }
    }
    
    /**
     * Builds the components, picks the text colors for the running edition, applies them, attaches
     * all mouse listeners, and finally shows the presentation page with the basics category
     * preselected. Each step relies on the one before: the colors are chosen before any label is
     * recolored or any listener can fire, and the listeners need the labels that initComponents
     * creates.
     */
    public Examples_Panel() {
        // Must come first, because every label field is null until this call creates it. Any
        // setForeground or addMouseListener call placed earlier would throw a
        // NullPointerException.
        initComponents();
        // Only the two named editions change the colors. Any other edition keeps the blue pair
        // from the field initializers.
        switch (App_Configuration.EDITION){
            case HITI_PANEL:
                mTextColor = GUI_Configuration.COLOR_BLUE_TEXT;
                mTextColor_highlighted = GUI_Configuration.COLOR_BLUE_HIGHLIGHTED_TEXT;
                break;
            case HITI_BRAIN:
                mTextColor = GUI_Configuration.COLOR_RED_TEXT;
                mTextColor_highlighted = GUI_Configuration.COLOR_RED_HIGHLIGHTED_TEXT;
                break;
            default:
                break;
        }
        //* * *   PRIVATE STYLE   * * *
        // Text color
        jLabel_Example_Basics_1.setForeground(mTextColor);
        // Replaces the fixed red foreground that initComponents gave each example label with the
        // edition color. The hover listeners restore mTextColor on exit, so a label returns to the
        // same color it starts with.
        jLabel_Example_Basics_2.setForeground(mTextColor);
        jLabel_Example_Basics_3.setForeground(mTextColor);
        jLabel_Example_Timing_1.setForeground(mTextColor);
        jLabel_Example_Timing_2.setForeground(mTextColor);
        jLabel_Example_Timing_3.setForeground(mTextColor);
        jLabel_Example_Timing_4.setForeground(mTextColor);
        jLabel_Example_Debugging_1.setForeground(mTextColor);
        jLabel_Example_Debugging_2.setForeground(mTextColor);
        jLabel_Example_Eeprom_1.setForeground(mTextColor);
        jLabel_Example_Eeprom_2.setForeground(mTextColor);
        jLabel_Example_Eeprom_3.setForeground(mTextColor);
        jLabel_Example_Eeprom_4.setForeground(mTextColor);
        jLabel_Example_Eeprom_5.setForeground(mTextColor);
        jLabel_Example_MotionControl_1.setForeground(mTextColor);
        jLabel_Example_MotionControl_2.setForeground(mTextColor);
        jLabel_Example_MotionControl_3.setForeground(mTextColor);
        jLabel_Example_MotionControl_4.setForeground(mTextColor);
        jLabel_Example_MotionControl_5.setForeground(mTextColor);
        jLabel_Example_MotionControl_6.setForeground(mTextColor);
        jLabel_Example_SignalProcessing_1.setForeground(mTextColor);
        jLabel_Example_Tinkerkit_1.setForeground(mTextColor);
        jLabel_Example_Tinkerkit_2.setForeground(mTextColor);
        jLabel_Example_Tinkerkit_3.setForeground(mTextColor);
        jLabel_Example_Grove_1.setForeground(mTextColor);
        jLabel_Example_Grove_2.setForeground(mTextColor);
        jLabel_Example_Grove_3.setForeground(mTextColor);
        jLabel_Example_Grove_4.setForeground(mTextColor);
        jLabel_Example_Grove_5.setForeground(mTextColor);
        jLabel_Example_DFRobot_1.setForeground(mTextColor);
        jLabel_Example_Velleman_1.setForeground(mTextColor);
        jLabel_Example_Waveshare_1.setForeground(mTextColor);
        // The presentation-page category labels get the same color as the example links. The tree
        // labels are left out here because setDisplayedPanel_Modules colors them according to the
        // selection.
        jLabel_Basics.setForeground(mTextColor);
        jLabel_Timing.setForeground(mTextColor);
        jLabel_Debugging.setForeground(mTextColor);
        jLabel_Eeprom.setForeground(mTextColor);
        jLabel_MotionControl.setForeground(mTextColor);
        jLabel_SignalProcessing.setForeground(mTextColor);
        jLabel_CompleteProjects.setForeground(mTextColor);
        // The tutorial link is recolored as well. Its click handler is the anonymous listener set
        // in initComponents; only its hover listener comes from this constructor.
        jLabel_URL_GettingStarted.setForeground(mTextColor);

        // Mouse listeners
        // Example link and Support URL opener:
        jLabel_Example_Basics_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.BASICS, 1));
        // The third argument repeats the number in the label name, so Basics_2 becomes (BASICS, 2)
        // and the controller receives a 1-based index within the category.
        jLabel_Example_Basics_2.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.BASICS, 2));
        jLabel_Example_Basics_3.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.BASICS, 3));
        jLabel_Example_Timing_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.TIMING, 1));
        jLabel_Example_Timing_2.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.TIMING, 2));
        jLabel_Example_Timing_3.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.TIMING, 3));
        jLabel_Example_Timing_4.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.TIMING, 4));
        jLabel_Example_Debugging_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.DEBUGGING, 1));
        jLabel_Example_Debugging_2.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.DEBUGGING, 2));
        jLabel_Example_Eeprom_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.EEPROM, 1));
        jLabel_Example_Eeprom_2.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.EEPROM, 2));
        jLabel_Example_Eeprom_3.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.EEPROM, 3));
        jLabel_Example_Eeprom_4.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.EEPROM, 4));
        jLabel_Example_Eeprom_5.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.EEPROM, 5));
        jLabel_Example_MotionControl_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.MOTION_CONTROL, 1));
        jLabel_Example_MotionControl_2.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.MOTION_CONTROL, 2));
        jLabel_Example_MotionControl_3.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.MOTION_CONTROL, 3));
        jLabel_Example_MotionControl_4.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.MOTION_CONTROL, 4));
        jLabel_Example_MotionControl_5.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.MOTION_CONTROL, 5));
        jLabel_Example_MotionControl_6.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_WITH_LINK, App_Configuration.HITIComm_Example.MOTION_CONTROL, 6));
        // From here on every label uses OPEN_ONLY, so the signal processing example and all device
        // examples open the project without the support page. The labels above, from basics to
        // motion control, all use OPEN_WITH_LINK.
        jLabel_Example_SignalProcessing_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.SIGNAL_PROCESSING, 1));
        jLabel_Example_Tinkerkit_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.TINKERKIT, 1));
        jLabel_Example_Tinkerkit_2.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.TINKERKIT, 2));
        jLabel_Example_Tinkerkit_3.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.TINKERKIT, 3));
        jLabel_Example_Grove_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.GROVE, 1));
        jLabel_Example_Grove_2.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.GROVE, 2));
        jLabel_Example_Grove_3.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.GROVE, 3));
        jLabel_Example_Grove_4.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.GROVE, 4));
        jLabel_Example_Grove_5.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.GROVE, 5));
        jLabel_Example_DFRobot_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.DFROBOT, 1));
        jLabel_Example_Velleman_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.VELLEMAN, 1));
        jLabel_Example_Waveshare_1.addMouseListener(new ExampleLinkListener(ExampleLinkType.OPEN_ONLY, App_Configuration.HITIComm_Example.WAVESHARE, 1));
        // Category display
        jLabel_Tree_Basics.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.BASICS));
        // Each tree label on the modules page selects its own category. The pressed label then
        // becomes the bold, colored one through setDisplayedPanel_Modules.
        jLabel_Tree_Timing.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.TIMING));
        jLabel_Tree_Debugging.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.DEBUGGING));
        jLabel_Tree_Eeprom.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.EEPROM));
        jLabel_Tree_MotionControl.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.MOTION_CONTROL));
        jLabel_Tree_SignalProcessing.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.SIGNAL_PROCESSING));
        jLabel_Tree_Tinkerkit.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.TINKERKIT));
        jLabel_Tree_Grove.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.GROVE));
        jLabel_Tree_DFRobot.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.DFROBOT));
        jLabel_Tree_Velleman.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.VELLEMAN));
        jLabel_Tree_Waveshare.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.WAVESHARE));
        // The presentation-page labels reuse ModuleLinkListener, so pressing one leaves the
        // presentation page and opens the matching category card directly.
        jLabel_Basics.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.BASICS));
        jLabel_Timing.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.TIMING));
        jLabel_Debugging.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.DEBUGGING));
        jLabel_Eeprom.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.EEPROM));
        jLabel_MotionControl.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.MOTION_CONTROL));
        jLabel_SignalProcessing.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.SIGNAL_PROCESSING));
        // The devices entry has no category of its own. It opens the TINKERKIT card, the first
        // device entry in the tree, and the other device cards are reached from the tree.
        jLabel_CompleteProjects.addMouseListener(new ModuleLinkListener(DisplayedPanel_ExampleModule.TINKERKIT));

        // MouseAdatper for color change
        jLabel_Basics.addMouseListener(new HoverColorListener());
        // These labels already carry a ModuleLinkListener, so this second listener adds only the
        // hover color. Swing delivers each mouse event to every registered listener.
        jLabel_Timing.addMouseListener(new HoverColorListener());
        jLabel_Debugging.addMouseListener(new HoverColorListener());
        jLabel_Eeprom.addMouseListener(new HoverColorListener());
        jLabel_MotionControl.addMouseListener(new HoverColorListener());
        jLabel_SignalProcessing.addMouseListener(new HoverColorListener());
        jLabel_CompleteProjects.addMouseListener(new HoverColorListener());
        // The tutorial link likewise pairs its click listener from initComponents with this hover
        // listener.
        jLabel_URL_GettingStarted.addMouseListener(new HoverColorListener());
        
        //* * *   DISPLAY   * * *
        setDisplayedPanel_Flow(DisplayedPanel_ExampleFlow.PRESENTATION);
        // The outer card layout already shows its first-added card, the presentation panel. These
        // calls also set both state fields and apply the tree's bold and color marking, which
        // initComponents leaves plain.
        setDisplayedPanel_Modules(DisplayedPanel_ExampleModule.BASICS);
    }
    
    /**
     * Stores the page, then shows the card whose key is "card_" plus the enum name. CardLayout
     * ignores an unknown key, so a name without a matching card leaves the display unchanged. A
     * null argument throws on getName after the field has been assigned.
     */
    public final void setDisplayedPanel_Flow(DisplayedPanel_ExampleFlow panel) {
        mDisplayedPanel_Flow = panel;
        // The cast holds because initComponents installs a CardLayout on this panel. Setting any
        // other layout manager on it would make this line throw a ClassCastException.
        CardLayout layout = (CardLayout) this.getLayout();
        layout.show(this, "card_" + mDisplayedPanel_Flow.getName());
    }
    
    /**
     * Shows the chosen category card in the inner card panel, then restyles all eleven tree labels
     * so exactly the selected one is bold and in mTextColor, while the rest are plain and light
     * grey. With WAVESHARE, for example, only jLabel_Tree_Waveshare gets style 1 and the edition
     * color.
     */
    public final void setDisplayedPanel_Modules(DisplayedPanel_ExampleModule panel) {
        mDisplayedPanel_Module = panel;
        CardLayout layout = (CardLayout) jPanel_CardLayout_Modules.getLayout();
        layout.show(jPanel_CardLayout_Modules, "card_" + mDisplayedPanel_Module.getName());
        // Style 1 is Font.BOLD and 0 is Font.PLAIN. These calls also replace the SansSerif font
        // set in initComponents with Tahoma at the same size, 14.
        jLabel_Tree_Basics.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.BASICS ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_Timing.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.TIMING ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_Debugging.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.DEBUGGING ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_Eeprom.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.EEPROM ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_MotionControl.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.MOTION_CONTROL ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_SignalProcessing.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.SIGNAL_PROCESSING ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_Tinkerkit.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.TINKERKIT ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_Grove.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.GROVE ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_DFRobot.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.DFROBOT ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_Velleman.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.VELLEMAN ? 1 : 0), 14));   // NOI18N
        jLabel_Tree_Waveshare.setFont(new java.awt.Font("Tahoma", (mDisplayedPanel_Module==DisplayedPanel_ExampleModule.WAVESHARE ? 1 : 0), 14));   // NOI18N
        // The selected label takes the edition color and all the others take COLOR_GREY_LIGHT.
        // Tree labels have no hover listener, so these colors stay until the next selection.
        jLabel_Tree_Basics.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.BASICS?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_Timing.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.TIMING?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_Debugging.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.DEBUGGING?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_Eeprom.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.EEPROM?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_MotionControl.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.MOTION_CONTROL?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_SignalProcessing.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.SIGNAL_PROCESSING?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_Tinkerkit.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.TINKERKIT?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_Grove.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.GROVE?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_DFRobot.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.DFROBOT?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_Velleman.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.VELLEMAN?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
        jLabel_Tree_Waveshare.setForeground(mDisplayedPanel_Module==DisplayedPanel_ExampleModule.WAVESHARE?mTextColor:GUI_Configuration.COLOR_GREY_LIGHT);
    }
    
    /**
     * Returns the page last passed to setDisplayedPanel_Flow, which is PRESENTATION right after
     * construction. Any category press changes it to MODULES, and nothing in this class sets it
     * back.
     */
    public DisplayedPanel_ExampleFlow getDisplayedPanel_Flow() {
        return mDisplayedPanel_Flow;
    }
    
    /**
     * Returns the category last passed to setDisplayedPanel_Modules, which is BASICS right after
     * construction.
     */
    public DisplayedPanel_ExampleModule getDisplayedPanel_Modules() {
        return mDisplayedPanel_Module;
    }

    /**
     * The panel has no sub-panels to hand to the base class for configuration, so the given list
     * is left as it is.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) {
        // Nothing to do here
    }

    /**
     * No sub-panels take part in display updates, so the list stays unchanged.
     */
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list) {
        // Nothing to do here
    }

    /**
     * No sub-panels are registered for enabling or disabling through the base class.
     */
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list) {
        // Nothing to do here
    }

    /**
     * No components are registered for enabling or disabling, so the list stays empty of this
     * panel's labels.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list) {
        // Nothing to do here
    }

    /**
     * Nothing is prepared for any display option. What the panel shows depends only on the two
     * setters.
     */
    @Override
    protected void prepareDisplay(GUI_displayID option) {
        // Nothing to do here
    }
    
    /**
     * Defines nothing for any display option. The visible state lives in the two card layouts and
     * the tree styling.
     */
    @Override
    protected void defineDisplay(GUI_displayID option) {
        // Nothing to do here
    }
    
        /**
         * Creates all components, then builds the two outer cards. The presentation page goes
         * under "card_presentation"; the modules page, a left tree beside an inner card panel
         * holding eleven category cards, goes under "card_modules". Colors and fonts set here are
         * only starting values: the constructor overrides the colors of clickable labels, and
         * setDisplayedPanel_Modules overrides the tree fonts and colors.
         */
        private void initComponents() {

        // Every field is created before any is configured or added, so later steps can refer to
        // any component wherever it sits in the layout.
        jPanel_Presentation = new javax.swing.JPanel();
        jPanel_Main = new javax.swing.JPanel();
        jPanel_Filler = new javax.swing.JPanel();
        jPanel_Examples = new javax.swing.JPanel();
        jLabel_Pin26 = new javax.swing.JLabel();
        jPanel_Step1 = new javax.swing.JPanel();
        jLabel_Pin35 = new javax.swing.JLabel();
        jLabel_URL_GettingStarted = new javax.swing.JLabel();
        jLabel_Pin36 = new javax.swing.JLabel();
        jPanel_Tree_list1 = new javax.swing.JPanel();
        jPanel_Tree_list1_center = new javax.swing.JPanel();
        jLabel_Basics = new javax.swing.JLabel();
        jLabel_Timing = new javax.swing.JLabel();
        jLabel_Debugging = new javax.swing.JLabel();
        jLabel_Eeprom = new javax.swing.JLabel();
        jLabel_MotionControl = new javax.swing.JLabel();
        jLabel_SignalProcessing = new javax.swing.JLabel();
        jPanel_Step2 = new javax.swing.JPanel();
        jLabel_Pin33 = new javax.swing.JLabel();
        jPanel_Tree_list2 = new javax.swing.JPanel();
        jLabel_CompleteProjects = new javax.swing.JLabel();
        jPanel_Modules = new javax.swing.JPanel();
        jPanel_Tree = new javax.swing.JPanel();
        jLabel_Tree_Examples = new javax.swing.JLabel();
        jPanel_Tree_list = new javax.swing.JPanel();
        jLabel_Tree_Basics = new javax.swing.JLabel();
        jLabel_Tree_Timing = new javax.swing.JLabel();
        jLabel_Tree_Debugging = new javax.swing.JLabel();
        jLabel_Tree_Eeprom = new javax.swing.JLabel();
        jLabel_Tree_MotionControl = new javax.swing.JLabel();
        jLabel_Tree_SignalProcessing = new javax.swing.JLabel();
        jLabel_Tree_CompleteProjects = new javax.swing.JLabel();
        jPanel_Tree_list4 = new javax.swing.JPanel();
        jLabel_Tree_Tinkerkit = new javax.swing.JLabel();
        jLabel_Tree_Grove = new javax.swing.JLabel();
        jLabel_Tree_DFRobot = new javax.swing.JLabel();
        jLabel_Tree_Velleman = new javax.swing.JLabel();
        jLabel_Tree_Waveshare = new javax.swing.JLabel();
        jPanel_CardLayout_Modules = new javax.swing.JPanel();
        jPanel_Basics = new javax.swing.JPanel();
        jPanel_Title6 = new javax.swing.JPanel();
        jLabel42 = new javax.swing.JLabel();
        jLabel_Example_Basics_1 = new javax.swing.JLabel();
        jLabel_Example_Basics_2 = new javax.swing.JLabel();
        jLabel_Example_Basics_3 = new javax.swing.JLabel();
        jLabel_Pin73 = new javax.swing.JLabel();
        jLabel_Pin96 = new javax.swing.JLabel();
        jLabel_Pin118 = new javax.swing.JLabel();
        jPanel_Timing = new javax.swing.JPanel();
        jPanel_Title7 = new javax.swing.JPanel();
        jLabel_Example_Timing_1 = new javax.swing.JLabel();
        jLabel_Example_Timing_2 = new javax.swing.JLabel();
        jLabel_Example_Timing_3 = new javax.swing.JLabel();
        jLabel_Example_Timing_4 = new javax.swing.JLabel();
        jLabel_Pin81 = new javax.swing.JLabel();
        jLabel_Pin82 = new javax.swing.JLabel();
        jLabel_Pin83 = new javax.swing.JLabel();
        jLabel_Pin84 = new javax.swing.JLabel();
        jLabel_Pin87 = new javax.swing.JLabel();
        jLabel47 = new javax.swing.JLabel();
        jLabel_Pin89 = new javax.swing.JLabel();
        jLabel49 = new javax.swing.JLabel();
        jPanel_Debugging = new javax.swing.JPanel();
        jPanel_Title8 = new javax.swing.JPanel();
        jLabel_Example_Debugging_1 = new javax.swing.JLabel();
        jLabel_Example_Debugging_2 = new javax.swing.JLabel();
        jLabel_Pin97 = new javax.swing.JLabel();
        jLabel50 = new javax.swing.JLabel();
        jLabel51 = new javax.swing.JLabel();
        jLabel_Pin106 = new javax.swing.JLabel();
        jPanel_Eeprom = new javax.swing.JPanel();
        jPanel_Title9 = new javax.swing.JPanel();
        jLabel52 = new javax.swing.JLabel();
        jLabel_Pin76 = new javax.swing.JLabel();
        jLabel_Example_Eeprom_1 = new javax.swing.JLabel();
        jLabel_Example_Eeprom_2 = new javax.swing.JLabel();
        jLabel_Example_Eeprom_3 = new javax.swing.JLabel();
        jLabel_Example_Eeprom_4 = new javax.swing.JLabel();
        jLabel_Example_Eeprom_5 = new javax.swing.JLabel();
        jLabel_Pin80 = new javax.swing.JLabel();
        jLabel_Pin100 = new javax.swing.JLabel();
        jLabel_Pin108 = new javax.swing.JLabel();
        jLabel_Pin113 = new javax.swing.JLabel();
        jLabel62 = new javax.swing.JLabel();
        jPanel_MotionControl = new javax.swing.JPanel();
        jPanel_Title10 = new javax.swing.JPanel();
        jLabel_Pin79 = new javax.swing.JLabel();
        jLabel_Example_MotionControl_1 = new javax.swing.JLabel();
        jLabel_Example_MotionControl_2 = new javax.swing.JLabel();
        jLabel_Example_MotionControl_3 = new javax.swing.JLabel();
        jLabel_Example_MotionControl_4 = new javax.swing.JLabel();
        jLabel_Example_MotionControl_5 = new javax.swing.JLabel();
        jLabel_Example_MotionControl_6 = new javax.swing.JLabel();
        jLabel_Pin98 = new javax.swing.JLabel();
        jLabel_Pin99 = new javax.swing.JLabel();
        jLabel_Pin105 = new javax.swing.JLabel();
        jLabel_Pin107 = new javax.swing.JLabel();
        jLabel_Pin110 = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();
        jLabel60 = new javax.swing.JLabel();
        jPanel_SignalProcessing = new javax.swing.JPanel();
        jPanel_Title11 = new javax.swing.JPanel();
        jLabel54 = new javax.swing.JLabel();
        jLabel_Example_SignalProcessing_1 = new javax.swing.JLabel();
        jLabel_Pin116 = new javax.swing.JLabel();
        jPanel_Tinkerkit = new javax.swing.JPanel();
        jPanel_Title13 = new javax.swing.JPanel();
        jLabel53 = new javax.swing.JLabel();
        jLabel_Pin78 = new javax.swing.JLabel();
        jLabel_Example_Tinkerkit_1 = new javax.swing.JLabel();
        jLabel_Example_Tinkerkit_2 = new javax.swing.JLabel();
        jLabel_Example_Tinkerkit_3 = new javax.swing.JLabel();
        jLabel_Pin86 = new javax.swing.JLabel();
        jLabel_Pin94 = new javax.swing.JLabel();
        jPanel_Grove = new javax.swing.JPanel();
        jPanel_Title15 = new javax.swing.JPanel();
        jLabel56 = new javax.swing.JLabel();
        jLabel_Pin103 = new javax.swing.JLabel();
        jLabel_Example_Grove_1 = new javax.swing.JLabel();
        jLabel_Example_Grove_2 = new javax.swing.JLabel();
        jLabel_Example_Grove_3 = new javax.swing.JLabel();
        jLabel_Example_Grove_4 = new javax.swing.JLabel();
        jLabel_Example_Grove_5 = new javax.swing.JLabel();
        jLabel_Pin104 = new javax.swing.JLabel();
        jLabel_Pin109 = new javax.swing.JLabel();
        jLabel_Pin111 = new javax.swing.JLabel();
        jLabel_Pin112 = new javax.swing.JLabel();
        jPanel_DFRobot = new javax.swing.JPanel();
        jPanel_Title14 = new javax.swing.JPanel();
        jLabel55 = new javax.swing.JLabel();
        jLabel_Example_DFRobot_1 = new javax.swing.JLabel();
        jLabel_Pin91 = new javax.swing.JLabel();
        jPanel_Velleman = new javax.swing.JPanel();
        jPanel_Title17 = new javax.swing.JPanel();
        jLabel58 = new javax.swing.JLabel();
        jLabel_Example_Velleman_1 = new javax.swing.JLabel();
        jLabel_Pin93 = new javax.swing.JLabel();
        jPanel_Waveshare = new javax.swing.JPanel();
        jPanel_Title18 = new javax.swing.JPanel();
        jLabel61 = new javax.swing.JLabel();
        jLabel_Example_Waveshare_1 = new javax.swing.JLabel();
        jLabel_Pin101 = new javax.swing.JLabel();

        // Gives this panel a dark background and a preferred size of 800 by 475, which the
        // presentation content matches. The CardLayout set here is the one setDisplayedPanel_Flow
        // casts back.
        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(800, 475));
        setLayout(new java.awt.CardLayout());

        // GridBagLayout with default constraints centers jPanel_Main both ways when this page is
        // larger than its preferred size.
        jPanel_Presentation.setOpaque(false);
        jPanel_Presentation.setLayout(new java.awt.GridBagLayout());

        // Stacks the rows from top to bottom: each child is 800 wide inside an 800-wide FlowLayout
        // with no gaps, so each takes its own line. The row heights 35, 60, 40, 230, 40 and 30 add
        // up to 435, within the 475 available.
        jPanel_Main.setOpaque(false);
        jPanel_Main.setPreferredSize(new java.awt.Dimension(800, 475));
        jPanel_Main.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        // Empty transparent row that only adds 35 pixels of space at the top.
        jPanel_Filler.setOpaque(false);
        jPanel_Filler.setPreferredSize(new java.awt.Dimension(800, 35));
        jPanel_Filler.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        jPanel_Main.add(jPanel_Filler);

        // 60-pixel row that holds only the page title, centered by a FlowLayout with no gaps.
        jPanel_Examples.setOpaque(false);
        jPanel_Examples.setPreferredSize(new java.awt.Dimension(800, 60));
        jPanel_Examples.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        // Page title in plain style. Its 460-pixel width is centered in the 800-wide row, so it
        // starts 170 pixels in, and the text is left-aligned inside it.
        jLabel_Pin26.setFont(new java.awt.Font("SansSerif", 0, 30)); // NOI18N
        jLabel_Pin26.setForeground(new java.awt.Color(130, 130, 130));
        jLabel_Pin26.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Pin26.setText("Examples");
        jLabel_Pin26.setPreferredSize(new java.awt.Dimension(460, 39));
        jLabel_Pin26.setRequestFocusEnabled(false);
        jPanel_Examples.add(jLabel_Pin26);

        jPanel_Main.add(jPanel_Examples);

        // The vertical gap of 10 pushes the sentence 10 pixels down inside its 40-pixel row. Its
        // three labels are 205, 120 and 75 wide, 400 in total, centered in 800.
        jPanel_Step1.setOpaque(false);
        jPanel_Step1.setPreferredSize(new java.awt.Dimension(800, 40));
        jPanel_Step1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 10));

        jLabel_Pin35.setFont(new java.awt.Font("SansSerif", 0, 16)); // NOI18N
        jLabel_Pin35.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin35.setText("Project examples used in our");
        jLabel_Pin35.setPreferredSize(new java.awt.Dimension(205, 21));
        jLabel_Pin35.setRequestFocusEnabled(false);
        jPanel_Step1.add(jLabel_Pin35);

        // Bold link label. The constructor replaces its red starting color with the edition color,
        // and the hand cursor marks it as clickable.
        jLabel_URL_GettingStarted.setFont(new java.awt.Font("SansSerif", 1, 16)); // NOI18N
        jLabel_URL_GettingStarted.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_URL_GettingStarted.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_URL_GettingStarted.setText("Video Tutorials");
        jLabel_URL_GettingStarted.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_URL_GettingStarted.setPreferredSize(new java.awt.Dimension(120, 21));
        // Click handler for the tutorial link: it passes the GETTING_STARTED link to the
        // controller. The hover listener added later in the constructor works alongside it.
        jLabel_URL_GettingStarted.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser(App_Configuration.InternetLink.GETTING_STARTED);
            }
        });
        jPanel_Step1.add(jLabel_URL_GettingStarted);

        jLabel_Pin36.setFont(new java.awt.Font("SansSerif", 0, 16)); // NOI18N
        jLabel_Pin36.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin36.setText(":");
        jLabel_Pin36.setPreferredSize(new java.awt.Dimension(75, 21));
        jLabel_Pin36.setRequestFocusEnabled(false);
        jPanel_Step1.add(jLabel_Pin36);

        jPanel_Main.add(jPanel_Step1);

        // 230-pixel row holding a centered 400 by 210 column, which therefore starts 200 pixels
        // in. The six category labels are 400 by 30 each, 180 in total, so they stack one per line
        // with 30 pixels to spare.
        jPanel_Tree_list1.setOpaque(false);
        jPanel_Tree_list1.setPreferredSize(new java.awt.Dimension(800, 230));
        jPanel_Tree_list1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        jPanel_Tree_list1_center.setOpaque(false);
        jPanel_Tree_list1_center.setPreferredSize(new java.awt.Dimension(400, 210));
        jPanel_Tree_list1_center.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        // Clickable category label. The constructor attaches a ModuleLinkListener and a
        // HoverColorListener to it and to each of the five labels below, and replaces this color.
        jLabel_Basics.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Basics.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Basics.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Basics.setText(">   Basics");
        jLabel_Basics.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Basics.setPreferredSize(new java.awt.Dimension(400, 30));
        jPanel_Tree_list1_center.add(jLabel_Basics);

        jLabel_Timing.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Timing.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Timing.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Timing.setText(">   Timing");
        jLabel_Timing.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Timing.setPreferredSize(new java.awt.Dimension(400, 30));
        jPanel_Tree_list1_center.add(jLabel_Timing);

        jLabel_Debugging.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Debugging.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Debugging.setText(">   Debugging");
        jLabel_Debugging.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Debugging.setPreferredSize(new java.awt.Dimension(400, 30));
        jPanel_Tree_list1_center.add(jLabel_Debugging);

        jLabel_Eeprom.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Eeprom.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Eeprom.setText(">   Eeprom");
        jLabel_Eeprom.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Eeprom.setPreferredSize(new java.awt.Dimension(400, 30));
        jPanel_Tree_list1_center.add(jLabel_Eeprom);

        jLabel_MotionControl.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_MotionControl.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_MotionControl.setText(">   Motion Control");
        jLabel_MotionControl.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_MotionControl.setPreferredSize(new java.awt.Dimension(400, 30));
        jPanel_Tree_list1_center.add(jLabel_MotionControl);

        // Last of the six theme labels on this page. From the presentation page, the device
        // categories are reached only through the single label in the following rows.
        jLabel_SignalProcessing.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_SignalProcessing.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_SignalProcessing.setText(">   Signal Processing");
        jLabel_SignalProcessing.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_SignalProcessing.setPreferredSize(new java.awt.Dimension(400, 30));
        jPanel_Tree_list1_center.add(jLabel_SignalProcessing);

        jPanel_Tree_list1.add(jPanel_Tree_list1_center);

        jPanel_Main.add(jPanel_Tree_list1);

        // Same 10-pixel top gap as the first sentence row, with the 400-wide label centered.
        jPanel_Step2.setOpaque(false);
        jPanel_Step2.setPreferredSize(new java.awt.Dimension(800, 40));
        jPanel_Step2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 10));

        jLabel_Pin33.setFont(new java.awt.Font("SansSerif", 0, 16)); // NOI18N
        jLabel_Pin33.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin33.setText("Project examples with different devices :");
        jLabel_Pin33.setPreferredSize(new java.awt.Dimension(400, 21));
        jLabel_Pin33.setRequestFocusEnabled(false);
        jPanel_Step2.add(jLabel_Pin33);

        jPanel_Main.add(jPanel_Step2);

        // 30-pixel row for the single devices label, which is 400 wide and centered like the theme
        // column above.
        jPanel_Tree_list2.setOpaque(false);
        jPanel_Tree_list2.setPreferredSize(new java.awt.Dimension(800, 30));
        jPanel_Tree_list2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        // Single entry for all device categories. As wired in the constructor, a press opens the
        // TINKERKIT card.
        jLabel_CompleteProjects.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_CompleteProjects.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_CompleteProjects.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_CompleteProjects.setText(">   Devices (Grove, DFRobot...)");
        jLabel_CompleteProjects.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_CompleteProjects.setPreferredSize(new java.awt.Dimension(400, 30));
        jPanel_Tree_list2.add(jLabel_CompleteProjects);

        jPanel_Main.add(jPanel_Tree_list2);

        // Default GridBagConstraints place jPanel_Main in the single centered cell.
        jPanel_Presentation.add(jPanel_Main, new java.awt.GridBagConstraints());

        // Added first, so CardLayout shows this card initially. Its key must equal "card_" plus
        // PRESENTATION's name.
        add(jPanel_Presentation, "card_presentation");

        // One pixel of horizontal gap between the tree on the left and the category cards in the
        // center, with no vertical gap.
        jPanel_Modules.setLayout(new java.awt.BorderLayout(1, 0));

        // 230 by 475 side column, slightly lighter than the panel background. Its AbsoluteLayout
        // places each child at a fixed x and y with a width and height, where -1 means the
        // preferred size.
        jPanel_Tree.setBackground(new java.awt.Color(35, 35, 35));
        jPanel_Tree.setPreferredSize(new java.awt.Dimension(230, 475));
        jPanel_Tree.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Heading only: it has no listener and no hand cursor, and setDisplayedPanel_Modules never
        // restyles it.
        jLabel_Tree_Examples.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Tree_Examples.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_Examples.setText("BY THEMES");
        jPanel_Tree.add(jLabel_Tree_Examples, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 170, -1));

        // FlowLayout LEFT with no gaps, so 180-wide labels in a 180-wide box stack one per line.
        jPanel_Tree_list.setOpaque(false);
        jPanel_Tree_list.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        // Starting style only. Every call to setDisplayedPanel_Modules resets the font and color
        // of this label and the other tree labels.
        jLabel_Tree_Basics.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_Basics.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_Basics.setText(">   Basics");
        jLabel_Tree_Basics.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_Basics.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list.add(jLabel_Tree_Basics);

        jLabel_Tree_Timing.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_Timing.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_Timing.setText(">   Timing");
        jLabel_Tree_Timing.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_Timing.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list.add(jLabel_Tree_Timing);

        jLabel_Tree_Debugging.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_Debugging.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_Debugging.setText(">   Debugging");
        jLabel_Tree_Debugging.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_Debugging.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list.add(jLabel_Tree_Debugging);

        jLabel_Tree_Eeprom.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_Eeprom.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_Eeprom.setText(">   Eeprom");
        jLabel_Tree_Eeprom.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_Eeprom.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list.add(jLabel_Tree_Eeprom);

        jLabel_Tree_MotionControl.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_MotionControl.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_MotionControl.setText(">   Motion Control");
        jLabel_Tree_MotionControl.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_MotionControl.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list.add(jLabel_Tree_MotionControl);

        jLabel_Tree_SignalProcessing.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_SignalProcessing.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_SignalProcessing.setText(">   Signal Processing");
        jLabel_Tree_SignalProcessing.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_SignalProcessing.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list.add(jLabel_Tree_SignalProcessing);

        // The box at x 40, y 50, sized 180 by 190, holds the six 30-high theme labels, 180 pixels
        // in total.
        jPanel_Tree.add(jPanel_Tree_list, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 50, 180, 190));

        // Second static heading, at y 270. It sits between the theme list, which ends at y 240,
        // and the device list, which starts at y 310.
        jLabel_Tree_CompleteProjects.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Tree_CompleteProjects.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_CompleteProjects.setText("BY DEVICES");
        jPanel_Tree.add(jLabel_Tree_CompleteProjects, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 270, 170, -1));

        // Stacks the five device labels the same way as the theme list.
        jPanel_Tree_list4.setOpaque(false);
        jPanel_Tree_list4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        jLabel_Tree_Tinkerkit.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_Tinkerkit.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_Tinkerkit.setText(">   Tinkerkit");
        jLabel_Tree_Tinkerkit.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_Tinkerkit.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list4.add(jLabel_Tree_Tinkerkit);

        jLabel_Tree_Grove.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_Grove.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_Grove.setText(">   Grove");
        jLabel_Tree_Grove.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_Grove.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list4.add(jLabel_Tree_Grove);

        jLabel_Tree_DFRobot.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_DFRobot.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_DFRobot.setText(">   DFRobot");
        jLabel_Tree_DFRobot.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_DFRobot.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list4.add(jLabel_Tree_DFRobot);

        jLabel_Tree_Velleman.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_Velleman.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_Velleman.setText(">   Velleman");
        jLabel_Tree_Velleman.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_Velleman.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list4.add(jLabel_Tree_Velleman);

        jLabel_Tree_Waveshare.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Tree_Waveshare.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Tree_Waveshare.setText(">   Waveshare");
        jLabel_Tree_Waveshare.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Tree_Waveshare.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel_Tree_list4.add(jLabel_Tree_Waveshare);

        // Five 30-high labels need exactly the 150 pixels given here, so a sixth device label
        // would need a taller box.
        jPanel_Tree.add(jPanel_Tree_list4, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 310, 180, 150));

        // The tree on the west side keeps its preferred 230-pixel width, and the card panel in the
        // center takes the remaining space.
        jPanel_Modules.add(jPanel_Tree, java.awt.BorderLayout.WEST);

        // Inner CardLayout that setDisplayedPanel_Modules casts back. Each category card is added
        // to it under "card_" plus the enum name.
        jPanel_CardLayout_Modules.setBackground(new java.awt.Color(30, 30, 30));
        jPanel_CardLayout_Modules.setLayout(new java.awt.CardLayout());

        // Each category card is a BorderLayout wrapper whose center is a 770 by 475 AbsoluteLayout
        // panel. That panel holds the category's headings, example links and descriptions.
        jPanel_Basics.setOpaque(false);
        jPanel_Basics.setLayout(new java.awt.BorderLayout());

        // Every category card uses this same 770 by 475 preferred size and places its children at
        // fixed pixel positions.
        jPanel_Title6.setOpaque(false);
        jPanel_Title6.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Category heading at 18 points, with no listener.
        jLabel42.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel42.setForeground(new java.awt.Color(164, 164, 164));
        jLabel42.setText("Basics :   How to start with HITIPanel and HITIBrain");
        jLabel42.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title6.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 420, -1));

        // Clickable example label. The constructor attaches ExampleLinkListener with (BASICS, 1)
        // and recolors the label, and hover changes its color.
        jLabel_Example_Basics_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Basics_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Basics_1.setText(">   1_BareMinimum");
        jLabel_Example_Basics_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Basics_1.setPreferredSize(new java.awt.Dimension(160, 20));
        // Example links sit at x 50 and step down 25 pixels per row, here at y 60, 85 and 110. The
        // explicit width of 190 replaces the preferred width when the label is placed.
        jPanel_Title6.add(jLabel_Example_Basics_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, 190, -1));

        jLabel_Example_Basics_2.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Basics_2.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Basics_2.setText(">   2_ReferenceSketch");
        jLabel_Example_Basics_2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Basics_2.setPreferredSize(new java.awt.Dimension(160, 20));
        jPanel_Title6.add(jLabel_Example_Basics_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 85, 190, -1));

        jLabel_Example_Basics_3.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Basics_3.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Basics_3.setText(">   3_ActionsWithDuration");
        jLabel_Example_Basics_3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Basics_3.setPreferredSize(new java.awt.Dimension(210, 20));
        jPanel_Title6.add(jLabel_Example_Basics_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, 190, -1));

        // Description placed at x 250 on the same y as its example link, so y 60 pairs this text
        // with 1_BareMinimum. It takes no focus and has no listener.
        jLabel_Pin73.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin73.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin73.setText("Minimum required to communicate with HITIPanel or HITIBrain");
        jLabel_Pin73.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin73.setRequestFocusEnabled(false);
        jPanel_Title6.add(jLabel_Pin73, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 60, 400, -1));

        jLabel_Pin96.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin96.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin96.setText("Reference sketch to use as a template for new projects");
        jLabel_Pin96.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin96.setRequestFocusEnabled(false);
        jPanel_Title6.add(jLabel_Pin96, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 85, -1, -1));

        jLabel_Pin118.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin118.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin118.setText("Trigger execution of complex actions (continuous and punctual)");
        jLabel_Pin118.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin118.setRequestFocusEnabled(false);
        jPanel_Title6.add(jLabel_Pin118, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 110, 420, -1));

        jPanel_Basics.add(jPanel_Title6, java.awt.BorderLayout.CENTER);

        // The key "card_basics" matches BASICS's name, which is how setDisplayedPanel_Modules
        // finds this card. As the first card added, it is also the inner layout's initial card.
        jPanel_CardLayout_Modules.add(jPanel_Basics, "card_basics");

        // Timing card: two headings with explanatory lines above them, and four example links
        // split into two pairs, one pair under each heading.
        jPanel_Timing.setOpaque(false);
        jPanel_Timing.setLayout(new java.awt.BorderLayout());

        jPanel_Title7.setOpaque(false);
        jPanel_Title7.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The first pair sits at y 140 and 165 under the heading at y 110, and the second pair at
        // y 240 and 265 under the heading at y 210.
        jLabel_Example_Timing_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Timing_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Timing_1.setText(">   1_TimerAutoReset");
        jLabel_Example_Timing_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Timing_1.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title7.add(jLabel_Example_Timing_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 140, -1, -1));

        jLabel_Example_Timing_2.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Timing_2.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Timing_2.setText(">   2_TimerManualReset");
        jLabel_Example_Timing_2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Timing_2.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title7.add(jLabel_Example_Timing_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 165, -1, -1));

        jLabel_Example_Timing_3.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Timing_3.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Timing_3.setText(">   3_MultiTimerAutoReset");
        jLabel_Example_Timing_3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Timing_3.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title7.add(jLabel_Example_Timing_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 240, -1, -1));

        jLabel_Example_Timing_4.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Timing_4.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Timing_4.setText(">   4_MultiTimerManualReset");
        jLabel_Example_Timing_4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Timing_4.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title7.add(jLabel_Example_Timing_4, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 265, -1, -1));

        jLabel_Pin81.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin81.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin81.setText("For a repeated task");
        jLabel_Pin81.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin81.setRequestFocusEnabled(false);
        jPanel_Title7.add(jLabel_Pin81, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 140, -1, -1));

        jLabel_Pin82.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin82.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin82.setText("For a group of tasks that are repeated");
        jLabel_Pin82.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin82.setRequestFocusEnabled(false);
        jPanel_Title7.add(jLabel_Pin82, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 240, -1, -1));

        jLabel_Pin83.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin83.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin83.setText("For a group of tasks occuring punctually");
        jLabel_Pin83.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin83.setRequestFocusEnabled(false);
        jPanel_Title7.add(jLabel_Pin83, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 265, -1, -1));

        jLabel_Pin84.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin84.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin84.setText("=>  Use it instead of delay() which is a blocking function.");
        jLabel_Pin84.setPreferredSize(new java.awt.Dimension(480, 18));
        jLabel_Pin84.setRequestFocusEnabled(false);
        // Explanatory line at y 50, below the one at y 30. Width and height of -1 use the
        // preferred 480 by 18.
        jPanel_Title7.add(jLabel_Pin84, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, -1, -1));

        jLabel_Pin87.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin87.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin87.setText("For of a punctual task");
        jLabel_Pin87.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin87.setRequestFocusEnabled(false);
        jPanel_Title7.add(jLabel_Pin87, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 165, -1, -1));

        // Heading of the first timing group at y 110, above its example pair.
        jLabel47.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel47.setForeground(new java.awt.Color(164, 164, 164));
        jLabel47.setText("HITI Timer :   Control the duration of a task");
        jLabel47.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title7.add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, -1, -1));

        jLabel_Pin89.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin89.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin89.setText("=>  The Timing library uses non-blocking functions");
        jLabel_Pin89.setPreferredSize(new java.awt.Dimension(480, 18));
        jLabel_Pin89.setRequestFocusEnabled(false);
        jPanel_Title7.add(jLabel_Pin89, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 630, -1));

        jLabel49.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel49.setForeground(new java.awt.Color(164, 164, 164));
        jLabel49.setText("HITI MultiTimer :   Control the durations of several consecutive tasks");
        jLabel49.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title7.add(jLabel49, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 210, -1, -1));

        jPanel_Timing.add(jPanel_Title7, java.awt.BorderLayout.CENTER);

        // The key "card_timing" matches TIMING.
        jPanel_CardLayout_Modules.add(jPanel_Timing, "card_timing");

        jPanel_Debugging.setOpaque(false);
        jPanel_Debugging.setLayout(new java.awt.BorderLayout());

        jPanel_Title8.setOpaque(false);
        jPanel_Title8.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title8.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The two debugging links sit at y 60 and 130, each under its own heading at y 30 and 100.
        jLabel_Example_Debugging_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Debugging_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Debugging_1.setText(">   1_FreeRAM");
        jLabel_Example_Debugging_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Debugging_1.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Title8.add(jLabel_Example_Debugging_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jLabel_Example_Debugging_2.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Debugging_2.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Debugging_2.setText(">   2_LoopCycleTime");
        jLabel_Example_Debugging_2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Debugging_2.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Title8.add(jLabel_Example_Debugging_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 130, -1, -1));

        jLabel_Pin97.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin97.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin97.setText("Check your SRAM (Free RAM and memory sections)");
        jLabel_Pin97.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin97.setRequestFocusEnabled(false);
        jPanel_Title8.add(jLabel_Pin97, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, -1, -1));

        jLabel50.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel50.setForeground(new java.awt.Color(164, 164, 164));
        jLabel50.setText("Loop() Cycle Time :   Monitor the loop() cycle time");
        jLabel50.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title8.add(jLabel50, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 100, -1, -1));

        jLabel51.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel51.setForeground(new java.awt.Color(164, 164, 164));
        jLabel51.setText("Free RAM :   Check your remaining Free RAM");
        jLabel51.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title8.add(jLabel51, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));

        jLabel_Pin106.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin106.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin106.setText("Plot the loop() cycle time");
        jLabel_Pin106.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin106.setRequestFocusEnabled(false);
        jPanel_Title8.add(jLabel_Pin106, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 130, -1, -1));

        jPanel_Debugging.add(jPanel_Title8, java.awt.BorderLayout.CENTER);

        // The key "card_debugging" matches DEBUGGING.
        jPanel_CardLayout_Modules.add(jPanel_Debugging, "card_debugging");

        jPanel_Eeprom.setOpaque(false);
        jPanel_Eeprom.setLayout(new java.awt.BorderLayout());

        jPanel_Title9.setOpaque(false);
        jPanel_Title9.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title9.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel52.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel52.setForeground(new java.awt.Color(164, 164, 164));
        jLabel52.setText("Complete examples");
        jLabel52.setPreferredSize(new java.awt.Dimension(630, 22));
        // Sub-heading at y 180. It separates the four configuration examples, at y 60 to 135, from
        // the fifth example at y 210.
        jPanel_Title9.add(jLabel52, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 180, -1, -1));

        jLabel_Pin76.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin76.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin76.setText("Configure the String Space");
        jLabel_Pin76.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin76.setRequestFocusEnabled(false);
        jPanel_Title9.add(jLabel_Pin76, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 110, -1, -1));

        // The description for this row is jLabel_Pin80, at the same y of 60. Descriptions here are
        // declared out of row order, so their position, not their order in the code, pairs them
        // with links.
        jLabel_Example_Eeprom_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Eeprom_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Eeprom_1.setText(">   1_DefaultSpaceConfig");
        jLabel_Example_Eeprom_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Eeprom_1.setPreferredSize(new java.awt.Dimension(190, 20));
        jPanel_Title9.add(jLabel_Example_Eeprom_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jLabel_Example_Eeprom_2.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Eeprom_2.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Eeprom_2.setText(">   2_UserSpaceConfig");
        jLabel_Example_Eeprom_2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Eeprom_2.setPreferredSize(new java.awt.Dimension(190, 20));
        jPanel_Title9.add(jLabel_Example_Eeprom_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 85, -1, -1));

        jLabel_Example_Eeprom_3.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Eeprom_3.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Eeprom_3.setText(">   3_StringSpaceConfig");
        jLabel_Example_Eeprom_3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Eeprom_3.setPreferredSize(new java.awt.Dimension(190, 20));
        jPanel_Title9.add(jLabel_Example_Eeprom_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, -1, -1));

        jLabel_Example_Eeprom_4.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Eeprom_4.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Eeprom_4.setText(">   4_UserSpaceAccess");
        jLabel_Example_Eeprom_4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Eeprom_4.setPreferredSize(new java.awt.Dimension(190, 20));
        jPanel_Title9.add(jLabel_Example_Eeprom_4, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 135, -1, -1));

        jLabel_Example_Eeprom_5.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Eeprom_5.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Eeprom_5.setText(">   5_LightDetector");
        jLabel_Example_Eeprom_5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Eeprom_5.setPreferredSize(new java.awt.Dimension(190, 20));
        jPanel_Title9.add(jLabel_Example_Eeprom_5, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 210, -1, -1));

        jLabel_Pin80.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin80.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin80.setText("Use the Eeprom Panel");
        jLabel_Pin80.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin80.setRequestFocusEnabled(false);
        jPanel_Title9.add(jLabel_Pin80, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 60, -1, -1));

        jLabel_Pin100.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin100.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin100.setText("Configure the User Space");
        jLabel_Pin100.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin100.setRequestFocusEnabled(false);
        jPanel_Title9.add(jLabel_Pin100, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 85, -1, -1));

        jLabel_Pin108.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin108.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin108.setText("Access the User Space from your Arduino program");
        jLabel_Pin108.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin108.setRequestFocusEnabled(false);
        jPanel_Title9.add(jLabel_Pin108, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 135, -1, -1));

        jLabel_Pin113.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin113.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin113.setText("Create a light detector and save detection settings in Eeprom");
        jLabel_Pin113.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin113.setRequestFocusEnabled(false);
        jPanel_Title9.add(jLabel_Pin113, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 210, 400, -1));

        jLabel62.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel62.setForeground(new java.awt.Color(164, 164, 164));
        jLabel62.setText("Eeprom :   View and edit the content of your Arduino Eeprom.");
        jLabel62.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title9.add(jLabel62, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));

        jPanel_Eeprom.add(jPanel_Title9, java.awt.BorderLayout.CENTER);

        // The key "card_eeprom" matches EEPROM.
        jPanel_CardLayout_Modules.add(jPanel_Eeprom, "card_eeprom");

        // Motion control card: a servo heading at y 30 with three examples at y 60 to 110, and a
        // group heading at y 150 with three examples at y 180 to 230.
        jPanel_MotionControl.setOpaque(false);
        jPanel_MotionControl.setLayout(new java.awt.BorderLayout());

        jPanel_Title10.setOpaque(false);
        jPanel_Title10.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title10.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_Pin79.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin79.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin79.setText("Move your servo with your computer keyboard");
        jLabel_Pin79.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin79.setRequestFocusEnabled(false);
        jPanel_Title10.add(jLabel_Pin79, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 110, -1, -1));

        // First servo example. The constructor wires it with OPEN_WITH_LINK and index 1, and its
        // description sits at x 290 on the same row.
        jLabel_Example_MotionControl_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_MotionControl_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_MotionControl_1.setText(">   1_ServoParameters");
        jLabel_Example_MotionControl_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_MotionControl_1.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title10.add(jLabel_Example_MotionControl_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jLabel_Example_MotionControl_2.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_MotionControl_2.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_MotionControl_2.setText(">   2_ServoMotionSequence");
        jLabel_Example_MotionControl_2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_MotionControl_2.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title10.add(jLabel_Example_MotionControl_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 85, -1, -1));

        jLabel_Example_MotionControl_3.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_MotionControl_3.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_MotionControl_3.setText(">   3_ServoKeyboardControl");
        jLabel_Example_MotionControl_3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_MotionControl_3.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title10.add(jLabel_Example_MotionControl_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, -1, -1));

        jLabel_Example_MotionControl_4.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_MotionControl_4.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_MotionControl_4.setText(">   4_SynchronizedGroup");
        jLabel_Example_MotionControl_4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_MotionControl_4.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title10.add(jLabel_Example_MotionControl_4, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 180, -1, -1));

        jLabel_Example_MotionControl_5.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_MotionControl_5.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_MotionControl_5.setText(">   5_GroupRearranging");
        jLabel_Example_MotionControl_5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_MotionControl_5.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title10.add(jLabel_Example_MotionControl_5, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 205, -1, -1));

        jLabel_Example_MotionControl_6.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_MotionControl_6.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_MotionControl_6.setText(">   6_GroupAndSetpointsArrays");
        jLabel_Example_MotionControl_6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_MotionControl_6.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel_Title10.add(jLabel_Example_MotionControl_6, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 230, -1, -1));

        jLabel_Pin98.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin98.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin98.setText("Create a motion sequence by using arrays of setpoints");
        jLabel_Pin98.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin98.setRequestFocusEnabled(false);
        jPanel_Title10.add(jLabel_Pin98, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 230, -1, -1));

        jLabel_Pin99.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin99.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin99.setText("Control position, speed, and others...");
        jLabel_Pin99.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin99.setRequestFocusEnabled(false);
        jPanel_Title10.add(jLabel_Pin99, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 60, -1, -1));

        jLabel_Pin105.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin105.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin105.setText("Use a Motor Group to synchronize the motions of 3 servos");
        jLabel_Pin105.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin105.setRequestFocusEnabled(false);
        jPanel_Title10.add(jLabel_Pin105, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 180, -1, -1));

        jLabel_Pin107.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin107.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin107.setText("Create a motion sequence by rearranging the Motor Group");
        jLabel_Pin107.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin107.setRequestFocusEnabled(false);
        jPanel_Title10.add(jLabel_Pin107, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 205, -1, -1));

        jLabel_Pin110.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin110.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin110.setText("Create a motion sequence for your servo");
        jLabel_Pin110.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin110.setRequestFocusEnabled(false);
        jPanel_Title10.add(jLabel_Pin110, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 85, -1, -1));

        jLabel59.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel59.setForeground(new java.awt.Color(164, 164, 164));
        jLabel59.setText("HITI Motor Group :   Synchronize several servos moving at the same time.");
        jLabel59.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title10.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, -1, -1));

        jLabel60.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel60.setForeground(new java.awt.Color(164, 164, 164));
        jLabel60.setText("HITI Servo :   Control the position and speed of a servo.");
        jLabel60.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title10.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));

        jPanel_MotionControl.add(jPanel_Title10, java.awt.BorderLayout.CENTER);

        // The key "card_motioncontrol" matches MOTION_CONTROL, whose name drops the underscore.
        jPanel_CardLayout_Modules.add(jPanel_MotionControl, "card_motioncontrol");

        jPanel_SignalProcessing.setOpaque(false);
        jPanel_SignalProcessing.setLayout(new java.awt.BorderLayout());

        jPanel_Title11.setOpaque(false);
        jPanel_Title11.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title11.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel54.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel54.setForeground(new java.awt.Color(164, 164, 164));
        jLabel54.setText("HITI Signal Filter :   Filter your data on the fly while receiving them");
        jLabel54.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title11.add(jLabel54, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));

        // Only example in its category. The constructor wires it with OPEN_ONLY and index 1.
        jLabel_Example_SignalProcessing_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_SignalProcessing_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_SignalProcessing_1.setText(">   1_SmoothingSensorData");
        jLabel_Example_SignalProcessing_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_SignalProcessing_1.setPreferredSize(new java.awt.Dimension(210, 20));
        jPanel_Title11.add(jLabel_Example_SignalProcessing_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jLabel_Pin116.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin116.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin116.setText("Smooth data and improve resolution of a TMP36 temperature sensor");
        jLabel_Pin116.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin116.setRequestFocusEnabled(false);
        jPanel_Title11.add(jLabel_Pin116, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 60, 440, -1));

        jPanel_SignalProcessing.add(jPanel_Title11, java.awt.BorderLayout.CENTER);

        // The key "card_signalprocessing" matches SIGNAL_PROCESSING.
        jPanel_CardLayout_Modules.add(jPanel_SignalProcessing, "card_signalprocessing");

        // Tinkerkit card: one heading and three examples at y 60, 85 and 110, with descriptions at
        // x 240.
        jPanel_Tinkerkit.setOpaque(false);
        jPanel_Tinkerkit.setLayout(new java.awt.BorderLayout());

        jPanel_Title13.setOpaque(false);
        jPanel_Title13.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title13.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel53.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel53.setForeground(new java.awt.Color(164, 164, 164));
        jLabel53.setText("Tinkerkit Braccio robotic arm");
        jLabel53.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title13.add(jLabel53, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));

        jLabel_Pin78.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin78.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin78.setText("Perform a pick-and-place application with your robot");
        jLabel_Pin78.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin78.setRequestFocusEnabled(false);
        jPanel_Title13.add(jLabel_Pin78, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 110, -1, -1));

        // Device example labels have no "> " marker in their text, unlike the theme examples.
        // Their wiring is otherwise the same, with OPEN_ONLY and indices starting at 1.
        jLabel_Example_Tinkerkit_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Tinkerkit_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Tinkerkit_1.setText("1_Braccio_Gripper");
        jLabel_Example_Tinkerkit_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Tinkerkit_1.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Title13.add(jLabel_Example_Tinkerkit_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jLabel_Example_Tinkerkit_2.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Tinkerkit_2.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Tinkerkit_2.setText("2_Braccio_Keyboard");
        jLabel_Example_Tinkerkit_2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Tinkerkit_2.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Title13.add(jLabel_Example_Tinkerkit_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 85, -1, -1));

        jLabel_Example_Tinkerkit_3.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Tinkerkit_3.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Tinkerkit_3.setText("3_Braccio_PickAndPlace");
        jLabel_Example_Tinkerkit_3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Tinkerkit_3.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Title13.add(jLabel_Example_Tinkerkit_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, -1, -1));

        jLabel_Pin86.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin86.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin86.setText("Control the position and speed of the gripper");
        jLabel_Pin86.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin86.setRequestFocusEnabled(false);
        jPanel_Title13.add(jLabel_Pin86, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, -1, -1));

        jLabel_Pin94.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin94.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin94.setText("Control your robot with your keyboard");
        jLabel_Pin94.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin94.setRequestFocusEnabled(false);
        jPanel_Title13.add(jLabel_Pin94, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 85, -1, -1));

        jPanel_Tinkerkit.add(jPanel_Title13, java.awt.BorderLayout.CENTER);

        // The key "card_tinkerkit" matches TINKERKIT. This is also the card that the presentation
        // page's devices label opens.
        jPanel_CardLayout_Modules.add(jPanel_Tinkerkit, "card_tinkerkit");

        // Grove card, with the same structure: five examples and descriptions at x 270.
        jPanel_Grove.setOpaque(false);
        jPanel_Grove.setLayout(new java.awt.BorderLayout());

        jPanel_Title15.setOpaque(false);
        jPanel_Title15.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title15.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel56.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel56.setForeground(new java.awt.Color(164, 164, 164));
        jLabel56.setText("Grove system");
        jLabel56.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title15.add(jLabel56, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));

        jLabel_Pin103.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin103.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin103.setText("Monitor data from your ToF LiDAR (TF Mini LiDAR)");
        jLabel_Pin103.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin103.setRequestFocusEnabled(false);
        jPanel_Title15.add(jLabel_Pin103, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, -1, -1));

        // The five Grove links sit at y 60 to 160 in 25-pixel steps, each paired with the
        // description at x 270 on the same row.
        jLabel_Example_Grove_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Grove_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Grove_1.setText("1_Grove_SmartPlantCareKit");
        jLabel_Example_Grove_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Grove_1.setPreferredSize(new java.awt.Dimension(210, 20));
        jPanel_Title15.add(jLabel_Example_Grove_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jLabel_Example_Grove_2.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Grove_2.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Grove_2.setText("2_Grove_IMU9DOF");
        jLabel_Example_Grove_2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Grove_2.setPreferredSize(new java.awt.Dimension(210, 20));
        jPanel_Title15.add(jLabel_Example_Grove_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 85, -1, -1));

        jLabel_Example_Grove_3.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Grove_3.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Grove_3.setText("3_Grove_TFMiniLiDAR");
        jLabel_Example_Grove_3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Grove_3.setPreferredSize(new java.awt.Dimension(210, 20));
        jPanel_Title15.add(jLabel_Example_Grove_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, -1, -1));

        jLabel_Example_Grove_4.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Grove_4.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Grove_4.setText("4_Grove_QTouch");
        jLabel_Example_Grove_4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Grove_4.setPreferredSize(new java.awt.Dimension(210, 20));
        jPanel_Title15.add(jLabel_Example_Grove_4, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 135, -1, -1));

        jLabel_Example_Grove_5.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Grove_5.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Grove_5.setText("5_Grove_VL53L0X");
        jLabel_Example_Grove_5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Grove_5.setPreferredSize(new java.awt.Dimension(210, 20));
        jPanel_Title15.add(jLabel_Example_Grove_5, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, -1, -1));

        jLabel_Pin104.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin104.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin104.setText("Control your plant watering system (Smart Plant Care Kit)");
        jLabel_Pin104.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin104.setRequestFocusEnabled(false);
        jPanel_Title15.add(jLabel_Pin104, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 60, -1, -1));

        jLabel_Pin109.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin109.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin109.setText("Monitor raw data from your 9-axis tracking device (IMU 9DOF)");
        jLabel_Pin109.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin109.setRequestFocusEnabled(false);
        jPanel_Title15.add(jLabel_Pin109, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 85, 400, -1));

        jLabel_Pin111.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin111.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin111.setText("Monitor touched keys from your touch input device (QTouch)");
        jLabel_Pin111.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin111.setRequestFocusEnabled(false);
        jPanel_Title15.add(jLabel_Pin111, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 135, 390, -1));

        jLabel_Pin112.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin112.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin112.setText("Monitor data from your ToF distance sensor (VL53L0X)");
        jLabel_Pin112.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin112.setRequestFocusEnabled(false);
        jPanel_Title15.add(jLabel_Pin112, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 160, -1, -1));

        jPanel_Grove.add(jPanel_Title15, java.awt.BorderLayout.CENTER);

        // The key "card_grove" matches GROVE.
        jPanel_CardLayout_Modules.add(jPanel_Grove, "card_grove");

        // DFRobot card with a single example; its description sits at x 240.
        jPanel_DFRobot.setOpaque(false);
        jPanel_DFRobot.setLayout(new java.awt.BorderLayout());

        jPanel_Title14.setOpaque(false);
        jPanel_Title14.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title14.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel55.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel55.setForeground(new java.awt.Color(164, 164, 164));
        jLabel55.setText("DFRobot robot kits");
        jLabel55.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title14.add(jLabel55, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));

        jLabel_Example_DFRobot_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_DFRobot_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_DFRobot_1.setText("1_DFRobot_Devastator");
        jLabel_Example_DFRobot_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_DFRobot_1.setPreferredSize(new java.awt.Dimension(180, 20));
        jPanel_Title14.add(jLabel_Example_DFRobot_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jLabel_Pin91.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin91.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin91.setText("Control your Devastator vehicule (Romeo BLE) with your keyboard");
        jLabel_Pin91.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin91.setRequestFocusEnabled(false);
        jPanel_Title14.add(jLabel_Pin91, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, 430, -1));

        jPanel_DFRobot.add(jPanel_Title14, java.awt.BorderLayout.CENTER);

        // The key "card_dfrobot" matches DFROBOT.
        jPanel_CardLayout_Modules.add(jPanel_DFRobot, "card_dfrobot");

        // Velleman card with a single example. The link is only 130 wide and ends at x 180, so the
        // description can start at x 190.
        jPanel_Velleman.setOpaque(false);
        jPanel_Velleman.setLayout(new java.awt.BorderLayout());

        jPanel_Title17.setOpaque(false);
        jPanel_Title17.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title17.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel58.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel58.setForeground(new java.awt.Color(164, 164, 164));
        jLabel58.setText("Velleman robot kits");
        jLabel58.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title17.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));

        jLabel_Example_Velleman_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Velleman_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Velleman_1.setText("1_ALLBOT_VR408");
        jLabel_Example_Velleman_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Velleman_1.setPreferredSize(new java.awt.Dimension(130, 20));
        jPanel_Title17.add(jLabel_Example_Velleman_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jLabel_Pin93.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin93.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin93.setText("Control your ALLBOT 4-legged robot with your keyboard");
        jLabel_Pin93.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin93.setRequestFocusEnabled(false);
        jPanel_Title17.add(jLabel_Pin93, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 60, 400, -1));

        jPanel_Velleman.add(jPanel_Title17, java.awt.BorderLayout.CENTER);

        // The key "card_velleman" matches VELLEMAN.
        jPanel_CardLayout_Modules.add(jPanel_Velleman, "card_velleman");

        // Waveshare card, laid out like the Velleman card with the description at x 190.
        jPanel_Waveshare.setOpaque(false);
        jPanel_Waveshare.setLayout(new java.awt.BorderLayout());

        jPanel_Title18.setOpaque(false);
        jPanel_Title18.setPreferredSize(new java.awt.Dimension(770, 475));
        jPanel_Title18.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel61.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel61.setForeground(new java.awt.Color(164, 164, 164));
        jLabel61.setText("Waveshare mobile robots");
        jLabel61.setPreferredSize(new java.awt.Dimension(630, 22));
        jPanel_Title18.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, -1, -1));

        jLabel_Example_Waveshare_1.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel_Example_Waveshare_1.setForeground(new java.awt.Color(160, 0, 51));
        jLabel_Example_Waveshare_1.setText("1_AlphaBot2");
        jLabel_Example_Waveshare_1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Example_Waveshare_1.setPreferredSize(new java.awt.Dimension(130, 20));
        jPanel_Title18.add(jLabel_Example_Waveshare_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

        jLabel_Pin101.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel_Pin101.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pin101.setText("Control your AlphaBot2 mobile robot with your keyboard");
        jLabel_Pin101.setPreferredSize(new java.awt.Dimension(380, 20));
        jLabel_Pin101.setRequestFocusEnabled(false);
        jPanel_Title18.add(jLabel_Pin101, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 60, 400, -1));

        jPanel_Waveshare.add(jPanel_Title18, java.awt.BorderLayout.CENTER);

        // The key "card_waveshare" matches WAVESHARE, the last of the eleven category cards.
        jPanel_CardLayout_Modules.add(jPanel_Waveshare, "card_waveshare");

        // The inner card panel fills the center of the modules page beside the tree.
        jPanel_Modules.add(jPanel_CardLayout_Modules, java.awt.BorderLayout.CENTER);

        // Second outer card. Its key must equal "card_" plus MODULES's name for
        // setDisplayedPanel_Flow to reach it.
        add(jPanel_Modules, "card_modules");
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JLabel jLabel50;
    private javax.swing.JLabel jLabel51;
    private javax.swing.JLabel jLabel52;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel56;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JLabel jLabel60;
    private javax.swing.JLabel jLabel61;
    private javax.swing.JLabel jLabel62;
    /**
     * Presentation-page category labels such as this one carry a ModuleLinkListener and a
     * HoverColorListener, and take mTextColor in the constructor.
     */
    private javax.swing.JLabel jLabel_Basics;
    private javax.swing.JLabel jLabel_CompleteProjects;
    private javax.swing.JLabel jLabel_Debugging;
    private javax.swing.JLabel jLabel_Eeprom;
    /**
     * Example link labels. Each gets one ExampleLinkListener whose category and index follow its
     * name, so Grove_4 gets (GROVE, 4).
     */
    private javax.swing.JLabel jLabel_Example_Basics_1;
    private javax.swing.JLabel jLabel_Example_Basics_2;
    private javax.swing.JLabel jLabel_Example_Basics_3;
    private javax.swing.JLabel jLabel_Example_DFRobot_1;
    private javax.swing.JLabel jLabel_Example_Debugging_1;
    private javax.swing.JLabel jLabel_Example_Debugging_2;
    private javax.swing.JLabel jLabel_Example_Eeprom_1;
    private javax.swing.JLabel jLabel_Example_Eeprom_2;
    private javax.swing.JLabel jLabel_Example_Eeprom_3;
    private javax.swing.JLabel jLabel_Example_Eeprom_4;
    private javax.swing.JLabel jLabel_Example_Eeprom_5;
    private javax.swing.JLabel jLabel_Example_Grove_1;
    private javax.swing.JLabel jLabel_Example_Grove_2;
    private javax.swing.JLabel jLabel_Example_Grove_3;
    private javax.swing.JLabel jLabel_Example_Grove_4;
    private javax.swing.JLabel jLabel_Example_Grove_5;
    private javax.swing.JLabel jLabel_Example_MotionControl_1;
    private javax.swing.JLabel jLabel_Example_MotionControl_2;
    private javax.swing.JLabel jLabel_Example_MotionControl_3;
    private javax.swing.JLabel jLabel_Example_MotionControl_4;
    private javax.swing.JLabel jLabel_Example_MotionControl_5;
    private javax.swing.JLabel jLabel_Example_MotionControl_6;
    private javax.swing.JLabel jLabel_Example_SignalProcessing_1;
    private javax.swing.JLabel jLabel_Example_Timing_1;
    private javax.swing.JLabel jLabel_Example_Timing_2;
    private javax.swing.JLabel jLabel_Example_Timing_3;
    private javax.swing.JLabel jLabel_Example_Timing_4;
    private javax.swing.JLabel jLabel_Example_Tinkerkit_1;
    private javax.swing.JLabel jLabel_Example_Tinkerkit_2;
    private javax.swing.JLabel jLabel_Example_Tinkerkit_3;
    private javax.swing.JLabel jLabel_Example_Velleman_1;
    private javax.swing.JLabel jLabel_Example_Waveshare_1;
    private javax.swing.JLabel jLabel_MotionControl;
    /**
     * Static description and explanatory labels. They get no listener and keep the grey set in
     * initComponents.
     */
    private javax.swing.JLabel jLabel_Pin100;
    private javax.swing.JLabel jLabel_Pin101;
    private javax.swing.JLabel jLabel_Pin103;
    private javax.swing.JLabel jLabel_Pin104;
    private javax.swing.JLabel jLabel_Pin105;
    private javax.swing.JLabel jLabel_Pin106;
    private javax.swing.JLabel jLabel_Pin107;
    private javax.swing.JLabel jLabel_Pin108;
    private javax.swing.JLabel jLabel_Pin109;
    private javax.swing.JLabel jLabel_Pin110;
    private javax.swing.JLabel jLabel_Pin111;
    private javax.swing.JLabel jLabel_Pin112;
    private javax.swing.JLabel jLabel_Pin113;
    private javax.swing.JLabel jLabel_Pin116;
    private javax.swing.JLabel jLabel_Pin118;
    private javax.swing.JLabel jLabel_Pin26;
    private javax.swing.JLabel jLabel_Pin33;
    private javax.swing.JLabel jLabel_Pin35;
    private javax.swing.JLabel jLabel_Pin36;
    private javax.swing.JLabel jLabel_Pin73;
    private javax.swing.JLabel jLabel_Pin76;
    private javax.swing.JLabel jLabel_Pin78;
    private javax.swing.JLabel jLabel_Pin79;
    private javax.swing.JLabel jLabel_Pin80;
    private javax.swing.JLabel jLabel_Pin81;
    private javax.swing.JLabel jLabel_Pin82;
    private javax.swing.JLabel jLabel_Pin83;
    private javax.swing.JLabel jLabel_Pin84;
    private javax.swing.JLabel jLabel_Pin86;
    private javax.swing.JLabel jLabel_Pin87;
    private javax.swing.JLabel jLabel_Pin89;
    private javax.swing.JLabel jLabel_Pin91;
    private javax.swing.JLabel jLabel_Pin93;
    private javax.swing.JLabel jLabel_Pin94;
    private javax.swing.JLabel jLabel_Pin96;
    private javax.swing.JLabel jLabel_Pin97;
    private javax.swing.JLabel jLabel_Pin98;
    private javax.swing.JLabel jLabel_Pin99;
    private javax.swing.JLabel jLabel_SignalProcessing;
    private javax.swing.JLabel jLabel_Timing;
    /**
     * Tree labels. Their font and color come from setDisplayedPanel_Modules, and each has a
     * ModuleLinkListener for its category.
     */
    private javax.swing.JLabel jLabel_Tree_Basics;
    /**
     * Static "BY DEVICES" heading with no listener.
     */
    private javax.swing.JLabel jLabel_Tree_CompleteProjects;
    private javax.swing.JLabel jLabel_Tree_DFRobot;
    private javax.swing.JLabel jLabel_Tree_Debugging;
    private javax.swing.JLabel jLabel_Tree_Eeprom;
    /**
     * Static "BY THEMES" heading with no listener.
     */
    private javax.swing.JLabel jLabel_Tree_Examples;
    private javax.swing.JLabel jLabel_Tree_Grove;
    private javax.swing.JLabel jLabel_Tree_MotionControl;
    private javax.swing.JLabel jLabel_Tree_SignalProcessing;
    private javax.swing.JLabel jLabel_Tree_Timing;
    private javax.swing.JLabel jLabel_Tree_Tinkerkit;
    private javax.swing.JLabel jLabel_Tree_Velleman;
    private javax.swing.JLabel jLabel_Tree_Waveshare;
    /**
     * Tutorial link: a click listener from initComponents and a HoverColorListener from the
     * constructor.
     */
    private javax.swing.JLabel jLabel_URL_GettingStarted;
    private javax.swing.JPanel jPanel_Basics;
    /**
     * Inner card container. setDisplayedPanel_Modules casts its CardLayout back.
     */
    private javax.swing.JPanel jPanel_CardLayout_Modules;
    private javax.swing.JPanel jPanel_DFRobot;
    private javax.swing.JPanel jPanel_Debugging;
    private javax.swing.JPanel jPanel_Eeprom;
    private javax.swing.JPanel jPanel_Examples;
    private javax.swing.JPanel jPanel_Filler;
    private javax.swing.JPanel jPanel_Grove;
    private javax.swing.JPanel jPanel_Main;
    /**
     * Modules page, added to this panel's CardLayout under "card_modules".
     */
    private javax.swing.JPanel jPanel_Modules;
    private javax.swing.JPanel jPanel_MotionControl;
    /**
     * Presentation page, added under "card_presentation" and shown first.
     */
    private javax.swing.JPanel jPanel_Presentation;
    private javax.swing.JPanel jPanel_SignalProcessing;
    private javax.swing.JPanel jPanel_Step1;
    private javax.swing.JPanel jPanel_Step2;
    private javax.swing.JPanel jPanel_Timing;
    private javax.swing.JPanel jPanel_Tinkerkit;
    /**
     * The title panels are the 770 by 475 AbsoluteLayout centers of the category cards.
     */
    private javax.swing.JPanel jPanel_Title10;
    private javax.swing.JPanel jPanel_Title11;
    private javax.swing.JPanel jPanel_Title13;
    private javax.swing.JPanel jPanel_Title14;
    private javax.swing.JPanel jPanel_Title15;
    private javax.swing.JPanel jPanel_Title17;
    private javax.swing.JPanel jPanel_Title18;
    private javax.swing.JPanel jPanel_Title6;
    private javax.swing.JPanel jPanel_Title7;
    private javax.swing.JPanel jPanel_Title8;
    private javax.swing.JPanel jPanel_Title9;
    /**
     * Left tree column of the modules page, holding two headings and two label lists.
     */
    private javax.swing.JPanel jPanel_Tree;
    private javax.swing.JPanel jPanel_Tree_list;
    private javax.swing.JPanel jPanel_Tree_list1;
    private javax.swing.JPanel jPanel_Tree_list1_center;
    private javax.swing.JPanel jPanel_Tree_list2;
    /**
     * Device list box inside the tree, sized for exactly five labels.
     */
    private javax.swing.JPanel jPanel_Tree_list4;
    private javax.swing.JPanel jPanel_Velleman;
    private javax.swing.JPanel jPanel_Waveshare;
    // End of variables declaration//GEN-END:variables

    
}

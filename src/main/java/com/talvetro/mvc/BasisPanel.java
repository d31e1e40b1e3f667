package com.talvetro.mvc;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.application.mvc.Controller;
import com.talvetro.application.mvc.View;
import com.talvetro.gui.images.ImageComponent;
import com.talvetro.toolbox.SwingTools;

import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * \class   BasisPanel
 * Enabling standard tools to every JPanel (Background image, enable/disable, focus, title, set controller, view and access level, ...)
 * In addition, the implementation of MVC in the GUI must follows some rules:
 * - Every BasisPanel can possible be associated to one, and only one, controller.
 */
public abstract class BasisPanel extends JPanel
{
    /**
     * Enumeration specifying the displayable items.
     * To any new displayable GUI elements, they must be added in this enumeration.
     */
    public static enum GUI_displayID {
        STANDARD, // For panels that have traditional interface.

        VIEW_INITIALIZED,

        IO_UPDATED, // IO_UPDATED is updated when input(s) and/or output(s) are updated; It is used when (for example) a IO needs to be unselected when it has been selected by an appIO.
        INTERFACE_LOCKING_UPDATED, // called when a field has been added to the interfaceLock list.
        PROJECT_UPDATED, // called when the project has been updated.
        SETTINGS_PANEL_OPENED, // SettingsPanel has been opened.

        DEVICE_STATE_UPDATED,
        DEVICE_OPENED,
        DEVICE_CLOSED_OR_DISCONNECTED,
        DEVICE_COMMUNICATION_ESTABLISHED, // Following an open action.
        DEVICE_COMMUNICATION_FAILED,
        DEVICE_REFRESH_REQUEST, // Request about refreshing the display. This option is used when it is necessary to update only few items of the interface.
        DEVICE_ARRAYPANEL_CARD_UPDATED,

        EMOTIV_LOGGED_USER_UPDATED, // Emotiv: License activation or deactivation after having changed the logged user name.
        EMOTIV_PROFILES_LIST_UPDATED, // Emotiv: Profiles have been queried.
        EMOTIV_HEADSETS_LIST_UPDATED, // Emotiv: Headsets (both neuro and device) have been queried.
        EMOTIV_ACCESS_REQUEST_IN_PROGRESS, // Access is currently being requested on the database server to enable authentication.
        EMOTIV_ACCESS_GRANTED, // Following an access request to the database server, this event will be used to notify that the authentication is valid.
        EMOTIV_ACCESS_REFUSED, // when different combination of validation methods failed.
        EMOTIV_SELECTED_HEADSET_UPDATED,
        EMOTIV_USER_ID_UPDATED,

        ARDUINO_XQUERY_DONE_ONCE, // Called at the first time the arduinoXquery has been called.
        ARDUINO_SERIAL_PORT_UPDATED, // Particularly usefull with serial port selection list. Set a contract between visual list and actual content of 'Controller'.
        ARDUINO_PINDATA_SELECTION_UPDATED,
        ARDUINO_PINDATA_LABEL_UPDATED,
        ARDUINO_SKETCH_PATH_UPDATED,
        ARDUINO_PIN_MODE_UPDATED,
        ARDUINO_OUTPUT_TYPE_UPDATED, // Concerns the selection for PWM.
        ARDUINO_PWM_AVAILABILITY_UPDATED, // Concerns the listing of PWM pins; called also when a pin mode has been updated.
        ARDUINO_GUI_UPDATED,
        ARDUINO_GUI_GAUGE_UPDATED,
        ARDUINO_GUI_SLIDER_UPDATED,
        ARDUINO_SKETCH_PANEL_OPENED,

        LINKER_PANEL_SWITCH,
        LINKER_LINKING_ENABLING_UPDATED,

        LICENSE_ACTIVATION_IN_PROGRESS, // Computers/server is activating license (both online and offline mode).
        LICENSE_DEACTIVATION_IN_PROGRESS, // Computers/server is deactivating license (both online and offline mode).
        LICENSE_RETRIEVING_OFFLINE_ACTIVATION_STRING_IN_PROGRESS, // Computers/server is retrieving the offline activation string.

        CHART_UPDATED,
        CHART_TITLE_UPDATED,
        CHART_CONFIG_VALIDATED,
        CHART_CONFIG_CLEARED,
        CHART_CONFIG_PANEL_OPENED,
        CHART_CONFIG_DATA_Y_SELECTION_EMPTIED,
        CHART_CONFIG_DATA_Y_SELECTION_PERFORMED,
        CHART_CONFIG_BASE_TIME_UNIT_CHANGED,
        CHART_DATA_CLEARED,
        CHART_ACQUISITION_STARTED,
        CHART_ACQUISITION_STOPPED,
        CHART_ACQUISITION_REFRESH_REQUEST, // Request about refreshing the display. This option is used when it is necessary to only update items that can evolve.
        CHART_CONFIG_COMBOBOX_ACTIONPERFORMED,
        CHART_ZOOM_PAN_CHANGED,

        EEPROM_READ_STARTED, // Mainly used when a read operation take long time.
        EEPROM_READ_ENDED,
        EEPROM_CONFIGFLAG_UPDATED,

        KEYBOARD_PANEL_OPENED
    }
    ;

    protected final ArrayList<BasisPanel> mSubBasisPanel_Config_List = new ArrayList<>(); // Sub Basis Panels taken into account for "configuration" concern.
    private final ArrayList<BasisPanel> mSubBasisPanel_Display_List = new ArrayList<>(); // Sub Basis Panels takeninto account for "display" concern.
    private final ArrayList<BasisPanel> mSubBasisPanel_Enable_List = new ArrayList<>(); // Sub Basis Panels takeninto account for "enabling" concern.
    private final ArrayList<JComponent> mSubComponent_Enable_List = new ArrayList<>(); // Sub Components taken into account for "enabling" concern.
    // Read/write locks.
    private final ReentrantReadWriteLock mLock_Config_List = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock mLock_Display_List = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock mLock_Enable_List = new ReentrantReadWriteLock();
    private final Object mLock_prepareDisplay = new Object();
    private final Object mLock_defineDisplay = new Object();
    //=====================================================================
    //  Attributes
    //=====================================================================
    public Controller mController; // every BasisPanel is not necessarly related to a controller.
    protected View mView;
    protected AbstractView.AccessLevel mAccessLevel;

    private BufferedImage mBackground_Image; // Image displayed on background.
    private String mBackground_ImagePath;
    private boolean mBackground_ImageHasChanged = false;

    protected String mTitle = "Title"; // Title displayed in the Panel/component/frame.
    protected Font mTitle_Font;
    protected String mTitle_previous = "Title";
    //=====================================================================
    //  Getter/Setter
    //=====================================================================

    public void setController(Controller controller) {
        mController = controller;
    }

    public void setView(View view) {
        mView = view;
    }

    public void setAccessLevel(AbstractView.AccessLevel level) {
        mAccessLevel = level;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitle_Font(Font font) {
        mTitle_Font = font;
    }

    public final void setImage(String imagePath) {
        mBackground_ImagePath = imagePath;

        try {
            mBackground_Image = ImageIO.read(new File(mBackground_ImagePath));
            mBackground_ImageHasChanged = true;
            repaint();
        } catch (IOException ex) {
            Logger.getLogger(ImageComponent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public Controller getController() {
        return mController;
    }

    public View getView() {
        return mView;
    }

    public AbstractView.AccessLevel getAccessLevel() {
        return mAccessLevel;
    }

    public String getTitle() {
        return mTitle;
    }

    public Font getTitle_Font() {
        return mTitle_Font;
    }
    //=====================================================================
    //  Methods (public)
    //=====================================================================

    /**
     * Configure panel throw calling configureSubPanelsAndComponents method. This operation is
     * performed by re-defining the Sub-Basis Panel lists.
     * Note that this method should be called only once, at the initialisation of the class and/or project.
     *
     * @param controller
     * @param view
     * @param level
     */
    public void configurePanel(Controller controller, View view, AbstractView.AccessLevel level) {
        mController = controller;
        mView = view;
        mAccessLevel = level;
        mTitle_Font = GUI_Configuration.PANEL_TITLE_DEFAULT_FONT; // Initialize to default font; This value is only taken into account if the title is displayed.

        // Configure sub panels/components.
        configureSubPanelsAndComponents();

        // Configure sub panels.
        mLock_Config_List.readLock().lock();
        try {
            BasisPanel bp;
            for (Iterator<BasisPanel> it = mSubBasisPanel_Config_List.iterator(); it.hasNext();) {
                (bp = it.next()).configurePanel(controller, view, level);
            }
        } finally {
            mLock_Config_List.readLock().unlock();
        }
    }

    /**
     * Configure title and its font.
     */
    public void configureTitle(String title, Font font) {
        mTitle = title;
        mTitle_Font = font;
    }

    /**
     * Configure the different lists of this panel. Internally, this method will evaluate three lists of sub-Basis Panels:
     * - List of panels belonging to the configuration.
     * - List of panels belonging to the display.
     * - list of panels/components belonging to the enabling.
     */
    public void configureSubPanelsAndComponents() {
        mLock_Config_List.writeLock().lock();
        try {
            mSubBasisPanel_Config_List.clear();
            defineSubPanel_Config_List(mSubBasisPanel_Config_List);
        } finally {
            mLock_Config_List.writeLock().unlock();
        }

        mLock_Display_List.writeLock().lock();
        try {
            mSubBasisPanel_Display_List.clear();
            defineSubPanel_DisplayUpdate_List(mSubBasisPanel_Display_List);
        } finally {
            mLock_Display_List.writeLock().unlock();
        }

        mLock_Enable_List.writeLock().lock();
        try {
            mSubBasisPanel_Enable_List.clear();
            mSubComponent_Enable_List.clear();
            defineSubPanel_Enable_List(mSubBasisPanel_Enable_List);
            defineSubComponent_Enable_List(mSubComponent_Enable_List);
        } finally {
            mLock_Enable_List.writeLock().unlock();
        }
    }

    //=================================
    // Panel Display - generic call.
    /*
    NOTE-A: Methods prepareDisplay_* can be called outside the EDT.
    NOTE-B: Methods defineDisplay_* must be called in EDT only.
     */
    private void updateDisplayInEDT(GUI_displayID option, boolean forceUpdateDisplay, boolean wait) {
        prepareDisplay_all(option, forceUpdateDisplay);

        // Definition of the display is executed in EDT.
        SwingTools.executeInEDT(() -> {
            defineDisplay_all(option, forceUpdateDisplay);
        }, wait);
    }

    /**
     * Display component/panel.
     * NOTE: The display preparation runs in the calling thread; the display definition is executed in EDT.
     *
     * @param option
     */
    public final void updateDisplay(GUI_displayID option) {
        updateDisplayInEDT(option, true, false);
    }

    /**
     * Display component/panel.
     * NOTE: The display preparation runs in the calling thread; the display definition is executed in EDT.
     *
     * @param option
     * @param forceUpdateDisplay
     */
    public final void updateDisplay(GUI_displayID option, boolean forceUpdateDisplay) {
        updateDisplayInEDT(option, forceUpdateDisplay, false);
    }

    /**
     * Display component/panel and wait the task to be done.
     *
     * @param option
     */
    public final void updateDisplayAndWait(GUI_displayID option) {
        updateDisplayInEDT(option, true, true);
    }

    /**
     * Display component/panel and wait the task to be done.
     *
     * @param option
     * @param forceUpdateDisplay
     */
    public final void updateDisplayAndWait(GUI_displayID option, boolean forceUpdateDisplay) {
        updateDisplayInEDT(option, forceUpdateDisplay, true);
    }

    /**
     * Synchronized call of all the sub methods that prepare the display of the component. This method does not update the interface.
     * Recursive call.
     *
     * @param forceUpdateDisplay
     * @param option
     */
    synchronized public void prepareDisplay_all(GUI_displayID option, boolean forceUpdateDisplay) {
        // instead of enabling/disabling the interface; act on the display: if the panel is not activated, there is no need to update the internal attributes.
        if ((!isShowing()) && (!forceUpdateDisplay)) {
            return;
        }

        prepareDisplay(option);

        // Recursive call including the sub-panels.
        mLock_Display_List.readLock().lock();
        try {
            BasisPanel bp;
            for (Iterator<BasisPanel> it = mSubBasisPanel_Display_List.iterator(); it.hasNext();) {
                (bp = it.next()).prepareDisplay_all(option, forceUpdateDisplay);
            }
        } finally {
            mLock_Display_List.readLock().unlock();
        }
    }

    synchronized public void prepareDisplay_all(GUI_displayID option) {
        prepareDisplay_all(option, true);
    }

    /**
     * Synchronized call of all the sub methods that update the display of the component/panel.<br>
     * Must be called within the EDT.<br>
     * Recursive call.
     *
     * @param option
     * @param forceUpdateDisplay
     */
    synchronized public void defineDisplay_all(GUI_displayID option, boolean forceUpdateDisplay) {
        // instead of enabling/disabling the interface; act on the display: if the panel is not activated, there is no need to update the internal attributes.
        if ((!isShowing()) && (!forceUpdateDisplay)) {
            return;
        }

        defineDisplay(option);

        // Recursive call including the sub-panels.
        mLock_Display_List.readLock().lock();
        try {
            BasisPanel bp;
            for (Iterator<BasisPanel> it = mSubBasisPanel_Display_List.iterator(); it.hasNext();) {
                (bp = it.next()).defineDisplay_all(option, forceUpdateDisplay);
            }
        } finally {
            mLock_Display_List.readLock().unlock();
        }
    }

    synchronized public void defineDisplay_all(GUI_displayID option) {
        defineDisplay_all(option, true);
    }

    /**
     * Display component/panel.
     *
     * @param option
     * @param forceUpdateDisplay
     */
    private void updateDisplayInWorker(GUI_displayID option, boolean forceUpdateDisplay) {
        (new SwingWorker() {
            /**
             * Thread to prepare display proprety associated to the panel.
             **/
            @Override
            protected final Object doInBackground() throws Exception {
                prepareDisplay_all(option, forceUpdateDisplay);

                return null;
            }

            /**
             * When thread has ended/completed, define the display within EDT.
             **/
            @Override
            protected final void done() {
                defineDisplay_all(option, forceUpdateDisplay);
            }
        }).execute();
    }

    /**
     * Display component/panel.
     * NOTE: This method can be executed from outside the EDT.
     *
     * @param option
     */
    public final void updateDisplayFromEDT(GUI_displayID option) {
        updateDisplayInWorker(option, true);
    }

    /**
     * Display component/panel.
     * NOTE: This method can be executed from outside the EDT.
     *
     * @param option
     * @param forceUpdateDisplay
     */
    public final void updateDisplayFromEDT(GUI_displayID option, boolean forceUpdateDisplay) {
        updateDisplayInWorker(option, forceUpdateDisplay);
    }

    /**
     * Display component/panel.
     * NOTE: This method can be executed from outside the EDT.
     *
     * @param option
     */
    public final void updateDisplayFromEDTAndWait(GUI_displayID option) {
        updateDisplayInWorker(option, true);
    }

    /**
     * Display component/panel.
     * NOTE: This method can be executed from outside the EDT.
     *
     * @param option
     * @param forceUpdateDisplay
     */
    public final void updateDisplayFromEDTAndWait(GUI_displayID option, boolean forceUpdateDisplay) {
        updateDisplayInWorker(option, forceUpdateDisplay);
    }

    /**
     * Main enabling method that must be applied on the Basis Panel.
     * @param enable
     */
    public void enablePanel(boolean enable) {
        // Enable self.
        setEnabled(enable);

        // Recursive call including the sub-panels/components.
        mLock_Enable_List.readLock().lock();
        try {
            BasisPanel bp;
            for (Iterator<BasisPanel> it = mSubBasisPanel_Enable_List.iterator(); it.hasNext();) {
                (bp = it.next()).enablePanel(enable);
            }
            JComponent comp;
            for (Iterator<JComponent> it = mSubComponent_Enable_List.iterator(); it.hasNext();) {
                (comp = it.next()).setEnabled(enable);
            }
        } finally {
            mLock_Enable_List.readLock().unlock();
        }
    }

    //=================================
    // Focus related methods.
    /**
     * Targets on which the focus can be set through {@link #setFocusOn(FocusTarget)}.
     */
    public static enum FocusTarget {
        WINDOW, FOCUS_CATCHER, CALLER
    }

    /**
     * TIP: With FOCUS_CATCHER, the focus is requested on the root of this panel if no FocusCatcher ancestor exists.
     *
     * @param target
     * @return
     */
    public boolean setFocusOn(FocusTarget target) {
        switch (target) {
            case FOCUS_CATCHER:
                Container container;
                if ((container = SwingUtilities.getAncestorOfClass(FocusCatcher.class, this)) != null) {
                    return container.requestFocusInWindow();
                } else if (SwingUtilities.getRoot(this) != null) {
                    return SwingUtilities.getRoot(this).requestFocusInWindow();
                } else {
                    return false;
                }
            case CALLER:
                return this.requestFocusInWindow();
            default:
                if (SwingUtilities.getRoot(this) != null) {
                    return SwingUtilities.getRoot(this).requestFocusInWindow();
                } else {
                    return false;
                }
        }
    }

    /**
     * Recursive test for whether this BasisPanel contains the keyboard focus.
     * Same behaviour as {@link java.awt.Component#isFocusOwner() } + test on sub-panels.
     *
     * @return
     */
    public boolean containsFocus() {
        if (this.isFocusOwner()) {
            return true;
        }

        // Recursive call including the sub-panels.
        boolean containsFocus = false;
        mLock_Display_List.readLock().lock();
        try {
            for (BasisPanel bp : mSubBasisPanel_Display_List) {
                if (bp.containsFocus()) {
                    containsFocus = true;
                    break;
                }
            }
        } finally {
            mLock_Display_List.readLock().unlock();
        }
        return containsFocus;
    }

    //=====================================================================
    //  Methods (protected)
    //=====================================================================

    /**
     * Main called method allowing to define a list of sub-panels related to configuration of the initial view.
     * @param subPanels
     */
    protected abstract void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanels);

    /**
     * Main called method allowing to define a list of sub-panels related to display update of the view.
     * @param subPanels
     */
    protected abstract void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanels);

    /**
     * Main called method allowing to define a list of sub-panels related to enabling/disabling of the view.
     * @param subPanels
     */
    protected abstract void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanels);

    /**
     * Main called method allowing to define a list of sub-components related to enabling/disabling of the view.
     * @param subComponents
     */
    protected abstract void defineSubComponent_Enable_List(ArrayList<JComponent> subComponents);

    /**
     * Main called method allowing to prepare the display of the panel.
     * WARNING: This methods concerns only the panel and its componnents.
     * @param option Display option.
     */
    protected abstract void prepareDisplay(GUI_displayID option);

    /**
     * Main called method allowing to define the display of the panel.
     * WARNING: This methods concerns only the panel and its componnents.
     * @param option Display option.
     */
    protected abstract void defineDisplay(GUI_displayID option);

    //=====================================================================
    //  Inner Classes
    //=====================================================================
    /**
     * Marker for panels that must keep the focus on themselves (see {@link #setFocusOn(FocusTarget)}).
     */
    public interface FocusCatcher
    {

    }

    //=====================================================================
    //  overriding.
    //=====================================================================
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        if (mBackground_Image != null) {
            // NOTE: The background image is drawn at its original size from the top-left corner.
            g.drawImage(mBackground_Image, 0, 0, null);
        }
    }
}

/*
 * Swing panel for an Arduino device that uses a CardLayout to switch between two cards: one holds
 * the DIO and AI array panels, the other the DD and AD array panels. It also maps keys to the DD
 * command pins. The constructor builds one pressed and one released action per pin and stores them
 * in the action map under "key pressed i" and "key released i". setKeyStroke_list binds keystrokes
 * to those names, and enableKeyboard turns the actions on or off. Each action asks the IO data
 * controller to activate or deactivate DD pin i, and losing focus in the parent frame runs every
 * release action through stopAllActions.
 */
package com.talvetro.devices.arduino;

import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.arduino.io.ArduinoDeviceArray_AD_Panel;
import com.talvetro.devices.arduino.io.ArduinoDeviceArray_AI_Panel;
import com.talvetro.devices.arduino.io.ArduinoDeviceArray_DD_Panel;
import com.talvetro.devices.arduino.io.ArduinoDeviceArray_DIO_Panel;
import com.talvetro.mvc.BasisPanel;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 *
 * @brief Panel.
 *
 */
public class ArduinoDevice_Panel extends Device_AbstractPanel
{
    /**
     * Card currently shown; it changes only through setDisplayedPanel.
     */
    private DisplayedPanel_Arduino mDisplayedPanel;
    
    
    /**
     * Card identifiers; setDisplayedPanel shows the card keyed "card_" + getName(), so each name
     * must match a key used in initComponents ("card_io", "card_hiti").
     */
    public static enum DisplayedPanel_Arduino
    {
        IO("io"),
        HITI("hiti"),
        ;
        
        String mName;
        
        private DisplayedPanel_Arduino(String name){
            mName = name;
        }
        
        public final String getName(){
            return mName;
        }
        
    }
    
    
    /**
     * Frame whose loss of focus triggers stopAllActions.
     */
    private JFrame mFrame_parent;
    
    /// Keyboard.
    private boolean mKeyboardIsEnabled = false;
    
    /**
     * Keystroke per DD command pin: entry i drives pin i, and a null entry leaves that pin
     * unbound.
     */
    private ArrayList<KeyStroke> mKeyStroke_list;
    
    /**
     * Parallel lists indexed by DD command pin, each sized to getCommandPanel_ArrayLength() when
     * the panel is built.
     */
    private ArrayList<PinCommandAction> mAction_KeyPressed_list;
    private ArrayList<PinCommandAction> mAction_KeyReleased_list;
    
    /**
     * Key action for one DD command pin: the pressed instance (released false) passes true to the
     * data controller, and the released instance passes false. It relies on the inherited
     * mController and mDevice, and mDevice must be an ArduinoDevice for the cast to hold.
     */
    private final class PinCommandAction extends AbstractAction {

        private boolean mReleased;
        private int mPinData_Index;

        public PinCommandAction(boolean released, int pinArrayIndex) {
            mReleased = released;
            mPinData_Index = pinArrayIndex;
        }

        @Override
        public final void actionPerformed(ActionEvent evt) {

            // Example: the pressed action for index 2 calls
            // SetAndControlModelData_DO_activate(getDD(2), true), and its released action passes
            // false.
            mController.getDataController_IO().SetAndControlModelData_DO_activate(
                (((ArduinoDevice)mDevice).getDD(mPinData_Index)),
                 !mReleased
            );     
            
        }

    }
    
    /// Parent frame.
    public void setParentFrame(final JFrame frame_parent)
    {
        mFrame_parent = frame_parent;
        
        final ArduinoDevice_Panel panel=this;
        
        // With a null frame no listener is added; each call with a non-null frame adds one more
        // listener.
        if (mFrame_parent != null) {           
            mFrame_parent.addWindowFocusListener(
                    new WindowAdapter() {
                        @Override
                        public final void windowLostFocus(WindowEvent windowEvent) {
                            
                            // Key-release events reach the panel only while its window has focus,
                            // so every pin is released here to stop a held key leaving an output
                            // active.
                            panel.stopAllActions();
                            
                        }
                    }
            );
        } // if (mFrame_parent != null).
        
    }

    /**
     * Creates new form ArduinoDevice_Panel.
     */
    public ArduinoDevice_Panel() {
        
        // Must run first: everything below reads the sub-panels that initComponents creates.
        initComponents();
        
        setDisplayedPanel(DisplayedPanel_Arduino.IO);
        
        // Width is the wider card's side-by-side width and height the taller of DIO and DD; e.g.
        // DIO 300 + AI 200 = 500 against DD 250 + AD 150 = 400 gives width 500.
        setPreferredSize(new Dimension( Math.max(mArduinoDeviceArray_DIO_Panel.getPreferredSize().width + mArduinoDeviceArray_AI_Panel.getPreferredSize().width,
                                                mArduinoDeviceArray_DD_Panel.getPreferredSize().width + mArduinoDeviceArray_AD_Panel.getPreferredSize().width),
                                        Math.max(mArduinoDeviceArray_DIO_Panel.getPreferredSize().height, 
                                                 mArduinoDeviceArray_DD_Panel.getPreferredSize().height)
                
        ) );
        
        // Keyboard.
        mAction_KeyPressed_list = new ArrayList<PinCommandAction>();
        mAction_KeyReleased_list = new ArrayList<PinCommandAction>();
        
        // One pressed and one released action per command pin, stored at the pin's index.
        for(int i_cmd_pin=0; i_cmd_pin<mArduinoDeviceArray_DD_Panel.getCommandPanel_ArrayLength(); ++i_cmd_pin){
            mAction_KeyPressed_list.add(new PinCommandAction(false,i_cmd_pin));
            mAction_KeyReleased_list.add(new PinCommandAction(true,i_cmd_pin));
        }
        
        for(int i_cmd_pin=0; i_cmd_pin<mArduinoDeviceArray_DD_Panel.getCommandPanel_ArrayLength(); ++i_cmd_pin){
            // These action-map keys must match the strings setKeyStroke_list puts in the input
            // map, or bound keys will find no action.
            getActionMap().put("key pressed " + i_cmd_pin, mAction_KeyPressed_list.get(i_cmd_pin));
            getActionMap().put("key released " + i_cmd_pin, mAction_KeyReleased_list.get(i_cmd_pin));
        }
        
    } // ArduinoDevice_Panel().

    /// Display queries.
    public final void setDisplayedPanel(DisplayedPanel_Arduino displayedPanel)
    {
        // CardLayout.show does nothing when no card has the given name.
        mDisplayedPanel = displayedPanel;
        
        ((java.awt.CardLayout)getLayout()).show(this, "card_" + mDisplayedPanel.getName());
        
    }
    
    /// Keyboard.
    /**
     * Enable keyboard.
     */
    public void enableKeyboard(boolean isEnabled)
    {
        mKeyboardIsEnabled = isEnabled;
        
        boolean isEnabled_buffer = mKeyboardIsEnabled;
        
        // Swing key bindings skip disabled actions, so this turns key control of every pin on or
        // off without removing bindings.
        for(int i_cmd_pin=0; i_cmd_pin<mArduinoDeviceArray_DD_Panel.getCommandPanel_ArrayLength(); ++i_cmd_pin){
            mAction_KeyPressed_list.get(i_cmd_pin).setEnabled(isEnabled_buffer);
            mAction_KeyReleased_list.get(i_cmd_pin).setEnabled(isEnabled_buffer);
        }
        
    }// enableKeyboard(boolean).
    
    /**
     * Set keyboard KeyStrokes.
     *
     * @param list_KeyStrokes
     */
    public void setKeyStroke_list(ArrayList<KeyStroke> list_KeyStrokes) {

        // Keeps the caller's list rather than a copy; an empty list passed in is filled with nulls
        // below.
        mKeyStroke_list = list_KeyStrokes;
        
        /// List for comparison.
        if(mKeyStroke_list == null){
            mKeyStroke_list = new ArrayList<KeyStroke>();
        }
        // An empty list becomes one null per pin, so the loop below binds nothing, but the old
        // bindings are still cleared.
        if(mKeyStroke_list.isEmpty()){
            for(int i_cmd_pin=0; i_cmd_pin<mArduinoDeviceArray_DD_Panel.getCommandPanel_ArrayLength(); ++i_cmd_pin){
                mKeyStroke_list.add(null);
            }
        }

        /// Remove previous KeyStrokes.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();

        /// Bind new ones.
        if (!mKeyStroke_list.isEmpty()) { 
            // List not empty.

            KeyStroke releaseKeyStroke;

            // Binding count is the smaller of list size and pin count; e.g. 5 keystrokes for 4
            // pins binds 4, and 3 keystrokes leave pin 3 unbound.
            int keyStrokes_arraySize;
            if(mKeyStroke_list.size() <= mArduinoDeviceArray_DD_Panel.getCommandPanel_ArrayLength()){
                keyStrokes_arraySize = mKeyStroke_list.size();
            } else {
                keyStrokes_arraySize = mArduinoDeviceArray_DD_Panel.getCommandPanel_ArrayLength();
            }
            
            for (int i_cmd_pin = 0; i_cmd_pin < keyStrokes_arraySize; ++i_cmd_pin) {

                // Null entries are skipped, leaving that pin without a key.
                if (mKeyStroke_list.get(i_cmd_pin) != null) { // keyStroke exists.

                    // Same key code and modifiers with onKeyRelease true, so press and release map
                    // to separate actions.
                    releaseKeyStroke = KeyStroke.getKeyStroke(mKeyStroke_list.get(i_cmd_pin).getKeyCode(),
                                                                mKeyStroke_list.get(i_cmd_pin).getModifiers(), true);

                    // WHEN_IN_FOCUSED_WINDOW makes the key work whenever the panel's window has
                    // focus, not only when the panel does.
                    getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(mKeyStroke_list.get(i_cmd_pin), "key pressed " + i_cmd_pin);

                    getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(releaseKeyStroke, "key released " + i_cmd_pin);
                    
                }
            } // for(...)

        } // if (!mKeyStroke_list.isEmpty()).

    }// setKeyStroke_list(...).
    
    /// Access.
    public DisplayedPanel_Arduino getDisplayedPanel()
    { return mDisplayedPanel; }
    
    public ArduinoDeviceArray_DIO_Panel getArduinoDeviceArray_DIO_Panel()
    { return mArduinoDeviceArray_DIO_Panel; }
    
    public ArduinoDeviceArray_DD_Panel getArduinoDeviceArray_DD_Panel()
    { return mArduinoDeviceArray_DD_Panel; }
    
    public ArduinoDeviceArray_AD_Panel getArduinoDeviceArray_AD_Panel()
    { return mArduinoDeviceArray_AD_Panel; }
    
    public ArduinoDeviceArray_AI_Panel getArduinoDeviceArray_AI_Panel()
    { return mArduinoDeviceArray_AI_Panel; }
    
    
    /**
     * Stop all actions.
     */
    public void stopAllActions() {

        // Calls each release action directly with a synthetic event, which bypasses the enabled
        // flag, so every DD pin is deactivated even with the keyboard disabled.
        for(int i_cmd_pin=0; i_cmd_pin<mArduinoDeviceArray_DD_Panel.getCommandPanel_ArrayLength(); ++i_cmd_pin){
            mAction_KeyReleased_list.get(i_cmd_pin).actionPerformed( new ActionEvent(this, 0, "") );
        }

    } // stopAllActions().
    
    
    /**
     * Passes the lock flag to all four array panels.
     */
    public void lockInterface(boolean authorizeLock)
    {
        
        mArduinoDeviceArray_DIO_Panel.lockInterface(authorizeLock);
        mArduinoDeviceArray_AI_Panel.lockInterface(authorizeLock);
        
        mArduinoDeviceArray_DD_Panel.lockInterface(authorizeLock);
        mArduinoDeviceArray_AD_Panel.lockInterface(authorizeLock);
        
    }
    
    
    /// Auto-generated methods/data.
    private void initComponents() {

        // Builds the two cards; their keys "card_io" and "card_hiti" must match "card_" + the
        // DisplayedPanel_Arduino names.
        jPanel_card_IO = new JPanel();
        jPanel_container0 = new JPanel();
        mArduinoDeviceArray_DIO_Panel = new ArduinoDeviceArray_DIO_Panel();
        mArduinoDeviceArray_AI_Panel = new ArduinoDeviceArray_AI_Panel();
        jPanel_card_Hiti = new JPanel();
        jPanel_container1 = new JPanel();
        mArduinoDeviceArray_DD_Panel = new ArduinoDeviceArray_DD_Panel();
        mArduinoDeviceArray_AD_Panel = new ArduinoDeviceArray_AD_Panel();

        setName("");
        setOpaque(false);
        // setDisplayedPanel casts getLayout() to CardLayout, so this layout must stay a
        // CardLayout.
        setLayout(new CardLayout());

        jPanel_card_IO.setBackground(new Color(57, 57, 57));
        jPanel_card_IO.setOpaque(false);
        jPanel_card_IO.setLayout(new GridBagLayout());

        jPanel_container0.setOpaque(false);
        jPanel_container0.setLayout(new GridBagLayout());
        // Default GridBagConstraints place each component to the right of the previous one, so
        // each card shows its two array panels side by side.
        jPanel_container0.add(mArduinoDeviceArray_DIO_Panel, new GridBagConstraints());
        jPanel_container0.add(mArduinoDeviceArray_AI_Panel, new GridBagConstraints());

        jPanel_card_IO.add(jPanel_container0, new GridBagConstraints());

        add(jPanel_card_IO, "card_io");

        jPanel_card_Hiti.setBackground(new Color(57, 57, 57));
        jPanel_card_Hiti.setOpaque(false);
        jPanel_card_Hiti.setLayout(new GridBagLayout());

        jPanel_container1.setOpaque(false);
        jPanel_container1.setLayout(new GridBagLayout());
        jPanel_container1.add(mArduinoDeviceArray_DD_Panel, new GridBagConstraints());
        jPanel_container1.add(mArduinoDeviceArray_AD_Panel, new GridBagConstraints());

        jPanel_card_Hiti.add(jPanel_container1, new GridBagConstraints());

        add(jPanel_card_Hiti, "card_hiti");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel jPanel_card_Hiti;
    private JPanel jPanel_card_IO;
    private JPanel jPanel_container0;
    private JPanel jPanel_container1;
    private ArduinoDeviceArray_AD_Panel mArduinoDeviceArray_AD_Panel;
    private ArduinoDeviceArray_AI_Panel mArduinoDeviceArray_AI_Panel;
    private ArduinoDeviceArray_DD_Panel mArduinoDeviceArray_DD_Panel;
    private ArduinoDeviceArray_DIO_Panel mArduinoDeviceArray_DIO_Panel;
    // End of variables declaration//GEN-END:variables

    //---------------------------------------------------------------------------
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanel_list) {
        
        // All four array panels are configured; the enable lists below stay empty.
        subPanel_list.add(mArduinoDeviceArray_DIO_Panel);
        subPanel_list.add(mArduinoDeviceArray_DD_Panel);
        
        subPanel_list.add(mArduinoDeviceArray_AD_Panel);
        subPanel_list.add(mArduinoDeviceArray_AI_Panel);
        
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanel_list) {

    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponent_list) {

    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanel_list) {

        // All four array panels receive display updates.
        subPanel_list.add(mArduinoDeviceArray_DIO_Panel);
        subPanel_list.add(mArduinoDeviceArray_DD_Panel);
        
        subPanel_list.add(mArduinoDeviceArray_AD_Panel);
        subPanel_list.add(mArduinoDeviceArray_AI_Panel);

    }

    /**
     * No per-display preparation or definition is done for this panel.
     */
    @Override
    protected void prepareDisplay(GUI_displayID displayID) {


    }

    @Override
    protected void defineDisplay(GUI_displayID displayID) {

    }

}

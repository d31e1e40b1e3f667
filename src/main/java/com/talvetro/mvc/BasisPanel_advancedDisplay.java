/*
 * Provides a base panel that pages through the cards of a CardLayout one at a time in ALL mode,
 * using previous, next, first and last buttons, or shows one fixed selection card in SELECTION
 * mode. mDisplayMode, mCardShown_index and mCard_array_trueLength are the shared state. Every path
 * that changes the shown card ends in enableDisableButtons and onPanelShownChanged, which refresh
 * the buttons and push the shown panel's first address into an optional address selector entry. A
 * change of that entry's bounded value calls the subclass hook showSelectedPanel on the EDT, but
 * only if initialize_AnalogEntry ran before configure_advancedDisplay.
 */
package com.talvetro.mvc;

import com.talvetro.devices.Device_IO_Panel_interface;
import com.talvetro.io.analog.AnalogEntry;
import com.talvetro.io.analog.AnalogEntry_Panel;
import com.talvetro.io.analog.AnalogIO;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

abstract public class BasisPanel_advancedDisplay extends BasisPanel implements Device_IO_Panel_interface
{

    public static enum DisplayMode
    {
        ALL, SELECTION
    }

    protected DisplayMode mDisplayMode = DisplayMode.ALL;
    protected JComboBox<String> mComboBox_DisplayMode;

    JPanel mPanel_CardLayout;
    private String mCard_selection = "card_selection";
    /**
     * Default card names, kept until configure_advancedDisplay replaces them; a null array there
     * means the cards are virtual and only their count matters.
     */
    protected String[] mCard_array = new String[]
    { "card0", "card1" };
    /**
     * Number of cards navigation can reach and the bound of every index check; the virtual
     * overload sets it without any card array.
     */
    protected int mCard_array_trueLength = 0;
    /**
     * Zero-based index of the card shown in ALL mode, kept between 0 and mCard_array_trueLength -
     * 1 by the navigation code.
     */
    protected int mCardShown_index = 0;
    private JButton mButton_next, mButton_previous, mButton_first, mButton_last;
    protected AnalogEntry_Panel mAnalogEntry_Panel_AddressSelector;
    protected AnalogEntry mAnalogEntry_AddressSelector;

    //=======================================================================
    /**
     * Stores the card layout, navigation buttons and address selector and
     * registers their listeners.
     */
    final protected void configure_advancedDisplay(JComboBox<String> comboBox_DisplayMode, AnalogEntry_Panel panel_addressSelector,
            JPanel panel_CardLayout, String card_selection, String[] card_array, JButton button_next, JButton button_previous,
            JButton button_first, JButton button_last)
    {
        final BasisPanel_advancedDisplay display = this;

        mComboBox_DisplayMode = comboBox_DisplayMode;

        mAnalogEntry_Panel_AddressSelector = panel_addressSelector;

        mPanel_CardLayout = panel_CardLayout;
        mCard_selection = card_selection;
        mCard_array = card_array;
        // Only a real array overrides the count, so a length set beforehand by the virtual
        // overload survives a null card_array.
        if (mCard_array != null)
        {
            mCard_array_trueLength = mCard_array.length;
        }

        mButton_next = button_next;
        mButton_previous = button_previous;
        mButton_first = button_first;
        mButton_last = button_last;

        if (mButton_previous != null)
        {
            // In SELECTION mode the index is left alone and only the button and address refresh
            // runs; in ALL mode the index stops at 0, so pressing previous on the first card shows
            // it again.
            display.mButton_previous.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public final void actionPerformed(ActionEvent e)
                {
                    // Button
                    // previous
                    if (mDisplayMode == DisplayMode.ALL)
                    {
                        if (mCardShown_index > 0)
                        {
                            mCardShown_index--;
                        }
                        // Virtual cards have no panel or names, so only the index moves and the
                        // subclass reacts through onPanelShownChanged.
                        if (mPanel_CardLayout != null && mCard_array != null && mCard_array_trueLength > 0)
                        {
                            CardLayout cl = (CardLayout) (mPanel_CardLayout.getLayout());
                            cl.show(mPanel_CardLayout, mCard_array[mCardShown_index]);
                        }
                    }

                    enableDisableButtons();
                    onPanelShownChanged();

                    display.setFocusOn(FocusTarget.WINDOW);
                }
            });
        }

        if (mButton_next != null)
        {
            display.mButton_next.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public final void actionPerformed(ActionEvent e)
                {
                    // Button
                    // next
                    if (mDisplayMode == DisplayMode.ALL)
                    {
                        // Stops at the last card: with three cards and index 2, the test 3 < 3
                        // fails and the index stays 2.
                        if (mCardShown_index + 1 < mCard_array_trueLength)
                        {
                            mCardShown_index++;
                        }
                        if (mPanel_CardLayout != null && mCard_array != null && mCard_array_trueLength > 0)
                        {
                            CardLayout cl = (CardLayout) (mPanel_CardLayout.getLayout());
                            cl.show(mPanel_CardLayout, mCard_array[mCardShown_index]);
                        }
                    }

                    enableDisableButtons();
                    onPanelShownChanged();

                    display.setFocusOn(FocusTarget.WINDOW);
                }
            });
        }

        if (mButton_first != null)
        {
            display.mButton_first.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public final void actionPerformed(ActionEvent e)
                {
                    // Button
                    // first
                    showPanel(0);
                    display.setFocusOn(FocusTarget.WINDOW);
                }
            });
        }

        if (mButton_last != null)
        {
            // With no cards the target is -1, which showPanel rejects, so only the button and
            // address refresh runs.
            display.mButton_last.addActionListener(new java.awt.event.ActionListener()
            {
                @Override
                public final void actionPerformed(ActionEvent e)
                {
                    // Button
                    // last
                    showPanel(mCard_array_trueLength - 1);
                    display.setFocusOn(FocusTarget.WINDOW);
                }
            });
        }

        // Needs the entry created by initialize_AnalogEntry to exist already; otherwise value
        // changes of the entry do not reach showSelectedPanel.
        if (mAnalogEntry_AddressSelector != null)
        {
            mAnalogEntry_AddressSelector.clearAndAddPropertyChangeListener(
                    AnalogIO.AnalogIO_PropertyListenerType.ANALOG_BOUNDED_VALUE,
                    evt -> com.talvetro.toolbox.SwingTools.executeInEDT(() -> showSelectedPanel()));
        }

        // Unfocusable controls keep a click from taking keyboard focus away from where the button
        // handlers put it with setFocusOn.
        if (mComboBox_DisplayMode != null)
        {
            mComboBox_DisplayMode.setFocusable(false);
        }
        if (mButton_first != null)
        {
            mButton_first.setFocusable(false);
        }
        if (mButton_last != null)
        {
            mButton_last.setFocusable(false);
        }
        if (mButton_next != null)
        {
            mButton_next.setFocusable(false);
        }
        if (mButton_previous != null)
        {
            mButton_previous.setFocusable(false);
        }
    }

    /**
     * Sets up navigation over a count of virtual cards with no CardLayout: the count is stored
     * first, and the full overload keeps it because card_array is null. With 5, the buttons move
     * the index between 0 and 4 without showing any card.
     */
    final protected void configure_advancedDisplay(JComboBox<String> comboBox_DisplayMode, AnalogEntry_Panel AE_Panel_addressSelection,
            int virtualCard_array_trueLength,
            JButton button_next, JButton button_previous,
            JButton button_first, JButton button_last)
    {
        mCard_array_trueLength = virtualCard_array_trueLength;
        configure_advancedDisplay(comboBox_DisplayMode, AE_Panel_addressSelection, null, null, null, button_next, button_previous,
                button_first, button_last);
    }

    //=======================================================================
    final protected void setDisplayMode(DisplayMode mode)
    {
        mDisplayMode = mode;

        // Entering ALL restarts at the first card; entering SELECTION shows the selection card and
        // leaves the index unchanged.
        if (mDisplayMode == DisplayMode.ALL)
        {
            final BasisPanel_advancedDisplay display = this;
            display.showPanel(0);
        } else
        {
            showSelectionPanel();
        }

        enableDisableButtons();

        final BasisPanel_advancedDisplay display = this;
        // Navigation buttons are hidden outside ALL mode, and enableDisableButtons above has
        // already disabled them there.
        if (mButton_first != null)
        {
            display.mButton_first.setVisible(mDisplayMode == DisplayMode.ALL);
        }
        if (mButton_last != null)
        {
            display.mButton_last.setVisible(mDisplayMode == DisplayMode.ALL);
        }
        if (mButton_previous != null)
        {
            display.mButton_previous.setVisible(mDisplayMode == DisplayMode.ALL);
        }
        if (mButton_next != null)
        {
            display.mButton_next.setVisible(mDisplayMode == DisplayMode.ALL);
        }

        onDisplayModeChanged();
    }

    public void selectDisplayMode(DisplayMode mode)
    {
        // Only selects the matching combo item, waiting for the EDT; it does not call
        // setDisplayMode itself and requires mComboBox_DisplayMode to be set.
        com.talvetro.toolbox.SwingTools.executeInEDTAndWait(() -> {
            mComboBox_DisplayMode.setSelectedItem(mode.toString());
        });
    }

    public DisplayMode getDisplayMode()
    {
        return mDisplayMode;
    }

    //=======================================================================
    protected void initializeComboBox_DisplayMode()
    {
        // selectDisplayMode selects items by mode.toString(), so this list has to contain those
        // strings.
        mComboBox_DisplayMode.setModel(new javax.swing.DefaultComboBoxModel<String>(
                com.talvetro.toolbox.EnumTools.toStringArray(DisplayMode.values())));
    }

    protected void enableButton(JButton button)
    {
        if (button != null)
        {
            button.setEnabled(true);
            button.setForeground(Color.DARK_GRAY);
        }
    }

    protected void disableButton(JButton button)
    {
        if (button != null)
        {
            button.setEnabled(false);
            button.setForeground(Color.LIGHT_GRAY);
        }
    }

    protected void enable_buttons()
    {
        enableButton(mButton_previous);
        enableButton(mButton_next);
    }

    protected void disable_buttons()
    {
        disableButton(mButton_previous);
        disableButton(mButton_next);
    }

    protected void disable_button_Previous()
    {
        disableButton(mButton_previous);
        enableButton(mButton_next);
    }

    protected void disable_button_Next()
    {
        enableButton(mButton_previous);
        disableButton(mButton_next);
    }

    protected void enableDisableButtons()
    {
        // Worked case with three cards: index 0 disables previous, index 2 disables next and index
        // 1 enables both; one card, zero cards or SELECTION mode disable both.
        if (mDisplayMode == DisplayMode.ALL && mCard_array_trueLength > 1)
        {
            if (mCardShown_index <= 0)
            {
                disable_button_Previous();
            } else if (mCardShown_index + 1 >= mCard_array_trueLength)
            {
                disable_button_Next();
            } else
            {
                enable_buttons();
            }
        } else
        {
            disable_buttons();
        }

    }

    protected void showPanel(int i)
    {
        // An out-of-range i, or SELECTION mode, keeps the current card but still refreshes the
        // buttons and the address.
        if (mDisplayMode == DisplayMode.ALL && i >= 0 && i < mCard_array_trueLength)
        {
            mCardShown_index = i;
            if (mPanel_CardLayout != null && mCard_array != null && mCard_array_trueLength > 0)
            {
                CardLayout cl = (CardLayout) (mPanel_CardLayout.getLayout());
                cl.show(mPanel_CardLayout, mCard_array[mCardShown_index]);
            }
        }
        enableDisableButtons();
        onPanelShownChanged();
    }

    protected void showSelectionPanel()
    {
        // Shows nothing in ALL mode, without a card panel, without a selection card name, or with
        // zero cards; the refresh below runs in every case.
        if (mDisplayMode == DisplayMode.SELECTION && mPanel_CardLayout != null && mCard_selection != null && mCard_array_trueLength > 0)
        {
            CardLayout cl = (CardLayout) (mPanel_CardLayout.getLayout());
            cl.show(mPanel_CardLayout, mCard_selection);
        }
        enableDisableButtons();
        onPanelShownChanged();
    }

    protected void setCardArrayTrueLength_and_updatePanel(int value)
    {
        mCard_array_trueLength = value;
        // Resets to the first card whenever the shown index is at or past the new last card: index
        // 2 with a new count of 3 gives 3 >= 3 and jumps to 0, while index 1 stays. In SELECTION
        // mode showPanel leaves the index unchanged.
        if (mCardShown_index + 1 >= mCard_array_trueLength)
        {
            final BasisPanel_advancedDisplay display = this;
            display.showPanel(0);
        }
        enableDisableButtons();
        onPanelShownChanged();
    }

    //=======================================
    // For address selection
    protected final void initialize_AnalogEntry(int maxAddress)
    {
        // Address range is 0 to maxAddress with the setpoint starting at 0; call this before
        // configure_advancedDisplay so its listener gets attached.
        mAnalogEntry_AddressSelector = new AnalogEntry();
        mAnalogEntry_AddressSelector.setSetpointValueThenUpdate(0.0);
        mAnalogEntry_AddressSelector.setAndAdjustMinValueThenUpdate(0.0);
        mAnalogEntry_AddressSelector.setAndAdjustMaxValueThenUpdate(maxAddress);
    }

    protected void reconfigure_AnalogEntry(int maxAddress)
    {
        // Changes only the bounds; this method does not reset the setpoint.
        if (mAnalogEntry_AddressSelector != null)
        {
            mAnalogEntry_AddressSelector.setAndAdjustMinValueThenUpdate(0.0);
            mAnalogEntry_AddressSelector.setAndAdjustMaxValueThenUpdate(maxAddress);
        }
    }

    @Override
    public void configureInputOutputPanels()
    {
        // Uses the selector panel passed to configure_advancedDisplay, which must be non-null
        // whenever the entry exists.
        if (mAnalogEntry_AddressSelector != null)
        {
            mAnalogEntry_Panel_AddressSelector.configurePanel(mAnalogEntry_AddressSelector, 0, true);
            mAnalogEntry_Panel_AddressSelector.setAnalogEntryPanelType(AnalogEntry_Panel.AnalogEntryPanelType.SOURCE);
            mAnalogEntry_Panel_AddressSelector.setValidateOnFocusLost(false);
            mAnalogEntry_Panel_AddressSelector.updateDisplay(GUI_displayID.STANDARD);
        }
    }
    //=======================================================================
    // METHODS TO OVERRIDE
    //=======================================================================

    protected void onDisplayModeChanged()
    {
    }

    /**
     * Hook run on the EDT when the selector's bounded value changes; the default does nothing.
     */
    protected void showSelectedPanel()
    {
    }

    /**
     * Hook giving the address the selector shows for the current panel; the default 0 keeps the
     * selector at its minimum.
     */
    protected int getSelectedPanelFirstAddress()
    {
        return 0;
    }

    //=======================================================================
    protected void onPanelShownChanged()
    {
        // Keeps the selector in step with the shown card by writing the first address of the
        // selected panel as its setpoint.
        if (mAnalogEntry_AddressSelector != null)
        {
            mAnalogEntry_AddressSelector.setSetpointValueThenUpdate(getSelectedPanelFirstAddress());
            mAnalogEntry_Panel_AddressSelector.updateDisplayFromEDT(GUI_displayID.STANDARD);
        }
    }
    // end of advanced display

}

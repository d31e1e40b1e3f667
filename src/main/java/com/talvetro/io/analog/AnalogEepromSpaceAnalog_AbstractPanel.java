package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.mvc.BasisPanel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public abstract class AnalogEepromSpaceAnalog_AbstractPanel extends AnalogIO_Panel {

    protected Arduino.EEPROM_UserSpace mUserSpace = Arduino.EEPROM_UserSpace.UNKNOWN;     // Good practice to not have a default assumption

    protected JFormattedTextField mFormattedTextField_Value;
    protected boolean mFormattedTextfield_Trigger_updateDisplay = false;

    protected final void configureSpacePanel(JFormattedTextField formattedTextField_Value, Arduino.EEPROM_UserSpace userSpace) {

        mFormattedTextField_Value = formattedTextField_Value;
        mUserSpace = userSpace;

        // Disable 'cancel editing' when the ESCAPE key is pushed
        mFormattedTextField_Value.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), new Object());

        /*
        Set the behavior if the focus is lost.
        JFormattedTextField.PERSIST retains the value without correcting it.
        JFormattedTextField.REVERT corrects it.
        */
        mFormattedTextField_Value.setFocusLostBehavior(JFormattedTextField.PERSIST);

        mFormattedTextField_Value.addKeyListener(new KeyAdapter() {
            @Override
            public final void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    setFocusOn(BasisPanel.FocusTarget.CALLER);  // Drives cursor off the mFormattedTextField_Value, which causes focusLost
                    try {
                        // Forces the next display update to rewrite the field
                        mFormattedTextfield_Trigger_updateDisplay = true;

                        mController.getDataController_Arduino().SetAndControlModelData_ArduinoEEPROM_UserSpace_AnalogValueSetting(mUserSpace, mAnalogIO, getAndFormatInputText());

                    } catch (ParseException ex) {
                        Logger.getLogger(AnalogEepromBoolean_Panel.class.getName()).log(Level.WARNING, "JFormattedTextField Parse error : " + ex.getMessage());
                    }
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setFocusOn(BasisPanel.FocusTarget.CALLER);
                }
            }
        });

        mFormattedTextField_Value.addFocusListener(new FocusAdapter() {
            @Override
            public final void focusGained(final FocusEvent evt) {
                mFormattedTextField_Value.selectAll();
            }

            @Override
            public final void focusLost(final FocusEvent evt) {
                mFormattedTextfield_Trigger_updateDisplay = true; // Forces the next display update to rewrite the field
                updateDisplayFromEDT(GUI_displayID.STANDARD);
            }
        });
    }


    public void configurePanel_doNotFormat(AnalogIO analogIO) {
        super.configurePanel(analogIO, 0);  // If you configure to zero decimals
    }

    @Override
    public void configurePanel(AnalogIO analogIO, int maxDecimalNumberToDisplay) {

        super.configurePanel(analogIO, maxDecimalNumberToDisplay);

        mFormattedTextField_Value.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(mFormatting.getDecimalFormat())));
    }

    protected double getAndFormatInputText() throws ParseException {
        /*
        The commitEdit() method forces the formatter to parse the edited text
        and set the value. This will produce an exception if the text is not
        in an appropriate format.

        It is used in conjunction with an exception handler
        */
        mFormattedTextField_Value.commitEdit();

        // Return the parsed value
        return ((Number) mFormattedTextField_Value.getValue()).doubleValue();
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(final ArrayList<BasisPanel> subPanel_DisplayUpdate_List) {
    }

    @Override
    protected void defineSubPanel_Config_List(final ArrayList<BasisPanel> subPanel_Config_List) {
    }

    @Override
    protected void defineSubPanel_Enable_List(final ArrayList<BasisPanel> subPanel_Enable_List) {
    }

    @Override
    protected void defineSubComponent_Enable_List(final ArrayList<JComponent> subComponent_Enable_List) {
    }

    @Override
    protected void prepareDisplay(final GUI_displayID displayID) {

        // Update the strings that define the display text
        if (mAnalogIO != null) {
            mReadValue = mAnalogIO.getAnalogReadValue();

            if (mReadValue_previous != mReadValue
                    ||
                    mFormattedTextfield_Trigger_updateDisplay
                    ||
                    displayID == GUI_displayID.VIEW_INITIALIZED
                    ||
                    displayID == GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED) {

                // ======= Prepare value-to-text (add formatting when needed)
                if (Double.isNaN(mReadValue)) {
                    mText_Input_ReadValue = "-";

                } else {

                    switch (mUserSpace) {
                        case BOOLEAN:
                            mText_Input_ReadValue = Integer.toBinaryString((int) mReadValue);   // cast to integer is to ensure that there is no decimal point
                            break;

                        case BYTE:
                        case INTEGER:
                            mText_Input_ReadValue = Integer.toString((int) mReadValue);   //cast to integer is to ensure that there is no decimal point
                            break;

                        case LONG:
                            mText_Input_ReadValue = Long.toString((long) mReadValue);   //cast to long is to ensure that there is no decimal point
                            break;

                        case FLOAT:
                            mText_Input_ReadValue = Double.toString(mReadValue);
                            break;

                    }
                }
            }
        }
    }

    @Override
    protected void defineDisplay(final GUI_displayID displayID) {

        if (mAnalogIO != null) {

            if (mReadValue_previous != mReadValue
                    ||
                    mFormattedTextfield_Trigger_updateDisplay
                    ||
                    displayID == GUI_displayID.VIEW_INITIALIZED
                    ||
                    displayID == GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED) {

                // Update the text field with the pre-formatted display compilation
                mFormattedTextField_Value.setText(mText_Input_ReadValue);

                mFormattedTextfield_Trigger_updateDisplay = false;

                // The background marks a zero value
                mFormattedTextField_Value.setBackground(mReadValue == 0 ? GUI_Configuration.COLOR_GREY_LIGHT_MEDIUM : GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
            }
        }
        mReadValue_previous = mReadValue; // revalue for next pass
    }
}

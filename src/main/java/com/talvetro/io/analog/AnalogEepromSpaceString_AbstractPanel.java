/*
 * Base panel for showing and editing one string value held in an Arduino EEPROM user space through
 * a single text field. configureSpacePanel wires the field so that Enter sends its text to the
 * Arduino data controller, while Escape or leaving the field discards the edit. configurePanel
 * then limits typing to the StringIO's maximum length, so configureSpacePanel must run first
 * because the filter is installed on mTextField_Value. On each display pass, prepareDisplay picks
 * up the read value and defineDisplay writes it to the field. The field is rewritten only when the
 * value changed, when mTextfield_Trigger_updateDisplay forces it, or for the initialization and
 * card-update display IDs.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.io.string.StringIO;
import com.talvetro.io.string.StringIO_Panel;
import com.talvetro.mvc.BasisPanel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public abstract class AnalogEepromSpaceString_AbstractPanel extends StringIO_Panel {

    protected Arduino.EEPROM_UserSpace mUserSpace = Arduino.EEPROM_UserSpace.STRING;

    protected JTextField mTextField_Value;

    /**
     * Set by Enter and by focus loss and cleared by defineDisplay, so the next display pass
     * overwrites the field even when the stored string is unchanged, replacing any unsent edit.
     */
    protected boolean mTextfield_Trigger_updateDisplay = false;

    protected final void configureSpacePanel(JTextField textField_Value) {

        mTextField_Value = textField_Value;

        mTextField_Value.addKeyListener(new KeyAdapter() {
            @Override
    public final void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    setFocusOn(BasisPanel.FocusTarget.CALLER);  // Drives cursor off the mTextField_Value, which causes focusLost
                    // Forces the next display update to rewrite the field
                    mTextfield_Trigger_updateDisplay = true;

                    // The raw field text is sent as is, with no parsing, and its length was
                    // already capped by the document filter.
                    mController.getDataController_Arduino().SetAndControlModelData_ArduinoEeprom_UserSpace_String(mStringIO, mTextField_Value.getText());

                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    // Escape sends nothing; moving focus away fires focusLost, which rewrites the
                    // field with the last read value and so discards the edit.
                    setFocusOn(BasisPanel.FocusTarget.CALLER);
                }
            }
        });

        mTextField_Value.addFocusListener(new FocusAdapter() {
            @Override
            public final void focusGained(final FocusEvent evt) {
                // Selecting everything on entry lets new typing replace the whole current string.
                mTextField_Value.selectAll();
            }

            @Override
            public final void focusLost(final FocusEvent evt) {
                mTextfield_Trigger_updateDisplay = true; // Forces the next display update to rewrite the field
                // Leaving the field without Enter still forces a rewrite, so the field never keeps
                // text that was not sent.
                updateDisplayFromEDT(GUI_displayID.STANDARD);
            }
        });
    }

    @Override
    public void configurePanel(StringIO stringIO) {

        super.configurePanel(stringIO);

        ((AbstractDocument) mTextField_Value.getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
    public final void replace(FilterBypass fb, final int offset, final int lengthToDelete, String textToInsert, final AttributeSet attrs) throws BadLocationException {
                // The filter checks every insert, paste or overwrite against the length the
                // document would have afterwards.
                int currentLength = fb.getDocument().getLength();
                int futureLength = currentLength + textToInsert.length() - lengthToDelete;
                int room;

                room = stringIO.getMaxLength() - futureLength;
                if (room < 0) {
                    // Example: max length 10, document length 8, inserting "abcd" with nothing
                    // deleted gives future length 12 and room -2, so only "ab" is kept.
                    textToInsert = textToInsert.substring(0, textToInsert.length() + room);
                    /* Will throw StringIndexOutOfBoundsException if textToInsert is too short. */
                }

                // When the field is full and nothing is deleted, the trimmed insert is empty, so
                // the document is left untouched.
                if (textToInsert.length() > 0
                    ||
                    lengthToDelete > 0) {

                    super.replace(fb, offset, lengthToDelete, textToInsert, attrs);
                }
            }
        });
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
        if (mStringIO != null) {
            mReadValue = mStringIO.getReadValue();

            // A new display text is taken only when the string changed since the last pass, a
            // rewrite is forced, or the display ID is one of the two that always redraw.
            if (mReadValue_previous.equals(mReadValue) == false
                || 
                mTextfield_Trigger_updateDisplay
                ||
                displayID == GUI_displayID.VIEW_INITIALIZED
                ||
                displayID == GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED) {
                
                // Strings need no formatting, so the read value is used directly as the display
                // text.
                mText_ReadValue = mReadValue;
            }
        }
    }

    @Override
    protected void defineDisplay(final GUI_displayID displayID) {

        if (mStringIO != null) {

            if (mReadValue_previous.equals(mReadValue)==false
                ||
                mTextfield_Trigger_updateDisplay
                ||
                displayID == GUI_displayID.VIEW_INITIALIZED
                ||
                displayID == GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED) {

                // Update the text field with the pre-formatted display compilation
                mTextField_Value.setText(mText_ReadValue);

                // Cleared only after the rewrite, so each forced update overwrites the field
                // exactly once.
                mTextfield_Trigger_updateDisplay = false;

                // The background marks an empty value
                mTextField_Value.setBackground(mReadValue.equals("") ? GUI_Configuration.COLOR_GREY_LIGHT_MEDIUM : GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
            }
        }
        // Recorded on every pass, so an unchanged value does not trigger another rewrite next
        // time.
        mReadValue_previous = mReadValue; // revalue for next pass
    }
}

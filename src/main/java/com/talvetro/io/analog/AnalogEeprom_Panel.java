/*
 * Shows an analog value as a two-digit hex field and an eight-digit binary field, and lets the
 * user type a new value into either one. prepareDisplay turns the read value into padded text, and
 * defineDisplay writes that text and picks a background colour. Both redraw only when the value
 * has changed, a forced-refresh flag is set, or the display ID marks an initial or card update. On
 * Enter, a key handler parses the field and passes the integer to the IO data controller as the AO
 * output value. Focus loss sets the flag so the read value replaces any text left in the field.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Display of Eeprom type analog Input / output (AD/AO) device like a potentiometer or Eeprom
 */
public class AnalogEeprom_Panel extends AnalogIO_Panel {
    /**
     * Forces one redraw even when the read value is unchanged. The focus and Enter handlers set
     * it, and defineDisplay clears it once it has redrawn.
     */
    private boolean mFormattedTextfield_Trigger_updateDisplay = false;
    /**
     * Placeholder texts, made of dashes so that they fit the masks set in configurePanel.
     */
    private String mText_AnalogInput_ReadValue_HEX = "--";
    private String mText_AnalogInput_ReadValue_BIN = "---- ----";
    //GUI Elements
    private JFormattedTextField jFormattedTextField_AnalogValue_Hex;
    private JFormattedTextField jFormattedTextField_AnalogValue_Bin;

    /**
     * The masks are only installed by configurePanel, so until then the fields take any text.
     */
    public AnalogEeprom_Panel() {
        initComponents();
    }

    /**
     * Returns only the hex field; the binary field has no getter.
     */
    public JFormattedTextField getFormattedTextField() {
        return jFormattedTextField_AnalogValue_Hex;
    }

    @Override
    public void configurePanel(AnalogIO analogIO, int maxDecimalNumberToDisplay) {
        super.configurePanel(analogIO, maxDecimalNumberToDisplay);

        try {
            // The "**" mask accepts any two characters, and setValidCharacters narrows them to hex
            // digits and the dash used by the placeholder.
            MaskFormatter formatter = new MaskFormatter("**");
            formatter.setValidCharacters("0123456789abcdefABCDEF-");
            formatter.setOverwriteMode(true);
            jFormattedTextField_AnalogValue_Hex.setFormatterFactory(new DefaultFormatterFactory(formatter));
        } catch (ParseException ex) {
            Logger.getLogger(AnalogEeprom_Panel.class.getName()).log(Level.SEVERE, null, ex);
        }

        try {
            // The mask holds eight binary digits or dashes with a fixed space in the middle, which
            // matches the "---- ----" placeholder.
            MaskFormatter formatter = new MaskFormatter("**** ****");
            formatter.setValidCharacters("01-");
            formatter.setOverwriteMode(true);
            jFormattedTextField_AnalogValue_Bin.setFormatterFactory(new DefaultFormatterFactory(formatter));
        } catch (ParseException ex) {
            Logger.getLogger(AnalogEeprom_Panel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * No sub-panels or extra components are registered, so the two text fields are the whole
     * panel.
     */
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list) {
    }

    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) {
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list) {
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list) {
    }

    @Override
    protected void prepareDisplay(GUI_displayID displayID) {
        if (mAnalogIO != null) {
            mReadValue = mAnalogIO.getAnalogReadValue();
            // A NaN read value compares unequal even to itself, so while the value is NaN this
            // test passes on every call.
            if (mReadValue_previous != mReadValue || mFormattedTextfield_Trigger_updateDisplay || displayID == GUI_displayID.VIEW_INITIALIZED || displayID == GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED) {
                if (Double.isNaN(mReadValue)) {
                    mText_AnalogInput_ReadValue_HEX = "--";
                    mText_AnalogInput_ReadValue_BIN = "---- ----";
                } else {
                    // The cast truncates the double, so 10.7 becomes 10, which gives "a" and then
                    // "A" after upper-casing.
                    mText_AnalogInput_ReadValue_HEX = Integer.toHexString((int) mReadValue).toUpperCase();

                    mText_AnalogInput_ReadValue_BIN = Integer.toBinaryString((int) mReadValue);

                    // The loops only add leading zeros and never shorten the text: 10 becomes "0A"
                    // and "00001010", while 300 stays "12C".
                    while (mText_AnalogInput_ReadValue_HEX.length() < 2) {
                        mText_AnalogInput_ReadValue_HEX = "0".concat(mText_AnalogInput_ReadValue_HEX);
                    }
                    while (mText_AnalogInput_ReadValue_BIN.length() < 8) {
                        mText_AnalogInput_ReadValue_BIN = "0".concat(mText_AnalogInput_ReadValue_BIN);
                    }
                }
            }
        }
    }

    @Override
    protected void defineDisplay(GUI_displayID displayID) {
        if (mAnalogIO != null) {
            // This repeats the test in prepareDisplay. It works because mReadValue_previous is
            // only updated at the end of this method, so both methods see the same comparison.
            if (mReadValue_previous != mReadValue || mFormattedTextfield_Trigger_updateDisplay
                    || displayID == GUI_displayID.VIEW_INITIALIZED || displayID == GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED) {
                jFormattedTextField_AnalogValue_Hex.setText(mText_AnalogInput_ReadValue_HEX);
                jFormattedTextField_AnalogValue_Bin.setText(mText_AnalogInput_ReadValue_BIN);

                if (Double.isNaN(mReadValue)) {
                    jFormattedTextField_AnalogValue_Hex.setBackground(GUI_Configuration.COLOR_GREY_LIGHT_MEDIUM);
                    jFormattedTextField_AnalogValue_Bin.setBackground(GUI_Configuration.COLOR_GREY_LIGHT_MEDIUM);
                } else {
                    // A zero value gets the same grey as an unknown (NaN) value. Any other value
                    // gets the setpoint grey.
                    if (mReadValue == 0.0) {
                        jFormattedTextField_AnalogValue_Hex.setBackground(GUI_Configuration.COLOR_GREY_LIGHT_MEDIUM);
                        jFormattedTextField_AnalogValue_Bin.setBackground(GUI_Configuration.COLOR_GREY_LIGHT_MEDIUM);
                    } else {
                        jFormattedTextField_AnalogValue_Hex.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
                        jFormattedTextField_AnalogValue_Bin.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
                    }
                }

                mFormattedTextfield_Trigger_updateDisplay = false;
            }
        }
        // This runs on every call, so change detection always compares against the value from the
        // last defineDisplay call.
        mReadValue_previous = mReadValue;
    }

    private void initComponents() {
        jFormattedTextField_AnalogValue_Hex = new JFormattedTextField();
        jFormattedTextField_AnalogValue_Bin = new JFormattedTextField();

        setOpaque(false);
        // With zero FlowLayout gaps, the width is the 30-pixel hex field plus the 80-pixel binary
        // field, which gives 110.
        setPreferredSize(new Dimension(110, 30));
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        jFormattedTextField_AnalogValue_Hex.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jFormattedTextField_AnalogValue_Hex.setBorder(BorderFactory.createEmptyBorder(1, 8, 1, 1));
        jFormattedTextField_AnalogValue_Hex.setText("FF"); // NOI18N
        // PERSIST keeps typed text when focus leaves, and the focus listener then forces the read
        // value back through the display path.
        jFormattedTextField_AnalogValue_Hex.setFocusLostBehavior(JFormattedTextField.PERSIST);
        jFormattedTextField_AnalogValue_Hex.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jFormattedTextField_AnalogValue_Hex.setName(""); // NOI18N
        jFormattedTextField_AnalogValue_Hex.setPreferredSize(new Dimension(30, 30));
        jFormattedTextField_AnalogValue_Hex.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                // force a redisplay of the read value when focus is lost
                mFormattedTextfield_Trigger_updateDisplay = true;
                // A STANDARD display ID passes the redraw test here only because the flag was set
                // just before.
                updateDisplayFromEDT(GUI_displayID.STANDARD);

            }
        });
        jFormattedTextField_AnalogValue_Hex.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Moving focus away triggers the focusLost listener above, which also sets the
                    // flag and asks for a redisplay.
                    setFocusOn(FocusTarget.CALLER);
                    try {
                        // The flag is set before parsing, so the read value is shown again even if
                        // parsing throws and nothing is sent.
                        mFormattedTextfield_Trigger_updateDisplay = true;
                        int inputValue = getAndFormatInputText_HEX();
                        // Only a successfully parsed value reaches the controller. A parse failure
                        // is just logged.
                        mController.getDataController_IO().SetAndControlModelData_AO_outputValue(mAnalogIO, inputValue);
                    } catch (ParseException ex) {
                        Logger.getLogger(AnalogEeprom_Panel.class.getName())
                                .log(Level.WARNING, "JFormattedTextField Parse error : " + ex.getMessage());

                    }
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setFocusOn(FocusTarget.CALLER);
                }

            }
        });
        add(jFormattedTextField_AnalogValue_Hex);

        jFormattedTextField_AnalogValue_Bin.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jFormattedTextField_AnalogValue_Bin.setBorder(BorderFactory.createEmptyBorder(1, 7, 1, 1));
        jFormattedTextField_AnalogValue_Bin.setText("1111  1111"); // NOI18N
        jFormattedTextField_AnalogValue_Bin.setFocusLostBehavior(JFormattedTextField.PERSIST);
        jFormattedTextField_AnalogValue_Bin.setFont(new Font("SansSerif", Font.PLAIN, 12));
        jFormattedTextField_AnalogValue_Bin.setName(""); // NOI18N
        jFormattedTextField_AnalogValue_Bin.setPreferredSize(new Dimension(80, 30));
        jFormattedTextField_AnalogValue_Bin.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                // force a redisplay of the read value when focus is lost
                mFormattedTextfield_Trigger_updateDisplay = true;
                updateDisplayFromEDT(GUI_displayID.STANDARD);

            }
        });
        jFormattedTextField_AnalogValue_Bin.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    setFocusOn(FocusTarget.CALLER);
                    try {
                        mFormattedTextfield_Trigger_updateDisplay = true;
                        int inputValue = getAndFormatInputText_BIN();
                        mController.getDataController_IO().SetAndControlModelData_AO_outputValue(mAnalogIO, inputValue);
                    } catch (ParseException ex) {
                        Logger.getLogger(AnalogEeprom_Panel.class.getName())
                                .log(Level.WARNING, "JFormattedTextField Parse error : " + ex.getMessage());

                    }
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setFocusOn(FocusTarget.CALLER);
                    updateDisplayFromEDT(GUI_displayID.STANDARD);
                }

            }
        });
        add(jFormattedTextField_AnalogValue_Bin);

        //reconfigure TJF to avoid ESC cancel text return to default (first event or last commit)
        KeyStroke escape = KeyStroke.getKeyStroke("ESCAPE");
        // The placeholder Object has no entry in the action map, so this binding hides the field's
        // default ESCAPE binding and ESCAPE only reaches the key listeners.
        jFormattedTextField_AnalogValue_Bin.getInputMap().put(escape, new Object());
        jFormattedTextField_AnalogValue_Hex.getInputMap().put(escape, new Object());
    }

    public int getAndFormatInputText_HEX() throws ParseException {
        // isEditValid checks the current text against the mask. Text that does not fit falls
        // through to the final throw without being committed.
        if (jFormattedTextField_AnalogValue_Hex.isEditValid()) {
            jFormattedTextField_AnalogValue_Hex.commitEdit();
            // Any dash means the placeholder, or part of it, is still in the field, so no number
            // is read. The mask allows at most "FF", so the result lies between 0 and 255. For
            // example, "1F" parses to 31.
            String textValue = (String) jFormattedTextField_AnalogValue_Hex.getValue();

            //TODO : une meilleure gestion de la verification du type de données entrées 
            if (textValue.contains("-")) {
                throw new ParseException("Parse error : contains character -", 0);
            } else {
                return Integer.parseInt(textValue, 16);
            }
        }
        throw new ParseException("Parse error : invalid edit", 0);
    }

    public int getAndFormatInputText_BIN() throws ParseException {
        if (jFormattedTextField_AnalogValue_Bin.isEditValid()) {
            jFormattedTextField_AnalogValue_Bin.commitEdit();
            String textValue = (String) jFormattedTextField_AnalogValue_Bin.getValue();

            //TODO : une meilleure gestion de la verification du type de données entrées 
            if (textValue.contains("-")) {
                throw new ParseException("Parse error : contains character -", 0);
            } else {
                String formatedValue = textValue;
                if (textValue.contains(" ")) {
                    // The mask has exactly one space, so removing its first occurrence leaves pure
                    // binary digits. For example, "0000 1010" becomes "00001010" and parses to 10.
                    formatedValue = new StringBuilder(textValue).deleteCharAt(textValue.indexOf(" ")).toString();
                }
                return Integer.parseInt(formatedValue, 2);
            }
        }
        // Reached when the binary text does not fit the mask. Like the hex case, nothing is
        // committed.
        throw new ParseException("Parse error : invalid edit", 0);
    }

}

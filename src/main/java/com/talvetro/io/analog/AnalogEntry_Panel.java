/*
 * Provides a single numeric text field that edits one chosen property of an AnalogIO: its
 * setpoint, its min or max limit, its gauge or slider range and tick spacing, or its spinner step.
 * The panel type picks the property in every switch. processInputText parses the typed text with
 * the formatter built in configurePanel and hands the number to the data controller, and
 * updateAnalogEntry writes a number into the matching AnalogIO setter. prepareDisplay and
 * defineDisplay turn the current AnalogIO value into text and put it in the field. Key and focus
 * listeners share the ENTER and ESC flags to decide whether leaving the field submits or discards
 * the edit, and a trigger flag makes the next display pass reformat after a submission.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.application.mvc.DataController_IO;
import com.talvetro.mvc.BasisPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;

public class AnalogEntry_Panel extends AnalogIO_Panel {
  
  /**
   * Each constant names the AnalogIO property the field shows and edits; the same constant chooses
   * the branch in parsing fallbacks, writing, formatting and restoring text.
   */
  public enum AnalogEntryPanelType {
    MIN,
    MAX,
    SOURCE,
    GAUGE_MIN,
    GAUGE_MAX,
    GAUGE_MINOR_TICK_SPACING,
    GAUGE_MAJOR_TICK_SPACING,
    SLIDER_MIN,
    SLIDER_MAX,
    SLIDER_MINOR_TICK_SPACING,
    SLIDER_MAJOR_TICK_SPACING,
    SPINNER_STEP
  }
  
  /**
   * Selects the edited property; starts as SOURCE, so an unconfigured panel edits the setpoint.
   */
  private AnalogEntryPanelType mAnalogEntryPanelType;
  /**
   * Set by processInputText so the next prepareDisplay reformats even when the value did not
   * change, for example when "5.000" is typed over a stored 5 and the field must go back to the
   * standard format; cleared again once text is formatted or written.
   */
  private boolean mFormattedTextField_Trigger_updateDisplay;
  /**
   * Set by the ESC key so the following focus loss discards the typed text instead of submitting
   * it.
   */
  private boolean mActionOnKey_ESC;
  /**
   * Set by the ENTER key, which has already submitted the text, so the following focus loss does
   * not submit it a second time.
   */
  private boolean mActionOnKey_ENTER;
  /**
   * When false, leaving the field with the mouse or Tab restores the displayed text instead of
   * submitting the edit.
   */
  private boolean mValidateOnFocusLost;

  public void setAnalogEntryPanelType(AnalogEntryPanelType analogEntryPanelType) {
    mAnalogEntryPanelType = analogEntryPanelType;
  }

  public void setValidateOnFocusLost(boolean validateOnFocusLost) {
    this.mValidateOnFocusLost = validateOnFocusLost;
  }
  
  /**
   * Exposes the inner field so owners can focus it or attach their own listeners.
   */
  public JFormattedTextField getFormattedTextField() {
    return jFormattedTextField_EntryValue;
  }
  
  public AnalogEntry_Panel() {
    // Init
    mAnalogEntryPanelType = AnalogEntryPanelType.SOURCE;
    mFormattedTextField_Trigger_updateDisplay = false;
    mActionOnKey_ESC = false;
    mActionOnKey_ENTER = false;
    mValidateOnFocusLost = true;
    jFormattedTextField_EntryValue = new JFormattedTextField();
    
    // Dimension (Panel)
    setOpaque(false);
    // The field below is given the same 100 x 30 preferred size, so in the BorderLayout center it
    // fills the whole panel.
    this.setPreferredSize(new Dimension(100, 30));
    
    // EnableListener
    this.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
      @Override
      public void propertyChange(java.beans.PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("enabled")) {
          boolean isEnabled = AnalogEntry_Panel.this.isEnabled();
          if (!isEnabled) {
            jFormattedTextField_EntryValue.setBackground(GUI_Configuration.COLOR_GREY_DARK);
            jFormattedTextField_EntryValue.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
            jFormattedTextField_EntryValue.setFocusable(false);
            jFormattedTextField_EntryValue.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
          } else {
            jFormattedTextField_EntryValue.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
            jFormattedTextField_EntryValue.setForeground(Color.BLACK);
            jFormattedTextField_EntryValue.setFocusable(true);
            jFormattedTextField_EntryValue.setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
          }
        }
      }
    });
    
    // Main Layout
    this.setLayout(new BorderLayout());

    // jFormattedTextField_EntryValue
    jFormattedTextField_EntryValue.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
    // Five pixels of right padding keep the trailing-aligned digits off the edge.
    jFormattedTextField_EntryValue.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 5));
    jFormattedTextField_EntryValue.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
    jFormattedTextField_EntryValue.setText("11112");
    jFormattedTextField_EntryValue.setFont(new java.awt.Font("SansSerif", 0, 12));
    jFormattedTextField_EntryValue.setName("");
    jFormattedTextField_EntryValue.setPreferredSize(new java.awt.Dimension(100, 30));
    jFormattedTextField_EntryValue.addFocusListener(new java.awt.event.FocusAdapter() {
      @Override
      public void focusGained(java.awt.event.FocusEvent evt) {
        // Reassigns the current text before selecting it, so that the whole content is selected
        // and the first key typed replaces the old value instead of being appended.
        jFormattedTextField_EntryValue.setText(jFormattedTextField_EntryValue.getText());
        jFormattedTextField_EntryValue.selectAll();
      }
      @Override
      public void focusLost(java.awt.event.FocusEvent evt) {
        // Exactly one path runs per focus loss: after ENTER nothing happens, after ESC the
        // formatted text is restored, with validation on the text is submitted, and with
        // validation off the text is restored; each key flag is cleared when it is used.
        if (mActionOnKey_ENTER) { // Prevent echo from process on ENTER
          mActionOnKey_ENTER = false;
          return;
        } else if (mActionOnKey_ESC) { 
          mActionOnKey_ESC = false;
        } else if (mValidateOnFocusLost) {
          processInputText();
          return;
        }
        // Reached after ESC or when validation on focus loss is off; it throws away whatever was
        // typed.
        updateEntryText();  // restore the formatted text
      }
    });
    jFormattedTextField_EntryValue.addKeyListener(new java.awt.event.KeyAdapter() {
      @Override
      public void keyPressed(java.awt.event.KeyEvent evt) {
        // Both keys set their flag before focus moves to the caller, so the focus listener already
        // sees the flag when the field loses focus.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
          mActionOnKey_ENTER = true;
          setFocusOn(FocusTarget.CALLER);
          processInputText();
        } else if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
          mActionOnKey_ESC = true;
          setFocusOn(FocusTarget.CALLER);
        }
      }
    });
    this.add(jFormattedTextField_EntryValue, BorderLayout.CENTER);
  }
  
  @Override
  public void configurePanel(AnalogIO analogIO, int vMaxNumberOfDecimals, boolean vDisplayValueChangeProtection) {
    // The base class is called first because it rebuilds mFormatting, and the formatter factory
    // must then be built from that new DecimalFormat; this way the field accepts exactly the
    // number format it displays.
    super.configurePanel(analogIO, vMaxNumberOfDecimals, vDisplayValueChangeProtection);
    // update DecimalFormat->Formatter->FormatterFactory 
    jFormattedTextField_EntryValue.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(
      new javax.swing.text.NumberFormatter(mFormatting.getDecimalFormat())));
  }
  
  @Override
  public void configurePanel(AnalogIO analogIO, int vMaxNumberOfDecimals) {
    // Same order as the three-argument overload: the parent updates mFormatting before the field's
    // formatter is rebuilt from it.
    super.configurePanel(analogIO, vMaxNumberOfDecimals);
    // update DecimalFormat->Formatter->FormatterFactory 
    jFormattedTextField_EntryValue.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(
      new javax.swing.text.NumberFormatter(mFormatting.getDecimalFormat())));
  }
  
  /**
   * Turns the field text into a double and passes it, with this panel as the source, to the IO
   * data controller. Text the number format cannot parse, such as "abc", is not rejected for most
   * types: it becomes a fixed fallback. For example, typing "abc" into a MIN panel sends negative
   * infinity, and updateAnalogEntry treats an infinite value as a request for automatic min.
   */
  public void processInputText() {
    // Raised before parsing so the next display pass rewrites the field, even if the controller
    // leaves the value unchanged.
    mFormattedTextField_Trigger_updateDisplay = true;
    try {
      DataController_IO dataController_IO = mController.getDataController_IO();
      double vValue;
      // isEditValid reports whether the formatter can parse the current text; commitEdit then
      // stores the parsed value, and getValue returns it as a Number.
      if (jFormattedTextField_EntryValue.isEditValid()) { 
        jFormattedTextField_EntryValue.commitEdit();
        vValue = ((Number)jFormattedTextField_EntryValue.getValue()).doubleValue();
      } else { // invalid entry: fall back to a default per panel type
        switch (mAnalogEntryPanelType) {
            case MIN                      -> {vValue = Double.NEGATIVE_INFINITY;}
            case MAX                      -> {vValue = Double.POSITIVE_INFINITY;}
            case GAUGE_MIN                -> {vValue = Double.NEGATIVE_INFINITY;}
            case GAUGE_MAX                -> {vValue = Double.POSITIVE_INFINITY;}
            // Tick spacings fall back to 1 for minor and 10 for major, and the spinner step falls
            // back to 1; limits fall back to an infinity on the matching side.
            case GAUGE_MINOR_TICK_SPACING -> {vValue = 1.0;}
            case GAUGE_MAJOR_TICK_SPACING -> {vValue = 10.0;}
            case SLIDER_MIN               -> {vValue = Double.NEGATIVE_INFINITY;}
            case SLIDER_MAX               -> {vValue = Double.POSITIVE_INFINITY;}
            case SLIDER_MINOR_TICK_SPACING -> {vValue = 1.0;}
            case SLIDER_MAJOR_TICK_SPACING -> {vValue = 10.0;}
            case SPINNER_STEP              -> {vValue = 1.0;}
            // Only SOURCE reaches this branch: an unparseable setpoint is not sent, and the last
            // formatted setpoint text is put back in the field.
            default                        -> {updateEntryText(); return;}
        }
      }
    dataController_IO.SetAndControlModelData_AE_outputValue(vValue, this, true);   
    } catch(java.text.ParseException ex) {
      // A parse failure in commitEdit only logs a warning; no value is sent, and the trigger flag
      // stays raised for the next display pass.
      java.util.logging.Logger.getLogger(AnalogEntry_Panel.class.getName()).log(Level.WARNING, "Parse error : incorrect value entered in JFormattedTextField");
    }
  }
  
  /**
   * Writes a value into the AnalogIO property chosen by the panel type; it does nothing while no
   * AnalogIO is configured.
   */
  public void updateAnalogEntry(double vValue) {
    if (mAnalogIO != null) {
      switch (mAnalogEntryPanelType) {
        case SOURCE                         -> {                                         mAnalogIO.setSetpointValueThenUpdate(vValue);          }
        // The auto flags follow the value: an infinite value, such as the fallback from
        // unparseable text, turns automatic min or max on, and a finite one like 5 turns it off
        // before 5 is stored.
        case MIN                            -> { mAnalogIO.setAutoMin(Double.isInfinite(vValue));  mAnalogIO.setAndAdjustMinValueThenUpdate(vValue); } // auto min as a result of double -> infinite type
        case MAX                            -> { mAnalogIO.setAutoMax(Double.isInfinite(vValue));  mAnalogIO.setAndAdjustMaxValueThenUpdate(vValue); } // auto max as a result of double -> infinite type
        case GAUGE_MIN                      -> {                                         mAnalogIO.setAndAdjustMetric_GaugeMin(vValue, true);   }
        case GAUGE_MAX                      -> {                                         mAnalogIO.setAndAdjustMetric_GaugeMax(vValue, true);   }
        case GAUGE_MINOR_TICK_SPACING       -> {                                         mAnalogIO.setMetric_GaugeMinorTickSpacing(vValue, true);  }
        case GAUGE_MAJOR_TICK_SPACING       -> {                                         mAnalogIO.setMetric_GaugeMajorTickSpacing(vValue, true);  }
        case SLIDER_MIN                     -> {                                         mAnalogIO.setAndAdjustSetpoint_SliderMin(vValue, true);   }
        case SLIDER_MAX                     -> {                                         mAnalogIO.setAndAdjustSetpoint_SliderMax(vValue, true);   }
        case SLIDER_MINOR_TICK_SPACING      -> {                                         mAnalogIO.setSetpoint_SliderMinorTickSpacing(vValue, true); }
        case SLIDER_MAJOR_TICK_SPACING      -> {                                         mAnalogIO.setSetpoint_SliderMajorTickSpacing(vValue, true); }
        // The spinner step is the only property set without the extra boolean argument.
        case SPINNER_STEP                   -> {                                         mAnalogIO.setSetpoint_SpinnerStep(vValue); }
      }
    }
  }
  
  @Override
  protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> vSubPanel_UF_List) {
  }
  
  @Override
  protected void defineSubPanel_Config_List(ArrayList<BasisPanel> vSubPanel_UF_List) {
  }
  
  @Override
  protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> vSubPanel_UF_List) {
  }
  
  @Override
  protected void defineSubComponent_Enable_List(ArrayList<javax.swing.JComponent> vSubComponent_EN_List) {
  }
  
  /**
   * Builds the text for the chosen property only when its value differs from the copy saved by
   * defineDisplay, or when a submission raised the trigger; otherwise the cached text is kept. NaN
   * is shown as "-".
   */
  @Override
  protected void prepareDisplay(GUI_displayID vGUI_displayID) {
    if (mAnalogIO == null) {
      return;
    }
    switch (mAnalogEntryPanelType) {
      case SOURCE -> {
        mBoundedValue = mAnalogIO.getBoundedValue();
        if ((mBoundedValue_previous != mBoundedValue) || mFormattedTextField_Trigger_updateDisplay)  {
          if (Double.isNaN(mBoundedValue)) {
            mText_Output_BoundedValue = "-";
          } else {
            mText_Output_BoundedValue = mFormatting.doubleToString(mBoundedValue);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case MIN -> {
        mMinValue = mAnalogIO.getMinValue();
        mAutoMin = mAnalogIO.getAutoMin();        
        if ((mMinValue_previous != mMinValue) || (mAutoMin_previous != mAutoMin) || mFormattedTextField_Trigger_updateDisplay) {
          // A min limit is shown as "-" both when it is infinite and when auto min is on, so even
          // a finite stored min reads "-" while automatic.
          if (Double.isInfinite(mMinValue) || mAutoMin) {
            mText_Output_MinValue = "-";
          } else {
            mText_Output_MinValue = mFormatting.doubleToString(mMinValue);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case MAX -> {
        mMaxValue = mAnalogIO.getMaxValue();
        mAutoMax = mAnalogIO.getAutoMax();
        if ((mMaxValue_previous != mMaxValue) || (mAutoMax_previous != mAutoMax) || mFormattedTextField_Trigger_updateDisplay) {
          // Same rule as MIN: an infinite max, or auto max being on, shows "-".
          if (Double.isInfinite(mMaxValue) || mAutoMax) {
            mText_Output_MaxValue = "-";
          } else {
            mText_Output_MaxValue = mFormatting.doubleToString(mMaxValue);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case GAUGE_MIN -> {
        mGauge_min = mAnalogIO.getMetric_Gauge_min();
        if ((mGauge_min_previous != mGauge_min) || mFormattedTextField_Trigger_updateDisplay) {
          if (Double.isNaN(mGauge_min)) {
            mText_Gauge_min = "-";
          } else {
            mText_Gauge_min = mFormatting.doubleToString(mGauge_min);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case GAUGE_MAX -> {
        mGauge_max = mAnalogIO.getMetric_Gauge_max();
        if ((mGauge_max_previous != mGauge_max) || mFormattedTextField_Trigger_updateDisplay) {
          if (Double.isNaN(mGauge_max)) {
            mText_Gauge_max = "-";
          } else {
            mText_Gauge_max = mFormatting.doubleToString(mGauge_max);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case GAUGE_MINOR_TICK_SPACING -> {
        mGauge_minorTickSpacing = mAnalogIO.getMetric_Gauge_minorTickSpacing();
        if ((mGauge_minorTickSpacing_previous != mGauge_minorTickSpacing) || mFormattedTextField_Trigger_updateDisplay) {
          if (Double.isNaN(mGauge_minorTickSpacing)) {
            mText_Gauge_minorTickSpacing = "-";
          } else {
            mText_Gauge_minorTickSpacing = mFormatting.doubleToString(mGauge_minorTickSpacing);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case GAUGE_MAJOR_TICK_SPACING -> {
        mGauge_majorTickSpacing = mAnalogIO.getMetric_Gauge_majorTickSpacing();
        if ((mGauge_majorTickSpacing_previous != mGauge_majorTickSpacing) || mFormattedTextField_Trigger_updateDisplay) {
          if (Double.isNaN(mGauge_majorTickSpacing)) {
            mText_Gauge_majorTickSpacing = "-";
          } else {
            mText_Gauge_majorTickSpacing = mFormatting.doubleToString(mGauge_majorTickSpacing);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case SLIDER_MIN -> {
        mSlider_min = mAnalogIO.getSetpoint_Slider_min();
        if ((mSlider_min_previous != mSlider_min) || mFormattedTextField_Trigger_updateDisplay) {
          if (Double.isNaN(mSlider_min)) {
            mText_Slider_min = "-";
          } else {
            mText_Slider_min = mFormatting.doubleToString(mSlider_min);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case SLIDER_MAX -> {
        mSlider_max = mAnalogIO.getSetpoint_Slider_max();
        if ((mSlider_max_previous != mSlider_max) || mFormattedTextField_Trigger_updateDisplay) {
          if (Double.isNaN(mSlider_max)) {
            mText_Slider_max = "-";
          } else {
            mText_Slider_max = mFormatting.doubleToString(mSlider_max);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case SLIDER_MINOR_TICK_SPACING -> {
        mSlider_minorTickSpacing = mAnalogIO.getSetpoint_Slider_minorTickSpacing();
        if ((mSlider_minorTickSpacing_previous != mSlider_minorTickSpacing) || mFormattedTextField_Trigger_updateDisplay) {
          if (Double.isNaN(mSlider_minorTickSpacing)) {
            mText_Slider_minorTickSpacing = "-";
          } else {
            mText_Slider_minorTickSpacing = mFormatting.doubleToString(mSlider_minorTickSpacing);
          }
          mFormattedTextField_Trigger_updateDisplay = false;
        }
      }
      case SLIDER_MAJOR_TICK_SPACING -> {
          mSlider_majorTickSpacing = mAnalogIO.getSetpoint_Slider_majorTickSpacing();
          if ((mSlider_majorTickSpacing_previous != mSlider_majorTickSpacing) || mFormattedTextField_Trigger_updateDisplay) {
            if (Double.isNaN(mSlider_majorTickSpacing)) {
              mText_Slider_majorTickSpacing = "-";
            } else {
              mText_Slider_majorTickSpacing = mFormatting.doubleToString(mSlider_majorTickSpacing);
            }
            mFormattedTextField_Trigger_updateDisplay = false;
          }
        }
      case SPINNER_STEP -> {
          mSpinner_step = mAnalogIO.getSetpoint_Spinner_step();
          if ((mSpinner_step_previous != mSpinner_step) || mFormattedTextField_Trigger_updateDisplay) {
            if (Double.isNaN(mSpinner_step)) {
              mText_Spinner_step = "-";
            } else {
              mText_Spinner_step = mFormatting.doubleToString(mSpinner_step);
            }
            mFormattedTextField_Trigger_updateDisplay = false;
          }
        }
      }
  }
  
  /**
   * Writes the text prepared for the chosen property into the field and saves the value it
   * represents as the previous one, so the next prepareDisplay can skip unchanged values. Any edit
   * still in the field is replaced.
   */
  @Override
  protected void defineDisplay(GUI_displayID vGUI_displayID) {
    if (mAnalogIO == null) {
      return;
    }
      switch (mAnalogEntryPanelType) {
        case SOURCE -> {
          jFormattedTextField_EntryValue.setText(mText_Output_BoundedValue);
          mBoundedValue_previous = mBoundedValue;
        }
        case MIN -> {
          jFormattedTextField_EntryValue.setText(mText_Output_MinValue);
          mMinValue_previous = mMinValue;
          mAutoMin_previous = mAutoMin;
        }
        case MAX -> {
          jFormattedTextField_EntryValue.setText(mText_Output_MaxValue);
          mMaxValue_previous = mMaxValue;
          mAutoMax_previous = mAutoMax;
        }
        case GAUGE_MIN -> {
          jFormattedTextField_EntryValue.setText(mText_Gauge_min);
          mGauge_min_previous = mGauge_min;
        }
        case GAUGE_MAX -> {
          jFormattedTextField_EntryValue.setText(mText_Gauge_max);
          mGauge_max_previous = mGauge_max;
        }
        case GAUGE_MINOR_TICK_SPACING -> {
          jFormattedTextField_EntryValue.setText(mText_Gauge_minorTickSpacing);
          mGauge_minorTickSpacing_previous = mGauge_minorTickSpacing;
        }
        case GAUGE_MAJOR_TICK_SPACING -> {
          jFormattedTextField_EntryValue.setText(mText_Gauge_majorTickSpacing);
          mGauge_majorTickSpacing_previous = mGauge_majorTickSpacing;
        }
        case SLIDER_MIN -> {
          jFormattedTextField_EntryValue.setText(mText_Slider_min);
          mSlider_min_previous = mSlider_min;
        }
        case SLIDER_MAX -> {
          jFormattedTextField_EntryValue.setText(mText_Slider_max);
          mSlider_max_previous = mSlider_max;
        }
        case SLIDER_MINOR_TICK_SPACING -> {
          jFormattedTextField_EntryValue.setText(mText_Slider_minorTickSpacing);
          mSlider_minorTickSpacing_previous = mSlider_minorTickSpacing;
        }
        case SLIDER_MAJOR_TICK_SPACING -> {
          jFormattedTextField_EntryValue.setText(mText_Slider_majorTickSpacing);
          mSlider_majorTickSpacing_previous = mSlider_majorTickSpacing;
        }
        case SPINNER_STEP -> {
          jFormattedTextField_EntryValue.setText(mText_Spinner_step);
          mSpinner_step_previous = mSpinner_step;
        }
      }
    // Cleared on every path, so a submission forces at most one extra reformat.
    mFormattedTextField_Trigger_updateDisplay = false;
  }

   // ------------------------------------------------------------------------------------------------
  //  Auxiliary: update entry text
  // ------------------------------------------------------------------------------------------------
  
  private void updateEntryText() {
    if (mAnalogIO == null) {
      return;
    }
    switch (mAnalogEntryPanelType) {
        case SOURCE                     -> { jFormattedTextField_EntryValue.setText(mText_Output_BoundedValue); }
        case MIN                        -> { jFormattedTextField_EntryValue.setText(mText_Output_MinValue); }
        case MAX                        -> { jFormattedTextField_EntryValue.setText(mText_Output_MaxValue); }
        case GAUGE_MIN                  -> { jFormattedTextField_EntryValue.setText(mText_Gauge_min); }
        case GAUGE_MAX                  -> { jFormattedTextField_EntryValue.setText(mText_Gauge_max); }
        case GAUGE_MINOR_TICK_SPACING   -> { jFormattedTextField_EntryValue.setText(mText_Gauge_minorTickSpacing); }
        case GAUGE_MAJOR_TICK_SPACING   -> { jFormattedTextField_EntryValue.setText(mText_Gauge_majorTickSpacing); }
        case SLIDER_MIN                 -> { jFormattedTextField_EntryValue.setText(mText_Slider_min); }
        case SLIDER_MAX                 -> { jFormattedTextField_EntryValue.setText(mText_Slider_max); }
        case SLIDER_MINOR_TICK_SPACING  -> { jFormattedTextField_EntryValue.setText(mText_Slider_minorTickSpacing); }
        case SLIDER_MAJOR_TICK_SPACING  -> { jFormattedTextField_EntryValue.setText(mText_Slider_majorTickSpacing); }
        case SPINNER_STEP               -> { jFormattedTextField_EntryValue.setText(mText_Spinner_step); }
    }
  }
  
  // ------------------------------------------------------------------------------------------------
  //  Declarations AWT/Swing
  // ------------------------------------------------------------------------------------------------
  
  // Variables declaration // GEN-BEGIN:variables
  private javax.swing.JFormattedTextField jFormattedTextField_EntryValue;
  // End of variables declaration // GEN-END:variables
}

/*
 * Abstract base for the analog panels. It keeps a reference to an AnalogIO model and the values a
 * panel draws from it, most of them stored as a current and a previous copy so they can be
 * compared to find what changed. configurePanel must get a non-null model before the panel is
 * used: it stores the model, takes the title from the model's name and sets the decimals for the
 * shared Formatting. It can also hook the model's read value so that each change calls
 * updateDisplay with IO_UPDATED.
 */
package com.talvetro.io.analog;

import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.Formatting;

import java.beans.PropertyChangeEvent;

public abstract class AnalogIO_Panel extends BasisPanel {

    /**
     * The title reads "not configured" until configurePanel replaces it with the model's name.
     */
    public AnalogIO_Panel() { super(); mTitle = "not configured"; } 
    
    // DATA MODEL
    protected AnalogIO                      mAnalogIO;
    
    /**
     * Sets only the model; unlike configurePanel it leaves the title, decimal count and read-value
     * listener untouched.
     */
    public void setAnalogIO(AnalogIO analogIO) {  mAnalogIO = analogIO; }
    
    
    // FIELD DATA
    // Display Data
    protected String                        mUnit = ""                              , mUnit_previous = "",
                                            mText_Unit;
    /**
     * Must stay above mFormatting: field initializers run in text order, so this is already 3 when
     * the formatter is built.
     */
    protected int                           mMaxDecimalNumberToDisplay = 3;
    protected Formatting                    mFormatting = new Formatting(mMaxDecimalNumberToDisplay);
    /**
     * Updates both the stored count and the formatter; writing mMaxDecimalNumberToDisplay alone
     * would leave mFormatting on the old count.
     */
    public void setMaxDecimalNumberToDisplay(int number) {  mMaxDecimalNumberToDisplay = number; mFormatting.setMaxDecimalNumberToDisplay(mMaxDecimalNumberToDisplay); }
    
    // Input Data
    protected double                        mReadValue = Double.NaN                 , mReadValue_previous = Double.POSITIVE_INFINITY,
                                            mGauge_min = Double.NaN                 , mGauge_min_previous = Double.POSITIVE_INFINITY,
                                            mGauge_max = Double.NaN                 , mGauge_max_previous = Double.POSITIVE_INFINITY,
                                            mGauge_minorTickSpacing = Double.NaN    , mGauge_minorTickSpacing_previous = Double.POSITIVE_INFINITY,
                                            mGauge_majorTickSpacing = Double.NaN    , mGauge_majorTickSpacing_previous = Double.POSITIVE_INFINITY;
    /**
     * The doubles above start as NaN with previous copies at positive infinity, so their first
     * comparison finds a change; the booleans start equal at false, so a flag only differs once it
     * is set true.
     */
    protected boolean                       mGauge_showTicks = false                , mGauge_showTicks_previous = false;
    /**
     * The read-value text starts as "-", the same text prepared when a reading turns into NaN.
     */
    protected String                        mText_Input_ReadValue = "-"             , mText_Input_ReadValue_previous = "",
                                            mText_Gauge_min = ""                    , mText_Gauge_min_previous = "",
                                            mText_Gauge_max = ""                    , mText_Gauge_max_previous = "",
                                            mText_Gauge_minorTickSpacing = ""       , mText_Gauge_minorTickSpacing_previous = "",
                                            mText_Gauge_majorTickSpacing = ""       , mText_Gauge_majorTickSpacing_previous = "";
 
    // Output Data
    protected double                        mBoundedValue = Double.NaN              , mBoundedValue_previous = Double.POSITIVE_INFINITY,
                                            mMinValue = Double.NaN                  , mMinValue_previous = Double.POSITIVE_INFINITY,
                                            mMaxValue = Double.NaN                  , mMaxValue_previous = Double.POSITIVE_INFINITY,
                                            mDefaultValue = Double.NaN              , mDefaultValue_previous = Double.POSITIVE_INFINITY,
                                            mSlider_min = Double.NaN                , mSlider_min_previous = Double.POSITIVE_INFINITY,
                                            mSlider_max = Double.NaN                , mSlider_max_previous = Double.POSITIVE_INFINITY,
                                            mSlider_minorTickSpacing = Double.NaN   , mSlider_minorTickSpacing_previous = Double.POSITIVE_INFINITY,  
                                            mSlider_majorTickSpacing = Double.NaN   , mSlider_majorTickSpacing_previous = Double.POSITIVE_INFINITY,
                                            mSpinner_step = Double.NaN              , mSpinner_step_previous = Double.POSITIVE_INFINITY;
    protected boolean                       mAutoMin = false                        , mAutoMin_previous = false,
                                            mAutoMax = false                        , mAutoMax_previous = false,
                                            mSlider_showTicks = false               , mSlider_showTicks_previous = false,
                                            mSlider_stickToTicks = false            , mSlider_stickToTicks_previous = false;
    /**
     * The four output value texts have no previous copy and start as "0.0"; the slider and spinner
     * texts are paired like the input texts.
     */
    protected String                        mText_Output_BoundedValue = "0.0"       , mText_Output_MinValue = "0.0",  mText_Output_MaxValue = "0.0", mText_Output_DefaultValue = "0.0",
                                            mText_Slider_min = ""                   , mText_Slider_min_previous = "",
                                            mText_Slider_max = ""                   , mText_Slider_max_previous = "",
                                            mText_Slider_minorTickSpacing = ""      , mText_Slider_minorTickSpacing_previous = "",
                                            mText_Slider_majorTickSpacing = ""      , mText_Slider_majorTickSpacing_previous = "",
                                            mText_Spinner_step = ""                 , mText_Spinner_step_previous = "";
    
    // CONFIGURATION METHODS
    public void configurePanel(AnalogIO analogIO, int maxDecimalNumberToDisplay, boolean updatePanelDisplayOnAnalogReadValueChange) {
        // The model is read right after being stored, so a null model throws NullPointerException
        // here before the decimal count is set.
        mAnalogIO = analogIO; mTitle = mAnalogIO.getName(); setMaxDecimalNumberToDisplay(maxDecimalNumberToDisplay);
        // Only on request, listens to the model's ANALOG_READ_VALUE property and passes
        // IO_UPDATED, which in AnalogInputWithUnit_Panel forces both texts to be rebuilt and
        // rewritten even without a detected change.
        if (updatePanelDisplayOnAnalogReadValueChange) mAnalogIO.clearAndAddPropertyChangeListener(AnalogIO.AnalogIO_PropertyListenerType.ANALOG_READ_VALUE, (PropertyChangeEvent evt) -> { updateDisplay(GUI_displayID.IO_UPDATED); }); }
    
    /**
     * Defaults to no listener, so the panel refreshes only when something else calls
     * updateDisplay.
     */
    public void configurePanel(AnalogIO analogIO, int maxDecimalNumberToDisplay) { configurePanel(analogIO, maxDecimalNumberToDisplay, false); }
    
    /**
     * Defaults to 3 decimals, the count the fields start with.
     */
    public void configurePanel(AnalogIO analogIO) { configurePanel(analogIO,3); }

}

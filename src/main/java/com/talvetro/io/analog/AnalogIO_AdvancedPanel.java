/*
 * Shows one analog IO channel in a Swing panel and sends new output values back through the
 * controller. The read value, unit, gauge and slider settings reach the screen in two stages:
 * prepareDisplay reads the model and builds the display text, then defineDisplay pushes text and
 * numbers into whichever widgets configureParent supplied. Each value is pushed only when it
 * differs from the copy saved at the end of the previous defineDisplay, or when the display ID is
 * IO_UPDATED or ARDUINO_PINDATA_SELECTION_UPDATED. The nested listeners write values from the
 * editable text field, the slider and the spinner arrows, and they share three flags with the
 * display code: the text-field focus flag, the force-update flag and the slider-listener flag.
 */
package com.talvetro.io.analog;

import com.talvetro.gui.Gauge;
import com.talvetro.gui.Slider;
import com.talvetro.gui.SliderBar;
import com.talvetro.gui.buttons.ArrowButton;
import com.talvetro.gui.buttons.Spinner;
import com.talvetro.mvc.BasisPanel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

//=================================================================================================================
//					  Class definition
//=================================================================================================================

public class AnalogIO_AdvancedPanel extends AnalogIO_Panel {

    //=================================================================================================================
    //              Global variables  
    //=================================================================================================================

    // Panels
    
        // Panels components
        JFormattedTextField  mFormattedTextField_AnalogValue;
        /**
         * Mirrors the formatted read value. Unlike the editable field, it is refreshed even while
         * that field has focus, and it is not added to the enable list.
         */
        private JTextField           mTextField_AnalogReadValue;
        /**
         * Unit text, shown with a leading space in defineDisplay.
         */
        private JTextField           mTextField_Unit;
        
        // Guis components
        private Gauge       mGauge_AnalogReadValue;
        /**
         * Package-private so that SliderValueListener can read the slider's current value when the
         * user moves it.
         */
        Slider       mSlider_AnalogValue;
        /**
         * Only its two arrow buttons are used. They are wired to StepUpListener and
         * StepDownListener in configureParent.
         */
        private Spinner     mSpinner_AnalogValue;
        
    //=================================================================================================================
    //              Global variables  
    //=================================================================================================================
        
    // Panel settings and data  
 
        boolean mAnalogValueFormattedTextField_hasFocus    = false;
        /**
         * Set by the listeners through forceUpdateDisplay and cleared in defineDisplay once the
         * main read-value display has been rewritten. While it is set, both display stages treat
         * the read value as changed even if it is not. This lets the editable field get its text
         * back after an edit, even when no new data arrives.
         */
        boolean mAnalogReadValue_forceUpdateDisplay        = false;
        
    // Display    
      
            // Slider Listener 
          boolean mSlider_listenerEnabled = false; 
        
    //==============================================================================================================
    //              Parent configuration
    //==============================================================================================================
    
    protected final void configureParent(JFormattedTextField   formattedTextField_AnalogValue,
                                         JTextField            textField_AnalogReadValue,
                                         JTextField            textField_Unit,
                                         Gauge          gauge_AnalogReadValue,
                                         Slider                   slider_AnalogValue,
                                         Spinner                  spinner_AnalogValue) {
       
        // Components
          mFormattedTextField_AnalogValue = formattedTextField_AnalogValue;
          mTextField_AnalogReadValue      = textField_AnalogReadValue;  
          mTextField_Unit                 = textField_Unit;
          mGauge_AnalogReadValue          = gauge_AnalogReadValue;
          mSlider_AnalogValue             = slider_AnalogValue;
          // Any of these references may be null. Every later use checks for null, so a panel that
          // leaves out a widget simply skips that part of the display and its listener.
          mSpinner_AnalogValue            = spinner_AnalogValue;
          
        // Literal instances of listeners
          if (mFormattedTextField_AnalogValue != null) {
            // To disable Escape and allow it to clear focus on this component (and to use keyListener instead)
            mFormattedTextField_AnalogValue.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), new Object());
            // Allow also the key listener to catch escape and disable default behavior
          }
          
          // Listeners on the components
          if (mFormattedTextField_AnalogValue != null) {
                // Enter parses the text and writes it as the output value, and Escape only drops
                // focus. The ESCAPE entry put in the input map above keeps the field's default
                // Escape action from running, so this key listener handles Escape instead.
                mFormattedTextField_AnalogValue.addKeyListener(new ValueKeyListener(this));
          }
          if (mFormattedTextField_AnalogValue != null) {
                // Keeps mAnalogValueFormattedTextField_hasFocus current, so that defineDisplay
                // does not overwrite text the user is still typing.
                mFormattedTextField_AnalogValue.addFocusListener(new ValueFocusListener(this));
          }
          if (mSlider_AnalogValue != null) {
            // Listens only to the VALUE property of the inner slider. Changes are written only
            // while mSlider_listenerEnabled is true, which keeps values set by the display code
            // from being sent back as new output values.
            mSlider_AnalogValue.getSlider_AnalogValue().addPropertyChangeListener(SliderBar.Slider_PropertyListenerType.VALUE, new SliderValueListener(this));
          }
          if (mSpinner_AnalogValue != null) {
            // The arrows act on mouse release and step from the current read value, not from the
            // last value the user entered.
            mSpinner_AnalogValue.getArrowButton_Up().addMouseLeftListener(new StepUpListener(this));
            mSpinner_AnalogValue.getArrowButton_Down().addMouseLeftListener(new StepDownListener(this));
          }
        
    }
    
        //=================================================================================================================
        //              Getters / Setters
        //=================================================================================================================
        
            public JFormattedTextField getFormattedTextField () { return mFormattedTextField_AnalogValue;}
            /**
             * Like the other getters, this returns the reference stored by configureParent, which
             * may be null.
             */
            public Gauge        getGauge ()        { return mGauge_AnalogReadValue;}
            public Slider       getSlider ()       { return mSlider_AnalogValue;}
            public Spinner      getSpinner ()      { return mSpinner_AnalogValue;}

            /**
             * The superclass call runs first, then the text field's formatter is rebuilt from
             * mFormatting's DecimalFormat. commitEdit in getEnteredValue therefore parses user
             * input with that format.
             */
            @Override public void configurePanel(AnalogIO analogIO, int maxDecimalNumberToDisplay, boolean updateDisplayOnReadValueChange) {
                super.configurePanel(analogIO, maxDecimalNumberToDisplay, updateDisplayOnReadValueChange);
                if (mFormattedTextField_AnalogValue != null) {
                    mFormattedTextField_AnalogValue.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(mFormatting.getDecimalFormat())));
                }
            }
            /**
             * Same formatter rebuild as the overload above, for the variant without the read-value
             * update flag.
             */
            @Override public void configurePanel(AnalogIO analogIO, int maxDecimalNumberToDisplay) {
                super.configurePanel(analogIO, maxDecimalNumberToDisplay);
                if (mFormattedTextField_AnalogValue != null) {
                    mFormattedTextField_AnalogValue.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(mFormatting.getDecimalFormat())));
                }
            }
      
    //==============================================================================================================
    //              Methods linked to subPanel
    //==============================================================================================================      
    
        // Definition of subPanel List for display update
        @Override protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanelList_displayUpdate) {
        
        }      
        
        // Definition of subPanel List for configuration
        @Override protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subComponentList_config) {
                        
        }
    
    //==============================================================================================================
    //              Methods to define linked JComponents
    //==============================================================================================================
    
        // Definition of subPanel List for enabling   
        @Override protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subComponentList_enable) {
        
        }     
          
        // Definition of Sub JComponent List for enabling   
        @Override protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponentList_enable) {
        
            // Only the editable field, the unit field and the slider are enabled and disabled with
            // the panel. The read-value field, the gauge and the spinner are not in this list.
            if (mFormattedTextField_AnalogValue   != null)  subComponentList_enable.add(mFormattedTextField_AnalogValue);
            if (mTextField_Unit            != null)  subComponentList_enable.add(mTextField_Unit);
            if (mSlider_AnalogValue               != null)  subComponentList_enable.add(mSlider_AnalogValue);
        
        }
        
    //=================================================================================================================
    //              Display
    //=================================================================================================================
            
        //----------------------------------------------------------------------------------------------------------------
        // Prepare display data
        //----------------------------------------------------------------------------------------------------------------   
        @Override protected void prepareDisplay(GUI_displayID displayID) {
         
            // Read data and check if update necessary - then write text to be displayed in the different blocks
            if (mAnalogIO != null) {
                // Read data
                mReadValue                      = mAnalogIO.getAnalogReadValue();
                // Every model value is read again on each call. Only the conversion to display
                // text below depends on a change.
                mUnit                           = mAnalogIO.getUnit();
                
                // Gauge range and tick settings, later applied to the gauge's progress bar.
                mGauge_min                      = mAnalogIO.getMetric_Gauge_min();
                mGauge_max                      = mAnalogIO.getMetric_Gauge_max();
                mGauge_showTicks                = mAnalogIO.getMetric_Gauge_showTicks();
                mGauge_minorTickSpacing         = mAnalogIO.getMetric_Gauge_minorTickSpacing();
                mGauge_majorTickSpacing         = mAnalogIO.getMetric_Gauge_majorTickSpacing();
                
                // Slider range and tick settings, later applied to the inner slider.
                mSlider_min                     = mAnalogIO.getSetpoint_Slider_min();
                mSlider_max                     = mAnalogIO.getSetpoint_Slider_max();
                mSlider_showTicks               = mAnalogIO.getSetpoint_Slider_showTicks();
                mSlider_minorTickSpacing        = mAnalogIO.getSetpoint_Slider_minorTickSpacing();
                mSlider_majorTickSpacing        = mAnalogIO.getSetpoint_Slider_majorTickSpacing();
                mSlider_stickToTicks            = mAnalogIO.getSetpoint_Slider_stickToTicks();
                         
                // Display AnalogValue: only update value if required
                if ((mReadValue_previous != mReadValue) || mAnalogReadValue_forceUpdateDisplay|| (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                    // NaN is shown as "-". Because NaN != NaN is true, a NaN read value always
                    // counts as changed here. The text stays "-", though, so defineDisplay's text
                    // comparison does not push it again unless it is forced or the display ID
                    // matches.
                    if (Double.isNaN(mReadValue)) {
                       mText_Input_ReadValue = "-";
                    } else {
                       mText_Input_ReadValue = mFormatting.doubleToString(mReadValue);                  
                    }
                }
                                 
                // Gauge min
                if ((mGauge_min_previous != mGauge_min) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                    // Only the label text is built here. The gauge's numeric minimum is applied
                    // separately in defineDisplay, where it gets its own raw-value check.
                    if (Double.isNaN(mGauge_min)) {
                        mText_Gauge_min = "-";
                    } else {
                        mText_Gauge_min = mFormatting.doubleToString(mGauge_min);                  
                    }
                }             
                  
                // Gauge max
                if ((mGauge_max_previous != mGauge_max) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                    // Same rule for the maximum: NaN becomes "-", and any other value is formatted
                    // by mFormatting.
                    if (Double.isNaN(mGauge_max)) {
                        mText_Gauge_max = "-";
                    } else {
                        mText_Gauge_max = mFormatting.doubleToString(mGauge_max);                  
                    }
                }
                  
                // Slider min
                if ((mSlider_min_previous != mSlider_min) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                    // Slider bound text follows the same NaN-to-"-" rule as the gauge bounds.
                    if (Double.isNaN(mSlider_min)) {
                        mText_Slider_min = "-";
                    } else {
                        mText_Slider_min = mFormatting.doubleToString(mSlider_min);                  
                    }
                }             
                  
                // Slider max
                if ((mSlider_max_previous != mSlider_max) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                    if (Double.isNaN(mSlider_max)) {
                        mText_Slider_max = "-";
                    } else {
                        mText_Slider_max = mFormatting.doubleToString(mSlider_max);                  
                    }
                }
                
                // Unit
                if (!mUnit_previous.equals(mUnit) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)) {
                    mText_Unit = mUnit;
                }
            }        
        } // prepareDisplay
        
        //----------------------------------------------------------------------------------------------------------------
        // Definition of display for each component
        //----------------------------------------------------------------------------------------------------------------   
        @Override protected void defineDisplay(GUI_displayID displayID) {
                
            // When mAnalogIO is null, no widget is touched, but the previous values below are
            // still saved.
            if (mAnalogIO != null) {
                
                // Main Display
                if (!mText_Input_ReadValue_previous.equals(mText_Input_ReadValue) || mAnalogReadValue_forceUpdateDisplay|| (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                    // New read data (update Gui)
                    mAnalogReadValue_forceUpdateDisplay = false;
                    // Refresh JFormatteddedTextField_AnalogValue read value only when this is allowed (i.e. when there is no focus on it)
                    if (mFormattedTextField_AnalogValue != null && !mAnalogValueFormattedTextField_hasFocus) mFormattedTextField_AnalogValue.setText(mText_Input_ReadValue);                                
                    // The main block compares display text, not raw numbers. If 1.234 and 1.236
                    // both format to "1.23", neither field is rewritten unless the update is
                    // forced or the display ID matches.
                    if (mTextField_AnalogReadValue != null) mTextField_AnalogReadValue.setText(mText_Input_ReadValue);                    
    
                    //Display AnalogValue: Bar
                    switch (mAnalogIO.getGuiComponentType()) {
                        // The gauge bar is moved only for METRIC and the slider only for SETPOINT.
                        // Any other component type moves neither, although the text fields above
                        // are still updated.
                        case METRIC:
                            if (mGauge_AnalogReadValue != null) {
                                if (Double.isNaN(mReadValue)) {
                                   // A NaN read value empties the bar by setting it to 0.0.
                                   mGauge_AnalogReadValue.getProgressBar_AnalogValue().setValue(0.0);                
                                } else {
                                   mGauge_AnalogReadValue.getProgressBar_AnalogValue().setValue(mReadValue);
                                }                        
                            }
                            break;
                        case SETPOINT:
                            if (mSlider_AnalogValue != null) {
                                // Disable the slider listener while the value is set from the read value
                                mSlider_listenerEnabled = false;
                                // With the listener flag off, this programmatic setValue does not
                                // reach SliderValueListener, so the read value is not written back
                                // as a new output.
                                if (Double.isNaN(mReadValue)) {
                                   mSlider_AnalogValue.getSlider_AnalogValue().setValue(0.0);               
                                } else {
                                   mSlider_AnalogValue.getSlider_AnalogValue().setValue(mReadValue);
                                }    
                                // Turned back on so that user drags write output values again. The
                                // flag starts false, so slider changes are ignored until this line
                                // first runs.
                                mSlider_listenerEnabled = true;
                            }
                            break;
                    }
                    
                }   
                
                // Gauge default values
                if (mGauge_AnalogReadValue != null) {
                    // The label follows the text comparison, while the progress-bar minimum below
                    // follows the raw-number comparison. The two can change independently when
                    // rounding hides a small change.
                    if (!mText_Gauge_min_previous.equals(mText_Gauge_min) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                        mGauge_AnalogReadValue.getLabel_minValue().setText(mText_Gauge_min);           
                    }
                    // A NaN minimum counts as changed on every call and sets the bar minimum to
                    // 0.0 each time.
                    if ((mGauge_min_previous != mGauge_min) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                        if (Double.isNaN(mGauge_min)) {
                           mGauge_AnalogReadValue.getProgressBar_AnalogValue().setMin(0.0);                
                        } else {
                           mGauge_AnalogReadValue.getProgressBar_AnalogValue().setMin(mGauge_min);
                        }
                    }
                }
                
                if (mGauge_AnalogReadValue != null) {
                    if (!mText_Gauge_max_previous.equals(mText_Gauge_max) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                        mGauge_AnalogReadValue.getLabel_maxValue().setText(mText_Gauge_max);           
                    }
                    // Like the minimum, the maximum falls back to 0.0 when it is NaN.
                    if ((mGauge_max_previous != mGauge_max) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                        if (Double.isNaN(mGauge_max)) {
                           mGauge_AnalogReadValue.getProgressBar_AnalogValue().setMax(0.0);                
                        } else {
                           mGauge_AnalogReadValue.getProgressBar_AnalogValue().setMax(mGauge_max);
                        }
                    }
                }
                // Tick visibility is a plain flag, applied whenever it differs from the previous
                // one.
                if (mGauge_AnalogReadValue != null && ((mGauge_showTicks_previous != mGauge_showTicks) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED))) {
                    mGauge_AnalogReadValue.getProgressBar_AnalogValue().setShowTicks(mGauge_showTicks);                
                }
                // NaN tick spacing is passed as 0.0. The same holds for major spacing below.
                if (mGauge_AnalogReadValue != null && ((mGauge_minorTickSpacing_previous != mGauge_minorTickSpacing) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED))) {
                    if (Double.isNaN(mGauge_minorTickSpacing)) {
                       mGauge_AnalogReadValue.getProgressBar_AnalogValue().setMinorTickSpacing(0.0);                
                    } else {
                       mGauge_AnalogReadValue.getProgressBar_AnalogValue().setMinorTickSpacing(mGauge_minorTickSpacing);
                    }
                }
                if (mGauge_AnalogReadValue != null && ((mGauge_majorTickSpacing_previous != mGauge_majorTickSpacing) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED))) {
                    if (Double.isNaN(mGauge_majorTickSpacing)) {
                       mGauge_AnalogReadValue.getProgressBar_AnalogValue().setMajorTickSpacing(0.0);                
                    } else {
                       mGauge_AnalogReadValue.getProgressBar_AnalogValue().setMajorTickSpacing(mGauge_majorTickSpacing);
                    }
                }   

                // Slider default values
                if (mSlider_AnalogValue != null) {
                    // The slider's labels and bounds follow the same text-versus-number split as
                    // the gauge.
                    if (!mText_Slider_min_previous.equals(mText_Slider_min) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                        mSlider_AnalogValue.getLabel_minValue().setText(mText_Slider_min);           
                    }
                    // A NaN minimum becomes 0.0 for the inner slider.
                    if ((mSlider_min_previous != mSlider_min) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                        if (Double.isNaN(mSlider_min)) {
                           mSlider_AnalogValue.getSlider_AnalogValue().setMin(0.0);                
                        } else {
                           mSlider_AnalogValue.getSlider_AnalogValue().setMin(mSlider_min);
                        }
                    }  
                }
                
                if (mSlider_AnalogValue != null) {
                    if (!mText_Slider_max_previous.equals(mText_Slider_max) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                        mSlider_AnalogValue.getLabel_maxValue().setText(mText_Slider_max);           
                    }
                    // A NaN maximum also becomes 0.0 for the inner slider.
                    if ((mSlider_max_previous != mSlider_max) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)){
                        if (Double.isNaN(mSlider_max)) {
                           mSlider_AnalogValue.getSlider_AnalogValue().setMax(0.0);                
                        } else {
                           mSlider_AnalogValue.getSlider_AnalogValue().setMax(mSlider_max);
                        }
                    }  
                }   
                // Slider tick visibility and spacing follow the gauge pattern, with NaN spacing
                // passed as 0.0.
                if (mSlider_AnalogValue != null && ((mSlider_showTicks_previous != mSlider_showTicks) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED))) {
                    mSlider_AnalogValue.getSlider_AnalogValue().setShowTicks(mSlider_showTicks);                
                }
                if (mSlider_AnalogValue != null && ((mSlider_minorTickSpacing_previous != mSlider_minorTickSpacing) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED))) {
                    if (Double.isNaN(mSlider_minorTickSpacing)) {
                       mSlider_AnalogValue.getSlider_AnalogValue().setMinorTickSpacing(0.0);                
                    } else {
                       mSlider_AnalogValue.getSlider_AnalogValue().setMinorTickSpacing(mSlider_minorTickSpacing);
                    }  
                }
                if (mSlider_AnalogValue != null && ((mSlider_majorTickSpacing_previous != mSlider_majorTickSpacing) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED))) {
                    if (Double.isNaN(mSlider_majorTickSpacing)) {
                       mSlider_AnalogValue.getSlider_AnalogValue().setMajorTickSpacing(0.0);                
                    } else {
                       mSlider_AnalogValue.getSlider_AnalogValue().setMajorTickSpacing(mSlider_majorTickSpacing);
                    }  
                }   
                
                // Unit
                if (mTextField_Unit != null && (!mUnit_previous.equals(mUnit) || (displayID == GUI_displayID.IO_UPDATED) || (displayID == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED))) {
                    // The leading space separates the unit from the value shown beside it.
                    mTextField_Unit.setText(" " + mText_Unit);                  
                }
            }
            
            // Save display state and display values for next time
            mReadValue_previous                         = mReadValue;
            // These copies are saved unconditionally, also when mAnalogIO is null, so that the
            // next prepareDisplay and defineDisplay compare against the values read in this pass.
            mText_Input_ReadValue_previous              = mText_Input_ReadValue;
            
            mGauge_min_previous                         = mGauge_min;
            mGauge_max_previous                         = mGauge_max;
            mText_Gauge_min_previous                    = mText_Gauge_min;
            mText_Gauge_max_previous                    = mText_Gauge_max;
            mGauge_showTicks_previous                   = mGauge_showTicks;            
            mGauge_minorTickSpacing_previous            = mGauge_minorTickSpacing;
            mGauge_majorTickSpacing_previous            = mGauge_majorTickSpacing;
            
            mSlider_min_previous                        = mSlider_min;
            mSlider_max_previous                        = mSlider_max;
            mText_Slider_min_previous                   = mText_Slider_min;
            mText_Slider_max_previous                   = mText_Slider_max;
            mSlider_showTicks_previous                  = mSlider_showTicks;            
            mSlider_minorTickSpacing_previous           = mSlider_minorTickSpacing;
            mSlider_majorTickSpacing_previous           = mSlider_majorTickSpacing;
            // Saved with the other slider settings, so all previous-value fields move forward
            // together.
            mSlider_stickToTicks_previous               = mSlider_stickToTicks;
            
            mSpinner_step_previous                      = mSpinner_step;
            mText_Spinner_step_previous                 = mText_Spinner_step;
            
            // Keeps mUnit_previous non-null for the equals calls, as long as getUnit returned a
            // non-null unit.
            mUnit_previous                              = mUnit;
            
        } // defineDisplay

    //==============================================================================================================
    //              Accessors used by the listener classes
    //==============================================================================================================

        // Forces the next display update (the flag argument is ignored)
        static boolean forceUpdateDisplay(AnalogIO_AdvancedPanel panel, boolean flag) {
            // Both prepareDisplay and defineDisplay read this flag, so the next update reformats
            // and pushes the read value. Only defineDisplay clears it.
            panel.mAnalogReadValue_forceUpdateDisplay = true;
            // Every shown caller discards this result.
            return true;
        }

        // Commits the edited text and returns the entered value, or 0 when there is no text field
        static double getEnteredValue(AnalogIO_AdvancedPanel panel) throws ParseException {
            // Without an editable field, no text is parsed and 0.0 is returned.
            if (panel.mFormattedTextField_AnalogValue != null) {
                // commitEdit parses the current text with the NumberFormatter installed by
                // configurePanel. If the text cannot be parsed, it throws ParseException and the
                // caller never reaches the write.
                panel.mFormattedTextField_AnalogValue.commitEdit();
                // NumberFormatter stores a Number, which is converted to double for the
                // controller.
                return ((Number) panel.mFormattedTextField_AnalogValue.getValue()).doubleValue();
            }
            return 0.0;
        }
   

    /**
     * Handles Enter and Escape in the editable field. Both keys move focus to the window. Only
     * Enter forces a refresh and tries to write the parsed value.
     */
    static final class ValueKeyListener extends KeyAdapter {

        private AnalogIO_AdvancedPanel panel;

        ValueKeyListener(AnalogIO_AdvancedPanel advancedPanel) {
            super();
            panel = advancedPanel;
        }

        @Override public final void keyPressed(KeyEvent evt) {
            // Focus is moved and a refresh is forced before parsing. Even when parsing fails, the
            // field is marked for rewriting with the read value once it loses focus.
            if(evt.getKeyCode() == KeyEvent.VK_ENTER){
                // Change Focus and write new output value
                panel.setFocusOn(BasisPanel.FocusTarget.WINDOW);
                AnalogIO_AdvancedPanel.forceUpdateDisplay(panel, true);

                // Only parsing can throw here. Typed text such as "abc" leads to a warning, and no
                // output value is written.
                try {
                    // Add control
                    if (panel.mController != null) {
                        // Write new value through controller
                        panel.mController.getDataController_IO().SetAndControlModelData_AO_outputValue(panel.mAnalogIO, AnalogIO_AdvancedPanel.getEnteredValue(panel));
                    }
                } catch (ParseException ex1) {
                    // Logs without the exception and without the rejected text.
                    Logger.getLogger(AnalogOutputWithUnit_Panel.class.getName()).log(Level.WARNING, "Parse error : incorrect value entered in JFormattedTextField");
                }
            }
            else if(evt.getKeyCode() == KeyEvent.VK_ESCAPE){
                // Change Focus without writing value
                panel.setFocusOn(BasisPanel.FocusTarget.WINDOW);
            }
        }
    }

    /**
     * Tracks whether the user is editing the field. Gaining focus blocks display refreshes of that
     * field, and losing focus allows them again and forces one.
     */
    static final class ValueFocusListener extends FocusAdapter {

        private AnalogIO_AdvancedPanel panel;

        ValueFocusListener(AnalogIO_AdvancedPanel advancedPanel) {
            super();
            panel = advancedPanel;
        }

        @Override public final void focusGained(FocusEvent evt) {
            // From now on, defineDisplay leaves the field's text alone, so typed input is not
            // replaced by incoming read values.
            panel.mAnalogValueFormattedTextField_hasFocus = true;
        }

        @Override public final void focusLost(FocusEvent evt) {
            // The flag is cleared before the forced refresh, so the next defineDisplay puts the
            // read value back into the field.
            panel.mAnalogValueFormattedTextField_hasFocus = false;
            // Force update in case no new data is incoming from io and leave display empty                
            AnalogIO_AdvancedPanel.forceUpdateDisplay(panel, true);
        }
    }

    /**
     * Sends the slider's value as the new output value whenever the user moves it.
     */
    static final class SliderValueListener implements PropertyChangeListener {

        private AnalogIO_AdvancedPanel panel;

        SliderValueListener(AnalogIO_AdvancedPanel advancedPanel) {
            panel = advancedPanel;
        }

        /**
         * While the flag is false (during defineDisplay's own setValue, or before the slider was
         * first set for SETPOINT), slider changes are ignored completely.
         */
        @Override public final void propertyChange(PropertyChangeEvent evt) {
            // Change occurred on slider
            if (panel.mSlider_listenerEnabled) {

                // Add control
                if (panel.mController != null) panel.mController.getDataController_IO().SetAndControlModelData_AO_outputValue(panel.mAnalogIO,panel.mSlider_AnalogValue.getSlider_AnalogValue().getValue());

                // Force update in case no new data is incoming from io and leave display empty                
                AnalogIO_AdvancedPanel.forceUpdateDisplay(panel, true);
            }                
        }
    }

    /**
     * Raises the output value by one spinner step, taken from the current read value. With a read
     * value of 2.5 and a step of 0.5, it writes 3.0.
     */
    static final class StepUpListener implements ArrowButton.ArrowButtonMouseLeftListener {

        private AnalogIO_AdvancedPanel panel;

        StepUpListener(AnalogIO_AdvancedPanel advancedPanel) {
            panel = advancedPanel;
        }

        /**
         * Pressing does nothing. The step is applied only on release.
         */
        @Override public final void mousePressed() {}

        /**
         * The refresh is forced even when there is no controller, so the display is redrawn from
         * the model either way.
         */
        @Override public final void mouseReleased() {
            // Add control
            if (panel.mController != null) panel.mController.getDataController_IO().SetAndControlModelData_AO_outputValue(
                    panel.mAnalogIO, 
                    panel.mAnalogIO.getAnalogReadValue() + panel.mAnalogIO.getSetpoint_Spinner_step());

            // Force update in case no new data is incoming from io and leave display empty
            AnalogIO_AdvancedPanel.forceUpdateDisplay(panel, true);
        }
    }

    /*                                MouseLeftListener method : Step Down                             */
    static final class StepDownListener implements ArrowButton.ArrowButtonMouseLeftListener {

        /**
         * Lowers the output value by one spinner step. With a read value of 2.5 and a step of 0.5,
         * it writes 2.0.
         */
        StepDownListener(AnalogIO_AdvancedPanel advancedPanel) { this.advancedPanel = advancedPanel; }
        /**
         * The panel whose controller and IO this listener uses.
         */
        private  AnalogIO_AdvancedPanel    advancedPanel;

        @Override
        public final void mousePressed() { }
        /**
         * As with the up arrow, only the release writes a value.
         */
        @Override
        public final void mouseReleased() { if (advancedPanel.mController != null)
            advancedPanel.mController.getDataController_IO().SetAndControlModelData_AO_outputValue(advancedPanel.mAnalogIO,advancedPanel.mAnalogIO.getAnalogReadValue() - advancedPanel.mAnalogIO.getSetpoint_Spinner_step());
        // The forced refresh runs whether or not a controller was present.
        AnalogIO_AdvancedPanel.forceUpdateDisplay(advancedPanel, true); } }
}

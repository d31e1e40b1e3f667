package com.talvetro.chart;

import com.talvetro.toolbox.Timing;

import java.io.Serializable;
import java.util.Objects;

/**
 * This class encapsulates the chart data related to the X axis.
 */
public class ChartConfig_DataX implements Serializable {

    //####################  SERIALIZATION : UID ####################   
    // Used to check compatibility with previous serialized default values
    private static final long serialVersionUID = 3153514498451316413L;

    //####################  PUBLIC ENUMS ####################
    //----------
    // Defines an enum item containing the different option for the date time unit selection 
    public enum ChartDateTime {
        //@formatter:off
        TIME,      //! Only the time
        DATE,      //! Only the date
        FULL_DATE; //! Both date and time 
        //@formatter:on
    }; //End enum ChartDateTime

    //----------
    // Defines an enum item containing the different option for the chart display range type  
    public enum ChartDisplayRangeX {
        //@formatter:off
        ALL,        //! Range corresponding to every chart data points
        RANGE_SIZE; //! User defined range size
        //@formatter:on
    }; //End enum ChartDisplayRangeX

    //####################  CONSTANTS ####################
    // Minimum display refresh rate to avoid stressing the display
    public static final double MIN_DISPLAY_RATE = 500.0;

    //####################  VARIABLES ####################
    //----------
    // Definition of the unit used for the time when displaying the data on the chart axis
    private Timing.TimeUnitX mBaseTime_Unit = Timing.TimeUnitX.MILLISECONDS;

    //----------
    // Defines how the time data should be displayed on the chart axis
    private ChartDateTime mDateTimeUnit_selection = ChartDateTime.TIME;

    //----------
    // Defines the minimum time unit date to be displayed on the chart axis
    private Timing.TimeUnitX mMinDate_Unit = Timing.TimeUnitX.HOURS;

    //----------
    // Defines how the time data should be displayed on the chart axis
    private ChartDisplayRangeX mDisplayRange_Type = ChartDisplayRangeX.ALL;

    //----------
    // Defines the user defined display size value (only used when mDisplayRange_Type = RANGE_SIZE)
    private Double mDisplayRange_Size_Value = 1.0;

    //----------
    // Defines the user defined display size unit (only used when mDisplayRange_Type = RANGE_SIZE)
    private Timing.TimeUnitX mDisplayRange_Size_Unit = Timing.TimeUnitX.SECONDS;

    //----------
    // Defines the number of chart data per time unit (must be consistent with the selected TimeUnit)
    private Double mSamplingRate_Value = 1.0;

    //----------
    // Defines the chart display refresh rate (either directly or based on the sampling rate)
    private Double mDisplayRefreshRate_Value = 1.0;

    //####################  CONSTRUCTORS ####################  
    /**
     * Constructor for the ChartConfig_DataX object.
     *
     * @param baseTime_Unit Unit used for the time.
     * @param dateTimeUnit_selection Defines how the time data should be
     * displayed on the chart axis
     * @param minDate_Unit Defines the minimum time unit date to be displayed on
     * the chart axis
     * @param SamplingRate_Value Value representing the sampling per time unit.
     */
    public ChartConfig_DataX(Timing.TimeUnitX baseTime_Unit, ChartConfig_DataX.ChartDateTime dateTimeUnit_selection, Timing.TimeUnitX minDate_Unit, double SamplingRate_Value) {
        //Affect parameters to location variables
        mBaseTime_Unit = baseTime_Unit;
        mDateTimeUnit_selection = dateTimeUnit_selection;
        mMinDate_Unit = minDate_Unit;

        //Verify temporal data validity
        if(mBaseTime_Unit == Timing.TimeUnitX.MILLISECONDS){
            // Verify that the sampling rate is greater than or equal to 10
            mSamplingRate_Value = SamplingRate_Value < 10 ? 10 : SamplingRate_Value ;
            
            // Verify display refresh rate doesn't go below its minimum value
            if(mSamplingRate_Value < MIN_DISPLAY_RATE){
                // Set the display refresh rate to MIN_DISPLAY_RATE
                mDisplayRefreshRate_Value = MIN_DISPLAY_RATE;
            }
            else{
                // Set the display refresh rate to display sampling rate in chart
                mDisplayRefreshRate_Value = mSamplingRate_Value;
            }
        }
        else{
            mSamplingRate_Value = SamplingRate_Value;
            mDisplayRefreshRate_Value = SamplingRate_Value;
        }
    } //End method

    /**
     * Constructor for the ChartConfig_DataX object.
     *
     * @param baseTime_Unit Unit used for the time.
     * @param dateTimeUnit_selection Defines how the time data should be
     * displayed on the chart axis
     * @param minDate_Unit Defines the minimum time unit date to be displayed on
     * the chart axis
     * @param DisplayRangeType Defines how the time data should be displayed on
     * the chart axis
     * @param DisplayRange_Size_Value Defines the user defined display size
     * value (only used when mDisplayRange_Type = RANGE_SIZE)
     * @param DisplayRange_Size_Unit Defines the user defined display size unit
     * (only used when mDisplayRange_Type = RANGE_SIZE)
     * @param SamplingRate_Value Defines the number of chart data per time unit
     * (must be consistent with the selected TimeUnit)
     * @param DisplayRefreshRate_Value Defines the chart display refresh rate
     */
    public ChartConfig_DataX(Timing.TimeUnitX baseTime_Unit, ChartConfig_DataX.ChartDateTime dateTimeUnit_selection, Timing.TimeUnitX minDate_Unit, ChartDisplayRangeX DisplayRangeType, double DisplayRange_Size_Value, Timing.TimeUnitX DisplayRange_Size_Unit, double SamplingRate_Value, double DisplayRefreshRate_Value) {
        //Affecte parameters to location variables
        mBaseTime_Unit = baseTime_Unit;
        mDateTimeUnit_selection = dateTimeUnit_selection;
        mMinDate_Unit = minDate_Unit;
        mDisplayRange_Type = DisplayRangeType;
        mDisplayRange_Size_Value = DisplayRange_Size_Value;
        mDisplayRange_Size_Unit = DisplayRange_Size_Unit;
        mSamplingRate_Value = SamplingRate_Value;
        mDisplayRefreshRate_Value = DisplayRefreshRate_Value;
    } //End method

    /**
     * Constructor of the ChartConfig_DataX object.
     *
     * @param data Other ChartConfig_DataX object to copy.
     */
    public ChartConfig_DataX(ChartConfig_DataX data) {
        // Copy constructor; a null source keeps the default values.
        if (data != null) {
            mBaseTime_Unit = data.mBaseTime_Unit;
            mDateTimeUnit_selection = data.mDateTimeUnit_selection;
            mMinDate_Unit = data.mMinDate_Unit;
            mDisplayRange_Type = data.mDisplayRange_Type;
            mDisplayRange_Size_Value = data.mDisplayRange_Size_Value;
            mDisplayRange_Size_Unit = data.mDisplayRange_Size_Unit;
            mSamplingRate_Value = data.mSamplingRate_Value;
            mDisplayRefreshRate_Value = data.mDisplayRefreshRate_Value;
        }

    } //End method

    //####################  ACCESSORS ####################  
    /**
     * Sets the Unit for the time.
     *
     * @param unit Unit for the time.
     */
    public void setBaseTime_Unit(Timing.TimeUnitX unit) {
        mBaseTime_Unit = unit;
    } //End method

    /**
     * Gets the Unit for the time.
     *
     * @return Unit for the time.
     */
    public Timing.TimeUnitX getBaseTime_Unit() {
        if (mBaseTime_Unit != null) {
            return mBaseTime_Unit;
        } else {
            return Timing.TimeUnitX.SECONDS;
        }
    } //End method

    /**
     * Defines how the time data should be displayed on the chart axis.
     *
     * @return Selected unit.
     */
    public ChartDateTime getDateTimeUnit_selection() {
        if (mDateTimeUnit_selection != null) {
            return mDateTimeUnit_selection;
        } else {
            return ChartDateTime.TIME;
        }
    } //End method

    /**
     * Defines the minimum time unit date to be displayed on the chart axis.
     *
     * @return The minimum time unit date to be displayed on the chart axis.
     */
    public Timing.TimeUnitX getMinDate_Unit() {
        if (mMinDate_Unit != null) {
            return mMinDate_Unit;
        } else {
            return Timing.TimeUnitX.HOURS;
        }
    } //End method

    /**
     * Defines how the time data should be displayed on the chart axis.
     *
     * @return Display range type.
     */
    public ChartDisplayRangeX getDisplayRange_Type() {
        if (mDisplayRange_Type != null) {
            return mDisplayRange_Type;
        } else {
            return ChartDisplayRangeX.ALL;
        }
    } //End method

    /**
     * Defines the user defined display size value (only used when
     * mDisplayRange_Type = RANGE_SIZE).
     *
     * @return User defined display size.
     */
    public double getDisplayRange_Size_Value() {
        if (mDisplayRange_Size_Value != null) {
            return mDisplayRange_Size_Value;
        } else {
            return 1.0;
        }
    } //End method

    /**
     * Defines the user defined display size unit (only used when
     * mDisplayRange_Type = RANGE_SIZE).
     *
     * @return Unit for the display size.
     */
    public Timing.TimeUnitX getDisplayRange_Size_Unit() {
        if (mDisplayRange_Size_Unit != null) {
            return mDisplayRange_Size_Unit;
        } else {
            return Timing.TimeUnitX.SECONDS;
        }
    } //End method

    /**
     * Defines the number of chart data per time unit.
     *
     * @return Number of chart data per time unit.
     */
    public double getSamplingRate_Value() {
        if (mSamplingRate_Value != null) {
            return mSamplingRate_Value;
        } else {
            return 1.0;
        }
    } //End method

    /**
     * Defines the chart display refresh rate.
     *
     * @return Chart display refresh rate.
     */
    public double getDisplayRefreshRate_Value() {
        if (mDisplayRefreshRate_Value != null) {
            return mDisplayRefreshRate_Value;
        } else {
            return 1.0;
        }
    } //End method

    //####################  OTHER REQUESTS ####################    
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 97 * hash + Objects.hashCode(this.mBaseTime_Unit);
        hash = 97 * hash + Objects.hashCode(this.mDateTimeUnit_selection);
        hash = 97 * hash + Objects.hashCode(this.mMinDate_Unit);
        hash = 97 * hash + Objects.hashCode(this.mDisplayRange_Type);
        hash = 97 * hash + Objects.hashCode(this.mDisplayRange_Size_Value);
        hash = 97 * hash + Objects.hashCode(this.mDisplayRange_Size_Unit);
        hash = 97 * hash + Objects.hashCode(this.mSamplingRate_Value);
        hash = 97 * hash + Objects.hashCode(this.mDisplayRefreshRate_Value);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ChartConfig_DataX other = (ChartConfig_DataX) obj;
        if (!Objects.equals(this.mBaseTime_Unit, other.mBaseTime_Unit)) {
            return false;
        }
        if (!Objects.equals(this.mDateTimeUnit_selection, other.mDateTimeUnit_selection)) {
            return false;
        }
        if (!Objects.equals(this.mMinDate_Unit, other.mMinDate_Unit)) {
            return false;
        }
        if (!Objects.equals(this.mDisplayRange_Type, other.mDisplayRange_Type)) {
            return false;
        }
        if (!Objects.equals(this.mDisplayRange_Size_Value, other.mDisplayRange_Size_Value)) {
            return false;
        }
        if (!Objects.equals(this.mDisplayRange_Size_Unit, other.mDisplayRange_Size_Unit)) {
            return false;
        }
        if (!Objects.equals(this.mSamplingRate_Value, other.mSamplingRate_Value)) {
            return false;
        }
        if (!Objects.equals(this.mDisplayRefreshRate_Value, other.mDisplayRefreshRate_Value)) {
            return false;
        }
        return true;
    }
    
    
    
} //End class

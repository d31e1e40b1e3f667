/*
 * Holds the settings for one Y-axis curve of a chart: which device supplies the value (an Arduino
 * data channel or an Emotiv headset detection), the Y range with its two auto flags, and how the
 * curve is drawn. The first constructor takes the range from a standard axis group picked by the
 * data type, the second takes every value, and the third copies an instance. Any copy made through
 * the copy constructor or copyArray starts with a blank curve title. Getters replace a null field
 * with the same default as its initializer, and isDigitalAxis classifies the curve from the device
 * type plus either the Arduino data type or the Emotiv value type.
 */
package com.talvetro.chart;

import com.talvetro.cortex.Cortex;
import com.talvetro.devices.Device;
import com.talvetro.devices.arduino.Arduino;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Fields are boxed types, so a field can be null; every getter maps null back to the field's
 * initial value.
 */
public class ChartConfig_DataY implements Serializable {

    /**
     * Java serialization checks this value, so changing it makes instances serialized under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 2148613641684134131L;

    /**
     * Picks which group of fields below matters: the Arduino fields for ARDUINO, the Emotiv value
     * type for EMOTIV, as isDigitalAxis shows.
     */
    private Device.DeviceType mDeviceType = Device.DeviceType.ARDUINO;
    private Arduino.Chart_Data mArduino_Data = Arduino.Chart_Data.IO;
    private Arduino.Chart_DataType mArduino_DataType = Arduino.Chart_DataType.DIGITAL;
    private Integer mArduino_DataIndex = 0;

    /**
     * Only the second and copy constructors set the Emotiv fields; the Arduino constructor leaves
     * them at these defaults.
     */
    private String mEmotiv_MonitoredHeadsetID = "";
    private Cortex.Detection_Type mEmotiv_DetectionType = Cortex.Detection_Type.UNKNOWN;
    private Cortex.MentalCommand mEmotiv_MentalCommand = Cortex.MentalCommand.UNKNOWN;
    private Cortex.FacialExpression mEmotiv_FacialExpression = Cortex.FacialExpression.UNKNOWN;
    private Cortex.Emotiv_ValueType mEmotiv_ValueType = Cortex.Emotiv_ValueType.STATE;

    /**
     * Decides the default Y range in the Arduino constructor and, for ARDUINO, whether the axis
     * counts as digital.
     */
    private ChartConfig_DataY_Panel.DeviceDataType mDeviceDataType = ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_INPUT;

    /**
     * Range and auto flags start at 0.0 to 1.0 with both flags false; setY_MinMax replaces all
     * four at once.
     */
    private Double mYmin = 0.0;
    private Double mYmax = 1.0;
    private Boolean mAutoYmin = false;
    private Boolean mAutoYmax = false;

    private String mUser_Title = "";
    /**
     * No constructor takes a curve title, so it is blank after construction until setCurve_Title
     * is called.
     */
    private String mCurve_Title = "";
    private Color mCurve_Color = Color.BLACK;
    private Boolean mCurve_isShowing = true;
    private Integer mChart_Index = 0;
    
    
    /**
     * Arduino-only constructor: the device type keeps its ARDUINO default and the Y range and auto
     * flags come from the standard axis group matching deviceDataType, so ANALOG_INPUT gets the
     * ANALOG_INPUT group's values, while FREE_RAM and CYCLE_TIME share the ANALOG_DATA group.
     */
    public ChartConfig_DataY (
        Arduino.Chart_Data data, Arduino.Chart_DataType dataType, int dataIndex, 
        ChartConfig_DataY_Panel.DeviceDataType deviceDataType, 
        String user_Title, Color curve_Color, boolean curve_isShowing, 
        int chart_index
    ) {
        mArduino_Data = data;
        mArduino_DataType = dataType;
        mArduino_DataIndex = dataIndex;
        mDeviceDataType = deviceDataType;
        // A null deviceDataType makes this enum switch throw NullPointerException.
        switch (deviceDataType) {
            case DIGITAL_INPUT:
            case DIGITAL_OUTPUT:
            case DIGITAL_DATA:
                mYmin = Chart_AxisGroup.YaxisStandardGroup.DIGITAL.getYmin();
                mYmax = Chart_AxisGroup.YaxisStandardGroup.DIGITAL.getYmax();
                mAutoYmin = Chart_AxisGroup.YaxisStandardGroup.DIGITAL.getAutoYmin();
                mAutoYmax = Chart_AxisGroup.YaxisStandardGroup.DIGITAL.getAutoYmax();
                break;
                
            case ANALOG_INPUT:
                mYmin = Chart_AxisGroup.YaxisStandardGroup.ANALOG_INPUT.getYmin();
                mYmax = Chart_AxisGroup.YaxisStandardGroup.ANALOG_INPUT.getYmax();
                mAutoYmin = Chart_AxisGroup.YaxisStandardGroup.ANALOG_INPUT.getAutoYmin();
                mAutoYmax = Chart_AxisGroup.YaxisStandardGroup.ANALOG_INPUT.getAutoYmax();
                break;
            
            case ANALOG_PWM:
                mYmin = Chart_AxisGroup.YaxisStandardGroup.ANALOG_PWM.getYmin();
                mYmax = Chart_AxisGroup.YaxisStandardGroup.ANALOG_PWM.getYmax();
                mAutoYmin = Chart_AxisGroup.YaxisStandardGroup.ANALOG_PWM.getAutoYmin();
                mAutoYmax = Chart_AxisGroup.YaxisStandardGroup.ANALOG_PWM.getAutoYmax();
                break;
                
            case ANALOG_SERVO:
                mYmin = Chart_AxisGroup.YaxisStandardGroup.ANALOG_SERVO.getYmin();
                mYmax = Chart_AxisGroup.YaxisStandardGroup.ANALOG_SERVO.getYmax();
                mAutoYmin = Chart_AxisGroup.YaxisStandardGroup.ANALOG_SERVO.getAutoYmin();
                mAutoYmax = Chart_AxisGroup.YaxisStandardGroup.ANALOG_SERVO.getAutoYmax();
                break;
            
            case ANALOG_DATA:
            case FREE_RAM:
            case CYCLE_TIME:
                mYmin = Chart_AxisGroup.YaxisStandardGroup.ANALOG_DATA.getYmin();
                mYmax = Chart_AxisGroup.YaxisStandardGroup.ANALOG_DATA.getYmax();
                mAutoYmin = Chart_AxisGroup.YaxisStandardGroup.ANALOG_DATA.getAutoYmin();
                mAutoYmax = Chart_AxisGroup.YaxisStandardGroup.ANALOG_DATA.getAutoYmax();
                break;
                
            // Any data type not listed keeps the field defaults, a 0.0 to 1.0 range with both auto
            // flags false.
            default:
                break;
        }
        mUser_Title = user_Title;
        mCurve_Color = curve_Color;
        mCurve_isShowing = curve_isShowing;
        mChart_Index = chart_index;
        mCurve_Title = "";
    }
    
    /**
     * Takes every field directly; no range is derived and Ymin is not checked against Ymax.
     */
    public ChartConfig_DataY (
        Device.DeviceType deviceType,
        Arduino.Chart_Data data, Arduino.Chart_DataType dataType, int dataIndex, 
        String emotiv_MonitoredHeadsetID, 
        Cortex.Detection_Type detectionType, Cortex.MentalCommand mentalCommand, Cortex.FacialExpression facialExpression, 
        Cortex.Emotiv_ValueType valueType, 
        ChartConfig_DataY_Panel.DeviceDataType deviceDataType, 
        double Ymin, double Ymax, boolean autoYmin, boolean autoYmax, 
        String user_Title, Color curve_Color, boolean curve_isShowing, 
        int chart_index
    ) {
        mDeviceType = deviceType;
        mArduino_Data = data;
        mArduino_DataType = dataType;
        mArduino_DataIndex = dataIndex;
        mEmotiv_MonitoredHeadsetID = emotiv_MonitoredHeadsetID;
        mEmotiv_DetectionType = detectionType;
        mEmotiv_MentalCommand = mentalCommand;
        mEmotiv_FacialExpression = facialExpression;
        mEmotiv_ValueType = valueType;
        mDeviceDataType = deviceDataType;
        mYmin = Ymin;
        mYmax = Ymax;
        mAutoYmin = autoYmin;
        mAutoYmax = autoYmax;
        mUser_Title = user_Title;
        mCurve_Color = curve_Color;
        mCurve_isShowing = curve_isShowing;
        mChart_Index = chart_index;
        mCurve_Title = "";
    }

    /**
     * Copies field by field, so nulls in the source stay null here; the enums and the Color are
     * shared, not duplicated.
     */
    public ChartConfig_DataY(ChartConfig_DataY source) {
        mDeviceType = source.mDeviceType;
        mArduino_Data = source.mArduino_Data;
        mArduino_DataType = source.mArduino_DataType;
        mArduino_DataIndex = source.mArduino_DataIndex;
        
        mEmotiv_MonitoredHeadsetID = source.mEmotiv_MonitoredHeadsetID;
        mEmotiv_DetectionType = source.mEmotiv_DetectionType;
        mEmotiv_MentalCommand = source.mEmotiv_MentalCommand;
        mEmotiv_FacialExpression = source.mEmotiv_FacialExpression;
        mEmotiv_ValueType = source.mEmotiv_ValueType;
        mDeviceDataType = source.mDeviceDataType;
        mYmin = source.mYmin;
        mYmax = source.mYmax;
        mAutoYmin = source.mAutoYmin;
        mAutoYmax = source.mAutoYmax;
        mUser_Title = source.mUser_Title;
        mCurve_Color = source.mCurve_Color;
        mCurve_isShowing = source.mCurve_isShowing;        
        mChart_Index = source.mChart_Index;
        //--- always use a blank title
        mCurve_Title = "";        
    }
    
    /**
     * Deep-copies the list element by element through the copy constructor; a null list gives
     * null, an empty list gives an empty list, and a null element throws NullPointerException.
     */
    public static ArrayList<ChartConfig_DataY> copyArray (ArrayList<ChartConfig_DataY> source) {
        ArrayList<ChartConfig_DataY> copy = null;
        if (source != null) {
            copy = new ArrayList<>();
            for (ChartConfig_DataY config : source) {
                copy.add(new ChartConfig_DataY(config));
            }
        }
        return copy;
    }

    
    /**
     * Accepts null; getCurve_Title then returns an empty string.
     */
    public void setCurve_Title(String title) {
        mCurve_Title = title;
    }

    /**
     * Sets the range and both auto flags together without checking that Ymin is below Ymax.
     */
    public void setY_MinMax (
        double Ymin, double Ymax, 
        boolean autoYmin, boolean autoYmax
    ) {
        mYmin = Ymin;
        mYmax = Ymax;
        mAutoYmin = autoYmin;
        mAutoYmax = autoYmax;
    }
    
    /**
     * Each getter below returns the field's initializer value when the field is null, for example
     * ARDUINO here.
     */
    public Device.DeviceType getDeviceType() {
        return (mDeviceType != null) ? mDeviceType : Device.DeviceType.ARDUINO;
    }
    
    public Arduino.Chart_Data getArduino_Data() {
        return (mArduino_Data != null) ? mArduino_Data : Arduino.Chart_Data.IO;
    }

    public Arduino.Chart_DataType getArduino_DataType() {
        return (mArduino_DataType != null) ? mArduino_DataType : Arduino.Chart_DataType.DIGITAL;
    }

    /**
     * The Integer is unboxed, so a set field returns its value and a null one returns 0.
     */
    public int getArduino_DataIndex() {
        return (mArduino_DataIndex != null) ? mArduino_DataIndex : 0;
    }

    public String getEmotiv_MonitoredHeadsetID() {
        return (mEmotiv_MonitoredHeadsetID != null) ? mEmotiv_MonitoredHeadsetID : "";
    }

    public Cortex.Detection_Type getEmotiv_DetectionType() {
        return (mEmotiv_DetectionType != null) ? mEmotiv_DetectionType : Cortex.Detection_Type.UNKNOWN;
    }

    public Cortex.MentalCommand getEmotiv_MentalCommand() {
        return (mEmotiv_MentalCommand != null) ? mEmotiv_MentalCommand : Cortex.MentalCommand.UNKNOWN;
    }

    public Cortex.FacialExpression getEmotiv_FacialExpression() {
        return (mEmotiv_FacialExpression != null) ? mEmotiv_FacialExpression : Cortex.FacialExpression.UNKNOWN;
    }

    public Cortex.Emotiv_ValueType getEmotiv_ValueType() {
        return (mEmotiv_ValueType != null) ? mEmotiv_ValueType : Cortex.Emotiv_ValueType.STATE;
    }
    
    public ChartConfig_DataY_Panel.DeviceDataType getDeviceDataType() {
        return (mDeviceDataType != null) ? mDeviceDataType : ChartConfig_DataY_Panel.DeviceDataType.DIGITAL_INPUT;
    }

    /**
     * A null minimum gives 0.0, the same as the initial value.
     */
    public double getYmin() {
        return (mYmin != null) ? mYmin : 0.0;
    }

    /**
     * A null maximum gives 1.0, matching the initializer.
     */
    public double getYmax() {
        return (mYmax != null) ? mYmax : 1.0;
    }

    public boolean getAutoYmin() {
        return (mAutoYmin != null) ? mAutoYmin : false;
    }

    public boolean getAutoYmax() {
        return (mAutoYmax != null) ? mAutoYmax : false;
    }

    public String getUser_Title() {
        return (mUser_Title != null) ? mUser_Title : "";
    }

    public String getCurve_Title() {
        return (mCurve_Title != null) ? mCurve_Title : "";
    }
    
    public Color getCurve_Color() {
        return (mCurve_Color != null) ? mCurve_Color : Color.BLACK;
    }

    /**
     * A null flag counts as showing, matching the initializer.
     */
    public boolean getCurve_isShowing() {
        return (mCurve_isShowing != null) ? mCurve_isShowing : true;
    }

    public int getChart_Index() {
        return (mChart_Index != null) ? mChart_Index : 0;
    }

    /**
     * Reads through the getters, so null fields take their defaults; a default instance is ARDUINO
     * with DIGITAL_INPUT and returns true, while an EMOTIV instance returns true only for the
     * STATE value type.
     */
    public boolean isDigitalAxis() {
        switch (getDeviceType()) {
            case ARDUINO:
                switch (getDeviceDataType()) {
                    case DIGITAL_INPUT:
                    case DIGITAL_OUTPUT:
                    case DIGITAL_DATA:
                        return true;
                    default:
                        return false;
                }
                
            case EMOTIV:
                switch (getEmotiv_ValueType()) {
                    case STATE: 
                        return true;
                    default:
                        return false;
                }
        }
        
        // Reached only for device types other than ARDUINO and EMOTIV, which count as not digital.
        return false;
    }
    
    /**
     * Exact complement of isDigitalAxis, so any device type other than ARDUINO or EMOTIV counts as
     * analog.
     */
    public boolean isAnalogAxis() {
        return (isDigitalAxis() == false);
    } 
    
    /**
     * Combines the raw fields rather than the getters, starting at 3 and multiplying by 29 at each
     * step with int overflow wrapping, so it stays consistent with equals, which also compares raw
     * fields.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 29 * hash + Objects.hashCode(this.mDeviceType);
        hash = 29 * hash + Objects.hashCode(this.mArduino_Data);
        hash = 29 * hash + Objects.hashCode(this.mArduino_DataType);
        hash = 29 * hash + Objects.hashCode(this.mArduino_DataIndex);
        hash = 29 * hash + Objects.hashCode(this.mEmotiv_MonitoredHeadsetID);
        hash = 29 * hash + Objects.hashCode(this.mEmotiv_DetectionType);
        hash = 29 * hash + Objects.hashCode(this.mEmotiv_MentalCommand);
        hash = 29 * hash + Objects.hashCode(this.mEmotiv_FacialExpression);
        hash = 29 * hash + Objects.hashCode(this.mEmotiv_ValueType);
        hash = 29 * hash + Objects.hashCode(this.mDeviceDataType);
        hash = 29 * hash + Objects.hashCode(this.mYmin);
        hash = 29 * hash + Objects.hashCode(this.mYmax);
        hash = 29 * hash + Objects.hashCode(this.mAutoYmin);
        hash = 29 * hash + Objects.hashCode(this.mAutoYmax);
        hash = 29 * hash + Objects.hashCode(this.mUser_Title);
        hash = 29 * hash + Objects.hashCode(this.mCurve_Title);
        hash = 29 * hash + Objects.hashCode(this.mCurve_Color);
        hash = 29 * hash + Objects.hashCode(this.mCurve_isShowing);
        hash = 29 * hash + Objects.hashCode(this.mChart_Index);
        return hash;
    }

    /**
     * Compares raw fields, not getter results, so an instance with a null Ymin differs from one
     * holding 0.0 even though both getters return 0.0.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals an instance of this
        // class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ChartConfig_DataY other = (ChartConfig_DataY) obj;
        if (!Objects.equals(this.mDeviceType, other.mDeviceType)) {
            return false;
        }
        if (!Objects.equals(this.mArduino_Data, other.mArduino_Data)) {
            return false;
        }
        if (!Objects.equals(this.mArduino_DataType, other.mArduino_DataType)) {
            return false;
        }
        if (!Objects.equals(this.mArduino_DataIndex, other.mArduino_DataIndex)) {
            return false;
        }
        if (!Objects.equals(this.mEmotiv_MonitoredHeadsetID, other.mEmotiv_MonitoredHeadsetID)) {
            return false;
        }
        if (!Objects.equals(this.mEmotiv_DetectionType, other.mEmotiv_DetectionType)) {
            return false;
        }
        if (!Objects.equals(this.mEmotiv_MentalCommand, other.mEmotiv_MentalCommand)) {
            return false;
        }
        if (!Objects.equals(this.mEmotiv_FacialExpression, other.mEmotiv_FacialExpression)) {
            return false;
        }
        if (!Objects.equals(this.mEmotiv_ValueType, other.mEmotiv_ValueType)) {
            return false;
        }
        if (!Objects.equals(this.mDeviceDataType, other.mDeviceDataType)) {
            return false;
        }
        // Objects.equals on Double uses Double.equals, so 0.0 and -0.0 are unequal and NaN equals
        // NaN.
        if (!Objects.equals(this.mYmin, other.mYmin)) {
            return false;
        }
        if (!Objects.equals(this.mYmax, other.mYmax)) {
            return false;
        }
        if (!Objects.equals(this.mAutoYmin, other.mAutoYmin)) {
            return false;
        }
        if (!Objects.equals(this.mAutoYmax, other.mAutoYmax)) {
            return false;
        }
        if (!Objects.equals(this.mUser_Title, other.mUser_Title)) {
            return false;
        }
        // The curve title takes part, so two configs that differ only in title are not equal.
        if (!Objects.equals(this.mCurve_Title, other.mCurve_Title)) {
            return false;
        }
        if (!Objects.equals(this.mCurve_Color, other.mCurve_Color)) {
            return false;
        }
        if (!Objects.equals(this.mCurve_isShowing, other.mCurve_isShowing)) {
            return false;
        }
        if (!Objects.equals(this.mChart_Index, other.mChart_Index)) {
            return false;
        }
        return true;
    }
    
}

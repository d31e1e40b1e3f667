package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;
import com.talvetro.cortex.Cortex_SensorMapping;

import java.util.ArrayList;

/**
 *
 * The raw Eeg Data stream object
 *
 */
public class Cortex_DataSample_RawEeg extends Cortex_DataSample {

    private int counter = 0;
    private boolean isInterpolated = false;
    private ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> sensorsNames = new ArrayList<>();
    private ArrayList<Double> sensorsVoltages = new ArrayList<>();
    private double rawContactQuality = 0;
    private boolean isMarked = false;
    private ArrayList<Cortex_DataSample_Marker> markersValues = new ArrayList<>();

    public Cortex_DataSample_RawEeg(Cortex.Headset_Type headsetType) {
        super(headsetType);
    }

    public void setCounter(int value) {
        this.counter = value;
    }
    public void setIsInterpolated(boolean bool) {
        this.isInterpolated = bool;
    }
    public void setSensors_names(ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> mSensors_name) {
        this.sensorsNames = mSensors_name;
    }
    public void setSensors_voltages(ArrayList<Double> mSensors_voltages) {
        this.sensorsVoltages = mSensors_voltages;
    }
    public void setRawContactQuality(double value) {
        this.rawContactQuality  = value;
    }
    public void setIsMarked(boolean mHasMarker) {
        this.isMarked = mHasMarker;
    }
    public void setMarkers_values(ArrayList<Cortex_DataSample_Marker> mMarkers_values) {
        this.markersValues = mMarkers_values;
    }

    /**
     *
     * @return the data sample counter
     */
    public int getCounter() {
        return counter;
    }

    /**
     *
     * @return true if this data sample is interpolated
     */
    public boolean isInterpolated() {
        return isInterpolated;
    }

    /**
     *
     * List of sensors name returned by the headset. To acknowledge what theses names means
     * please refer to {@link Cortex_SensorMapping}
     *
     * @return a list of sensors names
     */
    public ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> getSensors_names() {
        return sensorsNames;
    }

    /**
     *
     * @return a list of sensors voltages (in uV) corresponding to sensors names
     */
    public ArrayList<Double> getSensors_voltages() {
        return sensorsVoltages;
    }

    /**
     *
     * @return the raw contact quality value
     */
    public double getRawContactQuality() {
        return rawContactQuality;
    }

    /**
     *
     * @return true if this data sample contains marker
     */
    public boolean isMarked() {
        return isMarked;
    }

    /**
     *
     * @return a List of markers contained in this data sample
     */
    public ArrayList<Cortex_DataSample_Marker> getMarkers_values() {
        return markersValues;
    }

    @Override
    public String toString() {
        String str = "Data Sample (raw EEG)\n" +
                "\t session ID : " + mSessionID + "\n" +
                "\t timestamp : " + mTimestamp + "\n" +
                "\t counter : " + counter + "\n" +
                "\t is interpolated : " + isInterpolated + "\n" +
                "\t raw contact quality : " + rawContactQuality + "\n" +
                "\t sensors voltages : ";
        if(sensorsNames.isEmpty()) str += "none";
        else if(sensorsNames.size() != sensorsVoltages.size()) str += "arrays sizes mismatch";
        else {
            for(int i=0 ; i<sensorsNames.size() ; i++) {
                str += "\n\t\t" + sensorsNames.get(i) + " : " + sensorsVoltages.get(i) + " uV";
            }
        }
        str += "\n\t is marked : " + isMarked + "\n" +
        "\t Markers : ";
        if(markersValues.isEmpty()) str += "none";
        else {
            for(int i=0 ; i<markersValues.size() ; i++) {
                str += "\n\t\t Marker " + i + " : \n" + markersValues.get(i).toString_embedded(3);
            }
        }
        return str;
    }
}

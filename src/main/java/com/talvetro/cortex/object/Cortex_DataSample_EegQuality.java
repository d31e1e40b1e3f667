/*
 * Holds one EEG-quality sample from the headset stream: the battery percentage, the sample rate
 * quality, an overall quality for all sensors, and a quality for each sensor. The per-sensor data
 * is kept as two parallel lists, where names entry i pairs with quality entry i. Setters store the
 * given list reference and getters return that same list, so the sample shares its lists with the
 * caller. toString adds the session ID, timestamp and headset type inherited from
 * Cortex_DataSample.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;
import com.talvetro.cortex.Cortex_SensorMapping;

import java.util.ArrayList;

/**
 *
 * The Eeg Quality data stream object
 *
 */
public class Cortex_DataSample_EegQuality extends Cortex_DataSample {

    private int mBatteryLevel_percent = 0;
    private double sampleRateQuality = 0;
    /**
     * Parallel to sensorsEegQuality by index; the setters do not check that the sizes match.
     */
    private ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> sensorsNames = new ArrayList<>();
    private ArrayList<Integer> sensorsEegQuality = new ArrayList<>();
    private int overallEegQuality = 0;

    public Cortex_DataSample_EegQuality(Cortex.Headset_Type headsetType) {
        super(headsetType);
    }

    public void setBatteryLevel_percent(int mBattery_level_percent) {
        this.mBatteryLevel_percent = mBattery_level_percent;
    }

    public void setSampleRateQuality(double mSampleRateQuality) {
        this.sampleRateQuality = mSampleRateQuality;
    }

    /**
     * Stores the reference, not a copy; set the quality list in the same sensor order.
     */
    public void setSensors_names(ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> mSensors_names) {
        this.sensorsNames = mSensors_names;
    }

    public void setSensors_eegQuality(ArrayList<Integer> mSensors_eegQuality) {
        this.sensorsEegQuality = mSensors_eegQuality;
    }

    public void setOverallEegQuality(int mOverallEegQuality) {
        this.overallEegQuality = mOverallEegQuality;
    }

    /**
     *
     * @return the battery level in percent
     */
    public int getBatteryLevel_percent() {
        return mBatteryLevel_percent;
    }

    /**
     *
     * @return the sample rate quality
     */
    public double getSampleRateQuality() {
        return sampleRateQuality;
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
     * @return a list of sensors EEG quality
     */
    public ArrayList<Integer> getSensors_eegQuality() {
        return sensorsEegQuality;
    }

    /**
     *
     * @return the overall eeg quality value of all sensors
     */
    public int getOverallEegQuality() {
        return overallEegQuality;
    }

    @Override
    public String toString() {
        String str = "Data Sample (Eeg Quality) :\n" +
                "\t session ID : " + mSessionID + "\n" +
                "\t timestamp : " + mTimestamp + "\n" +
                "\t battery level (%) : " + mBatteryLevel_percent + "\n" +
                "\t sample rate quality : " + sampleRateQuality + "\n" +
                "\t headset type : " + mHeadset_type + "\n" +
                "\t overall eeg quality : " + overallEegQuality + "\n" +
                "\t sensors eeg quality : ";
        // Names decide the "none" case, so qualities without names are never printed; unequal
        // sizes (e.g. 5 names, 4 qualities) print a mismatch notice and skip the loop, which
        // avoids an out-of-range get(i).
        if(sensorsNames.isEmpty()) str += "none";
        else if(sensorsNames.size() != sensorsEegQuality.size()) str += "arrays sizes mismatch";
        else {
            for(int i=0 ; i<sensorsNames.size() ; i++) {
               // Each sensor gets its own line, with its integer quality followed by the " uV"
               // label.
               str += "\n\t\t" + sensorsNames.get(i) + " : " + sensorsEegQuality.get(i) + " uV";
            }
        }
        return str;
    }
}

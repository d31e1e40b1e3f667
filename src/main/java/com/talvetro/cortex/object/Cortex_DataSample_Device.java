/*
 * Holds one device-status sample from the headset stream: the raw battery level, the battery
 * percentage, the signal strength, and a contact quality for each channel. The channel data is
 * kept as two parallel lists, where names entry i pairs with qualities entry i. Setters store the
 * given list reference and getters return that same list, so a caller's later edits show up in the
 * sample. toString adds the session ID, timestamp and headset type inherited from
 * Cortex_DataSample.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;
import com.talvetro.cortex.Cortex_SensorMapping;

import java.util.ArrayList;

/**
 *
 * The devices informations data stream object
 *
 */
public class Cortex_DataSample_Device extends Cortex_DataSample {

    private int batteryLevel = 0;
    private int batteryLevelPercent = 0;
    private double mSignalStrength = 0;
    /**
     * Parallel to sensorsSignalQualities by index; nothing here forces the two lists to have equal
     * sizes, so toString checks before pairing them.
     */
    private ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> sensorsNames = new ArrayList<>();
    private ArrayList<Integer> sensorsSignalQualities = new ArrayList<>();

    public Cortex_DataSample_Device(Cortex.Headset_Type headsetType) {
        super(headsetType);
    }

    public void setBatteryLevel(int mBatteryLevel) {
        this.batteryLevel = mBatteryLevel;
    }

    public void setBatteryLevel_percent(int mBattery_level_percent) {
        this.batteryLevelPercent = mBattery_level_percent;
    }

    public void setSignalStrenght(double signalStrenght) {
        this.mSignalStrength = signalStrenght;
    }

    /**
     * Keeps the caller's list itself, not a copy, so it must be set together with
     * setSensors_signalQualities in matching order.
     */
    public void setSensors_names(ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> mSensors_names) {
        this.sensorsNames = mSensors_names;
    }

    public void setSensors_signalQualities(ArrayList<Integer> mSensors_signalQuality) {
        this.sensorsSignalQualities = mSensors_signalQuality;
    }

    /**
     *
     * @return the battery level value
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     *
     * @return the battery level in percent
     */
    public int getBatteryLevel_percent() {
        return batteryLevelPercent;
    }

    /**
     *
     * @return the last known signal strength
     */
    public double getSignalStrenght() {
        return mSignalStrength;
    }

    /**
     *
     * List of channels name returned by the headset. To acknowledge what theses names means,
     * please refer to {@link Cortex_SensorMapping}
     *
     * @return a list of device channels names
     */
    public ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> getSensors_names() {
        return sensorsNames;
    }

    /**
     *
     * @return a list of device channels contact quality
     */
    public ArrayList<Integer> getSensors_signalQualities() {
        return sensorsSignalQualities;
    }

    @Override
    public String toString() {
        String str = "Data Sample (Device) :\n" +
                "\t session ID : " + mSessionID + "\n" +
                "\t timestamp : " + mTimestamp + "\n" +
                "\t battery level : " + batteryLevel + "\n" +
                "\t battery level (%) : " + batteryLevelPercent + "\n" +
                "\t signal strenght : " + mSignalStrength + "\n" +
                "\t headset type : " + mHeadset_type + "\n" +
                "\t sensors signal quality : ";
        // An empty names list prints "none" even if qualities exist; a size mismatch (e.g. 4
        // names, 3 qualities) prints a notice instead, so get(i) below never runs past either
        // list.
        if(sensorsNames.isEmpty()) str += "none";
        else if(sensorsNames.size() != sensorsSignalQualities.size()) str += "arrays sizes mismatch";
        else {
            // One line per channel, e.g. a name and its quality value 4, separated by " : ".
            for(int i=0 ; i<sensorsNames.size() ; i++) {
                str += "\n\t\t" + sensorsNames.get(i) + " : " + sensorsSignalQualities.get(i);
            }
        }
        return str;
    }
}

package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;
import com.talvetro.cortex.Cortex_SensorMapping;

import java.util.ArrayList;

/**
 *
 * Motion data stream object
 *
 */
public class Cortex_DataSample_Motion extends Cortex_DataSample {

    private int counter = 0;
    private boolean isInterpolated = false;
    private ArrayList<Cortex_SensorMapping.MotionSensor_Mapping_Value> motionsNames = new ArrayList<>();
    private ArrayList<Double> motionsValues = new ArrayList<>();

    public Cortex_DataSample_Motion(Cortex.Headset_Type headsetType) {
        super(headsetType);
    }

    public void setCounter(int mCounter) {
        this.counter = mCounter;
    }

    public void setIsInterpolated(boolean mIsInterpolated) {
        this.isInterpolated = mIsInterpolated;
    }

    public void setMotions_names(ArrayList<Cortex_SensorMapping.MotionSensor_Mapping_Value> mMotions_names) {
        this.motionsNames = mMotions_names;
    }

    public void setMotions_values(ArrayList<Double> mMotions_values) {
        this.motionsValues = mMotions_values;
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
     * List of motions name returned by the headset. To acknowledge what theses names means
     * please refer to {@link Cortex_SensorMapping}
     *
     * @return a list of motions names retrieved from the headset
     */
    public ArrayList<Cortex_SensorMapping.MotionSensor_Mapping_Value> getMotions_names() {
        return motionsNames;
    }

    /**
     *
     * @return a list of motions values corresponding to motions names
     */
    public ArrayList<Double> getMotions_values() {
        return motionsValues;
    }

    @Override
    public String toString() {
        String str = "Data Sample (Motion) :\n" +
                "\t session ID : " + mSessionID + "\n" +
                "\t timestamp : " + mTimestamp + "\n" +
                "\t counter : " + counter + "\n" +
                "\t motions values : ";
        if(motionsNames.isEmpty()) str += "none";
        else if(motionsNames.size() != motionsValues.size()) str += "arrays sizes mismatch";
        else {
            for(int i=0 ; i<motionsNames.size() ; i++) {
                str += "\n\t\t" + motionsNames.get(i) + " : " + motionsValues.get(i);
            }
        }
        return str;
    }
}

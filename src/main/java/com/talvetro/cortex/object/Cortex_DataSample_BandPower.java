package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;

import java.util.ArrayList;

/**
 *
 * The band power data stream object
 *
 */
public class Cortex_DataSample_BandPower extends Cortex_DataSample {

    private ArrayList<String> sensorsAndBandsNames = new ArrayList<>();
    private ArrayList<Double> sensorsBandPowers = new ArrayList<>();

    public Cortex_DataSample_BandPower(Cortex.Headset_Type headsetType) {
        super(headsetType);
    }

    public void setSensorsAndBands_names(ArrayList<String> mSensors_names) {
        this.sensorsAndBandsNames = mSensors_names;
    }

    public void setSensors_bandPowers(ArrayList<Double> mSensors_bandPowers) {
        this.sensorsBandPowers = mSensors_bandPowers;
    }

    /**
     *
     * @return the List of sensors names along with bands names for which the band power is available
     */
    public ArrayList<String> getSensorsAndBands_names() {
        return sensorsAndBandsNames;
    }

    /**
     *
     * @return the List of sensors band power value corresponding to the
     *      List {@link Cortex_DataSample_BandPower#sensorsAndBandsNames}
     */
    public ArrayList<Double> getSensors_bandPowers() {
        return sensorsBandPowers;
    }

    @Override
    public String toString() {
        String str = "Data Sample (Band Power) :\n" +
                "\t session ID : " + mSessionID + "\n" +
                "\t timestamp : " + mTimestamp + "\n" +
                "\t sensors band power : ";
        if(sensorsAndBandsNames.isEmpty()) str += "none";
        else if(sensorsAndBandsNames.size() != sensorsBandPowers.size()) str += "arrays sizes mismatch";
        else {
            for(int i=0 ; i<sensorsAndBandsNames.size() ; i++) {
                str += "\n\t\t" + sensorsAndBandsNames.get(i) + " : " + sensorsBandPowers.get(i) + " uV";
            }
        }
        return str;
    }




}

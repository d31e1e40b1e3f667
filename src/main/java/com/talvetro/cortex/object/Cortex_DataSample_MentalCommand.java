/*
 * Records one detected mental command action and its power, along with the shared sample fields.
 * The action starts as UNKNOWN and the power as 0 until the setters run, so a sample printed
 * before being filled shows those defaults. toString includes the session ID and timestamp from
 * the base class but not the headset type or stream.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;

/**
 *
 * MentalCommand data stream object
 *
 */
public class Cortex_DataSample_MentalCommand extends Cortex_DataSample {

    private Cortex.MentalCommand mentalCommandAction = Cortex.MentalCommand.UNKNOWN;
    private double mentalCommandActionPower = 0;

    public Cortex_DataSample_MentalCommand(Cortex.Headset_Type headsetType) {
        super(headsetType);
    }

    public void setMentalCommandAction(Cortex.MentalCommand detectedAction) {
        this.mentalCommandAction = detectedAction;
    }

    public void setMentalCommandAction_power(double detectedAction_power) {
        this.mentalCommandActionPower = detectedAction_power;
    }

    /**
     *
     * Please see {@link Cortex.MentalCommand} to acknowledge the possible action
     *
     * @return current detected action
     */
    public Cortex.MentalCommand getMentalCommandAction() {
        return mentalCommandAction;
    }

    /**
     *
     * @return the detected action power
     */
    public double getMentalCommandAction_power() {
        return mentalCommandActionPower;
    }

    @Override
    public String toString() {
        // The action and its power share the last line, separated by ", power : ", and a session
        // ID that was never set prints as "null".
        String str = "Data Sample (Mental Command) :\n" +
                "\t session ID : " + mSessionID + "\n" +
                "\t timestamp : " + mTimestamp + "\n" +
                "\t mental command action : " + mentalCommandAction + ", power : " + mentalCommandActionPower;
        return str;
    }
}

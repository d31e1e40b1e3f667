/*
 * Records a system event sample: a detection type and a training event, on top of the shared
 * sample fields. Both start as UNKNOWN in the constructor, so the getters return UNKNOWN until a
 * setter is called. toString prints the session ID, timestamp and both values, each on its own
 * tab-indented line.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;

/**
 *
 * The system event data stream object
 *
 */
public class Cortex_DataSample_SystemEvent extends Cortex_DataSample{

    private Cortex.Detection_Type detectionType;
    private Cortex.Training_Event trainingEvent;

    public Cortex_DataSample_SystemEvent(Cortex.Headset_Type headsetType) {
        super(headsetType);
        this.detectionType = Cortex.Detection_Type.UNKNOWN;
        this.trainingEvent = Cortex.Training_Event.UNKNOWN;
    }

    public void setDetectionType(Cortex.Detection_Type detectionType) {
        this.detectionType = detectionType;
    }

    public void setTrainingEvent(Cortex.Training_Event trainingEvent) {
        this.trainingEvent = trainingEvent;
    }

    public Cortex.Detection_Type getDetectionType() {
        return detectionType;
    }

    public Cortex.Training_Event getTrainingEvent() {
        return trainingEvent;
    }

    @Override
    public String toString() {
        // The headset type and stream are not part of this text.
        String str = "Data Sample (System Event) :\n" +
                "\t session ID : " + mSessionID + "\n" +
                "\t timestamp : " + mTimestamp + "\n" +
                "\t detection type : " + detectionType + "\n" +
                "\t training event : " + trainingEvent;

        return str;
    }

}

/*
 * Holds the fields every data sample shares: the stream it belongs to, a session identifier, a
 * timestamp and the headset type. The fields are protected so subclasses can read them directly
 * when building their own text, and each subclass must supply toString. All values are plain
 * mutable state set through setters after construction, with no checks.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;

/**
 *
 * Base class of the data stream objects
 *
 */
public abstract class Cortex_DataSample {

    protected Cortex.Data_Stream mDataStream = Cortex.Data_Stream.UNKNOWN;
    /**
     * Stays null until setSessionID is called, so subclasses that print it show "null".
     */
    protected String mSessionID;
    protected double mTimestamp = 0;
    protected Cortex.Headset_Type mHeadset_type = Cortex.Headset_Type.UNKNOWN;

    /**
     * The UNKNOWN initialiser on the field is replaced here straight away by whatever type is
     * passed.
     */
    public Cortex_DataSample(Cortex.Headset_Type headsetType) {
        this.mHeadset_type = headsetType;
    }
    public void setDataStream(Cortex.Data_Stream stream) {
        this.mDataStream = stream;
    }

    public void setSessionID(String ID) {
        this.mSessionID = ID;
    }

    public void setTimestamp(double timestamp) {
        this.mTimestamp = timestamp;
    }

    public void setHeadsetType(Cortex.Headset_Type type) {
        this.mHeadset_type = type;
    }

    public Cortex.Data_Stream getDataStream() {
        return mDataStream;
    }

    public String getSessionID() {
        return mSessionID;
    }

    public double getTime() {
        return mTimestamp;
    }

    public Cortex.Headset_Type getHeadsetType() {
        return mHeadset_type;
    }

    @Override
    public abstract String toString();
}

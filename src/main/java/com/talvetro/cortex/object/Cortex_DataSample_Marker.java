/*
 * Carries one marker's string fields (application, record, marker id, value, label and port) and
 * an end-of-interval flag, on top of the shared sample fields. Setters store values exactly as
 * given. Every string starts empty rather than null, so unset fields print as empty text. toString
 * gives a standalone block with a header, while toString_embedded gives the same fields indented
 * for nesting inside another object's output. Neither text form includes the inherited session ID,
 * timestamp, stream or headset type.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;

/**
 *
 * The objects contained in the {@link Cortex_DataSample_RawEeg}
 *
 */
public class Cortex_DataSample_Marker extends Cortex_DataSample{

    private String applicationID = "";
    private String recordID = "";
    private String markerID = "";
    private String markerValue = "";
    private String markerLabel = "";
    private String markerPort = "";
    private boolean endOfIntervalMarker = false;

    public Cortex_DataSample_Marker(Cortex.Headset_Type headsetType) {
        super(headsetType);
    }

    public void setApplicationID(String mApplicationID) {
        this.applicationID = mApplicationID;
    }

    public void setRecordID(String mRecordID) {
        this.recordID = mRecordID;
    }

    public void setMarkerID(String mMarkerID) {
        this.markerID = mMarkerID;
    }

    public void setMarker_value(String mMarker_value) {
        this.markerValue = mMarker_value;
    }

    public void setMarker_label(String mMarker_label) {
        this.markerLabel = mMarker_label;
    }

    public void setMarker_port(String mMarker_port) {
        this.markerPort = mMarker_port;
    }

    public void setIsEndOfInvertalMarker(boolean mIsEndMarker) {
        this.endOfIntervalMarker = mIsEndMarker;
    }

    /**
     *
     * @return the application id of the marker
     */
    public String getApplicationID() {
        return applicationID;
   }

    /**
     *
     * @return the record id of the marker
     */
    public String getRecordID() {
        return recordID;
    }

    /**
     *
     * @return the identifier of the marker
     */
    public String getMarkerID() {
        return markerID;
    }

    /**
     *
     * @return the value of the marker
     */
    public String getMarker_value() {
        return markerValue;
    }

    /**
     *
     * @return the label of the marker
     */
    public String getMarker_label() {
        return markerLabel;
    }

    /**
     *
     * @return the port of the marker
     */
    public String getMarker_port() {
        return markerPort;
    }

    /**
     *
     * @return true if this is an end of interval marker
     */
    public boolean isEndOfInvertalMarker() {
        return endOfIntervalMarker;
    }

    /**
     * Builds the prefix as a newline followed by one tab per indentation level, so indentation 2
     * puts "\n\t\t" before each field, and zero or a negative value leaves only the newline. The
     * result has no header line and starts with a newline, so it can be appended directly after a
     * caller's own line.
     */
    public String toString_embedded(int indentation) {
        String indent = "\n";
        for(int i=0 ; i<indentation ; i++) {
            indent += "\t";
        }
        return  indent + " application ID : " + applicationID +
                indent + " record ID : " + recordID +
                indent + " marker ID : " + markerID +
                indent + " marker value : " + markerValue +
                indent + " marker label : " + markerLabel +
                indent + " marker port : " + markerPort +
                indent + " end of interval marker: " + endOfIntervalMarker ;
    }

    @Override
    public String toString() {
        // Each field sits on its own line after one tab, so this text equals "Data Sample (Marker)
        // :" followed by toString_embedded(1).
        return  "Data Sample (Marker) :\n" +
                "\t application ID : " + applicationID + "\n" +
                "\t record ID : " + recordID + "\n" +
                "\t marker ID : " + markerID + "\n" +
                "\t marker value : " + markerValue + "\n" +
                "\t marker label : " + markerLabel + "\n" +
                "\t marker port : " + markerPort + "\n" +
                "\t end of interval marker: " + endOfIntervalMarker ;
    }
}

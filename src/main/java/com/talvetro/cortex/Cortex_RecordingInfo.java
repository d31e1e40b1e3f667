/*
 * Mutable holder for a recording's metadata: name, notes, ID, four integer sample markers, start
 * and stop times as text, and subject. Every field starts as an empty string or zero, and the
 * setters store values without checks.
 */
package com.talvetro.cortex;

public class Cortex_RecordingInfo 
{
    private String mName = "";
    private String customNotes = "";
    private String mID = "";
    private int sampleMarkerAFF1 = 0;
    private int sampleMarkerAFF2 = 0;
    private int sampleMarkerEEG1 = 0;
    private int sampleMarkerEEG2 = 0;
    private String startTime = "";
    private String stopTime = "";
    private String subject = "";

    /**
     * Leaves every field at its empty or zero default.
     */
    public Cortex_RecordingInfo()
    {
        
    }

    // Setters
    public void setName(String name)
    {
        mName = name;
    }

    public void setCustomNotes(String notes)
    {
        customNotes = notes;
    }

    public void setID(String ID)
    {
        mID = ID;
    }

    /**
     * Any int is accepted, including negatives. No relation between the markers is enforced.
     */
    public void setSampleMarker_AFF_1(int number)
    {
        sampleMarkerAFF1 = number;
    }

    public void setSampleMarker_AFF_2(int number)
    {
        sampleMarkerAFF2 = number;
    }

    public void setSampleMarker_EEG_1(int number)
    {
        sampleMarkerEEG1 = number;
    }

    public void setSampleMarker_EEG_2(int number)
    {
        sampleMarkerEEG2 = number;
    }

    /**
     * The time is kept as the given text and is not parsed or validated.
     */
    public void setStartTime(String date)
    {
        startTime = date;
    }

    public void setStopTime(String date)
    {
        stopTime = date;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    // Getters
    public String getName()
    {
        return mName;
    }

    public String getCustomNotes()
    {
        return customNotes;
    }

    public String getID()
    {
        return mID;
    }

    public int getSampleMarker_AFF_1()
    {
        return sampleMarkerAFF1;
    }

    public int getSampleMarker_AFF_2()
    {
        return sampleMarkerAFF2;
    }

    public int getSampleMarker_EEG_1()
    {
        return sampleMarkerEEG1;
    }

    public int getSampleMarker_EEG_2()
    {
        return sampleMarkerEEG2;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public String getStopTime()
    {
        return stopTime;
    }

    public String getSubject()
    {
        return subject;
    }

    @Override
    public String toString()
    {
        // Lists each field on its own tab-indented line, in declaration order, for logging.
        return "Recording Info data :" + "\n\t recording session name : " + mName 
                        + "\n\t custom notes : " + customNotes 
                        + "\n\t ID : " + mID 
                        + "\n\t sample marker AFF 1 : " + sampleMarkerAFF1
                        + "\n\t sample marker AFF 2 : " + sampleMarkerAFF2
                        + "\n\t sample marker EEG 1 : " + sampleMarkerEEG1
                        + "\n\t sample marker EEG 2 : " + sampleMarkerEEG2
                        + "\n\t start time : " + startTime
                        + "\n\t stop time : " + stopTime
                        + "\n\t subject : " + subject;
    }
	
}

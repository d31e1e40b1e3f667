/*
 * Describes one warning or error: a kind fixed at construction, a numeric code and message, and
 * optional context such as headset, session, profile, disk space, opt-out flags and record
 * details. Each setter overwrites one field. Code -1 marks that nothing has been reported, and an
 * empty string marks a text field as unset. toString prints the kind, code and message, then only
 * the text fields that are not empty.
 */
package com.talvetro.cortex.object;

public class Cortex_WarningError {
    /**
     * Set only by the constructor and has no setter, so the kind cannot change afterwards.
     */
    private WarningError type;
    public Cortex_WarningError(WarningError type){
        this.type = type;
    }

    // warning & error object
    private int code = -1;
    /**
     * Text fields default to the empty string, which toString uses to decide whether to print
     * them.
     */
    private String mMessage = "";
    private String mHeadsetID = "";
    private String mSessionID = "";
    private String profile = "";
    private String rootPath = "";
    private String volumeName = "";
    /**
     * The three opt-out flags default to false and are not included in toString output.
     */
    private boolean currOptOut = false;
    private boolean forceOptOut = false;
    private boolean optOutAvailable = false;
    private String recordId = "";
    private String timestampCorrectionProcessingStatus = "";

    public void setCode(int mCode){
        code = mCode;
    }

    public void setMessage(String mMessage){
        this.mMessage = mMessage;
    }

    public void setHeadsetID(String mHeadsetID){
        this.mHeadsetID = mHeadsetID;
    }

    public void setSessionID(String mSessionID){
        this.mSessionID = mSessionID;
    }

    public void setProfile(String mProfile){
        profile = mProfile;
    }

    public void setRootPath(String mRootPath){
        rootPath = mRootPath;
    }

    public void setVolumeName(String mVolumeName){
        volumeName = mVolumeName;
    }

    public void setCurrOptOut(boolean mCurrOptOut){
        currOptOut = mCurrOptOut;
    }

    public void setForceOptOut(boolean mforceOptOut){
        forceOptOut = mforceOptOut;
    }

    public void setOptOutAvailable(boolean mOptOutAvailable){
        optOutAvailable = mOptOutAvailable;
    }

    public void setRecordID(String mRecordID){
        recordId = mRecordID;
    }

    public void setTimestampCorrectionProcessingStatus(String mTimestampCorrectionProcessingStatus){
        timestampCorrectionProcessingStatus = mTimestampCorrectionProcessingStatus;
    }


    public WarningError getType() {
        return type;
    }

    public int getCode(){
        return code ;
    }

    public String getMessage(){
        return mMessage;
    }

    /**
     * Any code other than the -1 default counts as detected, including 0 or negative values, so
     * setCode(0) makes this return true.
     */
    public boolean isWarningErrorDetected(){
        if (code != -1 ){
            return true;
        } else {
            return false;
        }
    }

    public String getHeadsetID(){
        return mHeadsetID;
    }

    public String getSessionID(){
        return mSessionID;
    }

    public String getProfile(){
        return profile;
    }

    public String getRootPath(){
        return rootPath;
    }

    public String getVolumeName(){
        return volumeName;
    }

    public boolean isCurrOptOut(){
        return currOptOut;
    }

    public boolean isforceOptOut(){
        return forceOptOut;
    }

    public boolean isOptOutAvailable(){
        return optOutAvailable;
    }

    public String getRecordID(){
        return recordId;
    }

    public String getTimestampCorrectionProcessingStatus(){
        return timestampCorrectionProcessingStatus;
    }

    @Override
    public String toString() {
        return toString(1);
    }

    public String toString(int indentation){
        // The prefix is a newline plus one tab per level; toString() passes 1, giving "\n\t".
        String indent = "\n";
        for(int i=0;i<indentation;i++){
            indent += "\t";
        }
        // The header uses the enum's display name, e.g. type ERROR, code 5 and message "x" begin
        // "Error :\n\tcode : 5\n\tmessage : x" at level 1.
        String s = type + " :"
                + indent + "code : " + code
                + indent + "message : " + mMessage;

        // Each optional field below is appended only when it is non-empty, in this fixed order.
        if (!mHeadsetID.equals("")){
            s += (indent + "headset ID : " + mHeadsetID);
        }

        if (!mSessionID.equals("")){
            s += (indent + "session ID: " + mSessionID);
        }

        if (!profile.equals("")){
            s += (indent + "profile : " + profile);
        }

        if (!rootPath.equals("")){
            s += (indent + "disk space, root path : " + rootPath);
        }

        if (!volumeName.equals("")){
            s += (indent + "disk space, volume name : " + volumeName);
        }

        if (!recordId.equals("")){
            s += (indent + "record, ID : " + recordId);
        }

        if (!timestampCorrectionProcessingStatus.equals("")){
            s += (indent + "record, timestamp correction processing status : " + timestampCorrectionProcessingStatus);
        }

        return s;}

    /**
     * Kind of report; toString returns the display name given to each constant instead of the
     * constant name.
     */
    public enum WarningError{
        WARNING("Warning"),
        ERROR("Error");
        private String name;

        WarningError(String name) {
            this.name = name;
        }

        @Override
        public final String toString(){
            return name ;
        }
    }
}

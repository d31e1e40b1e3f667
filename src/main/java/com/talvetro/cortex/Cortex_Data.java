/*
 * A mutable state holder with one private field per piece of data and a plain setter and getter
 * for each. The constructor gives every field a defined starting value: an empty string, a new
 * empty ArrayList or Hashtable, an UNKNOWN value, zero or false. A few object fields start as null
 * instead: userInfo, licenseInfo, sessionCreated, sessionProcessed, warning and error. Every
 * setter assigns its argument directly, with no check or copy, and every getter hands back that
 * same reference. Callers therefore share the live lists, tables and arrays, and a value passed in
 * as null replaces any non-null default.
 */
package com.talvetro.cortex;

import com.talvetro.cortex.object.Cortex_Headset;
import com.talvetro.cortex.object.Cortex_LicenseInfo;
import com.talvetro.cortex.object.Cortex_LoggedUser;
import com.talvetro.cortex.object.Cortex_Profile;
import com.talvetro.cortex.object.Cortex_Session;
import com.talvetro.cortex.object.Cortex_Stream;
import com.talvetro.cortex.object.Cortex_UserInfo;
import com.talvetro.cortex.object.Cortex_WarningError;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds no locks of its own, so a thread reading a field may not see a write made by another
 * thread unless the callers synchronize.
 */
public class Cortex_Data {

    private String buildDate;
    private String buildNumber;
    private String cortexVersion;

    /**
     * Starts as an empty string, not null, so code testing whether a user was set must compare
     * against the empty string until a setter stores null.
     */
    private String userProcessed;
    /**
     * Created empty in the constructor so getLoggedUser_list can be iterated at once; it is
     * replaced, not filled, by setLoggedUser_list.
     */
    private ArrayList<Cortex_LoggedUser> loggedUserList;
    private String requestAccessMessage;
    /**
     * Kept independently of cortexToken; granting access here does not set a token, and setting a
     * token does not flip this flag.
     */
    private boolean accessGranted;
    private String cortexToken;

    private String emotivEulaUrl;
    /**
     * Stays null until setUserInfo is called, unlike the string fields beside it, so callers must
     * check getUserInfo for null.
     */
    private Cortex_UserInfo userInfo;
    /**
     * A bare flag, not derived from licenseInfo; it can be true while licenseInfo is still null if
     * the setters are called in that order.
     */
    private boolean licenseInfoRetrievedOnline;
    private Cortex_LicenseInfo licenseInfo;

    private Cortex.Headset_Query headsetQuery;
    /**
     * Initialised to a fresh Cortex_Headset rather than null, so getHeadset_processed is non-null
     * until a caller stores null.
     */
    private Cortex_Headset headsetProcessed;
    /**
     * Two separate headset lists; storing one never updates the other, so keeping them consistent
     * is left to the callers.
     */
    private ArrayList<Cortex_Headset> headsetsAllList;
    private ArrayList<Cortex_Headset> headsetsWildcardList;
    private Cortex.Headset_Wildcard_ID headsetsWildcardId;
    private Cortex.Headset_Command headsetCommand;
    private String mMessage;
    /**
     * Defaults to 0 and is stored exactly as given, with no range check; negative values are kept
     * as they are.
     */
    private int clockSynchronizationAdjustment;

    /**
     * Both session fields start null and are written by separate setters, so one may be set while
     * the other is still null.
     */
    private Cortex_Session sessionCreated;
    private Cortex_Session sessionProcessed;
    private ArrayList<Cortex_Session> sessionsList;

    /**
     * Four independent stream lists; nothing in this class moves a stream from one list to another
     * or removes it from the old one.
     */
    private ArrayList<Cortex_Stream> subscribedStreamsList;
    private ArrayList<Cortex_Stream> failedSubscriptionStreamsList;
    private ArrayList<Cortex_Stream> unsubscribedStreamsList;
    private ArrayList<Cortex_Stream> failedUnsubscriptionStreamsList;

    private Cortex.Detection_Type detectionTypeProcessed;

    private ArrayList<String> mcAvailableActionsList;
    private ArrayList<String> mcAvailableControlsList;
    private ArrayList<String> mcAvailableEventsList;

    private ArrayList<String> feAvailableActionsList;
    private ArrayList<String> feAvailableControlsList;
    private ArrayList<String> feAvailableEventsList;
    private ArrayList<String> feAvailableSignatureList;

    private Cortex.Training_Command trainingCommand;
    private int trainingDuration;

    /**
     * Hashtable rejects null keys and null values with a NullPointerException, so a put on these
     * maps must supply both; the getters return the live table.
     */
    private Hashtable<Cortex.MentalCommand, Integer> mcTrainedActionsMap;
    private Hashtable<Cortex.FacialExpression, Integer> feTrainedActionsMap;
    /**
     * A separate counter that is not computed from the trained-action maps; nothing here keeps it
     * equal to their contents, so whoever updates the maps must also update it.
     */
    private int trainedActionsTotalTrainingQuantity;

    /**
     * The mental-command threshold and score are doubles, while feThreshold below is an int; each
     * starts at zero.
     */
    private double mcTrainingThreshold;
    private double mcLastTrainingScore;

    private Cortex.BCI_AccessCommand accessCommand;

    private Cortex.MentalCommand mcActionProcessed;
    private ArrayList<Cortex.MentalCommand> mcActiveActionsList;
    /**
     * Holds boxed Integer values; unboxing an element that is null throws. No code here links its
     * indices to mcActiveActionsList, so any pairing between the two is up to callers.
     */
    private ArrayList<Integer> mcActionsSensitivities;
    /**
     * Maps each key to a double array that is stored by reference, so editing an element of a
     * returned array changes what every other reader of this map sees.
     */
    private Hashtable<Cortex.MentalCommand, double[]> mcBrainMap;

    private Cortex.FacialExpression feActionProcessed;
    private Cortex.FE_Signature feSignature;
    private int feThreshold;

    private ArrayList<Cortex_Profile> profilesList;
    private String profileProcessed;
    private boolean profileLoadedByThisApp;
    private Cortex.Profile_Command profileCommand;

    /**
     * Warning and error are kept apart and both start null; setting one leaves the other
     * untouched.
     */
    private Cortex_WarningError warning;
    private Cortex_WarningError error;


    /**
     * Sets every field explicitly, including those Java would already default, so the start state
     * is visible in one place; most collection fields begin empty and non-null.
     */
    public Cortex_Data(){
        this.buildDate = "";
        this.buildNumber = "";
        this.cortexVersion = "";
        this.userProcessed = "";
        this.loggedUserList = new ArrayList<>();
        this.requestAccessMessage = "";
        this.accessGranted = false;
        this.cortexToken = "";
        this.emotivEulaUrl = "";
        this.userInfo = null;
        this.licenseInfoRetrievedOnline = false;
        this.licenseInfo = null;

        // The UNKNOWN values act as "not yet set" markers for the query, wildcard id and command
        // fields.
        this.headsetQuery = Cortex.Headset_Query.UNKNOWN;
        this.headsetProcessed = new Cortex_Headset();
        this.headsetsAllList = new ArrayList<>();
        this.headsetsWildcardList = new ArrayList<>();
        this.headsetsWildcardId = Cortex.Headset_Wildcard_ID.UNKNOWN;
        this.headsetCommand = Cortex.Headset_Command.UNKNOWN;
        this.mMessage = "";
        this.clockSynchronizationAdjustment = 0;

        // Left null rather than given an empty Cortex_Session, so the session getters must be
        // null-checked before use.
        this.sessionCreated = null;
        this.sessionProcessed = null;
        this.sessionsList = new ArrayList<>();

        this.subscribedStreamsList = new ArrayList<>();
        this.failedSubscriptionStreamsList = new ArrayList<>();
        this.unsubscribedStreamsList = new ArrayList<>();
        this.failedUnsubscriptionStreamsList = new ArrayList<>();

        this.detectionTypeProcessed = Cortex.Detection_Type.UNKNOWN;

        this.mcAvailableActionsList = new ArrayList<>();
        this.mcAvailableControlsList = new ArrayList<>();
        this.mcAvailableEventsList = new ArrayList<>();

        this.feAvailableActionsList = new ArrayList<>();
        this.feAvailableControlsList = new ArrayList<>();
        this.feAvailableEventsList = new ArrayList<>();
        this.feAvailableSignatureList = new ArrayList<>();

        this.trainingCommand = Cortex.Training_Command.UNKNOWN;
        this.trainingDuration = 0;

        this.mcTrainedActionsMap = new Hashtable<>();
        this.feTrainedActionsMap = new Hashtable<>();
        this.trainedActionsTotalTrainingQuantity = 0;

        this.mcTrainingThreshold = 0.0;
        this.mcLastTrainingScore = 0.0;

        this.accessCommand = Cortex.BCI_AccessCommand.UNKNOWN;

        this.mcActionProcessed = Cortex.MentalCommand.UNKNOWN;
        this.mcActiveActionsList = new ArrayList<>();
        this.mcActionsSensitivities = new ArrayList<>();
        this.mcBrainMap = new Hashtable<>();

        this.feActionProcessed = Cortex.FacialExpression.UNKNOWN;
        this.feSignature = Cortex.FE_Signature.UNKNOWN;
        this.feThreshold = 0;

        this.profilesList = new ArrayList<>();
        this.profileProcessed = "";
        this.profileLoadedByThisApp = false;
        this.profileCommand = Cortex.Profile_Command.UNKNOWN;

        // Null here means no warning or error has been recorded yet.
        this.warning = null;
        this.error = null;
    }

    public void setBuildDate(String mBuildDate) {
        this.buildDate = mBuildDate;
    }

    public void setBuildNumber(String mBuildNumber) {
        this.buildNumber = mBuildNumber;
    }

    public void setCortexVersion(String mCortexVersion) {
        this.cortexVersion= mCortexVersion;
    }

    public void setUser_processed(String mUser_processed) {
        this.userProcessed = mUser_processed;
    }

    /**
     * Keeps the caller's list object itself; later additions to that list through the caller's
     * reference show up in getLoggedUser_list.
     */
    public void setLoggedUser_list(ArrayList<Cortex_LoggedUser> mLoggedUser_list) {
        this.loggedUserList = mLoggedUser_list;
    }

    public void setRequestAccess_message(String mRequestAccess_message) {
        this.requestAccessMessage = mRequestAccess_message;
    }

    public void setAccessGranted(boolean mAccessGranted) {
        this.accessGranted = mAccessGranted;
    }

    /**
     * Stores the token string as given; an empty string or null is accepted without complaint.
     */
    public void setCortexToken(String mCortexToken) {
        this.cortexToken = mCortexToken;
    }

    public void setEmotivEULA_URL(String mEmotivEULA_URL) {
        this.emotivEulaUrl = mEmotivEULA_URL;
    }

    /**
     * Passing null returns the field to its constructor state.
     */
    public void setUserInfo(Cortex_UserInfo mUserInfo) {
        this.userInfo = mUserInfo;
    }

    public void setLicenseInfoRetrievedOnline(boolean mLicenseInfoRetrievedOnline) {
        this.licenseInfoRetrievedOnline = mLicenseInfoRetrievedOnline;
    }

    public void setLicenseInfo(Cortex_LicenseInfo mLicenseInfo) {
        this.licenseInfo = mLicenseInfo;
    }

    public void setHeadset_command(Cortex.Headset_Command mHeadset_command) {
        this.headsetCommand = mHeadset_command;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * Overwrites the previous value rather than adding to it.
     */
    public void setClockSynchronization_Adjustment(int mClockSynchronization_Adjustment) {
        this.clockSynchronizationAdjustment = mClockSynchronization_Adjustment;
    }

    public void setHeadset_query(Cortex.Headset_Query mHeadset_query) {
        this.headsetQuery = mHeadset_query;
    }

    /**
     * Accepts null, which replaces the non-null default created in the constructor.
     */
    public void setHeadset_processed(Cortex_Headset mHeadsets_processed) {
        this.headsetProcessed = mHeadsets_processed;
    }

    /**
     * Replaces the whole list; the previous list object is no longer referenced by this holder.
     */
    public void setHeadsets_All_list(ArrayList<Cortex_Headset> mHeadsets_list) {
        this.headsetsAllList = mHeadsets_list;
    }

    /**
     * Touches only the wildcard list, leaving headsetsAllList unchanged even if the two should
     * overlap.
     */
    public void setHeadsets_Wildcard_list(ArrayList<Cortex_Headset> mHeadsets_list) {
        this.headsetsWildcardList = mHeadsets_list;
    }

    public void setHeadsets_Wildcard_ID(Cortex.Headset_Wildcard_ID mHeadsets_Wildcard_ID) {
        this.headsetsWildcardId = mHeadsets_Wildcard_ID;
    }

    /**
     * Does not update sessionProcessed or sessionsList; the three session fields are set
     * independently.
     */
    public void setSession_created(Cortex_Session mSession_created) {
        this.sessionCreated = mSession_created;
    }

    public void setSession_processed(Cortex_Session mSession_processed) {
        this.sessionProcessed = mSession_processed;
    }

    public void setSessions_list(ArrayList<Cortex_Session> mSessions_list) {
        this.sessionsList = mSessions_list;
    }

    public void setDetectionType_processed(Cortex.Detection_Type mDetectionType_processed) {
        this.detectionTypeProcessed = mDetectionType_processed;
    }

    /**
     * Replaces the subscribed list only; a stream that also appears in a failed list stays there.
     */
    public void setSubscribedStreams_list(ArrayList<Cortex_Stream> mSubscribedEventStreams_list) {
        this.subscribedStreamsList = mSubscribedEventStreams_list;
    }

    public void setFailedSubscriptionStreams_list(ArrayList<Cortex_Stream> mFailedSubscriptionStreams_list) {
        this.failedSubscriptionStreamsList = mFailedSubscriptionStreams_list;
    }

    public void setUnsubscribedStreams_list(ArrayList<Cortex_Stream> mUnsubscribedStreams_list) {
        this.unsubscribedStreamsList = mUnsubscribedStreams_list;
    }

    public void setFailedUnsubscriptionStreams_list(ArrayList<Cortex_Stream> mFailedUnsubscriptionStreams_list) {
        this.failedUnsubscriptionStreamsList = mFailedUnsubscriptionStreams_list;
    }

    /**
     * Each of these list setters swaps in the caller's list; after a call, the caller and this
     * holder share it.
     */
    public void setMC_AvailableActions_list(ArrayList<String> mMC_AvailableActions_list) {
        this.mcAvailableActionsList = mMC_AvailableActions_list;
    }

    public void setMC_AvailableControls_list(ArrayList<String> mMC_AvailableControls_list) {
        this.mcAvailableControlsList = mMC_AvailableControls_list;
    }

    public void setMC_AvailableEvents_list(ArrayList<String> mMC_AvailableEvents_list) {
        this.mcAvailableEventsList = mMC_AvailableEvents_list;
    }

    public void setFE_AvailableActions_list(ArrayList<String> mFE_AvailableActions_list) {
        this.feAvailableActionsList = mFE_AvailableActions_list;
    }

    public void setFE_AvailableControls_list(ArrayList<String> mFE_AvailableControls_list) {
        this.feAvailableControlsList = mFE_AvailableControls_list;
    }

    public void setFE_AvailableEvents_list(ArrayList<String> mFE_AvailableEvents_list) {
        this.feAvailableEventsList= mFE_AvailableEvents_list;
    }

    public void setFE_AvailableSignature_list(ArrayList<String> mFE_AvailableSignature_list) {
        this.feAvailableSignatureList= mFE_AvailableSignature_list;
    }

    public void setTraining_command(Cortex.Training_Command mTraining_command) {
        this.trainingCommand = mTraining_command;
    }

    /**
     * Stored unchanged; no unit conversion or bounds check is applied.
     */
    public void setTrainingDuration(int mTrainingTime) {
        this.trainingDuration = mTrainingTime;
    }

    /**
     * Replaces the whole map; a null argument makes later get calls on the returned map throw.
     */
    public void setMC_TrainedActions_map(Hashtable<Cortex.MentalCommand, Integer> mMC_TrainedActions_map) {
        this.mcTrainedActionsMap = mMC_TrainedActions_map;
    }

    public void setFE_TrainedActions_map(Hashtable<Cortex.FacialExpression, Integer> mFE_TrainedActions_map) {
        this.feTrainedActionsMap = mFE_TrainedActions_map;
    }

    /**
     * Must be kept in step with the trained-action maps by the caller, since this setter does not
     * look at them.
     */
    public void setTrainedActions_TotalTrainingQuantity(int mTrainedActions_TotalTrainingQuantity) {
        this.trainedActionsTotalTrainingQuantity = mTrainedActions_TotalTrainingQuantity;
    }

    public void setMC_TrainingThreshold(double mMC_TrainingThreshold) {
        this.mcTrainingThreshold = mMC_TrainingThreshold;
    }

    public void setMC_LastTrainingScore(double mMC_LastTrainingScore) {
        this.mcLastTrainingScore = mMC_LastTrainingScore;
    }

    public void setMC_action_processed(Cortex.MentalCommand mMC_Actions_processed) {
        this.mcActionProcessed = mMC_Actions_processed;
    }

    /**
     * A list of a different length than mcActiveActionsList is accepted without error.
     */
    public void setMC_Actions_sensitivities(ArrayList<Integer> mMC_Actions_sensitivity) {
        this.mcActionsSensitivities = mMC_Actions_sensitivity;
    }

    public void setMC_ActiveActions_list(ArrayList<Cortex.MentalCommand> mMC_ActiveActions_list) {
        this.mcActiveActionsList = mMC_ActiveActions_list;
    }

    /**
     * The arrays inside the map are not copied, so later edits by the caller alter the stored
     * data.
     */
    public void setMC_Brain_map(Hashtable<Cortex.MentalCommand, double[]> mMC_Brain_map) {
        this.mcBrainMap = mMC_Brain_map;
    }

    public void setFE_action_processed(Cortex.FacialExpression mFE_Action_processed) {
        this.feActionProcessed = mFE_Action_processed;
    }

    public void setFE_Signature(Cortex.FE_Signature mFE_Signature) {
        this.feSignature = mFE_Signature;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setFE_Threshold(int mFE_Threshold) {
        this.feThreshold = mFE_Threshold;
    }

    /**
     * Replaces the profile list as a whole; there is no add or remove method here.
     */
    public void setProfiles_list(ArrayList<Cortex_Profile> list) {
        this.profilesList = list;
    }

    public void setProfile_command(Cortex.Profile_Command mProfileMethod) {
        this.profileCommand = mProfileMethod;
    }

    public void setProfile_processed(String mProfile_processed) {
        this.profileProcessed = mProfile_processed;
    }

    /**
     * Starts false in the constructor and only changes through this setter.
     */
    public void setProfile_wasLoadedByThisApp(boolean mProfile_wasLoadedByThisApp) {
        this.profileLoadedByThisApp = mProfile_wasLoadedByThisApp;
    }

    public void setAccessCommand(Cortex.BCI_AccessCommand mAccessCommand) {
        this.accessCommand = mAccessCommand;
    }

    /**
     * Setting a warning does not clear an earlier error, so both can be non-null at once.
     */
    public void setWarning(Cortex_WarningError mWarning) {
        this.warning = mWarning;
    }


    /**
     * Passing null here is the only way this class offers to clear a recorded error.
     */
    public void setError(Cortex_WarningError mError) {
        this.error = mError;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getCortexVersion() {
        return cortexVersion;
    }

    /**
     * Returns an empty string before any setter call.
     */
    public String getUser_processed() {
        return userProcessed;
    }

    /**
     * Returns the live list, so a caller that mutates it changes this object's state.
     */
    public ArrayList<Cortex_LoggedUser> getLoggedUser_list() {
        return loggedUserList;
    }

    public String getRequestAccess_message() {
        return requestAccessMessage;
    }

    /**
     * False until setAccessGranted(true) is called.
     */
    public boolean isAccessGranted() {
        return accessGranted;
    }

    /**
     * Returns an empty string, not null, when no token has been stored.
     */
    public String getCortexToken() {
        return cortexToken;
    }

    public String getEmotivEULA_URL() {
        return emotivEulaUrl;
    }

    /**
     * Null until setUserInfo is called.
     */
    public Cortex_UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isLicenseInfoRetrievedOnline() {
        return licenseInfoRetrievedOnline;
    }

    public Cortex.Headset_Command getHeadset_command() {
        return headsetCommand;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getClockSynchronization_Adjustment() {
        return clockSynchronizationAdjustment;
    }

    /**
     * Null until setLicenseInfo is called, whatever isLicenseInfoRetrievedOnline reports.
     */
    public Cortex_LicenseInfo getLicenseInfo() {
        return licenseInfo;
    }

    public Cortex.Headset_Query getHeadset_query() {
        return headsetQuery;
    }

    /**
     * Non-null by default because the constructor creates an empty Cortex_Headset.
     */
    public Cortex_Headset getHeadset_processed() {
        return headsetProcessed;
    }

    public ArrayList<Cortex_Headset> getHeadsets_All_list() {
        return headsetsAllList;
    }

    public ArrayList<Cortex_Headset> getHeadsets_Wildcard_list() {
        return headsetsWildcardList;
    }

    public Cortex.Headset_Wildcard_ID getHeadsets_Wildcard_ID() {
        return headsetsWildcardId;
    }

    /**
     * Null until setSession_created is called.
     */
    public Cortex_Session getSession_created() {
        return sessionCreated;
    }

    /**
     * Null until setSession_processed is called.
     */
    public Cortex_Session getSession_processed() {
        return sessionProcessed;
    }

    public ArrayList<Cortex_Session> getSessions_list() {
        return sessionsList;
    }

    public Cortex.Detection_Type getDetectionType_processed() {
        return detectionTypeProcessed;
    }

    /**
     * Returns the same list object that was stored, not a snapshot of it.
     */
    public ArrayList<Cortex_Stream> getSubscribedStreams_list() {
        return subscribedStreamsList;
    }

    public ArrayList<Cortex_Stream> getFailedSubscriptionStreams_list() {
        return failedSubscriptionStreamsList;
    }

    public ArrayList<Cortex_Stream> getUnsubscribedStreams_list() {
        return unsubscribedStreamsList;
    }

    public ArrayList<Cortex_Stream> getFailedUnsubscriptionStreams_list() {
        return failedUnsubscriptionStreamsList;
    }

    public ArrayList<String> getMC_AvailableActions_list() {
        return mcAvailableActionsList;
    }

    public ArrayList<String> getMC_AvailableControls_list() {
        return mcAvailableControlsList;
    }

    public ArrayList<String> getMC_AvailableEvents_list() {
        return mcAvailableEventsList;
    }

    public ArrayList<String> getFE_AvailableActions_list() {
        return feAvailableActionsList;
    }

    public ArrayList<String> getFE_AvailableControls_list() {
        return feAvailableControlsList;
    }

    public ArrayList<String> getFE_AvailableEvents_list() {
        return feAvailableEventsList;
    }

    public ArrayList<String> getFE_AvailableSignature_list() {
        return feAvailableSignatureList;
    }

    public Cortex.Training_Command getTraining_command() {
        return trainingCommand;
    }

    public int getTrainingDuration() {
        return trainingDuration;
    }

    /**
     * The returned Hashtable makes each single put or get synchronized, but a check followed by a
     * put is not atomic without the caller holding a lock.
     */
    public Hashtable<Cortex.MentalCommand, Integer> getMC_TrainedActions_map() {
        return mcTrainedActionsMap;
    }

    public Hashtable<Cortex.FacialExpression, Integer> getFE_TrainedActions_map() {
        return feTrainedActionsMap;
    }

    /**
     * Reports the stored counter, not a sum over the trained-action maps.
     */
    public int getTrainedActions_TotalTrainingQuantity() {
        return trainedActionsTotalTrainingQuantity;
    }

    public double getMC_TrainingThreshold() {
        return mcTrainingThreshold;
    }

    public double getMC_LastTrainingScore() {
        return mcLastTrainingScore;
    }

    public Cortex.MentalCommand getMC_Action_processed() {
        return mcActionProcessed;
    }

    /**
     * Elements are Integer objects; unboxing a null element throws a NullPointerException.
     */
    public ArrayList<Integer> getMC_Actions_sensitivities() {
        return mcActionsSensitivities;
    }

    public ArrayList<Cortex.MentalCommand> getMC_ActiveActions_list() {
        return mcActiveActionsList;
    }

    /**
     * The double arrays reached through this map are shared, not copied.
     */
    public Hashtable<Cortex.MentalCommand, double[]> getMC_Brain_map() {
        return mcBrainMap;
    }

    public Cortex.FacialExpression getFE_Action_processed() {
        return feActionProcessed;
    }

    public Cortex.FE_Signature getFE_Signature() {
        return feSignature;
    }

    /**
     * Zero until setFE_Threshold is called.
     */
    public int getFE_Threshold() {
        return feThreshold;
    }

    public ArrayList<Cortex_Profile> getProfiles_list() {
        return profilesList;
    }

    /**
     * UNKNOWN until setProfile_command is called.
     */
    public Cortex.Profile_Command getProfileCommand() {
        return profileCommand;
    }

    public String getProfile_processed() {
        return profileProcessed;
    }

    /**
     * False until setProfile_wasLoadedByThisApp(true) is called.
     */
    public boolean isProfile_LoadedByThisApp() {
        return profileLoadedByThisApp;
    }

    public Cortex.BCI_AccessCommand getAccessCommand() {
        return accessCommand;
    }

    /**
     * Null when no warning has been recorded.
     */
    public Cortex_WarningError getWarning() {
        return warning;
    }

    /**
     * Null when no error has been recorded; a non-null value stays until it is replaced or set to
     * null.
     */
    public Cortex_WarningError getError() {
        return error;
    }
}

/*
 * Connects the device framework to a remote headset service. The constructor builds a
 * Cortex_CommunicationManager bound to this instance. On every cycle divisible by the background
 * period, stateActions_ready walks a chain of startup flags: service info, detection info, logged
 * user, access right, access request and authorization. It resets the chain when a step reports
 * failure. Once the service is ready, callers select and connect a headset, create a session
 * subscribed to dataStreams, and poll the per-headset getters, which read the latest samples out
 * of sessionsByID. mLock guards connection and selection state and sessionLock guards
 * sessionsByID; every method here that nests both takes mLock first.
 */
package com.talvetro.devices.emotiv;

import com.talvetro.cortex.Cortex;
import com.talvetro.cortex.Cortex_CommunicationManager;
import com.talvetro.cortex.Cortex_Data;
import com.talvetro.cortex.Cortex_Response;
import com.talvetro.cortex.Cortex_SensorMapping;
import com.talvetro.cortex.object.Cortex_Headset;
import com.talvetro.cortex.object.Cortex_Profile;
import com.talvetro.cortex.object.Cortex_Session;
import com.talvetro.cortex.object.Cortex_Stream;
import com.talvetro.devices.Device;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.toolbox.Logging;
import com.talvetro.toolbox.SwingTools;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.JOptionPane;

public final class EmotivDevice extends Device{

    /**
     * Keys of observerHeadsetMap: each constant names one consumer that follows a headset ID.
     * Constants sit in contiguous runs so a pin index can become a constant by ordinal offset: 54
     * LINKER_ARDUINO_DIO_* (pins 0 to 53), 32 LINKER_ARDUINO_DD_*, 20 LINKER_ARDUINO_AD_*, 4
     * LINKER_PHIDGETS_AO_*, then CHART and EMOTIV_PANEL, 112 in all. Inserting or reordering
     * constants inside a run shifts the ordinals that the getEnum_* helpers depend on.
     */
    public enum HeadsetObserverID {

        LINKER_ARDUINO_DIO_0(0, "Arduino DIO"),
        LINKER_ARDUINO_DIO_1(1, "Arduino DIO"),
        LINKER_ARDUINO_DIO_2(2, "Arduino DIO"),
        LINKER_ARDUINO_DIO_3(3, "Arduino DIO"),
        LINKER_ARDUINO_DIO_4(4, "Arduino DIO"),
        LINKER_ARDUINO_DIO_5(5, "Arduino DIO"),
        LINKER_ARDUINO_DIO_6(6, "Arduino DIO"),
        LINKER_ARDUINO_DIO_7(7, "Arduino DIO"),
        LINKER_ARDUINO_DIO_8(8, "Arduino DIO"),
        LINKER_ARDUINO_DIO_9(9, "Arduino DIO"),
        LINKER_ARDUINO_DIO_10(10, "Arduino DIO"),
        LINKER_ARDUINO_DIO_11(11, "Arduino DIO"),
        LINKER_ARDUINO_DIO_12(12, "Arduino DIO"),
        LINKER_ARDUINO_DIO_13(13, "Arduino DIO"),
        LINKER_ARDUINO_DIO_14(14, "Arduino DIO"),
        LINKER_ARDUINO_DIO_15(15, "Arduino DIO"),
        LINKER_ARDUINO_DIO_16(16, "Arduino DIO"),
        LINKER_ARDUINO_DIO_17(17, "Arduino DIO"),
        LINKER_ARDUINO_DIO_18(18, "Arduino DIO"),
        LINKER_ARDUINO_DIO_19(19, "Arduino DIO"),
        LINKER_ARDUINO_DIO_20(20, "Arduino DIO"),
        LINKER_ARDUINO_DIO_21(21, "Arduino DIO"),
        LINKER_ARDUINO_DIO_22(22, "Arduino DIO"),
        LINKER_ARDUINO_DIO_23(23, "Arduino DIO"),
        LINKER_ARDUINO_DIO_24(24, "Arduino DIO"),
        LINKER_ARDUINO_DIO_25(25, "Arduino DIO"),
        LINKER_ARDUINO_DIO_26(26, "Arduino DIO"),
        LINKER_ARDUINO_DIO_27(27, "Arduino DIO"),
        LINKER_ARDUINO_DIO_28(28, "Arduino DIO"),
        LINKER_ARDUINO_DIO_29(29, "Arduino DIO"),
        LINKER_ARDUINO_DIO_30(30, "Arduino DIO"),
        LINKER_ARDUINO_DIO_31(31, "Arduino DIO"),
        LINKER_ARDUINO_DIO_32(32, "Arduino DIO"),
        LINKER_ARDUINO_DIO_33(33, "Arduino DIO"),
        LINKER_ARDUINO_DIO_34(34, "Arduino DIO"),
        LINKER_ARDUINO_DIO_35(35, "Arduino DIO"),
        LINKER_ARDUINO_DIO_36(36, "Arduino DIO"),
        LINKER_ARDUINO_DIO_37(37, "Arduino DIO"),
        LINKER_ARDUINO_DIO_38(38, "Arduino DIO"),
        LINKER_ARDUINO_DIO_39(39, "Arduino DIO"),
        LINKER_ARDUINO_DIO_40(40, "Arduino DIO"),
        LINKER_ARDUINO_DIO_41(41, "Arduino DIO"),
        LINKER_ARDUINO_DIO_42(42, "Arduino DIO"),
        LINKER_ARDUINO_DIO_43(43, "Arduino DIO"),
        LINKER_ARDUINO_DIO_44(44, "Arduino DIO"),
        LINKER_ARDUINO_DIO_45(45, "Arduino DIO"),
        LINKER_ARDUINO_DIO_46(46, "Arduino DIO"),
        LINKER_ARDUINO_DIO_47(47, "Arduino DIO"),
        LINKER_ARDUINO_DIO_48(48, "Arduino DIO"),
        LINKER_ARDUINO_DIO_49(49, "Arduino DIO"),
        LINKER_ARDUINO_DIO_50(50, "Arduino DIO"),
        LINKER_ARDUINO_DIO_51(51, "Arduino DIO"),
        LINKER_ARDUINO_DIO_52(52, "Arduino DIO"),
        LINKER_ARDUINO_DIO_53(53, "Arduino DIO"),

        LINKER_ARDUINO_DD_0(0, "Arduino DD"),
        LINKER_ARDUINO_DD_1(1, "Arduino DD"),
        LINKER_ARDUINO_DD_2(2, "Arduino DD"),
        LINKER_ARDUINO_DD_3(3, "Arduino DD"),
        LINKER_ARDUINO_DD_4(4, "Arduino DD"),
        LINKER_ARDUINO_DD_5(5, "Arduino DD"),
        LINKER_ARDUINO_DD_6(6, "Arduino DD"),
        LINKER_ARDUINO_DD_7(7, "Arduino DD"),
        LINKER_ARDUINO_DD_8(8, "Arduino DD"),
        LINKER_ARDUINO_DD_9(9, "Arduino DD"),
        LINKER_ARDUINO_DD_10(10, "Arduino DD"),
        LINKER_ARDUINO_DD_11(11, "Arduino DD"),
        LINKER_ARDUINO_DD_12(12, "Arduino DD"),
        LINKER_ARDUINO_DD_13(13, "Arduino DD"),
        LINKER_ARDUINO_DD_14(14, "Arduino DD"),
        LINKER_ARDUINO_DD_15(15, "Arduino DD"),
        LINKER_ARDUINO_DD_16(16, "Arduino DD"),
        LINKER_ARDUINO_DD_17(17, "Arduino DD"),
        LINKER_ARDUINO_DD_18(18, "Arduino DD"),
        LINKER_ARDUINO_DD_19(19, "Arduino DD"),
        LINKER_ARDUINO_DD_20(20, "Arduino DD"),
        LINKER_ARDUINO_DD_21(21, "Arduino DD"),
        LINKER_ARDUINO_DD_22(22, "Arduino DD"),
        LINKER_ARDUINO_DD_23(23, "Arduino DD"),
        LINKER_ARDUINO_DD_24(24, "Arduino DD"),
        LINKER_ARDUINO_DD_25(25, "Arduino DD"),
        LINKER_ARDUINO_DD_26(26, "Arduino DD"),
        LINKER_ARDUINO_DD_27(27, "Arduino DD"),
        LINKER_ARDUINO_DD_28(28, "Arduino DD"),
        LINKER_ARDUINO_DD_29(29, "Arduino DD"),
        LINKER_ARDUINO_DD_30(30, "Arduino DD"),
        LINKER_ARDUINO_DD_31(31, "Arduino DD"),

        LINKER_ARDUINO_AD_0(0, "Arduino AD"),
        LINKER_ARDUINO_AD_1(1, "Arduino AD"),
        LINKER_ARDUINO_AD_2(2, "Arduino AD"),
        LINKER_ARDUINO_AD_3(3, "Arduino AD"),
        LINKER_ARDUINO_AD_4(4, "Arduino AD"),
        LINKER_ARDUINO_AD_5(5, "Arduino AD"),
        LINKER_ARDUINO_AD_6(6, "Arduino AD"),
        LINKER_ARDUINO_AD_7(7, "Arduino AD"),
        LINKER_ARDUINO_AD_8(8, "Arduino AD"),
        LINKER_ARDUINO_AD_9(9, "Arduino AD"),
        LINKER_ARDUINO_AD_10(10, "Arduino AD"),
        LINKER_ARDUINO_AD_11(11, "Arduino AD"),
        LINKER_ARDUINO_AD_12(12, "Arduino AD"),
        LINKER_ARDUINO_AD_13(13, "Arduino AD"),
        LINKER_ARDUINO_AD_14(14, "Arduino AD"),
        LINKER_ARDUINO_AD_15(15, "Arduino AD"),
        LINKER_ARDUINO_AD_16(16, "Arduino AD"),
        LINKER_ARDUINO_AD_17(17, "Arduino AD"),
        LINKER_ARDUINO_AD_18(18, "Arduino AD"),
        LINKER_ARDUINO_AD_19(19, "Arduino AD"),

        LINKER_PHIDGETS_AO_0(0, "Phidgets"),
        LINKER_PHIDGETS_AO_1(1, "Phidgets"),
        LINKER_PHIDGETS_AO_2(2, "Phidgets"),
        LINKER_PHIDGETS_AO_3(3, "Phidgets"),

        CHART(0, "Charts"),
        EMOTIV_PANEL(0,"Emotiv Panel");

        /**
         * All constants of a run share the same label, and CHART and EMOTIV_PANEL both use pin 0.
         * Only the pair of device label and pinNumber tells constants apart, never pinNumber
         * alone.
         */
        String device = "";
        int pinNumber = 0;

        HeadsetObserverID(int value, String descrip){
            pinNumber = value;
            device = descrip;
        }

        public int getPinNumber(){
            return pinNumber;
        }

        public String getDevice(){
            return device;
        }

        /**
         * Offsets from the first constant of the run: index 5 gives LINKER_ARDUINO_DIO_0.ordinal()
         * + 5, which is LINKER_ARDUINO_DIO_5. No range check is made, so index 54 lands on
         * LINKER_ARDUINO_DD_0, and any negative index throws ArrayIndexOutOfBoundsException
         * because this run starts at ordinal 0. values() builds a new array on every call.
         */
        public static HeadsetObserverID getEnum_Arduino_DIO(int index){
            return HeadsetObserverID.values()[LINKER_ARDUINO_DIO_0.ordinal() + index];
        }

        /**
         * Same offset scheme over the 32-constant DD run. Valid indexes are 0 to 31; index 32
         * returns LINKER_ARDUINO_AD_0 instead of failing.
         */
        public static HeadsetObserverID getEnum_Arduino_DD(int index){
            return HeadsetObserverID.values()[LINKER_ARDUINO_DD_0.ordinal() + index];
        }

        /**
         * Offset over the 20-constant AD run, valid indexes 0 to 19; index 20 returns
         * LINKER_PHIDGETS_AO_0.
         */
        public static HeadsetObserverID getEnum_Arduino_AD(int index){
            return HeadsetObserverID.values()[LINKER_ARDUINO_AD_0.ordinal() + index];
        }

        /**
         * Offset over the 4-constant AO run, whose first ordinal is 54 + 32 + 20 = 106. Index 4
         * returns CHART (ordinal 110) and 5 returns EMOTIV_PANEL (111). Index 6 or more throws
         * ArrayIndexOutOfBoundsException, since 111 is the last ordinal.
         */
        public static HeadsetObserverID getEnum_Phidget_AO(int index){
            return HeadsetObserverID.values()[LINKER_PHIDGETS_AO_0.ordinal() + index];
        }
    }

    /*************************************************
    ************ PROPERTIES
    **************************************************/

    //property: Cortex classes
    private final Cortex_CommunicationManager communicationManager;
    /**
     * Holds what is read back after each communicationManager request: headset and profile lists,
     * the created session, subscribed and unsubscribed streams, token and access flag. initialize
     * replaces it with a new Cortex_Data, so a reference obtained earlier through getData keeps
     * pointing at the old store.
     */
    private Cortex_Data cortexData;

    //property: Cortex connection
    private boolean emotivEulaAccepted = false;
    /**
     * The headset ID "-" means no selection. getHeadset short-circuits on it, and the
     * headset-dependent requests below refuse to run with it.
     */
    private String mHeadsetID;
    /**
     * The selection before the last setHeadsetID. connectSelectedHeadset compares it with
     * mHeadsetID to decide whether sessions on the old headset must be closed first.
     */
    private String previousHeadsetID;
    private String mLoggedUser;
    /**
     * Read by isCortexReady and by the access steps of stateActions_ready. In this class, only
     * setUserLogged ever sets it to true; initialize sets it to false.
     */
    private boolean userLogged;
    /**
     * The name "-" means no profile loaded; unloadProfile refuses to run while it holds that
     * value.
     */
    private String mLoadedProfile;
    /**
     * False means the loaded profile came from another application, and loadProfile then refuses
     * to replace it. It returns to true whenever mLoadedProfile is reset to "-".
     */
    private boolean profileLoadedByThisApp;
    /**
     * Local record of the sessions this instance created, keyed by session ID and guarded by
     * sessionLock. All the per-headset sample getters look only here, so a headset without an
     * entry reports default values.
     */
    private Hashtable<String, Cortex_Session> sessionsByID = new Hashtable<>();
    /**
     * The same three streams are passed to subscribe when a session is created or reused, and to
     * unsubscribe when it is closed.
     */
    private final Cortex.Data_Stream[] dataStreams = {Cortex.Data_Stream.DEVICE, Cortex.Data_Stream.MENTAL_COMMAND, Cortex.Data_Stream.FACIAL_EXPRESSION};

    // Startup steps of the communication with Cortex
    private boolean startupPending = true;
    /**
     * Each flag marks a startup step already attempted, so stateActions_ready sends each request
     * once per chain. A step with an inconclusive answer clears its own flag to retry, and a
     * communication failure clears them all.
     */
    private boolean cortexInfoChecked = false;
    private boolean detectionInfoChecked = false;
    private boolean loggedUserChecked = false;
    private boolean accessRightChecked = false;
    /**
     * Set before the authorize request so it goes out only once per chain. It is cleared by
     * initialize and by the failure reset in stateActions_ready.
     */
    private boolean authorizationDone = false;
    /**
     * True means no access request is waiting to be sent. The access-right step sets it to false
     * when access is not yet granted. The request step sets it back to true before sending, so one
     * check produces at most one request.
     */
    private boolean accessRequestPending = true;
    /**
     * Raised after a successful websocket reconnection. Once the service is ready again,
     * stateActions_ready refreshes the headsets, selection and profiles, then lowers it.
     */
    private boolean reconnectPending = false;

    //property: Headset monitored by each observer
    private Hashtable<HeadsetObserverID, String> observerHeadsetMap = new Hashtable<>();

    //property: Synchronization lock
    private ReentrantReadWriteLock mLock;
    /**
     * Guards sessionsByID only. Code that also needs mLock takes mLock first. A thread holding
     * sessionLock's read lock must release it before asking for the write lock, because
     * ReentrantReadWriteLock never upgrades a read lock to a write lock.
     */
    private ReentrantReadWriteLock sessionLock;

    /*************************************************
    ************ CONSTRUCTOR
    **************************************************/

    public EmotivDevice(String nname){

        super(nname);

        // The data refresh in stateActions_ready checks mCycleNumber against
        // mRefreshRate_period_Task, which is 1 here, so it can fire on every cycle. The background
        // checks use mRefreshRate_period_BackgroundTask, 40 here, so they run on cycles 0, 40, 80
        // and so on.
        super.defineRefreshRates_MachineStateTask(50);
        super.mRefreshRate_period_Task = 1;
        super.mRefreshRate_period_BackgroundTask = 40;
        super.mRefreshRate_period_UpdateDisplay = 1;
        super.updateRefreshRates_Tasks();

        // Built once and held in a final field, so reconnections in stateActions_ready reuse this
        // same manager through connectToCortex.
        communicationManager = new Cortex_CommunicationManager(this);

        // Both locks must exist before initialize below, which takes mLock's write lock.
        mLock = new ReentrantReadWriteLock();
        sessionLock = new ReentrantReadWriteLock();

        this.initialize();
    }

    /*************************************************
    ************ MODIFIER METHODS
    **************************************************/

    public final void initialize(){

        // Puts the instance back in the state of an unconnected device: new data store, no user,
        // no headset, no profile, every startup step pending. This runs from the constructor,
        // stateActions_waitingConnection and stateActions_closing. sessionsByID,
        // emotivEulaAccepted and reconnectPending are not touched here.
        mLock.writeLock().lock();
        try {

            // Initialize other variables
            this.cortexData = new Cortex_Data();
            this.mLoggedUser = "";
            this.userLogged = false;

            // Both IDs become "-", so the next connectSelectedHeadset sees no change of selection
            // and closes no sessions.
            this.mHeadsetID = "-";
            this.previousHeadsetID = "-";

            this.mLoadedProfile = "-";
            // True is the default that goes with "-", the same pair queryLoadedProfile writes when
            // it fails.
            this.profileLoadedByThisApp = true;

            // Communications
            mCommunicationEstablished = false;
            mCommunicationFailed = false;

            // Startup
            this.cortexInfoChecked = false;
            this.detectionInfoChecked = false;
            this.loggedUserChecked = false;
            this.accessRightChecked = false;
            this.accessRequestPending = true;
            this.authorizationDone = false;

            // Reset device linkage
            for (EmotivDevice.HeadsetObserverID value : EmotivDevice.HeadsetObserverID.values()){
                // Every observer follows an empty headset ID until setHeadsetID or
                // setObserverToHeadset assigns one.
                observerHeadsetMap.put(value, "");
            }

        } finally {
            mLock.writeLock().unlock();
        }
    }


    public final void setEmotivEulaAccepted(boolean mEmotivEula_accepted){

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            this.emotivEulaAccepted = mEmotivEula_accepted;

        } finally {
            mLock.writeLock().unlock();
        }
    }

    public final void setHeadsetID(String mSelectedHeadsetID){

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            // The old selection is saved before being overwritten, so connectSelectedHeadset can
            // still close sessions left on it.
            this.previousHeadsetID = this.mHeadsetID;
            this.mHeadsetID = mSelectedHeadsetID;

            // Reset device linkage
            observerHeadsetMap.clear();
            // Every observer is pointed at the new selection, dropping any per-observer choice.
            // Example: select "A", then setObserverToHeadset(CHART, "B"), then select "C": CHART
            // follows "C" again.
            for (EmotivDevice.HeadsetObserverID value : EmotivDevice.HeadsetObserverID.values()){
                observerHeadsetMap.put(value, this.mHeadsetID);
            }

        } finally {
            mLock.writeLock().unlock();
        }
    }

    public final void setLoggedUser(String mUser_name_logged){

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            this.mLoggedUser = mUser_name_logged;

        } finally {
            mLock.writeLock().unlock();
        }
    }

    public final void setUserLogged(boolean mLogged_state){

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            this.userLogged = mLogged_state;

        } finally {
            mLock.writeLock().unlock();
        }
    }

    public final void setLoadedProfile(String mProfile_loaded){

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            this.mLoadedProfile = mProfile_loaded;

        } finally {
            mLock.writeLock().unlock();
        }
    }

    public final void setProfileLoadedByThisApp(boolean mIsProfileLoadedByThisApp){

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            this.profileLoadedByThisApp = mIsProfileLoadedByThisApp;

        } finally {
            mLock.writeLock().unlock();
        }
    }

    public final void setObserverToHeadset(EmotivDevice.HeadsetObserverID observer, String headsetID){

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            // Redirects a single observer only; the next setHeadsetID overwrites this entry along
            // with all the others.
            observerHeadsetMap.put(observer, headsetID);

        } finally {
            mLock.writeLock().unlock();
        }
    }


    /*************************************************
    ************ ACCESS METHODS
    **************************************************/

    public final boolean isEmotivEulaAccepted(){

        return this.emotivEulaAccepted;
    }

    public final String getSelectedHeadsetID(){

        return this.mHeadsetID;
    }

    public final ArrayList<Cortex_Headset> getCopy_Headsets_list(){

        /*\
        |*| Protect read access to mutable data, execute a copy of the data , then unlock
        \*/

        ArrayList<Cortex_Headset> output = null;

        mLock.readLock().lock();
        try {

            // Copy taken under the read lock: the list is separate from cortexData, so callers can
            // iterate it freely, but the Cortex_Headset elements are the same objects.
            output = new ArrayList<>(cortexData.getHeadsets_All_list());

        } finally {
            mLock.readLock().unlock();
        }

        return output;
    }

    public final String getLoggedUser(){

        return this.mLoggedUser;
    }

    public final boolean isUserLogged(){

        return this.userLogged;
    }

    public final ArrayList<Cortex_Profile> getCopy_Profiles_list(){

        /*\
        |*| Protect read access to mutable data, execute a copy of the data , then unlock
        \*/

        ArrayList<Cortex_Profile> output = null;

        mLock.readLock().lock();
        try {

            // Same snapshot pattern as getCopy_Headsets_list, here for the profile list.
            output = new ArrayList<>(cortexData.getProfiles_list());

        } finally {
            mLock.readLock().unlock();
        }

        return output;
    }

    public final String getLoadedProfile(){

        return this.mLoadedProfile;
    }

    public final boolean isProfileLoadedByThisApp(){

        return this.profileLoadedByThisApp;
    }

    public final Cortex_CommunicationManager getCommunicationManager(){

        return this.communicationManager;
    }

    public final Cortex_Data getData(){

        // Returns the live store, not a copy, and initialize replaces it with a new one.
        return this.cortexData;
    }

    public final Cortex_Session getSession_fromSessionID(String sessionID){

        Cortex_Session output = null;

        sessionLock.readLock().lock();
        try {

            // Scans the keys with equals; a sessionID that matches no key, including null, yields
            // null.
            for (String key : this.sessionsByID.keySet()){

                if (key.equals(sessionID)){

                    output = this.sessionsByID.get(key);
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }

        return output;
    }

    public final Cortex_Session getSession_fromHeadsetID(String headsetID){

        Cortex_Session output = null;

        sessionLock.readLock().lock();
        try {

            // Returns the first session whose headset ID matches. Hashtable iteration order is
            // unspecified, so with several sessions on one headset, which one comes back is not
            // fixed.
            for (Cortex_Session session : this.sessionsByID.values()){

                if (session.getHeadset().getID().equals(headsetID)){

                    output = session;
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }

        return output;
    }

    public final Hashtable<String, Cortex_Headset> getSessionsID_headset_map(){

        Hashtable<String, Cortex_Headset> output = new Hashtable<>();

        sessionLock.readLock().lock();
        try {

            // Builds a new map under the read lock, so callers can iterate it while sessions are
            // added or removed. The Cortex_Headset values are shared, not copied.
            for (String key : this.sessionsByID.keySet()){

                output.put(key, this.sessionsByID.get(key).getHeadset());
            }

        } finally {
            sessionLock.readLock().unlock();
        }

        return output;
    }

    public final Hashtable<String, ArrayList<Cortex_Stream>> getSessionsID_stream_map(){

        Hashtable<String, ArrayList<Cortex_Stream>> output = new Hashtable<>();

        sessionLock.readLock().lock();
        try {

            for (String key : this.sessionsByID.keySet()){

                ArrayList<Cortex_Stream> list = new ArrayList<>();
                // Each session's streams are gathered into a new list; the Cortex_Stream objects
                // themselves are shared.
                for (Cortex_Stream stream : this.sessionsByID.get(key).getSubscribedStreams_map().values()){

                    list.add(stream);
                }

                output.put(key, list);
            }

        } finally {
            sessionLock.readLock().unlock();
        }

        return output;
    }

    public final ReentrantReadWriteLock getLock(){

        // Exposes mLock so outside code can group several calls. Take it before sessionLock, the
        // order used throughout this class.
        return this.mLock;
    }

    public final ReentrantReadWriteLock getLock_session(){

        // Exposes sessionLock. Outside code that also holds mLock should take this one second.
        return this.sessionLock;
    }

    public final String getMonitoredHeadset_By_Observer(EmotivDevice.HeadsetObserverID ID){

        // Plain Hashtable lookup without taking mLock. A null ID throws NullPointerException,
        // because Hashtable rejects null keys.
        return observerHeadsetMap.get(ID);
    }



    /*************************************************
    ************ ACTION METHODS
    **************************************************/

    private boolean isCortexReady(){

        // Gate for every service request here. All four must hold: the startup chain established
        // communication, a user is logged, access is granted, and the token is non-empty.
        if (this.mCommunicationEstablished && this.userLogged && this.cortexData.isAccessGranted()
                && !this.cortexData.getCortexToken().equals("")){

            return true;

        } else {

            return false;
        }

    }

    // Query Cortex for the list of Emotiv headsets
    public final boolean queryHeadsets(){

        Logging.info(this, "Emotiv device : query all headsets");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            return false;
        }

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        boolean output;

        mLock.writeLock().lock();
        try {

            // The result is read afterwards through cortexData.getHeadsets_All_list. Holding the
            // write lock keeps getCopy_Headsets_list from copying during the request.
            if (this.communicationManager.queryHeadsets_all() == Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                output = true;

            } else {

                output = false;
            }

        } finally {
            mLock.writeLock().unlock();
        }

        if (!output){

            Logging.info(this, "Emotiv device : query all headsets -> failed");
        }

        return output;
    }

    public final void checkSelectedHeadset(){

        // If the selected ID is missing from the cached list, or is already "-", the selection is
        // reset. setHeadsetID("-") stores the old ID as previous, and connectSelectedHeadset then
        // finds that headset absent, so nothing is closed. With "-" selected,
        // connectSelectedHeadset logs and returns false.
        if (!this.isSelectedHeadsetPresent()){

            this.setHeadsetID("-");
            this.connectSelectedHeadset();
        }
    }

    public final boolean connectSelectedHeadset(){

        Logging.info(this, "Emotiv device : connect selected headset (headset " + this.mHeadsetID + ")");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            Logging.info(this, "Emotiv device : connect selected headset -> failed (user not logged or app not authorized)");

            return false;
        }

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        boolean output = true;

        mLock.writeLock().lock();
        try {

            /*\
            |*| Close sessions on previous headset (if different from selected)
            \*/

            if (!this.mHeadsetID.equals(this.previousHeadsetID)){

                if (this.isHeadsetConnected(this.previousHeadsetID)){

                    this.closeSessionsOfHeadset(this.previousHeadsetID);
                }
            }

            /*\
            |*| Connect selected headset
            \*/

            if (!this.isSelectedHeadsetConnected()){

                // With "-" selected, output turns false and the service is never asked to connect.
                if(this.mHeadsetID.equals("-")){

                    Logging.info(this, "Emotiv device : connect selected headset (no headset selected)");
                    output = false;
                }

                if (output){

                    if (this.communicationManager.connectHeadset(this.mHeadsetID) == Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                        output = true;

                    } else {

                        output = false;
                    }
                }

                // Once the headset is connected, wait for a warning event from it
                if (output){

                    // Reached only after a successful connect request, still inside the write
                    // lock. Any wait in wait_WarningEvent therefore also holds back other users of
                    // mLock.
                    this.communicationManager.wait_WarningEvent(this.mHeadsetID);
                }

            } else {

                // A headset that is already connected counts as success, so output stays true.
                Logging.info(this, "Emotiv device : connect selected headset (selected headset is already connected)");
            }

        } finally {
            mLock.writeLock().unlock();
        }

        if (!output){

            Logging.info(this, "Emotiv device : connect selected headset -> failed");
        }

        return output;
    }

    public final Cortex_Headset getHeadset(String headsetID){

        // "-" short-circuits to null. Otherwise this is a linear search of the list from the last
        // queryHeadsets, and null means the headset counts as absent and not connected.
        if (headsetID.equals("-")){

            return null;
        }

        for (Cortex_Headset headset : this.cortexData.getHeadsets_All_list()){

            if (headset.getID().equals(headsetID)){

                return headset;
            }
        }

        return null;
    }

    public final Cortex_Headset getSelectedHeadset(){

        return this.getHeadset(this.mHeadsetID);
    }

    public final boolean isSelectedHeadsetPresent(){

        if (this.getHeadset(this.mHeadsetID) != null){

            return true;

        } else {

            return false;
        }
    }

    private boolean isHeadsetConnected(String headsetID){

        Cortex_Headset headset;
        // The connection state comes from the cached Cortex_Headset, so it is only as fresh as the
        // last queryHeadsets.
        if ((headset = getHeadset(headsetID)) == null){

            return false;
        }

        return headset.isConnected();
    }

    private boolean isSelectedHeadsetConnected(){

        return this.isHeadsetConnected(this.mHeadsetID);
    }

    public final boolean createSubscribedSessionOnSelectedHeadset(){

        return this.createSubscribedSession(this.mHeadsetID);
    }

    private boolean createSubscribedSession(String headsetID){

        // Creates or reuses a session on the headset and makes sure it is subscribed to
        // dataStreams. It returns true when a session with subscriptions exists in the service
        // afterwards, or when a reused session already had streams.
        Logging.info(this, "Emotiv device : create subscribed session (headset " + headsetID + ")");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            Logging.info(this, "Emotiv device : create subscribed session -> failed (user not logged or app not authorized)");

            return false;
        }

        /*\
        |*| Check if headset is connected
        \*/

        if (!this.isHeadsetConnected(headsetID)){

            Logging.info(this, "Emotiv device : create subscribed session -> failed (headset is not connected)");

            return false;
        }

        /*\
        |*| Check if a session already exists with this headset
        \*/

        Cortex_Session session;
        // A local session for this headset may be stale. The service's current session list is
        // fetched and searched for the same session ID before the local session is reused.
        if ((session = this.getSession_fromHeadsetID(headsetID)) != null){

            Logging.info(this, "Emotiv device : create subscribed session -> a session already exists for this headset");

            // Check if this session exists in Cortex
            this.communicationManager.querySessions();

            boolean sessionExistsInCortex = false;
            for (Cortex_Session session1 : this.cortexData.getSessions_list()){

                if (session1.getSessionID().equals(session.getSessionID())){

                    sessionExistsInCortex = true;
                    break;
                }
            }

            if (sessionExistsInCortex){

                // A reused session with no streams is subscribed now, and each returned stream is
                // stored under its data stream key. Returning from inside the try still runs
                // finally, so the write lock is released on the failure path.
                if (session.getSubscribedStreams_map().isEmpty()){

                    mLock.writeLock().lock();
                    try {

                        if (this.communicationManager.subscribe(session.getSessionID(), this.dataStreams) != Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                            Logging.info(this, "Emotiv device : create subscribed session -> failed");
                            return false;
                        }

                        for (Cortex_Stream stream : this.cortexData.getSubscribedStreams_list()){

                            session.getSubscribedStreams_map().put(stream.getDataStream(), stream);
                        }

                    } finally {
                        mLock.writeLock().unlock();
                    }
                }

                // Reached when the session exists in the service and either already had streams or
                // was just subscribed.
                return true;
            }

            // else remove session and proceed with creation
            Logging.info(this, "Emotiv device : create subscribed session -> the existing session no longer exists in Cortex");
            // The stale local entry is dropped so the new session created below does not sit
            // beside it in sessionsByID.
            this.removeSession(session.getSessionID());
        }

        /*\
        |*| Create session
        \*/

        boolean output = true;

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            // The new session is read from getSession_created and stored under its own ID.
            // sessionLock's write lock nests inside mLock's, keeping the class-wide lock order.
            if (this.communicationManager.createSession(headsetID) == Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                /*\
                |*| Lock write/modify access to the session map
                \*/

                sessionLock.writeLock().lock();
                try {

                    this.sessionsByID.put(this.cortexData.getSession_created().getSessionID(), this.cortexData.getSession_created());

                } finally {
                    sessionLock.writeLock().unlock();
                }

            } else {

                output = false;
            }

            /*\
            |*| Subscribe
            \*/

            if (output){

                Cortex_Session session_created = this.cortexData.getSession_created();

                // Subscription is skipped when the created session already reports streams.
                // Otherwise the streams from getSubscribedStreams_list fill its map, with later
                // entries of the same data stream replacing earlier ones.
                if (session_created.getSubscribedStreams_map().isEmpty()){

                    if (this.communicationManager.subscribe(session_created.getSessionID(), this.dataStreams) == Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                        for (Cortex_Stream stream : this.cortexData.getSubscribedStreams_list()){

                            session_created.getSubscribedStreams_map().put(stream.getDataStream(), stream);
                        }

                    } else {

                        // On subscribe failure the session stays in sessionsByID without streams.
                        // A later call finds it, confirms it in the service, and retries the
                        // subscription through the reuse branch above.
                        output = false;
                    }
                }
            }

        } finally {
            mLock.writeLock().unlock();
        }

        if (!output){

            Logging.info(this, "Emotiv device : create subscribed session -> failed");
        }

        return output;
    }

    private boolean closeSession(Cortex_Session session){

        // The caller must pass a non-null session, since its ID is read for the log before any
        // check.
        Logging.info(this, "Emotiv device : close session (session " + session.getSessionID() + ")");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            Logging.info(this, "Emotiv device : close session -> failed (user not logged or app not authorized)");

            return false;
        }

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        boolean output;

        mLock.writeLock().lock();
        try {

            /*\
            |*| Unsubscribe
            \*/

            if (!session.getSubscribedStreams_map().isEmpty()){

                if (this.communicationManager.unsubscribe(session.getSessionID(), this.dataStreams) == Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                    for (Cortex_Stream stream : this.cortexData.getUnsubscribedStreams_list()){

                        session.getSubscribedStreams_map().remove(stream.getDataStream());
                    }
                }

            }

            /*\
            |*| Close
            \*/

            if (this.communicationManager.closeSession(session.getSessionID()) == Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                /*\
                |*| Lock write/modify access to the session map
                \*/

                sessionLock.writeLock().lock();
                try {

                    // The local entry is removed only when the service confirms the close. On
                    // failure the session stays listed and the method returns false.
                    this.sessionsByID.remove(session.getSessionID());

                } finally {
                    sessionLock.writeLock().unlock();
                }

                output = true;

            } else {

                output = false;
            }

        } finally {
            mLock.writeLock().unlock();
        }

        if (!output){

            Logging.info(this, "Emotiv device : close session -> failed");
        }

        return output;
    }

    private boolean closeSessionsOfHeadset(String headsetID){

        Logging.info(this, "Emotiv device : close all sessions of a headset (headset " + headsetID + ")");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            Logging.info(this, "Emotiv device : close all sessions of a headset -> failed (user not logged or app not authorized)");

            return false;
        }

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            /*\
            |*| Copy list of headset session
            \*/

            ArrayList<Cortex_Session> sessions_list = new ArrayList<>();

            /*\
            |*| Lock read access to the session map
            \*/

            sessionLock.readLock().lock();
            // Matching sessions are copied first and the read lock is released before closing.
            // closeSession needs sessionLock's write lock, which this thread could not get while
            // still holding the read lock.
            try {

                for (Cortex_Session session : this.sessionsByID.values()){

                    if (session.getHeadset().getID().equals(headsetID)){

                        sessions_list.add(session);
                    }
                }

            } finally {
                sessionLock.readLock().unlock();
            }

            /*\
            |*| Close sessions
            \*/

            for (Cortex_Session session : sessions_list){

                this.closeSession(session);
            }

        } finally {
            mLock.writeLock().unlock();
        }

        // Returns true once the readiness check passes, whatever each individual closeSession
        // returned.
        return true;
    }

    private boolean closeAllSessions(){

        Logging.info(this, "Emotiv device : close all sessions");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            Logging.info(this, "Emotiv device : close all sessions -> failed (user not logged or app not authorized)");

            return false;
        }

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            ArrayList<Cortex_Session> sessions_list = new ArrayList<>();

            /*\
            |*| Lock read access to the session map
            \*/

            sessionLock.readLock().lock();
            // Same snapshot-then-close pattern as closeSessionsOfHeadset, taken over every session
            // regardless of headset.
            try {

                for (Cortex_Session session : this.sessionsByID.values()){

                    sessions_list.add(session);
                }

            } finally {
                sessionLock.readLock().unlock();
            }

            /*\
            |*| Close sessions
            \*/

            for (Cortex_Session session : sessions_list){

                this.closeSession(session);
            }

        } finally {
            mLock.writeLock().unlock();
        }

        return true;
    }

    public final void removeSession(String sessionID){

        // Drops the local entry only. Nothing is sent to the service, so a session open there
        // stays open.
        Logging.info(this, "Emotiv device : remove session (session " + sessionID + ")");

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            /*\
            |*| Lock write/modify access to the session map
            \*/

            sessionLock.writeLock().lock();
            try {

                this.sessionsByID.remove(sessionID);

            } finally {
                sessionLock.writeLock().unlock();
            }

        } finally {
            mLock.writeLock().unlock();
        }

    }

    public final void removeAllSessions(String headsetID){

        Logging.info(this, "Emotiv device : remove all sessions of a headset (headset " + headsetID + ")");

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        mLock.writeLock().lock();
        try {

            ArrayList<Cortex_Session> sessions_list = new ArrayList<>();

            // Matches are gathered before removal, because removing from sessionsByID while
            // iterating its values() view would make the Hashtable iterator throw
            // ConcurrentModificationException.
            for (Cortex_Session session : this.sessionsByID.values()){

                if (session.getHeadset().getID().equals(headsetID)){

                    sessions_list.add(session);
                }
            }

            /*\
            |*| Lock write/modify access to the session map
            \*/

            sessionLock.writeLock().lock();
            try {

                for (Cortex_Session session : sessions_list){

                    this.sessionsByID.remove(session.getSessionID());
                }

            } finally {
                sessionLock.writeLock().unlock();
            }

        } finally {
            mLock.writeLock().unlock();
        }
    }

    private boolean hasSessionOnHeadset(String headsetID){

        /*\
        |*| Check if headset is connected
        \*/

        if (!this.isHeadsetConnected(headsetID)){

            // A headset that is no longer listed as connected reports false even if sessionsByID
            // still holds a session for it. This stops the data refresh in stateActions_ready when
            // the headset drops.
            return false;
        }

        /*\
        |*| Lock read access to the protected data
        \*/

        boolean result = false;

        // Read locks on both, mLock first, in the same order the other methods use for write
        // locks.
        mLock.readLock().lock();
        try {

            /*\
            |*| Lock read access to the session map
            \*/

            sessionLock.readLock().lock();
            try {

                for (Cortex_Session session : this.sessionsByID.values()){

                    if (session.getHeadset().getID().equals(headsetID)){

                        result = true;
                        break;
                    }
                }

            } finally {
                sessionLock.readLock().unlock();
            }

        } finally {
            mLock.readLock().unlock();
        }

        return result;
    }

    public final boolean queryProfiles(){

        Logging.info(this, "Emotiv device : query profiles");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            Logging.info(this, "Emotiv device : query profiles -> failed (user not logged or app not authorized)");

            return false;
        }

        /*\
        |*| Lock write/modify access to the protected data
        \*/

        boolean output;

        mLock.writeLock().lock();
        try {

            // loadProfile accepts only names present in cortexData.getProfiles_list, which is read
            // after this request in the reconnection path.
            if (this.communicationManager.queryProfiles() == Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                output = true;

            } else {

                output = false;
            }

        } finally {
            mLock.writeLock().unlock();
        }

        if (!output){

            Logging.info(this, "Emotiv device : query profiles -> failed");
        }

        return output;
    }

    public final boolean queryLoadedProfile(){

        Logging.info(this, "Emotiv device : query loaded profile");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            Logging.info(this, "Emotiv device : query loaded profile -> failed (user not logged or app not authorized)");

            return false;
        }

        /*\
        |*| Check selected headset is connected
        \*/

        boolean output = true;
        // Needs a selected, connected headset; either failure skips the request and falls through
        // to the reset below.
        if (this.mHeadsetID.equals("-")){

            Logging.info(this, "Emotiv device : query loaded profile -> failed (no headset selected)");
            output = false;

        } else {

            if (!this.isSelectedHeadsetConnected()){

                Logging.info(this, "Emotiv device : query loaded profile -> failed (selected headset is not connected)");
                output = false;
            }
        }

        /*\
        |*| Get loaded profile info
        \*/

        if (output){

            mLock.writeLock().lock();
            try {

                if (this.communicationManager.getLoadedProfile(this.mHeadsetID) == Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                    output = true;

                } else {

                    output = false;
                }

            } finally {
                mLock.writeLock().unlock();
            }
        }

        if (!output){

            // Any failure, including a rejected request, writes the "-" and true pair that
            // initialize uses. A later loadProfile then attempts no unload first.
            this.mLoadedProfile = "-";
            this.profileLoadedByThisApp = true;

            Logging.info(this, "Emotiv device : query loaded profile -> failed");
        }

        return output;
    }

    public final boolean loadProfile(String profileName){

        Logging.info(this, "Emotiv device : load profile");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            Logging.info(this, "Emotiv device : load profile -> failed (user not logged or app not authorized)");

            return false;
        }

        /*\
        |*| Check selected headset is connected
        \*/

        if (this.mHeadsetID.equals("-")){

            Logging.info(this, "Emotiv device : load profile -> failed (no headset selected)");

            return false;

        } else {

            if (!this.isSelectedHeadsetConnected()){

                Logging.info(this, "Emotiv device : load profile -> failed (selected headset is not connected)");

                return false;
            }
        }

        /*\
        |*| Unload previous profile
        \*/

        if (profileName.equals("-")){

            // The profile name "-" means unload. unloadProfile repeats the readiness and headset
            // checks, and returns false if nothing is loaded.
            return this.unloadProfile();
        }

        /*\
        |*| Check if profile does exist
        \*/

        boolean exist = false;
        // Validated against the cached list, so a name the service gained since the last
        // queryProfiles is rejected here.
        for (Cortex_Profile profile : this.cortexData.getProfiles_list()){

            if (profile.getName().equals(profileName)){

                exist = true;
                break;
            }
        }

        if (!exist){

            Logging.info(this, "Emotiv device : load profile -> failed (profile name does not exist)");

            return false;
        }

        /*\
        |*| Load profile
        \*/

        boolean output = true;

        mLock.writeLock().lock();
        try {

            /*\
            |*| Before loading any new profile, unload any loaded profile through unloadProfile request
            \*/

            if (!this.mLoadedProfile.equals("-")){

                // A profile loaded by another application is never unloaded here; the load fails
                // instead. Example: mLoadedProfile "X" with profileLoadedByThisApp false returns
                // false without sending any request.
                if (this.profileLoadedByThisApp){

                    if (this.communicationManager.unloadProfile(this.mHeadsetID) != Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                        Logging.info(this, "Emotiv device : load profile -> failed (unloading previous profile failed)");
                        output = false;
                    }

                } else {

                    Logging.info(this, "Emotiv device : load profile -> failed (not possible to unload previous profile -> was loaded by another app)");
                    output = false;
                }
            }

            /*\
            |*| And then do the loading
            \*/

            if (output && this.communicationManager.loadProfile(profileName, this.mHeadsetID) != Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                // This method never writes mLoadedProfile, on success or failure. In this class it
                // changes through setLoadedProfile, queryLoadedProfile's failure reset, or
                // initialize.
                output = false;
            }


        } finally {
            mLock.writeLock().unlock();
        }

        if (!output){

            Logging.info(this, "Emotiv device : load profile -> failed");
        }

        return output;
    }

    public final boolean unloadProfile(){

        Logging.info(this, "Emotiv device : unload profile");

        /*\
        |*| Check user login and app access rights
        \*/

        if (!this.isCortexReady()){

            Logging.info(this, "Emotiv device : unload profile -> failed (user not logged or app not authorized)");

            return false;
        }

        /*\
        |*| Check selected headset is connected
        \*/

        if (this.mHeadsetID.equals("-")){

            Logging.info(this, "Emotiv device : unload profile -> failed (no headset selected)");

            return false;

        } else {

            if (!this.isSelectedHeadsetConnected()){

                Logging.info(this, "Emotiv device : unload profile -> failed (selected headset is not connected)");

                return false;
            }
        }

        /*\
        |*| Check if a profile is loaded
        \*/

        if (this.mLoadedProfile.equals("-")){

            // With nothing loaded, this returns false before any request, so loadProfile("-") in
            // that state also returns false.
            Logging.info(this, "Emotiv device : unload profile -> failed (no profile loaded)");

            return false;
        }

        /*\
        |*| Unload profile
        \*/

        boolean output = true;

        mLock.writeLock().lock();
        try {

            // Unlike loadProfile, no profileLoadedByThisApp check is made before unloading.
            if (this.communicationManager.unloadProfile(this.mHeadsetID) != Cortex_Response.ParsingOutput.SUCCESS_RESPONSE){

                output = false;
            }

        } finally {
            mLock.writeLock().unlock();
        }

        if (!output){

            Logging.info(this, "Emotiv device : unload profile -> failed");
        }

        return output;
    }

    /*\
    |*| Get data from headset stored in the session created for this headset
    |*| If no session exist or no data found, returns the default value
    \*/

    public final ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> getSensors_names(String headsetID){

        // Returns null when the headset has no session here or its session has no device sample
        // yet. The first session found for the headset decides, even if its sample is missing.
        ArrayList<Cortex_SensorMapping.EegSensor_Mapping_Value> result = null;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_Device() != null){
                        // Copied into a new list, so the caller keeps a stable snapshot after the
                        // lock is released.
                        result = new ArrayList<>(session.getHeadset().getDataSample_Device().getSensors_names());
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final ArrayList<Integer> getSensors_contactQualities(String headsetID){

        // Same lookup as getSensors_names: null when no session or no device sample, otherwise a
        // copy of the per-sensor quality list.
        ArrayList<Integer> result = null;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_Device() != null){
                        result = new ArrayList<>(session.getHeadset().getDataSample_Device().getSensors_signalQualities());
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final int getSensors_overallContactQuality(String headsetID){

        // Returns 0 when no session, no device sample, or an empty quality list is found.
        int result = 0;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_Device() != null && !session.getHeadset().getDataSample_Device().getSensors_signalQualities().isEmpty()){
                        // The last entry of the quality list is taken as the overall value: for
                        // qualities [4, 3, 2, 4, 1] the result is 1. The isEmpty check above keeps
                        // size()-1 from reaching -1.
                        result = session.getHeadset().getDataSample_Device().getSensors_signalQualities().get(session.getHeadset().getDataSample_Device().getSensors_signalQualities().size()-1);
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final double getWirelessSignalStrength(String headsetID){

        // Returns 0.0 when no session or device sample is found for the headset.
        double result = 0.0;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_Device() != null){
                        result = session.getHeadset().getDataSample_Device().getSignalStrenght();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final int getBatteryChargeLevel(String headsetID){

        // Returns -1 when no session or device sample is found, which keeps that case apart from
        // any level the sample reports.
        int result = -1;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_Device() != null){
                        result = session.getHeadset().getDataSample_Device().getBatteryLevel();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final int getBatteryChargeLevel_percent(String headsetID){

        // Same -1 default as getBatteryChargeLevel, applied to the percent reading.
        int result = -1;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_Device() != null){
                        result = session.getHeadset().getDataSample_Device().getBatteryLevel_percent();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final Cortex.MentalCommand getMentalCommand_DetectedAction(String headsetID){

        // Returns UNKNOWN when the headset has no session here or its session has no mental
        // command sample yet.
        Cortex.MentalCommand result = Cortex.MentalCommand.UNKNOWN;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_MentalCommand() != null){
                        result = session.getHeadset().getDataSample_MentalCommand().getMentalCommandAction();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final double getMentalCommand_DetectedActionPower(String headsetID){

        // Returns 0.0 when no mental command sample is available, alongside the UNKNOWN action
        // from the method above.
        double result = 0.0;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_MentalCommand() != null){
                        result = session.getHeadset().getDataSample_MentalCommand().getMentalCommandAction_power();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final Cortex.FacialExpression getFacialExpression_Eyes_DetectedAction(String headsetID){

        // Each facial expression getter falls back to UNKNOWN, or 0.0 for power, when no session
        // or facial expression sample is found.
        Cortex.FacialExpression result = Cortex.FacialExpression.UNKNOWN;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if (session.getHeadset().getDataSample_FacialExpression() != null){
                        result = session.getHeadset().getDataSample_FacialExpression().getEyes_action();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final Cortex.FacialExpression getFacialExpression_UpperFace_DetectedAction(String headsetID){

        Cortex.FacialExpression result = Cortex.FacialExpression.UNKNOWN;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if (session.getHeadset().getDataSample_FacialExpression() != null){
                        result = session.getHeadset().getDataSample_FacialExpression().getUpperFace_action();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final double getFacialExpression_UpperFace_DetectedActionPower(String headsetID){

        double result = 0.0;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if (session.getHeadset().getDataSample_FacialExpression() != null){
                        result = session.getHeadset().getDataSample_FacialExpression().getUpperFace_action_power();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final Cortex.FacialExpression getFacialExpression_LowerFace_DetectedAction(String headsetID){

        Cortex.FacialExpression result = Cortex.FacialExpression.UNKNOWN;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_FacialExpression() != null){
                        result = session.getHeadset().getDataSample_FacialExpression().getLowerFace_action();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final double getFacialExpression_LowerFace_DetectedActionPower(String headsetID){

        double result = 0.0;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_FacialExpression() != null){
                        result = session.getHeadset().getDataSample_FacialExpression().getLowerFace_action_power();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final ArrayList<Cortex_SensorMapping.MotionSensor_Mapping_Value> getMotion_names(String headsetID){

        ArrayList<Cortex_SensorMapping.MotionSensor_Mapping_Value> result = null;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_Motion() != null){
                        // The list from the sample is returned as obtained, without the new
                        // ArrayList wrapping that getSensors_names applies.
                        result = session.getHeadset().getDataSample_Motion().getMotions_names();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final ArrayList<Double> getMotion_values(String headsetID){

        ArrayList<Double> result = null;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_Motion() != null){
                        // Same as getMotion_names: the list from the sample is returned as
                        // obtained, and null means no session or motion sample.
                        result = session.getHeadset().getDataSample_Motion().getMotions_values();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    public final boolean areMotion_valuesInterpolated(String headsetID){

        // Returns false when no session or motion sample exists, the same answer as a sample that
        // is not interpolated.
        boolean result = false;

        sessionLock.readLock().lock();
        try {

            for (Cortex_Session session : sessionsByID.values()){
                if (session.getHeadset().getID().equals(headsetID)){
                    if(session.getHeadset().getDataSample_Motion() != null){
                        result = session.getHeadset().getDataSample_Motion().isInterpolated();
                    }
                    break;
                }
            }

        } finally {
            sessionLock.readLock().unlock();
        }
        return result;
    }

    /*************************************************
    ************ STATE ACTIONS
    **************************************************/

    //+- OPENING ---------------------------------------
    @Override
    protected final boolean stateActions_opening() {

        Logging.info(this, "Device is trying to open: " + getName());

        // Only the websocket connection is made here. Every request (info, login, access,
        // authorization) is sent later from stateActions_ready.
        if (communicationManager.connectToCortex()){

            Logging.info(this, "Device is opened: " + getName());

            this.transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Device.Transition.OPENING_SUCCESS);

            return true;

        } else {

            Logging.info(this, "Device opening failed: " + getName());

            this.transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Device.Transition.OPENING_ERROR);

            return false;
        }
    }

    @Override
    protected final boolean stateActions_waitingConnection() {
        super.stateActions_waitingConnection();

        // The reset comes before the CONNECTION transition, so the ready state starts its startup
        // chain from the first step with a new cortexData.
        this.initialize();
        this.transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Device.Transition.CONNECTION);

        return true;
    }

    @Override
    protected final boolean stateActions_ready() {

        // Background work runs when mCycleNumber is a multiple of the background period, for
        // example cycles 0, 40 and 80 with the constructor's 40. All of it happens under mLock's
        // write lock, so getters that take mLock wait meanwhile.
        if (this.mCycleNumber % this.mRefreshRate_period_BackgroundTask == 0){

            /*\
            |*| Lock write/modify access to the protected data
            \*/

            mLock.writeLock().lock();
            try {

                // After a successful reconnect, the flags from service info through access request
                // are cleared and reconnectPending is raised. The checks below therefore start
                // again in this same pass, beginning with service info.
                if (this.communicationManager.isConnectionClosed()){

                    Logging.info(this,"\nWebsocket connection with Cortex was closed: try to reconnect");
                    if (this.communicationManager.connectToCortex()){

                        Logging.info(this,"Websocket reconnection to Cortex success");

                        this.mCommunicationEstablished = false;
                        this.mCommunicationFailed = false;

                        this.cortexInfoChecked = false;
                        this.detectionInfoChecked = false;
                        this.loggedUserChecked = false;
                        this.accessRightChecked = false;
                        this.accessRequestPending = true;
                        this.reconnectPending = true;

                    } else {

                        Logging.info(this,"Websocket reconnection to Cortex failed");
                    }
                }

                if (!this.cortexInfoChecked){

                    Logging.info(this,"\nAt device opening: check communication with Cortex");

                    // The flag is set before the request; only the default branch clears it again,
                    // for a retry on the next background cycle.
                    this.cortexInfoChecked = true;
                    switch (this.communicationManager.getCortexInfo()){

                        case SUCCESS_RESPONSE:

                            this.mCommunicationEstablished = true;

                            Logging.info(this, "Cortex info : "
                                +"\n\t version: " + this.cortexData.getCortexVersion()
                                +"\n\t build number: " + this.cortexData.getBuildNumber()
                                +"\n\t build date: " + this.cortexData.getBuildDate());

                            break;

                        case NO_RESPONSE_FOUND_MATCHING_REQUEST:

                            // With no matching response, the user is warned on the Swing event
                            // thread and the display is told communication failed. The flag stays
                            // set and mCommunicationFailed is not raised, so this block does not
                            // ask again until the flags are reset.
                            SwingTools.executeInEDT(() -> JOptionPane.showMessageDialog(null,
                                    "No communication with Cortex Service.\nPlease make sure Cortex Service is installed and running (installed at same time as Emotiv Launcher).\n(On Windows, open the Task Manager and check that the service appears inside the list).",
                                    "No communication with Cortex", JOptionPane.WARNING_MESSAGE));

                            this.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_FAILED, true);
                            break;

                        default:
                            // Check again on a next cycle
                            this.cortexInfoChecked = false;
                    }
                }

                // Asks for mental command and facial expression detection info. An ERROR_RESPONSE
                // still counts as a reply, and any other non-success outcome marks communication
                // failed. The second request is skipped once the first has failed.
                if (!this.detectionInfoChecked && this.mCommunicationEstablished){

                    Logging.info(this,"\nAt device opening, with communication established: get detection info");

                    this.detectionInfoChecked = true;
                    switch (this.communicationManager.getDetectionTypeInfo(Cortex.Detection_Type.MENTAL_COMMAND)){

                        case SUCCESS_RESPONSE:
                            break;

                        case ERROR_RESPONSE:
                            break;

                        default:
                            this.mCommunicationFailed = true;
                    }

                    if (!this.mCommunicationFailed){

                        switch (this.communicationManager.getDetectionTypeInfo(Cortex.Detection_Type.FACIAL_EXPRESSION)){

                            case SUCCESS_RESPONSE:
                                break;

                            case ERROR_RESPONSE:
                                break;

                            default:
                                this.mCommunicationFailed = true;
                        }
                    }
                }

                if (!this.loggedUserChecked && this.mCommunicationEstablished){

                    Logging.info(this,"\nAt device opening, with communication established: get logged user");

                    // A successful answer refreshes the display. The steps below also need
                    // userLogged, which this code reads but does not set.
                    this.loggedUserChecked = true;
                    switch (this.communicationManager.getLoggedUser()){

                        case SUCCESS_RESPONSE:

                            this.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_LOGGED_USER_UPDATED, true);
                            break;

                        case ERROR_RESPONSE:
                            // do nothing
                            break;

                        default:
                            this.mCommunicationFailed = true;
                    }
                }

                // Checked once per chain and only with a logged user, so on later cycles it runs
                // as soon as userLogged becomes true.
                if (!this.accessRightChecked && this.mCommunicationEstablished && this.userLogged){

                    Logging.info(this,"\nAt device opening, with communication established and user logged: check app access by user");

                    this.accessRightChecked = true;
                    switch (this.communicationManager.checkAccessRight()){

                        case SUCCESS_RESPONSE:
                            // Access not granted yet: trigger an access request
                            if (!this.cortexData.isAccessGranted()){

                                // Clearing the flag arms the request block directly below, which
                                // runs in this same pass.
                                this.accessRequestPending = false;
                            }
                            break;

                        case ERROR_RESPONSE:
                            // do nothing
                            break;

                        default:
                            this.mCommunicationFailed = true;
                    }
                }

                if (!this.accessRequestPending && this.mCommunicationEstablished && this.userLogged){

                    Logging.info(this,"\nAt device opening, with communication established and user logged: request access");

                    // The flag is restored before sending, so a failed or ignored request is not
                    // repeated until the chain is reset.
                    this.accessRequestPending = true;
                    switch (this.communicationManager.requestAccess()){

                        case SUCCESS_RESPONSE:

                            // After a successful request the user is asked, on the event thread,
                            // to approve access. isCortexReady stays false until cortexData
                            // reports access granted.
                            SwingTools.executeInEDT(() -> JOptionPane.showMessageDialog(null,
                                    "Please open Emotiv Launcher and approve HITIBrain access to your Emotiv account.",
                                    "Access required", JOptionPane.WARNING_MESSAGE));

                            this.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_ACCESS_REQUEST_IN_PROGRESS, true);
                            break;

                        case ERROR_RESPONSE:
                            // do nothing
                            break;

                        default:
                            this.mCommunicationFailed = true;
                    }
                }

                // Requested once per chain, after access is granted. isCortexReady also needs a
                // non-empty token before any other request can run.
                if (!this.authorizationDone && this.mCommunicationEstablished && this.userLogged && this.cortexData.isAccessGranted()){

                    Logging.info(this,"\nAt device opening, with communication established, user logged, and access granted: get authorization");

                    this.authorizationDone = true;
                    switch (this.communicationManager.authorize()){

                        case SUCCESS_RESPONSE:
                            // Nothing to do here
                            break;

                        case ERROR_RESPONSE:
                            // do nothing
                            break;

                        default:
                            this.mCommunicationFailed = true;
                    }
                }

                if (this.reconnectPending && this.mCommunicationEstablished && this.userLogged && this.cortexData.isAccessGranted()){

                    // Once ready again after a reconnect: refresh the headset list, drop the
                    // selection if its headset vanished, reload the profiles and the loaded
                    // profile, then refresh the display. These calls retake mLock's write lock,
                    // which reentrancy allows.
                    Logging.info(this,"\nAfter Cortex reconnection, with communication established, user logged, and access granted: update connected headset and profile");

                    this.reconnectPending = false;
                    this.queryHeadsets();
                    this.checkSelectedHeadset(); // Reset the selection if the selected headset is missing
                    this.queryProfiles();
                    this.queryLoadedProfile();

                    this.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED, true);
                    this.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_PROFILES_LIST_UPDATED, true);
                }

                // Restart the startup steps when the communication with Cortex failed
                if (this.mCommunicationFailed){

                    // Any step that raised mCommunicationFailed sends the chain back to its first
                    // step. With mCommunicationEstablished false, the service-info step is the
                    // first to run again on the next background cycle.
                    Logging.info(this, "Communication with Cortex failed");

                    this.mCommunicationEstablished = false;
                    this.mCommunicationFailed = false;

                    this.cortexInfoChecked = false;
                    this.detectionInfoChecked = false;
                    this.loggedUserChecked = false;
                    this.accessRightChecked = false;
                    this.accessRequestPending = true;
                    this.authorizationDone = false;

                    this.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_FAILED, true);
                }

            } finally {
                mLock.writeLock().unlock();
            }
        }

        // Runs outside the lock on every cycle that passes the task-period check, which is every
        // cycle with a period of 1. It requires the service to be ready and the selected headset
        // to be connected with a session here.
        if (!this.mCommunicationFailed && this.mCommunicationEstablished){

            if (this.isCortexReady() && this.hasSessionOnHeadset(this.mHeadsetID)){

                // Refresh at the task period
                if ((this.mCycleNumber) % this.mRefreshRate_period_Task == 0){

                    this.fireEventChanged_UpdateLinker();
                    this.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.DEVICE_REFRESH_REQUEST, false);
                }
            }
        }

        return true;
    }

    //+- CLOSING ---------------------------------------
    @Override
    protected final boolean stateActions_closing() {

        Logging.info(this, "Device is trying to close: " + getName());

        // Sessions are closed before initialize, because closeAllSessions needs isCortexReady, and
        // initialize makes that false by clearing userLogged and mCommunicationEstablished.
        this.closeAllSessions(); // close any remaining session
        this.initialize();
        // After the reset the selection is "-", so the display is refreshed to show no headset.
        this.fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.EMOTIV_SELECTED_HEADSET_UPDATED, true);

        // The close transition depends only on closeConnection; the result of closeAllSessions is
        // not used.
        if(communicationManager.closeConnection()){

            Logging.info(this, "Device is closed: " + getName());

            this.transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Device.Transition.CLOSING_SUCCESS);

            return true;

        } else {

            Logging.info(this, "Device closing failed: " + getName());

            this.transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Device.Transition.CLOSING_ERROR);

            return false;
        }
    }

    //+- BUSY ------------------------------------------
    @Override
    protected final boolean stateActions_busy() {

        // The busy state does no work and reports success.
        return true;
    }

}

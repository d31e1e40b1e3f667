/*
 * Holds a session's ID, status, owner account, license and application IDs, created and closed
 * times, the subscribed streams keyed by stream kind, record IDs, a recording flag, and its
 * headset. Defaults are empty strings, CLOSED status, empty collections, false, and a new
 * Cortex_Headset, so getHeadset returns null only if setHeadset was given null. toString(int)
 * prints these fields and nests the headset's report one indentation level deeper.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The class represents a session.
 *
 */
public class Cortex_Session {
	
	private String mSessionID = "";
	/**
	 * Starts CLOSED, so a new session object reads as closed until setStatus is called.
	 */
	private Cortex.Session_Status status = Cortex.Session_Status.CLOSED;
	private String userEmotivId = "";
	private String licenseId = "";
	private String applicationId = "";
	private String sessionCreatedTime = "";
	private String sessionClosedTime = "";
	/**
	 * A Hashtable holds at most one Cortex_Stream per stream kind, and its put rejects null keys
	 * and values.
	 */
	private Hashtable<Cortex.Data_Stream, Cortex_Stream> subscribedStreams = new Hashtable<>();
	private ArrayList<String> recordIds = new ArrayList<>();
	private boolean recording = false;
	/**
	 * The default instance lets toString(int) call headset.toString without a null check until
	 * setHeadset replaces it.
	 */
	private Cortex_Headset headset = new Cortex_Headset();
	
	public void setSessionID(String mSessionID) {
		this.mSessionID = mSessionID;
	}
	
	public void setStatus(Cortex.Session_Status status) {
		this.status = status;
	}
	
	public void setUserEmotivID(String owner) {
		this.userEmotivId = owner;
	}
	
	public void setLicenseID(String ID) {
		this.licenseId = ID;
	}
	
	public void setApplicationID(String ID) {
		this.applicationId = ID;
	}
	
	public void setTimeStamp_sessionCreated(String mTimeStamp_sessionCreated) {
		this.sessionCreatedTime = mTimeStamp_sessionCreated;
	}
	
	public void setTimeStamp_sessionClosed(String mTimeStamp_sessionClosed) {
		this.sessionClosedTime = mTimeStamp_sessionClosed;
	}
	
	public void setSubscribedStreams_map(Hashtable<Cortex.Data_Stream, Cortex_Stream> mSubscribedStreams_map) {
		// Stores the caller's map itself, so later changes to that map show through
		// getSubscribedStreams_map and toString(int).
		this.subscribedStreams = mSubscribedStreams_map;
	}
	
	public void setRecordIDs_list(ArrayList<String> mRecordID_list) {
		this.recordIds = mRecordID_list;
	}
	
	public void setIsRecording(boolean flag) {
		this.recording = flag;
	}

	public void setHeadset(Cortex_Headset headset) {
		this.headset = headset;
	}
	
	public String getSessionID() {
		return mSessionID;
	}
	
	public Cortex.Session_Status getStatus() {
		return status;
	}
	
	public String getUserEmotivID() {
		return userEmotivId;
	}
	
	public String getLicenseID() {
		return licenseId;
	}
	
	public String getApplicationID() {
		return applicationId;
	}
	
	public String getTimeStamp_sessionCreated() {
		return sessionCreatedTime;
	}
	
	public String getTimeStamp_sessionClosed() {
		return sessionClosedTime;
	}
	
	public Hashtable<Cortex.Data_Stream, Cortex_Stream> getSubscribedStreams_map() {
		return subscribedStreams;
	}
	
	public ArrayList<String> getRecordIDs_list() {
		return recordIds;
	}
	
	public boolean isRecording() {
		return recording;
	}

	public Cortex_Headset getHeadset() {
		return headset;
	}

	@Override
	public String toString() {
		return toString(1);
	}

	public String toString(int indentation) {
		// A newline plus one tab per level of indentation.
		String indent = "\n";
		for (int i=0; i<indentation; i++)
			indent += "\t";

		// The headset is printed with indentation + 1. For a session at level 1, the "headset :"
		// header follows a one-tab indent and the headset's own fields get two tabs.
		String str = "Session : " + indent
				   + "session ID : " + this.mSessionID + indent
				   + "session status : " + this.status + indent
				   + "user Emotiv ID : " + this.userEmotivId + indent
				   + "license ID : " + this.licenseId + indent
				   + "application ID : " + this.applicationId + indent
				   + "session created at : " + this.sessionCreatedTime + indent
				   + "session closed at : " + this.sessionClosedTime + indent
				   + "streams : " + this.subscribedStreams + indent
				   + "record IDs : " + this.recordIds + indent
				   + "is recording : " + this.recording + indent
				   + this.headset.toString(indentation + 1);
		return str;
	}
	
}

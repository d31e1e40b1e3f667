/*
 * Holds strings about the logged-in user: an account ID, the ID and user name of the current OS
 * account, the ID and user name of the OS account used to log in, and a last-login time. Setters
 * overwrite one field each, getters return them, and all start empty. toString(int) prints every
 * field except the last-login time.
 */
package com.talvetro.cortex.object;

/**
 * The class represents information about the logged-in user.
 *
 */
public class Cortex_LoggedUser {
	private String emotivId = "";
	private String currentOsId = "";
	private String currentOsUserName = "";
	private String loggedInOsId = "";
	private String loggedInOsUserName = "";
	/**
	 * Kept as an unparsed string and omitted from toString(int).
	 */
	private String lastLoginTime = "";
	
	public void setEmotivID(String mEmotivID) {
		this.emotivId = mEmotivID;
	}

	public void setCurrentOS_ID(String mCurrentOS_ID) {
		this.currentOsId = mCurrentOS_ID;
	}

	public void setCurrentOS_UserName(String mCurrentOS_UserName) {
		this.currentOsUserName = mCurrentOS_UserName;
	}

	public void setLoggedInOS_ID(String mLoggedInOS_ID) {
		this.loggedInOsId = mLoggedInOS_ID;
	}

	public void setLoggedInOS_UserName(String mLoggedInOS_UserName) {
		this.loggedInOsUserName = mLoggedInOS_UserName;
	}

	public void setLastLoginTime(String mLastLoginTime) {
		this.lastLoginTime = mLastLoginTime;
	}

	public String getEmotivID() {
		return emotivId;
	}

	public String getCurrentOS_ID() {
		return currentOsId;
	}

	public String getCurrentOS_UserName() {
		return currentOsUserName;
	}

	public String getLoggedInOS_ID() {
		return loggedInOsId;
	}

	public String getLoggedInOS_UserName() {
		return loggedInOsUserName;
	}

	/**
	 * Reads lastLoginTime, which setLastLoginTime writes; the getter and setter names differ.
	 */
	public String getTimestamp_lastLogin() {
		return lastLoginTime;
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

		String str = "Logged User :" + indent
				   + "Emotiv ID : " + this.emotivId + indent
				   + "Current OS account ID: " + this.currentOsId + indent
				   + "Current OS account user name : " + this.currentOsUserName + indent
				   + "OS used to log in, account ID : " + this.loggedInOsId + indent
				   + "OS used to log in, account user name: " + this.loggedInOsUserName;

		return str;
	}

}

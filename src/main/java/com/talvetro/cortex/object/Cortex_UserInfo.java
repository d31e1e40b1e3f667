/*
 * Carries a user's name details and EULA acceptance state, which start as empty strings or false
 * until set, and renders them as indented lines through toString.
 */
package com.talvetro.cortex.object;

public class Cortex_UserInfo {
	private String userName;
	private String firstName;
	private String lastName;
	private boolean emotivEulaAccepted;
	private String emotivEulaUrl ;

	public Cortex_UserInfo(){
		userName = "";
		firstName = "";
		lastName = "";
		emotivEulaAccepted = false;
		emotivEulaUrl = "";
	}

	public void setUserName(String mUserName){
		userName = mUserName;
	}

	public void setFirstName(String mFirstName){
		firstName = mFirstName;
	}

	public void setLastName(String mLastName){
		lastName = mLastName;
	}

	public void setEmotivEulaAccepted(boolean mEmotivEula_isAccepted){
		emotivEulaAccepted = mEmotivEula_isAccepted;
	}

	public void setEmotivEulaURL(String mEmotivEula_URL){
		emotivEulaUrl = mEmotivEula_URL;
	}

	public String getUserName(){
		return userName;
	}

	public String getFirstName(){
		return firstName;
	}

	public String getLastName(){
		return lastName;
	}

	/**
	 * Reports false until setEmotivEulaAccepted is called with true.
	 */
	public boolean isEmotivEULA_accepted(){
		return emotivEulaAccepted ;
	}

	public String getEmotivEULA_URL(){
		return emotivEulaUrl ;
	}

	@Override
	public String toString() {
		return toString(1);
	}

	public String toString(int indentation){
		// Builds the line prefix as a newline and one tab per level, so toString() uses a single
		// tab and a level of 3 gives "\n\t\t\t".
		String indent = "\n";
		for(int i=0;i<indentation;i++){
			indent += "\t";
		}
		// Every field is printed, empty ones included, in declaration order.
		return "User :"
				+ indent + "user name : " + userName 
				+ indent + "first name : " + firstName 
				+ indent + "last name : " + lastName
				+ indent + "EULA accepted : " + emotivEulaAccepted	
				+ indent + "EULA Url: " + emotivEulaUrl;
	}
}

/*
 * Holds the description of one data stream: its kind, its field names, a session ID and an
 * optional warning or error. toString renders this state as indented lines.
 */
package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex.Data_Stream;

import java.util.ArrayList;

public class Cortex_Stream {
	private Data_Stream mDataStream;
	private ArrayList<String> fields;
	private String sessionId;
	private Cortex_WarningError error;

	public Cortex_Stream(){
		mDataStream = Data_Stream.UNKNOWN;
		fields = new ArrayList<String>();
		sessionId = "";
		error = null;
	}

	public Cortex_Stream(Data_Stream stream) {
		mDataStream = stream;
		fields = new ArrayList<String>();
		sessionId = "";
		error = null;
	}

	public void setDataStream(Data_Stream type){
		mDataStream = type;
	}

	public void setFields(ArrayList<String> details){
		// Stores the caller's list itself, so later changes to that list show through getFields.
		fields = details;
	}

	public void setSession_ID(String ID) {
		sessionId = ID;
	}

	public void setError(Cortex_WarningError mError){
		error = mError;
	}

	public Data_Stream getDataStream() {
		return mDataStream;
	}

	public ArrayList<String> getFields(){
		return fields;
	}

	public String getSession_ID(){
		return sessionId;
	}

	public Cortex_WarningError getError(){
		return error ;
	}

	@Override
	public String toString() {
		return toString(1);
	}

	public String toString(int indentation){
		// Each line is prefixed by a newline plus one tab per level, e.g. 2 gives "\n\t\t"; zero
		// or negative gives a bare newline.
		String indent = "\n";
		for(int i=0;i<indentation;i++){
			indent += "\t";
		}
		// Error code and message are added only when error is non-null.
		String line = "Cortex Stream : "
				+indent + "data stream : " + mDataStream
				+ (error == null ? "" : ("error code : " + error.getCode()))
				+ (error == null ? "" : ("error message : " + error.getMessage()))
				+ indent + "fields : " + fields
				+ indent + "session ID : " + sessionId;

		return line;

	}
}

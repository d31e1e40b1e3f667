/*
 * Abstract base that holds the framing settings and parse state for a line-based serial text
 * protocol, and leaves the actual parsing to analyzeMessage in subclasses. The constructor sets
 * the defaults: received messages start with "#" and end with CRLF, sent messages start with "$",
 * there is no separator and no CRC, and start-string detection is off. Subclasses change the
 * protected fields, and the getters let code that reads the port learn how to split incoming data.
 */
package com.talvetro.devices.serialPort;

import java.util.ArrayList;

public abstract class SerialCom_Protocol
{
	/**
	 * Ties each direction to a flag: READ carries false and WRITE carries true.
	 */
	public enum ReadWriteMode
	{
		READ(false),
		WRITE(true);
		
		boolean mode;

		private ReadWriteMode(boolean mode) 
		{
			this.mode = mode;
		}
	};

	// Message Reception
	protected String mSpecialChar_Separator;
	protected boolean mUseCRC;
	protected String mInput;
	protected int mInput_index;
	protected int mInput_length;
	protected int mInput_CRC_index;
	protected String mInput_AnalyzedBuffer;
	protected String mInput_RemainingBuffer;
	protected String mInput_StartString;
	protected String mInput_EndString;
	protected String mInputError_StartString;
	protected boolean mInput_EnableStartStringDetection;
	
	// Message Output
	protected String mOutput;
	protected String mOutput_StartString;
	
	protected boolean mDebugMode;
	protected ArrayList<String> mDebugFilter_list;
	
	protected SerialCom_Protocol()
	{
		mSpecialChar_Separator = "";
		mUseCRC = false;
		mInput = "";
		mInput_index = 0;
		mInput_length = 0;
		mInput_CRC_index = 0;
		mInput_AnalyzedBuffer = "";
		mInput_RemainingBuffer = "";
		mInput_StartString = "#";
		mInput_EndString = "\r\n";
		mInputError_StartString = "";
		mInput_EnableStartStringDetection = false;
		mOutput = "";
		mOutput_StartString = "$";

		mDebugMode = false;
		mDebugFilter_list = new ArrayList<String>();
	}

	public final void setDebugMode(boolean debugMode)
	{
		mDebugMode = debugMode;
	}

	public abstract void analyzeMessage(String incomingMessage);

	public boolean isCRC_Used()
	{
		return mUseCRC;
	}

	public boolean getMessage_Received_StartString_EnableDetection()
	{
		return mInput_EnableStartStringDetection;
	}

	public String getMessage_Received_StartString()
	{
		return mInput_StartString;
	}

	public String getMessage_Received_SeparatorString()
	{
		return mSpecialChar_Separator;
	}

	public String getMessage_Received_EndString()
	{
		return mInput_EndString;
	}

	/**
	 * Returns the list object itself, so entries a caller adds or removes change this protocol's
	 * filter directly.
	 */
	public final ArrayList<String> getDebugFilter_list()
	{
		return mDebugFilter_list;
	}
}

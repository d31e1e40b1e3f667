/*
 * Turns the error object of an API response into a typed error and a readable log text, and keeps
 * a fixed table from numeric error codes to descriptions. The constructor tags the response as
 * ERROR and creates an empty error holder. parseData then fills that holder's code and message
 * from the JSON node, and builds mParsedMessage from the error together with the request method
 * and ID held by the parent class. The static table is filled once at class load and does not
 * depend on any parsed response.
 */
package com.talvetro.cortex;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvetro.cortex.object.Cortex_WarningError;

import java.util.Hashtable;

/**
 * One instance holds one error, and parseData writes into that same error object on every call, so
 * a field absent from a later node keeps its earlier value.
 */
public class Cortex_Response_Error extends Cortex_Response
{
	/**
	 * Errors that are known by Cortex API.
	 */
	public final static Hashtable<Integer, String> sErrorCodes;
    /**
     * Runs once when the class is loaded. Codes are negative and not contiguous, so a get on a
     * code not listed, e.g. -32001, returns null rather than a description.
     */
    static
    {
    	sErrorCodes = new Hashtable<>();
    	sErrorCodes.put(-32700, 	"Parse Error (invalid JSON object)");
    	sErrorCodes.put(-32600, 	"Invalid Request (doesn't contain the expected fields)");
    	sErrorCodes.put(-32601, 	"Method Not Found (invalid method name)");
    	sErrorCodes.put(-32602, 	"Invalid Method Parameters.");
    	sErrorCodes.put(-32603, 	"Internal Error (unexpected error in Cortex)");
    	sErrorCodes.put(-32000, 	"Server Internal Error (unexpected error in Emotiv Cloud)");
    	sErrorCodes.put(-32002, 	"Invalid License ID (user license not found on Emotiv Cloud)");
    	sErrorCodes.put(-32003, 	"Internet Connection Error (connection to Emotiv Cloud failed)");
    	sErrorCodes.put(-32004, 	"Headset Unavailable (headset not found)");
    	sErrorCodes.put(-32005, 	"A session already exists with this headset");
    	sErrorCodes.put(-32006, 	"No valid license to activate a session");
    	sErrorCodes.put(-32007, 	"The session does not exist.");
    	sErrorCodes.put(-32012, 	"The current session must be activated first.");
    	sErrorCodes.put(-32014, 	"Invalid Cortex token");
    	sErrorCodes.put(-32015, 	"Cortex token has expired");
    	sErrorCodes.put(-32016, 	"Invalid stream");
    	sErrorCodes.put(-32017, 	"Record already started");
    	sErrorCodes.put(-32019, 	"Session limit has been reached.");
    	sErrorCodes.put(-32020, 	"The headset must be connected with a USB cable");
    	sErrorCodes.put(-32021, 	"Invalid client ID or client secret key.");
    	sErrorCodes.put(-32022, 	"Device limit has been reached (license used on too many devices)");
    	sErrorCodes.put(-32024, 	"The license has expired.");
    	sErrorCodes.put(-32027, 	"This application does not have permission to use the license");
    	sErrorCodes.put(-32029, 	"License hard limit has been reached");
    	sErrorCodes.put(-32031, 	"Invalid profile name");
    	sErrorCodes.put(-32033, 	"No Logged User (user must log in in Emotiv Launcher)");
    	sErrorCodes.put(-32034, 	"Cortex Token is for another user");
    	sErrorCodes.put(-32037, 	"Training for this action is not supported.");
    	sErrorCodes.put(-32044, 	"Profile already loaded on another headset");
    	sErrorCodes.put(-32045, 	"No profile loaded for this headset");
    	sErrorCodes.put(-32046, 	"Profile loaded by another application, access not allowed");
    	sErrorCodes.put(-32102, 	"Application was not approved by user in Emotiv Launcher");
    	sErrorCodes.put(-32104, 	"Failed to connect or disconnect the headset");
    	sErrorCodes.put(-32106, 	"The Emotiv ID of the user is not active");
    	sErrorCodes.put(-32108, 	"Cloud token error (Emotiv Cloud refused user credentials provided by Cortex)");
    	sErrorCodes.put(-32109, 	"Cortex token error");
    	sErrorCodes.put(-32110, 	"Internet connection required to use this license");
    	sErrorCodes.put(-32112, 	"The session is already active");
    	sErrorCodes.put(-32113, 	"Invalid record ID");
    	sErrorCodes.put(-32114, 	"No record in progress");
    	sErrorCodes.put(-32115, 	"The time of the marker is too far in the past");
    	sErrorCodes.put(-32116, 	"The time of the marker is too far in the future");
    	sErrorCodes.put(-32117, 	"Marker not found");
    	sErrorCodes.put(-32118, 	"The profile name already exists");
    	sErrorCodes.put(-32119, 	"The marker is already stopped");
    	sErrorCodes.put(-32123, 	"Corrupted database");
    	sErrorCodes.put(-32124, 	"Subject not found");
    	sErrorCodes.put(-32125, 	"Subject already exists");
    	sErrorCodes.put(-32127, 	"Profile already loaded for this headset");
    	sErrorCodes.put(-32129, 	"Invalid record title");
    	sErrorCodes.put(-32137, 	"Cannot open output file");
    	sErrorCodes.put(-32138, 	"Stream not supported for export");
    	
    }
	
	/**
	 * Error response of Cortex API.
	 * Message format => "error": {"code": -XXX, "message": "error_example"}
	 */
	private Cortex_WarningError error;
	
	public Cortex_Response_Error()
	{
		// The ERROR type passed up marks this response kind for the parent class, and the holder
		// starts with the ERROR category before any code or message is known.
		super(Cortex_ReceivedMessage.Cortex_ReceivedMessage_Type.ERROR);
		error = new Cortex_WarningError(Cortex_WarningError.WarningError.ERROR);
	}
	
	/**
	 * Get the error sent by Cortex API.
	 * @return error received
	 */
	public Cortex_WarningError getError()
	{
		return error;
	}

	@Override
	public boolean parseData(JsonNode dataNode)
	{
		// Both results are reset first, so a failed or repeated parse never leaves text or a
		// success flag from an earlier call.
		mParsingSuccessful = false;
		mParsedMessage = "Parsing an Error response :\n";
		
		// isNull is true for a JSON null value, not for a missing Java reference; only that case
		// fails, while a node lacking both keys still parses successfully with the holder
		// unchanged.
		if (dataNode.isNull())
		{
		    mParsedMessage += "Parsing error : unexpected response format (null node)";
			return false;
		}
		
		if (dataNode.has(Cortex.Cortex_Key.CODE.toString()))
		{
			// asInt converts a number or numeric text and yields 0 for anything else.
			error.setCode(dataNode.get(Cortex.Cortex_Key.CODE.toString()).asInt());
		}
		
		if (dataNode.has(Cortex.Cortex_Key.MESSAGE.toString()))
		{
			error.setMessage(dataNode.get(Cortex.Cortex_Key.MESSAGE.toString()).asText());
		}
		
		final String indent = "\n\t";
		
		mParsedMessage += error.toString();
		// mRequestID must be set before parsing, since toString is called on it. For method X and
		// ID 7 the text ends with a new line, a tab, "method : X", then a new line, a tab and
		// "request ID : 7".
		mParsedMessage += indent + "method" + " : " + mRequestMethod + 
				   indent + "request ID" + " : " + mRequestID.toString();
		mParsingSuccessful = true;
		return true;
	}
}

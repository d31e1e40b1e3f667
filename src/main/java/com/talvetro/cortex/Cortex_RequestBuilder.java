/*
 * Builds the request objects for each Cortex API call through static factory methods, with no
 * state kept between calls. Most methods fill a fresh HashMap of parameter keys, adding optional
 * keys only when their argument is non-null, and pass it with a Cortex_Method constant to a
 * Cortex_Request constructor. Public methods are thin overloads that fix a command, detection type
 * or flag and delegate to one private helper per family. Many builders also fill a second, smaller
 * map with a subset of the keys, often just status or detection, and pass it as a third
 * constructor argument. Enum arguments are turned into strings through toString or toCodedName
 * before being stored.
 */
package com.talvetro.cortex;

import com.talvetro.cortex.Cortex.BCI_AccessCommand;
import com.talvetro.cortex.Cortex.Cortex_Method;
import com.talvetro.cortex.Cortex.Data_Stream;
import com.talvetro.cortex.Cortex.Detection_Type;
import com.talvetro.cortex.Cortex.EpocX_HeadbandPosition;
import com.talvetro.cortex.Cortex.FE_Signature;
import com.talvetro.cortex.Cortex.FacialExpression;
import com.talvetro.cortex.Cortex.Headset_Command;
import com.talvetro.cortex.Cortex.Headset_ConnectionType;
import com.talvetro.cortex.Cortex.Headset_Query;
import com.talvetro.cortex.Cortex.Headset_Wildcard_ID;
import com.talvetro.cortex.Cortex.MentalCommand;
import com.talvetro.cortex.Cortex.Profile_Command;
import com.talvetro.cortex.Cortex.Session_Command;
import com.talvetro.cortex.Cortex.Training_Command;
import com.talvetro.cortex.object.Cortex_EpocFlexMappings;
import com.talvetro.cortex.object.Cortex_HeadsetSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class declares no fields, so the factories share no state and each call returns a newly
 * built request.
 */
public class Cortex_RequestBuilder {


	/* PUBLIC ACCES INFO */
	public static Cortex_Request getCortexInfo(){
		// Sends no parameters. The one-argument constructor is used, so no map is built at all.
		return new Cortex_Request(Cortex_Method.GET_CORTEX_INFO);
	}

	public static Cortex_Request getLoggedUsers(){
		// Like getCortexInfo, this request needs no token and no client credentials.
		return new Cortex_Request(Cortex_Method.GET_USER_LOGIN);
	}

	/**
	 * Both client values are stored as given. No null check is made, so a null argument still
	 * creates its key, mapped to null, which HashMap allows.
	 */
	public static Cortex_Request requestAccessRight(String app_client_ID, String app_client_secret){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("clientId", app_client_ID);
		dataMap.put("clientSecret", app_client_secret);

		return new Cortex_Request(Cortex_Method.REQUEST_ACCESS, dataMap);
	}

	/**
	 * Uses the same two keys as requestAccessRight, and only the Cortex_Method constant differs.
	 * Keep the key names in step if either method changes.
	 */
	public static Cortex_Request hasAccessRight(String app_client_ID, String app_client_secret){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("clientId", app_client_ID);
		dataMap.put("clientSecret", app_client_secret);

		return new Cortex_Request(Cortex_Method.HAS_ACCESS_RIGHT, dataMap);
	}

	/**
	 * license and debit are optional, and each key is added only when its argument is non-null.
	 * Example: authorize(id, secret, null, 5) yields clientId, clientSecret and debit=5, with no
	 * license key.
	 */
	public static Cortex_Request authorize(String app_client_ID, String app_client_secret, String license_ID, Integer numberOfSessionToUse){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("clientId", app_client_ID);
		dataMap.put("clientSecret", app_client_secret);
		if (license_ID != null)		dataMap.put("license", license_ID);
		if (numberOfSessionToUse != null)dataMap.put("debit", numberOfSessionToUse);

		return new Cortex_Request(Cortex_Method.AUTHORIZE, dataMap);
	}

	public static Cortex_Request authorize(String app_client_ID, String app_client_secret){
		// Passes null for both optional arguments, so the request carries only the two client
		// keys.
		return authorize(app_client_ID, app_client_secret, null, null);
	}

	/**
	 * Pairs the current token with the client credentials. All three keys are always present, even
	 * when an argument is null.
	 */
	public static Cortex_Request generateNewToken(String token, String app_client_ID, String app_client_secret){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("clientId", app_client_ID);
		dataMap.put("clientSecret", app_client_secret);

		return new Cortex_Request(Cortex_Method.GENERATE_NEW_TOKEN, dataMap);
	}

	/**
	 * A token-only request: the map holds the single cortexToken key, stored even when it is null.
	 */
	public static Cortex_Request getUserInfo(String token){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);

		return new Cortex_Request(Cortex_Method.GET_USER_INFO, dataMap);
	}

	/**
	 * Same single-key layout as getUserInfo; only the Cortex_Method differs.
	 */
	public static Cortex_Request getLicenseInfo(String token){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);

		return new Cortex_Request(Cortex_Method.GET_LICENSE_INFO, dataMap);
	}



	/* QUERY HEADSETS */
	private static Cortex_Request queryAllHeadsetsRequest(Boolean includeFlexMappings){
		// The query kind appears only in the second map, while dataMap carries just the flag.
		// Example: queryHeadsets() gives dataMap {includeFlexMappings=false} and a second map
		// holding query set to ALL's string plus includeFlexMappings=false.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("includeFlexMappings", includeFlexMappings);

		Map<String, Object> IDparameters_Map = new HashMap<String,Object>();
		IDparameters_Map.put("query", Headset_Query.ALL.toString());
		IDparameters_Map.put("includeFlexMappings", includeFlexMappings);

		return new Cortex_Request(Cortex_Method.QUERY_HEADSETS, dataMap, IDparameters_Map);
	}

	public static Cortex_Request queryHeadsets(){
		// This is the default form without flex mappings. The _withFlexMappings twin differs only
		// in passing true.
		return queryAllHeadsetsRequest(false);
	}

	public static Cortex_Request queryHeadsets_withFlexMappings(){
		return queryAllHeadsetsRequest(true);
	}

	/**
	 * Unlike the ALL variant, dataMap here also carries id, taken from the wildcard's toString.
	 * wildcard must be non-null, or the toString call throws NullPointerException before any
	 * request is built.
	 */
	private static Cortex_Request queryHeadsetsByWildcardRequest(Headset_Wildcard_ID wildcard, Boolean includeFlexMappings){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("id", wildcard.toString());
		dataMap.put("includeFlexMappings", includeFlexMappings);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("query", Headset_Query.WILDCARD.toString());
		IDparameters_Map.put("id", wildcard.toString());
		IDparameters_Map.put("includeFlexMappings", includeFlexMappings);

		return new Cortex_Request(Cortex_Method.QUERY_HEADSETS, dataMap, IDparameters_Map);
	}

	public static Cortex_Request queryHeadsets(Headset_Wildcard_ID wildcard){
		return queryHeadsetsByWildcardRequest(wildcard, false);
	}

	public static Cortex_Request queryHeadsets_withFlexMappings(Headset_Wildcard_ID wildcard){
		return queryHeadsetsByWildcardRequest(wildcard, true);
	}

	/**
	 * Same layout as the wildcard helper, but id is the raw headset string. A null headsetID is
	 * stored as a null value rather than skipped.
	 */
	private static Cortex_Request queryHeadsetByIdRequest(String headsetID, Boolean includeFlexMappings){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("id", headsetID);
		dataMap.put("includeFlexMappings", includeFlexMappings);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("query", Headset_Query.ID.toString());
		IDparameters_Map.put("id", headsetID);
		IDparameters_Map.put("includeFlexMappings", includeFlexMappings);

		return new Cortex_Request(Cortex_Method.QUERY_HEADSETS, dataMap, IDparameters_Map);
	}

	/**
	 * Passes false, so flex mappings are not requested; queryHeadset_withFlexMappings passes true
	 * instead.
	 */
	public static Cortex_Request queryHeadset(String headsetID){
		return queryHeadsetByIdRequest(headsetID, false);
	}

	public static Cortex_Request queryHeadset_withFlexMappings(String headsetID){
		return queryHeadsetByIdRequest(headsetID, true);
	}



	/* CONNECT AND REFRESH HEADSET */
	private static Cortex_Request controlDeviceRequest(Headset_Command command, String headsetID, Cortex_EpocFlexMappings epocFlexMapping, Headset_ConnectionType connectionType){
		// Only command is mandatory. headset, mappings and connectionType are each added only when
		// non-null. Example: refreshHeadset() passes three nulls, so dataMap holds only command,
		// set to REFRESH's string. For mappings, dataMap stores the result of getMapping_list()
		// rather than the mappings object itself.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("command", command.toString());
		if(headsetID!=null)			dataMap.put("headset", headsetID);
		if(epocFlexMapping!=null)	dataMap.put("mappings", epocFlexMapping.getMapping_list());
		if(connectionType!=null)		dataMap.put("connectionType", connectionType.toString());

		// ID parameters are built but not passed to the request
		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("command", command.toString());
		if(headsetID!=null)			IDparameters_Map.put("headset", headsetID);
		if(epocFlexMapping!=null)	IDparameters_Map.put("mappings", epocFlexMapping);
		if(connectionType!=null)		IDparameters_Map.put("connectionType", connectionType.toString());

		return new Cortex_Request(Cortex_Method.CONTROL_DEVICE, dataMap);
	}

	/**
	 * The four CONNECT overloads cover each mix of the optional mapping and connection type. Any
	 * argument left out is passed as null and is therefore omitted from dataMap.
	 */
	public static Cortex_Request connectHeadset(String headsetID, Cortex_EpocFlexMappings epocFlexMapping, Headset_ConnectionType connectionType){
		return controlDeviceRequest(Headset_Command.CONNECT, headsetID, epocFlexMapping, connectionType);
	}

	public static Cortex_Request connectHeadset(String headsetID, Cortex_EpocFlexMappings epocFlexMapping){
		return controlDeviceRequest(Headset_Command.CONNECT, headsetID, epocFlexMapping, null);
	}

	public static Cortex_Request connectHeadset(String headsetID, Headset_ConnectionType connectionType){
		return controlDeviceRequest(Headset_Command.CONNECT, headsetID, null, connectionType);
	}
	public static Cortex_Request connectHeadset(String headsetID){
		return controlDeviceRequest(Headset_Command.CONNECT, headsetID, null, null);
	}

	/**
	 * DISCONNECT never sends mappings, and connectionType stays optional.
	 */
	public static Cortex_Request disconnectHeadset(String headsetID, Headset_ConnectionType connectionType){
		return controlDeviceRequest(Headset_Command.DISCONNECT, headsetID, null, connectionType);
	}

	public static Cortex_Request disconnectHeadset(String headsetID){
		return controlDeviceRequest(Headset_Command.DISCONNECT, headsetID, null, null);
	}

	public static Cortex_Request refreshHeadset(){
		// No headset, mappings or connection type is passed, so the request names no device.
		return controlDeviceRequest(Headset_Command.REFRESH, null, null, null);
	}



	/* HEADSET SETTINGS */
	public static Cortex_Request setEpocHeadsetSettings(String token, String headsetID, Cortex_HeadsetSettings epocSettings){
		// The three settings are nested under a settings key as a map of strings. epocSettings and
		// each of its getMode, getEegRate and getMotionSampleRate results must be non-null, since
		// toString is called on each of them. The motion rate is sent under the memsRate key.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("headset", headsetID);

		// Create and add epoc settings map
		Map<String, Object> epocSettingsMap = new HashMap<String, Object>();
		epocSettingsMap.put("mode", epocSettings.getMode().toString());
		epocSettingsMap.put("eegRate", epocSettings.getEegRate().toString());
		epocSettingsMap.put("memsRate", epocSettings.getMotionSampleRate().toString());
		dataMap.put("settings", epocSettingsMap);

		return new Cortex_Request(Cortex_Method.UPDATE_HEADSET, dataMap);
	}

	/**
	 * headbandPosition is required because its toString is called unconditionally, so a null value
	 * throws NullPointerException. No other settings travel with it.
	 */
	public static Cortex_Request setHeadbandPosition(String token, String headsetID, EpocX_HeadbandPosition headbandPosition){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("headset", headsetID);
		dataMap.put("headbandPosition", headbandPosition.toString());

		return new Cortex_Request(Cortex_Method.UPDATE_HEADSET_CUSTOM_INFO, dataMap);
	}



	/* CLOCK SYNCHRONIZATION */
	public static Cortex_Request synchronizeClocks(String headsetID, long applicationMonotonicTime, long applicationSystemTime){
		// Both times are long primitives, autoboxed to Long in the map, so they are always
		// present. headset is stored even when null, and no token is sent.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("headset", headsetID);
		dataMap.put("monotonicTime", applicationMonotonicTime);
		dataMap.put("systemTime", applicationSystemTime);

		return new Cortex_Request(Cortex_Method.SYNC_WITH_HEADSET_CLOCK, dataMap);
	}



	/* SESSION */
	public static Cortex_Request createSession(String token, Session_Command sessionCommand, String headsetID){
		// status comes from sessionCommand's toString, so the command must be non-null. headset is
		// omitted when headsetID is null, which is the path createSession_withFirstFoundHeadset
		// takes.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", sessionCommand.toString());
		if(headsetID!=null)	dataMap.put("headset", headsetID);

		return new Cortex_Request(Cortex_Method.CREATE_SESSION, dataMap);
	}

	public static Cortex_Request createSession_withFirstFoundHeadset(String token, Session_Command sessionCommand){
		return createSession(token, sessionCommand,null);
	}

	/**
	 * Shared by activateSession and closeSession, which differ only in the Session_Command they
	 * pass. The session ID is always stored, null included.
	 */
	private static Cortex_Request updateSessionRequest(String token,Session_Command sessionCommand, String sessionID){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", sessionCommand.toString());
		dataMap.put("session", sessionID);

		return new Cortex_Request(Cortex_Method.UPDATE_SESSION, dataMap);
	}

	public static Cortex_Request activateSession(String token, String sessionID){
		return updateSessionRequest(token,Session_Command.ACTIVE, sessionID);
	}

	public static Cortex_Request closeSession(String token, String sessionID){
		return updateSessionRequest(token,Session_Command.CLOSE, sessionID);
	}

	public static Cortex_Request querySessions(String token){
		// Only the token is sent, so the request names no headset or session.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);

		return new Cortex_Request(Cortex_Method.QUERY_SESSIONS, dataMap);
	}



	/* DATA STREAMS */
	public static Cortex_Request subscribe(String token, String sessionID, Data_Stream[] streamsToSubscribe){
		// Each stream is converted by toString into a String array of the same length and order. A
		// null array throws NullPointerException at length, and a null element throws at toString.
		// An empty array yields an empty streams entry. Example: two streams give a two-element
		// array in their given order.
		String[] stringArray = new String[streamsToSubscribe.length];
		for (int k=0; k<streamsToSubscribe.length; k++)	stringArray[k] = streamsToSubscribe[k].toString();

		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("session", sessionID);
		dataMap.put("streams", stringArray);

		return new Cortex_Request(Cortex_Method.SUBSCRIBE, dataMap);
	}
	/**
	 * Mirrors subscribe element for element; only the Cortex_Method differs. Keep both in step
	 * when changing the key layout.
	 */
	public static Cortex_Request unsubscribe(String token, String sessionID, Data_Stream[] streamsToUnsubscribe){
		String[] stringArray = new String[streamsToUnsubscribe.length];
		for (int k=0; k<streamsToUnsubscribe.length; k++)	stringArray[k] = streamsToUnsubscribe[k].toString();

		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("session", sessionID);
		dataMap.put("streams", stringArray);

		return new Cortex_Request(Cortex_Method.UNSUBSCRIBE, dataMap);
	}



	/* PROFILES */
	public static Cortex_Request queryProfiles(String token){
		// Only the token is sent, with no headset or profile filter.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);

		return new Cortex_Request(Cortex_Method.QUERY_PROFILE, dataMap);
	}

	public static Cortex_Request getCurrentProfile(String token, String headsetID){
		// Token and headset are both stored unconditionally, with no null check on either.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("headset", headsetID);

		return new Cortex_Request(Cortex_Method.GET_CURRENT_PROFILE, dataMap);
	}

	public static Cortex_Request createProfile(String token, String profile, String headsetID){
		// Every SETUP_PROFILE builder puts the same status string in both maps, so the second map
		// always holds exactly one key, status. For CREATE, headset is optional and is omitted
		// when null, as createEmptyProfile does.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", Profile_Command.CREATE.toString());
		dataMap.put("profile", profile);
		if(headsetID!=null)	dataMap.put("headset", headsetID);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", Profile_Command.CREATE.toString());

		return new Cortex_Request(Cortex_Method.SETUP_PROFILE, dataMap, IDparameters_Map);
	}

	public static Cortex_Request createEmptyProfile(String token, String profile){
		// Passes null as the headset, so the headset key is left out.
		return createProfile(token, profile, null);
	}

	public static Cortex_Request loadProfile(String token, String profile, String headsetID){
		// Unlike createProfile, headset is always stored here, even when null.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", Profile_Command.LOAD.toString());
		dataMap.put("profile", profile);
		dataMap.put("headset", headsetID);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", Profile_Command.LOAD.toString());

		return new Cortex_Request(Cortex_Method.SETUP_PROFILE, dataMap, IDparameters_Map);
	}

	public static Cortex_Request unloadProfile(String token, String headsetID){
		// No profile name is taken from the caller. The profile key is still included, filled with
		// a fixed empty string, alongside the headset.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", Profile_Command.UNLOAD.toString());
		dataMap.put("profile", "");
		dataMap.put("headset", headsetID);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", Profile_Command.UNLOAD.toString());

		return new Cortex_Request(Cortex_Method.SETUP_PROFILE, dataMap, IDparameters_Map);
	}

	public static Cortex_Request saveProfile(String token, String profile, String headsetID){
		// Uses the same key set as loadProfile; only the status differs.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", Profile_Command.SAVE.toString());
		dataMap.put("profile", profile);
		dataMap.put("headset", headsetID);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", Profile_Command.SAVE.toString());

		return new Cortex_Request(Cortex_Method.SETUP_PROFILE, dataMap, IDparameters_Map);
	}

	public static Cortex_Request renameProfile(String token, String profile, String newProfileName){
		// Rename carries no headset. The new name travels in its own newProfileName key, next to
		// the current profile name.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", Profile_Command.RENAME.toString());
		dataMap.put("profile", profile);
		dataMap.put("newProfileName", newProfileName);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", Profile_Command.RENAME.toString());

		return new Cortex_Request(Cortex_Method.SETUP_PROFILE, dataMap, IDparameters_Map);
	}

	public static Cortex_Request deleteProfile(String token, String profile){
		// Delete sends only the token, status and profile name, with no headset key.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", Profile_Command.DELETE.toString());
		dataMap.put("profile", profile);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", Profile_Command.DELETE.toString());

		return new Cortex_Request(Cortex_Method.SETUP_PROFILE, dataMap, IDparameters_Map);
	}

	public static Cortex_Request loadGuestProfile(String token, String headsetID){
		// Uses its own Cortex_Method rather than SETUP_PROFILE, so no status key and no second map
		// are built.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("headset", headsetID);

		return new Cortex_Request(Cortex_Method.LOAD_GUEST_PROFILE, dataMap);
	}



	/* TRAINING */
	// Info
	public static Cortex_Request getDetectionTypeInfo(Detection_Type detectionType){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// The detection is sent through toCodedName, not toString, and no token is included.
		dataMap.put("detection",detectionType.toCodedName());

		return new Cortex_Request(Cortex_Method.GET_DETECTION_INFO, dataMap);
	}

	// Training
	private static Cortex_Request trainingRequest(String token, String sessionID, Detection_Type detectionType, Training_Command command, MentalCommand MC_action, FacialExpression FE_action){
		// The two action arguments are exclusive in effect. A non-null MC_action wins, FE_action
		// is used only when MC_action is null, and with both null no action key is sent. The
		// public wrappers always pass the other argument as null and fix the detection type to
		// match.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("session", sessionID);
		dataMap.put("detection", detectionType.toCodedName());
		dataMap.put("status", command.toString());
		if (MC_action != null) 		dataMap.put("action", MC_action.toCodedName());
		else if (FE_action != null)  dataMap.put("action", FE_action.toCodedName());

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		// The second map repeats only status, not detection or action.
		IDparameters_Map.put("status", command.toString());

		return new Cortex_Request(Cortex_Method.TRAINING, dataMap, IDparameters_Map);
	}

	public static Cortex_Request training_MentalCommand(String token, String sessionID, Training_Command command, MentalCommand action){
		// Detection is fixed to MENTAL_COMMAND. action may be null, in which case the request has
		// no action key.
		return trainingRequest(token, sessionID, Detection_Type.MENTAL_COMMAND, command, action, null);
	}

	public static Cortex_Request training_FacialExpression(String token, String sessionID, Training_Command command, FacialExpression action){
		// Detection is fixed to FACIAL_EXPRESSION. The MentalCommand slot is null, so the facial
		// action is the one stored.
		return trainingRequest(token, sessionID, Detection_Type.FACIAL_EXPRESSION, command, null, action);
	}

	// Trained actions
	private static Cortex_Request getTrainedSignatureActionsRequest(String token, Detection_Type detectionType, String profile, String sessionID){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// Profile takes precedence over session, and when both are null neither key is added.
		// Unlike the status-based helpers, the second map holds the detection's coded name.
		dataMap.put("cortexToken", token);
		dataMap.put("detection", detectionType.toCodedName());

		if(profile != null)			dataMap.put("profile", profile);
		else if (sessionID != null)	dataMap.put("session", sessionID);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("detection", detectionType.toCodedName());

		return new Cortex_Request(Cortex_Method.GET_TRAINED_SIGNATURE_ACTIONS, dataMap, IDparameters_Map);
	}


	public static Cortex_Request getTrainedSignatureActions_fromProfile(String token, Detection_Type detectionType, String profile){
		// Passes a null session, so a null profile here leaves the request without either source
		// key.
		return getTrainedSignatureActionsRequest(token, detectionType, profile, null);
	}

	public static Cortex_Request getTrainedSignatureActions_fromSession(String token, Detection_Type detectionType, String sessionID){
		// Passes a null profile, so the session branch is the one taken.
		return getTrainedSignatureActionsRequest(token, detectionType, null, sessionID);
	}


	public static Cortex_Request getTrainingDuration(String token, Detection_Type detectionType, String sessionID){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("detection", detectionType.toCodedName());
		// session is always stored, even when null, and the second map again keys on detection.
		dataMap.put("session", sessionID);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("detection", detectionType.toCodedName());

		return new Cortex_Request(Cortex_Method.GET_TRAINING_TIME, dataMap, IDparameters_Map);
	}



	/* FACIAL EXPRESSION */
	private static Cortex_Request facialExpressionSignatureTypeRequest(String token, BCI_AccessCommand command, String profile, String sessionID, FE_Signature signature){

		Map<String, Object> dataMap = new HashMap<String, Object>();
		// The GET wrappers pass a null signature, so only SET requests can carry the signature
		// key. Profile beats session, as in the other helpers.
		dataMap.put("cortexToken", token);
		dataMap.put("status", command.toString());
		if (profile != null) 			dataMap.put("profile", profile);
		else if (sessionID != null)		dataMap.put("session", sessionID);
		if (signature != null)		dataMap.put("signature", signature.toString());

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", command.toString());

		return new Cortex_Request(Cortex_Method.FACIAL_EXPRESSION_SIGNATURE_TYPE, dataMap, IDparameters_Map);
	}

	public static Cortex_Request setFacialExpression_signatureType_fromProfile(String token, String profile, FE_Signature signature){
		// A null signature drops the signature key, even though the command is SET.
		return facialExpressionSignatureTypeRequest(token, BCI_AccessCommand.SET, profile, null, signature);
	}

	public static Cortex_Request setFacialExpression_signatureType_fromSession(String token, String sessionID, FE_Signature signature){
		return facialExpressionSignatureTypeRequest(token, BCI_AccessCommand.SET, null, sessionID, signature);
	}

	public static Cortex_Request getFacialExpression_signatureType_fromProfile(String token, String profile){
		// GET with no signature, so the request holds only token, status and profile.
		return facialExpressionSignatureTypeRequest(token, BCI_AccessCommand.GET, profile, null, null);
	}

	public static Cortex_Request getFacialExpression_signatureType_fromSession(String token, String sessionID){
		return facialExpressionSignatureTypeRequest(token, BCI_AccessCommand.GET, null, sessionID, null);
	}



	private static Cortex_Request facialExpressionThresholdRequest(String token, BCI_AccessCommand command, FacialExpression action, String profile, String sessionID, Integer threshold){
		// action is required because toCodedName is called on it. threshold is an Integer so that
		// GET can pass null and leave out the value key.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", command.toString());
		dataMap.put("action", action.toCodedName());
		if (profile != null)				dataMap.put("profile", profile);
		else if (sessionID != null)		dataMap.put("session", sessionID);
		if (threshold != null)		dataMap.put("value", threshold);

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", command.toString());

		return new Cortex_Request(Cortex_Method.FACIAL_EXPRESSION_THRESHOLD, dataMap, IDparameters_Map);
	}

	public static Cortex_Request setFacialExpression_threshold_fromProfile(String token, FacialExpression action, String profile, int threshold){
		// The int threshold is autoboxed, so value is always present for SET. Example: a threshold
		// of 30 puts value=30 in dataMap.
		return facialExpressionThresholdRequest(token, BCI_AccessCommand.SET, action, profile, null, threshold);
	}

	public static Cortex_Request setFacialExpression_threshold_fromSession(String token, FacialExpression action, String sessionID, int threshold){
		return facialExpressionThresholdRequest(token, BCI_AccessCommand.SET, action, null, sessionID, threshold);
	}
	public static Cortex_Request getFacialExpression_threshold_fromProfile(String token, FacialExpression action, String profile){
		// GET passes a null threshold, so there is no value key.
		return facialExpressionThresholdRequest(token, BCI_AccessCommand.GET, action, profile, null, null);
	}

	public static Cortex_Request getFacialExpression_threshold_fromSession(String token, FacialExpression action, String sessionID){
		return facialExpressionThresholdRequest(token, BCI_AccessCommand.GET, action, null, sessionID, null);
	}



	/* MENTAL COMMAND */
	private static Cortex_Request mentalCommandActiveActionRequest(String token, BCI_AccessCommand command, String profile, String sessionID, MentalCommand[] actions_array){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// Profile beats session. The actions are turned into coded names only when an array is
		// supplied.
		dataMap.put("cortexToken", token);
		dataMap.put("status", command.toString());
		if (profile != null)				dataMap.put("profile", profile);
		else if (sessionID != null)		dataMap.put("session", sessionID);

		// The GET wrappers pass null, so the actions key is absent. An empty SET array still adds
		// an empty actions entry, and a null element throws at toCodedName.
		if(actions_array!=null){
			String[] stringArray = new String[actions_array.length];
			for (int k=0; k<actions_array.length; k++)	stringArray[k] = actions_array[k].toCodedName();
			dataMap.put("actions", stringArray);
		}

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", command.toString());

		return new Cortex_Request(Cortex_Method.MENTAL_COMMAND_ACTIVE_ACTION, dataMap, IDparameters_Map);
	}

	public static Cortex_Request setMentalCommand_ActiveAction_fromProfile(String token, String profile, MentalCommand[] actions_array){
		// SET from a profile. The actions array keeps its order in the converted string array.
		return mentalCommandActiveActionRequest(token, BCI_AccessCommand.SET, profile, null, actions_array);
	}

	public static Cortex_Request setMentalCommand_ActiveAction_fromSession(String token, String sessionID, MentalCommand[] actions_array){
		return mentalCommandActiveActionRequest(token, BCI_AccessCommand.SET, null, sessionID, actions_array);
	}
	public static Cortex_Request getMentalCommand_ActiveAction_fromProfile(String token, String profile){
		// GET passes a null actions array, so the request holds only token, status and profile.
		return mentalCommandActiveActionRequest(token, BCI_AccessCommand.GET, profile, null,null);
	}
	public static Cortex_Request getMentalCommand_ActiveAction_fromSession(String token, String sessionID){
		return mentalCommandActiveActionRequest(token, BCI_AccessCommand.GET, null, sessionID,null);
	}



	private static Cortex_Request getMentalCommandBrainMap(String token, String profile, String sessionID){
		// There is no status key and no second map, and the two-argument constructor is used.
		// Profile beats session, as in the other helpers.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		if (profile != null)				dataMap.put("profile", profile);
		else if (sessionID != null)		dataMap.put("session", sessionID);

		return new Cortex_Request(Cortex_Method.MENTAL_COMMAND_BRAIN_MAP, dataMap);
	}

	public static Cortex_Request getMentalCommand_TrainedActionsBrainMap_fromProfile(String token, String profile){
		return getMentalCommandBrainMap(token, profile, null);
	}

	public static Cortex_Request getMentalCommand_TrainedActionsBrainMap_fromSession(String token, String sessionID){
		return getMentalCommandBrainMap(token, null, sessionID);
	}

	private static Cortex_Request getMentalCommandTrainingThreshold(String token, String profile, String sessionID){
		// Same shape as the brain-map helper; only the Cortex_Method differs.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		if (profile != null)				dataMap.put("profile", profile);
		else if (sessionID != null)		dataMap.put("session", sessionID);

		return new Cortex_Request(Cortex_Method.MENTAL_COMMAND_TRAINING_THRESHOLD, dataMap);
	}

	public static Cortex_Request getMentalCommand_trainingThreshold_fromProfile(String token, String profile){
		return getMentalCommandTrainingThreshold(token, profile, null);
	}
	public static Cortex_Request getMentalCommand_trainingThreshold_fromSession(String token, String sessionID){
		return getMentalCommandTrainingThreshold(token, null, sessionID);
	}



	private static Cortex_Request mentalCommandActionSensitivitiesRequest(String token, BCI_AccessCommand command, String profile, String sessionID, int[] sensitivity_array){
		// The length check happens before the second map is built. A non-null array whose length
		// is not 4 logs a SEVERE message and returns null instead of a request, so callers must
		// check for null. Example: {1,2,3} gives null, while {1,2,3,4} is stored under values.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("cortexToken", token);
		dataMap.put("status", command.toString());
		if (profile != null)				dataMap.put("profile", profile);
		else if (sessionID != null)		dataMap.put("session", sessionID);

		if(sensitivity_array!=null){
			if (sensitivity_array.length != 4){
				Logger.getLogger(Cortex_RequestBuilder.class.getName()).log(Level.SEVERE, "Sensitivity array dimension must be 4");
				return null;
			}
			dataMap.put("values", sensitivity_array);
		}

		Map<String, Object> IDparameters_Map = new HashMap<String, Object>();
		IDparameters_Map.put("status", command.toString());

		return new Cortex_Request(Cortex_Method.MENTAL_COMMAND_ACTION_SENSITIVITY, dataMap, IDparameters_Map);
	}

	public static Cortex_Request setMentalCommand_ActionsSensitivities_fromProfile(String token, String profile, int[] sensitivity_array){
		// Can return null when the array length is not 4. A null array skips the check and sends
		// no values key, even though the status is SET.
		return mentalCommandActionSensitivitiesRequest(token, BCI_AccessCommand.SET, profile, null, sensitivity_array);
	}
	public static Cortex_Request setMentalCommand_ActionsSensitivities_fromSession(String token, String sessionID, int[] sensitivity_array){
		return mentalCommandActionSensitivitiesRequest(token, BCI_AccessCommand.SET, null, sessionID, sensitivity_array);
	}
	public static Cortex_Request getMentalCommand_ActionsSensitivities_fromProfile(String token, String profile){
		// GET passes a null array, so the length check is skipped and a request is always
		// returned.
		return mentalCommandActionSensitivitiesRequest(token, BCI_AccessCommand.GET, profile, null, null);
	}

	public static Cortex_Request getMentalCommand_ActionsSensitivities_fromSession(String token, String sessionID){
		return mentalCommandActionSensitivitiesRequest(token, BCI_AccessCommand.GET, null, sessionID, null);
	}

}

/*
 * Parses a Cortex warning event into one Cortex_WarningError created per instance, and keeps a
 * static table of descriptions for known warning codes. parseData reads an optional numeric code
 * and an optional message that is either plain text or an object whose recognised keys fill the
 * message, headset, session, profile, record and timestamp-correction fields. It then reports the
 * warning's text and success through the inherited result fields.
 */
package com.talvetro.cortex;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvetro.cortex.Cortex.Cortex_Key;
import com.talvetro.cortex.object.Cortex_WarningError;

import java.util.Hashtable;

public class Cortex_Event_Warning extends Cortex_ReceivedMessage{
    
    /**
     * Created once in the constructor and reused by every parseData call, so a field missing from
     * a later event keeps the value an earlier event set.
     */
    private Cortex_WarningError warning;
    /**
     * Filled once in the static block and not read by parseData. The codes are sparse (nothing
     * between 3 and 9, for example), so Hashtable.get returns null for any code not listed; codes
     * 100 and 101 map to the same text.
     */
    public static final Hashtable<Integer, String> sWarningCodes;
    
    static{
        sWarningCodes = new Hashtable<>();
        sWarningCodes.put(0, "All subscribed streams were automatically canceled by Cortex (possible cause: headset disconnection).");
        sWarningCodes.put(1, "Session was automatically closed by Cortex (possible cause: headset disconnection).");
        sWarningCodes.put(2, "User has logged in with Emotiv App");
        sWarningCodes.put(3, "User has logged out with Emotiv App");
        sWarningCodes.put(9, "User approved this application in Emotiv App");
        sWarningCodes.put(10, "User declined this application in Emotiv App");
        sWarningCodes.put(13, "A training profile was loaded for a headset using setupProfile from another app");
        sWarningCodes.put(14, "A training profile was unloaded for a headset using setupProfile from another app");
        sWarningCodes.put(15, "A training profile was automatically unloaded by Cortex (possible cause: headset disconnection, or the application that loaded the profile was disconnected from Cortex)");
        sWarningCodes.put(17, "User accepted the Emotiv EULA in Emotiv App");
        sWarningCodes.put(19, "Available disk space is low (less than 1GB)");
        sWarningCodes.put(20, "Available disk space is critically low (less than 300MB). Headset connections are no longer possible (action required: user must free up some space).");
        sWarningCodes.put(21, "User changed the opt-out configuration");
        sWarningCodes.put(22, "Cortex changed the opt-out configuration (possible cause: user license update");
        sWarningCodes.put(26, "User license will expire in a few days (Emotiv license)");
        sWarningCodes.put(100, "Cortex failed to connect to the headset (action required: user must try to disconnect the headset from the Bluetooth manager of the OS).");
        sWarningCodes.put(101, "Cortex failed to connect to the headset (action required: user must try to disconnect the headset from the Bluetooth manager of the OS).");
        sWarningCodes.put(102, "Cortex reached a timeout when trying to connect to the headset (possible cause: wireless connection of poor quality).");
        sWarningCodes.put(103, "Cortex automatically disconnected the headset because it received no data for more than 30s (possible cause: headset out of range, or wireless connection of poor quality");
        sWarningCodes.put(104, "Cortex successfully connected to the headset");
        sWarningCodes.put(110, "Cortex successfully updated the configuration of the headset");
        sWarningCodes.put(111, "Cortex failed to update the configuration of the headset");
        sWarningCodes.put(112, "Cortex successfully updated the configuration of the headset to Bluetooth, but the headset is only compatible with USB dongle connection");
        sWarningCodes.put(113, "Cortex failed to connect to the Epoc+/EpocX headset with Bluetooth. This headset is not compatible with Bluetooth connection.");
    }

    /**
     * Fixes the message type to WARNING and the warning object's kind before any parse happens.
     */
    public Cortex_Event_Warning(){
        super(Cortex_ReceivedMessage_Type.WARNING);
        this.warning = new Cortex_WarningError(Cortex_WarningError.WarningError.WARNING);
    }
    
    public Cortex_WarningError getWarning(){
        return this.warning;
    }
    
    @Override
    public boolean parseData(JsonNode jsonData){
        mParsingSuccessful = false;
        mParsedMessage = "Parsing a Warning event :\n";
        
        //Exit if we receive a null node
        if (jsonData.isNull()){
            // Assigns rather than appends, so the header line set just above is replaced by the
            // error text.
            mParsedMessage = "Parsing error : unexpected response format (null node)";  
            return mParsingSuccessful; 
        }
        
        //get warning code
        if (jsonData.has(Cortex_Key.CODE.toString())){
            warning.setCode(jsonData.get(Cortex_Key.CODE.toString()).asInt());
        }
        
        //get warning message (could be a textual value or json object)
        if (jsonData.has(Cortex_Key.MESSAGE.toString())){
            JsonNode message = jsonData.path(Cortex_Key.MESSAGE.toString());
            // A textual message is stored directly. Any other node goes through the key checks
            // below, and since has is false for scalars and arrays, a number or array message sets
            // nothing.
            if (message.isTextual()){
                warning.setMessage(message.asText());
            }else{
                // Keys are applied in this order, and a later key overwrites an earlier one that
                // uses the same setter: message replaces behavior, and headsetId replaces headset.
                // Keys not listed here are ignored.
                if (message.has("behavior")){
                    warning.setMessage(message.get("behavior").asText());
                }
                if (message.has("message")){
                    warning.setMessage(message.get("message").asText());
                }
                if (message.has("headset")){
                    warning.setHeadsetID(message.get("headset").asText());
                }
                if (message.has("headsetId")){
                    warning.setHeadsetID(message.get("headsetId").asText());
                }
                if (message.has("sessionId")){
                    warning.setSessionID(message.get("sessionId").asText());
                }
                if (message.has("profile")){
                    warning.setProfile(message.get("profile").asText());
                }
                if (message.has("recordId")){
                    warning.setRecordID(message.get("recordId").asText());
                }
                if (message.has("timestampCorrectionProcessingStatus")){
                    warning.setTimestampCorrectionProcessingStatus(message.get("timestampCorrectionProcessingStatus").asText());
                }
            }
        }
        
        // Success is reported whenever the node is not JSON null, even if neither code nor message
        // was present, and the header text is replaced by the warning's own string form.
        mParsedMessage = this.warning.toString();
        mParsingSuccessful = true;
        
        return mParsingSuccessful;
    }
}

/*
 * Converts JSON nodes from Cortex replies into the library's data objects: logged user, headset,
 * headset settings, flex mappings, session and stream. Each reader returns null if the node is
 * neither an object nor an array. Otherwise it creates an empty object and copies each known key
 * that is present through a setter, and absent keys keep the object's defaults. Text values that
 * name a choice are converted to enum constants through getEnumConstant. Nested objects come from
 * the sibling readers: headset calls the settings and flex-mapping readers, and session calls the
 * headset reader.
 */
package com.talvetro.cortex;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvetro.cortex.object.Cortex_EpocFlexMappings;
import com.talvetro.cortex.object.Cortex_Headset;
import com.talvetro.cortex.object.Cortex_HeadsetSettings;
import com.talvetro.cortex.object.Cortex_LoggedUser;
import com.talvetro.cortex.object.Cortex_Session;
import com.talvetro.cortex.object.Cortex_Stream;
import com.talvetro.cortex.object.Cortex_WarningError;
import com.talvetro.toolbox.Logging;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class Cortex_ObjectParser 
{
    /**
     * An array passes the container check but has no named fields, so it yields a user with all
     * defaults. Every value is read with asText, so a number such as 42 is stored as "42".
     */
    public static Cortex_LoggedUser readObject_LoggedUser(JsonNode loggedUser_node, boolean printDebug)
    {
        // Checking node
        if (!loggedUser_node.isContainerNode())
            return null;
        
        Cortex_LoggedUser loggedUser = new Cortex_LoggedUser();
        
        if (loggedUser_node.has("username"))
        {
            // The "username" key is what gets stored as the Emotiv ID.
            String emotiv_ID = loggedUser_node.get("username").asText();
            loggedUser.setEmotivID(emotiv_ID);
        }
        
        if (loggedUser_node.has("currentOSUId"))
        {
            String current_OS_ID = loggedUser_node.get("currentOSUId").asText();
            loggedUser.setCurrentOS_ID(current_OS_ID);
        }
        
        if (loggedUser_node.has("currentOSUsername"))
        {
            String current_OS_UserName = loggedUser_node.get("currentOSUsername").asText();
            loggedUser.setCurrentOS_UserName(current_OS_UserName);
        }
        
        if (loggedUser_node.has("loggedInOSUId"))
        {
            String loggedIn_OS_ID = loggedUser_node.get("loggedInOSUId").asText();
            loggedUser.setLoggedInOS_ID(loggedIn_OS_ID);
        }
        
        if (loggedUser_node.has("loggedInOSUsername"))
        {
            String loggedIn_OS_UserName = loggedUser_node.get("loggedInOSUsername").asText();
            loggedUser.setLoggedInOS_UserName(loggedIn_OS_UserName);
        }
        
        if (loggedUser_node.has("lastLoginTime"))
        {
            String lastLoginTime = loggedUser_node.get("lastLoginTime").asText();
            loggedUser.setLastLoginTime(lastLoginTime);
        }
        
        // Logs at finer level only when the caller asks, after every field has been copied, so the
        // logged text shows the finished object.
        if (printDebug)
            Logging.finer(Logging.class, loggedUser.toString());
        
        return loggedUser;
    }
    
    /**
     * A headset can come back null part-way through. This happens when "motionSensors" or
     * "sensors" is present but is not an array, and any fields already copied are then discarded.
     */
    public static Cortex_Headset readObject_Headset(JsonNode headset_node, boolean printDebug)
    {
        // Checking node
        if (!headset_node.isContainerNode())
            return null;
        
        Cortex_Headset headset = new Cortex_Headset();
        
        if (headset_node.has("id"))
        {
            String ID = headset_node.get("id").asText();
            headset.setID(ID);
        }
        
        if (headset_node.has("status"))
        {
            String status = headset_node.get("status").asText();
            
            // The status text is converted through Headset_Status.getEnumConstant, and the result
            // is stored whatever constant that returns.
            headset.setStatus(Cortex.Headset_Status.getEnumConstant(status));
        }
        
        if (headset_node.has("connectedBy"))
        {
            String connectedBy = headset_node.get("connectedBy").asText();
            
            headset.setConnectedBy(Cortex.Headset_ConnectedBy.getEnumConstant(connectedBy));
        }
        
        if (headset_node.has("dongle"))
        {
            String dongleFirmwareVersion = headset_node.get("dongle").asText();
            headset.setDongleFirmwareVersion(dongleFirmwareVersion);
        }
        
        if (headset_node.has("firmware"))
        {
            String headsetFirmwareVersion = headset_node.get("firmware").asText();
            headset.setHeadsetFirmwareVersion(headsetFirmwareVersion);
        }
        
        // Checking with has and then reading with path gives the same node here. The array check
        // rejects the whole headset, for example when the value is {"a":1} instead of a list.
        if (headset_node.has("motionSensors"))
        {
            JsonNode sensors_node = headset_node.path("motionSensors");
            
            if (!sensors_node.isArray())
                return null;
            
            for (JsonNode mapping_node : sensors_node)
            {
                // Entries that are not text, such as numbers or nested arrays, are skipped
                // silently rather than failing the headset.
                if (mapping_node.isTextual())
                {
                    String mapping = mapping_node.asText();
                    // Text entries are appended in array order, so ["X","Y"] adds X's constant and
                    // then Y's.
                    headset.getMotionSensors_list().add(Cortex_SensorMapping.MotionSensor_Mapping_Value.getEnumConstant(mapping));
                }
            }
        }
        
        // EEG sensor names follow the same rules as motion sensors: the value must be an array,
        // and only text entries are kept.
        if (headset_node.has("sensors"))
        {
            JsonNode sensors_node = headset_node.path("sensors");
            
            if (!sensors_node.isArray())
                return null;
            
            for (JsonNode mapping_node : sensors_node)
            {
                if (mapping_node.isTextual())
                {
                    String mapping = mapping_node.asText();
                    headset.getEegSensors_list().add(Cortex_SensorMapping.EegSensor_Mapping_Value.getEnumConstant(mapping));
                }
            }
        }
        
        if (headset_node.has("settings"))
        {
            JsonNode headset_settings_node = headset_node.path("settings");
            // The nested reader gets the same printDebug flag, so the settings are logged as well.
            // If "settings" is not an object or array, that reader returns null and null is
            // stored.
            headset.setSettings(readObject_HeadsetSettings(headset_settings_node, printDebug));
        }
        
        if (headset_node.has("flexMappings"))
        {
            JsonNode epocFlex_mappings_node = headset_node.path("flexMappings");
            // Null is stored when "flexMappings" is not a container, when its "mappings" value is
            // not a container, or when any mapping key is unknown.
            headset.setEpocFlexMappings(readObject_EpocFlexMappings(epocFlex_mappings_node, printDebug));
        }
        
        if (headset_node.has("headbandPosition"))
        {
            String epocXHeadbandPosition = headset_node.get("headbandPosition").asText();
            headset.setEpocX_HeadbandPosition(Cortex.EpocX_HeadbandPosition.getEnumConstant(epocXHeadbandPosition));
        }
        
        if (headset_node.has("customName"))
        {
            String customName = headset_node.get("customName").asText();
            headset.setCustomName(customName);
        }
        
        if (printDebug)
            Logging.finer(Logging.class, headset.toString());
        
        return headset;
    }
    
    /**
     * The parameter holds the settings object itself, not the headset. Each value is read as text
     * before enum conversion, so an eegRate of 128 is looked up as "128". EEG and motion
     * resolution use the same Sensor_Resolution enum.
     */
    public static Cortex_HeadsetSettings readObject_HeadsetSettings(JsonNode headset_node, boolean printDebug)
    {
        // Checking node
        if (!headset_node.isContainerNode())
            return null;
        
        Cortex_HeadsetSettings settings = new Cortex_HeadsetSettings();
        
        if (headset_node.has("mode"))
        {
            String mode = headset_node.get("mode").asText();
            settings.setMode(Cortex.Headset_Mode.getEnumConstant(mode));
        }
        
        if (headset_node.has("eegRate"))
        {
            String eegRate = headset_node.get("eegRate").asText();
            settings.setEegRate(Cortex.Eeg_Rate.getEnumConstant(eegRate));
        }
        
        if (headset_node.has("eegRes"))
        {
            String eegResolution = headset_node.get("eegRes").asText();
            settings.setEegResolution(Cortex.Sensor_Resolution.getEnumConstant(eegResolution));
        }
        
        if (headset_node.has("memsRate"))
        {
            String memsSampleRate = headset_node.get("memsRate").asText();
            settings.setMotionSampleRate(Cortex.Motion_SampleRate.getEnumConstant(memsSampleRate));
        }
        
        if (headset_node.has("memsRes"))
        {
            String memsResolution = headset_node.get("memsRes").asText();
            settings.setMotionResolution(Cortex.Sensor_Resolution.getEnumConstant(memsResolution));
        }
        
        if (printDebug)
            Logging.finer(Logging.class, settings.toString());

        return settings;
    }
    
    /**
     * A single unrecognized key rejects the whole mapping set, so the method returns null instead
     * of a partial map. Values are not checked, and whatever EegSensor_Mapping_Value returns for
     * an unknown name is stored.
     */
    public static Cortex_EpocFlexMappings readObject_EpocFlexMappings(JsonNode headset_node, boolean printDebug)
    {
        // Checking node
        if (!headset_node.isContainerNode())
            return null;
        
        Cortex_EpocFlexMappings mappings = new Cortex_EpocFlexMappings();
        
        if (headset_node.has("mappings"))
        {
            JsonNode mappings_node = headset_node.path("mappings");
            
            // If "mappings" is absent, the result is an empty mapping object; if it is present but
            // not a container, the result is null.
            if (!mappings_node.isContainerNode())
                return null;

            // For an array, fields() yields no entries, so an array under "mappings" produces an
            // empty mapping without error.
            Iterator<Map.Entry<String, JsonNode>> mapping_entries = mappings_node.fields();
            while (mapping_entries.hasNext())
            {
                Map.Entry<String, JsonNode> mapping_node = mapping_entries.next();
                
                Cortex_SensorMapping.EegSensor_Mapping_Key mapping_Key = Cortex_SensorMapping.EegSensor_Mapping_Key.getEnumConstant(mapping_node.getKey());
                
                // The early return discards any entries already put into the map.
                if (mapping_Key == Cortex_SensorMapping.EegSensor_Mapping_Key.UNKNOWN)
                    return null;
                
                // Each entry maps the key's constant to the constant for the value's text, for
                // example {"AF3":"..."} keys the entry by the AF3 constant when that name is
                // known.
                mappings.getMapping_list().put(Cortex_SensorMapping.EegSensor_Mapping_Key.getEnumConstant(mapping_node.getKey()), Cortex_SensorMapping.EegSensor_Mapping_Value.getEnumConstant(mapping_node.getValue().asText()));
            }
        }
        
        if (printDebug)
            Logging.finer(Logging.class, mappings.toString());
        
        return mappings;
    }
    
    /**
     * Returns null when "streams" or "recordIds" is present but not an array, even though earlier
     * fields were already copied.
     */
    public static Cortex_Session readObject_Session(JsonNode session_node, boolean printDebug)
    {
        // Checking node
        if (!session_node.isContainerNode())
            return null;
        
        Cortex_Session session = new Cortex_Session();
        
        if (session_node.has("id"))
        {
            String sessionID = session_node.get("id").asText();
            session.setSessionID(sessionID);
        }
        
        if (session_node.has("status"))
        {
            String sessionStatus = session_node.get("status").asText();
            session.setStatus(Cortex.Session_Status.getEnumConstant(sessionStatus));
        }
        
        if (session_node.has("owner"))
        {
            String userEmotivID = session_node.get("owner").asText();
            session.setUserEmotivID(userEmotivID);
        }
        
        if (session_node.has("license"))
        {
            String licenseID = session_node.get("license").asText();
            session.setLicenseID(licenseID);
        }
        
        if (session_node.has("appId"))
        {
            String applicationID = session_node.get("appId").asText();
            session.setApplicationID(applicationID);
        }
        
        if (session_node.has("started"))
        {
            String timeStamp_sessionCreated = session_node.get("started").asText();
            session.setTimeStamp_sessionCreated(timeStamp_sessionCreated);
        }
        
        if (session_node.has("stopped"))
        {
            String timeStamp_sessionClosed = session_node.get("stopped").asText();
            session.setTimeStamp_sessionClosed(timeStamp_sessionClosed);
        }
        
        // The stream map is built fresh and set only when the key is present. An empty array still
        // sets an empty map.
        if (session_node.has("streams"))
        {
            JsonNode subscribedStreams_node = session_node.path("streams");
            if (!subscribedStreams_node.isArray())
                return null;
            
            Hashtable<Cortex.Data_Stream, Cortex_Stream> subscribedStreams_map = new Hashtable<Cortex.Data_Stream, Cortex_Stream>();
            
            for (JsonNode stream_node : subscribedStreams_node)
            {
                // Each entry is read as text whatever its JSON type, so a number is looked up by
                // its digits.
                String data_stream_string = stream_node.asText();
                Cortex.Data_Stream dataStream = Cortex.Data_Stream.getEnumConstant(data_stream_string);
                // Names that convert to the same constant leave a single entry, because the later
                // put replaces the earlier one.
                subscribedStreams_map.put(dataStream, new Cortex_Stream(dataStream));
            }
            
            session.setSubscribedStreams_map(subscribedStreams_map);
        }
        
        if (session_node.has("recordIds"))
        {
            JsonNode recordIDs_node = session_node.path("recordIds");
            
            if (!recordIDs_node.isArray())
                return null;
            
            for (JsonNode record_node : recordIDs_node)
            {
                // Record IDs are appended in array order, and each entry is read as text.
                session.getRecordIDs_list().add(record_node.asText());
            }
        }
        
        if (session_node.has("recording"))
        {
            // asBoolean converts non-boolean values instead of rejecting them. For example, the
            // text "true" gives true and a number 0 gives false.
            boolean isRecording = session_node.get("recording").asBoolean();
            session.setIsRecording(isRecording);
        }
        
        if (session_node.has("headset"))
        {
            JsonNode headset_node = session_node.get("headset");
            // The nested headset is parsed with debug off, so only the session's own toString is
            // logged.
            session.setHeadset(readObject_Headset(headset_node, false));
        }
        
        if (printDebug)
            Logging.finer(Logging.class, session.toString());
        
        return session;
    }
    
    /**
     * The caller's objectCreationSuccessful flag chooses the layout: a success entry supplies
     * columns and a session ID, while a failure entry supplies an error code and message.
     * streamName is read in both cases.
     */
    public static Cortex_Stream readObject_Stream(JsonNode stream_node, boolean objectCreationSuccessful, boolean printDebug)
    {
        // Checking node
        if (!stream_node.isContainerNode())
            return null;
        
        Cortex_Stream stream = new Cortex_Stream();
        
        if (stream_node.has("streamName"))
        {
            stream.setDataStream(Cortex.Data_Stream.getEnumConstant(stream_node.get("streamName").asText()));
        }
        
        if (objectCreationSuccessful)
        {
            if (stream_node.has("cols"))
            {
                JsonNode streamCols_node = stream_node.path("cols");
                // Unlike the other readers, a "cols" value that is not an array is skipped rather
                // than failing the stream.
                if (streamCols_node.isArray())
                {
                    // Nested arrays are flattened one level. ["COUNTER",["AF3","T7"],"MARKERS"]
                    // gives the fields COUNTER, AF3, T7, MARKERS in that order, and other entry
                    // types are skipped.
                    for (JsonNode fields_node : streamCols_node)
                    {
                        if (fields_node.isTextual())
                            stream.getFields().add(fields_node.asText());
                        else if (fields_node.isArray())
                        {
                            for (JsonNode textField_node : fields_node)
                            {
                                stream.getFields().add(textField_node.asText());
                            }
                        }
                    }
                }
            }
            
            if (stream_node.has("sid"))
            {
                stream.setSession_ID(stream_node.get("sid").asText());
            }
        }
        else
        {
            // The error object is created even when "code" and "message" are absent, so a failed
            // entry always carries an ERROR.
            Cortex_WarningError streamSubscriptionError = new Cortex_WarningError(Cortex_WarningError.WarningError.ERROR);

            if (stream_node.has("code"))
            {
                // asInt gives 0 for a value that cannot be read as an integer.
                streamSubscriptionError.setCode(stream_node.get("code").asInt());
            }

            if (stream_node.has("message"))
            {
                streamSubscriptionError.setMessage(stream_node.get("message").asText());
            }
            
            stream.setError(streamSubscriptionError);
        }
        
        if (printDebug)
            Logging.finer(Logging.class, stream.toString());

        return stream;
    }
}

/*
 * Turns one raw Cortex text reply into a typed message object. read parses the text with Jackson
 * and returns null for null, empty or malformed text, or for a protocol version that does not
 * match. It then picks the message class by the first top-level key it finds, in this order:
 * result, error, warning, data sample. Success and error replies also receive the echoed
 * request-ID node, and data samples receive the caller's session maps. Any other shape yields an
 * UNKNOWN message rather than null.
 */
package com.talvetro.cortex;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvetro.cortex.object.Cortex_Headset;
import com.talvetro.cortex.object.Cortex_Stream;
import com.talvetro.toolbox.Logging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

public class Cortex_ReceivedMessageParser 
{
    // Take the JSON response and parse it according to its type (with its method)
    private final ObjectMapper objectMapper;
    
    public Cortex_ReceivedMessageParser()
    {
        // One ObjectMapper is created per parser and reused for every read call.
        objectMapper = new ObjectMapper();
    }
    
    /**
     * Because the checks run in order, a reply holding both a result and an error key is treated
     * as a success.
     */
    public Cortex_ReceivedMessage read(String response, 
            Hashtable<String, Cortex_Headset> sessionsID_headset_map, 
            Hashtable<String, ArrayList<Cortex_Stream>> sessionsID_stream_map)
    {
        // Response == null
        if (response == null)
        {
            Logging.warning(this, "Cortex response reading : null response");
            return null;
        }
        
        // Response is empty
        if (response.equals(""))
        {
            Logging.warning(this, "Cortex response reading : empty response");
            return null;
        }
        
        JsonNode rootNode;
        try 
        {
            // Any Jackson parse failure surfaces as an IOException here and becomes a logged
            // warning with a null result.
            rootNode = objectMapper.readValue(response, JsonNode.class);
        } 
        catch (IOException ex) 
        {
            Logging.warning(this, "Cortex response reading : " + "\n" + ex.getMessage());
            return null;
        }
        
        // Checking JSON protocol version
        JsonNode version_node;
        
        // Some messages don't have JSONRPC
        if (rootNode.has(Cortex.Cortex_Key.PROTOCOL_VERSION.toString()))
        {
            // The version is compared as text against Cortex.sProtocolVersion, and only when the
            // key is present. A reply without it is accepted.
            if (!(version_node = rootNode.get(Cortex.Cortex_Key.PROTOCOL_VERSION.toString())).asText().equals(Cortex.sProtocolVersion.toString()))
            {
                Logging.warning(this, "Cortex response reading : incorrect protocol version" + " (" + version_node.asText() + " instead of " + Cortex.sProtocolVersion.toString() + ")");
                return null;
            }
        }
         
        // Will contain the Request ID JSON data (and transmit it to later created reply if object found)
        JsonNode RequestID_node = null;
        
        if (rootNode.has(Cortex.Cortex_Key.REQUEST_ID.toString()))
        {
            // The node stays null when the reply carries no request ID, and it is passed on as is
            // to the response objects below.
            RequestID_node = rootNode.get(Cortex.Cortex_Key.REQUEST_ID.toString());
        }

        if (rootNode.has(Cortex.Cortex_Key.RESULT.toString()))
        {
            Cortex_Response_Success successObject = new Cortex_Response_Success();
            
            successObject.parseRequestID(RequestID_node);
            
            successObject.parseData(rootNode.path(Cortex.Cortex_Key.RESULT.toString()));
            
            return successObject;
        }
        
        if (rootNode.has(Cortex.Cortex_Key.ERROR.toString()))
        {
            Cortex_Response_Error errorObject = new Cortex_Response_Error();
            
            errorObject.parseRequestID(RequestID_node);
            
            errorObject.parseData(rootNode.path(Cortex.Cortex_Key.ERROR.toString()));
           
            return errorObject;
        }
        
        if (rootNode.has(Cortex.Cortex_Key.WARNING.toString()))
        {
            Cortex_Event_Warning warningObject = new Cortex_Event_Warning();
            
            warningObject.parseData(rootNode.path(Cortex.Cortex_Key.WARNING.toString()));
            
            return warningObject;
        }
        
        if (rootNode.has(Cortex.Cortex_Key.DATA_SAMPLE.toString()))
        {
            Cortex_Event_DataSample dataSampleObject = new Cortex_Event_DataSample(sessionsID_headset_map, sessionsID_stream_map);

            // The data sample receives the whole root node, not only the value under the
            // data-sample key.
            dataSampleObject.parseData(rootNode);

            return dataSampleObject;
        }
        
        // NOTE - executed only if not detected before (i.e. invalid)
        Cortex_ReceivedMessage receivedMessage = new Cortex_ReceivedMessage(Cortex_ReceivedMessage.Cortex_ReceivedMessage_Type.UNKNOWN);
        Logging.warning(this, "Parsing received message : message not recognized");
        return receivedMessage;
    }
	
}

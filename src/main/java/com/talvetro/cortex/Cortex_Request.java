/*
 * Builds the JSON text for one Cortex request once, during construction. The request holds the
 * protocol version and method name, a request ID, and optionally a parameter map. The request ID
 * is a nested object made of the method name, a timestamp and optional extra parameters. Because
 * Cortex echoes it back, the reply can be matched to this request, as
 * Cortex_Response.parseRequestID reads it. Both the full request and the ID alone are serialized
 * with indented output and cached, and nothing rebuilds them afterwards.
 */
package com.talvetro.cortex;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Cortex_Request 
{
    // Attributes
    private Map<String, Object> requestData;
    private Map<String, Object> requestEnvelope;
    private Cortex.Cortex_Method method;
    private final Map<String, Object> requestParameters;
    /**
     * When false, the request omits the parameters key entirely.
     */
    private final boolean hasRequestParameters;
    private String timestamp;
    private String requestString = "";
    
    private Map<String, Object> requestIdData;
    private final Map<String, Object> idRequestParameters;
    private String requestIDString = "";
    
    // Jackson
    private ObjectMapper objectMapper;
    
    // Constructors
    public Cortex_Request(Cortex.Cortex_Method method)
    {
        objectMapper = new ObjectMapper();
        
        // Method has no parameters
        requestParameters = null;
        // Both parameter maps stay null, so only the protocol version, method and request ID are
        // sent.
        hasRequestParameters = false;
        
        idRequestParameters = null;
        
        initialize(method);
    }
    
    public Cortex_Request(Cortex.Cortex_Method method, Map<String, Object> requestParameters)
    {
        objectMapper = new ObjectMapper();
        
        // Method has parameters
        idRequestParameters = null;
        this.requestParameters = requestParameters;
        hasRequestParameters = true;
        
        initialize(method);
    }
    
    public Cortex_Request(Cortex.Cortex_Method method, Map<String, Object> requestParameters, Map<String, Object> ID_RequestParameters)
    {
        objectMapper = new ObjectMapper();
        
        // Method has parameters
        idRequestParameters = ID_RequestParameters;
        this.requestParameters = requestParameters;
        hasRequestParameters = true;
        
        initialize(method);
    }
    
    // Methods
    private void initialize(Cortex.Cortex_Method method)
    {
        this.method = method;
        
        // The random suffix makes two requests created in the same instant differ. It gives text
        // such as "10:15:30.123, R0.4271...", which becomes part of the request ID.
        timestamp = LocalTime.now().toString() + ", R" + Math.random();
        
        // Indentation must be enabled before the serialize calls below, or the cached strings
        // would be compact.
        enableIndentOutput();
        
        // The map must exist before either refresh call, because both refreshes serialize the maps
        // built here.
        buildRequestData();
        
        refreshRequestString();
        refreshRequestIDString();
    }
    
    public Cortex.Cortex_Method getMethod()
    {
        return method;
    }
    
    public String getTimestamp()
    {
        return timestamp;
    }
    
    public String getRequestString()
    {
        return requestString;
    }
    
    public String getRequestID_string() 
    {
        return requestIDString;
    }

	private Map<String,Object> buildRequestEnvelope()
	{
		// The ID map is the same object that is placed into the envelope, so the ID string and the
		// ID inside the request come from one map.
		requestEnvelope = new HashMap<String, Object>();

		requestEnvelope.put(Cortex.Cortex_Key.PROTOCOL_VERSION.toString(), Cortex.sProtocolVersion.toString());
		requestEnvelope.put(Cortex.Cortex_Key.METHOD.toString(), method.toString());

		requestIdData = new HashMap<String, Object>();
		requestIdData.put(Cortex.Cortex_Key.METHOD.toString(), method.toString());
		requestIdData.put(Cortex.Cortex_Key.TIMESTAMP.toString(), timestamp);

		// Extra ID parameters are added only when given, so the ID otherwise holds just the method
		// and timestamp.
		if (idRequestParameters != null) {
			requestIdData.put(Cortex.Cortex_Key.METHOD_PARAMETERS.toString(), idRequestParameters);
		}
		requestEnvelope.put(Cortex.Cortex_Key.REQUEST_ID.toString(), requestIdData);

		return requestEnvelope;
	}
    
    private Map<String, Object> buildRequestData()
    {
        requestData = buildRequestEnvelope();

        // Parameters are added only when the flag is set and the map is not null. Passing a null
        // map to a parameter constructor therefore also omits the key.
        if ((hasRequestParameters) && (requestParameters != null))
        {
            requestData.put(Cortex.Cortex_Key.METHOD_PARAMETERS.toString(), requestParameters);
        }

        return requestData;
    }
    
    private void enableIndentOutput() 
    {
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
    }
    
    private String serialize(Map<String, Object> dataMap)
    {
        String jsonString = "";
        
        try 
        {
            // Serialization holds the lock on the Cortex_RequestBuilder class, so requests built
            // on several threads serialize one at a time.
            synchronized (Cortex_RequestBuilder.class)
            {
                jsonString = objectMapper.writeValueAsString(dataMap);
            }
        } 
        catch (JsonProcessingException ex) 
        {
            // On failure the error is logged at SEVERE level and an empty string is returned in
            // place of JSON.
            Logger.getLogger(Cortex_RequestBuilder.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return jsonString;
    }
    
    private String refreshRequestString() 
    {
        requestString = serialize(requestData);
        
        return requestString;
    }
    
    private String refreshRequestIDString() 
    {
        requestIDString = serialize(requestIdData);
        
        return requestIDString;
    }
}

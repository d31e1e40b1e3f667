/*
 * Base for replies to a request. It adds the request-ID data that Cortex echoes back: the raw
 * node, the method, the timestamp and any parameters. parseRequestID fills these step by step and
 * stops at the first missing or unknown part, logging a warning. Anything it does not reach keeps
 * its default: UNKNOWN method, empty timestamp and null parameters.
 */
package com.talvetro.cortex;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvetro.toolbox.Logging;

public class Cortex_Response extends Cortex_ReceivedMessage 
{
    public enum ParsingOutput 
    {
        NO_RESPONSE_FOUND_MATCHING_REQUEST,
        PARSING_FAILED,
        ERROR_RESPONSE,
        SUCCESS_RESPONSE,
        UNKWOWN
    };
    
    protected JsonNode mRequestID = null;
    protected Cortex.Cortex_Method mRequestMethod = Cortex.Cortex_Method.UNKNOWN;
    protected String mRequestTimestamp = "";
    protected JsonNode mRequestParameters = null;
    
    public Cortex_Response(Cortex_ReceivedMessage_Type type)
    {
        super(type);
    }
    
    public JsonNode getRequestID()
    {
        return mRequestID;
    }
    
    public Cortex.Cortex_Method getRequestMethod()
    {
        return mRequestMethod;
    }
    
    public String getRequestTimestamp()
    {
        return mRequestTimestamp;
    }
    
    public JsonNode getRequestParameters()
    {
        return mRequestParameters;
    }
    
    public void parseRequestID(JsonNode requestID)
    {
        // The raw node is stored before any check, so getRequestID returns it even when it proves
        // invalid.
        mRequestID = requestID;
        
        // Each step runs only if the previous one succeeded. For example, with a known method but
        // no timestamp, both the timestamp and the parameters keep their defaults.
        if (mRequestID.isContainerNode())
        {
            if (mRequestID.has(Cortex.Cortex_Key.METHOD.toString()))
            {
                mRequestMethod = Cortex.Cortex_Method.getEnumConstant(mRequestID.get(Cortex.Cortex_Key.METHOD.toString()).asText());

                // An unrecognized method name stops the parse here, leaving the method UNKNOWN and
                // skipping the timestamp.
                if (!mRequestMethod.equals(Cortex.Cortex_Method.UNKNOWN))
                {
                    if (mRequestID.has(Cortex.Cortex_Key.TIMESTAMP.toString()))
                    {
                        mRequestTimestamp = mRequestID.get(Cortex.Cortex_Key.TIMESTAMP.toString()).asText();

                        if (mRequestID.has(Cortex.Cortex_Key.METHOD_PARAMETERS.toString()))
                        {
                            // The parameters are kept as the raw JSON node, not converted to a
                            // map.
                            mRequestParameters = mRequestID.get(Cortex.Cortex_Key.METHOD_PARAMETERS.toString());
                        }
                    }
                    else
                    {
                        Logging.warning(this, "Parsing Request ID : invalid Request ID (no Timestamp found)");
                    }
                }
                else
                {
                    Logging.warning(this, "Parsing Request ID : invalid Request ID (no known Method found)");
                }
            }
            else
            {
                Logging.warning(this, "Parsing Request ID : invalid Request ID (no Method found)");
            }
        }
        else
        {
            Logging.warning(this, "Parsing Request ID : invalid Request ID (not a JSON container)");
        }
    }
}

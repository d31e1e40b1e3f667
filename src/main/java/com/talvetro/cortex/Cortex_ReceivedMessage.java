/*
 * Base for every message received from Cortex, holding its kind, a parsing-success flag and a
 * parsed text. Its parseData does no parsing, so a plain instance reports failure until a subclass
 * changes the protected flag.
 */
package com.talvetro.cortex;

import com.fasterxml.jackson.databind.JsonNode;

public class Cortex_ReceivedMessage 
{
    public enum Cortex_ReceivedMessage_Type
    {
        SUCCESS ("Success"),
        ERROR ("Error"),
        DATA_SAMPLE ("Data Sample)"),
        WARNING ("Warning"),
        UNKNOWN ("Unknown");
        
        private String name;

        private Cortex_ReceivedMessage_Type(String name) 
        {
            this.name = name;
        }
        
        @Override
        public final String toString()
        {
            return name;
        }
    };
    
    protected Cortex_ReceivedMessage_Type mType = Cortex_ReceivedMessage_Type.UNKNOWN;
    /**
     * Nothing in this class sets the flag to true, so only code with protected access can mark a
     * message as parsed.
     */
    protected boolean mParsingSuccessful = false;
    protected String mParsedMessage = "";
    
    public Cortex_ReceivedMessage(Cortex_ReceivedMessage_Type type)
    {
        mType = type;
    }
    
    public void setType (Cortex_ReceivedMessage_Type type)
    {
        mType = type;
    }
    
    public Cortex_ReceivedMessage_Type getType ()
    {
        return mType;
    }
    
    public String getParsedMessage()
    {
        return mParsedMessage;
    }
    
    /** Parses the message's JSON node; a message of unknown type parses nothing */
    public boolean parseData(JsonNode jsonData)
    {
        // Ignores the node and returns the current flag, which is false for a plain instance.
        return mParsingSuccessful;
    }
    
    public boolean isParsingSuccessful()
    {
        return mParsingSuccessful;
    }
}

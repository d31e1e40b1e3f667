package com.talvetro.devices.arduino.serial;

import com.talvetro.devices.serialPort.SerialCom_Protocol;

/**
 * Summary
 * An response to be returned from an Arduino.
 */
public class Arduino_Response extends Arduino_BasicMessage {

    /**
     * Summary
     * Constructor used to easily create a Response specifying all attributes.
     * @param type The type of response.
     * @param message The message to be sent to an Arduino.
     * @param messageType The type of message to be sent.
     * @param indexSpecified If true, then this message pertains to a specific index object on a pre-specified Arduino.
     * @param index The index of the object this message applies to on a pre-specified device.
     * @param addressSpecified If true, then this message pertains to a specific device.
     * @param address The address of an Arduino.
     */
    public Arduino_Response(Arduino_ResponseType type,
                            String message,
                            Arduino_Protocol.Arduino_MessageType messageType,
                            boolean indexSpecified,
                            int index,
                            boolean addressSpecified,
                            int address){
        super(message,
              SerialCom_Protocol.ReadWriteMode.READ,
              messageType,
              indexSpecified,
              index,
              addressSpecified,
              address);
        this.mResponseType = type;
    }
    /**
     * Summary
     * Constructor used to easily create a simple Arduino Response.
     * @param message The message to be sent to an Arduino.
     */
    public Arduino_Response(String message){
        super(message);
        this.mResponseType = Arduino_ResponseType.UNKNOWN;
    }
    /**
     * Summary
     * Sets the response type of this response.
     * @param type The new response type.
     */
    public void setResponseType(Arduino_ResponseType type) {
        this.mResponseType = type;
    }
    /**
     * Summary
     * Gets the type of response this is.
     * @return The response type of this response.
     */
    public Arduino_ResponseType getResponseType() {
        return mResponseType;
    }

    /**
     * Summary
     * The response type used to identify this BasicMessage.
     */
    protected Arduino_ResponseType mResponseType;

    /**
     * Summary
     * Possible response types.
     */
    public enum Arduino_ResponseType {
        /**
         * Summary
         * The response was successfully made.
         */
        ACKNOWLEDGE("Acknowledge"),
        /**
         * Summary
         * An error occurred and was reported back to the initiating device.
         */
        ERROR("Error"),
        /**
         * Summary
         * An event occurred unrelated to the message sent.
         */
        EVENT("Event"),
        /**
         * Summary
         * The message that was sent to the device was incorrect and no reaction was made.
         */
        INCORRECT("Incorrect"),
        /**
         * Summary
         * The message that was sent to the device was empty.
         */
        EMPTY("Empty Message"),
        /**
         * Summary
         * No response has been created or set yet.
         */
        UNKNOWN("Unknown");

        /**
         * Summary
         * Construct a new Arduino_ResponseType with the following String name.
         * @param name The String descriptor.
         */
        Arduino_ResponseType(String name){
            this.name = name;
        }

        /**
         * Summary
         * Get the name of this ArduinoResponseType.
         * @return The String name of this ArduinoResponseType.
         */
        @Override
        public final String toString(){
            return name;
        }

        //The String value of this response type.
        private String name;

    }

}

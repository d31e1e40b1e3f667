package com.talvetro.devices.arduino.serial;

import com.talvetro.devices.serialPort.SerialCom_Protocol;

/**
 * Summary
 * A request to be sent to an Arduino.
 */
public class Arduino_Request extends Arduino_BasicMessage {

    /**
     * Summary
     * Constructor used to easily create a Request specifying all attributes.
     * @param message The message to be sent to an Arduino.
     * @param readWriteMode The read write mode for this message.
     * @param messageType The type of message to be sent.
     * @param indexSpecified If true, then this message pertains to a specific index object on a pre-specified Arduino.
     * @param index The index of the object this message applies to on a pre-specified device.
     * @param addressSpecified If true, then this message pertains to a specific device.
     * @param address The address of an Arduino.
     */
    public Arduino_Request(String message,
                           SerialCom_Protocol.ReadWriteMode readWriteMode,
                           Arduino_Protocol.Arduino_MessageType messageType,
                           boolean indexSpecified,
                           int index,
                           boolean addressSpecified,
                           int address){
        super(message,
              readWriteMode,
              messageType,
              indexSpecified,
              index,
              addressSpecified,
              address);
    }

}

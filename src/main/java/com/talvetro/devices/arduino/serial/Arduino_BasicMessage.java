package com.talvetro.devices.arduino.serial;

import com.talvetro.devices.serialPort.SerialCom_Protocol;
import com.talvetro.toolbox.Timing;

/**
 * Summary
 * A basic message to be sent to or received from an Arduino.
 */
public class Arduino_BasicMessage {

    /**
     * Summary
     * Constructor used to easily create a BasicMessage specifying all attributes.
     * @param message The message to be sent to an Arduino.
     * @param readWriteMode The read write mode for this message.
     * @param messageType The type of message to be sent.
     * @param indexSpecified If true, then this message pertains to a specific index object on a pre-specified Arduino.
     * @param index The index of the object this message applies to on a pre-specified device.
     * @param addressSpecified If true, then this message pertains to a specific device.
     * @param address The address of an Arduino.
     */
    public Arduino_BasicMessage(String message,
                                SerialCom_Protocol.ReadWriteMode readWriteMode,
                                Arduino_Protocol.Arduino_MessageType messageType,
                                boolean indexSpecified,
                                int index,
                                boolean addressSpecified,
                                int address) {
        this.mMessage = message;
        this.mReadWriteMode = readWriteMode;
        this.mMessageType = messageType;
        this.mIndexSpecified = indexSpecified;
        this.mIndex = index;
        this.mAddressSpecified = addressSpecified;
        this.mAddress = address;
        this.mTime = Timing.getDuration_FromApplicationStart().toMillis();
    }
    /**
     * Summary
     * Constructor used to easily create a BasicMessage.
     * @param message The message to be sent to an Arduino.
     */
    public Arduino_BasicMessage(String message) {
        this.mMessage = message;
        this.mTime = Timing.getDuration_FromApplicationStart().toMillis();
    }
    /**
     * Summary
     * Sets the message of this message.
     * @param mMessage The new message.
     */
    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }
    /**
     * Summary
     * Sets the error message of this message.
     * @param mMessage The new error message.
     */
    public void setErrorMessage(String mMessage){
        this.mErrorMessage = mMessage;
    }
    /**
     * Summary
     * Sets the erroneous message of this message.
     * @param mErroneousMessage_returned The new erroneous message.
     */
    public void setErroneousMessage_returned(String mErroneousMessage_returned){
        this.erroneousMessage = mErroneousMessage_returned;
    }
    /**
     * Summary
     * Sets the read write mode of this message.
     * @param mReadWriteMode The new mode.
     */
    public void setReadWriteMode(SerialCom_Protocol.ReadWriteMode mReadWriteMode) {
        this.mReadWriteMode = mReadWriteMode;
    }
    /**
     * Summary
     * Sets the message type of this message.
     * @param mMessageType The new type.
     */
    public void setMessageType(Arduino_Protocol.Arduino_MessageType mMessageType) {
        this.mMessageType = mMessageType;
    }
    /**
     * Summary
     * Specifies if the index of the message is specified.
     * Setting this value to true then means this message should point to a direct index on an Arduino.
     * @param mIndexSpecified If false, then the index is not specified.
     */
    public void setIndexSpecified(boolean mIndexSpecified) {
        this.mIndexSpecified = mIndexSpecified;
    }
    /**
     * Summary
     * Sets the index for this message.
     * @param mIndex The new index.
     */
    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }
    /**
     * Summary
     * Specifies if the address of the message is specified.
     * @param mAddressSpecified If false, then the address is not specified.
     */
    public void setAddressSpecified(boolean mAddressSpecified) {
        this.mAddressSpecified = mAddressSpecified;
    }
    /**
     * Summary
     * Sets the address for this message.
     * @param mAddress The new address.
     */
    public void setAddress(int mAddress) {
        this.mAddress = mAddress;
    }
    /**
     * Summary
     * Sets the time for this message in milliseconds.
     * @param mTime The new time.
     */
    public void setTime(long mTime) {
        this.mTime = mTime;
    }
    /**
     * Summary
     * Gets the message of this message.
     * @return The String of the message.
     */
    public String getMessage() {
        return this.mMessage;
    }
    /**
     * Summary
     * Gets the error message of this message.
     * @return The String of the message.
     */
    public String getErrorMessage(){
        return this.mErrorMessage;
    }
    /**
     * Summary
     * Gets the erroneous message of this message.
     * @return The String of the message.
     */
    public String getErroneousMessage_returned(){
        return this.erroneousMessage;
    }
    /**
     * Summary
     * Gets the read write mode of this message.
     * @return The read write mode of this message.
     */
    public SerialCom_Protocol.ReadWriteMode getReadWriteMode() {
        return mReadWriteMode;
    }
    /**
     * Summary
     * Gets the message type of this message.
     * @return The message type of this message.
     */
    public Arduino_Protocol.Arduino_MessageType getMessageType() {
        return mMessageType;
    }
    /**
     * Summary
     * Gets if this message has the index property specified.
     * If true, this message should point to a direct index on an Arduino.
     * @return If false, then the index is not specified.
     */
    public boolean isIndexSpecified() {
        return this.mIndexSpecified;
    }
    /**
     * Summary
     * Gets the index for this message.
     * @return The index for this message.
     */
    public int getIndex() {
        return mIndex;
    }
    /**
     * Summary
     * Gets if this message has the address specified.
     * If true, this message should point directly to a particular Arduino device.
     * @return If false, then the address is not specified.
     */
    public boolean isAddressSpecified() {
        return this.mAddressSpecified;
    }
    /**
     * Summary
     * Gets the address of this message.
     * @return The address of this message.
     */
    public int getAddress() {
        return mAddress;
    }
    /**
     * Summary
     * Gets the time of this message in milliseconds.
     * @return The time of this message.
     */
    public long getTime() {
        return mTime;
    }

    /**
     * Summary
     * The message to be sent to an Arduino.
     */
    protected String mMessage = "",
     mErrorMessage = "";
    private String erroneousMessage = "";
    /**
     * Summary
     * The read write mode for this message.
     */
    protected SerialCom_Protocol.ReadWriteMode mReadWriteMode = SerialCom_Protocol.ReadWriteMode.READ;
    /**
     * Summary
     * The type of message to be sent.
     */
    protected Arduino_Protocol.Arduino_MessageType mMessageType = Arduino_Protocol.Arduino_MessageType.UNKNOWN;
    /**
     * Summary
     * If the message is pertaining to a specific object on an Arduino, this field will be true.
     */
    protected boolean mIndexSpecified = false;
    /**
     * Summary
     * The index of the object this message applies to on a pre-specified device.
     */
    protected int mIndex = 0;
    /**
     * Summary
     * If the message is pertaining to a specific Arduino, this field will be true.
     */
    protected boolean mAddressSpecified = false;
    /**
     * Summary
     * The address of the Arduino this message is sent.
     */
    protected int mAddress = 0;
    /**
     * Summary
     * The time this message was created in milliseconds since application start.
     */
    protected long mTime = 0;

}

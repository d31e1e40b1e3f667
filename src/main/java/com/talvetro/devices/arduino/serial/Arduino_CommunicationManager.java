/*
 * Sends requests to an Arduino board over a serial port and blocks each send until the board
 * answers or a timeout passes, while also dispatching the board's incoming responses to the device
 * model. A request string is built by Arduino_Protocol and written through SerialComPort_SerialIO.
 * The sending thread then waits on a SemaphoreX kept for that message type. onMessageReceived
 * releases that semaphore when an acknowledgement of the same type arrives. A SemaphoreTimeoutTask
 * thread releases it instead if nothing arrives within defaultTimeout milliseconds, and send then
 * retries. The shared state is the per-type semaphore table plus counters for acquisition errors
 * and MULTI_X0 events, which both the send side and the receive side read or reset.
 */
package com.talvetro.devices.arduino.serial;

import com.talvetro.devices.Device;
import com.talvetro.devices.Device.ConnectionState;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.serial.Arduino_Protocol.Arduino_MessageType;
import com.talvetro.devices.arduino.serial.Arduino_Protocol.MessageCommand_EEPROM_IOConfig;
import com.talvetro.devices.serialPort.SerialComPort_SerialIO;
import com.talvetro.devices.serialPort.SerialCom_Protocol.ReadWriteMode;
import com.talvetro.io.digital.DigitalIO.ActiveState;
import com.talvetro.toolbox.Logging;
import com.talvetro.toolbox.SemaphoreX;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import static com.talvetro.mvc.BasisPanel.GUI_displayID.ARDUINO_OUTPUT_TYPE_UPDATED;
import static com.talvetro.mvc.BasisPanel.GUI_displayID.ARDUINO_PIN_MODE_UPDATED;
import static com.talvetro.mvc.BasisPanel.GUI_displayID.ARDUINO_PWM_AVAILABILITY_UPDATED;
import static com.talvetro.mvc.BasisPanel.GUI_displayID.ARDUINO_XQUERY_DONE_ONCE;
import static com.talvetro.mvc.BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED;
import static com.talvetro.mvc.BasisPanel.GUI_displayID.DEVICE_REFRESH_REQUEST;
import static com.talvetro.mvc.BasisPanel.GUI_displayID.EEPROM_READ_ENDED;
import static com.talvetro.mvc.BasisPanel.GUI_displayID.EEPROM_READ_STARTED;
import static com.talvetro.toolbox.Logging.Logging_Target.ARDUINO_FULL_MESSAGE_IN;
import static com.talvetro.toolbox.Logging.Logging_Target.ARDUINO_MESSAGE_TIMING;

/**
 * Owns one protocol and one serial port per device. Each public Communication_ method blocks its
 * caller for at least one request/response round trip, or for the timeout on every attempt.
 */
public class Arduino_CommunicationManager {

    /**
     * Device model that receives every display, error and state notification this manager raises.
     */
    private ArduinoDevice mArduinoDevice;
    private SerialComPort_SerialIO serialComPort;
    private Arduino_Protocol protocol;
    /**
     * One semaphore per message type, filled in the constructor. A waiting send is only woken by
     * an acknowledgement of the same type, or by its own timeout task.
     */
    private Hashtable<Arduino_MessageType, SemaphoreX> semaphores = new Hashtable<>();
    /**
     * Milliseconds each attempt waits for an acknowledgement. It is package-private so
     * SemaphoreTimeoutTask can read it through its manager reference.
     */
    int defaultTimeout = 100;

    /**
     * Message types that are not retried after a timeout. Only BOARD_FEATURES_REQUEST is added, in
     * the constructor.
     */
    private ArrayList<Arduino_MessageType> singleAttemptTypes = new ArrayList<>();
    /**
     * Message types whose content and timing are logged at each send and acknowledge step.
     * Membership only changes logging, not behaviour.
     */
    private ArrayList<Arduino_MessageType> verboseTypes = new ArrayList<>();

    /**
     * Holds the last IO-config command passed to Communication_send_EEPROM_IOConfigCommand. It is
     * stored just before the EEPROM_IOCONFIG write is sent.
     */
    private MessageCommand_EEPROM_IOConfig eepromIOConfigCommand;
    
    /**
     * Counts INCORRECT responses to ACQUISITION messages. It is reset to 0 when an
     * ACQUISITION_SUBSCRIBE acknowledgement or event arrives, and again when the limit is
     * exceeded.
     */
    private int acquisitionCount = 0;
    /**
     * With the value 10, the eleventh INCORRECT acquisition response in a row (count 11 > 10)
     * stops high-speed reading and resets the count.
     */
    private int acquisitionLimit = 10;
    
    /**
     * Counts MULTI_X0 events since the last BOARD_FEATURES response with index 4; only the
     * transition from 1 to 2 updates the display.
     */
    private int multiXCount = 0;

    /**
     * The order matters: the protocol needs the device, and the serial port needs the protocol so
     * that incoming data can be parsed and routed back here.
     */
    public Arduino_CommunicationManager(ArduinoDevice arduinoDevice) {
        this.mArduinoDevice = arduinoDevice;
        protocol = new Arduino_Protocol(mArduinoDevice);
        serialComPort = new SerialComPort_SerialIO(protocol);
        configureSerialPort();
        // Creates a semaphore for every message type, so semaphores.get in send and
        // onMessageReceived never returns null for a known type.
        for (int i = 0; i < Arduino_MessageType.values().length; i++) {
            semaphores.put(Arduino_MessageType.values()[i], new SemaphoreX(Arduino_MessageType.values()[i].toString(), 0, true));
        }

        singleAttemptTypes.add(Arduino_MessageType.BOARD_FEATURES_REQUEST);
    }

    /**
     * Stores the command without sending it; Communication_send_EEPROM_IOConfigCommand calls this
     * and then sends.
     */
    public void setEEPROM_IOConfig_command(MessageCommand_EEPROM_IOConfig command) {
        this.eepromIOConfigCommand = command;
    }

    public SerialComPort_SerialIO getSerialComPort() {
        return serialComPort;
    }

    public MessageCommand_EEPROM_IOConfig getEEPROM_IOConfig_command() {
        return eepromIOConfigCommand;
    }

    //<editor-fold defaultstate="collapsed" desc="opening port and configuration">
    public final void configureSerialPort() {
        // Re-applies the port's current settings by passing each of the port's own getter values
        // back into setPortConfig.
        serialComPort.setPortConfig(
                serialComPort.getPortConfig_FlowControl(),
                serialComPort.getPortConfig_BaudRate(),
                serialComPort.getPortConfig_DataBits(),
                serialComPort.getPortConfig_StopBits(),
                serialComPort.getPortConfig_Parity(),
                serialComPort.isEnabled_PortConfig_DTRcontrol(),
                serialComPort.isPortConfig_setDTR(),
                serialComPort.isEnabled_PortConfig_RTScontrol(),
                serialComPort.isPortConfig_setRTS()
        );
    }
    
    //</editor-fold>
    public void onMessageReceived(Arduino_Response response) {
        // Entry point for parsed responses coming from the serial side. It runs on the caller's
        // thread, which is not the thread blocked in send.
        switch (response.getResponseType()) {
            // An ERROR response releases nothing, so a send waiting for that type stays blocked
            // until its timeout task fires and may then retry.
            case ERROR:
                break;
            case ACKNOWLEDGE:
                // Holds the manager's lock while logging and releasing, so acknowledgement
                // handling by callers that lock this manager does not interleave.
                synchronized (this) {
                    if (verboseTypes.contains(response.getMessageType())) {
                        Logging.logTarget(Arduino_CommunicationManager.class, ARDUINO_FULL_MESSAGE_IN, Level.INFO, response.getMessage());
                        Logging.logTarget(Arduino_CommunicationManager.class, ARDUINO_MESSAGE_TIMING, Level.INFO,
                                "response received: " + response.getTime() + "ms, "
                                + response.getResponseType() + " "
                                + response.getMessageType());
                    }

                    // Wakes the thread blocked in semaphore.acquire inside send for this message
                    // type, which then records the attempt as answered.
                    semaphores.get(response.getMessageType()).release();

                    if (verboseTypes.contains(response.getMessageType())) {
                        Logging.logTarget(Arduino_CommunicationManager.class, ARDUINO_MESSAGE_TIMING, Level.INFO,
                                "semaphore released: " + semaphores.get(response.getMessageType()).getReleaseTime() + "ms, "
                                + semaphores.get(response.getMessageType()));
                    }
                }

                // Some acknowledged types also carry state changes. For example, a BOARD_FEATURES
                // acknowledgement with index 4 marks communication as established in
                // handleEventResponse.
                switch (response.getMessageType()) {
                    case BOARD_FEATURES:
                    case PIN_MODE:
                    case OUTPUT_TYPE:
                    case PWM_AVAILABILITY:
                    case ACQUISITION_SUBSCRIBE:
                    case ACQUISITION_UNSUBSCRIBE:
                        handleEventResponse(response);
                        break;
                }
                break;

            // An INCORRECT response does not release the semaphore either, so the waiting send
            // times out and retries.
            case INCORRECT: {
            	Arduino_BasicMessage message;
                message = response;
                switch (message.getMessageType()) {
                	// ACQUISITION falls through into default, which only breaks. Other message
                	// types leave acquisitionCount unchanged.
                	case ACQUISITION:
                		acquisitionCount++;
                		// The check uses ">" so the limit itself is still tolerated. The STOP
                		// command goes through the device's acquisition event, not directly
                		// through send.
                		if (acquisitionCount > acquisitionLimit){
                			acquisitionCount = 0;
                			mArduinoDevice.fireEventChanged_Arduino_HighSpeedReading(Arduino.Acquisition_Command.STOP);
                		}
                	default:
                		break;
                	}

                }

                break;
            // Unsolicited events from the board go straight to the same handler as
            // acknowledgements, with no semaphore release.
            case EVENT:
                handleEventResponse(response);
                break;
            case UNKNOWN:
                // Unknown responses are only logged, with their arrival time and raw message.
                Logger.getLogger(Arduino_CommunicationManager.class.getName()).log(Level.INFO, "response received: " + response.getTime() + "ms, " + response.getResponseType() + ", " + response.getMessage());
                break;

        }
    }

    /**
     * Turns a response type into device-state changes and display notifications. It is reached
     * both from EVENT responses and from selected ACKNOWLEDGE types.
     */
    private void handleEventResponse(Arduino_Response response) {
        switch (response.getMessageType()) {
            case BOARD_HAS_STARTED:
                // The board reporting a start means it was reset, so the device model is told to
                // react to the reset.
                mArduinoDevice.notifyBoardHasReset();
                break;

            case BOARD_FEATURES:
                // Only the response for index 4 completes the handshake. It resets the MULTI_X0
                // counter, sets the device as connected and asks the display to refresh; other
                // indices change nothing here.
                if (response.getIndex() == 4) {
                    multiXCount = 0;
                    mArduinoDevice.setCommunicationEstablished(true);
                    mArduinoDevice.fireEventChanged_UpdateDisplay(DEVICE_COMMUNICATION_ESTABLISHED, true);
                    mArduinoDevice.fireEventChanged_UpdateDisplay(DEVICE_REFRESH_REQUEST, true);
                }

                break;

            case PIN_MODE:
                mArduinoDevice.fireEventChanged_UpdateDisplay(ARDUINO_PIN_MODE_UPDATED, true);
                break;

            case OUTPUT_TYPE:
                mArduinoDevice.fireEventChanged_UpdateDisplay(ARDUINO_OUTPUT_TYPE_UPDATED, true);
                break;
            case PWM_AVAILABILITY:
                mArduinoDevice.fireEventChanged_UpdateDisplay(ARDUINO_PWM_AVAILABILITY_UPDATED, true);
                break;

            case EEPROM_STARTTRANSMISSION:
                mArduinoDevice.fireEventChanged_UpdateDisplay(EEPROM_READ_STARTED, true);
                Logger.getLogger(Arduino_CommunicationManager.class.getName()).info("Eeprom Full Reading : STARTED");
                break;
            case EEPROM_ENDTRANSMISSION:
                // The EEPROM manager is flagged as fully read before the display is told, so a
                // display refresh sees the finished state.
                mArduinoDevice.getEepromManager().setFullReadingDone(true);
                Logger.getLogger(Arduino_CommunicationManager.class.getName()).info("Eeprom Full Reading : ENDED");
                mArduinoDevice.fireEventChanged_UpdateDisplay(EEPROM_READ_ENDED, true);
                break;

            case ACQUISITION_SUBSCRIBE:
                // A fresh subscription starts the INCORRECT-acquisition count from zero.
                acquisitionCount = 0;
                Logger.getLogger(Arduino_CommunicationManager.class.getName()).info("Arduino High Speed Reading : STARTED");
                break;

            case ACQUISITION_UNSUBSCRIBE:
                Logger.getLogger(Arduino_CommunicationManager.class.getName()).info("Arduino High Speed Reading : STOPPED");
                break;

            case MULTI_X0:
                // Example: after a handshake the first MULTI_X0 moves the count from 0 to 1
                // silently. The second moves it to 2 and fires ARDUINO_XQUERY_DONE_ONCE. Later
                // events do nothing until the count is reset.
                switch (multiXCount) {
                    case 0:
                    	multiXCount++;
                        break;
                    case 1:
                    	multiXCount++;
                        mArduinoDevice.fireEventChanged_UpdateDisplay(ARDUINO_XQUERY_DONE_ONCE, true);
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    //<editor-fold defaultstate="collapsed" desc="sending">
    public void send(Arduino_MessageType messageType, ReadWriteMode readWriteMode, boolean indexSpecified, int index, boolean addressType, int address) {
        // Every combination of the two flags is covered below, so the empty default is always
        // replaced.
        String message = "";

        // indexSpecified selects a single element and addressType selects an EEPROM-style address;
        // the four combinations map to the four protocol builders.
        if (indexSpecified == false && addressType == false) {
            message = protocol.buildMessageToSend(messageType, readWriteMode);

        } else if (indexSpecified == true && addressType == false) {
            message = protocol.buildMessageToSend(messageType, readWriteMode, index);

        } else if (indexSpecified == false && addressType == true) {
            message = protocol.buildMessageToSend_withAddress(messageType, readWriteMode, address);

        } else if (indexSpecified == true && addressType == true) {
            message = protocol.buildMessageToSend_withAddress(messageType, readWriteMode, address, index);
        }

        // The request keeps every parameter along with the built string, so the type used later to
        // pick the semaphore matches the one that was sent.
        Arduino_Request request = new Arduino_Request(message, readWriteMode, messageType, indexSpecified, index, addressType, address);

        // When the device is not CONNECTED, nothing is written, nobody waits, and no failure event
        // is raised.
        if (mArduinoDevice.getConnectionState() == ConnectionState.CONNECTED) {
            boolean statusSent = false;

            // At most five attempts. Each one writes the message and waits up to defaultTimeout
            // ms, so an unanswered retried type blocks for about 500 ms or more.
            for (int attempt = 0; attempt < 5; attempt++) {
                boolean abortSending = true;

                if (request != null) {
                    // sendMessage returns true when the port reported an error
                    final boolean sendError = this.serialComPort.sendMessage(request.getMessage());
                    // A write error sets the device error message, triggers the DEVICE_ERROR
                    // transition and leaves the loop without waiting; statusSent stays false.
                    if (sendError == false) {
                        abortSending = false;
                    } else {
                        mArduinoDevice.setErrorState_Message(serialComPort.getMessage_Sent_Error_Message());
                        mArduinoDevice.transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Device.Transition.DEVICE_ERROR);
                    }
                }

                if (abortSending) {
                    break;
                }

                // The semaphore chosen by the request's type is the same one onMessageReceived
                // releases for a matching acknowledgement.
                final SemaphoreX semaphore = semaphores.get(request.getMessageType());
                final Arduino_BasicMessage requestMessage = request;
                final Arduino_CommunicationManager manager = this;
                // The current thread is handed to the timeout task, which releases the semaphore
                // only if this thread is still among its waiters.
                final Thread mainThread = Thread.currentThread();

                // reset is called before the timeout thread starts, so that thread can never
                // release this semaphore ahead of the reset.
                semaphore.reset();

                // releases the semaphore if no response arrives in time
                Thread thread = new Thread(new SemaphoreTimeoutTask(manager, semaphore, mainThread));
                thread.start();

                try {
                    if (verboseTypes.contains(requestMessage.getMessageType())) {
                        Logging.logTarget(Arduino_CommunicationManager.class, ARDUINO_MESSAGE_TIMING, Level.INFO,
                                "semaphore acquisition attempt: " + requestMessage.getTime() + " ms, "
                                + semaphore);
                    }

                    // Blocks until onMessageReceived or the timeout task releases this type's
                    // semaphore.
                    semaphore.acquire();

                    if (verboseTypes.contains(requestMessage.getMessageType())) {
                        Logging.logTarget(Arduino_CommunicationManager.class, ARDUINO_MESSAGE_TIMING, Level.INFO,
                                "semaphore acquired: " + semaphore.getAcquisitionTime() + " ms, "
                                + semaphore);
                    }

                    // Stops the sleeping timeout task once the wait is over, so it cannot release
                    // the semaphore during a later attempt or request.
                    thread.interrupt();

                    if (verboseTypes.contains(requestMessage.getMessageType())) {
                        Logging.logTarget(Arduino_CommunicationManager.class, ARDUINO_MESSAGE_TIMING, Level.INFO,
                                "request released: " + semaphore.getReleaseTime() + " ms, "
                                + requestMessage.getMessageType());
                    }

                } catch (InterruptedException ex) {
                    // An interrupt during acquire is logged, and the timeout flag below then
                    // decides whether to retry.
                    Logger.getLogger(Arduino_CommunicationManager.class.getName()).log(Level.SEVERE, null, ex);
                }

                // Example: for PIN_MODE with no reply, each attempt is released by timeout and
                // retried up to five times. For BOARD_FEATURES_REQUEST the loop stops after the
                // first timeout. Any acknowledged attempt ends the loop as sent.
                if (semaphore.isReleasedByTimeout() == false) {
                    statusSent = true;
                    break;
                } else if (singleAttemptTypes.contains(request.getMessageType())) {
                    break;
                }

            }
            // When every attempt failed, EEPROM requests still send the end-of-read notification
            // to the display; other types raise nothing here.
            if (statusSent == false) {
                switch (request.getMessageType()) {
                    case EEPROM:
                    case EEPROM_IOCONFIG:
                        mArduinoDevice.fireEventChanged_UpdateDisplay(EEPROM_READ_ENDED, true);
                        break;
                }

            }
        }
    }

    /**
     * These four helpers only fix the index and address flags for send, passing 0 for whichever
     * value is unused.
     */
    private void sendRequest(Arduino_MessageType messageType, ReadWriteMode readWriteMode) {
        send(messageType, readWriteMode, false, 0, false, 0);
    }

    private void sendRequestIndexed(Arduino_MessageType messageType, ReadWriteMode readWriteMode, int index) {
        send(messageType, readWriteMode, true, index, false, 0);
    }

    private void sendRequestAddressed(Arduino_MessageType messageType, ReadWriteMode readWriteMode, int address) {
        send(messageType, readWriteMode, false, 0, true, address);
    }

    private void sendRequestAddressedIndexed(Arduino_MessageType messageType, ReadWriteMode readWriteMode, int address, int index) {
        send(messageType, readWriteMode, true, index, true, address);
    }

    /**
     * Sends BOARD_FEATURES_REQUEST, which is in singleAttemptTypes, so an unanswered request costs
     * one timeout rather than five.
     */
    public void Communication_read_BoardFeatures() {

        sendRequest(Arduino_MessageType.BOARD_FEATURES_REQUEST, ReadWriteMode.READ);
    }

    /**
     * The indexed form sends BOARD_FEATURES; its acknowledgement for index 4 completes the
     * connection handshake.
     */
    public void Communication_read_BoardFeatures(int index) {

        sendRequestIndexed(Arduino_MessageType.BOARD_FEATURES, ReadWriteMode.READ, index);
    }

    public void Communication_read_FreeRAM(int index) {

        sendRequestIndexed(Arduino_MessageType.FREE_RAM, ReadWriteMode.READ, index);
    }

    public void Communication_read_DIOmode() {
        sendRequest(Arduino_MessageType.PIN_MODE, ReadWriteMode.READ);
    }

    public void Communication_read_DIOmode(int index) {
        sendRequestIndexed(Arduino_MessageType.PIN_MODE, ReadWriteMode.READ, index);
    }

    public void Communication_send_DIOmode() {
        sendRequest(Arduino_MessageType.PIN_MODE, ReadWriteMode.WRITE);
    }

    public void Communication_send_DIOmode(int index) {
        sendRequestIndexed(Arduino_MessageType.PIN_MODE, ReadWriteMode.WRITE, index);
    }

    public void Communication_read_DIvalues() {
        sendRequest(Arduino_MessageType.DI_VALUES, ReadWriteMode.READ);
    }

    public void Communication_read_DIvalue(int index) {
        sendRequestIndexed(Arduino_MessageType.DI_VALUES, ReadWriteMode.READ, index);
    }

    public void Communication_read_DOvalues() {
        sendRequest(Arduino_MessageType.DO_VALUES, ReadWriteMode.READ);
    }

    public void Communication_read_DOvalue(int index) {
        sendRequestIndexed(Arduino_MessageType.DO_VALUES, ReadWriteMode.READ, index);
    }

    public void Communication_send_DOvalues() {
        // Copies each DO element's activation setpoint into the device's send buffer before the
        // write, so the message is built from current setpoints. The loop runs over getDIO_Qty, so
        // the DO array must have at least that many entries.
        for (int i = 0; i < mArduinoDevice.getDIO_Qty(); i++) {
            mArduinoDevice.setDO_value_setpoint(i, mArduinoDevice.getDO_array()[i].getActiveStateSetpoint() == ActiveState.ACTIVATED);
        }
        sendRequest(Arduino_MessageType.DO_VALUES, ReadWriteMode.WRITE);

    }

    public void Communication_send_DOvalue(int index) {
        // The single-element form refreshes only the given index; index must be a valid position
        // in the DO array.
        mArduinoDevice.setDO_value_setpoint(index, mArduinoDevice.getDO_array()[index].getActiveStateSetpoint() == ActiveState.ACTIVATED);
        sendRequestIndexed(Arduino_MessageType.DO_VALUES, ReadWriteMode.WRITE, index);
    }

    public void Communication_read_AIvalues() {
        sendRequest(Arduino_MessageType.AI_VALUES, ReadWriteMode.READ);
    }

    public void Communication_read_AIvalue(int index) {
        sendRequestIndexed(Arduino_MessageType.AI_VALUES, ReadWriteMode.READ, index);
    }

    public void Communication_read_OutputType() {
        sendRequest(Arduino_MessageType.OUTPUT_TYPE, ReadWriteMode.READ);
    }

    public void Communication_read_OutputType(int index) {
        sendRequestIndexed(Arduino_MessageType.OUTPUT_TYPE, ReadWriteMode.READ, index);
    }

    public void Communication_send_OutputType() {
        sendRequest(Arduino_MessageType.OUTPUT_TYPE, ReadWriteMode.WRITE);
    }

    public void Communication_send_OutputType(int index) {
        sendRequestIndexed(Arduino_MessageType.OUTPUT_TYPE, ReadWriteMode.WRITE, index);
    }

    public void Communication_read_PWMavailability() {
        sendRequest(Arduino_MessageType.PWM_AVAILABILITY, ReadWriteMode.READ);
    }

    public void Communication_read_PWMavailability(int index) {
        sendRequestIndexed(Arduino_MessageType.PWM_AVAILABILITY, ReadWriteMode.READ, index);
    }

    public void Communication_read_PWMvalues() {
        sendRequest(Arduino_MessageType.PWM_VALUES, ReadWriteMode.READ);
    }

    public void Communication_read_PWMvalue(int index) {
        sendRequestIndexed(Arduino_MessageType.PWM_VALUES, ReadWriteMode.READ, index);
    }

    public void Communication_send_PWMvalues() {
        // The bounded PWM value is cast to int, so any fraction is truncated (for example 127.9
        // becomes 127). The loop is bounded by getDIO_Qty.
        for (int i = 0; i < mArduinoDevice.getDIO_Qty(); i++) {
            mArduinoDevice.setPWM_value_setpoint(i, (int) mArduinoDevice.getPWM_array()[i].getBoundedValue());
        }
        sendRequest(Arduino_MessageType.PWM_VALUES, ReadWriteMode.WRITE);

    }

    public void Communication_send_PWMvalue(int index) {
        mArduinoDevice.setPWM_value_setpoint(index, (int) mArduinoDevice.getPWM_array()[index].getBoundedValue());
        sendRequestIndexed(Arduino_MessageType.PWM_VALUES, ReadWriteMode.WRITE, index);
    }

    public void Communication_read_DACmode() {
        sendRequest(Arduino_MessageType.DAC_MODE, ReadWriteMode.READ);
    }

    public void Communication_read_DACmode(int index) {
        sendRequestIndexed(Arduino_MessageType.DAC_MODE, ReadWriteMode.READ, index);
    }

    public void Communication_send_DACmode() {
        sendRequest(Arduino_MessageType.DAC_MODE, ReadWriteMode.WRITE);
    }

    public void Communication_send_DACmode(int index) {
        sendRequestIndexed(Arduino_MessageType.DAC_MODE, ReadWriteMode.WRITE, index);
    }

    public void Communication_read_DACvalues() {
        sendRequest(Arduino_MessageType.DAC_VALUES, ReadWriteMode.READ);
    }

    public void Communication_read_DACvalue(int index) {
        sendRequestIndexed(Arduino_MessageType.DAC_VALUES, ReadWriteMode.READ, index);
    }

    public void Communication_send_DACvalues() {

        for (int i = 0; i < mArduinoDevice.getDAC_Qty(); i++) {
            // Same pattern as PWM: each bounded DAC value is truncated to int before the write,
            // over getDAC_Qty elements.
            mArduinoDevice.setDAC_value_setpoint(i, (int) mArduinoDevice.getDAC_array()[i].getBoundedValue());
        }
        sendRequest(Arduino_MessageType.DAC_VALUES, ReadWriteMode.WRITE);
    }

    public void Communication_send_DACvalue(int index) {
        mArduinoDevice.setDAC_value_setpoint(index, (int) mArduinoDevice.getDAC_array()[index].getBoundedValue());
        sendRequestIndexed(Arduino_MessageType.DAC_VALUES, ReadWriteMode.WRITE, index);
    }

    public void Communication_read_ServoMode() {
        sendRequest(Arduino_MessageType.SERVO_MODE, ReadWriteMode.READ);
    }

    public void Communication_read_ServoMode(int index) {
        sendRequestIndexed(Arduino_MessageType.SERVO_MODE, ReadWriteMode.READ, index);

    }

    public void Communication_send_ServoMode() {
        sendRequest(Arduino_MessageType.SERVO_MODE, ReadWriteMode.WRITE);
    }

    public void Communication_send_ServoMode(int index) {
        sendRequestIndexed(Arduino_MessageType.SERVO_MODE, ReadWriteMode.WRITE, index);
    }

    public void Communication_read_ServoValues() {
        sendRequest(Arduino_MessageType.SERVO_VALUES, ReadWriteMode.READ);
    }

    public void Communication_read_ServoValue(int index) {
        sendRequestIndexed(Arduino_MessageType.SERVO_VALUES, ReadWriteMode.READ, index);
    }

    public void Communication_send_ServoValues() {
        // Servo setpoints are passed without an int cast, over getDIO_Qty elements.
        for (int i = 0; i < mArduinoDevice.getDIO_Qty(); i++) {
            mArduinoDevice.setServo_value_setpoint(i, mArduinoDevice.getServo_array()[i].getBoundedValue());
        }
        sendRequest(Arduino_MessageType.SERVO_VALUES, ReadWriteMode.WRITE);
    }

    public void Communication_send_ServoValue(int index) {
        mArduinoDevice.setServo_value_setpoint(index, mArduinoDevice.getServo_array()[index].getBoundedValue());
        sendRequestIndexed(Arduino_MessageType.SERVO_VALUES, ReadWriteMode.WRITE, index);
    }

    public void Communication_read_DigitalDataValues() {
        sendRequest(Arduino_MessageType.DD_VALUES, ReadWriteMode.READ);
    }

    public void Communication_read_DigitalDataValue(int index) {
        sendRequestIndexed(Arduino_MessageType.DD_VALUES, ReadWriteMode.READ, index);
    }

    public void Communication_send_DigitalDataValues() {
        // Digital-data elements map their ACTIVATED state to true before the write.
        for (int i = 0; i < mArduinoDevice.getDD_Qty(); i++) {
            mArduinoDevice.setDD_value_setpoint(i, mArduinoDevice.getDD_array()[i].getActiveStateSetpoint() == ActiveState.ACTIVATED);
        }
        sendRequest(Arduino_MessageType.DD_VALUES, ReadWriteMode.WRITE);
    }

    public void Communication_send_DigitalDataValue(int index) {
        mArduinoDevice.setDD_value_setpoint(index, mArduinoDevice.getDD_array()[index].getActiveStateSetpoint() == ActiveState.ACTIVATED);
        sendRequestIndexed(Arduino_MessageType.DD_VALUES, ReadWriteMode.WRITE, index);
    }

    public void Communication_read_AnalogDataValues() {
        sendRequest(Arduino_MessageType.AD_VALUES, ReadWriteMode.READ);
    }

    public void Communication_read_AnalogDataValue(int index) {
        sendRequestIndexed(Arduino_MessageType.AD_VALUES, ReadWriteMode.READ, index);
    }

    public void Communication_send_AnalogDataValues() {
        for (int i = 0; i < mArduinoDevice.getAD_Qty(); i++) {
            // Analog-data setpoints take the bounded value as is, over getAD_Qty elements.
            mArduinoDevice.setAD_value_setpoint(i, mArduinoDevice.getAD_array()[i].getBoundedValue());
        }
        sendRequest(Arduino_MessageType.AD_VALUES, ReadWriteMode.WRITE);
    }

    public void Communication_send_AnalogDataValue(int index) {
        mArduinoDevice.setAD_value_setpoint(index, mArduinoDevice.getAD_array()[index].getBoundedValue());
        sendRequestIndexed(Arduino_MessageType.AD_VALUES, ReadWriteMode.WRITE, index);
    }

    //----------------------------eeprom----------------------------
    public void Communication_read_EEPROMValues() {
        sendRequest(Arduino_MessageType.EEPROM, ReadWriteMode.READ);
    }

    public void Communication_read_EEPROMValue(int address) {
        sendRequestAddressed(Arduino_MessageType.EEPROM, ReadWriteMode.READ, address);
    }

    public void Communication_read_EEPROMValue(int address, int index) {
        sendRequestAddressedIndexed(Arduino_MessageType.EEPROM, ReadWriteMode.READ, address, index);
    }

    public void Communication_send_EEPROMValues() {
        // Sends one blocking addressed write per EEPROM address. For example, a size of 1024 means
        // 1024 sequential round trips, each with up to five attempts.
        for (int add = 0; add < mArduinoDevice.getEepromManager().getSize(); add++) {
            sendRequestAddressed(Arduino_MessageType.EEPROM, ReadWriteMode.WRITE, add);
        }
    }

    public void Communication_send_EEPROMValue(int address) {
        sendRequestAddressed(Arduino_MessageType.EEPROM, ReadWriteMode.WRITE, address);
    }

    public void Communication_send_EEPROMValue(int address, int index) {
        sendRequestAddressedIndexed(Arduino_MessageType.EEPROM, ReadWriteMode.WRITE, address, index);
    }

    public void Communication_send_EEPROM_setAll() {
        // Sets the manager's set/clear setpoint to true and then sends an unaddressed write; the
        // clear-all method below differs only in passing false.
        mArduinoDevice.getEepromManager().set_SetClear_setpoint(true);
        sendRequest(Arduino_MessageType.EEPROM, ReadWriteMode.WRITE);
    }

    public void Communication_send_EEPROM_clearAll() {
        mArduinoDevice.getEepromManager().set_SetClear_setpoint(false);
        sendRequest(Arduino_MessageType.EEPROM, ReadWriteMode.WRITE);
    }

    //----------------------------eeprom config----------------------------
    public void Communication_read_EEPROM_ConfigParam() {
        sendRequest(Arduino_MessageType.EEPROM_CONFIGREGISTER, ReadWriteMode.READ);
    }

    public void Communication_read_EEPROM_ConfigParam(int index) {
        sendRequestIndexed(Arduino_MessageType.EEPROM_CONFIGREGISTER, ReadWriteMode.READ, index);

    }

    public void Communication_send_EEPROM_ConfigParam() {
        // Copies exactly eight config-register bits from their DO setpoints, so the register array
        // must hold at least eight entries.
        for (int i = 0; i < 8; i++) {
            mArduinoDevice.getEepromManager().setConfigRegister_setpoint(i, mArduinoDevice.getEepromManager().getConfigRegister_DO_array()[i].getActiveStateSetpoint() == ActiveState.ACTIVATED);
        }
        sendRequest(Arduino_MessageType.EEPROM_CONFIGREGISTER, ReadWriteMode.WRITE);
    }

    public void Communication_send_EEPROM_ConfigParam(int index) {
        mArduinoDevice.getEepromManager().setConfigRegister_setpoint(index, mArduinoDevice.getEepromManager().getConfigRegister_DO_array()[index].getActiveStateSetpoint() == ActiveState.ACTIVATED);
        sendRequestIndexed(Arduino_MessageType.EEPROM_CONFIGREGISTER, ReadWriteMode.WRITE, index);
    }

    public void Communication_send_EEPROM_IOConfigCommand(MessageCommand_EEPROM_IOConfig command) {
        // The command is stored before sending, so it is in place when the EEPROM_IOCONFIG request
        // is built.
        setEEPROM_IOConfig_command(command);
        sendRequest(Arduino_MessageType.EEPROM_IOCONFIG, ReadWriteMode.WRITE);
    }

    public void Communication_read_X_subscribe() {
        // Subscription requests are sent in READ mode. Incoming MULTI_X0 events are then counted
        // in handleEventResponse.
        sendRequest(Arduino_MessageType.MULTI_X_SUBSCRIBE, ReadWriteMode.READ);
    }

    public void Communication_read_X_unsubscribe() {
        sendRequest(Arduino_MessageType.MULTI_X_UNSUBSCRIBE, ReadWriteMode.READ);
    }

    public void Communication_read_A_subscribe() {
        // Its acknowledgement reaches handleEventResponse, which resets acquisitionCount.
        sendRequest(Arduino_MessageType.ACQUISITION_SUBSCRIBE, ReadWriteMode.READ);
    }

    public void Communication_read_A_unsubscribe() {
        sendRequest(Arduino_MessageType.ACQUISITION_UNSUBSCRIBE, ReadWriteMode.READ);
    }
    //</editor-fold>

    static final class SemaphoreTimeoutTask implements Runnable {

        /**
         * Keeps the manager for its timeout value, the semaphore to release and the sending thread
         * that must still be waiting for the release to happen.
         */
        SemaphoreTimeoutTask(Arduino_CommunicationManager manager, SemaphoreX semaphore, Thread waitingThread) {
            this.manager = manager;
            this.semaphore = semaphore;
            this.waitingThread = waitingThread;
        }

        @Override
        public final void run() {
            try {
                // Sleeps for the manager's defaultTimeout. An interrupt from send during this
                // sleep ends the task without releasing anything.
                Thread.sleep(manager.defaultTimeout);
                // Releases only while the sending thread is still blocked on this semaphore, so no
                // stray permit is added after a response already arrived.
                if (semaphore.getWaitingThreads().contains(waitingThread)) {
                    semaphore.release();
                    // The timeout flag is what send reads to decide between retrying and reporting
                    // success.
                    semaphore.setReleasedByTimeout(true);
                    Logger.getLogger(Arduino_CommunicationManager.class.getName()).log(Level.INFO, "semaphore released after timeout: " + semaphore.getReleaseTime() + "ms, " + semaphore);
                }
            } catch (InterruptedException interruptedException) {
                // interrupted before the timeout elapsed
            }
        }

        private Arduino_CommunicationManager manager;
        private SemaphoreX semaphore;
        private Thread waitingThread;
    }
}

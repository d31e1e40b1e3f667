/*
 * Wraps a Serialio SerialPortLocal so that one port can be listed, selected, configured, opened,
 * written to and read from, and hands each complete incoming message to a SerialCom_Protocol. Port
 * settings and DTR/RTS choices live in fields. applyPortSettings and applyDtrRtsLines push them to
 * the library, but they only reach the hardware once open() has created the config and port
 * objects. open() starts two single-thread executors: a scheduled one polls the input stream every
 * 2 ms and splits the text on the protocol's end marker, and a plain one runs
 * protocol.analyzeMessage on each extracted message in submission order. sendMessage writes
 * synchronously and latches a failure state after repeated errors until the next open(). close()
 * stops the receive executor before the analyze executor, then closes the streams and the port.
 */
package com.talvetro.devices.serialPort;

import Serialio.PortDriverInfo;
import Serialio.SerInputStream;
import Serialio.SerOutputStream;
import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import com.talvetro.toolbox.Logging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SerialComPort_SerialIO
{
    /**
     * Created by each open() from the port name and null before that, which makes
     * applyPortSettings do nothing, so settings changed before the first open are only stored.
     */
    private SerialConfig            serialConfig          ;
    /**
     * Replaced by a fresh instance on every open(); null before the first open, which the DTR/RTS,
     * version and close paths rely on.
     */
    private SerialPortLocal         serialPort            ;
    /**
     * Filled by getDLLversion as major.minor text built from the library version word.
     */
    private String                  dllVersion            = "" ;

    /**
     * Both streams wrap serialPort and are created only after a successful open; the receive task
     * skips its work while inputStream is null, and sendMessage latches a failure while
     * outputStream is null.
     */
    private SerInputStream          inputStream           ;
    private SerOutputStream         outputStream          ;

    // Serial Port : Send Message
    private final int               writeTimeout           ;

    // Serial Port : Executor
    private ScheduledExecutorService receiveExecutor       ;
    private final int               receivePeriodMs        = 2 ; // periodicity of the Executor for receive message task, in milliseconds
    /**
     * Single worker thread, so protocol.analyzeMessage calls run one after another in the order
     * the receive task submitted them.
     */
    private ExecutorService         analyzeExecutor        ;

    /**
     * Supplies the end marker used to split incoming text and receives every extracted message.
     */
    private final SerialCom_Protocol protocol               ;

    /**
     * Latched true by a null output stream or by the fifth consecutive write failure; while it is
     * set, sendMessage writes nothing and returns true until open() clears it.
     */
    private boolean                 sendFailed             ;
    /**
     * Counts consecutive failed writes; a successful write resets it to 0 and it stops growing
     * once it reaches maxSendErrors.
     */
    private int                     sendErrorCount         ;
    private final int               maxSendErrors          ;
    /**
     * Empty while sending works; holds the reason text once sending is latched off, and is read
     * through getMessage_Sent_Error_Message.
     */
    private String                  sendErrorMessage       ;

    // Serial Port Configuration
    private String[]                portNames              ;
    /**
     * portNames from the last scan, portFriendlyNames and portNamesWithFriendly are parallel:
     * index i of each describes the same port, and the two friendly arrays are null when the scan
     * found no ports.
     */
    private String[]                portFriendlyNames      ;
    private String[]                portNamesWithFriendly  ;
    /**
     * Driver details from the last scan that found ports; getPortDriverInfo searches it by port
     * name.
     */
    private PortDriverInfo[]        portDriverInfos        ;

    /**
     * Passed unchanged to the SerialConfig setters by applyPortSettings, so these must be values
     * that library accepts.
     */
    private int                     flowControl            = 0;
    private Baudrate                baudRate               = Baudrate.ARDUINO_DEFAULT;
    private int                     dataBits               = 3;
    private int                     stopBits               = 0;
    private int                     parity                 = 0;
    /**
     * Each line is driven only when its control flag is true; the matching set flag then gives the
     * level passed to setDTR or setRTS, and only while the port is open.
     */
    private boolean                 dtrControlEnabled      = false;
    private boolean                 dtrSet                 = false;
    private boolean                 rtsControlEnabled      = false;
    private boolean                 rtsSet                 = false;

    /**
     * An empty string means no port is selected; selectedPortIndex is the position of this name in
     * portNames, or -1 when the name is empty or not listed.
     */
    private String                  selectedPortName       = "";
    private int                     selectedPortIndex      ;

    static
    {
        String[] defaultPortNames =
        {
            "/dev/tty.usbserial-A9007UX1",
            "/dev/ttyACM0",
            "/dev/ttyUSB0",
            "COM4"
        };
    }

    /**
     * Fixes the send limits at construction: at most 5 consecutive write failures before sending
     * is latched off, and a write timeout of 10 handed to setWriteTimeout in open().
     */
    public SerialComPort_SerialIO(SerialCom_Protocol protocol)
    {
        super();

        this.protocol = protocol;

        sendFailed = false ;
        sendErrorCount = 0 ;
        maxSendErrors = 5 ;
        sendErrorMessage = "" ;

        writeTimeout = 10 ;
    }

//------------------------------------------------------------------------------------------------------------------------------------------------------
// SERIAL PORT CONFIGURATION
    public void setPortConfig (int flowControl, Baudrate baudRate, int dataBits, int stopBits, int parity, boolean enableDTRcontrol, boolean setDTR, boolean enableRTScontrol, boolean setRTS)
    {
        // Stores every setting first, then pushes them; before any open() both serialConfig and
        // serialPort are null, so both apply calls do nothing and the values wait for open().
        this.flowControl        = flowControl   ;
        this.baudRate           = baudRate      ;
        this.dataBits           = dataBits      ;
        this.stopBits           = stopBits      ;
        this.parity             = parity        ;
        this.dtrControlEnabled  = enableDTRcontrol  ;
        this.dtrSet             = setDTR            ;
        this.rtsControlEnabled  = enableRTScontrol  ;
        this.rtsSet             = setRTS            ;

        try
        {
            this.applyPortSettings();
            this.applyDtrRtsLines();
        }
        catch (IOException ex)
        {
            Logger.getLogger(SerialComPort_SerialIO.class.getName()).log(Level.SEVERE, "port configuration failed", ex);
        }
    }

    public void setPortConfig_Baudrate (Baudrate baudrate)
    {
        // Only stored; the new rate reaches the port at the next setPortConfig or open(), the two
        // callers of applyPortSettings.
        this.baudRate = baudrate ;
    }

    public void enablePortConfig_DTRcontrol (boolean rEnableDTRcontroller)
    {
        // Only stored; it takes effect at the next applyDtrRtsLines, which setPortConfig_DTR,
        // setPortConfig_RTS, setPortConfig and open() run.
        this.dtrControlEnabled = rEnableDTRcontroller;
    }

    public void setPortConfig_DTR (boolean rDTR)
    {
        // Applied at once when the port is open and DTR control is enabled; otherwise only stored.
        this.dtrSet = rDTR;

        try
        {
            this.applyDtrRtsLines();
        }
        catch (IOException ex)
        {
            Logger.getLogger(SerialComPort_SerialIO.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void enablePortConfig_RTScontrol (boolean rEnableRTScontroller)
    {
        this.rtsControlEnabled = rEnableRTScontroller;
    }

    public void setPortConfig_RTS (boolean rRTS)
    {
        // Applied at once when the port is open and RTS control is enabled; otherwise only stored.
        this.rtsSet = rRTS;

        try
        {
            this.applyDtrRtsLines();
        }
        catch (IOException ex)
        {
           Logger.getLogger(SerialComPort_SerialIO.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

/**
 *
 * @param rPortName
 * @return      the selected port has changed.
 */
    private boolean selectPort (String rPortName)
    {
        // An empty name means the first scanned port: with a list ["COM3","COM4"] the selection
        // becomes COM3 and true is returned, and with no list the name stays empty and false is
        // returned. A non-empty name is stored as given and false is returned, whether or not it
        // is listed.
        boolean result = false ;

        if (rPortName.equals(""))
        {
            if ((portNames != null) && (portNames.length != 0))
            {
                rPortName = portNames[0] ;
                result = true ;
            }
        }

        selectedPortName = rPortName ;

        // Keeps selectedPortIndex in step with the new name; it becomes -1 when the name is empty
        // or absent from portNames.
        this.findSelectedPortIndex();

        return result ;
    }

/**
 * Find the actual index of this.selectedPortName : update this.selectedPortIndex and return it.
 * @return
 */
    private int findSelectedPortIndex()
    {
        // -1 results from an empty selection, a null list or a name with no exact, case-sensitive
        // match; the first matching position wins.
        int result = -1 ;

        if (!selectedPortName.equals("") && (portNames != null))
        {
            for (int i = 0 ; i < portNames.length ; i++)
            {
                if (portNames[i].equals(selectedPortName))
                {
                    result = i ;
                    break ;
                }
            }
        }

        // Stored as well as returned, so isSelectedPortAvailable can read it without a new search.
        selectedPortIndex = result ;

        return selectedPortIndex ;
    }
/**
 *
 * @return      the selected port has changed.
 */
    private boolean validateSelectedPort()
    {
        // Returns true when the selection was found empty, cleared, or replaced by a fallback;
        // false only when the current name is in the list.
        boolean result = false ;

        // An empty selection still reports true, so callers see a change even when the name was
        // already empty.
        if (selectedPortName.equals(""))
        {
            selectedPortIndex = -1 ;
            result = true ;
        }
        else if (portNames == null)
        {
            // With no list at all the selection cannot match, so it is cleared.
            this.selectedPortName = "" ;
            selectedPortIndex = -1 ;
            result = true ;
        }
        else if (portNames.length == 0)
        {
            this.selectedPortName = "" ;
            selectedPortIndex = -1 ;
            result = true ;
        }
        else
        {
            // Refreshes the index against the current list before testing it, since a rescan may
            // have moved or removed the port.
            this.findSelectedPortIndex();

            // Example: list ["COM3","COM4"] with "COM7" selected gives index -1, so selectPort("")
            // switches to COM3 at index 0 and true is returned.
            if (!this.isSelectedPortAvailable())
            {
                // fall back to the first registered port
                result = this.selectPort("");
            }
        }

        return result ;
    }

/**
 * Set port name.
 * @param rPortName
 */
    public void setAndUpdateSelectedPortName (String rPortName)
    {
        // selectPort stores the name, then validateSelectedPort replaces an unlisted name with the
        // first scanned port, or clears it when there is no list; both change flags are ignored
        // here.
        selectPort(rPortName);
        validateSelectedPort();
    }

    public SerInputStream getInput()
    {
        return this.inputStream;
    }

    public SerOutputStream getOutput()
    {
        return this.outputStream;
    }

    public String getSelectedPortName()
    {
        return selectedPortName;
    }

/**
 * Return the index of the selected com port in the list of registered ports.
 * @return
 */
    public int getSelectedPortName_index()
    {
        // -1 when no port is selected or the selected name was not in the last scan.
        return selectedPortIndex ;
    }

/**
 * Return <code>true</code> if the selected com port is available.
 * @return
 */
    public boolean isSelectedPortAvailable()
    {
        // Reads only the cached index, so the answer reflects the last selection or validation
        // call, not a fresh scan.
        boolean result = false ;

        if (selectedPortIndex >= 0)
        {
            result = true ;
        }

        return result ;
    }

    public SerialCom_Protocol getSerialComProtocol()
    {
        return this.protocol ;
    }

    public String getMessage_Sent_Error_Message()
    {
        return this.sendErrorMessage;
    }

    public String[] getPortName_list()
    {
        return portNames ;
    }

    public String[] getPortFriendlyName_list()
    {
        return portFriendlyNames ;
    }

    public String[] getPortName_withFriendlyName_list()
    {
        return portNamesWithFriendly ;
    }

    public String getPortFriendlyName(String portName)
    {
        // Stays empty when the last scan has no driver entry for that name.
        String result = "" ;

        PortDriverInfo portDriverInfo = this.getPortDriverInfo(portName);

        if (portDriverInfo != null)
        {
            result = portDriverInfo.getDriverDesc();
        }

        return result ;
    }

    public PortDriverInfo[] getPortDriverInfo_list ()
    {
        return portDriverInfos ;
    }

    public PortDriverInfo getPortDriverInfo(String portName)
    {
        // portDriverInfos is filled only by a scan that found ports, so this needs such a scan
        // first; null is returned when no entry has that exact port name.
        PortDriverInfo result = null ;

        for (PortDriverInfo portDriverInfo : portDriverInfos)
        {
            if (portDriverInfo.getPortName().equals(portName))
            {
                result = portDriverInfo ;
                break ;
            }
        }

        return result ;
    }

    public String getDLLversion()
    {
        // Needs serialPort, so it works only after open() has created it.
        int verLib = serialPort.getLibVer() ;
        // The high 16 bits give the major number and the low 16 bits the minor: a library word of
        // 0x00030005 becomes "3.5". Each short cast keeps just 16 bits of its shift.
        short vMajor = (short) (verLib >> 16);
        short vMinor = (short) (verLib >> 0);

        dllVersion = vMajor + "." + vMinor ;

        Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : " + "DLL version = " + dllVersion);

        return dllVersion;
    }

    public int getPortConfig_FlowControl()
    {
        return flowControl;
    }

    public Baudrate getPortConfig_BaudRate()
    {
        return baudRate;
    }

    public int getPortConfig_DataBits()
    {
        return dataBits;
    }

    public int getPortConfig_StopBits()
    {
        return stopBits;
    }

    public int getPortConfig_Parity()
    {
        return parity;
    }

    public boolean isEnabled_PortConfig_DTRcontrol()
    {
        return dtrControlEnabled;
    }
    public boolean isPortConfig_setDTR()
    {
        return dtrSet;
    }

    public boolean isEnabled_PortConfig_RTScontrol()
    {
        return rtsControlEnabled;
    }
    public boolean isPortConfig_setRTS()
    {
        return rtsSet;
    }

/**
 *
 * @param rPortName
 * @return      false : open process failed, true : open process successful.
 */
    public boolean open (String rPortName)
    {
        // Stays false when any step up to the executor setup throws; a failure to schedule the
        // receive task is logged on its own and still leaves true.
        boolean result = false ;

        Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : open port") ;

        // reset send error management
        sendFailed = false ;
        // A reopen starts with a clean send state, which is the only way a latched sendFailed is
        // cleared.
        sendErrorCount = 0 ;
        sendErrorMessage = "" ;

        try
        {
            // apply new port name
            this.serialConfig = new SerialConfig(rPortName);
            // Config and port objects are rebuilt on each call, so applyPortSettings copies the
            // stored fields into the new config before the port is opened.
            this.serialPort = new SerialPortLocal();

            // apply read config
            this.applyPortSettings();
            // applyDtrRtsLines acts only when isOpen reports true, so the call after open() below
            // is the one that reaches the lines of the opened port.
            this.applyDtrRtsLines();

            // open port
            this.serialPort.open();

            // A port number of -1 after open() is turned into an IOException, so the outer catch
            // logs it and open() returns false.
            if (serialPort.getPortNum() == -1)
            {
                throw new IOException("Serial Port : port " + rPortName + " : OPENING FAILED (port num = -1)") ;
            }
            else if (serialPort != null)
            {
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : port " + rPortName + " : OPENED") ;
            }
            else
            {
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : port " + rPortName + " : OPENING FAILED (null object)") ;
            }

            // apply DTR/RTS lines now that the port is open
            this.applyDtrRtsLines();

            // display serial com port driver version
            this.getDLLversion();

            // Streams are built after the port is open and before the receive task is scheduled,
            // so the task's first run already sees a non-null inputStream.
            this.inputStream = new SerInputStream(serialPort);
            this.outputStream = new SerOutputStream(serialPort);
            this.outputStream.setWriteTimeout(writeTimeout);

            // Initiate and start the Executor for the AnalyzeMessage Task
            this.analyzeExecutor = Executors.newFixedThreadPool(1); // thread pool of 1 thread (message analyses are not interleaved)
            // The analyze executor exists before the receive task is scheduled, so messages
            // extracted on the first run have an executor to go to.
            Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : AnalyzeMessage Task : STARTED");

            // Initiate and schedule the Executor for the ReceiveMessage Task
            this.receiveExecutor = Executors.newScheduledThreadPool(1);

            try
            {
                // Initial delay 0 and period 2 ms; at a fixed rate a run that overruns the period
                // delays the next one instead of overlapping it, so the task's buffers are used by
                // one thread at a time.
                this.receiveExecutor.scheduleAtFixedRate(new ReceiveMessageTask(), 0, receivePeriodMs, TimeUnit.MILLISECONDS);
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : ReceiveMessage Task : STARTED");
            }
            catch (Exception ex)
             {
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).log(Level.SEVERE, "Serial Port : ReceiveMessage Task : START FAILED", ex);
             }

            result = true ;
        }
        catch (Exception ex)
        {
            Logger.getLogger(SerialComPort_SerialIO.class.getName()).log(Level.SEVERE, "port opening failed", ex);
        }

        return result;
    }

    public void close()
    {
        // Nothing is stopped or closed when no open() has ever created serialPort.
        Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : closing port") ;

        if (serialPort != null)
        {
            // stop Receive Task thread in loop
            this.stopReceiveTask();

            // stop Analyze Task thread
            this.stopAnalyzeTask();

            // The receive executor is stopped before the analyze executor, so no new
            // AnalyzeMessageTask is submitted to an executor that is already shut down and would
            // reject it; the streams are closed before the port they wrap.
            try
            {
                // close input stream first
                if (inputStream != null)
                {
                    this.inputStream.close();
                    Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial port : input stream : CLOSED") ;
                }

                // close output stream
                if (outputStream != null)
                {
                    this.outputStream.close();
                    Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial port : output stream : CLOSED") ;
                }

                // close com port
                if (serialPort.isOpen())
                {
                    serialPort.close();
                    Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : port : CLOSED") ;
                }
            }
            catch (IOException ex)
            {
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        else
        {
            Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : port : CLOSING FAILED (null object)") ;
        }
    }

/**
 *
 * @return      true if the selected port has changed, false otherwise or if scanning failed.
 */
    public boolean scanComPort_and_updateSelectedPort(boolean rDisplayPortDetails)
    {
        // The returned flag comes from validateSelectedPort; it stays false when the list is null
        // or an IOException is raised.
        boolean result = false ;

        Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : scanning port");

        try
        {
            // Overwrites the stored list before it is checked, so a null result also clears
            // portNames while the other arrays keep their previous contents.
            portNames = SerialPortLocal.getPortList() ;

            if (portNames == null)
            {
                // no port list available
            }
            else
            {
                // Set here but always replaced by validateSelectedPort below.
                result = true ;

                if (portNames.length != 0)
                {
                    // Driver infos are fetched before the loop because getPortFriendlyName
                    // searches them for each port name.
                    portDriverInfos = SerialPortLocal.getDriverInfoList();
                    portFriendlyNames = new String[portNames.length] ;
                    portNamesWithFriendly = new String[portNames.length] ;

                    for (int i = 0 ; i < portNames.length ; i++)
                    {
                        portFriendlyNames[i] = this.getPortFriendlyName(portNames[i]);
                        // Example: port "COM4" with the description "USB Serial" gives "COM4 - USB
                        // Serial"; with no driver entry it gives "COM4 - ".
                        portNamesWithFriendly[i] = portNames[i] + " - " + portFriendlyNames[i] ;
                    }

                    if (rDisplayPortDetails == true)
                    {
                        for (int i = 0 ; i < portNames.length ; i++)
                        {
                            if (portFriendlyNames[i].isEmpty() == false)
                            {
                                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : registered port n°" + i + " : " + portNames[i] + " - " + portFriendlyNames[i]) ;
                            }
                            else
                            {
                                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : registered port n°" + i + " : " + portNames[i] + " - no description") ;
                            }
                        }
                    }
                }
                else
                {
                    // With no ports the friendly arrays become null while portNames is an empty
                    // array, and portDriverInfos keeps the previous scan's entries.
                    portFriendlyNames = null ;
                    portNamesWithFriendly = null ;

                    if (rDisplayPortDetails == true)
                    {
                        Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : no port found") ;
                    }
                }

                // Revalidates the selection against the new list: an unlisted selection falls back
                // to the first port, and an empty list clears it.
                result = validateSelectedPort();
            }
        }
        catch (IOException ex)
        {
            Logger.getLogger(SerialComPort_SerialIO.class.getName()).log(Level.SEVERE, null, ex);
        }

        return result ;
    }

    /**
     * Copies the stored fields into serialConfig; an open port is reconfigured at once with
     * configure, while a closed one only gets the config through setConfig for its next open.
     * Nothing happens before open() has created serialConfig.
     */
    private void applyPortSettings() throws IOException
    {
        if (this.serialConfig != null)
        {
            this.serialConfig.setHandshake(flowControl);
            this.serialConfig.setBitRate(baudRate.getValue());
            this.serialConfig.setDataBits(dataBits);
            this.serialConfig.setStopBits(stopBits);
            this.serialConfig.setParity(parity);

            if (serialPort != null)
            {
                if (serialPort.isOpen() == true)
                {
                    this.serialPort.configure(serialConfig);
                }
                else
                {
                    this.serialPort.setConfig(this.serialConfig);
                }
            }
        }
    }

    private void applyDtrRtsLines() throws IOException
    {
        // Lines are never touched on a closed or missing port, and a line whose control flag is
        // false is left as it is.
        if (serialPort != null)
        {
            if (serialPort.isOpen() == true) // do not apply changes if the port is closed
            {
                if (dtrControlEnabled == true)
                {
                    serialPort.setDTR(dtrSet);
                }

                if (rtsControlEnabled == true)
                {
                    serialPort.setRTS(rtsSet);
                }
            }
        }
    }

/**
 * Send a message. Handle send error (i.e port disconnected).
 * @param rMessage
 * @return      send error management : true: lock the UI, false : send of next message possible.
 */
    public synchronized boolean sendMessage(String rMessage)
    {
        // true tells the caller to stop sending, and while sendFailed is latched the method
        // returns true without writing; the method is synchronized so concurrent callers cannot
        // interleave writes or the counter and latch updates.
        boolean result = true ;

        if (sendFailed == false)
        {
            // A port that was never opened, or whose open failed before the streams were made,
            // latches the failure on the first send.
            if (this.outputStream == null)
            {
                if (sendFailed == false)
                {
                    Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : output Stream == null") ;
                }
                sendErrorMessage = "Serial Port : Output Stream == null" ;
                sendFailed = true ;
            }
            else
            {
                try
                {
                    // getBytes() uses the platform default charset, so the byte count, not the
                    // character count, is passed as the length.
                    this.outputStream.write(rMessage.getBytes(), 0, rMessage.getBytes().length);

                    // A successful write clears the whole error state, so only consecutive
                    // failures count toward the limit.
                    sendErrorCount = 0 ;
                    sendErrorMessage = "" ;
                    sendFailed = false ;

                    result = false ;
                }
                catch (IOException ex)
                {
                    if (sendFailed == false)
                    {
                        Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port : message sending error : " + ex.getMessage()) ;
                    }

                    sendFailed = false ;
                    result = false ;

                    // check if below max error count
                    if (sendErrorCount < maxSendErrors)
                    {
                        // With maxSendErrors 5, failures one to four each return false and raise
                        // the count to 4; the fifth sets the error message, latches sendFailed and
                        // returns true; a success in between resets the count to 0.
                        sendErrorCount ++;

                        if (sendErrorCount >= maxSendErrors)
                        {
                            sendErrorMessage = "Serial Port : too many sending errors" ;

                            sendFailed = true ;
                            result = true ;
                        }
                    }
                }
            }
        }

        return result ;
    }

    /**
     * Runs on the receive executor every 2 ms. Across runs it keeps partialMessage, the text after
     * the last end marker, so that a message split over several reads is rebuilt, and it hands
     * each complete message to analyzeExecutor as an AnalyzeMessageTask.
     */
    private final class ReceiveMessageTask implements Runnable
    {
        // Task processing
        private String name             = "Serial Port : ReceiveMessage Task"; // TODO thread name
        private long readTimestamp      = 0 ;
        private byte[] readBuffer       = new byte[16384]; // this size should never be reached in normal conditions, this is a security.
        /**
         * Collects every byte read in one run; reset at the start of each run so that only this
         * run's bytes are decoded.
         */
        private ByteArrayOutputStream receivedBytes = new ByteArrayOutputStream();
        private String receivedText     = "" ;

        // Received message processing
        private String endMarker        = protocol.getMessage_Received_EndString(); // string marker for extracting messages from the incoming message stream
        /**
         * endMarker above is read from the protocol once, when open() creates the task, so a later
         * change to the protocol's end string does not reach a running task; partialMessage holds
         * text after the last marker and lives between runs.
         */
        private String partialMessage   = "" ;

        // Message handling : complete message
        private int maxMessageLength    = 20000;

        private boolean receiving       = true;

        public ReceiveMessageTask ()
        {
            super();
        }

        @Override
        public final void run()
        {
            // The task does nothing until open() has assigned inputStream.
            if (inputStream != null)
            {
                try
                {
                    // reset read byte buffer
                    Arrays.fill(readBuffer, (byte) 0);

                    // reset received bytes output stream
                    receivedBytes.reset() ; 

                    // read buffer while there are stil bytes to read
                    while (inputStream.available() != 0)
                    {
                        // record number of bytes read
                        int readCount = inputStream.read(readBuffer);

                        // Drains everything the stream reports as available into receivedBytes; a
                        // read may return fewer than 16384 bytes, so only readCount bytes are
                        // copied.
                        receivedBytes.write(readBuffer, 0, readCount);
                    }

                    if (receiving == true)
                    {
                        // convert in string format
                        receivedText = receivedBytes.toString("UTF-8");

                        // check if msg is too long
                        if (receivedText.length() > maxMessageLength)
                        {
                            // Over-long text is cut to its first maxMessageLength - 1 characters,
                            // which is 19999 with the value 20000.
                            receivedText = receivedText.substring(0, maxMessageLength - 1);
                        }

                        // analyze message if not empty
                        if (receivedText.equals(""))
                        {
                            // nothing received
                        }
                        else
                        {
                            if (receivedText.contains(endMarker) == true)   // statement not mandatory
                            {
                                // iterate over complete messages
                                boolean first = true ;
                                // With marker "\n", partialMessage "AB" and received "CD\nEF\nGH",
                                // the first pass analyses "ABCD" and the second "EF", and "GH"
                                // becomes the new partialMessage. partialMessage is only
                                // reassigned once no marker remains, after its old content was
                                // used in the first message.
                                while (receivedText.contains(endMarker) == true)
                                {
                                    // find index of delimiter
                                    int endChar_index ;
                                    endChar_index = receivedText.indexOf(endMarker);

                                    // Only the first segment is joined to text left over from
                                    // earlier runs; later segments start right after a marker
                                    // found in this run.
                                    if (first == true) // first iteration
                                    {
                                        first = false ; // first iteration (must combine bytes from last iteration in loop before last + bytes from first part of current message)

                                        // intermediate string variable adding the new partial message (if any) to the leftover of the old partial message
                                        String message = partialMessage + receivedText.substring(0, endChar_index);

                                        // A multi-character marker can straddle two reads. With
                                        // marker "\r\n", partialMessage "AB\r" and received
                                        // "\nCD\r\nEF", the text before the first full marker is
                                        // "\nCD", the joined message is "AB\r\nCD", and "AB" and
                                        // "CD" are analysed separately.
                                        if (message.contains(endMarker) == true) // testing if partialMessage + first part contains the delimiter => if yes then we have the following string : first part (>=0) + last part (>=0) ...
                                        {
                                            // find index of delimiter
                                            int endChar_index2 ;
                                            endChar_index2 = message.indexOf(endMarker);

                                            // message analysis has been sent by this Task
                                            // thus it will be done by a separate thread

                                            // extract first part
                                            if (analyzeExecutor != null)
                                                analyzeExecutor.execute(new AnalyzeMessageTask(message.substring(0, endChar_index2)));

                                            // extract last part
                                            if (analyzeExecutor != null)
                                                analyzeExecutor.execute(new AnalyzeMessageTask(message.substring(endChar_index2 + endMarker.length())));
                                        }
                                        else // testing if partialMessage + first part does not contain the delimiter => leave message has it is and analyze
                                        {
                                            // message analysis has been sent by this Task
                                            // thus it will be done by a separate thread

                                            // extract first part
                                            if (analyzeExecutor != null)
                                                analyzeExecutor.execute(new AnalyzeMessageTask(message));
                                        }
                                    }
                                    else
                                    {
                                        // message analysis has been sent by this Task/thread
                                        // thus it will be done by a separate thread

                                        // extract intermediate parts
                                        if (analyzeExecutor != null)
                                            analyzeExecutor.execute(new AnalyzeMessageTask(receivedText.substring(0, endChar_index)));
                                    }

                                    // remove processed part
                                    receivedText = receivedText.substring(endChar_index + endMarker.length());

                                    // check if there is a partial message left
                                    if (receivedText.contains(endMarker) == false)
                                    {
                                        // place this part in the message buffer
                                        partialMessage = receivedText ;
                                    }
                                }
                            }
                            else
                            {
                                // check if msg is too long
                                if (partialMessage.length() + receivedText.length() >= maxMessageLength)
                                {
                                    // discard the received text
                                }
                                else
                                {
                                    // No marker arrived in this run: the text is appended to
                                    // partialMessage, unless the sum would reach maxMessageLength,
                                    // in which case this run's text is dropped and the older
                                    // partial text kept.
                                    partialMessage += (receivedText);
                                }
                            }

                            // Catches a marker formed only by the append, across the old partial
                            // text and this run's text: with marker "\r\n", partialMessage "AB\r"
                            // and received "\nCD", "AB" is analysed and "CD" kept. At most one
                            // message is taken here per run.
                            if (partialMessage.contains(endMarker) == true)
                            {
                                // find index of delimiter
                                int endChar_index ;
                                endChar_index = partialMessage.indexOf(endMarker);

                                // message analysis has been sent by this Task
                                // thus it will be done by a separate thread

                                // send one complete message at a time to be analyzed
                                if (analyzeExecutor != null)
                                    analyzeExecutor.execute(new AnalyzeMessageTask(partialMessage.substring(0, endChar_index)));

                                // remove processed part
                                partialMessage = partialMessage.substring(endChar_index + endMarker.length());
                            }
                        }
                    }
                }
                catch (IOException ex)
                {
                    // An IOException ends only this run; the next scheduled run starts a fresh
                    // read.
                    Logger.getLogger(SerialComPort_SerialIO.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    /**
     * Carries one extracted message, without its end marker, to protocol.analyzeMessage on the
     * analyze executor's single thread.
     */
    private final class AnalyzeMessageTask implements Runnable
    {
        private String message = "" ;

        public AnalyzeMessageTask (String message)
        {
            super();

            this.message = message ;
        }

        @Override
        public final void run()
        {
            // Runs on the analyze thread, so analyzeMessage is never called from the receive
            // thread itself.
            protocol.analyzeMessage(message);
        }
    }

/**
 *
 * @return      false if the executor did not terminate within the timeout.
 *
 */
    private boolean stopReceiveTask ()
    {
        // Returns true when there is no executor or it ends within 5 seconds, and false on a
        // timeout or an interruption.
        boolean result = true ;

        // terminate the ReceiveMessage Task Executor thread = kill the Receive Task created above
        // the executor is shut down gracefully so that a message being parsed is not interrupted

        if (receiveExecutor == null)
        {
            result = true ;
            Logging.info(this, "Serial Port, ReceiveMessage Task : ALREADY STOPPED (null executor)");
        }
        else
        {
            // Receive Task executor shutdown attempt OK ?
            boolean shutdownAttemptResult = false ;

            // shutdown stops further periodic runs but lets a run in progress finish, so a message
            // being split is not cut off.
            receiveExecutor.shutdown();

            try
            {
                // Blocks the caller of close() for at most 5 seconds; an interruption leaves
                // shutdownAttemptResult false, so the method reports a blocked shutdown.
                shutdownAttemptResult = receiveExecutor.awaitTermination(5, TimeUnit.SECONDS);
            }
            catch (InterruptedException ex)
            {
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port, ReceiveMessage Task : INTERRUPTED while waiting termination of Executor threads");
            }

            if (shutdownAttemptResult == true)
            {
                result = true ;
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port, ReceiveMessage Task : STOPPED");
            }
            else
            {
                result = false ;
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port, ReceiveMessage Task : BLOCKED ON SHUTDOWN");
            }
        }

        return result ;
    }

    private boolean stopAnalyzeTask ()
    {
        // Same contract as stopReceiveTask: true with no executor or with a termination within 5
        // seconds, false otherwise.
        boolean result = true ;

        // terminate the AnalyzeMessage Task Executor thread = kill the Analyze Task created above
        // the executor is shut down gracefully so that a message being analyzed is not interrupted

        if (analyzeExecutor == null)
        {
            result = true ;
            Logging.info(this, "Serial Port, ReceiveMessage Task : ALREADY STOPPED (null executor)");
        }
        else
        {
            // Analyze Task executor shutdown attempt OK ?
            boolean shutdownAttemptResult = false ;

            // shutdown still runs every AnalyzeMessageTask already queued, so messages extracted
            // before close() are analysed before the wait can succeed.
            analyzeExecutor.shutdown();

            try
            {
                shutdownAttemptResult = analyzeExecutor.awaitTermination(5, TimeUnit.SECONDS);
            }
            catch (InterruptedException ex)
            {
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port, AnalyzeMessage Task : INTERRUPTED while waiting termination of Executor threads");
            }

            if (shutdownAttemptResult == true)
            {
                result = true ;
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port, AnalyzeMessage Task : STOPPED");
            }
            else
            {
                result = false ;
                Logger.getLogger(SerialComPort_SerialIO.class.getName()).info("Serial Port, AnalyzeMessage Task : BLOCKED ON SHUTDOWN");
            }
        }

        return result ;
    }

    /**
     * Each constant pairs the number that getValue passes to SerialConfig.setBitRate with the
     * label used by toString and getEnumConstant.
     */
    public enum Baudrate
    {
        BR_110                  (0, "110"),
        BR_150                  (1, "150"),
        BR_300                  (2, "300"),
        BR_600                  (3, "600"),
        BR_1200                 (4, "1200"),
        BR_2400                 (5, "2400"),
        BR_4800                 (6, "4800"),
        BR_9600                 (7, "9600"),
        BR_14400                (14400, "14400"),
        BR_19200                (8, "19200"),
        BR_28800                (28800, "28800"),
        BR_38400                (9, "38400"),
        BR_57600                (10, "57600"),
        BR_115200               (11, "115200"),
        BR_230400               (12, "230400"),
        BR_250000               (250000, "250000"),
        BR_460800               (13, "460800"),
        BR_500000               (500000, "500000"),
        BR_921600               (14, "921600"),
        BR_1000000              (1000000, "1000000"),
        /**
         * Default rate for a new instance and the fallback of getEnumConstant; it carries the same
         * value as BR_250000 but the label "default".
         */
        ARDUINO_DEFAULT         (250000, "default");

        private int mValue ;
        private String mName ;

        private Baudrate (int value, String name)
        {
            mValue = value ;
            mName = name ;
        }

        public final int getValue()
        {
            return mValue ;
        }

        @Override
        public final String toString()
        {
            return mName ;
        }

        /**
         * Looks a constant up by its label, not its enum name, so "9600" gives BR_9600 while
         * "BR_9600" matches nothing. Unknown or null labels give ARDUINO_DEFAULT, and "250000"
         * finds BR_250000 first because it is declared before ARDUINO_DEFAULT.
         */
        public static Baudrate getEnumConstant (String baudrate)
        {
            Baudrate result = ARDUINO_DEFAULT ;
            for (Baudrate constant : Baudrate.values())
            {
                if (constant.toString().equals(baudrate))
                {
                    result = constant ;
                    break ;
                }
            }
            return result ;
        }
    }
}

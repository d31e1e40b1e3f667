/*
 * Holds the host-side picture of one Arduino board reached over a serial port. The board's
 * configuration and live values are kept as per-pin bit masks and arrays, and are mirrored into
 * per-channel IO objects that the GUI reads. The communication layer pushes data in through the
 * set..._reading and set..._setpoint methods, getters and getClone lists read it back out, and
 * write requests go out through communicationManager. The inherited state machine runs the
 * lifecycle: init clears every channel, opening opens the port, waitingConnection resets the
 * handshake counters, ready polls until communication is established, and closing unsubscribes
 * before closing the port.
 */
package com.talvetro.devices.arduino;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device;
import com.talvetro.devices.Device_AD_Interface;
import com.talvetro.devices.Device_AO_Interface;
import com.talvetro.devices.Device_DD_Interface;
import com.talvetro.devices.Device_DO_Interface;
import com.talvetro.devices.Device_EEPROM_Interface;
import com.talvetro.devices.Device_PWM_Interface;
import com.talvetro.devices.Device_Servo_Interface;
import com.talvetro.devices.arduino.Arduino.Acquisition_Command;
import com.talvetro.devices.arduino.Arduino.Board;
import com.talvetro.devices.arduino.Arduino.Board_Variant;
import com.talvetro.devices.arduino.Arduino.DacMode;
import com.talvetro.devices.arduino.Arduino.InputMode;
import com.talvetro.devices.arduino.Arduino.InputModeOption;
import com.talvetro.devices.arduino.Arduino.InputOutputMode;
import com.talvetro.devices.arduino.Arduino.InputOutputType;
import com.talvetro.devices.arduino.Arduino.OutputType;
import com.talvetro.devices.arduino.Arduino.Pin_Function;
import com.talvetro.devices.arduino.Arduino.ServoMode;
import com.talvetro.devices.arduino.eeprom.Arduino_EepromManager;
import com.talvetro.devices.arduino.serial.Arduino_CommunicationManager;
import com.talvetro.devices.arduino.serial.Arduino_Protocol;
import com.talvetro.devices.arduino.serial.Arduino_Protocol.Arduino_MessageType;
import com.talvetro.devices.arduino.sram.Arduino_SramMonitor;
import com.talvetro.devices.linker.Linker.TargetDevice_PhysicalAddress;
import com.talvetro.devices.serialPort.SerialComPort_SerialIO;
import com.talvetro.gui.GUI.GuiComponentType;
import com.talvetro.gui.GUI.IndicatorType;
import com.talvetro.gui.GUI.MetricType;
import com.talvetro.gui.GUI.SetpointType;
import com.talvetro.io.analog.AO_DAC;
import com.talvetro.io.analog.AO_PWM;
import com.talvetro.io.analog.AO_Servo;
import com.talvetro.io.analog.AnalogData;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.io.analog.AnalogInput;
import com.talvetro.io.digital.DigitalData;
import com.talvetro.io.digital.DigitalIO;
import com.talvetro.io.digital.DigitalInput;
import com.talvetro.io.digital.DigitalOutput;
import com.talvetro.mvc.BasisPanel.GUI_displayID;
import com.talvetro.toolbox.MathTools;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Logger;

/**
 * Pin numbers are the common key across the class: bit i of each BigInteger mask and slot i of
 * each pin-sized array both describe pin i. Each write-side interface method that has a protocol
 * message passes its index straight to communicationManager.
 */
public final class ArduinoDevice extends Device implements
        Device_AD_Interface,
        Device_AO_Interface,
        Device_DD_Interface,
        Device_DO_Interface,
        Device_EEPROM_Interface,
        Device_PWM_Interface,
        Device_Servo_Interface {

    //==================================================================================================================
    // Class definition
    //==================================================================================================================
    public static final int sDIO_StartIndex_min = 0;
    /**
     * These are board-independent upper bounds. The IO arrays below are allocated at these sizes.
     * The instance fields dioQty, aiQty, dacQty, ddQty and adQty hold the counts actually in use
     * and bound most loops. Each *_Qty_max is its *_EndIndex_max plus one: pins 0..53 give 54
     * slots, and analog inputs 0..15 give 16.
     */
    public static final int sDIO_EndIndex_max = 53;
    public static final int sDIO_Qty_max = 54;
    public static final int sAI_StartIndex_min = 0;
    public static final int sAI_EndIndex_max = 15;
    public static final int sAI_Qty_max = 16;
    public static final int sDAC_Qty_max = 2;
    /**
     * The servo arrays are indexed by pin number, so they are sized by sDIO_Qty_max rather than by
     * this constant. This value only bounds how many servos may be attached at once.
     */
    public static final int sServos_Qty_max = 48;
    /**
     * These are the sizes of the digital-data and analog-data channel arrays. They are also the
     * starting values of ddQty and adQty, so every channel is active until setDD_Qty or setAD_Qty
     * lowers the count.
     */
    public static final int sDD_Qty_max = 32;
    public static final int sAD_Qty_max = 20;

    //==================================================================================================================
    // Instance definition
    //==================================================================================================================
    //------------------------------------------------------------------------------------------------------------------
    // Components
    //------------------------------------------------------------------------------------------------------------------
    private Arduino_CommunicationManager communicationManager;
    /**
     * Each of these helpers is built once in the constructor around this device and lives as long
     * as it does. communicationManager carries every handshake query, subscription and write
     * request issued further down.
     */
    private Arduino_EepromManager eepromManager;
    private Arduino_SramMonitor sramMonitor;
    //------------------------------------------------------------------------------------------------------------------
    // Variables
    //------------------------------------------------------------------------------------------------------------------
    //.config - board
    private String mHITIComm_Version = "";
    /**
     * The board stays UNKNOWN until the communication layer calls setBoard. Both the handshake
     * start and a board reset put it back to UNKNOWN. The interface checks, isBuiltinLED_onPin and
     * the AI gauge rescale in stateActions_ready all read getBoard().getVariant(), so their
     * results depend on a board having been set.
     */
    private Arduino.Board board = Arduino.Board.UNKNOWN;
    private String boardProcessor = "";
    private int boardArduinoLibraryVersion = 0;
    private int boardCycleTime = 0;
    private int boardTime = 0;
    private String projectIdName = "";
    private String projectIdVersion = "";
    /**
     * These start at the class maxima and are overwritten by the setters below with the board's
     * own values. The arrays are not resized when that happens, so these values must never exceed
     * the *_Qty_max and *_EndIndex_max constants.
     */
    private int dioStartIndex = 0;
    private int dioEndIndex = 53;
    private int dioQty = 54;
    private int aiStartIndex = 0;
    private int aiEndIndex = 15;
    private int aiQty = 16;
    //
    private BigInteger pwmAvailability = BigInteger.ZERO;
    private int dacQty = 2;
    private int servosMaxQty = 48;
    //
    private BigInteger dioModeReading = BigInteger.ZERO;
    private BigInteger dioModeSetpoint = BigInteger.ZERO;
    //
    private BigInteger inputModeReading = BigInteger.ZERO;
    private BigInteger inputModeSetpoint = BigInteger.ZERO;
    //
    private BigInteger inputModeOptionReading = BigInteger.ZERO;
    private BigInteger inputModeOptionSetpoint = BigInteger.ZERO;
    // Digital input
    private BigInteger diValuesReading = BigInteger.ZERO;

    /**
     * The constructor fills one object per possible pin and none of them is ever replaced.
     * References handed out by getters and by the address tables therefore stay valid for the
     * device's lifetime.
     */
    private final DigitalInput[] digitalInputs = new DigitalInput[sDIO_Qty_max];
    private final DigitalOutput[] digitalOutputs = new DigitalOutput[sDIO_Qty_max];

    /**
     * Each table maps the DIO address for pin i to the same object that sits in slot i of the
     * matching array. The input, output, PWM and servo tables share the same keys, so one address
     * resolves to a different object per channel kind.
     */
    private final Hashtable<TargetDevice_PhysicalAddress, DigitalInput> digitalInputsByAddress = new Hashtable<>();
    private final Hashtable<TargetDevice_PhysicalAddress, DigitalOutput> digitalOutputsByAddress = new Hashtable<>();

    /**
     * A set bit marks an output pin driven as PWM and a clear bit marks it as plain DO.
     * updatePWM_mask uses this mask, so a change here alters pwmMask.
     */
    private BigInteger outputTypeReading = BigInteger.ZERO;
    private BigInteger outputTypeSetpoint = BigInteger.ZERO;
    // Pulse Width Modulation
    private int[] pwmValuesReading = new int[sDIO_Qty_max];
    private int[] pwmValuesSetpoint = new int[sDIO_Qty_max];

    private AO_PWM[] pwmOutputs = new AO_PWM[sDIO_Qty_max];
    private Hashtable<TargetDevice_PhysicalAddress, AO_PWM> pwmOutputsByAddress = new Hashtable<>();

    private int pwmQty = 0;
    /**
     * pwmMask is derived and only updatePWM_mask writes it. pwmQty always equals its bit count,
     * i.e. the number of pins currently acting as PWM outputs.
     */
    private BigInteger pwmMask = BigInteger.ZERO;

    /**
     * The resolution sets the largest value each AO_PWM accepts, through setPWM_bitResolution. An
     * 8-bit resolution gives a top value of 255.
     */
    private int pwmBitResolution = 8; // 8 bits by default
    // Digital to analog converter
    private BigInteger dacModeReading = BigInteger.ZERO;
    private BigInteger dacModeSetpoint = BigInteger.ZERO;
    private int[] dacValuesReading = new int[sDAC_Qty_max];
    private int[] dacValuesSetpoint = new int[sDAC_Qty_max];

    /**
     * Only two DAC channels exist, so all DAC arrays are sized by sDAC_Qty_max and the DAC loops
     * are bounded by dacQty.
     */
    private AO_DAC[] dacOutputs = new AO_DAC[sDAC_Qty_max];
    private Hashtable<TargetDevice_PhysicalAddress, AO_DAC> dacOutputsByAddress = new Hashtable<>();

    private int dacBitResolution = 8; // 8 bits by default
    // Servos
    private BigInteger servoModeReading = BigInteger.ZERO;
    private BigInteger servoModeSetpoint = BigInteger.ZERO;
    private double[] servoValuesReading = new double[sDIO_Qty_max];
    private double[] servoValuesSetpoint = new double[sDIO_Qty_max];

    private AO_Servo[] servoOutputs = new AO_Servo[sDIO_Qty_max];
    private Hashtable<TargetDevice_PhysicalAddress, AO_Servo> servoOutputsByAddress = new Hashtable<>();

    /**
     * This count is recomputed as the bit count of servoModeReading whenever the reading mask
     * changes. setServos_Qty can overwrite it directly until the next mode update.
     */
    private int servosQty = 0; // number of servos currently attached
    // Analog input
    private int[] aiValuesReading = new int[sAI_Qty_max];

    /**
     * The field is declared as AnalogIO[] so that getAnalogIOs can return it next to
     * analogDataInputs. The constructor fills it with AnalogInput objects.
     */
    private AnalogIO[] aiInputs = new AnalogInput[sAI_Qty_max];
    // Digital data
    private BigInteger ddValuesReading = BigInteger.ZERO;
    private BigInteger ddValuesSetpoint = BigInteger.ZERO;

    private DigitalData[] digitalDataInputs = new DigitalData[sDD_Qty_max];
    private Hashtable<TargetDevice_PhysicalAddress, DigitalData> digitalDataByAddress = new Hashtable<>();

    /**
     * ddQty bounds the reading and setpoint loops and the clamp in getDD(int). Lowering it leaves
     * the higher channels untouched but no longer updated.
     */
    private int ddQty = sDD_Qty_max;
    // Analog data
    private double[] adValuesReading = new double[sAD_Qty_max];
    private double[] adValuesSetpoint = new double[sAD_Qty_max];

    private AnalogData[] analogDataInputs = new AnalogData[sAD_Qty_max];
    private Hashtable<TargetDevice_PhysicalAddress, AnalogData> analogDataByAddress = new Hashtable<>();

    /**
     * This is a plain int bitmask with one bit per analog-data channel. getAD_NonNull_qty reports
     * how many of its bits are set.
     */
    private int adMaskReading = 0;
    private int adQty = sAD_Qty_max;
    // Dynamic configuration
    private String hitiString = "";
    //
    private int spiMode = 0;
    private int twiMode = 0;
    private int usartMode = 0;
    private int i2sMode = 0;
    //
    private int xqueryPeriod = 0;
    public static final int sAquery_array_maxSize = 4;
    private ArrayList<Arduino_MessageType> aqueryMessageTypes = new ArrayList<>();
    private ArrayList<Integer> aqueryIndexes = new ArrayList<>();
    //
    static final class ReadPhase {
        public static final int PHASE_FIRST = 0x01;   // do a contiguous number of read query per period
        public static final int PHASE_SECOND = 0x02;  // do a single shot read query per period, with increasing delays
        private final static int PHASE_VALUES[] = {
                PHASE_FIRST,
                PHASE_SECOND
        };
    }
    //
    private final int timeoutMs = 2000;
    /**
     * This is the number of ready cycles to wait before the first handshake query. The constructor
     * sets it to maxDelayMs divided by mRefreshRate, using integer division.
     */
    private int queryDelayCycles;
    /**
     * The field is final, so the strategy is fixed when the object is built. Every switch on
     * readPhase below takes the branch for this value.
     */
    private final int readPhase = ReadPhase.PHASE_FIRST; // set phase 1 (default) or 2
    /**
     * queryOffset is the cycle offset, counted after the initial delay, at which the next
     * PHASE_SECOND query fires. waitingConnection resets it to 0.
     */
    private int queryOffset;
    /**
     * This is the number of ready cycles between queries. PHASE_FIRST keeps it constant.
     * PHASE_SECOND doubles it after each unanswered query and restores it to the base value after
     * each answered step.
     */
    private int queryInterval;
    private final int queryIntervalBase = 500; //ms
    /**
     * Counts the PHASE_FIRST board-feature queries sent since the handshake began. Once it reaches
     * maxAttempts, the next trigger marks communication as failed.
     */
    private int attemptCount = 0;
    private final int maxAttempts = 5;
    private final int maxDelayMs = 2000;
    /**
     * This is the PHASE_SECOND cut-off: once queryInterval grows beyond it, no further attempt is
     * allowed. It is computed with the same formula as the initial value of queryDelayCycles.
     */
    private final int queryDelayLimit;
    /**
     * This flag is true from the start of a handshake, or from a board reset, until the
     * post-handshake step sequence in stateActions_ready finishes. While it is true, the ready
     * state polls instead of requesting display refreshes.
     */
    private boolean communicationPending = false;
    /**
     * Counts ready cycles since polling started. Triggers are computed from readyCycleCount minus
     * queryDelayCycles.
     */
    private int readyCycleCount = 0;
    /**
     * queryStep walks the three steps that follow an established connection (0, 1, then the
     * default step). closingStep walks the three closing calls. Both are reset to 0 in
     * stateActions_waitingConnection.
     */
    private int queryStep = 0;
    private int closingStep = 0;
    /**
     * notifyBoardHasReset sets this flag and the next stateActions_ready call consumes it. That
     * call restarts the handshake without reopening the port.
     */
    private boolean boardReset = false;
    private long lastTimestamp = 0;
    private long pendingTimestamp = 0;
    private int defaultPhase = ReadPhase.PHASE_SECOND;

    //==================================================================================================================
    // Instance constructor
    //==================================================================================================================
    public ArduinoDevice(String name) {
        super(name);
        // The refresh setup must run before the divisions below, because they read the
        // mRefreshRate these calls establish.
        defineRefreshRates_MachineStateTask(50);
        mRefreshRate_period_Task = 1;
        mRefreshRate_period_BackgroundTask = 100;
        mRefreshRate_period_UpdateDisplay = 2;
        updateRefreshRates_Tasks();
        // Integer division turns milliseconds into ready cycles. For example, with a 50 ms refresh
        // period this gives 2000 / 50 = 40 cycles of delay, an interval of 500 / 50 = 10 cycles,
        // and a PHASE_SECOND limit of 40 cycles.
        queryDelayCycles = maxDelayMs / mRefreshRate;
        queryInterval = queryIntervalBase / mRefreshRate;
        // Starting the offset at one interval delays the first PHASE_SECOND query by one extra
        // interval. stateActions_waitingConnection resets the offset to 0 before each handshake,
        // so this value only lasts until then.
        queryOffset = queryInterval;
        queryDelayLimit = maxDelayMs / mRefreshRate;
        communicationManager = new Arduino_CommunicationManager(this);
        eepromManager = new Arduino_EepromManager(this);
        sramMonitor = new Arduino_SramMonitor(this);

        // One input and one output object is created per pin, each named by its index. The rest of
        // the class relies on every slot being filled.
        for (int i = 0; i < sDIO_Qty_max; ++i) {
            digitalInputs[i] = new DigitalInput("Arduino DI " + i, i, this);
            digitalOutputs[i] = new DigitalOutput("Arduino DO " + i, i, this);
        }
        // The tables are filled after the arrays, so each address key points at the object already
        // stored in the same slot.
        for (int i = 0; i < sDIO_Qty_max; ++i) {
            digitalInputsByAddress.put(TargetDevice_PhysicalAddress.getEnum_DIO(i), digitalInputs[i]);
            digitalOutputsByAddress.put(TargetDevice_PhysicalAddress.getEnum_DIO(i), digitalOutputs[i]);
        }
        for (int i = 0; i < sDIO_Qty_max; ++i) {
            // A PWM object is created for every pin, not only for pins whose pwmAvailability bit
            // is set. Availability is enforced later by the value setters.
            pwmOutputs[i] = new AO_PWM("Arduino PWM " + i, i, this);
        }
        for (int i = 0; i < sDIO_Qty_max; ++i) {
            pwmOutputsByAddress.put(TargetDevice_PhysicalAddress.getEnum_DIO(i), pwmOutputs[i]);
        }
        for (int i = 0; i < sDAC_Qty_max; ++i) {
            dacOutputs[i] = new AO_DAC("Arduino DAC " + i, i, this);
        }
        for (int i = 0; i < sDAC_Qty_max; ++i) {
            // DAC channels 0 and 1 are keyed with the DIO addresses for indices 0 and 1, so
            // getDAC(address) resolves through the same address family as the pin tables.
            dacOutputsByAddress.put(TargetDevice_PhysicalAddress.getEnum_DIO(i), dacOutputs[i]);
        }
        for (int i = 0; i < sDIO_Qty_max; ++i) {
            servoOutputs[i] = new AO_Servo("Arduino Servo " + i, i, this);
        }
        for (int i = 0; i < sDIO_Qty_max; ++i) {
            servoOutputsByAddress.put(TargetDevice_PhysicalAddress.getEnum_DIO(i), servoOutputs[i]);
        }
        for (int i = 0; i < sAI_Qty_max; ++i) {
            // Each analog input starts with the range text "0 - 1023" and gauge defaults that
            // match it. The ready state later rescales those gauges to the board's analog
            // resolution.
            aiInputs[i] = new AnalogInput("Arduino AI " + i, i, this, "0 - 1023");
        }
        for (int i = 0; i < sDD_Qty_max; ++i) {
            digitalDataInputs[i] = new DigitalData("Arduino Digital Data " + i, i, this);
        }
        for (int i = 0; i < sDD_Qty_max; ++i) {
            // The digital-data and analog-data tables use their own address families (getEnum_DD
            // and getEnum_AD) instead of the DIO addresses.
            digitalDataByAddress.put(TargetDevice_PhysicalAddress.getEnum_DD(i), digitalDataInputs[i]);
        }
        for (int i = 0; i < sAD_Qty_max; ++i) {
            analogDataInputs[i] = new AnalogData("Arduino Analog Data " + i, i, this);
        }
        for (int i = 0; i < sAD_Qty_max; ++i) {
            analogDataByAddress.put(TargetDevice_PhysicalAddress.getEnum_AD(i), analogDataInputs[i]);
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    // Internal data setters
    //------------------------------------------------------------------------------------------------------------------
    //.0x01 - board properties
    public final void setHITIComm_Version(String mHITIComm_Version) {
        this.mHITIComm_Version = mHITIComm_Version;
    }

    public final void setBoard(Arduino.Board board) {
        this.board = board;
    }

    public final void setBoard_Processor(String type) {
        boardProcessor = type;
    }

    public final void setBoard_ArduinoLibraryVersion(int version) {
        boardArduinoLibraryVersion = version;
    }

    /**
     * These are plain stores. None of these index and count setters resizes the arrays, so callers
     * must keep dioQty at most 54, aiQty at most 16 and dacQty at most 2, or the loops bounded by
     * these counts will run past the arrays.
     */
    public final void setDIO_StartIndex(int index) {
        dioStartIndex = index;
    }

    public final void setDIO_EndIndex(int index) {
        dioEndIndex = index;
    }

    public final void setDIO_Qty(int count) {
        dioQty = count;
    }

    public final void setAI_StartIndex(int index) {
        aiStartIndex = index;
    }

    public final void setAI_EndIndex(int index) {
        aiEndIndex = index;
    }

    public final void setAI_Qty(int count) {
        aiQty = count;
    }

    public final void setDAC_Qty(int count) {
        dacQty = count;
    }

    public final void setServos_MaxQty(int count) {
        servosMaxQty = count;
    }

    public final void setBoard_CycleTime(int time) {
        boardCycleTime = time;
    }

    public final void setBoard_Time(int time) {
        boardTime = time;
    }

    public final void setXquery_Period(int time) {
        xqueryPeriod = time;
    }

    public final void setProjectID_Name(String mProjectID_Name) {
        projectIdName = mProjectID_Name;
    }

    public final void setProjectID_Version(String mProjectID_Version) {
        projectIdVersion = mProjectID_Version;
    }

    //------------------------------------------------------------------------------------------------------------------
    // IO mode, value mask and output type, DO, PWM, DAC and servo
    //------------------------------------------------------------------------------------------------------------------
    //
    public final void setDIO_mode_reading(BigInteger config) {
        // Replacing the whole mask can change any pin, so pwmMask is recomputed over all bits
        // rather than one at a time.
        dioModeReading = config;
        updatePWM_mask();
    }

    public final void setDIO_mode_reading(int index, InputOutputMode value) {
        // Indices outside 0..dioQty-1 are ignored without error. toBoolean() gives the bit to
        // store: set for OUTPUT, matching how getDIO_mode_reading decodes it.
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                dioModeReading = dioModeReading.setBit(index);
            } else {
                dioModeReading = dioModeReading.clearBit(index);
            }
            // Only this pin's PWM eligibility can have changed, so only its pwmMask bit and pwmQty
            // are refreshed.
            updatePWM_mask(index);
        }
    }

    public final void setDIO_mode_setpoint(BigInteger config) {
        // Setpoint masks never feed pwmMask, so this setter and the per-pin variant below leave it
        // alone.
        dioModeSetpoint = config;
    }

    public final void setDIO_mode_setpoint(int index, InputOutputMode value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                dioModeSetpoint = dioModeSetpoint.setBit(index);
            } else {
                dioModeSetpoint = dioModeSetpoint.clearBit(index);
            }
        }
    }
    //
    public final void setInput_mode_reading(BigInteger config) {
        inputModeReading = config;
    }

    /**
     * This follows the same bounds rule as the DIO mode setters: indices outside 0..dioQty-1 are
     * dropped and the mask is unchanged.
     */
    public final void setInput_mode_reading(int index, InputMode value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                inputModeReading = inputModeReading.setBit(index);
            } else {
                inputModeReading = inputModeReading.clearBit(index);
            }
        }
    }

    public final void setInput_mode_setpoint(BigInteger config) {
        inputModeSetpoint = config;
    }

    public final void setInput_mode_setpoint(int index, InputMode value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                inputModeSetpoint = inputModeSetpoint.setBit(index);
            } else {
                inputModeSetpoint = inputModeSetpoint.clearBit(index);
            }
        }
    }
    //
    public final void setInput_modeOption_reading(BigInteger config) {
        inputModeOptionReading = config;
    }

    /**
     * The option bit is stored whatever the pin's input mode, so a stale PULL_UP bit can remain on
     * a pin whose input mode is NORMAL.
     */
    public final void setInput_modeOption_reading(int index, InputModeOption value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                inputModeOptionReading = inputModeOptionReading.setBit(index);
            } else {
                inputModeOptionReading = inputModeOptionReading.clearBit(index);
            }
        }
    }

    public final void setInput_modeOption_setpoint(BigInteger config) {
        inputModeOptionSetpoint = config;
    }

    public final void setInput_modeOption_setpoint(int index, InputModeOption value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                inputModeOptionSetpoint = inputModeOptionSetpoint.setBit(index);
            } else {
                inputModeOptionSetpoint = inputModeOptionSetpoint.clearBit(index);
            }
        }
    }
    //
    // digital input
    //
    public final void setDI_values_reading(BigInteger values) {
        // The incoming mask is stored first, then every pin from 0 through dioEndIndex inclusive
        // is pushed into its DigitalInput. With dioEndIndex 53, all 54 inputs are refreshed.
        diValuesReading = values;
        for (int i = 0; i <= dioEndIndex; ++i) {
            // pins 0 and 1 are always reported low
            if ((i != 0) && (i != 1)) {
                digitalInputs[i].setDigitalValueReadAndUpdate(diValuesReading.testBit(i));
            } else {
                setDI_value_reading(i, false);
            }
        }
    }

    /**
     * Updating the mask bit and the DigitalInput together keeps getDI_value_reading and the GUI
     * object in agreement. Indices outside 0..dioQty-1 change neither.
     */
    public final void setDI_value_reading(int index, boolean value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value) {
                diValuesReading = diValuesReading.setBit(index);
            } else {
                diValuesReading = diValuesReading.clearBit(index);
            }
            digitalInputs[index].setDigitalValueReadAndUpdate(value);
        }
    }
    //
    // digital output
    //
    private BigInteger doValuesReading = BigInteger.ZERO, doValuesSetpoint = BigInteger.ZERO;

    public final void setDO_values_reading(BigInteger values) {
        doValuesReading = values;
        // Unlike setDI_values_reading, no pins are forced low here: every bit from 0 through
        // dioEndIndex goes to its DigitalOutput as received.
        for (int i = 0; i <= dioEndIndex; ++i) {
            digitalOutputs[i].setDigitalValueReadAndUpdate(doValuesReading.testBit(i));
        }
    }
    public final void setDO_value_reading(int index, boolean value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value) {
                doValuesReading = doValuesReading.setBit(index);
            } else {
                doValuesReading = doValuesReading.clearBit(index);
            }
            digitalOutputs[index].setDigitalValueReadAndUpdate(value);
        }
    }

    public final void setDO_values_setpoint(BigInteger values) {
        doValuesSetpoint = values;
    }

    public final void setDO_value_setpoint(int index, boolean value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value) {
                doValuesSetpoint = doValuesSetpoint.setBit(index);
            } else {
                doValuesSetpoint = doValuesSetpoint.clearBit(index);
            }
        }
    }
    //
    public final void setOutput_type_reading(BigInteger config) {
        // A change of output type can turn a pin's PWM role on or off, so the full mask is
        // recomputed.
        outputTypeReading = config;
        updatePWM_mask();
    }

    public final void setOutput_type_reading(int index, OutputType value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                outputTypeReading = outputTypeReading.setBit(index);
            } else {
                outputTypeReading = outputTypeReading.clearBit(index);
            }
            updatePWM_mask(index);
        }
    }

    public final void setOutput_type_setpoint(BigInteger config) {
        outputTypeSetpoint = config;
    }

    public final void setOutput_type_setpoint(int index, OutputType value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                outputTypeSetpoint = outputTypeSetpoint.setBit(index);
            } else {
                outputTypeSetpoint = outputTypeSetpoint.clearBit(index);
            }
        }
    }
    //
    public final void setPWM_Availability(BigInteger config) {
        // Availability is one of the four masks combined into pwmMask, so the mask is refreshed
        // here as well.
        pwmAvailability = config;
        updatePWM_mask();
    }

    public final void setPWM_Availability(int index, boolean value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value) {
                pwmAvailability = pwmAvailability.setBit(index);
            } else {
                pwmAvailability = pwmAvailability.clearBit(index);
            }
            updatePWM_mask(index);
        }
    }
    //
    // pwm
    //
    public final void setPWM_values_reading(int[] values) {
        // The values array must hold at least dioQty entries, indexed by pin. A pin without PWM
        // availability gets 0 both in the array and in its AO_PWM, whatever the board sent for it.
        for (int i = 0; i < dioQty; ++i) {
            if (getPWM_Availability(i)) {
                pwmValuesReading[i] = values[i];
                pwmOutputs[i].setAnalogReadValue(values[i]);
            } else {
                pwmValuesReading[i] = 0;
                pwmOutputs[i].setAnalogReadValue(0.0);
            }
        }
    }

    public final void setPWM_value_reading(int index, int value) {
        // In this branch the incoming value is pushed as the object's setpoint through
        // setSetpointValueThenUpdate, while the read value is forced to 0. The branch still
        // indexes the arrays, so index must lie within 0..53.
        if ((index < 0) || (index >= dioQty) || (!getPWM_Availability(index))) {
            pwmValuesReading[index] = 0;
            pwmOutputs[index].setAnalogReadValue(0.0);
            pwmOutputs[index].setSetpointValueThenUpdate(value);
        } else {
            // Only an available pin within 0..dioQty-1 has its value recorded as read.
            pwmValuesReading[index] = value;
            pwmOutputs[index].setAnalogReadValue(value);
        }
    }

    /**
     * This mirrors setPWM_values_setpoint's reading counterpart: pins without availability are
     * stored as 0 and nothing is pushed to the AO_PWM objects.
     */
    public final void setPWM_values_setpoint(int[] values) {
        for (int i = 0; i < dioQty; ++i) {
            if (getPWM_Availability(i)) {
                pwmValuesSetpoint[i] = values[i];
            } else {
                pwmValuesSetpoint[i] = 0;
            }
        }
    }

    public final void setPWM_value_setpoint(int index, int value) {
        if ((index < 0) || (index >= dioQty) || (!getPWM_Availability(index))) {
            // An unavailable pin or an index of dioQty or more stores 0. The array is still
            // indexed, so index must lie within 0..53.
            pwmValuesSetpoint[index] = 0;
        } else {
            pwmValuesSetpoint[index] = value;
        }
    }

    /**
     * A pin counts as PWM when it is an output, can do PWM, has output type PWM and has no servo
     * attached. For example, dio = 0b101000, availability = 0b111000, type = 0b101000 and servo =
     * 0b001000 leave only bit 5, so pwmMask = 32 and pwmQty = 1.
     */
    public final void updatePWM_mask() {
        pwmMask = getDIO_mode_reading().and(getPWM_Availability().and(getOutput_type_reading().andNot(getServo_mode_reading())));
        pwmQty = pwmMask.bitCount();
    }

    public final void updatePWM_mask(int index) {
        if ((index >= 0) && (index < dioQty)) {
            // This is the same four-way test as the whole-mask version, applied to one bit. Any
            // change to the rule must be made in both places to keep pwmMask consistent.
            if (getDIO_mode_reading().testBit(index) && getPWM_Availability().testBit(index) && getOutput_type_reading().testBit(index) && !getServo_mode_reading().testBit(index)) {
                pwmMask = pwmMask.setBit(index);
            } else {
                pwmMask = pwmMask.clearBit(index);
            }
            pwmQty = pwmMask.bitCount();
        }
    }

    public final void setPWM_bitResolution(int bitResolution) {
        pwmBitResolution = bitResolution;
        // Every one of the 54 PWM objects gets the new top value, whether or not its pin can do
        // PWM. For 8 bits this is pow(2, 8) - 1 = 255, and for 12 bits it is 4095.
        for (AO_PWM pwm : pwmOutputs) {
            pwm.setAndAdjustMaxValueThenUpdate(MathTools.pow(2L, pwmBitResolution) - 1L);
        }
    }
    //
    // dac
    //
    public final void setDAC_mode_reading(BigInteger config) {
        dacModeReading = config;
    }

    public final void setDAC_mode_reading(int index, DacMode value) {
        // The DAC mode setters are bounded by dacQty, which is at most 2, rather than by dioQty.
        if ((index >= 0) && (index < dacQty)) {
            if (value.toBoolean()) {
                dacModeReading = dacModeReading.setBit(index);
            } else {
                dacModeReading = dacModeReading.clearBit(index);
            }
        }
    }

    public final void setDAC_mode_setpoint(BigInteger config) {
        dacModeSetpoint = config;
    }

    public final void setDAC_mode_setpoint(int index, DacMode value) {
        if ((index >= 0) && (index < dacQty)) {
            if (value.toBoolean()) {
                dacModeSetpoint = dacModeSetpoint.setBit(index);
            } else {
                dacModeSetpoint = dacModeSetpoint.clearBit(index);
            }
        }
    }

    /**
     * A channel whose reading mode is DISABLED is stored and shown as 0, whatever value arrived
     * for it. values must hold at least dacQty entries.
     */
    public final void setDAC_values_reading(int[] values) {
        for (int i = 0; i < dacQty; ++i) {
            if (getDAC_mode_reading(i) == DacMode.ENABLED) {
                dacValuesReading[i] = values[i];
                dacOutputs[i].setAnalogReadValue(values[i]);
            } else {
                dacValuesReading[i] = 0;
                dacOutputs[i].setAnalogReadValue(0.0);
            }
        }
    }

    public final void setDAC_value_reading(int index, int value) {
        // Disabled channels, and indices of dacQty or more, record 0. The arrays are still
        // indexed, so index must be 0 or 1.
        if ((index < 0) || (index >= dacQty) || (getDAC_mode_reading(index) != DacMode.ENABLED)) {
            dacValuesReading[index] = 0;
            dacOutputs[index].setAnalogReadValue(0.0);
        } else {
            dacValuesReading[index] = value;
            dacOutputs[index].setAnalogReadValue(value);
        }
    }

    /**
     * Setpoints are gated by the reading mode, not by the setpoint mode, so a channel being
     * enabled keeps a setpoint of 0 until the board reports it as enabled.
     */
    public final void setDAC_values_setpoint(int[] values) {
        for (int i = 0; i < dacQty; ++i) {
            if (getDAC_mode_reading(i) == DacMode.ENABLED) {
                dacValuesSetpoint[i] = values[i];
            } else {
                dacValuesSetpoint[i] = 0;
            }
        }
    }

    public final void setDAC_value_setpoint(int index, int value) {
        if ((index < 0) || (index >= dacQty) || (getDAC_mode_reading(index) != DacMode.ENABLED)) {
            dacValuesSetpoint[index] = 0;
        } else {
            dacValuesSetpoint[index] = value;
        }
    }

    public final void setDAC_bitResolution(int bitResolution) {
        dacBitResolution = bitResolution;
        for (AO_DAC dac : dacOutputs) {
            // The DAC objects are capped the same way as the PWM ones: pow(2, bits) - 1, e.g. 1023
            // for a 10-bit DAC.
            dac.setAndAdjustMaxValueThenUpdate(MathTools.pow(2L, dacBitResolution) - 1L);
        }
    }
    //
    // servo
    //
    public final void setServo_mode_reading(BigInteger config) {
        servoModeReading = config;
        // Attaching or detaching servos changes both the servo count and which pins may act as
        // PWM, so both are refreshed.
        servosQty = servoModeReading.bitCount();
        updatePWM_mask();
    }

    public final void setServo_mode_reading(int index, ServoMode value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                servoModeReading = servoModeReading.setBit(index);
            } else {
                servoModeReading = servoModeReading.clearBit(index);
            }
            // The count is taken over the whole mask, not adjusted by one, so repeated calls with
            // the same value leave it unchanged.
            servosQty = servoModeReading.bitCount();
            updatePWM_mask(index);
        }
    }

    public final void setServo_mode_setpoint(BigInteger config) {
        servoModeSetpoint = config;
    }

    public final void setServo_mode_setpoint(int index, ServoMode value) {
        if ((index >= 0) && (index < dioQty)) {
            if (value.toBoolean()) {
                servoModeSetpoint = servoModeSetpoint.setBit(index);
            } else {
                servoModeSetpoint = servoModeSetpoint.clearBit(index);
            }
        }
    }

    /**
     * Only pins whose reading mode is ATTACHED keep their value. Detached pins read 0.0 both here
     * and in their AO_Servo. values must hold at least dioQty entries.
     */
    public final void setServo_values_reading(double[] values) {
        for (int i = 0; i < dioQty; ++i) {
            if (getServo_mode_reading(i) == ServoMode.ATTACHED) {
                servoValuesReading[i] = values[i];
                servoOutputs[i].setAnalogReadValue(values[i]);
            } else {
                servoValuesReading[i] = 0.0;
                servoOutputs[i].setAnalogReadValue(0.0);
            }
        }
    }

    public final void setServo_value_reading(int index, double value) {
        // Out-of-range or detached pins fall through to the else branch, which still writes
        // arrays[index], so index must lie within 0..53.
        if ((index >= 0) && (index < dioQty) && (getServo_mode_reading(index) == ServoMode.ATTACHED)) {
            servoValuesReading[index] = value;
            servoOutputs[index].setAnalogReadValue(value);
        } else {
            servoValuesReading[index] = 0.0;
            servoOutputs[index].setAnalogReadValue(0.0);
        }
    }

    public final void setServo_values_setpoint(double[] values) {
        for (int i = 0; i < dioQty; ++i) {
            if (getServo_mode_reading(i) == ServoMode.ATTACHED) {
                servoValuesSetpoint[i] = values[i];
            } else {
                servoValuesSetpoint[i] = 0.0;
            }
        }
    }

    public final void setServo_value_setpoint(int index, double value) {
        if ((index >= 0) && (index < dioQty) && (getServo_mode_reading(index) == ServoMode.ATTACHED)) {
            servoValuesSetpoint[index] = value;
        } else {
            servoValuesSetpoint[index] = 0.0;
        }
    }

    /**
     * This overrides the count derived from servoModeReading. The next servo mode update recounts
     * the bits and replaces this value.
     */
    public final void setServos_Qty(int count) {
        servosQty = count;
    }
    //
    // analog input
    //
    public final void setAI_values_reading(int[] values) {
        // The caller's array itself becomes the stored array, so later changes the caller makes to
        // it show through the getters. It must hold at least aiQty entries.
        aiValuesReading = values;
        for (int i = 0; i < aiQty; ++i) {
            aiInputs[i].setAnalogReadValue(aiValuesReading[i]);
        }
    }

    public final void setAI_value_reading(int index, int value) {
        // This writes into whichever array setAI_values_reading last stored, and updates the
        // matching AnalogInput.
        if ((index >= 0) && (index < aiQty)) {
            aiValuesReading[index] = value;
            aiInputs[index].setAnalogReadValue(aiValuesReading[index]);
        }
    }
    //
    // digital data
    //
    public final void setDD_values_reading(BigInteger values) {
        ddValuesReading = values;
        // Only the first ddQty bits are pushed to the DigitalData objects. Higher bits stay in the
        // stored mask but are not shown.
        for (int i = 0; i < ddQty; ++i) {
            digitalDataInputs[i].setDigitalValueReadAndUpdate(ddValuesReading.testBit(i));
        }
    }

    public final void setDD_value_reading(int index, boolean value) {
        if ((index >= 0) && (index < ddQty)) {
            if (value) {
                ddValuesReading = ddValuesReading.setBit(index);
            } else {
                ddValuesReading = ddValuesReading.clearBit(index);
            }
            // The mask bit and the object are updated together, as for the pin inputs. Indices of
            // ddQty or more are ignored.
            digitalDataInputs[index].setDigitalValueReadAndUpdate(value);
        }
    }

    public final void setDD_values_setpoint(BigInteger values) {
        ddValuesSetpoint = values;
    }

    public final void setDD_value_setpoint(int index, boolean value) {
        if ((index >= 0) && (index < ddQty)) {
            if (value) {
                ddValuesSetpoint = ddValuesSetpoint.setBit(index);
            } else {
                ddValuesSetpoint = ddValuesSetpoint.clearBit(index);
            }
        }
    }

    /**
     * This value must not exceed sDD_Qty_max (32), since it bounds loops over the fixed-size
     * arrays.
     */
    public final void setDD_Qty(int mDD_Qty) {
        ddQty = mDD_Qty;
    }
    //
    // analog data
    //
    public final void setAD_values_reading(double[] values) {
        // Unlike PWM, DAC and servo values, analog data is not filtered through any mode or mask:
        // every channel below adQty takes its value as received.
        for (int i = 0; i < adQty; ++i) {
            adValuesReading[i] = values[i];
            analogDataInputs[i].setAnalogReadValue(values[i]);
        }
    }

    public final void setAD_value_reading(int index, double value) {
        if ((index >= 0) && (index < adQty)) {
            adValuesReading[index] = value;
            analogDataInputs[index].setAnalogReadValue(value);
        }
    }

    /**
     * Only the first adQty setpoints are copied, and the AnalogData objects are not notified.
     */
    public final void setAD_values_setpoint(double[] values) {
        for (int i = 0; i < adQty; ++i) {
            adValuesSetpoint[i] = values[i];
        }
    }

    public final void setAD_value_setpoint(int index, double value) {
        if ((index >= 0) && (index < adQty)) {
            adValuesSetpoint[index] = value;
        }
    }

    public final void setAD_mask_reading(int mAD_mask_reading) {
        adMaskReading = mAD_mask_reading;
    }

    public final void setAD_mask_reading(int index, boolean value) {
        // Only the given bit of the mask is rewritten; the other bits are kept.
        adMaskReading = MathTools.bitWrite(adMaskReading, index, value);
    }

    /**
     * This value must not exceed sAD_Qty_max (20), since it bounds loops over the fixed-size AD
     * arrays.
     */
    public final void setAD_Qty(int mAD_Qty) {
        adQty = mAD_Qty;
    }
    //
    public final void setHITI_String(String str) {
        hitiString = str;
    }
    //------------------------------------------------------------------------------------------------------------------
    //.Communication specific
    public final void setSPI_mode(int mode) {
        spiMode = mode;
    }

    public final void setTWI_mode(int mode) {
        twiMode = mode;
    }

    public final void setUSART_mode(int mode) {
        usartMode = mode;
    }

    public final void setI2S_mode(int mode) {
        i2sMode = mode;
    }

    public final void setAquery_messageType_array(ArrayList<Arduino_MessageType> array) {
        // The caller's list is trimmed in place by removing the element at position 4 until at
        // most four remain. A six-item list loses its fifth and sixth items. The same list object
        // is then kept, so the caller and this device share it.
        while (array.size() > sAquery_array_maxSize) {
            array.remove(sAquery_array_maxSize);
        }
        aqueryMessageTypes = array;
    }

    public final void setAquery_index_array(ArrayList<Integer> array) {
        while (array.size() > sAquery_array_maxSize) {
            array.remove(sAquery_array_maxSize);
        }
        aqueryIndexes = array;
    }
    //------------------------------------------------------------------------------------------------------------------
    //Labels
    //------------------------------------------------------------------------------------------------------------------
    public final void setLabels(Arduino.Arduino_PanelType panelType, ArrayList<String> list) {
        // The list must not be null. An empty list clears every label of the chosen panel. A
        // non-empty list is applied only when its size equals the panel's array length exactly
        // (54, 16, 32 or 20); otherwise nothing changes.
        if (!list.isEmpty()) {
            switch (panelType) {
                case DIO:
                    // The DIO panel writes its labels only to the DigitalInput objects. The
                    // DigitalOutputs for the same pins keep their own labels.
                    if (list.size() == digitalInputs.length) {
                        for (int i = 0; i < digitalInputs.length; ++i) {
                            digitalInputs[i].setLabel(list.get(i));
                        }
                    }
                    break;
                case AI:
                    if (list.size() == aiInputs.length) {
                        for (int i = 0; i < aiInputs.length; ++i) {
                            aiInputs[i].setLabel(list.get(i));
                        }
                    }
                    break;
                case DD:
                    if (list.size() == digitalDataInputs.length) {
                        for (int i = 0; i < digitalDataInputs.length; ++i) {
                            digitalDataInputs[i].setLabel(list.get(i));
                        }
                    }
                    break;
                case AD:
                    if (list.size() == analogDataInputs.length) {
                        for (int i = 0; i < analogDataInputs.length; ++i) {
                            analogDataInputs[i].setLabel(list.get(i));
                        }
                    }
                    break;
            }
        } else {
            // The empty-list branch sets labels to "" rather than leaving the previous ones, so
            // importing an empty list resets the panel.
            switch (panelType) {
                case DIO:
                    for (int i = 0; i < digitalInputs.length; ++i) {
                        digitalInputs[i].setLabel("");
                    }
                    break;
                case AI:
                    for (int i = 0; i < aiInputs.length; ++i) {
                        aiInputs[i].setLabel("");
                    }
                    break;
                case DD:
                    for (int i = 0; i < digitalDataInputs.length; ++i) {
                        digitalDataInputs[i].setLabel("");
                    }
                    break;
                case AD:
                    for (int i = 0; i < analogDataInputs.length; ++i) {
                        analogDataInputs[i].setLabel("");
                    }
                    break;
            }
        }
    }

    public final void setLabel(Arduino.Arduino_PanelType panelType, int index, String label) {
        switch (panelType) {
            case DIO:
                // Only the upper bound is checked here, so index must be non-negative. Panel types
                // not listed in the switch are ignored.
                if (index < digitalInputs.length) {
                    digitalInputs[index].setLabel(label);
                }
                break;
            case AI:
                if (index < aiInputs.length) {
                    aiInputs[index].setLabel(label);
                }
                break;
            case DD:
                if (index < digitalDataInputs.length) {
                    digitalDataInputs[index].setLabel(label);
                }
                break;
            case AD:
                if (index < analogDataInputs.length) {
                    analogDataInputs[index].setLabel(label);
                }
                break;
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    //GUI component types
    //------------------------------------------------------------------------------------------------------------------
    public final void setGuiComponentTypes(Arduino.Arduino_PanelType panelType, ArrayList<GuiComponentType> list) {
        // Null and empty lists are treated alike and fall back to the GUI_Configuration defaults.
        // In that case DIO is left untouched, because it has no case in the default switch.
        if ((list != null) && !list.isEmpty()) {
            switch (panelType) {
                case DIO:
                    if (list.size() == digitalInputs.length) {
                        for (int i = 0; i < digitalInputs.length; ++i) {
                            digitalInputs[i].setGuiComponentType(list.get(i));
                        }
                    }
                    break;
                case AI:
                    if (list.size() == aiInputs.length) {
                        for (int i = 0; i < aiInputs.length; ++i) {
                            // An UNKNOWN entry is replaced by a usable type: METRIC for analog
                            // inputs and analog data, INDICATOR for digital data. DIO entries are
                            // copied as given.
                            if (list.get(i) == GuiComponentType.UNKNOWN) {
                                aiInputs[i].setGuiComponentType(GuiComponentType.METRIC);
                            } else {
                                aiInputs[i].setGuiComponentType(list.get(i));
                            }
                        }
                    }
                    break;
                case DD:
                    if (list.size() == digitalDataInputs.length) {
                        for (int i = 0; i < digitalDataInputs.length; ++i) {
                            if (list.get(i) == GuiComponentType.UNKNOWN) {
                                digitalDataInputs[i].setGuiComponentType(GuiComponentType.INDICATOR);
                            } else {
                                digitalDataInputs[i].setGuiComponentType(list.get(i));
                            }
                        }
                    }
                    break;
                case AD:
                    if (list.size() == analogDataInputs.length) {
                        for (int i = 0; i < analogDataInputs.length; ++i) {
                            if (list.get(i) == GuiComponentType.UNKNOWN) {
                                analogDataInputs[i].setGuiComponentType(GuiComponentType.METRIC);
                            } else {
                                analogDataInputs[i].setGuiComponentType(list.get(i));
                            }
                        }
                    }
                    break;
            }
        } else {
            switch (panelType) {
                case AI:
                    for (int i = 0; i < aiInputs.length; ++i) {
                        aiInputs[i].setGuiComponentType(GUI_Configuration.DEFAULT_GUI_COMPONENT_TYPE_AI);
                    }
                    break;
                case DD:
                    for (int i = 0; i < digitalDataInputs.length; ++i) {
                        digitalDataInputs[i].setGuiComponentType(GUI_Configuration.DEFAULT_GUI_COMPONENT_TYPE_DD);
                    }
                    break;
                case AD:
                    for (int i = 0; i < analogDataInputs.length; ++i) {
                        analogDataInputs[i].setGuiComponentType(GUI_Configuration.DEFAULT_GUI_COMPONENT_TYPE_AD);
                    }
                    break;
            }
        }
    }

    public final void setGuiComponentType(Arduino.Arduino_PanelType panelType, int index, GuiComponentType guiComponentType) {
        // Unlike the list setter, the given type is stored even if it is UNKNOWN, and the DIO
        // panel is ignored. The index must be non-negative.
        switch (panelType) {
            case AI: {
                if (index < aiInputs.length) {
                    aiInputs[index].setGuiComponentType(guiComponentType);
                }
            }
            break;
            case DD: {
                if (index < digitalDataInputs.length) {
                    digitalDataInputs[index].setGuiComponentType(guiComponentType);
                }
            }
            break;
            case AD: {
                if (index < analogDataInputs.length) {
                    analogDataInputs[index].setGuiComponentType(guiComponentType);
                }
            }
            break;
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    //Indicator types
    //------------------------------------------------------------------------------------------------------------------
    public final void setIndicatorTypes(Arduino.Arduino_PanelType panelType, ArrayList<IndicatorType> list) {
        DigitalIO[] array;
        // getDigitalIOs returns null for AI and AD, so only the DIO inputs and the digital-data
        // channels take indicator types. A non-null list is required, and an empty one applies
        // DEFAULT_INDICATOR_TYPE to every channel.
        if ((array = getDigitalIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setIndicatorType(list.get(i));
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    array[i].setIndicatorType(GUI_Configuration.DEFAULT_INDICATOR_TYPE);
                }
            }
        }
    }

    public final void setIndicatorType(Arduino.Arduino_PanelType panelType, int index, IndicatorType indicatorType) {
        DigitalIO[] array;
        // The array lookup and the upper-bound check both happen before indexing. A negative index
        // is not checked.
        if (((array = getDigitalIOs(panelType))!=null) && (index < array.length)) {
            array[index].setIndicatorType(indicatorType);
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    //Metric types
    //------------------------------------------------------------------------------------------------------------------
    public final void setMetricTypes(Arduino.Arduino_PanelType panelType, ArrayList<MetricType> list) {
        // Metric types exist only for analog data. For any other panel type, both branches fall
        // through without changing anything.
        if (!list.isEmpty()) {
            switch (panelType) {
                case AD:
                    if (list.size() == analogDataInputs.length) {
                        for (int i = 0; i < analogDataInputs.length; ++i) {
                            analogDataInputs[i].setMetricType(list.get(i));
                        }
                    }
                    break;
            }
        } else {
            switch (panelType) {
                case AD: {
                    for (int i = 0; i < analogDataInputs.length; ++i) {
                        analogDataInputs[i].setMetricType(GUI_Configuration.DEFAULT_METRIC_TYPE_AD);
                    }
                }
                break;
            }
        }
    }

    public final void setMetricType(Arduino.Arduino_PanelType panelType, int index, MetricType metricType) {
        switch (panelType) {
            case AD: {
                if (index < analogDataInputs.length) {
                    analogDataInputs[index].setMetricType(metricType);
                }
            }
            break;
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    //Setpoint types
    //------------------------------------------------------------------------------------------------------------------
    public final void setSetpointTypes(Arduino.Arduino_PanelType panelType, ArrayList<SetpointType> list) {
        // Setpoint types are likewise stored only for the analog-data panel, with
        // DEFAULT_SETPOINT_TYPE_AD used when the list is empty.
        if (!list.isEmpty()) {
            switch (panelType) {
                case AD:
                    if (list.size() == analogDataInputs.length) {
                        for (int i = 0; i < analogDataInputs.length; ++i) {
                            analogDataInputs[i].setSetpointType(list.get(i));
                        }
                    }
                    break;
            }
        } else {
            switch (panelType) {
                case AD: {
                    for (int i = 0; i < analogDataInputs.length; ++i) {
                        analogDataInputs[i].setSetpointType(GUI_Configuration.DEFAULT_SETPOINT_TYPE_AD);
                    }
                }
                break;
            }
        }
    }

    public final void setSetpointType(Arduino.Arduino_PanelType panelType, int index, SetpointType setpointType) {
        switch (panelType) {
            case AD: {
                if (index < analogDataInputs.length) {
                    analogDataInputs[index].setSetpointType(setpointType);
                }
            }
            break;
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    //Metric type Gauge parameters
    //------------------------------------------------------------------------------------------------------------------
    public final void setMetricType_Gauge_min(Arduino.Arduino_PanelType panelType, ArrayList<Double> list) {
        AnalogIO[] array;
        // getAnalogIOs gives the AI or AD array and null for the digital panels, which are then
        // skipped. The list must hold one value per channel, and an empty list resets every gauge
        // minimum to 0.0.
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setAndAdjustMetric_GaugeMin(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    array[i].setAndAdjustMetric_GaugeMin(0.0,false);
                }
            }
        }
    }

    public final void setMetricType_Gauge_max(Arduino.Arduino_PanelType panelType, ArrayList<Double> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setAndAdjustMetric_GaugeMax(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    // Empty-list defaults depend on the panel: a maximum of 1023.0 for analog
                    // inputs and 100.0 for analog data. stateActions_ready later recognises the AI
                    // default set (0, 1023, 128, 512) and rescales it.
                    array[i].setAndAdjustMetric_GaugeMax(panelType==Arduino.Arduino_PanelType.AI?1023.0:100.0,false);
                }
            }
        }
    }

    public final void setMetricType_Gauge_showTicks(Arduino.Arduino_PanelType panelType, ArrayList<Boolean> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setMetric_ShowGaugeTicks(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    array[i].setMetric_ShowGaugeTicks(true,false);
                }
            }
        }
    }

    public final void setMetricType_Gauge_minorTickSpacing(Arduino.Arduino_PanelType panelType, ArrayList<Double> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setMetric_GaugeMinorTickSpacing(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    // The default minor tick spacing is 128.0 for AI, which divides 1023 into
                    // eight steps, and 10.0 for AD.
                    array[i].setMetric_GaugeMinorTickSpacing(panelType==Arduino.Arduino_PanelType.AI?128.0:10.0,false);
                }
            }
        }
    }

    public final void setMetricType_Gauge_majorTickSpacing(Arduino.Arduino_PanelType panelType, ArrayList<Double> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setMetric_GaugeMajorTickSpacing(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    // The default major tick spacing is 512.0 for AI and 50.0 for AD. Together
                    // with 1023 and 128, these are the values the ready state checks before
                    // rescaling AI gauges.
                    array[i].setMetric_GaugeMajorTickSpacing(panelType==Arduino.Arduino_PanelType.AI?512.0:50.0,false);
                }
            }
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    //Setpoint type Slider parameters
    //------------------------------------------------------------------------------------------------------------------
    public final void setSetpointType_Slider_min(Arduino.Arduino_PanelType panelType, ArrayList<Double> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setAndAdjustSetpoint_SliderMin(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    // Slider defaults are the same for both analog panels: minimum 0.0 here and
                    // maximum 100.0 below.
                    array[i].setAndAdjustSetpoint_SliderMin(0.0,false);
                }
            }
        }
    }

    public final void setSetpointType_Slider_max(Arduino.Arduino_PanelType panelType, ArrayList<Double> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setAndAdjustSetpoint_SliderMax(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    array[i].setAndAdjustSetpoint_SliderMax(100.0,false);
                }
            }
        }
    }
    
    public final void setSetpointType_Slider_showTicks(Arduino.Arduino_PanelType panelType, ArrayList<Boolean> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setSetpoint_ShowSliderTicks(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    // With an empty list, ticks are shown and, in the stick-to-ticks setter
                    // further down, the slider snaps to them. The minor and major tick spacings
                    // default to 10.0 and 50.0.
                    array[i].setSetpoint_ShowSliderTicks(true,false);
                }
            }
        }
    }
    
    public final void setSetpointType_Slider_minorTickSpacing(Arduino.Arduino_PanelType panelType, ArrayList<Double> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setSetpoint_SliderMinorTickSpacing(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    array[i].setSetpoint_SliderMinorTickSpacing(10.0,false);
                }
            }
        }
    }
    
    public final void setSetpointType_Slider_majorTickSpacing(Arduino.Arduino_PanelType panelType, ArrayList<Double> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setSetpoint_SliderMajorTickSpacing(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    array[i].setSetpoint_SliderMajorTickSpacing(50.0,false);
                }
            }
        }
    }
    
    public final void setSetpointType_Slider_stickToTicks(Arduino.Arduino_PanelType panelType, ArrayList<Boolean> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        array[i].setSetpoint_StickToSliderTicks(list.get(i), false);
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    array[i].setSetpoint_StickToSliderTicks(true,false);
                }
            }
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    //Setpoint type Spinner parameters
    //------------------------------------------------------------------------------------------------------------------
    public final void setSetpointType_Spinner_step(Arduino.Arduino_PanelType panelType, ArrayList<Double> list) {
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            if (!list.isEmpty()) {
                if (list.size() == array.length) {
                    for (int i = 0; i < array.length; ++i) {
                        // Spinner steps are set without the trailing flag that the gauge and
                        // slider setters pass. An empty list gives every channel a step of 1.0.
                        array[i].setSetpoint_SpinnerStep(list.get(i));
                    }
                }
            } else {
                for (int i = 0; i < array.length; ++i) {
                    array[i].setSetpoint_SpinnerStep(1.0);
                }
            }
        }
    }
    //==================================================================================================================
    // Lifecycle
    //==================================================================================================================
    //------------------------------------------------------------------------------------------------------------------
    public final void notifyBoardHasReset() {
        // Only the flag is set here. The handshake state itself is reset on the next
        // stateActions_ready call, so a reset notice arriving mid-cycle takes effect one cycle
        // later.
        boardReset = true;
    }
    //------------------------------------------------------------------------------------------------------------------
    public final Arduino_CommunicationManager getCommunicationManager() {
        return communicationManager;
    }

    //------------------------------------------------------------------------------------------------------------------
    public final SerialComPort_SerialIO getSerialComPort() {
        // This goes through the communication manager each time, so it returns whatever port
        // object that manager currently holds.
        return communicationManager.getSerialComPort();
    }

    //------------------------------------------------------------------------------------------------------------------
    public final String getProjectID_Name() {
        return projectIdName;
    }

    public final String getProjectID_Version() {
        return projectIdVersion;
    }

    //------------------------------------------------------------------------------------------------------------------
    public final Arduino_EepromManager getEepromManager() {
        return eepromManager;
    }

    public final Arduino_SramMonitor getSramManager() {
        return sramMonitor;
    }

    //------------------------------------------------------------------------------------------------------------------
    //Read values
    //------------------------------------------------------------------------------------------------------------------
    //.config - board
    public final String getHITIComm_Version() {
        return mHITIComm_Version;
    }

    public final Arduino.Board getBoard() {
        return board;
    }

    public final String getBoard_Processor() {
        return boardProcessor;
    }

    public final int getBoard_ArduinoLibraryVersion() {
        return boardArduinoLibraryVersion;
    }

    public final int getDIO_StartIndex() {
        return dioStartIndex;
    }

    public final int getDIO_EndIndex() {
        return dioEndIndex;
    }

    public final int getDIO_Qty() {
        return dioQty;
    }

    public final int getAI_StartIndex() {
        return aiStartIndex;
    }

    public final int getAI_EndIndex() {
        return aiEndIndex;
    }

    public final int getAI_Qty() {
        return aiQty;
    }

    public final int getDAC_Qty() {
        return dacQty;
    }

    public final int getServos_MaxQty() {
        return servosMaxQty;
    }

    public final int getBoard_CycleTime() {
        return boardCycleTime;
    }

    public final int getBoard_Time() {
        return boardTime;
    }

    public final int getXquery_Period() {
        return xqueryPeriod;
    }

    //------------------------------------------------------------------------------------------------------------------
    // IO mode, value mask and output type, DO, PWM, DAC and servo
    //------------------------------------------------------------------------------------------------------------------
    //
    public final BigInteger getDIO_mode_reading() {
        return dioModeReading;
    }

    public final InputOutputMode getDIO_mode_reading(int index) {
        // BigInteger.testBit throws an ArithmeticException for a negative index, so index must be
        // non-negative. Any index past the mask's highest set bit decodes as INPUT.
        if (dioModeReading.testBit(index)) {
            return InputOutputMode.OUTPUT;
        }
        return InputOutputMode.INPUT;
    }

    public final BigInteger getDIO_mode_setpoint() {
        return dioModeSetpoint;
    }

    public final InputOutputMode getDIO_mode_setpoint(int index) {
        if (dioModeSetpoint.testBit(index)) {
            return InputOutputMode.OUTPUT;
        }
        return InputOutputMode.INPUT;
    }
    //
    public final BigInteger getInput_mode_reading() {
        return inputModeReading;
    }

    public final InputMode getInput_mode_reading(int index) {
        if (inputModeReading.testBit(index)) {
            return InputMode.INTERNAL_PULL;
        }
        return InputMode.NORMAL;
    }

    public final BigInteger getInput_mode_setpoint() {
        return inputModeSetpoint;
    }

    public final InputMode getInput_mode_setpoint(int index) {
        if (inputModeSetpoint.testBit(index)) {
            return InputMode.INTERNAL_PULL;
        }
        return InputMode.NORMAL;
    }
    //
    public final BigInteger getInput_modeOption_reading() {
        return inputModeOptionReading;
    }

    public final InputModeOption getInput_modeOption_reading(int index) {
        if (inputModeOptionReading.testBit(index)) {
            return InputModeOption.PULL_UP;
        }
        return InputModeOption.PULL_DOWN;
    }

    public final BigInteger getInput_modeOption_setpoint() {
        return inputModeOptionSetpoint;
    }

    public final InputModeOption getInput_modeOption_setpoint(int index) {
        if (inputModeOptionSetpoint.testBit(index)) {
            return InputModeOption.PULL_UP;
        }
        return InputModeOption.PULL_DOWN;
    }
    //
    public final BigInteger getOutput_type_reading() {
        return outputTypeReading;
    }

    /**
     * A set bit decodes as PWM. A pin counts as an active PWM output only if getPWM_Mask(index) is
     * also true, since that adds the mode, availability and servo conditions.
     */
    public final OutputType getOutput_type_reading(int index) {
        if (outputTypeReading.testBit(index)) {
            return OutputType.PWM;
        }
        return OutputType.DO;
    }

    public final BigInteger getOutput_type_setpoint() {
        return outputTypeSetpoint;
    }

    public final OutputType getOutput_type_setpoint(int index) {
        if (outputTypeSetpoint.testBit(index)) {
            return OutputType.PWM;
        }
        return OutputType.DO;
    }
    //
    public final DigitalInput[] getDI_array() {
        return digitalInputs;
    }

    // digital input
    public final DigitalInput getDI(int index) {
        // The index is clamped into 0..53 rather than rejected, so getDI(60) returns input 53 and
        // getDI(-3) returns input 0. Callers never get null but may get a neighbouring pin.
        index = MathTools.constrain(index, sDIO_StartIndex_min, sDIO_EndIndex_max);
        return digitalInputs[index];
    }

    public final BigInteger getDI_values_reading() {
        return diValuesReading;
    }

    public final boolean getDI_value_reading(int index) {
        return diValuesReading.testBit(index);
    }

    // digital output
    public final DigitalOutput[] getDO_array() {
        return digitalOutputs;
    }

    public final DigitalOutput getDO(TargetDevice_PhysicalAddress adress) {
        // Lookups by address come from the Hashtable, so an address with no entry returns null,
        // unlike the clamped index getters.
        return digitalOutputsByAddress.get(adress);
    }

    public final DigitalOutput getDO(int index) {
        index = MathTools.constrain(index, sDIO_StartIndex_min, sDIO_EndIndex_max);
        return digitalOutputs[index];
    }

    public final BigInteger getDO_values_reading() {
        return doValuesReading;
    }

    public final boolean getDO_value_reading(int index) {
        return doValuesReading.testBit(index);
    }

    public final BigInteger getDO_values_setpoint() {
        return doValuesSetpoint;
    }

    public final boolean getDO_value_setpoint(int index) {
        return doValuesSetpoint.testBit(index);
    }
    //
    public final BigInteger getPWM_Availability() {
        return pwmAvailability;
    }

    public final boolean getPWM_Availability(int index) {
        // Out-of-range indices report no PWM availability, which is what keeps the value setters
        // from recording values for them.
        if ((index >= 0) && (index < dioQty)) {
            return pwmAvailability.testBit(index);
        }
        return false;
    }

    public final AO_PWM[] getPWM_array() {
        return pwmOutputs;
    }

    public final AO_PWM getPWM(int index) {
        index = MathTools.constrain(index, sDIO_StartIndex_min, sDIO_EndIndex_max);
        return pwmOutputs[index];
    }

    public final AO_PWM getPWM(TargetDevice_PhysicalAddress adress) {
        return pwmOutputsByAddress.get(adress);
    }

    public final int[] getPWM_values_reading() {
        return pwmValuesReading;
    }

    public final int getPWM_value_reading(int index) {
        // This getter and the setpoint getter below return 0 for indices outside 0..dioQty-1
        // instead of throwing.
        if ((index >= 0) && (index < dioQty)) {
            return pwmValuesReading[index];
        }
        return 0;
    }

    public final int[] getPWM_values_setpoint() {
        return pwmValuesSetpoint;
    }

    public final int getPWM_value_setpoint(int index) {
        if ((index >= 0) && (index < dioQty)) {
            return pwmValuesSetpoint[index];
        }
        return 0;
    }

    public final BigInteger getPWM_Mask() {
        return pwmMask;
    }

    public final boolean getPWM_Mask(int index) {
        if ((index >= 0) && (index < dioQty)) {
            return pwmMask.testBit(index);
        }
        return false;
    }

    public final int getPWM_Qty() {
        return pwmQty;
    }

    public final int getPWM_bitResolution() {
        return pwmBitResolution;
    }

    /**
     * The count of hex digits is derived from the current PWM resolution by MathTools, so it
     * changes whenever setPWM_bitResolution is called.
     */
    public final int getPWM_maxHexCount() {
        return MathTools.getHexCount_from_BitCount(pwmBitResolution);
    }
    //
    // dac
    //
    public final BigInteger getDAC_mode_reading() {
        return dacModeReading;
    }

    public final DacMode getDAC_mode_reading(int index) {
        if (dacModeReading.testBit(index)) {
            return DacMode.ENABLED;
        }
        return DacMode.DISABLED;
    }

    public final BigInteger getDAC_mode_setpoint() {
        return dacModeSetpoint;
    }

    public final DacMode getDAC_mode_setpoint(int index) {
        if (dacModeSetpoint.testBit(index)) {
            return DacMode.ENABLED;
        }
        return DacMode.DISABLED;
    }

    public final AO_DAC[] getDAC_array() {
        return dacOutputs;
    }

    public final AO_DAC getDAC(int index) {
        // DAC indices are clamped to 0..1, so any index above 1 returns channel 1.
        index = MathTools.constrain(index, 0, sDAC_Qty_max - 1);
        return dacOutputs[index];
    }

    public final AO_DAC getDAC(TargetDevice_PhysicalAddress adress) {
        return dacOutputsByAddress.get(adress);
    }

    public final int[] getDAC_values_reading() {
        return dacValuesReading;
    }

    public final int getDAC_value_reading(int index) {
        if ((index >= 0) && (index < dacQty)) {
            return dacValuesReading[index];
        }
        return 0;
    }

    public final int[] getDAC_values_setpoint() {
        return dacValuesSetpoint;
    }

    public final int getDAC_value_setpoint(int index) {
        if ((index >= 0) && (index < dacQty)) {
            return dacValuesSetpoint[index];
        }
        return 0;
    }

    public final int getDAC_bitResolution() {
        return dacBitResolution;
    }

    public final int getDAC_maxHexCount() {
        return MathTools.getHexCount_from_BitCount(dacBitResolution);
    }
    //
    // servo
    //
    public final BigInteger getServo_mode_reading() {
        return servoModeReading;
    }

    public final ServoMode getServo_mode_reading(int index) {
        if (servoModeReading.testBit(index)) {
            return ServoMode.ATTACHED;
        }
        return ServoMode.DETACHED;
    }

    public final BigInteger getServo_mode_setpoint() {
        return servoModeSetpoint;
    }

    public final ServoMode getServo_mode_setpoint(int index) {
        if (servoModeSetpoint.testBit(index)) {
            return ServoMode.ATTACHED;
        }
        return ServoMode.DETACHED;
    }

    public final AO_Servo[] getServo_array() {
        return servoOutputs;
    }

    public final AO_Servo getServo(int index) {
        // Servo objects exist for every pin, so the clamp runs over the full pin range 0..53, not
        // over servosMaxQty.
        index = MathTools.constrain(index, 0, sDIO_EndIndex_max);
        return servoOutputs[index];
    }

    public final AO_Servo getServo(TargetDevice_PhysicalAddress adress) {
        return servoOutputsByAddress.get(adress);
    }

    public final double[] getServo_values_reading() {
        return servoValuesReading;
    }

    public final double getServo_value_reading(int index) {
        if ((index >= 0) && (index < dioQty)) {
            return servoValuesReading[index];
        }
        return 0.0;
    }

    public final double[] getServo_values_setpoint() {
        return servoValuesSetpoint;
    }

    public final double getServo_value_setpoint(int index) {
        if ((index >= 0) && (index < dioQty)) {
            return servoValuesSetpoint[index];
        }
        return 0.0;
    }

    public final int getServos_Qty() {
        return servosQty;
    }
    //
    // analog input
    //
    public final AnalogIO[] getAI_array() {
        return aiInputs;
    }

    public final AnalogIO getAI(int index) {
        index = MathTools.constrain(index, sAI_StartIndex_min, sAI_EndIndex_max);
        return aiInputs[index];
    }

    public final int[] getAI_values_reading() {
        return aiValuesReading;
    }

    public final int getAI_value_reading(int index) {
        // Unlike the other value getters, this one bounds the index by the board's first and last
        // analog-input indices rather than by 0 and the count.
        if ((index >= aiStartIndex) && (index <= aiEndIndex)) {
            return aiValuesReading[index];
        }
        return 0;
    }
    //
    // digital data
    //
    public final DigitalOutput[] getDD_array() {
        // The digital-data channels are returned as DigitalOutput[], which works because
        // DigitalData is assignable to DigitalOutput. Callers receive the live array, not a copy.
        return digitalDataInputs;
    }

    public final DigitalOutput getDD(TargetDevice_PhysicalAddress adress) {
        return digitalDataByAddress.get(adress);
    }

    public final DigitalOutput getDD(int index) {
        // Indices are clamped to the active range 0..ddQty-1 instead of to the array size, so
        // channels above ddQty cannot be reached through this method.
        index = MathTools.constrain(index, 0, ddQty - 1);
        return digitalDataInputs[index];
    }

    public final BigInteger getDD_values_reading() {
        return ddValuesReading;
    }

    public final boolean getDD_value_reading(int index) {
        return ddValuesReading.testBit(index);
    }

    public final BigInteger getDD_values_setpoint() {
        return ddValuesSetpoint;
    }

    public final boolean getDD_value_setpoint(int index) {
        return ddValuesSetpoint.testBit(index);
    }

    public final int getDD_Qty() {
        return ddQty;
    }
    //
    // analog data
    //
    public final AnalogData[] getAD_array() {
        return analogDataInputs;
    }

    public final AnalogData getAD(int index) {
        index = MathTools.constrain(index, 0, adQty - 1);
        return analogDataInputs[index];
    }

    public final AnalogData getAD(TargetDevice_PhysicalAddress adress) {
        return analogDataByAddress.get(adress);
    }

    public final double[] getAD_values_reading() {
        return adValuesReading;
    }

    public final double getAD_value_reading(int index) {
        if ((index >= 0) && (index < adQty)) {
            return adValuesReading[index];
        }
        return 0.0;
    }

    public final double[] getAD_values_setpoint() {
        return adValuesSetpoint;
    }

    public final double getAD_value_setpoint(int index) {
        if ((index >= 0) && (index < adQty)) {
            return adValuesSetpoint[index];
        }
        return 0.0;
    }

    public final int getAD_mask_reading() {
        return adMaskReading;
    }

    public final boolean getAD_mask_reading(int index) {
        return MathTools.bitRead(adMaskReading, index);
    }

    public final int getAD_NonNull_qty() {
        // This counts the set bits of the analog-data mask. For example, a mask of 0b1011 reports
        // 3 channels.
        return Integer.bitCount(adMaskReading);
    }

    public final int getAD_Qty() {
        return adQty;
    }
    //------------------------------------------------------------------------------------------------------------------
    //panel
    //------------------------------------------------------------------------------------------------------------------
    private DigitalIO[] getDigitalIOs(Arduino.Arduino_PanelType panelType) {
        // This picks the digital channel array behind a panel: DIO maps to the inputs and DD to
        // the digital-data channels. Callers treat the null returned for AI and AD as "nothing to
        // apply".
        switch (panelType) {
            case DIO: {
                return digitalInputs;
            }
            case DD: {
                return digitalDataInputs;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * AI maps to the analog inputs and AD to the analog-data channels. The null returned for DIO
     * and DD makes the gauge, slider and spinner methods skip those panels.
     */
    private AnalogIO[] getAnalogIOs(Arduino.Arduino_PanelType panelType) {
        switch (panelType) {
            case AI: {
                return aiInputs;
            }
            case AD: {
                return analogDataInputs;
            }
            default: {
                return null;
            }
        }
    }

    public final String getHITI_String() {
        return hitiString;
    }
    
    public final boolean isBuiltinLED_onPin(int pin_index) {
        // Negative pins are answered false without consulting the board. Other pins are checked
        // against the variant of the board currently set.
        if (pin_index>=0) {
            return getBoard().getVariant().isBuiltinLED_onPin(pin_index);
        }
        return false;
    }

    //------------------------------------------------------------------------------------------------------------------
    //communication specific
    //------------------------------------------------------------------------------------------------------------------
    //.0x07 - SPI
    public final int getSPI_mode() {
        return spiMode;
    }

    public final boolean isSPI_enabled(int spi_index) {
        // Bit 2*i of spiMode enables SPI interface i. For example, spiMode = 7 (0b0111) enables
        // SPI0 as master and SPI1 as slave. An interface the board variant lacks reads as disabled
        // whatever its bits say.
        if ((spi_index >= 0) && (spi_index < 4)) {
            if (getBoard().getVariant().isSPI_available(spi_index)) {
                return MathTools.bitRead(spiMode, spi_index << 1);
            }
            else {
                return false;
            }
        }
        return false;
    }

    public final boolean isSPI_master(int spi_index) {
        if ((spi_index >= 0) && (spi_index < 4)) {
            if (getBoard().getVariant().isSPI_available(spi_index)) {
                // The master flag is read from bit 2*i+1, still gated by the variant's
                // availability check. In the spiMode = 7 example, isSPI_master(1) reads bit 3,
                // which is clear.
                return MathTools.bitRead(spiMode, (spi_index << 1) + 1);
            }
            else {
                return false;
            }
        }
        return false;
    }

    public final boolean isSPI_master_onPin(int pin_index) {
        Pin_Function pinFunction;
        // The pin's resolved function is checked against interfaces 0 and 1 only. A pin served by
        // SPI interface 2 or 3 reports false.
        if ((pinFunction=getPinActiveFunction(pin_index)).isSPI(0)) {
            return isSPI_master(0);
        }
        else if (pinFunction.isSPI(1)) {
            return isSPI_master(1);
        }
        return false;
    }
    //
    //.0x08 - I2C/TWI
    public final int getTWI_mode() {
        return twiMode;
    }

    public final boolean isTWI_enabled(int twi_index) {
        if ((twi_index >= 0) && (twi_index < 4)) {
            if (getBoard().getVariant().isTWI_available(twi_index)) {
                // TWI uses the same two-bits-per-interface layout as SPI: the enable flag at bit
                // 2*i and the master flag at bit 2*i+1.
                return MathTools.bitRead(twiMode, twi_index << 1);
            }
            else {
                return false;
            }
        }
        return false;
    }

    public final boolean isTWI_master(int twi_index) {
        if ((twi_index >= 0) && (twi_index < 4)) {
            if (getBoard().getVariant().isTWI_available(twi_index)) {
                return MathTools.bitRead(twiMode, (twi_index << 1) + 1);
            }
            else {
                return false;
            }
        }
        return false;
    }

    public final boolean isTWI_master_onPin(int pin_index) {
        Pin_Function pinFunction;
        // As with SPI, only TWI interfaces 0 and 1 are examined when deciding whether a pin
        // belongs to a master.
        if ((pinFunction=getPinActiveFunction(pin_index)).isTWI(0)) {
            return isTWI_master(0);
        }
        else if (pinFunction.isTWI(1)) {
            return isTWI_master(1);
        }
        return false;
    }
    //
    //.0x09 - USART/UART
    public final int getUSART_mode() {
        return usartMode;
    }

    public final boolean isUSART_TX_enabled(int usart_index) {
        if ((usart_index >= 0) && (usart_index < 4)) {
            if (getBoard().getVariant().isUSART_available(usart_index)) {
                // For USART, the low bit of each pair is TX and the high bit is RX. usartMode = 12
                // (0b1100) therefore enables both directions of USART1 and neither of USART0.
                return MathTools.bitRead(usartMode, usart_index << 1);
            }
            return false;
        }
        return false;
    }

    public final boolean isUSART_RX_enabled(int usart_index) {
        if ((usart_index >= 0) && (usart_index < 4)) {
            if (getBoard().getVariant().isUSART_available(usart_index)) {
                return MathTools.bitRead(usartMode, (usart_index << 1) + 1);
            }
            return false;
        }
        return false;
    }
    
    /**
     * The first match wins, in the order SPI, TWI, USART, then I2S. For that match the variant's
     * alternate function for the pin is returned. Negative pins, and pins no enabled interface
     * claims, report STANDARD.
     */
    public final Pin_Function getPinActiveFunction(int pin_index) {
        if (pin_index>=0) {
            final Board_Variant boardVariant = getBoard().getVariant();
            //SPI
            for(int spi_index=0;spi_index<4;++spi_index) {
                if (isSPI_enabled(spi_index)) {
                    if (boardVariant.isSPI_onPin(spi_index,pin_index)) {
                        return boardVariant.getPinAlternateFunction(pin_index);
                    }
                }
            }
            //TWI
            for(int twi_index=0;twi_index<4;++twi_index) {
                if (isTWI_enabled(twi_index)) {
                    if (boardVariant.isTWI_onPin(twi_index,pin_index)) {
                        return boardVariant.getPinAlternateFunction(pin_index);
                    }
                }
            }
            //USART
            for(int usart_index=0;usart_index<4;++usart_index) {
                // RX and TX both use the same isUSART_onPin check, so either direction being
                // enabled claims every pin the variant assigns to that USART.
                if (isUSART_RX_enabled(usart_index)) {
                    if (boardVariant.isUSART_onPin(usart_index,pin_index)) {
                        return boardVariant.getPinAlternateFunction(pin_index);
                    }
                }
                if (isUSART_TX_enabled(usart_index)) {
                    if (boardVariant.isUSART_onPin(usart_index,pin_index)) {
                        return boardVariant.getPinAlternateFunction(pin_index);
                    }
                }
            }
            //I2S
            for(int i2s_index=0;i2s_index<4;++i2s_index) {
                if (isI2S_enabled(i2s_index)) {
                    if (boardVariant.isI2S_onPin(i2s_index,pin_index)) {
                        return boardVariant.getPinAlternateFunction(pin_index);
                    }
                }
            }
        }
        return Pin_Function.STANDARD;
    }
    //
    //.0x0A - I2S
    public final int getI2S_mode() {
        return i2sMode;
    }

    public final boolean isI2S_enabled(int i2s_index) {
        if ((i2s_index >= 0) && (i2s_index < 4)) {
            if (getBoard().getVariant().isI2S_available(i2s_index)) {
                // I2S follows the same two-bit layout as SPI and TWI: enable at bit 2*i and master
                // at bit 2*i+1, gated by the variant's isI2S_available.
                return MathTools.bitRead(i2sMode, i2s_index << 1);
            }
            else {
                return false;
            }
        }
        return false;
    }

    public final boolean isI2S_master(int i2s_index) {
        if ((i2s_index >= 0) && (i2s_index < 4)) {
            if (getBoard().getVariant().isI2S_available(i2s_index)) {
                return MathTools.bitRead(i2sMode, (i2s_index << 1) + 1);
            }
            else {
                return false;
            }
        }
        return false;
    }

    public final boolean isI2S_master_onPin(int pin_index) {
        Pin_Function pinFunction;
        if ((pinFunction=getPinActiveFunction(pin_index)).isI2S(0)) {
            return isI2S_master(0);
        }
        else if (pinFunction.isI2S(1)) {
            return isI2S_master(1);
        }
        return false;
    }

    //------------------------------------------------------------------------------------------------------------------
    //IO
    //------------------------------------------------------------------------------------------------------------------
    public final InputOutputType getInputOutputType(int index) {
        // The pin's role is built from four separate per-pin readings. After changing any of the
        // underlying masks, call this again to get the current type.
        return InputOutputType.getEnumConstant(
                getDIO_mode_reading(index),
                getOutput_type_reading(index),
                getServo_mode_reading(index),
                getPWM_Availability(index));
    }
    //------------------------------------------------------------------------------------------------------------------
    //messaging
    //------------------------------------------------------------------------------------------------------------------
    public final ArrayList<Arduino_MessageType> getAquery_messageType_array() {
        return aqueryMessageTypes;
    }

    public final ArrayList<Integer> getAquery_index_array() {
        return aqueryIndexes;
    }

    //------------------------------------------------------------------------------------------------------------------
    //Import - Export
    //------------------------------------------------------------------------------------------------------------------
    //labels
    //------------------------------------------------------------------------------------------------------------------
    public final ArrayList<String> getClone_Labels_list(Arduino.Arduino_PanelType panelType) {
        // Each export list holds one entry per channel object, so its size equals the panel's
        // array length. That is exactly the size the matching set... method requires, so an
        // exported list can be fed straight back in.
        ArrayList<String> list = new ArrayList<>();
        switch (panelType) {
            case DIO:
                for (int i = 0; i < digitalInputs.length; ++i) {
                    list.add(digitalInputs[i].getLabel());
                }
                break;
            case AI:
                for (int i = 0; i < aiInputs.length; ++i) {
                    list.add(aiInputs[i].getLabel());
                }
                break;
            case DD:
                for (int i = 0; i < digitalDataInputs.length; ++i) {
                    list.add(digitalDataInputs[i].getLabel());
                }
                break;
            case AD:
                for (int i = 0; i < analogDataInputs.length; ++i) {
                    list.add(analogDataInputs[i].getLabel());
                }
                break;
        }
        return list;
    }
    //------------------------------------------------------------------------------------------------------------------
    //GUI component types
    //------------------------------------------------------------------------------------------------------------------
    public final ArrayList<GuiComponentType> getClone_GuiComponentTypes_list(Arduino.Arduino_PanelType panelType) {
        // DIO and AI export an empty list. When fed back, that list makes setGuiComponentTypes
        // apply the AI default and leave DIO unchanged. For DD and AD, UNKNOWN entries are
        // exported as their configured defaults.
        ArrayList<GuiComponentType> list = new ArrayList<>();
        switch (panelType) {
            case DIO:
                break;
            case AI:
                break;
            case DD:
                for (int i = 0; i < digitalDataInputs.length; ++i) {
                    if (digitalDataInputs[i].getGuiComponentType()==GuiComponentType.UNKNOWN) {
                        list.add(GUI_Configuration.DEFAULT_GUI_COMPONENT_TYPE_DD);
                    }
                    else {
                        list.add(digitalDataInputs[i].getGuiComponentType());
                    }
                }
                break;
            case AD:
                for (int i = 0; i < analogDataInputs.length; ++i) {
                    if (analogDataInputs[i].getGuiComponentType()==GuiComponentType.UNKNOWN) {
                        list.add(GUI_Configuration.DEFAULT_GUI_COMPONENT_TYPE_AD);
                    }
                    else {
                        list.add(analogDataInputs[i].getGuiComponentType());
                    }
                }
                break;
        }
        return list;
    }
    //------------------------------------------------------------------------------------------------------------------
    //Indicator types
    //------------------------------------------------------------------------------------------------------------------
    public final ArrayList<IndicatorType> getClone_IndicatorTypes_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<IndicatorType> list = new ArrayList<>();
        DigitalIO[] array;
        // Panels without digital channels (AI and AD) export an empty list, which on import resets
        // every indicator to the default.
        if ((array = getDigitalIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getIndicatorType());
            }
        }
        return list;
    }
    //------------------------------------------------------------------------------------------------------------------
    //Metric types
    //------------------------------------------------------------------------------------------------------------------
    public final ArrayList<MetricType> getClone_MetricTypes_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<MetricType> list = new ArrayList<>();
        // Only the analog-data panel exports metric types. Every other panel yields an empty list.
        switch (panelType) {
            case AD:
                for (int i = 0; i < analogDataInputs.length; ++i) {
                    list.add(analogDataInputs[i].getMetricType());
                }
                break;
        }
        return list;
    }
    //------------------------------------------------------------------------------------------------------------------
    //Setpoint types
    //------------------------------------------------------------------------------------------------------------------
    public final ArrayList<SetpointType> getClone_SetpointTypes_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<SetpointType> list = new ArrayList<>();
        switch (panelType) {
            case AD:
                for (int i = 0; i < analogDataInputs.length; ++i) {
                    list.add(analogDataInputs[i].getSetpointType());
                }
                break;
        }
        return list;
    }
    //------------------------------------------------------------------------------------------------------------------
    //Metric type Gauge parameters
    //------------------------------------------------------------------------------------------------------------------
    public final ArrayList<Double> getClone_MetricType_Gauge_min_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Double> list = new ArrayList<>();
        AnalogIO[] array;
        // The gauge and slider exports read current values from each AI or AD object. DIO and DD
        // give an empty list, which the matching setter treats as "reset to defaults".
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getMetric_Gauge_min());
            }
        }
        return list;
    }

    public final ArrayList<Double> getClone_MetricType_Gauge_max_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Double> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getMetric_Gauge_max());
            }
        }
        return list;
    }

    public final ArrayList<Boolean> getClone_MetricType_Gauge_showTicks_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Boolean> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getMetric_Gauge_showTicks());
            }
        }
        return list;
    }

    public final ArrayList<Double> getClone_MetricType_Gauge_minorTickSpacing_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Double> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getMetric_Gauge_minorTickSpacing());
            }
        }
        return list;
    }

    public final ArrayList<Double> getClone_MetricType_Gauge_majorTickSpacing_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Double> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getMetric_Gauge_majorTickSpacing());
            }
        }
        return list;
    }
    //------------------------------------------------------------------------------------------------------------------
    //Setpoint type Slider parameters
    //------------------------------------------------------------------------------------------------------------------
    public final ArrayList<Double> getClone_SetpointType_Slider_min_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Double> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getSetpoint_Slider_min());
            }
        }
        return list;
    }

    public final ArrayList<Double> getClone_SetpointType_Slider_max_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Double> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getSetpoint_Slider_max());
            }
        }
        return list;
    }

    public final ArrayList<Boolean> getClone_SetpointType_Slider_showTicks_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Boolean> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getSetpoint_Slider_showTicks());
            }
        }
        return list;
    }

    public final ArrayList<Double> getClone_SetpointType_Slider_minorTickSpacing_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Double> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getSetpoint_Slider_minorTickSpacing());
            }
        }
        return list;
    }

    public final ArrayList<Double> getClone_SetpointType_Slider_majorTickSpacing_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Double> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getSetpoint_Slider_majorTickSpacing());
            }
        }
        return list;
    }

    public final ArrayList<Boolean> getClone_SetpointType_Slider_stickToTicks_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Boolean> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getSetpoint_Slider_stickToTicks());
            }
        }
        return list;
    }
    //------------------------------------------------------------------------------------------------------------------
    //Setpoint type Spinner parameters
    //------------------------------------------------------------------------------------------------------------------
    public final ArrayList<Double> getClone_SetpointType_Spinner_step_list(Arduino.Arduino_PanelType panelType) {
        ArrayList<Double> list = new ArrayList<>();
        AnalogIO[] array;
        if ((array = getAnalogIOs(panelType))!=null) {
            for (int i = 0; i < array.length; ++i) {
                list.add(array[i].getSetpoint_Spinner_step());
            }
        }
        return list;
    }
    //==================================================================================================================
    //Actions
    //==================================================================================================================
    //------------------------------------------------------------------------------------------------------------------
    @Override
    protected final boolean stateActions_init() {
        //reset device
        for (int i = 0; i < sDIO_Qty_max; ++i) {
            // Every slot up to the class maxima is cleared, not only the board's active counts, so
            // channels left over from a larger board also read blank.
            digitalInputs[i].setDigitalValueReadAndUpdate(false);
            digitalOutputs[i].setDigitalValueReadAndUpdate(false);
        }
        for (int i = 0; i < sDIO_Qty_max; ++i) {
            // Analog read values are set to NaN rather than 0, so an untouched channel is
            // distinguishable from one that read zero.
            pwmOutputs[i].setAnalogReadValue(Double.NaN);
        }
        for (int i = 0; i < sDAC_Qty_max; ++i) {
            dacOutputs[i].setAnalogReadValue(Double.NaN);
        }
        for (int i = 0; i < sDIO_Qty_max; ++i) {
            servoOutputs[i].setAnalogReadValue(Double.NaN);
        }
        for (int i = 0; i < sAI_Qty_max; ++i) {
            aiInputs[i].setAnalogReadValue(Double.NaN);
        }
        for (int i = 0; i < sDD_Qty_max; ++i) {
            digitalDataInputs[i].setDigitalValueReadAndUpdate(false);
        }
        for (int i = 0; i < sAD_Qty_max; ++i) {
            analogDataInputs[i].setAnalogReadValue(Double.NaN);
        }
        // The EEPROM read cache is cleared and the GUI is told the IO values changed before the
        // base class runs its own init.
        eepromManager.resetReadValues();
        fireEventChanged_UpdateDisplay(GUI_displayID.IO_UPDATED, true);
        return super.stateActions_init();
    }
    //------------------------------------------------------------------------------------------------------------------
    @Override
    protected final boolean stateActions_opening() {
        // Opening succeeds only if the selected port is reported available and open() on it
        // returns true. Each outcome fires its own transition, OPENING_SUCCESS or OPENING_ERROR,
        // and the return value matches.
        Logger.getLogger(ArduinoDevice.class.getName()).info("Open Device: " + getName());
        
        //transition: from closed to open 
        boolean openingSuccess = false;
        //attempt to open COM port
        communicationManager.configureSerialPort();
        if (communicationManager.getSerialComPort().isSelectedPortAvailable()) {
            // Closing first means open() always starts from a closed port, even if an earlier
            // session left it open.
            communicationManager.getSerialComPort().close();
            if (communicationManager.getSerialComPort().open(communicationManager.getSerialComPort().getSelectedPortName())) {
                { //open succeeded
                    //update states
                    openingSuccess = true;
                    Logger.getLogger(ArduinoDevice.class.getName()).info("Device is open: " + getName());
                    transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Transition.OPENING_SUCCESS);
                }
            }
        }
        if (!openingSuccess) { //open failed         
            Logger.getLogger(ArduinoDevice.class.getName()).info("Device opening failed: " + getName());
            transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Transition.OPENING_ERROR);
            return false;
        } else {
            return true;
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    @Override
    protected final boolean stateActions_waitingConnection() {
        // Every handshake counter and the board identity are reset here, so a new connection
        // always starts from query step 0 with a full attempt budget. queryOffset restarts at 0,
        // so the first PHASE_SECOND query fires right after the initial delay.
        super.stateActions_waitingConnection();
        //
        //attempt to get the board and project information
        communicationPending = true;
        readyCycleCount = 0;
        queryStep = 0;
        closingStep = 0;
        mCommunicationEstablished = false;
        mCommunicationFailed = false;
        board = Board.UNKNOWN;
        boardProcessor = "";
        attemptCount = 0;
        queryInterval = queryIntervalBase / mRefreshRate;
        queryOffset = 0;
        //update states
        transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Transition.CONNECTION);
        return true;
    }
    //------------------------------------------------------------------------------------------------------------------
    @Override
    protected final boolean stateActions_ready() {
        // A board reset restarts the handshake without reopening the port. Setting readyCycleCount
        // to queryDelayCycles - 1 makes the next call reach the delay at once, so the first query
        // fires on the following cycle instead of after the full delay (40 cycles in the 50 ms
        // example).
        if (boardReset) {
            boardReset = false;
            mCommunicationEstablished = false;
            mCommunicationFailed = false;
            communicationPending = true;
            board = Board.UNKNOWN;
            boardProcessor = "";
            readyCycleCount = queryDelayCycles - 1;
            queryStep = 0;
            attemptCount = 0;
        } else if (communicationPending) {
            // After a failure, the counters stop advancing and no more queries are sent until
            // waitingConnection or a board reset clears mCommunicationFailed.
            if (!mCommunicationFailed) {
                ++readyCycleCount;
                // No query is considered until the initial delay has elapsed. Triggers are
                // measured in cycles counted from that point.
                if (readyCycleCount >= queryDelayCycles) {
                    boolean triggerQuery, newAttemptAllowed;
                    switch (readPhase) {
                            case ReadPhase.PHASE_SECOND: {
                                // PHASE_SECOND fires exactly when the elapsed count equals
                                // queryOffset. With an interval of 10 and a limit of 40, attempts
                                // fire at offsets 0, 10 and 30, the interval growing to 20, 40 and
                                // 80. At offset 70 the interval of 80 exceeds the limit and the
                                // handshake fails.
                                triggerQuery = (readyCycleCount - queryDelayCycles) == queryOffset;
                                newAttemptAllowed = queryInterval <= queryDelayLimit;
                            }
                            break;
                            default: { //ReadPhase.PHASE_FIRST
                                // PHASE_FIRST fires every queryInterval cycles after the delay.
                                // With a delay of 40 and an interval of 10, queries go out at
                                // counts 40, 50, 60, 70 and 80. At 90 the attempt budget of 5 is
                                // spent, and communication is marked failed.
                                triggerQuery = ((readyCycleCount - queryDelayCycles) % queryInterval) == 0;
                                newAttemptAllowed = attemptCount < maxAttempts;
                            }
                    }
                    if (triggerQuery) {
                        // The steps below run once mCommunicationEstablished is true, one step per
                        // trigger, so they are spaced by queryInterval. Each step must finish
                        // before the next trigger, because queryStep only advances.
                        if (mCommunicationEstablished) {
                            switch (queryStep) {
                                case 0: {
                                    communicationManager.Communication_read_X_subscribe();

                                    //adjusting gauge min and max for Analog Inputs.
                                    for (int i=0; i<aiInputs.length; ++i) {
                                        // Only gauges still holding exactly the AI defaults are
                                        // rescaled, so user-set ranges survive. A 12-bit board
                                        // gives a maximum of 4095 with ticks every 256 and 1024. A
                                        // 10-bit board keeps 1023 but its ticks become 64 and 256.
                                        if (aiInputs[i].getMetric_Gauge_min() == 0.0 && aiInputs[i].getMetric_Gauge_max() == 1023.0 && aiInputs[i].getMetric_Gauge_minorTickSpacing() == 128.0 && aiInputs[i].getMetric_Gauge_majorTickSpacing() == 512.0) {
                                            aiInputs[i].setAndAdjustMetric_GaugeMin(0.0, false);
                                            aiInputs[i].setAndAdjustMetric_GaugeMax(Math.pow(2, board.getVariant().getAI_maxBitResolution() )-1, false);
                                            aiInputs[i].setMetric_GaugeMinorTickSpacing(Math.pow(2, board.getVariant().getAI_maxBitResolution())/16, false);
                                            aiInputs[i].setMetric_GaugeMajorTickSpacing(Math.pow(2, board.getVariant().getAI_maxBitResolution())/4, false);
                                        }
                                    }
                                    ++queryStep;
                                }
                                break;
                                case 1: {
                                    // The EEPROM values are read only when the EEPROM manager is
                                    // activated, but queryStep advances either way, so the
                                    // sequence length is fixed.
                                    if (eepromManager.isActivated()) {
                                        communicationManager.Communication_read_EEPROMValues();
                                    }
                                    ++queryStep;
                                }
                                break;
                                default: {
                                    // The last step resumes high-speed reading if an acquisition
                                    // was in progress, then leaves polling mode. From the next
                                    // cycle the ready state only issues periodic display
                                    // refreshes.
                                    fireEventChanged_Arduino_HighSpeedReading(Acquisition_Command.START_IF_ACQUIRING);
                                    communicationPending = false;
                                    readyCycleCount = 0;
                                    queryStep = 0;
                                }
                                break;
                            }
                            // After an answered step in PHASE_SECOND, the interval returns to its
                            // base value and the next step is scheduled one base interval later.
                            if (readPhase == ReadPhase.PHASE_SECOND) {
                                queryInterval = queryIntervalBase / mRefreshRate;
                                queryOffset += queryInterval;
                            }
                        } 
                        else {
                            if (newAttemptAllowed) {
                                // Until the board answers, each trigger asks again for its
                                // features. The counter updates below only track how many tries
                                // remain.
                                communicationManager.Communication_read_BoardFeatures();
                                switch (readPhase){
                                    case ReadPhase.PHASE_SECOND: {
                                        queryOffset += queryInterval;
                                        queryInterval <<= 1;
                                    }
                                    break;
                                    default: { //ReadPhase.PHASE_FIRST
                                        ++attemptCount;
                                    }
                                }
                            }
                             else {
                                // Failure is latched here and reported once through the display
                                // event. The branches above then stop issuing queries.
                                mCommunicationFailed = true;
                                fireEventChanged_UpdateDisplay(GUI_displayID.DEVICE_COMMUNICATION_FAILED, false);
                            }
                        }
                    }
                }
            }
        } else if (!mCommunicationFailed) {
            if (mCommunicationEstablished) {
                // While connected and idle, a refresh request goes out every
                // mRefreshRate_period_UpdateDisplay cycles. With the constructor value of 2, that
                // means every even cycle number.
                if ((mCycleNumber % mRefreshRate_period_UpdateDisplay) == 0) {
                    fireEventChanged_UpdateDisplay(GUI_displayID.DEVICE_REFRESH_REQUEST, false);
                }
            }
        }
        return true;
    }
    //------------------------------------------------------------------------------------------------------------------
    // Closing
    //------------------------------------------------------------------------------------------------------------------
    @Override
    protected final boolean stateActions_closing() {
        //transition: from open to closed
        switch (closingStep) {
            // Closing takes three calls. The first unsubscribes the high-speed stream and the
            // second the X subscription. The third closes the port and fires CLOSING_SUCCESS.
            // closingStep is only reset by stateActions_waitingConnection, so later calls stay on
            // the final step.
            case 0: {
                Logger.getLogger(ArduinoDevice.class.getName()).info("Close Device: " + getName());
                communicationManager.Communication_read_A_unsubscribe();
                ++closingStep;
            }
            break;
            case 1: {
                communicationManager.Communication_read_X_unsubscribe();
                ++closingStep;
            }
            break;
            default: {
                communicationManager.getSerialComPort().close();
                Logger.getLogger(ArduinoDevice.class.getName()).info("Device is closed: " + getName());
                transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Transition.CLOSING_SUCCESS);
            }
            break;
        }
        return true;
    }

    //------------------------------------------------------------------------------------------------------------------
    @Override
    protected final boolean stateActions_busy() {
        // Reporting success keeps the state machine running while the device is busy.
        return true;
    }

//Writing values
    //------------------------------------------------------------------------------------------------------------------
    //Digital IO .send...
    //------------------------------------------------------------------------------------------------------------------
    //mode
    @Override
    public final void DeviceCommunication_DIO_write_InputOutputMode() {
    }

    @Override
    public final void DeviceCommunication_DIO_write_InputOutputMode(int pinIndex) {
        // Per-pin DIO mode changes are sent through the communication manager, which reads the
        // pin's setpoint to build the message.
        communicationManager.Communication_send_DIOmode(pinIndex);
    }
    //type
    @Override
    public final void DeviceCommunication_DIO_write_OutputType() {
    }

    @Override
    public final void DeviceCommunication_DIO_write_OutputType(int pinIndex) {
        // A pin's output type is sent the same way. Pairing it with the DIO mode and servo mode
        // decides which role the board applies to the pin.
        communicationManager.Communication_send_OutputType(pinIndex);
    }
    //------------------------------------------------------------------------------------------------------------------
    //digital output .send...
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void DeviceCommunication_DO_write_EnableCommand() {
    }

    @Override
    public final void DeviceCommunication_DO_write_EnableCommand(int pinIndex) {
    }

    @Override
    public final void DeviceCommunication_DO_read_EnableState() {
    }

    @Override
    public final void DeviceCommunication_DO_read_EnableState(int pinIndex) {
    }

    @Override
    public final void DeviceCommunication_DO_write_DigitalValueSetpoint() {
        // The whole-set digital output write hands the full DO setpoint over to the communication
        // manager. The per-pin variant below sends a single pin.
        communicationManager.Communication_send_DOvalues();
    }

    @Override
    public final void DeviceCommunication_DO_write_DigitalValueSetpoint(int pinIndex) {
        communicationManager.Communication_send_DOvalue(pinIndex);
    }


    @Override
    public final void DeviceCommunication_DO_read_DigitalValueRead() {
    }

    @Override
    public final void DeviceCommunication_DO_read_DigitalValueRead(int pinIndex) {
    }
    //------------------------------------------------------------------------------------------------------------------
    //PWM .send...
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void DeviceCommunication_PWM_write_EnableCommand() {
    }

    @Override
    public final void DeviceCommunication_PWM_write_EnableCommand(int pinIndex) {
    }

    @Override
    public final void DeviceCommunication_PWM_read_EnableState() {
    }

    @Override
    public final void DeviceCommunication_PWM_read_EnableState(int pinIndex) {
    }

    @Override
    public final void DeviceCommunication_PWM_write_AnalogValueSetpoint() {
        // PWM setpoints go out either as a complete set or for one pin, as stored in
        // pwmValuesSetpoint. Unavailable pins there are 0.
        communicationManager.Communication_send_PWMvalues();
    }

    @Override
    public final void DeviceCommunication_PWM_write_AnalogValueSetpoint(int pinIndex) {
        communicationManager.Communication_send_PWMvalue(pinIndex);
    }

    @Override
    public final void DeviceCommunication_PWM_read_AnalogValueRead() {
    }

    @Override
    public final void DeviceCommunication_PWM_read_AnalogValueRead(int pinIndex) {
    }
    //------------------------------------------------------------------------------------------------------------------
    //AO .send...
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void DeviceCommunication_AO_write_EnableCommand() {
    }

    @Override
    public final void DeviceCommunication_AO_write_EnableCommand(int pinIndex) {
    }

    @Override
    public final void DeviceCommunication_AO_read_EnableState() {
    }

    @Override
    public final void DeviceCommunication_AO_read_EnableState(int pinIndex) {
    }

    @Override
    public final void DeviceCommunication_AO_write_AnalogValueSetpoint() {
        // The analog-output interface is served by the DAC channels: both write variants send DAC
        // setpoint values.
        communicationManager.Communication_send_DACvalues();
    }

    @Override
    public final void DeviceCommunication_AO_write_AnalogValueSetpoint(int pinIndex) {
        communicationManager.Communication_send_DACvalue(pinIndex);
    }

    @Override
    public final void DeviceCommunication_AO_read_AnalogValueRead() {
    }

    @Override
    public final void DeviceCommunication_AO_read_AnalogValueRead(int pinIndex) {
    }
    //------------------------------------------------------------------------------------------------------------------
    //SERVO .send...
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void DeviceCommunication_DIO_write_ServoMode() {
    }

    @Override
    public final void DeviceCommunication_DIO_write_ServoMode(int pinIndex) {
        // The servo mode for one pin is sent on its own. The board's reply is what eventually
        // updates servoModeReading and, through it, pwmMask.
        communicationManager.Communication_send_ServoMode(pinIndex);
    }

    @Override
    public final void DeviceCommunication_SERVO_write_EnableCommand() {
    }

    @Override
    public final void DeviceCommunication_SERVO_write_EnableCommand(int pinIndex) {
    }

    @Override
    public final void DeviceCommunication_SERVO_read_EnableState() {
    }

    @Override
    public final void DeviceCommunication_SERVO_read_EnableState(int pinIndex) {
    }

    @Override
    public final void DeviceCommunication_SERVO_write_AnalogValueSetpoint() {
        // Servo setpoints are sent as a set or per pin. Detached pins hold 0.0 in
        // servoValuesSetpoint.
        communicationManager.Communication_send_ServoValues();
    }

    @Override
    public final void DeviceCommunication_SERVO_write_AnalogValueSetpoint(int pinIndex) {
        communicationManager.Communication_send_ServoValue(pinIndex);
    }

    @Override
    public final void DeviceCommunication_SERVO_read_AnalogValueRead() {
    }

    @Override
    public final void DeviceCommunication_SERVO_read_AnalogValueRead(int pinIndex) {
    }
    //------------------------------------------------------------------------------------------------------------------
    //Digital data .send...
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void DeviceCommunication_DD_write_DigitalValueSetpoint() {
        // The digital-data and analog-data writes below send the host-side setpoints for those
        // channels to the board.
        communicationManager.Communication_send_DigitalDataValues();
    }

    @Override
    public final void DeviceCommunication_DD_write_DigitalValueSetpoint(int pinIndex) {
        communicationManager.Communication_send_DigitalDataValue(pinIndex);
    }

    @Override
    public final void DeviceCommunication_DD_read_DigitalValueRead() {
    }

    @Override
    public final void DeviceCommunication_DD_read_DigitalValueRead(int pinIndex) {
    }
    //------------------------------------------------------------------------------------------------------------------
    //Analog data .send...
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void DeviceCommunication_AD_write_AnalogValueSetpoint() {
        communicationManager.Communication_send_AnalogDataValues();
    }

    @Override
    public final void DeviceCommunication_AD_write_AnalogValueSetpoint(int pinIndex) {
        communicationManager.Communication_send_AnalogDataValue(pinIndex);
    }

    @Override
    public final void DeviceCommunication_AD_read_AnalogValueRead() {
    }

    @Override
    public final void DeviceCommunication_AD_read_AnalogValueRead(int pinIndex) {
    }
    //------------------------------------------------------------------------------------------------------------------
    //EEPROM .send...
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void DeviceCommunication_EEPROM_write_EEPROMValuesSetpoint() {
        // The EEPROM methods map one-to-one onto communication manager calls for reading, writing,
        // filling, clearing and configuration parameters. None of them changes state in this class
        // directly.
        communicationManager.Communication_send_EEPROMValues();
    }

    @Override
    public final void DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(int address) {
        communicationManager.Communication_send_EEPROMValue(address);
    }

    @Override
    public final void DeviceCommunication_EEPROM_write_EEPROMValueSetpoint(int address, int index) {
        communicationManager.Communication_send_EEPROMValue(address, index);
    }

    @Override
    public final void DeviceCommunication_EEPROM_read_EEPROMValuesRead() {
        communicationManager.Communication_read_EEPROMValues();
    }

    @Override
    public final void DeviceCommunication_EEPROM_read_EEPROMValueRead(int address) {
        communicationManager.Communication_read_EEPROMValue(address);
    }

    @Override
    public final void DeviceCommunication_EEPROM_read_EEPROMValueRead(int address, int index) {
        communicationManager.Communication_read_EEPROMValue(address, index);
    }

    @Override
    public final void DeviceCommunication_EEPROM_write_setAll() {
        communicationManager.Communication_send_EEPROM_setAll();
    }

    @Override
    public final void DeviceCommunication_EEPROM_write_clearAll() {
        communicationManager.Communication_send_EEPROM_clearAll();
    }

    @Override
    public final void DeviceCommunication_EEPROM_write_ConfigParamSetpoint() {
        communicationManager.Communication_send_EEPROM_ConfigParam();
    }

    @Override
    public final void DeviceCommunication_EEPROM_write_ConfigParamSetpoint(int index) {
        communicationManager.Communication_send_EEPROM_ConfigParam(index);
    }

    @Override
    public final void DeviceCommunication_EEPROM_read_ConfigParamRead() {
        communicationManager.Communication_read_EEPROM_ConfigParam();
    }

    @Override
    public final void DeviceCommunication_EEPROM_read_ConfigParamRead(int index) {
        communicationManager.Communication_read_EEPROM_ConfigParam(index);
    }

    @Override
    public final void DeviceCommunication_EEPROM_write_saveIOConfig() {
        // These three share one IO-configuration message and differ only in the SAVE, LOAD or
        // CLEAR command passed with it.
        communicationManager.Communication_send_EEPROM_IOConfigCommand(Arduino_Protocol.MessageCommand_EEPROM_IOConfig.SAVE);
    }

    @Override
    public final void DeviceCommunication_EEPROM_write_loadIOConfig() {
        communicationManager.Communication_send_EEPROM_IOConfigCommand(Arduino_Protocol.MessageCommand_EEPROM_IOConfig.LOAD);
    }

    @Override
    public final void DeviceCommunication_EEPROM_write_clearIOConfig() {
        communicationManager.Communication_send_EEPROM_IOConfigCommand(Arduino_Protocol.MessageCommand_EEPROM_IOConfig.CLEAR);
    }
    //------------------------------------------------------------------------------------------------------------------
    //High speed reading .send...
    //------------------------------------------------------------------------------------------------------------------
    public final void DeviceCommunication_HighSpeedReading_start() {
        // High-speed reading is the A subscription. stateActions_closing also drops it as its
        // first step, so a running acquisition stops when the device closes.
        communicationManager.Communication_read_A_subscribe();
    }

    public final void DeviceCommunication_HighSpeedReading_stop() {
        communicationManager.Communication_read_A_unsubscribe();
    }
}

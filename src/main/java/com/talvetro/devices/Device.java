/*
 * Runs a generic device life cycle as a polled state machine in which subclasses supply the
 * opening and closing actions. A single-thread scheduler runs MachineStateTask every mRefreshRate
 * milliseconds. Each tick performs the current state's actions and then calls updateState, which
 * moves to at most one new state based on boolean transition flags. Transitions are pulsed by
 * transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate, which sets the flag, runs updateState,
 * fires display events through the inherited listener support and clears the flag. open, close,
 * trigger_Attached and trigger_Detached are the external entry points, and startTask_MachineState
 * must run before stopTask_MachineState.
 */
package com.talvetro.devices;

import com.talvetro.listener.ListenerManager;
import com.talvetro.mvc.BasisPanel;

import java.util.Hashtable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Device extends ListenerManager {

    /**
     * toString returns the label passed to the constructor instead of the constant name.
     */
    public enum DeviceType
    {
        ARDUINO ("Arduino"), 
        EMOTIV ("Emotiv"),
        NEUROSKY ("NeuroSky"),
        PHIDGET ("Phidget");
        
        private String name;
        
        DeviceType(String name)
        {
            this.name = name;
        }
        
        @Override
        public final String toString()
        {
            return name;
        }
        
    }
    
    /**
     * Each state has a fixed machineStateNumber, set by its state_ method: INIT 0,
     * WAITING_OPENING_REQUEST 1, OPENING 2, WAITING_CONNECTION 3, OPENING_ERROR 4, READY 5,
     * CLOSING 6, BUSY 7, ERROR 8, CLOSING_ERROR 9. updateState tests these numbers, not the enum.
     * The field is volatile, so writes from the scheduler thread are visible to open and close,
     * which poll it from other threads.
     */
    public enum DeviceState {
        INIT, OPENING, OPENING_ERROR, WAITING_OPENING_REQUEST, WAITING_CONNECTION, READY, BUSY, ERROR, CLOSING, CLOSING_ERROR, 
    }; private volatile DeviceState mDeviceState; private Hashtable<DeviceState, String> stateNames; 
    
    /**
     * WAITING_CONNECTION, READY, CLOSING, BUSY, ERROR and CLOSING_ERROR set OPEN, while INIT,
     * WAITING_OPENING_REQUEST, OPENING and OPENING_ERROR set CLOSE.
     */
    public enum OpenState 
    {
        OPEN, CLOSE,
    }; private volatile OpenState openState; private Hashtable<OpenState, String> openStateNames; 
    
    /**
     * A CONNECTION or DISCONNECTION pulse sets this value. The state_ methods of INIT,
     * WAITING_OPENING_REQUEST, OPENING, OPENING_ERROR and WAITING_CONNECTION reset it to
     * DISCONNECTED; READY, CLOSING, BUSY, ERROR and CLOSING_ERROR leave it unchanged.
     */
    public enum ConnectionState 
    {
        CONNECTED, DISCONNECTED,
    }; private volatile ConnectionState connectionState; private Hashtable<ConnectionState, String> connectionStateNames; 
            
    /**
     * These are written only by their setters and reset to false by the same five state_ methods
     * that reset connectionState; the state methods shown never set them true.
     */
    protected boolean mCommunicationEstablished = false;
    protected boolean mCommunicationFailed = false;
    
    /**
     * The executor is assigned only in startTask_MachineState; machineStateNumber is the numeric
     * state that updateState branches on.
     */
    private transient ScheduledExecutorService machineStateExecutor; private volatile int machineStateNumber;
    /**
     * Incremented once at the end of every scheduler tick.
     */
    protected int mCycleNumber = 0;
    protected int mRefreshRate = 50; // in milliseconds, delay between successive iterations of the task
    /**
     * Each _period_ field is a multiplier of mRefreshRate. Field initializers run in order, so 50
     * / 50 gives 1 for all three and every derived rate starts at 50 ms.
     */
    protected int mRefreshRate_Task = mRefreshRate;
    protected int mRefreshRate_period_Task = mRefreshRate_Task / mRefreshRate;
    protected int mRefreshRate_BackgroundTask = mRefreshRate;
    protected int mRefreshRate_period_BackgroundTask = mRefreshRate_BackgroundTask / mRefreshRate;
    protected int mRefreshRate_UpdateDisplay = mRefreshRate;
    protected int mRefreshRate_period_UpdateDisplay = mRefreshRate_UpdateDisplay / mRefreshRate;
    
    /**
     * Each transition has a private flag that the pulse method raises and updateState reads.
     * FORCE_INIT has no case of its own in setTransition; it reaches the default branch, which
     * sets transitionForceInit.
     */
    public enum Transition {
        FORCE_INIT, INIT_DONE, OPENING_REQUEST, OPENING_ERROR, OPENING_SUCCESS, CONNECTION, DISCONNECTION, CLOSING_REQUEST, CLOSING_ERROR, CLOSING_SUCCESS, BUSY, END_BUSY, DEVICE_ERROR,
    } private boolean transitionForceInit;
    private boolean transitionInitDone;
    private boolean transitionOpeningRequest; private boolean transitionOpeningError; private boolean transitionOpeningSuccess;
    private boolean transitionConnection; private boolean transitionDisconnection;
    private boolean transitionClosingRequest; private boolean transitionClosingError; private boolean transitionClosingSuccess; 
    private boolean transitionBusy; private boolean transitionEndBusy;
    private boolean transitionDeviceError;
    
    /**
     * The max values set how many tries are allowed; with the default of 1, the first error stops
     * retrying.
     */
    protected int mOpeningAttempt; protected int mClosingAttempt; protected int mOpeningAttempt_max; protected int mClosingAttempt_max;
    
    /**
     * The message is logged with the device name while in ERROR; the edge flag limits that log to
     * one tick instead of every tick.
     */
    protected String mErrorState_Message; protected boolean mErrorState_FallingEdge;
    
    /**
     * updateRefreshRates_Tasks runs after the field initializers, so each derived rate is
     * recomputed as multiplier times base, 1 × 50 = 50. The machine starts in INIT with all listed
     * transition flags false, and no tick runs until startTask_MachineState is called.
     */
    public Device(String name) {
        mName = name;
        hashTables_initialization();
        state_init();
        transitions_initialization();
        mOpeningAttempt = 0; mClosingAttempt = 0;
        mOpeningAttempt_max = 1; mClosingAttempt_max = 1;
        updateRefreshRates_Tasks();
        mErrorState_Message = "";
        mErrorState_FallingEdge = true; // True by default: we want at least once to view the error message
    }
    
    public void setCommunicationEstablished(boolean value) {
        mCommunicationEstablished = value;
    }
    
    public void setCommunicationFailed(boolean value) {
        mCommunicationFailed = value;
    }
    
    /**
     * A null transition is ignored. The CONNECTION and DISCONNECTION cases also write
     * connectionState whatever the value of on, so that write persists after the pulse is cleared.
     */
    private void setTransition (Transition transition, boolean on)
    {
        if (transition != null) {
        switch (transition) {
            case INIT_DONE:
                transitionInitDone = on; break;
                case OPENING_REQUEST: transitionOpeningRequest = on; break;
                case OPENING_ERROR: transitionOpeningError = on; break;
            case OPENING_SUCCESS:
                transitionOpeningSuccess = on; break;
            case CONNECTION:
                transitionConnection = on;
                connectionState = ConnectionState.CONNECTED; 
                break;
            case DISCONNECTION:
                transitionDisconnection = on; 
                connectionState = ConnectionState.DISCONNECTED;
                break;
            case CLOSING_REQUEST: transitionClosingRequest = on; break;
                case CLOSING_ERROR: transitionClosingError = on; break;
                case CLOSING_SUCCESS: transitionClosingSuccess = on; break;
            case BUSY:
                transitionBusy = on; break;
            case END_BUSY:
                transitionEndBusy = on; break;
            case DEVICE_ERROR:
                transitionDeviceError = on; break;
            default:
                transitionForceInit = on; break;
        }}
    }
    
    /**
     * Only the base rate changes here. The derived rates change when updateRefreshRates_Tasks is
     * called, and a schedule already running keeps the period it was started with.
     */
    public void setRefreshRate (int rate) {
        mRefreshRate = rate;
    }
    
    public void setErrorState_Message (String s) {
        mErrorState_Message = s;
    }
    
    public DeviceState getDeviceState()
    {
        return this.mDeviceState;
    }
    
    public boolean isCommunicationEstablished()
    {
        return this.mCommunicationEstablished;
    }
    
    public boolean isCommunicationFailed()
    {
        return this.mCommunicationFailed;
    }
    
    /**
     * Looks up the lower-case label, e.g. WAITING_CONNECTION gives "waiting connection".
     */
    public String getDeviceState_String () {
        return stateNames.get(getDeviceState());
    }
    
    public ConnectionState getConnectionState () {
        return this.connectionState;
    }
    
    public String getConnectionState_String () {
        return connectionStateNames.get(getConnectionState());
    }
    
    public OpenState getOpenState () {
        return this.openState;
    }
    
    public String getOpenState_String () {
        return openStateNames.get(getOpenState());
    }
    
    /**
     * Returns a number from 0 to 9, matching the table given with DeviceState.
     */
    public int getMachineState_StateNumber () {
        return machineStateNumber;
    }
    
    /**
     * A null argument throws NullPointerException from the switch, unlike setTransition, which
     * ignores null.
     */
    public boolean getTransition (Transition transition) {
        switch (transition) {
            case FORCE_INIT: return transitionForceInit;
            case INIT_DONE: return transitionInitDone;
            case OPENING_REQUEST: return transitionOpeningRequest;
            case OPENING_ERROR: return transitionOpeningError;
            case OPENING_SUCCESS: return transitionOpeningSuccess;
            case CONNECTION: return transitionConnection;
            case DISCONNECTION: return transitionDisconnection;
            case CLOSING_REQUEST: return transitionClosingRequest;
            case CLOSING_ERROR: return transitionClosingError;
            case CLOSING_SUCCESS: return transitionClosingSuccess;
            case BUSY: return transitionBusy;
            case END_BUSY: return transitionEndBusy;
            case DEVICE_ERROR: return transitionDeviceError;
            default: return false;
        }
    }
    
    public final int getRefreshRate () {
        return this.mRefreshRate;
    }
    
    public int getRefreshRate_Task () {
        return mRefreshRate_Task;
    }
    
    //States
    public final void state_init () {
        // Enters state 0, closed and disconnected, and clears both communication flags; a
        // FORCE_INIT reset and a successful close both lead here.
        machineStateNumber = 0; mDeviceState = DeviceState.INIT; 
        openState = OpenState.CLOSE; connectionState = ConnectionState.DISCONNECTED; mCommunicationEstablished = false; mCommunicationFailed = false;
    } protected boolean stateActions_init () {
        // Clears both retry counters, then pulses INIT_DONE, which updateState turns into
        // WAITING_OPENING_REQUEST within this same call.
        mOpeningAttempt = 0; mClosingAttempt = 0;
        transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate (Transition.INIT_DONE);
        return true;
    } public void state_waitOpeningRequest () {
        // The machine stays in state 1 until open() pulses OPENING_REQUEST.
        machineStateNumber = 1; mDeviceState = DeviceState.WAITING_OPENING_REQUEST;
        openState = OpenState.CLOSE; connectionState = ConnectionState.DISCONNECTED; mCommunicationEstablished = false; mCommunicationFailed = false;
    } protected boolean stateActions_waitingOpeningRequest () { 
        // Resetting the closing counter here gives a later close its full number of tries.
        mClosingAttempt = 0;
        return true; 
    } public void state_opening () {
        // From state 2, updateState moves on only on an OPENING_ERROR or OPENING_SUCCESS pulse, or
        // on a forced init.
        machineStateNumber = 2; mDeviceState = DeviceState.OPENING;
        openState = OpenState.CLOSE; connectionState = ConnectionState.DISCONNECTED; mCommunicationEstablished = false; mCommunicationFailed = false;
    } protected abstract boolean stateActions_opening ();
    public void state_waitingConnection() {
        // In this open but disconnected state, updateState moves to READY on a CONNECTION pulse or
        // when connectionState is already CONNECTED, and to CLOSING on a closing request.
        machineStateNumber = 3; mDeviceState = DeviceState.WAITING_CONNECTION;
        openState = OpenState.OPEN; connectionState = ConnectionState.DISCONNECTED; mCommunicationEstablished = false; mCommunicationFailed = false;
    } protected boolean stateActions_waitingConnection () {
        // Resetting the opening counter once opening has succeeded gives a later reopen its full
        // retries.
        mOpeningAttempt = 0;
        return true;
    } public void state_openingError () {
        machineStateNumber = 4; mDeviceState = DeviceState.OPENING_ERROR;
        openState = OpenState.CLOSE; connectionState = ConnectionState.DISCONNECTED; mCommunicationEstablished = false; mCommunicationFailed = false;
    } protected boolean stateActions_openingError () {
        // With mOpeningAttempt_max = 3, the first error tick makes the count 1 and pulses
        // OPENING_REQUEST back to OPENING. The second error makes it 2 and retries again. The
        // third makes it 3, logs once and returns false. Later ticks in this state keep counting
        // past the max, so the log is not repeated.
        mOpeningAttempt++;
        if (mOpeningAttempt < mOpeningAttempt_max) {
            transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate (Transition.OPENING_REQUEST);
            return true;
        } else {
            if (mOpeningAttempt == mOpeningAttempt_max) {
                Logger.getLogger(Device.class.getName()).info("Device Opening Error: " + getName());
            }
        }
        return false;
    } public void state_ready () {
        // Only the state number, device state and openState change; connectionState and the
        // communication flags keep their values.
        machineStateNumber = 5; mDeviceState = DeviceState.READY; openState = OpenState.OPEN;
    } protected boolean stateActions_ready () {
        return true;
    } public void state_closing() {
        // From state 6, updateState moves on only on CLOSING_ERROR, on CLOSING_SUCCESS (back to
        // INIT) or on FORCE_INIT.
        machineStateNumber = 6; mDeviceState = DeviceState.CLOSING; openState = OpenState.OPEN;
    } protected abstract boolean stateActions_closing();
    public void state_busy () {
        // BUSY is entered from READY on a BUSY pulse and left on END_BUSY, DEVICE_ERROR,
        // DISCONNECTION or a closing request.
        machineStateNumber = 7; mDeviceState = DeviceState.BUSY; openState = OpenState.OPEN;
    } protected boolean stateActions_busy () {
        return true;
    } public void state_deviceError () {
        // ERROR is entered from READY or BUSY on DEVICE_ERROR and left only on a closing request,
        // a DISCONNECTION or FORCE_INIT.
        machineStateNumber = 8; mDeviceState = DeviceState.ERROR; openState = OpenState.OPEN;
    } protected boolean stateActions_error () {
        // Logs on the first tick while the flag is true, then clears it, so later ticks stay quiet
        // until the flag is set again.
        if (mErrorState_FallingEdge) {
            mErrorState_FallingEdge = false;
            Logger.getLogger(Device.class.getName()).info("Device Error: " + getName()+", Message: "+mErrorState_Message);
        }
        return true;
    } public void state_closingError () {
        machineStateNumber = 9; mDeviceState = DeviceState.CLOSING_ERROR; openState = OpenState.OPEN;
    } protected boolean stateActions_closingError () {
        // This follows the same counting as opening retries. With the default max of 1, the count
        // becomes 1, no retry is made, the failure is logged once, and the machine stays in state
        // 9 until close() sends another closing request or FORCE_INIT.
        mClosingAttempt++;
        if (mClosingAttempt < mClosingAttempt_max) {
            transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate (Transition.CLOSING_REQUEST);
            return true;
        } else {
            if (mClosingAttempt == mClosingAttempt_max) {
                Logger.getLogger(Device.class.getName()).info("Device Closing Error: " + getName());
            }
        }
        return false;
    }
    
    /**
     * One scheduler tick runs the action method for the current state, lets updateState apply any
     * raised transition and then counts the cycle. The return values of the action methods are not
     * used here.
     */
    private final class MachineStateTask implements Runnable {
        private String mName = "";
        private Device outerDevice;
        
        public MachineStateTask() {
            outerDevice = Device.this;
            // A device named X gives "Task_X".
            mName = "Task_"+Device.this.mName;
        }
        
        @Override
        public final void run() {
            
            if (outerDevice.mDeviceState != null)
            {
                switch (outerDevice.mDeviceState) 
                {
                case INIT:
                    outerDevice.stateActions_init();
                    break;
                    
                case OPENING:
                    outerDevice.stateActions_opening();
                    break;
                    
                case OPENING_ERROR:
                    outerDevice.stateActions_openingError(); 
                    break;
                    
                case WAITING_OPENING_REQUEST:
                    outerDevice.stateActions_waitingOpeningRequest(); 
                    break;
                    
                case WAITING_CONNECTION:
                    outerDevice.stateActions_waitingConnection();
                    break;
                    
                case READY: 
                    outerDevice.stateActions_ready();
                    break;
                       
                case BUSY: 
                    outerDevice.stateActions_busy();
                    break;
                    
                case ERROR:
                    outerDevice.stateActions_error();
                    break;
                    
                case CLOSING:
                    outerDevice.stateActions_closing();
                    break;
                    
                case CLOSING_ERROR:
                    outerDevice.stateActions_closingError();
                    break;
                    
                default:
                    break;
                }
            }
            
            outerDevice.updateState();
            
            outerDevice.mCycleNumber++;
        }
        
    }
    
    /**
     * Fills the label tables read by the three _String getters, with one entry per enum constant.
     */
    public final void hashTables_initialization () {
        stateNames = new Hashtable<DeviceState, String>();
        stateNames.put(DeviceState.INIT, "init");
        stateNames.put(DeviceState.OPENING, "opening");
        stateNames.put(DeviceState.OPENING_ERROR, "opening error");
        stateNames.put(DeviceState.WAITING_OPENING_REQUEST, "waiting opening request");
        stateNames.put(DeviceState.WAITING_CONNECTION, "waiting connection");
        stateNames.put(DeviceState.READY, "ready");
        stateNames.put(DeviceState.BUSY, "busy");
        stateNames.put(DeviceState.ERROR, "error");
        stateNames.put(DeviceState.CLOSING, "closing");
        stateNames.put(DeviceState.CLOSING_ERROR, "closing error");
        
        openStateNames = new Hashtable<OpenState, String>();
        openStateNames.put(OpenState.OPEN, "open");
        openStateNames.put(OpenState.CLOSE, "close");
        
        connectionStateNames = new Hashtable<ConnectionState, String>();
        connectionStateNames.put(ConnectionState.CONNECTED, "connected");
        connectionStateNames.put(ConnectionState.DISCONNECTED, "disconnected");
    } 
    /**
     * Clears every transition flag except transitionForceInit, which this method does not touch.
     */
    public final void transitions_initialization () {
        transitionInitDone = false;
        transitionOpeningRequest = false; transitionOpeningError = false; transitionOpeningSuccess = false;
        transitionConnection = false; transitionDisconnection = false;
        transitionClosingRequest = false; transitionClosingError = false; transitionClosingSuccess = false;
        transitionBusy = false; transitionEndBusy = false;
        transitionDeviceError = false;
    } 
    
    /**
     * The branches are checked in order and only the first match is applied, so a reset beats
     * everything and, in state 5, a closing request beats DISCONNECTION, DEVICE_ERROR and BUSY.
     * Example: in state 2 with both OPENING_ERROR and OPENING_SUCCESS raised, OPENING_ERROR wins.
     * The method is synchronized, so the scheduler tick and pulses from other threads change the
     * state one at a time.
     */
    public synchronized void updateState () {
        // Reset
        if (transitionForceInit) {
            state_init();
        }
        // Initialization Stage
        else if (machineStateNumber == 0 && transitionInitDone) {
            state_waitOpeningRequest();
        }
        // Open Stage
        else if ((machineStateNumber == 1 || machineStateNumber == 4) && transitionOpeningRequest ) { 
            state_opening();
        } else if (machineStateNumber == 2 && transitionOpeningError) {
            state_openingError();
        } else if (machineStateNumber == 2 && transitionOpeningSuccess) {
            state_waitingConnection();
        }
        // Close stage
        else if ((machineStateNumber == 3 || machineStateNumber == 5 || machineStateNumber == 8 || machineStateNumber == 9) && transitionClosingRequest ) { 
            state_closing();
        } else if (machineStateNumber == 6 && transitionClosingError) {
            state_closingError();
        } else if (machineStateNumber == 6 && transitionClosingSuccess) {
            state_init();
        }
        // Connection/Disconnection Loop
        else if ( (machineStateNumber == 3 && (transitionConnection || connectionState == ConnectionState.CONNECTED) )) {
            state_ready();
        } else if ( (machineStateNumber == 5 || machineStateNumber == 7 || machineStateNumber == 8 ) && transitionDisconnection ) {
            state_waitingConnection();
        }
        // Ready, Busy and Error Loop, Device related
        else if ( (machineStateNumber == 5 || machineStateNumber == 7  ) && transitionDeviceError ) {
            state_deviceError();
        } else if (machineStateNumber == 5 && transitionBusy) {
            state_busy();
        } else if (machineStateNumber == 7 && transitionEndBusy) {
            state_ready();
        }
    }
    
    /**
     * Same effect as setRefreshRate: neither the derived rates nor a running schedule are updated.
     */
    public final void defineRefreshRates_MachineStateTask( int value ) {
        mRefreshRate = value;
    }
    
    /**
     * Starts one scheduler thread that runs a tick at once and then every mRefreshRate
     * milliseconds, using the value the field holds at this call.
     */
    public void startTask_MachineState() {
        machineStateExecutor = Executors.newScheduledThreadPool(1);
        machineStateExecutor.scheduleAtFixedRate(new MachineStateTask(), 0, mRefreshRate, TimeUnit.MILLISECONDS );
        Logger.getLogger(Device.class.getName()).info("Device Machine State : (" + getName() + ") : STARTED");
    }
    
    /**
     * Requires startTask_MachineState to have run, because the executor is assigned only there.
     * Shutdown lets a running tick finish and stops new ones. The method waits up to 5 seconds and
     * returns true only if the thread ended in that time; it returns false on timeout or
     * interrupt.
     */
    public boolean stopTask_MachineState() 
    {
        boolean terminated = false;
        machineStateExecutor.shutdown();
        
        try 
        {
            terminated = machineStateExecutor.awaitTermination(5, TimeUnit.SECONDS);
        } 
        catch (InterruptedException e) 
        {
            Logger.getLogger(Device.class.getName()).info("Device Machine State : (" + getName() + ") : INTERRUPTED while waiting termination of Executor threads");
        }
        
        if (terminated) {
            Logger.getLogger(Device.class.getName()).info("Device Machine State : (" + getName() + ") : STOPPED");
            return true;
        } else {
            Logger.getLogger(Device.class.getName()).info("Device Machine State : (" + getName() + ") : BLOCKED ON SHUTDOWN");
            return false;
        }
    }
    
    /**
     * Clears the DEVICE_ERROR flag without changing state; leaving ERROR still needs a closing
     * request, a DISCONNECTION or FORCE_INIT.
     */
    public void resetErrors () {
        setTransition (Transition.DEVICE_ERROR, false);
    }
    
    /**
     * The flag is raised only for the duration of this call, so a transition the current state
     * does not accept is dropped rather than remembered. Display events go out after the state
     * update. CLOSING_SUCCESS and DISCONNECTION also send the closed-or-disconnected event,
     * OPENING_SUCCESS sends the opened event, and every transition sends the state-updated event.
     */
    public void transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate (Transition transition) {
        setTransition (transition, true);
        updateState();
        if (transition == Transition.CLOSING_SUCCESS || transition == Transition.DISCONNECTION) {
            fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED, true);
        } else if (transition == Transition.OPENING_SUCCESS) {
            fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.DEVICE_OPENED, true);
        }
        fireEventChanged_UpdateDisplay(BasisPanel.GUI_displayID.DEVICE_STATE_UPDATED, true);
        setTransition (transition, false);
    }
    
    /**
     * Waits up to 20 × 200 ms = 4 s for a closed machine to reach WAITING_OPENING_REQUEST, e.g.
     * right after start, when INIT still needs a tick. It then pulses OPENING_REQUEST and returns
     * without waiting for the opening to finish. An interrupt during a sleep is logged and the
     * wait continues.
     */
    public void open () {
        for (int i = 0 ; i < 20 && (openState == OpenState.CLOSE && mDeviceState != DeviceState.WAITING_OPENING_REQUEST); i++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ex) {
                Logger.getLogger(Device.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (openState == OpenState.CLOSE && mDeviceState == DeviceState.WAITING_OPENING_REQUEST) {
            transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Transition.OPENING_REQUEST);
        } else if (openState == OpenState.OPEN) {
            Logger.getLogger(Device.class.getName()).info("Device is already open: " + getName());
        } else {
            Logger.getLogger(Device.class.getName()).info("Device opening failed: " + getName());
        }
    }
    
    /**
     * Waits up to 4 s for one of the four states from which updateState accepts a closing request
     * (3, 5, 8 and 9) and pulses CLOSING_REQUEST. It then polls up to 10 × 500 ms = 5 s for
     * openState to become CLOSE, which happens once CLOSING_SUCCESS returns the machine to INIT.
     * If the machine stays in BUSY or CLOSING, the first wait runs out and no request is sent.
     */
    public void close () {
        Logger.getLogger(Device.class.getName()).info("Device state when trying to close: " + openState);
        for (int i = 0 ; i < 20 && (openState == OpenState.OPEN && (mDeviceState != DeviceState.WAITING_CONNECTION && mDeviceState != DeviceState.READY && mDeviceState != DeviceState.ERROR && mDeviceState != DeviceState.CLOSING_ERROR )); i++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ex) {
                Logger.getLogger(Device.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (openState == OpenState.OPEN && (mDeviceState == DeviceState.WAITING_CONNECTION || mDeviceState == DeviceState.READY || mDeviceState == DeviceState.ERROR || mDeviceState == DeviceState.CLOSING_ERROR)) {
            transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Transition.CLOSING_REQUEST);
            for (int i = 0 ; i < 10 && (openState == OpenState.OPEN) ; i++) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Device.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // This only reports, on standard output rather than the logger; the machine keeps
            // whatever state it has reached.
            if (openState == OpenState.OPEN) {
                System.out.println("Device closing failed: " + mName );
            }
        } else if (openState == OpenState.CLOSE) {
            Logger.getLogger(Device.class.getName()).info("Device is already closed: " + getName());
        } else {
            Logger.getLogger(Device.class.getName()).info("Device not ready for closing: " + getName());
        }
    }
    
    /**
     * Pulses CONNECTION: in WAITING_CONNECTION this moves to READY, and in other states only
     * connectionState changes to CONNECTED.
     */
    public void trigger_Attached () {
        transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Transition.CONNECTION);
    }
    
    /**
     * Pulses DISCONNECTION: READY, BUSY and ERROR fall back to WAITING_CONNECTION, and elsewhere
     * only connectionState becomes DISCONNECTED. The closed-or-disconnected display event is sent
     * in every case.
     */
    public void trigger_Detached () {
        transitionRisingEdge_Then_StateUpdate_Then_DisplayUpdate(Transition.DISCONNECTION);
    }
    
    /**
     * Each task rate is multiplier times base rate; e.g. after setRefreshRate(20) with multipliers
     * of 1, all three become 20 ms. The multipliers themselves are not recomputed.
     */
    public final void updateRefreshRates_Tasks () {
        mRefreshRate_Task = mRefreshRate_period_Task * mRefreshRate;
        mRefreshRate_BackgroundTask = mRefreshRate_period_BackgroundTask * mRefreshRate;
        mRefreshRate_UpdateDisplay= mRefreshRate_period_UpdateDisplay * mRefreshRate;
    }
    
}

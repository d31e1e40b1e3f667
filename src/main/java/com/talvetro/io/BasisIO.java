/*
 * Holds the state shared by every input or output point of a device: its kind, direction, owning
 * device, pin index, enabled flag, label, control source and GUI component type. Subclasses assign
 * mType and mInputOutput, while other code wires each point through the setters and reads it back
 * through the getters. Each point also gets a default name and its own PropertyChangeSupport, with
 * the point as the event source.
 */
package com.talvetro.io;

import com.talvetro.devices.Device;
import com.talvetro.devices.linker.Linker;
import com.talvetro.gui.GUI;
import com.talvetro.listener.ListenerManager;

import java.beans.PropertyChangeSupport;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BasisIO extends ListenerManager {

    public enum InputOutput {
        INPUT,
        OUTPUT
    }

    /**
     * Each kind fixes its direction when constructed: DI, AI and SI are inputs, and the other nine
     * are outputs.
     */
    public enum Type {

        DI(InputOutput.INPUT),
        DO(InputOutput.OUTPUT),
        DD(InputOutput.OUTPUT),
        EEPROM_CONFIGPARAM(InputOutput.OUTPUT),
        AI(InputOutput.INPUT),
        AO(InputOutput.OUTPUT),
        PWM(InputOutput.OUTPUT),
        SERVO(InputOutput.OUTPUT),
        AD(InputOutput.OUTPUT),
        EEPROM(InputOutput.OUTPUT),
        SI(InputOutput.INPUT),
        SO(InputOutput.OUTPUT);

        private Type(InputOutput i) {
            this.inputOutput = i;
        }

        public final InputOutput getInputOutput() {
            return inputOutput;
        }

        private InputOutput inputOutput;
    }

    protected final String mName_IfNotAssigned = "Not Assigned";
    /**
     * These defaults match Type.DI, whose direction is INPUT. getInputOutput returns this field,
     * not mType's direction, so the two agree only if a subclass sets both.
     */
    protected InputOutput mInputOutput = InputOutput.INPUT;
    protected Type mType = Type.DI;
    protected Device mDevice = null;
    protected int mPinIndex = 0;
    protected boolean mIsEnabled = false;
    
    /**
     * One lock per point, created non-fair by the no-argument constructor.
     */
    protected ReentrantReadWriteLock mReadWriteLock = new ReentrantReadWriteLock(); 
    protected Linker.MasterControl mMasterControl = Linker.MasterControl.PANEL;
    protected String mLabel = "-";
    protected GUI.GuiComponentType mGuiComponentType = GUI.GuiComponentType.UNKNOWN;

    // Events manager
    protected PropertyChangeSupport mPropertyChangeSupport;

    /**
     * Starts as "Not Assigned" with monitoring events off. The change-support object uses this
     * point as the source of the events it fires.
     */
    public BasisIO() {
        mName = mName_IfNotAssigned;
        mFireEvent_Monitoring = false;
        mPropertyChangeSupport = new PropertyChangeSupport(this);
    }

    public void setDevice(Device device) {
        mDevice = device;
    }

    public void setPinIndex(int pinIndex) {
        mPinIndex = pinIndex;
    }

    public void enable(boolean enable) {
        mIsEnabled = enable;
    }

    public void setMasterControl(Linker.MasterControl masterControl) {
        this.mMasterControl = masterControl;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setGuiComponentType(GUI.GuiComponentType compType) {
        this.mGuiComponentType = compType;
    }    
    
    public String getName_IfNotAssigned() {
        return mName_IfNotAssigned;
    }

    public Device getDevice() {
        return mDevice;
    }

    public int getPinIndex() {
        return mPinIndex;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public Linker.MasterControl getMasterControl() {
        return mMasterControl;
    }

    public InputOutput getInputOutput() {
        return mInputOutput;
    }

    public Type getType() {
        return mType;
    }

    public String getLabel() {
        // An empty label reads as "-", the same text as the default, so a cleared label still
        // shows something.
        if (mLabel.equals("")) {
            return "-";
        } else {
            return mLabel;
        }
    }

    public GUI.GuiComponentType getGuiComponentType() {
        return mGuiComponentType;
    }
}

/*
 * Listeners live in a concurrent map from the listener interface given to addListener to a
 * copy-on-write list, which addListener creates on first use. Each fire method builds one
 * ModelEvent with this manager as its source and gets the list for its interface through
 * getListeners. getListeners also logs the event at FINEST while mFireEvent_Monitoring is set. The
 * fire method then calls that interface's callback on each listener in order of registration. Each
 * firing walks a snapshot of the list, so a listener added meanwhile, from any thread, is first
 * called on the next firing.
 */
package com.talvetro.listener;

import com.talvetro.devices.arduino.Arduino.Acquisition_Command;
import com.talvetro.listener.ModelListenerType.Listener_UpdateArduino;
import com.talvetro.listener.ModelListenerType.Listener_UpdateDisplay;
import com.talvetro.listener.ModelListenerType.Listener_UpdateLinker;
import com.talvetro.mvc.BasisPanel.GUI_displayID;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps the listeners of a model object by listener type and fires the model events to them.
 * Not Serializable: a deserialized subclass gets an empty listener store and is re-attached by the Model.
 */
public abstract class ListenerManager {

    protected String mName = "";
    protected boolean mFireEvent_Monitoring = true;

    /**
     * Keyed by the Class passed to addListener, not by the listener's own class, so an object
     * implementing two listener interfaces is notified only for the ones it was added under.
     */
    private final Map<Class<?>, List<ModelListenerType>> mListeners = new ConcurrentHashMap<>();

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public <T extends ModelListenerType> void addListener(Class<T> type, T listener) {
        // Duplicates are kept: a listener added twice under one type is called twice per event.
        mListeners.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    private <T extends ModelListenerType> List<T> getListeners(Class<T> type, String eventName) {
        if (mFireEvent_Monitoring) {
            Logger.getLogger(ListenerManager.class.getName()).log(Level.FINEST, mName + " fires " + eventName);
        }
        // The unchecked cast holds because addListener's signature ties each key to the type of
        // its elements; a type never added gives an empty immutable list, so firing it calls
        // nobody.
        @SuppressWarnings("unchecked")
        List<T> listeners = (List<T>) mListeners.getOrDefault(type, List.of());
        return listeners;
    }

    public void fireEventChanged_UpdateDisplay(GUI_displayID id, boolean forceUpdate) {
        ModelEvent e = new ModelEvent(this);
        for (Listener_UpdateDisplay listener : getListeners(Listener_UpdateDisplay.class, "UpdateDisplay " + id)) {
            listener.StateChanged_UpdateDisplay(e, id, forceUpdate);
        }
    }

    public void fireEventChanged_UpdateLinker() {
        ModelEvent e = new ModelEvent(this);
        for (Listener_UpdateLinker listener : getListeners(Listener_UpdateLinker.class, "UpdateLinker")) {
            listener.StateChanged_UpdateLinker(e);
        }
    }

    public void fireEventChanged_Arduino_HighSpeedReading(Acquisition_Command command) {
        ModelEvent e = new ModelEvent(this);
        for (Listener_UpdateArduino listener : getListeners(Listener_UpdateArduino.class, "Arduino HighSpeedReading " + command)) {
            listener.StateChanged_queryHighSpeedReading(e, command);
        }
    }
}

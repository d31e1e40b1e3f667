/*
 * Declares the callback interfaces ListenerManager dispatches to, one per kind of model event,
 * each inheriting ListenerMonitoring so an implementation can log receipt at FINEST.
 * ListenerManager files listeners under these subinterfaces, so a listener must be added under
 * each one it implements to receive its events.
 */
package com.talvetro.listener;

import com.talvetro.application.App_Configuration.InternetLink;
import com.talvetro.devices.arduino.Arduino.Acquisition_Command;
import com.talvetro.mvc.BasisPanel.GUI_displayID;

import java.util.EventListener;
import java.util.logging.Level;
import java.util.logging.Logger;

public interface ModelListenerType extends EventListener {

    default void ListenerMonitoring(ModelEvent e, String listenerName) {
        // The source is cast to ListenerManager and the message built before the level is checked,
        // so an event made with another source throws ClassCastException even when FINEST is off.
        Logger.getLogger(ModelListenerType.class.getName()).log(Level.FINEST,
                "event from " + ((ListenerManager) e.getSource()).getName() + " received by " + listenerName);
    }

    interface Listener_UpdateDisplay extends ModelListenerType {
        void StateChanged_UpdateDisplay(ModelEvent e, GUI_displayID id, boolean forceUpdate);
    }

    interface Listener_ShowDisplay extends ModelListenerType {
        void StateChanged_ShowDialog(ModelEvent e);

        void StateChanged_ShowFrame(ModelEvent e);
    }

    interface Listener_ShowWebpage extends ModelListenerType {
        void StateChanged_ShowWebpage(ModelEvent e, InternetLink id);
    }

    interface Listener_UpdateLinker extends ModelListenerType {
        void StateChanged_UpdateLinker(ModelEvent e);
    }

    interface Listener_UpdateArduino extends ModelListenerType {
        void StateChanged_queryHighSpeedReading(ModelEvent e, Acquisition_Command command);
    }
}

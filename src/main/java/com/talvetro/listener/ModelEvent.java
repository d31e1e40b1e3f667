/*
 * Carries only its source; ListenerManager passes itself, which ListenerMonitoring casts back.
 */
package com.talvetro.listener;

import java.util.EventObject;

public class ModelEvent extends EventObject {

    public ModelEvent(Object source) {
        super(source);
    }
}

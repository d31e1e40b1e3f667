/*
 * Hands out one shared Logging instance, created on the first getInstance call.
 */
package com.talvetro.toolbox;

public class SingletonObject {

    private SingletonObject() { }

    /**
     * The JVM initializes this holder class once, on first access, which makes creation
     * thread-safe.
     */
    private static final class InstanceHolder {
        private static final Logging INSTANCE = new Logging();
    }

    public static Logging getInstance() {
        return InstanceHolder.INSTANCE;
    }
}

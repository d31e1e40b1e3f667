package com.talvetro.devices.arduino.serial;

import com.talvetro.toolbox.SemaphoreX;

import java.util.logging.Level;
import java.util.logging.Logger;

final class ArduinoCommunicationManagerClosure implements Runnable {

    ArduinoCommunicationManagerClosure(Arduino_CommunicationManager manager, SemaphoreX semaphore, Thread waitingThread) {
        this.manager = manager;
        this.semaphore = semaphore;
        this.waitingThread = waitingThread;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(manager.defaultTimeout);
            if (semaphore.getWaitingThreads().contains(waitingThread)) {
                semaphore.release();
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

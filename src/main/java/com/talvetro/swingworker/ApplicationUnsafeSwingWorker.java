/*
 * Wraps SwingWorker so that the view shows a wait cursor and doFirst runs on the event dispatch
 * thread before the background task is scheduled. done restores the default cursor and then calls
 * doFinally.
 */
package com.talvetro.swingworker;

import com.talvetro.application.mvc.View;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * SwingWorker that sets the wait cursor and runs doFirst() before execution,
 * then restores the default cursor and runs doFinally() when done.
 */
public abstract class ApplicationUnsafeSwingWorker<T, V> extends SwingWorker<T, V> {
    
    protected String mName;
    protected View mView;
    
    public ApplicationUnsafeSwingWorker(View view, String name) {
        mName = name;
        mView = view;
    }
    
    /**
     * Starts the worker in place of execute. The wait-cursor step finishes before execute is
     * called.
     */
    public void executeMore() {
        Thread t = new Thread(this::runFirstWithWaitCursor);
        // On the event dispatch thread the step runs directly. Elsewhere, invokeAndWait runs the
        // Thread object's run method on that thread and blocks until it returns.
        if (SwingUtilities.isEventDispatchThread()) {
            runFirstWithWaitCursor();
        } else {
            try {
                EventQueue.invokeAndWait(t);
            } catch (InterruptedException ex) {
                Logger.getLogger(ApplicationUnsafeSwingWorker.class.getName()).log(Level.SEVERE, "worker name : " + mName);
                Logger.getLogger(ApplicationUnsafeSwingWorker.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InvocationTargetException ex) {
                Logger.getLogger(ApplicationUnsafeSwingWorker.class.getName()).log(Level.SEVERE, "worker name : " + mName);
                Logger.getLogger(ApplicationUnsafeSwingWorker.class.getName()).log(Level.SEVERE, null, ex.getCause());
            }
        }
        // Reached even when the wait-cursor step was interrupted or threw, in which case only log
        // entries are recorded.
        execute();
    }
    
    private void runFirstWithWaitCursor() {
        if (mView != null) {
            mView.setCursor_Wait();
        }
        doFirst();
    }
    
    protected void doFirst() {}
    protected void doFinally() {}

    @Override
    protected void done() {
        if (mView != null) {
            mView.setCursor_Default();
        }
        doFinally();   
    }
}

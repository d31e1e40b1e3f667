package com.talvetro.swingworker;

import com.talvetro.application.mvc.View;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * SwingWorker basis that manages the cursor of the view: the wait cursor is set
 * before doFirst() and the default cursor is restored when the work is done,
 * before doFinally().
 * @param <T> result type
 * @param <V> intermediate result type
 */
public abstract class ApplicationSwingWorker<T, V> extends SafeSwingWorker<T, V> {
    
    protected View mView;
    protected boolean mControlCursor = true;
    
    public ApplicationSwingWorker(View view, String name) {
        super(name);
        mView = view;
    }
    public ApplicationSwingWorker(View view, String name, boolean controlCursor) {
        super(name);
        mView = view;
        mControlCursor = controlCursor;
    }

    /**
     * Sets the wait cursor and runs doFirst() on the EDT, waiting for it to
     * complete, then starts the worker.
     */
    public void executeMore() {
        Thread t = new Thread(this::runFirstWithWaitCursor);
        if (SwingUtilities.isEventDispatchThread()) {
            runFirstWithWaitCursor();
        } else {
            try {
                EventQueue.invokeAndWait(t);
            } catch (InterruptedException ex) {
                Logger.getLogger(ApplicationSwingWorker.class.getName()).log(Level.SEVERE, "worker name : " + mName);
                Logger.getLogger(ApplicationSwingWorker.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InvocationTargetException ex) {
                Logger.getLogger(ApplicationSwingWorker.class.getName()).log(Level.SEVERE, "worker name : " + mName);
                Logger.getLogger(ApplicationSwingWorker.class.getName()).log(Level.SEVERE, null, ex.getCause());
            }
        }
        execute();
    }
    
    private void runFirstWithWaitCursor() {
        if (mView != null) {
            mView.setCursor_Wait();
        }
        doFirst();
    }
    
    @Override 
    protected void doneOnError() {
        if (mView != null) {
            mView.setCursor_Default();
        }
    }

    @Override
    protected void doneOnError(Exception e) {
        if (mView != null) {
            mView.setCursor_Default();
        }
    }
    
    @Override
    protected void doneOnSuccess() {
        if (mView != null && mControlCursor) {
            mView.setCursor_Default();
        }
        doFinally();
    }
    
    @Override
    protected void doneOnSuccess(T r) {
        if (mView != null && mControlCursor) {
            mView.setCursor_Default();
        }
        doFinally(r);
    }
    
    protected void doFirst() {}
    protected void doFinally() {} 
    protected void doFinally(T r) {} 
}

package com.talvetro.swingworker;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Basis SwingWorker that dispatches to success or failure treatments once the
 * background work is done. Unlike ApplicationSwingWorker, it does not manage the cursor.
 * @param <T> result type
 * @param <V> intermediate result type
 */
public abstract class SafeSwingWorker<T, V> extends SwingWorker<T, V> {
    
    protected String mName;
    
    public SafeSwingWorker(String name) {
        mName = name;
    }

    @Override
    
    protected void done() {
        T result = null;
        try {
            // done() runs only after the background work has finished, so get() returns without
            // blocking.
            result = this.get();   
            doneOnSuccess(result);
        } catch (InterruptedException | ExecutionException ex) {
            Logger.getLogger(SafeSwingWorker.class.getName()).log(Level.SEVERE, "worker name : " + mName);
            Logger.getLogger(SafeSwingWorker.class.getName()).log(Level.SEVERE, null, ex);
            // done() runs on the event dispatch thread, so this modal dialog holds it until
            // dismissed.
            JOptionPane.showMessageDialog(null, ex.getMessage(), mName + ", failed", JOptionPane.ERROR_MESSAGE);
            doneOnError();
            return;
        } catch (CancellationException ex) {
            // A cancelled worker is neither logged nor reported; only the error hook runs.
            doneOnError();
            return;
        }
        // Reached only if doneOnSuccess(result) returns normally; an unchecked exception from it
        // skips this hook.
        doneOnSuccess();
    }
    
    protected void doneOnError() {}
    protected void doneOnError(Exception e) {} 
    protected void doneOnSuccess() {}
    protected void doneOnSuccess(T r) {}
}

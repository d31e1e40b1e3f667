package com.talvetro.toolbox;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

public class SwingTools {

	/** Execute a runnable in the Event Dispatch Thread (EDT)
	@param r the runnable
	@param wait whether to wait for the execution result
	*/
	public static void executeInEDT (Runnable r, boolean wait) {

		//already in EDT => execute immediately
		if (javax.swing.SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}

		//not in EDT => execute now and wait
		if(wait) {
			try {
				//execute now
				java.awt.EventQueue.invokeAndWait (new Thread(r));
			} catch (InterruptedException ex) {
				Logger.getLogger(SwingTools.class.getName()).log(Level.SEVERE, null, ex);
			} catch (InvocationTargetException ex) {
				Logger.getLogger(SwingTools.class.getName()).log(Level.SEVERE, null, ex.getCause());
			}
			return;
		}

    //execute later (in the EDT)
    java.awt.EventQueue.invokeLater(new Thread(r));
	}

  /** Execute a runnable in the Event Dispatch Thread (EDT) => don't wait for result
	@param r the runnable
	*/
	public static void executeInEDT (Runnable r) {
    executeInEDT(r, false);
	}

  /** Execute a runnable immediately in the Event Dispatch Thread (EDT) => wait for result
	@param r the runnable
	*/
	public static void executeInEDTAndWait (Runnable r) {
		executeInEDT(r, true);
	}

	/** Execute a runnable in the Event Dispatch Thread (EDT) => return future result
	@param rf the runnable
  @return the runnable's future result
	*/
	public static <T> T executeInEDT (RunnableFuture<T> rf) throws InterruptedException, ExecutionException  {

		//already in EDT => execute immediately
		if (javax.swing.SwingUtilities.isEventDispatchThread()) {
      rf.run();
    }

    //not in EDT => execute later (in the EDT)
    else {
      java.awt.EventQueue.invokeLater(new Thread(rf));
    }

		//return future result
		return rf.get();
	}

}

/*
 * A ReentrantReadWriteLock subclass adding only a fixed serialVersionUID.
 */
package com.talvetro.toolbox;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ReentrantReadWriteLockX extends ReentrantReadWriteLock {

    private static final long serialVersionUID = 1L;
}

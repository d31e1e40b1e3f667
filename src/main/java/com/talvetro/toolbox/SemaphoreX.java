/*
 * A Semaphore that also carries an ID, the times of the latest no-argument acquire() and release()
 * calls, and a released-by-timeout flag that callers set. Times are in milliseconds since
 * application start, as given by Timing. Other acquire and tryAcquire variants inherited from
 * Semaphore do not update the times.
 */
package com.talvetro.toolbox;

import java.util.Collection;
import java.util.concurrent.Semaphore;

public class SemaphoreX extends Semaphore {

    private String      mID                      =     "";
    /**
     * Stays 0 until the first acquire(); the same holds for mReleaseTime until the first
     * release().
     */
    private long        mAcquisitionTime         =     0;
    private long        mReleaseTime             =     0;
    private boolean     mReleasedByTimeout       =     false;

    public SemaphoreX(String ID, int initialNumberOfPermits, boolean fair){
        super(initialNumberOfPermits, fair);

        mID = ID;
    }

    public void setID(String ID){
        mID = ID;
    }

    public void reset(){
        // Clears only the timeout flag; the recorded times and the permit count are unchanged.
        setReleasedByTimeout(false);
    }

    public void setReleasedByTimeout(boolean value){
        mReleasedByTimeout = value;
    }

    public String getID() {
        return mID;
    }

    public long getAcquisitionTime(){
        return mAcquisitionTime;
    }

    public long getReleaseTime(){
        return mReleaseTime;
    }

    public long getAcquisitionToReleaseDuration(){
        // Can be negative: an acquire recorded at 500 ms after a release recorded at 300 ms gives
        // -200.
        return mReleaseTime - mAcquisitionTime;
    }

    public Collection<Thread> getWaitingThreads(){
        return getQueuedThreads();
    }

    public boolean isReleasedByTimeout(){
        return mReleasedByTimeout;
    }

    @Override
    public void acquire() throws InterruptedException {
        // Recorded before blocking, so it marks when the request began rather than when a permit
        // was granted.
        mAcquisitionTime = Timing.getDuration_FromApplicationStart().toMillis();

        super.acquire();
    }

    @Override
    public void release() {
        // Recorded before the permit is returned.
        mReleaseTime  = Timing.getDuration_FromApplicationStart().toMillis();

        super.release();
    }

    @Override
    public String toString() {
        return  "ID "+mID;
    }
}

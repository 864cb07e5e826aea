package stats;

import android.os.SystemClock;

/**
 * The running tunnel's connected time and byte counts. The tunnel engine adds to the counts, and
 * readers and writers alike hold this object's lock.
 */
public final class TrafficSnapshot {
    public boolean running;
    public long startTime;
    public long receivedBytes;
    public long sentBytes;

    public synchronized long getSentBytes() {
        return sentBytes;
    }

    /** Time since startTime, on the elapsedRealtime clock that startTime is read from. */
    public synchronized long elapsedMillis() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    public synchronized void reset() {
        running = false;
        startTime = 0L;
        receivedBytes = 0L;
        sentBytes = 0L;
    }
}

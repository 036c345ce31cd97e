/*
 * Holds a failure count and a wall-clock time before which requests are held back, with every
 * method synchronized on the instance so both fields change together. recordResult either clears
 * the count through reset or increments it and sets blockedUntil from computeDelay, and canRequest
 * compares the clock with that time.
 */
package app.retry;

import java.util.concurrent.TimeUnit;

import app.util.ServiceLocator;

public final class BackoffPolicy {

    public static final long DEFAULT_BLOCK_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public final ServiceLocator serviceLocator = ServiceLocator.getInstance();
    public int failureCount = 0;
    public long blockedUntil = 0;

    public synchronized boolean canRequest() {
        // A zero count allows requests whatever blockedUntil holds, so reset can leave the old
        // time in place.
        return failureCount == 0 || System.currentTimeMillis() > blockedUntil;
    }

    public synchronized void recordResult(int statusCode) {
        // Success, unauthorized and not-found responses clear the backoff
        boolean isSuccess = (statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404;

        if (isSuccess) {
            reset();
        } else {
            failureCount++;
            long delay = computeDelay(statusCode);
            this.blockedUntil = System.currentTimeMillis() + delay;
        }
    }

    public synchronized void reset() {
        this.failureCount = 0;
    }

    public synchronized long computeDelay(int statusCode) {
        // Rate-limited and server errors back off exponentially with jitter; other errors wait a full day
        boolean isRetryable = statusCode == 429 || (statusCode >= 500 && statusCode < 600);
        if (!isRetryable) {
            return DEFAULT_BLOCK_MILLIS;
        }

        // When called from recordResult the count is already incremented, so the first 5xx gives 2
        // ms plus 0 to 999 ms of jitter and the tenth gives 1024 ms plus jitter, all capped at
        // 1,800,000 ms.
        double exponential = Math.pow(2, failureCount);
        long jitter = (long) (Math.random() * 1000);
        return (long) Math.min(exponential + jitter, MAX_BACKOFF_MILLIS);
    }
}

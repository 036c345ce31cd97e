/*
 * Checks how BackoffPolicy reacts to HTTP status codes. Statuses 200, 401 and 404 reset the
 * failure count and lift a block. Statuses 429 and 503 back off exponentially with jitter up to
 * MAX_BACKOFF_MILLIS. Other failures block for DEFAULT_BLOCK_MILLIS.
 */
package app.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackoffPolicyTest {

    @Test
    public void successUnauthorizedAndNotFoundClearTheBackoff() {
        for (int status : new int[]{200, 401, 404}) {
            BackoffPolicy policy = new BackoffPolicy();
            // A 400 first sets a block, so the next status is shown to lift it.
            policy.recordResult(400);
            assertFalse(policy.canRequest());
            policy.recordResult(status);
            assertTrue(policy.canRequest());
            assertEquals(0, policy.failureCount);
        }
    }

    @Test
    public void retryableFailuresBackOffExponentiallyWithJitterUnderTheCap() {
        BackoffPolicy policy = new BackoffPolicy();
        policy.failureCount = 3;
        long delay = policy.computeDelay(503);
        // With three failures the delay must be at least 8 ms and below 1008 ms, so the jitter
        // adds less than 1000 ms.
        assertTrue(delay >= 8 && delay < 8 + 1000);
        policy.failureCount = 40;
        // At forty failures the result is held to exactly MAX_BACKOFF_MILLIS.
        assertEquals(BackoffPolicy.MAX_BACKOFF_MILLIS, policy.computeDelay(429));
    }

    @Test
    public void otherFailuresBlockForADay() {
        BackoffPolicy policy = new BackoffPolicy();
        assertEquals(BackoffPolicy.DEFAULT_BLOCK_MILLIS, policy.computeDelay(400));
        long before = System.currentTimeMillis();
        policy.recordResult(403);
        // blockedUntil is an absolute time, at least the time before the call plus the block
        // length.
        assertTrue(policy.blockedUntil >= before + BackoffPolicy.DEFAULT_BLOCK_MILLIS);
        assertFalse(policy.canRequest());
    }
}

package app.net;

import com.android.volley.VolleyError;

/**
 * Default retry policy for requests.
 */
public class DefaultRetryPolicy implements RetryPolicy {

	/**
	 * Number of retries allowed after the first attempt. retry() throws once the count goes past
	 * this.
	 */
	private final int maxNumRetries;
	private final float backoffMultiplier;

	/**
	 * Starts at 0 and only grows, by one per retry() call.
	 */
	private int currentRetryCount;
	private int currentTimeoutMs;

	/**
	 * Constructs a new retry policy using the default timeouts.
	 */
	public DefaultRetryPolicy() {
		// 2500 ms initial timeout and one retry. The multiplier of 1 doubles the timeout on that
		// retry.
		this(2500, 1, 1f);
	}

	/**
	 * Constructs a new retry policy.
	 *
	 * @param initialTimeoutMs The initial timeout for the policy.
	 * @param maxNumRetries       The maximum number of retries.
	 * @param backoffMultiplier   Backoff multiplier for the policy.
	 */
	public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
		this.currentTimeoutMs = initialTimeoutMs;
		this.maxNumRetries = maxNumRetries;
		this.backoffMultiplier = backoffMultiplier;
	}

	/**
	 * Returns the current timeout.
	 */
	@Override
	public int getCurrentTimeout() {
		return currentTimeoutMs;
	}

	/**
	 * Returns the current retry count.
	 */
	@Override
	public int getCurrentRetryCount() {
		return currentRetryCount;
	}

	/**
	 * Returns true if this policy has attempts remaining, false otherwise.
	 */
	protected boolean hasAttemptRemaining() {
		// Uses <=, so with maxNumRetries 1 the first retry (count 1) passes and the second (count
		// 2) throws.
		return currentRetryCount <= maxNumRetries;
	}

	/**
	 * Prepares for the next retry by applying a backoff to the timeout.
	 *
	 * @param error The error of the last attempt.
	 */
	@Override
	public void retry(VolleyError error) throws VolleyError {
		// The count and timeout advance before the check, so they already reflect this retry even
		// when the error is rethrown.
		currentRetryCount++;

		// Adds timeout × multiplier, truncated to int. Example: 2500 with 1f gives 5000; 1000 with
		// 1.5f gives 2500.
		currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);

		// Rethrows the caller's error object itself, unwrapped.
		if (!hasAttemptRemaining()) throw error;
	}

}

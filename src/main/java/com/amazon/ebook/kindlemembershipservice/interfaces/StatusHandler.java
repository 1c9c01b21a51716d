package com.amazon.ebook.kindlemembershipservice.interfaces;

/**
 * The status handler interface to add new subscription status handlers for call back
 *
 * @param <T>
 *            Result type
 */
public interface StatusHandler<T> {

    /**
     * Called before the status request is performed
     *
     * @throws Exception
     */
    public void initializeConnections() throws Exception;

    /**
     * Called after the status request is performed
     *
     * @throws Exception
     */
    public void closeConnections() throws Exception;

    /**
     * After closeConnections is called MembershipService will return result to the customer
     *
     * @return result
     *            Result value returned from the underlying service
     *
     * @throws Exception
     */
    public T execute() throws Exception;
}

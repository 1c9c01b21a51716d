package com.amazon.ebook.kindlemembershipservice.interfaces;

/**
 * The operation handler interface to add new CET handlers for call back
 *
 * @param <T>
 *            Result type
 */
public interface OperationHandler<T> {

    /**
     * Called before the operation request is performed
     *
     * @throws Exception
     */
    void initializeConnections() throws Exception;

    /**
     * Called after the operation request is performed
     *
     * @throws Exception
     */
    void closeConnections() throws Exception;

    /**
     * After closeConnections is called CET will return result to the customer
     *
     * @return result
     *            Result value returned from the underlying Cet service
     *
     * @throws Exception
     */
    T execute() throws Exception;
}

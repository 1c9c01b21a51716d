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
    default void initializeConnections() throws Exception { prepare(); }

    /** The handlers' name for {@link #initializeConnections}, which hands its calls on to it. */
    void prepare() throws Exception;

    /**
     * Called after the operation request is performed
     *
     * @throws Exception
     */
    default void finish() throws Exception { }

    /** The acquisition handler's name for {@link #finish}; a handler writes either. */
    default void closeConnections() throws Exception { finish(); }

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

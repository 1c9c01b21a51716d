package com.amazon.kindle.util.lipc;

/**
 * Entry point to LIPC: creates sources. The implementation sets {@link #mImpl} when it initializes.
 */
public abstract class LipcService {

    protected static LipcService mImpl;

    /**
     * @return the service, or null before it is initialized
     */
    public static LipcService getInstance() {
        return mImpl;
    }

    /**
     * @return the framework's own source
     */
    public abstract LipcSource getDefaultSource();

    /**
     * Opens a new source under the given service name.
     */
    public abstract LipcSource createSource(String name) throws LipcException;
}

package com.amazon.kindle.util.lipc;

/**
 * Entry point to LIPC: creates sources. The implementation sets {@link #mImpl} when it initializes.
 */
public abstract class LipcService {

    protected static LipcService mImpl;

    /**
     * @return the service; the first call initializes it with the runtime Framework's LIPC
     */
    public static synchronized LipcService getInstance() {
        if (mImpl == null) {
            com.amazon.kindle.util.lipc.impl.LipcServiceImpl.initialize(null);
        }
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

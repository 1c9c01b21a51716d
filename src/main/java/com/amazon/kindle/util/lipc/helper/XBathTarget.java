package com.amazon.kindle.util.lipc.helper;

/**
 * Helper class to use to interact with the XBath daemon.
 *
 */
public class XBathTarget extends DelegatingLipcTarget {

    /**
     * Kept private, so callers reach this daemon only through this class and its event names.
     */
    private static final String XBATH_NAME = "com.torvolor.xbath";
    
    /**
     * An event to indicate that xbath should be started.
     */
    public static final String EVENT_START_XBATH = "startXBath";
    
    /**
     * An event to indicate that xbath was started.
     */
    public static final String EVENT_XBATH_STARTED = "xbathStarted";
    
    /**
     * An event to indicate that xbath has stopped.
     */
    public static final String EVENT_XBATH_STOPPED = "xbathStopped";
    
    /**
     * Creates an object to represent the Xbath lipc source.
     */
    public XBathTarget() {
        // Resolves the target from the default source, like the other helpers.
        super(XBATH_NAME);
    }
}

package com.amazon.ebook.androidsdk;

/**
 * The LoggerFactory class provides methods to register ILogger and
 * get instance of ILogger.
 *
 */

public class LoggerFactory {

    /**
     * Null until setLoggerFactory runs; getInstance then returns null.
     */
    private static ILoggerFactory loggerFactory;

    static {
        // Loads the JNI library on class load so setloggerfactory is bound before use.
        System.loadLibrary("androidsdkjni");
    }

    /**
     * Set the LoggerFactory instance for customer application.
     * @param loggerFactoryInstance an instance of ILoggerFactory
     */
    public static void setLoggerFactory(ILoggerFactory loggerFactoryInstance) {

        // Kept on the Java side as well so getInstance can work without a native round trip.
        loggerFactory = loggerFactoryInstance;
        setloggerfactory(loggerFactory);
    }

    /**
     * Gets an instance of ILogger to the caller of SDK.
     * @param loggerName the name of the logger as specified by
     * SDK subcomponent class.
     */
    public static ILogger getInstance(String loggerName) throws AndroidSDKException {

        ILogger logger = null;

        // Callers must handle a null logger when no factory is registered.
        if (loggerFactory != null) {
            logger = loggerFactory.getInstance(loggerName);
        }

        return logger;
     }


     private static native void setloggerfactory(ILoggerFactory loggerFactory);
}

package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.services;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.MessageId;
import com.amazon.ebook.util.log.d;

/**
 * This is the superclass or interface for our service provider.
 */
public abstract class ReaderServiceProvider {

    /** Our log */
    private static final d log = d.CBb("ACXReaderPlugin");
    /** Log category for the appreg service */
    private static final MessageId appregLog = new MessageId( "AppregService", new String[] { "appreg" });

    /** The handle to the whole SDK */
    private final ReaderSDK sdk;
    /** the class of the service we will be fetching */
    private Class serviceClass;

    /**
     * Create the ReaderServiceProvider, other init done lazily.
     * 
     * @param sdk the reader SDK
     * @param serviceClass the class of the service to fetch
     */
    public ReaderServiceProvider(final ReaderSDK sdk, Class serviceClass) {
        this.sdk = sdk;
        this.serviceClass = serviceClass;
    }

    /**
     *
     * @return the new service instance or throw an IllegalStateException
     */
    protected synchronized Object fetchService() {
      log.dJA( "Asking OSGi interface bundle for class: " + serviceClass.toString());
        // The SDK may return null when the service is not available; that case is turned into an
        // IllegalStateException below rather than returned to callers.
        Object svc = sdk.getService(serviceClass);
        if (null == svc) {
            String msg = "Failed to get instance from ReaderSDK";
            log.eoB(d.d, new String[] { serviceClass.getName() }, msg);
            throw new IllegalStateException(msg);
        }
        // The success message is built and logged only when that level is enabled, which avoids
        // calling toString on the service otherwise.
        if (d.NmB()) {
            log.HkB(appregLog, new String[] {svc.toString()}, "got the service");
        }
        return svc;
    }

    /**
     * Same conversion as in the registration locator: a missing class becomes a
     * NoClassDefFoundError with the ClassNotFoundException as its cause.
     */
    public static Class loadClass( String className )
    {
        try {
            return Class.forName( className );
        } catch( ClassNotFoundException e ) {
            throw
                (NoClassDefFoundError)
                new NoClassDefFoundError().initCause( e );
        }
    }

    public static Class sharedClass;
    /** Cached class of the ACX UI controller interface, loaded on first use */
    static Class uiControllerClass;
    public static Class sharedServiceClass;

}

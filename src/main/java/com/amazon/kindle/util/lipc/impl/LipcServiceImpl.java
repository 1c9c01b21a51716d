package com.amazon.kindle.util.lipc.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.restricted.runtime.Framework;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Implementation of the LipcService that is used by client of the API to create LipcSources.
 * 
 */
public class LipcServiceImpl extends LipcService {

    private static final String KAF_SOURCE_NAME = "com.torvolor.kaf";

    private static final Log LOG = Log.ue("LipcServiceImpl");

    private LipcSource defaultSource;

    private static Lipc lipc;

    private static class Holder {
        /**
         * The JVM initializes Holder once, on first access. The single instance, and with it the
         * default source, is therefore built on the first initialize call.
         */
        private static final LipcServiceImpl INSTANCE = new LipcServiceImpl();
    }

    /**
     * Initialize the service implementation
     * 
     * @param context
     *            is used to find LIPC interface; without one (or without a LIPC service in it) the
     *            LIPC of the runtime Framework is used
     */
    public static void initialize(BundleContext context) {
        // lipc must be assigned before Holder is touched. The constructor creates a
        // LipcSourceImpl, whose field initializer reads getLipc().
        ServiceReference serviceReference = context == null ? null : context.getServiceReference(Lipc.class.getName());
        if (serviceReference != null) {
            lipc = (Lipc) context.getService(serviceReference);
        } else {
            lipc = Framework.getService(Lipc.class);
        }
        mImpl = Holder.INSTANCE;
    }

    private LipcServiceImpl() {
        try {
            defaultSource = createSource(KAF_SOURCE_NAME);
        } catch (LipcException ex) {
            // defaultSource stays null when opening the source fails.
            LOG.a(Log.fCs, null, "Cannot register framework with Lipc", null);
        }
    }

    public LipcSource getDefaultSource() {
        return defaultSource;
    }

    public synchronized LipcSource createSource(String name) throws LipcException {
        // Every call opens a new native source. Nothing here caches sources by name.
        return new LipcSourceImpl(name);
    }

    static Lipc getLipc() {
        return lipc;
    }
}

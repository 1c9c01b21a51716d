package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.util.log.LoggerFactory;

/**
 * Provides access to the Yoshi platform-specific service implementations.
 */
public class YoshiServiceProvider extends AbstractServiceProvider {

    private com.amazon.ebook.pl.service.WifiService wifiService;

    private YoshiServiceProvider(com.amazon.ebook.util.log.Logger logger) {
        super(logger);
    }

    /**
     * Gets the Wi-Fi service, creating it on first use.
     * @return the Wi-Fi service, or null if it could not be launched
     */
    public synchronized com.amazon.ebook.pl.service.WifiService getWifiService() {
        // Created lazily under the provider's lock; if launching fails, null is returned and the
        // next call tries again.
        if (wifiService == null) {
            try {
                wifiService = new WifiServiceImpl();
            }
            catch (ServiceException se) {
                // The error event names the service and the ServiceException's error code so
                // launch failures can be told apart in logs.
                log.exceptionEvent(SERVICE_ERROR_EVENT, new String[] { "WiFiService", String.valueOf(se.getErrorCode()) }, "Error launching Service", se);
            }
        }
        return wifiService;
    }

    public static void main(String[] args) {
        // initialize() runs before the singleton is assigned and launch() after it, so launch
        // finds the instance already set.
        initialize();

        com.amazon.ebook.util.log.Logger logger = LoggerFactory.createLogger("YoshiServiceProvider");
        logger.info("Starting YoshiServiceProvider");
        instance = new YoshiServiceProvider(logger);
        launch();
    }

}

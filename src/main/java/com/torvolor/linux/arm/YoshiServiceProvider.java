package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.util.log.LoggerFactory;

/**
 * Provides access to the Yoshi platform-specific service implementations.
 */
public class YoshiServiceProvider extends AbstractServiceProvider {

    private com.amazon.ebook.pl.service.Wifi wifiService;

    private YoshiServiceProvider(com.amazon.ebook.util.log.Logger logger) {
        super(logger);
    }

    /**
     * Gets the Wi-Fi service, creating it on first use.
     * @return the Wi-Fi service, or null if it could not be launched
     */
    public synchronized com.amazon.ebook.pl.service.Wifi getWifiService() {
        // Created lazily under the provider's lock; if launching fails, null is returned and the
        // next call tries again.
        if (wifiService == null) {
            try {
                wifiService = new WifiService();
            }
            catch (ServiceException se) {
                // The error event names the service and the ServiceException's error code so
                // launch failures can be told apart in logs.
                logger.error(serviceInitError, new String[] { "WiFiService", String.valueOf(se.getErrorCode()), se.getMessage() }, "Error launching Service");
            }
        }
        return wifiService;
    }

    public static void main(String[] args) {
        // The log writer is installed before the provider is assigned and the framework started
        // after it, so startFramework finds the provider already set.
        installLogWriter();

        com.amazon.ebook.util.log.Logger logger = LoggerFactory.createLogger("YoshiServiceProvider");
        logger.info("Starting YoshiServiceProvider");
        provider = new YoshiServiceProvider(logger);
        startFramework();
    }

}

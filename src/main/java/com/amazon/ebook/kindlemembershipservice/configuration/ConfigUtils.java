package com.amazon.ebook.kindlemembershipservice.configuration;

import com.amazon.ebook.kindlemembershipservice.constants.MemberShipConstants;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;

public class ConfigUtils {

	private static final Log LOG = Log.getLogger("ConfigUtils");

	public ConfigUtils() {
	}

	/** A client is configured for the service when it is whitelisted in the dynamic config. */
	public static boolean isClientConfigured(String clientId) { return isClientWhitelisted(clientId); }

	/**
	 * Returns false for a null id or when either service is missing. Otherwise it reads the key
	 * formed from the prefix plus clientId, e.g. "membershipService.whitelisted.clientId.abc".
	 */
	public static boolean isClientWhitelisted(String clientId) {
		if (clientId == null) {
            return false;
        }
        // Get system services
        SystemServices services = Framework.getService(SystemServices.class);
        if (services == null) {
            LOG.error("cannot get object of System Services.");
            // Treated as not whitelisted when system services are unavailable
            return false;
        }

        // Get Dynamic config service
        DynamicConfigService dynamicConfigService = services.getDynamicConfigService();
        if (dynamicConfigService == null) {
            LOG.error("cannot retrieve object of Dynamic config service");
            // Treated as not whitelisted when the dynamic config service is unavailable
            return false;
        }
        // Boolean(String) is true only for "true" in any letter case, so a null, missing or other
        // value gives false.
        return new Boolean(dynamicConfigService.getDynamicConfigValue(MemberShipConstants.WHITELISTED_CLIENT_ID_KEY_PREFIX + clientId));
	}
}

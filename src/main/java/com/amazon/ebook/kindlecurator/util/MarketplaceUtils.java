/*
 * Reads the marketplace id of the registered account through the framework's registration service.
 * It logs and returns null when the service or the account is missing.
 */
package com.amazon.ebook.kindlecurator.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonAccount;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

public class MarketplaceUtils
{
   private static final Log LOG = Log.getLog("MarketplaceIDUtils");
   
   public static String getMarketplaceId() {
      final AmazonRegistrationService amazonReg = Framework.getService(AmazonRegistrationService.class);
      if (amazonReg == null) {
         MarketplaceUtils.LOG.logError(Log.SERVICE_NOT_AVAILABLE, "AmazonRegistrationService Not loaded");
         return null;
      }
      final AmazonAccount amazonAccount = amazonReg.getAccount();
      if (amazonAccount == null) {
         MarketplaceUtils.LOG.error("There is no account registered");
         return null;
      }
      final String marketplaceId = amazonAccount.getMarketplace();
      // Logs the id at info level on every successful lookup.
      MarketplaceUtils.LOG.info("Current marketplaceID :: "+marketplaceId);
      return marketplaceId;
   }
}

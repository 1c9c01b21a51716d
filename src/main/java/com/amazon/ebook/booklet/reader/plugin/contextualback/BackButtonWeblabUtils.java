/*
 * Registers the experiment that can switch off the contextual back button and keeps its treatment
 * in a static cache. The controller calls registerWeblab once at construction and refetches on
 * power and registration events, while isBackButtonDisabled reads the cache before each
 * registration.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.ebook.booklet.reader.utils.MobileWeblabClientUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.mobileWeblab.service.MobileWeblabManagerService;
import com.amazon.kindle.restricted.runtime.Framework;

public class BackButtonWeblabUtils
{
  private static final Log LOG;
  private static final String WEBLAB_ID = "CONTEXTUAL_BACK_BUTTON_374240";
  private static final String TREATMENT_CONTROL = "C";
  private static final String TREATMENT_DISABLED = "T1";
  /**
   * Shared by all callers, it stays null until a fetch succeeds, and each fetchTreatment
   * overwrites it.
   */
  private static String cachedTreatment = null;
  
  /**
   * Without the service, it returns before fetching, and the treatment is then loaded lazily on
   * the first disabled check. A failed add is logged and the fetch still runs.
   */
  public static void registerWeblab()
  {
    MobileWeblabManagerService service = Framework.getService(MobileWeblabManagerService.class);
    if (service == null)
    {
      LOG.error("Unable to add Back Button Mobile weblab as MobileWeblabManagerService is unavailable");
      return;
    }
    if (service.addWeblabExperiment("CONTEXTUAL_BACK_BUTTON_374240", true)) {
      LOG.info("addWeblabExperiment success for Back Button Negative weblab");
    } else {
      LOG.error("addWeblabExperiment failed for Back Button Negative weblab");
    }
    if (Log.isDebugEnabled()) {
      LOG.debug("Loading Back Button Mobile treatment in background");
    }
    fetchTreatment();
    LOG.info("Back Button mobile weblab loaded. Current Treatment : " + cachedTreatment);
  }
  
  /**
   * Only the T1 treatment disables the button; the control treatment or any other value leaves it
   * enabled.
   */
  public static boolean isBackButtonDisabled()
  {
    return "T1".equals(getCachedTreatment());
  }
  
  /**
   * A null cache triggers a fetch, so a treatment that stays null is fetched again on every check.
   */
  private static String getCachedTreatment()
  {
    if (cachedTreatment != null)
    {
      if (Log.isDebugEnabled()) {
        LOG.debug("Returning cached treatment " + cachedTreatment);
      }
      return cachedTreatment;
    }
    return fetchTreatment();
  }
  
  public static String fetchTreatment()
  {
    // C is passed as the default treatment to the client call.
    cachedTreatment = MobileWeblabClientUtils.getTreatment("CONTEXTUAL_BACK_BUTTON_374240", "C");
    if (Log.isDebugEnabled()) {
      LOG.debug("Returning newly fetched treatment " + cachedTreatment);
    }
    return cachedTreatment;
  }
  
  static
  {
    LOG = Log.getLogger("BackButtonWeblabUtils");
  }
}

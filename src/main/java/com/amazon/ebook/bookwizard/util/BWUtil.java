/*
 * Small helpers for the wizard: a dynamic-config lookup with a fallback, a Grok upsell switch
 * built on it, a genre-list comparison, a screen-reader check and a re-entry suffix for metric
 * names. Each lookup gets its service from the runtime framework. When a service is missing, the
 * lookup logs a warning and returns a fallback value instead of throwing.
 */
package com.amazon.ebook.bookwizard.util;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.screenReader.ScreenReaderService;

import java.util.List;

public class BWUtil
{
    private static final Log LOG = Log.getLogger(BWUtil.class.getSimpleName());

    private static final String grokUpsellEnabledKey = "bookwizard.grok_upsell.enabled";
    /**
     * Used only when the config lookup cannot be made or throws. A value that is fetched but not
     * "true" still turns the upsell off.
     */
    private static final String DEFAULT_GROK_UPSELL_ENABLED = "true";

    private static final LogMessage genreListLogMessage = new LogMessage(
        "Genre List Info", new String[] { "isNewGenresListContainsAllOldGenres" });

    /**
     * Returns the dynamic config value for the key, or defaultValue if SystemServices is missing
     * or the fetch throws. A missing DynamicConfigService is logged; the call below then throws on
     * the null reference, and the catch returns the default. A null value returned by the service
     * is passed through as null.
     */
    public static String getDynamicConfigOrDefault(String key, String defaultValue)
    {
        SystemServices services = Framework.getService(
            SystemServices.class);
        if (services == null)
        {
            LOG.logWarning(Log.SERVICE_NOT_FOUND, new String[] { "SystemServices" }, null);
            return defaultValue;
        }

        DynamicConfigService dynamicConfigService = 
            services.getDynamicConfigService();
        if (dynamicConfigService == null)
        {
            LOG.logWarning(Log.SERVICE_NOT_FOUND, new String[] { "DynamicConfigService" }, null);
        }
        try
        {
            return dynamicConfigService.getDynamicConfigValue(key);
        }
        catch (Exception e)
        {
            LOG.error("Failed to fetch value from dynconfig");
            return defaultValue;
        }
    }

    public static boolean isGrokUpsellEnabled()
    {

        // Boolean.valueOf returns true only for "true" in any letter case. Null or any other text
        // gives false.
        return Boolean.valueOf(getDynamicConfigOrDefault(grokUpsellEnabledKey,
            DEFAULT_GROK_UPSELL_ENABLED));
    }

    /**
     * Same result as haveSameGenres.
     */
    public static boolean hasSameGenres(List oldGenres, List newGenres) { return haveSameGenres(oldGenres, newGenres); }

    /**
     * Returns true when both lists are non-null, have the same size, and every element of
     * newGenres is found in oldGenres. Element counts are not compared, so [a, a, b] and [a, b, b]
     * count as the same.
     */
    public static boolean haveSameGenres(List oldGenres, List newGenres)
    {

        if (oldGenres == null || newGenres == null)
        {
            return false;
        }

        if (oldGenres.size() != newGenres.size())
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("oldGenres, newGenres lists are not equal in size");
            }
            return false;
        }

        // The test runs as oldGenres.containsAll(newGenres), which means it checks that old holds
        // every new element, whatever the variable name says.
        boolean isNewGenresListContainsAllOldGenres = oldGenres.containsAll(newGenres);
        if (Log.isDebugEnabled())
        {

            LOG.logDebug(genreListLogMessage,
                new String[] { Boolean.toString(isNewGenresListContainsAllOldGenres) },
                null);
        }
        return isNewGenresListContainsAllOldGenres;
    }
    
    /** 
     * Checks if screen reader is enabled
     * 
     * @return (boolean) Screen reader status
     */
    public static boolean isScreenReaderEnabled()
    {
        // A missing screen reader service counts as disabled.
        ScreenReaderService ttsService = Framework
                .getService(ScreenReaderService.class);
        if (ttsService == null)
        {
            LOG.logWarning(Log.SERVICE_NOT_FOUND, new String[] {"ScreenReaderService"}, 
                    "ScreenReaderService not loaded");
            return false;
        }
        boolean isReaderEnabled = ttsService.isEnabled();
        if (Log.isDebugEnabled()) 
        {
            LOG.debug("Screen Reader status in Bookwizard: "
                    + Boolean.toString(isReaderEnabled) );
        }
        return isReaderEnabled;
    }

    /**
     * Same as addReSuffix.
     */
    public static String formatMetricName(String name) { return addReSuffix(name); }

    /**
     * Appends "RE" to the given id when the wizard is re-entered.
     * @param taxonomyId taxonomy Id
     * @return string with RE or not
     */
    public static String addReSuffix(String taxonomyId) {
        // On re-entry, "RE" is appended. For example, "Fiction" becomes "FictionRE"; on a first
        // run the id is returned unchanged.
        if (BookWizardBooklet.getInstance().isReEntry()) {
            return taxonomyId + "RE";
        } else {
            return taxonomyId;
        }
    }
}

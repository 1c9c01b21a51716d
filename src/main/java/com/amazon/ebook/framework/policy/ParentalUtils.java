package com.amazon.ebook.framework.policy;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.util.log.Logger;

/**
 * Parental Controls Utilities
 */
public class ParentalUtils {
    
    /**
     * Checks to see if the kindle store is disabled for parental controls
     * 
     * @param context to check for policy
     * @return true if settings policy has Kindle Store disabled and parental control is turned on
     *         false otherwise
     * 
     */
    public static final boolean isKindleStoreDisabled(BookletContext context)
    {
        // A null context is logged and reported as "not disabled", so callers get false rather
        // than an exception.
        if (context == null)
        {
            LOG.error("Context passed to Parental utils is not initialized");
                
            return false;
        }
        
        // Both conditions must hold. The store switch has no effect here while parental control is
        // off.
        return context.getSettings().isParentalControlOn()
            && context.getSettings().isUserActionDisabled(SettingsStore.UserAction.KINDLE_STORE_DISABLED);
    }
    
    private static final Logger LOG = Logger.getInstance("ParentalUtils");
}

package com.amazon.ebook.framework.kos.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The framework's texts of the global places (home, search, settings, ... store), looked up by
 * key in the global menu resources. KEYS lists the keys; the order is the callers' (KEYS[9] is
 * the store).
 */
public class KosResources {

    private static final String BUNDLE = "com.amazon.ebook.framework.resources.GlobalMenuItems";

    /**
     * Callers index this array by position, so new keys go at the end. Keys are matched against
     * the bundle exactly as written.
     */
    public static final String[] KEYS = { "home.body", "search.body", "settings.body", "check.body",
        "sove.for.later.body", "view.special.offers.body", "exp.body", "reset.body", "factory.reset.body",
        "store.body" };

    /** The text of the key, or the key itself when the resources lack it. */
    public static Object lookup(String key) {
        try {
            // getObject returns non-string resources as they are. The bundle is looked up on every
            // call, and a missing bundle or key both give the key.
            return ResourceBundle.getBundle(BUNDLE).getObject(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}

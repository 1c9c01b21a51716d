package com.amazon.ebook.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceLoader
{

    /**
     * Simple helper to retrieve ResourceBundle content. If the loaded bundle has a language set and it does not
     * match the language of the requested locale, the bundle for the ROOT locale is loaded instead.
     * 
     * @param baseName
     *            the baseName of the resource bundles from which we wish to retrieve the locale-specific object
     * @param locale
     *            the Locale
     * @return the ResourceBundle loaded
     */
    public static ResourceBundle loadBundle(String baseName, Locale locale)
    {
        ResourceBundle bundle = ResourceBundle.getBundle(baseName, locale);
        // ResourceBundle.getBundle(baseName, locale) may not return a resource bundle in the requested locale.
        final String language = bundle.getLocale().getLanguage();
        // An empty language means the base bundle was returned, and it is kept. A different
        // language means a fallback, e.g. a German request answered by an English bundle through
        // the default locale; the base bundle is loaded instead.
        if ((language.length() > 0) && !(language.equals(locale.getLanguage())))
        {
        	// load root language
        	bundle = ResourceBundle.getBundle(baseName, ROOT_LOCALE);
        }
        return bundle;
    }

    public static ResourceBundle getBundle(String baseName, Locale locale)
    {
        return loadBundle(baseName, locale);
    }

    /**
     * Empty language and country, the same as Locale.ROOT.
     */
    public static final Locale ROOT_LOCALE = new Locale("", "");
}

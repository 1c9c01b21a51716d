package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceBundleUtil;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Represents a format object that can format and parse author names between
 * a standard storage form and possible localized equivalents. 
 * 
 */
public abstract class AuthorNameFormat {
	
    /**
     * The source package and file of the {@link ResourceBundle} to use when looking up author formatters.
     */
    private static final String BUNDLE_PREFIX = "com.amazon.ebook.util.resources.AuthorNameFormatResources";
	
    /**
     * The default constructor for AuthorNameFormat.
     */
    protected AuthorNameFormat() { }
    
    /**
     * Returns a formatter for operations on author names in the default locale.
     * @see #forLocale(Locale)
     * @return the formatter
     */
    public static AuthorNameFormat getDefault() {
    	// The default locale is read on every call, so a later change to it affects the next
    	// formatter returned.
    	return forLocale(Locale.getDefault());
    }
    
    /**
     * Returns a formatter for operations on author names in the indicated locale.
     * @param locale locale to retrieve formatter for
     * @return a formatter for the indicated locale
     */
    public static AuthorNameFormat forLocale(Locale locale) {
        // The bundle is resolved for the given locale through ResourceBundleUtil, so a locale
        // without its own resources gets whatever bundle that lookup falls back to.
        ResourceBundle bundle = ResourceBundleUtil.getBundleForLocale(BUNDLE_PREFIX , locale);        
        // Each bundle must store an AuthorNameFormat under the key "formatter". Any other type
        // fails here with a ClassCastException.
        return (AuthorNameFormat) bundle.getObject("formatter");
    }
    
    /**
     * Returns a formatter for operations on author names in the indicated language
     * tag. The tag should be of the style produced by the {@link LanguageTag} class.
     * @see LanguageTag
     * @param languageTag language tag to retrieve formatter for
     * @return a formatter for the indicated locale
     */
    public static AuthorNameFormat forLanguageTag(String languageTag) {
        // Only converts the tag to a Locale. All formatter selection is done by forLocale.
        return forLocale(LanguageTag.toLocale(languageTag));
    }
    
    /**
     * Splits a potentially multi-part name into its constituent parts.
     * @param name	the full author name to split
     * @return	the parts of the name
     */
    public abstract String[] splitName(String name);
    
    /**
     * Returns the string representing the indicated author name formatted
     * in the localized author name format.
     * @param familiarName the string representing the author name in familiar format
     * @return the string representing the name in the formatter's locale
     */
    public abstract String format(String familiarName);
    
    /**
     * Returns the string representing an author name in familiar order formatted
     * according to the localized author name format
     * 
     * @param localizedName the string representing the name in the formatters localized order
     * @return the string representing the name in familiar order
     */
    public abstract String parse(String localizedName);
    

    public static AuthorNameFormat getInstance() {
        return getDefault();
    }
}

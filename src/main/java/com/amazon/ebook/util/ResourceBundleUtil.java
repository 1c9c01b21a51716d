package com.amazon.ebook.util;

import com.amazon.ebook.util.text.LanguageTag;

import java.util.Locale;
import java.util.ResourceBundle;

/** Utility class to encapsulate the logic needed to retrieve resource bundles. */
public final class ResourceBundleUtil {

  /** Locale representing an "empty" locale, empty language and country codes. */
  public static final Locale EMPTY_LOCALE = new Locale("", "");

  /**
   * Retrieve a resource bundle using the system class loader. Uses the default locale.
   *
   * @param bundleName name of the resource bundle to load
   * @return loaded resource bundle for the default locale
   */
  public static ResourceBundle getBundle(String bundleName) {
    // The bundle must be visible to the system class loader, or getBundle throws
    // MissingResourceException even if another loader could find it.
    return ResourceBundle.getBundle(
        bundleName, Locale.getDefault(), ClassLoader.getSystemClassLoader());
  }

  /**
   * Retrieve a resource bundle using the system class loader.
   *
   * @param bundleName name of the resource bundle to load
   * @param locale for which to load the resource bundle
   * @return loaded resource bundle for the given locale
   */
  public static ResourceBundle getBundle(String bundleName, Locale locale) {
    return ResourceBundle.getBundle(bundleName, locale, ClassLoader.getSystemClassLoader());
  }

  /**
   * Retrieve a resource bundle for a specified locale. Uses the default locale if locale is null.
   * If a locale is specified but a bundle with a matching language is not found, it returns the
   * resource bundle for the empty locale.
   *
   * @param bundleName name for the resource bundle to load
   * @param locale for which to load the resource bundle, if null, then default locale is used
   * @return loaded resource bundle for the given locale
   */
  public static ResourceBundle getBundleForLocale(String bundleName, Locale locale) {
    locale = (locale != null) ? locale : Locale.getDefault();

    // When nothing matches the request, getBundle falls back to the default locale's bundle, so
    // the result's language can differ from the one asked for.
    ResourceBundle bundle = getBundle(bundleName, locale);
    String language = bundle.getLocale().getLanguage();
    // Only the language is compared; country is ignored. Example: asking for fr with default en
    // and no _fr bundle returns the _en bundle, so the languages differ and the base bundle is
    // loaded instead. A base bundle with no language is kept.
    if (language.length() > 0 && !language.equals(locale.getLanguage())) {
      bundle = getBundle(bundleName, EMPTY_LOCALE);
    }
    return bundle;
  }

  /**
   * Retrieve a resource bundle for a specified Language Tag. Uses the default locale language tag
   * if languageTag is null. If a languageTag is specified but a bundle with a matching language is
   * not found, it returns the bundle for the empty locale.
   *
   * @param bundleName name of the resource bundle to load
   * @param languageTag for which to load the resource bundle, if null, then default locale's
   *     language tag is used
   * @return loaded resource bundle for the specified language tag
   */
  public static ResourceBundle getBundleForLanguageTag(String bundleName, String languageTag) {
    if (languageTag == null) {
      languageTag = LanguageTag.getDefaultLanguageTag();
    } else if (languageTag.length() == 0) {
      // Language tag is empty,
      // Return bundle for empty locale
      return getBundleForLocale(bundleName, EMPTY_LOCALE);
    }

    // Only a non-empty tag reaches this point; an empty tag has already returned the base bundle
    // without calling LanguageTag.toLocale.
    Locale locale = LanguageTag.toLocale(languageTag);
    return getBundleForLocale(bundleName, locale);
  }

  public static ResourceBundle getBundle(String bundleName, String languageTag) {
    return getBundleForLanguageTag(bundleName, languageTag);
  }
}

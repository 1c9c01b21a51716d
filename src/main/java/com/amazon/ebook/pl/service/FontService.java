package com.amazon.ebook.pl.service;

import java.awt.Font;

/**
 * An interface for a service that provides font related info.
 */
public interface FontService {

  /**
   * Both methods take the locale as a String, not as a java.util.Locale.
   */
  public String getCanonicalFontName(String locale, String fontName);
  /**
   * Get a list of fonts. The names are returned in their enumerated (canonical) form.
   *
   * @param locale
   * @return the list of fonts
   */
  public Font[] getAvailableCanonicalFonts(String locale);
}

package com.amazon.ebook.framework.font;

import java.awt.Font;

/**
 * Font manager handed out by the UI manager: passes every lookup to the provider registered with
 * FontProvider.setInstance (or register) at the time of the call.
 */
public class FontFactory extends FontManager
{
  /**
   * Eager singleton; it holds no font state of its own.
   */
  private static final FontFactory INSTANCE = new FontFactory();

  public static FontFactory getInstance()
  {
    return INSTANCE;
  }

  public Font getFont(int fontID)
  {
    // Looks up the provider on every call, so a provider set later takes effect at once.
    return FontProvider.getInstance().getFont(fontID);
  }

  public Font getFontWithAntialias(int fontID, boolean antialiased)
  {
    return FontProvider.getInstance().getFontWithAntialias(fontID, antialiased);
  }

  public Font getFontWithFlags(int fontID, boolean antialiased, boolean sansSerif)
  {
    return FontProvider.getInstance().getFontWithFlags(fontID, antialiased, sansSerif);
  }

  public String resolveFontName(String family, String lang)
  {
    return FontProvider.getInstance().resolveFontName(family, lang);
  }

  public String resolveDefaultFontName(String lang)
  {
    return FontProvider.getInstance().resolveDefaultFontName(lang);
  }
}

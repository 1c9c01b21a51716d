/*
 * Turns packed int flags into AWT fonts through a shared FontCache, and resolves font names
 * through a FontNameService. getFont and getFontWithAntialias are shortcuts that default to
 * antialiased sans-serif, and all three getters end in getFontWithFlags. Name resolution passes
 * the font and script names to the service unchanged.
 */
package com.amazon.ebook.framework.font;

import com.amazon.ebook.pl.service.FontNameService;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

public class DefaultFontProvider extends FontProvider
{
  public DefaultFontProvider()
  {
    // Without an argument, names are resolved by a DefaultFontNameService.
    this(new DefaultFontNameService());
  }

  public DefaultFontProvider(FontNameService service)
  {
    this.service = service;
  }

  public Font getFont(int flags)
  {
    return getFontWithAntialias(flags, true);
  }

  public Font getFontWithAntialias(int flags, boolean antialias)
  {
    return getFontWithFlags(flags, antialias, true);
  }

  public Font getFontWithFlags(int flags, boolean useAntialiasing, boolean sansSerif)
  {
    // Picks one of four family names from the two booleans, for example sansSerif true with
    // antialiasing false gives "SansSerif".
    String name = sansSerif ? (useAntialiasing ? "SansSerif-aa" : "SansSerif") : (useAntialiasing ? "Serif-aa" : "Serif");
    // Low byte holds the point size, bits 8-9 hold the style
    int size = flags & 0xFF;
    // For example, flags 0x110 give size 0x10 = 16 and style 0x100 >> 8 = 1.
    int style = (flags & 0x300) >> 8;

    return TEXT_FACTORY.createFont(name, style, size < 0 ? DEFAULT_SIZE : size);
  }

  public String resolveDefaultFontName(String fontName)
  {
    // Uses "*" as the script name for the default lookup.
    return resolveFontName(fontName, "*");
  }

  public String resolveFontName(String fontName, String scriptName)
  {
    return service.lookupFontName(fontName, scriptName);
  }

  private static final FontCache TEXT_FACTORY = FontCache.getInstance();
  private static final int DEFAULT_SIZE = 15;
  private final FontNameService service;
}

/*
 * Defines the font lookup contract plus static helpers for int font codes whose low byte is a
 * point size and whose bits 8 and 9 are a style. Each convenience overload and alias delegates to
 * one of the abstract methods, so a subclass implements only the three getters and the two name
 * resolvers. scaleSize and shiftSize return a bare size with no style bits, and the withStyle
 * helpers put a style back onto such a size. One static provider, preset to DefaultFontProvider at
 * class load, is shared through getInstance and setInstance.
 */
package com.amazon.ebook.framework.font;

import java.awt.Font;

public abstract class FontProvider
{
  public abstract Font getFont(int fontID);

  public abstract Font getFontWithAntialias(int fontID, boolean antialiased);

  public abstract Font getFontWithFlags(int fontID, boolean antialiased, boolean sansSerif);

  public abstract String resolveFontName(String family, String lang);

  public abstract String resolveDefaultFontName(String lang);

  public Font lookup(int fontID) { return getFont(fontID); }

  public Font getSystemFont(int fontID) { return getFont(fontID); }

  public Font createFont(int fontID) { return getFont(fontID); }

  public Font getFont(int fontID, boolean antialiased) { return getFontWithAntialias(fontID, antialiased); }

  public Font createFont(int fontID, boolean antialiased) { return getFontWithAntialias(fontID, antialiased); }

  public Font getFont(int fontID, boolean antialiased, boolean sansSerif) { return getFontWithFlags(fontID, antialiased, sansSerif); }

  public Font getStyledFont(int fontID, boolean antialiased, boolean sansSerif) { return getFontWithFlags(fontID, antialiased, sansSerif); }

  /**
   * The family is passed as the single argument of resolveDefaultFontName; DefaultFontProvider
   * looks that argument up as a font name with the wildcard script.
   */
  public String mapFontName(String family) { return resolveDefaultFontName(family); }

  public static int scaleSize(int flags, double scaleFactor)
  {
    // Only the low byte is scaled; a factor of 0.5 turns size 20 into 30, and the style bits are
    // dropped.
    int id = (int)((flags & 0xFF) * (1.0 + scaleFactor));

    // Clamped to 1..255 so the result still fits the size byte.
    if (id < 1)
      id = 1;
    else if (id > 255)
      id = 255;

    return id;
  }

  // Moves the size by the given number of steps through the table of supported sizes
  public static int shiftSize(int flags, int step)
  {
    // Masking drops the style bits so only the size is compared; for example, SIZE_17_VARIANT1
    // (273) becomes 17, which stops the search at index 4.
    flags &= 255;

    int index = 0;
    // A size missing from the table leaves the index at the next larger size, or at the table length.
    while ((index < SIZES.length) && (SIZES[index] < flags))
      index++;

    // Step may be negative; from index 4, a step of 1 gives index 5 and returns 18, and a size of
    // 27 starts at index 13 (size 31), so a step of -1 returns 25.
    index += step;

    // Out-of-range positions stick to the ends, so a size of 100 starts at index 17 and any step
    // of zero or more returns 86.
    if (index < 0)
      index = 0;
    else if (index >= SIZES.length)
      index = SIZES.length - 1;

    return SIZES[index];
  }

  /**
   * These helpers keep the size byte and replace any previous style bits.
   */
  public static int withoutStyle(int flags)
  {
    // STYLE_NONE is 0, so the mask alone clears the style; withStyleVariant2(273) gives 17 | 512 =
    // 529.
    return (flags & 0xFF) | STYLE_NONE;
  }

  public static int withStyleVariant1(int flags)
  {
    return (flags & 0xFF) | STYLE_VARIANT1;
  }

  public static int withStyleVariant2(int flags)
  {
    return (flags & 0xFF) | STYLE_VARIANT2;
  }

  public static int withStyleVariant3(int flags)
  {
    // Variant 3 is both style bits, equal to STYLE_VARIANT3.
    return (flags & 0xFF) | STYLE_VARIANT1 | STYLE_VARIANT2;
  }

  /**
   * Whatever setInstance stored is returned, including null if null was passed.
   */
  public static FontProvider getInstance()
  {
    return instance;
  }

  public static void setInstance(FontProvider provider)
  {
    instance = provider;
  }

  /**
   * Same effect as setInstance; a later call replaces an earlier provider.
   */
  public static void register(FontProvider provider)
  {
    setInstance(provider);
  }

  /**
   * DefaultFontProvider passes this same "*" as the script name when resolving a default font
   * name.
   */
  public static final String WILDCARD = "*";

  /**
   * 255 and 768 are the 0xFF and 0x300 masks that the helpers and DefaultFontProvider write as
   * literals.
   */
  protected static final int SIZE_MASK = 255;
  protected static final int STYLE_MASK = 768;

  /**
   * Shifting 768 right by 8 turns the style bits into a value from 0 to 3.
   */
  protected static final int STYLE_SHIFT = 8;
  /**
   * Matches the lower clamp in scaleSize.
   */
  protected static final int MIN_SIZE = 1;
  protected static final int SIZE_13_BASE = 13;
  protected static final int SIZE_14_BASE = 14;
  protected static final int SIZE_15_BASE = 15;
  protected static final int SIZE_16_BASE = 16;
  protected static final int SIZE_17_BASE = 17;
  protected static final int SIZE_18_BASE = 18;
  protected static final int SIZE_19_BASE = 19;
  protected static final int SIZE_20_BASE = 20;
  protected static final int SIZE_21_BASE = 21;
  protected static final int SIZE_22_BASE = 22;
  protected static final int SIZE_23_BASE = 23;
  protected static final int SIZE_24_BASE = 24;
  protected static final int SIZE_25_BASE = 25;
  protected static final int SIZE_31_BASE = 31;
  protected static final int SIZE_36_BASE = 36;
  protected static final int SIZE_60_BASE = 60;
  protected static final int SIZE_86_BASE = 86;

  /**
   * Kept in ascending order because shifting moves by position, not by value.
   */
  protected static final int[] SIZES = { 
    13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 31, 36, 60, 86 };

  /**
   * Style values are 0, 1, 2 and 3 shifted left by STYLE_SHIFT.
   */
  protected static final int STYLE_NONE = 0;

  protected static final int STYLE_VARIANT1 = 256;

  protected static final int STYLE_VARIANT2 = 512;

  protected static final int STYLE_VARIANT3 = 768;

  /**
   * Public codes combine a size byte with a style; SIZE_13_VARIANT1 is 13 | 256 = 269.
   */
  public static final int SIZE_13 = SIZE_13_BASE | STYLE_NONE;

  public static final int SIZE_13_VARIANT1 = SIZE_13 | STYLE_VARIANT1;

  public static final int SIZE_14 = SIZE_14_BASE;

  public static final int SIZE_14_VARIANT1 = SIZE_14 | STYLE_VARIANT1;

  public static final int SIZE_17 = SIZE_17_BASE;

  public static final int SIZE_17_VARIANT2 = SIZE_17 | STYLE_VARIANT2;

  public static final int SIZE_17_VARIANT1 = SIZE_17 | STYLE_VARIANT1;

  /**
   * OR with STYLE_VARIANT3 already sets both bits, so adding STYLE_VARIANT2 changes nothing.
   */
  public static final int SIZE_17_VARIANT3 = SIZE_17 | STYLE_VARIANT2 | STYLE_VARIANT3;

  public static final int SIZE_18 = SIZE_18_BASE;

  public static final int SIZE_18_VARIANT1 = SIZE_18 | STYLE_VARIANT1;

  public static final int SIZE_19 = SIZE_19_BASE;

  public static final int SIZE_19_VARIANT2 = SIZE_19 | STYLE_VARIANT2;

  public static final int SIZE_19_VARIANT1 = SIZE_19 | STYLE_VARIANT1;

  /**
   * As with SIZE_17_VARIANT3, this equals 19 | 768 = 787.
   */
  public static final int SIZE_19_VARIANT3 = SIZE_19 | STYLE_VARIANT2 | STYLE_VARIANT3;

  public static final int SIZE_21 = SIZE_21_BASE;

  public static final int SIZE_21_VARIANT2 = SIZE_21 | STYLE_VARIANT2;

  public static final int SIZE_21_VARIANT1 = SIZE_21 | STYLE_VARIANT1;

  public static final int SIZE_21_VARIANT3 = SIZE_21 | STYLE_VARIANT2 | STYLE_VARIANT3;

  public static final int SIZE_23 = SIZE_23_BASE;

  public static final int SIZE_23_VARIANT2 = SIZE_23 | STYLE_VARIANT2;

  public static final int SIZE_23_VARIANT1 = SIZE_23 | STYLE_VARIANT1;

  public static final int SIZE_23_VARIANT3 = SIZE_23 | STYLE_VARIANT2 | STYLE_VARIANT3;

  public static final int SIZE_25 = SIZE_25_BASE;

  public static final int SIZE_25_VARIANT2 = SIZE_25 | STYLE_VARIANT2;

  public static final int SIZE_25_VARIANT1 = SIZE_25 | STYLE_VARIANT1;

  public static final int SIZE_31 = SIZE_31_BASE;

  public static final int SIZE_31_VARIANT2 = SIZE_31 | STYLE_VARIANT2;

  public static final int SIZE_31_VARIANT1 = SIZE_31 | STYLE_VARIANT1;

  public static final int SIZE_36 = SIZE_36_BASE;

  public static final int SIZE_36_VARIANT2 = SIZE_36 | STYLE_VARIANT2;

  public static final int SIZE_36_VARIANT1 = SIZE_36 | STYLE_VARIANT1;

  public static final int SIZE_60 = SIZE_60_BASE;

  public static final int SIZE_60_VARIANT2 = SIZE_60 | STYLE_VARIANT2;

  public static final int SIZE_60_VARIANT1 = SIZE_60 | STYLE_VARIANT1;

  public static final int SIZE_86 = SIZE_86_BASE;

  public static final int SIZE_86_VARIANT2 = SIZE_86 | STYLE_VARIANT2;

  /**
   * The largest code here is 86 | 256 = 342, so its size byte is 86 and its style value is 1.
   */
  public static final int SIZE_86_VARIANT1 = SIZE_86 | STYLE_VARIANT1;

  /**
   * A default provider exists from class load; setInstance replaces it for every caller.
   */
  private static FontProvider instance = new DefaultFontProvider();
}

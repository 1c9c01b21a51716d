package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.lang.CharByteMap;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.ResourceLoader;
import com.amazon.ebook.util.text.CachedFontMetrics;
import com.amazon.ebook.util.text.LanguageTags;
import com.amazon.ebook.util.text.FontCache;
import com.ibm.icu.text.BreakIterator;

import java.awt.Font;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TreeMap;

/**
 * <code>FallbackFont</code> provides services to discover what language font
 * should be used to display a glyph.
 */
public class FallbackFont {

  static final int HIGH_BYTE_MASK = 65280;
  static final int privateUseBase = 60928;
  public final static String DEFAULT_FONT = "code2000";
  public final static String DEFAULT_FALLBACK_FONT = "code2000";
  public final static String SERIF = "serif";
  public final static String SANS_SERIF = "sansserif";
  public final static String DIALOG = "dialog";
  public final static String MONOSPACED = "monospaced";
  public final static String MONOSPACED_SYMBOL = "monospacedsymbol";
  public final static String DIALOG_INPUT = "dialoginput";
  public final static String CAECILIA = "caecilia";
  public final static String HELVETICA = "helvetica";
  public final static String SYMBOL = "symbol";

  /**
   * <p>Order is important and tightly associated with the <code>fontDataTables</code>
   * order, i.e. jpan is at index 0 etc.</p>
   */
  private final static String[] FALLBACK_SCRIPTS = new String[] {
    "jpan",
    "hant",
    "hans",
    "kore",
  };

  /*
   * Font aa serves as a flag to indicate we should derive an anti-aliased
   * font an any fallbacks we create.
   */
  private boolean antiAlias = false;

  private Font font;
  private String languageTag;
  private List fallbacks;
  private int cachedLineHeight = 0;
  private Graphics graphics;
  private final static Logger LOG = Logger.getInstance("UnicodeFont");

  /*
   * Cache of extant run-maps keyed by text with algorithm to truncate
   * old entries.
   */
  private static final int ENTRY_CACHE_SIZE = 500;

  /**
   * Access-order is not enabled, so eviction drops the oldest inserted entry rather than the least
   * recently used; keys are "languageTag[fallbacks]:text" and values are TreeMaps of run start index to font
   * name.
   */
  static LinkedHashMap runCache = new LinkedHashMap() {

    protected boolean removeEldestEntry(Map.Entry eldest) {
      return size() > ENTRY_CACHE_SIZE;
    }
  };
  /**
   * Last text passed to computeRuns; shared by all instances, so a prefix or suffix match is only
   * reused when the language-qualified cache key also exists.
   */
  static String lastText = null;

  // LRU cache for fallbacks: key is FONT-LANG pair
  private final static int FALLBACK_CACHE_SIZE = 32;

  /**
   * Keyed by "fontName-languageTag"; holds at most 32 lists and drops the oldest inserted one
   * first.
   */
  static LinkedHashMap fallbackListCache = new LinkedHashMap() {

    protected boolean removeEldestEntry(Map.Entry eldest) {
      return size() > FALLBACK_CACHE_SIZE;
    }
  };
  /**
   * Single-entry locale cache shared by every instance: slot 0 holds the last Locale, slot 1 its
   * FontData bundle, so buildFallbacks reloads only when the locale changes.
   */
  final static Object[] localeCache = new Object[2];

  /*
   * FallbackFont ranges cached as static data.
   * This collection provides fast, constant-time access to the
   * <code>CharByteMap</code> tables. It is only initialized
   * on first use.
   * We also re-use the FALLBACK_SCRIPTS array as the order of this
   * collection is tightly coupled.
   */
  private static final CharByteMap[] fontDataTables =
    new CharByteMap[FALLBACK_SCRIPTS.length];

  protected FallbackFont() {
  }

  private CharByteMap fallbackTable;

  /**
   * Create a <code>FallbackFont</code> instance having the <code>Font</code>
   * specified in the package-level language and font.
   *
   * @param graphics A <code>Graphics</code> instance needed to get font data;
   *                 this is required.
   * @param font The <code>Font</code> that we'll use.
   * @param language An <code>String</code> specifying a language code.
   */
  private FallbackFont(Graphics graphics, Font font, String language) {
    this.graphics = graphics;

    if (language == null || language.length() == 0) {
      language = LanguageTags.getDefaultTag();
    }

    this.languageTag = language;
    setFont(font);
  }

    /**
    * Factory method for a FallbackFont object for the font and language
    * that are specified by the Graphics object.
    *
    * @param graphics An instance of Graphics. NOT NULL
    *
    * @return an instance of FallbackFont for the given language and font.
    */
    public static FallbackFont fromGraphics(Graphics graphics) {
        return getInstance(graphics, graphics.getFont(), LanguageTags.getDefaultTag());
    }

    /**
     * Get a <code>FallbackFont</code> instance for the specified font and language
     *
     * @param graphics The <code>Graphics</code> instance to render with
     * @param font The <code>Font</code> to render; the font of <code>graphics</code> if null.
     * @param language The language as an ISO tag or the empty <code>String</code>.
     * @return A new <code>FallbackFont</code> instance
     */
    public static FallbackFont getInstance(Graphics graphics,Font font,String language) {
        if (font == null) {
            font = graphics.getFont();
        }
        return new FallbackFont(graphics, font, language);
    }

  /**
   * Derive a new <code>FallbackFont</code> instance from this one.
   * @param fontSize The size of the derived font
   * @param fontstyle The style of the derived font
   * @return A new instance sharing this instance's graphics, language and fallbacks
   */
    public FallbackFont deriveFont(int fontSize, int fontstyle) {
        Font newFont = FontCache.getInstance().getFont(font.getName(), fontstyle, fontSize);
    FallbackFont newff;
    (newff = new FallbackFont()).graphics = graphics;
    newff.font = newFont;
    newff.languageTag = getLanguage();
    newff.fallbacks = fallbacks;

    return newff;
  }

    /**
     * Answer the width of a character that needs to be rendered in the font.
     *
     * @param ch A single character
     * @return The width of a the character
     */
    public int charWidth(char ch) {
    // The table is loaded lazily; if fallbacks is null, loadFallbackData returns null and the
    // tbl.get call below throws.
    CharByteMap tbl = fallbackTable;
    int tblNum;
    String fallbackFont;

    if (tbl == null) {
      fallbackTable = tbl = loadFallbackData(fallbacks);
    }

    // Index 0 is the primary font, so a table hit returns a name from the fallbacks list; -1 means
    // no table entry and selects the default font.
    if ((tblNum = tbl.get(ch)) >= 0) {
      fallbackFont = (String) fallbacks.get(tblNum);
    } else {
      fallbackFont = DEFAULT_FONT;
    }

    return getMetrics(fallbackFont).charWidth(ch);
  }

    public int measureChars(char[] data,int offset,int length) {
        if (data == null || offset < 0 || length <= 0) {
            return 0;
        }

        // Rejects ranges that run past the array, e.g. offset 3 and length 5 on a 6-char array
        // gives 8 > 6 and returns 0.
        if (offset >= data.length || (offset + length) > data.length) {
            return 0;
        }

        // Run keys are relative to the substring, so offset is added back when measuring, and the
        // last span ends at length.
        Map runMap = computeRuns(new String(data, offset, length));

        Iterator keys = runMap.keySet().iterator();

        if (!keys.hasNext()) {
            return 0;
        }

        int nextLength = 0;
        int nextStart = ((Integer) keys.next()).intValue();

        if (nextStart != 0) {
            LOG.error(new StringBuffer().append("The first span's start index must be zero, got ").append(nextStart).toString());
        }

        int width = 0;

        do {

            if (keys.hasNext()) {
                nextLength = ((Integer) keys.next()).intValue();
            } else {
                nextLength = length;
            }

            // Span length is the distance to the next run start, e.g. keys 0 and 4 with length 10
            // give spans of 4 and 6.
            int startSpanWidth = nextLength - nextStart;
            String xx = (String) runMap.get(new Integer(nextStart));
            CachedFontMetrics cm = getMetrics(xx);

            width += cm.charsWidth(data, offset + nextStart, startSpanWidth);
            nextStart = nextLength;
        } while (nextLength < length);

        return width;
    }

    /**
   * Set the language for this font
   * @param languageCode A language code. We try to be liberal in
   *                     what we accept. See <code>LanguageTags</code>.
   */
    public synchronized void setLanguage(String languageCode) {

    if (languageCode == null) {
      languageCode = LanguageTags.getDefaultTag();
    }

    // Don't re-build if not necessary
    if (!languageTag.equalsIgnoreCase(languageCode)) {
      languageTag = languageCode;
      fallbacks = this.buildFallbacks();
    }
  }

  /**
   * A convenience method that returns a width the same as that
   * provided by <code>FontMetrics</code>
   * @param str A <code>String</code>
   * @return the width of the String.
   */
    public int stringWidth(String str) {
        return (str == null || str.length() == 0) ? 0 : measureChars(str.toCharArray(), 0, str.length());
    }

  /**
   * Get the width of a <code>StringBuffer</code>.
   *
   * @param sb A <code>StringBuffer</code>
   * @return The width of the <code>StringBuffer</code>
   */
    public int bufferWidth(StringBuffer sb) {
        return (sb == null || sb.length() == 0) ? 0 : measureChars(sb.toString().toCharArray(), 0, sb.length());
    }

    /**
     * Draw a set of characters composed of one or more fonts
     *
     * @param data The character data to render on the <code>Graphics</code> instance
     * @param offset The initial offset into <code>data</code> from which to render
     * @param length The length of the character buffer to render
     * @param x The coordinate from which to start the rendering
     * @param y The coordinate from which to start the rendering.
     *
     */
    public synchronized void drawChars(char[] data, int offset, int length, int x, int y) {
    if (data == null || offset < 0 || length <= 0) {
        return;
    }

    if (offset >= data.length || (offset + length) > data.length) {
        return;
    }

    // Run keys are indices relative to offset, so every drawChars call below adds offset back.
    TreeMap runMap = computeRuns(new String(data, offset, length));

    if (runMap.size() == 0) {
      return;
    }

    // The caller's font is restored before each return, so the Graphics font is unchanged after
    // drawing.
    Font save = graphics.getFont();

    if (runMap.size() == 1) {
      String fontName = (String) runMap.get(runMap.firstKey());
      // indexOf > 0 derives a fallback font; the primary font (index 0), the empty name "" and
      // names missing from the list (-1) all use this.font.
      Font f = fallbacks.indexOf(fontName) > 0 ? deriveFontFor(fontName) : font;

      graphics.setFont(f);
      graphics.drawChars(data, offset, length, x, y);
      graphics.setFont(save);
      return;
    }

    // Iterate over the run map.
    // nextStart is the current index within data where we get a font name from the map
    // nextLength is the next index
    Iterator keys = runMap.keySet().iterator();
    int nextStart = ((Integer) keys.next()).intValue();
    int nextLength;

    do {

      if (keys.hasNext()) {
        nextLength = ((Integer) keys.next()).intValue();
      } else {
        nextLength = length;
      }

            int startSpanWidth = nextLength - nextStart;
            String xx = (String) runMap.get(new Integer(nextStart));
      Font f = fallbacks.indexOf(xx) > 0 ? deriveFontFor(xx) : font;

      graphics.setFont(f);
      graphics.drawChars(data, offset + nextStart, startSpanWidth, x, y);
      // Position the start of the next span, x is set accordingly.
      // if not done, fonts will render from the original x
      //-no return from graphics is presented to us.
      if (nextLength < length) {
		// Measures with the current Graphics metrics, which follow the font just set on graphics
		// above.
		CachedFontMetrics metrics = CachedFontMetrics.getOrCreate(f, graphics.getFontMetrics());
        x += metrics.charsWidth(data, offset + nextStart, startSpanWidth);
      }

      // the end of the current span becomes the start of the next
      nextStart = nextLength;
    } while (nextLength < length);

    graphics.setFont(save);
  }
  /**
     * Special version of <code>drawString</code> that
     * account for multiple fonts in the same string.
     *
     * @param str The string to render
     * @param x The coordinate from which to start the rendering
     * @param y The coordinate from which to start the rendering.
     */
    public void drawString(String str, int x, int y) {
        char[] data = str.toCharArray();
        drawChars(data, 0, str.length(), x, y);
    }

  /**
     * Sets the font that will be used in <code>drawChars</code>
     * and <code>charsWidth</code>
     * @param newFont The <code>Font</code> to use as the basis for calculations.
     */
    public synchronized void setFont(Font newFont) {
        // Don't allow an null font.
        if (newFont == null) {
            return;
        }

        // Font.equals compares name, style and size, so resetting an equal font keeps the cached
        // fallbacks and table.
        if ((this.font == null) || !this.font.equals(newFont)) {
            font = newFont;
            graphics.setFont(newFont);

            // Switch anti-aliasing based on the -aa suffix
			if (font.getName().endsWith("-aa")) {
				setAntiAlias(true);
			}

            // Rebuilding also clears fallbackTable and the cached line height for the new font.
            fallbacks = buildFallbacks();
        }
    }

  /**.
   * Set the <code>Graphics</code> that will be used to
   * draw and get metrics
   *
   * @param g The <code>Graphics</code> instance.
   */
  public void setGraphics(Graphics g) {
    graphics = g;
  }

  /**
   * Set the anti-aliasing for all UFonts created with this FallbackFont
   * default is false
   * @param only A boolean indicating that anti-aliased fonts will be used
   * for fallbacks.
   */
  public void setAntiAlias(boolean only) {
    antiAlias = only;
  }

  /**
   * Query the anti-aliasing of the current font.
   *
   * @return boolean true if the current font is anti-aliased, false if not
   */
  public boolean isAntiAlias() {
    return antiAlias;
  }

  /**
   * Get the language for which this class is currently set.
   *
   * @return Return the language as an String ISO language tag
   */
  public String getLanguage() {
    return languageTag;
  }

  /**.
   * Get the name of the <code>Font</code> that this instance is currently set
   * to.
   * @return The name of the font as an String.
   */
  public String getFontName() {
        return font.getName();
    }

    /**
     * Get the current Font for this UFont.
     * @return The <code>Font</code> for this UFont
     */
    public Font getFont() {
        return font;
    }

  /**
   * Get list of fonts this FallbackFont will use for fallback rendering.
   *
   * @return The list of fallback font names
   */
  public List getFallbacks() {
    return fallbacks;
  }

  /*
   * Derive the metrics to use based on our loaded font
   * or the <code>runFont</code> provided.
   *
   * @return The <code>CachedFontMetrics</code> for the run.
   */
  private CachedFontMetrics getMetrics(String runFont) {
		final String fontName = runFont;
		// Mirrors drawChars, so measured widths match the fonts used to draw.
		Font runFontName = fallbacks.indexOf(fontName) > 0 ? deriveFontFor(fontName) : font;

		CachedFontMetrics cm = CachedFontMetrics.getOrCreate(runFontName, graphics.getFontMetrics(runFontName));
		return cm;
	}

  /**
   * Answer the position of the first break in the string.
   * A <code>BreakIterator</code> is used to tell us where to break
   * out.
   *
   * @param data The <code>String<code> to use
   * @param width The width we're constrained to
   *
   * @return The index of the break, or the length of <code>data</code> if it fits
   */
  public int getBreakOffset(String data, int width) {

    // A width of 0 returns 0 even when the text is not empty; a negative width is not caught here.
    if (data == null || data.length() == 0 || width == 0) {
      return 0;
    }

    TreeMap runMap = computeRuns(data);

    if (runMap.size() == 0) {
      return 0;
    }

    int totalWidth = 0;
    char[] cdata = data.toCharArray();
    Iterator keyIter = runMap.keySet().iterator();

    int start = ((Integer) keyIter.next()).intValue();

    do {
      int stop = keyIter.hasNext() ? ((Integer) keyIter.next()).intValue() : cdata.length;
      int spanLength = stop - start;
			String xx = (String) runMap.get(new Integer(start));
	        CachedFontMetrics cm = getMetrics(xx);
      int spanWidth = cm.charsWidth(cdata, start, spanLength);

      // Difference between totalWidth and width is the diff we have to eat
      // This is somewhere within the span we're examining
      if ((totalWidth + spanWidth) > width) {
        // Character boundaries keep surrogate pairs and combining marks from being split.
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(new String(cdata, start, spanLength));

        // This is the relative index of the end of the buffer in the span
        int bufferIdx = it.last();
        int breakIdx = bufferIdx;

        // Walk towards the left edge until the prefix fits
        while (bufferIdx > 0 && (totalWidth + cm.charsWidth(cdata, start, breakIdx)) > width) {
          bufferIdx = it.previous();
          breakIdx = bufferIdx;
        }

        return start + breakIdx;
      }

      totalWidth += spanWidth;
      start = stop;
    } while (start < cdata.length);

    return cdata.length;
  }
  /**
     * Answer a collection in which the keys are the starting indices
     * into <code>data</code> and the values are the font names to use
     * over the range. If the name is "" then the UFont supports the range.
     *
     * @param data A String to obtain ranges from.
     * @return The sorted by key TreeMap containing and Integer(key), String(value) range
     * description
     */
  private synchronized TreeMap computeRuns(String data) {

		if (data == null || data.length() == 0) {
			return new TreeMap();
		}

		TreeMap runMap = null;
		int idx = -1;
		int fromIdx = 0;
		int lastType = -1;

		// A cached TreeMap is returned as is and shared, so callers must not modify it.
		if ((runMap = getCachedRuns(data)) != null) {
			return runMap;
		}

		// If the last text we searched for is a substring of this
		// we still need to scan just the suffix
		// - assume we have some of the run data.
		if (lastText != null) {

			// Given  "abc.[more]" we have reached up to lastText "abc."
			if (data.startsWith(lastText)) {

				// Only a valid request
				if ((runMap = getCachedRuns(lastText)) != null) {
					fromIdx = lastText.length();
					String desiredFont = (String) runMap.get(runMap.lastKey());

                                        if (desiredFont.length() == 0) {
                                                lastType = 0;
                                        } else {
                                                if (desiredFont.equals(DEFAULT_FONT)) {
                                                        lastType = -1;
                                                } else {
                                                        lastType = fallbacks.indexOf(desiredFont);
                                                }
                                        }

					// Copies the prefix map so adding suffix runs does not change the cached entry
					// for lastText.
					runMap = new TreeMap(runMap);
				}

				// We have flipped the data around and our single token data string
				// is a substring of the token we're asked to look at
			} else {
				// A substring tail request for lastText is valid
				if (lastText.startsWith(data)) {

					// Valid request
					if ((runMap = getCachedRuns(lastText)) != null) {

						// Cut the TreeMap down to size
						Iterator indexes = runMap.keySet().iterator();

						while (indexes.hasNext()) {

							if (((Integer) indexes.next()).intValue() >= data.length()) {
								// This removes keys from the cached map itself, which then gets
								// re-cached under the shorter text.
								indexes.remove();
							}
						}
						// return here so we don't cache
						// -every substring of a substring
						evictRuns(lastText);
						cacheRuns(data, runMap);
						lastText = data;
						return runMap;
					}
				}
			}
		}

		// Standard, proper run; nothing like it's ever been seen
		if (runMap == null) {
			runMap = new TreeMap();
			fromIdx = 0;
		}

		int charsLength = data.length();

		// Collect run data: this may be standard, substring suffix or
		// last full_match[0] and suffix[1]
		int i = fromIdx;
		while (i < charsLength) {

			// catch this on the first pass
			if (fallbackTable == null) {
				fallbackTable = loadFallbackData(fallbacks);
			}

			// Table index 0 is an empty name, meaning the primary font can draw the char; -1 means
			// the default font.
			idx = fallbackTable.get(data.charAt(i));

			// not this one
			if (idx != lastType && idx != -1) {
				runMap.put(new Integer(i), idx == 0 ? "" : fallbacks.get(idx));
				lastType = idx;
			} else {
				if (idx == -1) {
					runMap.put(new Integer(i), DEFAULT_FONT);
					lastType = -1;
				}
			}

			idx = -1;
			i++;
		}

		cacheRuns(data, runMap);
		lastText = data;

		return runMap;
	}

  /**
  * Get the populated <code>CharByteMap</code> for the current fallbacks.
  */
  private CharByteMap loadFallbackData(List fallbacks) {

    // Get the table of fallbacks
    if (fallbacks == null) {
      LOG.warning("ffm:no fallbacks");

      return null;
    }

    // Index 2 is the first CJK script after the primary and symbol names that buildFallbacks adds;
    // an unmatched name falls back to table 0 ("jpan").
    String iso = ((String) fallbacks.get(2)).toLowerCase(Locale.US);

    // The tables are initially null, we'll populate them when first needed
    if (fontDataTables[0] == null) {
      int i;

      for (i = 0; i < FALLBACK_SCRIPTS.length; i++) {


				try {
                                    String binaryName = new StringBuffer("com/amazon/ebook/util/resources/fontdata_").append(FALLBACK_SCRIPTS[i]).append(".data").toString();
                                    fontDataTables[i] = CharByteMap.getInstance(binaryName);
				} catch (MissingResourceException e) {
          LOG.warning("ffm:missing:"+FALLBACK_SCRIPTS[i]);
					fontDataTables[i] = null;
				}
			}
    }

    int h = 0;
    int j = 0;

    // Locate the font
    while (j < FALLBACK_SCRIPTS.length) {
      if (FALLBACK_SCRIPTS[j].equalsIgnoreCase(iso)) {
        h = j;
        break;
      }

      j++;
    }

    return fontDataTables[h];
  }

  /**
   * Derive a font for the specified name
   *
   * @param name A String or null
   * @return A valid instance of <code>Font</code>; the
   * same as <code>font</code> if <code>name</code> is null,
   */
  Font deriveFontFor(String name) {
    Font newFont;

    if (name == null || name.length() == 0) {
      newFont = font;
    } else {

      // The "-aa" suffix is added once, so a name that already has it is not doubled.
      if (antiAlias && name.endsWith("-aa") == false) {
        name = new StringBuffer().append(name).append("-aa").toString();
      }

      newFont = FontCache.getInstance().getFont(name, font.getStyle(), font.getSize());
    }

    return newFont;
  }

  /**
   * Indicate if we are currently in monospaced mode.
   * @return true if the current font is the monospaced font
   */
  private boolean isMonospaced() {
    String name = font.getName();

    if (name.equalsIgnoreCase(MONOSPACED)) {
      return true;
    }

    return false;
  }

  /*
   * Cache accessor.
   * Caller is assumed to be a synchronized function.
   */
  private TreeMap getCachedRuns(String data) {

    if (data == null) {
      return null;
    }

        // Keys include the language tag and fallback list so the same text under another language
        // or fallback order gets its own runs.
        StringBuffer keyBuff = new StringBuffer(languageTag).append(fallbacks).append(':').append(data);
    
    return (TreeMap) runCache.get(keyBuff.toString());
  }

  /**
   * Cache one item.
   * Caller is assumed to be a synchronized function.
   */
  private void cacheRuns(String data, TreeMap runMap) {

    if (data == null || runMap == null) {
      return;
    }

    String key = new StringBuffer(languageTag).append(fallbacks).append(':').append(data).toString();

    // Don't cache what's there
    if (!runCache.containsKey(key)) {
      runCache.put(key, runMap);
    }
  }

  /**
   * Remove the cached runs for <code>data</code>.
   *
   * @return true if an entry was removed
   */
  private boolean evictRuns(String data) {

    if (data == null) {
      return false;
    }

        String key = new StringBuffer(languageTag).append(fallbacks).append(':').append(data).toString();

    if (runCache.containsKey(key)) {
      runCache.remove(key);
      return true;
    }

    return false;
  }

  public static void clearRunCache() {
    runCache.clear();
  }

  /**
   * Build fallbacks for font and language.
   * This method should be only invoked when font or language changes
   */
  protected List buildFallbacks() {
    Locale locale= LanguageTags.toLocale(languageTag);
    fallbackTable= null;
    // Clearing these makes charWidth, computeRuns and getLineHeight reload data for the new font
    // and language.
    cachedLineHeight=0;

    ResourceBundle bundle;

    if (locale.equals(localeCache[0])){
      bundle=(ResourceBundle)localeCache[1];
    }
    else {
      if (Logger.isDebugEnabled()) {
        LOG.debug("lang change:"+languageTag);
      }
      localeCache[0]=locale;
      localeCache[1]= ResourceLoader.getBundle("com.amazon.ebook.util.resources.FontData", locale);
      bundle = (ResourceBundle)localeCache[1];
    }

    // The bundle default font is used only when no font has been set yet.
    if (font == null) {
      // Use default font
      font = (Font) bundle.getObject("system.default.font");
    }

    String fontName= font.getName();
    String key= new StringBuffer().append(fontName).append('-').append(languageTag).toString();

    // We have this key
    if (fallbackListCache.containsKey(key)) {
      List list= (List) fallbackListCache.get(key);
      // Early build
      fallbackTable= loadFallbackData(list);

      return list;
    }
    else {
      if (Logger.isDebugEnabled()) {
        LOG.debug("fallback key miss:"+key);
      }
    }

    ArrayList list= new ArrayList();

    // Add the primary font name to this list.
    list.add(fontName);

    // Add the appropriate symbol font name.
    list.add(isMonospaced() ? MONOSPACED_SYMBOL : SYMBOL);

    String[] fallbackOrderIso;

    try {
            // A family missing from the bundle throws MissingResourceException, which falls
            // through to the default order.
            fallbackOrderIso = (String[]) bundle.getObject(new StringBuffer("fallback.order.").append(font.getFamily().toLowerCase(Locale.US)).toString());
    }
    catch (MissingResourceException exc) {
      fallbackOrderIso = (String[]) bundle.getObject("default.fallback.order");
    }

    // add default fallbacks
    if (fallbackOrderIso[0].equalsIgnoreCase("hant")) {
      list.add("hant");
      list.add("hans");
      list.add("kore");
      list.add("jpan");
    } else if (fallbackOrderIso[0].equalsIgnoreCase("hans")) {
      list.add("hans");
      list.add("hant");
      list.add("kore");
      list.add("jpan");
    } else if (fallbackOrderIso[0].equalsIgnoreCase("kore")) {
      list.add("kore");
      list.add("hans");
      list.add("hant");
      list.add("jpan");
    } else{
      list.add("jpan");
      list.add("kore");
      list.add("hant");
      list.add("hans");
	}
	
	list.add("code2000");
    
    if (Logger.isDebugEnabled()) {
      LOG.debug("fallback_cache:put:"+key+":size:"+fallbackListCache.size());
    }
    // add list to the cache map
    fallbackListCache.put(key, list);
    // Early load of the font data tables
    loadFallbackData(list);

    return list;
  }

	/**
	 * Answer the line height taken from the fallback table; the value
	 * is cached after the first call.
	 *
	 * @return A int representing the line height
	 */
	public int getLineHeight() {
		if (cachedLineHeight == 0) {

                    if (fallbackTable == null) {
                        fallbackTable = loadFallbackData(fallbacks);
                    }

                    // A result of 0 is never cached, so the lookup repeats on each call.
                    cachedLineHeight = fallbackTable.firstNonZeroKey();
                
		}

		return cachedLineHeight;
	}
}

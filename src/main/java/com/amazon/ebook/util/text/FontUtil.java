package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.log.Log;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class FontUtil {

    /**
     * Key suffix chosen by the latest getFontList call for the default language. Every such call
     * overwrites it, and nothing else in this class reads it.
     */
    private static String suffix = null;
    private static final String DISPLAY_NAME_PREFIX = "display.name.";
    private static final String DEFAULT_FONT_PREFIX = "fonts.default.";
    private static final String DEFAULT_FONT_KEY = "fonts.default";
    private static final String INCLUDE_FONT_PREFIX = "fonts.include.";
    private static final String OTHER_FONTS_KEY = "fonts.other";
    private static final String INCLUDE_DEFAULT_FONTS_KEY = "fonts.include.default";
    private static final String NO_EMBER_BOLD_SUFFIX = ".noemberbold";
    private static final String EXCLUSION_LIST_KEY = "exclusion.list";

    private static final String FONT_PREFIX = "font.";
    private static final String DISPLAY_SUFFIX = ".display";
    private static final String DEFAULT_PREFIX = "default.";
    private static final String FONTS_PREFIX = "fonts.";
    private static final String LANGUAGES_KEY = "languages";
    private static final String MATCHER_LANGUAGES_DEFAULT_KEY = "matcher.languages.default";
    public static final String UNDETERMINED_LANGUAGE = "und";
    private static final String LANGUAGES_DEFAULT_KEY = "languages.default";
    private static final String RESOURCES = "com.amazon.ebook.util.resources.FontUtilResources";

    public static final String PROPERTIES_FILE_PATH = "/var/local/system/font.properties";
    private static final Log LOG = Log.getLog("FontUtil");

    // the default list of supported languages
    private static final List defaultLanguages = Collections.unmodifiableList(Arrays.asList(ResourceBundleUtil.getBundle(RESOURCES)
            .getStringArray(LANGUAGES_DEFAULT_KEY)));

    static {
        // Static initializers run in source order. This block must stay below LOG and
        // defaultLanguages, or it would see them still null.
        if (Log.isLoggingEnabled())
            LOG.debug("defaults languages are: " + defaultLanguages);
    }

    private static List getDefaultLanguages() {
        return defaultLanguages;
    }

    // Matches requested languages against the supported ones
    private static final LookupMatcher languageMatcher;
    static {
        // A missing key makes getString throw MissingResourceException here, which fails
        // initialization of the whole class.
        String languages = ResourceBundleUtil.getBundle(RESOURCES).getString(
                MATCHER_LANGUAGES_DEFAULT_KEY);
        languageMatcher = new LookupMatcher(languages);
        // getDefaultLanguage reads this root back through getRoot. Every default-language branch
        // below compares against it.
        languageMatcher.setRoot(UNDETERMINED_LANGUAGE);
    }

    /**
     * Re-reads font.properties on each call and adds its languages to the shared matcher, so
     * languages added to the file are picked up on the next lookup. Its callers hold the class
     * lock because this mutates static state.
     */
    private static LookupMatcher getLanguageMatcher() {
        // get the languages from the properties and add them
        List langList = readFontProperty(LANGUAGES_KEY);
        for (int i = 0; i < langList.size(); i++) {
            final String lang = (String) langList.get(i);
            languageMatcher.addToken(lang);
        }
        return languageMatcher;
    }

    private synchronized static String resolveLanguage(final String lang) {
        return getLanguageMatcher().findMatch(lang);
    }

    private synchronized static String getDefaultLanguage() {
        return getLanguageMatcher().getRoot();
    }

    private static final String EMBER_NAME = "amazon ember"; // LowerCase

    private static final String EMBER_BOLD_NAME = "amazon ember bold"; // LowerCase

    // fonts to exclude from the lists we build.
    private static final List exclusionList = Arrays.asList(ResourceBundleUtil.getBundle(RESOURCES)
            .getStringArray(EXCLUSION_LIST_KEY));

    // read property value from the font.properties file
    private static List readFontProperty(String key) {
        // Always reads the fixed system path. A missing file yields an empty list rather than an
        // error.
        return readPropertyValues(key, new File(PROPERTIES_FILE_PATH));
    }

    private static List readFontPropertyFromFile(String key, String propertiesFile) {
        return readPropertyValues(key, new File(propertiesFile));
    }

    // read comma separated property values from the properties file specified in arg
    private static List readPropertyValues(String key, File file) {
        if (Log.isLoggingEnabled()) {
            LOG.debug("getValueFromPropertiesFile: file = " + file.getPath());
        }
        // Never returns null: a missing or unreadable file, an I/O failure or an absent key all
        // give an empty list.
        List list = new ArrayList();
        if (!file.exists()) {
            return list;
        }
        if (file.canRead()) {
            InputStream input = null;
            try {
                final Properties props = new Properties();
                input = new FileInputStream(file);
                props.load(input);
                String fontString = props.getProperty(key);
                if (fontString != null) {
                    // StringTokenizer drops empty tokens, so "a, b,,c" yields [a, b, c]. A single
                    // value that itself contains a comma is split into several.
                    StringTokenizer tok = new StringTokenizer(fontString, ",");
                    while (tok.hasMoreTokens()) {
                        list.add(tok.nextToken().trim());
                    }
                }
            } catch (IOException t) {
                LOG.logError(Log.IO_EXCEPTION, null, "I/O Error while reading font.properties file", t);
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    LOG.logError(Log.IO_EXCEPTION, null, "", e);
                }
            }
        } else {
            LOG.error("Font properties file not readable: " + file.getPath());
        }
        return list;
    }

    // Look up recommended fonts for the given language
    private static List getFontList(final String lang, final boolean noEmberBold) {
        List fontList = new ArrayList();

        final ResourceBundle bundle = ResourceBundleUtil.getBundle(RESOURCES);
        // Non-default languages merge the bundle and file lists. The default language uses only
        // the bundle, and the file cannot change it.
        if (!getDefaultLanguage().equals(lang)) {
            // First get the fonts included for this language from the bundle
            try {
                fontList.addAll(Arrays.asList(bundle.getStringArray(INCLUDE_FONT_PREFIX + lang)));
            } catch (MissingResourceException ignore) {
                // It's OK, not every language has a default set of fonts
            }
            // Then append the fonts for this language from the properties file
            // that are not in the list yet
            final List recFonts = readFontProperty(FONTS_PREFIX + lang);
            if (Log.isLoggingEnabled())
                LOG.debug("fontList: " + recFonts);
            // Bundle order comes first and only file entries not yet listed are appended. The file
            // can add fonts but never reorder or remove bundle fonts.
            for (int i = 0; i < recFonts.size(); i++) {
                if (!fontList.contains(recFonts.get(i))) {
                    fontList.add(recFonts.get(i));
                }
            }
        } else {
            if (noEmberBold) {
                suffix = NO_EMBER_BOLD_SUFFIX;
            } else {
                suffix = "";
            }
            // With noEmberBold the key becomes "fonts.include.default.noemberbold". Unlike the
            // per-language lookup, a missing key here is not caught and propagates to the caller.
            fontList.addAll(Arrays.asList(bundle.getStringArray(INCLUDE_DEFAULT_FONTS_KEY + suffix)));
        }
        return fontList;
    }

    private static List getOtherFonts(final String lang) {
        List otherFontList = new ArrayList();

        final ResourceBundle bundle = ResourceBundleUtil.getBundle(RESOURCES);
        // Other fonts are only listed for the default language
        if (getDefaultLanguage().equals(lang)) {
            try {
                otherFontList.addAll(Arrays.asList(bundle.getStringArray(OTHER_FONTS_KEY)));
            } catch (MissingResourceException ignore) {
                // It's OK if there are no other fonts
            }
        }
        return otherFontList;
    }

    // Filter the given fonts down to the recommended ones for the language.
    private static String[] filterFonts(final String[] fonts, final String lang) {
        final ResourceBundle bundle = ResourceBundleUtil.getBundle(RESOURCES);
        final String lang2 = normalizeLanguage(lang);

        // Always the list that includes Ember bold. For the default language, the other fonts are
        // also removed below.
        final List recFontList = getFontList(lang2, false);
        final List otherFontList = getOtherFonts(lang2);
        final List fontList = new ArrayList();

        for (int i = 0; i < fonts.length; i++) {
            // Lowercased with Locale.US so matching does not depend on the device locale. The
            // exclusion, recommended and other lists must therefore hold lowercase names. The
            // caller's own spelling is what gets returned, in input order.
            final String fontName = fonts[i].toLowerCase(Locale.US);
            if (!exclusionList.contains(fontName)
                    && recFontList.contains(fontName)
                    && !otherFontList.contains(fontName)) {
                fontList.add(fonts[i]);
            }
        }
        return (String[])fontList.toArray(new String[fontList.size()]);
    }

    public static boolean isNonDefaultLanguage(String lang) {
        lang = resolveLanguage(lang);
        return !lang.equals(getDefaultLanguage());
    }

    // Gets the name of the ember font
    public static String getEmberName() {
        return EMBER_NAME;
    }

    // Gets the name of the ember bold font
    public static String getEmberBoldName() {
        return EMBER_BOLD_NAME;
    }

    /**
     * Provides the recommended font list for the given language.
     * 
     * @param lang
     *            The language to display. "en" is used if none is given.
     * @param noEmberBold
     *            For the default language, selects the font list without the Ember bold font
     */
    public static String[] getFontNames(String lang, boolean noEmberBold) {
        // Null and empty both become "en" before normalizing, unlike normalizeLanguage, which maps
        // null to the default language tag.
        if (lang == null || lang.length() == 0) {
            // use default language if there isn't one provided.
            lang = "en";
        }
        final List recFontList = getFontList(normalizeLanguage(lang), noEmberBold);
        String[] fontArray = (String[])recFontList.toArray(new String[recFontList.size()]);
        return fontArray;
    }

    public static String[] getAvailableFonts(Locale locale) {
        return getFontNames(locale == null ? UNDETERMINED_LANGUAGE : locale.getLanguage());
    }

    public static String[] getFontNames(String lang) {
        return getFontNames(lang, false);
    }

    /**
     * Provides the default font for the given language, taken from the font properties file or, failing that, from the
     * resource bundle.
     * 
     * @param lang
     *            The language to display.
     */
    public static String getDefaultFont(String lang) {

        if (lang == null || lang.length() == 0) {
            lang = "";
        }

        final ResourceBundle bundle = ResourceBundleUtil.getBundle(RESOURCES);
        String defFont;

        final String lang2 = normalizeLanguage(lang);
        if (getDefaultLanguage().equals(lang2)) {
            // default is just what is in the bundle
            defFont = bundle.getString(DEFAULT_FONT_KEY);
        } else {
            // check for the default font in font.properties file
            final List defaultFontList = readFontProperty(DEFAULT_PREFIX + lang2);
            // Only a single-valued entry counts. "default.ja=A,B" splits into two values and falls
            // back to the bundle key "fonts.default.ja", whose absence throws
            // MissingResourceException.
            if (defaultFontList.size() == 1){
                defFont = (String) defaultFontList.get(0);
            }else{
                //If we can't read the font.properties definition, get the default font name from resource bundle.
                defFont = bundle.getString(DEFAULT_FONT_PREFIX + lang2);
            }
        }
        return defFont;
    }

    /**
     * Handles mapping requests to the appropriate language.
     * 
     * @param lang
     *            the requested language code
     * @return the normalized language
     */
    public static String normalizeLanguage(String lang) {
        if (lang == null) {
            lang = LanguageTag.getDefaultLanguageTag();
        }
        return resolveLanguage(lang);
    }

    /**
     * Returns the display name for the font. If there is no specific display name specified for that font, the font name
     * itself is returned
     */
    public static String getDisplayName(String font, Locale locale) {
        if (font == null) {
            return "";
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }

        final ResourceBundle bundle = ResourceBundleUtil.getBundle(RESOURCES);
        try {
            String lowerFontName = font.toLowerCase(Locale.US);
            String name;
            try {
                // The bundle takes precedence over font.properties. The key uses the lowercased
                // name, e.g. "display.name.amazon ember".
                name = bundle.getString(DISPLAY_NAME_PREFIX + lowerFontName);
            } catch (MissingResourceException ignore) {
                name = null;
            }
            if (name != null) { return name; }

            // check for name in font.properties file
            final List propFontDisplayNameList = readFontProperty(FONT_PREFIX + lowerFontName + DISPLAY_SUFFIX);
            // Same single-value rule as getDefaultFont, so a display name written with a comma in
            // font.properties is ignored and the font name is returned.
            if (propFontDisplayNameList.size() == 1){
                return (String) propFontDisplayNameList.get(0);
            }

        } catch (Exception e) {
            // Lookup failures are logged and fall through to returning the font name unchanged.
            LOG.error("Error while looking up font display name for: " + font);
            LOG.error("Exception: ", e);
        }

        return font;
    }

    //
    // LString utilities come next
    //

    /**
     * Return list of all supported languages
     */
    public static List/* <String> */getLanguages() {
        // Return a mutable, uniqued list.
        final HashSet list = new HashSet();
        // The HashSet removes duplicates between the defaults and the file, but it also discards
        // ordering, so the returned list has no defined order.
        list.addAll(getDefaultLanguages());
        list.addAll(readFontProperty(LANGUAGES_KEY)); // unique
        return new ArrayList(list);
    }

    /**
     * Gets the height of the font, or the ascent + descent if the leading is negative
     * 
     * @param font
     * @return the line height of the specified font
     */
    public static int getLineHeight(final Font font) {
        final FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
        // getHeight includes the leading, so a negative leading would shrink lines below the glyph
        // extent. For example, ascent 20, descent 5 and leading -2 gives 25 here instead of 23.
        if (fm.getLeading() < 0) {
            return fm.getAscent() + fm.getDescent();
        } else {
            return fm.getHeight();
        }
    }

    /**
     * Given a font, a string and the maximum amount of width that can be used for that string, this
     * method will return a font that fits the string inside the given width. In the case where the font size
     * would have to be reduced to 0, a null object is returned.
     * 
     * @param font
     * @param s
     * @param maxWidth
     */
    public static Font fitFontSize(Font font, final String s, final int maxWidth) {
        final Toolkit tk = Toolkit.getDefaultToolkit();
        FontMetrics fm = tk.getFontMetrics(font);
        int fontSize = font.getSize();
        // A string that already fits returns the input font unchanged. deriveFont gets the size
        // before the decrement, so the measured font lags the counter by one. Starting at 12, the
        // first pass re-derives 12 and leaves fontSize at 11.
        while (fm.stringWidth(s) > maxWidth && fontSize > 0) {
            font = font.deriveFont(font.getStyle(), fontSize--);
            fm = tk.getFontMetrics(font);
        }
        // A counter of 0 means the loop has derived down to size 1. That case returns null.
        if (fontSize == 0) {
            return null;
        }
        return font;
    }

    public static String getDefaultFontFamily(String lang) { return getDefaultFont(lang); }
    public static String getFontFamilyFor(String lang) { return getDefaultFont(lang); }
    public static String getFontFamilyForLanguage(String lang) { return getDefaultFont(lang); }
    public static String getDefaultFontFamily() { return getDefaultFont(LanguageTag.getDefaultLanguageTag()); }
    public static String getEmberPlusBoldFontFamily() { return getEmberBoldName(); }
    public static String getDefaultFontFamilyForLanguage(String lang) { return getDefaultFont(lang); }
    public static String getEmberBoldFontFamily() { return getEmberBoldName(); }
    public static String getDefaultFontName(String lang) { return getDefaultFont(lang); }
}

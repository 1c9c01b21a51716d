package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.utils.ReadingPresetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.FontUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;

/**
 * A reading preset represents a bundle of preferences that pertain to content viewing. 
 * This includes things like font size, justification, line spacing, margin indent, orientation, displayed reading progress indication etc.
 *
 */
public class ReadingPreset {
    
    public enum PresetType {
        STANDARD,
        CUSTOM,
        THEME
    }
    
    /**
     * Reading progress values in their earlier numbering,
     * see ReadingProgress for the current numbering.
     */
    public enum OldReadingProgress {
        LOCATION_IN_BOOK(0, "location"),
        PAGE_IN_BOOK(1, "page"),
        TIME_LEFT_IN_CHAPTER(2, "timeLeftInSection"),
        TIME_LEFT_IN_BOOK(3, "timeLeftInBook"),
        NONE(4, "hidden");

        private int value;
        private String internalName;

        /**
         * The value and name maps are filled in the static block after all constants exist.
         * Duplicate values or names would silently keep the last one.
         */
        private static Map<Integer, OldReadingProgress> valueMap = new HashMap<Integer, OldReadingProgress>(OldReadingProgress.values().length);
        private static Map<String, Integer> nameToIndexMap       = new HashMap<String, Integer>(OldReadingProgress.values().length);
        
        static {
            for (OldReadingProgress progress : OldReadingProgress.values()) {
                valueMap.put(progress.value, progress);
                nameToIndexMap.put(progress.internalName, progress.value);
            }
        }

        OldReadingProgress(int value, String internalName) {
            this.value = value;
            this.internalName = internalName;
        }

        /**
         * Specified value of this enumeration
         * 
         * @return the reading progress's int value
         */
        public int getValue() {
            return value;
        }

        /**
         * Internal name of this enumeration
         * 
         * @return the reading progress's internal name
         */
        public String getInternalName() {
            return internalName;
        }

        /**
         * Utility method for converting an int value to the corresponding enum
         * value
         * 
         * @param value
         *            the reading progress's int value
         * @return the reading progress value, returns null if no matching value
         *         found
         */
        public static OldReadingProgress fromValue(int value) {
            return valueMap.get(value);
        }
        
        /**
         * This returns the live map, so callers can alter the lookup for everyone.
         */
        public static Map<String, Integer> getNameToIndexMap() {
            return nameToIndexMap;
        }
    }
    
    /**
     * Values are persisted by number, so renumbering breaks stored presets. Use OldReadingProgress
     * to translate the earlier numbering, where the names map to different numbers.
     */
    public enum ReadingProgress {
        PAGE_IN_BOOK(0, "page"),
        TIME_LEFT_IN_CHAPTER(1, "timeLeftInSection"),
        TIME_LEFT_IN_BOOK(2, "timeLeftInBook"),
        LOCATION_IN_BOOK(3, "location"),
        NONE(4, "hidden");

        private int value;
        private String internalName;

        private static Map<Integer, ReadingProgress> valueMap = new HashMap<Integer, ReadingProgress>(ReadingProgress.values().length);
        private static Map<String, Integer> nameToIndexMap       = new HashMap<String, Integer>(ReadingProgress.values().length);
        
        static {
            for (ReadingProgress progress : ReadingProgress.values()) {
                valueMap.put(progress.value, progress);
                nameToIndexMap.put(progress.internalName, progress.value);
            }
        }

        ReadingProgress(int value, String internalName) {
            this.value = value;
            this.internalName = internalName;
        }

        /**
         * Specified value of this enumeration
         * 
         * @return the reading progress's int value
         */
        public int getValue() {
            return value;
        }

        /**
         * Utility method for converting an int value to the corresponding enum
         * value
         * 
         * @param value
         *            the reading progress's int value
         * @return the reading progress value, returns null if no matching value
         *         found
         */
        public static ReadingProgress fromValue(int value) {
            return valueMap.get(value);
        }
        
        public static Map<String, Integer> getNameToIndexMap() {
            return nameToIndexMap;
        }
    }

    private static final Log LOG = Log.getLogger("ReadingPreset");

    private PresetType presetType;
    /**
     * Display name of the preset. It is only returned directly for theme
     * presets; for other presets a resource string is loaded based on the
     * internal name of the preset. Display name is saved for theme presets
     * to remember the customized names
     */
    private String displayName;
    
    private String internalName;
    
    /** whether the preset is shown */
    private boolean shown;

    private int ordinal;
    
    private FontPreferences fontPreferences;

    /** each preset contains a map that stores the font preference for each reader language*/
    private Map<String, String> fontLangMap;
    
    private int marginIndex;
    
    private int orientationIndex;
    
    private ReadingProgress readingProgress;
    
    private boolean hasClock;
    
    private static ReaderSDK readerSdk = Framework.getService(ReaderSDK.class);
    
    /**
     * Key in fontLangMap that marks the publisher (embedded) font. It is stored apart from
     * language codes so it applies across languages.
     */
    public static final String publisherFontKey = "pub_font_global";
    
    /*
     * Builder design pattern, for instantiating ReadingPreset, all
     * internal fields need to be initialized 
     */
    public static class ReadingPresetBuilder {
        // optional fields
        private PresetType presetType = PresetType.CUSTOM;
        private String displayName;
        private String internalName;
        private boolean shown;
        private FontPreferences fontPreferences;
        private int marginIndex;
        private Map<String, String> fontLangMap;
        private int orientationIndex;
        private ReadingProgress readingProgress;
        private boolean hasClock;
        
        /*
         * Always set the default values for all internal variables first.
         */
        public ReadingPresetBuilder() {
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
            // String.valueOf on a literal is a no-op; the key is "font.dropdown.label.custom".
            displayName = resources.getString("font.dropdown.label." + String.valueOf("custom"));
            internalName = "custom";
            shown = true;
            orientationIndex = 0;
            readingProgress = ReadingProgress.PAGE_IN_BOOK;
            hasClock = false;
            
            // populate the fontLangMap and FontPreferences with the default font of the current language
            String currentLanguage = Framework.getService(ReaderSDK.class).getCurrentLanguage();
            fontPreferences = new FontPreferences();
            String fontFamily = FontUtil.getDefaultFontFamily(currentLanguage);
            fontPreferences.setFontFamily(fontFamily, currentLanguage);
            
            fontLangMap = new HashMap<String, String>();
            fontLangMap.put(currentLanguage, fontFamily);
            
            fontPreferences.setFontSize((Integer)resources.getObject("reader.content.font_size_index"));
            fontPreferences.setBoldIndex((Integer)resources.getObject("reader.content.fontBoldIndex"));
            fontPreferences.setLineSpacing((Integer)resources.getObject("reader.content.line_spacing"));
            // The default margin is index 2, and the insets are built from the same index.
            marginIndex = 2;
            fontPreferences.setMargin(ReadingPreset.getMarginInsets(marginIndex));
            fontPreferences.setJustification((Integer)resources.getObject("reader.content.justification"));
        }
        
        public ReadingPresetBuilder setType(PresetType presetType) { return presetType(presetType); }
        public ReadingPresetBuilder setDisplayName(String displayName) { return displayName(displayName); }
        public ReadingPresetBuilder setShown(boolean shown) { return shown(shown); }
        public ReadingPresetBuilder setFontPreferences(FontPreferences fontPreferences) { return fontPreferences(fontPreferences); }
        public ReadingPresetBuilder setOrientation(int orientationIndex) { return orientationIndex(orientationIndex); }
        /** The category names the preset types ("theme", "custom", "standard"). */
        public ReadingPresetBuilder setCategory(String category) { return presetType(PresetType.valueOf(category.toUpperCase(java.util.Locale.ENGLISH))); }

        public ReadingPresetBuilder presetType(PresetType presetType) {
            this.presetType = presetType;
            return this;
        }
        
        public ReadingPresetBuilder internalName(String internalName) {
            this.internalName = internalName;
            return this;
        }
        
        public ReadingPresetBuilder displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }
        
        public ReadingPresetBuilder shown(boolean shown) {
            this.shown = shown;
            return  this;
        }
        
        /*
         * Set the fontfamily for the current language by default
         */
        public ReadingPresetBuilder fontFamily(String fontFamily) {
            String currentLanguage = readerSdk.getCurrentLanguage();
            // The publisher font goes under publisherFontKey rather than the language. Unlike
            // setFontFamilyFor, this does not remove an existing publisherFontKey when a normal
            // font is chosen.
            if (fontFamily.equals("embedded_font")) {
                fontLangMap.put(publisherFontKey, fontFamily);
            } else {
                fontLangMap.put(currentLanguage, fontFamily);
            }
            fontPreferences.setFontFamily(fontFamily, currentLanguage);
            return this;
        }
        
        /**
         * The builder's own map is cleared and refilled, so the caller's map is copied, not
         * shared. The family is then re-resolved the same way getFontFamily2 resolves it, minus
         * the migration.
         */
        public ReadingPresetBuilder fontLangMap(Map<String, String> fontLangMap) {
            this.fontLangMap.clear();
            this.fontLangMap.putAll(fontLangMap);
            // reset the fontFamily in fontPreferences from fontLangMap
            String currentLanguage = readerSdk.getCurrentLanguage();
            String fontFamily = null;
            if (this.fontLangMap.get(publisherFontKey) != null && ReaderUtils.isPublisherFontSupported(readerSdk)) {
                fontFamily = "embedded_font";
            } else {
                fontFamily = this.fontLangMap.get(currentLanguage);
                if (fontFamily == null) {
                    fontFamily = FontUtil.getDefaultFontFamily(currentLanguage);
                }
            }
            fontPreferences.setFontFamily(fontFamily, currentLanguage);
            return this;
        }
        
        /**
         * The family is copied, and put into fontLangMap, only if set for the current language.
         */
        public ReadingPresetBuilder fontPreferences(FontPreferences fontPreferences) {
            String currentLanguage = readerSdk.getCurrentLanguage();
            if(fontPreferences.getFontFamily(currentLanguage) != null) {
                this.fontPreferences.setFontFamily(fontPreferences.getFontFamily(currentLanguage), currentLanguage);
            }
            
            this.fontPreferences.setFontSize(fontPreferences.getFontSize());
            this.fontPreferences.setBoldIndex(fontPreferences.getBoldIndex());
            this.fontPreferences.setLineSpacing(fontPreferences.getLineSpacing());
            this.fontPreferences.setMargin(fontPreferences.getMargin());
            this.fontPreferences.setJustification(fontPreferences.getJustification());
            
            // put current font as specified in fontPreferences into fontLangMap
            String fontFamily = fontPreferences.getFontFamily(currentLanguage);
            if (fontFamily != null && fontFamily.equals("embedded_font")) {
                fontLangMap.put(publisherFontKey, fontFamily);
            } else if (fontFamily != null) {
                fontLangMap.put(currentLanguage, fontFamily);
            }
            
            // also set marginIndex from the copied margin
            marginIndex = marginIndexOf(this.fontPreferences.getMargin());
            
            return this;
        }
        
        public ReadingPresetBuilder fontSize(int fontSize) {
            fontPreferences.setFontSize(fontSize);
            return this;
        }
        
        public ReadingPresetBuilder boldIndex(int boldIndex) {
            fontPreferences.setBoldIndex(boldIndex);
            return this;
        }
        
        public ReadingPresetBuilder lineSpacing(int lineSpacing) {
            fontPreferences.setLineSpacing(lineSpacing);
            return this;
        }
        
        public ReadingPresetBuilder marginIndex(int marginIndex) {
            this.marginIndex = marginIndex;
            fontPreferences.setMargin(ReadingPreset.getMarginInsets(marginIndex));
            return this;
        }
        
        public ReadingPresetBuilder justification(int justification) {
            fontPreferences.setJustification(justification);
            return this;
        }
        
        public ReadingPresetBuilder orientationIndex(int orientationIndex) {
            this.orientationIndex = orientationIndex;
            return this;
        }
        
        public ReadingPresetBuilder readingProgressValue(int readingProgressValue) {
            // An unknown value gives null, which makes getReadingProgressValue and toString throw.
            readingProgress = ReadingProgress.fromValue(readingProgressValue);
            return this;
        }
        
        public ReadingPresetBuilder readingProgress(ReadingProgress readingProgress) {
            this.readingProgress = readingProgress;
            return this;
        }

        public ReadingPresetBuilder hasClock(boolean hasClock) {
            this.hasClock = hasClock;
            return this;
        }
        
        public ReadingPreset build() {
            return new ReadingPreset(presetType, displayName, internalName, 
                                     shown, fontPreferences, fontLangMap, marginIndex,
                                     orientationIndex, readingProgress, hasClock);
        }
    }
    
    private ReadingPreset(PresetType presetType, String displayName, String internalName, 
                          boolean shown, FontPreferences fontPreferences, 
                          Map<String, String>fontLangMap, int marginIndex,
                          int orientationIndex, ReadingProgress readingProgress, boolean hasClock) {
        this.presetType = presetType;
        this.displayName = displayName;
        this.internalName = internalName;
        this.shown = shown;
        // This runs after internalName is assigned, because it may overwrite it with the numbered
        // theme name.
        resolveThemeOrdinal(internalName);
      
        this.orientationIndex = orientationIndex;
        this.readingProgress = readingProgress;
        this.hasClock = hasClock;
        this.fontPreferences = fontPreferences;
        this.fontLangMap = fontLangMap;
        this.marginIndex = marginIndex;
    }
    
    /**
     * Refresh non configurable fields from system preferences.
     * Fields include font family, font size etc. 
     */
    public void refreshFromSystemPreferences() {
        // refresh font family from system preferences
        FontPreferences sysFontPrefs = readerSdk.getReaderUI().getCurrentFontPreferences();
        String currentLanguage = readerSdk.getCurrentLanguage();
        String sysFontFamily = sysFontPrefs.getFontFamily(currentLanguage);
        if(sysFontFamily != null) {
            setFontFamilyFor(sysFontFamily, currentLanguage);
        }

        fontPreferences.setFontSize(sysFontPrefs.getFontSize());
        fontPreferences.setBoldIndex(sysFontPrefs.getBoldIndex());
        fontPreferences.setLineSpacing(sysFontPrefs.getLineSpacing());
        fontPreferences.setMargin(sysFontPrefs.getMargin());
        fontPreferences.setJustification(sysFontPrefs.getJustification());
        
        // also set marginIndex which is defined in perset
        marginIndex = marginIndexOf(fontPreferences.getMargin());

        // refresh orientation
        orientationIndex = FrameworkUtil.isLandscape(FrameworkUtil.getOrientation(readerSdk)) ? 
                1 : 0;
        // refresh reading progress
        readingProgress = ReadingProgress.fromValue(ReaderUtils.getReadingProgressValue());
        // refresh hasClock
        this.hasClock = ReaderUtils.isClockEnabled(readerSdk);
    }
    
    /**
     * "theme" alone asks for a fresh ordinal and is renamed to "theme" plus that ordinal. A name
     * like "theme3" parses its suffix as the ordinal. Any other name gets -1. internalName must be
     * non-null.
     */
    private void resolveThemeOrdinal(String internalName) {
        // "theme" is just a placeholder
        if (internalName.equals("theme")) {
            ordinal = ReadingPresetUtils.nextOrdinal();
            this.internalName = internalName + String.valueOf(ordinal);
        } else if (internalName.startsWith("theme")) {
            // A name that starts with "theme" but has a non-numeric suffix throws
            // NumberFormatException here.
            ordinal = Integer.parseInt(internalName.substring("theme".length()));
        } else {
            ordinal = -1;
        }
    }
    
    public static Insets getMarginInsets(int marginIndex) {
        final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        final int[] marginList = (int[])resources.getObject("font.wordsperline.margin.list");
        
        // marginIndex is not range-checked, so an index outside the resource margin list throws
        // ArrayIndexOutOfBoundsException rather than falling back to a default.
        int marginIval = marginList[marginIndex];
        int topMargin = marginIval;
        int leftMargin = marginIval;
        int rightMargin = marginIval;
        int bottomMargin = marginIval;        
        
        Insets margin = FontPreferences.DEFAULT_MARGIN;
        // The index sets only one axis. With fixed vertical margins it gives the left and right
        // insets, otherwise it gives the top and bottom insets.
        if (hasFixedVerticalMargins()) {
            // the margin index sets the side margins, top and bottom come from resources
            int footerHeight = (Integer)resources.getObject("reader.progressbar.footer.height");
            topMargin = (Integer)resources.getObject("reader.content.topMargin");
            bottomMargin = (Integer)resources.getObject("reader.content.bottomMargin");
            
            // The footer height is subtracted from the bottom margin in both branches. For
            // example, a bottom of 40 with a footer of 25 leaves an inset of 15, which can go
            // negative if the footer is taller.
            bottomMargin -= footerHeight;
            margin = new Insets(topMargin, leftMargin, bottomMargin, rightMargin);
        } else {
            // the margin index sets top and bottom, the side margins come from resources
            rightMargin = (Integer)resources.getObject("reader.content.rightMargin");
            leftMargin = (Integer)resources.getObject("reader.content.leftMargin");
            int footerHeight = (Integer)resources.getObject("reader.progressbar.footer.height");
      
            bottomMargin -= footerHeight;
            margin = new Insets(topMargin, leftMargin, bottomMargin, rightMargin);
        }
        
        return margin;
    }
    
    /** Same as {@link #getFontFamily2()}. */
    public String getFontFamily() { return getFontFamily2(); }

    /**
     * This is the inverse of getMarginInsets. It reads the axis that getMarginInsets filled from
     * the index and returns the first matching list position, so duplicate values in the list
     * always resolve to the lower index.
     */
    public static int marginIndexOf(Insets inset) {
        final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        final int[] marginList = (int[])resources.getObject("font.wordsperline.margin.list");
        
        // When no list entry matches, it falls back to index 2, the same index the builder uses
        // for its default margin.
        int idx = 2;
        int marginIval = 0;
        if (hasFixedVerticalMargins()) {
            // This must read the same axis that getMarginInsets sets from the index, otherwise the
            // round trip index to insets to index breaks.
            marginIval = inset.left;
        } else {
            marginIval = inset.top;
        }
        
        for(int i=0; i<marginList.length; i++) {
            if (marginList[i] == marginIval) {
                idx = i;
                break;
            }
        }
        
        return idx;
    }

    public int getOrientationIndex() {
        return orientationIndex;
    }

    void setOrientationIndex(int orientationIndex) {
        this.orientationIndex = orientationIndex;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public int getReadingProgressValue() {
        return readingProgress.getValue();
    }

    void setReadingProgressValue(int readingProgressValue) {
        this.readingProgress = ReadingProgress.fromValue(readingProgressValue);
    }
    
    public ReadingProgress getReadingProgress() {
        return readingProgress;
    }
    
    void setReadingProgress(ReadingProgress readingProgress) {
        this.readingProgress = readingProgress;
    }

    public boolean isHasClock() {
        return hasClock;
    }

    void setHasClock(boolean hasClock) {
        this.hasClock = hasClock;
    }
    
    public String getInternalName2() {
        return internalName;
    }

    void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public String getDisplayName() {
        // Only themes keep a user-editable name. Other presets look up their label by internal
        // name, and a missing key throws MissingResourceException.
        if (presetType == PresetType.THEME) {
            return displayName;
        }
        
        // for non theme presets, resolve its name from default ones
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        return resources.getString("font.dropdown.label." + String.valueOf(internalName));
    }

    void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public PresetType getPresetType() {
        return presetType;
    }
    
    void setPresetType(PresetType presetType) {
        this.presetType = presetType;
    }

    /*
     * fontLangMap is a map that contains specific language font preferences, 
     * this is needed so that the previous font choice for a particular language 
     * will be remembered.
     * <br>
     * When there is no specific font preference for a language, the font preferences
     * for that reader language falls back to using the eligible/default font for 
     * that language in FontPreferences.
     * 
     * ===== logic flow of this methods ====
     * -If publisher font has been selected by user and the book supports it,
     * return the publisher font
     * 
     * -If fontLangMap has user selection on a specific language for that book, 
     * simply return the user selection
     * 
     * -Else return the eligible/default font for that language stored in fontPreferences
     */
    public String getFontFamily2() {
        String currentLanguage = readerSdk.getCurrentLanguage();
        String fontFamily = null;

        if (fontLangMap.get(publisherFontKey) != null && ReaderUtils.isPublisherFontSupported(readerSdk)) {
            // if book supports publisher font face and has publisher font set by user set
            fontFamily = "embedded_font";
            fontPreferences.setFontFamily("embedded_font", currentLanguage);
            if (Log.isDebugEnabled()) {
                LOG.debug("FONTMENU - getFontFamily() - setting publisher font as per user choice and book support for " + currentLanguage);
            }
        } else {
            // otherwise fallback on the fontLangMap, if user has set a preference for that language then return it
            fontFamily = fontLangMap.get(currentLanguage);
            // a publisher font stored under a language is moved to the publisher font key,
            // and only used when the book supports publisher font.
            if(fontFamily != null && fontFamily.equals("embedded_font")) {
                fontLangMap.put(publisherFontKey, fontFamily);
                fontLangMap.remove(currentLanguage);
                ReadingPresetUtils.savePreset(this);
                if (!ReaderUtils.isPublisherFontSupported(readerSdk)) {
                    // Clearing the value sends an unsupported publisher font down to the
                    // fontPreferences fallback below.
                    fontFamily = null;
                }
            }

            if (fontFamily != null) {
                fontPreferences.setFontFamily(fontFamily, currentLanguage);
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - getFontFamily() for specific user selection in fontLangMap = " + currentLanguage +":" + fontFamily);
                }
            } else {
                fontFamily = fontPreferences.getFontFamily(currentLanguage);
                // This assumes fontPreferences always holds a family for the current language; a
                // null here throws NullPointerException.
                if(fontFamily.equals("embedded_font") && !ReaderUtils.isPublisherFontSupported(readerSdk)) {
                    // the book has no publisher font, so fall back to the default font of the language
                    fontFamily = FontUtil.getDefaultFontFamily(currentLanguage);
                    fontPreferences.setFontFamily(fontFamily, currentLanguage);
                }

                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - getFontFamily() from eligble fonts in language group = " + currentLanguage +":" + fontFamily);
                }
            }
        }
        
        return fontFamily;
    }   

    void setFontFamily(String fontFamily) {
        setFontFamilyFor(fontFamily, readerSdk.getCurrentLanguage());
    }
    
    /**
     * Choosing a normal font drops publisherFontKey, so it overrides an earlier publisher font
     * choice. Choosing the publisher font leaves the per-language entries in place, so they
     * reappear once publisher fonts are unsupported.
     */
    public void setFontFamilyFor(String fontFamily, String lang) {
        if (fontFamily.equals("embedded_font")) {
            // always map publisher font face to a custom key
            fontLangMap.put(publisherFontKey, fontFamily);
        } else {
            fontLangMap.put(lang, fontFamily);
            fontLangMap.remove(publisherFontKey);
        }
        fontPreferences.setFontFamily(fontFamily, lang);
    }
    
    public Map<String, String> getFontLangMap() {
        return fontLangMap;
    }

    /**
     * This copies into the existing map instead of replacing it, so a caller's map is never
     * aliased. Passing getFontLangMap() itself would clear it first and leave it empty.
     */
    public void setFontLangMap(Map<String, String> fontLangMap) {
        this.fontLangMap.clear();
        this.fontLangMap.putAll(fontLangMap);
    }

    public int getFontSize() {
        return fontPreferences.getFontSize();
    }

    void setFontSize(int fontSize) {
        fontPreferences.setFontSize(fontSize);
    }

    public int getBoldIndex() {
        return fontPreferences.getBoldIndex();
    }

    void setBoldIndex(int boldIndex) {
        fontPreferences.setBoldIndex(boldIndex);
    }

    public int getLineSpacing() {
        return fontPreferences.getLineSpacing();
    }

    void setLineSpacing(int lineSpacing) {
        fontPreferences.setLineSpacing(lineSpacing);
    }

    /*
     * Reapplies the margin insets of the cached marginIndex to fontPreferences
     * and returns the cached marginIndex.
     */
    public int getMarginIndex() {
        fontPreferences.setMargin(ReadingPreset.getMarginInsets(marginIndex));
        return marginIndex;
    }

    void setMarginIndex(int marginIndex) {
        this.marginIndex= marginIndex;
        fontPreferences.setMargin(ReadingPreset.getMarginInsets(marginIndex));
    }

    public int getJustification() {
        return fontPreferences.getJustification();
    }

    void setJustification(int justification) {
        fontPreferences.setJustification(justification);
    }

    public int getOrdinal() {
        return ordinal;
    }

    void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    /*
     * Apply all fields from given fontPreferences
     */
    void applyFontPreferences(FontPreferences fontPreferences) {
        this.fontPreferences.setFontSize(fontPreferences.getFontSize());
        this.fontPreferences.setBoldIndex(fontPreferences.getBoldIndex());
        this.fontPreferences.setLineSpacing(fontPreferences.getLineSpacing());
        this.fontPreferences.setMargin(fontPreferences.getMargin());
        this.fontPreferences.setJustification(fontPreferences.getJustification());
        
        // The family is applied after the numeric fields. It is skipped when null so an existing
        // per-language choice survives.
        String currentLanguage = readerSdk.getCurrentLanguage();
        String fontFamily = fontPreferences.getFontFamily(currentLanguage);
        
        // put the font preference on current language into fontLangMap
        if(fontFamily != null) {
            setFontFamilyFor(fontFamily, currentLanguage);
        }
        
        // update the marginIndex
        marginIndex = marginIndexOf(fontPreferences.getMargin());
    }
    
    /*
     * Create a new font preferences base on this preset
     */
    public FontPreferences toFontPreferences() {
        FontPreferences fontPreferences = new FontPreferences();
        fontPreferences.setFontSize(this.fontPreferences.getFontSize());
        fontPreferences.setBoldIndex(this.fontPreferences.getBoldIndex());
        fontPreferences.setLineSpacing(this.fontPreferences.getLineSpacing());
        fontPreferences.setJustification(this.fontPreferences.getJustification());
        // set fontPreferences on current font
        fontPreferences.setFontFamily(getFontFamily2(), readerSdk.getCurrentLanguage());
        // marginindex specifically needs to treated using getter
        // because there is cleanup logic involved to normalize
        // fontPreferences based on defined marginIndex
        fontPreferences.setMargin(getMarginInsets(getMarginIndex()));
        return fontPreferences;
    }
    
    /**
     * Log metrics on reader preset data model state change.
     * 
     * @param applyOrCancelMenuAction Name of action to be reported (e.g. ThemeCreated, ThemeUpdated)
     */
    public void reportPresetChange(String applyOrCancelMenuAction) {
        Map attributes = new HashMap(); 

        attributes.put("presetInternalName", getInternalName2());
        attributes.put("presetType", getPresetType().name());

        // Only these two actions report the full settings. Any other action records just the name
        // and type. getMarginIndex here also rewrites the margin insets.
        if (applyOrCancelMenuAction.equals("ThemeCreated") || applyOrCancelMenuAction.equals("ThemeUpdated")) {
            // Preset has been created or updated. Report all attributes.
            attributes.put("fontLangMap", getFontLangMap().toString());
            attributes.put("fontSizeIndex", String.valueOf(getFontSize()));
            attributes.put("boldIndex", String.valueOf(getBoldIndex()));
            attributes.put("lineSpacingIndex", String.valueOf(getLineSpacing()));
            attributes.put("justificationIndex", String.valueOf(getJustification()));
            attributes.put("marginIndex", String.valueOf(getMarginIndex()));
            attributes.put("orientationIndex", String.valueOf(getOrientationIndex()));
            attributes.put("readingProgress", String.valueOf(getReadingProgressValue()));
            attributes.put("hasClock", String.valueOf(isHasClock()));
        }        
        ReadingStreams.recordAction("Book", applyOrCancelMenuAction, attributes);
    }

    /**
     * Log metrics when preset selected.
     * 
     * @param methodName name used to identify metric type
     */
    public void reportPresetSelected(String methodName) {
        Map attributes = new HashMap(); 

        attributes.put("presetInternalName", getInternalName2());
        attributes.put("presetType", getPresetType().name());

        ReadingStreams.recordSettingChange("Book", methodName, getInternalName2(), true, attributes);
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReadingPreset: ");
        sb.append("presetDisplayName=").append(this.displayName).append(':');
        sb.append("presetInternalName=").append(this.internalName).append(':');
        sb.append("IsShown=").append(this.shown).append(':');
        sb.append("Ordinal=").append(this.ordinal).append(':');
        sb.append("FontFamily=").append(getFontFamily2()).append(':');
        sb.append("FontSize=").append(this.fontPreferences.getFontSize()).append(':');
        sb.append("BoldIndex=").append(this.fontPreferences.getBoldIndex()).append(':');
        sb.append("LineSpacing=").append(this.fontPreferences.getLineSpacing()).append(':');
        sb.append("MarginIndex=").append(getMarginIndex()).append(':');
        sb.append("MarginInset=").append(this.fontPreferences.getMargin()).append(":");
        sb.append("JustificationIndex=").append(this.fontPreferences.getJustification()).append(':');
        sb.append("OrientationIndex=").append(this.orientationIndex).append(':');
        // This throws NullPointerException if readingProgress is null, which fromValue yields for
        // an unknown value.
        sb.append("ReadingProgress=").append(this.readingProgress.value).append(':');
        sb.append("HasClock=").append(this.hasClock);
        return sb.toString();
    }

    /**
     * fontLangMap and marginIndex are not compared. Null displayName or readingProgress on the
     * other preset throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        
        if (!(o instanceof ReadingPreset)) {
            return false;
        }
        
        ReadingPreset other = (ReadingPreset) o;
        return (other != null) 
                && (other.presetType.equals(presetType))
                && (other.displayName.equals(displayName))
                && (other.internalName.equals(internalName))
                && (other.shown == shown)
                && (other.ordinal == ordinal)
                && (other.fontPreferences.equals(fontPreferences))
                && (other.orientationIndex == orientationIndex)
                && (other.readingProgress.equals(readingProgress))
                && (other.hasClock == hasClock); 
    }

    @Override
    public int hashCode() {
        // built from fields compared in equals
        return Objects.hash(presetType, displayName, internalName, shown, ordinal,
                orientationIndex, readingProgress, hasClock);
    }

    /** @return the font settings of this preset (not a copy: see toFontPreferences) */
    public FontPreferences getFontPreferences() {
        return fontPreferences;
    }

    public String getInternalName() { return getInternalName2(); }
    public void recordSetting(String methodName) { reportPresetSelected(methodName); }
    public void publishMetrics(String methodName) { reportPresetSelected(methodName); }
    public void recordEvent(String applyOrCancelMenuAction) { reportPresetChange(applyOrCancelMenuAction); }
    public void updateFromCurrentSettings() { refreshFromSystemPreferences(); }

    /**
     * Whether the margin setting changes only the side margins (top and bottom come from the
     * resources). On this reader it does: the margin setting is "words per line"
     * (font.wordsperline.margin.list holds side margins).
     */
    private static boolean hasFixedVerticalMargins() {
        return true;
    }
}

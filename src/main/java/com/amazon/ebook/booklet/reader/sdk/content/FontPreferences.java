package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.awt.Insets;
import java.io.IOException;
import java.util.HashMap;

/**
 * Defines the font preferences for a particular book. These are stored in metadata to allow each
 * book to have it's own set of text rendering settings.
 */
public class FontPreferences extends DefaultDataStore {
    /**
     * Every numeric default is -1.
     */
    public static final int DEFAULT_INT_1 = -1;
    public static final int DEFAULT_INT_2 = -1;
    public static final int DEFAULT_INT_3 = -1;
    public static final String INVALID_FAMILY = "_INVALID_";
    /**
     * Top and bottom use DEFAULT_INT_1 and left and right use DEFAULT_INT_3, so all four margins
     * are -1.
     */
    public static final Insets DEFAULT_MARGIN = new Insets(DEFAULT_INT_1, DEFAULT_INT_3, DEFAULT_INT_1, DEFAULT_INT_3);
    public static final int DEFAULT_INT_4 = -1;
    public static final String STORE_KEY = "font.prefs";
    private int lineSpacing = DEFAULT_INT_1; // line spacing in ReaderSDK
    private int fontSize = DEFAULT_INT_2; // font size in ReaderSDK
    private int justification = DEFAULT_INT_3; // justification in ReaderSDK
    private String fontFamily = INVALID_FAMILY; // font family name
    private Insets margin = DEFAULT_MARGIN; // defined by ReaderSDK
    private int contrast = DEFAULT_INT_4; // Defined by ReaderSDK.
    private int boldIndex = -1; // bold level in ReaderSDK (-1: not set)
    private int letterSpacing = -1; // letter spacing index in ReaderSDK (-1: not set)

    /**
     * @return the font family set on this book
     */
    public String getFontFamily() {
        return fontFamily;
    }

    /** The font family, or the given device default when none is set. */
    public String getFontFamily(String deviceDefault) {
        String family = getFontFamily();
        return family == null ? deviceDefault : family;
    }

    /** The font family, or the default font of the locale's language when none is set. */
    public String getFontFamily(java.util.Locale locale) {
        return getFontFamily(com.amazon.ebook.util.text.FontUtil.getDefaultFont(locale == null ? null : locale.getLanguage()));
    }

    /**
     * @return the justification set on this book
     */
    public int getJustification() {
        return justification;
    }

    /**
     * @return the font size set on this book
     */
    public int getFontSize() {
        return fontSize;
    }

    /**
     * @return line spacing set on this book
     */
    public int getLineSpacing() {
        return lineSpacing;
    }

    /**
     * @return top, left, bottom, and right margins set on this book
     */
    public Insets getMargin() {
        return margin;
    }

    /** The typeface set on this book, or the given default (the reader's font) when none is set. */
    public String getTypeface(String deviceDefault) { return getFontFamily(deviceDefault); }

    /**
     * @return contrast set on this book
     */
    public int getContrast() {
        return contrast;
    }

    /**
     * Sets the family to be persisted; the device default is stored as "none set", so the book
     * follows the device default (see getFontFamily(String)).
     */
    public void setFontFamily(String fontFamily, String deviceDefault) {
        setFontFamily(fontFamily != null && fontFamily.equals(deviceDefault) ? null : fontFamily);
    }

    /**
     * Sets the font family to be persisted for this book.
     * @param fontFamily
     */
    public void setFontFamily(String fontFamily) {
        // Null-safe equality: an unchanged value, including null replacing null, leaves dirty
        // untouched.
        if (((fontFamily == null) && (this.fontFamily == null))
                || ((fontFamily != null) && fontFamily.equals(this.fontFamily))) {
            return;
        }

        this.fontFamily = fontFamily;
        dirty = true;
    }

    /**
     * Sets the justification to be persisted for this book.
     * @param justification
     */
    public void setJustification(int justification) {
        if (justification == this.justification) {
            return;
        }

        this.justification = justification;
        dirty = true;
    }

    /**
     * Sets the font size to be persisted for this book.
     * @param fontSize
     */
    public void setFontSize(int fontSize) {
        if (fontSize == this.fontSize) {
            return;
        }

        this.fontSize = fontSize;
        dirty = true;
    }

    /**
     * Sets the line spacing to be persisted for this book.
     * @param lineSpacing
     */
    public void setLineSpacing(int lineSpacing) {
        if (lineSpacing == this.lineSpacing) {
            return;
        }

        this.lineSpacing = lineSpacing;
        dirty = true;
    }

    /**
     * Sets the margins to be persisted for this book.
     * @param margin
     */
    public void setMargin(Insets margin) {
        // Insets.equals compares all four sides, so equal margins leave dirty untouched.
        if (this.margin.equals(margin)) {
            return;
        }

        this.margin = margin;
        dirty = true;
    }

    /**
     * Sets the contrast to be persisted for this book.
     * @param contrast
     */
    public void setContrast(int contrast) {
        if (contrast == this.contrast) {
            return;
        }

        this.contrast = contrast;
        dirty = true;
    }

    @Override
    public void serialize(ReaderDataOutput outputStream) throws IOException {
        // This field order is the stored layout, with margins written top, left, bottom, right;
        // deserialize must read them in exactly this sequence.
        outputStream.writeUTF(fontFamily);
        outputStream.writeInt(lineSpacing);
        outputStream.writeInt(fontSize);
        outputStream.writeInt(justification);
        outputStream.writeInt(margin.top);
        outputStream.writeInt(margin.left);
        outputStream.writeInt(margin.bottom);
        outputStream.writeInt(margin.right);
        outputStream.writeInt(contrast);
        // Bold level and letter spacing follow the contrast.
        outputStream.writeInt(boldIndex);
        outputStream.writeInt(letterSpacing);
    }

    @Override
    public void deserialize(ReaderDataInput inputStream, Object parentObj, HashMap objList) throws IOException {
        fontFamily = inputStream.readUTF();
        lineSpacing = inputStream.readInt();
        fontSize = inputStream.readInt();
        justification = inputStream.readInt();

        int top = inputStream.readInt();
        int left = inputStream.readInt();
        int bottom = inputStream.readInt();
        int right = inputStream.readInt();
        // Rebuilt in Insets constructor order (top, left, bottom, right), which matches the write
        // order.
        margin = new Insets(top, left, bottom, right);

        contrast = inputStream.readInt();
        boldIndex = inputStream.readInt();
        letterSpacing = inputStream.readInt();
    }

    public String getFactoryKey() {
        return STORE_KEY;
    }

    /**
     * Gets the current font preference based on the current state defined by reader SDK.
     * @return font prefs based on the current state
     */
    public static FontPreferences getFontPrefsBasedOnCurrentState(ReaderUI ui) {
        // Fields are assigned directly rather than through the setters, so dirty is not touched while
        // taking this snapshot.
        FontPreferences fontPrefs = new FontPreferences();
        fontPrefs.fontFamily = ui.getFontFamily();
        fontPrefs.fontSize = ui.getFontSize();
        fontPrefs.justification = ui.getJustification();
        fontPrefs.lineSpacing = ui.getLineSpacing();
        fontPrefs.margin = new Insets(ui.getContentTopMargin(), ui.getContentLeftMargin(),
                                      ui.getContentBottomMargin(),
                                      ui.getContentRightMargin());
        fontPrefs.contrast = ui.getContrast();

        return fontPrefs;
    }

    /**
     * Sets the current member font preferences in reader SDK.
     * @return true if the font preferences were changed, false otherwise
     */
    public boolean setFontPrefs(ReaderUI ui) {
        // dirty is cleared first and set only by the branches that push a value, so the result
        // reflects this call alone.
        dirty = false;

        // A null family is never pushed to the UI.
        if ((fontFamily != null) && !fontFamily.equals(ui.getFontFamily())) {
            ui.setFontFamily(fontFamily, true);
            dirty = true;
        }

        if (fontSize != ui.getFontSize()) {
            ui.setFontSize(fontSize, true);
            dirty = true;
        }

        if (justification != ui.getJustification()) {
            ui.setJustification(justification, true);
            dirty = true;
        }

        if (lineSpacing != ui.getLineSpacing()) {
            ui.setLineSpacing(lineSpacing, true);
            dirty = true;
        }

        if ((margin.top != ui.getContentTopMargin()) || (margin.left != ui.getContentLeftMargin())
                || (margin.right != ui.getContentRightMargin())
                || (margin.bottom != ui.getContentBottomMargin())) {
            // setContentMargin takes top, left, right, bottom, which is not the Insets order.
            ui.setContentMargin(margin.top, margin.left, margin.right, margin.bottom, true);
            dirty = true;
        }

        if (contrast != ui.getContrast()) {
            ui.setContrast(contrast);
            dirty = true;
        }

        return dirty;
    }

    public String getFontFace() { return getFontFamily(); }
    /** The family's index in the reader's font list; -1 when it is not one of them. */
    public int getFontFaceIndex() {
        final String[] fonts = (String[]) java.util.ResourceBundle.getBundle(
            com.amazon.ebook.booklet.reader.sdk.content.resources.FontPreferencesResources.class.getName()).getObject("fonts.display.list");
        for (int i = 0; i < fonts.length; i++) {
            if (fonts[i].equals(getFontFamily())) {
                return i;
            }
        }
        return -1;
    }
    public int getFontSizeIndex() { return getFontSize(); }
    public int getLineSpacingIndex() { return getLineSpacing(); }

    /** The bold level set on this book (-1: not set). */
    public int getBoldIndex() {
        return boldIndex;
    }

    /** Sets the bold level to be persisted for this book. */
    public void setBoldIndex(int boldIndex) {
        if (boldIndex == this.boldIndex) {
            return;
        }
        this.boldIndex = boldIndex;
        dirty = true;
    }

    /** The letter spacing set on this book (-1: not set). */
    public int getLetterSpacing() {
        return letterSpacing;
    }

    /** Sets the letter spacing to be persisted for this book. */
    public void setLetterSpacing(int letterSpacing) {
        if (letterSpacing == this.letterSpacing) {
            return;
        }
        this.letterSpacing = letterSpacing;
        dirty = true;
    }

    public int getBoldness() { return getBoldIndex(); }
    public void setBoldness(int boldness) { setBoldIndex(boldness); }
    public int getFontBoldIndex() { return getBoldIndex(); }
    public void setFontBoldIndex(int boldIndex) { setBoldIndex(boldIndex); }

    // Further settings the reader UI and the format readers keep with the font preferences. They
    // are not part of the stored layout above (serialize/deserialize are unchanged): they live
    // for the session, and -1 / null mean "not set".
    private String customFontFamily = null;
    private String fontCategory = null;
    private boolean systemFontOverride = false;
    private int marginMode = -1;
    private int sideloadedFontIndex = -1;
    private int fontStyle = -1;
    private int columnCount = -1;
    private int layoutSetting = -1;
    private int firstLineIndent = -1;

    /** Copies every setting of the given preferences into these (marking them dirty where they change). */
    public void copyFrom(FontPreferences other) {
        if (other == null) {
            return;
        }
        setFontFamily(other.getFontFamily());
        setLineSpacing(other.getLineSpacing());
        setFontSize(other.getFontSize());
        setJustification(other.getJustification());
        setMargin(other.getMargin());
        setContrast(other.getContrast());
        setBoldIndex(other.getBoldIndex());
        setLetterSpacing(other.getLetterSpacing());
        customFontFamily = other.customFontFamily;
        fontCategory = other.fontCategory;
        systemFontOverride = other.systemFontOverride;
        marginMode = other.marginMode;
        sideloadedFontIndex = other.sideloadedFontIndex;
        fontStyle = other.fontStyle;
        columnCount = other.columnCount;
        layoutSetting = other.layoutSetting;
        firstLineIndent = other.firstLineIndent;
    }

    /** The family of a user (side-loaded) font chosen for the book, or null. */
    public String getCustomFontFamily() { return customFontFamily; }
    public void setCustomFontFamily(String family) { this.customFontFamily = family; }
    public void setSelectedFontFamily(String family) { setCustomFontFamily(family); }
    /** The index of the chosen side-loaded font (-1: none). */
    public int getSideloadedFontIndex() { return sideloadedFontIndex; }
    public void setSideloadedFontIndex(int index) { this.sideloadedFontIndex = index; }
    public int getSelectedFontIndex() { return getSideloadedFontIndex(); }
    public void setSelectedFontIndex(int index) { setSideloadedFontIndex(index); }
    public String getFontCategory() { return fontCategory; }
    public void setFontCategory(String category) { this.fontCategory = category; }
    /** Whether the system font replaces the book's (publisher) font. */
    public boolean isSystemFontOverride() { return systemFontOverride; }
    public void setSystemFontOverride(boolean override) { this.systemFontOverride = override; }
    public int getMarginMode() { return marginMode; }
    public void setMarginMode(int mode) { this.marginMode = mode; }
    public int getMargins() { return getMarginMode(); }
    public int getFontStyle() { return fontStyle; }
    public void setFontStyle(int style) { this.fontStyle = style; }
    public int getColumnCount() { return columnCount; }
    public void setColumnCount(int count) { this.columnCount = count; }
    public int getColumns() { return getColumnCount(); }
    public int getLayoutSetting() { return layoutSetting; }
    public void setLayoutSetting(int setting) { this.layoutSetting = setting; }
    public int getFirstLineIndent() { return firstLineIndent; }
    public void setFirstLineIndent(int indent) { this.firstLineIndent = indent; }

    public void setFontFace(String family) { setFontFamily(family); }
    /** The font family for a language; one family is kept for all languages. */
    public String getFontFamilyFor(String language) { return getFontFamily(); }
    /** The font family kept for a book (these preferences belong to one book). */
    public String getFontName(String bookId) { return getFontFamily(); }
    public void setFontName(String family, String bookId) { setFontFamily(family); }
    public int getFontSizeSetting() { return getFontSize(); }
    public int getFontSpacingIndex() { return getLetterSpacing(); }
    public int getFontWeight() { return getBoldIndex(); }
    public void setFontWeight(int weight) { setBoldIndex(weight); }
}

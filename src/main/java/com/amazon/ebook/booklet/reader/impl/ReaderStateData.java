package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.awt.Insets;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Data class that stores the reader preferences state.
 * 
 */
public class ReaderStateData implements DataStoreObject
{
    private final static Log LOG = Log.getLogger("ReaderStateData");

    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    /** key used to associate object */
    public static final String KEY = "reader.state.preferences";

    /* cache the default bounds */
    private static Rectangle cachedBounds = null;

    /**
     * Holds a copy of the four margins as Insets. setMargins and loadDefaults keep it in step with
     * the int fields.
     */
    protected FontPreferences fontPreferences;

    /** left margin in pixels */
    protected int leftMargin;

    /** right margin in pixels */
    protected int rightMargin;

    /** top margin in pixels */
    protected int topMargin;

    /** bottom margin in pixels */
    protected int bottomMargin;

    /** bold index (-1: not set); the book font preferences do not hold it */
    protected int fontBoldIndex = -1;

    /** letter spacing index (-1: not set) */
    protected int letterSpacing = -1;

    /** the font name (face) within the font family, or null for the family's default face */
    protected String fontName;

    /** the font style ("normal", "italic"), or null */
    protected String fontStyle;

    /** the font variant, or null */
    protected String fontVariant;

    /** internal name of the active reading preset, or null before one is chosen */
    protected String activePreset;

    /** family of the user's sideloaded font, or null */
    protected String sideloadFontFamily;

    /** family of the custom font, or null */
    protected String customFontFamily;

    /** whether the custom font is in use */
    protected boolean customFontEnabled;

    /** do we maintain our preferences */
    private boolean retainOnExit;

    /** Has something changed */
    private boolean dirty;

    /**
     * Default constructor for ReaderStateData, all fields are reset to defaults.
     */
    public ReaderStateData()
    {
        this.init();
    }

    /**
     * Sets the dirty flag when state changes
     * 
     * @param b
     *            dirty flag, or {@code true} if the state has changed.
     */
    public void setDirty(boolean b)
    {
        // Also clears or sets the font preferences' own flag, because isDirty reports either one.
        this.dirty = b;
        this.fontPreferences.setDirty(b);
    }

    /**
     * Check if something has changed
     * 
     * @return {@code true} if object is dirty.
     */
    @Override
    public boolean isDirty()
    {
        // True if either this object or the font preferences changed. The font setters below rely
        // on the latter.
        return this.dirty || this.fontPreferences.isDirty();
    }

    /**
     * Initialize this object from {@code ReaderDataInput}.
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject#read(com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput,
     *      java.lang.Object, java.util.HashMap)
     */
    @Override
    public void read(ReaderDataInput in, Object parent, HashMap context) throws IOException
    {
        // The read order must match write exactly: font preferences object, left, right, top and
        // bottom margins, then retainOnExit. Reordering breaks files that are already stored.
        this.fontPreferences = (FontPreferences) in.readObject(parent, context);

        this.leftMargin = in.readInt();
        this.rightMargin = in.readInt();
        this.topMargin = in.readInt();
        this.bottomMargin = in.readInt();
        
        this.retainOnExit = in.readBoolean();

        // The typography the book font preferences do not hold, stored after retainOnExit.
        this.fontBoldIndex = in.readInt();
        this.letterSpacing = in.readInt();
        this.fontName = readOptionalString(in);
        this.fontStyle = readOptionalString(in);
        this.fontVariant = readOptionalString(in);

        // The reading preset and the user-font choices, stored last.
        this.activePreset = readOptionalString(in);
        this.sideloadFontFamily = readOptionalString(in);
        this.customFontFamily = readOptionalString(in);
        this.customFontEnabled = in.readBoolean();
        this.firstOpen = in.readBoolean();
    }

    private static String readOptionalString(ReaderDataInput in) throws IOException
    {
        final String value = in.readUTF();
        return value.length() == 0 ? null : value;
    }

    public String getKey()
    {
        return KEY;
    }

    public void write(ReaderDataOutput out) throws IOException
    {
        // Mirrors the field order in read.
        out.writeObject(this.fontPreferences);

        out.writeInt(this.leftMargin);
        out.writeInt(this.rightMargin);
        out.writeInt(this.topMargin);
        out.writeInt(this.bottomMargin);

        out.writeBoolean(this.retainOnExit);

        out.writeInt(this.fontBoldIndex);
        out.writeInt(this.letterSpacing);
        out.writeUTF(this.fontName == null ? "" : this.fontName);
        out.writeUTF(this.fontStyle == null ? "" : this.fontStyle);
        out.writeUTF(this.fontVariant == null ? "" : this.fontVariant);

        out.writeUTF(this.activePreset == null ? "" : this.activePreset);
        out.writeUTF(this.sideloadFontFamily == null ? "" : this.sideloadFontFamily);
        out.writeUTF(this.customFontFamily == null ? "" : this.customFontFamily);
        out.writeBoolean(this.customFontEnabled);
        out.writeBoolean(this.firstOpen);
    }

    /**
     * Initialize preference data, the 'cached' values always get filled in by
     * default as if it were the first time the session has been opened
     */
    protected void init()
    {

        // Defaults load first. retainOnExit and dirty are then set explicitly, so the loading
        // itself does not count as a change.
        this.loadDefaults(resourceBundleName);

        // On by default. read replaces it with the stored value.
        this.retainOnExit = true;

        this.dirty = false;
    }

    /** default preferences test cache */
    private static ReaderStateData cachedDefaults = null;

    /**
     * The default locale that cachedDefaults was built for. It is compared by reference, so only
     * the same Locale instance counts as unchanged.
     */
    private static Locale cachedLocale = null;

    /**
     * Loads the default preferences from the given resource bundle, caching them per locale.
     * 
     * @param bundleName
     */
    private void loadDefaults(final String bundleName)
    {

        // refresh caches if we are in a different locale
        final Locale locale = Locale.getDefault();
        // Constructing cachedDefaults calls the overriding init below, which reads the bundle
        // directly and never calls loadDefaults. Without that override, building the defaults
        // would recurse.
        if ( (cachedDefaults == null) || (cachedLocale != locale) )
        {
            cachedDefaults = new ReaderStateData()
            {
                @Override
                protected void init()
                {
                    ResourceBundle resources = ResourceBundle.getBundle(bundleName); 
                    this.fontPreferences = new FontPreferences();

                    // Each resource value must be an Integer object; any other type fails the cast
                    // with ClassCastException.
                    this.rightMargin = (Integer) resources.getObject("reader.content.rightMargin");
                    this.leftMargin = (Integer) resources.getObject("reader.content.leftMargin");
                    this.topMargin = (Integer) resources.getObject("reader.content.topMargin");
                    this.bottomMargin = (Integer) resources.getObject("reader.content.bottomMargin");

                    // Insets take their arguments in the order top, left, bottom, right.
                    this.fontPreferences.setMargin(new Insets(this.topMargin, this.leftMargin, this.bottomMargin, this.rightMargin));
                    this.fontPreferences.setFontSize((Integer) resources.getObject("reader.content.font_size_index"));
                    this.fontPreferences.setLineSpacing((Integer) resources.getObject("reader.content.line_spacing"));
                    this.letterSpacing = (Integer) resources.getObject("reader.content.letter_spacing");
                    this.fontPreferences.setJustification((Integer) resources.getObject("reader.content.justification"));
                    this.fontBoldIndex = (Integer) resources.getObject("reader.content.fontBoldIndex");
                    this.fontPreferences.setContrast((Integer) resources.getObject("reader.content.contrastLevel"));
                    if (Log.isDebugEnabled())
                    {
                        LOG.debug("FONTMENU - loadFromResource() start up so initialize cache = " + this.fontPreferences);
                    }

                }
            };
            cachedLocale = locale;
        }

        // Each instance gets its own FontPreferences holding copied values, so later changes never
        // alter the cached defaults.
        this.fontPreferences = new FontPreferences();
        this.rightMargin = cachedDefaults.getRightMargin();
        this.leftMargin = cachedDefaults.getLeftMargin();
        this.topMargin = cachedDefaults.getTopMargin();
        this.bottomMargin = cachedDefaults.getBottomMargin();
        this.fontPreferences.setMargin(new Insets(this.topMargin, this.leftMargin, this.bottomMargin, this.rightMargin));

        this.fontPreferences.setFontSize(cachedDefaults.fontPreferences.getFontSize());
        this.fontPreferences.setLineSpacing(cachedDefaults.fontPreferences.getLineSpacing());
        this.letterSpacing = cachedDefaults.letterSpacing;
        this.fontPreferences.setJustification(cachedDefaults.fontPreferences.getJustification());
        this.fontBoldIndex = cachedDefaults.fontBoldIndex;
        this.fontPreferences.setContrast(cachedDefaults.fontPreferences.getContrast());

        // The defaults init never sets style or name, so these copy whatever a new FontPreferences
        // starts with.
        this.fontStyle = cachedDefaults.fontStyle;
        this.fontName = cachedDefaults.fontName;

        if (Log.isDebugEnabled())
        {
            LOG.debug("FONTMENU - loadFromResource() resume so read from cache = " + this.fontPreferences);
        }

        // load the default bounds once
        if ( (cachedBounds == null) || (locale != cachedLocale) )
        {
            ResourceBundle resources = ResourceBundle.getBundle(bundleName);

            cachedBounds = new Rectangle();
            // The Rectangle carries the four margins rather than a geometry: x is left, y is top,
            // width is right and height is bottom.
            cachedBounds.x = (Integer) resources.getObject("reader.content.leftMargin");
            cachedBounds.y = (Integer) resources.getObject("reader.content.topMargin");
            cachedBounds.width = (Integer) resources.getObject("reader.content.rightMargin");
            cachedBounds.height = (Integer) resources.getObject("reader.content.bottomMargin");
        }

    }

    /**
     * Retrieve cached bounds
     * 
     * @return cached bounds
     */
    public Rectangle getCachedBounds()
    {
        // Never null here, because constructing any instance fills the bounds. The clone stops
        // callers from changing the shared static copy.
        return (Rectangle) cachedBounds.clone();
    }

    /**
     * Set the font size
     * 
     * @param fontSize
     *            the font size index.
     */
    public void setFontSize(int fontSize)
    {
        this.fontPreferences.setFontSize(fontSize);
    }

    /**
     * Set typeface information
     * 
     * @param fontFace
     * @param fontFamily
     */
    public void setTypeface(String fontFace, String fontFamily)
    {
        // The face is the font name within the family.
        this.fontPreferences.setFontFamily(fontFamily);
        setFontName(fontFace);
    }

    /**
     * Set the font family
     * 
     * @param fontFamily
     */
    public void setFontFamily(String fontFamily)
    {
        this.fontPreferences.setFontFamily(fontFamily);
    }

    /**
     * Set current preferred margins.
     * 
     * @param left
     *            left margin in pixels
     * @param right
     *            right margin in pixels
     * @param top
     *            top margin in pixels
     * @param bottom
     *            bottom margin in pixels
     */
    public void setMargins(int left, int right, int top, int bottom)
    {
        // Unchanged margins return early, so the dirty flag stays as it was.
        if ( this.leftMargin == left && this.rightMargin == right && this.topMargin == top &&
             this.bottomMargin == bottom )
        {
            return;
        }

        this.leftMargin = left;
        this.rightMargin = right;
        this.topMargin = top;
        this.bottomMargin = bottom;

        // Immediately flush margins to fontPreferences on change
        this.dirty = true;
        
        if (Log.isDebugEnabled())
        {
            LOG.debug("FONTMENU - setMargin() K++ SAVING " + new Insets(top, left, bottom, right));
        }
        
        // Keeps the Insets copy in the font preferences in step with the new int fields.
        this.fontPreferences.setMargin(new Insets(top, left, bottom, right));
    }

    /**
     * State of justification
     * 
     * @param justification
     */
    public void setJustification(int justification)
    {
        this.fontPreferences.setJustification(justification);
    }

    /**
     * Set the font bold index
     * 
     * @param newIndex
     *            the bold index
     */
    public void setFontBoldIndex(int newIndex)
    {
        if (this.fontBoldIndex != newIndex) {
            this.fontBoldIndex = newIndex;
            this.dirty = true;
        }
    }

    /**
     * Set contrast level
     * 
     * @param newIndex
     *            the current contrast level index
     */
    public void setContrastLevel(int newIndex)
    {
        this.fontPreferences.setContrast(newIndex);
    }

    /**
     * Set line spacing level
     * 
     * @param newIndex
     *            the current line spacing level index
     */
    public void setLineSpacing(int newIndex)
    {
        this.fontPreferences.setLineSpacing(newIndex);
    }

    /**
     * Set letter spacing level
     * 
     * @param newIndex
     *            the current letter spacing level index
     */
    public void setLetterSpacing(int newIndex)
    {
        if (this.letterSpacing != newIndex) {
            this.letterSpacing = newIndex;
            this.dirty = true;
        }
    }

    /**
     * The selected font name
     * 
     * @param fontName
     */
    public void setFontName(String fontName)
    {
        this.fontName = fontName;

        // Marks this object dirty as well, in addition to any flag the font preferences set.
        this.dirty = true;
    }

    /**
     * Get the general font size
     * 
     * @return the current font size index
     */
    public int getFontSize()
    {
        return this.fontPreferences.getFontSize();
    }

    /**
     * Resolve the font name for the given font family.
     */
    public String resolveFontName(String fontFamily)
    {
        // The stored font name applies to its own family; any other family is used by its name.
        if (this.fontName != null && fontFamily != null && fontFamily.equals(this.fontPreferences.getFontFamily())) {
            return this.fontName;
        }
        return fontFamily;
    }

    /**
     * Return Font form typeface
     * 
     * @return the font face
     */
    public String getFontFace()
    {
        return this.fontPreferences.getFontFace();
    }

    /**
     * Get the font variant
     * 
     * @return the font variant
     */
    public String getFontVariant()
    {
        return this.fontVariant;
    }

    /**
     * Get the font style
     * 
     * @return the font style
     */
    public String getFontStyle()
    {
        return this.fontStyle;
    }

    /**
     * Get {@code boolean} style.
     * 
     * @return true if italic
     */
    public boolean isFontItalic()
    {
        return "italic".equalsIgnoreCase(this.fontStyle);
    }

    /**
     * Return the left margin in pixels
     * 
     * @return the left margin in pixels
     */
    public int getLeftMargin()
    {
        return this.leftMargin;
    }

    /**
     * Get current rightMargin margin in pixels
     * 
     * @return the right margin in pixels
     */
    public int getRightMargin()
    {
        return this.rightMargin;
    }

    /**
     * Return the top margin in pixels
     * 
     * @return the top margin in pixels
     */
    public int getTopMargin()
    {
        return this.topMargin;
    }

    /**
     * Return the bottom margin in pixels
     * 
     * @return the bottom margin in pixels
     */
    public int getBottomMargin()
    {
        return this.bottomMargin;
    }

    /**
     * Get justification
     * 
     * @return the current justification level
     */
    public int getJustification()
    {
        return this.fontPreferences.getJustification();
    }

    /**
     * Get the current font bold index.
     * 
     * @return the bold index.
     */
    public int getFontBoldIndex()
    {
        return this.fontBoldIndex;
    }

    /**
     * Get the current contrast level
     * 
     * @return the contrast level
     */
    public int getContrastLevel()
    {
        return this.fontPreferences.getContrast();
    }

    /**
     * Return the current line spacing
     * 
     * @return the current line spacing
     */
    public int getLineSpacing()
    {
        return this.fontPreferences.getLineSpacing();
    }

    /**
     * Return the current letter spacing
     * 
     * @return the current letter spacing
     */
    public int getLetterSpacing()
    {
        return this.letterSpacing;
    }

    /**
     * Get current preferred font name.
     * 
     * @return the font name string.
     */
    public String getFontName()
    {
        return this.fontName;
    }

    /**
     * @return the fontPreferences
     */
    public FontPreferences getFontPreferences()
    {
        return this.fontPreferences;
    }
    
    /**
     * Always on by default.
     * 
     * @return {@code true} if the data should always be maintained.
     */
    public boolean isRetainOnExit()
    {
        return this.retainOnExit;
    }

    /**
     * Set whether or not to use state information.
     * 
     * @param b
     *            {@code true} if the app is to store the information.
     */
    public void setRetainOnExit(boolean b)
    {
        this.retainOnExit = b;
        // Marks dirty even when the value is unchanged.
        this.dirty = true;
    }

    /** Marks the state as saved (no longer dirty) or not. */
    public void setSaved(boolean saved) { setDirty(!saved); }

    /** Sets the four margins back to the defaults from the reader's resources. */
    public void resetMargins()
    {
        setMargins(cachedDefaults.getLeftMargin(), cachedDefaults.getRightMargin(),
                cachedDefaults.getTopMargin(), cachedDefaults.getBottomMargin());
    }

    // ---- The reader's app-level preferences as ReaderUIImpl names them ----

    public int getBoldness() { return getFontBoldIndex(); }

    public void setBoldness(int boldness) { setFontBoldIndex(boldness); }

    public int getMarginLeft() { return getLeftMargin(); }

    public int getMarginRight() { return getRightMargin(); }

    public int getMarginTop() { return getTopMargin(); }

    public int getMarginBottom() { return getBottomMargin(); }

    public String getFontForLocale(String language) { return fD(language); }
    public String getFontForLanguage(String language) { return fD(language); }
    public String getDefaultFontFace(String language) { return fD(language); }

    /** The font family, or the language's default font when none is set. */
    public String fD(String language) {
        return getFontFamily(com.amazon.ebook.util.text.FontUtil.getDefaultFontFamily(language));
    }

    /** The font family, or the device default when none is set. */
    public String getFontFamily(String deviceDefault) {
        return this.fontPreferences.getFontFamily(deviceDefault);
    }

    public String getActivePreset() { return this.activePreset; }

    public String getSelectedPreset() { return getActivePreset(); }

    /** True until a book open has shown the reader's first-open tip (stored with the reader's state). */
    private boolean firstOpen = true;

    public boolean isFirstOpen() { return firstOpen; }

    public void setFirstOpen(boolean firstOpen) {
        if (this.firstOpen != firstOpen) {
            this.firstOpen = firstOpen;
            this.dirty = true;
        }
    }

    public String getCurrentPresetName() { return getActivePreset(); }

    public void setActivePreset(String internalName) {
        if (internalName == null ? this.activePreset != null : !internalName.equals(this.activePreset)) {
            this.activePreset = internalName;
            this.dirty = true;
        }
    }

    public String getSideloadFontFamily() { return this.sideloadFontFamily; }

    public void setSideloadFontFamily(String family) {
        this.sideloadFontFamily = family;
        this.dirty = true;
    }

    public String getCustomFontFamily() { return this.customFontFamily; }

    public void setCustomFontFamily(String family) {
        this.customFontFamily = family;
        this.dirty = true;
    }

    public boolean isCustomFontEnabled() { return this.customFontEnabled; }

    public void setCustomFontEnabled(boolean enabled) {
        if (this.customFontEnabled != enabled) {
            this.customFontEnabled = enabled;
            this.dirty = true;
        }
    }
}

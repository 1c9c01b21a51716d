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
        this.fontPreferences = (FontPreferences) in.readDataStoreObject(parent, context);

        this.leftMargin = in.readInt();
        this.rightMargin = in.readInt();
        this.topMargin = in.readInt();
        this.bottomMargin = in.readInt();
        
        this.retainOnExit = in.readBoolean();
    }

    public String getKey()
    {
        return KEY;
    }

    public void write(ReaderDataOutput out) throws IOException
    {
        // Mirrors the field order in read.
        out.writeDataStoreObject(this.fontPreferences);

        out.writeInt(this.leftMargin);
        out.writeInt(this.rightMargin);
        out.writeInt(this.topMargin);
        out.writeInt(this.bottomMargin);

        out.writeBoolean(this.retainOnExit);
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
                    this.fontPreferences.setLetterSpacing((Integer) resources.getObject("reader.content.letter_spacing"));
                    this.fontPreferences.setJustification((Integer) resources.getObject("reader.content.justification"));
                    this.fontPreferences.setFontBoldIndex((Integer) resources.getObject("reader.content.fontBoldIndex"));
                    this.fontPreferences.setContrastLevel((Integer) resources.getObject("reader.content.contrastLevel"));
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
        this.fontPreferences.setLetterSpacing(cachedDefaults.fontPreferences.getLetterSpacing());
        this.fontPreferences.setJustification(cachedDefaults.fontPreferences.getJustification());
        this.fontPreferences.setFontBoldIndex(cachedDefaults.fontPreferences.getFontBoldIndex());
        this.fontPreferences.setContrastLevel(cachedDefaults.fontPreferences.getContrastLevel());

        // The defaults init never sets style or name, so these copy whatever a new FontPreferences
        // starts with.
        this.fontPreferences.setFontStyle(cachedDefaults.fontPreferences.getFontStyle());
        this.fontPreferences.setFontName(cachedDefaults.fontPreferences.getFontName());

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
        this.fontPreferences.setTypeface(fontFace, fontFamily);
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
        this.fontPreferences.setFontBoldIndex(newIndex);
    }

    /**
     * Set contrast level
     * 
     * @param newIndex
     *            the current contrast level index
     */
    public void setContrastLevel(int newIndex)
    {
        this.fontPreferences.setContrastLevel(newIndex);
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
        this.fontPreferences.setLetterSpacing(newIndex);
    }

    /**
     * The selected font name
     * 
     * @param fontName
     */
    public void setFontName(String fontName)
    {
        this.fontPreferences.setFontName(fontName);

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
        return this.fontPreferences.resolveFontName(fontFamily);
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
        return this.fontPreferences.getFontVariant();
    }

    /**
     * Get the font style
     * 
     * @return the font style
     */
    public String getFontStyle()
    {
        return this.fontPreferences.getFontStyle();
    }

    /**
     * Get {@code boolean} style.
     * 
     * @return true if italic
     */
    public boolean isFontItalic()
    {
        return this.fontPreferences.isFontItalic();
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
        return this.fontPreferences.getFontBoldIndex();
    }

    /**
     * Get the current contrast level
     * 
     * @return the contrast level
     */
    public int getContrastLevel()
    {
        return this.fontPreferences.getContrastLevel();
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
        return this.fontPreferences.getLetterSpacing();
    }

    /**
     * Get current preferred font name.
     * 
     * @return the font name string.
     */
    public String getFontName()
    {
        return this.fontPreferences.getFontName();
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
}

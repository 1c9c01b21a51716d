package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Spanish bundle holding both strings and numeric Integer settings, so callers must cast each
 * value to its stored type.
 */
public class YJDictionaryResources_es extends ListResourceBundle
{
    /**
     * These key constants must match the literal keys in CONTENTS; renaming one without the other
     * makes lookups throw MissingResourceException.
     */
    public static final String LINE_SPACING_KEY = "yjdictionary.line.spacing";

    public static final String FONT_SIZE_KEY = "yjdictionary.font.size";

    public static final String FONT_KEY = "yjdictionary.font";

    public static final String GOTO_MENU_TEXT_KEY = "goto.menu.text"; //$NON-NLS-1$

    public static final String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title"; //$NON-NLS-1$

    /**
     * Line spacing, font size and font name are layout values kept in the locale bundle so a
     * locale can override them.
     */
    private static final Object[][] CONTENTS = {
            {"yjdictionary.line.spacing", new Integer(3)}, //$NON-NLS-1$

            {"yjdictionary.font.size", new Integer(9)}, //$NON-NLS-1$

            {"yjdictionary.font", "dialog"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"goto.menu.text", "Ir a..."}, //$NON-NLS-1$ //$NON-NLS-2$

            {"goto.dialog.title", "Ir a"}, //$NON-NLS-1$ //$NON-NLS-2$

    };

    /**
     * Returns the contents of this <code>ListResourceBundle</code>.
     * <p>
     * 
     * @return the contents of this <code>ListResourceBundle</code>.
     */
    protected Object[][] getContents()
    {
        // The shared array is returned directly; ListResourceBundle reads it once to build its
        // lookup table.
        return CONTENTS;
    }
}

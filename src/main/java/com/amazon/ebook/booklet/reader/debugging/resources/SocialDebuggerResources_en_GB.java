package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

/**
 * Resources used by SocialDebugger
 */
public class SocialDebuggerResources_en_GB extends ListResourceBundle {
    /**
     * Calls super explicitly; nothing else is set up, so contents is initialised by its field
     * initialiser.
     */
    public SocialDebuggerResources_en_GB() {
        super();
    }

    /**
     * The list of bound keys and their descriptions
     *
     * @see #getContents()
     */
    private Object[][] contents = {
        { "cycle.states", new Character( 'c' ) },
        { "decrease.share.delay", new Character( 's' ) },
        { "increase.share.delay", new Character( 'a' ) },
        { "toggle.sharing.enabled", new Character( 'd' ) },
        { "end.sharing.operation", new Character( 'e' ) }
    };

    /**
     * Returns the list of contents
     *
     * @return
     *      The list of bound keys and their descriptions
     *
     * @see #contents
     */
    @Override
    protected Object[][] getContents() {
        // Hands out the same array each time, so changes to it would affect every later load of
        // this bundle.
        return contents;
    }
}

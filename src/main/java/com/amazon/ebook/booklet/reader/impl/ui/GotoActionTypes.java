/*
 * Defines typed goto action kinds on the AbstractEnum base, each built with a string value; the
 * protected constructor confines new kinds to this class or its subclasses.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.util.lang.AbstractEnum;

public class GotoActionTypes extends AbstractEnum {
    public static GotoActionTypes GOTO = new GotoActionTypes("Goto");
    public static GotoActionTypes GOTO_PAGE = new GotoActionTypes("GotoPage");
    public static GotoActionTypes GOTO_LOCATION = new GotoActionTypes("GotoLocation");
    /** Same as {@link #GOTO}. */
    public static GotoActionTypes NAVIGATION = GOTO;

    protected GotoActionTypes(String value) {
        super(value);
    }
}

/*
 * Spanish-locale values for an arrow action: two signed Integer offsets and the file name of its
 * default image, read by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Action class resources
 */
public class RightActionResources_es extends ListResourceBundle {

    static final Object[][] CONTENTS = {
            { "right.action.x.offset",           new Integer(-24) },
            { "right.action.y.offset",           new Integer(38) },
            { "right.action.default.image",      "Home_RightSmArrow.gif" }
    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() { return CONTENTS; }

}

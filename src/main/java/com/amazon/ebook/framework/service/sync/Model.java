/*
 * Names the kinds of data the sync helpers queue. BOOK is paired with ADD and REMOVE text tasks,
 * while the others go with CREATE, MODIFY or DELETE tasks.
 */
package com.amazon.ebook.framework.service.sync;

import com.amazon.ebook.util.lang.NamedEnum;

/**
 * Type of the synced data.
 * 
 */

public class Model extends NamedEnum {

    public static final Model BOOKMARK = new Model("bookmark");
    public static final Model NOTE = new Model("note");
    public static final Model HIGHLIGHT = new Model("highlight");
    public static final Model CLIPPING = new Model("clipping");
    /**
     * Registered as "last_read", with an underscore, which is what valueOf must be given.
     */
    public static final Model LAST_READ = new Model("last_read");
    public static final Model BOOK = new Model("book");

    protected Model(String name) {
        super(name);
    }

    public static Model[] values() {
        return (Model[]) getValues(Model.class,
                new Model[getValueCount(Model.class)]);
    }

    public static Model valueOf(String name) {
        return (Model) getValue(Model.class, name);
    }
}

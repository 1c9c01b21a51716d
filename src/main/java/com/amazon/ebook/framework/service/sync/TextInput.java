/*
 * Names the action a sync task or request performs, passed beside a Model to the SyncService task
 * and request factories. ADD and REMOVE are used only for book text tasks, and DELETE_ALL for an
 * action request with a null id.
 */
package com.amazon.ebook.framework.service.sync;

import com.amazon.ebook.util.lang.NamedEnum;

/**
 * Action applied to the synced data.
 * 
 */

public class TextInput extends NamedEnum {
    public static final TextInput CREATE = new TextInput("create");
    public static final TextInput DELETE = new TextInput("delete");
    public static final TextInput MODIFY = new TextInput("modify");
    /**
     * The registered name is hyphenated, "delete-all", so a valueOf lookup must use that spelling.
     */
    public static final TextInput DELETE_ALL = new TextInput("delete-all");
    public static final TextInput ADD = new TextInput("add");
    public static final TextInput REMOVE = new TextInput("remove");

    protected TextInput(String name) {
        super(name);
    }

    public static TextInput[] values() {
        return (TextInput[]) getValues(TextInput.class,
                new TextInput[getValueCount(TextInput.class)]);
    }

    public static TextInput valueOf(String name) {
        return (TextInput) getValue(TextInput.class, name);
    }
}

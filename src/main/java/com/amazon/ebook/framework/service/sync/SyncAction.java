package com.amazon.ebook.framework.service.sync;

/**
 * What a sync record does; the actions of TextInput.
 */
public class SyncAction extends TextInput {
    /**
     * These alias TextInput's own constants, so identity comparisons against TextInput values
     * still match.
     */
    public static final TextInput ADD = TextInput.ADD;
    public static final TextInput REMOVE = TextInput.REMOVE;

    protected SyncAction(String name) {
        super(name);
    }
}

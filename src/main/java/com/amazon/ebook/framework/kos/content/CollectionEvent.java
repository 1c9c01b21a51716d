package com.amazon.ebook.framework.kos.content;

import com.amazon.ebook.util.text.LocalizedText;

/**
 * A change of the collections: its type, the collection's name, and the item or the new name.
 */
public class CollectionEvent {
    private final CollectionEventType type;
    private final LocalizedText name;
    private final ContentId item;
    private final LocalizedText newName;

    /**
     * The type alone; name, item and newName stay null.
     */
    public CollectionEvent(CollectionEventType type) {
        this(type, null, null, null);
    }

    public CollectionEvent(CollectionEventType type, LocalizedText name) {
        this(type, name, null, null);
    }

    /**
     * A call passing a plain null as the third argument is ambiguous with the rename constructor
     * and needs a cast.
     */
    public CollectionEvent(CollectionEventType type, LocalizedText name, ContentId item) {
        this(type, name, item, null);
    }

    /**
     * For a rename, oldName is stored as name, so getName returns the old name and getItem returns
     * null.
     */
    public CollectionEvent(CollectionEventType type, LocalizedText oldName, LocalizedText newName) {
        this(type, oldName, null, newName);
    }

    /**
     * Every public constructor ends here, and parts it does not use are null.
     */
    private CollectionEvent(CollectionEventType type, LocalizedText name, ContentId item, LocalizedText newName) {
        this.type = type;
        this.name = name;
        this.item = item;
        this.newName = newName;
    }

    public CollectionEventType getType() {
        return type;
    }

    /** @return the collection's name (the old one for a rename), or null */
    public LocalizedText getName() {
        return name;
    }

    /** @return the item added or removed, or null */
    public ContentId getItem() {
        return item;
    }

    /** @return the new name of a renamed collection, or null */
    public LocalizedText getNewName() {
        return newName;
    }
}

/*
 * Holds a typed link entry, either browse history or search history, with an id, an optional text
 * and an optional extra string. Equality and hashing use only the id. Two items with the same id
 * but different text or type therefore count as the same, and a set or map of them keeps one per
 * id.
 */
package com.amazon.ebook.util;

import com.amazon.ebook.util.lang.TypesafeEnum;

public class LinkItem {

    private final String id;
    private final String text;
    private final String extra;
    private final LinkItemType type;

    public LinkItem(LinkItemType type, String id) {
        this(type, id, null, null);
    }

    public LinkItem(LinkItemType type, String id, String text) {
        this(type, id, text, null);
    }

    public LinkItem(LinkItemType type, String id, String text, String extra) {
        this.type = type;
        this.id = id;
        this.text = text;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }

    public LinkItemType getType() {
        return type;
    }

    @Override
    public String toString() {
        // Joins id, text and extra with commas, and a missing text or extra prints as null, as in
        // 7,null,null.
        return new StringBuffer(id).append(",").append(text).append(",").append(extra).toString();
    }

    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only id feeds the hash, matching equals; a null id hashes to 31.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals a LinkItem with the
		// same id.
		if (getClass() != obj.getClass())
			return false;
		final LinkItem other = (LinkItem) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Link kinds built on TypesafeEnum; each is created once as a constant, and the is methods
	 * compare by identity.
	 */
	public static class LinkItemType extends TypesafeEnum {

        public static final LinkItemType BROWSE_HISTORY = new LinkItemType("browse_history");
        public static final LinkItemType SEARCH_HISTORY = new LinkItemType("search_history");

        protected LinkItemType(String ctype) {
            super(ctype);
        }

        public boolean isBrowseHistory() {
            return this == BROWSE_HISTORY;
        }

        public boolean isSearchHistory() {
            return this == SEARCH_HISTORY;
        }

        /**
         * Passes getValues an array sized by getCount for this class.
         */
        public static LinkItemType[] values() {
            return (LinkItemType[]) getValues(LinkItemType.class, new LinkItemType[getCount(LinkItemType.class)]);
        }

        public static LinkItemType valueOf(String name) {
            return (LinkItemType) getValue(LinkItemType.class, name);
        }
    }
}

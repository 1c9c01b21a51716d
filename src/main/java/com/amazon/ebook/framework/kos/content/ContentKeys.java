/*
 * Defines the property names of content items as Key constants. A Key is a label compared by
 * value, so a Key built elsewhere in the package with the same label matches these constants in
 * equals and in hash maps. BASIC_ATTRIBUTES groups a subset of these keys under one name. The
 * class only holds constants and cannot be instantiated.
 */
package com.amazon.ebook.framework.kos.content;

/**
 * The names of the properties a content item holds; each is a {@link ContentRequest} passed to
 * getProperty.
 */
public final class ContentKeys {

    /**
     * One property name; two keys with the same label are equal.
     */
    public static final class Key implements PropertyKey {
        /**
         * Must be non-null, since equals and hashCode both dereference it.
         */
        private final String label;

        /**
         * Package-private, so only this package can make new keys, as ContentProperties does for
         * modified-date.
         */
        Key(final String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Compares labels case-sensitively: a Key labelled "Title" does not equal TITLE, whose
         * label is "title".
         */
        public boolean equals(final Object o) {
            return o instanceof Key && ((Key) o).label.equals(label);
        }

        /**
         * Hashes the label alone, matching equals, so a Key rebuilt with the label "asin" finds
         * the entry stored under ASIN.
         */
        public int hashCode() {
            return label.hashCode();
        }

        public String toString() {
            return label;
        }
    }

    public static final Key APNX_PARAM = new Key("apnx-param");
    public static final Key ASIN = new Key("asin");
    public static final Key AUTHOR = new Key("author");
    public static final Key AUTHORS = new Key("authors");
    public static final Key AUTHOR_DISPLAY = new Key("author-display");
    public static final Key BOOKLET_INFO = new Key("booklet-info");
    public static final Key CDE_KEY = new Key("cde-key");
    public static final Key CDE_TYPE = new Key("cde-type");
    public static final Key CONTENT_GUID = new Key("content-guid");
    public static final Key CONTENT_TAGS = new Key("content-tags");
    public static final Key CONTENT_TITLE = new Key("content-title");
    public static final Key CONTENT_TYPE = new Key("content-type");
    /**
     * DATE, PUBLICATION_DATE, PUBLISH_DATE and RELEASE_DATE have distinct labels, so none equals
     * another and a value stored under one is not found under the others.
     */
    public static final Key DATE = new Key("date");
    public static final Key DESCRIPTION = new Key("description");
    public static final Key DISPLAY_TITLE = new Key("display-title");
    public static final Key DOC_TYPE = new Key("doc-type");
    public static final Key DOWNLOADED = new Key("downloaded");
    public static final Key GROUP_ID = new Key("group-id");
    public static final Key GUID = new Key("guid");
    public static final Key HIDDEN = new Key("hidden");
    public static final Key ISBN = new Key("isbn");
    public static final Key ITEM_ASIN = new Key("item-asin");
    public static final Key LAST_ACCESS_TIME = new Key("last-access-time");
    public static final Key LISTED_BY_CLOUD = new Key("listed-by-cloud");
    public static final Key LOCALIZED_TITLE = new Key("localized-title");
    public static final Key PAGE_COUNT = new Key("page-count");
    public static final Key PATH_HASH = new Key("path-hash");
    public static final Key PHL_PARAM = new Key("phl-param");
    public static final Key PINNED = new Key("pinned");
    public static final Key PUBLICATION_DATE = new Key("publication-date");
    public static final Key PUBLISHERS = new Key("publishers");
    public static final Key PUBLISH_DATE = new Key("publish-date");
    public static final Key PURCHASE_DATE = new Key("purchase-date");
    public static final Key RELEASE_DATE = new Key("release-date");
    public static final Key SIDECAR_TYPE = new Key("sidecar-type");
    public static final Key SORT_TITLE = new Key("sort-title");
    public static final Key TIMESTAMP = new Key("timestamp");
    public static final Key TITLE = new Key("title");
    public static final Key UUID = new Key("uuid");
    public static final Key VERSION = new Key("version");
    public static final Key WORD_COUNT = new Key("word-count");

    /** The keys loaded for every item when a volume is scanned. */
    public static final Key[] BASIC_ATTRIBUTES = { CONTENT_TYPE, TITLE, AUTHOR, ASIN, CDE_KEY, CDE_TYPE, PATH_HASH, VERSION };

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private ContentKeys() {
    }
}

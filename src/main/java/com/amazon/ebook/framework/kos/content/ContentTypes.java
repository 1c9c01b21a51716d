package com.amazon.ebook.framework.kos.content;

/**
 * The kinds of items the content catalog holds, and the base type every content type shares.
 */
public final class ContentTypes {

    /**
     * A content type: a name, compared by equals. {@link com.amazon.ebook.framework.kos.content.ContentType}
     * adds what booklets and handlers need.
     */
    public static class ContentType {
        /**
         * Equality and hashing rest on this name alone, so a null name makes equals and hashCode
         * throw.
         */
        private final String name;

        /**
         * Protected, so only this class and subclasses create types; any two with the same name
         * are equal.
         */
        protected ContentType(final String name) {
            this.name = name;
        }

        public String getDisplayName() {
            return name;
        }

        public boolean equals(final Object o) {
            // Compares names exactly, case included, even across different subclasses.
            return o instanceof ContentType && ((ContentType) o).name.equals(name);
        }

        public int hashCode() {
            // Matches equals: types with equal names hash alike and can key hash maps.
            return name.hashCode();
        }

        public String toString() {
            return name;
        }
    }

    public static final com.amazon.ebook.framework.kos.content.ContentType UNKNOWN = of("Unknown");
    public static final com.amazon.ebook.framework.kos.content.ContentType BOOK = of("Book");
    public static final com.amazon.ebook.framework.kos.content.ContentType EBOOK = of("EBook");
    public static final com.amazon.ebook.framework.kos.content.ContentType DOCUMENT = of("Document");
    public static final com.amazon.ebook.framework.kos.content.ContentType PERIODICAL = of("Periodical");
    public static final com.amazon.ebook.framework.kos.content.ContentType NEWSPAPER = of("Newspaper");
    public static final com.amazon.ebook.framework.kos.content.ContentType MAGAZINE = of("Magazine");
    public static final com.amazon.ebook.framework.kos.content.ContentType BLOG = of("Blog");
    public static final com.amazon.ebook.framework.kos.content.ContentType GROUP = of("Group");
    public static final com.amazon.ebook.framework.kos.content.ContentType FILE_COLLECTION = of("FileCollection");

    /**
     * The lookup order of contentTypeOf: the first name that matches, ignoring case, wins.
     */
    private static final com.amazon.ebook.framework.kos.content.ContentType[] ALL = {
        UNKNOWN, BOOK, EBOOK, DOCUMENT, PERIODICAL, NEWSPAPER, MAGAZINE, BLOG, GROUP, FILE_COLLECTION };

    private static com.amazon.ebook.framework.kos.content.ContentType of(final String name) {
        return new com.amazon.ebook.framework.kos.content.ContentType(name);
    }

    /**
     * The known type with the given name, ignoring case; UNKNOWN for null or any other name.
     */
    public static com.amazon.ebook.framework.kos.content.ContentType contentTypeOf(final String name) {
        // The null check in the loop condition makes a null name skip the search and fall through
        // to UNKNOWN.
        for (int i = 0; name != null && i < ALL.length; i++) {
            if (ALL[i].getType().equalsIgnoreCase(name)) {
                return ALL[i];
            }
        }
        // Also reached for an empty name or one no entry matches, for example "Comic".
        return UNKNOWN;
    }

    /**
     * Periodicals and blogs have no author; their lists show the title in its place.
     */
    public static boolean usesTitleAsAuthor(final ContentType type) {
        // The constants are the receivers, so a null type is passed to equals and never
        // dereferenced here.
        return NEWSPAPER.equals(type) || MAGAZINE.equals(type) || PERIODICAL.equals(type) || BLOG.equals(type);
    }

    private ContentTypes() {
    }
}

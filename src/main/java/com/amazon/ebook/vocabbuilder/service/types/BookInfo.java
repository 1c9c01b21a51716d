package com.amazon.ebook.vocabbuilder.service.types;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;

/**
 * An abstract class collecting the metadata for a book
 *
 */
public abstract class BookInfo implements Record {

    /**
     * The type name of the BookInfo object.
     */
    public static final String TYPE_NAME = "BOOK_INFO";

    /**
     * The ASIN number of the book.
     */
    private String asin;

    /**
     * A unique identifier of a book, used as the record key.
     */
    private String guid;

    /**
     * The book language name.
     */
    private String language;

    /**
     * The title of the book.
     */
    private String mTitle;

    /**
     * The store identifier of the book.
     */
    private String storeId;

    /**
     * Gets the book's asin number
     * @return an ASIN string value.
     */
    public String getASIN() {
        return asin;
    }

    /**
     * Sets the book's asin number
     * @param ASIN asin number
     */
    public void setASIN(String ASIN) {
        this.asin = ASIN;
    }

    /**
     * Gets the book's guid value
     * @return A guid string value.
     */
    public String getGUID() {
        return guid;
    }

    /**
     * Sets the book's guid value.
     * @param GUID book's guid value.
     */
    public void setGUID(String GUID) {
        this.guid = GUID;
    }

    /**
     * Gets the book's language name.
     * @return A string value.
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the book's language name.
     * @param language The language name.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Gets the book's title.
     * @return A string value.
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Sets the book's title.
     * @param title The book's title value.
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Gets the store id of this book.
     * @return A string value.
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * Sets the store id for this book.
     * @param storeId A string value.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /** The authors of the book, as one display string (the authors column). */
    private String authors;

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getAuthor() { return getAuthors(); }

    public void setAuthor(String author) { setAuthors(author); }

    /*
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Record#getKey()
     */
    public String getKey() {
        // A book is keyed by GUID, not ASIN, so two books with one ASIN but different GUIDs are
        // separate records. If no GUID is set the key is null, and ReaderLookup.getKey then
        // returns null.
        return this.guid;
    }

    /*
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Record#getTypeName()
     */
    public String getTypeName() {
        // Must equal the name of the dataset the record is added to, since DatasetBase.addRecord
        // compares the two.
        return TYPE_NAME;
    }

}

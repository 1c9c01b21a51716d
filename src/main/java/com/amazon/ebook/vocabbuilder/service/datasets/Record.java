package com.amazon.ebook.vocabbuilder.service.datasets;

/**
 * An interface for record objects in the {@link Dataset}.
 *
 */

public interface Record {

    /**
     * The key separator.
     */
    public final char KEY_SEPARATOR = ':';

    /**
     * Returns the key for this record.
     * @return String key.
     */
    public String getKey();

    /**
     * Returns the value of this record.
     * @return String value.
     */
    public String getValue();

    /**
     * Sets the value of this record.
     * @param value The value to set.
     */
    public void setValue(String value);

    /** Reads the record's values back from their serialized form (the value). */
    default void deserialize(String value) { setValue(value); }

    /** Each record type is stored in the dataset of the same name (WORDS, LOOKUPS, BOOK_INFO...). */
    default String getDatasetName() { return getTypeName(); }

    /**
     * Returns the record type name.
     * @return String type name.
     */
    public String getTypeName();

}

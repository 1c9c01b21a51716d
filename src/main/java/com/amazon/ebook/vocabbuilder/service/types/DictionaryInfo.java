package com.amazon.ebook.vocabbuilder.service.types;

import com.amazon.ebook.vocabbuilder.service.datasets.Record;

/**
 * An extract metadata of a dictionary.
 *
 */
public abstract class DictionaryInfo implements Record {

    /**
     * The type name of the DictionaryInfo object.
     */
    public static final String TYPE_NAME = "DICT_INFO";

    /**
     * The unique ASIN number of the dictionary.
     */
    private String asin;

    /**
     * The unique dictionary id.
     */
    private String dictionaryId;

    /**
     * The dictionary version.
     */
    private String dictionaryVersion;

    /**
     * Gets the ASIN value.
     * @return ASIN.
     */
    public String getASIN() {
        return asin;
    }

    /**
     * Sets the ASIN value.
     * @param ASIN Sets the ASIN value.
     */
    public void setASIN(String ASIN) {
        this.asin = ASIN;
    }

    /**
     * Gets the dictionary id value.
     * @return String value.
     */
    public String getDictionaryId() {
        return dictionaryId;
    }

    /**
     * Sets the dictionary id value.
     * @param dictionaryId A string value.
     */
    public void setDictionaryId(String dictionaryId) {
        this.dictionaryId = dictionaryId;
    }

    /**
     * Gets the dictionary version.
     * @return A string value
     */
    public String getDictionaryVersion() {
        return dictionaryVersion;
    }

    /**
     * Sets the dictionary version.
     * @param dictionaryVersion the dictionary version value.
     */
    public void setDictionaryVersion(String dictionaryVersion) {
        this.dictionaryVersion = dictionaryVersion;
    }

    /** Languages the dictionary translates from and to (the langin/langout columns). */
    private String inputLanguage;

    private String outputLanguage;

    public String getInputLanguage() {
        return inputLanguage;
    }

    public void setInputLanguage(String inputLanguage) {
        this.inputLanguage = inputLanguage;
    }

    public String getOutputLanguage() {
        return outputLanguage;
    }

    public void setOutputLanguage(String outputLanguage) {
        this.outputLanguage = outputLanguage;
    }

    /*
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Record#getKey()
     */
    public String getKey() {
        // A dictionary is keyed by ASIN alone. Dictionary id and version are not part of the key,
        // so entries sharing an ASIN map to one record. An unset ASIN gives a null key.
        return this.asin;
    }

    /*
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Record#getTypeName()
     */
    public String getTypeName() {
        // Must equal "DICT_INFO", the dataset name VocabularyLookup.getDictionaryInfo reads from.
        return TYPE_NAME;
    }

}

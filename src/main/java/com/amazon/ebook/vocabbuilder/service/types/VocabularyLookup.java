package com.amazon.ebook.vocabbuilder.service.types;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.service.datasets.Dataset;
import com.amazon.ebook.vocabbuilder.service.datasets.DatasetCollection;
import com.amazon.ebook.vocabbuilder.service.datasets.Record;

import java.util.Date;

/**
 * An abstract class for storing offline lookup information
 *
 */
public abstract class VocabularyLookup implements Record {

    /**
     * The log
     */
    private static final Log LOG = Log.getLogger("VocabularyLookup");

    /**
     * A string constant defining the type of this Record.
     */
    public static final String TYPE_NAME = "LOOKUPS";

    /**
     * The key of the vocabulary word.
     */
    private String wordKey;

    /**
     * The key of the book info.
     */
    private String bookKey;

    /**
     * The key of the dictionary info.
     */
    private String dictionaryKey;

    /**
     * The position.
     */
    private String position;

    /**
     * The bounding context of the text for the lookup.
     */
    private String context;

    /**
     * The timestamp.
     */
    private long timestamp;

    /**
     * The dataset collection from which the word, book info and
     * dictionary info of this lookup are read by key.
     */
    protected final DatasetCollection datasets;

    /**
     * Extra part of the key, taken from the word
     */
    private String extra;

    /**
     * Constructor
     * @param datasets Data collection from which the referenced records are read.
     */
    public VocabularyLookup(DatasetCollection datasets) {
        // Only keys are stored. The word, book and dictionary getters resolve them against this
        // collection on every call, so they reflect its current contents.
        this.datasets = datasets;
    }

    /**
     * Gets the key of the word.
     * @return The vocabulary word key.
     */
    public String getWordKey() {
        return wordKey;
    }

    /**
     * Sets the key of the word.
     * @param wordKey The key to set.
     */
    public void setWordKey(String wordKey) {
        this.wordKey = wordKey;
    }

    /**
     * Gets the key of the book.
     */
    public String getBookKey() {
        return bookKey;
    }

    /**
     * Sets the key of the book.
     * @param bookKey The key to set.
     */
    public void setBookKey(String bookKey) {
        this.bookKey = bookKey;
    }

    /**
     * Gets the key of the dictionary.
     */
    public String getDictionaryKey() {
        return dictionaryKey;
    }

    /**
     * Sets the key of the dictionary.
     * @param dictionaryKey The key to set.
     */
    public void setDictionaryKey(String dictionaryKey) {
        this.dictionaryKey = dictionaryKey;
    }

    /**
     * Gets the {@link VocabularyWord} attribute of this object.
     * @return The vocabulary word.
     */
    public VocabularyWord getWord() {
        // Reads the dataset named like VocabularyWord.TYPE_NAME. Returns null when the key is
        // absent. If the collection has no such dataset, getDataset returns null and this throws
        // NullPointerException.
        Dataset dataset = datasets.getDataset("WORDS");
        return (VocabularyWord)dataset.getRecord(wordKey);
    }

    /**
     * Gets the {@link BookInfo} attribute of this object.
     * @return The bookinfo attribute.
     */
    public BookInfo getBookInfo() {
        // Same lookup pattern, using the dataset named like BookInfo.TYPE_NAME.
        Dataset dataset = datasets.getDataset("BOOK_INFO");
        return (BookInfo)dataset.getRecord(bookKey);
    }

    /**
     * Gets the {@link DictionaryInfo} attribute of this object.
     * @return The {@link DictionaryInfo}.
     */
    public DictionaryInfo getDictionaryInfo() {
        // Same lookup pattern, using the dataset named like DictionaryInfo.TYPE_NAME.
        Dataset dataset = datasets.getDataset("DICT_INFO");
        return (DictionaryInfo)dataset.getRecord(dictionaryKey);
    }

    /**
     * Gets the position attribute of this object.
     * @return The position.
     */
    public String getPosition(){
        return position;
    }

    /**
     * Set the position of this event from a reader position.
     *
     * @param position A <code>Position</code> object representing the
     *                 reader position of the lookup.
     */
    public void updatePosition(Position position){
        // Uses the same string form as ReaderLookup.updatePosition, so both classes put the same
        // position text into their keys.
        this.position = position.toPositionString();
    }

    /**
     * Set the position of this event.
     *
     * @param position A <code>String</code> representing the
     *                 reader position of the lookup.
     */
    public void setPosition(String position){
        this.position = position;
    }

    /** The usage of a lookup is its context: the text around the looked-up word. */
    public String getUsage() { return getContext(); }

    public void setUsage(String usage) { setContext(usage); }

    /**
     * Returns the bounding context of the text for this lookup event.
     *
     * @return The text (context) where the user triggered the reader event.
     */
    public String getContext() {
        return context;
    }

    /**
     * Set the context (Bounding box) attribute of this lookup event
     * @param context A <code>String</code> representation of the bounding
     *                box of the lookup event.
     */
    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Gets the timestamp.
     * @return time stamp.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the timestamp.
     * @param timestamp The timestamp value to set.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Sets the timestamp from date.
     *
     * @param date
     *        The <code>Date</code> that will be used to set the
     *        timestamp.
     */
    public void setTimestampFromDate(Date date) {
        // A null date leaves the timestamp unchanged.
        if (date != null) setTimestamp(date.getTime());
    }

    /**
     * Builds the key of this lookup from the book key, the position, the word key length and the extra value.
     * @return String key to use to lookup a lookup
     */
    public String getKey() {
        // Only the stored book key is checked, not whether that book record exists, so a key can
        // be built while getBookInfo returns null. Missing parts give a null key rather than an
        // exception.
        if ((getBookKey() == null) || (position == null) || (StringUtil.isNullOrEmpty(wordKey))) {
            LOG.error("BookInfo is null or invalid, unable to compute a valid key key");
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBookKey());
        buffer.append(Record.KEY_SEPARATOR);
        buffer.append(position);
        buffer.append(Record.KEY_SEPARATOR);
        // For example, book key "G1", position "1234", word key "en:apple" and extra "x" give
        // "G1:1234:8:x". Without an extra value the result is "G1:1234:8".
        buffer.append(wordKey.length());
        if (StringUtil.isNotEmpty(extra)) {
            buffer.append(Record.KEY_SEPARATOR).append(extra);
        }
        return buffer.toString();
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Record#getTypeName()
     */
    public String getTypeName() {
        return TYPE_NAME;
    }

    /**
     * Set the Extra Information
     * @param extra String
     */
    public void setExtra(String extra) {
        // The extra value is part of the key, so it must be set before the lookup is stored under
        // its key.
        this.extra = extra;
    }

    /**
     * Extra Information added to the key
     */
    public String getExtra() {
        return extra;
    }

}

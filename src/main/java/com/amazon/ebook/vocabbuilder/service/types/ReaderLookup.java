package com.amazon.ebook.vocabbuilder.service.types;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.service.datasets.Record;

import java.util.Date;

/**
 * A class for offline storage of reader lookup information.
 *
 *
 */
public abstract class ReaderLookup implements Record {

    /**
     * The logger for this class.
     */
    private static final Log LOG = Log.getLogger("ReaderLookup");

    /**
     * A string constant defining the type of this Record.
     */
    public static final String TYPE_NAME = "READER_LOOKUPS";

    /**
     * The vocabulary word.
     */
    private VocabularyWord word;

    /**
     * The book info.
     */
    private BookInfo bookInfo;

    /**
     * The dictionary info.
     */
    private DictionaryInfo dictionaryInfo;

    /**
     * The position.
     */
    private String position;

    /**
     * The bounding context of the text for this vocabulary word.
     */
    private String context;

    /**
     * The timestamp.
     */
    private long timestamp;

    /**
     * Gets the {@link VocabularyWord} attribute of this object.
     * @return The vocabulary word.
     */
    public VocabularyWord getWord() {
        return word;
    }

    /**
     * Sets the vocabulary word attribute of this object.
     * @param word The vocabulary word to set.
     */
    public void setWord(VocabularyWord word) {
        this.word = word;
    }

    public BookInfo getBook() { return getBookInfo(); }

    public void setBook(BookInfo book) { setBookInfo(book); }

    public DictionaryInfo getDictionary() { return getDictionaryInfo(); }

    public void setDictionary(DictionaryInfo dictionary) { setDictionaryInfo(dictionary); }

    /** The usage of a lookup is its context: the text around the looked-up word. */
    public String getUsage() { return getContext(); }

    public void setUsage(String usage) { setContext(usage); }

    /**
     * Gets the {@link BookInfo} attribute of this object.
     * @return The bookinfo attribute.
     */
    public BookInfo getBookInfo() {
        return bookInfo;
    }

    /**
     * Sets the book info of this object.
     * @param bookInfo The book info.
     */
    public void setBookInfo(BookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    /**
     * Gets the {@link DictionaryInfo} attribute of this object.
     * @return The {@link DictionaryInfo}.
     */
    public DictionaryInfo getDictionaryInfo() {
        return dictionaryInfo;
    }

    /**
     * Sets the {@link DictionaryInfo} attribute of this object.
     * @param dictionaryInfo The dictionary information to set.
     */
    public void setDictionaryInfo(DictionaryInfo dictionaryInfo) {
        this.dictionaryInfo = dictionaryInfo;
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
        // position must be non-null. Its string form becomes part of the record key, so changing
        // it changes the key.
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

    /**
     * Returns the bounding context of the text for this reader lookup event.
     *
     * @return The text (context) where the user triggered the reader event.
     */
    public String getContext() {
        return context;
    }

    public String getText() { return getContext(); }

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
        // A null date leaves the timestamp unchanged, unlike VocabularyWord.setTimestampFromDate,
        // which uses the current time.
        if (date != null) setTimestamp(date.getTime());
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Record#getKey()
     */
    public String getKey() {
        // When any part is missing, this returns null instead of throwing, so callers must check
        // for null before using the result as a map key. The log text names BookInfo, but any
        // missing part triggers it.
        if ((getBookInfo() == null) || (getBookInfo().getKey() == null) || (position == null) || (word == null) || (StringUtil.isNullOrEmpty(word.getKey()))) {
            LOG.error("BookInfo is null or invalid, unable to compute a valid key key");
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBookInfo().getKey());
        buffer.append(Record.KEY_SEPARATOR);
        buffer.append(position);
        buffer.append(Record.KEY_SEPARATOR);
        // Only the length of the word key is used, not the word. For example, book key "G1",
        // position "1234" and word key "en:apple" (8 characters) give "G1:1234:8". Unlike
        // VocabularyLookup.getKey, the word's extra value is not appended.
        buffer.append(word.getKey().length());
        return buffer.toString();
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.service.datasets.Record#getTypeName()
     */
    public String getTypeName() {
        // Differs from VocabularyLookup.TYPE_NAME ("LOOKUPS"), so reader lookups and stored
        // lookups go to separate datasets.
        return TYPE_NAME;
    }

}

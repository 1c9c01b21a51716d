package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.util.log.Log;

/**
 * YJ implementation of DictionaryResult
 */
final class YJDictionaryResult implements DictionaryResult {
    private final YJDictionary dictionary;
    private final ResultPosition startPosition;
    private final ResultPosition endPosition;
    private final String displayTitle;
    private final String title;
    private final int length;

    /**
     * Private, so results are built only through the nested factory, which has already checked
     * that both the dictionary and the index item are YJ types.
     */
    private YJDictionaryResult(YJDictionary dictionary, ResultPosition start, ResultPosition end, String displayTitle, String title) {
        this.dictionary = dictionary;
        this.startPosition = start;
        this.endPosition = end;
        this.displayTitle = displayTitle;
        this.title = title;
        // Length is the distance from start to end position, so start 120 and end 175 give 55. A
        // result whose end precedes its start gets a negative length.
        this.length = end.intValue() - start.intValue();
    }

    public YJDictionary getYJDictionary() {
        return dictionary;
    }

    /** YJ results are shown by position (the dictionary view renders the entry): no text content. */
    public String getContent() {
        return null;
    }

    @Override
    public Dictionary getDictionary() {
        return getYJDictionary();
    }

    @Override
    public String getLanguage() {
        return dictionary.getSourceLanguage();
    }

    @Override
    public Dictionary.DictionaryPosition getStartPosition() {
        return startPosition;
    }

    @Override
    public Dictionary.DictionaryPosition getEndPosition() {
        return endPosition;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String getDisplayTitle() {
        return displayTitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Short definition of the word being looked up. Not available in
     * case of YJ dictionary.
     * 
     * @return null
     * @see com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult#getShortDef()
     */
    @Override
    public ShortDef getShortDef() {
        // Always null for this dictionary type, so callers must handle a missing short definition.
        return null;
    }

    /**
     * Holds a fixed integer offset into the dictionary and never changes after construction.
     */
    private static final class ResultPosition implements Dictionary.DictionaryPosition {
        private final int position;

        private ResultPosition(int position) {
            this.position = position;
        }

        @Override
        public int intValue() {
            return position;
        }
    }

    /**
     * A factory to create {@link YJDictionaryResult} from an index item.
     * 
     */
    static final class YJDictionaryResultFactory implements DictionaryResultFactory {
        private static final Log LOG = Log.getLogger("YJDictionaryResultFactory");
        private static YJDictionaryResultFactory instance = null;

        /**
         * Creates instance of {@linkplain YJDictionaryResult}
         * 
         * @param dictionary
         *            The dictionary from which the result is to be fetched
         * @param indexItem
         *            The YJ dictionary's index item for the result.
         * @return New instance of {@linkplain YJDictionaryResult}, or null if
         *         the dictionary or index item is not a YJ one
         */
        public YJDictionaryResult createResult(Dictionary dictionary, IndexItem indexItem) {
            YJDictionaryResult result = null;
            // Returns null instead of throwing when either argument is not a YJ type, and a null
            // argument fails both instanceof checks and also gives null.
            if (indexItem instanceof DictionaryIndexItem) {
                if (dictionary instanceof YJDictionary) {
                    YJDictionary yjDictionary = (YJDictionary) dictionary;
                    DictionaryIndexItem di = (DictionaryIndexItem)indexItem;
                    ResultPosition startPosition = new ResultPosition(di.getStartPosition());
                    ResultPosition endPosition = new ResultPosition(di.getEndPosition());
                    result = new YJDictionaryResult(yjDictionary, startPosition, endPosition, indexItem.getDisplayTitle(), indexItem.getTitle());
                }
            }
            return result;
        }

        private YJDictionaryResultFactory() {
        }

        static YJDictionaryResultFactory getInstance() {
            // Double-checked lazy creation. The field is not volatile, so it is only the
            // synchronized block that makes sure a single instance gets created.
            if (instance != null) {
                return instance;
            }
            synchronized (YJDictionaryResultFactory.class) {
                if (instance == null) {
                    instance = new YJDictionaryResultFactory();
                }
            }
            return instance;
        }

        public DictionaryResult create(Dictionary dictionary, IndexItem indexItem) {
            // Same as createResult but typed to the interface, so callers of the factory never see
            // the YJ-specific class.
            return createResult(dictionary, indexItem);
        }
    }
}

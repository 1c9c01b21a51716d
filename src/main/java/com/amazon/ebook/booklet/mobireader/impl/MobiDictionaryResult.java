/*
 * Holds one dictionary lookup hit: the index item it came from, its dictionary, and the start, end
 * and length of its definition, all fixed when the result is built. Only the nested factory
 * creates results, and it asks the book view manager for the definition offsets of the given index
 * item. getShortDef fetches the short definition from the dictionary's controller and caches it.
 * Because equals and hashCode use the start offset, duplicate hits collapse when results are added
 * to a set.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.util.log.Log;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;
import com.mobipocket.common.library.reader.IndexItem;

public class MobiDictionaryResult implements DictionaryResult
{
    /**
     * Holds the book view manager whose definition offsets go into every result this factory
     * makes.
     */
    public static class MobiDictionaryResultFactory implements DictionaryResultFactory
    {
        private BookViewManager_Amazon bookViewManager;

        public MobiDictionaryResultFactory(BookViewManager_Amazon bookViewManager)
        {
            this.bookViewManager = bookViewManager;
        }

        /**
         * Only MobiIndexItem is supported; any other item is logged and gives null.
         */
        public DictionaryResult createResult(Dictionary dictionary, com.amazon.ebook.booklet.reader.sdk.content.IndexItem item)
        {
            if (item instanceof MobiIndex.MobiIndexItem)
            {
                IndexItem indexItem = ((MobiIndex.MobiIndexItem) item)
                    .getItem();
                // The length can be -1 when it is unknown; the controller then uses the end
                // position as its only hint about where the definition stops.
                return new MobiDictionaryResult(indexItem, dictionary,
                    new MobiDictionaryPosition(bookViewManager.getDefinitionStart(indexItem)),
                    new MobiDictionaryPosition(bookViewManager.getDefinitionEnd(indexItem)),
                    bookViewManager.getDefinitionLength(indexItem));
            }
            LOG.error("Failed creating result ");
            return null;
        }

        /**
         * The controller calls this name; it only forwards to createResult.
         */
        public DictionaryResult create(Dictionary dictionary, com.amazon.ebook.booklet.reader.sdk.content.IndexItem item)
        {
            return createResult(dictionary, item);
        }
    }

    private static final Log LOG = Log.getLogger("MobiDictionaryResult");
    private final IndexItem indexItem;
    private final Dictionary dictionary;
    private final Dictionary.DictionaryPosition start;
    private final Dictionary.DictionaryPosition end;
    /**
     * Either -1 for an unknown length or a character count measured from start.
     */
    private final int length;
    /**
     * Filled on the first successful getShortDef call and null until then.
     */
    private ShortDef shortDef;

    /**
     * Private, so results can only be made by the factory above.
     */
    private MobiDictionaryResult(IndexItem indexItem, Dictionary dictionary,
                                 Dictionary.DictionaryPosition start,
                                 Dictionary.DictionaryPosition end, int length)
    {
        this.indexItem = indexItem;
        this.dictionary = dictionary;
        this.start = start;
        this.end = end;
        this.length = length;
        this.shortDef = null;
    }

    public String getLanguage()
    {
        // Read from the dictionary on each call rather than stored in the result.
        return dictionary.getLanguage();
    }

    public Dictionary.DictionaryPosition getStartPosition()
    {
        return start;
    }

    public Dictionary.DictionaryPosition getEndPosition()
    {
        return end;
    }

    /** The content of a result is its word (the index item's term). */
    public String getContent()
    {
        return getWord();
    }

    public String getWord()
    {
        // getContent returns this term too, while getTitle returns the index item's separate
        // title.
        return indexItem.getTerm();
    }

    @Override
    public String getTitle()
    {
        return indexItem.getTitle();
    }

    @Override
    public int getLength()
    {
        return length;
    }

    @Override
    public Dictionary getDictionary()
    {
        return dictionary;
    }

    /**
     * Two results are equal when their start positions are equal, whatever the word or dictionary.
     * hashCode uses the same start offset to match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (!(o instanceof MobiDictionaryResult))
            return false;
        return start.equals( ( ( MobiDictionaryResult ) o ).start );
    }

    @Override
    public int hashCode() {
        return start.intValue();
    }

    IndexItem getIndexItem() {
        return indexItem;
    }

    /**
     * The short definition is computed once and cached. A null result is not cached, so the next
     * call tries again.
     */
    public ShortDef getShortDef()
    {
        if (shortDef == null)
            shortDef = dictionary.getController().getShortDef(this);
        return shortDef;
    }
}

package com.amazon.ebook.booklet.search.sdk;

import java.util.Map;

/**
 * A title matched by a document search: the paths or word records that matched in it.
 */
public interface ContentEntry {

    void setTerms(String[] paths);

    /**
     * Sets the word records that matched, with the given title info.
     */
    void setRecords(Map titleInfo, IndexRecord[] records);

    /** The index into the title's positions where its matches start; 0 while unset. */
    int getStartIndex();

    /**
     * The master index the title was found in.
     */
    void setSource(MasterIndex source);
}

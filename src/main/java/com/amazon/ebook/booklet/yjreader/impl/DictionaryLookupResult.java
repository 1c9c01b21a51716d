/*
 * Holds one dictionary match: a headword with its start and end positions, as listed by the native
 * lookup in LookupDictionary. The constructor stores all three, no setters exist, and each getter
 * returns its value unchanged.
 */
package com.amazon.ebook.booklet.yjreader.impl;

class DictionaryLookupResult
{
    private String headWord;
    private long startPosition;
    private long endPosition;

    public DictionaryLookupResult(String headWord, long startPosition, long endPosition)
    {
        this.headWord = headWord;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    /**
     * @return Returns the headword.
     */
    public String getHeadword()
    {
        return ( headWord );
    }

    /**
     * @return Returns the startPosition.
     */
    public long getStartPosition()
    {
        return ( startPosition );
    }

    /**
     * @return Returns the endPosition.
     */
    public long getEndPosition()
    {
        return ( endPosition );
    }
}

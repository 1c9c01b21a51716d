package com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.tools;

/**
 * Implementations see the whole term buffer and its length, so a decision may depend on
 * neighbouring chars, not just the one at nIndex.
 */
public interface CharAcceptor
{
    // returns true if the specified character is acceptable
    public boolean accept(
        char[] chBuffer,
        int nIndex,
        int nLen);

}

package com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.tools;

import org.apache.lucene.analysis.Token;

// Appends the term of one source token onto a destination token.
public class TokenAppender
{
    /**
     * Only the term text changes; dst keeps its own offsets and type, and src is left untouched.
     */
    public static void appendTerm(
        Token dst,
        Token src)
    {
        // get sizes of the terms involved
        int nBeforeSize = dst.termLength();
        int nAfterSize = src.termLength();
        // Example: "walk" (4) plus "ing" (3) gives 7 chars, with src copied to indices 4..6.
        int nCombinedSize = nBeforeSize + nAfterSize;
        // set the buffer to use the combined size (reallocating as necessary)
        char[] chBuffer = dst.resizeTermBuffer(nCombinedSize);
        // copy all the characters after the pre-existing characters
        System.arraycopy(src.termBuffer(), 0, chBuffer, nBeforeSize, nAfterSize);
        // set the new size of the token appropriately
        dst.setTermLength(nCombinedSize);
    }

}

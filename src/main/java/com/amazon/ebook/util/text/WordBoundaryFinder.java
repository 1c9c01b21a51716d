package com.amazon.ebook.util.text;

/**
 * Finds the end of the first word of a text; see StringUtil.indexOfWordBoundary.
 */
public final class WordBoundaryFinder {

    private WordBoundaryFinder() {
    }

    /**
     * @param joiners characters that do not end a word
     * @param lastLetterMode if true, boundaries before the first letter or digit are skipped
     * @param languageTag the language whose word break rules apply
     * @return the index of the boundary, or -1
     */
    public static int findBoundary(String text, String joiners, boolean lastLetterMode, String languageTag) {
        // Only delegates, so the -1 result and the language rules are those of
        // StringUtil.indexOfWordBoundary.
        return StringUtil.indexOfWordBoundary(text, joiners, lastLetterMode, languageTag);
    }
}

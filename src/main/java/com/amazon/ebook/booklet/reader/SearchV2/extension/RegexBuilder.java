/*
 * Builds a regex string, here one group that alternates the given terms: ["cat","dog"] gives
 * "(cat|dog)". Terms are appended as given, without escaping.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import java.util.List;

public class RegexBuilder {
    private StringBuilder regex;
    private static final String GROUP_OPEN = "(";
    private static final String GROUP_CLOSE = ")";
    private static final String ALTERNATION = "|";

    public RegexBuilder() {
        regex = new StringBuilder();
    }

    public RegexBuilder alternatives(final List<String> searchTerms) {
        // An empty list leaves the regex empty, and an empty pattern matches at every position.
        if (searchTerms.isEmpty()) {
            return this;
        }
        regex.append(GROUP_OPEN);

        for (int i=0;i<searchTerms.size()-1;++i) {
            regex.append(searchTerms.get(i));
            regex.append(ALTERNATION);
        }
        regex.append(searchTerms.get(searchTerms.size()-1));
        regex.append(GROUP_CLOSE);
        return this;
    }

    public String toRegex() {
        return regex.toString();
    }
}

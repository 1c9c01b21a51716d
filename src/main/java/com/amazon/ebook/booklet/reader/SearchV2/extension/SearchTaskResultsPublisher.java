/*
 * Receiver of a search engine's output: addResult takes one match's unbuilt result, and complete
 * ends the search with its totals.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultBuilder;

public interface SearchTaskResultsPublisher {
    abstract void addResult(SearchResultBuilder builder);
    abstract void complete(SearchCompleteData data);
}

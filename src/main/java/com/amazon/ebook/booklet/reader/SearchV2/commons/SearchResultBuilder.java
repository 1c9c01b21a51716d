/*
 * Fluent builder contract: each setter returns the builder for chaining, and build produces the
 * SearchResult.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import java.util.List;

public interface SearchResultBuilder
{
    SearchResultBuilder setIds(List<Integer> ids);

    SearchResultBuilder setCellProvider(SearchResultCellProvider cellProvider);

    SearchResult build();
}

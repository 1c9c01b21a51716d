package com.amazon.ebook.booklet.reader.SearchV2.extension;

/**
 * In NotesSearchEngine, a null or empty language falls back to "en", and complete is called even
 * when no term remains to search.
 */
public interface TextSearchEngine {
    /**
     * search for the search terms, split by the separator, in the texts
     * given by the provider, and publish every match and the completion.
     * @param searchTerms the terms to be searched in the text
     * @param separator the regex separator which separates the terms and the text elements.
     * @param language the language of the stop words to skip
     * @param searchText provider of the texts to be searched
     * @param publisher receives the results and the completion data
     */
    void search(String searchTerms, String separator,
                String language, SearchTextProvider searchText, SearchTaskResultsPublisher publisher);
}

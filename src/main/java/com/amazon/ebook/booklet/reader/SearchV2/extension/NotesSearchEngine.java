/*
 * Searches a sequence of note texts for a query and publishes one result per matching note. search
 * splits the query by the separator, drops stop words, and strips diacritics, whitespace and
 * punctuation to get the terms. It then builds a case-insensitive alternation pattern and reads
 * notes from the SearchTextProvider. matchNote accepts a note only when its cleaned, lowercased
 * text contains every term; matchPositions then lists which separator-split parts of the note
 * match any term. Each hit becomes a builder holding the note's start and end positions, the
 * matched part indices and the raw text.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class NotesSearchEngine implements TextSearchEngine {

    private static final Log LOG = Log.getLogger("NotesSearchEngine");
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * Indices count every part of the split, including parts that become empty after cleaning and
     * are skipped, so an index refers to the part's place in the uncleaned split.
     */
    private List<Integer> matchPositions(final String noteText, final String separator,
                                         final Pattern pattern) {
        List<Integer> results = new ArrayList<>();
        List<String> parts = Arrays.asList(StringUtil.split(noteText, separator,
                Integer.MAX_VALUE));
        for (int i = 0; i < parts.size(); ++i) {
            String part = parts.get(i);
            part = StringCleanerUtil.removeWhitespace(part);
            part = StringCleanerUtil.removePunctuation(part);
            if (!StringUtil.isNullOrEmpty(part) && pattern.matcher(part).find()) {
                results.add(i);
            }
        }
        if(Log.isDebugEnabled()) {
            LOG.debug("matched note positions are " + results.toString());
        }
        return results;
    }

    /**
     * Returns null when a term is missing or an exception occurs, and the caller skips such notes.
     * A note that contains every term but has no single matching part returns an empty list and is
     * still published.
     */
    public List<Integer> matchNote(final List<String> searchTerms, final String noteText, final String separator,
                                   final Pattern pattern) {
        try {
            // Terms are also stripped in extractTerms, so "café" in a note matches the query
            // "cafe" and the reverse.
            String elementContent = StringCleanerUtil.stripDiacritics(noteText);

            List<Integer> matchedIndices = null;
            //a positive match in notes contains all the searchTerms.
            if (containsAllTerms(searchTerms, elementContent))  {
                if (Log.isDebugEnabled()) {
                    LOG.debug("the matched note is \"" + noteText + "\"");
                }
                matchedIndices = matchPositions(elementContent, separator,
                        pattern);
            }

            return matchedIndices;

        } catch (Exception e){
            LOG.error("Error while searching on notes", e);
            return null;
        }

    }

    /**
     * This is a substring test, not a word test: the term "art" matches "party". An empty term
     * list makes allMatch return true.
     */
    public boolean containsAllTerms(final List<String> searchTerms, String text) {
        String cleanedText = StringCleanerUtil.removePunctuation(text.toLowerCase());
        Predicate<String> contains = (term) -> cleanedText.contains(term.toLowerCase());
        return searchTerms.parallelStream().allMatch(contains);

    }

    @Override
    public void search(String searchTerm, String separator, String language,
                       SearchTextProvider searchText,
                       SearchTaskResultsPublisher publisher) {
        int resultsCount = 0;
        Profiler profile = new Profiler(
                "perfScenario_notesSearchEngine.notesSearchEngineProfiler");
        // A null or empty language falls back to English stop words.
        if (StringUtil.isNullOrEmpty(language)) {
            language = DEFAULT_LANGUAGE;
        }

        List<String> searchTerms = extractTerms(searchTerm, language,
                separator);
        // If every part was a stop word or cleaned to empty, completion is reported with 0 results
        // and no note is read.
        if (searchTerms.isEmpty()) {
            reportComplete(resultsCount, publisher);
            profile.dump();
            return;
        }

        Pattern pattern = buildPattern(searchTerms);
        // getText advances the provider, so it must be called exactly once per loop before the
        // position getters, which read the note it just returned.
        while (searchText.hasNext()) {
            String noteText = searchText.getText();
            List<Integer> matchedPositions = matchNote(searchTerms, noteText, separator, pattern);
            // getText has already moved past this note, so continue cannot loop on it again.
            if (matchedPositions == null) {
                continue;
            }
            NotesSearchResult.NotesSearchResultBuilder resultBuilder = new NotesSearchResult.NotesSearchResultBuilder();
            List<Integer> ids = new ArrayList<>();
            // A result's ids are the note's start and end positions, in that order.
            ids.add(searchText.getStartPosition().getIntPosition());
            ids.add(searchText.getEndPosition().getIntPosition());
            resultBuilder.setIds(ids);
            resultBuilder.setPositions(matchedPositions);
            resultBuilder.setNote(noteText);
            resultsCount++;
            publisher.addResult(resultBuilder);
        }
        reportComplete(resultsCount, publisher);
        profile.dump();
    }

    /**
     * Build a REGEX pattern that matches any of the searchTerms.
     *
     * @param searchTerms list of terms
     * @return regex pattern
     */
    private Pattern buildPattern(final List<String> searchTerms) {
        // Terms reach here with ASCII punctuation removed, and that set includes every regex
        // metacharacter, so each term is added unescaped and still matches literally.
        RegexBuilder builder = new RegexBuilder().alternatives(searchTerms);
        return Pattern.compile(builder.toRegex(), Pattern.CASE_INSENSITIVE| Pattern.UNICODE_CASE);
    }

    private void reportComplete(final int resultsCount, final SearchTaskResultsPublisher publisher) {
        // Notes searches report hasMoreResults as true in every case.
        final boolean hasMoreResults = true;
        publisher.complete(new SearchCompleteData(hasMoreResults,
                resultsCount));
    }

    private List<String> extractTerms(final String searchTerm, final String language, final String separator) {
        String stripped;
        String cleaned;
        List<String> searchTerms = new ArrayList<>();
        List<String> parts = Arrays.asList(StringUtil.split(searchTerm, separator,
                Integer.MAX_VALUE));
        for (final String part : parts) {
            // The stop-word check runs on the raw part, before diacritics, whitespace and
            // punctuation are removed.
            if (StringCleanerUtil.isStopWord(part, language)) {
                continue;
            }

            stripped = StringCleanerUtil.stripDiacritics(part);
            cleaned = StringCleanerUtil.removeWhitespace(stripped);
            cleaned = StringCleanerUtil.removePunctuation(cleaned);
            if (StringUtil.isNotEmpty(cleaned)) {
                searchTerms.add(cleaned);
            }
        }

        return searchTerms;
    }

}

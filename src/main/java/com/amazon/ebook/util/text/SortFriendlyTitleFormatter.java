package com.amazon.ebook.util.text;

import com.amazon.ebook.util.ResourceLoader;
import com.amazon.ebook.util.text.stopword.StopWordFactory;
import com.amazon.ebook.util.text.stopword.StopWordList;

import java.text.BreakIterator;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A title formatter that moves or removes the leading article of a title and strips some characters.
 */
public class SortFriendlyTitleFormatter extends SortFriendlyTitleFormat {
    /**
     * The word breaker and the message format are stateful and shared between calls, so each use
     * is synchronized on the object itself.
     */
    private BreakIterator wordBreaker;
    private StopWordList stopWords;
    private MessageFormat titleFormat;
    private String language;

    /*
     * Constructs a formatter for the given locale.
     */
    SortFriendlyTitleFormatter(Locale userLocale) {
        this.language = LanguageTags.toLanguageTag(userLocale);

        // Load stopwords for the language
        stopWords = StopWordFactory.getStopWords(4, language);

        // Without stop words, wordBreaker and titleFormat stay null. moveArticle and
        // removeTrailingStopWord must keep checking stopWords first so they never reach those
        // fields.
        if ((stopWords != null) && (stopWords.isEmpty() == false)) {
            // Get the article moving format pattern for the user's language
            ResourceBundle resources = ResourceLoader.getBundle("com.amazon.ebook.util.resources.SimpleSortFriendlyTitleFormatResources", userLocale);
            String moveTitlePattern = resources.getString("article.move.format.pattern");

            // Set up the formatter for moving the article
            this.titleFormat = new MessageFormat(moveTitlePattern, userLocale);

            // Set up the word breaker for the locale
            this.wordBreaker = BreakIterator.getWordInstance(userLocale);
        }
    }

    /**
     * Moves the article in the title, removes a trailing stop word and strips ignorable characters.
     * 
     * @param title
     *            a title to be transformed
     * @return the transformed title, or the title passed in if it was null or empty
     */
    public String format(String title) {
        if ((title == null) || (title.length() == 0)) {
            return title;
        } else {
            // manipulate the title in multiple steps and put them back together at the end
            StringBuffer mainTitle = new StringBuffer(moveArticle(title));
            // The order matters. The article is moved first on the raw title, and ignorable
            // characters are stripped last, so punctuation still separates words while the word
            // breaker runs.
            removeTrailingStopWord(mainTitle);
            removeIgnorableChars(mainTitle);

            // Return the title with excess whitespace trimmed
            return mainTitle.toString().trim();
        }
    }

    /** The sort-friendly form of the title (format). */
    public String transform(String in) {
        return format(in);
    }

    /**
     * Removes control characters, line separators, marks and some punctuation from the String, if flag 1 is set.
     * 
     * @param title
     *            the title to remove characters from. Changed in place!
     */
    private void removeIgnorableChars(StringBuffer title) {
        if (hasAllFlags(1) == false) {
            return;
        }
        int i = 0;
        // After a deletion the index is not advanced, because the next character has moved into
        // position i.
        while (i < title.length()) {
            final int charClass = Character.getType(title.charAt(i));
            switch (charClass) {
            case Character.ENCLOSING_MARK: // enclosing mark
            case Character.LINE_SEPARATOR: // line separator
            case Character.CONTROL: // control characters
            case Character.END_PUNCTUATION: // closing punctuation
            case Character.OTHER_PUNCTUATION: // other punctuation
            case Character.INITIAL_QUOTE_PUNCTUATION: // opening quotes
            case Character.FINAL_QUOTE_PUNCTUATION: // closing quotes
                // Found a character to strip out
                title.deleteCharAt(i);
                break;
            default:
                i++;
                break;
            }
        }
    }

    /**
     * Handles the article of the title, if any, when flag 16 is set. Is called by format(...). The string is parsed with a BreakIterator; the first word is
     * checked against the stop words, otherwise for an elision. If found, the article is removed when sort friendly, else the title is rebuilt with the
     * locale's article move pattern.
     * 
     * @param title
     *            the title string to be transformed
     * @return the transformed string
     */
    private String moveArticle(String title) {
        // These guards also protect wordBreaker and titleFormat, which exist only when stop words
        // were loaded.
        if (hasAllFlags(16) == false || stopWords == null || stopWords.isEmpty()) {
            return title;
        }

        // The title's starting offset
        int titleStart = 0;
        final int titleLength = title.length();
        // If the article is at the start of the title, this will store the index of the first atomic character after the article.
        int articleEnd = 0;

        // Skip leading characters that are neither letters, digits, control characters nor whitespace
        while (titleStart < titleLength && (isTitleChar(title.charAt(titleStart)) == false)) {
            titleStart++;
        }
        String prefix = title.substring(0, titleStart);
        // The skipped leading characters are put back in front of the result at the end, so a
        // leading quote such as "\"The Cat" keeps its quote.
        title = title.substring(titleStart);

        // Find the end of the first word of the title
        synchronized (this.wordBreaker) {
            wordBreaker.setText(title);
            articleEnd = wordBreaker.first();
            articleEnd = wordBreaker.next();
            // Check if this title starts with a word
            if (articleEnd == BreakIterator.DONE || articleEnd > title.length()) {
                // Can't move the article; just return the original title.
                return new StringBuffer(prefix).append(title).toString();
            }
            // Check for the next atomic character after the article
            int nextWord = wordBreaker.next();
            // articleEnd is moved past non-title characters that follow the first word, moving on
            // to the next break as each one is reached. This way the removed article includes its
            // trailing separator.
            while (articleEnd < nextWord && (nextWord != BreakIterator.DONE) && (isTitleChar(title.charAt(articleEnd)) == false)) {
                if ((++articleEnd == nextWord)) {
                    nextWord = wordBreaker.next();
                }
            }
        }

        // Check if common stopword is by itself or with an elision.
        String word = title.substring(0, articleEnd);
        int elisionStart = -1;
        int elisionEnd = -1;
        // The stop word must be followed by more text, so a title that consists only of an
        // article, such as "The", is left as it is.
        if (stopWords.has(word) && articleEnd < title.length()) {
            // We found a common stop word by itself. Move the article.
            elisionStart = 0;
            elisionEnd = articleEnd;
        } else {
            // Check if there's an elision in or after the word
            ElisionFinder.ElisionRange elision = ElisionFinder.findElisionWithFlags(word, this.language, 16);
            if (elision != null) {
                elisionStart = elision.getStart();
                elisionEnd = elisionStart + elision.getLength();
            }
        }

        String mainTitle = title;
        if (elisionStart >= 0 && elisionEnd > elisionStart) {
            // Elision found (or common stop word found)
            if (sortFriendly) {
                // In sort-friendly mode the article is dropped, so "The Cat" becomes "Cat".
                mainTitle = new StringBuffer(title).delete(elisionStart, elisionEnd).toString().trim();
            } else {
                Object[] formatArgs = new Object[2];
                mainTitle = new StringBuffer(title).delete(elisionStart, elisionEnd).toString().trim();
                // The argument order is the article first and the rest of the title second, and
                // the resource pattern must use the same order.
                formatArgs[0] = title.substring(elisionStart, elisionEnd);
                formatArgs[1] = mainTitle;
                synchronized (this.titleFormat) {
                    mainTitle = titleFormat.format(formatArgs);
                }
            }
        }

        return new StringBuffer(prefix).append(mainTitle).toString();
    }

    /**
     * Removes a trailing stop word from the title
     * 
     * @param title
     *            the title to remove characters from. Changed in place!
     */
    private void removeTrailingStopWord(StringBuffer title) {
        if (hasAllFlags(16) == false || sortFriendly == false || stopWords == null || stopWords.isEmpty()) {
            return;
        }
        String word;
        int start;
        synchronized (wordBreaker) {
            wordBreaker.setText(title.toString());
            start = wordBreaker.last();
            start = wordBreaker.previous();
            // A single-word title gives start 0, so it is never reduced to an empty string.
            if (start == BreakIterator.DONE || start <= 0) {
                return;
            }
        }
        // Grab the last word of the title.
        word = title.substring(start);
        if (stopWords.has(word)) {
            // got a match!
            start--;
            while (true) {
                final char ch = title.charAt(start);
                // Stop at the last letter, digit or apostrophe before the stop word
                if (Character.isLetterOrDigit(ch) || ch == '\'' || ch == '\u2019') {
                    break;
                }
                start--;
                if (start < 0) {
                    break;
                }
            }
            // Delete everything after that character.
            if (start >= 0) {
                // If only non-word characters come before the stop word, start becomes -1 and the
                // title is left unchanged.
                title.delete(start + 1, title.length());
            }
        }
    }

    /**
     * Control characters and whitespace count as title characters, so the leading skip stops at
     * them.
     */
    private boolean isTitleChar(final char ch) {
        return Character.isLetterOrDigit(ch) || Character.isISOControl(ch) || Character.isWhitespace(ch);
    }
}

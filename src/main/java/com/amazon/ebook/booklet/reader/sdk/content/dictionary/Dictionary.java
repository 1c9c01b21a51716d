package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.SimpleBookView;

import java.util.List;

import javax.swing.JPanel;

/**
 * A dictionary that looks up terms, describes itself by language, country and name, and maps its
 * own positions to book positions.
 */
public interface Dictionary
{
    /**
     * A location inside a dictionary, held as a single int. toPosition and toBookPosition turn it
     * into a Position.
     */
    interface DictionaryPosition
    {
        int intValue();
    }

    /**
     * A view onto a dictionary. It extends SimpleBookView and adds a scroll bar panel and flush.
     */
    interface DictionaryView
    extends SimpleBookView
    {
        /**
         * Sets the scroll bar panel associated with this view
         * 
         * @param panel the scroll bar panel to set
         */
        void setScrollBarPanel(JPanel panel);

        /**
         * Returns the scroll bar panel associated with this view.
         * 
         * @return the scroll bar panel
         */
        JPanel getScrollBarPanel();

        /**
         * AbstractDictionaryView clears its controller, bounds, scroll bar and panel here.
         */
        void flush();
    }

    /**
     * Returns a list of results matching the specified search term.
     * 
     * @param searchTerm the term to search against
     * @param locale the locale of the lookup
     * @return the list of results
     */
    List lookup(String searchTerm, String locale);

    default List findEntries(String searchTerm, String locale) { return lookup(searchTerm, locale); }

    /** The dictionary's id: its catalog ASIN. */
    default String getId() { return getASIN(); }

    default String getLanguage() { return getLanguageCode(); }
    /** Language of the definitions where it differs from the entries' (bilingual); null: the same. */
    default String getDefinitionLanguage() { return null; }
    /** Where the dictionary book is: its file. */
    default String getLocation() { return getFileName(); }
    default String getSourcePath() { return getFileName(); }
    default Position a(Book book, DictionaryPosition position) { return toBookPosition(book, position); }
    default Position createPosition(Book book, DictionaryPosition position) { return toBookPosition(book, position); }
    /** The title the collation (sort order) of the dictionary goes by; by default its display name. */
    default String getCollationTitle() { return getDisplayName(); }

    /**
     * Get language code
     *
     * @return the language code
     */
    String getLanguageCode();

    /**
     * Gets the country code
     *
     * @return the country code
     */
    String getCountryCode();

    /**
     * Returns the display name
     * 
     * @return the name
     */
    String getDisplayName();

    /**
     * Returns the ASIN of this dictionary.
     */
    String getASIN();

    /**
     * Returns the version of this dictionary
     * 
     * @return the version string
     */
    String getVersion();

    /**
     * Returns the name of the file representing this dictionary
     * 
     * @return the name of the file
     */
    String getFileName();

    /**
     * Returns true if the dictionary has been downloaded locally and false
     * otherwise.
     */
    boolean isDownloaded();

    /**
     * Returns a new position matching the specified dictionary position
     * 
     * @param dictionaryPosition the position to extract information from
     * @return the position object
     */
    Position toPosition(DictionaryPosition dictionaryPosition);

    /**
     * Returns a new position within the specified book matching the
     * specified dictionary position.
     * 
     * @param book the book to retrieve info from
     * @param dictionaryPosition the position to extract information from
     * @return the position object within the book
     */
    Position toBookPosition(Book book, DictionaryPosition dictionaryPosition);

    /**
     * Returns the controller for this dictionary.
     *
     * @return the dictionary controller.
     */
    DictionaryController getController();

    /**
     * Clears the caches used by this dictionary.
     */
    void clearCache();
}

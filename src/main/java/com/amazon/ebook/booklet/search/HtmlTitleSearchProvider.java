/*
 * Provides title search over HTMLBook content for files with the kdl and azw3 extensions.
 * getWordSearch builds one Searcher per provider whose iterators stream each word of the book as a
 * SearchHit carrying its offset; that Searcher also reports boundary offsets and detects the
 * content language. getPositions adds table-of-contents titles keyed by start offset, and
 * isIndexable limits fixed-layout books to level 0. The book is fetched through BookReader by file
 * path on each use rather than held by the provider.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.htmlreader.impl.HTMLBookException;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLPosition;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLBook;
import com.amazon.ebook.booklet.htmlreader.impl.HTMLBookView;
import com.amazon.ebook.booklet.htmlreader.impl.HtmlBoundaryFinder;
import com.amazon.ebook.booklet.htmlreader.impl.HtmlPositionFactory;
import com.amazon.ebook.booklet.htmlreader.impl.HtmlTocEntry;
import com.amazon.ebook.booklet.htmlreader.impl.HtmlTocIndex;
import com.amazon.ebook.booklet.htmlreader.impl.HtmlWord;
import com.amazon.ebook.booklet.htmlreader.impl.HtmlWordIterator;
import com.amazon.ebook.booklet.reader.BookReader;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BoundaryEntry;
import com.amazon.ebook.booklet.reader.sdk.Location;
import com.amazon.ebook.booklet.reader.sdk.BoundaryFinder;
import com.amazon.ebook.booklet.reader.sdk.NotApplicableException;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.search.sdk.LogEvent;
import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.booklet.search.sdk.PositionSet;
import com.amazon.ebook.booklet.search.sdk.SearchHit;
import com.amazon.ebook.booklet.search.sdk.SearchQuery;
import com.amazon.ebook.booklet.search.sdk.Searcher;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LocaleUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class HtmlTitleSearchProvider extends TitleSearch {

    public static String[] FILE_EXTENSIONS = new String[] { "kdl", "azw3" };
    static final Log LOG = Log.getInstance( "HTMLTitle");

    /**
     * Text comes from the book's extractText with ordinal and htmlStart; bufSize is not used.
     */
    protected String readWords( final Location bv, int ordinal,
                                int bufSize, int htmlStart)
    {
        HTMLBookView view = (HTMLBookView) bv;
        String marked = view.getBook().extractText( ordinal, htmlStart);
        return marked;
    }


    public boolean hasPositions() {
        return true;
    }

    public Searcher getWordSearch() {
        // Built lazily and reused. wordIterator passes this field on, and WordIterator rejects a
        // null searcher, so this must run before wordIterator is called directly.
        if ( wordSearch == null ){
            wordSearch = new Searcher( getFilePath()) {
                // The iterator currently open for this searcher, or null; at most one is held at a
                // time.
                private WordIterator wordIterator = null;

                public void releaseIterator() {
                    if ( wordIterator != null ){
                        WordIterator.closeQuietly( wordIterator);
                        wordIterator = null;
                    }
                }

                public void resetIterator() {
                    releaseIterator();
                }

                public Iterator createWordIterator( int level) {
                    // Releasing first closes any previous iterator, which logs its word count, so
                    // repeated calls do not leave readers open.
                    resetIterator();
                    wordIterator = ( WordIterator) HtmlTitleSearchProvider.this.wordIterator( level);
                    return wordIterator;
                }


                public PositionSet getBoundaryPositions() {
                    // Default when the book has no boundaries: an empty PositionSet(0).
                    PositionSet boundaries = new PositionSet( 0);

                    BoundaryFinder boundaryFinder = null;
                    Book book = null;

                    try {
                        book = ( HTMLBook) BookReader.getInstance().getBook( getFilePath());
                        boundaryFinder = new HtmlBoundaryFinder();

                        boundaryFinder.open( book, false);

                        if( boundaryFinder.hasBoundaries() ) {

                            // Offsets are collected by walking nextBoundary from null, each call
                            // taking the previous entry, until it returns null.
                            boundaries = new PositionSet();

                            BoundaryEntry entry =
                                    boundaryFinder.nextBoundary( null);
                            while( entry != null ) {
                                HTMLPosition boundaryPosition =
                                        (HTMLPosition) entry.getPosition();
                                boundaries.add(
                                        boundaryPosition.getOffset() );
                                entry =
                                        boundaryFinder.nextBoundary( entry );
                            }
                        }
                    }
                    catch( BookException e ) {
                        // On a book error the set built so far is returned; the finder is still
                        // closed in finally.
                        Logger.error(
                                "Error while getting Search Boundary Positions from Mobi8" , e );
                    }
                    finally {
                        if( boundaryFinder != null ) {
                            boundaryFinder.close();
                        }
                    }

                    return boundaries;
                }

                protected String getBookLanguage() {
                    String bookOpenLocale = null;

                    try {
                        HTMLBook book = (HTMLBook) BookReader.getInstance().getBook( getFilePath());
                        if (null != book) {
                            java.util.Locale contentLocale = LocaleUtil.toLocale(book.getContentLanguage());
                            bookOpenLocale = contentLocale == null ? null : contentLocale.toString();
                            // An empty locale string is turned into null, which makes
                            // detectLanguage fall back to guessing from text.
                            if ((bookOpenLocale == null) || (bookOpenLocale.length() <= 0)) {
                                bookOpenLocale = null;
                            }
                        }
                    } catch (BookException lbe) {
                        LOG.warn("Reader.getInstance().getBook() failed");
                    }
                    return bookOpenLocale;
                }


                public String detectLanguage() {
                    String locale = null;
                    try {
                        locale = getBookLanguage();
                        // Guessing runs only when the book gives no language and the language is
                        // not forced; any exception is logged and the current locale, possibly
                        // null, is returned.
                        if(locale==null&&!isLanguageForced()){
                            HTMLBook book = (HTMLBook) BookReader.getInstance().getBook( getFilePath());
                            String text = null;
                            if ( book != null ){
                                text = book.extractText( 0, 1500L );
                            }
                            if ( text != null ){
                                locale = guessLanguage( text);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error( "Exception getting locale: ", e);
                    }

                    Logger.log( LogEvent.LANGUAGE, new String[] { "title language is " + locale});
                    return locale;
                }
            };
        }
        return wordSearch;
    }

    public TreeMap getPositions(){
        if ( positions == null ){
            // The superclass call comes first because the map it sets up is filled directly below.
            // Once the map exists this block is skipped, so table-of-contents entries are added
            // only once.
            super.getPositions();

            BookReader reader = BookReader.getInstance();
            Book book = null;
            try {
                book = reader.getBook( getFilePath());
                HTMLBook htmlBook = (HTMLBook) book;
                HtmlTocIndex tocIndex = new HtmlTocIndex( htmlBook);
                Collection c = tocIndex.getEntries();
                for ( Iterator iter = c.iterator(); iter.hasNext();){
                    HtmlTocEntry entry = ( HtmlTocEntry) iter.next();
                    String s = entry.getTitle();
                    // Entries with a null or empty title are skipped. Keys are start offsets, so
                    // two entries at offset 120, for example, leave only the later title in the
                    // TreeMap.
                    if ( s != null && s.length() > 0 ){
                        try {
                            positions.put( new Integer( entry.getStartOffset()), s);
                        } catch ( Throwable t ){
                            Logger.error( "Error getting positions from Mobi8", t);
                        }
                    }
                }
            } catch ( NotApplicableException nae ){
            } catch ( BookException e ){
                return super.getPositions();
            }
        }
        return super.getPositions();
    }

    public void open( SearchQuery type, Map params)
    {
        super.open( type, params);
    }


    public void close( SearchQuery type){
        super.close( type);
    }

    /**
     * Wraps the integer offset as an HTMLPosition on the view's book.
     */
    public Position positionAt( Location view, int pos) {
        HTMLBookView hbv = ( HTMLBookView) view;
        return HtmlPositionFactory.toHtmlPosition( pos, hbv);
    }

    public boolean isIndexable(int indexLevel) {
        // Any failure looking up the book, including a null book, falls through to the superclass
        // rule.
        try {
            HTMLBook book = ( HTMLBook) BookReader.getInstance().getBook( getFilePath());
            if ( book.isFixedLayout()){
                LOG.info( "Indexing only metadata for fixed layout book");
                return indexLevel == 0;
            }
        } catch ( Exception e ){
        }
        return super.isIndexable( indexLevel);
    }

    public Iterator wordIterator( int level) {
        // The level is ignored and the provider's wordSearch is passed, which must already exist.
        return new WordIterator( getFilePath(), wordSearch);
    }


    /**
     * Streams words from HtmlWordIterator as SearchHit objects and counts them; the count is
     * logged when the iterator closes.
     */
    static class WordIterator implements Iterator {
        private HtmlWordIterator reader = null;
        /**
         * Number of words returned by next so far.
         */
        private int position = 0;

        public WordIterator( String filePath, Searcher searcher) {
            try {
                if ( searcher == null ){
                    throw new HTMLBookException( "Init HTMLTitle WordIterator with null simpleTitle");
                }
                // Opens a fresh HTMLBook for this iterator rather than reusing the one held by
                // BookReader.
                reader = new HtmlWordIterator( (HTMLBook) BookReader.getInstance().getBook( filePath)
                    , 500, true);
            } catch ( Exception e ){
                LOG.error( "Error happens when init HTMLTitle WordIterator", e);
                Logger.error( "Unable to instantiate HTMLWordIterator.", e );
                throw new RuntimeException( e);
            }
        }

        protected void finalize()
            throws Throwable {
            // Closing from finalize still releases an iterator that no caller closed.
            close();
            super.finalize();
        }

        private void close(){
            // Setting reader to null in finally means the body runs at most once, even when
            // reader.close throws.
            if ( reader != null ){
                Logger.log( LogEvent.WORD_COUNT, new String[] { Integer.toString( position)});
                try {
                    reader.close();
                } catch ( Exception e ) {
                    Logger.error( "Error closing HTML word iterator.", e );
                } finally {
                    reader = null;
                }
            }
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        public boolean hasNext() {
            return reader.hasNext();
        }

        public Object next() {
            HtmlWord w = ( HtmlWord) reader.next();
            position++;

            // Each word becomes a hit holding its book offset and its text.
            SearchHit hit = new SearchHit( w.getOffset(), w.getText());
            return hit;
        }

        /**
         * Static entry point the enclosing Searcher uses to close an iterator; it runs the same
         * close as finalize.
         */
        static void closeQuietly( WordIterator i ){
            i.close();
        }
    }
}

package com.amazon.ebook.util;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.net.HtmlEscaper;
import com.amazon.ebook.util.net.UrlEncoder;
import com.amazon.ebook.util.text.StringUtils;
import com.amazon.ebook.xyml.instructions.XymlInstructions;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Handles recent history updates of success and errors
 */
public class RecentHistoryHandler {

    private final StoreBooklet booklet;
    private final Properties state;
    private final String historyPageName;
    private final String historyDivPrefix;

    public RecentHistoryHandler( StoreBooklet booklet ) {
        this.booklet = booklet;
        this.state = booklet.getState().getXymlPrefs();
        this.historyPageName = state.getProperty( "RECENT_HISTORY_PAGE_NAME" );
        this.historyDivPrefix = state.getProperty( "RECENT_HISTORY_DIV_PREFIX" );
    }

    /**
     * Apply specified page to xyml instructions
     */
    public void applyHistory(XymlInstructions instr, String pageName, String page, String queryString) throws IOException, XmlPullParserException {
        // A page counts as a history page when its name contains either configured marker. If
        // either pref is missing, indexOf(null) throws.
        if( pageName.indexOf(historyPageName) >= 0 || pageName.indexOf(historyDivPrefix) >= 0 ) {
            // handle recent history page
            String rewrittenPage = rewriteHistoryLinks(page);       // rewrites last search links and browse links
            instr.loadPage( rewrittenPage, queryString );
        } else {
            // render non-history pages and record their search and content details
            instr.loadPage( page, queryString );
            // Runs after loadPage, because the search and content details are read from the page
            // context that the load fills in.
            recordSearchAndContent( pageName, instr.getPageContext() );
        }
    }

    /**
     * records last search and content (asin) details
     */
    private void recordSearchAndContent(String url, Map pageCtxt) {
        // register searches so they can be displayed on the recent search history page
        Map searchResults = (Map)pageCtxt.get( "search-results" );
        if( searchResults != null ) {
            String searchPhrase = (String)searchResults.get( "phrase" );
            String numResults = (String)searchResults.get( "num-results" );
            String searchType = (String)searchResults.get( "search-type" );
            if( searchPhrase != null ) {
                // The search phrase is the history key, so repeating a search moves it to the
                // front. Each visit saves to disk immediately.
                booklet.getSearchHistory().insertEntry( searchPhrase, searchType, numResults );
                booklet.getSearchHistory().save();
            }
        }

        // register content details so they can be displayed on the history pages
        Map asinResults = (Map)pageCtxt.get( "content-details" );
        if( asinResults != null ) {
            String asin = (String)asinResults.get( "asin" );
            String title = (String)asinResults.get( "title" );
            String authors = (String)asinResults.get( "authors" );
            if( asin != null ) {
                booklet.getBrowseHistory().insertEntry( asin, title, authors );
                booklet.getBrowseHistory().save();
            }
        }
    }

    /**
     * rewrite last search and content (asin) page before rendering recent history pages
     */
    private String rewriteHistoryLinks(String historyPage) {
        // noHistory is computed once across both histories, so the clear-history and
        // continue-shopping links are chosen consistently for the whole page.
        boolean noHistory = booklet.getSearchHistory().isEmpty() && booklet.getBrowseHistory().isEmpty();
        historyPage = renderHistory( historyPage, booklet.getSearchHistory(), noHistory );
        historyPage = renderHistory( historyPage, booklet.getBrowseHistory(), noHistory );
        return historyPage;
    }

    /**
     * render recent history into supplied page
     */
    public String renderHistory(String page, RecentHistory recentHistory, boolean noHistory) {
        // Blank lines and lines without a marker are emitted only when non-empty. The output
        // always ends with a newline.
        String[] lines = StringUtils.split(page, '\n');
        final boolean isSearch = recentHistory.getType().isSearchHistory();
        final String type = isSearch ? "SH" : "BH";     // assumes BH==BrowseHistory
        final String HIST_PREFIX = "{"+type+"_";
        final StringBuffer sb = new StringBuffer();
        final List recentHistoryItems = recentHistory.getItems();
        final String NO_LINKS = HIST_PREFIX+"NO_LINKS_TEXT}";
        final String CLEAR_HISTORY = "{CLEAR_HISTORY_LINK}";
        final String SHOPPING_LINK = "{CONTINUE_SHOPPING_LINK}";
        int historyIndex = 0;
        for( int i=0; i<lines.length; ++i ) {
            String line = lines[i];
            // The "&&" binds tighter than "||", so each half of the condition is evaluated as a
            // separate pair.
            if( noHistory && line.indexOf(CLEAR_HISTORY)>=0 || !noHistory && line.indexOf(SHOPPING_LINK)>=0 ) {
                // dont process line if a clear-history link is rendered while there is no history or
                // a continue-shopping link is rendered while there are recent history items
            }
            else if( line.indexOf( HIST_PREFIX ) < 0 ) {
                // appends line if no BH_ or SH_ tag is present
                if( line.trim().length() > 0 ) {
                    sb.append( line ).append( '\n' );
                }
            } else if( line.indexOf( NO_LINKS ) >=0 ) {
                // render "No Recent searches" text if no search history exists
                if( recentHistoryItems.size() == 0 ) {
                    sb.append( line ).append( '\n' );
                }
            } else {
                // render line using search history item presented as a row in the search history page
                LinkItem linkItem;
                // Each template row consumes the next history item, MRU first. Once the items run
                // out, the remaining rows are dropped rather than left with their placeholders.
                if( historyIndex < recentHistoryItems.size() && (linkItem=(LinkItem)recentHistoryItems.get( historyIndex++ )) != null ) {
                    String key=linkItem.getId(), text;
                    if( isSearch ) {
                        String phrase=key;
                        if( StringUtils.isNotEmpty(text=linkItem.getText()) ) {
                            // provide search type
                            int atIndex = phrase.indexOf("@");
                            int spaceIndex = phrase.indexOf(" ")+1;
                            // A leading token starting with "@" is removed only from the displayed
                            // phrase. The encoded EPHRASE keeps the full key. For example,
                            // "@kindle foo" displays as "foo".
                            if( atIndex == 0 && spaceIndex > 0 && spaceIndex < phrase.length() ) {
                                // strip away the leading '@...' token
                                phrase = phrase.substring(spaceIndex);
                            }
                            line = StringUtils.replace(line, HIST_PREFIX+"SEARCH_TYPE}", text+", " );
                        } else {
                            line = StringUtils.replace( line, HIST_PREFIX+"SEARCH_TYPE}", "");
                        }
                        line = StringUtils.replace( line, HIST_PREFIX+"EPHRASE}",UrlEncoder.encode(key));
                        line = StringUtils.replace( line, HIST_PREFIX+"PHRASE}", HtmlEscaper.escape(phrase));
                        // TOTAL is substituted without HTML escaping.
                        line = StringUtils.replace( line, HIST_PREFIX+"TOTAL}", linkItem.getExtra());
                    } else {
                        // browse history item
                        String title = StringUtils.isNotEmpty(linkItem.getText()) ? linkItem.getText() : key;
                        line = StringUtils.replace( line, HIST_PREFIX+"ASIN}", UrlEncoder.encode(key));
                        line = StringUtils.replace( line, HIST_PREFIX+"TITLE}", HtmlEscaper.escape(title) );
                        if( StringUtils.isNotEmpty(linkItem.getExtra()) ) {
                            line = StringUtils.replace( line, HIST_PREFIX+"AUTHORS}", HtmlEscaper.escape(linkItem.getExtra()) );
                        } else {
                            line = StringUtils.replace( line, HIST_PREFIX+"AUTHORS}", "" );
                        }
                    }
                    sb.append(line).append('\n');
                }
            }
        }
        return sb.toString();
    }

}

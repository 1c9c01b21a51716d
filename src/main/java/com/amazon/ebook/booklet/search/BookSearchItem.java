/*
 * Holds one search result and works out where its content lives. The content item is looked up by
 * name through the content manager on the first getBook call and kept once found. resolveState
 * classifies the item a single time: an indexed count above zero wins, then a local content item,
 * then the name being present in content set 1 (cached), and anything else is remote.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.SearchItem;
import com.amazon.ebook.framework.kos.content.ContentItem;

import java.io.IOException;
import java.util.Set;

/**
 * Model class used to hold search results. 
 */
public class BookSearchItem extends SearchItem {

	/**
	 * Possible values of state; only resolveState moves it off STATE_UNKNOWN, and it does so once.
	 */
	static final int STATE_UNKNOWN = -1;
	static final int STATE_INDEXED = 0;
	static final int STATE_CACHED = 1;
	static final int STATE_LOCAL = 2;
	static final int STATE_REMOTE = 3;
	
	private int state = STATE_UNKNOWN;
	boolean loading = false;
	ContentItem book = null;
	
	/**
	 * Instantiates BookSearchItem instance.
	 * @param name Search item name.
     * @param type Item type.
     * @param extras Extra values.
	 */
	public BookSearchItem( String name, com.amazon.ebook.booklet.search.sdk.SearchItemType type, String[] extras){
		super( name, type, extras);
	}
	
    public BookSearchItem( String name, ContentItem book) {
        this.name = name;
        this.book = book;
    }

	int getState(){
		return state;
	}
	
	ContentItem getBook(){
	    // A null lookup result is not stored, so a later call asks the content manager again.
	    if ( book == null ){
	        book = BookletApp.getInstance().getContentManager().getContent(name);
	    }
	    return book;
	}
	
	public boolean isBookAvailable() {
	    ContentItem b = getBook();
	    return b != null && b.isLocal();
	}

	void resolveState(){
		if ( state == STATE_UNKNOWN) {
            if (getIndexedCount() > 0) {
                state = STATE_INDEXED;
            } else if ( isBookAvailable()) {
                state = STATE_LOCAL;
            } else {
                Set c = null;
                try {
                    c = BookletApp.getInstance().getContentManager().getContentSet( 1);
                } catch (IOException e){}
                if ( c == null || !c.contains(name)){
                    state = STATE_REMOTE;
                } else {
                    state = STATE_CACHED;
                }
            }
		}
	}

}

/*
 * Wraps a SearchableBook so it can be passed where a ContentItem is expected. Only the id,
 * modified date and content type come through getPropertyValue, the first two from the wrapped
 * book. Most other accessors return null, false or 0, update and move methods return false, and
 * setters change nothing.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.SearchableBook;
import com.amazon.ebook.framework.kos.content.BaseContentItem;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentProperties;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.ContentTypes;
import com.amazon.ebook.framework.kos.content.NotSupportedException;
import com.amazon.ebook.framework.kos.content.Property;
import com.amazon.ebook.framework.kos.content.catalog.CatalogEntry;

import java.net.URI;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Adapter that presents a searchable book as a content item.
 */
class SearchableContentAdapter extends BaseContentItem {

    /**
     * Set once by the constructor; getPropertyValue dereferences it for ID and MODIFIED_DATE.
     */
    private SearchableBook searchBook = null;
    
    public SearchableContentAdapter( SearchableBook book) {
        this.searchBook = book;
    }
    
    public SearchableBook getSearchBook() {
        return searchBook;
    }
    
    
    /**
     * Renaming reports failure by returning false rather than throwing.
     */
    public boolean rename(String newName) throws NotSupportedException {
        return false;
    }


    public String getTitle() {
        return null;
    }


    public String getAuthor() {
        return null;
    }


    /**
     * Also what getPropertyValue reports for CONTENT_TYPE.
     */
    public ContentType getContentType() {
        return ContentTypes.UNKNOWN;
    }


    public String getFilePath() {
        return null;
    }


    public int getSize() {
        return 0;
    }


    public CatalogEntry getCatalogEntry() {
        return null;
    }


    public void fillProperties(Map properties) {
        // The caller supplies the keys it wants; each non-null key gets getPropertyValue's answer,
        // with null written for unsupported properties. Replacing the value of an existing key is
        // not a structural change for standard maps such as HashMap, so calling put while
        // iterating keySet does not fail.
        if ( properties == null ){
            return;
        }
        for ( Iterator iter = properties.keySet().iterator(); iter.hasNext();){
            Property property = ( Property) iter.next();
            if ( property != null ){
                properties.put( property, getPropertyValue( property));
            }
        }
    }


    /**
     * Only these three properties are supported; asking for any other property yields null.
     */
    public Object getPropertyValue(Property property) {
        if ( ContentProperties.ID.equals( property)){
            return searchBook.getId();
        } else if ( ContentProperties.MODIFIED_DATE.equals( property)){
            return searchBook.getModifiedDate();
        } else if ( ContentProperties.CONTENT_TYPE.equals( property)){
            return this.getContentType();
        } 
        return null;
    }


    public String getGuid() {
        return null;
    }


    public int getVersion() {
        return 0;
    }


    public void setCollections(Set collections) {
        
    }


    public boolean isArchived() {
        return false;
    }


    public boolean isSample() {
        return false;
    }


    public boolean isDeleted() {
        return false;
    }


    public boolean isNew() {
        return false;
    }


    public boolean isPeriodical() {
        return false;
    }


    public boolean isProtected() {
        return false;
    }


    public boolean isRead() {
        return false;
    }


    public boolean updateLastAccessed(long time) {
        return false;
    }


    public boolean isPending() {
        return false;
    }


    public boolean isHidden() {
        return false;
    }


    public boolean isLocked() {
        return false;
    }


    public boolean updateModified(long time) {
        return false;
    }


    public boolean isSameContent(ContentItem other) {
        return false;
    }


    public boolean isPersonal() {
        return false;
    }


    public boolean isLocal() {
        return false;
    }


    public boolean moveTo(String path) throws NotSupportedException {
        return false;
    }


    public void setArchived(boolean archived) {
        
    }


    public URI getUri() {
        return null;
    }


    /**
     * Fixed at 1; setKind does not change it.
     */
    public int getKind() {
        return 1;
    }


    public void setKind(int kind) {
        
    }


    public boolean isFavorite() {
        return false;
    }


    public void setFavorite(boolean favorite) {
        
    }
}

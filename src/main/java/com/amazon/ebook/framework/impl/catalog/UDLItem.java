package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.kos.content.BaseContentItem;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.ContentTypes;
import com.amazon.ebook.framework.kos.content.NotSupportedException;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.kos.content.catalog.ItemKey;
import com.amazon.ebook.framework.kos.util.TextFitter;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.text.PathUtil;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A POJO for encapsulating a UDL item.
 */
public class UDLItem extends BaseContentItem implements Serializable{
	
	protected static final Logger LOG = 
		Logger.getInstance("UDLItem");                            //$NON-NLS-1$
    
    protected static final LogEvent BAD_STATE =
        new LogEvent("IconsistentState",null);                  //$NON-NLS-1$

    protected static final LogEvent URI_ERROR =
        new LogEvent("URISyntaxError",null);                  //$NON-NLS-1$
    
    /**
     * UDL item file extension
     */
    public static final String FILE_EXTENSION = "udl";

    /**
     * Constructor from a valid UDL map.
     * @param  udlMap  the raw UDL values
     */
    public UDLItem( HashMap udlMap ) {
        if ( udlMap == null ) {
            throw new IllegalArgumentException( "map cannot be null" ); //$NON-NLS-1$
        }
        // The map is kept, not copied, so later changes by the caller show through, and getValue
        // writes a computed sort title back into it.
        properties = udlMap;
        // Built after properties is set because buildItemKey reads the ASIN from it; a missing or
        // empty ASIN gives a null key, which UDLItemID logs and replaces with an empty key.
        id = new UDLItemID(buildItemKey());
        purchaseDate = UdlUriHandler.parseDate(
                (String) properties.get( UDLItem.KEY_PURCHASE_DATE ) );
        // Falls back to the publication date when the purchase date is missing or does not parse,
        // so the limit comparator still has a date to order by.
        if (purchaseDate == null) {
            purchaseDate = UdlUriHandler.parseDate(
                (String)properties.get(UDLItem.KEY_PUBLICATION_DATE));
        }
        Object tagList;
        // Only a List tag value counts; a single "DICT" string does not mark the item as a
        // dictionary.
        if ( (tagList = properties.get(KEY_CONTENT_TAGS)) != null 
            && tagList instanceof List
            && ((List) tagList).contains("DICT") ) {
            isItemDict = true;
        }
    }

    /**
     * Containment state of this item.
     * 
     * @return the containment state
     */
    public int getContained() { return mContained;}
    private int mContained = 0;
    public void setContained(int contained) {
        this.mContained = contained;
    }
      
    private Date purchaseDate = null;
    private boolean isItemDict = false;

    /**
     * Return the String value of the specified key.
     * @param  key         the UDL key to check
     * @param  defaultval  the value to return if the key is not found
     * @return  the string value or the default value if not found
     */
    public String getStringProperty( String key, String defaultval ) {
        String retval = null;
        if ( properties.containsKey(key) ) {
            Object value = properties.get(key);
            if (value instanceof String) {
                retval = (String) value;
            } else if (value instanceof ArrayList) {
                ArrayList multiString = (ArrayList) value;
                int nSize;
                StringBuffer buff = new StringBuffer();
                // For example ["a","b"] becomes "a;b"; an empty list gives "", which is not null,
                // so the default is not used.
                for ( int i = 0 , n = nSize = ((ArrayList) value).size(); i < n ; i++) {
                    buff.append(multiString.get(i));
                    buff.append(LIST_SEPARATOR);
                }
                // Only trims when something was appended, since an empty buffer has no separator
                // to delete.
                if (nSize > 0) {
                    buff.deleteCharAt(buff.length() - 1); // remove last appended separator
                }
                retval = buff.toString();
            }
        }
        // A value that is neither a String nor an ArrayList, such as an Integer, is treated as
        // absent and yields the default.
        return (retval != null) ?
                retval : defaultval;
    }

    /**
     * Return the List value of the specified key.
     * @param  key  the UDL key to check
     * @return  the List value or an empty list if the key is not found
     *          or a Unmodifiable List of the underlying value
     */
    public List getListProperty( String key ) {
        List retval = null;
        if ( properties.containsKey(key) ) {
            Object value = properties.get(key);
            if ( value instanceof List ) {
                // Read-only view of the stored list, so callers cannot change the properties
                // through it.
                retval = Collections.unmodifiableList( (List) value );
            }
        }
        return (retval != null) ?
                retval : Collections.EMPTY_LIST;
    }

    /**
     * hashCode using the asin (could be null)
     * @return  the hashcode
     */
    public int hashCode() {
        String asin = getStringProperty( UDLItem.KEY_ASIN, null );
        // NOTE
        //   possible multiple values of an asin in a map 
        //   when value == null
        return (asin != null) ? asin.hashCode() : UDLItem.ASIN_UNDEFINED.hashCode();
    }

    /**
     * equals(Object)<br>
     *
     *
     * @param   other   Object to compare this.
     *
     * @return  boolean true if asins match, includes both are null.
     */
    public boolean equals(Object other) {
        if (other instanceof UDLItem) {
            String thisASIN  = getStringProperty( UDLItem.KEY_ASIN, null );
            String otherASIN = ((UDLItem)other).getStringProperty( UDLItem.KEY_ASIN, null );
            // Two items with no ASIN are equal, so a map keyed by items keeps only one of them.
            return (thisASIN == null && otherASIN == null)
                    ? true
                    : (thisASIN != null) ? thisASIN.equals(otherASIN) : false;
        }
        return false;
    }

    /**
     * String dump of the contents within.
     * @return  sensible String dump
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        for ( Iterator iter = properties.keySet().iterator(); iter.hasNext(); ) {
            Object key = iter.next();
            buff.append( "key: " ); //$NON-NLS-1$
            buff.append( key ).append( " / value: " ).append( properties.get(key) ); //$NON-NLS-1$
            buff.append( '\n' );
        }
        return buff.toString();
    }
    
    /**
     * Returns the file name of the item.
     * Format would be [ASIN].udl
     *
     * @return  filePath  file path
     */
    public String getFilePath() {
        String asin = getStringProperty( KEY_ASIN, null );
        // Same file name as getUri uses, since ASIN_UNDEFINED is "undefined".
        asin  = ( asin == null ) ? "undefined" : asin;
        StringBuffer buff = new StringBuffer();
        buff.append(asin);
        buff.append(".").append(FILE_EXTENSION);
        return buff.toString();
    }
    
    /**
     * Returns a UDL-URL for the item.
     * @return  UDL-URL
     */
    public URI getUri() {
        String asin = getStringProperty(KEY_ASIN, null);
        asin = (asin == null) ? UDLItem.ASIN_UNDEFINED : asin;
        URI uri = null;
        try {
            uri = new URI( new StringBuffer().append( "udl://fiona/" )     //$NON-NLS-1$
                    .append(asin).append(".").append( FILE_EXTENSION ).toString() );    //$NON-NLS-1$
        } catch ( URISyntaxException e ) {
            // On a bad ASIN the error is logged and null is returned, so callers must handle a
            // null URI.
            LOG.logError(URI_ERROR, null,
            "URI.new", e);                                //$NON-NLS-1$
        }
        return uri;
    }
    
    /**
     * Builds the catalog key from the ASIN and CDE type.
     * @return  the key, or null if either value is missing or empty
     */
    public String buildItemKey() {
        String asin = getStringProperty( KEY_ASIN, null );
        // A missing CDE type defaults to "EBOK", so in practice only the ASIN can leave the key
        // null.
        String contentType = getStringProperty(KEY_CDE_TYPE, "EBOK");
        String key = (asin != null && !("".equals(asin))) && (contentType != null && !("".equals(contentType)))?
                CatalogUtil.makeKey(asin, contentType) : null;
        return key;
    }

    /**
     * Get a ContentKeys.Key based value from the properties.
     * @param  key  the target of this look
     * @return  the value
     */
    public Object getValue( ContentKeys.Key key ) {
        if ( ContentKeys.CONTENT_TYPE.equals(key) ) {
            return ContentTypes.contentTypeOf(getStringProperty(UDLItem.KEY_CONTENT_TYPE, null));
        } else if ( ContentKeys.ASIN.equals(key) ) {
            return getStringProperty(UDLItem.KEY_ASIN, null);
        } else if ( ContentKeys.AUTHORS.equals(key) ) {
            return getStringProperty(UDLItem.KEY_AUTHORS, null);
        } else if ( ContentKeys.PUBLISHERS.equals(key) ) {
            return getStringProperty(UDLItem.KEY_PUBLISHERS, null);
        } else if ( ContentKeys.TITLE.equals(key) ) {
            return getStringProperty(UDLItem.KEY_TITLE, null);
        } else if ( ContentKeys.SORT_TITLE.equals(key) ) {
            Object tmp = getStringProperty(UDLItem.KEY_SORT_TITLE, null);

            if (tmp == null) {
                // The sort title is computed once and cached in the properties, so later reads
                // skip the computation.
                tmp = TextFitter.makeSortTitle(
                        getStringProperty(UDLItem.KEY_TITLE, null),
                        getStringProperty(UDLItem.KEY_CONTENT_LANGUAGE,
                                PathUtil.getDefaultLanguage())
                );
                properties.put(UDLItem.KEY_SORT_TITLE, tmp);
            }
            return tmp;
        } else if ( ContentKeys.CDE_KEY.equals(key) ) {
            // Falls back to the ASIN when no CDE key is stored.
            return getStringProperty(UDLItem.KEY_CDE_KEY,
                    getStringProperty(UDLItem.KEY_ASIN, null));
        } else if ( ContentKeys.CDE_TYPE.equals(key) ) {
            return getStringProperty(UDLItem.KEY_CDE_TYPE, null);
        } else if( ContentKeys.PUBLICATION_DATE.equals(key)) {
            // An empty string, not null, is passed when the date is missing.
            return UdlUriHandler.normalizeDate(getStringProperty(KEY_PUBLICATION_DATE, ""));
        } else if ( ContentKeys.PURCHASE_DATE.equals(key) ) {
            return UdlUriHandler.normalizeDate(getStringProperty(KEY_PURCHASE_DATE, ""));
        } else if ( ContentKeys.CONTENT_TAGS.equals(key)) {
            return properties.get(KEY_CONTENT_TAGS);
        }
        // Any other key is looked up by its label as a raw property string.
        return getStringProperty( key.getLabel(), null );
    }

    /**
     * Populate the map with values obtained from this instance.
     * @param  map  the target to fill
     */
    public void populateValues( Map map ) {
        if ( map == null ) {
            return;
        }

        // Only existing keys are replaced, so the key set is not changed while it is being
        // iterated.
        for ( Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
            ContentKeys.Key key = (ContentKeys.Key)iter.next();
            if ( key != null ) {
                Object value = getValue(key);
                map.put( key, value );
            }
        }
    }

    /**
     * Accessor for the <code>ContentType</code> associated with this item.
     * @return  the content type
     */
    public ContentType getContentType() {
        return (ContentType) getValue(ContentKeys.CONTENT_TYPE);
    }

    /**
     * Accessor for the version of this item.
     * @return  the version
     */
    public int getVersion() {
        Object value = getValue(ContentKeys.VERSION);
        // Values come back from getStringProperty, so a stored Integer reads as absent and the
        // version is 0 unless an Integer reaches here.
        if ( !(value instanceof Integer) ) {
            return 0;
        }
        return ((Integer)value).intValue();
    }

    /**
     * Impl should check the flags and indicate if the CDE is locked.
     * @return  always false for UDL items
     */
    public boolean isLocked() {
        return false;
        
    }

    /**
     * Impl should check the flags and indicate if the CDE is a sample.
     * @return  always false for UDL items
     */
    public boolean isSample() {
        return false;
    }
    
    /**
     * Impl should check the flags and indicate if the CDE is loaned.
     * @return  always false for UDL items
     */
    public boolean isLoaned() {
        return false;
    }
    
    /**
     * Impl should check and indicate if the content is a NEWSPAPER CType.
     * @return  true if CDE is a NEWSPAPER CType
     */
    public boolean isNewspaper() {
        return ContentTypes.NEWSPAPER.equals(getValue(ContentKeys.CONTENT_TYPE));
    }


    /**
     * Impl should check and indicate if the content is a MAGAZINE CType.
     * @return  true if CDE is a MAGAZINE CType
     */
    public boolean isMagazine() {
        return ContentTypes.MAGAZINE.equals(getValue(ContentKeys.CONTENT_TYPE));
    }
   
    /**
     * Impl should check and indicate if the content is a DOCUMENT CType.
     * @return  true if CDE is a DOCUMENT CType
     */
    public boolean isDocument() {
        return ContentTypes.DOCUMENT.equals(getValue(ContentKeys.CONTENT_TYPE));
    }
    
    /**
     * Impl should check and indicate if the content is a PERIODICAL CType.
     * @return  true if CDE is a newspaper, magazine or document
     */
    public boolean isPeriodical() {
        return isNewspaper() || isMagazine() || isDocument();
    }
    
    
    /**
     * @return  always false for UDL items
     */
    public boolean isPending() {
        return false;
    }
    
    /**
     * @return  always true for UDL items
     */
    public boolean isRemote() {
        return true;
    }

    /**
     * Sets all flags. Ignored for UDL items.
     * @param val the flags
     */
    public void setFlags(Set val) {
        //no-op
    }
    /**
     * @return  always returns false
     */
    public boolean isNew() {
        return false;
    }
    
    /**
     * @param mask  the mask to check
     * @return  always false for UDL items
     */
    public boolean hasFlags(long mask) {
        return false;
    }

    
    /**
     * @param mask  the mask to check
     * @return  always false for UDL items
     */
    public boolean hasAnyFlag(long mask) {
        return false;
    }
    /**
     * Impl should get the CDE Type of the item
     * @return the CDE Type of the CDE  
     */
    public String getCdeType() {
        return (String) getValue(ContentKeys.CDE_TYPE);
    }
    
    /**
     * Impl should get the CDE Key of the item
     * @return the CDE Key of the CDE  
     */
    public String getCdeKey() {
        return (String) getValue(ContentKeys.CDE_KEY);
    }

    // No-op method. Declared in base class.
    public void setRead(boolean val) {}

    // Not supported for UDL items. Declared in base class.
    public boolean isInCategory(String category) throws NotSupportedException {
        throw new NotSupportedException();
    }
  
    // Not supported for UDL items. Declared in base class.
    public boolean hasCategory(String category) throws NotSupportedException {
        throw new NotSupportedException();
    }

    // No-op method. Declared in base class.
    public int  getPercentComplete() {
        return 0;
    }

    
    // No-op method. Declared in base class.
    public boolean isOpened() {
        return false;
    }

    
    // No-op method. Declared in base class.
    public boolean isActive() {
        return false;
    }
    
    /**
     * @return always true for UDL items.
     */
    public boolean isArchived() {
        return true;
    }

    // No-op method. Declared in base class
    public void setHidden(boolean val) {
        
    }

    /**
     * Determine whether the other item is the same as this one or not in the catalog,
     * by equality or by matching item keys.
     *
     * @return true if both denote the same item
     */
    public boolean isSameItem(ContentItem other) {
        if ( this.equals(other) ) {
            return true;
        } else {
            // An item of another class, or this item without a key, is not the same item.
            if (!(other instanceof UDLItem)) {
                return false;
            }
            String key = buildItemKey();
            return  (key != null && key.equals (((UDLItem)other).buildItemKey()));
        }
        
    }

    private final UDLItemID id;
    public ItemKey getItemID() {
        return id;
    }
    
    /**
     * Map for all the values.
     */
    private final HashMap properties;

    /**
     * UDL property keys.
     */
    public static final String ASIN_UNDEFINED          = "undefined"; //$NON-NLS-1$
    public static final String KEY_ASIN                = "ASIN";      //$NON-NLS-1$
    public static final String KEY_TITLE               = "title";     //$NON-NLS-1$
    public static final String KEY_SORT_TITLE          = "sort.title"; //$NON-NLS-1$
    public static final String KEY_AUTHORS             = "authors";    //$NON-NLS-1$
    public static final String KEY_CONTENT_TAGS        = "content_tags";
    public static final String KEY_PUBLISHERS          = "publishers"; //$NON-NLS-1$
    public static final String KEY_PUBLICATION_DATE    = "publication_date"; //$NON-NLS-1$
    public static final String KEY_PURCHASE_DATE       = "purchase_date"; //$NON-NLS-1$
    public static final String KEY_CDE_TYPE            = "cde_type"; //$NON-NLS-1$
    public static final String KEY_CDE_KEY             = "cde_key"; //$NON-NLS-1$
    public static final String KEY_CONTENT_TYPE        = "content_type"; //$NON-NLS-1$
    public static final String KEY_CONTENT_LANGUAGE    = "content_language"; //$NON-NLS-1$

    static class UDLItemID extends ItemKey {
         String key;
         int hash;
         public UDLItemID(String key)
         {
             if(key == null) {
                 // An empty key keeps every keyless item equal to every other, with hash
                 // "".hashCode().
                 key = "";
                 UDLItem.LOG.logError(UDLItem.BAD_STATE, null,
                "",                                //$NON-NLS-1$
                new RuntimeException("UDLItemID:: inconsistent state")); //$NON-NLS-1$
             }
             this.key = key;
             hash = this.key.hashCode();
         }
         public boolean equals(Object obj)
         {
             if (obj instanceof UDLItemID) {
                 return key.equals(((UDLItemID)obj).key);
             }
             return false;
         }
         public int hashCode()
         {
             return hash;
         }
     }


    public static class UDLItemsLimitComparator implements Comparator {

        /**
         * Compares the CDE keys of two UDLs; a missing key sorts last.
         */
        private int compareCdeKeys( UDLItem udlOne, UDLItem udlTwo ) {
            // getValue falls back to the ASIN, so this is null only when both are missing.
            String key1 = (String) udlOne.getValue( ContentKeys.CDE_KEY );
            String key2 = (String) udlTwo.getValue( ContentKeys.CDE_KEY );
            if( key1 == null && key2 == null ) {
                return 0;
            } if( key1 == null ) {
                return 1;
            } if( key2 == null) {
                return -1;
            }
            return key1.compareTo( key2 );
        }
    
        /**
         * Compare the purchase dates of two UDLs, newest first;
         * a missing date sorts last.
         * 
         * @param first, second - the two UDLItems to compare
         * returns negative if first sorts before second, 0 if equal, positive otherwise
         */
        
        public int compareDates(UDLItem first, UDLItem second ) {
            Date date1 = first.getPurchaseDate(); 
            Date date2 = second.getPurchaseDate();
            if( date1 == null && date2 == null ) {
                return 0;
            } else if( date1 == null ) {
                return 1;
            } else if( date2 == null ) {
                return -1;
            }
            // Reversed arguments make newer dates sort first.
            return ( date2.compareTo( date1 ) );
       }
        
        /**
         * Compare two UDLs so that dictionaries sort first.
         * 
         * @param Denotes first and the second UDL
         * 
         * @return -1 if only first is a dictionary, 1 if only second is, 0 otherwise
         *
         */
        public int compareDictFirst(UDLItem first, UDLItem second) {
            if (first.isDictionary() && !second.isDictionary()) {
                return -1;
            } else if (second.isDictionary() && !first.isDictionary()) {
                return 1;
            }
            return 0;
        }
        
        
        /**
         * This method calls one function after another in case comparison returns equal.
         *
         * @return negative if left sorts first, 0 if equal, positive otherwise
         **/
        public int compare( Object left, Object right ) {
            UDLItem udlOne = (UDLItem) left;
            UDLItem udlTwo = (UDLItem) right;
            int retVal;
            // Order is dictionaries first, then newest purchase date, then CDE key; items equal on
            // all three compare equal, so a TreeSet using this keeps only one.
            if ((retVal = compareDictFirst(udlOne, udlTwo)) != 0) {
                return retVal;
            } else if ( (retVal = compareDates( udlOne, udlTwo ) ) != 0 ) {
                return retVal;
            } else if( ( retVal = compareCdeKeys( udlOne, udlTwo ) ) != 0 ) {
                return retVal;
            }
            return retVal;
        }
    }
    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public boolean isDictionary(){
        return isItemDict;
    }

    /**
     * serial uid
     */
	private static final long serialVersionUID = 1L;
	/**
	 * list values are joined with this separator
	 * when read as a single string
	 */
	public static final String LIST_SEPARATOR = ";";
}

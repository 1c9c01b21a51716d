/*
 * Parses a library sync response, read as XML through a kXML pull parser, into a UdlSyncData. Each
 * meta_data element becomes one UDLItem that is handed to the add or the remove path of that sync
 * data. parseSyncData handles all events in one loop: start tags open a text buffer, a value list
 * or a metadata map, or set a list flag; text events fill the buffer; end tags store the trimmed
 * text in the map, the list or a sync-data setter. The response tag must come first, because it
 * creates the UdlSyncData that holds the caller's shared key map, sorted item set and item limit.
 * Tag and text state live in static fields that parseSyncData and normalizeCurrentElement share on
 * every end tag.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * All members are static, so callers use parseSyncData on the class itself and keep no parser
 * object.
 */
class UdlParser {
	
    /* Logging */
    private static final Logger log = Logger.getInstance("UDLParser");
	
	/* Logging events. */
    private static final LogEvent missingTagError = new LogEvent( "MissingExpectedTag", new String [] { "tag"});
    /**
     * Raised both for an unrecognized start tag, whose children are still parsed, and for a
     * meta_data element found outside any add or remove list.
     */
    private static final LogEvent unknownTagError = new LogEvent( "UnknownTag", new String [] { "tag"});
    /**
     * Traces every start tag at log level 9, and only when debug logging is enabled.
     */
    private static final LogEvent parseTagError = new LogEvent( "ParseTag", new String [] { "tag"});
    /**
     * Carries the key and value of a cde_type or content_type value that normalizeCurrentElement
     * does not recognize.
     */
    private static final LogEvent unknownValueError = new LogEvent( "UnknownValue", new String [] { "key", "value" });
    
    /* Tags */
    private static final String RESPONSE_TAG = "response";
    /**
     * syncType and encryptedFionaAccountId are attributes of the response start tag, not child
     * elements.
     */
    private static final String SYNC_TYPE_ATTR = "syncType";
    private static final String FULL_SYNC_VALUE = "full";
    private static final String ENCRYPTED_ACCOUNT_ID_ATTR = "encryptedFionaAccountId";
    private static final String REMOVAL_LIST_TAG = "removal_list";
    private static final String ADD_UPDATE_LIST_TAG = "add_update_list";
    private static final String LOG_UPLOAD_STATUS_TAG = "log_upload_status";
    private static final String SYNC_TIME_TAG = "sync_time";
    private static final String ANNOTATION_SYNC_STATUS_TAG = "annotation_sync_status";
    private static final String META_DATA_TAG = "meta_data";
    private static final String COLLECTION_UPLOAD_INTERVAL_TAG = "collection_upload_interval_secs";
    private static final String AUTHOR_TAG="author";
    private static final String PURCHASE_PRICE_TAG="purchase_price";
    private static final String PUBLISHER_TAG="publisher";
    private static final String FORMAT_TAG="format";
    /**
     * The server's cde_contenttype and cde_contentkey are renamed to cde_type and cde_key at each
     * end tag, so item metadata is keyed by the catalog names.
     */
    private static final String CDE_CONTENT_TYPE_TAG="cde_contenttype";
    private static final String CDE_CONTENT_KEY_TAG="cde_contentkey";
    private static final String PRODUCT_SUBTYPE_TAG = "product_subtype";
    private static final String PRODUCT_TYPE_TAG = "product_type";
    private static final String ITEM_TAG_TAG="tag";

    /* Public key values; these must not be localized. */
    // Simple tags/keys
    public static final String ASIN_KEY = "ASIN";
    /**
     * These strings are both the element names read from the XML and the keys of the metadata map;
     * the plural keys name list elements whose values come from the simple tags nested inside
     * them.
     */
    public static final String TITLE_KEY = "title";
    public static final String AUTHORS_KEY = "authors";
    public static final String PUBLISHERS_KEY = "publishers";
    public static final String PUBLICATION_DATE_KEY = "publication_date";
    public static final String PURCHASE_DATE_KEY = "purchase_date";
    public static final String CLIPPING_LIMIT_KEY = "clipping_limit";
    public static final String CDE_TYPE_KEY = "cde_type";
    public static final String CDE_KEY_KEY = "cde_key";
    public static final String CONTENT_TYPE_KEY = "content_type";
    public static final String CONTENT_LANGUAGE_KEY = "content_language";
    public static final String CONTENT_TAGS_KEY = "content_tags";
    
    // Content types
    public static final String EBOOK_MIME_TYPE = "application/x-mobipocket-ebook"; 
    /**
     * The MIME types that normalizeCurrentElement accepts for content_type without logging a
     * warning.
     */
    public static final String SUBSCRIPTION_MIME_TYPE = "application/x-mobipocket-subscription";
    public static final String SUBSCRIPTION_MAGAZINE_MIME_TYPE = "application/x-mobipocket-subscription-magazine"; 
    public static final String SUBSCRIPTION_FEED_MIME_TYPE = "application/x-mobipocket-subscription-feed"; 
    public static final String KINDLE_APPLICATION_MIME_TYPE= "application/x-kindle-application";
    public static final String AUDIBLE_AAX_MIME_TYPE = "audio/vnd.audible.aax";
    
    /**
     * These are static, so parsing is not reentrant: two parses running at once would overwrite
     * each other's tag and text.
     */
    private static String currentTag = null;
    /**
     * Set at each end tag from the open buffer, then read and possibly reassigned by
     * normalizeCurrentElement before parseSyncData stores it.
     */
    private static String currentText = null;

 	/**
 	 * Returns null if the response tag is missing, metadata sits outside an add or remove list, or
 	 * the document ends before the closing response tag.
 	 */
 	static UdlSyncData parseSyncData( Reader responseUrl, Map metaDataItemsByKey, SortedSet items, 
 		int itemsLimit ) throws XmlPullParserException, IOException {
        // A new parser is created for every call, so no parser state carries over between
        // responses; only the static tag and text fields do.
        org.kxml2.io.KXmlParser xpp = new org.kxml2.io.KXmlParser();
    	UdlSyncData syncData = null;
    	HashMap metaData = null;
    	ArrayList listValues = null;
    	StringBuffer text = null;
    	boolean inAddList = false;
    	boolean inRemoveList = false;
    	
    	// The reader is consumed from its current position; the first event reported afterwards is
    	// START_DOCUMENT.
    	xpp.setInput( responseUrl );
    	int eventType = xpp.getEventType();
        
        // Each break below leaves only the switch, so xpp.next() still runs; the loop exits only
        // by a return or when the document ends.
        while ( eventType != XmlPullParser.END_DOCUMENT ) {
            switch ( eventType ) {
            case XmlPullParser.START_DOCUMENT: 
                break;
                
            case XmlPullParser.START_TAG:
            	// The raw element name is kept so that later text events know whether to collect
            	// their text.
            	currentTag = xpp.getName();                
                if ( Logger.isDebugEnabled() ) {
                	log.logAtLevel( 
                			9, parseTagError, 
                			new String [] {currentTag}, "", null );
                }

                // A second response start tag would replace syncData with a fresh object, losing
                // any items already recorded in the earlier one.
                if ( RESPONSE_TAG.equals( currentTag ) ) {                		
        			// With no namespace given, each lookup returns null when the attribute is
        			// absent, and a null account id is stored as is.
        			String syncType = xpp.getAttributeValue( null, SYNC_TYPE_ATTR );
        			String accountId = xpp.getAttributeValue( null, ENCRYPTED_ACCOUNT_ID_ATTR );
           			// Only the value "full" marks a full sync; a missing attribute means a partial
           			// sync.
           			syncData = new UdlSyncData( 
           					FULL_SYNC_VALUE.equals( syncType ), accountId, metaDataItemsByKey, items, itemsLimit );
               		break;           		
                }
                
                // Each simple, status or log tag starts a fresh text buffer; text events append to
                // it until the end tag.
                if ( isSimpleTag( currentTag ) ) {
                    text = new StringBuffer();
                    break;
                }                	               
                if ( isSyncStatusTag( currentTag ) ) {
                    text = new StringBuffer();
                    break;
                }
                if ( LOG_UPLOAD_STATUS_TAG.equals( currentTag ) ) {
                    text = new StringBuffer();
                    break;
                }
             	// Values inside a list tag are collected into listValues instead of being stored
             	// as single metadata entries.
             	if ( isListTag( currentTag ) ) {
             		listValues = new ArrayList();
             		break;
             	}             		
               	if ( ADD_UPDATE_LIST_TAG.equals( currentTag ) ) {
               	    inAddList = true;
               		break;
               	}             		
               	if ( REMOVAL_LIST_TAG.equals( currentTag ) ) {
               	    inRemoveList = true;
               		break;
               	}                	
               	if ( META_DATA_TAG.equals( currentTag ) ) {
               		metaData = new HashMap();
               		break;
               	}                	
               	// Unknown tags do not stop the parse; their nested simple tags are still handled
               	// by the branches above.
               	log.warning( 
               			unknownTagError, new String[]{ currentTag }, "" );
                break;
                
            case XmlPullParser.END_TAG:
            	// For a simple tag this name matches the buffer opened at its start tag, since
            	// simple tags hold only text.
            	currentTag = xpp.getName();
                // This is the last opened buffer, trimmed; it is null if no text tag has opened
                // yet.
                currentText = text != null ? text.toString().trim() : null;
                // map the server's tag names to the catalog keys
                if ( CDE_CONTENT_TYPE_TAG.equals( currentTag ) ) {
                    currentTag = CDE_TYPE_KEY;
                }
                if ( CDE_CONTENT_KEY_TAG.equals( currentTag ) ) {
                    currentTag = CDE_KEY_KEY;
                }
                // This must run after currentText is computed and after the cde renames, because
                // it reads and may rewrite both fields.
                normalizeCurrentElement();
                
                // Empty simple elements are skipped. The text and metaData here must not be null:
                // a simple tag outside a meta_data element would throw.
                if ( isSimpleTag( currentTag ) && ( text.length() > 0 ) && 
                		(listValues == null) ) {
                	// HashMap.put overwrites, so if a simple tag repeats inside one meta_data only
                	// its last value is kept. For example, two title elements "A" then "B" leave
                	// title mapped to "B".
                	metaData.put( currentTag, currentText );
                	text = null;  
                	break;
                }
                // Inside a list the buffer is not cleared; the next simple start tag replaces it.
                if ( isSimpleTag( currentTag ) && ( text.length() > 0 ) && 
                		(listValues != null) ) {
                	// For example, two author elements "A" and "B" inside an authors element add
                	// "A" then "B", in document order.
                	listValues.add( currentText );
                	break;
                }               	
                if ( isSyncStatusTag( currentTag ) ) {
                	// Status tags depend on the response tag having created the sync data; without
                	// it the whole parse returns null.
                	if ( syncData == null ) {
               			log.error( 
               					missingTagError, new String[]{ "<" + RESPONSE_TAG + ">" }, "" );
               			return null;               			
                	}                		
                	if ( SYNC_TIME_TAG.equals( currentTag ) ) {
                		// The sync time is stored as the trimmed text, with no parsing or
                		// validation.
                		syncData.setSyncTime( currentText );
                		break;
                	}
                	if ( ANNOTATION_SYNC_STATUS_TAG.equals( currentTag ) ) {
                		syncData.setAnnotationSyncStatus( parseBooleanFlag( currentText ) );
                		break;
                	}
                	if ( LOG_UPLOAD_STATUS_TAG.equals( currentTag ) ) {
                		syncData.setLogUploadStatus( parseBooleanFlag( currentText ) );
                		break;
                	}
		            if ( COLLECTION_UPLOAD_INTERVAL_TAG.equals( currentTag ) ) {
		            	// A non-numeric interval throws NumberFormatException, which ends the
		            	// parse.
		            	syncData.setCollectionUploadIntervalSecs( Integer.parseInt( currentText ) );
		            	break;
		            }
		            // skip unknown 
		            break;
                }
            	// A list end tag first stores its values and then falls through the checks below,
            	// none of which match a list tag.
            	if ( isListTag( currentTag ) ) {
            		// An empty list adds no key, so readers find a missing key rather than an
            		// empty list.
            		if ( listValues.size() > 0 ) {
            			metaData.put( currentTag, listValues );
            		}            			
            		// Clearing the list here makes simple tags that follow go straight into the
            		// metadata map again.
            		listValues = null;
            	}            		
            	// The flags are plain booleans, so a nested list of the same kind would reset the
            	// flag at its own end tag.
            	if ( ADD_UPDATE_LIST_TAG.equals( currentTag ) ) {
            	    inAddList = false;
            		break;
            	}            		
            	if ( REMOVAL_LIST_TAG.equals( currentTag ) ) {
            	    inRemoveList = false;
            		break;
            	}                	
            	if ( META_DATA_TAG.equals( currentTag ) ) {
            		if ( syncData == null ) {
            			log.error( 
            					missingTagError, new String[]{ "<" + RESPONSE_TAG + ">" }, "" );
            			return null;               			
            		}            			
            		// The item is built from the map collected since the matching meta_data start
            		// tag.
            		UDLItem item = new UDLItem( metaData );
            		// If both flags are set, adding takes precedence over removing.
            		if ( inAddList ) {
            		    syncData.addItem( item ); 	            		    
            		    break;
            		}
            		if ( inRemoveList ) {
            		    // removeItem looks up the stored item by this item in the shared key map,
            		    // so a remove only needs the fields that the key lookup compares.
            		    syncData.removeItem( item );            		    
            		    break;
            		}
            	    log.warning( 
            			    unknownTagError, new String[]{ "<metadata>" }, "Unexpected out of add or remove list" );
            	    return null;
            	}                	
            	// Returning here stops reading, so anything after the closing response tag is
            	// never parsed.
            	if ( RESPONSE_TAG.equals( currentTag ) ) {
            		return syncData;
            	}
            	break;
            
            case XmlPullParser.TEXT:
            	// Indentation between tags arrives as whitespace-only text and would otherwise
            	// reach the debug branch below.
            	if ( xpp.isWhitespace() ) {
            		break;
            	}
            	// Whitespace-only text is skipped; other text is kept only while the current tag
            	// collects text.
            	if ( isSimpleTag( currentTag ) || isSyncStatusTag( currentTag ) ) {
            		String string = xpp.getText();
            		// The parser may split one element's text into several events, for example
            		// around an entity reference, so pieces are appended and trimmed only at the
            		// end tag.
            		text.append( string );
             		break;
            	}
                if ( Logger.isDebugEnabled() ) {
                	// Text inside list, meta_data, response or unknown tags is discarded after
                	// this optional debug trace.
                	log.debug( "syncMetaData: text outside simple tag: " + xpp.getText() );
                }
                break;
            }
            
            // Advancing here, after the switch, means every event is examined exactly once.
            eventType = xpp.next();
        }
        
        // the document ended before the closing response tag
	    log.error( 
			    missingTagError, new String[]{ "</" + RESPONSE_TAG + ">" }, "" );
	    return null;               			
	}

    /**
     * Normalizes the current tag and, for content types, logs values that are not recognized.
     */
    private static void normalizeCurrentElement() {
        // Recognized tags and values are reassigned the very string they matched, so parseSyncData
        // goes on with the same key and text. The one visible effect is a debug-level warning for
        // an unrecognized cde_type or content_type value.
        if ( CDE_TYPE_KEY.equals( currentTag ) ) {
            currentTag = CDE_TYPE_KEY;
            
            if ( "EBOK".equals( currentText ) ) {
                currentText = "EBOK";
            } else if ( "MAGZ".equals( currentText ) ) {
                currentText = "MAGZ";
            } else if ( "NWPR".equals( currentText ) ) {
                currentText = "NWPR";
            } else if ( "FEED".equals( currentText ) ) {
                currentText = "FEED";
            } else if ( "PDOC".equals( currentText ) ) {
                currentText = "PDOC";
            } else if ( "AUDI".equals( currentText ) ) {
                currentText = "AUDI";
            } 
            else if ( "AZW2".equals( currentText ) ) {
            	currentText = "AZW2";
            }
            else {
                // The warning is skipped entirely unless debug logging is on. The value may be
                // null if no text buffer has been opened yet.
                if ( Logger.isDebugEnabled() ) {
                    log.warning( 
                    		unknownValueError, new String[]{ currentTag, currentText }, "" );
                }
            }
        } else if ( CDE_KEY_KEY.equals( currentTag ) ) {
            currentTag = CDE_KEY_KEY;
            
        } else if ( ASIN_KEY.equals( currentTag ) ) {
            currentTag = ASIN_KEY;
           
        } else if ( TITLE_KEY.equals( currentTag ) ) {
            currentTag = TITLE_KEY;
           
        } else if ( AUTHOR_TAG.equals( currentTag ) ) {
            currentTag = AUTHOR_TAG;
          
        } else if ( PURCHASE_DATE_KEY.equals( currentTag ) ) {
            currentTag = PURCHASE_DATE_KEY;
           
        } else if ( PUBLISHER_TAG.equals( currentTag ) ) {
            currentTag = PUBLISHER_TAG;
           
        } else if ( PUBLICATION_DATE_KEY.equals( currentTag ) ) {
            currentTag = PUBLICATION_DATE_KEY;
           
        } else if ( CONTENT_TYPE_KEY.equals( currentTag ) ) {
            currentTag = CONTENT_TYPE_KEY;
        	
        	// The match is exact and case-sensitive on the trimmed text, so a value with a
        	// parameter or in another case counts as unrecognized.
        	if ( EBOOK_MIME_TYPE.equals( currentText ) ) {
        	    currentText = EBOOK_MIME_TYPE;
        	}
        	else if ( SUBSCRIPTION_MIME_TYPE.equals( currentText ) ) {
        	    currentText = SUBSCRIPTION_MIME_TYPE;
        	}
        	else if ( SUBSCRIPTION_MAGAZINE_MIME_TYPE.equals( currentText ) ) {
        	    currentText = SUBSCRIPTION_MAGAZINE_MIME_TYPE;
        	}
        	else if ( SUBSCRIPTION_FEED_MIME_TYPE.equals( currentText ) ) {
        	    currentText = SUBSCRIPTION_FEED_MIME_TYPE;
        	}
        	else if ( KINDLE_APPLICATION_MIME_TYPE.equals( currentText ) ) {
        	    currentText = KINDLE_APPLICATION_MIME_TYPE;
        	}
        	else if ( AUDIBLE_AAX_MIME_TYPE.equals( currentText ) ) {
        	    currentText = AUDIBLE_AAX_MIME_TYPE;
        	}
        	else {
                if ( Logger.isDebugEnabled() ) {
                    log.warning( 
                    		unknownValueError, new String[]{ currentTag, currentText }, "" );
                }
            }
           
        } else if ( ITEM_TAG_TAG.equals( currentTag ) ) {
            currentTag = ITEM_TAG_TAG;
         
        } else if ( AUTHORS_KEY.equals( currentTag ) ) {
            currentTag = AUTHORS_KEY;
                    
        } else if ( PUBLISHERS_KEY.equals( currentTag ) ) {
            currentTag = PUBLISHERS_KEY;
                 
        } else if ( CONTENT_TAGS_KEY.equals( currentTag ) ) {
            currentTag = CONTENT_TAGS_KEY;
                  
        } else if ( CLIPPING_LIMIT_KEY.equals( currentTag ) ) {
            currentTag = CLIPPING_LIMIT_KEY;
            
        } else if ( PRODUCT_TYPE_TAG.equals( currentTag ) ) {
            currentTag = PRODUCT_TYPE_TAG;
                   
        } else if ( PRODUCT_SUBTYPE_TAG.equals( currentTag ) ) {
            currentTag = PRODUCT_SUBTYPE_TAG;
                    
        } else if ( CONTENT_LANGUAGE_KEY.equals( currentTag ) ) {
            currentTag = CONTENT_LANGUAGE_KEY;
           
        } else if ( PURCHASE_PRICE_TAG.equals( currentTag ) ) {
            currentTag = PURCHASE_PRICE_TAG;
           
        } else if ( FORMAT_TAG.equals( currentTag ) ) {
            currentTag = FORMAT_TAG;
        }
         
    }

    /**
     * Tags whose text becomes one metadata value, either alone or as a list entry.
     */
    private static boolean isSimpleTag( String aTag ) {
        // Both the server names cde_contenttype and cde_contentkey and the catalog names cde_type
        // and cde_key count as simple. The start tag and text checks see the raw name, while the
        // end tag check sees the renamed one.
        if ( ASIN_KEY.equals( aTag ) ) {
            return true;
        }
        if ( TITLE_KEY.equals( aTag ) ) {
            return true;
        }
        if ( AUTHOR_TAG.equals( aTag ) ) {
            return true;
        }
        if ( PURCHASE_PRICE_TAG.equals( aTag ) ) {
            return true;
        }
        if ( PURCHASE_DATE_KEY.equals( aTag ) ) {
            return true;
        }
        if ( PUBLISHER_TAG.equals( aTag ) ) {
            return true;
        }
        if ( PUBLICATION_DATE_KEY.equals( aTag ) ) {
            return true;
        }
        if ( FORMAT_TAG.equals( aTag ) ) {
            return true;
        }
        if ( CDE_CONTENT_TYPE_TAG.equals( aTag ) ) {
            return true;
        }
        if ( CDE_CONTENT_KEY_TAG.equals( aTag ) ) {
            return true;
        }
        if (CDE_TYPE_KEY.equals( aTag ) ) {
            return true;
        }
        if ( CDE_KEY_KEY.equals( aTag ) ) {
            return true;
        }

        if ( CONTENT_TYPE_KEY.equals( aTag ) ) {
            return true;
        }
        if ( CLIPPING_LIMIT_KEY.equals( aTag ) ) {
            return true;
        }
        if ( PRODUCT_TYPE_TAG.equals( aTag ) ) {
            return true;
        }
        if ( PRODUCT_SUBTYPE_TAG.equals( aTag ) ) {
            return true;
        }
        if ( CONTENT_LANGUAGE_KEY.equals( aTag ) ) {
            return true;
        }
        if ( ITEM_TAG_TAG.equals( aTag ) ) {
            return true;
        }
        return false;
    }
    
    /**
     * Any simple tag nested inside one of these elements adds to its list, whichever simple tag it
     * is.
     */
    private static boolean isListTag( String aTag ) {
        if( AUTHORS_KEY.equals( aTag ) ) {
            return true;
        }
        if ( PUBLISHERS_KEY.equals( aTag ) ) {
            return true;
        }
        if ( CONTENT_TAGS_KEY.equals( aTag ) ) {
            return true;
        }

    	return false;
    }    
    
    /**
     * Values of these tags go to UdlSyncData setters instead of item metadata, and
     * log_upload_status is among them, so its start tag takes the status branch in parseSyncData.
     */
    private static boolean isSyncStatusTag( String aTag ) {
        if ( SYNC_TIME_TAG.equals( aTag ) ) {
            return true;
        }
        if ( ANNOTATION_SYNC_STATUS_TAG.equals( aTag ) ) {
            return true;
        }
        if ( LOG_UPLOAD_STATUS_TAG.equals( aTag ) ) {
            return true;
        }
        if ( COLLECTION_UPLOAD_INTERVAL_TAG.equals( aTag ) ) {
            return true;
        }
    	return false;
    }

    /**
     * Any other value, including null or "true", is false.
     */
    private static boolean parseBooleanFlag( String stringValue ) {
        // only "1" counts as true
        return "1".equals( stringValue ); //$NON-NLS-1$
    }
}

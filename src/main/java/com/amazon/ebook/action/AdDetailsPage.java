package com.amazon.ebook.action;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.exception.NothingTodoException;
import com.amazon.ebook.framework.ad.AdImage;
import com.amazon.ebook.framework.ad.AdItem;
import com.amazon.ebook.framework.ad.odot.AdEvents;
import com.amazon.ebook.framework.ad.odot.AdUtils;
import com.amazon.ebook.framework.purchase.PurchaseIds;
import com.amazon.ebook.overlay.PendingPurchaseFeature;
import com.amazon.ebook.util.XymlLocation;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.xyml.instructions.XymlInstructions;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParserException;

/**
 * AdDetailsPage handles ad-item details page.
 */
public class AdDetailsPage extends BookletAction {
	
	/** Logger */
	private static final Logger log2 = Logger.getInstance( "AdDetailsPageType" );
	private static final ErrorCode pageTypeError = new ErrorCode( "AdDetailsPageTypeError", new String[] {"adId"} );
	private static final ErrorCode loadError = new ErrorCode( "AdDetailsLoadError", new String[] {"adId"} );
	
	/** adId for the page */
	private String adId;
	
	/** Singleton */
	private static AdDetailsPage instance2;
	
	/**
	 * Constructor
	 * @param booklet
	 * @param handler
	 */
	protected AdDetailsPage( StoreBooklet booklet, ActionHandler handler ) {
		super( booklet, handler );
	}
	
	/**
	 * Singleton approach
	 * @param booklet active Booklet object
	 * @param handler a user action handler
	 * @return the AdDetailsPage instance
	 */
	public static synchronized AdDetailsPage getInstance2( StoreBooklet booklet, ActionHandler handler ) {
		// Booklet and handler are used only on the first call; later calls return the existing
		// instance and ignore their arguments.
		if ( instance2 == null ) {
			instance2 = new AdDetailsPage( booklet, handler );
		}
		return instance2;
	}
	
	/*
	* Shows the details page of a local ad item.
	*/
	public void changePage( String uri, String query ) throws NothingTodoException {
		// check if this uri is an ad uri
		if ( !XymlLocation.isAdUrl( uri ) ) {
			throw new NothingTodoException( "Not an ad URI" );
		}
		
		// extract the ad id from the uri
		String adIntemLk = XymlLocation.getAuthority( uri );
		
		// retrieve adItem object from lookupkey
		AdItem item = booklet.getBookletContext().getAdItems().get( adIntemLk );
		if ( item == null ) {
			// handle error
			throw new NothingTodoException( "Ad unit with extracted ad id not present" );
		}
		// Set only after the lookup succeeds, so a rejected URI leaves the previously shown ad id
		// in place for onLoadComplete and getAdId.
		adId = adIntemLk;
		
		// set uri
		super.changePage( uri, null );
		
		// show purchase overlay
		int pendingReceipts;
		// A details page is always shown first; the purchase overlay is layered on top only when
		// this customer has at least one pending receipt for the ad.
		if ( ( pendingReceipts = PurchaseIds.getPendingCount( adId, booklet.getBookletContext().getPurchaseState().getCustomerId() ) ) > 0 ) {
			booklet.getBookletContext().getUIManager().showOverlay(
					PendingPurchaseFeature.create( booklet, pendingReceipts ) );
		}
	}
	
	
	protected XymlInstructions loadInstructions(String url) {
		// not used
		return null;
	}
	
	protected XymlInstructions loadFromCache(String url, boolean isErrorPage) {
		// not used
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.ebook.action.BookletAction#hasNoValidUrl()
	 */
	public boolean hasNoValidUrl() {
		return false;
	}
	
	/**
	 * Tracks an awareness view of the ad item.
	 */
	public void onLoadComplete() {
		
		AdItem adItem;
		// The item is looked up again because it may have been removed since changePage; if it is
		// gone, no view is recorded.
		if (( adItem = booklet.getBookletContext().getAdItems().get( adId )) != null ) {
			// Awareness view, increment "views" for current family member
			String memberId = booklet.getBookletContext().getUserProfile().getFamilyMember();
			// Records one view and zero of the second counter, keyed by the current family member.
			AdEvents.record( adItem, 1, 0, AdUtils.toFamilyKey( memberId ),  booklet.getBookletContext() );
		}
	}

	/**
	 * @return the adId
	 */
	protected String getAdId() {
		return adId;
	}
	
	/**
	 * Reads and parses the ad-item Details XYML file
	 * @param url
	 * @return XYML instructions objects or null if the ad item is missing or its file cannot be read
	 */
	public static XymlInstructions loadDetails( StoreBooklet booklet , String url ) {
		
		String adId = XymlLocation.getAuthority(url);
		// Returns null rather than throwing, so callers must handle a missing ad id or ad item.
		if ( adId == null ) return null;
		AdItem adItem;
		if ( (adItem = booklet.getBookletContext().getAdItems().get( adId )) == null ) return null;
		AdImage image = adItem.getImage();
		
		XymlInstructions instructions = null;
		String xml = null;
		
		BufferedReader reader = null;
		try {
			reader = new BufferedReader( new InputStreamReader( new FileInputStream( image.getFilePath() ), "UTF-8" ) ); 
			StringBuffer sb = new StringBuffer();
			String line;
			while( ( line = reader.readLine() ) != null ) {
			    // Lines are rejoined with a single newline and no trailing one, so CRLF endings
			    // become LF before parsing.
			    if ( sb.length() > 0 ) {
			    	sb.append('\n');
			    }
			    sb.append( line );
			}
			xml = sb.toString();
			// Instructions are created only after the whole file has been read; a read error
			// therefore leaves the result null, while a parse error can return a partly loaded
			// object.
			instructions =  new XymlInstructions( booklet.getBookletContext(), booklet, booklet.getState().getXymlState());
			instructions.load( xml, url );
		} catch ( FileNotFoundException e ) {
			// handle error
			log2.error( loadError, new String[] {adId}, "Details file not found", e );
		} catch ( IOException e ) {
			//handle error
			log2.error( loadError, new String[] {adId}, "General IO error", e );
		} catch ( XmlPullParserException e ) {
			//handle error
			log2.error( loadError, new String[] {adId}, "Invalid XYML format", e );
		} finally {
			// The reader is closed on every path; a close failure is logged and does not replace
			// the result.
			if ( reader != null ) {
				try {
					reader.close();
				} catch ( IOException e ) {
					log2.error( loadError, new String[] {adId}, "Error closing file reader", e );
				}
			}
		}
		return instructions;
	}
	
}

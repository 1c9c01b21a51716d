/*
 * Installs ad packages that arrive as downloaded files: handleDownloadedContent checks that the
 * file exists, passes it to the AdManager given at construction, and turns the installer's outcome
 * into a ContentResult state. It then deletes the downloaded file. A missing file is reported
 * through OdotReporter with the device family and returns FAILED at once. The handler advertises a
 * single content type, "apg", through getContentTypes; its other ContentHandler and ContentSource
 * methods return null or false or do nothing.
 */
package com.amazon.ebook.framework.impl.ad;

import com.amazon.ebook.framework.ad.manager.AdManager;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageDiskUnavailableException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageException;
import com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdPackageException;
import com.amazon.ebook.framework.ad.odot.OdotReporter;
import com.amazon.ebook.framework.ad.odot.OdotUtils;
import com.amazon.ebook.framework.gui.widgets.Widget;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.kos.content.BookletContentType;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentRequest;
import com.amazon.ebook.framework.kos.content.ContentResult;
import com.amazon.ebook.framework.kos.content.ContentSource;
import com.amazon.ebook.framework.kos.content.ContentState;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdEventListener implements ContentHandler, ContentSource {
	
	private static final Logger log = Logger.getInstance("AdPackageContentHandler");
	
	private static final LogEvent fileRemovalStatusEvent = new LogEvent("FileRemovalStatus", new String[] {"path"});
	private static final LogEvent fileRemovalFailureEvent = new LogEvent("FileRemovalFailure", new String[] {"path"});
    /**
     * Content type name registered by createDefaultContentTypes; it is the only type this handler
     * advertises.
     */
    private static final String packageType = "apg";
	
	private AdManager packageInstaller;
	
	private List contentTypes;

	/**
	 * Leaves packageInstaller and contentTypes null, so handleDownloadedContent and
	 * getContentTypes need an instance built with the AdManager constructor.
	 */
	AdEventListener() {
	}

	public AdEventListener(AdManager packageInstaller) {
		super();
		this.packageInstaller = packageInstaller;
		contentTypes = createDefaultContentTypes();
	}
	
	/**
	 * Builds a new list on each call, holding one BookletContentType for "apg".
	 */
	public List createDefaultContentTypes() {
		List defaultTypes = new ArrayList();
		defaultTypes.add(new BookletContentType(packageType));
		return defaultTypes;
	}

	public ContentResult handleDownloadedContent(URI pkg, Map properties, String group, String version, String hash, int size) {
		
		// Default result; each branch of the install try/catch below replaces it.
		ContentResult result = new ContentResult(ContentState.FAILED); 
		
		File file = new File(pkg);
		// A missing download is reported through OdotReporter, tagged with the device family
		// derived from the booklet manager's device info, and returns FAILED without reaching the
		// deletion step.
		if ((file == null) || !file.exists()) {
			String familyMember = Framework.getBookletManager().getDeviceInfo().getFamilyMember();
			OdotReporter.report("Ad package cannot be downloaded", OdotUtils.toDeviceFamily(familyMember), Framework.getBookletManager());
			log.logError("Unable to access the downloaded file, reporting failure.");
			return new ContentResult(ContentState.FAILED);
		}
		
		try {
			// Outcomes map as follows: installed gives SUCCEEDED, InvalidAdPackageException gives
			// INVALID, AdPackageDiskUnavailableException gives FAILED after reporting itself with
			// the download group, and any other AdPackageException gives FAILED. The specific
			// catches come first so they match before AdPackageException.
			packageInstaller.installPackage(file);
			
			// The result carries the download URI even though that file is deleted below.
			result = new ContentResult(ContentState.SUCCEEDED, pkg);
		} catch (InvalidAdPackageException e) {
			result = new ContentResult(ContentState.INVALID);
		} catch (AdPackageDiskUnavailableException e) {
			String familyMember = Framework.getBookletManager().getDeviceInfo().getFamilyMember();
			e.reportToOdot(group, OdotUtils.toDeviceFamily(familyMember), Framework.getBookletManager());
			result = new ContentResult(ContentState.FAILED);
		} catch (AdPackageException e) {
			result = new ContentResult(ContentState.FAILED);
		}

		// Clean up the file now
		try {
			// The downloaded file is removed whatever the handled install outcome; a false return
			// or a file still present is turned into an IOException so both cases take the same
			// failure log path, and the result above is not changed.
			boolean deleted = file.delete();
			if(!deleted || file.exists()) {
				throw new IOException("Error removing file");
			}
			log.info(fileRemovalStatusEvent, new String[] {file.getPath()}, null);
		} catch (Exception e) {
				log.error(fileRemovalFailureEvent, new String[] {file.getPath()}, e.getMessage());
		}
		
		return result;
	}

	public void setMetadata(URI pkg, Map properties) {
		
	}

	public Map getMetadata(String query) {
		return null;
	}

	public BookletContentType[] getContentTypes() {
		return (BookletContentType[]) contentTypes.toArray(new BookletContentType[contentTypes.size()]);
	}

	public Object getContent(URI content, ContentRequest request) {
        return null;
	}

    /**
     * Return the supported types.
     * 
     * @return BookletContentType[] supported types
     */
    public BookletContentType[] getSupportedTypes() {
        return null;
    }
    

    /** Determines if the event listener handles a particular content item.
     * 
     * @param clid content location
     * @return true if the event listener handles the associated content
     */
    public boolean canHandle(URI clid) {
        return false;
    }
    

    /** Returns a widget to manage this content.
     * 
     * @param request content item request
     * @return Widget for providing user-interface capabilities for this content
     */
    public Widget getWidget(ContentItem request) {
        return null;
    }
    
    /** Removes the content associated with the specified clid.
     * 
     * @param clid handle to removed content
     */
	public void removePackage(URI clid) {

	}
    
}

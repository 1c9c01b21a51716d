/*
 * Processes downloaded rotation configuration files of content type "atrc":
 * handleDownloadedContent checks that the file exists, hands it to
 * AdManager.processRotationConfig, and on success reports the manager's own rotation config file
 * as the result location. Errors are logged under one failure event and leave the result FAILED,
 * and the downloaded file is then deleted. The remaining ContentHandler methods return null or
 * false or do nothing.
 */
package com.amazon.ebook.framework.impl.ad;

import com.amazon.ebook.framework.ad.manager.AdManager;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationConfigurationParseException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationException;
import com.amazon.ebook.framework.gui.widgets.Widget;
import com.amazon.ebook.framework.kos.content.BookletContentType;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentRequest;
import com.amazon.ebook.framework.kos.content.ContentResult;
import com.amazon.ebook.framework.kos.content.ContentState;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WakeListener implements ContentHandler {

    private static final Logger log = Logger.getInstance("AdRotationConfigHandler");
    private static final String configType = "atrc";
    
	private static final LogEvent fileRemovalStatusEvent = new LogEvent("FileRemovalStatus", new String[] {"path"});
	private static final LogEvent fileRemovalFailureEvent = new LogEvent("FileRemovalFailure", new String[] {"path"});
	private static final LogEvent configFileFailureEvent = new LogEvent("ATRCConfigFileFailure");
    
    private AdManager rotationManager;

    private List contentTypes;

    public WakeListener(AdManager rotationManager) {
        this.rotationManager = rotationManager;
        this.contentTypes = new ArrayList();
        // The single content type this handler advertises through getContentTypes.
        contentTypes.add(new BookletContentType(configType));
    }

    public void setMetadata(URI pkg, Map properties) {
        
    }

    public Map getMetadata(String query) {
        return null;
    }

    public Object getContent(URI content, ContentRequest request) {
        return null;
    }

    public BookletContentType[] getContentTypes() {
        return (BookletContentType[]) contentTypes.toArray(new BookletContentType[contentTypes.size()]);
    }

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

    public ContentResult handleDownloadedContent(URI config, Map properties, String group, String type, String version, int size) {
        ContentResult status = new ContentResult(ContentState.FAILED); 
        
        File file = new File(config);
        // A missing download returns FAILED without a report and without reaching the deletion
        // step.
        if ((file == null) || !file.exists()) {
            log.logError("Unable to access the downloaded config file, reporting failure.");
            return status;
        }
        try {
            // A false return from processRotationConfig leaves the result FAILED and logs nothing.
            if (rotationManager.processRotationConfig(file)) {
                // The result points at the file the manager keeps, from getRotationConfigFile,
                // rather than at the download, which is deleted below.
                status = new ContentResult(ContentState.SUCCEEDED, rotationManager.getRotationConfigFile().toURI());
                log.logInfo("New config file downloaded successfully");
            }
        } catch (AdRotationException e) {
			// Each of the three caught exception types is logged with its cause under the same
			// event and message; none changes the FAILED result.
			log.errorWithCause(configFileFailureEvent, null, "ATRC config file handling failed", e);
        } catch (AdRotationConfigurationParseException e) {
			log.errorWithCause(configFileFailureEvent, null, "ATRC config file handling failed", e);
		} catch (IOException e) {
			log.errorWithCause(configFileFailureEvent, null, "ATRC config file handling failed", e);
		}
        
        // Clean up the file now
        try {
            // Deletion runs for every handled outcome; a false return or a file still present
            // becomes an IOException so both take the failure log path without affecting the
            // returned status.
            boolean deleted = file.delete();
            if(!deleted || file.exists()) {
                throw new IOException("Error removing file");
            }
            log.info(fileRemovalStatusEvent, new String[] {file.getPath()}, null);
        } catch (Exception e) {
                log.error(fileRemovalFailureEvent, new String[] {file.getPath()}, e.getMessage());
        }
        
        // The status reflects only config processing, not whether the deletion succeeded.
        return status;
    }

}

/*
 * Takes a downloaded screensaver package, a zip file at a temporary URI, extracts its screensavers
 * through CustomScreensaverUtils and reports a SUCCESS or FAILURE ContentResult. processDownload
 * does all the work; the other ContentHandler methods return null or false, or do nothing. Every
 * failure path sends a FAILURE event, and once the file has been found the temporary package is
 * deleted whether extraction worked or not. The ScreenSaverBooklet given at construction is shared
 * with the handler, which advances its image index after a successful extraction.
 */
package com.amazon.ebook.framework.impl.booklet.screensaver;

import com.amazon.ebook.framework.gui.widgets.Widget;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.util.CustomScreensaverSizeException;
import com.amazon.ebook.framework.impl.util.CustomScreensaverUtils;
import com.amazon.ebook.framework.impl.util.CustomScreensaverUtils.CustomScreenSaverMessageType;
import com.amazon.ebook.framework.kos.content.ContentState;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.BookletContentType;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentRequest;
import com.amazon.ebook.framework.kos.content.ContentResult;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.net.URI;
import java.util.Map;
import java.util.zip.ZipFile;

public class CustomScreenSaverContentHandler implements ContentHandler {

  private static final Logger LOG = Logger.getInstance("CustomScreenSaverContentHandler");
  private static final String SCREENSAVER_TYPE = "spg";
    
  private static final LogEvent FILE_REMOVAL_STATUS = 
    new LogEvent("FileRemovalStatus", new String[] { "path" });
  private static final LogEvent FILE_REMOVAL_FAILURE = 
    new LogEvent("FileRemovalFailure", new String[] { "path" });
  private static final LogEvent UNABLE_TO_ACCESS_TMP_FILE = 
    new LogEvent("UnableToAccessTmpFile");
  private static final LogEvent UNZIP_FAILURE =
      new LogEvent("ScreenSaverUnZipFailiure");
  private static final LogEvent ZIP_LIMIT_EXCEEDED =
      new LogEvent("ScreenSaverZipLimitExceeds");

  private BookletContentType[] contentTypes;
  private ScreenSaverBooklet window;

  CustomScreenSaverContentHandler(ScreenSaverBooklet window) {
    // "spg" is the single content type, returned by getContentTypes.
    contentTypes = new BookletContentType[] { new BookletContentType(SCREENSAVER_TYPE)};
    this.window = window;
  }

  public Map getParameters(String serviceName) {
    return null;
  }

  public Object getContent(URI uri, ContentRequest contentRequest) {
    return null;
  }

  public void setParameters(URI uri, Map map) {
    
  }


  public Widget getWidget(ContentItem contentItem) {
    return null;
  }

  public BookletContentType[] getSupportedTypes() {
    return null;
  }

  public boolean isSupported(URI uri) {
    return false;
  }

  /**
   * The result starts as FAILURE, so any path that never reaches the SUCCESS assignment returns
   * failure. Only the first argument, the package URI, is read here.
   */
  public ContentResult processDownload(URI tmpDownloadPackage, Map map, String s, String s1, String s2, int i)
  {
      File tmpDownloadPackageFile = new File(tmpDownloadPackage);
      ContentResult result = new ContentResult(ContentState.FAILURE);

      if (tmpDownloadPackageFile != null && tmpDownloadPackageFile.exists()) {
          try {
              ZipFile zipFile = new ZipFile(tmpDownloadPackageFile.getAbsolutePath());

              // Extract the screensavers from the package
              CustomScreensaverUtils.extractScreensaver(zipFile);
              
              result = new ContentResult(ContentState.SUCCESS, tmpDownloadPackage);
              // The image index is advanced only when this booklet is not the active booklet
              // framework.
              if (BookletManager.getActiveBookletFramework() != window) {
                  window.incrementImageIndex();
              }

          } 
          catch (CustomScreensaverSizeException ce) {
            // This catch sits before the general Exception catch so size-limit errors get their
            // own log event and pass the exception message through unchanged. Unlike the general
            // path, it leaves any screensavers already extracted in place.
            result = new ContentResult(ContentState.FAILURE);
            LOG.logInfo(ZIP_LIMIT_EXCEEDED, null,"Screensaver Package exceeds max limit");
            CustomScreensaverUtils.sendEvent(CustomScreenSaverMessageType.FAILURE, ce.getMessage());
          } 
          
          catch (Exception e) {
            // Catches any other failure, including an unreadable or non-zip package when the
            // ZipFile is opened. The message is prefixed before being sent, and all screensavers
            // are deleted.
            result = new ContentResult(ContentState.FAILURE);
            LOG.logError(UNZIP_FAILURE, null, null,e);
            CustomScreensaverUtils.sendEvent(CustomScreenSaverMessageType.FAILURE, "Screensaver Package Unzip Failure: " + e.getMessage());
            //Clean Up Successfully Extracted ScreenSavers in case they had become half corrupt
            CustomScreensaverUtils.deleteAllScreensavers();
          }
          finally {
            // Runs after success and after both catches, so the temporary package is removed in
            // every case where it existed. A failed delete is only logged and does not change the
            // result.
            deleteFile(tmpDownloadPackageFile);
          }
          if (result.getState() == ContentState.SUCCESS) {
              LOG.info("Successfully Downloaded and Unzipped Custom Screensavers");
          }
          return result;
      }
      else {
          // The package is missing, so no delete is attempted and the initial FAILURE result is
          // returned.
          CustomScreensaverUtils.sendEvent(CustomScreenSaverMessageType.FAILURE, "Unable to access tmp screensaver download on disk");
          LOG.logFailure(UNABLE_TO_ACCESS_TMP_FILE, "Unable to access the downloaded file, reporting failure.");
          return result;
      }
  }
  
  public BookletContentType[] getContentTypes() {
    return contentTypes;
  }
  
  /**
   * Returns the outcome of File.delete. False, such as for a file already gone, logs a warning
   * with the path rather than throwing.
   */
  private boolean deleteFile(File file) {
      boolean removedFile = file.delete();
      if (removedFile) {
          LOG.logInfo(FILE_REMOVAL_STATUS, new String[] { file.getPath() }, null);
      } else {
          LOG.logWarning(FILE_REMOVAL_FAILURE, new String[] { file.getPath() }, "removing file failed");
      }
      return removedFile;
  }


}

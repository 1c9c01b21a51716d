/*
 * Turns a "/download" URI into a handler that holds a url, title, content type, content key and
 * priority. When it runs, it logs an event and asks the booklet's web services to queue the
 * download. The request key for that download is built from the content type and key. parse
 * requires only the url; missing title, type or key just log a warning. The priority falls back to
 * 100 when it is absent, not a number or negative. createFactory wraps parse so that
 * StoreCommandHandler.findHandler can offer it each URI.
 */
package com.amazon.ebook.booklet;

import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.framework.service.ServiceManager;
import com.amazon.ebook.util.UriQuery;
import com.amazon.ebook.util.log.Logger;

import java.io.IOException;
import java.net.URI;

/*
     * Handles the download command
     *
 */
public class DownloadCommandHandler extends StoreCommandHandler {
  
  private static final Logger log = Logger.getInstance("DownloadCommandHandler");
  private static final String PATH = "/download";
  
  /**
   * Priority used when itemPriority is absent, unparseable or negative; e.g. "itemPriority=-5"
   * leaves 100.
   */
  static final int DEFAULT_PRIORITY = 100;

  private final String url;
  private final String title;
  private final String contentType;
  private final String contentKey;
  private final int itemPriority;


  private DownloadCommandHandler(String url, String title, String contentType, String contentKey, int itemPriority)
  {
    this.url = url;
    this.title = title;
    this.contentType = contentType;
    this.contentKey = contentKey;
    this.itemPriority = itemPriority;
  }

  /* Parse a URI into a download command handler, if it is valid
   * 
   * @param uri URI to parse
   * @return Download command handler or null if not valid.
   */
  static DownloadCommandHandler parse(URI uri)
  {
    // Any other path yields null, so findHandler goes on to try the next factory.
    if (!checkPath(uri, PATH, log))
      return null;
    
    UriQuery query = new UriQuery(uri);
    String contentType = null;
    String contentKey = null;
    String url = null;
    String title = null; 
    String itemPriorityString = null;
    int itemPriority = DEFAULT_PRIORITY;
    
    url = query.getParam("url");
    title = query.getParam("title");
    contentType = query.getParam("contentType");
    contentKey = query.getParam("contentKey");
    itemPriorityString = query.getParam("itemPriority");
    
    // Only url is mandatory, and an empty value counts the same as a missing one.
    if (url == null || url.length() == 0)
    {
      log.error("URL is required.");
      return null;
    }
    // The handler is still built in this case, with nulls in those fields; they are passed as-is
    // to createRequestKey and requestDownload.
    if (title == null || contentType == null || contentKey == null)
      log.warn("One of title, contentKey, contentType is not available.");
 
    if (itemPriorityString != null) {
	    try
	    {
	      int itemPriorityValue = Integer.parseInt(itemPriorityString);
	      // Zero is accepted and negatives are ignored; e.g. "7" gives 7, "-1" keeps 100, and
	      // "abc" throws NumberFormatException, is logged, and keeps 100.
	      if (itemPriorityValue >= 0)
	      {
	    	  itemPriority = itemPriorityValue;
	      }
	    }
	    catch (NumberFormatException e)
	    {
	      log.warnException("Item Priority parameter was invalid.  The default will be used.", e);
	    }
    }else
    {
      log.warn("itemPriority is not available.");
    }
    
    return new DownloadCommandHandler(url, title, contentType, contentKey, itemPriority);
  }

  // Public attributes
  public String getURL() {
    return url;
  }
  public String getTitle() {
    return title;
  }
  public String getContentType() {
    return contentType;
  }
  public String getContentKey() {
    return contentKey;
  }

  public int getItemPriority() {
      return itemPriority;
  }
  

  /*
   * Get string representation of DownloadCommandHandler
   */
  public String toString()
  {
    StringBuffer b = new StringBuffer("DownloadCommandHandler:");
    b.append("url=").append(url);
    b.append(", title=").append(title);
    b.append(", contentKey=").append(contentKey);
    b.append(", contentType=").append(contentType);
    b.append(", itemPriority=").append(itemPriority);
    return b.toString();
  }

  
  public static CommandHandlerFactory createFactory()
  {
    return new CommandHandlerFactory(){

      public StoreCommandHandler createHandler(URI uri)
      {
        // Returns null for URIs parse rejects, as the CommandHandlerFactory contract allows.
        return parse(uri);
      }
      
    };
  }
  
  @SuppressWarnings("unused")
  protected void executeCommand(StoreBooklet book) {

    // The event is logged with the content type, content key and current time in milliseconds
    // before the request is sent, so it is logged even when sending fails.
    StoreBooklet.getLog().logWithParams(LogLevel.EVENT, new String[] {contentType, contentKey, Long.toString(System.currentTimeMillis())}, null);

    BookletContext bc = book.getBookletContext();
    ServiceManager dms = bc.getServiceManager();

    final WebServices w = dms.getWebServices();

    final String instanceId = bc.getBookletInstance().getId();

    // Communication and I/O failures are only logged; the command returns normally and nothing is
    // retried.
    try
    {
      sendDownloadRequest(w, instanceId);
    }
    catch (CommunicationException e)
    {
      log.logException(Logger.ERROR, null, null, e);
    }
    catch (IOException e)
    {
      log.logException(Logger.ERROR, null, null, e);
    }
  }
  
  /*
   * Issue the download request through the web service.
   * 
   * @param w Web Service to issue request through
   * @param instanceId Booklet instance id
   * @throws CommunicationException
   * @throws IOException
   */
  void sendDownloadRequest(WebServices w, final String instanceId) throws CommunicationException, IOException
  {
    // The same request key is handed to requestDownload as its first argument, along with every
    // field this handler parsed.
    final String requestKey = w.createRequestKey(contentType, contentKey);
    w.requestDownload(requestKey,  url,  null, title, contentKey, contentType, instanceId, itemPriority, null, false, null);
  }
  
}

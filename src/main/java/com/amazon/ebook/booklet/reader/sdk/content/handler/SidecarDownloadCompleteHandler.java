package com.amazon.ebook.booklet.reader.sdk.content.handler;

import java.util.HashMap;
import java.util.Map;

/**
 *  This interface is the contract for SDK consumers
 *  to claim sidecar data prior to re-request calls to PDB resources
 */
public interface SidecarDownloadCompleteHandler
{
    
     public class SidecarDownloadEvent  
     {
         private final SidecarDownloadCompleteHandler handler;
         private final String bookPath;
         private final boolean async;
         private final String cdeKey;
         private String cdeType;
         private final Object todoItem;
         private String downloadPath;
         private String guid;
         private String url;
         /**
          * A raw Map with no declared key or value types. The getter returns the same instance the
          * setter stored, so changes made through either side are shared.
          */
         private Map httpHeaders;
        
         public SidecarDownloadEvent(SidecarDownloadCompleteHandler handler, String bookPath, boolean async,
                 String cdeKey, String cdeType, Object todoItem)
         {
             super();
             this.handler = handler;
             this.bookPath = bookPath;
             this.async = async;
             this.cdeKey = cdeKey;
             this.cdeType = cdeType;
             this.todoItem = todoItem;
         }

         public SidecarDownloadEvent(SidecarDownloadCompleteHandler handler, String bookPath, boolean async,
                 String cdeKey, String cdeType, Object todoItem, Map httpHeaders)
         {
             this(handler, bookPath, async, cdeKey, cdeType, todoItem);
             this.httpHeaders = httpHeaders;
         }

         private String sidecarPath;
         private String sidecarDir;

         /** Path of the downloaded (and decompressed) sidecar file. */
         public String getSidecarPath() { return sidecarPath; }

         public void setSidecarPath(String sidecarPath) { this.sidecarPath = sidecarPath; }

         public void setSidecarDir(String sidecarDir) { this.sidecarDir = sidecarDir; }
         /** The sidecar's content type may be corrected once the book's format is known (EBOK or EBSP). */
         public void setCdeType(String cdeType) { this.cdeType = cdeType; }

         /** The folder the sidecar lands in: the one set, else the sidecar file's folder. */
         public String getSidecarDirectory()
         {
             if (sidecarDir == null && sidecarPath != null) {
                 return new java.io.File(sidecarPath).getParent();
             }
             return sidecarDir;
         }

         /** The book the sidecar belongs to, as a path the book factory opens. */
         public String getBookReference() { return bookPath; }

         /** The download carries no content version. */
         public String getContentVersion() { return null; }

         public String getDownloadPath()
         {
            return downloadPath;
         }

         public void setDownloadPath(String downloadPath)
         {
            this.downloadPath = downloadPath;
         }

         public String getGuid()
         {
            return guid;
         }

         public void setGuid(String guid)
         {
            this.guid = guid;
         }

         public String getUrl()
         {
            return url;
         }

         public void setUrl(String url)
         {
            this.url = url;
         }

         public Map getHttpHeaders()
         {
            return httpHeaders;
         }

         public void setHttpHeaders(Map httpHeaders)
         {
            this.httpHeaders = httpHeaders;
         }

         public SidecarDownloadCompleteHandler getHandler()
         {
             return handler;
         }

         public String getBookPath()
         {
             return bookPath;
         }

         public boolean isAsync()
         {
             return async;
         }

         public String getCdeKey()
         {
             return cdeKey;
         }

         public String getCdeType()
         {
             return cdeType;
         }

         public Object getTodoItem()
         {
             return todoItem;
         }

         /** The headers of the download's response, set when it completes. */
         private Map responseHeaders;

         public String EJ() { return getBookPath(); }
         public boolean Rb() { return isAsync(); }
         public Object awM() { return getTodoItem(); }
         public String dW() { return getUrl(); }
         public void mf(String url) { setUrl(url); }
         public void me(String guid) { setGuid(guid); }
         public void mc(String downloadPath) { setDownloadPath(downloadPath); }
         public String QW() { return getSidecarDirectory(); }
         public Map awK() { return getHttpHeaders(); }
         public String awH() { return getDownloadPath(); }
         public String getDownloadedPath() { return getDownloadPath(); }
         public String getFilePath() { return getDownloadPath(); }
         public String awI() { return getGuid(); }
         public String awO() { return getCdeType(); }
         public SidecarDownloadCompleteHandler awL() { return getHandler(); }
         public void P(Map headers) { responseHeaders = headers; }
         public Map awJ() { return responseHeaders; }
         // The same members under an older generation's names (182 ACXSidecarDownloadHandler); they run in the
         // same order as the ones above: avZ/awa/awb/awe = awH/awI/awJ/awM, EI = EJ, Qy = QW, lV = mc.
         public String avZ() { return getDownloadPath(); }
         public String awa() { return getGuid(); }
         public Map awb() { return responseHeaders; }
         public Object awe() { return getTodoItem(); }
         public String EI() { return getBookPath(); }
         public String Qy() { return getSidecarDirectory(); }
         public void lV(String downloadPath) { setDownloadPath(downloadPath); }
         // 181 XRayProvider's names: the to-do item, the book's path (its sidecar folder is derived from
         // it), and the response metadata (the x-amz-meta-* headers).
         public Object getToDoItem() { return getTodoItem(); }
         public String getBookDirectoryPath() { return getBookPath(); }
         public Map getMetadata() { return responseHeaders; }

         public String toString()
         {
             StringBuffer _toStr = new StringBuffer("[");
             
             _toStr.append("cdeKey:").append(cdeKey).append(',');
             _toStr.append("cdeType:").append(cdeType).append(',');
             _toStr.append("async?").append(isAsync()).append(','); 
             if(null != guid && 0 != guid.length())_toStr.append("guid:").append(guid).append(','); 
             _toStr.append("hasHandler?").append((null != handler)).append(',');
             if(null != downloadPath && 0 != downloadPath.length())_toStr.append("downloadPath:")
                     .append(downloadPath).append(',');
             if(null != url && 0 != url.length())_toStr.append("url:").append(url).append(',');
             if(null != httpHeaders)_toStr.append("hasHttpHeaders?true,");
             _toStr.append("hasTodoItem?").append((null != todoItem));
             _toStr.append("]");
             
             return _toStr.toString();
         }
         
     }

    
   /**
    * As a member of an interface, this class is implicitly public and static. Its three fields are
    * final but may each hold null.
    */
   class SidecarTodoItemPayload
   {
       public final String guid;
       public final String url;
       public final String path;
       /** The book and sidecar type of the item; set only by the 4-argument form (182 ACX handler), else null. */
       public final String asin;
       public final String type;
       public final String cdeKey;
       public final String cdeType;

    public SidecarTodoItemPayload(String guid, String url, String path)
    {
        super();
        this.guid = guid;
        this.url = url;
        this.path = path;
        this.asin = null;
        this.type = null;
        this.cdeKey = null;
        this.cdeType = null;
    }

    /** An item named by book and type, with no path yet. */
    public SidecarTodoItemPayload(String asin, String type, String url, String guid)
    {
        super();
        this.guid = guid;
        this.url = url;
        this.path = null;
        this.asin = asin;
        this.type = type;
        this.cdeKey = asin;
        this.cdeType = type;
    }
       
   }
   
   /**
    *
    * Callback when asynch download succeeds 
    *
    *@param sidecarDownloadEvent
    *
    *@return boolean flag to indicate if we will handle the event internally
    */
    default boolean downloadSuccessEvent(SidecarDownloadEvent  sidecarDownloadEvent ) { return onDownloadComplete(sidecarDownloadEvent); }

    // Handlers implement one name of each chain; the last link answers "not handled" / "no payload".
    default boolean onDownloadComplete(SidecarDownloadEvent sidecarDownloadEvent) { return false; }

    default boolean a(SidecarDownloadEvent sidecarDownloadEvent) { return downloadSuccessEvent(sidecarDownloadEvent); }

    /**
     * 
     * extract the parts I need from the todo item
     *
     *@param todoItem
     *
     *@return SidecarTodoItemPayload
     */
     default SidecarTodoItemPayload parseTodoItem(HashMap todoItem) { return getTodoItemPayload(todoItem); }

     default SidecarTodoItemPayload parsePayload(HashMap todoItem) { return parseTodoItem(todoItem); }

     default SidecarTodoItemPayload getTodoItemPayload(HashMap todoItem) { return createDownloadItem(todoItem); }

     /** 181 XRayProvider's name for the payload of a to-do item. */
     default SidecarTodoItemPayload createDownloadItem(HashMap todoItem) { return null; }

}

/*
 * Runs one metadata sync request against the server and hands the UTF-8 body to UdlParser, which
 * fills the caller's map and sorted set. The URL carries the last sync token and an item count
 * taken from the service config. For HTTP connections, status codes 204 and 304 return null before
 * any body is read, and other non-success codes throw ServerException. CountInputStream sits under
 * the reader, counting every byte and keeping the first 1024 of them for log messages. A body
 * shorter than Content-Length, or any parse failure, is rethrown as CommunicationException.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.net.HttpStreams;
import com.amazon.ebook.util.text.TextUtil;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;

public class MetaDataSyncClient {
   private static final LogEvent serverErrorLog;
   private static final LogEvent headerMissingLog;
   private static final LogEvent lastSyncLog;
   private static final LogEvent syncLog;
   private static final LogEvent syncErrorLog;
   /**
    * Used when the server config has no count key; the first and later syncs share the same
    * default.
    */
   private static final int defaultFirstSyncCount = 4500;
   private static final int defaultSubsequentSyncCount = 4500;
   private static final Logger log;

   static {
      serverErrorLog = new LogEvent("HTTPServerError", new String[]{"url", "code", "message"});
      headerMissingLog = new LogEvent("HeaderMissing", null);
      lastSyncLog = new LogEvent("MetaDataSyncLastSync", new String[]{"time", "count"});
      syncLog = new LogEvent("MetaDataSync", new String[]{"response"});
      syncErrorLog = new LogEvent("MetaDataSyncError", null);
      log = Logger.getInstance("UDLComm");
   }

   /**
    * A null sync time marks a first sync and selects the first-sync count key.
    */
   private static String buildSyncMetadataUrl(String syncTime, ScreenSource source) throws CommunicationException {
      FileInfo amazonServers = source.getServiceConfig().getAmazonServices();
      int count;
      if(syncTime == null) {
         count = amazonServers.getIntValue("num.items.first.sync", 4500);
      } else {
         count = amazonServers.getIntValue("num.items.subsequent.sync", 4500);
      }

      return CommandUrls.buildCommandUrl(amazonServers, "cmd.sync.metadata", new String[]{syncTime, Integer.toString(count)});
   }

   /**
    * Returns null for 204/304 responses or when the parser yields null; itemMap and itemSet are
    * filled by UdlParser.
    */
   static UdlSyncData syncMetaData(ScreenSource source, String lastSyncInfo, boolean refreshCache, String reason, Map itemMap, SortedSet itemSet, int connectionTimeout) throws CommunicationException, IOException {
      String url = buildSyncMetadataUrl(lastSyncInfo, source);
      Map headersMap = new HashMap();
      // The reason header is sent only when the reason has text.
      if(TextUtil.hasText(reason)) {
         headersMap.put("X-ADP-Reason", reason);
      }

      UdlSyncData result = null;
      URLConnection connection = source.getConnectionManager().openConnection(url, headersMap, true, refreshCache, false);
      // Status codes are checked only for HTTP connections; any other connection goes straight to
      // reading the body.
      if(connection instanceof HttpURLConnection) {
         HttpURLConnection conn = (HttpURLConnection)connection;
         int responseCode = conn.getResponseCode();
         if(Logger.isDebugEnabled()) {
            log.debug("CdeAndTodoPlug.syncMetaData http rc: " + responseCode);
         }

         switch(responseCode) {
         case 200:
         case 206:
            break;
         case 204:
            return null;
         case 304:
            return null;
         default:
            log.error(serverErrorLog, new String[]{url, String.valueOf(responseCode), HttpStreams.readToString(conn.getErrorStream())}, "Received server error");
            throw new ServerException("Received server error. Http code: " + responseCode, responseCode);
         }
      }

      int contentLength;
      // A missing length (-1) is only logged, and the truncation check below is then skipped.
      if((contentLength = connection.getContentLength()) < 0) {
         log.error(headerMissingLog, null, "ContentLength header missing.");
      }

      // CountInputStream overrides only read(), and InputStream's default bulk read calls read()
      // per byte, so every byte that BufferedInputStream pulls is counted.
      CountInputStream countStream = new CountInputStream(connection.getInputStream());

      try {
         InputStream reader = new BufferedInputStream(countStream);
         result = UdlParser.parseSyncData(new InputStreamReader(reader, "UTF-8"), itemMap, itemSet, connectionTimeout);
         log.info(lastSyncLog, new String[]{lastSyncInfo, countStream.toString()}, " ");
         // a short body means the response was truncated
         if(contentLength >= 0 && CountInputStream.getCount(countStream) != contentLength) {
            result = null;
            throw new EOFException();
         }
      } catch (Exception ex) {
         // Logs up to the first 1024 body bytes before wrapping the failure.
         log.error(syncLog, new String[]{CountInputStream.getBufferedContent(countStream)}, " ");
         log.logException(syncErrorLog, null, "caught Exception while getting metadata", ex);
         throw new CommunicationException(ex);
      }

      if(result == null) {
         log.info(syncLog, new String[]{CountInputStream.getBufferedContent(countStream)}, " ");
      } else if(Logger.isDebugEnabled()) {
         log.debug("syncMetaData: response: " + CountInputStream.getBufferedContent(countStream));
      }

      return result;
   }

   /**
    * Wraps the response body to count bytes and retain a short prefix of them for diagnostics.
    */
   private static class CountInputStream extends InputStream {
      private final InputStream source;
      private final byte[] buffer = new byte[1024];
      /**
       * The count keeps growing past 1024, while the buffer holds only the first 1024 bytes.
       */
      private int count = 0;
      private boolean endReached = false;

      private CountInputStream(InputStream stream) {
         this.source = stream;
      }

      public int read() throws IOException {
         int c;
         if((c = this.source.read()) < 0) {
            this.endReached = true;
         } else {
            if(this.count < this.buffer.length) {
               this.buffer[this.count] = (byte)c;
            }

            ++this.count;
         }

         return c;
      }

      /**
       * If the stream has not ended and the buffer has room, one bulk read from the source fills
       * the buffer tail directly, bypassing read() and leaving count unchanged. It then decodes
       * the first min(count, 1024) bytes.
       */
      private String drainToString() {
         if(!this.endReached && this.count < this.buffer.length) {
            try {
               int remaining = this.buffer.length - this.count;
               int n;
               if((n = this.source.read(this.buffer, this.count, remaining)) != remaining && Logger.isDebugEnabled()) {
                  MetaDataSyncClient.log.debug("EmptyBuffer: shortread of " + n + " instead of " + remaining);
               }
            } catch (IOException ex) {
               MetaDataSyncClient.log.logException(Logger.READ_ERROR, null, "InputStream.read", ex);
            }
         }

         String content = null;

         try {
            // Example: a count of 300 decodes 300 bytes and a count of 5000 decodes 1024; a
            // multi-byte character cut at the limit decodes as a replacement character.
            int len = this.count < this.buffer.length?this.count:this.buffer.length;
            content = new String(this.buffer, 0, len, "UTF-8");
         } catch (UnsupportedEncodingException ex) {
            MetaDataSyncClient.log.logException(Logger.ENCODING_ERROR, null, "String.new", ex);
         }

         return content;
      }

      static int getCount(CountInputStream stream) {
         return stream.count;
      }

      static String getBufferedContent(CountInputStream stream) {
         return stream.drainToString();
      }
   }
}

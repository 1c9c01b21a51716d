/*
 * Carries out one share on a pool thread. It shows a spinner and restores the saved ACX UI. When
 * the booklet reports a connection, it posts the share to the server and passes the outcome to the
 * sharing UI. callServer gathers book metadata, a text snippet, byte positions and a METADATA
 * fragment into a parameter map, lets the URL builder form the request, then sends the query as a
 * signed POST body. HTTP and connection failures become an AmazonSocialException, and any other
 * exception that reaches run is reported as one with code 6.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.requests;

import com.amazon.ebook.booklet.reader.plugin.sharing.AmazonSocialException;
import com.amazon.ebook.booklet.reader.plugin.sharing.SharingManagerImpl;
import com.amazon.ebook.booklet.reader.plugin.sharing.ui.SharingUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.acx.ACXUIControllerInterface;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.net.KindleAuthenticatedConnectionService;
import com.amazon.kindle.restricted.webservices.authentication.TokenAuthenticationService;

import java.io.IOException;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Responsible for calling the CDE server to carry out 
 * the desired sharing operation.
 */
public class SharingServerCaller implements Runnable {

    private static final Log LOG = Log.getLog("SharingServerCaller");

    private static final LogMessage unexpectedErrorMessage = new LogMessage("UnexpectedError",
            new String[] { "request", "response code", "response message", "errors" });

    private static final LogMessage unexpectedExceptionMessage = new LogMessage("UnexpectedErrorDueToException",
            new String[] { "request", "exception type", "exception message" });

    private static final LogMessage businessRuleMessage = new LogMessage("BusinessRuleError",
            new String[] { "request", "error code", "error title", "error message" });

    private static final LogMessage serverUrlNullMessage = new LogMessage("ServerUrlIsNull", new String[] { "cdeKey" });

    private static final LogMessage tocExceptionMessage = new LogMessage("TocException", null);

    /**
     * Status code when server finds problem with request data (can't process the entity)
     */
    private static final int unprocessableEntityCode = 422;

    private static final String ebookType = "EBOK";

    private static final String newspaperType = "NWPR";

    private static final String magazineType = "MAGZ";

    /**
     * 35 * 20 = 700 is the snippet limit for the newspaper and magazine types. The next line's 70
     * * 20 = 1400 applies to every other type.
     */
    private static final int magazineTextLimit = 35 * 20;

    private static final int defaultTextLimit = 70 * 20;

    private final SharingUI ui;
    private final ReaderSDK sdk;
    private final Position startPosition;
    private final Position endPosition;
    private final String noteText;
    private final String status;
    private final Book book;
    /**
     * Stays false unless restoreUiState runs with a non-null, non-empty saved map. It only has a
     * settled value once run has called restoreUiState.
     */
    private boolean uiWasVisible;

    private Position notePosition;

    /**
     * Set to null once it has been restored, so the saved ACX state is applied at most once for
     * each caller.
     */
    private Map savedUiState;

    public SharingServerCaller(ReaderSDK sdk, Book book, Map uiState, Position start, Position end, String noteText, String status,
            Position notePosition) {
        // The sharing manager must be a SharingManagerImpl, or this cast throws while
        // runInBackground is still building the task, before it reaches the thread pool.
        this.ui = ((SharingManagerImpl) sdk.getSharingManager()).getSharingUi();
        this.sdk = sdk;
        this.book = book;
        this.startPosition = start;
        this.endPosition = end;
        this.noteText = noteText;
        this.status = status;
        this.notePosition = notePosition;
        this.savedUiState = uiState;
        
        this.uiWasVisible = false;
    }
    

    public Book getBook() {
        return this.book;
    }
    
    /**
     * Returns true if the Sharing UI was being 
     * shown when the share was initiated.
     * This only has meaning when the error 
     * (or lack of error) is ready to be shown.
     */
    public boolean wasUiVisible() {
        return this.uiWasVisible;
    }

    /** The UI that was shown when the share began is dismissed before a result dialog. */
    public boolean shouldDismissACXUI() {
        // Returns false when no saved state was passed or the saved map was empty.
        return wasUiVisible();
    }
    
    /**
     * This is the method executed by the thread,
     * when it is implementing Runnable
     */
    @Override
    public final void run() {
        try {
            
            // The spinner comes first. Each outcome after it ends in either showResult or
            // clearHeader.
            this.ui.showSpinner();

            // Check network state before restoring the UI
                        
            boolean isNetwork = CommunicationUtils.isConnected((Booklet)this.sdk.getBooklet());
            
            // Restore the UI that was dismissed when the share was started

            this.restoreUiState();

            // The network check runs before restoreUiState. Without a connection nothing is sent:
            // only the header is cleared and no result is shown.
            if (isNetwork) {
                
                // callServer returns normally only for HTTP 200 with no error element. Every other
                // outcome throws, so reaching the next line means success.
                this.callServer();
                
                // Success
                
                this.ui.showResult(this, null);
            
            } else {
                
                // Just clear header if no network state
                
                this.ui.clearHeader();
            }
        }
        catch (AmazonSocialException e) {

            // Error

            this.ui.showResult(this, e);

        }
        catch (Exception e) {

            // Unexpected error

            LOG.logError(unexpectedExceptionMessage, new String[] { "run", e.getClass().getName(), e.getMessage() },"Runnable.run failed", e);

            // Exceptions that are not AmazonSocialException are logged and reported with code 6.
            // An example is a null book metadata dereferenced in callServer outside its inner try.
            this.ui.showResult(this, 
                      new AmazonSocialException(6, null, null));
        }
    }


    private void restoreUiState() {

        // Restore the master and submenu screens depending on whether or not they
        // were visible when this request was submitted.

        if (this.savedUiState != null) {
            ACXUIControllerInterface acx = (ACXUIControllerInterface) this.sdk.getService(ACXUIControllerInterface.class);
            // Only a non-empty map marks the UI as visible. A null saved state skips this block
            // and leaves the flag false.
            this.uiWasVisible = this.savedUiState.isEmpty() == false;

            acx.restoreACXUI(this.savedUiState);
            // Clearing the map keeps a second call from restoring the same state again.
            this.savedUiState = null;
        }
    }


    private void callServer() throws AmazonSocialException {

        // Get all required metadata

        BookMetadata bookMd = this.book.getMetadata();
        // The metadata is used without a null check. A null here throws, and run reports it as
        // code 6.
        String cdeType = bookMd.getCdeType();
        String cdeKey = bookMd.getCdeKey();
        String version =  Integer.toString(bookMd.getVersion());
        String guid =  bookMd.getGUID();

        // buildMetadata looks up article and section titles at the start position, or at
        // notePosition when there is no start position.
        SharingMetadata sharingMd = this.buildMetadata(this.book, this.startPosition, this.notePosition);
        String highlightText = this.getHighlightText(cdeType);

        Position notePos;
        // A note location is sent only when there is note text. It is the highlight end when one
        // exists, and otherwise the caller's notePosition. notePosition is what BookEventRequest
        // supplies, because it passes null start and end positions.
        if (this.noteText == null) {
            notePos = null;
        }
        else {
            if (this.endPosition != null) {
                notePos = this.endPosition;
            } else {
                notePos = this.notePosition;
            }
        }

        // Get the language variable, adding the country when the locale has one.

        Locale locale = Locale.getDefault();
        String languageCountryCode = locale.getLanguage();

        // Example: language "en" with country "US" gives "en_US". An empty country leaves just
        // "en".
        if (locale.getCountry().length() != 0) {
           languageCountryCode = languageCountryCode + '_' + locale.getCountry();
        }

        Map map = new HashMap();

        // Every value goes through nullIfBlank, so empty or whitespace strings are stored as null
        // instead of "". This includes the "" that toXml returns when it has no fields.
        map.put("key", nullIfBlank(cdeKey));
        map.put("type", nullIfBlank(cdeType));
        map.put("language", nullIfBlank(languageCountryCode));
        map.put("version", nullIfBlank(version));
        map.put("guid", nullIfBlank(guid));
        map.put("note_text", nullIfBlank(this.noteText));
        map.put("note_location", nullIfBlank(positionToString(notePos)));
        map.put("highlight_text", nullIfBlank(highlightText));
        map.put("highlight_start", nullIfBlank(positionToString(this.startPosition)));
        map.put("highlight_end", nullIfBlank(positionToString(this.endPosition)));
        map.put("extra", nullIfBlank(sharingMd.toXml()));

        SystemServices services = (SystemServices)this.sdk.getService(SystemServices.class);
        URL url = services.getURLBuilder().getUrl("cmd.reader.share.highlight.and.note", map);

        // When the builder returns no URL, the call ends with code 7 before any connection is
        // opened.
        if (url == null) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(serverUrlNullMessage, new String[] { cdeKey }, null);
            }
            LOG.error("SERVER_URL_IS_NULL");

            throw new AmazonSocialException(7, null, null);
        }
        
        if (Log.isDebugEnabled()) {
            LOG.debug("Calling SocializerService: cdeKey" + cdeKey + "version:" +  version);
        }

        AmazonSocialException failure;
        try {

            // The builder's query string is taken off and later sent as the request body. The URL
            // is rebuilt from its protocol, host and path only.
            String urlString = url.getQuery();
            url = new URL(url.getProtocol(), url.getHost(), url.getPath());
            KindleAuthenticatedConnectionService connectionService = (KindleAuthenticatedConnectionService) this.sdk.getService(KindleAuthenticatedConnectionService.class);
            TokenAuthenticationService authService  = (TokenAuthenticationService) this.sdk.getService(TokenAuthenticationService.class);
            if (connectionService == null || authService == null) {
                // A missing service is thrown here on purpose so that the catch below turns it
                // into code 7.
                throw new CommunicationException("Unable to authenticate with server, no authentication service");
            }
            URLConnection urlConnection = connectionService.openConnection(url);
            
            // The token covers the bare URL, the method "POST" and the UTF-8 bytes of the same
            // query string that is posted next.
            String encodedToken = authService.getAuthenticationToken(url, "POST", urlString.getBytes("UTF-8"));
            HTTPUtil.setAuthorization(urlConnection, encodedToken );

            // Call the server

            String responseXml = "";
            try
            {
                // An IOException from post is swallowed so that the status code is still examined.
                // In that case responseXml stays "".
                responseXml = HTTPUtil.post(urlConnection, urlString,  HTTPUtil.ContentEncoding.URL_ENCODED, null);
            }
            catch(java.io.IOException ex)
            {
                // The response code is still checked below.
            }

            // The cast assumes an HTTP connection. A ClassCastException, or a failure inside
            // getResponseCode, lands in the outer catch as code 7.
            HttpURLConnection connection = (HttpURLConnection)urlConnection;
            int statusCode = connection.getResponseCode();

            switch(statusCode) {

                // Not found and gateway errors mean the server could not be reached.

                case 404:
                // Statuses 404, 502, 503 and 504 all end as code 5, after the server message and
                // the error body are logged.
                case 502:
                case 503:
                case 504:
                    LOG.logFailure(unexpectedErrorMessage, new String[] { url.toString(), Integer.toString(statusCode), 
                                                                 connection.getResponseMessage(), 
                                                                 HTTPUtil.readStream(connection.getErrorStream())},
                          "HTTPS call failed due to timeout");
                    failure = new AmazonSocialException(5,
                            null, null);
                    break;

                case unprocessableEntityCode:
                    // The 422 error body is parsed into this exception. If its code is still 7
                    // after parsing, a bare code-7 exception replaces it. Otherwise the parsed
                    // exception is thrown with its title and message.
                    AmazonSocialException exception = new AmazonSocialException(7, null,
                            "HTTP_UNPROCESSABLE_ENTITY");
                    exception.parseMessage(HTTPUtil.readStream(connection.getErrorStream()));

                    // An invalid client error from the server is reported without its details.

                    if (exception.getErrorCode() == 7) {
                        if (Log.isDebugEnabled()) {
                            LOG.logDebug(businessRuleMessage, new String[] { url.toString(), Integer.toString(exception.getErrorCode()), 
                                                                      exception.getErrorTitle(), exception.getErrorMessage() }, 
                                  "HTTPS call failed due to a violation of a business rule (HTTP code 422)");
                        }
                        LOG.error("HTTPS call failed due to a violation of a business rule (HTTP code 422)");
                        failure = new AmazonSocialException(7, null, null);
                        break;
                    }

                    if (Log.isDebugEnabled()) {
                        LOG.logDebug(businessRuleMessage, new String[] { url.toString(), Integer.toString(exception.getErrorCode()), 
                                                                  exception.getErrorTitle(), exception.getErrorMessage() },
                    		  "HTTPS call failed due to a violation of a business rule (HTTP code 422)");
                    }
                    LOG.warning("HTTPS call failed due to a violation of a business rule (HTTP code 422)");
                    failure = exception;
                    break;

                // HTTP 200 counts as success only when the body has no start tag named error. A
                // 200 whose body has one is reported with code 4 and the registration text.
                case HttpURLConnection.HTTP_OK:
                    if (!this.hasErrorElement(responseXml)) {
                        return;
                    }

                    LOG.logFailure(unexpectedErrorMessage, new String[] { url.toString(), Integer.toString(statusCode),
                                                                 responseXml, null},
                                  "HTTPS call failed");
                    failure = new AmazonSocialException(4,
                                                                          "Registration Required",
                    "In order to use sharing, you must first register your Kindle to an Amazon account");
                    break;
                    
                default:
                    LOG.logFailure(unexpectedErrorMessage, new String[] { url.toString(), Integer.toString(statusCode),
                                                                 connection.getResponseMessage(), 
                                                                 HTTPUtil.readStream(connection.getErrorStream())}, 
                                  "HTTPS call failed");
                    // Any status code not handled above ends as code 7.
                    failure = new AmazonSocialException(7, null, null);
                    break;
            }
        }
        catch (Exception e) {
            if (Log.isDebugEnabled()) {
                LOG.logDebugError(unexpectedExceptionMessage, new String[] { url.toString(), e.getClass().getName(), e.getMessage() }, 
                     "HTTPS call failed", e);
            }
            LOG.error("HTTPS call failed");
            // Exceptions from connecting, signing, posting or reading the status all map to code
            // 7. Their details are logged only when debug logging is on.
            failure = new AmazonSocialException(7, null, null);
        }
        // Every branch except the successful return assigns failure, so callServer either returns
        // on success or throws here.
        throw failure;
    }

    private SharingMetadata buildMetadata(Book book, Position startPosition, Position notePosition) {
        BookMetadata bookMd = book.getMetadata();
        SharingMetadata md = new SharingMetadata();

        // The status is set first so it is sent even for ebooks, which return right after with
        // nothing else.
        md.setStatus(this.status);

        // For ebooks, there is no additional information we need to send.
        // For magazines, etc, we need to query the toc for this information.

        if (ebookType.equalsIgnoreCase(bookMd.getCdeType())) {
            // This type check ignores case, so "ebok" also returns metadata that holds only the
            // status.
            return md;
        }

        // Populate all required magazine metadata

        md.setBookTitle(bookMd.getTitle());
        md.setPublishDate(bookMd.getPublishDate());
        // The book's author is a default. Authors found in the table of contents replace it later
        // only if they are non-null and non-empty.
        if (bookMd.getAuthor() != null) {
            md.setAuthors(new String[]{bookMd.getAuthor()});
        }

        // Set the position for the toc that will determine our article/section titles.

        Position tocPosition = (startPosition != null) ? startPosition : notePosition;
        // With neither a start nor a note position, only the book-level fields are sent.
        if (tocPosition == null) {
            return md;
        }

        String sectionTitle = null;
        String articleTitle = null;
        String[] authors    = null;

        TableOfContents toc = book.getTableOfContents();
        if (toc != null) {

            TableOfContentsEntry entry  = null;
            TableOfContentsEntry article = null;
            TableOfContentsEntry section = null;

            try {
                // iterate up the parents, keeping the first article and the first section found

                for (entry = toc.getEntry(tocPosition); entry != null; entry = toc.getParent(entry) ) {
                    // The walk starts at the entry for the position and climbs through its
                    // parents, keeping the nearest article and the nearest section. Example: a
                    // position inside an article under a section under the root yields that
                    // article and that section, and any higher entries of the same types are
                    // ignored.
                    if (article == null && "article".equals(entry.getType()))  {
                        article = entry;
                    }
                    else if (section == null && "section".equals(entry.getType())) {
                        section = entry;
                    }
                }
            }
            catch (TOCException e) {
                // A TOCException ends the walk, but any article or section found before it is
                // still used.
                LOG.logError(tocExceptionMessage, null, null, e);
            }

            // Parse the toc entry for metadata

            if (article != null) {
                articleTitle = article.getLabel();
                authors = article.getAuthors();
            }

            if (section != null) {
                sectionTitle = section.getLabel();
                // Article authors take priority. Section authors are used only when there was no
                // article or the article had no authors.
                if (authors == null) {
                    authors = section.getAuthors();
                }
            }
        }

        // The setters ignore null titles, so a missing article or section just leaves that field
        // unset.
        md.setSectionTitle(sectionTitle);
        md.setArticleTitle(articleTitle);

        if (authors != null) {
            md.setAuthors(authors);
        }
        return md;
    }

    private String getHighlightText(String cdeType) {

        // The snippet length is limited based upon doc type; newspapers
        // and magazines get the shorter limit.

        int snippetLimit = defaultTextLimit;
        if (newspaperType.equals(cdeType) || magazineType.equals(cdeType)) {
            snippetLimit =  magazineTextLimit;
        }

        // No highlight text is sent for the ebook type or when either position is missing. Book
        // events always take this branch because their start and end positions are null.
        if (ebookType.equals(cdeType) || this.startPosition == null || this.endPosition == null) {
            return null;	
        } 
        else {
            String bookContent = this.book.getText(startPosition, endPosition);
            // The snippet is cut to 700 or 1400 using the default locale.
            return StringUtil.truncate(bookContent, snippetLimit, Locale.getDefault());
        }
    }


    private static String positionToString(Position pos) {
        if (pos == null) {
            return null;
        }
        // A byte-offset position becomes its offset as a decimal string. Any other non-null
        // Position is sent as "0".
        if (pos instanceof ByteOffsetBasedPosition) {
            ByteOffsetBasedPosition p = (ByteOffsetBasedPosition) pos;
            return Integer.toString(p.getByteOffset());
        }
        return "0";
    }

    private String nullIfBlank(Object o) {
        if (o == null) {
            return null;
        }
        // Whitespace-only values become null. Non-blank values keep their surrounding spaces, so "
        // x " is returned unchanged.
        if (o.toString().trim().length() == 0) {
            return null;
        }
        return o.toString();
    }

    private boolean hasErrorElement(String responseXml) {
        try {
            //Do a lightweight XML parsing.
            KXmlParser xmlParser = new KXmlParser();
            xmlParser.setInput(new StringReader(responseXml));
            String errorElem =  "error";
            // Every parser event up to the end of the document is visited, so an error start tag
            // at any depth counts.
            for (int eventType = xmlParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlParser.next()){
                String name = xmlParser.getName();
                if (eventType == XmlPullParser.START_TAG && errorElem.equals(name)){
                    return true;
                }			
            }
            return false;
        }
        catch (Exception e) {
            LOG.error("Error parsing CDE response xml (continuing)", e);
            // A parse failure returns false, so a malformed 200 body is treated as success. An
            // empty body also ends as false, either at once or through this catch.
            return false;
        }
    }
}

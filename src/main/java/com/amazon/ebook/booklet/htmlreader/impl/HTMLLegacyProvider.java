/*
 * Imports annotations for an HTML book from a JSON sidecar file tied to the book's path.
 * readAnnotations finds the sidecar and opens it through readSidecarFile. parseSidecar then walks
 * the payload's records: bookmarks, highlights and notes become annotation objects in the shared
 * annotations list. Last-page-read and most-recent-read records are not returned; they are written
 * straight through an LprSidecarAdapter. The book, sidecar file and list are instance state set by
 * readAnnotations, so the parsing helpers only work after it has run, and deleteSidecar removes
 * the file that getSidecarPath locates.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.ReaderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class HTMLLegacyProvider implements AnnotationProvider {

    private static final Log LOG = Log.getLogger(HTMLLegacyProvider.class.getSimpleName());
    
    /**
     * Keys looked up by parseSidecar; PAYLOAD_TYPE_KEY, RECORD_TYPE_FIELD and TYPE_KEY all name
     * the same "type" key, read at the payload and record levels.
     */
    private static final String MD5_KEY = "md5";
    private static final String PAYLOAD_KEY = "payload";
    private static final String PAYLOAD_TYPE_KEY = "type";
    private static final String DEFAULT_PAYLOAD_TYPE = "EBOK";
    private static final String KEY_FIELD = "key";
    private static final String GUID_FIELD = "guid";
    private static final String ACR_FIELD = "acr";
    private static final String RECORDS_FIELD = "records";
    private static final String RECORD_TYPE_FIELD = "type";
    private static final String START_POSITION_FIELD = "startPosition";
    private static final String END_POSITION_FIELD = "endPosition";
    private static final String LOCATION_FIELD = "location";
    private static final String TYPE_KEY = "type";
    private static final String TEXT_FIELD = "text";
    private static final String LAST_MODIFICATION_TIME_FIELD = "lastModificationTime";

    /*
        Mapped to kindle annotation types
     */
    private static final String NOTE_TYPE = "kindle.note";
    private static final String HIGHLIGHT_TYPE = "kindle.highlight";
    private static final String BOOKMARK_TYPE = "kindle.bookmark";
    private static final String MOST_RECENT_READ_TYPE = "kindle.most_recent_read";
    private static final String LPR_TYPE = "kindle.lpr";

    private static final String UNKNOWN_TYPE = "unknown";

    /**
     * Header values overwritten by parseSidecar; once a sidecar with a payload is parsed, a
     * missing key leaves the field null because getJsonString returns null for it.
     * checksumAlgorithm is read from the "md5" key.
     */
    private String checksumAlgorithm = "MD5";
    private String payloadType = DEFAULT_PAYLOAD_TYPE;
    private String payloadKey = "n/a";
    private String payloadGuid = "GUID";
    private String payloadAcr = "ACR";

    //  Annotations parsed from the sidecar; failures creating an annotation
    //  are logged and the annotation is skipped.
    private List annotations = null;
    private File sidecarFile;
    private Book book;
    private ReaderContentSDK contentSdk;

    /**
     * Returns null, not an empty list, when sidecar import is off, the path is empty, or the
     * sidecar or book file is missing; an existing zero-length sidecar yields an empty list. The
     * list is replaced and the book stored before any check, so each call starts fresh and the
     * helpers see this book.
     */
    public List readAnnotations( final Book book ) throws IOException {
        annotations = new ArrayList();
        this.book = book;

        if( !ReaderUtils.isSidecarImportEnabled() ) {
            return null;
        }

        final String path = getSidecarPath(book);

        if( StringUtil.isEmpty( path ) ) {
            return null;
        }

        sidecarFile = new File( path );

        if( !sidecarFile.exists() || !FileUtils.fileExists( book.getPath() ) ) {
            return null;
        }
        // A zero-length file is never handed to the JSON parser.
        if( sidecarFile.length() > 0 ) {
            readSidecarFile();
        }

        return annotations;
    }

    /**
     * Parse and I/O errors are logged here and not rethrown, so annotations added before the
     * failure stay in the list. A ClassCastException, for example when the root or a record is not
     * a JSON object, propagates to readSidecarFile, which wraps it in an IOException.
     */
    private void parseSidecar( final InputStream inStream ) {

        final InputStreamReader streamReader = new InputStreamReader( inStream );
        JSONParser parser = new JSONParser();

        try {
            final JSONObject sidecar = (JSONObject) parser.parse( streamReader );
            checksumAlgorithm = getJsonString( sidecar, MD5_KEY );

            final JSONObject payload = getJsonObject( sidecar, PAYLOAD_KEY );
            if( payload != null ) {
                payloadType = getJsonString( payload, PAYLOAD_TYPE_KEY );
                payloadKey = getJsonString( payload, KEY_FIELD );
                payloadGuid = getJsonString( payload, GUID_FIELD );
                payloadAcr = getJsonString( payload, ACR_FIELD );

                final JSONArray records = getJsonArray( payload, RECORDS_FIELD );
                if( records != null ) {
                    for( int i = 0; i < records.size(); i++ ) {
                        final JSONObject record = (JSONObject) records.get( i );
                        final Object typeObj = record.get( RECORD_TYPE_FIELD );
                        // A record without a type becomes the empty string, which matches no known
                        // type and lands in the error branch.
                        final String type = typeObj != null ? typeObj.toString() : "";

                          if( LPR_TYPE.equals( type ) ) {
                            // Missing or unparsable locations and positions arrive as -1 from
                            // parseJsonInt and are used as given.
                            applyLastPageRead( parseJsonInt( record.get( LOCATION_FIELD ) ) );
                        } else if( MOST_RECENT_READ_TYPE.equals( type ) ){
                            applyMostRecentRead( parseJsonInt( record.get( LOCATION_FIELD ) ) );
                        } else if( BOOKMARK_TYPE.equals( type ) ) {
                            addBookmark( parseJsonInt( record.get( START_POSITION_FIELD ) ) );
                        } else if( HIGHLIGHT_TYPE.equals( type ) ) {
                            addHighlight( parseJsonInt( record.get( START_POSITION_FIELD )), parseJsonInt( record.get(END_POSITION_FIELD)) );
                        } else if( NOTE_TYPE.equals( type ) ) {
                            Object textField = record.get(TEXT_FIELD);
                            // A note without text is still added, with null as its content.
                            String noteContent = (textField != null) ? textField.toString() : null;
                            addNote(noteContent, parseJsonInt( record.get( START_POSITION_FIELD )), parseJsonInt( record.get(END_POSITION_FIELD)));
                        } else {
                            LOG.error( "Invalid type sidecar record type: " + type );
                        }
                    }
                }
            }
        } catch( ParseException ex ) {

                // The log names the book by ASIN, or, when there is none, by the hash of the
                // book's path.
                String asin = null;
                if( book != null && book.getMetadata().getASIN() != null ) {
                    asin = book.getMetadata().getASIN();
                } else {
                    asin = Integer.toString( book.getPath().hashCode() );
                }
                LOG.error( "Unable to parse sidecar file: " + sidecarFile.getParent() + ':' + asin, ex );
            } catch( IOException e ) {

                String asin = null;
                if( book != null && book.getMetadata().getASIN() != null ) {
                    asin = book.getMetadata().getASIN();
                } else {
                    asin = Integer.toString( book.getPath().hashCode() );
                }
                LOG.error( "I/O error when parsing sidecar file: " + sidecarFile.getParent() + ':' + asin, e );
        }
    }

    /**
     * Any exception from opening or parsing is rethrown as an IOException carrying the book
     * identifier and the original cause. The stream is closed in every case, and a close failure
     * also becomes an IOException, which replaces any exception already in flight.
     */
    private void readSidecarFile() throws IOException {
        FileInputStream inStream = null;
        try {
            inStream = FileSystemUtil.openInputStream( sidecarFile );
            parseSidecar(inStream);
        } catch( Exception e ) {

                String asin = null;
                if( book != null && book.getMetadata().getASIN() != null ) {
                    asin = book.getMetadata().getASIN();
                } else {
                    asin = Integer.toString( book.getPath().hashCode() );
                }

                IOException io = new IOException( "Failed to read: " + asin + " : " + e.getMessage() );
                io.initCause( e );

                throw io;
        } finally {

            if( inStream != null ) {
                try {
                    inStream.close();
                } catch( IOException e ) {

                        String asin = null;
                        if( book != null && book.getMetadata().getASIN() != null ) {
                            asin = book.getMetadata().getASIN();
                        } else {
                            asin = Integer.toString( book.getPath().hashCode() );
                        }

                        IOException io = new IOException( "Failed to close file: " + asin + " : " + e.getMessage() );
                        io.initCause( e );
                        throw io;
                }
            }
        }
    }

    /**
     * Prefers a sidecar under the older file-name scheme when that name is non-empty and the file
     * exists. Otherwise it returns the current-scheme name even if no such file exists, so callers
     * check existence themselves.
     */
    public static String getSidecarPath(Book book) throws IOException {

        String oldPath = FileNameGenerator.getOldFileName(book.getPath(), HTMLBookConstants.LPR_EXTENSION );

        if ( StringUtil.isNotEmpty(oldPath) && new File(oldPath).exists() ) {
            return oldPath;
        }
        else {
            return FileNameGenerator.getFileName(book.getPath(), HTMLBookConstants.LPR_EXTENSION);
        }
    }

    /**
     * An empty path or a missing file is not an error; only an existing file that cannot be
     * deleted throws. Here the fallback identifier hashes the sidecar path, not the book path.
     */
    public void deleteSidecar( final Book book ) throws IOException {
        final String path = getSidecarPath( book );
        final File file;

        if( StringUtil.isEmpty( path ) ) {
            return;
        }

        file = new File( path );

        if( file.exists() && !file.delete() ) {
            String asin = null;
            if( book != null && book.getMetadata().getASIN() != null ) {
                asin = book.getMetadata().getASIN();
            } else {
                asin = Integer.toString( path.hashCode() );
            }

            throw new IOException( "Delete Failed: " + file.getParent() + ':' + asin );
        }
    }

    /**
     * Returns null when the key is absent or maps to null; other values go through toString, so a
     * JSON number 42 comes back as "42".
     */
    private String getJsonString(final JSONObject obj, final String key) {
        String value = null;

        if( obj.containsKey( key ) ) {
            Object output = obj.get( key );
            value = output != null ? output.toString() : value;
        }

        return value;
    }

    /**
     * Returns null for an absent or null entry; a value of another JSON type throws
     * ClassCastException instead.
     */
    private JSONObject getJsonObject(final JSONObject obj, final String key) {
        JSONObject jObj = null;

        if( obj.containsKey( key ) ) {
            Object output = obj.get( key );
            jObj = output != null ? (JSONObject) output : jObj;
        }

        return jObj;
    }

    /**
     * Same contract as getJsonObject, for arrays.
     */
    private JSONArray getJsonArray(final JSONObject obj, final String key) {
        JSONArray jArr = null;

        if( obj.containsKey( key ) ) {
            Object output = obj.get( key );
            jArr = output != null ? (JSONArray) output : jArr;
        }

        return jArr;
    }

    /**
     * Returns -1 for null and for anything whose text is not a plain int. A JSON 7 gives 7, while
     * 7.5 (text "7.5") or a number beyond the int range fails to parse, is logged, and gives -1.
     */
    private int parseJsonInt(final Object jsonInt) {
        int value = -1;

        if( jsonInt != null ) {
            try {
                value = Integer.parseInt( jsonInt.toString() );
            } catch( Exception e ) {
                LOG.error( "Error while reading JSON integer entry", e );
            }
        }

        return value;
    }


    /**
     * Looks the SDK up once and caches it; on failure contentSdk stays null, the error is logged,
     * and the next call tries again.
     */
    private void loadContentSdk() {
        if(contentSdk == null) {
            try {
                contentSdk = (ReaderContentSDK) ReaderSDKImpl.getSDK( ReaderContentSDK.class );
            }
            catch(ReaderException e) {
                LOG.error("Unable to load ReaderSDK", e);
            }
        }
    }

    /**
     * Saves the new position only when none is stored or the stored one is not near it. With
     * HTMLPosition's 500-unit threshold, a stored 1000 and a new 1300 differ by 300, so nothing is
     * saved, while a new 1600 is saved.
     */
    private void applyMostRecentRead(int lastPageRead) {
        loadContentSdk();
        Position newPosition = new HTMLPosition(book, lastPageRead);

        UpdatedLpr l = new LprSidecarAdapter(book).getUpdatedLpr(false);

        if (l == null || l.getPosition() == null || !newPosition.isNear(l.getPosition())) {
            new LprSidecarAdapter(book).saveUpdatedLpr(new UpdatedLpr(newPosition, contentSdk));
        }
    }

    /**
     * Unlike applyMostRecentRead, this always writes, with no comparison against what is stored.
     */
    private void applyLastPageRead( int newLastPageRead ) {
        loadContentSdk();
        FurthestPageRead pageRead = new FurthestPageRead( contentSdk, new HTMLPosition( book, newLastPageRead ) );
        new LprSidecarAdapter(book).saveFurthestPageRead( pageRead, false);
    }

    /**
     * A creation failure is logged and the bookmark skipped, so one bad record does not stop the
     * rest of the sidecar.
     */
    private void addBookmark( int newPosition ) {

        final HTMLPosition position = new HTMLPosition(book, newPosition );

        if (Log.isDebugEnabled()) {
            LOG.debug("Adding Legacy HTML Bookmark at " + position);
        }

        try {
            annotations.add(new Bookmark(position));
        } catch (AnnotationException ex) {
            LOG.error("Failure when creating new Annotation", ex);
        }
    }

    /**
     * Start and end are passed as read; their order is not checked here.
     */
    private void addHighlight( int newStartPosition, int newEndPosition ) {

        final HTMLPosition startPosition = new HTMLPosition( book, newStartPosition );
        final HTMLPosition endPosition = new HTMLPosition( book, newEndPosition );

        if (Log.isDebugEnabled()) {
            LOG.debug("Adding Legacy HTML Highlight from " + startPosition + " to " + endPosition);
        }

        try {
            annotations.add(new Highlight( startPosition, endPosition ));
        } catch (AnnotationException ex) {
            LOG.error("Failure when creating new Annotation", ex);
        }

    }

    private void addNote( String text, int newStartPosition, int newEndPosition ) {

        final HTMLPosition startPosition = new HTMLPosition( book, newStartPosition );
        final HTMLPosition endPosition = new HTMLPosition( book, newEndPosition );

        if (Log.isDebugEnabled()) {
            LOG.debug("Adding Legacy HTML Note at " + startPosition);
        }

        try {
            annotations.add(new Note( text, startPosition, endPosition ));
        } catch (AnnotationException ex) {
            LOG.error("Failure when creating new Annotation", ex);
        }
    }
}

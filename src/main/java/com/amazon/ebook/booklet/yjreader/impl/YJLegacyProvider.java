/*
 * Imports a book's reading data from a legacy JSON "han" file and converts annotation files into
 * sidecar-style maps. loadAnnotations resets the per-book state (the annotation list, the book and
 * a new LprSidecarAdapter), checks that import is enabled and that both the han file and the book
 * exist, and then calls readHanFile, which opens the stream and hands it to parseRecords.
 * parseRecords walks payload.records and dispatches on each record's type. Bookmarks, highlights
 * and notes go into the returned list, while last-page-read and most-recent-read records are
 * written to the sidecar adapter. readAnnotations and convertRecords form a separate path that
 * flattens an annotation file into string fields, and deleteHanFile removes the han file using the
 * same path lookup.
 */
package com.amazon.ebook.booklet.yjreader.impl;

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
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.ReaderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Imports annotations from the legacy han file format.
 */
public class YJLegacyProvider implements AnnotationProvider {

    private static final Log LOG = Log.getLog("YJLegacyProvider");

    /**
     * The record array lives at the nested path payload.records in the han JSON.
     */
    private static final String PAYLOAD_KEY = "payload";
    private static final String RECORDS_KEY = "records";

    /**
     * Field keys read from each record; their int values become YJPosition ids.
     */
    private static final String START_POSITION_KEY = "startPosition";
    private static final String END_POSITION_KEY = "endPosition";
    private static final String LOCATION_KEY    = "location";
    private static final String TYPE_KEY        = "type";
    private static final String TEXT_KEY          = "text";

    /**
     * Type strings that parseRecords and convertRecords dispatch on; a record matching none of
     * them is logged and skipped.
     */
    private static final String NOTE_TYPE = "kindle.note";
    private static final String HIGHLIGHT_TYPE = "kindle.highlight";
    private static final String BOOKMARK_TYPE = "kindle.bookmark";
    private static final String MOST_RECENT_READ_TYPE = "kindle.most_recent_read";
    private static final String LPR_TYPE = "kindle.lpr";

    private static final String DOT = ".";
    private static final String CREATION_TIME_KEY = "creationTime";

    /**
     * Set by loadAnnotations and read by readHanFile, so readHanFile depends on loadAnnotations
     * having run first.
     */
    private File hanFile;

    /**
     * Replaced by a new list on every loadAnnotations call and filled only by addBookmark,
     * addHighlight and addNote.
     */
    private List annotations = null;
    
    private Book book;

    /**
     * Loaded lazily by ensureSdkLoaded and stays null if loading fails.
     */
    private ReaderContentSDK readerContentSdk;

    /**
     * Created per loadAnnotations call for the current book and receives the imported
     * last-page-read and most-recent-read positions.
     */
    private LprSidecarAdapter lprSidecarAdapter;
    
    private static final LogMessage FAILED_STREAM_CREATE_MESSAGE = new LogMessage(
            "Failed to create FileInputStream", new String[]{"book"});

    private static final LogMessage FAILED_STREAM_CLOSE_MESSAGE = new LogMessage(
            "Failed to close FileInputStream", new String[]{"book"});
    
    private static final LogMessage FAILED_DELETE_MESSAGE = new LogMessage(
            "Deleting the legacy file failed", new String[]{"book", "path"});

    private static final LogMessage INVALID_RECORD_TYPE_MESSAGE = new LogMessage(
            "Invalid sidecar recordType", new String[]{ "recordType"});

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider#
     * loadAnnotations(
     * com.amazon.ebook.booklet.reader.sdk.content.Book)
     */
    public List loadAnnotations(Book book) throws IOException {
        // The fields are set before any early return, so the helper methods always refer to the
        // book of the latest call.
        annotations = new ArrayList();
        this.book = book;
        lprSidecarAdapter = new LprSidecarAdapter( this.book );
        if (!ReaderUtils.isLegacyImportEnabled()) {
            // Null means nothing was imported; an empty list means the file was read but held no
            // annotation records.
            return null;
        }
        String hanPath = getHanFilePath(book);
        if (StringUtil.isEmpty(hanPath)) {
            return null;
        }
        hanFile = new File(hanPath);
        // A zero-length han file counts as absent, and the book file itself must also exist.
        if (!hanFile.exists() || hanFile.length() <= 0
                || !FileUtils.fileExists(book.getPath())) {
            return null;
        }

        // readHanFile fills annotations as a side effect. If the stream cannot be opened, the
        // finally block's return drops the exception, so the list comes back empty.
        readHanFile();
        return annotations;
    }

    /**
     * Decodes the stream as UTF-8, parses the whole document and dispatches each record in order.
     * For example, a highlight record with startPosition 10 and endPosition 25 becomes a Highlight
     * running from position id 10 to id 25. When there is no payload, nothing is added.
     */
    private void parseRecords(InputStream stream) throws
            UnsupportedEncodingException {

        InputStreamReader in = null;

        try {
            in = new InputStreamReader(stream, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LOG.error("Failed due to Unsupported Encoding", e);
        }

        // The cast assumes the top-level JSON value is an object.
        JSONObject json = (JSONObject) JSONValue.parse(in);
        JSONObject payload = YJJSONUtil.getJSONObject(json, PAYLOAD_KEY);

        if (payload == null) {
            return;
        }

        JSONArray records = YJJSONUtil.getJSONArray(payload, RECORDS_KEY);

        for (Iterator iter = records.iterator(); iter.hasNext();) {
            JSONObject record = (JSONObject) iter.next();
            // Comparisons are written constant.equals(recordType), so a null type falls through to
            // the logging branch instead of throwing.
            String recordType = YJJSONUtil.getString(record, TYPE_KEY);

            if (LPR_TYPE.equals(recordType)) {
                // The next two branches update the sidecar adapter, not the returned list.
                addLprPosition(YJJSONUtil.getIntValue(record, LOCATION_KEY));
            } else if (MOST_RECENT_READ_TYPE.equals(recordType)) {
                addMostRecentRead(YJJSONUtil.getIntValue(record, LOCATION_KEY),
                        YJJSONUtil.getString(record, CREATION_TIME_KEY));
            } else if (BOOKMARK_TYPE.equals(recordType)) {
                addBookmark(YJJSONUtil.getIntValue(record, START_POSITION_KEY));
            } else if (HIGHLIGHT_TYPE.equals(recordType)) {
                addHighlight(YJJSONUtil.getIntValue(record, START_POSITION_KEY),
                        YJJSONUtil.getIntValue(record, END_POSITION_KEY));
            } else if (NOTE_TYPE.equals(recordType)) {
                addNote(YJJSONUtil.getString(record, TEXT_KEY),
                        YJJSONUtil.getIntValue(record, START_POSITION_KEY),
                        YJJSONUtil.getIntValue(record, END_POSITION_KEY));
            } else {
                // Unknown types are logged with their type string, and the loop carries on with
                // the next record.
                LOG.log(INVALID_RECORD_TYPE_MESSAGE,
                        new String[] {recordType}, null);
            }
        }
    }

    /** 
     * Parses the records of the han file.
     * 
     * @throws IOException
     */
    private void readHanFile() throws IOException {
        // Stays null until the open succeeds, which the finally block uses to tell the two failure
        // cases apart.
        FileInputStream in = null;
        try {
            in = FileSystemUtil.openInputStream(hanFile);
            // An IOException thrown while parsing is logged and rethrown; the stream is still
            // closed before it propagates.
            parseRecords(in);
        } catch (IOException e) {
            logStreamError(e, FAILED_STREAM_CREATE_MESSAGE);
        } finally {
            // Without an open stream the failure is not passed on
            if (in == null) {
                return;
            }
            try {
                // A failed close is logged and rethrown, and that exception replaces any exception
                // already leaving the try block.
                in.close();
            } catch (IOException e) {
                logStreamError(e, FAILED_STREAM_CLOSE_MESSAGE);
            }
        }
    }

    /**
     * Logs a failure to create or close the stream for the current book and
     * rethrows it.
     * @param e The exception that was thrown.
     * @param logMessage The appropriate log message.
     * @throws IOException
     */
    private void logStreamError(IOException e, LogMessage logMessage)
                                                            throws IOException {
        // The ASIN identifies the book in the log line when the metadata has one; otherwise the
        // decimal hash of the book path is used.
        String key;
        if (book != null && book.getMetadata().getASIN() != null) {
            key = book.getMetadata().getASIN();
        } else {
            key = Integer.toString(book.getPath().hashCode());
        }
        LOG.log(
                logMessage,
                new String[] {key},
                e.getMessage());
        // Rethrows the same exception object, so callers see the original cause and message.
        throw e;
    }

    /**
     * Gets the full path to the han file.
     * 
     * @param book the book whose han file is being read
     * @return the path to the han file.
     */
    public String getHanFilePath(Book book) throws IOException {
        // Prefers the current-generation han file name when it names an existing file. Otherwise
        // it returns the generated name, which may not exist; callers check existence themselves.
        String currentHanFilePath = FileNameGenerator.getCurrentFileName(book.getPath(), "han");
        if (StringUtil.isNotEmpty(currentHanFilePath) && new File(
                currentHanFilePath).exists()) {
            return currentHanFilePath;
        } else {
            return FileNameGenerator.getFileName(book.getPath(), "han");
        }

    }

    /*
     * Delete the Han file
     */
    public void deleteHanFile(Book book) throws IOException {
        // Uses the same path resolution as loadAnnotations, so it deletes the file that would be
        // read.
        String hanPath = getHanFilePath(book);
        if (StringUtil.isEmpty(hanPath)) {
            return;
        }
        File helper = new File(hanPath);
        // A missing file is not an error; only a failed delete of an existing file is logged and
        // reported as an IOException with no message.
        if (helper.exists() && !helper.delete()) {
            String key;
            if (book != null && book.getMetadata().getASIN() != null) {
                key = book.getMetadata().getASIN();
            } else {
                // Unlike logStreamError, the fallback key here hashes the han path rather than the
                // book path.
                key = Integer.toString(hanPath.hashCode());
            }
            LOG.log( FAILED_DELETE_MESSAGE, new String[] {key, helper.getPath()},
                   null);
            throw new IOException();
        }
    }

    /**
     * Caches the SDK in the field so later calls reuse it; a failed load is logged and retried on
     * the next call.
     */
    private void ensureSdkLoaded() {
        if( readerContentSdk == null ) {
            try {
                readerContentSdk = (ReaderContentSDK) ReaderSDKImpl.getSDK( ReaderContentSDK.class );
            } catch (ReaderException e) {
                LOG.error("Unable to load ReaderSDK", e);
            }
        }
    }

    /**
     * Stores the imported position as the updated LPR only when no stored entry exists, the entry
     * has no position, or its position is outside the nearby range. For example, with a stored id
     * of 100 and an imported id of 103, the stored entry is kept if 3 is below the range from the
     * resource bundle.
     */
    private void addMostRecentRead(int location, String creationTime) {
        ensureSdkLoaded();
        Position mrr = new YJPosition(book, location);
        UpdatedLpr mostRecentRead = lprSidecarAdapter.getUpdatedLpr(false);
        if( (mostRecentRead == null || mostRecentRead.getPosition() == null || 
                !mrr.isNearby(mostRecentRead.getPosition())) ){
            // The stored mrr is an update lpr.
            lprSidecarAdapter.setUpdatedLpr( new UpdatedLpr( mrr, 
                                                 creationTime, readerContentSdk));
        }
    }

    /**
     * Unlike addMostRecentRead, this overwrites the furthest page read unconditionally with the
     * imported location.
     */
    private void addLprPosition(int location) {
        ensureSdkLoaded();
        YJPosition lprPosition = new YJPosition(book, location);

        lprSidecarAdapter.setFurthestPageRead( new FurthestPageRead( readerContentSdk, lprPosition), false);
    }

    /**
     * If the Annotation constructor throws, only this record is lost; the error is logged and
     * parsing continues. addHighlight and addNote do the same.
     */
    private void addBookmark(int location) {
        YJPosition position = new YJPosition(book, location);
        try {
            annotations.add(new Bookmark(position));
        } catch (AnnotationException e) {
            LOG.error("Failure when creating new Annotation", e);
        }
    }

    private void addHighlight(int start, int end) {
        YJPosition startPosition = new YJPosition(book, start);
        YJPosition endPosition = new YJPosition(book, end);
        try {
            annotations.add(new Highlight(startPosition, endPosition));
        } catch (AnnotationException e) {
            LOG.error("Failure when creating new Annotation", e);
        }
    }


    private void addNote(String text, int start, int end) {
        YJPosition startPosition = new YJPosition(book, start);
        YJPosition endPosition = new YJPosition(book, end);

        try {
            annotations.add(new Note(text, startPosition, endPosition));
        } catch (AnnotationException e) {
            LOG.error("Failure when creating new Annotation", e);
        }
    }

    /**
     * Returns null when there is no annotation file, when any exception occurs (logged as a
     * warning), or when convertRecords finds nothing. The stream is closed in every case once it
     * has been opened.
     */
    public Map<String, Object> readAnnotations(Book book) throws Exception{
        File annotationFile = com.amazon.ebook.booklet.reader.utils.ReaderUtils
                .getAnnotationFile(book);
        if (annotationFile == null) {
            return null;
        }
        FileInputStream annotInputStream = null;
        try {
            annotInputStream = FileSystemUtil.openInputStream(annotationFile);
            InputStreamReader in = new InputStreamReader(annotInputStream,
                    "UTF-8");

            JSONObject jsonImportAnnotations = (JSONObject) JSONValue.parse(in);
            return convertRecords(jsonImportAnnotations);

        } catch (Exception e) {
            LOG.warning("Exception in reading Annotaiton file ", e);
        } finally {
            try {
                if (annotInputStream != null) {
                    annotInputStream.close();
                }
            } catch (IOException e) {
                LOG.warning("Excpetion in closing Annotation File ", e);
            }
        }

        return null;
    }

    /**
     * Builds a map of asin, cde_type and guid, taken from the payload's key, type and guid fields,
     * plus all_annotations. all_annotations is a JSON array string of records renamed to sidecar
     * fields: positions become start_position, end_position or one_position, and note text becomes
     * customer_text.
     */
    private Map<String, Object> convertRecords(JSONObject jsonImportAnnotations)
            throws Exception {


        Map<String, Object> annotations = null;

        // The file, the payload and the record array must each be present and non-empty; otherwise
        // a warning is logged and null is returned.
        if( jsonImportAnnotations == null  || jsonImportAnnotations.isEmpty() ) {
            LOG.warning("Empty Han File");
            return annotations;
        }

        JSONObject jsonPayload = (JSONObject) jsonImportAnnotations
                        .get("payload");

        if( jsonPayload == null  || jsonPayload.isEmpty() ) {
            LOG.warning("Empty Annotation Payload");
            return annotations;
        }

        JSONArray jsonAnnotationArray = (JSONArray)jsonPayload.get("records");
        if(  jsonAnnotationArray == null  || jsonAnnotationArray.isEmpty() ){
            LOG.warning("Annotaitons not present");
            return annotations;
        }

        JSONArray annotationsArray = new JSONArray();

        for (Iterator iter = jsonAnnotationArray.iterator(); iter.hasNext();) {
            JSONObject sidecarObject = new JSONObject();
            JSONObject payloadRecordObject = (JSONObject) iter.next();
            // A record with no type throws a NullPointerException here, which readAnnotations
            // catches and turns into a null result.
            String sidecarType = payloadRecordObject.get(
                    YJLegacyProvider.TYPE_KEY).toString();

            if (YJLegacyProvider.NOTE_TYPE.equals(sidecarType)) {
                sidecarObject.put("type", "note");
                sidecarObject.put("start_position",
                        payloadRecordObject.get("startPosition"));
                sidecarObject.put("end_position",
                        payloadRecordObject.get("endPosition"));
                sidecarObject.put("customer_text",
                        payloadRecordObject.get("text"));
            } else if (YJLegacyProvider.HIGHLIGHT_TYPE.equals(sidecarType)) {
                sidecarObject.put("type", "highlight");
                sidecarObject.put("start_position", payloadRecordObject.get("startPosition"));
                sidecarObject.put("end_position", payloadRecordObject.get("endPosition"));
            } else if (YJLegacyProvider.LPR_TYPE.equals(sidecarType)) {
                sidecarObject.put("type", "lpr");
                sidecarObject.put("one_position", payloadRecordObject.get("location"));
            } else if (YJLegacyProvider.BOOKMARK_TYPE.equals(sidecarType)) {
                sidecarObject.put("type", "bookmark");
                sidecarObject.put("start_position", payloadRecordObject.get("startPosition"));
            } else if (YJLegacyProvider.MOST_RECENT_READ_TYPE.equals(sidecarType)) {
                sidecarObject.put("type", "most_recent_read");
                sidecarObject.put("one_position", payloadRecordObject.get("location"));
            } else {
                LOG.warning("Invalid Record Type : " +sidecarType);
                // Unknown types are skipped, so no sidecar entry or metadata is added for them.
                continue;
            }

            // creationTime is renamed createdTime and lastModificationTime becomes
            // lastModifiedTime, each copied only when present. A record with neither still gets
            // json_metadata, serialized as an empty object.
            JSONObject jsonMetadata = new JSONObject();
            if (payloadRecordObject.containsKey(YJLegacyProvider.CREATION_TIME_KEY)) {
                jsonMetadata.put("createdTime", payloadRecordObject.get(YJLegacyProvider.CREATION_TIME_KEY));
            }
            if (payloadRecordObject.containsKey("lastModificationTime")) {
                jsonMetadata.put("lastModifiedTime", payloadRecordObject.get("lastModificationTime"));
            }

            // json_metadata and all_annotations are stored as JSON strings rather than nested
            // objects.
            sidecarObject.put("json_metadata", jsonMetadata.toString());
            annotationsArray.add( sidecarObject);
        }

        annotations = new HashMap<String, Object>();
        // The payload must contain key, type and guid; a missing one throws, and readAnnotations
        // then returns null.
        annotations.put("asin", jsonPayload.get("key").toString());
        annotations.put("cde_type", jsonPayload.get("type").toString());
        annotations.put("guid", jsonPayload.get("guid").toString());
        annotations.put("all_annotations", annotationsArray.toString());

        return annotations;
    }
}

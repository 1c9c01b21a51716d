package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.ad.odot.OdotQueue;
import com.amazon.ebook.framework.device.comm.ws.TransferEvent;
import com.amazon.ebook.framework.device.comm.ws.TransferListener;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maintains a queue of pending upload requests for rotating ODOT message files.
 */
public class RotatingUploadQueue {

    // points to the file with the youngest sequence N
    private static File youngestCountFile = new File(DeviceConfig.getOdotliteOldestFile());

    // points to the file with the oldest sequence N
    private static File oldestCountFile = new File(DeviceConfig.getOdotliteYoungestFile());

    // directory scanned for message files to upload
    private static File messageDir = new File(DeviceConfig.getLogFileDir());

    private static final String TMP_SUFFIX = ".tmp";

    private static final String ODOT_TYPE = "ODOT";

    /** Minimum length of odot message file names */
    private static final int FILE_NAME_MIN_LENGTH = 20;
    /** Index just past the last charater in the numeric odot sequence identifier. */
    private static final int COUNT_END_INDEX = 17;
    /** Index of the first charater in the numeric odot sequence identifier. */
    private static final int COUNT_START_INDEX = 9;
    /** Only scan this many files for a pending upload. */
    private static final int MAX_PENDING_SCAN = 10;
    
    private static final Logger uploadLog = Logger.getInstance("ODOTUploadTransferManager");

    /** Log event for uploads */
    private static final LogEvent HANDLE_MESSAGE_LOG_EVENT_ = new LogEvent(
            "HandleOdotMesgUploadToDo",
            new String[] { "status", "key", "type", "file" });

    /* Log event for uploads that fail. */
    private static final LogEvent UPLOAD_FAILED_LOG_EVENT_ = new LogEvent(
            "OdotLiteUploadFailed",
            new String[] { "reason", "key", "type", "file" });

    /* Log event when a message file is removed. */
    private static final LogEvent REMOVING_MESSAGE_FILE_LOG_EVENT_ = new LogEvent(
            "RemovingMsgFile",
            new String[] { "file" });

    /* Log event when a message file cannot be removed. */
    private static final LogEvent MESSAGE_FILE_REMOVAL_FAILURE_LOG_EVENT_ = new LogEvent(
            "MsgFileRemovalFailure",
            new String[] { "file" });

    /* Log event when a file to remove is not found on disk. */
    private static final LogEvent MESSAGE_FILE_NOT_FOUND_ON_DISK_LOG_EVENT_ = 
        new LogEvent("MsgFileNotFoundOnDisk", new String[] { "file" });

    /* Log event when a file to remove is not found in the upload listeners map. */
    private static final LogEvent MESSAGE_FILE_NOT_FOUND_IN_MAP_LOG_EVENT_ = 
        new LogEvent("MsgFileNotFoundInMap", new String[] { "file" });
    
    /* Log event when updating the rotation count files. */
    private static final LogEvent UPDATING_ROTATION_COUNT_FILES_LOG_EVENT_ = new LogEvent(
            "UpdatingRotationCountFiles",
            new String[] { "youngest", "oldest" });
    
    /* Log event when removing the rotation count files. */
    private static final LogEvent REMOVING_ROTATION_COUNT_FILES_LOG_EVENT_ = new LogEvent(
            "RemovingRotationCountFiles", null);

    /* Log event when updating the rotation count files fails. */
    private static final LogEvent UPDATING_ROTATION_FILES_FAILED_LOG_EVENT_ = new LogEvent(
            "UpdatingRotationFilesFailed", null);

    /* Log event when no further transfer can be started. */
    private static final LogEvent MAX_TRANSFERS_REACHED_LOG_EVENT_ = new LogEvent(
            "MaximumConcurrentTransfersReached", null);
    
    /* Log event when a count file cannot be removed. */
    private static final LogEvent COUNT_FILE_REMOVAL_FAILURE_LOG_EVENT_ = new LogEvent(
            "CountFileRemovalFailure", new String[] { "file" });
    
    private BookletEnvironment booklet;

    // active entries of all pending uploads. upload listeners will remove themselves from the
    // map on completion
    private Map activeListeners;


    static LogEvent getUploadLogEvent() { 
        return HANDLE_MESSAGE_LOG_EVENT_; 
    }

    /**
     * Creates a new rotating upload queue.
     * 
     * @param booklet is the booklet that created the queue.
     */
    RotatingUploadQueue(BookletEnvironment booklet){
        // The map is read and written from transfer callbacks as well as from callers of
        // enqueueUpload, so every access goes through this synchronized wrapper.
        activeListeners = Collections.synchronizedMap(new HashMap());

        this.booklet = booklet;

    }

    /**
     * Reserves a pending file for upload and starts its transfer unless it is already
     * being uploaded.
     * 
     * @param multipartExtension is passed on to the upload transport.
     * @param partId is the part identifier passed on to the upload transport.
     * @param parameters are the parameters to send to the server.
     * @return an upload transfer listener for this path, <code>null</code> if nothing is 
     * pending or the upload could not be started.
     */
    public OdotUploadTransferListener enqueueUpload(String multipartExtension, int partId,
            List parameters) {
        // Creating the listener also registers it in activeListeners, so the chosen file is
        // reserved before the transfer starts and a second caller cannot pick it.
        OdotUploadTransferListener listener = createListener();
        if (listener == null) {
            // no further uploads are pending
            return null;
        }

        String name = listener.getFile().getName();

        String path = booklet.getContext().getWebServices().names(ODOT_TYPE, name);

        // A non-null status means a transfer for this path is already known to the transport. In
        // that case no second post is issued, and the registered listener is returned as it is.
        if (booklet.getContext().getWebServices().status(path) == null) {
            // we are not already uploading this file
            try {
                String filePath = listener.getFile().getAbsolutePath();
                booklet.getContext().getWebServices().post(filePath, multipartExtension, name,
                        ODOT_TYPE, partId, parameters, listener);
            } catch (Exception e) {
                uploadLog.logException(Logger.EXCEPTION, null, "Exception caught executing UPLOAD command:", e);
                // Releases the reservation made by createListener so the file can be picked again
                // on a later call. Otherwise it would stay blocked in the map.
                activeListeners.remove(listener.getFile().getAbsolutePath());
                return null;
            }
        }

        return listener;
    }


    /**
     * Creates a new upload transfer listener for the next pending file and registers it 
     * in the active listener bookkeeping of this instance.
     * 
     * @return a new upload transfer listener for this file, <code>null</code> if no further 
     * uploads are possible at this time
     */
    OdotUploadTransferListener createListener() {
        OdotUploadTransferListener listener = null;
        
        File file = nextPendingFile();
        if (file != null) {
            listener = new OdotUploadTransferListener(file);
            activeListeners.put(file.getAbsolutePath(), listener);
        }
        
        return listener;
    }

    /**
     * Looks at the first MAX_PENDING_SCAN pending files for 
     * ODOT messages and returns a file that is pending but has no upload listener 
     * attached to it.
     *  
     * @return the file to upload next, <code>null</code> if 
     * no pending uploads to schedule
     */
    synchronized File nextPendingFile() {
        // With no youngest count file, nothing is pending, even if message files are still on
        // disk.
        if (!youngestCountFile.exists()) {
            return null;
        }

        String[] names = messageDir.list(new OdotFileFilter());
        if (names == null || names.length == 0) {
            // no files exist
            return null;
        }
        // The names share a fixed prefix and a digit body, so lexical order is sequence order and
        // the scan starts at the oldest file.
        Arrays.sort(names);

        File match = null;

        int i = 0;
        int j = 0;
        // Only the first MAX_PENDING_SCAN sorted names are checked. If all ten already have
        // listeners, null is returned even when later files are free.
        for (; i < MAX_PENDING_SCAN && j < names.length; j++, i++) {
            File file = new File(messageDir, names[j]);
            String filePath = file.getAbsolutePath();
            if (!activeListeners.containsKey(filePath)) {
                match = file;
                break;
            }
        }

        if (match != null) {
            try {
                // A failure here is only logged. The file is still returned, so the upload
                // proceeds even when the counts were not updated.
                rotateCountFiles(match);
            } catch (Exception e) {
                uploadLog.logException(UPDATING_ROTATION_FILES_FAILED_LOG_EVENT_, null, 
                    "updating rotation files failed", e);
            }
        } else {
            uploadLog.logEvent(MAX_TRANSFERS_REACHED_LOG_EVENT_);
        }
        
        return match;
    }

    /**
     * Removes the message file. 
     */
    synchronized void removeMsgFile(String name) {      
        if (name != null) {
            File file = new File(name);
            if (file.exists()) {
                boolean success = file.delete();
                if (success) {
                    uploadLog.info(REMOVING_MESSAGE_FILE_LOG_EVENT_,
                        new String[] { file.getAbsolutePath() }, null);
                } else {
                    uploadLog.error( MESSAGE_FILE_REMOVAL_FAILURE_LOG_EVENT_,
                        new String[] { file.getAbsolutePath() }, null);
                }

            } else {
                uploadLog.warn(MESSAGE_FILE_NOT_FOUND_ON_DISK_LOG_EVENT_,
                    new String[] { file.getAbsolutePath() }, null);
            }
            
            // The map key is the absolute path, matching the key put in createListener. A path
            // given in another form would miss the entry, and only a warning is logged.
            Object o = activeListeners.remove(file.getAbsolutePath());
            if (o == null) {
                uploadLog.warn(MESSAGE_FILE_NOT_FOUND_IN_MAP_LOG_EVENT_,
                    new String[] { file.getAbsolutePath() }, null);
            }
            
        }
        
        // This runs even for a null name, so the count files are dropped whenever the directory
        // holds no more message files.
        cleanupCountFiles();

    }
    
    /**
     * Lazily removes the rotation count files if no upload messages remain to be uploaded.
     */
    synchronized void cleanupCountFiles() {
        // Count files are deleted only when the filter matches no file at all. A single leftover
        // message file keeps both of them.
        String[] names = messageDir.list(new OdotFileFilter());
        if (names == null || names.length == 0) {
            if (youngestCountFile.exists()) {
                youngestCountFile.delete();
            }
            if (oldestCountFile.exists()) {
                oldestCountFile.delete();
            }
            
            if (Logger.isDebugEnabled()) {
                uploadLog.debug(REMOVING_ROTATION_COUNT_FILES_LOG_EVENT_, null, null);
            }
        }
        
    }

    /**
     * Sets the youngest count file.
     * @param file is the youngest count file.
     */
    void setYoungestCountFile(File file) {
        youngestCountFile = file;
    }

    /**
     * Sets the oldest count file.
     * @param file is the oldest count file.
     */
    void setOldestCountFile(File file) {
        oldestCountFile = file;
    }

    /** Sets the directory scanned for pending uploads. */
    void setMessageDir(File messageDir) {
        this.messageDir = messageDir;
    }

    /**
     * Parses the numeric sequence identifier from the name of a message file.
     * 
     * @param file is the file to parse.
     * 
     * @return the sequence number for this file, <code>-1</code> for names that are too short.
     * @throws ParseException on invalid numeric file name
     */
    private int parseFileCount(File file) throws ParseException {
        String name = file.getName();
        // A name shorter than 20 characters yields -1. Because -1 is never greater than a stored
        // count, such a file leaves both count files unchanged.
        if (name == null || name.length() < FILE_NAME_MIN_LENGTH) { 
            return -1;
        }

        // The count is the characters at indexes 9 through 16, eight in all, of a name at least 20
        // characters long.
        String idString = name.substring(COUNT_START_INDEX, COUNT_END_INDEX);
        return OdotQueue.COUNT_FORMAT.parse(idString).intValue();
    }

    /** 
     * Reads the youngest and oldest count files. Each count that is not greater than the 
     * sequence count given by <code>file</code> is replaced by that sequence count plus one.
     * 
     * @param file is the file to consider for the counts.
     * @throws ParseException on invalid count file format.
     * @throws IOException if a count file cannot be read or written to.
     */
    private void rotateCountFiles(File file) throws ParseException, IOException {
        int fileCount = parseFileCount(file);
        
        // look at youngest count
        int youngest;
        // Counts only move forward. For example, a stored count of 5 and a file count of 7 writes
        // 8, while a stored count of 9 is kept.
        if ((youngest = readCount(youngestCountFile)) <= fileCount) {
            youngest = fileCount + 1;
            writeCount(youngestCountFile, youngest);
        }
        
        // look at oldest count
        int oldest;
        if ((oldest = readCount(oldestCountFile)) <= fileCount) {
            oldest = fileCount + 1;
            writeCount(oldestCountFile, oldest);
        }

        if (Logger.isDebugEnabled()) {
            uploadLog.debug(UPDATING_ROTATION_COUNT_FILES_LOG_EVENT_,
                new String[] { Integer.toString(oldest), Integer.toString(youngest) },
                null);
        }
    }
    
    /** 
     * Reads an integer value from the count file.
     * 
     * @param countFile is the count file to read.
     * @return the value of the count.
     * @throws ParseException on invalid count file format.
     * @throws IOException if an io exception occurs or no count is found.
     */
    private int readCount(File countFile) throws ParseException, IOException {
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(countFile);
            br = new BufferedReader(fr);
            
            String line = br.readLine();
            if (line != null) {
                line = line.trim();
                int c = OdotQueue.COUNT_FORMAT.parse(line).intValue();
                return c;
            }
        } finally {
            if (fr != null) {
                fr.close();
            }
            if (br != null) {
                br.close();
            }
        }

        // An empty count file is treated as an I/O failure. The caller logs it and does not write
        // a new count.
        throw new IOException("no count found in rotation file");
    }
    
    /** 
     * Writes a count to a file.
     * 
     * @param countFile is the file to write to.
     * @param count is the count to write.
     * @throws IOException if file cannot be written.
     */
    private void writeCount(File countFile, int count) throws IOException {
        File tmpFile = new File(countFile.getAbsolutePath() + TMP_SUFFIX);
        BufferedWriter bw = null;
        try {
            
            if (tmpFile.exists()) {
                tmpFile.exists();
            }
            
            // The count is written to the temp file first, and only then replaces the real file,
            // so a failed write leaves the old count in place.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpFile, false), "UTF-8"));
            bw.write(OdotQueue.COUNT_FORMAT.format(count));
            bw.close();

            // The existing file is deleted before the rename because renameTo may not overwrite an
            // existing target.
            if (countFile.exists() && !countFile.delete()) {
                uploadLog.error(COUNT_FILE_REMOVAL_FAILURE_LOG_EVENT_, 
                    new String[] { countFile.getAbsolutePath() }, null);
            }
            
            // The rename result is not checked. If it fails, the count stays in the .tmp file and
            // the count file is left missing.
            tmpFile.renameTo(countFile);
            
            
        } finally {
            if (bw != null) {
                bw.close();
            }
        }
    }
    
    private class OdotFileFilter implements FilenameFilter {
        private OdotFileFilter() {}

        public boolean accept(File file, String name) {
            if (name == null) {
                return false;
            }

            if (name.startsWith(OdotQueue.FILE_PREFIX)
                    && name.endsWith(OdotQueue.FILE_SUFFIX)) {

                // Only the body between the prefix and the suffix is checked. Every character
                // there must be a digit or an underscore.
                for (int i = OdotQueue.FILE_PREFIX.length(); i < (name.length() - OdotQueue.FILE_SUFFIX
                        .length()); i++) {
                    char c = name.charAt(i);
                    if (c != '_') {
                        if (!Character.isDigit(c)) {
                            return false;
                        }
                    }
                }
            } else {
                return false;
            }

            return true;
        }
    }

    /**
     * Reacts to the completion of an upload by the upload transport.
     */
    class OdotUploadTransferListener implements TransferListener {

        private File file;
        
        private OdotUploadTransferListener(File file) {
            this.file = file;
        }

        /**
         * @see com.amazon.ebook.framework.device.comm.ws.TransferListener#onTransferEvent(
         * com.amazon.ebook.framework.device.comm.ws.TransferEvent)
         */
        public void onTransferEvent(TransferEvent transferevent) {
            // status 8 leads to the success path, 9 and 0 to the failure path
            if (transferevent.getStatus() == 8) {
                onUploadSuccess(true,transferevent.getMultipartExtension(), transferevent.getCdeKey(), 
                        transferevent.getCdeType(), transferevent.getFilePath(), 
                        transferevent.getPartId(), transferevent.getParameters());

            } else if (transferevent.getStatus() == 9 || transferevent.getStatus() == 0) {
                uploadLog.error(UPLOAD_FAILED_LOG_EVENT_, new String[] {
                    "odotMsgFileTransferFailed ", transferevent.getCdeKey(),
                    transferevent.getCdeType(), transferevent.getFilePath() }, 
                    "Upload transfer failed.");

                // A failed upload also deletes the message file, so it is not retried.
                onUploadFailure(transferevent.getFilePath());
            } 
        }

        /**
         * Gets the file for this listener.
         */
        public File getFile() {
            return file;
        }


        /**
         * File upload has been completed successfully.
         * 
         * @param deleteOldFile whether to enqueue the next upload
         * @param name the multipart extension for the next upload
         * @param transId the key of the uploaded message
         * @param type the type of the uploaded message
         * @param url the path of the uploaded file
         * @param partId the part identifier for the next upload
         * @param values the parameters for the next upload
         */
        void onUploadSuccess(boolean deleteOldFile, String name, String transId,
                String type, String url, int partId, List values) {
            
            uploadLog.info(getUploadLogEvent(), new String[] { "success", transId,
                type, url }, "Successfully uploaded ODOT msgs to server.");
            
            removeMsgFile(url);
            
            // reenqueue a new upload task with the results of the previous successful upload
            if (deleteOldFile) {
                // This chains the next upload using the same extension, part and parameters. When
                // nothing is pending the chain stops, because enqueueUpload returns null.
                enqueueUpload(name, partId, values);
            }
        }

        /**
         * File upload has failed.
         * 
         * @param url the path of the file that failed to upload
         */
        void onUploadFailure(String url) {

            removeMsgFile(url);

        }
    }
}

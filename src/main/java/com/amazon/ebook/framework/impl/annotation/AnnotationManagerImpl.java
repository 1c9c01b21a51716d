/*
 * Keeps user annotations in one append-only XML text journal under the device data path.
 * appendAnnotation opens a <book> element whenever the target book changes, then appends the
 * annotation, all under a lock on the cached journal File. readJournal renames a non-empty journal
 * to a ".0" file and opens a stream on it, so later appends start a new journal; restoreJournal
 * merges such a file back in front of any newer entries. lastEntry ties these steps together: it
 * holds the book last written, createBookKey reuses it, and it is cleared whenever the file is
 * rotated or a write fails.
 */
package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.IOException;

public class AnnotationManagerImpl extends com.amazon.ebook.framework.kos.annotation.AnnotationManager {
    private static final Logger LOG = Logger.getInstance("AnnotManagerImpl");
    private static final LogEvent FILE_ERROR = new LogEvent("FileError", new String[] { "path" });
    
    /**
     * The book whose element was last opened in the journal. It is written under the journal File
     * lock, but createBookKey reads it without that lock.
     */
    private static BookAnnotation lastEntry = null;
    static final java.text.DateFormat DATE_FORMAT = new java.text.SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss");

    private static boolean appendable = false;
    private static java.io.File journalFile = null;


    public static void initialize() {
        instance = new AnnotationManagerImpl();
    }


    public void setEnabled(boolean flag) {
        BookAnnotation.setEnabled(flag);
    }


    /**
     * Returns the cached lastEntry object itself when all five fields match; otherwise it builds a
     * new handle.
     */
    public com.amazon.ebook.framework.kos.annotation.BookHandle createBookKey(String account,
            String key, String type, int version, String guid) {
        BookAnnotation last = lastEntry;
        if (last != null && last.matches(account, key, type, version, guid)) {
            return last;
        } else {
            return new BookAnnotation(account, key, type, version, guid);
        }
    }

    
    public com.amazon.ebook.framework.kos.annotation.Annotation createAnnotation(
            com.amazon.ebook.framework.kos.annotation.AnnotationSource source, 
            com.amazon.ebook.framework.kos.annotation.SourceType sourceType,
            int startOffset, int endOffset, String annot,
            int state, byte[] snippetData) {
        return new JournalNode(source, sourceType, startOffset, endOffset, annot, state, snippetData);
    }
    
    
    public com.amazon.ebook.framework.kos.annotation.Annotation createEmptyAnnotation(
            com.amazon.ebook.framework.kos.annotation.AnnotationSource source, 
            com.amazon.ebook.framework.kos.annotation.SourceType sourceType,
            int startOffset, int endOffset, String annot) {
        // Marks the annotation as having no state (-1) and no snippet data.
        return new JournalNode(source, sourceType, startOffset, endOffset, annot, -1, null);
    }
    
    
    private static String getJournalPath() {
        String dataPath = Framework.getInstance().getDevice().getDataPath();
        return dataPath + "/userannotlog";
    }

    
    /**
     * The File is created once and kept because every method below locks on this same object; a
     * new instance on each call would give each caller its own lock.
     */
    private static java.io.File getJournalFile() {
        if (journalFile == null) {
            journalFile = new java.io.File(getJournalPath());
        }
        return journalFile;
    }


    /**
     * Returns null when the journal is missing or empty, so callers must check before using the
     * reader.
     */
    public com.amazon.ebook.framework.kos.annotation.JournalReader readJournal() throws IOException {
        java.io.File rotatedFile = rotateJournal();
        if ( rotatedFile == null ) {
            return null;
        }
        return AnnotationJournalStream.open(rotatedFile);
    }


    // Moves a non-empty journal aside so new annotations start a fresh one.
    private static java.io.File rotateJournal() {
        File file = getJournalFile();
        synchronized(file) {
            if (isMissingOrEmpty(file)) return null;
            // Clearing lastEntry forces the next append to begin with a book element in the fresh
            // file.
            lastEntry = null;
            File rotateFile = new java.io.File(getJournalPath() + ".0");
            file.renameTo(rotateFile);
            return rotateFile;
        }
    }

    
    // Appends the current journal to destFile and moves destFile into the journal's place.
    static void restoreJournal(java.io.File destFile) throws IOException {
        File file = getJournalFile();
        synchronized(file) {
            if (!isMissingOrEmpty(file)) {
                // For example, if destFile holds entries A and B and C was appended to the new
                // journal since then, copying C onto the end of destFile and renaming it gives A,
                // B, C in that order.
                final java.io.FileInputStream input = com.amazon.ebook.framework.device.util.DeviceFiles.getInstance().openInputStream(file);
                // Opened in append mode, so destFile's own contents stay ahead of the copied ones.
                final java.io.FileOutputStream output = com.amazon.ebook.framework.device.util.DeviceFiles.getInstance().openOutputStream(destFile, true);
                try {
                    byte[] buffer = new byte[512];
                    int length;
                    while ((length = input.read(buffer)) != -1) {
                        output.write(buffer, 0, length);
                    }
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                    } catch (IOException ex) {
                        LOG.error(FILE_ERROR, new String[] { file.getAbsolutePath() }, 
                                "Error closing file", ex);
                    }
                    try {
                        if (output != null) {
                            output.close();
                        }
                    } catch (IOException ex) {
                        LOG.error(FILE_ERROR, new String[] { destFile.getAbsolutePath() }, 
                                "Error closing file", ex);
                    }
                }
            }
            // This runs even when the journal is missing or empty; in that case destFile simply
            // takes its place.
            destFile.renameTo(file);
        }
    }
    
    
    /** Puts a rotated journal back in place (for the journal stream). */
    static void unrotateJournal(java.io.File rotatedFile) throws IOException {
        restoreJournal(rotatedFile);
    }

    private static boolean checkJournalEmpty() {
        File file = getJournalFile();
        synchronized(file) {
            return isMissingOrEmpty(file);
        }
    }


    public boolean isJournalEmpty() {
        return checkJournalEmpty();
    }

    
    private static void appendAnnotation(BookAnnotation bookKey, JournalNode annot) {
        ensureReady();
        // Nothing is written for a book key that is not valid.
        if (!bookKey.isValid()) return;

        StringBuffer buf;
        final File log = getJournalFile();
        boolean logEmpty;
        synchronized(log) {
            buf = new StringBuffer();
            // A new book element starts when the file is empty, appending is off, nothing was last
            // written, or the book differs; if the file already has content, the previous book is
            // closed first. For example, if the log ends with an annotation for book A and one for
            // B arrives, the text written is "</book>\n", then B's book tag, then B's annotation.
            if ((logEmpty = isMissingOrEmpty(log)) 
                    || !appendable || lastEntry == null 
                    || !lastEntry.equalsBook(bookKey)) {
                lastEntry = bookKey;
                if (!logEmpty) buf.append("</book>\n");
                bookKey.appendXml(buf);
            }
            annot.appendXml(buf);
            // A failed write clears lastEntry, so the next append opens a fresh book element
            // rather than relying on text that may not be on disk.
            if (!appendToFile(log, buf.toString())) {
                lastEntry = null;
            }
        }
    }


    public void addAnnotation(com.amazon.ebook.framework.kos.annotation.BookHandle bookKey, com.amazon.ebook.framework.kos.annotation.Annotation annot) {
        // Expects the types made by createBookKey and createAnnotation; objects of other types
        // throw ClassCastException.
        appendAnnotation((BookAnnotation) bookKey, (JournalNode) annot);
    }
    
    
    private static void ensureReady() {
    }
    

    static boolean equalStrings(String s1, String s2) {
        // Two nulls compare equal; a null and a non-null do not.
        return (s1 == s2) || (s1 != null && s1.equals(s2));
    }


    static boolean equalInts(int i1, int i2) {
        return i1 == i2;
    }
    
    
    /**
     * Escapes the five XML special characters. A null writes the text "null", and an empty string
     * writes nothing. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    static void appendEscaped(StringBuffer sb, String s) {
        if (s == null) {
            sb.append("null");
            return;
        }
        if (s.length() == 0) return;
        
        char[] c = s.toCharArray();
        for (int i=0, chars = c.length; i < chars; i++) {
            switch (c[i]) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                case '&': sb.append("&amp;"); break;
                default: sb.append(c[i]);
            }
        }
    }


    static boolean isMissingOrEmpty(final java.io.File file) {
        if (!file.exists()) return true;
        if (file.length() == 0) return true;
        return false;
    }


    /**
     * Appends the string as UTF-8 bytes to the end of the file. It logs and returns false on any
     * failure while opening or writing; an error while closing is only logged, and the method
     * still returns true.
     */
    static boolean appendToFile(final java.io.File file, final String s) {
        java.io.FileOutputStream out = null;
        try {
            out = com.amazon.ebook.framework.device.util.DeviceFiles.getInstance().openOutputStream(file, true);
            out.write(s.getBytes("UTF8"));
        } catch (java.lang.Exception ex) {
            LOG.error(FILE_ERROR, new String[] { file.getAbsolutePath() }, "appendFile", ex);
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                LOG.error(FILE_ERROR, new String[] { file.getAbsolutePath() }, 
                        "Error closing file", ex);
            }
        }
        return true;
    }

    
    
}

package com.amazon.ebook.booklet.reader.metadata;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.metadata.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.util.ObjectWriter;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the notes of a title from its sidecar files: the State files the reader saves in the
 * title's ".sdr" folder (&lt;dir&gt;/&lt;base name&gt;.sdr/&lt;base name&gt;&lt;suffix&gt;). Each
 * note record holds its start and end position, two dates, its tags and flags, then its text.
 */
public class MetadataReader {

    private static final String SIDECAR_DIR_SUFFIX = ".sdr";

    /** The notes stored beside the title at the path, in file order; none when it has no sidecar. */
    public static List getAnnotations(String path) {
        List notes = new ArrayList();
        if (path == null) {
            return notes;
        }
        File book = new File(path);
        String name = book.getName();
        int idx = name.lastIndexOf('.');
        if (idx < 1) {
            idx = name.length();
        }
        String base = name.substring(0, idx);
        File[] files = new File(book.getAbsoluteFile().getParentFile(), base + SIDECAR_DIR_SUFFIX).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isFile() && files[i].getName().startsWith(base)) {
                try {
                    readNotes(files[i], notes);
                } catch (IOException e) {
                    // Not a State file, or cut short: the notes read before the fault are kept.
                }
            }
        }
        return notes;
    }

    /** Walks the tagged records of one State file and adds each note record's text and start. */
    private static void readNotes(File file, List notes) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            if (in.readLong() != State.FILE_MAGIC) {
                return;
            }
            List keys = new ArrayList();
            List strings = new ArrayList();
            List current = new ArrayList();
            int tag;
            while ((tag = in.read()) >= 0) {
                switch ((byte) tag) {
                case ObjectWriter.TAG_OBJECT_BEGIN:
                    keys.add(in.readBoolean() ? null : in.readUTF());
                    strings.add(current);
                    current = new ArrayList();
                    break;
                case ObjectWriter.TAG_OBJECT_END:
                    if (keys.isEmpty()) {
                        return;
                    }
                    Object key = keys.remove(keys.size() - 1);
                    if (Note.KEY.equals(key) && current.size() >= 2) {
                        addNote(notes, (String) current.get(0), (String) current.get(current.size() - 1));
                    }
                    current = (List) strings.remove(strings.size() - 1);
                    break;
                case ObjectWriter.TAG_UTF:
                    current.add(in.readBoolean() ? null : in.readUTF());
                    break;
                case ObjectWriter.TAG_BOOLEAN:
                case ObjectWriter.TAG_BYTE:
                    in.skipBytes(1);
                    break;
                case ObjectWriter.TAG_SHORT:
                case ObjectWriter.TAG_CHAR:
                    in.skipBytes(2);
                    break;
                case ObjectWriter.TAG_INT:
                case ObjectWriter.TAG_FLOAT:
                    in.skipBytes(4);
                    break;
                case ObjectWriter.TAG_LONG:
                case ObjectWriter.TAG_DOUBLE:
                    in.skipBytes(8);
                    break;
                default:
                    return;
                }
            }
        } finally {
            in.close();
        }
    }

    /** A note whose start is an integer position (the positions of the text formats). */
    private static void addNote(List notes, String start, String text) {
        if (start == null || text == null) {
            return;
        }
        try {
            Annotation note = new Annotation();
            note.position = Integer.parseInt(start.trim());
            note.text = text;
            notes.add(note);
        } catch (NumberFormatException e) {
            // A position of another form (page or id based) has no integer location to search by.
        }
    }
}

// Stand-in for the native e-book engine of the device (absent on this host): a book opened for reading. Its text is
// read through the engine's file access (PDBFactory) and split into words, each with its position (a byte offset
// in the book's text); the table of contents is the book's contents index (NCX) when it has one, else the list of
// links on the page the book's guide names. Plain: no styles, images or links are kept.
package com.mobipocket.common.library.reader.bookreader;

import com.amazon.ebook.util.unicode.CharsetDetectorAdapter;
import com.mobipocket.common.filesystem.PDBFactory;
import com.mobipocket.common.filesystem.ReadPDB;
import com.mobipocket.common.library.reader.FoundItem;
import com.mobipocket.common.library.reader.InvalidBookException;
import com.mobipocket.common.library.reader.SearchEvents;
import com.mobipocket.common.library.reader.TOCItem;
import com.mobipocket.common.library.reader.Word;
import com.mobipocket.common.library.reader.WordListener;
import com.mobipocket.common.library.reader.book.MobiFileHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EBook {
    /** What comes before a word: nothing, a new line, a new paragraph, a new page. */
    public static final int BREAK_NONE = 0;
    public static final int BREAK_LINE = 1;
    public static final int BREAK_PARAGRAPH = 2;
    public static final int BREAK_PAGE = 3;

    private static final Pattern FILEPOS = Pattern.compile("filepos\\s*=\\s*[\"']?(\\d+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern TYPE = Pattern.compile("type\\s*=\\s*[\"']?([\\w-]+)", Pattern.CASE_INSENSITIVE);

    private MobiFileHeader header;
    private int textLength;
    private String[] words = new String[0];
    private int[] starts = new int[0];
    private int[] ends = new int[0];
    private byte[] breaks = new byte[0];
    private int count;
    private List tocItems = new ArrayList();
    private int startReading;
    private int tocPosition = -1;
    private volatile boolean closed;

    public EBook() {
    }

    /** Another handle on the same opened book (its own search can be closed without closing the book). */
    public EBook(EBook book) {
        header = book.header;
        textLength = book.textLength;
        words = book.words;
        starts = book.starts;
        ends = book.ends;
        breaks = book.breaks;
        count = book.count;
        tocItems = book.tocItems;
        startReading = book.startReading;
        tocPosition = book.tocPosition;
    }

    /**
     * Opens the book with the given identifier through the engine's file access. A protected book (its header
     * names an encryption, or the file access says it is encrypted) is refused with INCORRECT_PID: this engine
     * holds no book keys, so no PID from the security object opens it.
     */
    public EBook(String identifier, PDBFactory factory, com.amazon.system.security.Security security)
            throws InvalidBookException {
        ReadPDB pdb = factory == null ? null : factory.getReadPDB(identifier);
        if (pdb == null) {
            throw new InvalidBookException("cannot read " + identifier);
        }
        try {
            header = new MobiFileHeader(pdb);
            if (header.encryption != 0 || factory.isEncrypted(identifier)) {
                throw new InvalidBookException(InvalidBookException.INCORRECT_PID);
            }
            byte[] text = readText(pdb);
            textLength = text.length;
            parse(text);
            List index = ContentsIndex.read(pdb, header);
            if (!index.isEmpty()) {
                tocItems = index;
            }
        } finally {
            pdb.close();
        }
    }

    public void closeBook() {
        closed = true;
    }

    public byte[] getImage(int p0) { return null; }

    public MobiFileHeader getHeader() { return header; }

    /** Length of the text in positions (bytes). */
    public int getTextLength() { return textLength; }

    public int getWordCount() { return count; }

    public String getWord(int index) { return words[index]; }

    /** Position of the word's first character. */
    public int getWordStart(int index) { return starts[index]; }

    /** Position of the word's last character. */
    public int getWordEnd(int index) { return ends[index]; }

    /** What comes before the word (BREAK_*). */
    public int getBreak(int index) { return breaks[index]; }

    /** The first word that ends at or after the position (count when none does). */
    public int wordAt(int position) {
        int low = 0;
        int high = count;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (ends[mid] < position) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** The table of contents: TOCItems in book order. */
    public List getTocItems() { return tocItems; }

    /** Where reading starts: the position the guide's start (or text) reference names, else 0. */
    public int getStartReading() { return startReading; }

    /** Where the table of contents page is: the position the guide's toc reference names, else -1. */
    public int getTocPosition() { return tocPosition; }

    /** The words from start to end (positions), at most maxLength characters, joined by spaces. */
    public String getText(int start, int end, int maxLength) {
        StringBuffer text = new StringBuffer();
        for (int i = wordAt(start); i < count && starts[i] <= end; i++) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(words[i]);
            if (text.length() >= maxLength) {
                text.setLength(maxLength);
                break;
            }
        }
        return text.toString();
    }

    /**
     * Gives the words from the position on to the listener, on a thread of its own, at most wordLimit of them
     * (-1: all), then closes the search. Closing this book ends it early.
     */
    public void search(final SearchEvents listener, final int position, final int wordLimit) {
        Thread thread = new Thread("BookSearch") {
            public void run() {
                try {
                    int found = 0;
                    for (int i = wordAt(position); i < count && !closed; i++) {
                        if (wordLimit > -1 && found == wordLimit) {
                            break;
                        }
                        listener.onItemFound(new FoundItem(starts[i], ends[i], words[i], i > 0));
                        found++;
                    }
                    if (!closed) {
                        listener.close(true);
                    }
                } catch (RuntimeException e) {
                    // the listener stopped the search
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Gives the words from first to end (positions; -1: to the end of the book) to the listener, on a thread of
     * its own, until it is cancelled or this book is closed.
     */
    public void iterateWords(final WordListener listener, final int first, final int end) {
        Thread thread = new Thread("BookWords") {
            public void run() {
                boolean partial = false;
                try {
                    for (int i = wordAt(first); i < count && (end < 0 || starts[i] <= end); i++) {
                        if (closed || listener.isCancelled()) {
                            partial = true;
                            break;
                        }
                        listener.onWord(new Word(starts[i], words[i]));
                    }
                } catch (RuntimeException e) {
                    partial = true;
                }
                listener.onFinished(partial);
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    // ---- reading the text ----

    private byte[] buffer = new byte[0];
    private int length;

    private void append(int b) {
        if (length == buffer.length) {
            byte[] grown = new byte[Math.max(4096, buffer.length * 2)];
            System.arraycopy(buffer, 0, grown, 0, length);
            buffer = grown;
        }
        buffer[length++] = (byte) b;
    }

    private byte[] readText(ReadPDB pdb) throws InvalidBookException {
        if (header.compression != 1 && header.compression != 2) {
            throw new InvalidBookException("unsupported compression " + header.compression);
        }
        buffer = new byte[Math.max(header.textLength, 16)];
        length = 0;
        for (int i = 1; i <= header.textRecordCount && i < pdb.getRecordCount(); i++) {
            byte[] record = pdb.getRecord(i);
            if (record == null) {
                break;
            }
            int size = dataSize(record, header.extraDataFlags);
            if (header.compression == 2) {
                decompress(record, size);
            } else {
                for (int j = 0; j < size; j++) {
                    append(record[j]);
                }
            }
        }
        int textSize = header.textLength > 0 ? Math.min(length, header.textLength) : length;
        byte[] text = new byte[textSize];
        System.arraycopy(buffer, 0, text, 0, textSize);
        buffer = null;
        return text;
    }

    /** The record's size without the trailing entries its flags name. */
    static int dataSize(byte[] record, int flags) {
        int size = record.length;
        for (int bit = 1; bit < 16; bit++) {
            if ((flags & (1 << bit)) != 0) {
                int entry = 0;
                for (int i = Math.max(0, size - 4); i < size; i++) {
                    if ((record[i] & 0x80) != 0) {
                        entry = 0;
                    }
                    entry = (entry << 7) | (record[i] & 0x7f);
                }
                size -= entry;
            }
        }
        if ((flags & 1) != 0 && size > 0) {
            size -= (record[size - 1] & 3) + 1;
        }
        return Math.max(0, size);
    }

    /** PalmDOC compression: literals, runs of literals, back references, space plus character. */
    private void decompress(byte[] in, int size) {
        int i = 0;
        while (i < size) {
            int c = in[i++] & 0xff;
            if (c >= 1 && c <= 8) {
                for (int j = 0; j < c && i < size; j++) {
                    append(in[i++]);
                }
            } else if (c < 0x80) {
                append(c);
            } else if (c < 0xc0) {
                if (i >= size) {
                    break;
                }
                int pair = ((c << 8) | (in[i++] & 0xff)) & 0x3fff;
                int distance = pair >> 3;
                int n = (pair & 7) + 3;
                for (int j = 0; j < n && distance > 0 && distance <= length; j++) {
                    append(buffer[length - distance]);
                }
            } else {
                append(' ');
                append(c ^ 0x80);
            }
        }
    }

    // ---- words ----

    private char[] chars;
    private int[] offsets;

    private void decode(byte[] text) {
        String encoding = header.encoding != null ? header.encoding : new CharsetDetectorAdapter().detectEncoding(text, null);
        if ("UTF-8".equals(encoding)) {
            chars = new char[text.length];
            offsets = new int[text.length + 1];
            int n = 0;
            int i = 0;
            while (i < text.length) {
                int b = text[i] & 0xff;
                int more = b >= 0xf0 ? 3 : b >= 0xe0 ? 2 : b >= 0xc0 ? 1 : 0;
                int cp = more == 0 ? b : b & (0x3f >> more);
                boolean valid = b < 0x80 || (b >= 0xc0 && i + more < text.length);
                for (int j = 1; valid && j <= more; j++) {
                    int next = text[i + j] & 0xff;
                    valid = (next & 0xc0) == 0x80;
                    cp = (cp << 6) | (next & 0x3f);
                }
                if (!valid) {
                    cp = 0xfffd;
                    more = 0;
                }
                if (cp >= 0x10000) {
                    chars[n] = Character.highSurrogate(cp);
                    offsets[n++] = i;
                    chars[n] = Character.lowSurrogate(cp);
                } else {
                    chars[n] = (char) cp;
                }
                offsets[n++] = i;
                i += more + 1;
            }
            char[] trimmed = new char[n];
            System.arraycopy(chars, 0, trimmed, 0, n);
            chars = trimmed;
        } else {
            try {
                chars = new String(text, encoding).toCharArray();
            } catch (java.io.UnsupportedEncodingException e) {
                chars = new String(text).toCharArray();
            }
            offsets = new int[chars.length + 1];
            for (int i = 0; i < chars.length; i++) {
                offsets[i] = i;
            }
        }
        offsets[chars.length] = text.length;
    }

    private final StringBuffer word = new StringBuffer();
    private int wordStart;
    private int wordEnd;
    private int pendingBreak;
    private List wordList;
    private List startList;
    private List endList;
    private List breakList;

    private void addChar(char c, int position) {
        if (word.length() == 0) {
            wordStart = position;
        }
        word.append(c);
        wordEnd = position;
    }

    private void endWord() {
        if (word.length() > 0) {
            wordList.add(word.toString());
            startList.add(Integer.valueOf(wordStart));
            endList.add(Integer.valueOf(wordEnd));
            breakList.add(Integer.valueOf(wordList.size() == 1 ? BREAK_NONE : pendingBreak));
            pendingBreak = BREAK_NONE;
            word.setLength(0);
        }
    }

    private void lineBreak(int kind) {
        endWord();
        pendingBreak = Math.max(pendingBreak, kind);
    }

    private void parse(byte[] text) {
        decode(text);
        wordList = new ArrayList();
        startList = new ArrayList();
        endList = new ArrayList();
        breakList = new ArrayList();
        if (header.html) {
            parseHtml();
        } else {
            parseText();
        }
        endWord();
        count = wordList.size();
        words = (String[]) wordList.toArray(new String[count]);
        starts = new int[count];
        ends = new int[count];
        breaks = new byte[count];
        for (int i = 0; i < count; i++) {
            starts[i] = ((Integer) startList.get(i)).intValue();
            ends[i] = ((Integer) endList.get(i)).intValue();
            breaks[i] = (byte) ((Integer) breakList.get(i)).intValue();
        }
        wordList = startList = endList = breakList = null;
        chars = null;
        offsets = null;
    }

    private void parseText() {
        int newlines = 0;
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '\n') {
                newlines++;
                lineBreak(newlines > 1 ? BREAK_PARAGRAPH : BREAK_LINE);
            } else if (c == '\f') {
                lineBreak(BREAK_PAGE);
            } else if (Character.isWhitespace(c) || c == '\u00a0') {
                endWord();
            } else {
                newlines = 0;
                addChar(c, offsets[i]);
            }
        }
    }

    private void parseHtml() {
        boolean hidden = false;
        int guideToc = -1;
        List links = new ArrayList();
        List pageBreaks = new ArrayList();
        int linkTarget = -1;
        int linkAt = 0;
        StringBuffer linkText = null;
        int i = 0;
        while (i < chars.length) {
            char c = chars[i];
            if (c == '<') {
                int close = i + 1;
                while (close < chars.length && chars[close] != '>') {
                    close++;
                }
                String tag = new String(chars, i + 1, Math.max(0, Math.min(close, chars.length) - i - 1));
                boolean closing = tag.startsWith("/");
                int nameEnd = closing ? 1 : 0;
                while (nameEnd < tag.length() && !Character.isWhitespace(tag.charAt(nameEnd))
                        && tag.charAt(nameEnd) != '/') {
                    nameEnd++;
                }
                String name = tag.substring(closing ? 1 : 0, nameEnd).toLowerCase();
                if (name.equals("head") || name.equals("style") || name.equals("script")) {
                    endWord();
                    hidden = !closing;
                } else if (name.equals("mbp:pagebreak")) {
                    lineBreak(BREAK_PAGE);
                    pageBreaks.add(Integer.valueOf(offsets[i]));
                } else if (name.equals("br")) {
                    lineBreak(BREAK_LINE);
                } else if (name.equals("p") || name.equals("div") || name.equals("li") || name.equals("blockquote")
                        || name.equals("tr") || name.equals("table") || name.equals("hr") || name.equals("center")
                        || name.equals("pre") || name.equals("ul") || name.equals("ol") || name.equals("dt")
                        || name.equals("dd") || (name.length() == 2 && name.charAt(0) == 'h'
                            && Character.isDigit(name.charAt(1)))) {
                    lineBreak(BREAK_PARAGRAPH);
                } else if (name.equals("reference") && !closing) {
                    Matcher type = TYPE.matcher(tag);
                    Matcher filepos = FILEPOS.matcher(tag);
                    if (type.find() && filepos.find()) {
                        String kind = type.group(1).toLowerCase();
                        int target = Integer.parseInt(filepos.group(1));
                        if (kind.equals("toc")) {
                            guideToc = target;
                        } else if (kind.equals("text") || kind.equals("start")) {
                            startReading = target;
                        }
                    }
                } else if (name.equals("a")) {
                    Matcher filepos = FILEPOS.matcher(tag);
                    if (closing) {
                        if (linkText != null) {
                            links.add(new Object[] { Integer.valueOf(linkAt), Integer.valueOf(linkTarget),
                                linkText.toString().trim() });
                        }
                        linkText = null;
                    } else if (filepos.find()) {
                        linkTarget = Integer.parseInt(filepos.group(1));
                        linkAt = offsets[i];
                        linkText = new StringBuffer();
                    }
                }
                i = close + 1;
                continue;
            }
            int position = offsets[i];
            if (c == '&') {
                int semi = i + 1;
                while (semi < chars.length && semi - i < 10 && chars[semi] != ';' && chars[semi] != '<'
                        && !Character.isWhitespace(chars[semi])) {
                    semi++;
                }
                if (semi < chars.length && chars[semi] == ';') {
                    int entity = entity(new String(chars, i + 1, semi - i - 1));
                    if (entity >= 0) {
                        c = (char) entity;
                        i = semi;
                    }
                }
            }
            i++;
            if (hidden) {
                continue;
            }
            if (Character.isWhitespace(c) || c == '\u00a0') {
                endWord();
                if (linkText != null) {
                    linkText.append(' ');
                }
            } else {
                addChar(c, position);
                if (linkText != null) {
                    linkText.append(c);
                }
            }
        }
        tocPosition = guideToc;
        if (guideToc >= 0) {
            int pageEnd = Integer.MAX_VALUE;
            for (int p = 0; p < pageBreaks.size(); p++) {
                int at = ((Integer) pageBreaks.get(p)).intValue();
                if (at > guideToc && at < pageEnd) {
                    pageEnd = at;
                }
            }
            for (int l = 0; l < links.size(); l++) {
                Object[] link = (Object[]) links.get(l);
                int at = ((Integer) link[0]).intValue();
                String title = (String) link[2];
                if (at >= guideToc && at < pageEnd && title.length() > 0) {
                    tocItems.add(new TOCItem(title, ((Integer) link[1]).intValue(), 0));
                }
            }
            for (int t = 0; t < tocItems.size(); t++) {
                TOCItem item = (TOCItem) tocItems.get(t);
                int next = t + 1 < tocItems.size() ? ((TOCItem) tocItems.get(t + 1)).getStart() : textLength;
                item.setLength(Math.max(1, next - item.getStart()));
            }
        }
    }

    private static int entity(String name) {
        if (name.startsWith("#x") || name.startsWith("#X")) {
            try {
                return Integer.parseInt(name.substring(2), 16) & 0xffff;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        if (name.startsWith("#")) {
            try {
                return Integer.parseInt(name.substring(1)) & 0xffff;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        String[] names = { "amp", "lt", "gt", "quot", "apos", "nbsp", "mdash", "ndash", "lsquo", "rsquo", "ldquo",
            "rdquo", "hellip" };
        char[] values = { '&', '<', '>', '"', '\'', '\u00a0', '\u2014', '\u2013', '\u2018', '\u2019', '\u201c',
            '\u201d', '\u2026' };
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return values[i];
            }
        }
        return -1;
    }
}

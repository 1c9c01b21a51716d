// Stand-in for the native e-book engine of the device (absent on this host): reads a book's contents index (NCX)
// into a tree of table of contents entries.
package com.mobipocket.common.library.reader.bookreader;

import com.mobipocket.common.filesystem.ReadPDB;
import com.mobipocket.common.library.reader.TOCItem;
import com.mobipocket.common.library.reader.book.MobiFileHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The index starts with an INDX record whose header gives the number of entry records after it and of label
 * records (CNCX) after those, and whose TAGX table names each entry's tags: 1 offset, 2 length, 3 label, 4 depth,
 * 5 class, 21 parent, 22 first child, 23 last child, 70 description, 71 author (labels and texts as CNCX offsets:
 * record * 0x10000 + offset). An entry's children are the entries from its first to its last child, or those that
 * name it as their parent; entries are numbered in index order, parents before children. Each entry record is an INDX record whose IDXT table points at its entries: an
 * identifier, control bytes saying which tags follow, then the tags' values as variable-width numbers.
 */
class ContentsIndex {
    private final ReadPDB pdb;
    private final MobiFileHeader header;
    private final int first;
    private final Map labels = new HashMap();

    private ContentsIndex(ReadPDB pdb, MobiFileHeader header) {
        this.pdb = pdb;
        this.header = header;
        this.first = header.ncxIndex;
    }

    /**
     * The book's contents entries, each before its children in book order; empty when it has no index or its
     * index runs past its records.
     */
    static List read(ReadPDB pdb, MobiFileHeader header) {
        if (header.ncxIndex <= 0 || header.ncxIndex >= pdb.getRecordCount()) {
            return new ArrayList();
        }
        try {
            return new ContentsIndex(pdb, header).read();
        } catch (IndexOutOfBoundsException e) {
            return new ArrayList();
        }
    }

    private static boolean isIndx(byte[] r) {
        return r != null && r.length >= 56 && r[0] == 'I' && r[1] == 'N' && r[2] == 'D' && r[3] == 'X';
    }

    private List read() {
        List entries = new ArrayList();
        byte[] main = pdb.getRecord(first);
        if (!isIndx(main)) {
            return entries;
        }
        int headerLength = MobiFileHeader.u32(main, 4);
        int recordCount = MobiFileHeader.u32(main, 24);
        int labelRecords = MobiFileHeader.u32(main, 52);
        int tagx = headerLength;
        if (tagx + 12 > main.length || main[tagx] != 'T' || main[tagx + 3] != 'X') {
            return entries;
        }
        int tagxLength = MobiFileHeader.u32(main, tagx + 4);
        int controlBytes = MobiFileHeader.u32(main, tagx + 8);
        List tags = new ArrayList();
        for (int at = tagx + 12; at + 4 <= tagx + tagxLength && at + 4 <= main.length; at += 4) {
            tags.add(new int[] { main[at] & 0xff, main[at + 1] & 0xff, main[at + 2] & 0xff, main[at + 3] & 0xff });
        }
        for (int c = 0; c < labelRecords; c++) {
            labels.put(Integer.valueOf(c), pdb.getRecord(first + 1 + recordCount + c));
        }
        List values = new ArrayList();
        for (int r = 1; r <= recordCount; r++) {
            byte[] record = pdb.getRecord(first + r);
            if (!isIndx(record)) {
                break;
            }
            int idxt = MobiFileHeader.u32(record, 20);
            int count = MobiFileHeader.u32(record, 24);
            for (int e = 0; e < count && idxt + 6 + 2 * e <= record.length; e++) {
                int at = MobiFileHeader.u16(record, idxt + 4 + 2 * e);
                values.add(entry(record, at + 1 + (record[at] & 0xff), controlBytes, tags));
            }
        }
        for (int e = 0; e < values.size(); e++) {
            Map tag = (Map) values.get(e);
            TOCItem item = new TOCItem(label(tag, 3), value(tag, 1, 0), value(tag, 4, 0));
            item.setLength(Math.max(1, value(tag, 2, 1)));
            item.setNodeClass(label(tag, 5));
            if (tag.containsKey(Integer.valueOf(70))) {
                item.setMetadataValues("description", new String[] { label(tag, 70) });
            }
            if (tag.containsKey(Integer.valueOf(71))) {
                item.setMetadataValues("author", new String[] { label(tag, 71) });
            }
            entries.add(item);
        }
        for (int e = 0; e < entries.size(); e++) {
            Map tag = (Map) values.get(e);
            for (int c = Math.max(e + 1, value(tag, 22, 0)); c <= value(tag, 23, -1) && c < entries.size(); c++) {
                adopt((TOCItem) entries.get(e), (TOCItem) entries.get(c));
            }
            int parent = value(tag, 21, -1);
            if (parent >= 0 && parent < e) {
                adopt((TOCItem) entries.get(parent), (TOCItem) entries.get(e));
            }
        }
        List ordered = new ArrayList(entries);
        Collections.sort(ordered, new Comparator() {
            public int compare(Object a, Object b) {
                TOCItem x = (TOCItem) a;
                TOCItem y = (TOCItem) b;
                return x.getStart() != y.getStart() ? x.getStart() - y.getStart() : x.getLevel() - y.getLevel();
            }
        });
        return ordered;
    }

    /** Makes the entry a child of the parent, unless it has a parent already. */
    private static void adopt(TOCItem parent, TOCItem child) {
        if (child.getParent() == null) {
            parent.addChild(child);
        }
    }

    /** The tags of the entry whose control bytes start at the offset: tag number to its values (int[]). */
    private static Map entry(byte[] record, int at, int controlBytes, List tags) {
        int control = at;
        int[] pos = { at + controlBytes };
        List counts = new ArrayList();
        for (int t = 0; t < tags.size(); t++) {
            int[] tag = (int[]) tags.get(t);
            if (tag[3] == 1) {
                control++;
                continue;
            }
            int value = record[control] & tag[2];
            if (value == 0) {
                continue;
            }
            int mask = tag[2];
            if (value == mask && Integer.bitCount(mask) > 1) {
                counts.add(new int[] { tag[0], tag[1], -1, number(record, pos) });
                continue;
            }
            while ((mask & 1) == 0) {
                mask >>= 1;
                value >>= 1;
            }
            counts.add(new int[] { tag[0], tag[1], value, 0 });
        }
        Map tagValues = new HashMap();
        for (int t = 0; t < counts.size(); t++) {
            int[] c = (int[]) counts.get(t);
            List read = new ArrayList();
            if (c[2] >= 0) {
                for (int v = 0; v < c[2] * c[1]; v++) {
                    read.add(Integer.valueOf(number(record, pos)));
                }
            } else {
                for (int end = pos[0] + c[3]; pos[0] < end && pos[0] < record.length;) {
                    read.add(Integer.valueOf(number(record, pos)));
                }
            }
            int[] v = new int[read.size()];
            for (int i = 0; i < v.length; i++) {
                v[i] = ((Integer) read.get(i)).intValue();
            }
            tagValues.put(Integer.valueOf(c[0]), v);
        }
        return tagValues;
    }

    /** A variable-width number: seven bits a byte, the last byte has its high bit set. */
    private static int number(byte[] record, int[] pos) {
        int value = 0;
        while (pos[0] < record.length) {
            int b = record[pos[0]++] & 0xff;
            value = (value << 7) | (b & 0x7f);
            if ((b & 0x80) != 0) {
                break;
            }
        }
        return value;
    }

    private static int value(Map tag, int number, int otherwise) {
        int[] v = (int[]) tag.get(Integer.valueOf(number));
        return v == null || v.length == 0 ? otherwise : v[0];
    }

    /** The text a tag's CNCX offset points at (a variable-width length, then the text), or null. */
    private String label(Map tag, int number) {
        int offset = value(tag, number, -1);
        byte[] record = offset < 0 ? null : (byte[]) labels.get(Integer.valueOf(offset >> 16));
        if (record == null) {
            return null;
        }
        int[] pos = { offset & 0xffff };
        int length = number(record, pos);
        if (length < 0 || length > record.length - pos[0]) {
            return null;
        }
        try {
            return new String(record, pos[0], length, header.encoding);
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}

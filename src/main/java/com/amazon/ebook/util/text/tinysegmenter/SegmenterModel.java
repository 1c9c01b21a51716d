/*
 * Loads the segmenter's weights once, when the class is initialized, and exposes each weight table
 * as a package-visible constant map. load reads the resource line by line, splits each line into
 * table name, feature key and integer weight, and groups the weights by table name; table then
 * picks out each named table from that result. A missing resource, a read error or a malformed
 * weight leaves every table empty, so every feature then weighs 0.
 */
package com.amazon.ebook.util.text.tinysegmenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The feature weights of the segmenter, one table per feature. The weights are read from the
 * resource SegmenterModel.txt beside this class, lines of "table feature weight" (TinySegmenter's
 * trained weights); a feature not listed weighs 0.
 */
final class SegmenterModel {

    /**
     * This must stay above the table fields: static initializers run in textual order, so placed
     * below them, table() would read a null TABLES and throw.
     */
    private static final Map TABLES = load();

    /**
     * Each field maps feature strings to their Integer weights; a table the resource never names
     * is an empty map, so its lookups find nothing.
     */
    static final Map boundaryTypeBigram1 = table("boundaryTypeBigram1");
    static final Map boundaryTypeBigram2 = table("boundaryTypeBigram2");
    static final Map boundaryTypeBigram3 = table("boundaryTypeBigram3");
    static final Map boundaryTypeBigram4 = table("boundaryTypeBigram4");
    static final Map boundaryTypeTrigram1 = table("boundaryTypeTrigram1");
    static final Map boundaryTypeTrigram2 = table("boundaryTypeTrigram2");
    static final Map boundaryTypeTrigram3 = table("boundaryTypeTrigram3");
    static final Map boundaryTypeTrigram4 = table("boundaryTypeTrigram4");
    static final Map boundaryTypeUnigram1 = table("boundaryTypeUnigram1");
    static final Map boundaryTypeUnigram2 = table("boundaryTypeUnigram2");
    static final Map boundaryTypeUnigram3 = table("boundaryTypeUnigram3");
    static final Map charBigram1 = table("charBigram1");
    static final Map charBigram2 = table("charBigram2");
    static final Map charBigram3 = table("charBigram3");
    static final Map charTrigram1 = table("charTrigram1");
    static final Map charTrigram2 = table("charTrigram2");
    static final Map charTrigram3 = table("charTrigram3");
    static final Map charTrigram4 = table("charTrigram4");
    static final Map charUnigram1 = table("charUnigram1");
    static final Map charUnigram2 = table("charUnigram2");
    static final Map charUnigram3 = table("charUnigram3");
    static final Map charUnigram4 = table("charUnigram4");
    static final Map charUnigram5 = table("charUnigram5");
    static final Map charUnigram6 = table("charUnigram6");
    static final Map prevBoundary1 = table("prevBoundary1");
    static final Map prevBoundary2 = table("prevBoundary2");
    static final Map prevBoundary3 = table("prevBoundary3");
    static final Map prevBoundaryBigram1 = table("prevBoundaryBigram1");
    static final Map prevBoundaryBigram2 = table("prevBoundaryBigram2");
    static final Map typeBigram1 = table("typeBigram1");
    static final Map typeBigram2 = table("typeBigram2");
    static final Map typeBigram3 = table("typeBigram3");
    static final Map typeTrigram1 = table("typeTrigram1");
    static final Map typeTrigram2 = table("typeTrigram2");
    static final Map typeTrigram3 = table("typeTrigram3");
    static final Map typeTrigram4 = table("typeTrigram4");
    static final Map typeUnigram1 = table("typeUnigram1");
    static final Map typeUnigram2 = table("typeUnigram2");
    static final Map typeUnigram3 = table("typeUnigram3");
    static final Map typeUnigram4 = table("typeUnigram4");
    static final Map typeUnigram5 = table("typeUnigram5");
    static final Map typeUnigram6 = table("typeUnigram6");

    private SegmenterModel() {
    }

    /**
     * Wraps the loaded map as unmodifiable so no caller can change the shared weights; an unknown
     * name gives the shared empty map.
     */
    private static Map table(String name) {
        Map m = (Map) TABLES.get(name);
        return m == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(m);
    }

    private static Map load() {
        Map tables = new HashMap();
        // The name resolves against this class's package, so the file must sit beside the class; a
        // null stream returns no tables at all.
        InputStream in = SegmenterModel.class.getResourceAsStream("SegmenterModel.txt");
        if (in == null) {
            return tables;
        }
        try {
            // UTF-8 is named explicitly so that non-ASCII feature keys read the same whatever the
            // platform's default charset is.
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                String line;
                while ((line = r.readLine()) != null) {
                    // Trimming first keeps leading blanks from yielding an empty first field; "t k
                    // 5" gives table t, key k, weight 5, and lines of any other field count are
                    // skipped.
                    String[] f = line.trim().split("\\s+");
                    if (f.length == 3) {
                        Map m = (Map) tables.get(f[0]);
                        if (m == null) {
                            // The first line of a table creates its map; later lines add to it,
                            // and a repeated feature overwrites its earlier weight.
                            tables.put(f[0], m = new HashMap());
                        }
                        // Integer.valueOf throws NumberFormatException on a weight that is not an
                        // integer; the handler below catches it.
                        m.put(f[1], Integer.valueOf(f[2]));
                    }
                }
            } finally {
                // Closing in finally releases the stream even when a line fails to parse.
                r.close();
            }
        } catch (IOException e) {
            // A read error drops everything loaded so far, so the model is either complete or
            // empty, never partial.
            tables.clear();
        } catch (NumberFormatException e) {
            // One malformed weight likewise empties every table.
            tables.clear();
        }
        return tables;
    }
}

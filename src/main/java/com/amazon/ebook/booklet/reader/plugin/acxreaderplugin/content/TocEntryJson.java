package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content;

import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import org.json.simple.JSONObject;

/**
 * An adapter from a TOC entry object to a formatted JSON object.
 */
public class TocEntryJson extends JSONObject {

    /** The key for the label of an entry in the JSON object */
    public static final String KEY_LABEL = "label";
    /** The key for the type of an entry in the JSON object */
    public static final String KEY_TYPE = "type";
    /** The key for the depth of an entry in the JSON object */
    public static final String KEY_DEPTH = "depth";
    /** The key for the position of an entry in the JSON object */
    public static final String KEY_POSITION = "position";
    /** The key for the parent id of an entry in the JSON object */
    public static final String KEY_PARENT_ID = "parentId";
    /** The key for the unique id of an entry in the JSON object */
    public static final String KEY_ID = "id";
    
    public TocEntryJson(TableOfContentsEntry tocEntry, String idSeq) {
        put(KEY_LABEL, tocEntry.getLabel());
        put(KEY_TYPE, tocEntry.getNodeType());
        // The depth is stored boxed so that getDepth can cast it back. LevelLimitIterator uses
        // depth 0 to count top-level entries.
        put(KEY_DEPTH, new Integer(tocEntry.getLevel()));
        put(KEY_POSITION, tocEntry.getPosition().store());
        put(KEY_ID, idSeq);
    }

    /**
     * Constructor from individual values.
     * 
     * @param idSeq
     *            the id of the entry.
     * @param label
     *            the label of the entry.
     * @param type
     *            the type of the entry.
     * @param depth
     *            the depth of the entry.
     * @param position
     *            the position of the entry.
     */
    public TocEntryJson(String idSeq, String label, String type, int depth, String position) {
        put(KEY_LABEL, label);
        put(KEY_TYPE, type);
        put(KEY_DEPTH, new Integer(depth));
        put(KEY_POSITION, position);
        put(KEY_ID, idSeq);
    }

    /**
     * Alternate constructor that includes the ID of the parent TOC entry.
     * @param tocEntry - the wrapper TOC entry
     * @param idSeq - the sequence of nodes leading up to this TOC entry
     * @param parentId - the parent of this TOC entry
     */
    public TocEntryJson(TableOfContentsEntry tocEntry, String idSeq, String parentId) {
        // Top-level entries go through the two-argument constructor, so they carry no parentId key
        // and getParentId returns null for them.
        this(tocEntry, idSeq);
        put(KEY_PARENT_ID, parentId);
    }

    public String getLabel() {
        return (String)get(KEY_LABEL);
    }
        
    public String getType() {
        return (String)get(KEY_TYPE);
    }
        
    public int getDepth() {
        // Throws NullPointerException if the depth key is missing, and ClassCastException if it
        // holds something other than an Integer. Both constructors always store an Integer.
        return ((Integer) get(KEY_DEPTH)).intValue();
    }

    public String getParentId() {
        return (String)get(KEY_PARENT_ID);
    }
        
    public String getId() {
        return (String)get(KEY_ID);
    }
}

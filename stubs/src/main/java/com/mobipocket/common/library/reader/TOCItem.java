// Stand-in for the native e-book engine of the device (absent on this host): an entry of a book's table of contents.
package com.mobipocket.common.library.reader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TOCItem {
    private final String title;
    private final int start;
    private final int level;
    private int length = 1;
    private String nodeClass;
    private TOCItem parent;
    private final List children = new ArrayList();
    private final Map metadata = new HashMap();

    public TOCItem(String title, int start, int level) {
        this.title = title;
        this.start = start;
        this.level = level;
    }

    public int getStart() { return start; }
    /** Positions up to the next entry. */
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public String getTitle() { return title; }
    /** The values the book's index gives the entry under the name ("description", "author"), or null. */
    public String[] getMetadataValues(String p0) { return (String[]) metadata.get(p0); }
    public void setMetadataValues(String name, String[] values) { metadata.put(name, values); }
    public byte[][] getMetadataBytes(String p0) { return null; }
    /** The entry's location number (see BookViewManager_Amazon.getLocation). */
    public String getLocation() { return Integer.toString(BookViewManager_Amazon.getLocation(start, 0) / 100); }
    public int getLevel() { return level; }
    public int getPosition() { return start; }
    /** The entry's class in the book's index ("periodical", "section", "article"), or null. */
    public String getNodeClass() { return nodeClass; }
    public void setNodeClass(String nodeClass) { this.nodeClass = nodeClass; }
    /** The entry this one is a child of, or null for a top-level entry. */
    public TOCItem getParent() { return parent; }
    /** The child entries, in the index's order. */
    public List getChildren() { return children; }
    public void addChild(TOCItem child) {
        child.parent = this;
        children.add(child);
    }
}

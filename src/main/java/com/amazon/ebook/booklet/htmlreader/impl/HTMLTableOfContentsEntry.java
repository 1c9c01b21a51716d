/*
 * Wraps one SDK table-of-contents entry behind the reader's entry interface. Most accessors catch
 * SDK exceptions, log them and return a default instead: null, an empty label or zero.
 * Package-private methods expose the raw SDK parent, child and sibling links, which
 * HTMLTableOfContents wraps again. finalize disposes the wrapped SDK entry. Equality is by label,
 * node class and position.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTImageFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPImage;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.mobi8sdk.Mobi8SDKException;
import com.amazon.ebook.mobi8sdk.Resource;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Vector;

public class HTMLTableOfContentsEntry
implements TableOfContentsEntry {

    private static final Log LOG = Log.getLog("HTMLTableOfContentsEntry");

    /**
     * Tag for author strings
     */
    private static final String AUTHOR_TAG      = "author"; //$NON-NLS-1$

    /**
     * Tag for description strings
     */
    private static final String DESCRIPTION_TAG = "description"; //$NON-NLS-1$

    /**
     * Tag for mastheadImage image resources
     */
    private static final String MASTHEAD_IMAGE_TAG = "mastheadImage"; //$NON-NLS-1$

    /**
     * Package-private. It is non-null from construction until finalize disposes it and clears it.
     */
    com.amazon.ebook.mobi8sdk.TableOfContentsEntry entry;

    /**
     * Used only to build positions in getPosition. The constructor does not check it for null.
     */
    private HTMLBook book;

    /**
     * Rejecting a null SDK entry lets every accessor dereference entry without checks.
     */
    HTMLTableOfContentsEntry(com.amazon.ebook.mobi8sdk.TableOfContentsEntry entry, HTMLBook book) {
        if (entry == null) {
            throw new IllegalArgumentException("HTMLTOCEntry cannot be instantiated with null mobi8sdk TOCEntry");
        }
        this.entry = entry;
        this.book = book;
    }

    @Override
    protected void finalize() {
        if (entry != null) {
            entry.dispose();
            entry = null;
        }
    }

    /**
     * Returns null when the SDK call fails.
     */
    public String[] getAuthors() {
        String[] authors = null;
        try
        {
            authors = entry.getStringsByTagName(AUTHOR_TAG);
        }
        catch (Mobi8SDKException e)
        {
            LOG.error("getAuthors Failed", e); //$NON-NLS-1$
        }

        return authors;
    }

    /**
     * Joins every description string with a blank line between them, so ["A","B"] becomes
     * "A\n\nB". Null comes back when the SDK fails or returns null, and an empty array gives "".
     */
    public String getDescription() {
        String[] rawDescription = null;
        StringBuffer description = new StringBuffer();
        try
        {
            rawDescription = entry.getStringsByTagName(DESCRIPTION_TAG);
        }
        catch (Mobi8SDKException e)
        {
            LOG.error("getDescription Failed", e); //$NON-NLS-1$
        }

        if (rawDescription == null)
        {
            return null;
        }

        for (int ii = 0; ii < rawDescription.length; ++ii)
        {
            description.append(rawDescription[ii]);

            // Append a line break between entries
            if (ii + 1 < rawDescription.length)
            {
                description.append("\n\n"); //$NON-NLS-1$
            }
        }

        return description.toString();
    }

    /**
     * A null dimension makes getImagesScaled fall back to the screen size.
     */
    public Image[] getImages() {
        return getImagesScaled(null);
    }

    /**
     * Converts the AWT dimension to the system type, defaulting to the screen size. Each masthead
     * resource is decoded, but only PBPImage results contribute their AWT image. The array can
     * therefore be shorter than the resource count, or empty. Null comes back when there are no
     * resources or the SDK call failed.
     */
    public Image[] getImagesScaled(Dimension dim) {
        com.amazon.system.drawing.Dimension systemDim = null;

        // Transfer the correct Dimension type if needed
        if (dim != null) {
            systemDim = new com.amazon.system.drawing.Dimension(dim.width, dim.height);
        } else {
            systemDim = new com.amazon.system.drawing.Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,
                    Toolkit.getDefaultToolkit().getScreenSize().height);
        }

        Resource[] masthead = null;
        try
        {
            masthead = entry.getImageResourcesByTagName(MASTHEAD_IMAGE_TAG);
        }
        catch (Mobi8SDKException e)
        {
            LOG.error("getImages Failed", e); //$NON-NLS-1$
        }

        if (masthead == null || masthead.length == 0)
        {
            return null;
        }

        AWTImageFactory fact = new AWTImageFactory();
        // With caching off, every call decodes the resources anew.
        fact.setCacheEnabled(false);

        Vector<java.awt.Image> faceVec = new Vector<java.awt.Image>();
        for (int ii = 0; ii < masthead.length; ++ii) {
            com.amazon.system.drawing.Image face = fact.createImage(masthead[ii].getContent(), systemDim);
            if (face instanceof PBPImage) {
                // Grab the internal AWT-specific image
                faceVec.addElement(((PBPImage) face).getImage());
            }
        }

        Image[] faces = new Image[faceVec.size()];
        faceVec.copyInto(faces);
        return faces;
    }

    /**
     * Returns "" on failure, but passes on whatever the SDK returns, including null. equals and
     * hashCode handle a null label.
     */
    public String getLabel() {
        String label = "";
        try
        {
            label = entry.getLabel();
        }
        catch (Mobi8SDKException e)
        {
            LOG.error("getLabel Failed", e); //$NON-NLS-1$
        }

        return label;
    }

    /**
     * A failure returns 0, which looks the same as a real zero length.
     */
    public int getLength() {
        int length = 0;
        try
        {
            length = entry.getLength();
        }
        catch (Mobi8SDKException e)
        {
            LOG.error("getLength Failed", e); //$NON-NLS-1$
        }

        return length;
    }

    /**
     * A failure returns 0, which looks the same as a real level 0.
     */
    public int getLevel() {
        int level = 0;
        try
        {
            level = entry.getLevel();
        }
        catch (Mobi8SDKException e)
        {
            LOG.error("getLevel Failed", e); //$NON-NLS-1$
        }

        return level;
    }

    /**
     * Returns null on failure. The type searches call nodeType.equals on this value, so a null
     * never matches.
     */
    @Override
    public String getNodeClass() {
        String nodeType = null;
        try
        {
            nodeType = entry.getNodeClass();
        }
        catch (Mobi8SDKException e)
        {
            LOG.error("getNodeType Failed", e); //$NON-NLS-1$
        }

        return nodeType;
    }

    /**
     * Builds a new HTMLPosition from the SDK offset on each call. Returns null when the SDK fails.
     */
    @Override
    public Position getPosition() {
        Position position = null;
        try
        {
            position = new HTMLPosition(book, entry.getPosition());
        }
        catch (Mobi8SDKException e)
        {
            LOG.error("getPosition Failed", e); //$NON-NLS-1$
        }

        return position;
    }


    /**
     * This hashes the label and node class, which equals also compares, so equal entries hash
     * alike in hash-based collections.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        String label = getLabel();
        String nodeClass = getNodeClass();
        // A null part adds 0. A label "A" (hash 65) with a null node class gives 31*(31*1+65)+0 =
        // 2976.
        result = prime * result + ((label == null) ? 0 : label.hashCode());
        result = prime * result + ((nodeClass == null) ? 0 : nodeClass.hashCode());
        return result;
    }

    /**
     * Compares the label, node class and position of the entries.
     *
     * @param obj
     *      {@link Object} to compare against.
     * @return 
     *      {@code True} if the objects are equal and {@code False} otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            // fast return
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof HTMLTableOfContentsEntry)) {
            return false;
        } else {
            HTMLTableOfContentsEntry other = (HTMLTableOfContentsEntry) obj;

            String l0 = getLabel();
            String l1 = other.getLabel();
            if (l0 == null) {
                if (l1 != null) {
                    return false;
                }
            } else if (! l0.equals(l1)) {
                return false;
            }

            String v0 = getNodeClass();
            String v1 = other.getNodeClass();
            if (v0 == null) {
                if (v1 != null) {
                    return false;
                }
            } else if (! v0.equals(v1)) {
                return false;
            }

            // Position is left out of hashCode. Entries that differ only in position share a hash
            // code but are unequal, which the hashCode contract allows.
            Position p0 = getPosition();
            Position p1 = other.getPosition();
            if (p0 == null) {
                if (p1 != null) {
                    return false;
                }
            } else {
                if (! p0.equals(p1)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Return unwrapped SDK entries. HTMLTableOfContents passes them through wrapEntry, which maps
     * null to null.
     */
    com.amazon.ebook.mobi8sdk.TableOfContentsEntry getNextEntry() throws Mobi8SDKException {
        return entry.getNextEntry();
    }
    com.amazon.ebook.mobi8sdk.TableOfContentsEntry getPreviousEntry() throws Mobi8SDKException {
        return entry.getPreviousEntry();
    }
    /**
     * rY gives the SDK first child, rZ the last child, sa the parent and sb the children array.
     */
    com.amazon.ebook.mobi8sdk.TableOfContentsEntry rY() throws Mobi8SDKException {
        return entry.getFirstChild();
    }
    com.amazon.ebook.mobi8sdk.TableOfContentsEntry rZ() throws Mobi8SDKException {
        return entry.getLastChild();
    }
    com.amazon.ebook.mobi8sdk.TableOfContentsEntry sa() throws Mobi8SDKException {
        return entry.getParent();
    }
    com.amazon.ebook.mobi8sdk.TableOfContentsEntry[] sb() throws Mobi8SDKException {
        return entry.getChildren();
    }
    /**
     * These return fixed values whatever the entry holds: a single empty string, null, -1 and "".
     */
    public String[] getStrings(String tag) {
      return new String[]{""};
    }
    public Dimension getImage2(int imageNum,Dimension max_dimension) {
        return null;
    }
    public int getIndex() {
        return -1;
    }
    public String getDisplayText() {
        return "";
    }
    /**
     * Same result as getPosition, so it is null when the SDK lookup fails.
     */
    public IPosition getIPosition() {
        return getPosition();
    }
}

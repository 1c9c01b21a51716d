package com.amazon.ebook.booklet.reader.sdk.content;

import java.awt.Dimension;

/**
 * Interface for table of contents nodes
 *
 */
public interface TableOfContentsEntry extends com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry {

  /**
   * These constants are the values that getNodeType may return, and they serve as the type
   * argument of the TableOfContents type searches.
   */
  public final static String TITLEPAGE         = "titlepage";
  public final static String BOOK              = "book";
  public final static String CHAPTER           = "chapter";
  public final static String VERSE             = "verse";
  public final static String SECTION           = "section";
  public final static String ARTICLE           = "article";
  /**
   * The spelling "indicies" is the stored value itself; changing it would break matching against
   * existing node types.
   */
  public final static String INDICIES          = "indicies";
  /**
   * Any type name compared to these constants must match the exact lowercase text.
   */
  public final static String PERIODICAL        = "periodical";
  
  /** @return a display label to be used in the Table of Contents */
  public String getLabel();

  /** @return a longer description of this TOCNode than the one in getLabel().
    * This method can return the exact same String as getLabel(). */
  public String getDescription();

  /** @return an array of authors for this TOCNode */
  public String[] getAuthors();
  
  /** @return an array of mastheads/icons suitable for use in a TOC */
  public java.awt.Image[] getImages();

  /**
   * @param target  bounds of the Image
   *                May be null, in which case the Book must create
   *                and return an Image of whatever size it sees fit.
   *
   * If this  method is in use, each of the two dimensions of target must be > 0
   * for the target to be used as a suggestion.  If one of the targets is <= 0,
   * that parameter is ignored and the rendered Image may be of any size in that dimension.
   *
   * @return an array of mastheads/icons suitably sized for rendering to target
   */
  public default java.awt.Image[] getImages(Dimension target) { return getScaledImages(target); }

  /**
   * @param index       index of the Image, 0-based
   * @param target      bounds of the Image, as a suggestion
   *                    May be null, in which case the Book may return the default
   *                    size
   *
   * If this  method is in use, each of the two dimensions of target must be > 0
   * for the target to be used as a suggestion.  If one of the targets is <= 0,
   * that parameter is ignored and the rendered Image may be of any size in that dimension.
   *
   * @return the preferred dimension of the corresponding Image, or The default dimension needed to display the image.
   */
  public default Dimension getImageDimension(int index, Dimension target) { return getImageSize(index, target); }

  /**The node type which describes what kind of node this is: book/chapter(s)/section(s)/etc*/
  public default String getNodeType() { return getIndexType(); }

  /** @return an integer code for the how deep/important the current node
    * is in the Book.  0 => root
    * 1 => first tier.  ... n is arbitrary nesting depth.
    *
    * Implementations of this SDK should start the root node with depth 0
    * and increase the depth as they span the table of contents from top to bottom.
    * Generally speaking, objects such as Books and Chapters should have lower
    * depth numbers than Sections or Paragraphs.
    *
    * Generally, a flat TOC structure will have only a single level of nodes.
    */
  public int getLevel();

  /** @return the location of this TOCNode, or null if this TOCNode cannot be reached by the user */
  public Position getPosition();
  
  /** @return the length of this entry */
  public int getLength();
  
  /**
   * @param name the name of the metadata field to retrieve
   * @return the value of the metadata field, or null if it is not present
   */
  public default String[] getNamedTag(String name) { return getValues(name); }

  // The entries of each format name these members differently; each name leads on to the next.
  public default java.awt.Image[] getScaledImages(Dimension target) { return getImagesScaled(target); }
  public default java.awt.Image[] getImagesScaled(Dimension target) { return null; }
  public default Dimension getImageSize(int index, Dimension target) { return getImage2(index, target); }
  public default Dimension getImage2(int index, Dimension target) { return getDimension(index, target); }
  public default Dimension getDimension(int index, Dimension target) { return target; }
  public default String getIndexType() { return getNodeClass(); }
  public default String getNodeClass() { return getDesignation(); }
  public default String getDesignation() { return null; }
  public default String[] getValues(String name) { return getKeywords(name); }
  public default String[] getKeywords(String name) { return getStrings(name); }
  public default String[] getStrings(String name) { return getLines(name); }
  public default String[] getLines(String name) { return null; }

  public default String getType() { return getNodeType(); }
  public default String getEntryType() { return getNodeType(); }
  public default Position getStartPosition() { return getPosition(); }
  public default Position getTargetPosition() { return getPosition(); }
  public default String rW() { return getNodeType(); }
  public default Position rX() { return getPosition(); }
  /** The entry's location as the format writes it (here: the stored form of its position). */
  public default String getLocation() { Position p = getPosition(); return p == null ? null : p.store(); }
  public default String[] getMetadata(String name) { return getNamedTag(name); }
  /** The label of the entry's place in the book, where the format gives one; null: the go-to dialog shows its position. */
  public default String getDisplayLabel() { return null; }
  public default String getMimeType() { return getType(); }
  /** The entry's id within its table of contents; formats that give entries ids override this. */
  public default String getEntryId() { return null; }
  public default String getId() { return getEntryId(); }
  /** The printed page number of the entry; -1 when the format does not know it (the go-to dialog then shows no number). */
  public default int getPageNumber() { return -1; }
  /** The entry's page index (-1: unknown) and printed page label (null: none); YJ entries know them. */
  public default int getPageIndex() { return -1; }
  public default String getPageLabel() { return null; }
  public default com.amazon.kindle.reader.commons.interfaces.IPosition getIPosition() { return getPosition(); }

    // The tree moves of an entry that knows its parent and children (formats that do override them); none here.
    // (getNextEntry/getPreviousEntry are not declared: the HTML entry uses those names for its engine entries.)
    default TableOfContentsEntry getParentEntry() { return null; }
    default TableOfContentsEntry[] getChildEntries() { return null; }
}

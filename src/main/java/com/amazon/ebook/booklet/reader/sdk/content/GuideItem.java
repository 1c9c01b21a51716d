package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Guide types that defined for any books that support that guide types.
 *
 */
public class GuideItem {
    protected final String label;

    /**
     * Initializes and sets all the variables.
     *
     * @param label the label for guide item.
     */
    protected GuideItem(String label) {
        this.label = label;
    }

    /**
     * GuideItem defines no equals, so items are told apart by identity: two items with the same
     * label are distinct.
     */
    public static GuideItem TABLE_OF_CONTENTS = new GuideItem("table of contents");
    public static GuideItem START_READING = new GuideItem("start reading");
    public static GuideItem START = START_READING;
    /** The end of the book (a guide's last landmark). */
    public static GuideItem END = new GuideItem("end");

    /** The item's label ("table of contents", "start reading", or the book's own title). */
    public String getLabel() {
        return label;
    }
}

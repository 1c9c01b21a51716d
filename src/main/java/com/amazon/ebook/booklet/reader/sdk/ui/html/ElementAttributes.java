package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Element attributes
 * 
 */
public interface ElementAttributes {

    /** attribute index */
    public static final int ATTR_0 = 0;

    /** attribute index */
    public static final int ATTR_1 = 1;
    
    /** attribute index */
    public static final int ATTR_2 = 2;
    
    /** attribute index */
    public static final int ATTR_3 = 3;
    
    /** font size attribute index */
    public static final int FONT_SIZE = 4;
    
    /** font face (type face) attribute index */
    public static final int FONT_FACE = 5;
    
    /** bold attribute index */
    public static final int BOLD = 6;
    
    /** attribute index */
    public static final int ATTR_7 = 7;
    
    /** font color attribute index */
    public static final int FONT_COLOR = 8;
    
    /** attribute index */
    public static final int ATTR_9 = 9;
    
    /** attribute index */
    public static final int ATTR_10 = 10;
    
    /** Integer for zero */
    public static final Integer INT_ZERO = new Integer(0);
    
    /** Integer for one */
    public static final Integer INT_ONE = new Integer(1);
    
    /** Integer for two */
    public static final Integer INT_TWO = new Integer(2);
    
    /** Integer for three */
    public static final Integer INT_THREE = new Integer(3);

    /** Paragraph alignments (the alignment attribute, index 1): 0 follows the text direction. */
    public static final Integer ALIGN_DEFAULT = INT_ZERO;
    public static final Integer ALIGN_LEFT = INT_ONE;
    public static final Integer ALIGN_RIGHT = INT_TWO;
    public static final Integer ALIGN_CENTER = INT_THREE;
    
    /**
     * Gets the value of a given attribute.
     * 
     * @param index the index of the attribute to get its value
     * @return the value of the attribute specified
     */
    public Object getAttribute(int index);
    
    /**
     * Sets the value of a given attribute.
     * 
     * @param index the index of the attribute to set its value
     * @param val the value to set
     */
    public void setAttribute(int index, Object val);
}

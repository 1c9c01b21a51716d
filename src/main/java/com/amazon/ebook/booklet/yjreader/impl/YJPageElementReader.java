package com.amazon.ebook.booklet.yjreader.impl;

import java.io.IOException;
import java.util.List;

/**
 * A class for reading content elements from a given range of data in a sidecar.
 * 
 */
public interface YJPageElementReader {


    /* A state exists before YJElements are read */
    public static final int STATE_NONE = -1;

    /* A state exists at the very top of the page, above all the content */
    public static final int STATE_START = 0;

    /* A text state exists where our element is a container of text */
    public static final int STATE_TEXT = 1;

    /* An image state exists where our element is an image */
    public static final int STATE_IMAGE = 2;

    
    /* An end state exists at the very end of the page, below all the content */
    public static final int STATE_END = 3;

    /**
     * -1 marks an index not yet set and cannot be mistaken for FIRST_INDEX, which is 1.
     */
    public static  final int UNSET_INDEX = -1;
    public static  final int FIRST_INDEX = 1;

    public static final char SPACE_CHAR = ' ';
    public static final char NEWLINE_CHAR = '\n';
    public static final char OPEN_BRACE_CHAR = '{';
    public static final char CLOSE_BRACE_CHAR = '}';
    public static final char DASH_CHAR = '-';
    public static final String UTF8_ENCODING = "UTF-8";

    /**
     * -1 marks an offset or length not yet known, distinct from a real offset or length of zero.
     */
    public static final int UNSET_OFFSET = -1;
    public static final int UNSET_LENGTH = -1;

    /**
     * -1 marks a scale not yet set.
     */
    public static final float UNSET_SCALE = -1;

    public static final int ZERO_VALUE = 0;

    public static final int FOUR_VALUE = 4;

    public static final int TWO_VALUE = 2;

    public static final int ZERO_FLAG = 0;

    public static final String EMPTY_STRING = "";

    public static final String TEXT_TYPE = "text";
    public static final String IMAGE_TYPE = "image";
    public static final String TABLE_TYPE = "table";
    public static final String DECORATOR_TYPE = "decorator";
    public static final String TVICON_TYPE = "tvicon";

    public static final int MAX_ELEMENTS = 1000;

    public static final char NULL_CHAR = '\0';
    

    /**
     * Reads the next element from the stream. If the element cannot be detected
     * an exception will be thrown.
     * 
     * @throws IOException
     */
    public YJElement readElement() throws IOException;
    
    /**
     * Reset the data reader.
     */
    public void reset();
    
    public List getPendingElements();

    /**
     * 
     * Seek to whatever byte offset is pointed by the current position. It's
     * possible that the stream might take this opportunity to redirect to
     * one of its own content creators.
     * 
     * @param bound -
     *            The flag helps apply a boundary around the offset from 0 to
     *            the body text's length. In this method, it is required, but in
     *            others, it might not make sense to apply a boundary.
     * @throws IOException -
     *             Can't seek to the correct position within the specified
     *             bounds.
     * @return - 
     *           True if the seek was successful 
     *           False if the seek position was invalid plus some other helpful 
     *           content (e.g. end of page) 
     */
    public boolean seek(boolean bound) throws IOException;

    public YJPosition getStartPosition();

    public YJPosition getEndPosition();

    public boolean hasNext();

    /**
     * Check if the element reaches end of page.
     * 
     * @return - 
     *           True if the element reaches end of page.
     *           False if the element doesn't reach end of page.
     */
    public boolean isAtEnd();

    public boolean hasMoreText() throws IOException;

    public int readNextType() throws IOException;
    
    /**
     * Close the reader
     */
    public void close() throws IOException;
   
}

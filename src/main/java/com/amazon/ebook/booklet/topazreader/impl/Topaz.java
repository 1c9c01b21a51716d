/*
 * Declares the Java side of a native rendering library as static JNI methods, and adds a few
 * pure-Java helpers that convert between display coordinates and native positions. A static
 * initializer loads the library once when the class is first used. Most native methods take a long
 * document handle, the type that openFile returns. The iterator methods take a second long handle,
 * the type that newIterator returns. No Java-side state exists beyond the logger and the shared
 * scale factor, so every query goes straight to the native code on each call.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;

/**
 * Every member is static, so callers never create an instance and call through the class name
 * instead.
 */
public class Topaz
{
   /**
    * This logger is shared by the static initializer and gotoUserLocation2 for reporting
    * library-load and positioning failures.
    */
   private static final Log LOG = Log.getLogger( "Topaz" );

    // ------------------------------------------------------------------------
    // Static data
    // ------------------------------------------------------------------------

    static
    {
        // The library is loaded here so the native methods below can bind. This happens once per
        // class load, before any static method runs.
        try
        {
            // If the library is missing, the class still finishes initializing. Any later call to
            // a native method then throws UnsatisfiedLinkError at the call site instead of failing
            // here.
            System.loadLibrary( "Topaz" );
        }
        catch ( UnsatisfiedLinkError e )
        {
            // The error is only logged, not rethrown. This keeps the pure-Java helpers usable even
            // when the native code is absent.
            LOG.error( "Unable to load the Topaz native library", e );
        }
    }

    /**
     * This factor is shared by toDisplayCoord and fromDisplayCoord and is non-final. Changing it
     * between the two calls breaks the round trip, because a value converted under one scale is
     * decoded under another.
     */
    static int scale = 3;

    /**
     * Maps a native position to a display coordinate as scale * x + 100; with scale 3, x = 5 gives
     * 115. Integer arithmetic wraps silently once x exceeds about (Integer.MAX_VALUE - 100) / 3.
     */
    static int toDisplayCoord(final int x)
    {
        return scale * x + 100;
    }

    /**
     * Always returns 0, whatever the document or scale.
     */
    static int getZeroOffset()
    {
        return (0);
    }

    /**
     * Inverts toDisplayCoord. For any non-negative x that does not overflow,
     * fromDisplayCoord(toDisplayCoord(x)) returns x.
     */
    static int fromDisplayCoord(int x)
    {
        // Values below the offset clamp to 100 so the subtraction cannot go negative. For example,
        // 50 becomes 100 and the result is 0.
        if (x < 100) x = 100;
        // Integer division truncates, so coordinates between multiples collapse downward. With
        // scale 3, 115, 116 and 117 all give 5.
        x = (x-100) / scale;
        return x;
    }

    /**
     * Takes a display coordinate, converts it back to a native position and moves the document
     * there. A failure is logged and swallowed, so the caller gets no signal that the position did
     * not change.
     */
    public static void gotoUserLocation2(final long dochandle, int location)
    {
        try
        {
            // This conversion must run before setPosition, which expects a native position rather
            // than a display coordinate. A coordinate of 130 becomes 10.
            location = fromDisplayCoord(location);
            // This can throw TopazException, which the catch below absorbs.
            setPosition(dochandle, location);
        }
        catch (TopazException e)
        {
            // The exception is passed along, so its stack trace is logged together with the
            // message.
            LOG.log(Log.ERROR, null, "gotoUserLocation():" + e.getMessage (), e );
        }
    }

    // Open a Topaz File
    public static      native long    openFile (String filename, int bufferSize) throws TopazException;

    // Close previously opened file
    public static      native void    closeFile (final long dochandle) throws TopazException;

    // Determine if the file is a Topaz file.
    public static      native boolean isTopazFile(final long dochandle, String filename) throws TopazException;

    // Get the size of the file
    public static      native long    getFileSize(final long dochandle) throws TopazException;

    // Sets the clipping bounds of rendering rectangle.
    public static      native void setBounds (final long dochandle, final int width, final int height, final int bgcolor, final int format ) throws TopazException;

    // Controls the method of dithering used in converting an RGB frame buffer to a 1bit frame buffer
    public static      native void setOneBitDitherMode(final long dochandle, boolean isImageRequest) throws TopazException;

    // Points the topaz page display at an X11 window
    public static      native void setX11Window(final long dochandle, final long windowhandle, final int x, final int y, final int width, final int height) throws TopazException;

    // Draws the current page.
    public static      native void drawPage (final long dochandle) throws TopazException;

    /**
     * Unlike drawPage, this returns an int array built by the native side. It takes an explicit
     * page number and origin instead of drawing the current page.
     */
    public static      native int[] drawPreviewPage (final long dochandle, final int pageno, final int ulx, final int uly, final int pagewidth) throws TopazException;

    // Starts the preLayout for the document
    public static      native void runPreLayout(final long dochandle) throws TopazException;

    // Stops the preLayout for the document
    public static      native void haltPreLayout(final long dochandle) throws TopazException;

    // Set the CSS set used for displaying this document.
    public static      native void setStyleSheet (final long dochandle, final String stylesheet) throws TopazException;

    //Scale the font up or down on the fly
    public static      native void setZoom (final long dochandle, final int zoom) throws TopazException;

    //Get the font zoom factor last used.
    public static      native int  getZoom (final long dochandle) throws TopazException;

    //Sets the line spacing
    public static      native void setLineSpacing(final long dochandle, final int percent) throws TopazException;

    //Turns on or off text justification for page displays and iterators
    public static 		native void setJustifyAllowed (final long dochandle, final boolean allowed) throws TopazException;

    // Sets page number for drawing.
    public static      native void setPage (final long dochandle, final int page) throws TopazException;

    // Returns current page number.
    public static      native int  getPage (final long dochandle) throws TopazException;

    //Jumps to the beginning of the book
    public static       native void  jumpToBeginning (final long dochandle) throws TopazException;

    //Returns true if you can jump to table of contents
    public static       native  boolean  testTOC (final long dochandle) throws TopazException;

    // Jumps to the table of contents
    public static       native void  jumpToTOC (final long dochandle) throws TopazException;

    //Sets the number of physical pages for the previous page.
    public static       native void setPrevPageNumPhysicalPages(final long dochandle, final int num) throws TopazException;

    //Returns the number of physical pages for the previous page.
    public static       native int getPrevPageNumPhysicalPages(final long dochandle) throws TopazException;

    //Moves to the next page
    public static       native void  nextPage(final long dochandle) throws TopazException;

    //Moves to the previous page
    public static       native void  previousPage(final long dochandle) throws TopazException;

    static public native int lastPageNum(final long dochandle) throws TopazException;

    // Returns the length of the book
    public static      native int getBookLength(final long dochandle) throws TopazException;

    // returns the current binary position of display page
    public static      native int getPosition(final long dochandle) throws TopazException;

    // Sets the page to the text location.
    public static      native void setPosition(final long dochandle, final int pos) throws TopazException;

    /**
     * Each of the line queries from here on takes a line number with the document handle, and
     * several also take a per-line element argument. Nothing is cached in Java, so repeated calls
     * cross into native code every time.
     */
    public static      native int getNumLines(final long dochandle) throws TopazException;

    public static      native int getNumLineElements(final long dochandle, final int lineno) throws TopazException;

    public static      native Rectangle getRectForLineElement(final long dochandle, final int lineno, final int ypos) throws TopazException;

    public static      native int getLineX(final long dochandle, final int lineno) throws TopazException;

    public static      native int getLineY(final long dochandle, final int lineno) throws TopazException;

    public static      native int getLineW(final long dochandle, final int lineno) throws TopazException;

    public static      native int getLineH(final long dochandle, final int lineno) throws TopazException;

    public static      native int getLineBL(final long dochandle, final int lineno) throws TopazException;

    public static      native int getLineCallbacks(final long dochandle, final int lineno) throws TopazException;

    public static      native int getLineElementCallbacks(final long dochandle, final int lineno, final int ypos) throws TopazException;

    public static      native String getLineCallbackLabel(final long dochandle, int lineno, int element_no) throws TopazException;

    public static      native String getLineElementCallbackLabel(final long dochandle, int lineno, int element_no, int callback_no) throws TopazException;

    public static      native String getLineCallbackType(final long dochandle, int lineno, int element_no) throws TopazException;

    public static      native String getLineElementCallbackType(final long dochandle, int lineno, int element_no, int callback_no) throws TopazException;

    /**
     * These two overloads differ only by the extra callback_no argument. The Label and Type
     * getters above come in the same two shapes, with and without that argument.
     */
    public static      native String runCallback(long dochandle, int lineno, int element_no) throws TopazException;

    public static      native String runCallback(long dochandle, int lineno, int element_no, int callback_no) throws TopazException;

    public static      native int  getWordIDForLineElement(final long dochandle, final int lineno, final int ypos) throws TopazException;

    public static      native int  getLineID(final long dochandle, final int lineno) throws TopazException;

    public static      native int  getLineEndID(final long dochandle, final int lineno) throws TopazException;

    public static      native String getBookProperty(final long dochandle, final String key) throws TopazException;

    /**
     * Cover art is returned as raw bytes. Decoding them into an image is left to the caller.
     */
    public static      native byte[] getCoverArt(final long dochandle) throws TopazException;

    //Get text between two binary positions
    public static      native String getText(final long dochandle, final int start, final int end) throws TopazException;

    public static      native String getTextForLineElement(final long dochandle, final int lineno, final int ypos)  throws TopazException;

    /**
     * Both overloads return a long that is passed as the handle to getWord, getWordID, nextWord
     * and closeIterator. The second overload also takes a starting binary position.
     */
    public static      native long newIterator(final long dochandle)   throws TopazException;

    //Starts the Iterator at a given binary position
    public static      native long newIterator(final long dochandle, final int pos)   throws TopazException;

    public static      native String getWord(final long iteratorhandle)  throws TopazException;

    public static      native int getWordID(final long iteratorhandle)  throws TopazException;

    /**
     * The boolean return is what a caller loops on to step through words with the same iterator
     * handle.
     */
    public static      native boolean nextWord(final long iteratorhandle)  throws TopazException;

    public static      native void closeIterator(final long IteratorHandle)  throws TopazException;

    public static      native boolean setPID(final long dochandle, final String PID) throws TopazException;

    public static      native boolean isBooknoteContinued(final long dochandle) throws TopazException;

    /**
     * These constituent-character queries add a char_no index after the line and element
     * arguments, narrowing the line-element queries down to single characters.
     */
    public static      native int    getNumConstituentCharacters(final long dochandle, int lineno, int element_no) throws TopazException;

    public static      native Rectangle getRectForConstituentCharacter(final long dochandle, int lineno, int element_no, int char_no) throws TopazException;

    public static      native String  getTextForConstituentCharacter(final long dochandle, int lineno, int element_no, int char_no) throws TopazException;

    public static 		native int    getConstituentCharacterID(final long dochandle, int lineno, int element_no, int char_no) throws TopazException;

    /**
     * Four separate predicates classify the same line element: ruby, regular, prefix and suffix.
     * Each one is a separate native round trip.
     */
    public static      native boolean lineElementIsRuby(final long dochandle, int lineno, int element_no) throws TopazException;

    public static      native boolean lineElementIsRegular(final long dochandle, int lineno, int element_no) throws TopazException;

    public static      native boolean lineElementIsPrefix(final long dochandle, int lineno, int element_no) throws TopazException;

    public static      native boolean lineElementIsSuffix(final long dochandle, int lineno, int element_no) throws TopazException;

    /**
     * The image-viewer calls from here on take only the document handle. The zoom is set and read
     * back as a String, while sizes and scroll offsets are plain ints.
     */
    public static      native boolean isImageViewerMode(final long dochandle) throws TopazException;

    public static      native void SetImageViewerZoom(final long dochandle, final String zoomValue) throws TopazException;

    public static      native String GetImageViewerZoom(final long dochandle) throws TopazException;

    /**
     * Horizontal scrolling takes pixels, while vertical scrolling takes a parameter named pages.
     */
    public static      native void ScrollImageViewerHorizontally(final long dochandle, final int pixels) throws TopazException;

    public static      native void ScrollImageViewerVertically(final long dochandle, final int pages) throws TopazException;

    public static      native void CloseImageViewer(final long dochandle) throws TopazException;

    public static      native int GetImageViewerWidth(final long dochandle) throws TopazException;

    public static      native int GetImageViewerHeight(final long dochandle) throws TopazException;

    public static      native int GetImageViewerImageWidth(final long dochandle) throws TopazException;

    public static      native int GetImageViewerImageHeight(final long dochandle) throws TopazException;

    public static      native int GetImageViewerScrollX(final long dochandle) throws TopazException;

    public static      native int GetImageViewerScrollY(final long dochandle) throws TopazException;	

}

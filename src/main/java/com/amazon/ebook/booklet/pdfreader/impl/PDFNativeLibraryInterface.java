/*
 * Bridges Java code to the native PDFReader library, which is loaded once in the static
 * initializer. Most public methods forward to a private native counterpart and turn a PDFException
 * into a more specific checked exception: PDFDocumentException, PDFPageException,
 * PDFCacheException or ElementsException. A few methods only print the failure and return.
 * openPDFDocument yields a long handle that the document-level calls take as their first argument,
 * and closePDFDocument takes it back. The static lowMemoryStop flag is the only Java-side state:
 * stopPDFDueToLowMemory sets it, and startRenderingPage reads and clears it when picking an error
 * code.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.util.log.d;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PDFNativeLibraryInterface
{
  private static final d LOG = d.CBb("PDFNativeLibraryInterface");
  /**
   * Shared by all documents. stopPDFDueToLowMemory writes it, and startRenderingPage clears it
   * after using it, so only the next failing render reports code 13.
   */
  private static boolean lowMemoryStop = false;
  
  /**
   * Runs once, when the class is first initialized. Rethrowing as an unchecked exception makes
   * class initialization fail, so later uses of the class get an error instead of reaching an
   * unlinked native method.
   */
  static
  {
    try
    {
      System.loadLibrary("PDFReader");
    }
    catch (UnsatisfiedLinkError caughtException)
    {
      // The link error is wrapped in a PDFException before it is logged and rethrown inside a
      // RuntimeException.
      PDFException libraryException = new PDFException(caughtException);
      LOG.xIb("Could not load the PDF native library ", caughtException);
      throw new RuntimeException(libraryException);
    }
  }
  
  private static native void nativeUnloadLibrary()
    throws PDFException;
  
  /**
   * Any native failure is replaced by a new PDFException with a fixed message, so the native
   * message is not passed on.
   */
  public static void unloadLibrary()
    throws PDFException
  {
    try
    {
      nativeUnloadLibrary();
    }
    catch (PDFException caughtException)
    {
      throw new PDFException("Library could not be disposed");
    }
  }
  
  private static native long nativeOpenPDFDocument(String paramString1, String paramString2)
    throws PDFException;
  
  /**
   * The returned long is the handle that the other document calls expect. The path and password
   * are passed to the native side unchanged.
   */
  public static long openPDFDocument(String pdfPath, String password)
    throws PDFDocumentException
  {
    try
    {
      return nativeOpenPDFDocument(pdfPath, password);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
  }
  
  private static native void nativeClosePDFDocument(long paramLong)
    throws PDFException;
  
  public static void closePDFDocument(long handle)
    throws PDFDocumentException
  {
    try
    {
      nativeClosePDFDocument(handle);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
  }
  
  private static native void nativeSetMemoryLimits(int paramInt1, int paramInt2)
    throws PDFException;
  
  /**
   * Both limits go to the native side as given; no range check happens here.
   */
  public static void setMemoryLimits(int queue, int thread)
    throws PDFDocumentException
  {
    try
    {
      nativeSetMemoryLimits(queue, thread);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
  }
  
  private static native void nativeSetElementLimit(int paramInt)
    throws PDFException;
  
  public static void setElementLimit(int elementLimit)
    throws PDFDocumentException
  {
    try
    {
      nativeSetElementLimit(elementLimit);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
  }
  
  private static native String[] nativeGetPDFDocumentMetaData(long paramLong, String[] paramArrayOfString)
    throws PDFException;
  
  private static native long nativeGetDocumentPageCount(long paramLong)
    throws PDFException;
  
  /**
   * Kept as a long and private; getPageCount is the public int view of it.
   */
  private static long getDocumentPageCount(long handle)
    throws PDFDocumentException
  {
    try
    {
      return nativeGetDocumentPageCount(handle);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
  }
  
  private static native boolean nativeHasTOC(long paramLong)
    throws PDFException;
  
  public static boolean hasTOC(long handle)
    throws PDFDocumentException
  {
    try
    {
      return nativeHasTOC(handle);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
  }
  
  private static native String nativeGetPageName(long paramLong, int paramInt)
    throws PDFException;
  
  private static native void nativeStartRenderingPage(long paramLong, PDFPageImage paramPDFPageImage, int paramInt)
    throws PDFException;
  
  /**
   * The page number is read from the image's own page, so nativePageImage must have a page set.
   */
  public static void startRenderingPage(long documentHandle, PDFPageImage nativePageImage)
    throws PDFRenderException
  {
    try
    {
      // A null nativePageImage or page throws NullPointerException here. That is an Exception, so
      // it falls into the generic clause below.
      nativeStartRenderingPage(documentHandle, nativePageImage, nativePageImage.getPage().getPageNumber());
    }
    catch (OutOfMemoryError ooe)
    {
      // OutOfMemoryError is an Error, not an Exception, so it needs its own clause, placed before
      // the generic one; it maps to code 6.
      throw new PDFRenderException(6);
    }
    catch (Exception ex)
    {
      // A failure caused by a requested low-memory stop is reported once with its own code
      if (lowMemoryStop)
      {
        // The flag is cleared before throwing. A second failure after the same stop request
        // therefore gets the plain PDFRenderException. A successful render leaves the flag set.
        lowMemoryStop = false;
        throw new PDFRenderException(13);
      }
      throw new PDFRenderException();
    }
  }
  
  private static native void nativeStopRenderingPage(long paramLong, PDFPageImage paramPDFPageImage)
    throws PDFException;
  
  private static native boolean nativeIsPageImageRendered(long paramLong, PDFPageImage paramPDFPageImage)
    throws PDFException;
  
  private static native void nativeDrawRenderedImage(long paramLong1, PDFPageImage paramPDFPageImage, long paramLong2, int paramInt1, int paramInt2, int paramInt3)
    throws PDFException;
  
  /**
   * Passes the image's native reference and its page number together with the caller's page and
   * subIndex. The original PDFException is kept as the cause.
   */
  public static void drawRenderedImage(long documentHandle, PDFPageImage nativePageImage, int page, int subIndex)
    throws PDFPageException
  {
    try
    {
      nativeDrawRenderedImage(documentHandle, nativePageImage, nativePageImage.getNativeImageReference(), nativePageImage.getPage().getPageNumber(), page, subIndex);
    }
    catch (PDFException exception)
    {
      throw new PDFPageException(exception.getLocalizedMessage(), exception);
    }
  }
  
  private static native int nativeGetElementCount(long paramLong, int paramInt1, int paramInt2)
    throws PDFException;
  
  private static native Rectangle[] nativeGetLinkBounds(long paramLong, int paramInt1, int paramInt2)
    throws PDFException;
  
  private static native PDFLink[] nativeGetLinkElements(long paramLong, int paramInt)
    throws PDFException;
  
  /**
   * Narrowed with a plain cast, which keeps only the low 32 bits of the native count.
   */
  public static int getPageCount(long handle)
    throws PDFDocumentException
  {
    return (int)getDocumentPageCount(handle);
  }
  
  private static native void nativeInitCache(long paramLong1, long paramLong2)
    throws PDFException;
  
  /**
   * Passes two fixed values to the native cache. A failure is only printed, so callers cannot tell
   * whether the cache was set up.
   */
  public static void initCache()
  {
    try
    {
      nativeInitCache(5242880L, 5L);
    }
    catch (PDFException e)
    {
      e.printStackTrace();
    }
  }
  
  private static native boolean nativeAddToCache(long paramLong1, PDFPageImage paramPDFPageImage, long paramLong2)
    throws PDFException;
  
  /**
   * Returns the native boolean unchanged. A native failure becomes a PDFCacheException that
   * carries no message or cause.
   */
  public static boolean addToCache(long documentHandle, PDFPageImage nativePageImage)
    throws PDFCacheException
  {
    try
    {
      return nativeAddToCache(documentHandle, nativePageImage, nativePageImage.getNativeImageReference());
    }
    catch (PDFException e)
    {
      throw new PDFCacheException();
    }
  }
  
  private static native boolean nativeRemoveFromCache(long paramLong1, PDFPageImage paramPDFPageImage, long paramLong2)
    throws PDFException;
  
  /**
   * Works like addToCache, using the image's native reference to identify the entry to remove.
   */
  public static boolean removeFromCache(long documentHandle, PDFPageImage nativePageImage)
    throws PDFCacheException
  {
    try
    {
      return nativeRemoveFromCache(documentHandle, nativePageImage, nativePageImage.getNativeImageReference());
    }
    catch (PDFException e)
    {
      throw new PDFCacheException();
    }
  }
  
  private static native void nativeEmptyCache(long paramLong)
    throws PDFException;
  
  /**
   * Clears the cache for the given document handle. Failures are reported the same way as in
   * addToCache.
   */
  public static void emptyCache(long document)
    throws PDFCacheException
  {
    try
    {
      nativeEmptyCache(document);
    }
    catch (PDFException e)
    {
      throw new PDFCacheException();
    }
  }
  
  private static native void nativeGetOriginalPageInfo(long paramLong, PDFPage paramPDFPage)
    throws PDFException;
  
  /**
   * The native method returns nothing, so any page information can only come back through the
   * passed PDFPage object.
   */
  public static void getOriginalPageInfo(long documentHandle, PDFPage page)
    throws PDFPageException
  {
    try
    {
      nativeGetOriginalPageInfo(documentHandle, page);
    }
    catch (PDFException exception)
    {
      throw new PDFPageException(exception.getLocalizedMessage(), exception);
    }
  }
  
  private static native void nativeGetScaledPageInfo(long paramLong, PDFPage paramPDFPage)
    throws PDFException;
  
  /**
   * Same pattern as getOriginalPageInfo, calling the native scaled-page query.
   */
  public static void getScaledPageInfo(long documentHandle, PDFPage page)
    throws PDFPageException
  {
    try
    {
      nativeGetScaledPageInfo(documentHandle, page);
    }
    catch (PDFException exception)
    {
      throw new PDFPageException(exception.getLocalizedMessage(), exception);
    }
  }
  
  public static String getPageName(long handle, int absolutePage)
    throws PDFDocumentException
  {
    try
    {
      return nativeGetPageName(handle, absolutePage);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
  }
  
  private static native String[] nativeGetAllPageNames(long paramLong, int paramInt)
    throws PDFException;
  
  /**
   * pageCount is supplied by the caller, for example from getPageCount, and is not checked against
   * the document here.
   */
  public static String[] getAllPageNames(long handle, int pageCount)
    throws PDFDocumentException
  {
    try
    {
      return nativeGetAllPageNames(handle, pageCount);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
  }
  
  private static native PDFTOCEntry[] nativeGetTableOfContents(long paramLong)
    throws PDFException;
  
  public static PDFTOCEntry[] getTableOfContents(long handle)
    throws PDFDocumentException
  {
    try
    {
      return nativeGetTableOfContents(handle);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
  }
  
  public static int getElementCount(long documentHandle, int subIndex, int elementType)
    throws PDFPageException
  {
    try
    {
      return nativeGetElementCount(documentHandle, subIndex, elementType);
    }
    catch (PDFException pdfError)
    {
      throw new PDFPageException("Failed to get element count", pdfError);
    }
  }
  
  /**
   * Works in two native calls: first count the elements of type 0, then let the native side fill
   * an array of that size. With a count of 3, three empty PDFTextPositionData objects are created
   * and the length 3 is passed along. A count of 0 sends an empty array.
   */
  public static PDFTextPositionData[] getTextElements(long documentHandle, int subIndex)
    throws com.amazon.ebook.booklet.reader.sdk.exception.ElementsException
  {
    try
    {
      PDFTextPositionData[] textElements = new PDFTextPositionData[nativeGetElementCount(documentHandle, subIndex, 0)];
      for (int i = 0; i < textElements.length; i++) {
        // Every slot is filled before the native call, so the native side receives objects rather
        // than null entries.
        textElements[i] = new PDFTextPositionData();
      }
      // The native result is returned as is, which need not be the preallocated array.
      return nativeGetTextElements(documentHandle, subIndex, textElements, textElements.length);
    }
    catch (PDFException pdfError)
    {
      throw new com.amazon.ebook.booklet.reader.sdk.exception.ElementsException("Failed to get page elements - " + pdfError.getMessage(), pdfError);
    }
  }
  
  private static native PDFTextPositionData[] nativeGetTextElements(long paramLong, int paramInt1, PDFTextPositionData[] paramArrayOfPDFTextPositionData, int paramInt2)
    throws PDFException;
  
  /**
   * Builds the bounds of each link from its rectangle count. A count of 0 leaves the bounds null.
   * A count of 1 builds a single Rectangle from the link's iPc() value. A larger count asks the
   * native side for the bounds by the link's index. For counts 0, 1 and 3 this gives null, a
   * one-element array, and one extra native call.
   */
  public static PDFLink[] getLinkElements(PDFDocument document, int absolutePage)
    throws PDFDocumentException
  {
    PDFLink[] rawLinks = null;
    List<PDFLink> linkList = new ArrayList<PDFLink>();
    try
    {
      rawLinks = nativeGetLinkElements(document.getReference().wQ(), absolutePage);
      // Checking rawLinks in the loop condition means a null native result yields an empty array.
      // Null entries are skipped and left out of the result.
      for (int i = 0; (rawLinks != null) && (i < rawLinks.length); i++) {
        if (rawLinks[i] != null)
        {
          Rectangle[] dimensions = null;
          if (rawLinks[i].getRectangleCount() > 0) {
            if (rawLinks[i].getRectangleCount() == 1)
            {
              dimensions = new Rectangle[1];
              dimensions[0] = new Rectangle(rawLinks[i].iPc());
            }
            else
            {
              dimensions = nativeGetLinkBounds(document.getReference().wQ(), absolutePage, rawLinks[i].getIndex());
            }
          }
          rawLinks[i].setBounds(dimensions);
          linkList.add(rawLinks[i]);
        }
      }
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException(e.getLocalizedMessage());
    }
    // The list size drives the array size, so skipped null links leave no gaps.
    return linkList.toArray(new PDFLink[linkList.size()]);
  }
  
  private static native void nativeSetX11Window(long paramLong, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    throws PDFException;
  
  /**
   * Passes the window id, screen and size through for the given document. Failures are only
   * printed.
   */
  public static void setX11Window(long documentHandle, int id, int defaultScreen, int width, int height)
  {
    try
    {
      nativeSetX11Window(documentHandle, id, defaultScreen, width, height);
    }
    catch (PDFException e)
    {
      e.printStackTrace();
    }
  }
  
  private static native void nativeSetContrast(int paramInt)
    throws PDFException;
  
  /**
   * Applies to the library as a whole, not to one document handle. Failures are only printed.
   */
  public static void setContrast(int contrast)
  {
    try
    {
      nativeSetContrast(contrast);
    }
    catch (PDFException e)
    {
      e.printStackTrace();
    }
  }
  
  private static native boolean nativeSearchString(long paramLong, PDFSearchItem paramPDFSearchItem)
    throws PDFException;
  
  /**
   * The boolean returned by the native search is discarded. The native message is replaced with a
   * fixed one.
   */
  public static void searchString(long documentHandle, PDFSearchItem searchItem)
    throws PDFDocumentException
  {
    try
    {
      nativeSearchString(documentHandle, searchItem);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException("search failed");
    }
  }
  
  private static native void nativeStopSearch(long paramLong)
    throws PDFException;
  
  /**
   * Stops the search on the given document. Any native failure becomes a PDFDocumentException with
   * a fixed message.
   */
  public static void stopSearch(long documentHandle)
    throws PDFDocumentException
  {
    try
    {
      nativeStopSearch(documentHandle);
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException("search stop failed");
    }
  }
  
  /**
   * Maps true to 1 and false to 0. The native method declares no checked exception, so no try
   * block is needed.
   */
  public static void setPanAndZoomMode(boolean startStop)
  {
    nativeSetPanAndZoomMode(startStop ? 1 : 0);
  }
  
  private static native void nativeSetPanAndZoomMode(int paramInt);
  
  private static native boolean nativeIsContentProtected(long paramLong)
    throws PDFException;
  
  /**
   * A protected document gives a limit of 0, and any other document gives 100.
   */
  public static int getClippingLimit(long handle)
    throws PDFDocumentException
  {
    try
    {
      return nativeIsContentProtected(handle) ? 0 : 100;
    }
    catch (PDFException e)
    {
      throw new PDFDocumentException("Get Clipping Limit failed");
    }
  }
  
  private static native void nativeStopPDFDueToLowMemory(boolean paramBoolean)
    throws PDFException;
  
  /**
   * The flag is set before the native call, so it holds the new value even if that call throws. A
   * render failing during the stop then sees it.
   */
  public static void stopPDFDueToLowMemory(boolean startStop)
  {
    try
    {
      lowMemoryStop = startStop;
      nativeStopPDFDueToLowMemory(startStop);
    }
    catch (PDFException e)
    {
      e.printStackTrace();
    }
  }
}

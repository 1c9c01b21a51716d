package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Rectangle;

/**
 * The JNI type codes are described below:
 * 	JNI type 		Java type 		C/C++ type 			Description
 *	jboolean 		boolean 		unsigned char 		unsigned 8 bits
 *	jbyte 			byte 			char 				signed 8 bits
 *	jchar 			char 			unsigned short 		unsigned 16 bits
 *	jshort 			short 			short 				signed 16 bits
 *	jint 			int 			int 				signed 32 bits
 *	jlong 			long 			__int64 			signed 64 bits
 *	jfloat 			float 			float 				32 bits
 *	jdouble 		double 			double 				64 bits
 *	jstring			java.lang.String char 			
 *	jobjectArray	java.lang.String[] char[][]			
 *
 * Classes and objects are represented by a long() which contains the memory address
 * that should be dereferenced to access the instance
 */
public class PDFNativeRenderer {
	
	static {		
		// Loaded once when the class initializes. If loading fails, class initialization fails and
		// none of the native methods below can be called.
		System.loadLibrary("PDFClientJNI");		
	}
	
	/**
	 * Static synchronized methods lock on PDFNativeRenderer.class, so these native calls are
	 * serialized across all callers, not only through PDFModel.
	 */
	public static synchronized native PDFOpenBookCache nativeOpenPDFDocument(String filename, String nativeCacheDirectory, int newCache) throws PDFException;
	public static synchronized native void nativeSetX11Window(long window, int x, int y, int w, int h);
	/**
	 * doc is the handle from PDFReference.getObjectNumber(). PDFModel treats 0 as no open
	 * document.
	 */
	public static synchronized native boolean nativeStartRenderingPage(long doc, PDFPageImage img, int pageNum, String rotation, int targetWidth, int targetHeight);
	public static synchronized native void nativeDrawRenderedImage(long doc, PDFPageImage img, int pageNum, int xPos, int yPos, boolean needHeader);
	public static synchronized native void nativeClosePDFDocument(long handle);
	public static synchronized native void nativeSaveCache(long document, PDFTextPositionData[] dataElements, int dataCount, PDFPage page, String cacheName, int cacheFlags, PDFPageImage img, int cachePolicy, PDFLink[] linkElements, int linkCount);
	public static synchronized native void nativeUnloadLibrary() throws PDFException;
	public static synchronized native int nativeGetDocumentPageCount(long doc);
	public static synchronized native int nativeGetElementCount(long doc, int pageIndex, int elementType);
	/**
	 * These two declarations are not synchronized, so they do not take the class lock that the
	 * other native calls share.
	 */
	public static native PDFLink[] nativeGetLinkElements(long doc, int pageIndex);
	public static native Rectangle[] nativeGetLinkBounds(long doc, int pageIndex, int linkIndex);
	public static synchronized native String nativeGetPageName(long doc, int pageNum);
	public static synchronized native String[] nativeGetAllPageNames(long doc, int pageNum);
	public static synchronized native void nativeInitCache();
	public static synchronized native boolean nativeAddToCache(long doc, PDFPageImage img, long imgRef);
	public static synchronized native boolean nativeRemoveFromCache(long doc, PDFPageImage img, long imgRef);
	public static synchronized native void nativeEmptyCache(long doc);
	public static synchronized native void nativeSetContrast(int contrast); 
	public static synchronized native boolean nativeIsContentProtected(long doc);
	public static synchronized native void nativeSetMemoryLimits(int minimumLimit, int maximumLimit);
	public static synchronized native void nativeStopPDFDueToLowMemory(boolean stopRendering);
	public static synchronized native void nativeGetOriginalPageInfo(long doc, PDFPage pg);
	/**
	 * inAryLen is passed with the array. PDFModel passes inAry.length after filling every slot.
	 */
	public static synchronized native PDFTextPositionData[] nativeGetTextElements(long doc, int pageNum, PDFTextPositionData[] inAry, int inAryLen);
	public static synchronized native boolean nativeHasTOC(long doc);
	public static synchronized native PDFTOCEntry[] nativeGetTableOfContents(long doc);
	public static synchronized native void nativeGetScaledPageInfo(long doc, PDFPage pg);
	
	public static synchronized native boolean nativeSearchString(long doc, PDFSearchItem srch, String str);

	public static synchronized native void nativeSetPanAndZoomMode(boolean panAndZoom);

	/**
	 * Sets tuning parameters of the native renderer.
	 */
	public static synchronized native void nativeSetParameters(int maximumCacheSize, int maxNumberOfThreads, int maxTileDimension, int numberOfPageBuffers, boolean allowAAGreyscale);

	public static synchronized native void nativeRenderThumbnail(long doc, PDFPageImage thumbnail, int desiredWidth, int desiredHeight, int priority);
	public static synchronized native void nativeDrawThumbnail(long doc, PDFPageImage thumbnail, int x, int y, int desiredWidth, int desiredHeight, int priority);
	
}

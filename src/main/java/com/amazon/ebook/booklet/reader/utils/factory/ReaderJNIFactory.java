/*
 * Bridges the reader to a native library loaded when the class initializes. Java wrappers capture,
 * draw and release a background for a booklet's native window surface, and native entry points
 * cover content images, simple HTML, content rendering, tables and a string-in, streams-out action
 * request. Every native method is static and synchronized, so all of them share the class monitor;
 * the background wrappers take that same monitor explicitly. renderBackground brackets its draw
 * between the surface's renderingBegin and renderingEnd calls.
 */
package com.amazon.ebook.booklet.reader.utils.factory;

import com.amazon.kindle.agui.util.NativeWindowSurface;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;

/**
 * This JNI factory class is used to obtain a copy of the current screen for use
 * as a background in the context of future drawing operations.
 */
public class ReaderJNIFactory {

    static {
        // Runs once when the class initializes; if the library cannot be loaded, the class fails
        // to initialize and none of its methods can be used.
        System.loadLibrary("ReaderJNIFactory");
    }

    /**
     * Private, reached only through captureBackground and clearBackground; drawBackground is
     * public and can also be called directly.
     */
    private synchronized static native void saveBackground(int surfacePeer);
    private synchronized static native void releaseBackground();
    public  synchronized static native void drawBackground(int surfacePeer, int mode);

    public static void captureBackground(BookletContext context) {
        NativeWindowSurface surface = context.getSurface();
        // The surface's native peer is narrowed to int, the type the background natives take.
        int nativeSurfacePeer = (int) surface.getSurfaceNativePeer();
        // Takes the class monitor that the synchronized static natives also use; monitors are
        // reentrant, so the nested lock does not block, and the surface lookup above stays outside
        // it.
        synchronized (ReaderJNIFactory.class) {
            saveBackground(nativeSurfacePeer);
        }
    }

    /**
     * Mode 0 is passed to drawBackground unchanged.
     */
    public static void drawDefaultBackground(BookletContext context) {
        renderBackground(context, 0);
    }

    public static void renderBackground(BookletContext context, int mode) {
        NativeWindowSurface surface = context.getSurface();
        surface.renderingBegin();
        int nativeSurfacePeer = (int) surface.getSurfaceNativePeer();
        // The root component's bounds are read before the draw and used after it to end rendering
        // over the full area, from 0,0 to its width and height.
        Rectangle surfaceBounds = context.getRootComponent().getBounds();
        synchronized (ReaderJNIFactory.class) {
            drawBackground(nativeSurfacePeer, mode);
        }
        surface.renderingEnd(0, 0, surfaceBounds.width, surfaceBounds.height);
    }

    /**
     * No explicit lock is needed here, since releaseBackground is itself static synchronized on
     * the class.
     */
    public static void clearBackground() {
        releaseBackground();
    }

  /*
   * Misc. rendering support wrapper for:
   *  - content rendering
   *  - simple HTML rendering
   *  - content image rendering
   */
  public synchronized static native boolean drawContentImage(
      String src, 
      int x,
      int y,
      int width,
      int height,
      int padding
  );

  /**
   * Because all natives here share one monitor, a content-image call waits while any background,
   * HTML, render or table call runs on another thread.
   */
  public synchronized static native boolean drawContentImageRect(
      String src, 
      int x,
      int y,
      int width,
      int height,
      int nearRow,
      int nearCol,
      int row,
      int col,
      int padding
  );

  public synchronized static native boolean drawContentImageCropFill(
      String src, 
      int x,
      int y,
      int width,
      int height,
      int padding
  );

  public synchronized static native boolean drawContentImageCropFillRect(
      String src, 
      int x,
      int y,
      int width,
      int height,
      int nearRow,
      int nearCol,
      int row,
      int col,
      int padding
  );

  public synchronized static native void drawContentImageReleaseCache();

  public synchronized static native void simpleHTMLRender(
    String stringToRender,
    String tagCSS,
    int align,
    int layoutWidth,
    ByteArrayOutputStream metricsAsByteArray_out
  );

  public synchronized static native void simpleHTMLReleaseAll();

  public synchronized static native void simpleHTMLDraw(
    String pageToDraw,
    int align,
    int layoutWidth,
    int layoutHeight,
    int xOffset,
    int yOffset,
    int height,
    int traceID
  );

  public synchronized static native void simpleHTMLRelease(
    String pageToRelease
  ); 


  public synchronized static native void renderContentCreate(
    String counterIdentifierAsString,
    ByteArrayOutputStream callParams_out
  ); 

  public synchronized static native void renderContentDraw(
    String counterIdentifierAsString,
    int fillWidth,
    int columnHeight,
    int gutterAndPageWidth,
    int page,
    int criteriaToSkip,
    int traceID,
    ByteArrayOutputStream captions_out
  ); 

  public synchronized static native void renderContentRelease(
    String counterIdentifierAsString
  ); 

  // =============================================== //
  // Table support
  // =============================================== //
  public synchronized static native void openBEV(
      String version,
      String language
  );

  public synchronized static native void closeBEV();

  public synchronized static native boolean openTable(
      int xPos,
      int yPos,
      int colorIndex
  );

  public synchronized static native boolean closeTable();

  public synchronized static native boolean drawTable(
      ByteArrayOutputStream rows,
      int numVisibleColumns, 
      boolean layoutAllRows, 
      boolean forceLayout            
  );

  public synchronized static native void zoomTable(
      int left, 
      int top, 
      float scale
  );

  public synchronized static native void panTable(
      int deltaX, 
      int deltaY
  );


  public synchronized static native boolean requestKFXViewAction(
      String jsonInputParams,
      ByteArrayOutputStream jsonOutputParams,
      ByteArrayOutputStream response) 
      ;
}

package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.kindle.agui.util.NativeWindowSurface;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JFrame;

/**
 * Manages the interface to YJ's renderer for fixed layout content.
 */
public class YJRendererFixedLayout {

  static {
    // Loads the same two libraries as YJRenderer; either class may be loaded first.
    System.loadLibrary("renderersharedjni");
    System.loadLibrary("yjrendererjni");
  }

  /**
   * Holds a read stream over a snapshot of the last successful draw; later draws replace it but
   * never change it in place.
   */
  private static InputStream pageStream = null;
  /**
   * Null until a preview renders successfully; afterwards it holds width then height.
   */
  private static int[] previewSize = null;

  /**
   * Static-only; instantiation always fails.
   */
  private YJRendererFixedLayout() {
    throw new UnsupportedOperationException();
  }

  /**
   * Encapsulates obtaining the page buffer
   * 
   * @return The byte stream containing the currently rendered page
   */
  public static synchronized InputStream getPageStream() {
    return pageStream;
  }

  /**
   * Returns the width and height of the preview.
   */
  public static synchronized int[] getPreviewSize() {
    return previewSize;
  }

  /**
   * Set whether or not to dither output.
   *
   * @param newValue
   *         True if dithering should be used, false if not
   */
  public static synchronized native void setDither(boolean newValue);

  /**
   * Set the bounds of the view.
   * 
   * @param rectangle
   *          New bounds
   */
  public static synchronized native void setBounds(Rectangle rectangle) throws IOException;

  /**
   * Enable/Disable cropping of margins.
   *
   * @param flag
   *          Whether or not to apply cropping
   * @param marginsToSet
   *          Margins (in pixels) to attempt to crop from the content.
   */
  public static synchronized native void setCropMargins(boolean flag, int marginsToSet);

  /**
   * Render a full screen page.
   * 
   * @param context
   *          The application context - used to obtain the NativeWindowSurface
   * @param graphics
   *          Handle to the graphics stream for rendering
   * 
   * @return true if drawn to screen, false if not.
   * @throws IOException
   */
  public static boolean renderPage(BookletContext context, Graphics graphics) throws IOException {
    boolean success = false;
    IOException exceptionDuringRender = null;

    NativeWindowSurface surface = context.getNativeWindowSurface();
    surface.renderingBegin();
    // The native surface peer is narrowed to int for the native calls; renderingBegin has already
    // run, so renderingEnd below must always be reached.
    int apiValue = (int) surface.getSurfaceNativePeer();

    // The class lock orders buffer replacement with getPageStream and the synchronized natives.
    synchronized (YJRendererFixedLayout.class) {
      try {
        // Draw in to a temporary buffer and only set the page stream on success.
        ByteArrayOutputStream bufferToWriteTo = new ByteArrayOutputStream();
        success = drawPage(apiValue, bufferToWriteTo);
        if (success) {
          // The bytes are copied into a fresh input stream, so readers of an earlier stream keep
          // their own data.
          pageStream = new ByteArrayInputStream(bufferToWriteTo.toByteArray());
        }
      } catch (IOException e) {
        exceptionDuringRender = e;
      }
    }

    // renderingEnd runs even after an IOException, which is rethrown only afterwards; unlike
    // YJRenderer, no drawPending flag is cleared here.
    Rectangle bounds = context.getRootContainer().getBounds();
    surface.renderingEnd((Graphics2D) graphics, 0, 0, bounds.width, bounds.height);

    if (exceptionDuringRender != null) {
      throw exceptionDuringRender;
    }
    return success;
  }

  /**
   * Render a preview page.
   * 
   * @param graphics
   *          Handle to the graphics stream for rendering
   * @param frame
   *          The application root frame to assign the native surface against.
   * @param insets
   *          Insets subtracted from the frame's height.
   * @param offset
   *          The page offset to begin attempting to render a preview page.
   * 
   * @return true if drawn to screen, false if not.
   */
  public static boolean renderPreview(Graphics graphics, JFrame frame, Insets insets, int offset) {
    boolean success = false;

    // A new surface is made for each preview, bound to the given frame instead of the context's
    // surface.
    NativeWindowSurface surface = new NativeWindowSurface(frame);

    surface.renderingBegin();
    int apiValue = (int) surface.getSurfaceNativePeer();

    Rectangle bounds = frame.getBounds();

    // Subtract the top and bottom insets from the frames height
    bounds.height = bounds.height - (insets.top + insets.bottom);

    synchronized (YJRendererFixedLayout.class) {
      int[] previewPageSize = drawPreviewPage(offset, apiValue, 0, insets.top, bounds.width, bounds.height);
      // The native result must have at least three entries and a positive type, otherwise no
      // preview counts and previewSize keeps its old value.
      if (previewPageSize != null && previewPageSize.length >= 3 && previewPageSize[0] > 0) {
        // Check the result type to ensure that this is actually a preview page
        success = true;
        // Set the global preview size based on this result.
        previewSize = new int[] { previewPageSize[1],
            previewPageSize[2] };
      }
    }

    // renderingEnd always runs, with the same offset and size as the draw; this path declares no
    // IOException.
    surface.renderingEnd((Graphics2D) graphics, 0, insets.top, bounds.width, bounds.height);
    return success;
  }

  /**
   * Top level implementation for rendering a full screen full size Fixed Layout page.
   * 
   * @param surfacePointer
   *          The pointer to the NativeWindowSurface allocated.
   * @param graphicsOutputStream
   *          A byte array used to hold the results of the page draw.
   * 
   * @return true if drawn to screen, false if not.
   */
  private static synchronized native boolean drawPage(int surfacePointer, ByteArrayOutputStream graphicsOutputStream) throws IOException;

  /**
   * Top level implementation for rendering a preview window size Fixed Layout preview page.
   * 
   * @param offsetFromCurrentPage
   *          The relative page offset (index) to attempt to render.
   * @param surfacePointer
   *          The pointer to the NativeWindowSurface allocated.
   * @param x
   *          Rectangle bounds for the preview page.
   * @param y
   *          Rectangle bounds for the preview page.
   * @param width
   *          Rectangle bounds for the preview page.
   * @param height
   *          Rectangle bounds for the preview page.
   * 
   * @return An array holding the result type, page width, and page height (in that order);
   *          a type value of zero or less means no preview page was rendered.
   */
  private static synchronized native int[] drawPreviewPage(int offsetFromCurrentPage, int surfacePointer, int x, int y, int width, int height);

  /**
   * Instructs the page rendering engine to open the specified Uri for rendering.
   * 
   * @param uriString
   *          Path of the Uri to open.
   * @param cachePathString
   *          Path for the cache directory.
   * @param drmVoucher
   *          The DRM Voucher used to decrypt the content at the requested Uri.
   * @param parseOnly
   *          Defines whether or not to parse the uri or render content.
   * @param tocPosition
   *          The position to start rendering.
   * 
   */
  public static synchronized native void openUri(String uriString, String cachePathString, String drmVoucher, boolean parseOnly, String tocPosition);

  /**
   * Same as openUri but also passes a containers path; the boolean is named debug here rather than
   * parseOnly.
   */
  public static synchronized native void openUriWithContainer(String uriString, String cachePathString, String containersPath, String drmVoucher, boolean debug, String position);

  /**
   * Instructs the page rendering engine to close the currently opened Uri.
   */
  public static synchronized native void closeUri();

  /**
   * Change the width and/or height the book is offset from full page.
   * 
   * @param panPageByWidth
   *          The offset of the page width.
   * @param panPageByHeight
   *          The offset of the page height.
   * @param disablePageTurnAnimation
   *          Whether or not a animation should be used.
   * 
   */
  public static synchronized native void pan(int panPageByWidth, int panPageByHeight, boolean disablePageTurnAnimation);

  /**
   * Change the zoom of the page.
   * 
   * @param destTopScale
   *          The new scale to use
   * @param destTopLeftXScale
   *          The offset of the page X.
   * @param destTopLeftYScale
   *          The offset of the page Y.
   * @param disablePageTurnAnimation
   *          Whether or not a animation should be used.
   * 
   */
  public static synchronized native void zoom(double destTopScale, int destTopLeftXScale, int destTopLeftYScale, boolean disablePageTurnAnimation);

  /**
   * Sets the position at which the page object will be rendered.
   * 
   * @param position
   *          The new position.
   * 
   */
  public static synchronized native void gotoPosition(String position);

  /**
   * Instructs the page rendering engine to jump to the given link.
   * 
   * @param pageIndex
   *          The link to navigate to.
   * 
   */
  public static synchronized native void jumpToLink(String pageIndex) throws IOException;

  /**
   * Instructs the page rendering engine to go to the next Page.
   * 
   */
   public static synchronized native void nextPage();

   /**
    * Instructs the page rendering engine to go to the previous Page.
    * 
    */
   public static synchronized native void previousPage();

   /**
    * Instructs the page rendering engine to go to the next Panel.
    * 
    * @param transitionType
    *          The transition type to play
    */
   public static synchronized native void nextPagePanel(int transitionType, boolean transitionDurationInMilliSeconds);

   /**
    * Instructs the page rendering engine to go to the previous Panel.
    * 
    * @param transitionType
    *          The transition type to play
    */
   public static synchronized native void previousPagePanel(int transitionType, boolean transitionDurationInMilliSeconds);

   /**
    * Instructs the page rendering engine to go to the next Virtual Panel.
    * 
    * @param currentPanelName
    *          The current panel name expressed as a string
    * @param factor
    *          A scale or zoom factor
    */
   public static synchronized native void nextPageVirtualPanel(String currentPanelName, double factor);

   /**
    * Instructs the page rendering engine to go to the previous Virtual Panel.
    * 
    * @param currentPanelName
    *          The current panel name expressed as a string
    * @param factor
    *          A scale or zoom factor
    */
   public static synchronized native void previousPageVirtualPanel(String currentPanelName, double factor);

   /**
    * Instructs the page rendering engine to go to a particular Panel.
    * 
    * @param currentPanelName
    *          The current panel name expressed as a string
    * @param transitionType
    *          The transition type exposed by SDK
    */
   public static synchronized native void gotoPanel(String currentPanelName, int transitionType, boolean transitionDurationInMilliSeconds);

   /**
    * Instructs the page rendering engine to go to a particular Panel given the page and panel index.
    *
    * @param page
    *          The page index.
    * @param panel
    *          The panel index.
    */
   public static synchronized native void gotoPanelPosition(int page, int panel, boolean transitionDurationInMilliSeconds);

   /**
    * Instructs the page rendering engine to go to a Virtual Panel.
    * 
    * @param pageAsString
    *          The current page expressed as a string
    * @param panelAsString
    *          The current panel expressed as a string
    * @param factor
    *          A scale or zoom factor
    */
   public static synchronized native void gotoPanelVirtual(String pageAsString, String panelAsString, double factor);

   /**
    * Instructs the page rendering engine to go to a Virtual Panel transition.
    *
    * @param page
    *          The current page index
    * @param pageAsString
    *          The current page expressed as a string
    * @param panel
    *          The current panel index
    * @param panelAsString
    *          The current panel expressed as a string
    * @param factor
    *          A scale or zoom factor
    * @param transitionType
    *          The transition type exposed by SDK
    * @param transitionDurationInMilliSeconds
    *          The duration of the transition animation (in milliseconds)
    */
   public static synchronized native void gotoPanelVirtualTransition(int page, String pageAsString, int panel, String panelAsString, double factor, int transitionType, int transitionDurationInMilliSeconds);

   /**
    * Instructs the page rendering engine to exit the Panel that it is currently being viewed on.
    */
   public static synchronized native void exitPanel();

   /**
    * Instructs the page rendering engine to exit the Panel that it is currently being viewed on.
    */
   public static synchronized native void exitPanelTransition(int transitionType, int transitionDurationInMilliSeconds);
}

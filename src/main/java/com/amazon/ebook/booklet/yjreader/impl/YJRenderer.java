package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.Base64;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.NativeWindowSurface;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.swing.JFrame;

import org.json.simple.JSONArray;

/**
 * Manages the interface to the renderer.
 */
public final class YJRenderer {

  /** True while renderPage draws a page (asset downloads wait to show their page until it is done). */
  public static volatile boolean renderingInProgress;

  static {
    // Both JNI libraries load once when the class is first used, in this order, before any native
    // method below can be called.
    System.loadLibrary("renderersharedjni");
    System.loadLibrary("yjrendererjni");
  }

  private static final Log LOG = Log.getLogger("YJRenderer");

  /**
   * Buffer holding the last rendered page. Kept separate from previewBuffer.
   */
  private static ByteArrayOutputStream pageBuffer = null;

  /**
   * Starts as an empty stream, so getPreviewBuffer never returns null; pageBuffer stays null until
   * the first page draw that updates the screen.
   */
  private static ByteArrayOutputStream previewBuffer = new ByteArrayOutputStream();

  // Used for determining whether the page or a table is being drawn, and if the state changes (i.e. drawTable becomes drawPage)
  // then a screen update is triggered
  private static boolean lastDrawWasPage = true;

  private static final String UTF8_CHARSET = "UTF-8";
  private static final LogMessage attachErrorMessage = new LogMessage("AttachSingleContainerError", new String[] { "Container" });

  /**
   * Static-only utility; the constructor throws so no instance can be made, even by reflection.
   */
  private YJRenderer() {
    throw new UnsupportedOperationException();
  }

  /**
   * Encapsulates obtaining the page buffer
   * 
   * @return The byte stream containing the currently rendered page
   */
  public static synchronized ByteArrayOutputStream getPageBuffer() {
    return pageBuffer;
  }

  /**
   * Encapsulates obtaining the preview buffer.
   * 
   * @return The byte stream containing the currently rendered preview
   */
  public static synchronized ByteArrayOutputStream getPreviewBuffer() {
    return previewBuffer;
  }

  /**
   * Encapsulates resetting the preview buffer.
   */
  public static synchronized void resetPreviewBuffer() {
    previewBuffer.reset();
  }

  /**
   * Render a preview
   * 
   * @param graphics
   *          Handle for the graphics stream to draw the preview to
   * @param frame
   *          Handle for the root frame of the application
   * @param rectangle
   *          Rect of the rendering area to draw to.
   * @return true if the rendering generated content, false if not
   * @throws IOException
   */
  public static boolean renderPreview(Graphics graphics, JFrame frame, Rectangle rectangle) throws IOException {
    return renderPreviewFrame(graphics, frame, rectangle, false);
  }

  /**
   * Render a preview without beginning or ending rendering on the NativeWindowSurface.
   * 
   * @param frame
   *          Handle for the root frame of the application
   * @param rectangle
   *          Rect of the rendering area to draw to.
   * @return true if the rendering generated content, false if not
   * @throws IOException
   */
  public static boolean renderPreview(JFrame frame, Rectangle rectangle) throws IOException {
    return renderPreviewFrame(null, frame, rectangle, true);
  }

  /** Renders the preview page into the frame (deferred, as renderPreview without graphics does). */
  public static boolean renderPreviewPage(JFrame frame, Rectangle rectangle) throws IOException {
    return renderPreview(frame, rectangle);
  }

  /**
   * Render a preview
   * 
   * @param graphics
   *          Handle for the graphics stream to draw the preview to
   * @param frame
   *          Handle for the root frame of the application
   * @param rectangle
   *          Rect of the rendering area to draw to.
   * @param deferRendering
   *          Whether to skip beginning and ending rendering on the surface
   * @return true if the rendering generated content, false if not
   * @throws IOException
   */
  private static boolean renderPreviewFrame(Graphics graphics, JFrame frame, Rectangle rectangle, boolean deferRendering) throws IOException {
    boolean success = false;
    IOException exceptionDuringRender = null;

    NativeWindowSurface surface = new NativeWindowSurface(frame);

    // With deferred rendering the caller owns renderingBegin and renderingEnd on the surface; only
    // the non-deferred path calls them here.
    if(!deferRendering) {
      surface.renderingBegin();
    }

    // The native peer is narrowed to an int before being passed to the native draw calls.
    int apiValue = (int) surface.getSurfaceNativePeer();

    // if the peer value was never set return without rendering
    if (apiValue == 0) {
      if (!deferRendering) {
        Rectangle frameBounds = frame.getBounds();
        surface.renderingEnd((Graphics2D) graphics, 0, rectangle.y, frameBounds.width, frameBounds.height);
        YJRenderer.drawPending = false;
      }
      return success;
    }

    Rectangle bounds = frame.getBounds();


    // The class lock serialises buffer swaps with the synchronized getters and the synchronized
    // native calls.
    synchronized (YJRenderer.class) {
      try {
        // Draw in to a temporary buffer and only set the preview buffer on success.
        ByteArrayOutputStream newBuffer = new ByteArrayOutputStream();
        success = drawPreviewPage(apiValue, newBuffer, rectangle.x, rectangle.y, rectangle.width, rectangle.height, deferRendering);
        if (success) {
          // The shared buffer is swapped only on success, so a failed or empty draw keeps the
          // previous preview.
          previewBuffer = newBuffer;
        }
      } catch (IOException e) {
        exceptionDuringRender = e;
      }
    }

    if (!deferRendering) {
      // Drawing starts at x 0 and the rectangle's y, sized to the whole frame, not to the preview
      // rectangle.
      surface.renderingEnd((Graphics2D) graphics, 0, rectangle.y, bounds.width, bounds.height);
    }
    YJRenderer.drawPending = false;

    // The IOException is rethrown only after the surface has been ended and drawPending cleared,
    // so a failure never leaves rendering open.
    if (exceptionDuringRender != null) {
      throw exceptionDuringRender;
    }
    return success;
  }

  /**
   * Instructs the rendering engine to draw a specific page.
   * 
   * @param context
   *          The application context - used to obtain the NativeWindowSurface
   * @param graphics
   *          Handle to the graphics stream which the content is to be rendered to.
   * @param reader
   *          The Reader SDK instance.
   * 
   * @return true if content was rendered to the stream, false if not.
   * @throws IOException
   */
  public static boolean renderPage(BookletContext context, Graphics graphics, ReaderSDK reader) throws IOException {
    IOException exceptionDuringRender = null;
    boolean updateScreen = false;

    NativeWindowSurface surface = context.getNativeWindowSurface();
    surface.renderingBegin();
    renderingInProgress = true;

    int apiValue = (int) surface.getSurfaceNativePeer();

    synchronized (YJRenderer.class) {
      // render all pages to this buffer
      try {
        ByteArrayOutputStream newBuffer = new ByteArrayOutputStream();

        // Check whether we're in data table view, and draw either the current page or the data table
        boolean drawingPage = true;
        if (DataTablesUtil.isTableViewActive()) {
          updateScreen = ReaderJNIFactory.drawTable(newBuffer, apiValue, DataTablesUtil.getInstance().getTableId(),
              DataTablesUtil.getInstance().getFlipAxis());   
          drawingPage = false;
        }
        else  {
          // updateScreen is still false here, so drawPage is always called with forceWithoutCheck
          // false.
          updateScreen = drawPage(apiValue, newBuffer, updateScreen);
        }
        // Update the screen if there's a change in the page drawn or visibility (i.e only the header has changed)
        updateScreen = updateScreen || (drawingPage != lastDrawWasPage);
        lastDrawWasPage = drawingPage;
        if (updateScreen) {
          // Without an update the old pageBuffer remains and the freshly drawn buffer is dropped.
          pageBuffer = newBuffer;
        }
      } catch (IOException e) {
        exceptionDuringRender = e;
      }
    }

    Rectangle bounds = context.getRootContainer().getBounds();
    surface.renderingEnd((Graphics2D) graphics, 0, 0, bounds.width, bounds.height);
    YJRenderer.drawPending = false;
    renderingInProgress = false;

    if (exceptionDuringRender != null) {
      throw exceptionDuringRender;
    }
    return updateScreen;
  }

  private static synchronized native boolean drawPage(int surfacePtr, ByteArrayOutputStream outputStream, boolean forceWithoutCheck) throws IOException;

  private static synchronized native boolean drawPreviewPage(int surfacePtr, ByteArrayOutputStream outputStream, int x, int y, int width, int height, boolean forceWithoutCheck)
      throws IOException;

  public static synchronized native void nextPage() throws IOException;

  public static synchronized native void previousPage() throws IOException;

  public static synchronized native void moveTable(String tableId, int flip, int flipAxis) throws IOException;

  public static synchronized native void resetTable(String tableId) throws IOException;

  public static synchronized native void setBounds(Rectangle rectangle) throws IOException;

  /**
   * Set all of the margins used by the rendering engine for a particular rendering session.
   */
  public static synchronized native void setAllMargins(int top, int right, int left, int bottom) throws IOException;

  /**
   * Set the font family to be used during rendering.
   * 
   * @param fontFamily
   *          Font family to set
   */
  public static synchronized native void setFontFamily(String fontFamily) throws IOException;

  /**
   * Set the font size as a float to the renderer.
   * 
   * @param fontSize
   *          New font size to set
   */
  public static synchronized native void setFloatFontSize(float fontSize) throws IOException;

  /**
   * Set the font weight for the text to be rendered as a integer.
   * 
   * @param fontWeight
   *          The new font weight to be set
   */
  public static synchronized native void setEmboldenWeight(int fontWeight) throws IOException;

  /**
   * Set the line spacing between lines.
   * 
   * @param lineSpacing
   *          New line spacing to be set
   */
  public static synchronized native void setLineSpacing(float lineSpacing) throws IOException;

  /**
   * Sets the ruby text options used by the renderer.
   * 
   * @param useWordWiseRuby
   *          The ruby text setting
   * @param rubyTextGap
   *          The margin around the ruby text.
   */
  public static synchronized native void setWordWiseRuby(int useWordWiseRuby, int rubyTextGap) throws IOException;

  /**
   * Sets the text justification mode.
   * 
   * @param justify
   *          The justification mode.
   */
  public static synchronized native void setJustification(int justify) throws IOException;

  public static synchronized native void gotoYJPosition(String position) throws IOException;

  public static synchronized native void jumpToLink(String link) throws IOException;

  /**
   * Opens an image at the given location.
   * 
   * @throws IOException
   */
  public static synchronized native void openImage(String path) throws IOException;

  public static synchronized void openBookFile(String bookPath, String fileName, String toc) throws IOException {
    // Given the book path, we attach all the DRM Vouchers to the cache
    File page = new File(bookPath);
    String bookDataDirectoryPath = YJFileUtil.getBookDataDirectory(page);
    // The voucher JSON is UTF-8 encoded, Base64 encoded with flag 8, then URL-encoded, and the
    // native side receives that form.
    String params = Base64.encodeToString(YJFileUtil.getVouchers(bookPath).toJSONString().getBytes(UTF8_CHARSET), 8);
    // Vouchers and containers are attached before openBook, and the data directory is set only
    // after it, and only when the path is non-empty.
    attachVouchers(URLEncoder.encode(params, UTF8_CHARSET));
    String containerParams = Base64.encodeToString(YJFileUtil.getContainers(bookPath).toJSONString().getBytes(UTF8_CHARSET), 8);
    attachContainers(URLEncoder.encode(containerParams, UTF8_CHARSET));
    openBook(bookPath, fileName, toc);
    if (StringUtil.isNotEmpty(bookDataDirectoryPath)) {
      YJRenderer.setBookDataDir(bookDataDirectoryPath);
    }
  }

  /**
   * Attach the single container at the given path to the open book.
   * 
   * @param cachePath
   *          Path to the container that need to be attached to the book.
   */
  public static synchronized void attachContainer(String cachePath) {
    // A single path is wrapped in a JSON array so it uses the same encoding as attachContainers
    // during openBookFile.
    JSONArray containerPaths = new JSONArray();
    containerPaths.add(cachePath);

    // Get the params
    try {
      String params = Base64.encodeToString(containerPaths.toJSONString().getBytes(UTF8_CHARSET), 8);
      attachContainersImmediate(URLEncoder.encode(params, UTF8_CHARSET));
    } catch (UnsupportedEncodingException e) {
      LOG.logError(attachErrorMessage, new String[] { cachePath }, "UnsupportedEncodingException");
    } catch (IOException e) {
      LOG.logError(attachErrorMessage, new String[] { cachePath }, "IOException");
    }
  }


  /**
   * Instructs the rendering engine to open a book.
   * 
   * @param book
   *          Path to the book on the file system.
   * @throws IOException
   */
  private static synchronized native void openBook(String book, String cacheDir, String toc) throws IOException;

  /**
   * Attach containers
   * 
   * @throws IOException
   */
  private static synchronized native void attachContainers(String containers) throws IOException;

  /**
   * Attach DRM vouchers
   * 
   * @throws IOException
   */
  private static synchronized native void attachVouchers(String vouchers) throws IOException;

  /**
   * Attach single container
   * 
   */
  private static synchronized native void attachContainersImmediate(String containers) throws IOException;

  /**
   * Instructs the rendering engine to close the book.
   * 
   * @throws IOException
   */
  public static synchronized native void closeBook() throws IOException;

  public static synchronized String getOpenBookCache(String cachePath) throws IOException {
    // An empty or null path returns null without calling into native code.
    if (StringUtil.isEmpty(cachePath)) {
      return null;
    }

    return YJRenderer.generateOpenBookCache(cachePath);
  }

  private static synchronized native String generateOpenBookCache(String cachePath) throws IOException;

  /**
   * Sets the book data directory at the location provided
   * 
   * @param dataDir
   *          Path to the data directory on the file system.
   * @throws IOException
   */
  private static synchronized native String setBookDataDir(String dataDir) throws IOException;

  public static synchronized native void drawPageSetRect(int left, int top, int right, int bottom);

  public static synchronized native boolean yjSendMsg(String msg, ByteArrayOutputStream outputStream);

  public static synchronized native boolean deleteBookCache(String msg);

  /**
   * Public and unsynchronized; both render paths clear it after ending the surface, even when the
   * draw failed.
   */
  public static boolean drawPending = false;
}

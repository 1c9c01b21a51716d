package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.common.MessageIds;
import com.amazon.ebook.framework.app.AppContext;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.image.ImageScaler;
import com.amazon.ebook.util.file.FileUtil;
import com.amazon.ebook.util.kgt.ImagePainter;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.Base64Codec;
import com.amazon.ebook.xyml.cache.CacheCleaner;
import com.amazon.ebook.xyml.instructions.SizedInstruction;
import com.amazon.ebook.xyml.model.CancellableImageObserver;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;

public class ImageElement extends SizedInstruction {
    private static final String CACHE_PREFIX = "CACHE:";
    private static final String CACHE_URL_PREFIX = "CACHE://";
    private static final String DATA_PREFIX = "data:";
    private static final Log LOG = Log.getInstance("Image");
    public static final String IMAGE_TYPE = "image";
    private static final String HTTPS_PREFIX = "https://";
    private static final String HTTP_PREFIX = "http://";
    private AppContext context;
    private Image image;
    private Properties properties;
    /**
     * Declared volatile so that a cancel2 call from another thread is seen by the read loop and by
     * the checks in fetchImage and paint.
     */
    private volatile boolean cancelled;
    /**
     * Set once the cancellation has been logged, so the event is logged only once per element.
     */
    private volatile boolean cancelReported;
    private String url;


    public ImageElement(AppContext res, int x, int y, int width, int height, String url2, Properties strings) {
        super(x, y, width, height);
        this.context = res;
        this.url = url2;
        this.properties = strings;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public List getChildren() {
        return null;
    }

    /** The image tag of this generation has no overlay attribute: every image is drawn with the page. */
    public boolean isOverlay() { return false; }

    public Image getImage() {
        return this.image;
    }

    /**
     * Answers false for null, CACHE: and data: urls, which never use the download cache. Otherwise
     * it answers true when no cache path can be formed, as for a malformed http url, or when no
     * file exists at that path.
     */
    public boolean isMissing() {
        if (this.url == null || this.url.indexOf(CACHE_PREFIX) == 0 || this.url.indexOf(DATA_PREFIX) == 0) {
            return false;
        }
        String filename = resolveCachePath(this.url, this.properties);
        File cacheFile = null;
        if (filename != null) {
            cacheFile = new File(filename);
        }
        if (cacheFile == null || !cacheFile.isFile()) {
            return true;
        }
        return false;
    }

    /** True when the image is not yet in the local cache. */
    public boolean needsDownload() { return isMissing(); }

    /** Stops a running load: the fetch checks the flag. */
    public void cancelLoad() { cancel2(); }

    public void cancel2() {
        this.cancelled = true;
    }

    public void paint(Graphics g) {
        // A failed load leaves image null, so each later paint tries to load again.
        if (this.image == null) {
            loadImage();
        }
        // CACHE: urls pass this test without a loaded image, since loadImage never loads them.
        if (this.image != null || this.url.indexOf(CACHE_PREFIX) == 0) {
            if (!isCancelled()) {
                if (this.url.indexOf(CACHE_URL_PREFIX) == 0) {
                    UIImageFactory.getInstance().drawImage(this.url.substring(CACHE_URL_PREFIX.length()), g, getX(), getY());
                    return;
                } else {
                    ImagePainter.draw(this.image, g, getX(), getY());
                }

            }
        }
    }

    /** Loads the image; it is decoded off-screen, so the page graphics are not needed. */
    public void loadImage(Graphics g) { loadImage(); }

    public void loadImage() {
        // data: urls are decoded in memory and never cached; every other url except CACHE: ones
        // goes through fetchImage.
        if (this.url.indexOf(DATA_PREFIX) == 0) {
            int commaIndex = this.url.indexOf(44);
            // Keeps the text after the first comma (char 44), trimmed, as the base64 payload; with
            // no comma, indexOf gives -1 and the whole url is decoded.
            String dataPart = this.url.substring(commaIndex + 1).trim();
            this.image = decodeImage(Base64Codec.decode(dataPart), this.width, this.height);
        } else if (this.url.indexOf(CACHE_PREFIX) != 0) {
            this.image = fetchImage(this.url, this.properties, this.width, this.height);
        }
    }

    /**
     * Returns the image from the cached file when that file exists. Otherwise it downloads the
     * bytes, decodes and scales them, and writes them to the cache when CACHE_IMAGES is "true" in
     * any letter case. Returns null on cancellation or on a connection or read failure.
     */
    private Image fetchImage(String linkAddress, Properties strings, int width2, int height2) {
        Image newImage = null;
        URLConnection uc = null;
        String filename = resolveCachePath(linkAddress, strings);
        File cacheFile = null;
        if (filename != null) {
            cacheFile = new File(filename);
        }
        String cacheImages = strings.getProperty("CACHE_IMAGES");
        boolean isCaching = cacheImages != null && cacheImages.equalsIgnoreCase("true");
        // A cache hit skips the network and the cancellation check.
        if (cacheFile != null && cacheFile.isFile()) {
            return scaleImage(Toolkit.getDefaultToolkit().createImage(filename), width2, height2);
        }
        if (linkAddress != null) {
            if (isCancelled()) {
                return null;
            }
            byte[] imageBytes = null;
            long startTime = System.currentTimeMillis();
            try {
                // Communication and IO failures are logged and leave imageBytes null, so the
                // method returns null.
                uc = this.context.getConnectionManager().openConnection(linkAddress, true, true, false);
                imageBytes = readBytes(uc);
            }catch (CommunicationException e) {
                logError(e);
            }
            catch (IOException e) {
                logError(e);
            }
            if (imageBytes != null) {
                LOG.info(MessageIds.IMAGE_FETCHED, new String[]{String.valueOf(imageBytes.length), String.valueOf(imageBytes.length), String.valueOf(System.currentTimeMillis() - startTime)}, "Fetch Image");
                if (Log.isDebugEnabled()) {
                    LOG.debug("Fetch Image:URL=" + linkAddress);
                }
                newImage = decodeImage(imageBytes, width2, height2);
                if (isCaching) {
                    // filename is null here after a malformed url; saveToCache then writes
                    // nothing.
                    saveToCache(imageBytes, filename, strings);
                }

            }
        }
        return newImage;
    }

    private void logError(Throwable ex) {
        LOG.info(Log.EXCEPTION, null, "Exception loading store image.  Ignoring.");
        if (Log.isDebugEnabled()) {
            LOG.debugException("Exception debug details:", ex);
        }
    }

    private String resolveCachePath(String linkAddress, Properties strings) {
        String filename;
        if (linkAddress.indexOf(HTTP_PREFIX) == 0 || linkAddress.indexOf(HTTPS_PREFIX) == 0) {
            String cacheName = null;
            try {
                URL aUrl = new URL(linkAddress);
                // Example with '/' as separator: host h and path /a/b.png give h__a_b.png. The
                // query string is not part of the name, so urls that differ only in it share one
                // file.
                cacheName = new StringBuffer().append(aUrl.getHost()).append('_').append(aUrl.getPath().replace(File.separatorChar, '_')).toString();
            }catch (MalformedURLException e) {
                LOG.error(MessageIds.MALFORMED_URL, new String[]{linkAddress}, "MalformedURL");
                return null;
            }
            filename = new StringBuffer().append(strings.getProperty("CACHE_IMG_DIR")).append(File.separator).append(cacheName).toString();

        } else if (linkAddress.indexOf(CACHE_URL_PREFIX) == 0) {
            // Bundled images live in the image directory next to the data directory
            StringBuffer buffer = new StringBuffer(this.context.getDataDirectory().getPath());
            buffer.append(File.separator).append("..");
            buffer.append(File.separator).append(strings.getProperty("IMG_DIRECTORY"));
            buffer.append(File.separator).append(linkAddress.substring(CACHE_URL_PREFIX.length()));
            filename = buffer.toString();

        } else {
            // Example: img/x.png becomes img_x.png, a path relative to the working directory.
            filename = linkAddress.replace(File.separatorChar, '_');
        }
        return filename;
    }

    private Image decodeImage(byte[] bytes, int width2, int height2) {
        Image newImage;
        try {
            newImage = Toolkit.getDefaultToolkit().createImage(bytes);
            // Scaling happens only when both sizes are positive; parse defaults them to -1, so
            // unsized images keep their natural size.
            if (width2 > 0 && height2 > 0) {
                newImage = ImageScaler.scale(newImage, width2, height2, false);
            }
        }catch (RuntimeException e) {
            LOG.error(MessageIds.IMAGE_ERROR, null, "Image.loadImage from bytes");
            newImage = null;
        }
        return newImage;
    }

    /**
     * Applies the same scaling rule as decodeImage, to an image created from a cache file.
     */
    private Image scaleImage(Image newImage, int width2, int height2) {
        try {
            if (width2 > 0 && height2 > 0) {
                newImage = ImageScaler.scale(newImage, width2, height2, false);
            }
        }catch (RuntimeException e) {
            LOG.error(MessageIds.IMAGE_ERROR, null, "Image.loadImage");
            newImage = null;
        }
        return newImage;
    }

    private byte[] readBytes(URLConnection uc) {
        byte[] dataRet = null;
        if (uc == null) {
            return null;
        }
        BufferedInputStream bin = null;
        ByteArrayOutputStream bos = null;
        try {
            bin = new BufferedInputStream(uc.getInputStream());
            bos = new ByteArrayOutputStream();
            // Copies in 1000-byte chunks. Each pass writes the chunk read on the previous pass
            // (zero bytes the first time) and then reads the next one. The cancel flag is polled
            // between chunks.
            byte[] buff = new byte[1000];
            int len = 0;
            while (len != -1 && !isCancelled()) {
                bos.write(buff, 0, len);
                len = bin.read(buff);
            }
            // A cancelled read returns null even when some bytes arrived; the finally block still
            // closes both streams.
            if (isCancelled()) {
                return null;
            }
            dataRet = bos.toByteArray();
        } catch (MalformedURLException e) {
            LOG.error(MessageIds.MALFORMED_URL, new String[]{uc.getURL().toString()}, "MalformedURL");
        } catch (IOException e2) {
            LOG.error(MessageIds.IO_ERROR, new String[]{uc.getURL().toString()}, "IOException reading file");
        } finally {
            closeInput(bin, uc);
            closeOutput(bos, uc);
        }
        // Only HTTPS connections are disconnected after the read.
        if (uc != null && (uc instanceof HttpsURLConnection)) {
            ((HttpsURLConnection) uc).disconnect();
        }
        return dataRet;
    }

    /**
     * Reading the flag also logs the cancellation event the first time it is seen set.
     */
    private boolean isCancelled() {
        if (this.cancelled && !this.cancelReported) {
            LOG.event(MessageIds.IMAGE_CANCELLED);
            this.cancelReported = true;
        }
        return this.cancelled;
    }

    private void closeInput(InputStream in, URLConnection uc) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException e) {
            LOG.error(MessageIds.IO_ERROR, new String[]{uc.getURL().toString()}, "IOException closing input stream.");
        }
    }

    private void closeOutput(OutputStream out, URLConnection uc) {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            LOG.error(MessageIds.IO_ERROR, new String[]{uc.getURL().toString()}, "IOException closing output stream.");
        }
    }

    private void saveToCache(byte[] bytes, String filename, Properties strings) {
        // Nothing is written for a null or blank filename.
        if (filename != null && filename.trim().length() >= 1) {
            int boundary = filename.lastIndexOf(File.separator);
            // Creates the parent directory when the path has one; a separator at index 0, or none
            // at all, leaves no parent to make.
            if (boundary > 0) {
                File directory = new File(filename.substring(0, boundary));
                if (!(directory == null || directory.isDirectory())) {
                    directory.mkdirs();
                }
            }
            FileOutputStream fos = null;
            try {
                fos = FileUtil.openOutputStream(new File(filename));
                if (fos != null) {
                    fos.write(bytes);
                }
            }catch (Exception e) {
                LOG.error(MessageIds.IMAGE_ERROR, null, "Image.imgToFile");

            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e2) {
                        LOG.warning("imgToFile - Exception when closing file");
                    }
                }
            }
            // Cleanup is requested after every write attempt, including a failed one.
            CacheCleaner.requestCleanup(strings);
        }
    }

    private boolean isCacheImage() {
        return this.url.startsWith(CACHE_PREFIX);
    }

    public Object draw(Graphics g) {
        return drawImage(g, null);
    }

    /**
     * Returns null when drawing is finished or impossible. When the image is still being rendered
     * it returns the observer as a marker, which is then passed to isReady or cancelDraw.
     */
    public Object drawImage(Graphics g, ImageObserver o) {
        // CACHE: images are drawn at once by paint, so no marker is returned.
        if (isCacheImage()) {
            paint(g);
            return null;
        }
        if (this.image == null) {
            loadImage();
            if (this.image == null) {
                return null;
            }
        }
        if (o == null) {
            o = new CancellableImageObserver(g, getX(), getY());
        }
        // Graphics.drawImage returns true only when the image was drawn completely.
        if (g.drawImage(this.image, getX(), getY(), o)) {
            return null;
        }
        return o;
    }

    /**
     * Passes an observer marker to its awaitImage with the given wait; any other marker, null
     * included, counts as ready at once.
     */
    public boolean isReady(Object marker, long wait) {
        if (marker instanceof CancellableImageObserver) {
            return ((CancellableImageObserver) marker).awaitImage(wait);
        }
        return true;
    }

    public void cancelDraw(Object marker) {
        if (marker instanceof CancellableImageObserver) {
            ((CancellableImageObserver) marker).cancel();
        }
    }

    /**
     * Changing the size or bounds does not reload: an image already loaded keeps its earlier
     * scale, and only a later load uses the new size.
     */
    public void setWidth2(int width) {
        this.width = width;
    }

    public void setHeight2(int height) {
        this.height = height;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }

    public void setBounds(int newX, int newY, int newWidth, int newHeight) {
        this.x = newX;
        this.y = newY;
        this.width = newWidth;
        this.height = newHeight;
    }

    /**
     * Builds an element from an image tag. Returns null when the tag name is not "image" in any
     * letter case, or when the url attribute is missing or blank.
     */
    public static ImageElement parse(org.kxml2.io.KXmlParser tag, AppContext res, Properties strings) {
        if (!IMAGE_TYPE.equals(tag.getName().toLowerCase(Locale.US))) {
            return null;
        }
        int x = 0;
        int y = 0;
        int width = -1;
        int height = -1;
        String url = null;
        int count = tag.getAttributeCount();
        for (int i = 0; i < count; i++) {
            // Attribute names match in any letter case; unknown attributes are ignored, and a
            // later duplicate overrides an earlier one.
            String n = tag.getAttributeName(i).toLowerCase();
            if (n.equals("x")) {
                // A non-numeric x, y, width or height makes Integer.parseInt throw
                // NumberFormatException out of parse.
                x = Integer.parseInt(tag.getAttributeValue(i));
            } else if (n.equals("y")) {
                y = Integer.parseInt(tag.getAttributeValue(i));
            } else if (n.equals("width")) {
                width = Integer.parseInt(tag.getAttributeValue(i));
            } else if (n.equals("height")) {
                height = Integer.parseInt(tag.getAttributeValue(i));
            } else if (n.equals("url")) {
                url = tag.getAttributeValue(i);
            }
        }
        if (url == null || url.trim().length() == 0) {
            LOG.warning("URL is required and must be valued.");
            return null;
        }
        return new ImageElement(res, x, y, width, height, url, strings);
    }



}

/*
 * Resolves images by URL in three tiers: an in-memory cache, then a file in a fixed image
 * directory named after the URL's last path segment, then a download through ImageDownloadService
 * when Wi-Fi is on. Callers waiting for a download are queued per URL in a static map. All of them
 * are called back once the download service reports success or error, with a null icon when no
 * image could be loaded. Bundled resource images use a separate cache keyed by resource path. The
 * caches and the pending map are static, so every instance shares them, and cleanup empties them.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.plugin;

import com.amazon.ebook.booklet.reader.plugin.ea.util.FileUtil;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadListener;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadRequest;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadService;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import sun.misc.WeakCache;

public class ImageManager implements ImageDownloadListener
{

    private static final Log LOG = Log.getLogger("ImageManager");

    /**
     * toLocalPath keys files by the last path segment only, so two URLs ending in the same file
     * name map to the same file here.
     */
    private static final String IMAGE_DIR = "/mnt/us/system/startactions/images";
    private static final int MAX_CACHED_IMAGES = 150;
    /**
     * Both limits are only passed to FileUtil.cleanupDirectory in cleanup.
     */
    private static final int MAX_CACHED_FILES_TO_KEEP = 50;
    private static final String CLEANUP_TASK_NAME = "startactions_image_cache_cleanup";

    private static final WeakCache memoryCache = new WeakCache();
    private static final WeakCache resourceCache = new WeakCache();
    /**
     * Maps each URL to the list of listeners waiting on its download; all access synchronizes on
     * this map.
     */
    private static final Map pendingListeners = new HashMap(4);

    /**
     * Each of these five one-line methods only forwards to the method it calls.
     */
    public void load(String imageUrl, ImageLoadListener listener) { loadImage(imageUrl, listener); }

    public void requestImage(String imageUrl, ImageLoadListener listener) { loadImage(imageUrl, listener); }

    public ImageIcon getCachedIcon(String imageUrl) { return getCachedImage(imageUrl); }

    public ImageIcon getDefaultImage(String resourcePath) { return getResourceImage(resourcePath); }

    public ImageIcon loadIcon(String resourcePath) { return loadResourceImage(resourcePath); }

    /**
     * The listener may be called before this returns: at once with the icon if it is cached, or at
     * once with null if Wi-Fi is off. Otherwise it is called later from a download callback. An
     * empty URL returns without calling the listener at all.
     */
    public void loadImage(String imageUrl, ImageLoadListener listener)
    {
        if (StringUtils.isNullOrEmpty(imageUrl))
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Requested image url is empty.  Returning nothing.");
            }
            return;
        }

        ImageIcon imageIcon = getCachedImage(imageUrl);
        if (imageIcon != null)
        {
            listener.onImageLoaded(imageUrl, imageIcon);
            return;
        }

        // If WIFI is off, we won't enable it here.

        if (WirelessUtil.isWifiEnabled())
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Downloading image.  Image: " + imageUrl);
            }

            // The listener is queued before the download is requested, so a download that finishes
            // quickly still finds it in the pending map.
            addPendingListener(imageUrl, listener);
            requestDownload(imageUrl);
        }
        else
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Image not cached in memory or on disk, and WIFI is not enabled.  No image found.");
            }
            listener.onImageLoaded(imageUrl, null);
        }
    }

    // Look up image in memory.  If it exists on disk, load it and add it
    // to memory.  If it doesn't exist, just return null.
    public ImageIcon getCachedImage(String imageUrl)
    {
        ImageIcon imageIcon;

        if (StringUtils.isNullOrEmpty(imageUrl))
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Requested image url is empty.  Returning nothing.");
            }
            return null;
        }

        imageIcon = (ImageIcon) memoryCache.get(imageUrl);
        if (imageIcon != null)
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Found image in memory.  Image: " + imageUrl);
            }
            return imageIcon;
        }

        String imagePath = toLocalPath(imageUrl);
        if (FileUtils.fileExists(imagePath))
        {
            imageIcon = loadImageFromDisk(imagePath);
            if (imageIcon != null)
            {
                if (Log.isDebugEnabled())
                {
                    LOG.debug("Found and loaded image from disk.  Image: " + imageUrl);
                }
                memoryCache.put(imageUrl, imageIcon);
            }
            // This is also null when the file exists but fails to decode; nothing is cached then,
            // so each later call tries the disk again.
            return imageIcon;
        }

        return null;
    }

    // Specialized image retrieval from the plugin package.
    public ImageIcon loadResourceImage(String resourcePath)
    {
        return getResourceImage(resourcePath);
    }

    /**
     * Resource images are loaded through the class's resource lookup the first time a path is
     * asked for, then served from resourceCache.
     */
    public ImageIcon getResourceImage(String resourcePath)
    {
        ImageIcon imageIcon = (ImageIcon) resourceCache.get(resourcePath);
        if (imageIcon == null)
        {
            imageIcon = new ImageIcon(this.getClass().getResource(resourcePath));
            resourceCache.put(resourcePath, imageIcon);
        }
        return imageIcon;
    }

    public void onDownloadStarted(ImageDownloadRequest request)
    {
        if (Log.isDebugEnabled())
        {
            LOG.debug("Started download for image request. ID: " + request.getID());
        }
    }

    /**
     * The client data is the URL passed as the last argument of submitRequest in requestDownload;
     * that is how a result is matched back to its pending listeners.
     */
    public void onDownloadComplete(ImageDownloadRequest request)
    {
        if (Log.isDebugEnabled())
        {
            LOG.debug("Success for image request! ID: " + request.getID());
        }

        String clientData = (String) request.getClientData();
        if (clientData == null)
        {
            LOG.warning("Could not convert client data to URL for request result. request ID: " + request.getID());
            return;
        }

        notifyListeners(clientData, request.getLocalPath());
    }

    /**
     * Errors go through the same notifyListeners path as success, with no local path, so the
     * waiting listeners are removed from the pending map either way.
     */
    public void onDownloadError(ImageDownloadRequest request, int errorCode, String errorMsg)
    {
        if (Log.isDebugEnabled())
        {
            LOG.debug("Error returned for image request. ID: " + request.getID()
                    + " error code: " + errorCode + " error msg: " + errorMsg);
        }

        String clientData = (String) request.getClientData();
        if (clientData == null)
        {
            LOG.warning(new StringBuffer()
                    .append("Could not convert client data to URL for request result. request ID: ")
                    .append(request.getID()).toString());
            return;
        }

        notifyListeners(clientData, null);
    }

    private void requestDownload(String imageUrl)
    {
        ImageDownloadService imgDownloadService = Framework
                .getService(ImageDownloadService.class);

        // This object is registered as the download listener, and the URL is passed as client data
        // for the callbacks above.
        ImageDownloadRequest req = imgDownloadService.submitRequest(
                imageUrl, toLocalPath(imageUrl), false,
                null, 2, this, imageUrl);
        // A null request is only logged; listeners already queued for this URL stay pending until
        // some download for the same URL reports back.
        if (req == null)
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Request for url " + imageUrl
                        + " rejected by ImageDownloadService; most likely just a duplicate request.");
            }
        }
    }

    /**
     * Several callers asking for the same URL before it arrives are all appended to one list, and
     * all of them are answered by a single download result.
     */
    private void addPendingListener(String url, ImageLoadListener listener)
    {
        synchronized (pendingListeners)
        {
            List listeners = (List) pendingListeners.get(url);
            if (listeners == null)
            {
                listeners = new ArrayList(1);
                pendingListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
    }

    // Called when a download completes.  Decodes the downloaded image and saves in memory.
    // Will notify any listeners of the new image, and then remove the listeners.
    private void notifyListeners(String url, String localPath)
    {
        ImageIcon imageIcon = loadImageFromDisk(localPath);

        if (imageIcon != null)
        {
            memoryCache.put(url, imageIcon);
        }

        // The list is taken out of the map before any listener is called.
        List listeners;
        // The list is removed under the lock, but listeners are called outside it. A new request
        // for the same URL made during a callback therefore starts a fresh list instead of joining
        // this one.
        synchronized (pendingListeners)
        {
            listeners = (List) pendingListeners.remove(url);
        }
        if (listeners != null)
        {
            for (int i = 0; i < listeners.size(); i++)
            {
                ImageLoadListener listener = (ImageLoadListener) listeners.get(i);
                listener.onImageLoaded(url, imageIcon);
            }
        }
    }

    /**
     * ImageIcon loads the image through a MediaTracker; an ERRORED or ABORTED status is turned
     * into null. The profiler records the time on both paths.
     */
    private ImageIcon loadImageFromDisk(String imagePath)
    {
        Profiler profiler = new Profiler("StartActions_Images_LoadFromDisk");
        Toolkit tk = Toolkit.getDefaultToolkit();
        Image image = tk.createImage(imagePath);
        ImageIcon icon = new ImageIcon(image);
        if (icon == null || icon.getImageLoadStatus() == MediaTracker.ERRORED
                || icon.getImageLoadStatus() == MediaTracker.ABORTED)
        {
            LOG.error("Image Icon could not be generated from " + imagePath);
            profiler.dump("Error creating/loading the image.");
            return null;
        }
        if (Log.isDebugEnabled())
        {
            LOG.debug("ImageIcon made successfully.");
        }
        profiler.dump("ImageIcon succesfully loaded.");
        return icon;
    }

    /**
     * All three static maps are cleared at once on the caller's thread, so listeners still waiting
     * on a download are dropped and never called. Trimming the image directory then runs on the
     * shared thread pool under CLEANUP_TASK_NAME.
     */
    public static void cleanup()
    {
        if (Log.isDebugEnabled())
        {
            LOG.debug("Cleaning up images.  Number in memory:" + memoryCache.size());
        }
        memoryCache.clear();
        resourceCache.clear();
        pendingListeners.clear();
        ThreadPool.getInstance().execute(new Runnable()
        {
            public void run()
            {
                File imageDir = new File(IMAGE_DIR);
                FileUtil cleaner = new FileUtil();
                cleaner.cleanupDirectory(imageDir, MAX_CACHED_IMAGES, MAX_CACHED_FILES_TO_KEEP);
            }
        }, CLEANUP_TASK_NAME, 1);
    }

    /**
     * Null or empty input is returned unchanged. A URI with no separator gives lastIndexOf of -1,
     * so the whole string becomes the file name, for example "x.png" becomes IMAGE_DIR + "/x.png".
     */
    public static String toLocalPath(String uri)
    {
        if (StringUtils.isNullOrEmpty(uri))
        {
            LOG.warning("Can't convert uri to start actions path; uri is null or empty.");
            return uri;
        }
        StringBuffer buf = new StringBuffer(IMAGE_DIR);
        buf.append(File.separatorChar);
        buf.append(uri.substring(uri.lastIndexOf(File.separatorChar) + 1));
        return buf.toString();
    }

    /**
     * mkdirs also creates any missing parent directories; its result is not checked.
     */
    public static void ensureImageDirectory()
    {
        // Ensure the image directory exists.
        File imageDirFile = new File(IMAGE_DIR);
        if (!imageDirFile.exists())
        {
            imageDirFile.mkdirs();
        }
    }

    /**
     * The icon passed to this callback is null whenever the image is not cached, the download
     * failed, or the file could not be decoded.
     */
    public interface ImageLoadListener
    {

        public void onImageLoaded(String imageUrl, ImageIcon img);

    }

}

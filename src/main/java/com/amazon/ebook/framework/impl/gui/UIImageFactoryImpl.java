package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.text.PathUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

/**
 * <p>A factory that retrieves UI graphics.  UI graphic images are
 * loaded from the file system on a background thread and made available
 * by this class.</p>
 *
 * <p>The images are loaded from the UI image directory and from the
 * subdirectories named by the path parts of {@link PathUtil#getLocalePath()}.
 * Images loaded later replace earlier ones of the same name.</p>
 */

public class UIImageFactoryImpl
        extends UIImageFactory
{
    /**
     * A HashMap of images, keyed by the filename of the image.
     */
    private HashMap images;
    /**
     * This log event is thrown when an exception is caught.
     */
    private static final LogEvent EXCEPTION_ERROR =
        new LogEvent( "ExceptionCaught", null );

    /**
     * The logger object is used for logging errors or debug information.
     */
    private static final Logger LOG = Logger.getInstance( "UIImageFactoryImpl" );

    /**
     * The image loader builds a collection of images on a background
     * thread.
     */
    private static Runnable imageLoader = null; //null means not loading

    /** The instance init made; the loader notifies waiters on it. */
    private static UIImageFactoryImpl factory = null;

    /**
     * Initializes the class instance and starts loading the
     * images.  This method must be called before any images
     * will be available.
     *
     * @param source a ScreenSource
     */
    public static void init( ScreenSource source )
    {
        // A new factory replaces the static instance (also the one UIImageFactory.getInstance
        // returns). Its constructor sets imageLoader, which the pool is handed below.
        UIImageFactoryImpl.factory = new UIImageFactoryImpl();
        instance = UIImageFactoryImpl.factory;

        // The loader runs asynchronously. Every lookup blocks in awaitLoaded until it finishes.
        source.getThreadPool().execute( UIImageFactoryImpl.imageLoader, "UIImageFactoryImpl" );
    }

    /**
     * Instantiates the UIImageFactoryImpl instance and creates the
     * runnable image loader.
     */
    public UIImageFactoryImpl()
    {
        UIImageFactoryImpl.imageLoader = new Runnable()
            {
                /**
                 * Loads images from the image directory and its subdirectories.
                 */
                public void run()
                {
                    try
                    {
                        // The base directory is loaded first. Locale subdirectories follow from
                        // outermost to innermost, so a more specific locale overrides a general
                        // one.
                        final String path = DeviceConfig.getImgUiDir();

                        LinkedList dirs = new LinkedList();
                        dirs.add( new File( path ) );

                        // splitPath gives every prefix of the locale path, outermost first. For
                        // "en/US" the directories are base, base/en and base/en/US.
                        LinkedList subdirs = splitPath( PathUtil.getLocalePath() );

                        Iterator dirIter = subdirs.iterator();

                        while ( dirIter.hasNext() )
                        {
                            String s = (String)dirIter.next();

                            dirs.add( new File( path, s ) );
                        }

                        dirIter = dirs.iterator();

                        while ( dirIter.hasNext() )
                        {
                            File dir = (File)dirIter.next();

                            if ( dir.exists() )
                            {
                                if ( Logger.isDebugEnabled() )
                                {
                                    LOG.debug( "Loading images from " + dir );
                                }

                                // Directory listing order is not defined, so within one directory
                                // the order of loading is arbitrary.
                                File[] imageFiles = dir.listFiles();

                                // defer allocating for ''images'' until we know there
                                // are image files
                                if ( UIImageFactoryImpl.this.images == null )
                                {
                                    UIImageFactoryImpl.this.images =
                                        new HashMap( imageFiles.length );
                                }

                                for ( int i = 0; i < imageFiles.length; i++ )
                                {
                                    if ( !imageFiles[i].isDirectory() )
                                    {
                                        Image image = Toolkit.getDefaultToolkit().createImage(
                                            imageFiles[i].getPath() );

                                        // Keys are upper-cased with Locale.US, so lookups are
                                        // case-insensitive and do not depend on the device locale.
                                        // Files of the same name in a later directory replace
                                        // earlier ones.
                                        UIImageFactoryImpl.this.images.put(
                                                imageFiles[i].getName().toUpperCase( Locale.US ),
                                                image );
                                    }
                                }
                            }
                        }
                    }
                    finally
                    {
                        // The map is always created, even if loading failed, so lookups after
                        // awaitLoaded find a map and do not get a null.
                        if ( UIImageFactoryImpl.this.images == null )
                        {
                            UIImageFactoryImpl.this.images = new HashMap();
                        }

                        synchronized ( UIImageFactoryImpl.factory )
                        {
                            // The loader is cleared and waiters are notified under the factory's
                            // monitor. That is the same monitor awaitLoaded waits on, so no wakeup
                            // is lost.
                            UIImageFactoryImpl.imageLoader = null;
                            UIImageFactoryImpl.factory.notifyAll();
                        }
                    }
                }
            };
    }

    /**
     * Don't return until the images have completely loaded.
     */
    private synchronized void awaitLoaded()
    {
        // Waiting only works on the instance stored in factory, because the loader notifies that
        // object.
        Runnable r = UIImageFactoryImpl.imageLoader;

        while ( r != null )
        {
            try
            {
                // Interrupts are swallowed and the loop re-checks, so this returns only after
                // loading has finished.
                wait();
            }
            catch ( InterruptedException ignored )
            {}

            r = UIImageFactoryImpl.imageLoader;
        }
    }

    /**
     * Draws an image using the passed Graphics context. Images are
     * specified by filename.
     *
     * @param iconName A <code>String</code> representing the name of the image to draw. Not case
     * sensitive.
     * @param gc A <code>Graphics</code> context to draw the image with.
     * @param xOffset The x offset to start drawing the image at, with respect to the Graphics
     * context.
     * @param yOffset The y offset to start drawing the image at, with respect to the Graphics
     * context.
     */
    public synchronized void drawImage( String iconName,
                                        Graphics gc,
                                        int xOffset,
                                        int yOffset )
    {

        awaitLoaded();

        // A name with no loaded image passes null to DisplayInfo.drawImage.
        DisplayInfo.drawImage(
                (Image)images.get( iconName.toUpperCase( Locale.US ) ),
                gc,
                xOffset,
                yOffset );

    }

    /**
     * Returns a dimension representing the size of the specified image.  An
     * image that cannot be found has a size of zero by zero (0x0).
     *
     * @param iconName the icon name
     * @return The dimension size.
     */
    public Dimension getImageSize( String iconName )
    {
        awaitLoaded();

        // wait with a MediaTracker until the image is loaded so that
        // its width and height are known
        Image image = (Image)images.get( iconName.toUpperCase( Locale.US ) );
        // MediaTracker needs a component. An empty anonymous component is enough to track loading.
        if ( image != null )
        {
            Component c = new Component()
            {
                /**
                 * Comment for <code>serialVersionUID</code>
                 */
                private static final long serialVersionUID = 1L;
            };
            MediaTracker mediaTracker = new MediaTracker( c );
            mediaTracker.addImage( image, 0 );

            try
            {
                // createImage loads lazily. The width and height are -1 until loading completes,
                // so this waits.
                mediaTracker.waitForID( 0 );
                return new Dimension( image.getWidth( null ), image
                        .getHeight( null ) );
            }
            catch ( InterruptedException e )
            {
                LOG.error( EXCEPTION_ERROR, null, "", e );
            }
            finally
            {
                // The image is always untracked, so the throwaway tracker holds no reference.
                mediaTracker.removeImage( image, 0 );
            }
        }
        // interrupted, or no image
        return new Dimension( 0, 0 );
    }

    /**
     * Returns the truth value of whether the specified image
     * was loaded by this factory.
     *
     * @param iconName the icon name.
     * @return true if an image of that name was loaded.
     */
    public boolean hasImage( String iconName )
    {
        awaitLoaded();
        // This only checks that a file of that name was found. It does not check whether the image
        // decoded.
        return images.containsKey( iconName.toUpperCase( Locale.US ) );
    }

    /**
     * Returns a <code>LinkedList</code> holding the given path and each of
     * its parent paths, the outermost first.
     *
     * @param path The <code>String</code> containing the path.
     *
     * @return A <code>LinkedList</code> of the paths, empty if
     * <code>path</code> is null or empty.
     */
    static LinkedList splitPath( String path )
    {
        LinkedList returnList;

        if ( path == null || path.length() == 0 )
        {
            return new LinkedList();
        }

        returnList = new LinkedList();
        String lastName = path;
        do
        {

            lastName = path;
            // Each dirname is added at the front, so the outermost path ends up first. For
            // example, "a/b/c" gives ["a", "a/b", "a/b/c"].
            returnList.addFirst( lastName );

            // The loop stops when getDirName returns null or empty, which is at the top-level
            // component.
            path = PathUtil.getDirName( lastName ); //set to new dirName
        }
        while ( path != null && path.length() > 0 );

        return returnList;
    }

}

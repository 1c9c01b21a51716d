package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helper class with utility methods to handle screen shots.
 */
public final class ScreenShot
{
    private static final String SCREEN_SHOT_PREFIX = "screen_shot-";
    protected static final Logger LOG = Logger.getInstance("ScreenShot");

    /*
     * All static methods, never instantiated.
     */
    private ScreenShot()
    {

    }

    /**
     * Saves a screen shot of the current screen into a new file in the
     * screen shot directory of the source.
     */
    public static void saveScreenShot(ScreenSource source)
    {
        try
        {
            // The folder is not created; without it, nothing is saved and nothing is logged.
            String path = source.getSettings().getScreenShotDirectory();
            // Only save if the folder where the screen shot is going to
            // be saved exists.
            if (new File(path).exists())
            {
                // createTempFile gives each shot a unique name, so earlier shots are not
                // overwritten.
                File tempFile = File.createTempFile(SCREEN_SHOT_PREFIX, ".gif", new File(path));
                saveScreenShotTo(source, tempFile);
            }
        }
        catch (IOException exception)
        {
            LOG.log(Logger.ERROR, new String[] { "unknown" }, "save", exception);
        }
    }

    /**
     * Saves a screen shot of the current screen into the given file.
     * 
     * @param screenShotFile
     *            where to save the screenshot
     */
    public static void saveScreenShotTo(ScreenSource source, File screenShotFile)
    {
        try
        {
            writeToFile(source, screenShotFile);
        }
        catch (IOException exception)
        {
            LOG.log(Logger.ERROR, new String[] { "unknown" }, "save", exception);
        }
    }

    /**
     * Writes a screen shot of the current screen as gif into the given file
     * and repaints the screen afterwards.
     * 
     * @param tempFile
     *            The file to write to
     * 
     * @throws IOException
     *             if the screen shot can't be written
     */
    private static void writeToFile(ScreenSource source, File tempFile) throws IOException
    {
        if (Logger.isDebugEnabled())
        {
            LOG.debug("ScreenShot.start");
        }
        try
        {
            // If encoding throws, the stream is not closed here; the finally block still restores
            // the screen.
            FileOutputStream fs = FileStreams.newFileOutputStream(tempFile);
            GifWriter.encodeScreen(source, fs);
            fs.flush();
            fs.close();
        }
        finally
        {
            // The screen is cleared and repainted whether or not writing succeeded.
            Framework.getInstance().getPluginRegistry().getDisplay().getDriver().clearScreen();
            // repaint the page
            OverlayManager.getInstance().invalidateScreen();
            OverlayManager.getInstance().getRootContainer().repaint();
        }
    }

}

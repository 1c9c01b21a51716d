package com.amazon.ebook.booklet.reader.utils.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * This class provides the utility support for doing short HTML page rendering and drawing through the native JNI wrapper.
 */
public class SimpleHTMLRenderer implements CloseBookHandler<Book>
{
    private static final Log LOG = Log.uf("ShortHTMLRenderer");
    private Profiler profiler = new Profiler("ShortHTMLRenderer");
    private SimpleHTMLWebreaderResponseParser responseParser = new SimpleHTMLWebreaderResponseParser();

    /**
     * @return the shared renderer instance
     */
    public static SimpleHTMLRenderer getInstance()
    {
        // The holder class is initialised on the first call, which gives one lazily created
        // instance without locking.
        return InstanceHolder.instance;
    }

    /**
     * It register the renderer to the close book handler so that the native resources can be cleaned up when user closes the book.
     */
    public void register(ReaderSDK readerSDK)
    {
        // Registering makes onCloseBook free the native render resources when the book closes.
        readerSDK.getRegistry().a(this);
    }

    public void unregister(ReaderSDK readerSDK)
    {
        readerSDK.getRegistry().unregister(this);
    }

    /**
     * engine level render the topic.
     * 
     * @param topic The Topic from annotation.
     * @param defaultCss The css Style Sheet converted from local store css file.
     * @param renderWidth The preferred width.
     * @param renderHeight The preferred height.
     * @return The hash code and width and height to do HTML2Image.
     */
    public SimpleHTMLWebreaderRenderResult render(String topic, String defaultCss, int renderWidth, int renderHeight)
    {
        // empty topic guard clause
        if (StringUtils.pU(topic))
        {
            // An empty topic never reaches native code.
            return null;
        }

        // release native resources first
        releaseAll();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (Log.beF())
        {
            LOG.debug("Going to call native short HTML rendering with topic " + topic);
            LOG.debug("Rendering elements are: " + baos);
        }

        profiler.mark();
        // The native renderer writes its JSON result into baos. That output is decoded as UTF-8
        // below.
        ReaderJNIFactory.simpleHTMLRender(topic, defaultCss, renderWidth, renderHeight, baos);
        profiler.dump("shortHTMLRender");
        if (Log.beF())
        {
            LOG.debug("Finished calculating render page.");
        }
        
        JSONObject json = null;
        JSONParser parser = new JSONParser();
        profiler.mark();
        // parse native resource to JSONObject
        try
        {
            // Empty output returns null here, before the JSON parse is attempted.
            String renderingCachesStr = StringUtil.trimToNull(baos.toString("UTF-8"));
            
            if (Log.beF())
            {
                LOG.debug("Rendering output is: " + renderingCachesStr);
            }
            if (StringUtil.pU(renderingCachesStr))
            {
                return null;
            }
            json = (JSONObject)parser.parse(renderingCachesStr);
        }
        catch (ParseException e)
        {
            // A parse or encoding failure leaves json as null, so the caller gets null and no
            // exception.
            LOG.error("Encountered Parse Exception: ", e);
        }
        catch (UnsupportedEncodingException e)
        {
            LOG.error("Encountered Unsupported Encoding: ", e);
        }
        profiler.dump("Finished parsing JSONObject"); 

        if (json == null)
        {
            return null;
        }

        // parse JSONObject into a render result
        return responseParser.toRenderResult(json); 
    }

    /**
     * Tell engine to release all the native resources.
     */
    private void releaseAll()
    {
        profiler.mark();
        // This drops every resource held by the native renderer, including those of earlier
        // renders, not just the current one.
        ReaderJNIFactory.simpleHTMLReleaseAll();
        profiler.dump("shortHTMLReleaseAll()");
    }

    /**
     * Draw the page onto a bitmap to feed HTML viewer
     */
    public void drawPage2(String htmlHash, int documentNumber, int displayIndex, int brightness, int fontScale, int pageWidth, int scale, int initialProgress)
    {
        if (Log.beF())
        {
            LOG.debug("Going to call native short HTML drawPage with hash code " + htmlHash);
        }

        profiler.mark();
        // htmlHash is expected to be a hash from a render result that has not since been released
        // by render or by a book close.
        ReaderJNIFactory.simpleHTMLDraw(htmlHash, documentNumber, displayIndex, brightness, fontScale, pageWidth, scale, initialProgress);
        profiler.dump("shortHTMLDraw()");
        if (Log.beF())
        {
            LOG.debug("Finished native short HTML drawPage()");
        }
    }

    /**
     * @param book The book we register this close book handler to.
     * @param shutdown The shutdown flag.
     */
    public void cleanupCache(Book book, boolean shutdown)
    {
        if (Log.beF())
        {
            LOG.debug("Closing book; cleaning JNI cache");
        }

        // The shutdown flag does not change what is released.
        releaseAll();
    }

    /**
     * Releases the native resources when the book is closed.
     */
    @Override
    public void onCloseBook(IBook book, boolean shutdown)
    {
        // The handler is registered for Book, so the cast assumes every closing book is a Book.
        cleanupCache((Book)book, shutdown);
    }

    /**
     * Singleton pattern Initialization Holder class
     */
    private static final class InstanceHolder
    {
        private static final SimpleHTMLRenderer instance = new SimpleHTMLRenderer();
    }
}

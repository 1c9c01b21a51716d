package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Builds JSON command messages and sends them to the renderer.
 */
public class YJFFReader
{
    private static final Log LOG = Log.getLogger("YJFFReader");

    public static boolean openBook(JSONObject obj) throws IOException
    {
        // Each sender writes "cmd" into the caller's JSONObject, so the passed object is changed.
        obj.put("cmd", "open");
        return YJFFReader.sendMessage(obj.toString());
    }

    /**
     * Close the book if it's open.
     *
     * @param bSwitch tells whether this close should switch the book.
     * @return true if successful
     */
    public static boolean closeBook(JSONObject obj, boolean bSwitch)
    {
        obj.put("cmd", "close");
        if (bSwitch) {
            obj.put("switch", "true");
        }
        // An IOException here only means the renderer rejected the message. It is swallowed and
        // reported as false.
        try {
            return YJFFReader.sendMessage(obj.toString());
        } catch (IOException e) {
        }
        return false;
    }

    public static boolean sendPlaceholder(JSONObject obj)
    {
        return false;
    }
    
    public static boolean sendNavigation(JSONObject obj)
    {
        obj.put("cmd", "navigation");
        try {
            return YJFFReader.sendMessage(obj.toString());
        } catch (IOException e) {
        }
        return false;
    }

    public static boolean sendSearchResultsDisplayed(JSONObject obj)
    {
        obj.put("cmd", "search_results_displayed");
        try {
            return YJFFReader.sendMessage(obj.toString());
        } catch (IOException e) {
        }
        return false;
    }

    public static void notifySearchResultsDisplayed()
    {
        JSONObject jObj = new JSONObject();
        sendSearchResultsDisplayed(jObj);
    }

    /**
     * Sends a one-entry bookmarks array whose start and end are both the given position.
     */
    public static boolean updateBookmark(String action, int position) 
    {
        // Build bookmark.
        JSONObject obj = buildBookmarks(position);
        obj.put("cmd", "bookmark");
        obj.put("action", action);

        try {
            return YJFFReader.sendMessage(obj.toString());
        } catch (IOException e) {
            LOG.error("Exception occured while updating bookmark");
        }
        return false;
    }

    public static boolean sendSelection(JSONObject obj)
    {
        obj.put("cmd", "selection");
        try {
            return YJFFReader.sendMessage(obj.toString());
        } catch (IOException e) {
        }
        return false;
    }

    public static void sendFlag(String flag, boolean state)
    {
        JSONObject flagObject = new JSONObject();
        // Flags travel as a "selection" command with string values "1" or "0".
        flagObject.put(flag, state ? "1":"0");
        YJFFReader.sendSelection(flagObject);
    }

    public static JSONObject buildBookmarks(int position)
    {
        JSONObject obj = new JSONObject();

        JSONObject bookmark = new JSONObject();
        JSONArray bookmarks = new JSONArray();

        // Positions go as strings here, while preview commands send them as JSON numbers.
        bookmark.put("startPosition", String.valueOf(position));
        bookmark.put("endPosition", String.valueOf(position));

        bookmarks.add(bookmark);

        obj.put("bookmarks", bookmarks);
        return obj;
    }

    /**
     * Unlike the other senders, this one lets a rejection propagate as IOException.
     */
    public static void sendOrientation() throws IOException
    {
        JSONObject obj = new JSONObject();
        obj.put("cmd", "orientation");
        sendMessage(obj.toString());
    }

    public static boolean requestPreviewDraw(int pixmap, int x, int y, int w, int h, ByteArrayOutputStream bos)
    {
        JSONObject obj = new JSONObject();
        obj.put("cmd", "preview");
        obj.put("action", "draw");

        // The renderer's reply is written into bos.
        obj.put("pixmap", new Integer(pixmap));
        obj.put("x", new Integer(x));
        obj.put("y", new Integer(y));
        obj.put("w", new Integer(w));
        obj.put("h", new Integer(h));

        try {
            return sendMessageToStream(obj.toString(), bos);
        } catch (IOException e) {
            LOG.warning("Exception occured while making preview draw request", e);
            return false;
        }
    }

    /**
     * Failures are only logged, and bos may hold no response.
     */
    public static void requestPreview(String action, Position position, ByteArrayOutputStream bos)
    {
        JSONObject obj = new JSONObject();
        obj.put("cmd", "preview");
        obj.put("action", action);

        if(position != null) {
            obj.put("position", new Integer(position.getId()));
        }

        try {
            sendMessageToStream(obj.toString(), bos);
        } catch (IOException e) {
            LOG.warning("Exception occured while making preview request", e);
        }
    }

    public static boolean open(JSONObject obj) throws IOException { return openBook(obj); }
    public static boolean close(JSONObject obj, boolean bSwitch) { return closeBook(obj, bSwitch); }
    /** Options travel as flags ("1" or "0"). */
    public static void setOption(String option, boolean enabled) { sendFlag(option, enabled); }
    /** Annotation events (create, add, delete, dismiss) travel as bookmark commands. */
    public static boolean reportEvent(String action, int position) { return updateBookmark(action, position); }
    public static boolean renderPage(int pixmap, int x, int y, int w, int h, ByteArrayOutputStream bos)
    {
        return requestPreviewDraw(pixmap, x, y, w, h, bos);
    }
    public static void loadPage(String action, Position position, ByteArrayOutputStream bos) { requestPreview(action, position, bos); }

    /** Asks the renderer to drop its page state. */
    public static void reset()
    {
        JSONObject obj = new JSONObject();
        obj.put("cmd", "reset");
        try {
            sendMessage(obj.toString());
        } catch (IOException e) {
            LOG.warning("The renderer refused the reset", e);
        }
    }

    /** Asks the renderer to release the book's resources. */
    public static void release() throws IOException
    {
        JSONObject obj = new JSONObject();
        obj.put("cmd", "release");
        sendMessage(obj.toString());
    }

    /** Asks the renderer which position the render properties resolve to; the reply goes to bos. */
    public static void queryPosition(JSONObject obj, ByteArrayOutputStream bos) throws IOException
    {
        obj.put("cmd", "query_position");
        sendMessageToStream(obj.toString(), bos);
    }

    /**
     * Sends a message to the renderer, discarding the response.
     *
     * @param msg is a stringified JSON string
     * @return true upon success
     * @throws IOException if the renderer did not accept the message
     */
    private static boolean sendMessage(String msg) throws IOException
    {
        // The response goes into a throwaway stream.
        return sendMessageToStream(msg, new ByteArrayOutputStream());
    }

    /**
     * Sends a message to the renderer.
     * @param msg is a stringified JSON string
     * @param resp stream that receives the renderer's response
     * @return true upon success
     * @throws IOException if the renderer did not accept the message
     */
    private static boolean sendMessageToStream(String msg, ByteArrayOutputStream resp) throws IOException
    {
        boolean retVal = false;

        // A false return becomes an IOException, so the only normal result is true.
        retVal =  YJRenderer.yjSendMsg(msg, resp);
        if(!retVal) {
            throw new IOException();
        }
        return retVal;
    }

    /**
     * synchronized on the class, so callers of this method send one open_book_cache request at a
     * time. Rejection propagates as IOException.
     */
    public static synchronized void openBookCache(JSONObject jObj, ByteArrayOutputStream bos) throws IOException
    {
        jObj.put("cmd", "open_book_cache");

        sendMessageToStream(jObj.toString(), bos);
    }
}

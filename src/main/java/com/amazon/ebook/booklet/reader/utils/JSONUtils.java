package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcSource;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;

/*
 * Class to house generic JSON Utilities
 *
 */
public class JSONUtils {
    private static final Log LOG = Log.getLogger("JSONUtils");

    /**
     * Generic string get method
     *
     * @param jsonObj - the json object to read
     * @param key - the key to data you want
     * @return the value as a string, or null if the tag can't be found.
     */
    public static String getString(final JSONObject jsonObj, final String key) {
        // A key that is present with a non-String value throws ClassCastException; a present key
        // with a null value returns null.
        return jsonObj.containsKey(key) ? (String) jsonObj.get(key) : null;
    }

    /**
     * Generic integer get method
     * <p>
     * The value is parsed from its string form.
     *
     * @param jsonObj - the json object to read
     * @param key - the key to data you want
     * @return the integer of the data, or null if the data cannot be retrieved.
     */
    public static Integer getInteger(final JSONObject jsonObj, final String key) {
        // Parsing goes through toString, so both the number 5 and the string "5" give 5; a parse
        // failure is logged and gives null.
        return jsonObj.containsKey(key) ? parseInteger(jsonObj.get(key)) : null;
    }

    /**
     * If you store true/false as an integer,
     * then this interface will return it to you properly.
     */
    public static Boolean getIntegerAsBoolean(final JSONObject jsonObj, final String key) {
        Integer ival = getInteger(jsonObj, key);
        if (ival == null) {
            return null;
        }

        // Only 1 is true; 0, 2 and any negative value are false.
        return ival == 1;
    }

    public static boolean getParsedBoolean(final JSONObject jsonObj, final String key) {
        return parseBoolean(getString(jsonObj, key));
    }

    public static boolean parseBoolean(final String value) {
        // Case-insensitive, so "TRUE" and "True" are true; null and any other text are false.
        return (value != null && value.equalsIgnoreCase("true"));
    }

    /**
     * Generic object get method
     *
     * @return JSONObject representing the value of key, or null
     */
    public static JSONObject getJSONObject(final JSONObject jsonObj, final String key) {
        JSONObject jsonObject = null;
        if (jsonObj.containsKey(key)) {
            Object obj = jsonObj.get(key);
            if (obj != null) {
                // A value of a different type throws ClassCastException instead of returning null.
                jsonObject = (JSONObject) obj;
            }
        }
        return jsonObject;
    }

    /**
     * Generic array get method
     *
     * @return JSONArray representing the value of key, or null if not found.
     */
    public static JSONArray getJSONArray(final JSONObject jsonObj, final String key) {
        JSONArray jsonArray = null;
        if (jsonObj.containsKey(key)) {
            Object arrayObj = jsonObj.get(key);
            if (arrayObj != null) {
                jsonArray = (JSONArray) arrayObj;
            }
        }
        return jsonArray;
    }

    private static Integer parseInteger(final Object obj) {
        Integer ret = null;

        if (obj != null) {
            try {
                // A value like "5.0" or one beyond int range fails here, so the caller gets null.
                ret = new Integer(Integer.parseInt(obj.toString()));
            } catch (Exception e) {
                LOG.error("Error while reading JSON integer entry", e);
            }
        }
        return ret;
    }

    public static int getInt(final JSONObject jsonObj, final String key) {
        final Integer i = getInteger(jsonObj, key);
        // Integer.MIN_VALUE marks a missing or unparsable value, so a stored MIN_VALUE cannot be
        // told apart from it.
        return i == null ? Integer.MIN_VALUE : i.intValue();
    }

    /**
     * Gets a boolean value given a key.
     *
     * Returns false if the object is null or the key is missing.
     */
    public static boolean getBooleanValue(final JSONObject object, final String key) {
        if (object != null && object.containsKey(key)) {
            // The value must be a real Boolean; a null value throws NullPointerException and a
            // string "true" throws ClassCastException.
            return ((Boolean) object.get(key)).booleanValue();
        }
        return false;
    }

    /**
     * Adds the 'jsonrpc' and 'id' headers to this JSON object.
     */
    public static JSONObject addRpcHeaders(final JSONObject params) {
        // This modifies the passed object in place and returns the same instance, overwriting any
        // existing keys with these names.
        params.put("jsonrpc", "2.0");
        params.put("id", "REQUEST_IDENTIFIER");
        return params;
    }

    /** Buttons of the device chrome, the header bar the chrome bridge draws for a booklet. */
    public enum KppChromeButton {
        KPP_BACK
    }

    /**
     * Sends a message to the chrome through the booklet's bridge, the LIPC source the booklet opened
     * under the bridge's name: the source posts the JSON text as an event of the given name, which the
     * chrome listens for. A failure is logged and dropped.
     */
    private static void sendToBridge(final LipcSource lipcSource, final String bridge, final String property,
            final JSONObject message) {
        if (lipcSource == null) {
            LOG.error("No LIPC source to reach " + bridge);
            return;
        }
        try {
            lipcSource.postEvent(new LipcEvent(lipcSource, property, Collections.singletonList(message.toJSONString())));
        } catch (LipcException e) {
            LOG.error("Failed to send " + property + " to " + bridge, e);
        }
    }

    private static JSONObject bridgeMessage(final String appId) {
        final JSONObject message = new JSONObject();
        message.put("appId", appId);
        return message;
    }

    /** @return the chrome menu entry of the action: its command id, label, state and place */
    public static JSONObject toMenuEntry(final Action action, final int category, final int column) {
        final JSONObject entry = new JSONObject();
        entry.put("id", action.getValue(Action.ACTION_COMMAND_KEY));
        entry.put("name", action.getValue(Action.NAME));
        entry.put("enabled", Boolean.valueOf(action.isEnabled()));
        entry.put("category", Integer.valueOf(category));
        entry.put("column", Integer.valueOf(column));
        return entry;
    }

    /** @return chrome options whose menu holds the single action */
    public static JSONObject m(final Action action) {
        final JSONArray menu = new JSONArray();
        menu.add(toMenuEntry(action, 0, 0));
        final JSONObject options = new JSONObject();
        options.put("menu", menu);
        return options;
    }

    /** Shows a title in the chrome, with the given options and back and menu buttons. */
    public static void sendTitleChrome(final LipcSource lipcSource, final String appId, final String bridge,
            final String title, final JSONObject options, final boolean showBack, final boolean showMenu) {
        final JSONObject message = bridgeMessage(appId);
        message.put("title", title);
        message.put("options", options);
        message.put("showBack", Boolean.valueOf(showBack));
        message.put("showMenu", Boolean.valueOf(showMenu));
        sendToBridge(lipcSource, bridge, "titleChrome", message);
    }

    public static void a(final LipcSource lipcSource, final String appId, final String bridge,
            final String title, final JSONObject options, final boolean showBack, final boolean showMenu) {
        sendTitleChrome(lipcSource, appId, bridge, title, options, showBack, showMenu);
    }

    /** Shows a title with a back button and no options. */
    public static void b(final LipcSource lipcSource, final String appId, final String bridge, final String title) {
        sendTitleChrome(lipcSource, appId, bridge, title, new JSONObject(), true, false);
    }

    public static void sendChromeOptions(final LipcSource lipcSource, final String appId, final Object options,
            final String bridge) {
        final JSONObject message = bridgeMessage(appId);
        message.put("options", options);
        sendToBridge(lipcSource, bridge, "chromeOptions", message);
    }

    /** Shows the actions as one group of chrome buttons. */
    public static void sendButtons(final LipcSource lipcSource, final String appId, final String bridge,
            final String group, final Action[] actions) {
        final JSONObject message = bridgeMessage(appId);
        message.put("group", group);
        message.put("buttons", toEntries(actions));
        sendToBridge(lipcSource, bridge, "buttons", message);
    }

    /** Shows groups of chrome buttons: each element is an action, an array of actions or a Pair of group name and action. */
    public static void sendButtonGroups(final LipcSource lipcSource, final String appId, final String bridge,
            final List groups) {
        final JSONArray list = new JSONArray();
        for (final Iterator it = groups.iterator(); it.hasNext();) {
            final Object group = it.next();
            if (group instanceof Pair) {
                // A named group holding one action.
                final JSONObject named = new JSONObject();
                named.put("group", ((Pair) group).getFirst());
                named.put("buttons", toEntries(new Action[] { (Action) ((Pair) group).getSecond() }));
                list.add(named);
            } else {
                list.add(group instanceof Action[] ? toEntries((Action[]) group) : (Object) toMenuEntry((Action) group, 0, 0));
            }
        }
        final JSONObject message = bridgeMessage(appId);
        message.put("groups", list);
        sendToBridge(lipcSource, bridge, "buttonGroups", message);
    }

    /** Tells the chrome which book is open. */
    public static void sendBook(final LipcSource lipcSource, final String appId, final String bridge, final Object book) {
        final JSONObject message = bridgeMessage(appId);
        message.put("book", book == null ? null : String.valueOf(book));
        sendToBridge(lipcSource, bridge, "book", message);
    }

    public static void sendMenu(final LipcSource lipcSource, final String appId, final String bridge,
            final JSONArray menu) {
        final JSONObject message = bridgeMessage(appId);
        message.put("menu", menu);
        sendToBridge(lipcSource, bridge, "menu", message);
    }

    private static JSONArray toEntries(final Action[] actions) {
        final JSONArray entries = new JSONArray();
        for (int i = 0; actions != null && i < actions.length; i++) {
            entries.add(toMenuEntry(actions[i], 0, i));
        }
        return entries;
    }

    public static boolean getBoolean(final JSONObject object, final String key) { return getBooleanValue(object, key); }
    public static JSONObject withHeader(final JSONObject params) { return addRpcHeaders(params); }
    public static JSONObject prepareMessage(final JSONObject params) { return addRpcHeaders(params); }
    public static JSONObject prepare(final JSONObject params) { return addRpcHeaders(params); }
    public static JSONObject initRequest(final JSONObject params) { return addRpcHeaders(params); }
}

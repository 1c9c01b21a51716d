package com.amazon.ebook.util.net;

import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;
import com.amazon.ebook.util.text.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Utility for creting appropriate URLs and other url related factilities.
 */
public final class URLUtil {
    //
    // Private Static Class Variables
    //
    
    /** The logger. */
    private static final Logger logger =
        Logger.getInstance("URLUtil");
    
    private static MessageFormat messageFormat =
        new MessageFormat("{0}: {1}{2}");
    
    //
    // Private Static Constants
    //
    private static final MessageId utf8Event =
        new MessageId("URLNotSupportingUTF8", null);
    private static final MessageId updateGlobalsEvent = 
        new MessageId("UpdateGlobalsTrace", null);
    //
    // Private Class Variables
    //
    
    /**
     * Map containing global URL parameters (for Amazon downloads) that
     * will be appended to each applicable URL.
     */
    private static Map globalParams;
    
    //
    // Public Class Methods
    //
    
    /**
     * Builds a URL for the command arguments using the specified
     * command. The url is composed of multiple properties in the
     * prefs. Each command
     * is confugured with the following properties:
     * <ul>
     *   <li><i>command</i>.url: url for the command</li> or
     *   <li><i>command</i>.urlkey: key to the url for the command
     *     in the configuration file or the override configuration file</li>
     *   <li><i>command</i>: the appropriate servlet file name</li>
     *   <li><i>command</i>.params: list of parameter names (if any
     *       command arguments are used)</li>
     * </ul>
     *
     * @param prefs The localized preferences.
     * @param command The command.
     * @param commandParams The command parameters.
     *
     * @return The command URL.
     */
    public static String buildCommandUrl(UserPreferences prefs, String command,
                                         String[] commandParams) {
        // A direct ".url" wins. Only when it is missing or empty is the URL resolved through
        // ".urlkey"; if both fail, a RuntimeException is thrown.
        String commandUrl = prefs.getProperty(command + ".url", null);
        if (commandUrl == null || commandUrl.length() == 0) {
            String commandUrlKey =
                prefs.getProperty(command + ".urlkey", null);
            if (commandUrlKey == null || commandUrlKey.length() == 0) {
                throw new RuntimeException("missing command: " + command);
            }
            commandUrl = prefs.getProperty(commandUrlKey, null);
            if (commandUrl == null || commandUrl.length() == 0) {
                throw new RuntimeException("missing command: " + command);
            }
        }
        StringBuffer commandLine = new StringBuffer(commandUrl);
        // Add exactly one slash between the base URL and the servlet name.
        if (!commandUrl.endsWith("/")) {
            commandLine.append('/');
        }
        String commandPart = prefs.getProperty(command, null);
        if (commandPart == null || commandPart.length() == 0) {
            throw new RuntimeException("missing command: " + command);
        }
        commandLine.append(commandPart);

        // Tracks whether a '?' is already written, so later parameters use '&'.
        boolean paramAppended = false;

        // Append any global URL parameters.
        String globalParams = prefs.getProperty(command + ".global.params", null);
        if (globalParams != null) {
            // The local string names a list of keys, and only those keys found in the static map
            // are appended.
            paramAppended = appendGlobalParams(commandLine, globalParams);
        }

        // Append any other params.
        String paramNames = prefs.getProperty(command + ".params", null);
        // If there are no parameter names or no arguments, the URL is returned with just the
        // global params.
        if (paramNames == null || commandParams == null) {
            return commandLine.toString();
        }
        String[] paramName = StringUtil.splitLimited(paramNames, ",", Integer.MAX_VALUE);
        // The loop stops at the last argument. Arguments beyond the named list are appended bare,
        // as "?value", with no name.
        int n = Math.max(paramName.length, commandParams.length);
        for (int i = 0; i < n; i++) {
            if (commandParams.length <= i) {
                break;
            }
            // A null argument is skipped, but its position still uses up its name. For example,
            // names "a,b" with arguments {null,"x"} give "?b=x".
            if (commandParams[i] == null){
                continue;
            }

            commandLine.append(paramAppended?'&':'?');
            paramAppended = true;
            if (paramName.length <= i) {
                commandLine.append(urlEncode(commandParams[i]));
            }
            else {
                commandLine.append(paramName[i]).append('=');
                commandLine.append(urlEncode(commandParams[i]));
            }
        }
        return commandLine.toString();
    }
    
    /**
     * Replaces existing parameter in the specified URL, or adds one if
     * none found, and URL-encodes value.
     * @param url The URL.
     * @param name The parameter name to replace or add.
     * @param value The unencoded new value.
     * @return String the resulting URL string.
     */
    public static String replaceQueryParam(String url, String name, String value) {
        if (null == url || null == name || null == value) {
            return url;
        }
        StringBuffer ret = new StringBuffer(url);
        Map params = parseQueryParams(url);
        // Only the first value of a repeated name is replaced. The whole query is then rebuilt
        // from the map, which re-encodes it and may reorder it, because a HashMap has no order.
        if (params.containsKey(name)) {
            ((ArrayList)params.get(name)).set(0, value);  // only do the first if there's more than one.
            // Everything after the first '?' is cut off before the rebuilt query is appended.
            ret.delete(ret.indexOf("?") + 1, ret.length());
            ret.append(buildQueryString(params));
        }
        else {
            if (url.indexOf("?") < 0) {
                ret.append("?");
            }
            else {
                ret.append("&");
            }
            ret.append(urlEncode(name)).append('=');
            ret.append(urlEncode(value));
        }
        return ret.toString();
    }

    /**
     * Builds the query string from the params.
     */
    private static String buildQueryString(Map params) {
        if (null == params) {
            return null;
        }
        StringBuffer ret = new StringBuffer();
        Iterator i = params.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry e = (Map.Entry)i.next();
            ArrayList value = (ArrayList)e.getValue();
            for (int j = 0; j < value.size(); j++) {
                ret.append(URLUtil.urlEncode((String)e.getKey())).append('=');
                ret.append(URLUtil.urlEncode((String)value.get(j)));
                ret.append('&');
            }
        }
        // Clip off the last '&' at the end
        ret.deleteCharAt(ret.lastIndexOf("&"));
        return ret.toString();
    }
    
    /**
     * Encodes the specified parameter value string to be used in a
     * URL by using UTF-8 encoding.
     *
     * @param value A parameter value.
     *
     * @return The parameter value in URL format.
     */
    public static String urlEncode(String value) {
        try {
            // URLEncoder writes a space as '+', not "%20".
            value = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is always supported, so in practice this branch is never reached.
            logger.logErrorDetails(utf8Event, null, "");
            value = null;
        }
        
        return value;
    }
    
    /**
     * Decodes the specified parameter value string to be used in a
     * URL by using UTF-8 encoding.
     *
     * @param value A parameter value.
     *
     * @return The parameter value in URL format.
     */
    public static String urlDecode(String value) {
        try {
            value = URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            logger.logErrorDetails(utf8Event, null, null);
            value = null;
        }
        return value;
    }
    
    /**
     * Sets the global url params that should be attached to Amazon
     * eBook commands.
     *
     * @param params The global url key/value params map.
     */
    public static void setGlobalParams(Map params) {
        // The caller's map is wrapped, not copied, so later changes the caller makes to it are
        // still seen here.
        globalParams = Collections.synchronizedMap(params);
    }
    
    /**
     * Gets the global url params that should be attached to Amazon
     * eBook commands.
     *
     * @return Map a copy of global url key/value params map.
     */
    public static Map getGlobalParams() {
        // This throws NullPointerException if no global params have been set yet.
        return new HashMap(globalParams);
    }
    
    /**
     * Updates the existing global url param map with new values.
     *
     * @param params The global url key/value params map updates.
     */
    public static void updateGlobalParams(Map params) {
        
        logger.logInfoDetails(updateGlobalsEvent, null, "before updating the map");
        if (null == globalParams) {
            // On the first update the map is taken as given, without the synchronized wrapper that
            // setGlobalParams adds.
            globalParams = params;
        }
        else {
            globalParams.putAll(params);
        }
        logger.logInfoDetails(updateGlobalsEvent, null, "after updating the map");

    }

    /**
     * Appends global URl parameters as specified by the provided string.
     *
     * @param commandLine The command line being constructed.
     * @param globalParamKey Global params key.
     *
     * @return boolean Whether or not any parameters were appended.
     */
    static boolean appendGlobalParams(StringBuffer commandLine, String globalParamKey) {
        if (globalParams == null) {
            return false;
        }
        boolean paramAppended = false;
        // Look at the buffer itself to decide between '?' and '&', so params already there are
        // kept.
        boolean firstRound = commandLine.indexOf("?") < 0;
        // First split the key.
        String[] globalParamKeys = StringUtil.splitLimited(globalParamKey, ",", Integer.MAX_VALUE);
        for (int i = 0, l = globalParamKeys.length; i < l; i++) {
            String param = (String)globalParams.get(globalParamKeys[i]);
            if (param != null) {
                commandLine.append(firstRound ? '?' : '&');
                paramAppended = true;
                firstRound = false;

                commandLine.append(URLUtil.urlEncode(globalParamKeys[i])).append('=');
                commandLine.append(URLUtil.urlEncode(param));
            }
        }
        return paramAppended;
    }
    
    /**
     * Removes undesired parameters from the provided String. If the provided String contains the removable token (param name)
     * then it will be removed.
     * @param command The StringBuffer from which to remove the parameters.
     * @param removeParams String A String of the removable parameters separated by commas.
     * @return boolean true if global params were appended..
     */
    public static boolean removeParams(StringBuffer command, String removeParams) {
        if (null == globalParams || null == removeParams) {
            return false;
        }
        String[] globalParamKeys = StringUtil.splitLimited(removeParams, ",", Integer.MAX_VALUE);
        for (int i = 0, l = globalParamKeys.length; i < l; i++) {
            if (globalParams.get(globalParamKeys[i]) == null) {
                continue;
            }
            // This finds the first occurrence of the name anywhere in the buffer. A name that is
            // also a substring of an earlier name or value matches there instead.
            int paramIndex = command.indexOf(globalParamKeys[i]) - 1;  // legacy; always paramNames will follow "?" or "&" at 1 char before
            if (paramIndex < 0) {
                continue;
            }
            // For example, "u?k=v&x=1" becomes "u?x=1": the removal runs through the next '&' but
            // keeps the '?'. With no following '&', the '?' itself is removed as well.
            if (command.charAt(paramIndex) == '?') {
                int start = paramIndex;
                int end = command.length();
                int next;
                if ((next = command.indexOf("&", paramIndex + 1)) >= 0) {
                    end = Math.min(end, next + 1);
                    start += 1;
                }
                command.delete(start, end);
            } else if (command.charAt(paramIndex) == '&') {
                int start = paramIndex;
                int end = command.length();
                int next;
                if ((next = command.indexOf("&", paramIndex + 1)) >= 0) {
                    end = Math.min(end, next);
                } 
                command.delete(start, end);
            }
        }
        // This throws if the buffer is empty. Cleaning up the trailing '&' before '?' leaves the
        // base URL with no dangling separator.
        if (command.charAt(command.length() - 1) == '&') {
            command.deleteCharAt(command.length() - 1);
        }
        if (command.charAt(command.length() - 1) == '?') {
            command.deleteCharAt(command.length() - 1);
        }
        // The removed params are appended again from the current global values. The net effect is
        // a refresh of those params.
        return appendGlobalParams(command, removeParams);
    }
    
     /**
     * Whether url should be given the amazon domain specific global headers.
     *
     * @param lookup   The lookup for finding the url keys and looking up the domains
     * @param key      The key, the .urlkey or the .url property, from which to read the url.
     * @return The map containing the amazon specific request header field name, and their corresponding values, null if
     *         no headers should be set.
     * @throws IllegalArgumentException If the lookup or the urlKey is null.
     */
    public static Map getAmazonHeaders(UserPreferences lookup, String key) {
        if (lookup == null) {
            throw new IllegalArgumentException("null lookup");
        }
        if (key == null) {
            throw new IllegalArgumentException("null key");
        }

        if (globalParams == null) {
            return null;
        }

        Map params = new HashMap();
        // Reads from a copy, so concurrent updates don't affect this lookup.
        Map globalParams = getGlobalParams();

        // Read this keys specific headers.
        String headers = lookup.getProperty(key + ".headers", null);
        String[] header = null;

        if ((headers != null) && (headers.length() != 0)) {
            header = StringUtil.splitLimited(headers, ",", Integer.MAX_VALUE);
            for (int i = 0; i < header.length; i++) {
                // A header with no global value is put in the map with a null value, not skipped.
                params.put(header[i], globalParams.get(header[i]));
            }
        }

        // Add the headers specific to amazon domains from cmd.any_amazon.headers iff the .urlkey url
        // brings to a domain that is defined at cmd.any_amazon.domains
        // Unnecessary checks are there for clarity and extensibility.
        try {
            String urlKey = lookup.getProperty(key + ".urlkey", null);

            if (urlKey == null) {
                // A Throwable is used for control flow here. It bypasses the warning in the
                // Exception catch and is swallowed silently, yet the key-specific headers found
                // above are still returned.
                throw new Throwable("Skip Amazon domain headers (no .urlkey for command).");
            }

            String url = lookup.getProperty(urlKey, null);

            if (url == null) {
                throw new Throwable("Skip Amazon domain headers (.urlkey points to unknown .url).");
            }

            URL urlObject = new URL(url);

            // The URL constructor never returns null, so only the domain test can skip here.
            if ((urlObject == null) || !URLUtil.isInDomainList(lookup, "cmd.any_amazon.domains", urlObject.getHost())) {
                throw new Throwable("Skip Amazon domain headers (url is not an amazon domain).");
            }

            headers = lookup.getProperty("cmd.any_amazon.headers", null);
            if ((headers == null) || (headers.length() == 0)) {
                // no global headers setting
            }
            else {
                header = StringUtil.splitLimited(headers, ",", Integer.MAX_VALUE);

                for (int i = 0; i < header.length; i++) {
                    params.put(header[i], globalParams.get(header[i]));
                }
            }
        }
        catch (Exception e) {
            logger.logWarning(Logger.EXCEPTION_CAUGHT, null, "Failed to validate URL for Amazon's bag of parameters.",
                              e);
        }
        catch (Throwable t) {
            // Skip silently
        }

        // Return null instead of an empty map, so callers test a single condition.
        return (params.isEmpty()) ? null : params;
    }

    /**
     * Returns the amazon headers as a name value string.
     *
     * @param lookup   The lookup for finding the url keys and the amazon domain to lookups.
     * @param key      The key, the .urlkey or the .url property, from which to read the url.
     * @return A string-formatted form of the header params. Each header line is separated with the <tt>\n</tt> char,
     *         unless its the last line. Each header line follows the pattern [Name ": " Value? ( "\n" | EOF )].
     * @see #getAmazonHeaders(com.amazon.ebook.util.file.UserPreferences, java.lang.String)
     */
    public static String getAmazonHeadersAsString(UserPreferences lookup, String key) {
        //
        // Get the headers
        //
        if (lookup == null) {
            throw new IllegalArgumentException("null lookup");
        }
        if (key == null) {
            throw new IllegalArgumentException("null key");
        }

        Map headers = getAmazonHeaders(lookup, key);

        if (headers == null) {
            return null;
        }

        //
        // Get the string of headers
        //
        StringBuffer buffer = new StringBuffer();
        String ret = null;

        for (Iterator iter = headers.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iter.next();
            // For example, two headers give "A: 1\nB: 2", with no newline after the last one. A
            // null value prints as "null".
            Object[] args = { entry.getKey(), entry.getValue(), iter.hasNext() ? "\n" : "" }; // appending newline,
                                                                                               // if not last entry.
            buffer.append(messageFormat.format(args));
        }

        ret = buffer.toString();

        return ret;
    }

    /**
     * Returns true if the domain-list has domain-extension extending the passed in url.
     *
     * @param lookup     The lookup to get the domain list.
     * @param key        The key for the domain list
     * @param urlDomain  The host domain of a url to check whether it has one of the domains in the domain list.
     * @return true only if the non-null and non-empty input url domain is or extends (sub-domain) a domain specified in
     *         the domain list.
     */
    public static boolean isInDomainList(UserPreferences lookup, String key, String urlDomain) {
        if (lookup == null) {
            throw new IllegalArgumentException("null lookup");
        }

        if (key == null) {
            throw new IllegalArgumentException("null key");
        }

        if (urlDomain == null) {
            // A null host counts as a match, but an empty host does not.
            return true;
        }

        if (urlDomain.length() == 0) {
            return false;
        }

        // add a leading dot to the url domain if it is missing.
        if (urlDomain.charAt(0) != '.') {
            urlDomain = new StringBuffer().append('.').append(urlDomain).toString();
        }

        // This returns a defaultValue ("") for an invalid key or the property value if it exists
        String[] configDomains = StringUtil.splitLimited(lookup.getProperty(key, ""), ",", Integer.MAX_VALUE);

        for (int i = 0; i < configDomains.length; i++) {
            if (urlDomain.endsWith(configDomains[i])) {
                return true;
            }
        }

        return false;
    }
    
    /**
     * Parses the input URL's query string in to a map.
     * @param url Input URL to extract parameters from.
     * @return Map If the input URL fails to parse or does not contain
     * a query this method will return an empty Map; good to have
     * isEmpty() type of stuff in Map.class NPE safety this way.
     */
    public static Map parseQueryParams(String url) {
        Map params = new HashMap();
        try {
            URL param = new URL(url);
            String query = param.getQuery();
            if (null == query) {
                return params;
            }
            String[] pairs = StringUtil.splitLimited(query, "&", Integer.MAX_VALUE);
            for (int i = 0; i < pairs.length; i++) {
                String[] kv = StringUtil.splitLimited(pairs[i], "=", Integer.MAX_VALUE);
                // A pair without '=' or with more than one '=' is dropped.
                if (kv.length == 2) {
                    String name = URLUtil.urlDecode(kv[0]);
                    String value = URLUtil.urlDecode(kv[1]);
                    List values = (List)params.get(name);
                    if (null == values) {
                        // if there's none, create value and store it
                        values = new ArrayList();
                        params.put(name, values);
                    }
                    values.add(value);
                }
            }
        }
        catch (MalformedURLException e) {
            // Don't log-- this is a normal condition-- the url you
            // have, e.g. about:blank, may not be one we want to
            // generate parameters for.
        }
        return params;
    }
}

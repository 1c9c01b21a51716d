package com.amazon.ebook.util.net;

import com.amazon.ebook.util.file.UserPreferences;

import java.util.Map;

/**
 * The framework's names for the server command URLs of {@link URLUtil}: commands are read from
 * the services preferences, the device's headers are the global parameters.
 */
public final class CommandUrls {

    private CommandUrls() {
    }

    /** Sets the device headers sent as global parameters with the commands. */
    public static void initialize(Map headers) {
        // Goes through setGlobalParams, not updateGlobalParams as setGlobalParameters does.
        URLUtil.setGlobalParams(headers);
    }

    /** @return a copy of the device headers */
    public static Map getDeviceHeaders() {
        return URLUtil.getGlobalParams();
    }

    /** Adds or replaces global parameters, keeping the others. */
    public static void setGlobalParameters(Map params) {
        URLUtil.updateGlobalParams(params);
    }

    /**
     * send, addHeaders, setExtraData and putArguments only merge params into the global
     * parameters. send sends nothing.
     */
    public static void send(Map params) { URLUtil.updateGlobalParams(params); }
    public static void addHeaders(Map params) { URLUtil.updateGlobalParams(params); }
    public static void setExtraData(Map params) { URLUtil.updateGlobalParams(params); }
    /**
     * matchesDomain and matchesHost check the same domain list under key; a host gets no separate
     * treatment.
     */
    public static boolean matchesDomain(UserPreferences prefs, String key, String domain) { return URLUtil.isInDomainList(prefs, key, domain); }
    public static boolean matchesHost(UserPreferences prefs, String key, String host) { return URLUtil.isInDomainList(prefs, key, host); }

    /**
     * buildUrl and buildCommandUrl make the same call.
     */
    public static String buildUrl(UserPreferences prefs, String command, String[] args) {
        return URLUtil.buildCommandUrl(prefs, command, args);
    }

    public static String buildCommandUrl(UserPreferences prefs, String command, String[] args) {
        return URLUtil.buildCommandUrl(prefs, command, args);
    }

    /** Appends the global parameters named (comma separated) in globalParamKey. */
    public static boolean appendParameters(StringBuffer url, String globalParamKey) {
        return URLUtil.appendGlobalParams(url, globalParamKey);
    }

    public static boolean isDomainListed(UserPreferences prefs, String key, String domain) {
        return URLUtil.isInDomainList(prefs, key, domain);
    }

    public static String getHeaders(UserPreferences prefs, String key) {
        return URLUtil.getAmazonHeadersAsString(prefs, key);
    }

    public static String replaceParameter(String url, String name, String value) {
        return URLUtil.replaceQueryParam(url, name, value);
    }
    /**
     * Only merges params into the global parameters, like send.
     */
    public static void putArguments(Map params) { URLUtil.updateGlobalParams(params); }
}

/*
 * Reads the application version once, when the class loads, from the first line of a text file
 * matched against a "Version: {0}" pattern. It keeps that version in a static field, which stays
 * "unknown" when the file is missing, empty or unparsable. getHeaders hands off to buildHeaders,
 * which builds a new map of x-gr- tracking headers on each call. The map holds the fixed
 * application and component names, the origin name of the given page, the device make, model and
 * OS version from the tracking provider singleton, and the cached version. All members are static
 * and the constructor is private.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.grok.tracker.impl.KindleTrackingProvider;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class GoodreadsMetadata {
    private static final Log LOG = Log.getLogger(GoodreadsMetadata.class.getSimpleName());
    private static final String CLASS_NAME = GoodreadsMetadata.class.getCanonicalName();

    private static final String APP_NAME = "Kindle";
    private static final String AUTO_SHELVING_COMPONENT = "AutoShelving";

    public static enum Origin {
        SA("StartActions"),
        EA("EndActions"),
        NA("None");

        public final String originName;
        private Origin(final String originName) {
            this.originName = originName;
        }
    }

    /**
     * Written only by the static initializer below, so the version header always has a value even
     * when reading the version fails.
     */
    private static String appVersion = "unknown";
    
    private static final String VERSION_FILE_PATH = "/etc/reader_version.txt";
    /**
     * Parsing a line such as "Version: abc" yields a one-element array holding "abc"; text that
     * does not start with the prefix throws ParseException.
     */
    private static final MessageFormat VERSION_FORMAT = new MessageFormat("Version: {0}");


    static {
        final String fileContents = FileUtils.readFile(VERSION_FILE_PATH); 

        // A null read result becomes null and takes the error branch; only the first
        // newline-separated line is examined, so any later lines are ignored.
        final String[] linesArray = ((fileContents != null) ? StringUtil.split(fileContents, '\n') : null);

        if (linesArray == null || linesArray.length == 0) {
            LOG.error("Cannot retrieve application version");
        } else {
            try {
                final Object[] args = VERSION_FORMAT.parse(linesArray[0]);
                // A parse result without exactly one argument leaves appVersion at its default and
                // logs nothing.
                if (args != null && args.length == 1) {
                    appVersion = args[0].toString();
                }
            } catch (ParseException e) {
                LOG.error("Cannot parse the version file" + e);
            }
        }
    }

    /** The tracking headers of a request made from the given page (see buildHeaders). */
    public static Map<String, String> getHeaders(final Origin page) {
        return buildHeaders(page);
    }

    /**
     * Builds headers.
     * @param page Origin in which GR content is displayed (EndActions or StartActions).
     * @return Currently implemented headers include:
     *      x-gr-application
     *      x-gr-application-component
     *      x-gr-application-page
     *      x-gr-hw-make
     *      x-gr-hw-model
     *      x-gr-os-version
     *      x-gr-application-version
     */
    static Map<String, String> buildHeaders(final Origin page) {
        // Device values are stored exactly as the provider returns them; HashMap accepts nulls, so
        // a missing value becomes a null entry rather than an error.
        final KindleTrackingProvider trackingProvider = KindleTrackingProvider.getInstance();

        // A new mutable map per call, so changes by one caller never reach another or the cached
        // version.
        Map<String, String> headers = new HashMap<String, String>();
        // Standard headers
        headers.put("x-gr-application", APP_NAME);
        headers.put("x-gr-application-component", AUTO_SHELVING_COMPONENT);
        // page must be non-null or this throws NullPointerException; passing NA sends "None".
        headers.put("x-gr-application-page", page.originName);
        // Device headers
        headers.put("x-gr-hw-make", trackingProvider.getHardwareMake());
        headers.put("x-gr-hw-model", trackingProvider.getHardwareModel());
        headers.put("x-gr-os-version", trackingProvider.getOsVersion());
        // Build headers
        headers.put("x-gr-application-version", appVersion);

        return headers;
    }

    /**
     * Blocks instantiation, since the class only offers static lookups.
     */
    private GoodreadsMetadata() {};
}

/*
 * Gathers static helpers that let reader code reach device and booklet framework services:
 * capability checks, directory paths, identity and DRM ids, booklet history, dictionaries, the
 * chrome header bar and its spinner, screen orientation, native flash triggers, Lipc properties
 * and listeners, and registration, household and storage notifications. Many helpers look up a
 * service from the ReaderSDK or the framework registry when called and, if it is absent, log a
 * missing-service message or return false, an empty string, an empty array or null rather than
 * throw. The chrome helpers build on setChromeVisible and setHeaderBarStyle. The orientation
 * helpers share one lazily cached ScreenRotationService held in a static field. LockRotationAction
 * is a single shared action that wraps a ScreenOrientationAction, and the run of one-line methods
 * near the end only forwards to the other helpers under further names.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.LogSystem;
import com.amazon.ebook.util.text.Base64;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.BookletException;
import com.amazon.kindle.booklet.BookletServices;
import com.amazon.kindle.booklet.ChromeException;
import com.sun.awt.WindowSurface;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.ChromeHeaderBar.Style;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.booklet.HistoryException;
import com.amazon.kindle.context.Context;
import com.amazon.kindle.device.MemoryService;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.device.ScreenRotationService.Orientation;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.identity.DRMService;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.storage.StorageManagerService;
import com.amazon.kindle.storage.path.ItemKey;
import com.amazon.kindle.storage.path.ItemPathException;
import com.amazon.kindle.swing.actions.ScreenOrientationAction;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;
import com.amazon.kindle.util.windowsystem.NativeWindowSystem;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import javax.swing.AbstractButton;
import javax.swing.Action;

/**
 * FrameworkUtil provides static methods to wrap around commonly used framework/middleware calls.
 */
public class FrameworkUtil {

    /**
     * Shared logger for every static helper and for LockRotationAction, so all their messages
     * carry the same logger name.
     */
    private static final Log LOG = Log.getLogger("FrameworkUtil");
    /**
     * Log template with two parameters, the listener's string form and the target id, filled in by
     * addLipcListener and removeLipcListener when registration fails.
     */
    private static final LogMessage lipcEventInfo =
            new LogMessage("Lipc Event Info", new String[] { "LipcEventListener", "LipcTargetId" });

    /**
     * Returned by LockRotationAction.getPriority.
     */
    public static final int ROTATION_LOCK_PRIORITY = 27;

    /** The context of the bundle these classes are loaded from, or null outside a framework. */
    public static org.osgi.framework.BundleContext getBundleContext() {
        // The class literal is this utility class, so the bundle found is the one whose class
        // loader defined it.
        org.osgi.framework.Bundle bundle = org.osgi.framework.FrameworkUtil.getBundle(FrameworkUtil.class);
        // A null bundle is passed through as a null context instead of being dereferenced.
        return bundle == null ? null : bundle.getBundleContext();
    }
    // booklet IDs
    public static final String READER_BOOKLET_ID = "com.torvolor.booklet.reader";
    /**
     * Booklet ids kept as constants so callers compare against one spelling.
     */
    public static final String PERIODICALS_BOOKLET_ID = "com.torvolor.booklet.periodicals";

    // these are the actual IDs for indexer and appmgrd
    public static final String APP_MANAGER_ID = "com.torvolor.appmgrd";
    /**
     * The indexer target id pairs with PAUSE_INDEXER_PROPERTY and the readerControl values below;
     * the value after the colon is in milliseconds, so the one-day value is 24 × 60 × 60 × 1000 =
     * 86400000 and zero is the resume value.
     */
    public static final String INDEXER_ID = "com.torvolor.indexer";
    // actual method name for "start" function
    public static final String START_COMMAND = "start";
    // property to pause indexing
    public static final String PAUSE_INDEXER_PROPERTY = "pauseIndexerSourceMilliseconds";
    // value which pauses indexing for 1 day
    public static final String READER_CONTROL_ONE_DAY = "readerControl:86400000";
    // value for resuming indexing
    public static final String READER_CONTROL_NONE = "readerControl:0";

    // common error message
    private static final LogMessage serviceMissingMessage =
            new LogMessage("ServiceMissing", new String[] { "service" });
    /**
     * MessageFormat pattern for getEncodedClientId; the quoted brace is taken as text and {0}
     * receives the client id as the single argument.
     */
    private static final String CLIENT_ID_JSON_FORMAT = "'{'\"CLIENT_ID\":[\"{0}\"]}";
    /**
     * Charset name passed to String.getBytes in getEncodedClientId; a name the runtime rejects
     * raises UnsupportedEncodingException, which that method catches.
     */
    private static final String UTF8_CHARSET = "UTF-8";

    /* canonical check to determine audio capabilities */
    public static boolean hasAudio(final ReaderSDK readerSDK) {
        // Each named capability check below only passes a fixed capability key to
        // hasDeviceCapability, so each returns false when SystemServices is not available.
        return hasDeviceCapability(readerSDK, "audio");
    }

    /* canonical check to determine frontlight capabilities */
    public static boolean hasFrontlight(final ReaderSDK readerSDK) {
        return hasDeviceCapability(readerSDK, "frontlight");
    }

    /* has vertical swipe */
    public static boolean hasVerticalSwipe(final ReaderSDK readerSDK) {
        return hasDeviceCapability(readerSDK, "verticalswipe");
    }

    /* Check to see if the device supports chapter flashing. */
    public static boolean hasChapterFlashing(final ReaderSDK readerSdk) {
        return hasDeviceCapability(readerSdk, "chapterflashing");
    }

    /**
     * Same pattern as the other checks, for the wireless menu key.
     */
    public static boolean hasWirelessMenu(final ReaderSDK readerSdk) {
        return hasDeviceCapability(readerSdk, "menu.wireless");
    }

    /* Check to see if multiple collections are available. */
    public static boolean hasMultiFolder(final ReaderSDK readerSdk) {
        return hasDeviceCapability(readerSdk, "multifolder");
    }

    /**
     * Precondition: readerSDK must be non-null, since getService is called on it directly; the
     * capability key is passed through unchanged.
     */
    public static boolean hasDeviceCapability(final ReaderSDK readerSDK, final String cap) {

        final SystemServices systemServices = (SystemServices) readerSDK.getService(SystemServices.class);

        // A missing SystemServices is treated as lacking every capability and, unlike the identity
        // and DRM lookups, is not logged.
        if (systemServices == null) {
            return false;
        }

        // The answer comes from the device capability object of SystemServices on every call;
        // nothing is cached here.
        return systemServices.getDeviceCapability().hasCapability(cap);
    }

    /**
     * The four directory getters share one pattern: start from a fixed default path and replace it
     * with the framework constant when Const.getInstance() returns an instance, so the default is
     * used only outside the framework.
     */
    public static String getConfigDirectory() {
        // Fallback used only when Const is unavailable.
        String dictionaryDir = "/opt/amazon/ebook/config"; //$NON-NLS-1$
        final Const fwConst = Const.getInstance();
        if (fwConst != null) {
            dictionaryDir = fwConst.getConfigPath();
        }

        return dictionaryDir;
    }

    /**
     * Same default-then-override pattern as getConfigDirectory, for the dictionaries folder;
     * listDictionaryFiles scans this path.
     */
    public static String getDictionaryDirectory() {
        String dictionaryDir = "/mnt/us/documents/dictionaries"; //$NON-NLS-1$
        final Const fwConst = Const.getInstance();
        if (fwConst != null) {
            dictionaryDir = fwConst.getDictionaryPath();
        }

        return dictionaryDir;
    }

    /**
     * Same pattern, for the user documents folder.
     */
    public static String getDocumentsDirectory() {
        String documentsDir = "/mnt/us/documents"; //$NON-NLS-1$
        final Const fwConst = Const.getInstance();
        if (fwConst != null) {
            documentsDir = fwConst.getDocumentsPath();
        }

        return documentsDir;
    }

    /**
     * Same pattern, for the preferences folder; several alias methods near the end return this
     * path as well.
     */
    public static String getPrefsDirectory() {
        String prefsDir = "/var/local/java/prefs"; //$NON-NLS-1$
        final Const fwConst = Const.getInstance();
        if (fwConst != null) {
            prefsDir = fwConst.getPrefsPath();
        }

        return prefsDir;
    }

    /**
     * Returns the identity service's client id, or an empty string after logging when
     * KindleIdentity is not available; getEncodedClientId and the getPid and getFrameworkId
     * aliases go through here.
     */
    public static String getClientId(final ReaderSDK readerSDK) {

        final KindleIdentity identity = (KindleIdentity) readerSDK.getService(KindleIdentity.class);

        if (identity == null) {
            LOG.logMessage(serviceMissingMessage, new String[] { "KindleIdentity" }, null);
            return ""; //$NON-NLS-1$
        }
        return identity.getClientId();
    }

    /** The device's client id for a profile's content (the device has one client id for all profiles). */
    public static String getClientId(final String profileId) {
        // Finds the ReaderSDK through the framework registry instead of taking it from the caller,
        // and returns an empty string when none is registered.
        final ReaderSDK readerSDK = com.amazon.kindle.restricted.runtime.Framework.getService(ReaderSDK.class);
        return readerSDK == null ? "" : getClientId(readerSDK); //$NON-NLS-1$
    }

    /**
     * Same lookup and fallback as getClientId, but returns the identity service's device id.
     */
    public static String getKindleDeviceId(final ReaderSDK readerSDK) {

        final KindleIdentity identity = (KindleIdentity) readerSDK.getService(KindleIdentity.class);

        if (identity == null) {
            LOG.logMessage(serviceMissingMessage, new String[] { "KindleIdentity" }, null);
            return ""; //$NON-NLS-1$
        }

        return identity.getDeviceId();
    }

    /**
     * Returns the device serial numbers from the DRM service as a String array; both a missing
     * service (which is logged) and a null list produce an empty array rather than null.
     */
    public static String[] getDrmIds(final ReaderSDK readerSDK) {

        final DRMService cd = (DRMService) readerSDK.getService(DRMService.class);

        if (cd == null) {
            LOG.logMessage(serviceMissingMessage, new String[] { "ContentDRM" }, null);
            return new String[0];
        }

        // Raw List, so its elements are only typed when copied into the String array below.
        final List dsnList = cd.getDeviceSerialNumbers();

        if (dsnList == null) {
            return new String[0];
        }

        // toArray with a typed zero-length array allocates a String array of the list's size,
        // which is why the cast succeeds.
        return (String[]) dsnList.toArray(new String[0]);
    }

    /**
     * Asks BookletServices to launch the browser booklet with the content to open; a missing
     * service is logged and the call returns with nothing launched.
     */
    public static void openBrowserUrl(final String content, final ReaderSDK readerSdk) {

        BookletServices booklets = (BookletServices) readerSdk.getService(BookletServices.class);

        if (booklets == null) {
            LOG.logMessage(serviceMissingMessage, new String[] { "BookletServices" }, null);
            return;
        }

        try {
            // The five-argument URI constructor takes scheme, authority, path, query and fragment,
            // so the browser booklet id becomes the authority and "open=" plus the content becomes
            // the query, which the constructor quotes as needed; content "x y" yields the query
            // open=x%20y.
            booklets.launchBooklet(null, new URI("app", //$NON-NLS-1$
                    "com.torvolor.browser", null, "open=" + content, null), null); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (URISyntaxException e) {
            // A malformed URI or a failed launch is only logged; the caller gets no result either
            // way.
            LOG.logFailure(Log.EXCEPTION_MESSAGE, null, null, e);
        } catch (BookletException e) {
            LOG.logFailure(Log.EXCEPTION_MESSAGE, null, null, e);
        }
    }

    /**
     * Returns true only when the history entry was pushed; a null map, a missing History service
     * or a HistoryException each yield false after logging.
     */
    public static boolean pushHistory(final ReaderSDK readerSdk, final int readerId, final Map hisMap) {

        boolean retV = true;
        if (hisMap == null) {
            retV = false;
            LOG.error("push to history failed no data in the map"); //$NON-NLS-1$
        } else {

            // The active context is cast to BookletContext, so this path expects the reader to be
            // running inside a booklet.
            BookletContext context = (BookletContext) readerSdk.getActiveContext();
            final History history = context.getService(History.class);

            if (history != null) {
                try {
                    // The caller's map is changed in place: the reader id is stored as a decimal
                    // string, so readerId 7 becomes "7" under readerHandlerId, and any earlier
                    // value under that key is replaced.
                    hisMap.put("readerHandlerId", Integer.toString(readerId)); //$NON-NLS-1$

                    // Requires an open document, since its path is read directly and stored
                    // alongside the reader id.
                    String path = readerSdk.getCurrentDocument().getPath();

                    hisMap.put("path", path); //$NON-NLS-1$
                    final Booklet booklet = (Booklet) readerSdk.getActiveBooklet();
                    // The entry is pushed against the active booklet, so it is tied to the booklet
                    // the reader is running in.
                    history.push(booklet, hisMap);

                } catch (HistoryException e) {
                    LOG.logFailure(Log.EXCEPTION_MESSAGE, null, null, e);
                    retV = false;
                }
            } else {
                LOG.logMessage(serviceMissingMessage, new String[] { "History" }, null); //$NON-NLS-1$
                retV = false;
            }

        }
        return retV;
    }

    /**
     * Lists the regular files directly inside the dictionary directory as absolute paths;
     * subdirectories are skipped and not descended into.
     */
    public static List listDictionaryFiles() {

        final File dir = new File(getDictionaryDirectory());
        // File.listFiles returns null when the path is missing, is not a directory or cannot be
        // read.
        final File files[] = dir.listFiles();
        final List fileList = new ArrayList();

        if (files == null) {
            // In those cases an empty list is returned, so callers never receive null.
            return fileList; // empty
        }

        for (int i = 0; i < files.length; i++) {
            final File file = files[i];
            if (file.isFile()) {
                // Paths are added in the order listFiles returns them, which the JDK does not
                // guarantee to be sorted.
                fileList.add(file.getAbsolutePath());
            }
        }

        return fileList;
    }

    /**
     * Resolves the dictionary for the language of the current locale: locale to language code,
     * language to dictionary name, name to dictionary.
     */
    public static Dictionary getCurrentDictionary(final ReaderSDK readerSDK) {
        DictionaryManager dm;
        Dictionary currDict = null;
        String currentLang;

        // first make sure we have a manager
        dm = readerSDK.getDictionaryManager();
        // Without a dictionary manager the result stays null, so callers must handle a null
        // dictionary.
        if (dm != null) {
            currentLang = LanguageTag.toLanguage(LanguageTag.getCurrentLocale());
            currDict = dm.getDictionary(dm.getDictionaryName(currentLang));
        }
        return currDict;
    }

    /**
     * @return directory path - /mnt/us/system/sidecar
     */
    public static String getSidecarDirectory() {
        // Builds the sidecar path by appending a separator and "sidecar" to the system path.
        final Const constants = Const.getInstance();
        String sidecarDirectory = "/mnt/us/system"; //$NON-NLS-1$
        if (constants != null) {
            sidecarDirectory = constants.getSystemPath();
        }
        // With the fallback system path and '/' as separator this gives "/mnt/us/system/sidecar".
        sidecarDirectory = sidecarDirectory + File.separatorChar + "sidecar"; //$NON-NLS-1$
        return sidecarDirectory;
    }

    /** The directory the book renderer keeps its open-book caches in (the sidecar directory). */
    public static String getViewport(final ReaderSDK readerSDK) {
        // The readerSDK argument does not affect the result; the path is the same as
        // getSidecarDirectory.
        return getSidecarDirectory();
    }

    /** The reader's mode codes: search (toolbar search shown) and reading. */
    private static final int SEARCH_MODE = 3;
    /**
     * Only these two codes are passed to setReaderMode by setSearchMode.
     */
    private static final int READING_MODE = 5;

    /** Puts the reader into search mode or back into reading mode. */
    public static void setSearchMode(final ReaderSDK readerSDK, final boolean searchMode) {
        // Maps the flag onto the two codes: true selects SEARCH_MODE (3), false selects
        // READING_MODE (5).
        readerSDK.getReaderUI().setReaderMode(searchMode ? SEARCH_MODE : READING_MODE);
    }

    /** A gesture made from a key (an accelerator) rather than by touch: it has no screen location. */
    public static boolean isAcceleratedEvent(final ReaderSDK readerSDK, final GestureEvent ge) {
        // A null event is reported as not accelerated; only the presence of a location decides the
        // rest.
        return ge != null && ge.getLocation() == null;
    }

    /**
     * Sets one string property on the named Lipc target through the default source; only a
     * LipcException from setProperty is caught.
     */
    public static void setLipcProperty(final String target, final String propertyName, final String value) {

        // The target is resolved before the try block, so it is looked up on every call.
        final LipcTarget lipcTarget = LipcService.getInstance().getDefaultSource().getTarget(target);

        try {
            lipcTarget.setProperty(propertyName, value);
        } catch (LipcException e) {
            // On failure only the numeric error code is logged; the property name and value are
            // not, and the caller is not told the set failed.
            LOG.logMessageWithCause(new LogMessage("LipcError", new String[] { "err-code" }),
                    new String[] { Integer.toString(e.getErrorCode()) }, null, null);
        }

    }

    /**
     * Used to set the header bar style based on selection and whether the header bar is transient
     * or not.
     *
     * @param readerSDK
     * @param isTransient
     *            whether header bar is transient
     * @param isDark
     *            whether dark is selected. No-op if header bar is transient
     * @return true, if the header bar style changed, false otherwise.
     */
    public static boolean setHeaderBarStyle(final ReaderSDK readerSDK, final boolean isTransient, final boolean isDark) {

        // Returns true only when the style actually read before the change differs from the style
        // applied; a missing booklet, a missing chrome service or any exception leaves it false.
        boolean hasStyleChanged = false;
        final Booklet booklet = (Booklet) readerSDK.getActiveBooklet();

        if (booklet != null) {
            final BookletContext bookletContext = booklet.getBookletContext();
            final ChromeHeaderBar chromeService = bookletContext.getService(ChromeHeaderBar.class);
            if (chromeService == null) {
                return hasStyleChanged;
            }
            try {
                final Style oldStyle = chromeService.getStyle(bookletContext);
                // Transient takes precedence over the dark flag: isTransient=true gives TRANSIENT
                // whatever isDark is, and isTransient=false with isDark=true gives DARK.
                final Style newStyle = isTransient ? Style.TRANSIENT
                        : !isDark ? Style.LIGHT : Style.DARK;
                // The style is set even when it equals the current one; only the return value
                // reflects whether it changed.
                chromeService.setStyle(bookletContext, newStyle);
                // Styles are compared by name(), and a null old style (nothing read back) never
                // counts as a change.
                if (oldStyle != null && newStyle != null && !oldStyle.name().equals(newStyle.name())) {
                    hasStyleChanged = true;
                }
            } catch (Exception e) {
                // Every exception from reading or setting the style is logged and swallowed, so
                // the caller sees only false.
                LOG.error("Failed to set Header bar style", e);
            }
        }
        return hasStyleChanged;
    }

    /**
     * Used to set the transientVisiblity on the chrome. It does not do anything if the current
     * visibility is same as the value provided.
     *
     * @param readerSDK
     * @param visibility current
     *            visibility.
     * @return true, if visibility was changed, false otherwise.
     */
    public static boolean setChromeVisible(final ReaderSDK readerSDK, final boolean visibility) {
        // Returns true only when the transient visibility actually flips; a missing booklet, a
        // missing chrome service or an unchanged value each return false.
        final Booklet booklet = (Booklet) readerSDK.getActiveBooklet();

        if (booklet != null) {
            final ChromeHeaderBar chromeService = booklet.getBookletContext().getService(
                    ChromeHeaderBar.class);
            if (chromeService == null) {
                return false;
            }

            final boolean currentVisibility = chromeService.isTransientVisible();
            /*
             * Do  NOT do anything if the current visibility is the same.
             */
            if (currentVisibility != visibility) {
                /*
                 * If the visibility is turning on, process the pending page turn first.
                 */
                if (visibility) {
                    // Showing the chrome first runs any pending page turn, so the turn is
                    // completed before the chrome covers the page; hiding skips this step.
                    readerSDK.getViewController().processPendingPageTurn();
                }

                LOG.info("Setting transient chrome visibility to :"  + visibility);
                // The order matters: the visibility is set before offsetChanged below, so the view
                // controller reads the new chrome state when it recomputes.
                chromeService.setTransientVisible(visibility);
                /*
                 * Explicitly report the offset change after the visibility is updated.
                 */
                readerSDK.getViewController().offsetChanged();
                return true;

            }
            // Reached only when a chrome service exists but the requested visibility already
            // holds.
            LOG.warning("Current visibility of chrome did not change. So not doing anything. Current Visibility :" + visibility);

        }
        return false;

    }

    /** Applies a context's flags: a reading view gets the transient header bar. */
    public static boolean applyContextFlags(final ReaderSDK readerSDK, final int flags) {
        // Tests the reading-view bit: flags with FLAG_READING_VIEW set give TRANSIENT, and any
        // other flags give LIGHT, since the dark flag is always passed as false here.
        return setHeaderBarStyle(readerSDK, (flags & ReaderUIContext.FLAG_READING_VIEW) != 0, false);
    }

    /**
     * Sets the header bar's style and its transient visibility; false when there is no chrome
     * service to set them on.
     */
    public static boolean applyChromeStyle(final ReaderSDK readerSDK, final Style style, final boolean visible) {
        // Unlike setHeaderBarStyle, this returns true once a chrome service is found, whether or
        // not the style or visibility actually changed.
        final Booklet booklet = (Booklet) readerSDK.getActiveBooklet();
        if (booklet == null) {
            return false;
        }
        final BookletContext bookletContext = booklet.getBookletContext();
        final ChromeHeaderBar chromeService = bookletContext.getService(ChromeHeaderBar.class);
        if (chromeService == null) {
            return false;
        }
        // setStyle is called outside any try block, so an exception it throws reaches the caller.
        chromeService.setStyle(bookletContext, style);
        // The result of setChromeVisible is ignored; pending page turn and offset updates still
        // follow its rules.
        setChromeVisible(readerSDK, visible);
        return true;
    }

    public static boolean isChromeVisible() {
        // Looks up the chrome service in the framework registry rather than through a booklet
        // context; without it the chrome is reported as not visible.
        final ChromeHeaderBar chromeService = Framework.getService(ChromeHeaderBar.class);
        if (chromeService != null) {
            return chromeService.isTransientVisible();
        }
        return false;
    }

    /**
     * Handles the tap gesture. If chrome is already up, brings it down; otherwise brings chrome up
     * when the tap is in the top region of the screen.
     *
     * @param readerSDK Reader SDK
     * @param ge Used to determine where the tap happened
     * @return value indicating whether the gesture was handled or not
     */
    public static boolean handleTapGesture(final ReaderSDK readerSDK, final GestureEvent ge) {
        // Precondition: the event must be non-null with a location, since its coordinates are read
        // below.
        final Point location = ge.getLocation();
        LOG.info("Tap action : Location :" + location);
        //Chrome is up and we haven't realised it.
        if (setChromeVisible(readerSDK, false)) {
            LOG.warning("Bringing chrome down since chrome is already up. This should have been handled by winmgr");
            return true;
        }
        //Left or Right side tap are handled by winmgr
        if (location.y < 0.2F * readerSDK.getViewController().getComponent().getHeight()) {
            LOG.info("Bringing up chrome");
            final boolean chromeEnabled = setChromeVisible(readerSDK, true);
            if (chromeEnabled) {
                // The tap is reported only when the chrome really came up, with its coordinates.
                ReaderUtils.reportChromeTap(readerSDK, location.x, location.y);
            }
            return chromeEnabled;
        }
        return false;
    }


    /**
     * Uses the active booklet context's orientation; any of the three portrait values counts, and
     * a null orientation gives false.
     */
    public static boolean isPortrait(final ReaderSDK readerSDK) {
        final Orientation orient = getContextOrientation(readerSDK);

        return (orient == Orientation.ANY_PORTRAIT ||
                orient == Orientation.PORTRAIT ||
                orient == Orientation.PORTRAIT_INVERTED);
    }

    public static boolean isLandscape(final ReaderSDK readerSDK) {
        // Unlike isPortrait, this reads the device orientation from getOrientation rather than the
        // context orientation.
        final Orientation orient = getOrientation(readerSDK);
        return isLandscape(orient);
    }

    public static boolean isLandscape(final Orientation ori) {
        // equals is called on the constants, so a null orientation safely compares as not
        // landscape.
        return (Orientation.ANY_LANDSCAPE.equals(ori) ||
                Orientation.LANDSCAPE_LEFT.equals(ori) ||
                Orientation.LANDSCAPE_RIGHT.equals(ori));
    }

    /**
     * Landscape always maps to LANDSCAPE_RIGHT and portrait to PORTRAIT; the inverted and left
     * variants are never chosen here.
     */
    public static void setLandscape(final ReaderSDK readerSDK, final boolean landscape) {
        final Orientation orient;
        if (landscape) {
            orient = Orientation.LANDSCAPE_RIGHT;
        } else {
            orient = Orientation.PORTRAIT;
        }
        setOrientation(readerSDK, orient);
    }

    /**
     * Shared by every orientation helper and fetched lazily from the first ReaderSDK that provides
     * it; once non-null it is kept for good and later calls do not look it up again, while a null
     * result is retried on the next call.
     */
    private static ScreenRotationService screenRotationService;

    /**
     * Returns the device orientation, or null when no rotation service can be obtained.
     */
    public static Orientation getOrientation(final ReaderSDK readerSDK) {
        if (screenRotationService == null) {
            screenRotationService = (ScreenRotationService) readerSDK.getService(ScreenRotationService.class);
        }
        return screenRotationService == null ? null : screenRotationService.getOrientation();
    }

    /**
     * Returns the orientation of the active booklet context, or null without a rotation service.
     */
    public static Orientation getContextOrientation(final ReaderSDK readerSDK) {
        if (screenRotationService == null) {
            screenRotationService = (ScreenRotationService) readerSDK.getService(ScreenRotationService.class);
        }
        final BookletContext activeContext = (BookletContext) readerSDK.getActiveContext();
        return screenRotationService == null ? null : screenRotationService.getContextOrientation(activeContext);
    }

    /**
     * Silently does nothing when no rotation service can be obtained.
     */
    public static void setOrientation(final ReaderSDK readerSDK, final Orientation orient) {
        if (screenRotationService == null) {
            screenRotationService = (ScreenRotationService) readerSDK.getService(ScreenRotationService.class);
        }
        if (screenRotationService != null) {
            screenRotationService.setOrientation(orient);
        }
    }

    /**
     * Returns the locked orientation, or null when nothing is locked or no rotation service
     * exists; isOrientationChangeAllowed relies on that null.
     */
    public static Orientation getLockedOrientation(final ReaderSDK readerSDK) {
        if (screenRotationService == null) {
            screenRotationService = (ScreenRotationService) readerSDK.getService(ScreenRotationService.class);
        }
        if (screenRotationService != null) {
            return screenRotationService.getLockedOrientation();
        } else {
            return null;
        }
    }

    /**
     * Returns the active orientation for the current booklet context, or null without a rotation
     * service.
     */
    public static Orientation getActiveOrientation(final ReaderSDK readerSDK) {
        if (screenRotationService == null) {
            screenRotationService = (ScreenRotationService) readerSDK.getService(ScreenRotationService.class);
        }
        final BookletContext context = (BookletContext) readerSDK.getActiveContext();
        return screenRotationService == null ? null : screenRotationService.getActiveOrientation(context);
    }


    /**
     * Reader action that forwards to a wrapped ScreenOrientationAction, mirrors its NAME, records
     * the resulting orientation setting and updates an attached button's accessibility data.
     */
    public static class LockRotationAction extends ReaderAction implements PropertyChangeListener {
        /**
         * Sole instance, created on the first getInstance call and reused after; access goes
         * through the synchronized getInstance.
         */
        private static LockRotationAction instance = null;
        public static final String PORTRAIT_LABEL = "Portrait";
        public static final String LANDSCAPE_LABEL = "Landscape";
        public static final String ORIENTATION_NAME = "Orientation";
        /**
         * Replaced on each later getInstance call; the listener registration moves with it.
         */
        private ScreenOrientationAction orientationAction;
        /**
         * Optional; when never set, actionPerformed skips the accessibility update.
         */
        private AbstractButton button;
        /**
         * Fixed at construction, so later getInstance calls cannot change which ReaderSDK the
         * action uses.
         */
        final private ReaderSDK sdk;

        /**
         * Single shared instance. On later calls the wrapped action is rebuilt for the new context
         * while the original ReaderSDK is kept.
         */
        // The context is the device or booklet context the orientation action works on (it takes any).
        public static LockRotationAction create(Object context, ReaderSDK sdk) {
            // Only forwards to getInstance, so it has the same singleton behavior.
            return getInstance(context, sdk);
        }

        /**
         * Synchronized so that concurrent first calls cannot build two instances or swap the
         * wrapped action at the same time.
         */
        public static synchronized LockRotationAction getInstance(Object context, ReaderSDK sdk) {
            if (instance == null) {
                instance = new LockRotationAction(context, sdk);
            } else {
                // unregister from the old wrapped action so the same listener is not registered multiple times
                instance.orientationAction.removePropertyChangeListener(instance);
                // A fresh wrapped action is built for the new context, replacing the previous one.
                instance.orientationAction = new ScreenOrientationAction(context);
                // The displayed name is copied right away instead of waiting for a property change
                // event.
                instance.putValue(Action.NAME, instance.orientationAction.getValue(Action.NAME));
                // Listening to the new wrapped action keeps propertyChange mirroring its future
                // NAME changes.
                instance.orientationAction.addPropertyChangeListener(instance);
            }

            // Each call, first or later, leaves the action enabled.
            instance.setEnabled(true);
            return instance;
        }

        private LockRotationAction(Object context, ReaderSDK sdk) {
            this.sdk = sdk;
            //create ScreenOrientationAction object to wrap
            orientationAction = new ScreenOrientationAction(context);
            //set name to be real name from ScreenOrientationAction
            putValue(Action.NAME, orientationAction.getValue(Action.NAME));
            //listen for changes
            orientationAction.addPropertyChangeListener(this);
            // Accessibility data is chosen from the orientation at construction: none in
            // landscape, orientation data otherwise.
            final String accessData;
            if (FrameworkUtil.isLandscape(this.sdk)) {
                accessData = null;
            } else {
                accessData = AccessibilityData.getOrientationAccessData();
            }
            putValue("accessibility_property", accessData);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The view controller is told of the user action first, guarding against a missing SDK
            // or controller.
            if (sdk != null && sdk.getViewController() != null ) {
                sdk.getViewController().onUserAction();
            }
            //relay action to wrapped object
            orientationAction.actionPerformed(e);
            // The orientation is read after the relayed action runs, so the setting recorded is
            // whatever isPortrait reports at that point.
            final String orient = FrameworkUtil.isPortrait(sdk) ? PORTRAIT_LABEL : LANDSCAPE_LABEL;
            ReadingStreams.recordSetting(ReadingStreamsIdentifiers.READER_SETTINGS, ORIENTATION_NAME, orient, true);

            if (button != null) {
                // The button's accessibility map follows the same landscape rule as the
                // constructor: the unsupported map in landscape, the orientation map otherwise.
                if (FrameworkUtil.isLandscape(sdk)) {
                    AccessibleUtils.addClientAccessDataMap(button, AccessibleUtils.getUnSupportedAccessDataMap());
                } else {
                    AccessibleUtils.addClientAccessDataMap(button, ReaderAccessibilityUtils.getOrientationAccessDataMap());
                }
            }
        }

        /**
         * Only NAME changes from the wrapped action are copied; all other property changes are
         * ignored.
         */
        @Override
        public void propertyChange(PropertyChangeEvent e) {
            //Only handle changes to NAME
            if (Action.NAME.equals(e.getPropertyName())) {
                //Store the value for rendering the action
                putValue(Action.NAME, orientationAction.getValue(Action.NAME));
            }
        }

        public void setButton(AbstractButton b) {
            button = b;
        }

        /**
         * Returns the shared ROTATION_LOCK_PRIORITY constant.
         */
        public int getPriority() {
            return ROTATION_LOCK_PRIORITY;
        }

        public int getType() {
            return 2;
        }

    }

    /**
     * Timeout handed to the chrome spinner: 10000 ms, which is 10 seconds.
     */
    public static final int SPINNER_TIMEOUT_MS = 10000;
    /**
     * Start delay handed to the chrome spinner; zero means no delay.
     */
    public static final int SPINNER_DELAY_MS = 0;
    public static final int RESERVED_VALUE = 31;

    /**
     * Starts a spinner with the timeout flag false.
     */
    public static void startSpinner(final ReaderSDK readerSDK, final String beginString) {
        startSpinner(readerSDK, beginString, false);
    }

    /**
     * Starts the chrome spinner for the active booklet's context name; a missing booklet is
     * logged, a missing chrome service returns quietly and a ChromeException is logged.
     */
    public static void startSpinner(final ReaderSDK readerSDK, final String beginString, final boolean timeout) {

        BookletContext context = null;

        final Booklet booklet = (Booklet) readerSDK.getActiveBooklet();
        if (booklet != null) {
            context = booklet.getBookletContext();
        } else {
            LOG.warning("Failed starting spinner: ReaderSDK has no active booklet");
            return;
        }

        final ChromeHeaderBar chromeService = context.getService(ChromeHeaderBar.class);
        if (chromeService == null) {
            return;
        }

        try {
            // The spinner is keyed by the context name, the same name stopSpinner passes to stop
            // it.
            chromeService.startSpinner(context.getName(), SPINNER_TIMEOUT_MS, SPINNER_DELAY_MS, beginString, timeout);
        } catch (final ChromeException ce) {
            LOG.warning("Exception when starting spinner", ce);
        }
    }

    /**
     * Stops the spinner for the active booklet's context name; the stop itself runs later through
     * readerSDK.invokeLater, not on the calling thread.
     */
    public static void stopSpinner(final ReaderSDK readerSDK) {
        BookletContext context = null;
        final Booklet booklet = (Booklet) readerSDK.getActiveBooklet();
        if (booklet != null) {
            context = booklet.getBookletContext();
        } else {
            LOG.warning("Failed starting spinner: ReaderSDK has no active booklet");
            return;
        }

        final ChromeHeaderBar chromeService = context.getService(ChromeHeaderBar.class);
        if (chromeService == null) {
            return;
        }

        // A final copy is needed because the anonymous Runnable can only capture final locals, and
        // context is assigned in branches.
        final BookletContext bookletContext = context;
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    chromeService.stopSpinner(bookletContext.getName());
                } catch (final ChromeException ce) {
                    // A failure to stop is logged when the runnable runs, after this method has
                    // returned, so the caller never sees it.
                    LOG.warning("Exception when stopping spinner", ce);
                }
            }
        };

        // Queued for later execution, so the spinner may still be shown right after this call
        // returns.
        readerSDK.invokeLater(runnable);
    }

    /**
     * Explicitly releases any freed memory from the Java heap back to the system.
     *
     * <p>
     * This communicates directly with the framework MemoryService.
     * </p>
     *
     * @param readerSDK the {@link ReaderSDK} instance used with the application; should not be {@code null}.
     */
    public static void releaseMemory(final ReaderSDK readerSDK) {
        // Get the memory service.
        final MemoryService memoryService = (MemoryService) readerSDK.getService(MemoryService.class);

        // Without a MemoryService the missing service is logged and nothing is released.
        if (memoryService == null) {
            LOG.logMessage(serviceMissingMessage, new String[] { "MemoryService" }, null); //$NON-NLS-1$
        } else {
            memoryService.releaseFreedMemory();
            LOG.info("Released freed memory from CVM back to system."); //$NON-NLS-1$
        }
    }

    /**
     * Set the flash trigger window and flash trigger on the underlying window for the booklet.
     *
     * @param readerSdk
     * @param heightInPixels - trigger area height in pixels
     */
    public static void setFlashTrigger(final ReaderSDK readerSdk, final int heightInPixels) {
        // Precondition: an active booklet context; with none the call returns without touching the
        // window system.
        final BookletContext context = (BookletContext) readerSdk.getActiveContext();

        if (context == null) {
            return;
        }

        final NativeWindowSystem nws = NativeWindowSystem.getInstance();
        // The display handle opened here is closed in the finally block even when creating the
        // trigger throws.
        final int display = nws.openDisplay();

        try {
            // The trigger is attached to the native peer of the booklet's main window;
            // heightInPixels is the only caller-supplied value among the numeric arguments.
            nws.createFlashTrigger(display, new WindowSurface(context.getMainWindow()).getWindowNativePeer(), 2, 0, heightInPixels, 0, 0, 0, 0, 0);
        } finally {
            nws.closeDisplay(display);
        }
    }

    /**
     * Clear the flash trigger window and flash trigger on the underlying window for the booklet.
     *
     * @param readerSDK
     */
    public static void clearFlashTrigger(final ReaderSDK readerSDK) {

        // Same context check and open/close pattern as setFlashTrigger, removing the trigger from
        // the main window.
        final BookletContext context = (BookletContext) readerSDK.getActiveContext();

        if (context == null) {
            return;
        }

        final NativeWindowSystem nws = NativeWindowSystem.getInstance();
        final int display = nws.openDisplay();

        try {
            // The finally block below closes the display whether or not clearing succeeds.
            nws.clearFlashTrigger(display, new WindowSurface(context.getMainWindow()).getWindowNativePeer());
        } finally {
            nws.closeDisplay(display);
        }
    }

    /**
     * Intentionally empty hook that can be used as a "before" hook instead of null.
     */
    public static void noOpHookBefore() {
        // NO-OP
    }

    /**
     * Intentionally empty hook that can be used as an "after" hook instead of null.
     */
    public static void noOpHookAfter() {
        // NO-OP
    }


    /**
     * @return true if bit 19 of the log mask is set
     */
    public static boolean isLoggingEnabled() {
        // 1L << 19 is 524288 (0x80000), a mask selecting only bit 19 of the log mask.
        final long debug = (1l << 19);
        // True when the mask has that bit set, that is when the masked value is non-zero.
        return !((LogSystem.getLogMask() & debug) == 0);
    }

    /**
     * @return Base64 encoded JSON containing the clientId, or null if encoding fails
     */
    public static String getEncodedClientId(final ReaderSDK readerSDK) {
        // The client id comes from getClientId, so a missing identity service still produces JSON,
        // just with an empty id.
        final String json = MessageFormat.format(CLIENT_ID_JSON_FORMAT, new Object[] {getClientId(readerSDK)});
        String encoded = null;
        try {
            // The JSON's UTF-8 bytes are Base64 encoded; the result stays null only if UTF-8
            // encoding is refused.
            encoded = Base64.encode(json.getBytes(UTF8_CHARSET));
        } catch (final UnsupportedEncodingException ex) {
            // this should not happen ever
            LOG.error("Error because of unsupported encoding on PID", ex);
        }
        return encoded;
    }

    /**
     * To get the name of the active context associated to the Reader
     * @param readerSDK
     * @return
     * <ul>
     *  <li>null - Failed to get context name since either the context or sdk object or both are null
     *      or due to wrong object type for context </li>
     *  <li>contextInfo - Context Name</li>
     * </ul>
     */
    public static String getActiveContextName( final ReaderSDK readerSDK ) {
        // Returns null when the SDK or its active context is missing or the context is not a
        // BookletContext, logging a warning in each case; getActiveContext is called again on each
        // check.
        String contextInfo = null;
        if( null == readerSDK || null == readerSDK.getActiveContext() ){
            LOG.warning("readerSDK or ActiveContext is null");
        } else if ( !( readerSDK.getActiveContext() instanceof BookletContext ) ){
            LOG.warning("ActiveContext is not instance of BookletContext");
        }else {
            contextInfo = ((BookletContext) readerSDK.getActiveContext()).getName();
        }
        return contextInfo;
    }

    /**
     * Registers the provided listener to receive Lipc events from the given target service.
     *
     * @param listener
     *            the {@link LipcEventListener} to be notified about Lipc events
     * @param targetId
     *            the targeted service
     */
    public static void addLipcListener(final LipcEventListener listener, final String targetId) {
        // The target lookup and registration are both inside the try, so a LipcException from
        // either is logged with the listener and target and not rethrown.
        try {
            LipcService.getInstance().getDefaultSource().getTarget(targetId).addLipcEventListener(listener);
        } catch (final LipcException e) {
            LOG.logFailure(lipcEventInfo, new String[] { listener.toString(), targetId }, "Could not add Lipc event listener", e);
        }
    }

    /**
     * Unregisters the provided listener from receiving Lipc events from the given target service.
     *
     * @param listener
     *            the {@link LipcEventListener} to remove from being notified about Lipc events
     * @param targetId
     *            the targeted service
     */
    public static void removeLipcListener(final LipcEventListener listener, final String targetId) {
        // Mirrors addLipcListener: failures are logged, never thrown.
        try {
            LipcService.getInstance().getDefaultSource().getTarget(targetId).removeLipcEventListener(listener);
        } catch (final LipcException e) {
            LOG.logFailure(lipcEventInfo, new String[] { listener.toString(), targetId }, "Could not remove Lipc event listener", e);
        }
    }

    /**
     * Looks the service up in the framework registry on every call and logs when it is not loaded;
     * null is returned in that case.
     */
    public static AmazonRegistrationService getRegistrationService() {
        AmazonRegistrationService service = Framework.getService(AmazonRegistrationService.class);
        if (service == null) {
            LOG.logMessage(Log.SERVICE_NOT_LOADED, new String[] {"AmazonRegistrationService"}, "AmazonRegistrationService not loaded");
        }
        return service;
    }

    /**
     * Returns without adding the listener when the service is absent; the absence was already
     * logged by getRegistrationService.
     */
    public static void addRegistrationListener(final RegistrationListener listener) {
        final AmazonRegistrationService service = getRegistrationService();
        if (service == null) {
            return;
        }
        service.addRegistrationListener(listener);
    }

    /**
     * Same silent return as addRegistrationListener when the service is absent.
     */
    public static void removeRegistrationListener(final RegistrationListener listener) {
        final AmazonRegistrationService service = getRegistrationService();
        if (service == null) {
            return;
        }
        service.removeRegistrationListener(listener);
    }

    /**
     * Same lookup and logging pattern as getRegistrationService, for the household service.
     */
    public static HouseholdService getHouseholdService() {
        HouseholdService service = Framework.getService(HouseholdService.class);
        if (service == null) {
            LOG.logMessage(Log.SERVICE_NOT_LOADED, new String[] {"HouseholdService"}, "HouseholdService not loaded");
        }
        return service;
    }

    /**
     * Returns without registering when the household service is absent.
     */
    public static void addHouseholdListener(final HouseholdListener listener) {
        final HouseholdService householdService = getHouseholdService();
        if(householdService == null) {
            return;
        }
        householdService.addHouseholdListener(listener);
    }

    /**
     * Returns without unregistering when the household service is absent.
     */
    public static void removeHouseholdListener(final HouseholdListener listener) {
        final HouseholdService householdService = getHouseholdService();
        if(householdService == null) {
            return;
        }
        householdService.removeHouseholdListener(listener);
    }

    /**
     * Both arguments are checked first; a missing StorageManagerService then throws a
     * RuntimeException, unlike most lookups here, which log and return.
     */
    public static void notifyBookDownloadComplete(final String asin, final String type) {
        Validate.notNull(asin);
        Validate.notNull(type);

        StorageManagerService storageManagerService = Framework.getService(StorageManagerService.class);
        if (storageManagerService == null) {
            throw new RuntimeException("StorageManagerService service not loaded.");
        }
        try {
            if (Log.isDebugEnabled()) {
                LOG.debug("Informing Kaf layer about book download completion: " + asin);
            }
            // The item key is built with the type first and the asin second; an ItemPathException
            // is only logged, and only when debug logging is on, so otherwise it is dropped
            // silently.
            storageManagerService.onDownloadComplete(new ItemKey(type, asin));
        } catch (ItemPathException ipe) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Exception informing Kaf layer about book download completion " + ipe);
            }
        }
    }

    /**
     * Same checks and error handling as notifyBookDownloadComplete, but reports a failed download
     * to the storage service.
     */
    public static void notifyAssetDownloadFailed(final String asin, final String type) {
        Validate.notNull(asin);
        Validate.notNull(type);

        StorageManagerService storageManagerService = Framework.getService(StorageManagerService.class);
        if (storageManagerService == null) {
            throw new RuntimeException("StorageManagerService service not loaded.");
        }
        try {
            if (Log.isDebugEnabled()) {
                LOG.debug("Informing Kaf layer about asset download failure: " + asin);
            }
            storageManagerService.onDownloadFailed(new ItemKey(type, asin));
        } catch (ItemPathException ipe) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Exception informing Kaf layer about asset download failure " + ipe);
            }
        }
    }

    /**
     * Each one-line method from here on forwards its arguments unchanged to the helper it calls,
     * so its results, null and empty cases and preconditions are exactly those of that helper.
     */
    public static String getDataDirectory() { return getPrefsDirectory(); }
    public static String getDataPath() { return getPrefsDirectory(); }
    public static String getReaderDataPath() { return getPrefsDirectory(); }
    public static String getReaderDataDirectory() { return getPrefsDirectory(); }
    public static String getPreferencesDirectory() { return getPrefsDirectory(); }
    public static String getPreferencesPath() { return getPrefsDirectory(); }
    public static String getFileCachePath() { return getSidecarDirectory(); }
    public static List getDictionaryPaths() { return listDictionaryFiles(); }
    public static String getAppId(final ReaderSDK readerSDK) { return getActiveContextName(readerSDK); }
    public static String getBookletName(final ReaderSDK readerSDK) { return getActiveContextName(readerSDK); }
    public static String getForegroundAppId(final ReaderSDK readerSDK) { return getActiveContextName(readerSDK); }
    public static String getCurrentBookletId(final ReaderSDK readerSDK) { return getActiveContextName(readerSDK); }
    public static String getDialogParent(final ReaderSDK readerSDK) { return getActiveContextName(readerSDK); }
    public static String getDialogOwner(final ReaderSDK readerSDK) { return getActiveContextName(readerSDK); }
    public static String getPid(final ReaderSDK readerSDK) { return getClientId(readerSDK); }
    public static String getFrameworkId(final ReaderSDK readerSDK) { return getClientId(readerSDK); }
    /**
     * true locks to LANDSCAPE_RIGHT and false to PORTRAIT, through setLandscape.
     */
    public static void lockOrientation(final ReaderSDK readerSDK, final boolean landscape) { setLandscape(readerSDK, landscape); }
    public static void restoreOrientation(final ReaderSDK readerSDK, final Orientation orient) { setOrientation(readerSDK, orient); }
    public static Orientation getPlatform(final ReaderSDK readerSDK) { return getOrientation(readerSDK); }
    /**
     * The flag is inverted before forwarding: portrait=true calls setLandscape with false, which
     * sets PORTRAIT.
     */
    public static void setPortraitOrientation(final ReaderSDK readerSDK, final boolean portrait) { setLandscape(readerSDK, !portrait); }
    public static boolean hasChapterNavigation(final ReaderSDK readerSDK) { return hasChapterFlashing(readerSDK); }
    public static boolean isWirelessMenuEnabled(final ReaderSDK readerSDK) { return hasWirelessMenu(readerSDK); }
    public static boolean supportsTts(final ReaderSDK readerSDK) { return hasAudio(readerSDK); }
    public static boolean isFeatureSupportedByDevice(final ReaderSDK readerSDK, final String cap) { return hasDeviceCapability(readerSDK, cap); }
    public static boolean isProfilingEnabled() { return isLoggingEnabled(); }
    public static boolean isToolbarPositionEnabled() { return isChromeVisible(); }
    public static boolean isUiBlocked() { return isChromeVisible(); }
    /**
     * Takes a visibility flag, not a gesture, and returns whether the chrome visibility actually
     * flipped.
     */
    public static boolean handleTap(final ReaderSDK readerSDK, final boolean visibility) { return setChromeVisible(readerSDK, visibility); }
    public static boolean updateToolbarVisibility(final ReaderSDK readerSDK, final boolean visibility) { return setChromeVisible(readerSDK, visibility); }
    /**
     * Forwards all three arguments to setHeaderBarStyle in the same order.
     */
    public static boolean a(final ReaderSDK readerSDK, final boolean isTransient, final boolean isDark) { return setHeaderBarStyle(readerSDK, isTransient, isDark); }
    public static boolean handleGesture(final ReaderSDK readerSDK, final GestureEvent ge) { return handleTapGesture(readerSDK, ge); }
    public static boolean handleSystemGesture(final ReaderSDK readerSDK, final GestureEvent ge) { return handleTapGesture(readerSDK, ge); }
    public static boolean isHandledElsewhere(final ReaderSDK readerSDK, final GestureEvent ge) { return handleTapGesture(readerSDK, ge); }
    public static boolean recordHistory(final ReaderSDK readerSDK, final int readerId, final Map hisMap) { return pushHistory(readerSDK, readerId, hisMap); }
    public static void setLipcStringProperty(final String target, final String propertyName, final String value) { setLipcProperty(target, propertyName, value); }
    public static void handleDownloadComplete(final String asin, final String type) { notifyBookDownloadComplete(asin, type); }
    public static void markDownloaded(final String asin, final String type) { notifyBookDownloadComplete(asin, type); }
    public static void handleDownloadFailure(final String asin, final String type) { notifyAssetDownloadFailed(asin, type); }
    public static void endTransfer(final String asin, final String type) { notifyAssetDownloadFailed(asin, type); }
    public static void addLipcEventListener(final LipcEventListener listener, final String targetId) { addLipcListener(listener, targetId); }
    public static void removeLipcEventListener(final LipcEventListener listener, final String targetId) { removeLipcListener(listener, targetId); }
    public static void registerHouseholdListener(final HouseholdListener listener) { addHouseholdListener(listener); }
    public static void unregisterHouseholdListener(final HouseholdListener listener) { removeHouseholdListener(listener); }
    /**
     * This overload, taking a RegistrationListener, forwards to addRegistrationListener.
     */
    public static void a(final RegistrationListener listener) { addRegistrationListener(listener); }
    public static HouseholdService getProfileManager() { return getHouseholdService(); }
    public static void showSpinner(final ReaderSDK readerSDK, final String beginString) { startSpinner(readerSDK, beginString); }
    public static void showProgressIndicator(final ReaderSDK readerSDK, final String beginString) { startSpinner(readerSDK, beginString); }
    public static void beginBusy(final ReaderSDK readerSDK, final String beginString, final boolean timeout) { startSpinner(readerSDK, beginString, timeout); }
    public static void hideProgressIndicator(final ReaderSDK readerSDK) { stopSpinner(readerSDK); }
    public static void endBusy(final ReaderSDK readerSDK) { stopSpinner(readerSDK); }
    public static void goHome(final ReaderSDK readerSDK) { stopSpinner(readerSDK); }
    /**
     * These three forward to releaseMemory, so each needs a non-null ReaderSDK.
     */
    public static void ensureContentPanel(final ReaderSDK readerSDK) { releaseMemory(readerSDK); }
    public static void handleLowMemory(final ReaderSDK readerSDK) { releaseMemory(readerSDK); }
    public static void afterStop(final ReaderSDK readerSDK) { releaseMemory(readerSDK); }
    /**
     * These four pass their height to setFlashTrigger as the trigger area height in pixels.
     */
    public static void showFeedback(final ReaderSDK readerSDK, final int heightInPixels) { setFlashTrigger(readerSDK, heightInPixels); }
    public static void holdScreenUpdates(final ReaderSDK readerSDK, final int heightInPixels) { setFlashTrigger(readerSDK, heightInPixels); }
    public static void scheduleTimeout(final ReaderSDK readerSDK, final int heightInPixels) { setFlashTrigger(readerSDK, heightInPixels); }
    public static void setFrameworkFlag(final ReaderSDK readerSDK, final int heightInPixels) { setFlashTrigger(readerSDK, heightInPixels); }
    public static void releaseScreenUpdates(final ReaderSDK readerSDK) { clearFlashTrigger(readerSDK); }
    public static void onPreviewDisplayed(final ReaderSDK readerSDK) { clearFlashTrigger(readerSDK); }
    public static void clearPanel(final ReaderSDK readerSDK) { clearFlashTrigger(readerSDK); }
    public static void refreshChrome(final ReaderSDK readerSDK) { clearFlashTrigger(readerSDK); }
    public static void refreshFramework(final ReaderSDK readerSDK) { clearFlashTrigger(readerSDK); }
    /**
     * Both hooks forward to empty methods and have no effect.
     */
    public static void onBookletStart() { noOpHookBefore(); }
    public static void onBookletStop() { noOpHookAfter(); }

    /** Whether pages of the book are numbered on this device. */
    public static boolean isPageNumberingEnabled(final ReaderSDK readerSDK) {
        // Same SystemServices check as the other capability helpers, with the "pagenumbers" key.
        return hasDeviceCapability(readerSDK, "pagenumbers");
    }

    /** Whether the screen may rotate: no orientation is locked. */
    public static boolean isOrientationChangeAllowed(final ReaderSDK readerSDK) {
        // A null locked orientation means rotation is allowed, and getLockedOrientation also
        // returns null without a rotation service, so this returns true in that case too.
        return getLockedOrientation(readerSDK) == null;
    }

    public static boolean isRotationSupported(final ReaderSDK readerSDK) {
        return isOrientationChangeAllowed(readerSDK);
    }

    /** Whether the screen is turned a quarter clockwise from portrait. */
    public static boolean isRotatedClockwise(final ReaderSDK readerSDK) {
        // Compares the device orientation with LANDSCAPE_RIGHT by identity; a null orientation
        // gives false.
        return getOrientation(readerSDK) == Orientation.LANDSCAPE_RIGHT;
    }

    /** Whether the reader runs inside the device framework (its constants are present). */
    public static boolean isFrameworkMode() {
        // Uses the same Const check that decides whether the directory getters use their fallback
        // paths.
        return Const.getInstance() != null;
    }

    /** Whether the reader has a booklet to work in. */
    public static boolean isFrameworkAvailable(final ReaderSDK readerSDK) {
        // Safe to call with a null SDK; true requires an active booklet.
        return readerSDK != null && readerSDK.getActiveBooklet() != null;
    }

    /**
     * Forwards to isFrameworkAvailable.
     */
    public static boolean ad(final ReaderSDK readerSDK) {
        return isFrameworkAvailable(readerSDK);
    }

    public static boolean isSupportedDevice(final ReaderSDK readerSDK) {
        return isFrameworkAvailable(readerSDK);
    }

    /** Shows or hides the chrome for a screen and lays out its content again. */
    public static void prepareScreen(final ReaderSDK readerSDK, final boolean chromeVisible, final JComponent content) {
        // The visibility result is ignored; revalidate is then called so the content is laid out
        // again after the chrome change, and a null component is skipped.
        setChromeVisible(readerSDK, chromeVisible);
        if (content != null) {
            content.revalidate();
        }
    }
}

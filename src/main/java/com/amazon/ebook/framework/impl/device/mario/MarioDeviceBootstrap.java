/*
 * Brings up the device layer in a fixed order when initialize is called: display, resource bundle,
 * file system, content catalog, version manager, GUI manager, fonts, frame buffer, window manager,
 * cursors, accessibility, UI manager, system bar and GUI installer. It then registers a property
 * handler for externally set properties. The nested MarioPropertyHandler reads and changes the log
 * mask by level name, mask names or number, logs content, toggles reading mode, dismisses an
 * overlay and injects typed keys into the AWT event queue. Log level names and their bit masks
 * live in two parallel arrays indexed together.
 */
package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.catalog.ContentCatalogImpl;
import com.amazon.ebook.framework.impl.cursor.CursorFactory;
import com.amazon.ebook.framework.impl.cursor.FrameBufferManagerImpl;
import com.amazon.ebook.framework.impl.cursor.WindowManagerImpl;
import com.amazon.ebook.framework.impl.font.FontInstaller;
import com.amazon.ebook.framework.impl.gui.AccessibilityServicesImpl;
import com.amazon.ebook.framework.impl.gui.GuiInstaller;
import com.amazon.ebook.framework.impl.gui.GuiManager;
import com.amazon.ebook.framework.impl.gui.SystemBarImpl;
import com.amazon.ebook.framework.impl.gui.UIManagerImpl;
import com.amazon.ebook.framework.impl.util.DeviceResourceBundleImpl;
import com.amazon.ebook.framework.impl.util.FileSystemUtil;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.ContentTypes;
import com.amazon.ebook.framework.service.media.MediaManager;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.pl.service.LipcPropertyProvider;
import com.amazon.ebook.pl.service.PropertyService;
import com.amazon.ebook.util.log.LogControl;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public final class MarioDeviceBootstrap
{
    private static final Logger logger = Logger.getInstance("MarioDevice");

    private static final LogEvent initLog = new LogEvent("Initializing", null);
    private static final LogEvent contentLog = new LogEvent("LogContent", null);
    /**
     * Declares one argument, "to", which every log-change call fills with the new mask.
     */
    private static final LogEvent changeLogLevelLog = new LogEvent("ChangeLogLevel", new String[]{"to"});
    private Display service;
    private static LipcPropertyProvider propertyProvider;
    /**
     * Set by initialize; the constructor does all the work, so calling initialize twice reruns the
     * whole startup sequence.
     */
    private static MarioDeviceBootstrap instance;

    public static void initialize(Platform platform, BookletEnvironment booklet)
    {
        instance = new MarioDeviceBootstrap(platform, booklet);
    }

    public MarioDeviceBootstrap(Platform platform, BookletEnvironment booklet)
    {
        // The display is installed first because the frame buffer manager and window manager below
        // both use the same Display service.
        logger.logInfo(initLog, null, null, null);

        // setup graphics services

        service = platform.getDisplayService();

        // install the display
        MarioDisplay.install(service);

        // install the device resource bundle
        DeviceResourceBundleImpl.initialize(platform);

        // File system and content catalog both take the booklet and come before the version
        // manager, which also receives it.
        FileSystemUtil.initialize(booklet);

        ContentCatalogImpl.create(booklet);

        // Only this step is guarded: a version manager failure of any kind, errors included, is
        // logged and startup continues, while an exception from any other step propagates out of
        // the constructor.
        try
        {
            VersionManager.initialize(platform, booklet);
        }
        catch (Throwable ex)
        {
            logger.logError(Logger.ERROR, null, "failed to initialize version manager!", ex);
        }

        // The GUI manager and fonts are set up before the frame buffer, window manager and cursors
        // that the GUI draws through.
        GuiManager.initialize(platform, booklet);

        FontInstaller.install(platform);

        // initialize the frame buffer manager
        FrameBufferManagerImpl.initialize(service.getFrameBuffer());

        // setup the GUI
        WindowManagerImpl.createInstance(service);

        CursorFactory.init();

        // spoken feedback, which the GUI's menus and overlays report to
        AccessibilityServicesImpl.install(booklet);

        // UI manager, system bar and GUI installer run after accessibility services are installed,
        // since the comment above notes the GUI's menus and overlays report to them.
        UIManagerImpl.installUIManager(booklet);
        SystemBarImpl.createInstance(booklet);
        GuiInstaller.initialize(booklet);

        // Constructing the handler registers its properties with the platform, so this step must
        // come last, once everything the handler touches is set up.
        propertyProvider = new MarioPropertyHandler(platform, booklet);
    }

    /**
     * Serves platform property requests. String properties logLevel and logMask read and set the
     * log mask, and integer properties set the mask, log content, switch reading mode, dismiss
     * overlays and type keys. Any other name throws a RuntimeException.
     */
    static class MarioPropertyHandler implements LipcPropertyProvider
    {
        static final String LOG_LEVEL_KEY = "logLevel";
        static final String LOG_MASK_KEY = "logMask";
        static final String LOG_CONTENT_KEY = "logContent";
        static final String READ_KEY = "read";
        static final String DISMISS_DIALOG_KEY = "dismissDialog";
        static final String INSERT_KEYSTROKE_KEY = "insertKeystroke";

        private static final String ITEMS_PREFIX = "items-";
        private static final String AMAZON_CONTENT = "AmazonContent";
        private static final String ASINS_KEY = "asins";

        private static final int LOG_CHANGE_CODE = 0x64;

        private final BookletEnvironment booklet;

        /**
         * Position i names the mask at position i of MASK_VALUES, and the lookups below depend on
         * both arrays keeping the same length and order, with "none" first and "all" last.
         */
        private static final String[] MASK_NAMES = new String[]
        {
            "none",
            "crit",
            "error",
            "warn",
            "info",
            "event",
            "perf",
            "test",
            "journal",
            "debug0",
            "debug1",
            "debug2",
            "debug3",
            "debug4",
            "debug5",
            "debug6",
            "debug7",
            "debug8",
            "debug9",
            "all",
        };
        /**
         * Each named level is one bit, falling from bit 26 for "crit" down to bit 6 for "debug9";
         * "all" sets bits 4 through 27, which covers every single-bit entry.
         */
        private static final int[] MASK_VALUES = new int[]
        {
            0x00000000,
            0x00000001 << 26,
            0x00000001 << 25,
            0x00000001 << 24,
            0x00000001 << 23,
            0x00000001 << 21,
            0x00000001 << 19,
            0x00000001 << 18,
            0x00000001 << 17,
            0x00000001 << 15,
            0x00000001 << 14,
            0x00000001 << 13,
            0x00000001 << 12,
            0x00000001 << 11,
            0x00000001 << 10,
            0x00000001 << 9,
            0x00000001 << 8,
            0x00000001 << 7,
            0x00000001 << 6,
            0x0FFFFFF0,
        };

        /**
         * The two log keys are registered as string properties and the other four as integer
         * properties; the third argument is passed through as given.
         */
        public MarioPropertyHandler(Platform platform, BookletEnvironment booklet)
        {
            this.booklet = booklet;
            com.amazon.ebook.pl.service.LipcServiceRegistry properties = platform.getPropertyService();
            properties.registerStringProperty(LOG_LEVEL_KEY, this, 3);
            properties.registerStringProperty(LOG_MASK_KEY, this, 3);
            properties.registerIntProperty(LOG_CONTENT_KEY, this, 2);
            properties.registerIntProperty(READ_KEY, this, 2);
            properties.registerIntProperty(DISMISS_DIALOG_KEY, this, 2);
            properties.registerIntProperty(INSERT_KEYSTROKE_KEY, this, 2);
        }

        /**
         * @see LipcPropertyProvider#getStringProperty(java.lang.String)
         */
        public String getStringProperty(String name)
        {
            if (LOG_LEVEL_KEY.equals(name))
            {
                // Builds a " | "-joined list of every level whose bit is set, then keeps only the
                // last name. For mask 0x6000000 (crit and error bits) that list is "crit | error"
                // and logLevel reports "error"; mask 0 gives "none".
                String levelName = getNameForMask(LogControl.getLogMask(), false);

                if (levelName != null)
                {
                    int ndx;
                    if ((ndx = levelName.lastIndexOf(" | ")) == -1)
                    {
                        return levelName;
                    }
                    else
                    {
                        return levelName.substring(ndx + 3);
                    }
                }
                else
                {
                    // When no named bit is fully set, the raw mask is returned in decimal.
                    return String.valueOf(LogControl.getLogMask());
                }
            }
            else if (LOG_MASK_KEY.equals(name))
            {
                // logMask reports the matched names followed by the hex mask, for example "crit |
                // error (0x6000000)"; with no name match only " (0x...)" remains.
                String levelName = getNameForMask(LogControl.getLogMask(), false);

                StringBuffer buff = new StringBuffer();

                if (levelName != null)
                {
                    buff.append(levelName);
                }

                buff.append(" (0x").append(Integer.toHexString(LogControl.getLogMask()));

                buff.append(")");

                return buff.toString();
            }
            else
            {
                throw new RuntimeException("Bad Property");
            }
        }

        // when required is set, the masks of all levels up to and including the named one are combined
        private int getMaskForName(String name, boolean required)
        {
            // Walks the table in order, OR-ing each value into a running mask until the name
            // matches. For "error" (index 2) the cumulative result is 0 | 1<<26 | 1<<25 =
            // 0x6000000, and the single result is 0x2000000.
            int length = MASK_NAMES.length;
            int mask = 0;
            for (int ndx = 0; ndx < length; ndx++)
            {
                mask |= MASK_VALUES[ndx];

                if (MASK_NAMES[ndx].equals(name))
                {
                    return required ? mask : MASK_VALUES[ndx];
                }
            }

            // An unknown name returns -1; no OR of the table values can produce it, since every
            // value is non-negative.
            return -1;
        }

        private String getNameForMask(int mask, boolean required)
        {
            StringBuffer buff = null;

            int length = MASK_NAMES.length;

            int ndx = 0;

            // Zero matches no bit, so it maps straight to "none".
            if (mask == 0)
            {
                return MASK_NAMES[0];
            }

            // In combined mode the first entry is skipped because its value 0 would match any
            // mask, and the last ("all") is skipped so it is not listed next to the individual
            // levels it covers.
            if (!required)
            {
                buff = new StringBuffer();
                length--;
                ndx++;
            }

            for (; ndx < length; ndx++)
            {
                if (required)
                {
                    // In exact mode only a mask equal to a single table value has a name.
                    if (mask == MASK_VALUES[ndx])
                    {
                        return MASK_NAMES[ndx];
                    }
                }
                else
                {
                    // A level is listed only when its whole bit pattern is present in the mask, so
                    // names come out from "crit" downward.
                    if ((mask & MASK_VALUES[ndx]) == MASK_VALUES[ndx])
                    {
                        buff.append(MASK_NAMES[ndx]).append(" | ");
                    }
                }
            }


            // Strips the final " | " separator, three characters long.
            if (buff.length() > 0)
            {
                return buff.substring(0, buff.length() - 3);
            }

            return null;
        }

        /**
         * @see LipcPropertyProvider#getIntProperty(java.lang.String)
         */
        public int getIntProperty(String id)
        {
            // No integer property can be read; every request throws.
            throw new RuntimeException("Bad Property");
        }

        /**
         * @see LipcPropertyProvider#accessHashArrayProperty(java.lang.String, java.util.List)
         */
        public List accessHashArrayProperty(String id, List params)
        {
            throw new RuntimeException("Bad Property");
        }

        /**
         * @see LipcPropertyProvider#setProperty(java.lang.String, java.lang.String)
         */
        public void setProperty(String name, String value)
        {
            if (LOG_LEVEL_KEY.equals(name))
            {
                int newMask;
                // A level name sets that level plus every level above it in the table; "warn"
                // gives 0x7000000. Anything else must parse as a decimal integer, otherwise
                // parseInt throws NumberFormatException.
                if ((newMask = getMaskForName(value, true)) == -1)
                {
                    newMask = Integer.parseInt(value);
                }

                LogControl.setLogMask(newMask);

                logger.logEvent(changeLogLevelLog, new String[]{"0x" + Integer.toHexString(newMask)}, "Lipc Change");
            }
            else if (LOG_MASK_KEY.equals(name))
            {
                // A "0x" prefix, in either case, selects a hex parse of the remainder, and the
                // value is logged exactly as supplied.
                if (value.toLowerCase().startsWith("0x"))
                {
                    LogControl.setLogMask(Integer.parseInt(value.substring(2), 16));

                    logger.logEvent(changeLogLevelLog, new String[]{value}, "Lipc Change");
                }
                else
                {
                    // Names may be separated by spaces, '|', '+' or ','; each contributes only its
                    // own bit, so "crit|error" gives 0x6000000 without any lower levels.
                    StringTokenizer tok = new StringTokenizer(value, " |+,");

                    int newMask = 0;

                    // An empty or separator-only value yields no tokens and leaves the mask at 0.
                    if (tok.countTokens() > 0)
                    {
                        while (tok.hasMoreTokens())
                        {
                            int mask;
                            // One unknown token abandons the name parse, and the whole value is
                            // then read as a decimal integer.
                            if ((mask = getMaskForName(tok.nextToken(), false)) == -1)
                            {
                                newMask = -1;
                                break;
                            }
                            else
                            {
                                newMask |= mask;
                            }
                        }
                    }

                    if (newMask == -1)
                    {
                        newMask = Integer.parseInt(value);
                    }

                    LogControl.setLogMask(newMask);

                    logger.logEvent(changeLogLevelLog, new String[]{"0x" + Integer.toHexString(newMask)}, "Lipc Change");
                }
            }
            else if (LOG_CONTENT_KEY.equals(name))
            {
                // The content request only records a single content log event.
                dumpContentToLog(this.booklet);
            }
            else
            {
                throw new RuntimeException("Bad Property");
            }
        }

        /**
         * Collects every non-deleted book, periodical or document that has both an ASIN and a
         * title.
         */
        static class LogItemsTask implements Runnable
        {
            private final BookletEnvironment booklet;

            LogItemsTask(BookletEnvironment booklet)
            {
                this.booklet = booklet;
            }

            public void run()
            {
                // The list is local to run, so the collected items are discarded when it returns.
                List items = new LinkedList();

                boolean successful = false;

                // restart the scan whenever the content list changes underneath us
                while (!successful)
                {
                    try
                    {
                        // The item iterator fails with ConcurrentModificationException if the
                        // catalog changes mid-scan, which the catch below turns into a restart.
                        for (Iterator items_it = this.booklet.getContent().getItemIterator(); items_it.hasNext();)
                        {
                            ContentItem curItem;

                            if ((curItem = (ContentItem) items_it.next()).isDeleted())
                            {
                                continue;
                            }
                            else
                            {
                                // Basic attributes are loaded before the type, ASIN and title are
                                // read from the item.
                                curItem.loadAttributes(ContentKeys.BASIC_ATTRIBUTES);

                                ContentTypes.ContentType curType = curItem.getContentType();
                                if (ContentTypes.BOOK.equals(curType) ||
                                    ContentTypes.PERIODICAL.equals(curType) ||
                                    ContentTypes.DOCUMENT.equals(curType))
                                {
                                    if (curItem.getAsin() != null && curItem.getTitle() != null)
                                    {
                                        items.add(curItem);
                                    }
                                }
                            }
                        }

                        successful = true;
                    }
                    catch (ConcurrentModificationException e)
                    {
                        // Partial results are dropped so the retried scan starts from an empty
                        // list and does not add items twice.
                        items.clear();
                    }
                }

            }
        }

        private void dumpContentToLog(BookletEnvironment booklet)
        {
            logger.logInfo(contentLog, null, null, null);
        }

        /**
         * @see LipcPropertyProvider#setProperty(java.lang.String, int)
         */
        public void setProperty(String name, int newValue)
        {
            if (LOG_LEVEL_KEY.equals(name))
            {
                // The integer form takes the raw mask directly, with no name lookup.
                LogControl.setLogMask(newValue);

                logger.logEvent(changeLogLevelLog, new String[]{"0x" + Integer.toHexString(newValue)}, "Lipc Change");
            }
            else if (LOG_CONTENT_KEY.equals(name))
            {
                dumpContentToLog(this.booklet);
            }
            else if(READ_KEY.equals(name))
            {
                // Any non-zero value switches reading on and zero switches it off.
                MediaManager.getInstance().setReading(newValue != 0);
            }
            else if(DISMISS_DIALOG_KEY.equals(name))
            {
                // Dismissal is attempted only while an overlay is shown, so the request does
                // nothing otherwise.
                if (this.booklet.getUIManager().isOverlayVisible())
                {
                    this.booklet.getUIManager().dismissOverlay();
                }
            }
            else if(INSERT_KEYSTROKE_KEY.equals(name))
            {
                // The UI manager is cast to its implementation to reach the screen, which is then
                // used as the key event's source component.
                Component keyEventFocus = (Component) ((UIManagerImpl) this.booklet.getUIManager())
                    .getScreen();

                EventQueue eventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();

                // The value is cast to char, keeping its low 16 bits, so 65 types 'A'; the event
                // has no modifiers and an undefined key code, as KEY_TYPED events require.
                KeyEvent evt = new KeyEvent(keyEventFocus,
                    KeyEvent.KEY_TYPED,
                    System.currentTimeMillis(),
                    0,
                    KeyEvent.VK_UNDEFINED,
                    (char) newValue);

                // Posting only queues the event; the screen receives it later on the AWT event
                // thread, after this method returns.
                eventQueue.postEvent(evt);
            }

            else
            {
                // Unlike the string setter, this message includes the rejected property name.
                throw new RuntimeException("Bad Property: " + name);
            }
        }
    }
}

/*
 * Static front end to LogManager for the player. The level-named helpers all delegate to log,
 * which fetches the logger for the category and hands it a LogCommand built from cmd and keys,
 * along with the values, message and throwable. The integer constants are single-bit flags for
 * levels and categories, grouped by the mask constants, and the mask accessors pass straight
 * through to LogManager.
 */
package com.amazon.ebook.player;

import com.amazon.ebook.util.log.LogCommand;
import com.amazon.ebook.util.log.LogManager;

public final class PlayerLog
{
    public static final int LOG_NONE    = 0;

    /**
     * Level bits inside LOG_LEVEL_MASK (0x0F800000); DEBUG, INFO, WARNING and TRACE together give
     * 0x07800000.
     */
    public static final int LOG_DEBUG   = 0x04000000;
    public static final int LOG_INFO    = 0x02000000;
    public static final int LOG_WARNING = 0x01000000;
    public static final int LOG_TRACE   = 0x00800000;
    
    /**
     * VERBOSE, CONFIG and the FINE levels lie outside both LOG_LEVEL_MASK and LOG_CATEGORY_MASK,
     * though LOG_ALL covers them.
     */
    public static final int LOG_VERBOSE = 0x00200000;
    public static final int LOG_CONFIG  = 0x00080000;

    public static final int LOG_FINE    = 0x00040000;
    public static final int LOG_FINER   = 0x00020000;
    public static final int LOG_FINEST  = 0x00008000;

    /**
     * EVENT through NOTICE, plus SERVICE (0x40) and CACHE (0x80), all fall inside
     * LOG_CATEGORY_MASK (0x0000FFC0).
     */
    public static final int LOG_EVENT   = 0x00004000;
    public static final int LOG_IO      = 0x00002000;

    public static final int LOG_NETWORK = 0x00001000;
    public static final int LOG_PLAYBACK= 0x00000800;
    
    public static final int LOG_ERROR   = 0x00000400;
    public static final int LOG_FATAL   = 0x00000200;
    public static final int LOG_NOTICE  = 0x00000100;

    /**
     * Sets every bit from 0x10 to 0x08000000, which includes each flag declared here; the low four
     * bits stay clear.
     */
    public static final int LOG_ALL = 0x0FFFFFF0;

    /**
     * Same value as LOG_INFO.
     */
    public static final int LOG_DEFAULT_MASK = 0x02000000; 
    
    public static final int LOG_SERVICE     = 0x00000040;

    public static final int LOG_CACHE       = 0x00000080;
    
    public static final int LOG_CATEGORY_MASK = 0x0000FFC0; 
    
    public static final int LOG_LEVEL_MASK  = 0x0F800000;

    /**
     * Both mask accessors are static synchronized, so they lock the PlayerLog class and serialize
     * against each other; isLogEnabled takes no lock.
     */
    public static synchronized void setLogMask(int value)
    {
        LogManager.setLogMask(value);
    }

    public synchronized static int getLogMask()
    {
        return LogManager.getLogMask();
    }

    public static boolean isLogEnabled()
    {
        return LogManager.isLoggingEnabled();
    }

    /**
     * Passes null for both cmd and keys, so an error entry carries no command or key context.
     */
    public static void logError(String category, String msg, Throwable t)
    {
        log(LOG_ERROR, category, null, null, null, msg, t);
    }

    public static void logInfo(String category, String cmd, String[] keys, String[] values, String msg, Throwable t)
    {
        log(LOG_INFO, category, cmd, keys, values, msg, t);
    }

    public static void logWarning(String category, String cmd, String[] keys, String[] values, String msg, Throwable t)
    {
        log(LOG_WARNING, category, cmd, keys, values, msg, t);
    }

    public static void logDebug(String category, String cmd, String[] keys, String[] values, String msg, Throwable t)
    {
        log(LOG_DEBUG, category, cmd, keys, values, msg, t);
    }

    public static void logTrace(String category, String cmd, String[] keys, String[] values, String msg, Throwable t)
    {
        log(LOG_TRACE, category, cmd, keys, values, msg, t);
    }

    /**
     * Every helper ends here; the cmd and keys form the LogCommand, while the values are passed to
     * the logger alongside it.
     */
    public static void log(int level, String category, String cmd, String[] keys, String[] values, String msg, Throwable t)
    {
        LogManager.getLogger(category).log(level, new LogCommand(cmd, keys), values, msg, t);
    }
}

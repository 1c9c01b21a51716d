package com.amazon.ebook.util.log;

/**
 * Reads and sets the mask of enabled levels, for both Log and Logger.
 */
public class LogControl {

    public static int getLogMask() {
        return LogSystem.getLogMask();
    }

    public static void setLogMask(int mask) {
        // Both are set so Log and Logger filter the same levels; getLogMask reads only
        // LogSystem's.
        LogSystem.setLogMask(mask);
        LogManager.setLogMask(mask);
    }
}

package com.amazon.ebook.util.log;

/**
 * This interface defines a number of constants. They are legal values for
 * trace masks and logging levels.
 */
public interface LogMask {

    /**
     * Critical errors are corruptions of data or crashes
     */
    public static final int CRITICAL = 0x04000000;

    /**
     * Error data.
     */
    public static final int ERROR = 0x02000000;

    /**
     * Warning data is used when the system recovers from a *serious* problem
     */
    public static final int WARNING = 0x01000000;

    /**
     * Informational messages
     */
    public static final int INFORMATION = 0x00800000;

    /**
     * Verbose messages.
     */
    public static final int VERBOSE = 0x00200000;

    /**
     * Performance data
     */
    public static final int PERFORMANCE = 0x00080000;

    /**
     * Trace data is used to log transitions that are generally not noteworthy
     */
    public static final int TRACE = 0x00040000;

    /**
     * Detail data is used for data that should generally be logged for
     * investigative purposes.
     */
    public static final int DETAIL = 0x00020000;

    /**
     * Debug bits descend from DEBUG_MASK_0 at 0x8000 to DEBUG_MASK_9 at 0x40. They lie below every
     * level bit.
     */
    public static final int DEBUG_MASK_0 = 0x00008000;

    public static final int DEBUG_MASK_1 = 0x00004000;

    public static final int DEBUG_MASK_2 = 0x00002000;

    public static final int DEBUG_MASK_3 = 0x00001000;

    public static final int DEBUG_MASK_4 = 0x00000800;

    public static final int DEBUG_MASK_5 = 0x00000400;

    public static final int DEBUG_MASK_6 = 0x00000200;

    public static final int DEBUG_MASK_7 = 0x00000100;

    public static final int DEBUG_MASK_8 = 0x00000080;

    public static final int DEBUG_MASK_9 = 0x00000040;

    public static final int NONE = 0x00000000;

    /**
     * Mask with every level and debug bit set.
     */
    public static final int ERRORS_AND_ABOVE = 0x0FFFFFF0;

    /**
     * All debug masks.
     */
    public static final int DETAIL_MASK = DEBUG_MASK_0 | DEBUG_MASK_1
            | DEBUG_MASK_2 | DEBUG_MASK_3 | DEBUG_MASK_4 | DEBUG_MASK_5
            | DEBUG_MASK_6 | DEBUG_MASK_7 | DEBUG_MASK_8 | DEBUG_MASK_9;

    /**
     * Critical, error and warning messages.
     */
    public static final int STANDARD_MASK = CRITICAL | ERROR | WARNING;

    /**
     * Standard mask plus informational messages.
     */
    public static final int DEFAULT_MASK = 0x08000000 | CRITICAL | ERROR
            | WARNING | INFORMATION;
}

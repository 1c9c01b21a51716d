// Stand-in for the native e-book engine's log switch (absent on this host): keeps the level only.
package com.mobipocket.common.log;

public class Log {
    private static int level;

    /** Sets the engine's log level. */
    public static void setLogLevel(int newLevel) { level = newLevel; }
}

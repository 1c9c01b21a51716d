/*
 * Defines the contract for driving the device display: drawing setup (graphics, clip rectangle,
 * flush, commit, refresh), window and AWT container management, display listeners, and power and
 * lifecycle control (initialize, start, stop, sleep, wake, power, suspend). The base class itself
 * keeps only two mutable fields: a shared static instance that getInstance hands out, and a usage
 * counter moved by adjustUsage. DriverMode supplies the fixed set of values that setMode accepts,
 * and subclasses supply every behaviour.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.gui.GraphicsException;
import com.amazon.ebook.util.lang.TypesafeEnum;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Interface to the device's display.
 */
public abstract class AbstractDisplayDriver
{
    /**
     * Shared driver returned by getInstance; nothing in this class assigns it, so it stays null
     * until code with access to this protected field stores a driver.
     */
    protected static AbstractDisplayDriver instance = null;
    /**
     * Running total changed only through adjustUsage; volatile, so a value written on one thread
     * is visible to reads on other threads.
     */
    protected volatile int usageCount = 0;

    public static final String GL16_FLAG = "USE_GL16";

    /**
     * Public access to the singleton instance.
     *
     * @return The instance of {@link AbstractDisplayDriver}.
     */
    public static final AbstractDisplayDriver getInstance()
    {
        return instance;
    }

    /**
     * Adds the signed delta with no clamping, so callers pair each increase with a matching
     * decrease; e.g. +1 followed by -1 returns the count to its earlier value.
     */
    public void adjustUsage(int usageDelta)
    {
        usageCount += usageDelta;
    }

    /**
     * Typesafe set of five modes passed to setMode; the protected constructor limits new values to
     * this package and subclasses.
     */
    public static class DriverMode extends TypesafeEnum
    {
        public static final DriverMode NORMAL_DISPLAY = new DriverMode("NORMAL_DISPLAY_MODE");

        public static final DriverMode ONE_BIT = new DriverMode("ONE_BIT_MODE");

        public static final DriverMode FINISH_ONE_BIT = new DriverMode("FINISH_ONE_BIT_MODE");

        public static final DriverMode TRANSFER_BUFFER = new DriverMode("TRANSFER_BUFFER_TO_CONTROLLER");

        public static final DriverMode UPDATE_DISPLAY = new DriverMode("UPDATE_DISPLAY_FROM_CONTROLLER");

        protected DriverMode(String name)
        {
            super(name);
        }
    }

    public abstract void setMode(DriverMode mode);

    public abstract boolean isWindowActive(KWindow window);

    public abstract int getWindowState(KWindow window);

    public abstract void refresh();

    public abstract void setClipRect(Rectangle bounds);

    public abstract void flush();

    public abstract void addContainer(Container container, boolean restore, boolean learned);

    public abstract void removeContainer(Container container, boolean restore);

    public abstract void setReady(boolean ready);

    public abstract void setSuspended(boolean enable);

    public abstract boolean isSuspended();

    public abstract void commit();

    public abstract void addListener(DisplayListener listener);

    public abstract void removeListener(DisplayListener listener);

    public abstract void layoutContainer(Container container);

    public abstract Graphics getGraphics() throws GraphicsException;

    public abstract void showWindow(KWindow window);

    public abstract void updateRegion(KWindow window, int x, int y, int width, int height);

    public abstract void invalidateWindow(KWindow window);

    public abstract void repaintWindow(KWindow window);

    public abstract void removeWindow(KWindow window);

    public abstract Container getRootContainer();

    public abstract void resetDisplay();

    public abstract void start();

    public abstract void stop();

    public abstract void sleep();

    public abstract void wake();

    public abstract void reset();

    public abstract boolean isOn();

    public abstract void setPowered(boolean powered);

    public abstract void initialize(AppContext context, boolean wake) throws BookletException;

    public abstract void setSleeping(boolean asleep);

    public abstract boolean isReady();

    public abstract void clearScreen();

}

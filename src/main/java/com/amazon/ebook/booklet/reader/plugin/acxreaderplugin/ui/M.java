/*
 * Lets a window host open ACX content sized to the space it is placed in, and report when it is
 * closed. When the host is added to a container, the listener writes the current width and height
 * into the size map and asks the manager to open the book for the host's id. When the host is
 * removed, the listener tells the close listener the content was dismissed. A flag in the listener
 * makes repeated add notifications open the book only once per add/remove cycle.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.agui.swing.ExternalWindowHost;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.EventMetrics;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.CloseReason;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.OnCloseListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.acx.ACXManagerInterface;
import com.amazon.kindle.util.lipc.LipcException;

import java.awt.Container;
import java.awt.Dimension;
import java.util.Map;

/**
 * An {@link com.amazon.agui.swing.ExternalWindowHost} that passes its
 * window size to the ACX manager when it is added.
 */
public class M extends ExternalWindowHost
{
    /**
     * The logger is named after this class; the class object is loaded by name once and then
     * reused from windowClass.
     */
    private static final Log LOG = Log.getLog((M.windowClass == null ? (M.windowClass = loadClass("com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.M")) : M.windowClass).getName());
    /**
     * The map comes from the caller and is changed in place: updateSizeParams writes "width" and
     * "height" into it, and the whole map is passed to openBook.
     */
    private Map sizeParams;
    static Class windowClass;

    public M(final String acxId, Map windowSizeParams, final ACXManagerInterface manager, final OnCloseListener closeListener)
    {
        super(acxId);
        addNotifyEventListener(
            new ExternalWindowHost.NotificationListener() {
                // Becomes true only after openBook succeeds, and is cleared again by
                // onRemoveNotify.
                private boolean notified;
                private final String capturedAcxId = acxId;
                private final ACXManagerInterface capturedManager = manager;
                private final OnCloseListener  capturedCloseListener = closeListener;
                private final M host = M.this;

                public synchronized void onAddNotify()
                {
                    if (notified) {
                        return;
                    }
                    try {
                        // The size has to be refreshed before the map is sent, because the
                        // parent's size can differ on each add.
                        host.updateSizeParams();
                        EventMetrics.mark("AcxNotecardWindowHost.onAddNotify", ".here");
                        capturedManager.openBook(capturedAcxId, M.getSizeParams(host));
                    } catch (LipcException e) {
                        // Log's LIPC exception message (its variable part is the error code), at error level.
                        M.getLogger().logError(Log.LIPC_EXCEPTION, new String[] {Integer.toString(e.getErrorCode())}, "Failed to send openbook event", e);
                        // Returning before the flag is set leaves notified false, so the next add
                        // notification tries to open the book again.
                        return;
                    }
                    notified = true;
                }

                public synchronized void onRemoveNotify() {
                    // Clearing the flag lets a later re-add open the book again.
                    notified = false;                  
                    if (capturedCloseListener != null) {
                        capturedCloseListener.onClosed(capturedAcxId, CloseReason.DISMISSAL);
                    }
                }

            });
        // The listener reads this map through getSizeParams only when it is notified, so assigning
        // it after registration is enough.
        sizeParams = windowSizeParams;
    }

    /**
     * Uses the parent's size when both of its sides are positive, and otherwise the preferred
     * size. For example, a 0x0 parent with a preferred size of 600x200 writes "600" and "200". If
     * neither size is positive, the map is left unchanged.
     */
    public void updateSizeParams()
    {
        Container parent = getParent();
        Dimension size = null;
        if (parent != null && parent.getSize().height > 0 && parent.getSize().width > 0) {
            size = parent.getSize();
        } else {
            size = getPreferredSize();
        }
        if (size != null && size.height > 0 && size.width > 0) {
            sizeParams.put("width", Integer.toString(size.width));
            sizeParams.put("height", Integer.toString(size.height));
        }
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, with the ClassNotFoundException kept as
     * its cause.
     */
    static Class loadClass(final String clazz)
    {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    static Map getSizeParams(M host)
    {
        return host.sizeParams;
    }

    static Log getLogger()
    {
        return LOG;
    }

}

// Stand-in for the old Java platform's toolkit helpers (not reachable with --release 8): posts events to the system event queue.
package sun.awt;

import java.awt.AWTEvent;
import java.awt.Toolkit;

/**
 * The two toolkit helpers the input method uses.
 */
public final class SunToolkit {

    private SunToolkit() {
    }

    /**
     * @return the application context of the component (there is one for the program)
     */
    public static AppContext targetToAppContext(Object target) {
        return target != null ? AppContext.MAIN : null;
    }

    /**
     * Post the event to the event queue of the application context.
     */
    public static void postEvent(AppContext context, AWTEvent event) {
        // Ignores the context; the platform posts to that context's own event queue.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
    }
}

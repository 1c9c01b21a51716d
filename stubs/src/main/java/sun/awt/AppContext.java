// Stand-in for the old Java platform's application context (not reachable with --release 8): one context for the program.
package sun.awt;

/**
 * The context of the program's one application; events for it go to the system event queue.
 */
public final class AppContext {

    static final AppContext MAIN = new AppContext();

    private AppContext() {
    }

    public static AppContext getAppContext() {
        return MAIN;
    }
}

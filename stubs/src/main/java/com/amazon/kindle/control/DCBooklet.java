// Stand-in for the device's booklet display-control toolkit: a booklet that shows one display controller at a time.
package com.amazon.kindle.control;

import com.amazon.ebook.util.net.URIUtility;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeHeaderRequest;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.booklet.HistoryException;
import com.amazon.kindle.control.config.AppConfig;
import com.amazon.kindle.swing.actions.ActionManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.EventQueue;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Keeps its controllers by name; on open it picks the view named in the launch and history
 * parameters ("historyView"), or the default view {@link #mj()}, and shows its panel in the root
 * container of the booklet's window.
 */
public class DCBooklet extends com.amazon.kindle.booklet.AbstractBooklet {
    /** The controller shown now. */
    protected DisplayController activeController;
    protected BookletContext bookletContext;
    protected ChromeHeaderRequest chromeHeader;
    protected AppConfig appConfig;
    private final Map controllers = new HashMap();
    /** The controllers shown before, newest last (for goBack). */
    private final java.util.LinkedList backStack = new java.util.LinkedList();
    private ActionManager actionManager;
    private LaunchContext launchContext;
    private String viewName;
    /** The panel shown in the root container. */
    private JPanel shownPanel;

    protected void attachToContext(BookletContext context) {
        super.attachToContext(context);
        bookletContext = context;
        chromeHeader = new ChromeHeaderRequest(getName());
        initAppConfig();
    }

    /** Sets up the booklet's app config (its views); none by default. */
    public void initAppConfig() {
    }

    public ChromeHeaderRequest getChromeHeaderRequest() {
        if (chromeHeader == null) {
            chromeHeader = new ChromeHeaderRequest(getName());
        }
        return chromeHeader;
    }

    /** Opens the view the launch URI and the history name. */
    public void onOpen(URI uri) {
        super.onOpen(uri);
        Map params = new HashMap();
        if (uri != null) {
            Map query = URIUtility.parseQuery(uri);
            if (query != null) {
                params.putAll(query);
            }
            History history = bookletContext == null ? null : bookletContext.getService(History.class);
            if (history != null) {
                params.putAll(history.h(uri));
            }
        }
        launchContext = new LaunchContext(params);
        h(params);
    }

    /** Starts the view for the launch parameters. */
    protected void h(Map params) {
        onStartView(params);
    }

    protected void onStartView(Map params) {
        DisplayController controller = ar(params);
        if (controller == null) {
            controller = mj();
        }
        if (controller != null) {
            a(controller, params, true);
        }
    }

    /** The controller the parameters name ("historyView"), or null. */
    protected DisplayController ar(Map params) {
        if (params != null && params.get("historyView") instanceof String) {
            return dK((String) params.get("historyView"));
        }
        return null;
    }

    /** The controller of a view name; by default the one registered under it. */
    protected DisplayController dK(String view) {
        return Bs(view);
    }

    /** The view shown when nothing else is asked for: the start view of the app config, if any. */
    public DisplayController mj() {
        return appConfig == null ? null : appConfig.createStartView();
    }

    /** The controller registered under the name, or null. */
    public DisplayController Bs(String name) {
        return (DisplayController) controllers.get(name);
    }

    /** Registers a controller under a name. */
    public void a(String name, DisplayController controller) {
        controllers.put(name, controller);
    }

    /** The controller shown now. */
    public DisplayController bCU() {
        return activeController;
    }

    public DisplayController getActiveController() {
        return activeController;
    }

    /** Sets the name the booklet's window shows for the view. */
    public void Bq(String name) {
        this.viewName = name;
    }

    public String getViewName() {
        return viewName;
    }

    /** Replaces the view shown (also one built again) by the controller's, opened with the message. */
    public void a(DisplayController controller, Object message, boolean forward) {
        DisplayController old = activeController;
        if (forward && old != null && old != controller) {
            backStack.addLast(old);
        }
        final Container root = bookletContext == null ? null : bookletContext.getRootContainer();
        if (old != null && old != controller) {
            bbD();
            old.EI();
        }
        activeController = controller;
        controller.O(message);
        controller.load();
        JPanel panel = controller.getContentPanel();
        if (root != null && panel != null) {
            root.add(panel, BorderLayout.CENTER);
            root.validate();
            if (shownPanel != null && shownPanel != panel) {
                // The view shown before goes once the focus asked for meanwhile has come: a focus in it passes on
                // to the window's first component.
                final JPanel shown = shownPanel;
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        if (shown != shownPanel) {
                            root.remove(shown);
                            root.repaint();
                        }
                    }
                });
            }
            shownPanel = panel;
            root.repaint();
        }
    }

    /** Shows the view shown before this one; false when there is none. */
    public boolean goBack() {
        if (backStack.isEmpty()) {
            return false;
        }
        DisplayController previous = (DisplayController) backStack.removeLast();
        a(previous, null, false);
        return true;
    }

    /** Called before the booklet switches to another view: records the view shown now. */
    public void prepareViewSwitch() {
        bbD();
    }

    /** Called once a view is shown; nothing by default. */
    public void onViewShown() {
    }

    /** The controller of the view shown now. */
    public DisplayController getDisplayController() { return activeController; }

    public DisplayController getViewController() { return activeController; }

    /** The config of the view of the key, from the booklet's app config. */
    public com.amazon.kindle.control.config.ViewConfig getViewConfig(String key) {
        return appConfig == null ? null : appConfig.getViewConfig(key);
    }

    /** Where the booklet's gestures are routed (the host's booklet context). */
    public BookletContext getGestureController() { return bookletContext; }

    public BookletContext getGestureHandler() { return bookletContext; }

    public BookletContext getBookletView() { return bookletContext; }

    public BookletContext getRootContainer() { return bookletContext; }

    public javax.swing.JFrame getFrame() { return bookletContext == null ? null : bookletContext.getFrame(); }

    /** Records the view shown now in the history. */
    public void bbD() {
        if (activeController == null || bookletContext == null) {
            return;
        }
        History history = bookletContext.getService(History.class);
        if (history == null) {
            return;
        }
        Map state = new HashMap();
        state.put("historyView", activeController.bbF());
        activeController.ay(state);
        try {
            history.a(this, state);
        } catch (HistoryException e) {
            // The view is not recorded.
        }
    }

    public void stop() {
        bbD();
        super.stop();
    }

    public void destroy() {
        mk();
        super.destroy();
    }

    /** Drops the view shown and the controllers. */
    public void mk() {
        if (activeController != null) {
            activeController.EI();
            activeController = null;
        }
        controllers.clear();
    }

    /** Closes the booklet's view. */
    public void finish() {
        stop();
    }

    /** The shared actions (switch to home, store, settings, ...). */
    public ActionManager getActionManager() {
        if (actionManager == null) {
            actionManager = new ActionManager();
        }
        return actionManager;
    }

    /** The parameters the booklet was opened with. */
    public LaunchContext getLaunchContext() {
        return launchContext;
    }
}

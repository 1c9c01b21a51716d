package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows or hides a plug-in's optional action in the reader menu. One controller per registry;
 * it adds itself to the registry's menu inserters, so the menu lists the action while it is shown.
 */
public class MenuController implements MenuInserter {
    private static final Map CONTROLLERS = new WeakHashMap();

    private ReaderAction shownAction;

    /**
     * @return the registry's menu controller, created and registered on first use
     */
    public static synchronized MenuController forRegistry(Registry registry) {
        MenuController controller = (MenuController) CONTROLLERS.get(registry);
        if (controller == null) {
            controller = new MenuController();
            CONTROLLERS.put(registry, controller);
            registry.addMenuInserter(controller);
        }
        return controller;
    }

    /** Lists the action in the menu (it replaces the one shown before). */
    public synchronized void showAction(ReaderAction action) {
        shownAction = action;
    }

    /** Takes the shown action off the menu. */
    public synchronized void hideAction() {
        shownAction = null;
    }

    public synchronized AbstractReaderAction[] getMenuActions(IReaderSessionContext context) {
        return shownAction == null ? new AbstractReaderAction[0] : new AbstractReaderAction[] { shownAction };
    }
}

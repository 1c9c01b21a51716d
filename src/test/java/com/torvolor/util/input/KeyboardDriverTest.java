package com.torvolor.util.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.gui.foundation.PageKeyHandler;
import com.amazon.ebook.framework.gui.foundation.PageView;
import com.amazon.ebook.framework.gui.foundation.PagedPane;
import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;
import com.amazon.ebook.framework.gui.menu.CursorNavigator;
import com.amazon.ebook.framework.gui.menu.MenuContainer;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.gui.menu.MenuKeyHandler;

import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * The PC's keys, after the keyboard driver, act in the framework's key handlers as the device's
 * keys: the 5-way moves a menu's cursor, the page keys turn pages, back and menu are the menu's
 * own keys.
 */
public class KeyboardDriverTest {

    private final List calls = new ArrayList();

    /** A press of the PC key as the framework gets it. */
    private static KeyEvent press(int pcKey) {
        KeyEvent e = new KeyEvent(new JPanel(), KeyEvent.KEY_PRESSED, 0L, 0, pcKey, KeyEvent.CHAR_UNDEFINED);
        assertFalse(new KeyboardDriver(null).dispatchKeyEvent(e));
        return e;
    }

    /** The interface's calls are recorded as "name args"; they answer false or null. */
    private Object recorder(Class type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] args) {
                calls.add(m.getName() + (args == null ? "" : " " + Arrays.asList(args)));
                return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
    }

    @Test
    public void arrowsAreTheFiveWay() {
        CursorNavigator navigator = new CursorNavigator();
        new MenuController((MenuContainer) recorder(MenuContainer.class), (com.amazon.ebook.framework.gui.menu.Painter) null, navigator);
        calls.clear();
        navigator.processKeyEvent(press(KeyEvent.VK_UP));
        navigator.processKeyEvent(press(KeyEvent.VK_DOWN));
        navigator.processKeyEvent(press(KeyEvent.VK_LEFT));
        navigator.processKeyEvent(press(KeyEvent.VK_RIGHT));
        assertEquals(Arrays.asList("moveCursor [0, -1, 0]", "moveCursor [0, 1, 0]", "moveCursor [-1, 0, 0]",
                "moveCursor [1, 0, 0]"), calls);
    }

    @Test
    public void pageDownAndUpTurnPages() {
        PagedPane pane = new PagedPane() {
            public boolean hasNext() {
                return true;
            }

            public boolean hasPrevious() {
                return true;
            }

            public void nextPage() {
                calls.add("next");
            }

            public void previousPage() {
                calls.add("previous");
            }
        };
        PageKeyHandler pages = new PageKeyHandler(pane, (PageView) recorder(PageView.class));
        pages.keyPressed(press(KeyEvent.VK_PAGE_DOWN));
        pages.keyPressed(press(KeyEvent.VK_PAGE_UP));
        assertEquals(Arrays.asList("next", "repaint", "previous", "repaint"), calls);
    }

    @Test
    public void escapeAndF1AreTheMenusBackAndMenuKeys() {
        MenuKeyHandler menu = new MenuKeyHandler((TwoColumnMenu) recorder(TwoColumnMenu.class));
        KeyEvent back = press(KeyEvent.VK_ESCAPE);
        KeyEvent menuKey = press(KeyEvent.VK_F1);
        KeyEvent other = press(KeyEvent.VK_F2);
        assertTrue(menu.processKeyEvent(back));
        assertTrue(menu.processKeyEvent(menuKey));
        assertFalse(menu.processKeyEvent(other));
        assertEquals(Arrays.asList("refresh", "refresh"), calls);
        assertTrue(back.isConsumed() && menuKey.isConsumed());
    }
}

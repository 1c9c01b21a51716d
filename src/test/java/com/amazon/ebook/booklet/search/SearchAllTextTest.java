/*
 * Registers the search booklet and Home with BookletManager by reflection, and pushes an event
 * queue that records what is posted to it. A SwitchAppAction aimed at the home package, carrying a
 * content-search query, must post one task that targets the search booklet with a VIEW switch
 * event. Passing that event to the search booklet's start sets the query to the searched words.
 * tearDown stops the queue and unregisters both booklets, so the manager's registry does not reach
 * other tests.
 */
package com.amazon.ebook.booklet.search;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.home.Home;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.BookletState;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.kindle.swing.actions.SwitchAppAction;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;

/**
 * The reader's Search, All Text: the switch to the home with a content search (as the search
 * plug-in asks it) brings up the Search booklet, which searches the words.
 */
public class SearchAllTextTest {

    private SearchResultBackTest.PostedEvents queue;
    /**
     * The search booklet is at index 0, which the test relies on when it casts it below.
     */
    private Booklet[] booklets = { new BookletApp(), new Home() };

    @After
    public void tearDown() throws Exception {
        if (queue != null) {
            queue.stop();
        }
        // unregisterBooklet is reached by reflection and takes each booklet's registered state,
        // looked up by name.
        Method unregister = BookletManager.class.getDeclaredMethod("unregisterBooklet", BookletState.class);
        unregister.setAccessible(true);
        for (int i = 0; i < booklets.length; i++) {
            unregister.invoke(null, BookletManager.get(booklets[i].getName()));
        }
    }

    @Test
    public void allTextSwitchesToSearchWithTheWords() throws Exception {
        // registerBooklet is reached by reflection in the same way.
        Method register = BookletManager.class.getDeclaredMethod("registerBooklet", Booklet.class);
        register.setAccessible(true);
        for (int i = 0; i < booklets.length; i++) {
            register.invoke(null, booklets[i]);
        }
        BookletApp search = (BookletApp) booklets[0];
        final Object[] handler = new Object[1];
        final BookletServices services = (BookletServices) BookletAppTest.proxy(BookletServices.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                if (m.getName().equals("registerNavigator")) {
                    handler[0] = a[0];
                }
                // Here the captured navigator is returned from getViewHandler, because the switch
                // reaches the booklet as a view event.
                return m.getName().equals("getViewHandler") ? handler[0] : null;
            }
        });
        search.create((BookletContext) BookletAppTest.proxy(BookletContext.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                return m.getName().equals("getBookletServices") ? services : null;
            }
        }));
        // The queue is pushed before the action runs, so the event the action posts is caught here
        // and not dispatched.
        queue = new SearchResultBackTest.PostedEvents();
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);

        // The action is aimed at the home package, yet the task checked below names the search
        // booklet.
        SwitchAppAction allText = new SwitchAppAction("All Text", SwitchAppUtils.HOME_APP_PACKAGE);
        // The query is built from the words and the navigation search type.
        allText.setQuery(SwitchAppUtils.buildSearchQuery("red fox", SwitchAppUtils.TYPE_NAVIGATION));
        allText.actionPerformed((ActionEvent) null);

        // The action must post exactly one event.
        assertEquals(1, queue.posted.size());
        Runnable task = SearchResultBackTest.postedTask((AWTEvent) queue.posted.get(0));
        // The posted task's String field holds the name of the booklet it switches to.
        assertEquals(search.getName(), SearchResultBackTest.field(task, String.class));
        SwitchEvent event = (SwitchEvent) SearchResultBackTest.field(task, StartEvent.class);
        // The switch is a VIEW switch, which the search booklet must accept in start.
        assertEquals(SwitchEvent.SwitchId.VIEW, event.getEvent());
        // The captured task is never run, so the test passes its event to start itself.
        search.start(event);
        assertEquals("red fox", search.getQuery());
    }
}

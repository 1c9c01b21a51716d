package com.amazon.ebook.booklet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.BookletState;
import com.amazon.ebook.framework.impl.booklet.BookletContextAdapter;
import com.amazon.ebook.framework.impl.booklet.BookletServicesImpl;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CatalogTransaction;
import com.amazon.kindle.content.catalog.MemoryCatalogService;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.ebook.util.text.LString;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.InvocationEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The home's select key posts the switch that opens the selected catalog entry: in the booklet the
 * framework has for the entry's content type, else in the reader.
 */
public class HomeSelectTest {

    /** Takes the events posted to the AWT queue instead of running them. */
    private static class PostedEvents extends EventQueue {
        final List posted = new ArrayList();

        public void postEvent(AWTEvent event) {
            posted.add(event);
        }

        void stop() {
            pop();
        }
    }

    private PostedEvents queue;
    private Booklet registered;

    @After
    public void tearDown() throws Exception {
        if (queue != null) {
            queue.stop();
        }
        Framework.registerService(CatalogService.class, null);
        if (registered != null) {
            Method unregister = BookletManager.class.getDeclaredMethod("unregisterBooklet", BookletState.class);
            unregister.setAccessible(true);
            unregister.invoke(null, BookletManager.get(registered.getName()));
        }
    }

    @Test
    public void selectPostsReaderSwitchForEntry() throws Exception {
        MemoryCatalogService catalog = new MemoryCatalogService();
        CatalogTransaction books = catalog.createTransaction();
        books.addItem(entry(catalog, "1", "/mnt/us/documents/first.txt", "First"));
        books.addItem(entry(catalog, "2", "/mnt/us/documents/second book.mobi", "Second"));
        books.commit();
        Framework.registerService(CatalogService.class, catalog);

        Home home = new Home();
        home.reload();
        queue = new PostedEvents();
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        home.getKeyListener().keyPressed(key(KeyEvent.VK_PAGE_DOWN));
        home.getKeyListener().keyPressed(key(61451));

        assertEquals(1, queue.posted.size());
        Runnable switchTask = postedTask((AWTEvent) queue.posted.get(0));
        assertEquals(Home.READER_BOOKLET, field(switchTask, String.class));
        StartEvent start = (StartEvent) field(switchTask, StartEvent.class);
        assertTrue(start instanceof SwitchEvent);
        assertEquals(SwitchEvent.SwitchId.VIEW, start.getEvent());
        assertEquals(new File("/mnt/us/documents/second book.mobi").toURI(), ((SwitchEvent) start).getContent());
    }

    @Test
    public void selectPostsSwitchToThePeriodicalsBookletForANewspaper() throws Exception {
        // the framework registers and creates the periodicals booklet as it loads the booklets
        final PeriodicalBooklet periodicals = new PeriodicalBooklet();
        Method register = BookletManager.class.getDeclaredMethod("registerBooklet", Booklet.class);
        register.setAccessible(true);
        register.invoke(null, periodicals);
        registered = periodicals;
        final BookletServicesImpl services = new BookletServicesImpl(BookletManager.get(periodicals.getName()));
        periodicals.create(new BookletContextAdapter((ScreenSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ScreenSource.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return method.getName().equals("getBookletServices") ? services : null;
                    }
                })));

        MemoryCatalogService catalog = new MemoryCatalogService();
        CatalogTransaction books = catalog.createTransaction();
        MutableItem newspaper = entry(catalog, "1", "/mnt/us/documents/daily.azw", "The Daily Courier");
        newspaper.setCDEType("NWPR");
        books.addItem(newspaper);
        books.commit();
        Framework.registerService(CatalogService.class, catalog);

        Home home = new Home();
        home.reload();
        queue = new PostedEvents();
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        home.getKeyListener().keyPressed(key(61451));

        assertEquals(1, queue.posted.size());
        Runnable switchTask = postedTask((AWTEvent) queue.posted.get(0));
        assertEquals(periodicals.getName(), field(switchTask, String.class));
        assertEquals(new File("/mnt/us/documents/daily.azw").toURI(),
            ((SwitchEvent) field(switchTask, StartEvent.class)).getContent());
    }

    private static MutableItem entry(MemoryCatalogService catalog, String uuid, String location, String title) {
        MutableItem item = catalog.createItem(uuid);
        item.setProperty("type", "Entry:Item");
        item.setProperty("location", location);
        item.setTitles(new LString[] { new LString(title) });
        return item;
    }

    private static KeyEvent key(int code) {
        return new KeyEvent(new Container(), KeyEvent.KEY_PRESSED, 0L, 0, code, KeyEvent.CHAR_UNDEFINED);
    }

    /** The task an event posted with EventQueue.invokeLater runs, as it is met writing the event out. */
    private static Runnable postedTask(AWTEvent event) throws IOException {
        assertTrue(event instanceof InvocationEvent);
        final Runnable[] task = new Runnable[1];
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream()) {
            {
                enableReplaceObject(true);
            }

            protected Object replaceObject(Object value) {
                if (value instanceof Runnable && task[0] == null) {
                    task[0] = (Runnable) value;
                    return null;
                }
                return value;
            }
        };
        out.writeObject(event);
        assertNotNull(task[0]);
        return task[0];
    }

    /** The value the task holds of the type (what the switch was asked with). */
    private static Object field(Object task, Class type) throws IllegalAccessException {
        Field[] fields = task.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType() == type) {
                fields[i].setAccessible(true);
                return fields[i].get(task);
            }
        }
        return null;
    }
}

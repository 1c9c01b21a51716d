/*
 * Each test fills a MemoryCatalogService, registers it with the runtime, builds a Home the way the
 * framework would and presses keys on it. A PostedEvents queue holds what the home posts without
 * running it. postedTask and field then read out which booklet and which StartEvent the switch was
 * asked with. All of this state is static, so tearDown must undo it after every test.
 */
package com.amazon.ebook.booklet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.BookletState;
import com.amazon.ebook.framework.impl.booklet.BookletContextAdapter;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.booklet.BookletServicesImpl;
import com.amazon.ebook.framework.impl.booklet.HistoryServiceImpl;
import com.amazon.ebook.framework.service.media.AudioManager;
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
import java.lang.reflect.Constructor;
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
 * framework has for the entry's content type, else in the reader; back from there returns to the home.
 */
public class HomeSelectTest {

    /**
     * Takes the events the test's thread posts to the AWT queue instead of running them; those of other
     * threads (an earlier test's search still posting its results) are dropped.
     */
    private static class PostedEvents extends EventQueue {
        final List posted = new ArrayList();
        /**
         * Taken when the queue is built, which each test does on its own thread, so that thread's
         * posts are the ones recorded.
         */
        private final Thread owner = Thread.currentThread();

        /**
         * Nothing posted here is ever dispatched: matching events are only stored, and those of
         * other threads are lost.
         */
        public void postEvent(AWTEvent event) {
            if (Thread.currentThread() == owner) {
                posted.add(event);
            }
        }

        void stop() {
            pop();
        }
    }

    /**
     * Stays null until a test pushes its queue; a test that fails before that leaves it null,
     * which tearDown checks.
     */
    private PostedEvents queue;
    /**
     * Every booklet passed to register, so tearDown can unregister each one by name.
     */
    private final List registered = new ArrayList();

    /**
     * The queue, the catalog, the booklet registrations and the framework field are static, so
     * without this they would carry over into the next test.
     */
    @After
    public void tearDown() throws Exception {
        if (queue != null) {
            queue.stop();
        }
        Framework.registerService(CatalogService.class, null);
        // unregisterBooklet is not public, so it is called by reflection with the BookletState
        // found by the booklet's name.
        Method unregister = BookletManager.class.getDeclaredMethod("unregisterBooklet", BookletState.class);
        unregister.setAccessible(true);
        for (int i = 0; i < registered.size(); i++) {
            unregister.invoke(null, BookletManager.get(((Booklet) registered.get(i)).getName()));
        }
        // The field is static, so the target is null; this clears the environment that createHome
        // set.
        frameworkField().set(null, null);
    }

    /**
     * Two entries, page down, then key code 61451: the single switch posted carries the second
     * entry, so page down moved the selection.
     */
    @Test
    public void selectPostsReaderSwitchForEntry() throws Exception {
        MemoryCatalogService catalog = new MemoryCatalogService();
        CatalogTransaction books = catalog.createTransaction();
        books.addItem(entry(catalog, "1", "/mnt/us/documents/first.txt", "First"));
        books.addItem(entry(catalog, "2", "/mnt/us/documents/second book.mobi", "Second"));
        books.commit();
        Framework.registerService(CatalogService.class, catalog);

        Home home = createHome();
        queue = new PostedEvents();
        // Pushed only after createHome, so whatever the home posts while it is being created goes
        // to the normal queue and is not counted.
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        home.getKeyListener().keyPressed(key(KeyEvent.VK_PAGE_DOWN));
        home.getKeyListener().keyPressed(key(61451));

        // Two presses give one post, so page down adds nothing to this queue.
        assertEquals(1, queue.posted.size());
        Runnable switchTask = postedTask((AWTEvent) queue.posted.get(0));
        // The task's String field is the name of the booklet the switch targets.
        assertEquals(Home.READER_BOOKLET, field(switchTask, String.class));
        StartEvent start = (StartEvent) field(switchTask, StartEvent.class);
        assertTrue(start instanceof SwitchEvent);
        assertEquals(SwitchEvent.SwitchId.VIEW, start.getEvent());
        // toURI escapes the space, giving file:/mnt/us/documents/second%20book.mobi on a Unix file
        // system; both sides are built the same way.
        assertEquals(new File("/mnt/us/documents/second book.mobi").toURI(), ((SwitchEvent) start).getContent());
    }

    /**
     * The periodicals booklet is registered and created before the home exists, so the framework
     * has a booklet to offer for this entry's content type.
     */
    @Test
    public void selectPostsSwitchToThePeriodicalsBookletForANewspaper() throws Exception {
        // the framework registers and creates the periodicals booklet as it loads the booklets
        PeriodicalBooklet periodicals = new PeriodicalBooklet();
        periodicals.create(new BookletContextAdapter(environment("getBookletServices", register(periodicals))));

        MemoryCatalogService catalog = new MemoryCatalogService();
        CatalogTransaction books = catalog.createTransaction();
        MutableItem newspaper = entry(catalog, "1", "/mnt/us/documents/daily.azw", "The Daily Courier");
        // With this content type, the switch goes to the periodicals booklet rather than the
        // reader.
        newspaper.setCDEType("NWPR");
        books.addItem(newspaper);
        books.commit();
        Framework.registerService(CatalogService.class, catalog);

        Home home = createHome();
        queue = new PostedEvents();
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        home.getKeyListener().keyPressed(key(61451));

        assertEquals(1, queue.posted.size());
        Runnable switchTask = postedTask((AWTEvent) queue.posted.get(0));
        assertEquals(periodicals.getName(), field(switchTask, String.class));
        assertEquals(new File("/mnt/us/documents/daily.azw").toURI(),
            ((SwitchEvent) field(switchTask, StartEvent.class)).getContent());
    }

    @Test
    public void backFromTheOpenedBookSwitchesToTheHome() throws Exception {
        MemoryCatalogService catalog = new MemoryCatalogService();
        CatalogTransaction books = catalog.createTransaction();
        books.addItem(entry(catalog, "1", "/mnt/us/documents/first.txt", "First"));
        books.commit();
        Framework.registerService(CatalogService.class, catalog);

        Home home = createHome();
        // Starts the history empty, so back follows only the switch this test makes.
        home.getBookletContext().getHistory().clearHistory();
        queue = new PostedEvents();
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        home.getKeyListener().keyPressed(key(61451));
        // the framework stops the home as it switches to the reader
        home.stop(new StopEvent(StopEvent.StopId.STOP_BACKGROUND));
        // back posts the second event on the same captured queue.
        home.getBookletContext().getHistory().back();

        // Index 0 is the key's switch to the reader; index 1 is the HISTORY_BACK switch to the
        // home.
        assertEquals(2, queue.posted.size());
        Runnable switchTask = postedTask((AWTEvent) queue.posted.get(1));
        assertEquals(home.getName(), field(switchTask, String.class));
        assertEquals(SwitchEvent.SwitchId.HISTORY_BACK, ((StartEvent) field(switchTask, StartEvent.class)).getEvent());
    }

    /** The home as the framework loads it: registered, and created with the framework's history. */
    private Home createHome() throws Exception {
        Home home = new Home();
        Constructor history = HistoryServiceImpl.class.getDeclaredConstructor();
        history.setAccessible(true);
        // getDrawService answers with an AudioManager proxy built with no answers, so each of its
        // methods returns null.
        BookletEnvironment framework = environment("getBookletServices", register(home),
            "getHistoryService", history.newInstance(), "getDrawService", proxy(AudioManager.class));
        // Set before home.create, so the framework's static field already holds this environment
        // while the home is created.
        frameworkField().set(null, framework);
        home.create(new BookletContextAdapter(framework));
        return home;
    }

    /** Registers the booklet with the framework's booklet manager; its booklet services. */
    private BookletServicesImpl register(Booklet booklet) throws Exception {
        // registerBooklet is not public; the booklet is recorded in registered so tearDown removes
        // it even if the test fails.
        Method register = BookletManager.class.getDeclaredMethod("registerBooklet", Booklet.class);
        register.setAccessible(true);
        register.invoke(null, booklet);
        registered.add(booklet);
        return new BookletServicesImpl(BookletManager.get(booklet.getName()));
    }

    /** The framework's environment (Framework.getBookletManager). */
    private static Field frameworkField() throws NoSuchFieldException {
        Field environment = com.amazon.ebook.framework.impl.Framework.class.getDeclaredField("bookletManager");
        environment.setAccessible(true);
        return environment;
    }

    /** The framework's environment answering the named methods with the values that follow them. */
    private static BookletEnvironment environment(Object... answers) {
        return (BookletEnvironment) proxy(BookletEnvironment.class, answers);
    }

    /**
     * answers is read in name and value pairs: environment("getBookletServices", s) makes
     * getBookletServices return s. The first pair whose name matches wins, and an unmatched method
     * returns null.
     */
    private static Object proxy(Class type, final Object... answers) {
        return Proxy.newProxyInstance(HomeSelectTest.class.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                for (int i = 0; i < answers.length; i += 2) {
                    if (answers[i].equals(method.getName())) {
                        return answers[i + 1];
                    }
                }
                return null;
            }
        });
    }

    /**
     * The item is only created here; callers add it in a transaction and commit it.
     */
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
        // InvocationEvent keeps its Runnable in a non-public field, so the event is written out
        // and the first Runnable that passes through replaceObject is taken. Returning null in its
        // place means the task itself is not written, and the bytes are thrown away.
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
        // Only a field of exactly that type matches. getDeclaredFields has no set order, so with
        // two such fields either may be returned, and with none the result is null.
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

package com.amazon.ebook.booklet.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.BookletState;
import com.amazon.ebook.framework.impl.booklet.BookletContextAdapter;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.booklet.BookletServicesImpl;
import com.amazon.ebook.framework.impl.booklet.HistoryServiceImpl;
import com.amazon.ebook.framework.service.media.AudioManager;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.InvocationEvent;
import java.io.ByteArrayOutputStream;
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
 * Back from a book opened from Search's results: the search booklet records its words in the
 * framework's history as it opens the result, and back switches to it with them and runs the search again.
 */
public class SearchResultBackTest {

    /**
     * Takes the events the test's thread posts to the AWT queue instead of running them; those of other
     * threads (an earlier test's search still posting its results) are dropped.
     */
    static class PostedEvents extends EventQueue {
        final List posted = new ArrayList();
        /**
         * The owner is taken at construction, so the queue must be built on the test's thread.
         */
        private final Thread owner = Thread.currentThread();

        /**
         * Events are kept rather than dispatched; those of other threads are dropped.
         */
        public void postEvent(AWTEvent event) {
            if (Thread.currentThread() == owner) {
                posted.add(event);
            }
        }

        void stop() {
            // Pops this queue, putting the system queue back as it was before push.
            pop();
        }
    }

    private PostedEvents queue;
    private BookletApp search;

    @After
    public void tearDown() throws Exception {
        if (queue != null) {
            queue.stop();
        }
        Method unregister = BookletManager.class.getDeclaredMethod("unregisterBooklet", BookletState.class);
        unregister.setAccessible(true);
        unregister.invoke(null, BookletManager.get(search.getName()));
        // The framework's static environment is cleared, so later tests do not use this one.
        frameworkField().set(null, null);
    }

    @Test
    public void backFromAResultSwitchesToTheSearchAndSearchesItsWordsAgain() throws Exception {
        // the search booklet as the framework loads it: registered, and created with the framework's history
        search = new BookletApp();
        Method register = BookletManager.class.getDeclaredMethod("registerBooklet", Booklet.class);
        register.setAccessible(true);
        register.invoke(null, search);
        Constructor history = HistoryServiceImpl.class.getDeclaredConstructor();
        history.setAccessible(true);
        // The names at even places are methods, and each value after a name is that method's
        // answer.
        Object[] answers = { "getBookletServices", new BookletServicesImpl(BookletManager.get(search.getName())),
            "getHistoryService", history.newInstance(), "getDrawService", proxy(AudioManager.class, new Object[0]) };
        BookletEnvironment framework = (BookletEnvironment) proxy(BookletEnvironment.class, answers);
        frameworkField().set(null, framework);
        search.create(new BookletContextAdapter(framework));
        // Clears the history so back can reach only the entry recorded below.
        search.getBookletContext().getHistory().clearHistory();

        String words = "red fox";
        for (int i = 0; i < words.length(); i++) {
            // Only the typed character builds the query; the key code 0 is ignored for this.
            search.onKey(0, words.charAt(i));
        }
        // Pushed after typing and before open, so the queue holds only what open and back post.
        queue = new PostedEvents();
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        search.open(new BookletApp.Result("Fox", "/mnt/us/documents/fox.txt", null));
        search.getBookletContext().getHistory().back();

        // Two posts are expected. Back comes after open, so the back switch is the second.
        assertEquals(2, queue.posted.size());
        Runnable back = postedTask((AWTEvent) queue.posted.get(1));
        assertEquals(search.getName(), field(back, String.class));
        SwitchEvent event = (SwitchEvent) field(back, StartEvent.class);
        assertEquals(SwitchEvent.SwitchId.HISTORY_BACK, event.getEvent());
        // The query is cleared first, so after start it can only come from the history.
        search.clear();
        search.start(event);
        assertEquals(words, search.getQuery());
    }

    /** The framework's environment (Framework.getBookletManager). */
    private static Field frameworkField() throws NoSuchFieldException {
        Field environment = com.amazon.ebook.framework.impl.Framework.class.getDeclaredField("bookletManager");
        environment.setAccessible(true);
        return environment;
    }

    /** An object of the interface answering the named methods with the values that follow them. */
    private static Object proxy(Class type, final Object[] answers) {
        return Proxy.newProxyInstance(SearchResultBackTest.class.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                // Steps in pairs; a method not named answers null.
                for (int i = 0; i < answers.length; i += 2) {
                    if (answers[i].equals(method.getName())) {
                        return answers[i + 1];
                    }
                }
                return null;
            }
        });
    }

    /** The task an event posted with EventQueue.invokeLater runs, as it is met writing the event out. */
    static Runnable postedTask(AWTEvent event) throws IOException {
        assertTrue(event instanceof InvocationEvent);
        final Runnable[] task = new Runnable[1];
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream()) {
            {
                // Without this, the stream never calls replaceObject.
                enableReplaceObject(true);
            }

            protected Object replaceObject(Object value) {
                // Only the first Runnable met is taken. It is written as null, so the stream need
                // not serialize the task itself.
                if (value instanceof Runnable && task[0] == null) {
                    task[0] = (Runnable) value;
                    return null;
                }
                return value;
            }
        };
        // The bytes are thrown away; writing only walks the event's fields.
        out.writeObject(event);
        assertNotNull(task[0]);
        return task[0];
    }

    /** The value the task holds of the type (what the switch was asked with). */
    static Object field(Object task, Class type) throws IllegalAccessException {
        // Only fields declared by the task's own class are searched, not those of its
        // superclasses.
        Field[] fields = task.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // The declared type must match exactly, so a field declared as StartEvent is found
            // when asked for StartEvent, not SwitchEvent.
            if (fields[i].getType() == type) {
                fields[i].setAccessible(true);
                return fields[i].get(task);
            }
        }
        return null;
    }
}

/*
 * Wires the real TTSReaderServiceImpl into the static Framework registry, with generic stubs for
 * the services it looks up. The reader SDK stub chains from cpn to a reader manager whose baV is
 * the ContentProviderTest book and whose viewport answers mE with the book's start position. After
 * start and dependenciesSatisfied, a listener gathers block starts and word positions into
 * synchronized lists, and a latch counts down on bbf. Play then runs the whole book, and the test
 * waits for the latch and for the READY state. Teardown clears every class in REGISTERED.
 */
package com.amazon.ebook.ttsreaderservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.ttsreader.content.ContentBlock;
import com.amazon.ebook.ttsreader.content.ContentProviderTest;
import com.amazon.ebook.ttsreader.player.PlayerListener;
import com.amazon.ebook.ttsreader.player.TTSReaderPlayerState;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.krx.IReaderManager;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookNavigator;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.restricted.runtime.Framework;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/**
 * Text-to-speech's job: started on the open book, the service opens the speech engine for the book's
 * language, gives it the first sentence from the page shown and, as the engine reports it spoken
 * word by word, the next, to the end of the book.
 */
public class TTSReaderServiceImplTest {

    /** An object of the interface answering by method name from the pairs, else another such object, false, 0 or null. */
    private static Object stub(final Class type, final Object... answers) {
        return Proxy.newProxyInstance(TTSReaderServiceImplTest.class.getClassLoader(), new Class[] { type },
                (self, m, args) -> {
                    // answers holds pairs: even indices are method names and odd indices the
                    // values returned, and the first matching name wins. A name given without a
                    // value throws ArrayIndexOutOfBoundsException when it is matched.
                    for (int i = 0; i < answers.length; i += 2) {
                        if (m.getName().equals(answers[i])) return answers[i + 1];
                    }
                    Class r = m.getReturnType();
                    if (r == boolean.class) return Boolean.FALSE;
                    if (r == int.class || r == long.class || r == float.class) return Integer.valueOf(0);
                    // Interface return types get a fresh stub with no answers, so chained calls go
                    // on rather than hitting null; any other class type gets null.
                    return r.isInterface() ? stub(r) : null;
                });
    }

    /**
     * unregister walks this list, so any service the test registers must be added here too.
     */
    private static final Class[] REGISTERED = { ReadingDataAggregatorService.class, UserStoreService.class,
            IKindleReaderSDK.class, TTSReaderService.class };

    @After
    public void unregister() {
        for (Class c : REGISTERED) {
            // Registering null removes the service.
            Framework.registerService(c, null);
        }
    }

    @Test
    public void readsTheBookSentenceBySentenceAsEachIsSpoken() throws Exception {
        IBook book = (IBook) ContentProviderTest.book(IBook.class, 0);
        Framework.registerService(ReadingDataAggregatorService.class, stub(ReadingDataAggregatorService.class));
        // Only isAvailable is answered (TRUE); every other UserStoreService method gets the
        // defaults.
        Framework.registerService(UserStoreService.class, stub(UserStoreService.class, "isAvailable", Boolean.TRUE));
        // Chain: cpn gives an IReaderManager stub, whose baV gives the book and cpw an
        // IBookNavigator stub. That stub's oG gives an IViewPort stub answering mE with location
        // 0.
        Framework.registerService(IKindleReaderSDK.class, stub(IKindleReaderSDK.class, "cpn", stub(IReaderManager.class,
                "baV", book, "cpw", stub(IBookNavigator.class, "oG", stub(IViewPort.class, "mE", book.getStartPosition())))));
        TTSReaderServiceImpl service = new TTSReaderServiceImpl();
        // The instance under test is also the registered TTSReaderService, and it is registered
        // before start.
        Framework.registerService(TTSReaderService.class, service);
        // The explicit null matters: without the pair, the default rule would return a
        // ServiceReference stub, since it is an interface.
        service.start((BundleContext) stub(BundleContext.class, "getServiceReference", null));
        // Called after start, in the same order the framework would use.
        service.dependenciesSatisfied();

        // Synchronized lists, because the listener is called on a thread other than the test's.
        final List<String> sentences = Collections.synchronizedList(new ArrayList<String>());
        final List<Integer> words = Collections.synchronizedList(new ArrayList<Integer>());
        final CountDownLatch end = new CountDownLatch(1);
        service.addListener(new PlayerListener() {
            public void onBlockChanged(ContentBlock block) { sentences.add(block.getStartWord().getText()); }
            public void onPlayWordPosChanged(int position) { words.add(position); }
            public void bbf() { end.countDown(); }
        });
        service.play();

        // The 20-second bound turns a missing bbf into a failed assertion instead of a hang.
        assertTrue(end.await(20, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("Tom", "They"), sentences);
        // One position per word, 10 * index, as ContentProviderTest.book sets it.
        assertEquals(Arrays.asList(0, 10, 20, 30, 40, 50), words);
        // The listeners are told before the service's own state turns READY, on the player's thread.
        for (int i = 0; i < 100 && service.getPlayerState() != TTSReaderPlayerState.READY; i++) {
            Thread.sleep(20);
        }
        assertEquals(TTSReaderPlayerState.READY, service.getPlayerState());
    }
}

// Stand-in for the device's reader extension SDK (the host reader's plug-in API): hands each call on to the reader SDK of this program.
package com.amazon.kindle.krx;

import com.amazon.ebook.booklet.reader.sdk.IEventManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookNavigator;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry;
import com.amazon.kindle.reader.commons.interfaces.ui.IPageDecorator;
import com.amazon.kindle.reader.commons.jitt.JITTProvider;
import com.amazon.kindle.reader.commons.position.IPositionManager;
import com.amazon.kindle.reader.commons.providers.Provider;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.IOException;

/**
 * The host reader's plug-in API over the reader SDK registered in the framework ({@link ReaderSDK}):
 * the open book, its navigator and position manager, the reader's event handlers, registry and UI.
 */
public class ReaderSDKAdapter implements IKindleReaderSDK, IReaderManager, IReaderNavigator {

    private final IReaderUIManager ui = new UIManager();
    private final IReaderEventManager events = new EventManager();

    private static ReaderSDK sdk() {
        return Framework.getServiceOrThrowException(ReaderSDK.class);
    }

    private static IEventManager eventManager() {
        return sdk().getEventManager();
    }

    private static Registry registry() {
        return sdk().getRegistry();
    }

    public IReaderManager getReaderManager() { return this; }
    public IReaderUIManager getReaderUIManager() { return ui; }
    public IReaderManager cpn() { return this; }
    public IReaderUIManager cpo() { return ui; }
    public IReaderNavigator cpp() { return this; }
    public IReaderEventManager cpq() { return events; }

    // The open book.
    public IBook baV() { return sdk().getCurrentBook(); }
    public IBookNavigator cpw() { return sdk().getNavigator(); }
    public IPositionManager cpx() { return sdk().getPositionManager(); }
    public void registerNavigationHandler(Object handler) { eventManager().setEventHandler((EventHandler) handler); }
    public void unregisterNavigationHandler(Object handler) { eventManager().removeEventHandler((EventHandler) handler); }

    // Navigation in the open book.
    public void bw(int position) throws IOException {
        ReaderSDK sdk = sdk();
        sdk.getNavigator().gotoPosition(sdk.getCurrentPositionFactory().createPosition(position, sdk.getCurrentBook()));
        // the reader shows the page and tells its handlers of the jump, as after its own Go To
        ((com.amazon.ebook.booklet.reader.impl.ContentPanel) sdk.getReaderUI().getContentPanel()).goToPage(0);
        sdk.getReaderUI().repaintContent();
    }
    public void f(ITableOfContentsEntry entry) { sdk().getNavigator().navigateToTocEntry((TableOfContentsEntry) entry); }

    /** The reader's event handlers: a adds; b and d remove; c removes a book open handler and adds any other. */
    private static class EventManager implements IReaderEventManager {
        public void a(Object handler) { eventManager().setEventHandler((EventHandler) handler); }
        public void b(Object handler) { eventManager().removeEventHandler((EventHandler) handler); }
        public void c(Object handler) {
            if (handler instanceof OpenBookHandler) {
                eventManager().removeEventHandler((EventHandler) handler);
            } else {
                eventManager().setEventHandler((EventHandler) handler);
            }
        }
        public void d(Object handler) { eventManager().removeEventHandler((EventHandler) handler); }
    }

    /** The reader's screen: chrome, redraws, and the registry's providers and decorators. */
    private static class UIManager implements IReaderUIManager {
        public void ld(boolean visible) { sdk().getReaderUI().refreshReaderView(visible); }
        public void aZ(boolean active) { sdk().getReaderUI().setOverlayEnabled(active); }
        public void La() { sdk().getReaderUI().refreshContentPanel(); }
        public void Lb() { sdk().getReaderUI().repaintReader(); }
        public void aPJ() { sdk().refreshDisplay(); }
        public void a(Object provider) { registry().addJITTProvider((JITTProvider) provider); }
        public void registerProvider(Object provider) { registry().addProvider((Provider) provider); }
        public void unregisterProvider(Object provider) { registry().removeProvider((Provider) provider); }
        public void registerDecorator(Object decorator) { registry().addPageDecorator((IPageDecorator) decorator); }
        public void unregisterDecorator(Object decorator) { registry().removePageDecorator((IPageDecorator) decorator); }
    }
}

package com.amazon.ebook.booklet.home;

import com.amazon.ebook.framework.booklet.BookletBase;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.GlobalMenuFactory;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.framework.gui.foundation.BasicMenu;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Screen;
import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;
import com.amazon.ebook.framework.gui.foundation.WindowContainer;
import com.amazon.ebook.framework.gui.widgets.KWSystemBar;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.BookletEventHandler;
import com.amazon.ebook.framework.kos.event.HistoryException;
import com.amazon.ebook.framework.kos.util.KosResources;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.CatalogChangeEvent;
import com.amazon.kindle.content.catalog.CatalogChangeListener;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The home booklet: the library screen. It lists the books of the content catalog by title and
 * author, opens the selected one in the reader, comes back on the Home event and shows the global
 * menu on the menu key.
 */
public class Home extends BookletBase {

    private static final Logger LOG = Logger.getInstance("Home");

    /** The booklet books are opened in. */
    static final String READER_BOOKLET = "com.amazon.ebook.booklet.reader.ReaderBooklet";

    /** The Home event (GO-HOME). */
    static final int HOME_EVENT = 20;

    /**
     * Device key codes matched against KeyEvent.getKeyCode in the key listener.
     */
    private static final int MENU_KEY = 65482;
    private static final int SELECT_KEY = 61451;

    /** The books listed, in catalog order. */
    private CatalogEntry[] books = new CatalogEntry[0];
    /**
     * One MenuItem label per entry of books, at the same index; reload replaces both together
     * under the lock.
     */
    private final List items = new ArrayList();
    /**
     * Index into books; reload and move keep it below books.length whenever the list is not empty.
     */
    private int selected;
    /** The menu widget the list's items are laid out and drawn in, on the page. */
    private BasicMenu list;

    public Home() {
        setName("Home");
    }

    public void create(BookletContext ctx) {
        super.create(ctx);
        list = new BasicMenu(ctx.getUIManager());
        // Registered so that the Home event reaches HomeEvents.
        ctx.getBookletServices().registerNavigator(new HomeEvents());
        CatalogService catalog = getCatalog();
        if (catalog != null) {
            // Any catalog change rebuilds the list, so books added or removed show without leaving
            // the home.
            catalog.addCatalogChangeListener(new CatalogChangeListener() {
                public void catalogChanged(CatalogChangeEvent event) {
                    reload();
                }
            });
        }
        reload();
    }

    public void start(StartEvent event) {
        // Reloaded before the framework starts the booklet, so the first paint matches the
        // catalog.
        reload();
        super.start(event);
    }

    public synchronized Container getMainWindow() {
        return null;
    }

    private static CatalogService getCatalog() {
        return Framework.getService(CatalogService.class);
    }

    /** Reads the books from the catalog again and repaints the list. */
    synchronized void reload() {
        CatalogService catalog = getCatalog();
        // Without a catalog service the list is empty rather than failing; only entries of type
        // Entry:Item are listed.
        books = catalog == null ? new CatalogEntry[0]
            : catalog.query(PredicateFactory.equalTo("type", "Entry:Item"), CollationCriteria.DEFAULT, -1, 0);
        items.clear();
        for (int i = 0; i < books.length; i++) {
            items.add(new MenuItem(label(books[i])));
        }
        // A smaller catalog can leave the selection past the end; it then returns to the first
        // book.
        if (selected >= books.length) {
            selected = 0;
        }
        repaint();
    }

    /** The title of an entry, and its author when it has one. */
    static String label(CatalogEntry entry) {
        LString[] titles = (LString[]) entry.getProperty("titles");
        Credit[] credits = (Credit[]) entry.getProperty("credits");
        // An entry with no title shows the file name of its location.
        String title = titles != null && titles.length > 0 ? titles[0].toString() : new File(entry.getLocation()).getName();
        if (credits == null || credits.length == 0 || credits[0].getName() == null) {
            return title;
        }
        // Only the first credit is shown, after an em dash: "Title — Author".
        return title + " \u2014 " + credits[0].getName().toString();
    }

    synchronized CatalogEntry[] getBooks() {
        return books;
    }

    /** Opens the book in the booklet the framework has for its content type, else in the reader. */
    void open(CatalogEntry book) {
        LOG.info("Opening " + book.getLocation());
        // With no CDE type, or no booklet for it, the book opens in the reader booklet.
        com.amazon.ebook.framework.Booklet booklet = book.getCDEType() == null ? null
            : BookletManager.findBookletFramework(new ContentType(book.getCDEType()));
        // STOP_BACKGROUND is what makes stop() record the home in the history on the way out.
        FrameworkManagerImpl.switchBookletLater(booklet == null ? READER_BOOKLET : booklet.getName(),
            new SwitchEvent(SwitchEvent.SwitchId.VIEW, new File(book.getLocation()).toURI()),
            new StopEvent(StopEvent.StopId.STOP_BACKGROUND));
    }

    /** Shows the global menu: the items whose booklets are there. */
    void showMenu() {
        BasicMenu menu = new BasicMenu(getBookletContext().getUIManager());
        menu.addItem(GlobalMenuFactory.createStoreItem(this));
        menu.addItem(GlobalMenuFactory.createSearchItem(this));
        try {
            getBookletContext().getUIManager().showMenu(menu);
        } catch (Exception e) {
            LOG.error("Cannot show the menu", e);
        }
    }

    /**
     * Records the home in the history as the framework switches to another booklet (whatever the route),
     * so that back returns to it from there; an alert's interrupt or a suspend does not leave the home, and a
     * switch back in the history adds no step.
     */
    public void stop(StopEvent event) {
        if (event != null && event.getEvent() == StopEvent.StopId.STOP_BACKGROUND && !BookletManager.isLeavingByBack()) {
            try {
                getBookletContext().getHistory().push(this, getName());
            } catch (HistoryException e) {
                LOG.error("Cannot record the home in the history", e);
            }
        }
        super.stop(event);
    }

    private void repaint() {
        // Only the booklet on screen repaints the main window; a reload while another booklet
        // shows just updates the fields.
        if (this == FrameworkManagerImpl.getCurrentBooklet()) {
            GuiFramework.getInstance().getMainWindow().repaint();
        }
    }

    public void drawPage(Screen page, Graphics g) {
        Rectangle bounds = page.getBounds();
        g.setColor(Colors.BACKGROUND);
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        // the system bar's title: the home's name in the global menu
        getBookletContext().getUIManager().getTitleBar().setTitle((String) KosResources.lookup(KosResources.KEYS[0]), true);
        List shown;
        int focus;
        synchronized (this) {
            // Items and selection are copied under the lock so a reload or move on another thread
            // cannot change them mid-draw; drawing runs outside the lock.
            shown = new ArrayList(items);
            focus = selected;
        }
        // the list starts below the system bar where it shows
        KWSystemBar bar = KWSystemBar.getInstance();
        // Example: page at y 0, bar at y 0 with height 40: the list starts at 40 and is 40
        // shorter.
        int y = bar != null && bar.isVisible() ? Math.max(bounds.y, bar.getY() + bar.getHeight()) : bounds.y;
        for (int i = 0; i < shown.size(); i++) {
            ((MenuItem) shown.get(i)).setFocused(i == focus);
        }
        // The handler is replaced only when the page changes, so repeated draws on one page keep
        // it.
        if (list.getWindow() != page) {
            list.setEventHandler(new PageContainer((KWindow) page));
        }
        list.setItems(shown);
        list.setBounds(bounds.x, y, bounds.width, bounds.y + bounds.height - y);
        list.paint(g);
        // Paints the focused item again over the list; with an empty list focus is 0 and size 0,
        // so nothing is painted.
        if (focus < shown.size()) {
            list.paintItem(g, (MenuItem) shown.get(focus));
        }
        page.resetRegions();
        page.refresh(false);
    }

    public KeyListener getKeyListener() {
        return new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                switch (e.getKeyCode()) {
                case KeyEvent.VK_PAGE_UP:
                    move(-1);
                    break;
                case KeyEvent.VK_PAGE_DOWN:
                    move(1);
                    break;
                case SELECT_KEY:
                    CatalogEntry book = selectedBook();
                    if (book != null) {
                        open(book);
                    }
                    break;
                case MENU_KEY:
                    showMenu();
                    break;
                // Other keys return without consume, leaving them to other listeners.
                default:
                    return;
                }
                e.consume();
            }
        };
    }

    synchronized void move(int step) {
        if (books.length > 0) {
            // Wraps at both ends: with 3 books, -1 from 0 gives (0 - 1 + 3) % 3 = 2. This holds
            // for steps no larger than the list length.
            selected = (selected + step + books.length) % books.length;
            repaint();
        }
    }

    synchronized CatalogEntry selectedBook() {
        // Null when the list is empty.
        return selected < books.length ? books[selected] : null;
    }

    /** The page as the window the list is laid out in; items past its bottom are left out. */
    private static class PageContainer implements WindowContainer {
        private final KWindow page;

        PageContainer(KWindow page) {
            this.page = page;
        }

        public KWindow getWindow() {
            return page;
        }

        /**
         * Layout is left to the page: a layout request only repaints it.
         */
        public void layoutChildren() {
            page.repaint();
        }

        public void insertChild(TwoColumnMenu menu, int index) {
        }

        public int indexOfChild(TwoColumnMenu menu) {
            return 0;
        }
    }

    /** The events the home takes: the Home event shows the library from its top. */
    private class HomeEvents implements BookletEventHandler {
        public int[] getBookletEventIDs() {
            return new int[] { HOME_EVENT };
        }

        public void bookletEventHandler(BookletEvent event) {
            if (event.getId() == HOME_EVENT) {
                // The selection resets under the lock; reload then redraws the list from its first
                // book.
                synchronized (Home.this) {
                    selected = 0;
                }
                reload();
            }
        }
    }
}

/*
 * Chooses the X-Ray card shown for the reader's current selection. update() sets the card: it
 * clears it when the X-Ray service is unavailable. Otherwise it looks for an entity starting at
 * the first word of the selection, then builds a full entity card or a no-result card. ahz()
 * returns whatever the last update() stored, so it returns null until update has run. Each time
 * ahz() returns a card it counts a showing, and it raises the controller's sidecar-reset flag on
 * the first showing.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.XrayController;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.service.XrayService;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.card.XrayCard;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.card.XrayNoResultCard;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCardProvider;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link XrayCardProvider} is a {@link SelectionDialogCardProvider} implementation that determines
 * whether to show the X-Ray info card.
 */
public class XrayCardProvider implements SelectionDialogCardProvider {

    private final XrayController controller;

    /**
     * Card may be null
     */
    private SelectionDialogCard card = null;
	private final XrayService xrayService;

    public XrayCardProvider(XrayController controller, XrayService xrayService) {
        this.controller = controller;
        this.xrayService = xrayService;
    }

    @Override
    public void update() {
		// With the service unavailable the card becomes null, so ahz() returns null and counts
		// nothing.
		if(!xrayService.isAvailable()) {
			this.card = null;
			return;
		}

        // When the service is available the card is never null, because createCard turns a missing
        // entity into a no-result card.
        card = createCard(findEntityAtPosition());
    }

    protected SelectionDialogCard createCard(Entity entity) {
        if (entity == null) {
            return new XrayNoResultCard();
        }
        XrayCard card = new XrayCard(entity, controller, xrayService);
        // The layout is built here, before the card is stored and later returned by ahz().
        card.buildLayout();

        return card;
    }

    /**
     * Finds the Entity (if any) beginning on the first word of the current position.
     * 
     * @return An {@link Entity} if there's one on this page beginning with the first word of the
     *         position, or null.
     */
    private Entity findEntityAtPosition() {
        BookNavigator bookNav = Xray.readerSdk.getBookNavigator();
        // The selection start anchors the lookup, and the selection end bounds the range that is
        // searched.
        Position currentPosition = bookNav.getSelectionStart().mv();
        Position screenEnd = bookNav.getSelectionEnd().ms();
        
        // A start past the book's end reading position yields no entity. If the book has no end
        // reading position, this check passes.
        if (!isBeforeBookEnd(currentPosition)) {
            return null;
        }

        Entity entity;
        Book book = Xray.readerSdk.getCurrentBook();
        // The iterator is closed in the finally block on every return path after it is opened,
        // including the early returns.
        WordIterator wordIt = book.a(currentPosition);
        try {
            if (!wordIt.hasNext()) {
                // Returns null because it has no more word in the current page.
                return null;
            }
            WordEntry wordEntry = wordIt.next();
            // Measures from the first word's avE() value to the screen end's avE() value. A word
            // at 500 with the end at 480 gives -20, so the lookup is skipped and null is returned.
            // An equal start and end gives 0 and is skipped the same way.
            long xrayLength = screenEnd.avE() - wordEntry.dsz.avE();
            if (xrayLength <= 0) {
                return null;
            }
            // Searches from the first word to the screen end, so only an entity in that span can
            // be found.
            entity = xrayService.findEntityInRange(wordEntry.dsz.avE(), screenEnd.avE());
            logEntityLookup(entity, wordEntry, screenEnd);

            return entity;
        } finally {
            wordIt.close();
        }
    }

    /**
     * Logs the lookup result to ReadingStreams under XrayInfoCard/EntityLookup along with the
     * searched range. FoundEntity is always set; EntityId is added only when an entity was found,
     * which is why the map is sized 2 or 1.
     */
    protected void logEntityLookup(Entity entity, WordEntry wordEntry, Position screenEnd) {
        Map<String, Object> map = null;
        if (entity != null) {
            map = new HashMap<>(2);
            map.put("FoundEntity", Boolean.TRUE);
            map.put("EntityId", new Integer(entity.id));
        } else {
            map = new HashMap<>(1);
            map.put("FoundEntity", Boolean.FALSE);
        }
        
        ReadingStreams.performContentAction("XrayInfoCard", "EntityLookup",
                wordEntry.dsz.avE(),
                screenEnd.avE(),
                map);
    }

    /**
     * A position equal to the end reading position still counts as before the end, and a book
     * without an end position always passes.
     */
    private boolean isBeforeBookEnd(Position position) {
        Book book = Xray.readerSdk.getCurrentBook();
        if (book.getEndReadingPosition() != null && position.compareTo(book.getEndReadingPosition()) > 0) {
            return false;
        }
        return true;
    }

    @Override
    public SelectionDialogCard ahz() {
        // The Flag counter increments only while no sidecar reset is pending. Once the flag is
        // set, later showings increment only Count until something clears it.
        if (card != null) {
            if (!controller.isSidecarResetPending()) {
                MetricUtil.getInstance().incrementCounter("XrayCardShownEvent", "Flag");
                controller.setSidecarResetPending(true);
            }
            MetricUtil.getInstance().incrementCounter("XrayCardShownEvent", "Count");
        }
        return card;
    }
}

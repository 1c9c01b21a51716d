/*
 * Turns whisper-touch page keys into one-position page turns for fixed-layout YJ books, and passes
 * other books' events on to the reader's own whisper-touch manager. For those books,
 * dispatchKeyEvent calls navigatePage, which moves the viewport start forward or back by one and
 * builds the target through createPosition. The target is rejected if it falls outside zero to the
 * book end or cannot be created.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.awt.event.KeyEvent;

import javax.swing.JFrame;

/**
 * Handles page navigation through whispertouch
 */
public class BottomsheetWhisperTouchHandler implements WhispherKeyEventDispatcher {

    private static final int pageStep = 1;
    private final ReaderSDK readerSdk;
    private static final Log LOG = Log.getLogger("BottomsheetWhisperTouchHandler");

    public BottomsheetWhisperTouchHandler(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
    }

    public void applyTouchMode(JFrame frame, WhisperTouchModesEnum whisperTouchModesEnum) {
        this.readerSdk.getUIManager().getWhisperTouchController().setMode(frame, whisperTouchModesEnum);
    }

    public void dispatchKeyEvent(WhisperTouchEvent keyEvent) {
        Book book = readerSdk.getCurrentBook();
        // The book type is read again on every event, so a change of book needs no new
        // registration.
        boolean isYJFFBook = book.getBookType().equals(IBook.BookType.YJ) && book.getMetadata().isFixedLayout();
        if (isYJFFBook) {
            // Only KEY_PRESSED page keys move the page; for these books, key releases and other
            // keys are swallowed, because the method returns either way.
            if (keyEvent.getKeyCode() == KeyEvent.VK_PAGE_DOWN && keyEvent.getID() == KeyEvent.KEY_PRESSED) {
                navigatePage(true);
            } else if (keyEvent.getKeyCode() == KeyEvent.VK_PAGE_UP && keyEvent.getID() == KeyEvent.KEY_PRESSED) {
                navigatePage(false);
            }
            return;
        }

        // For non YJFF books forward the event
        // (to the reader's own whisper-touch manager, which is its key event dispatcher)
        Object readerDispatcher = readerSdk.getUIManager().getWhisperTouchManager();
        // The identity check stops this handler forwarding to itself, which would recurse without
        // end if it were registered as the manager.
        if (readerDispatcher instanceof WhispherKeyEventDispatcher && readerDispatcher != this) {
            ((WhispherKeyEventDispatcher) readerDispatcher).dispatchKeyEvent(keyEvent);
        }
    }

    private void navigatePage(boolean isNextPage) {
        String methodName = "BottomsheetWhisperTouch_" + (isNextPage ? "NextPage" : "PreviousPage");
        Profiler profiler = new Profiler(methodName, Profiler.DEFAULT_LEVEL);
        Viewport viewport = readerSdk.getBookView().getViewport();
        int startPosition = viewport.getStartPosition().toInt();
        // Steps by one position, not by a page's length: a start of 120 gives 121 for next and 119
        // for previous.
        int newPosition = isNextPage ? startPosition + 1 : startPosition - 1;
        int bookEndPosition = readerSdk.getCurrentBook().getEndPosition().toInt();
        Position position = createPosition(newPosition);

        // Check the new position to make sure it's valid
        if (newPosition >= 0 && newPosition <= bookEndPosition && position != null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("YJFF whisperTouch isNextPage : " + isNextPage
                        + " Start : " + viewport.getStartPosition()
                        + " End : " + viewport.getEndPosition()
                        + " New Pos : " + newPosition);
            }
            readerSdk.getBookView().goToPosition(position);
            // The profiler is dumped only when navigation actually happens.
            profiler.dump();
        } else {
            LOG.info("Invalid New Position");
        }
    }

    private Position createPosition(int positionVal) {
        Position position = null;
        try {
            Book book = readerSdk.getCurrentBook();
            position = readerSdk.getPositionFactoryProvider().getPositionFactory(book)
                    .createPosition(String.valueOf(positionVal), book);
        } catch (Exception e) {
            LOG.warning("could not create position object for : " + positionVal);
        }
        return position;
    }
}

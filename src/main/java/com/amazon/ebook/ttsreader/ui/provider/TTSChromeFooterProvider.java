package com.amazon.ebook.ttsreader.ui.provider;

import com.amazon.ebook.ttsreader.ui.common.TTSReaderChromeFooter;
import com.amazon.ebook.ttsreader.ui.common.Unloadable;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.IReaderItem;
import com.amazon.kindle.reader.commons.providers.ChromeFooterProvider;

/**
 * Gives the reader the TTS full player as its chrome footer item (the footer itself decides when it
 * is enabled: while the player view mode is FULL_PLAYER). One footer per provider, released on unload.
 * (Absent from the part; written from the open/close handler's use.)
 */
public class TTSChromeFooterProvider implements ChromeFooterProvider, Unloadable {

    private TTSReaderChromeFooter footer;

    /** The footer item for the reading session (the same item for every request until unloaded). */
    public synchronized IReaderItem createItem(IReaderSessionContext context) {
        // Built lazily under the lock, so concurrent requests share one footer.
        if (footer == null) {
            footer = new TTSReaderChromeFooter();
        }
        return footer;
    }

    @Override
    public synchronized void EH() {
        if (footer != null) {
            footer.EH();
            // Cleared so the next createItem builds a fresh footer rather than returning the
            // released one.
            footer = null;
        }
    }
}

package com.amazon.ebook.ttsreader.ui.provider;

import com.amazon.ebook.ttsreader.handler.EBookOpenCloseTTSHandler;
import com.amazon.ebook.ttsreader.model.TTSPlayerViewModel;
import com.amazon.ebook.ttsreader.player.PlayerViewMode;
import com.amazon.ebook.ttsreader.ui.common.TTSMiniPlayerChromeItem;
import com.amazon.ebook.ttsreader.ui.common.Unloadable;
import com.amazon.ebook.ttsreader.ui.gui.TTSMiniPlayerView;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.providers.BottomChromeItemProvider;
import com.amazon.kindle.reader.commons.ui.BottomChromeAttributes;
import com.amazon.kindle.reader.commons.ui.ReaderChromeItem;

/**
 * Puts the TTS mini player in the reader's bottom chrome. The open/close handler registers this
 * provider once text-to-speech is allowed for the open book; the mini player shows while the
 * player view mode is MINI_PLAYER and only in the additional bottom slot.
 * (Absent from the part; written from the handler's use: constructed with the SDK and the handler,
 * registered with the reader UI manager, unloaded on book close.)
 */
public class TTSBottomChromeItemProvider implements BottomChromeItemProvider, Unloadable {

    private TTSMiniPlayerChromeItem chromeItem;

    /** The handler passes the reader and itself; the mini player view looks both up itself. */
    public TTSBottomChromeItemProvider(IKindleReaderSDK readerSdk, EBookOpenCloseTTSHandler handler) {
    }

    @Override
    public synchronized ReaderChromeItem getChromeItem(IReaderSessionContext context, BottomChromeAttributes attributes) {
        // Null attributes are treated as the additional bottom slot; every other position gets no
        // item.
        if (attributes != null && attributes.getPosition() != BottomChromeAttributes.DecorationPosition.BOTTOM_ADDITIONAL) {
            return null;
        }
        // Checked on every request, so the mini player is offered only while the view mode is
        // MINI_PLAYER. An item built earlier stays cached while the mode is different.
        if (TTSPlayerViewModel.getInstance().getViewMode() != PlayerViewMode.MINI_PLAYER) {
            return null;
        }
        // Built on the first qualifying request and reused until unloaded; the lock keeps
        // concurrent requests from building two.
        if (chromeItem == null) {
            chromeItem = new TTSMiniPlayerChromeItem(new TTSMiniPlayerView());
        }
        return chromeItem;
    }

    /** Releases the mini player (its listeners); a later request builds a new one. */
    @Override
    public synchronized void EH() {
        if (chromeItem != null) {
            chromeItem.EH();
            // Cleared after release so a released item is never handed out again.
            chromeItem = null;
        }
    }
}

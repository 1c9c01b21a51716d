/*
 * Supplies the full TTS player view as a reader item, enabled only while the shared
 * TTSPlayerViewModel is in FULL_PLAYER mode, whatever the book. The view is created on the first
 * getComponent call, and EH unloads it and drops the reference, so the next getComponent builds a
 * new one. update moves the model from FULL_PLAYER to MINI_PLAYER, then calls ld(true) on cpo() in
 * every case.
 */
package com.amazon.ebook.ttsreader.ui.common;

import com.amazon.ebook.ttsreader.model.TTSPlayerViewModel;
import com.amazon.ebook.ttsreader.player.PlayerViewMode;
import com.amazon.ebook.ttsreader.ui.gui.TTSFullPlayerView;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.reader.commons.interfaces.IReaderItem;
import com.amazon.kindle.restricted.runtime.Framework;

import javax.swing.JComponent;

public class TTSReaderChromeFooter implements Unloadable, IReaderItem {

    private final IKindleReaderSDK kindleReaderSDK = Framework.getService(IKindleReaderSDK.class);
    private TTSFullPlayerView fullPlayerView;

    @Override
    public JComponent getComponent() {
        if (fullPlayerView == null) {
            fullPlayerView = new TTSFullPlayerView();
        }
        return fullPlayerView;
    }

    @Override
    public boolean isEnabled(Object book) { return isEnabled(); }

    /** Shown while the player view is the full player, whatever the book. */
    public boolean isEnabled() {
        return TTSPlayerViewModel.getInstance().getViewMode() == PlayerViewMode.FULL_PLAYER;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void update() {

        if (TTSPlayerViewModel.getInstance().getViewMode() == PlayerViewMode.FULL_PLAYER) {
            // Any mode other than FULL_PLAYER is left unchanged.
            TTSPlayerViewModel.getInstance().a(PlayerViewMode.MINI_PLAYER);
        }
        kindleReaderSDK.cpo().ld(true);
    }

    @Override
    public void EH() {
        if (fullPlayerView != null) {
            fullPlayerView.EH();
            fullPlayerView = null;
        }
    }

}

/*
 * Wraps a TTSMiniPlayerView as a reader chrome item. Both getComponent and update call the view's
 * refresh, so each fetch hands back an up-to-date view, and EH is passed on to the view.
 */
package com.amazon.ebook.ttsreader.ui.common;

import com.amazon.ebook.ttsreader.ui.gui.TTSMiniPlayerView;
import com.amazon.kindle.reader.commons.ui.ReaderChromeItem;

import javax.swing.JComponent;

public class TTSMiniPlayerChromeItem extends ReaderChromeItem implements Unloadable {

    private TTSMiniPlayerView miniPlayerView;

    public TTSMiniPlayerChromeItem(TTSMiniPlayerView chromeControl) {
        super(chromeControl);
        miniPlayerView = chromeControl;
    }

    @Override
    public JComponent getComponent() {
        update();
        return miniPlayerView;
    }

    @Override
    public void update() {
        miniPlayerView.refresh();
    }

    @Override
    public void EH() {
        miniPlayerView.EH();
    }
}

/*
 * Routes the three navigation events, goto, next page and previous page, into one controller call.
 * Each passes a position to XrayController.onPositionChanged, so the controller handles jumps and
 * page turns through one path.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.plugin.xray.XrayController;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PreviousPageHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;

/**
 * Handles book navigation events and passes the new position on to the controller.
 */
public class XrayBookNavigationHandler implements GotoPositionHandler, NextPageHandler, PreviousPageHandler {
    private static final Log LOG = Log.uf(XrayBookNavigationHandler.class.getSimpleName());

    private final XrayController controller;

    public XrayBookNavigationHandler(XrayController controller) {
        this.controller = controller;
    }

    @Override
    public void f(Position position, int i) {
        if (Log.beF()) {
            LOG.debug("gotoPositionEvent");
        }
        // A goto event already carries its target position, which is passed on as is; the int
        // argument is not used.
        controller.onPositionChanged(position);
    }

    @Override
    public void d(ScreenInfo screenInfo, Viewport viewport) {
        if (Log.beF()) {
            LOG.debug("nextPageEvent");
        }
        // Page turns carry no position argument, so it is read from the ScreenInfo through
        // oD().mv().
        controller.onPositionChanged(screenInfo.oD().mv());
    }

    @Override
    public void c(ScreenInfo screenInfo, Viewport viewport) {
        if (Log.beF()) {
            LOG.debug("prevPageEvent");
        }
        // Same lookup as the next-page handler, so both directions report position the same way.
        controller.onPositionChanged(screenInfo.oD().mv());
    }
}

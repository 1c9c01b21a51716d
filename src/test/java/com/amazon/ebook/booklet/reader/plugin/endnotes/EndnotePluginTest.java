package com.amazon.ebook.booklet.reader.plugin.endnotes;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

import org.junit.Test;

/** Endnotes decorate a page while no book has reported a footnote detection mode (as when it is on). */
public class EndnotePluginTest {

    @Test
    public void decoratesPageBeforeAnyBookReportsItsMode() {
        ScreenInfo page = new ScreenInfo() {
            public Viewport getViewport() {
                return null;
            }

            public Element[] getElements() {
                return new Element[0];
            }
        };
        assertEquals(0, new EndnotePlugin().decoratePage(page, null, null, null).size());
    }
}

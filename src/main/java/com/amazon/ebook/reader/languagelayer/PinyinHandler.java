/*
 * Reacts to reader font changes for the pinyin layer. When the current book is supported and the
 * layer is both enabled and visible, a change of font size or family refreshes the gloss and
 * reapplies letter spacing for the current font size.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.sdk.event.FontChangeEvent;
import com.amazon.ebook.booklet.reader.sdk.event.FontChangeEventHandler;
import com.amazon.ebook.reader.languagelayer.gloss.GlossController;
import com.amazon.ebook.reader.languagelayer.gloss.LanguageLayerGlossDecorator;

/**
 * Handles pinyin specific content changes
 *
 */
public class PinyinHandler extends LanguageLayerHandler implements FontChangeEventHandler {

    public PinyinHandler(LanguageLayerImpl impl, GlossController controller, LanguageLayerGlossDecorator decorator) {
        super(impl, controller, decorator);
    }

    /**
     * On font changes, refresh pinyin gloss and spacing
     */
    @Override
    public void onFontChange(FontChangeEvent event) {
        // Unsupported books are dropped before the enabled and visible checks; font change events
        // other than size and family are ignored.
        if(!impl.isSupportedBook(impl.getReaderContext().getBook())) return;
        if (impl.isEnabled() && impl.isVisible()) {
            if (event.equals(FontChangeEvent.FONT_SIZE_CHANGE) || event.equals(FontChangeEvent.FONT_FAMILY_CHANGE)) {
                impl.getReaderContext().refreshGloss();
				impl.getReaderContext().applyLetterSpacing(impl.getFontSize());
            }
        }
    }
}

/*
 * Holds pinyin entries under their start positions and builds the interval of positions to preload
 * around a viewport, turning integer locations into positions through the language layer context.
 */
package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.util.log.Log;

/**
 * This is a cache which holds pinyin entries
 */
public class PinyinCache extends GlossCache {
    private static final Log LOG = Log.getLogger("KLL:PinyinCache");

    public PinyinCache(final LanguageLayerContext languagelayercontext) {
        super(languagelayercontext);
    }

    @Override
    public Interval createPreloadInterval(final Viewport viewport) {
        Validate.notNull(viewport);
        // Only the first viewport is kept, and later calls still check theirs for null but do not
        // replace it.
        if (this.viewport == null) {
            this.viewport = viewport;
        }
        try {
            return Interval.create(context.createPosition(Integer.toString(getPreloadStart())),
                context.createPosition(Integer.toString(getPreloadEnd())));
        } catch (Exception ex) {
            // Any failure creating either position is logged, and null is returned, so callers
            // must handle a missing interval.
            LOG.error(
                "Exception while trying to create positions for preload interval",
                ex);
        }
        return null;
    }

    public void addEntry(Position position, PinyinEntry pinyinentry) {
        cache.put(position, pinyinentry);
    }
}

/*
 * Supplies the pinyin layer's reader context. It gives the names of its resource bundles, screen
 * layout and word iteration for the active content panel, and letter and line spacing derived from
 * the reader's font size index. Spacing values come from int arrays stored in resource bundles and
 * indexed by getFontIndex, so each array needs an entry for every index the font preferences can
 * return. PinyinImpl reaches letterSpacingFor and getLineSpacingOffset through this class.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

import java.util.ResourceBundle;

public class PinyinContext extends LanguageLayerContext {
    private static final String resourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.PinyinResources";
    private static final String difficultyResourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.PinyinDifficultyControlResources";
    private static final String progressResourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.PinyinDownloadProgressResources";
    private static final String decoratorResourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.PinyinDecoratorResources";

    public PinyinContext(ReaderSDK sdk) {
        super(sdk);
    }

    /**
     * Returns null whenever the active panel is not a ContentPanel, so callers must handle null.
     */
    public ScreenInfo getScreenInfo() {
        if (ReaderContextHolder.getInstance().getActivePanel() instanceof ContentPanel) {
            return ((ContentPanel) ReaderContextHolder.getInstance().getActivePanel()).getScreenInfo();
        }
        return null;
    }

    /**
     * Like getScreenInfo, this yields null unless a ContentPanel is active; the iterator itself
     * comes from the current book, starting at the given position.
     */
    public WordIterator getWordIterator(Position start) {
        if (ReaderContextHolder.getInstance().getActivePanel() instanceof ContentPanel) {
            return getBook().getWordIterator(start);
        }
        return null;
    }

    @Override
    public String getMainResourceName() {
        return resourceBundleName;
    }

    @Override
    public String getDifficultyResourceName() {
        return difficultyResourceBundleName;
    }

    @Override
    public String getProgressResourceName() {
        return progressResourceBundleName;
    }

    @Override
    public void applyLetterSpacing(int fontSize) {
        setLetterSpacing(letterSpacingFor(fontSize), false);
    }

    /**
     * Only a font size of exactly 5 takes its spacing from the bundle's font.letter.spacing array,
     * at the current font index; every other size gives 1, so fontSize 3 returns 1. The bundle and
     * key are still looked up first, so a missing bundle or key throws even when the size is not
     * 5.
     */
    int letterSpacingFor(int fontSize) {
        final ResourceBundle bundle = ResourceBundle.getBundle(decoratorResourceBundleName);
        final int fontIndex = getFontIndex();

        final int[] letterSpacingMap = (int[]) bundle.getObject("font.letter.spacing");

        return fontSize == 5 ? letterSpacingMap[fontIndex] : 1;
    }

    /** Elements that get no pinyin: those in a data table. */
    public boolean isIgnored(Element element) {
        return isInDataTable(element);
    }

    @Override
    public void applyDefaultSpacing() {
        // Resets letter spacing to 1, the same value letterSpacingFor returns for sizes other than
        // 5.
        setLetterSpacing(1, false);
    }

    @Override
    int getLineSpacingOffset() {
        // Reads the offset from the main bundle's layer.linespacing.offset.map at the font index;
        // an index beyond the array's length throws ArrayIndexOutOfBoundsException.
        ResourceBundle bundle = ResourceBundle.getBundle(getMainResourceName());
        int[] layerLinespacingOffsetMap = (int[]) bundle.getObject("layer.linespacing.offset.map");
        int fontIndex = getFontIndex();
        return layerLinespacingOffsetMap[fontIndex];
    }

    /** The reader's font size index. */
    protected int getFontIndex() {
        return getFontPreferences().getFontSize();
    }
}

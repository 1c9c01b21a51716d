/*
 * Configures the shared language layer implementation for Chinese pinyin glosses, with English as
 * the target language. It supplies the preference keys, provider id, supported language set,
 * pinyin dictionary manager, dialog controller and metrics, and turns sidecar support off. Book
 * support adds a type exclusion on top of the inherited check. Spacing queries are forwarded to
 * the context, which must be a PinyinContext for the cast in getLetterSpacing to succeed. Once
 * dependencies are satisfied, the object registers itself under the PinyinLanguageLayer interface.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.languagelayer.PinyinLanguageLayer;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.reader.languagelayer.about.KLLDialogController;
import com.amazon.ebook.reader.languagelayer.about.PinyinDialogController;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionaryManager;
import com.amazon.ebook.reader.languagelayer.dictionary.PinyinDictionaryManager;
import com.amazon.ebook.reader.languagelayer.gloss.GlossController;
import com.amazon.ebook.reader.languagelayer.util.Metrics;
import com.amazon.ebook.reader.languagelayer.util.PinyinMetrics;
import com.amazon.ebook.util.log.Log;

import java.util.HashSet;
import java.util.Set;

public class PinyinImpl extends LanguageLayerImpl implements PinyinLanguageLayer {
    protected static final Log LOG = Log.getLogger("KLL:PinyinImpl");

    /**
     * Preference keys read by the inherited layer state, each prefixed with pinyin.
     */
    private static final String enabledKey = "pinyin.isEnabled";
    private static final String visibleKey = "pinyin.isVisible";
    private static final String difficultyKey = "pinyin.difficulty";
    private static final String ftuxShownKey = "pinyin.ftuxShown";
    private static final String sliderFtuxShownKey = "pinyin.sliderFtuxShown";
    public static final String PROVIDER_ID = "pn";

    /**
     * Anonymous HashSet subclasses filled by instance initializers; each of the two sets holds one
     * entry.
     */
    private static final Set supportedLanguages = new HashSet(1) {
        {
            add("zh");
        }
    };

    /**
     * Book types that isSupportedBook rejects before the inherited check is consulted.
     */
    private static final Set unsupportedBookTypes = new HashSet(1) {{
        add(new Integer(2));
    }};

    public PinyinImpl(LanguageLayerContext context, PinyinMetrics metrics) {
        super(context, metrics);
    }

    protected PinyinDictionaryManager createDictionaryManager() {
        return new PinyinDictionaryManager(this);
    }

    /**
     * Calls PinyinDialogController.getInstance on every request, and getDialogController goes
     * through here.
     */
    public PinyinDialogController createDialogController() {
        return PinyinDialogController.getInstance(this);
    }

    @Override
    protected boolean supportsSidecar() {
        return false;
    }

    @Override
    public Set getSupportedLanguages() {
        return supportedLanguages;
    }

    @Override
    public String getLanguageCode() {
        return "zh";
    }

    /**
     * Returns false for a language outside supportedLanguages; otherwise the inherited gloss
     * checks decide, and here they are called with null arguments.
     */
    public boolean isEligibleFor(String languageCode) {

        if (!isSupportedLanguage(languageCode)) return false;

        return hasGloss(null) || hasGlossFor((GlossController) null, (Book) null);
    }

    @Override
    public String getLayerId() {
        return PROVIDER_ID;
    }

    @Override
    public String getTargetLanguage() {
        return "en";
    }

    @Override
    protected String getEnabledKey() {
        return enabledKey;
    }

    @Override
    protected String getVisibleKey() {
        return visibleKey;
    }

    @Override
    protected String getDifficultyKey() {
        return difficultyKey;
    }

    @Override
    protected String getFtuxShownKey() {
        return ftuxShownKey;
    }

    @Override
    protected String getSliderFtuxShownKey() {
        return sliderFtuxShownKey;
    }

    @Override
    protected void dependenciesSatisfied() {
        registerAs(PinyinLanguageLayer.class);
    }

    public PinyinMetrics getPinyinMetrics() {
        return (PinyinMetrics) metrics;
    }

    @Override
    public boolean isSupportedBook(Book book) {
        // A null book is rejected before getType could be called on it. The type exclusion runs
        // first, and for an excluded type the superclass check is skipped.
        if (book == null) {
            return false;
        }

        return !unsupportedBookTypes.contains(book.getType()) && super.isSupportedBook(book);
    }

    @Override
    public void onFontSizeChanged(int fontsize) {
        // Base handling runs first, then letter spacing is reapplied for the new size.
        super.onFontSizeChanged(fontsize);
        context.applyLetterSpacing(fontsize);
    }

    public int getLetterSpacing() {
        // Reports 1, the default spacing, while the layer is disabled or hidden; otherwise it
        // reports what letterSpacingFor computes for the current font size.
        return isEnabled() && isVisible() ? ((PinyinContext)context).letterSpacingFor(getFontSize()) : 1;
    }

    public int getLineSpacingOffset() {
        return context.getLineSpacingOffset();
    }

    /**
     * Gloss is active only when all three conditions hold; isSupportedBook returns false for a
     * null book.
     */
    public boolean isGlossActive(Book book) {
        return isEnabled() && isVisible() && isSupportedBook(book);
    }

    @Override
    public KLLDialogController getDialogController() {
        return createDialogController();
    }

    @Override
    public Metrics getMetricsInternal() {
        return getPinyinMetrics();
    }

    @Override
    protected GlossDictionaryManager createDictionaryManagerInternal() {
        return createDictionaryManager();
    }

    /** How many readings show: the level chosen on the difficulty control. */
    public int getVisibilityLevel() {
        return getHintLevel();
    }
}

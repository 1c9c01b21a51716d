/*
 * Implements the English-only Word Wise language layer on top of LanguageLayerImpl, mostly by
 * supplying preference keys, availability rules and target-language handling to the base class.
 * Settings live in LanguageLayerPreferences under the keys declared here, and setters compare old
 * and new values so change events fire only on real transitions. Per-book availability checks
 * cheap facts first (a book, the layer's support check, the dictionary file, the profile's allowed
 * content) before deferring to the base class. Dialogs go through
 * WordWiseDialogController.getInstance(this), and metrics through the WordWiseMetrics object given
 * to the constructor.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.languagelayer.WordWiseLanguageLayer;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.reader.languagelayer.about.KLLDialogController;
import com.amazon.ebook.reader.languagelayer.about.WordWiseDialogController;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionaryManager;
import com.amazon.ebook.reader.languagelayer.gloss.GlossController;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerPreferences;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;
import com.amazon.ebook.reader.languagelayer.util.Metrics;
import com.amazon.ebook.reader.languagelayer.util.WordWiseMetrics;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.KPPUtils;
import com.amazon.kindle.reader.LanguageLayer;
import com.amazon.kindle.util.lipc.LipcException;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class WordWiseImpl extends LanguageLayerImpl implements WordWiseLanguageLayer
{

    protected static final Log LOG = Log.getLogger("KLL:WordWiseImpl");

    /**
     * Preference key names that the base class reads through the enabledKey(), visibleKey(),
     * difficultyKey() and ftuxShownKey() overrides below.
     */
    private static final String enabledKey = "isEnabled";
    private static final String visibleKey = "isVisible";
    private static final String difficultyKey = "difficulty";
    private static final String ftuxShownKey = "ftuxShown";

    /**
     * Protected keys for one-time hint and tutorial flags, each read and written as a boolean by
     * the accessors below.
     */
    protected static final String sliderFtuxShownKey = "sliderFtuxShown";
    protected static final String nativeHintsShownKey = "nativeHintsShown";
    protected static final String hintSuppressionShownKey = "hintSuppressionShown";
    protected static final String noHelpfulMeaningsShownKey = "noHelpfulMeaningsShown";
    protected static final String hardWordsShownKey = "hardWordsShown";
    protected static final String lowConfidenceFtuxShownKey = "lowConfidenceFtuxShown";
    protected static final String lowConfidenceEnabledKey = "lowConfidenceEnabled";
    protected static final boolean defaultEnabled = true;

    /**
     * An anonymous HashSet subclass whose instance initializer adds the only entry, "en";
     * getSupportedLanguages returns this same shared set, so a caller that modifies it changes it
     * for every caller.
     */
    private static final Set supportedLanguages = new HashSet(1)
    {
        {
            add("en");
        }
    };

    public WordWiseImpl(LanguageLayerContext config, WordWiseMetrics metrics)
    {
        super(config, metrics);
    }

    @Override
    protected GlossDictionaryManager createDictionaryManager()
    {
        return new GlossDictionaryManager(this);
    }

    @Override
    protected boolean isAvailable()
    {
        // && binds tighter than ||, so the layer is available outside restricted and kids mode,
        // and in either mode only when the context allows language layers; for example
        // restricted=true and allowed=false gives false.
        return (!context.isRestrictedProfile() && !context.isKidsMode() || context.isLanguageLayerAllowed());
    }

    @Override
    public Set getSupportedLanguages()
    {
        return supportedLanguages;
    }

    // Only "reset" requests are handled; all other properties are ignored.
    @Override
    public void setProperty(String name, String value)
        throws LipcException
    {
        if("reset".equals(name))
        {
            // "ftux" only resets the tutorial, while "nh" also resets the target language to "en";
            // any reset value, known or not, is then passed to the base class.
            if("ftux".equals(value))
                getDialogController().resetFtux();
            else
            if("nh".equals(value))
            {
                getDialogController().resetFtux();
                setTargetLanguage(Locale.ENGLISH.getLanguage());
            }
            super.setProperty(name, value);
        }
    }

    @Override
    public boolean isAvailableForBook(Book book)
    {
        if(book == null)
            return false;
        if(!isSupportedBook(book)) // the layer's own eligibility check (LanguageLayerImpl.isSupportedBook)
            return false;
        // The checks run cheapest first; a missing dictionary file ends the check before any
        // profile lookup.
        String dictionaryPath = LanguageLayerUtil.getBookDictionaryPath(book, false);
        if(!FileUtils.fileExists(dictionaryPath))
            return false;
        // In kids mode on a restricted profile that is not a child profile, the book's dictionary
        // must also be in the allowed content list.
        if(context.isKidsMode() && context.isRestrictedProfile() && !context.isChildProfile() && !LanguageLayerUtil.isContentAllowed(context.getAllowedContent(), dictionaryPath))
            return false;
        return super.isAvailableForBook(book);
    }

    @Override
    public boolean isGlossingSupported(GlossController controller, Book book)
    {
        if(book == null)
            return false;
        if(!isSupportedBook(book)) // the layer's own eligibility check (LanguageLayerImpl.isSupportedBook)
            return false;
        return super.isGlossingSupported(controller, book);
    }

    public void setLowConfidenceEnabled(boolean enabled)
    {
        // The old value is read before the write so that only a real transition fires an event;
        // setting the current value again fires nothing.
        boolean wasEnabled = isLowConfidenceEnabled();
        LanguageLayerPreferences.setBoolean(lowConfidenceEnabledKey, enabled);
        if(!wasEnabled && enabled)
            fireChangeEvent(LanguageLayerChangeListener.ChangeEvent.LOW_CONFIDENCE_ENABLED);
        else
        if(wasEnabled && !enabled)
            fireChangeEvent(LanguageLayerChangeListener.ChangeEvent.LOW_CONFIDENCE_DISABLED);
    }

    public boolean isLowConfidenceEnabled()
    {
        // Low-confidence hints default to on when the preference was never set.
        return LanguageLayerPreferences.getBoolean(lowConfidenceEnabledKey, true);
    }

    public boolean isNativeHintsShown()
    {
        return LanguageLayerPreferences.getBoolean(nativeHintsShownKey, false);
    }

    public void setNativeHintsShown(boolean shown)
    {
        LanguageLayerPreferences.setBoolean(nativeHintsShownKey, shown);
    }

    public boolean isLowConfidenceFtuxShown()
    {
        return LanguageLayerPreferences.getBoolean(lowConfidenceFtuxShownKey, false);
    }

    public boolean isHintSuppressionShown()
    {
        return LanguageLayerPreferences.getBoolean(hintSuppressionShownKey, false);
    }

    public void setHintSuppressionShown(boolean shown)
    {
        LanguageLayerPreferences.setBoolean(hintSuppressionShownKey, shown);
    }

    public boolean isNoHelpfulMeaningsShown()
    {
        return LanguageLayerPreferences.getBoolean(noHelpfulMeaningsShownKey, false);
    }

    public void setNoHelpfulMeaningsShown(boolean shown)
    {
        LanguageLayerPreferences.setBoolean(noHelpfulMeaningsShownKey, shown);
    }

    public boolean isHardWordsShown()
    {
        return LanguageLayerPreferences.getBoolean(hardWordsShownKey, false);
    }

    public void setHardWordsShown(boolean shown)
    {
        LanguageLayerPreferences.setBoolean(hardWordsShownKey, shown);
    }

    protected boolean shouldShowFtux()
    {
        boolean shouldShowFtux = false;
        // True only when the main tutorial has already been shown, the native-hints one has not,
        // and the layer is visible.
        if(!isNativeHintsShown() && isFtuxShown())
        {
            shouldShowFtux = isVisible();
        }
        return shouldShowFtux;
    }

    public void setLowConfidenceFtuxShown(boolean shown)
    {
        LanguageLayerPreferences.setBoolean(lowConfidenceFtuxShownKey, shown);
    }

    @Override
    public String getOriginLanguage()
    {
        return "en";
    }

    @Override
    public String getTargetLanguage()
    {
        // Falls back to getDefaultTargetLanguage() until setTargetLanguage stores a value under
        // "targetLang".
        return LanguageLayerPreferences.getProperty("targetLang", getDefaultTargetLanguage());
    }

    @Override
    public String getPreferredTargetLanguage()
    {
        return getTargetLanguage();
    }

    public boolean canShowHints(Book book)
    {
        // A book without metadata never gets hints, whatever the tutorial state.
        if(book == null || book.getMetadata() == null)
            return false;
        else
            return shouldShowFtux();
    }

    @Override
    protected String enabledKey()
    {
        return enabledKey;
    }

    @Override
    protected String visibleKey()
    {
        return visibleKey;
    }

    @Override
    protected String difficultyKey()
    {
        return difficultyKey;
    }

    @Override
    protected String ftuxShownKey()
    {
        return ftuxShownKey;
    }

    @Override
    protected String sliderFtuxShownKey()
    {
        return sliderFtuxShownKey;
    }

    /** Whether the layer's dictionary has to be downloaded first: none for its language pair is on the device. */
    public boolean isDownloadRequired()
    {
        return !dictionaryManager.hasDictionary(getLanguagePair());
    }

    public WordWiseDialogController getDialogController()
    {
        return WordWiseDialogController.getInstance(this);
    }

    public boolean isDictionaryAvailable(String dictionaryRoot, String dictionaryName, String locale)
    {
        // Only the exact code "en" passes; null, empty or any other locale such as "en_US" returns
        // false at once.
        if(StringUtil.isEmpty(locale) || !locale.equals(Locale.ENGLISH.getLanguage()))
        {
            return false;
        } else
        {
            String dictionaryPath = LanguageLayerUtil.getDictionaryPath(dictionaryRoot, dictionaryName, locale, false);
            if(!FileUtils.fileExists(dictionaryPath))
                return false;
            // Unlike isAvailableForBook, this content check has no child-profile exemption.
            if(context.isKidsMode() && context.isRestrictedProfile() && !LanguageLayerUtil.isContentAllowed(context.getAllowedContent(), dictionaryPath))
                return false;
            // Ends with the base class's checks given no book or controller; passing either one is
            // enough.
            return super.isAvailableForBook(null) || super.isGlossingSupported(null, null);
        }
    }

    @Override
    protected void dependenciesSatisfied()
    {
        // The layer is registered under exactly one interface, the Word Wise one when KPP is
        // enabled, otherwise the generic LanguageLayer.
        if(KPPUtils.isKppEnabled())
            registerAs(WordWiseLanguageLayer.class);
        else
            registerAs(LanguageLayer.class);
    }

    public void setTargetLanguage(String language)
    {
        // A null language throws NullPointerException here, before anything is stored or fired.
        boolean changed = !language.equals(getTargetLanguage());
        LanguageLayerPreferences.setProperty("targetLang", language);
        // TARGET_LANGUAGE_SET fires on every call, even for the current language;
        // TARGET_LANGUAGE_CHANGED follows it only when the value differs from the one stored
        // before.
        fireChangeEvent(LanguageLayerChangeListener.ChangeEvent.TARGET_LANGUAGE_SET);
        if(changed)
            fireChangeEvent(LanguageLayerChangeListener.ChangeEvent.TARGET_LANGUAGE_CHANGED);
    }

    public boolean acceptsBook(Object book)
    {
        // Any argument that is not a Book throws ClassCastException rather than returning false.
        return super.canHandleBook((Book)book);
    }

    public WordWiseMetrics getWordWiseMetrics()
    {
        // Casts the inherited metrics field; getMetrics returns this same object.
        return (WordWiseMetrics)metrics;
    }

    @Override
    public KLLDialogController getLLDialogController()
    {
        return getDialogController();
    }

    @Override
    public Metrics getMetrics()
    {
        return getWordWiseMetrics();
    }

    /** The reader context. */
    public LanguageLayerContext getPluginContext()
    {
        return getContext();
    }

    public WordWiseDialogController getWordWiseDialogController()
    {
        return getDialogController();
    }

    /** Definitions are shown in the hint language. */
    public String getDefinitionContext()
    {
        return getTargetLanguage();
    }

    public int getDifficultyLevel()
    {
        // Difficulty level is the base class's hint level under another name.
        return getHintLevel();
    }
}

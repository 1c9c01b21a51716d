/*
 * Provides the shared base of a language-learning layer service. Per-layer settings live in
 * LanguageLayerPreferences under keys prefixed by getLayerId. That id comes from
 * getActiveLanguage, so the context's locale and marketplace decide which set of keys is read. The
 * class filters books by type, source, CDE type, content type, language and readiness. It fans
 * enable/visibility/font changes and resource updates out to registered listeners. It refreshes or
 * updates the dictionary when marketplace, registration or user-store events arrive, and handles a
 * LIPC "reset" property that clears stored data. Subclasses supply the dictionary manager,
 * supported languages, target language and dialog controller.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.reader.languagelayer.about.KLLDialogController;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionaryManager;
import com.amazon.ebook.reader.languagelayer.dictionary.LanguagePair;
import com.amazon.ebook.reader.languagelayer.feedback.sqlite.SQLiteKnownWords;
import com.amazon.ebook.reader.languagelayer.feedback.sqlite.SQLiteOverrideFilter;
import com.amazon.ebook.reader.languagelayer.gloss.GlossController;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerPreferences;
import com.amazon.ebook.reader.languagelayer.util.Metrics;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.AppPreferences;
import com.amazon.kindle.apps.util.KPPUtils;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.identity.MarketplaceUpdateEvent;
import com.amazon.kindle.identity.MarketplaceUpdateListener;
import com.amazon.kindle.reader.ResourceUpdatedHandler;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Runs as a service and as the receiver of marketplace, registration, user-store, LIPC and
 * reader-menu callbacks. Many public methods are thin aliases that forward to one underlying
 * method, so overriding the underlying method changes all of them.
 */
public abstract class LanguageLayerImpl extends AbstractSimpleService implements UserStoreListener, MarketplaceUpdateListener, MenuInserter<ReaderAction>, LipcPropertyProvider, RegistrationListener, com.amazon.kindle.reader.commons.events.EventHandler {
    protected static final Log LOG = Log.getLogger("KLL:LanguageLayerImpl");
    protected static final String resetKey = "reset";
    protected static final String allKey = "all";
    protected static final String ftuxKey = "ftux";
    protected static final String nhKey = "nh";
    protected static final String overrideKey = "override";
    protected static final String knownKey = "known";
    protected static final String prefKey = "pref";
    protected static final String targetLangKey = "targetLang";
    protected static final boolean defaultOn = true;
    protected static final boolean defaultOff = false;
    protected static final int defaultDisplayLimit = 5;
    protected static final String dictVersionKey = "dictVersion";
    protected static final String dictTimestampKey = "dictTimestamp";
    public static final String LANGUAGE_CODE_KEY = "WORDWISE_LEARNING_LANGUAGE_CODE";
    /**
     * Book type codes accepted by isEligibleBook, matched against book.getType(); boxing into
     * Integer makes contains compare by value.
     */
    private static final Set supportedBookTypes = new HashSet(4) {
       {
          this.add(new Integer(2));
          this.add(new Integer(0));
          this.add(new Integer(1));
          this.add(new Integer(4));
       }
    };
    /**
     * Source type codes accepted by isEligibleBook, matched against the metadata's
     * getSourceType().
     */
    private static final Set supportedSourceTypes = new HashSet(2) {
       {
          this.add(new Integer(0));
          this.add(new Integer(5));
       }
    };
    /**
     * CDE types accepted by isEligibleBook; any other string, including null, fails the check.
     */
    private static final Set supportedCdeTypes = new HashSet(2) {
       {
          this.add("EBOK");
          this.add("EBSP");
       }
    };
    /**
     * Content type codes that make a book ineligible even when every other check passes.
     */
    private static final Set excludedContentTypes = new HashSet(1) {
       {
          this.add(new Integer(4));
       }
    };
    /**
     * Returned by getDictionaryVersion when no version has been stored for the dictionary id.
     */
    public static final double NO_VERSION = -1.0D;
    /**
     * Returned by getDictionaryTimestamp when no timestamp has been stored for the dictionary id.
     */
    public static final long NO_TIMESTAMP = 0L;
    protected final LanguageLayerContext context;
    protected final Metrics metrics;
    protected final GlossDictionaryManager dictionaryManager;
    /**
     * Receivers of notifyResourceUpdated; being a HashSet, a handler added twice is kept once and
     * call order is unspecified.
     */
    protected final Set resourceUpdatedHandlers;
    /**
     * Receivers of notifyChangeListeners, with the same de-duplication and unordered delivery as
     * the handler set.
     */
    protected final Set changeListeners;

    public LanguageLayerImpl(LanguageLayerContext context, Metrics metrics) {
        this.context = context;
        this.metrics = metrics;
        // createDictionaryManager runs inside this constructor, before any subclass field
        // initializers, so an override must not depend on the subclass's own instance fields.
        this.dictionaryManager = this.createDictionaryManager();
        this.resourceUpdatedHandlers = new HashSet();
        this.changeListeners = new HashSet();
        // Metrics always hears change events; the plugin adding the same object again leaves a
        // single entry in the set.
        this.addChangeListener(metrics);
    }

    protected abstract GlossDictionaryManager createDictionaryManager();

    public void initialize() {
        this.refreshDictionary();
    }

    protected Class[] getDependencies() {
        return new Class[]{ReaderSDK.class};
    }

    protected abstract void dependenciesSatisfied();

    protected String getEnabledPreferenceKey() {
        return this.getEnabledKey();
    }

    /** The layers name their preference keys in one of these forms. */
    protected String getEnabledKey() {
        return this.enabledKey();
    }

    protected String enabledKey() {
        return this.getLayerId() + ".isEnabled";
    }

    public boolean isEnabled() {
        return LanguageLayerPreferences.getBooleanProperty(this.getEnabledPreferenceKey(), this.isEnabledByDefault());
    }

    public void setEnabled(boolean enable) {
        // Read before writing so the old and new values can be compared to detect a real
        // transition.
        boolean wasEnabled = this.isEnabled();
        LanguageLayerPreferences.setBooleanProperty(this.getEnabledPreferenceKey(), enable);
        // On enable, the dictionary for the current pair is refreshed and the footer toggled even
        // if the layer was already on.
        if(enable) {
            this.dictionaryManager.refresh(this.getLanguagePair());
            this.context.toggleFooter();
        }

        // Listeners fire only on a change: for example wasEnabled=true with enable=true refreshes
        // but sends no event.
        if(!wasEnabled && enable) {
            this.notifyChangeListeners(LanguageLayerChangeListener.ChangeEvent.ENABLED);
        } else if(wasEnabled && !enable) {
            this.notifyChangeListeners(LanguageLayerChangeListener.ChangeEvent.DISABLED);
        }

    }

    /** A layer starts switched off until the user turns it on. */
    protected boolean isEnabledByDefault() {
        return defaultOff;
    }

    protected String getVisiblePreferenceKey() {
        return this.getVisibleKey();
    }

    protected String getVisibleKey() {
        return this.visibleKey();
    }

    protected String visibleKey() {
        return this.getLayerId() + ".isVisible";
    }

    public boolean isVisible() {
        // Visibility defaults to true when no preference is stored, unlike enabled.
        return LanguageLayerPreferences.getBooleanProperty(this.getVisiblePreferenceKey(), true);
    }

    public void setVisible(boolean visible) {
        boolean wasVisible = this.isVisible();
        LanguageLayerPreferences.setBooleanProperty(this.getVisiblePreferenceKey(), visible);
        // As in setEnabled, only a real false→true or true→false change notifies listeners.
        if(!wasVisible && visible) {
            this.notifyChangeListeners(LanguageLayerChangeListener.ChangeEvent.VISIBLE);
        } else if(wasVisible && !visible) {
            this.notifyChangeListeners(LanguageLayerChangeListener.ChangeEvent.HIDDEN);
        }

    }

    public int getDisplayLimit() {
        // Falls back to 5, the same value as defaultDisplayLimit, when nothing is stored.
        return LanguageLayerPreferences.getProperty(this.getDisplayLimitKey(), 5);
    }

    public void setDisplayLimit(int limit) {
        LanguageLayerPreferences.setIntProperty(this.getDisplayLimitKey(), limit);
    }

    protected String getDisplayLimitKey() {
        return this.getLayerId() + ".displayLimit";
    }

    protected String getNhKey() {
        // Gives "<layerId>.nh"; the flag it stores makes isAvailableForBook return false while
        // set.
        return this.getLayerId() + "." + nhKey;
    }

    public boolean isNhSet() {
        return LanguageLayerPreferences.getBooleanProperty(this.getNhKey(), false);
    }

    public void setNhSet(boolean value) {
        LanguageLayerPreferences.setBooleanProperty(this.getNhKey(), value);
    }

    protected String getSecondaryFlagKey() {
        // The flag stored here, when true, makes isGlossAllowed return false.
        return this.getLayerId() + ".secondaryFlag";
    }

    public boolean isSecondaryFlagSet() {
        return LanguageLayerPreferences.getBooleanProperty(this.getSecondaryFlagKey(), false);
    }

    public void setSecondaryFlag(boolean value) {
        LanguageLayerPreferences.setBooleanProperty(this.getSecondaryFlagKey(), value);
    }

    public LanguageLayerContext getContext() {
        return this.context;
    }

    public LanguageLayerContext getReaderContext() {
        return getContext();
    }

    public LanguagePair createLanguagePair() {
        return getLanguagePair();
    }

    public Metrics getMetrics() {
        return this.metrics;
    }

    public GlossDictionaryManager getDictionaryManager() {
        return this.dictionaryManager;
    }

    public boolean isEligibleBook(Book book) {
        // A null book, null metadata or an excluded book is rejected first. Otherwise all checks
        // must hold, with isReady evaluated last because && stops at the first failure. For
        // example a book of type 3 is rejected without its language or readiness being examined.
        return book == null || book.getMetadata() == null || book.getMetadata().isExcluded() ? false : supportedBookTypes.contains(new Integer(book.getType())) && supportedSourceTypes.contains(new Integer(book.getMetadata().getSourceType())) && supportedCdeTypes.contains(book.getMetadata().getCdeType()) && !excludedContentTypes.contains(new Integer(book.getMetadata().getContentType())) && this.isLanguageSupported(book.getMetadata().getLanguage(true)) && book.isReady();
    }

    public boolean isLanguageSupported(String language) {
        // Empty or null input is unsupported. Otherwise the subtag at index 1 is lowercased before
        // lookup, so getSupportedLanguages must hold lowercase entries.
        return StringUtil.isEmpty(language)?false:this.getSupportedLanguages().contains(LanguageTag.getSubtag(1, language).toLowerCase());
    }

    /**
     * Lowercase language codes this layer serves; consulted by isLanguageSupported.
     */
    protected abstract Set getSupportedLanguages();

    public void addResourceUpdatedHandler(ResourceUpdatedHandler handler) {
        this.resourceUpdatedHandlers.add(handler);
    }

    public void removeResourceUpdatedHandler(ResourceUpdatedHandler handler) {
        this.resourceUpdatedHandlers.remove(handler);
    }

    public void notifyResourceUpdated(ResourceUpdatedHandler.ResourceUpdatedEvent event, Map map) {
        // The HashSet iterator is fail-fast, so a handler must not add or remove handlers from
        // inside onResourceUpdated.
        Iterator iterator = this.resourceUpdatedHandlers.iterator();

        while(iterator.hasNext()) {
            ResourceUpdatedHandler handler = (ResourceUpdatedHandler)iterator.next();
            handler.onResourceUpdated(event, map);
        }

    }

    public void addChangeListener(LanguageLayerChangeListener listener) {
        this.changeListeners.add(listener);
    }

    public void removeChangeListener(LanguageLayerChangeListener listener) {
        this.changeListeners.remove(listener);
    }

    protected void notifyChangeListeners(LanguageLayerChangeListener.ChangeEvent event) {
        // Same fail-fast iteration rule as notifyResourceUpdated applies to listeners changing the
        // set during a callback.
        Iterator iterator = this.changeListeners.iterator();

        while(iterator.hasNext()) {
            LanguageLayerChangeListener listener = (LanguageLayerChangeListener)iterator.next();
            // hasBook is read afresh for each listener, so every listener gets the context's
            // current book state.
            listener.onLanguageLayerChanged(event, this.context.hasBook());
        }

    }

    protected void fireChangeEvent(LanguageLayerChangeListener.ChangeEvent event) {
        notifyChangeListeners(event);
    }

    public void lookUpWord(String word) {
        this.getDialogController().showDialog(word, false, null);
    }

    public boolean isAvailableForBook(Book book) {
        // Checks run in order: the nh flag, the enabled preference, an in-progress JITT operation,
        // then whether an active language exists; the first failing one returns false.
        if(this.isNhSet()) {
            return false;
        } else if(!this.isEnabled()) {
            return false;
        } else if(JITTUtils.isInProgress()) {
            return false;
        } else {
            return this.hasActiveLanguage();
        }
    }

    public boolean isGlossAllowed(GlossController controller, Book book) {
        // A null or inactive controller, a set secondary flag or a disabled layer each yields
        // false.
        return controller != null && controller.isActive() && !this.isSecondaryFlagSet() && this.isEnabled();
    }

    public abstract String getTargetLanguage();

    public String getDictionaryName() {
        return this.dictionaryManager.getDictionaryId(this.getLanguagePair());
    }

    protected String getDefaultLanguage() {
        // Yields "zh" under a Chinese locale and "en" otherwise.
        return this.context.isChineseLocale() ? Locale.CHINESE.getLanguage() : Locale.ENGLISH.getLanguage();
    }

    /** The language the layer's books are written in. */
    public String getSourceLanguage() {
        // Chain getSourceLanguage → getLanguageCode → getOriginLanguage → getActiveLanguage;
        // overriding one link changes every method above it.
        return this.getLanguageCode();
    }

    public String getLanguageCode() {
        return this.getOriginLanguage();
    }

    public String getOriginLanguage() {
        return this.getActiveLanguage();
    }

    /** Short id of the layer; prefixes its preference keys. */
    public String getLayerId() {
        // Under a Chinese locale the id is "zh", so the enabled key becomes "zh.isEnabled"; a null
        // active language turns the prefix into the text "null".
        return this.getLanguageCode();
    }

    public String getPreferredTargetLanguage() {
        return this.getTargetLanguage();
    }

    protected String getDefaultTargetLanguage() {
        return this.getDefaultLanguage();
    }

    public boolean isSupportedLanguage(String language) {
        return this.isLanguageSupported(language);
    }

    public boolean isSupportedBook(Book book) {
        return this.isEligibleBook(book);
    }

    public boolean canHandleBook(Book book) {
        return this.isSupportedBook(book);
    }

    public boolean isGlossingSupported(GlossController controller, Book book) {
        return this.isGlossAllowed(controller, book);
    }

    /** Whether the layer reads per-book sidecar files. */
    protected boolean supportsSidecar() {
        return true;
    }

    protected boolean isAvailable() {
        return true;
    }

    public Metrics getMetricsInternal() {
        return this.metrics;
    }

    protected GlossDictionaryManager createDictionaryManagerInternal() {
        return this.createDictionaryManager();
    }

    protected String getDifficultyKey() {
        return this.difficultyKey();
    }

    protected String difficultyKey() {
        return this.getLayerId() + ".difficulty";
    }

    /** The hint level the user chose on the difficulty control. */
    public int getHintLevel() {
        // Defaults to 0 when no level has been stored under "<layerId>.difficulty".
        return LanguageLayerPreferences.getProperty(this.getDifficultyKey(), 0);
    }

    public void setHintLevel(int level) {
        LanguageLayerPreferences.setIntProperty(this.getDifficultyKey(), level);
    }

    public int getDifficulty() {
        return this.getHintLevel();
    }

    protected String getFtuxShownKey() {
        return this.ftuxShownKey();
    }

    protected String ftuxShownKey() {
        return this.getLayerId() + "." + ftuxKey;
    }

    public boolean isFtuxShown() {
        return LanguageLayerPreferences.getBooleanProperty(this.getFtuxShownKey(), false);
    }

    public boolean isFtuxComplete() {
        return this.isFtuxShown();
    }

    protected String getSliderFtuxShownKey() {
        return this.sliderFtuxShownKey();
    }

    protected String sliderFtuxShownKey() {
        return this.getLayerId() + ".sliderFtuxShown";
    }

    /** Records that the difficulty slider's tooltip was shown. */
    public void setTooltipShown(boolean shown) {
        LanguageLayerPreferences.setBooleanProperty(this.getSliderFtuxShownKey(), shown);
    }

    /** The reader's current font size. */
    public int getFontSize() {
        return this.context.getFontPreferences().getFontSize();
    }

    public void onFontSizeChanged(int fontSize) {
        // Only forwards a FONT_CHANGED event; the new size argument is not stored here.
        this.fireChangeEvent(LanguageLayerChangeListener.ChangeEvent.FONT_CHANGED);
    }

    public long getLastUpdateTime(LanguagePair languagePair) {
        return this.getDictionaryTimestamp(languagePair);
    }

    public void setLastUpdateTime(String dictId, long timestamp) {
        this.setDictionaryTimestamp(dictId, timestamp);
    }

    public LanguagePair getLanguagePair() {
        // Built fresh on each call from the current source and target languages, so it follows
        // locale or target changes without caching.
        return new LanguagePair(this.getSourceLanguage(), this.getTargetLanguage());
    }

    public List getAvailableLanguages() {
        // A new list is built per call: English always, plus Chinese when the locale is Chinese or
        // the marketplace is the fallback one.
        List langList = new ArrayList() {
            {
                this.add(Locale.ENGLISH.getLanguage());
            }
        };
        if(this.context.isChineseLocale() || this.context.isFallbackMarketplace()) {
            langList.add(Locale.CHINESE.getLanguage());
        }

        return langList;
    }

    public ReaderAction[] createMenuActions(IReaderSessionContext context) {
        // Uses the field this.context, not the parameter of the same name. Restricted mode or an
        // ineligible current book yields an empty array rather than null.
        if(!KPPUtils.isRestricted() && this.isEligibleBook(this.context.getCurrentBook())) {
            ResourceBundle bundle = ResourceBundle.getBundle(this.context.getLayerBundleName());
            ReaderAction action = new SwitchAppUtils.LanguageLearningAction(bundle.getString("layer.menu.label"));
            action.putValue("lab126TestID", "LanguageLayerMenuAction");
            // In demo mode the action is still returned but disabled.
            action.setEnabled(!this.context.isDemoMode());
            return new ReaderAction[]{action};
        } else {
            LOG.info("No Menu action returned!");
            return new ReaderAction[0];
        }
    }

    public int getIntProperty(String key) throws LipcException {
        // The LIPC getters answer 0 or null for every key; only the string setter acts.
        return 0;
    }

    public String getStringProperty(String key) throws LipcException {
        return null;
    }

    public List accessHashArrayProperty(String key, List hash) throws LipcException {
        return null;
    }

    public void setProperty(String key, String value) throws LipcException {
        // Only the "reset" key is handled, and a value other than the listed ones is ignored.
        if("reset".equals(key)) {
            if("ftux".equals(value)) {
                this.getDialogController().resetSettings();
            } else if("override".equals(value)) {
                if(this.context.getCurrentBook() != null) {
                    // Clears override data only for the open book, keyed by its ASIN; with no book
                    // open this value does nothing.
                    SQLiteOverrideFilter.deleteDatabase(this.context.getCurrentBook().getMetadata().getASIN());
                }
            } else if("known".equals(value)) {
                SQLiteKnownWords.deleteDatabase();
            } else if("all".equals(value)) {
                // Wipes dictionaries, the preferences file, known-word and override databases,
                // then sets the learning language code back to "en", the language of Locale.US.
                this.dictionaryManager.deleteAllDictionaries();
                LanguageLayerPreferences.deletePreferencesFile();
                SQLiteKnownWords.deleteAllDatabases();
                SQLiteOverrideFilter.deleteAllOverrides();
                AppPreferences.putString("WORDWISE_LEARNING_LANGUAGE_CODE", Locale.US.getLanguage());
            } else if("pref".equals(value)) {
                // Resets the preferences without touching dictionaries or databases.
                LanguageLayerPreferences.reset();
            }
        }

    }

    public abstract KLLDialogController getDialogController();

    public void setProperty(String key, int value) throws LipcException {
    }

    public void onMarketplaceUpdated(MarketplaceUpdateEvent event) {
        this.refreshDictionary();
    }

    public void onRegistrationInfoChanged(RegistrationEvent event) {
        this.refreshDictionary();
    }

    protected void refreshDictionary() {
        // Marketplace settings are refreshed first, and the id check below reads the marketplace
        // id after that refresh.
        this.context.refreshMarketplaceSettings();
        // Only this marketplace needs its stale dictionaries removed
        if(StringUtil.areEqual("AAHKV2X7AFYLW", this.context.getMarketplaceId())) {
            this.dictionaryManager.deleteStaleDictionaries();
        }

    }

    public void onUserStoreChanged(UserStoreEvent event) {
        // Only state 0 triggers a dictionary update; every other state is ignored.
        if(0 == event.getState()) {
            this.dictionaryManager.update();
        }

    }

    public boolean hasActiveLanguage() {
        return this.getActiveLanguage() != null;
    }

    public String getActiveLanguage() {
        // Chinese locale gives "zh"; otherwise a fallback marketplace with an English locale gives
        // "en"; any other combination gives null, which makes hasActiveLanguage false.
        return this.context.isChineseLocale()?Locale.CHINESE.getLanguage():(this.context.isFallbackMarketplace() && this.context.isEnglishLocale()?Locale.ENGLISH.getLanguage():null);
    }

    public double getDictionaryVersion(LanguagePair languagePair) {
        String dictId = this.dictionaryManager.getDictionaryId(languagePair);
        // Key is "dictVersion" followed directly by the dictionary id with no separator; -1.0
        // means none stored.
        return LanguageLayerPreferences.getDoubleProperty(dictVersionKey + dictId, -1.0D);
    }

    public long getDictionaryTimestamp(LanguagePair languagePair) {
        String dictId = this.dictionaryManager.getDictionaryId(languagePair);
        // Key is "dictTimestamp" followed by the dictionary id; 0 means none stored.
        return LanguageLayerPreferences.getProperty(dictTimestampKey + dictId, 0L);
    }

    public void setDictionaryVersion(String dictId, double version) {
        // Takes the id directly rather than a pair, so callers must pass the same id
        // getDictionaryId returns for the getters to find it.
        LanguageLayerPreferences.setDoubleProperty(dictVersionKey + dictId, version);
    }

    public void setDictionaryTimestamp(String dictId, long timestamp) {
        LanguageLayerPreferences.setLongProperty(dictTimestampKey + dictId, timestamp);
    }


    public KLLDialogController getLLDialogController() {
        return this.getDialogController();
    }

    public boolean isEnabledForBook(Book book) {
        return this.isEnabled() && this.isAvailableForBook(book);
    }

    public boolean hasGlossFor(GlossController controller, Book book) {
        return this.isGlossingSupported(controller, book);
    }

    public boolean hasGloss(Book book) {
        // Passes a null controller, so under the base isGlossAllowed the answer is false.
        return this.hasGlossFor(null, book);
    }

    /** The selected hint level (the difficulty slider's index). */
    public int getSelectedIndex() {
        return this.getHintLevel();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.setHintLevel(selectedIndex);
    }

    public void addResourceUpdatedListener(ResourceUpdatedHandler handler) {
        this.addResourceUpdatedHandler(handler);
    }

    public void removeResourceUpdatedListener(ResourceUpdatedHandler handler) {
        this.removeResourceUpdatedHandler(handler);
    }

    public void onResourceUpdated(ResourceUpdatedHandler.ResourceUpdatedEvent event, Map params) {
        this.notifyResourceUpdated(event, params);
    }

    /** Stores the learning language code the user picked. */
    public void setLanguageCode(String languageCode) {
        AppPreferences.putString(LANGUAGE_CODE_KEY, languageCode);
    }

    /** Layers are offered in the order they registered. */
    public int getOrder() {
        return 0;
    }

    /** Version of the layer's dictionary, 0 when none is stored. */
    public int getVersion() {
        double version = this.getDictionaryVersion(this.getLanguagePair());
        // A missing version (-1.0) becomes 0, and a stored 2.7 is truncated to 2.
        return version < 0 ? 0 : (int) version;
    }

    /** What the download dialogs restart a dictionary download through. */
    public GlossDictionaryManager getDownloadController() {
        return this.dictionaryManager;
    }

    /**
     * A dictionary download for the language counts as active while the layer is on and uses that
     * language; transfers left from another language do not.
     */
    public boolean isDownloadActive(String language) {
        return language != null && this.isEnabled() && language.equals(this.getLanguagePair().getLanguage());
    }
}

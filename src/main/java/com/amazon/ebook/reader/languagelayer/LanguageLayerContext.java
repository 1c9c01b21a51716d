package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderStateData;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerController;
import com.amazon.ebook.booklet.reader.plugin.timer.service.ReadingTimerService;
import com.amazon.ebook.booklet.reader.plugin.timer.service.ReadingTimerServiceImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryManager;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossElement;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.vocabbuilder.service.utils.VocabularyBuilderUtils;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.providers.Provider;
import com.amazon.kindle.swing.actions.WirelessOnOffAction;
import com.amazon.kindle.util.osgi.ServiceAccessor;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.swing.Action;
import javax.swing.SwingUtilities;

public abstract class LanguageLayerContext implements ServiceAccessor {

    protected static final Log LOG = Log.getLogger("KLL:LanguageLayerContext");
    
    protected static final LookupMatcher ENGLISH_MATCHER = new LookupMatcher("en");
    protected static final LookupMatcher CHINESE_MATCHER = new LookupMatcher("zh");
    /**
     * {0} is filled with a marketplace id to form a dynamic config key, for example
     * wordwise.english.<id>.
     */
    protected static final MessageFormat WORDWISE_ENGLISH_FORMAT = new MessageFormat("wordwise.english.{0}");
    protected static final MessageFormat WORDWISE_MANIFEST_URI_FORMAT = new MessageFormat("wordwise.manifest.uri.{0}");
    protected static final boolean IS_ENABLED_BY_DEFAULT = true;
    
    protected static final int WIRELESS_TYPE_1 = 1;
    protected static final int WIRELESS_TYPE_2 = 2;
    /**
     * Consulted only when SystemServices or DynamicConfigService is unavailable; otherwise the
     * English flag comes from dynamic config.
     */
    protected static final Set ENGLISH_MARKETPLACE_IDS = new HashSet() {
        { 
            add("ATVPDKIKX0DER");
            add("A1F83G8C2ARO7P");
            add("A39IBJ37TRP1C6");
            add("A2EUQ1WTGCTBG2");
        }
    };
    public static final String DEFAULT_MANIFEST_KEY = "default";

    /** Provides access to native reader objects and services. */
    protected final ReaderSDK readerSdk;
    
    protected boolean englishMarketplace;
    protected String marketplaceId;
    protected String wordwiseManifestUri;
    
    /**
     * Set up a Language Layer context from the given reader SDK.
     * 
     * @param readerSdk represents the context of this layer.
     */
    public LanguageLayerContext(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
    }
    
    /**
     * Get the size of the screen where the reader is running.
     * 
     * @return size of the reader screen in pixels.
     */
    public Dimension getScreenSize() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    /**
     * Is the language layer framework available and ready for use?
     * 
     * @return <code>true</code> if available.
     */
    public boolean isFrameworkAvailable() {
        return FrameworkUtil.isFrameworkAvailable(this.readerSdk);
    }
    
    /**
     * Is the current profile a child profile?
     * 
     * @return <code>true</code> if it is child profile.
     */
    public boolean isChildProfile() {
        return ProfileManager.getInstance().isChildProfile();
    }

    public boolean isKidsMode() {
        return isChildProfile();
    }

    public boolean isRestrictedProfile() {
        return isChildProfile();
    }
    
    /**
     * Get if the current marketplace is english
     */
    public boolean isEnglishMarketplace() {
        return this.englishMarketplace;
    }
    
    /**
     * Is the current marketplace the fallback marketplace?
     */
    public boolean isFallbackMarketplace() {
        // Comparing from the literal makes a null marketplace id give false.
        return "AAHKV2X7AFYLW".equals(this.marketplaceId);
    }

    /**
     * Get String obfuscated marketplace id
     */
    public String getMarketplaceId() {
        return this.marketplaceId;
    }
    
    /**
     * Get URI to wordwise manifest to be used
     */
    public String getWordwiseManifestUri() {
        return this.wordwiseManifestUri;
    }

    /**
     * Is the current locale an english locale.
     */
    public boolean isEnglishLocale() {
        // True when the matcher returns a non-empty result for the default locale's language code.
        return StringUtil.isNonEmpty(ENGLISH_MATCHER.match(Locale.getDefault().getLanguage()));
    }
    
    public boolean isChineseLocale() {
        return StringUtil.isNonEmpty(CHINESE_MATCHER.match(Locale.getDefault().getLanguage()));
    }

    /**
     * Is the device registered?
     */
    public boolean isRegistered() {
        // Any exception from the lookup or the call is turned into false, like a missing service,
        // so callers never see it.
        try {
            AmazonRegistrationService registrationService = 
                (AmazonRegistrationService) 
                    getService(AmazonRegistrationService.class);
    
            if (registrationService == null) {
                LOG.log(Log.MISSING_SERVICE, new String[]{"AmazonRegistrationService"}, null);
                return false;
            }
    
            return registrationService.isRegistered();
        } catch (Exception ex) {
            LOG.error("Failed to get if device is registered from AmazonRegistrationService -- returning false");
            return false;
        }
    }

    /**
     * Is wireless disabled on the current device.
     * 
     * @return <code>true</code> if it is configured to disable wireless.
     */
    public boolean isWirelessDisabled() {
        Wireless wirelessStatus = (Wireless) 
            getService(Wireless.class);
        
        // A missing Wireless service reports "not disabled" here, while matchesWirelessType
        // reports "not connected" for the same case.
        return (wirelessStatus != null && !wirelessStatus.isEnabled());
    }

    
    /**
     * Is any wireless network currently connected?
     * 
     * @return <code>true</code> if a network is currently connected.
     */
    public boolean isConnected() {
        return matchesWirelessType(true, true);
    }

    /**
     * Get the connected state of the wireless network.
     * 
     * @param connectedOn <code>true</code> to accept wireless type 1.
     * @param connectedOk <code>true</code> to accept wireless type 2.
     * @return <code>true</code> if this wireless state matches the given wireless types being filtered.
     */
    public boolean matchesWirelessType(boolean connectedOn, boolean connectedOk) {
        Wireless wirelessStatus = (Wireless) 
            getService(Wireless.class);
        
        if (wirelessStatus == null) {
            LOG.log(Log.MISSING_SERVICE, new String[]{"Wireless"}, null);
            return false;
        }

        if(!wirelessStatus.isEnabled()) {
            return false;
        }
        
        int type = wirelessStatus.getConnectionType();
        return (connectedOk && type == WIRELESS_TYPE_2)
            || (connectedOn && type == WIRELESS_TYPE_1)
            || (!connectedOn && !connectedOk);
    }

    /**
     * Is there a book open? 
     */
    public boolean hasBook() {
        return this.getCurrentBook() != null;
    }
    
    /**
     * Get the profile associated with the current context.
     */
    public Profile getProfile() {
        return ProfileManager.getInstance().getCurrentProfile();
    }

    /**
     * The content the current (restricted) profile may open; empty when there is no profile or
     * it lists none.
     */
    public java.util.Collection getAllowedContent() {
        Profile profile = getProfile();
        return profile == null ? java.util.Collections.EMPTY_LIST : profile.getAllowedContent();
    }

    /**
     * A restricted profile may use the language layer only when it has allowed content; each
     * dictionary is then checked against that list.
     */
    public boolean isLanguageLayerAllowed() {
        return !getAllowedContent().isEmpty();
    }

    /** The reader's display language. */
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** True while the reader screen is wider than tall (landscape layouts of the cards). */
    public boolean isAppFlagEnabled() {
        Dimension size = getScreenSize();
        return size.width > size.height;
    }

    /** True when a dialog of the reader is showing. */
    public boolean isDialogShowing() {
        java.awt.Window[] windows = java.awt.Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i] instanceof java.awt.Dialog && windows[i].isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Closes every showing dialog of the reader. */
    public void closeDialogs() {
        java.awt.Window[] windows = java.awt.Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i] instanceof java.awt.Dialog && windows[i].isShowing()) {
                windows[i].dispose();
            }
        }
    }
    
    /**
     * Get the booklet ID associated with the current context.
     */
    public String getAppId() {
        BookletContext cxt = getBookletContext();
        // Null when the SDK has no booklet context.
        if (cxt != null) {
            return cxt.getName();
        }
        else {
            return null;
        }
    }
    
    /**
     * Get the BookletContext associate with the current Reader KLC.
     */
    public BookletContext getBookletContext() {
        return (BookletContext) this.readerSdk.getContext();
    }

    
    /**
     * Get an OSGi-enabled service.
     */
    @Override
    public Object getService(Class c) {
        // A request for ReaderSDK returns the wrapped instance itself instead of going through its
        // service lookup.
        if (ReaderSDK.class.equals(c)) {
            return this.readerSdk;
        }
        return this.readerSdk.getService(c);
    }
    
    public DictionaryManager getDictionaryManager() {
        return this.readerSdk.getDictionaryManager();
    }
    
    /**
     * Forces a repaint of the KLC.
     */
    public void repaintUI() {
        // The repaint is queued on the Swing event thread, so this can be called from any thread
        // and returns before painting.
        SwingUtilities.invokeLater(new Runnable(){
            @Override
            public void run() {
                LanguageLayerContext.this.readerSdk.getReaderUI().getMainComponent().repaint();
            }
        });
    }
    
    /**
     * Get the current book we are viewing.
     */
    public Book getCurrentBook() {
        return this.readerSdk.getCurrentBook();
    }

    public Book getBook() {
        return getCurrentBook();
    }
    
    /**
     * Get a position object for the given position string in the current book.
     */
    public Position getPositionFromString(String position) throws IOException {
        return getPositionFactory().createPosition(position, getCurrentBook());
    }
    
    /**
     * Get the system-provided PositionFactory.
     */
    public PositionFactory getPositionFactory() {
        return this.readerSdk.getContentServices().getPositionFactory();
    }
    
    /**
     * Apply the layer's line spacing offset, read from the resource bundle, to the reader UI.
     */
    public void applyLineSpacing() {
    	// The current offset is captured before the spacing change and written back after it, so a
    	// change to it during setLineSpacingOffset does not move the reader. The refresh comes
    	// last so the redraw sees both values.
    	int offset = getLineSpacingOffset();
    	ReaderUIImpl jui = (ReaderUIImpl) readerSdk.getReaderUI();
    	int offsetKeptBeforeReset = jui.getCurrentOffset();
    	jui.setLineSpacingOffset(offset);
    	jui.setCurrentOffset(offsetKeptBeforeReset,true);
    	
    	jui.refresh(true);
    	
    }
    
    /**
     * the resource bundle drives the line spacing for each type:
     */
    int readLineSpacingOffset()
    {
    	// The bundle value must be an Integer; it is cast and unboxed directly.
    	return (Integer) ResourceBundle.getBundle(this.getLayerBundleName()).getObject("layer.linespacing.offset");
    }
    
    /**
     * Resets the line spacing offset to zero.
     */
    public void resetLineSpacing() {
        ReaderUIImpl jui = ((ReaderUIImpl) readerSdk.getReaderUI());
        
        jui.setLineSpacingOffset(0);
        
        // Writes back the unchanged current offset so it is reapplied under the zero spacing
        // before the refresh.
        jui.setCurrentOffset(jui.getCurrentOffset(),true);
        
        jui.refresh(true);
    }

    /**
     * Hook for implementations to react to the change in layer spacing.
     * 
     * @param newLayerSpacing new setting.
     */
    public void onLayerSpacingChanged(int newLayerSpacing) {
        // Subclasses may implement.
    }
    
    /**
     * Invoked when a change occurs that may affect various layer state settings - such as target language, enabled/disabled state, etc.
     */
    public void onLayerStateChanged() {
        // Subclasses may implement
    }
    
    /**
     * Navigate the GUI to page at a given index in the document.
     */
    protected void navigateToPage(int pageIndex, boolean refresh){
    	this.readerSdk.getReaderUI().goToPage(pageIndex, true);
        
        // The refresh is queued through repaintUI, so it runs after this method returns.
        if (refresh) {
            this.repaintUI();
        }
    }
    
    /**
     * Add an action to the KLC and optionally repaint the content.
     */
    public void addActionAndRefresh(Action action, boolean refresh) {
        ((ReaderUIImpl) this.readerSdk.getReaderUI()).addAction(action); 
        if (refresh) {
            this.repaintContent();
        }
    }
    
    /**
     * Force the UI to refresh itself so any newly added Actions become available.
     */
    public void refreshUI() {
        ((ReaderUIImpl) readerSdk.getReaderUI()).refreshActions();
    }
    
    /**
     * Get the current position.
     */
    public String getCurrentPosition() {
        return this.readerSdk.getReaderUI().getCurrentPosition();
    }
    
    public int getCurrentPageIndex() {
        return this.readerSdk.getReaderUI().getCurrentPageIndex();
    }
    
    /**
     * Get the current offset into the current page.
     */
    public int getCurrentOffset() {
        return this.readerSdk.getReaderUI().getCurrentOffset();
    }
    
    /**
     * Get the content margins.
     * @return Insets object containing the margin values in top, left, bottom, right order
      */
    public Insets getMarginInsets() {
    	
    	return new Insets(this.readerSdk.getReaderUI().getTopMargin(),
    					  this.readerSdk.getReaderUI().getLeftMargin(),
    					  this.readerSdk.getReaderUI().getBottomMargin(),
    					  this.readerSdk.getReaderUI().getRightMargin() 
    					  );
    }
    
    /**
     * Get the current font preferences for the currently open book.
     * 
     * @return the book's font preferences if they are complete and valid, otherwise those of the
     * reader state, or <code>null</code> if there is no reader state.
     */
    public FontPreferences getFontPreferences() {
        // Book preferences are used only if all of size, line spacing and margins differ from -1
        // and the typeface is not "_INVALID_". Otherwise the reader state's preferences are
        // returned, or null without reader state.
        Book book = getCurrentBook();
        if (book != null) {
        BookMetadata metaData = book.getMetadata();
        if (metaData != null)
        {
        	FontPreferences fontPreferences = metaData.getFontPreferences();
        	if ((fontPreferences != null) && (fontPreferences.getFontSize() != -1)
        			&& (!fontPreferences.getTypeface(readerSdk.getFontContext()).equals("_INVALID_")) //not a valid typeface
        			&& (fontPreferences.getLineSpacing() != -1 )
        			&& (fontPreferences.getMargins() != -1))
        	{
        		return fontPreferences;
        	}
        	
        }
        }
        
        // Assumes the SDK is a ReaderSDKImpl; any other implementation fails the cast.
        ReaderStateData stateData = ((ReaderSDKImpl) readerSdk).getReaderStateData();
        if (stateData != null) {
            return stateData.getFontPreferences();
        } else {
            return null;
        }
    }

    /**
     * Get the BookController mediating all interaction with the loaded book and reader.
     */
    public BookController getBookController() {
        return this.readerSdk.getBookController();
    }
    
    /**
     * Register handlers defined by the KLC with the SDK's registry.
     */
    public void registerHandlers(Object handler) {
        // A handler implementing several of these interfaces is registered once per interface. One
        // implementing none is ignored.
        Registry registry = readerSdk.getRegistry();
        
        if (handler instanceof Provider) {
            registry.register((Provider) handler);
        }
        if (handler instanceof PageDecorator) {
            registry.register((PageDecorator) handler);
        }
        if (handler instanceof EventHandler) {
            registry.register((EventHandler) handler);
        }
    }

    /**
     * Unregister handlers defined by the KLC with the SDK's registry.
     */
    public void unregisterHandlers(Object handler) {
        // Mirrors registerHandlers, so the same object removes every registration it made.
        Registry registry = readerSdk.getRegistry();
        
        if (handler instanceof Provider) {
            registry.unregister((Provider) handler);
        }
        if (handler instanceof PageDecorator) {
            registry.unregister((PageDecorator) handler);
        }
        if (handler instanceof EventHandler) {
            registry.unregister((EventHandler) handler);
        }
    }
    
    /** Set a flag of the reader framework. */
    public void setFrameworkFlag(int option) {
        FrameworkUtil.setFrameworkFlag(this.readerSdk, option);
    }
    
    /** Refresh the reader framework */
    public void refreshFramework() {
        FrameworkUtil.refreshFramework(this.readerSdk);
    }

    /**
     * Create a scheduler for use by subclasses.
     */
    public ScheduledExecutorService createScheduler() {
        // Each call creates a new single-thread executor; the caller owns it and must shut it
        // down, or its thread keeps running.
        return Executors.newSingleThreadScheduledExecutor();
    }

    public void onWirelessToggle(ActionEvent event) {
        WirelessOnOffAction wirelessAction = WirelessOnOffAction.getInstance();
        wirelessAction.actionPerformed(event);
    }
    
    /**
     * Refresh the UI.
     */
    public void repaintContent() {
        ReaderUI ui = this.readerSdk.getReaderUI();
        // No-op when there is no UI or it is not displayed.
        if (ui != null && ui.isDisplayed()) {
            ui.getView().repaint();
        }
    }
    
    /**
     * Add a mouse listener to the reader framework.
     */
    public void addMouseListener2(MouseListener listener) {
    	((ReaderUIImpl) this.readerSdk.getReaderUI()).addMouseListener(listener);
    }

    /**
     * Remove a mouse listener from the reader framework.
     */
    public void removeMouseListener2(MouseListener listener) {
    	((ReaderUIImpl) this.readerSdk.getReaderUI()).removeMouseListener(listener);
    }
    
    /**
     * Toggle the footer of the reader framework.
     */
    public void toggleFooter() {
        ReadingTimerService service =  (ReadingTimerService) getService(ReadingTimerService.class);
        if (service == null) {
            LOG.log(Log.MISSING_SERVICE, new String[]{"ReadingTimerService"}, "Not able to toggle footer");
            return;
        }
    
        // The footer is toggled only with a book open and the timer in state 22. Without a book, a
        // timer in state 22 is moved to state 1 instead, and nothing is toggled.
        ReadingTimerController timer = ((ReadingTimerServiceImpl) service).getController();
        if (timer != null) {
            if (this.hasBook()) {
                // In any other timer state nothing happens, and nothing is logged.
                if (timer.getState() == 22) {
                    if (timer.getFooterView() != null) {
                        timer.getFooterView().toggle();
                    }
                }
            } else {
                if (timer.getState() == 22) {
                    timer.setState(1);
                }
            }
        } else {
            LOG.error("Unable to get ReadingTimerController -- not toggling footer");
        }
    }
    
    /**
     * Check if enable the Reader's feature
     */
    public boolean isReaderFeatureEnabled() {
        return ReaderUtils.isReaderFeatureEnabled();
    }
    
    /**
     * Check if there is a text selection
     * @return True if there is a selection
     */
    public boolean hasTextSelection() {
        return this.readerSdk.getSelection().hasSelection();
    }
    
    /** Whether the reader's selection is on the given hint (a tapped hint is selected as its own element). */
    public boolean containsElement(GlossElement element) {
        Element start = this.readerSdk.getSelection().getSelectionStart();
        return start instanceof GlossElement && ((GlossElement) start).getEntry() == element.getEntry();
    }

    /**
     * Whether the element is in a data table: while the reader's table viewer shows a table, the
     * elements on screen are the table's.
     */
    public boolean isInDataTable(Element element) {
        return element != null && DataTablesUtil.isViewerActive();
    }

    public boolean trySelect(Element element) {
        return this.readerSdk.getSelection().select(element);
    }
    
    /**
     * Get the base name of the resource bundle for this implementation, used e.g. for the line spacing offset.
     */
    public String getLayerBundleName() {
        return getMainResourceName();
    }

    /** The main resource bundle of the layer (the subclasses name theirs). */
    public abstract String getMainResourceName();

    /** The bundle of the difficulty control. */
    public abstract String getDifficultyResourceName();

    /** The bundle of the download progress views. */
    public abstract String getProgressResourceName();

    public String getResourceBundleName() {
        return getMainResourceName();
    }

    /** Letter spacing for the font size; the word-wise layer adds none, the pinyin layer overrides. */
    public void applyLetterSpacing(int fontSize) {
    }

    /**
     * Sets the reader's letter spacing index; store keeps it in the book's font settings (the
     * pinyin layer passes false: its spacing lasts while the layer shows). Only the reader's own
     * UI (ReaderUIImpl) can do it.
     */
    protected void setLetterSpacing(int letterSpacing, boolean store) {
        final Object ui = this.readerSdk.getReaderUI();
        if (ui instanceof ReaderUIImpl) {
            ((ReaderUIImpl) ui).setLetterSpacing2(letterSpacing, store);
        }
    }

    /** Back to the default letter spacing; nothing to undo unless a layer overrides. */
    public void applyDefaultSpacing() {
    }

    /** The layer's line spacing offset; a layer may override it. */
    int getLineSpacingOffset() {
        return readLineSpacingOffset();
    }
    
    /**
     * Refresh marketplace settings for current session.  The marketplace obfuscated id is read from the
     * Marketplace service and the wordwise.english flag and manifest URI from the Dynamic Configuration service,
     * and saved for later use.  If required services are unavailable, this will use sensible defaults.
     */
    public void refreshMarketplaceSettings() {
        // set defaults.  Fail on the side of providing translation
        this.englishMarketplace = true;
        this.marketplaceId = null;
        this.wordwiseManifestUri = null;

        Marketplace marketplaceService = (Marketplace) 
            this.getService(Marketplace.class);
        if (marketplaceService == null) {
            LOG.log(Log.MISSING_SERVICE, new String[]{"Marketplace"}, "using null marketplace id and default true isEnglishMarketplace");
            return;
            
        } 
        // This id is also what getMarketplaceId returns.
        this.marketplaceId = marketplaceService.getProperty("marketplace.obfuscated.id");
        
        // Null or empty id keeps the English default and leaves the manifest URI null.
        if (StringUtil.isEmpty(this.marketplaceId)) {
            // if we can't determine market place, assume everything is english
            LOG.error("Empty marketplace id -- defaulting isEnglishMarketplace to true");
            return;
        }    
        
        SystemServices systemService = (SystemServices) this.getService(SystemServices.class);
        
        if (systemService == null) {
            LOG.log(Log.MISSING_SERVICE, new String[]{"SystemServices"}, "using local EN marketplaces to evaluate isEnglishMarketplace");
            // Without the config services, only the ids in ENGLISH_MARKETPLACE_IDS count as
            // English; any other id clears the flag.
            this.englishMarketplace = ENGLISH_MARKETPLACE_IDS.contains(this.marketplaceId);
            return;
        }
        
        DynamicConfigService dynamicConfigService = systemService.getDynamicConfigService();
        
        if (dynamicConfigService == null) {
            LOG.log(Log.MISSING_SERVICE, new String[]{"DynamicConfigService"}, "using local EN marketplaces to evaluate isEnglishMarketplace");
            this.englishMarketplace = ENGLISH_MARKETPLACE_IDS.contains(this.marketplaceId);
            return;
        }
        
        // Boolean.valueOf yields true only for the text "true" in any case, so a missing (null) or
        // unexpected config value makes the marketplace non-English here, overriding the true
        // default.
        this.englishMarketplace = Boolean.valueOf(dynamicConfigService.getDynamicConfigValue(WORDWISE_ENGLISH_FORMAT.format(new Object[]{this.marketplaceId})));
    
        // The English flag above is always looked up by the real marketplace id; only the manifest
        // lookup below switches to the fallback id for unregistered devices.
        String emcId = this.marketplaceId;
        if (!this.isRegistered()) {
            // unregistered devices use the fallback marketplace to get config values
            emcId = "AAHKV2X7AFYLW";
        }
        
        this.wordwiseManifestUri = dynamicConfigService.getDynamicConfigValue(WORDWISE_MANIFEST_URI_FORMAT.format(new Object[]{emcId}));
        
        // A marketplace with no manifest entry falls back to the shared "default" key. If that is
        // also missing, the URI stays null.
        if (this.wordwiseManifestUri == null) {
            this.wordwiseManifestUri = dynamicConfigService.getDynamicConfigValue(WORDWISE_MANIFEST_URI_FORMAT.format(new Object[]{DEFAULT_MANIFEST_KEY}));
        }
    }
    
    /*
     * Return true for demo mode and false for regular normal mode.
     */
    public boolean isDemoMode() {
    	return DemoUtils.isDemoMode();
    }

    /**
     * Return true for the vocabulary Builder feature to be enabled and false otherwise.
     * 
     */    
    public boolean isVocabularyBuilderEnabled() {
        return VocabularyBuilderUtils.isVocabularyBuilderEnabled();
    }
    
    public void setContentPanelEnabled() {
        if (this.readerSdk.getReaderUI().getContentView() instanceof ContentPanel){
            ((ContentPanel)this.readerSdk.getReaderUI().getContentView()).setPanelEnabled(true);
        }
    }

    public boolean isContentPanelEnabled() {
        // False whenever the content view is not a ContentPanel; setContentPanelEnabled is a no-op
        // in that case.
        if (this.readerSdk.getReaderUI().getContentView() instanceof ContentPanel) {
            return ((ContentPanel)this.readerSdk.getReaderUI().getContentView()).isPanelEnabled();
        }
        return false;
    }

	/**
	 * Check with ReaderUtils whether the current booklet's context is the reader booklet.
	 */
	public boolean isReaderBookletActive() {
		// Assumes the SDK's booklet is an AbstractBooklet.
		return ReaderUtils.isReaderBooklet(((AbstractBooklet)(this.readerSdk.getBooklet())).getBookletContext());
	}
	
   public EventManager getEventManager()
   {
	   return ((ReaderSDKImpl)readerSdk).getEventManager();
   }
    

    /** The bundle of the layer's footer labels. */
    public String getFooterBundleName() {
        return getMainResourceName();
    }

    /** The bundle of the dictionary download dialogs. */
    public String getDialogBundleName() {
        return getProgressResourceName();
    }

    /** Puts a footer action on the reader and optionally refreshes the content. */
    public void setFooterAction(Action action, boolean refresh) {
        addActionAndRefresh(action, refresh);
    }

    public void addMouseListener(MouseListener listener) {
        addMouseListener2(listener);
    }

    public void removeMouseListener(MouseListener listener) {
        removeMouseListener2(listener);
    }

    /** Switches airplane mode off (the wireless toggle). */
    public void disableAirplaneMode(ActionEvent event) {
        onWirelessToggle(event);
    }

    /** Redraws the content with the current layer settings. */
    public void refreshDisplay() {
        repaintContent();
    }

    public void refreshGloss() {
        repaintContent();
    }

    private int refreshDelay;

    /** Puts off the next refresh by the given milliseconds; finishRefresh runs it. */
    public void scheduleRefresh(int delayMillis) {
        this.refreshDelay = delayMillis;
    }

    public void finishRefresh() {
        javax.swing.Timer timer = new javax.swing.Timer(Math.max(this.refreshDelay, 0), new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                repaintContent();
            }
        });
        this.refreshDelay = 0;
        timer.setRepeats(false);
        timer.start();
    }

    /** True while a book is open in the reader. */
    public boolean isContentReady() {
        return hasBook();
    }

    public boolean isLandscape() {
        Dimension size = getScreenSize();
        return size.width > size.height;
    }

    public ReaderSDK getReaderSdk() {
        return this.readerSdk;
    }

    public boolean isVocabLookupEnabled() {
        return isVocabularyBuilderEnabled();
    }

    /** A position of the current book from its string form. */
    public Position createPosition(String position) throws IOException {
        return getPositionFromString(position);
    }

    /** No configured dictionary config address: the download manager then uses its default. */
    public String getDictionaryConfigUrl() {
        return null;
    }

    /** The open book (the decorators' name for it). */
    public Book getDocument() {
        return getBook();
    }

    /** The content margins. */
    public Insets getInsets() {
        return getMarginInsets();
    }

    public Insets getBookInsets() {
        return getMarginInsets();
    }

    /** Child profiles get the alternate wording of the layer's texts (the patterns' {0} flag). */
    public boolean isAlternateWording() {
        return isChildProfile();
    }
}

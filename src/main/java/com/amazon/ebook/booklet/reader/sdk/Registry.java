package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.action.AutoActionProvider;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryPlugin;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.event.ContentUpdateEventHandler;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.PageInserter;
import com.amazon.ebook.booklet.reader.sdk.ui.SearchProviderInserter;
import com.amazon.ebook.booklet.reader.sdk.ui.ToolbarInserter;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ContentPanelHeaderProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.DisplayToggleActionProvider;
import com.amazon.kindle.reader.commons.content.ContentDependencyUpdateStatusProvider;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.interfaces.ui.IPageDecorator;
import com.amazon.kindle.reader.commons.jitt.JITTProvider;
import com.amazon.kindle.reader.commons.providers.BottomChromeItemProvider;
import com.amazon.kindle.reader.commons.providers.ChromeFooterProvider;
import com.amazon.kindle.reader.commons.providers.Provider;

import java.util.Collection;
import java.util.List;

/**
 * Defines the interface that the Registry must provide to satisfy all provider
 * interface defined in com.amazon.kindle.reader.commons.providers package.
 */
public interface Registry
{
    /**
     * Takes the general EventHandler type. ReaderHistoryHandler and ContentUpdateEventHandler have
     * their own pairs below.
     */
    public void addEventHandler(EventHandler handler);

    /** Font change handlers are event handlers; the event manager sorts them by type. */
    default void addFontChangeEventHandler(com.amazon.ebook.booklet.reader.sdk.event.FontChangeEventHandler handler) { addEventHandler(handler); }

    /**
     * Returns a boolean, unlike the add call, so callers can tell whether the handler was
     * registered.
     */
    public boolean removeEventHandler(EventHandler handler);

    /**
     * Generic provider entry point. The typed providers further down each have their own add and
     * remove calls.
     */
    public void addProvider(Provider provider);

    public boolean removeProvider(Provider provider);
    
    /**
     * Page inserters and page decorators are kept apart, each with its own add and remove.
     */
    public void addPageInserter(PageInserter pageInserter);

    public boolean removePageInserter(PageInserter pageInserter);

    public void addPageDecorator(IPageDecorator pageDecorator);

    public boolean removePageDecorator(IPageDecorator pageDecorator);

    /**
     * Unlike most adders here, both add and remove return a boolean.
     */
    public boolean addDictionaryPlugin(DictionaryPlugin entry);

    public boolean removeDictionaryPlugin(DictionaryPlugin entry);
    
    /**
     * Adds a menu inserter to the registry. 
     * @param menuInserter <code>MenuInserter</code> implementation
     */
    public void addMenuInserter(MenuInserter menuInserter);
    
    /**
     * Removes a menu inserter from the registry. 
     * @param menuInserter <code>MenuInserter</code> implementation
     */
    public boolean removeMenuInserter(MenuInserter menuInserter);
    
    /**
     * Gets all registered menu inserters.
     * @return the menuInserters
     */
    public List getMenuInserters();    

    /**
     * Adds a toolbar inserter to the registry. 
     * @param toolbarInserter <code>ToolbarInserter</code> implementation
     */
    public void addToolbarInserter(ToolbarInserter toolbarInserter);

    /**
     * Removes a toolbar inserter from the registry. 
     * @param toolbarInserter <code>ToolbarInserter</code> implementation
     */
    public boolean removeToolbarInserter(ToolbarInserter toolbarInserter);
    
    /**
     * Gets all registered toolbar inserters
     */
    public List getToolbarInserters();

    /**
     * Add a SearchProviderInserter to the registry.
     * @param searchProviderInserter
     */
    public void addSearchProviderInserter(SearchProviderInserter searchProviderInserter);

    /**
     * Removes a SearchProviderInserter from the registry.
     * @param searchProviderInserter
     */
    public boolean removeSearchProviderInserter(SearchProviderInserter searchProviderInserter);

    /**
     * Gets all registered search provider inserters
     */
    public List getSearchProviderInserters();

    /**
     * Allow a plugin to automatically do something in response to various events.
     * @param provider
     */
    public void addAutoActionProvider(AutoActionProvider provider);
    /**
     * Counterpart of addAutoActionProvider. Returns a boolean like the other removers.
     */
    public boolean removeAutoActionProvider(AutoActionProvider provider);
    /**
     * Raw List of AutoActionProvider.
     */
    public List getAutoActionProviders();

    /**
     * How many extensions plug-ins have registered here (menu, toolbar and search inserters and
     * auto-action providers); the book mentions utility reads it as its reader SDK count.
     */
    default int vG() {
        return getMenuInserters().size() + getToolbarInserters().size() + getSearchProviderInserters().size()
                + getAutoActionProviders().size();
    }
    
    /**
     * History handlers get a separate pair instead of going through addEventHandler.
     */
    default void addHistoryHandler(ReaderHistoryHandler handler) { addReaderHistoryHandler(handler); }
    /**
     * Returns void, unlike most removers here, so an absent handler is not reported.
     */
    default void removeHistoryHandler(ReaderHistoryHandler handler) { removeReaderHistoryHandler(handler); }
    
    /**
     * Plugin must call this method to notify the SDK whenever a sidecar is open,
     * even when no text is being rendered at the time.
     * @param sidecarTopic Typically Kind.EXTERNAL_PLUGIN_DSTYPE
     */
    default void addSidecarTopic(String sidecarTopic, boolean isPluginOwned, boolean deletable, String[] itemFormats,
        boolean hasReplicaService, boolean hasBackup, SidecarDownloadCompleteHandler handler, boolean updatedByScript) {
        registerSidecarTopic(sidecarTopic, isPluginOwned, deletable, itemFormats, hasReplicaService, hasBackup, handler,
            updatedByScript);
    }
    /**
     * Takes the same arguments as addSidecarTopic except updatedByScript.
     */
    default void addSidecarTopicSimple(String sidecarTopic, boolean isPluginOwned, boolean deletable, String[] itemFormats,
        boolean hasReplicaService, boolean hasBackup, SidecarDownloadCompleteHandler handler) {
        registerSidecarTopic(sidecarTopic, isPluginOwned, deletable, itemFormats, hasReplicaService, hasBackup, handler);
    }
    /**
     * Counterpart of both add calls above, keyed by topic name only.
     */
    default void removeSidecarTopic(String sidecarTopic) { removeSidecarTopicOptions(sidecarTopic); }
    // Registers a plug-in's to-do (sidecar) topic.
    default void registerTodoTopic(String sidecarTopic, boolean isPluginOwned, boolean deletable, String[] itemFormats,
        boolean hasReplicaService, boolean hasBackup, SidecarDownloadCompleteHandler handler) {
        addSidecarTopicSimple(sidecarTopic, isPluginOwned, deletable, itemFormats, hasReplicaService, hasBackup, handler);
    }
    default void registerHandler(String sidecarTopic, boolean isPluginOwned, boolean deletable, String[] itemFormats,
        boolean hasReplicaService, boolean hasBackup, SidecarDownloadCompleteHandler handler) {
        addSidecarTopicSimple(sidecarTopic, isPluginOwned, deletable, itemFormats, hasReplicaService, hasBackup, handler);
    }
    default void a(String sidecarTopic, boolean isPluginOwned, boolean deletable, String[] itemFormats,
        boolean hasReplicaService, boolean hasBackup, SidecarDownloadCompleteHandler handler) {
        addSidecarTopicSimple(sidecarTopic, isPluginOwned, deletable, itemFormats, hasReplicaService, hasBackup, handler);
    }
    default void unregisterTodoTopic(String sidecarTopic) { removeSidecarTopic(sidecarTopic); }
    /**
     * Looks up the options registered for the named topic.
     */
    public SidecarTopicOptions getSidecarTopicOptions(String sidecarTopic);

    default SidecarTopicOptions getTopicOptions(String sidecarTopic) { return getSidecarTopicOptions(sidecarTopic); }
    
    /**
     * Add a factory used to create objects that persist data based on the URI string passed to their open() methods.
     * All factories are called for every URI unless unregistered, so they should short-circuit the open() method if
     * they are not responsible for the URI.  This is the mechanism for data persistence in BookNavigator.
     * @param dsf A factory meeting the requirements defined in the interface definition.
     */
    public void addDataStoreFactory(DataStoreFactory dsf);
    /**
     * Counterpart of addDataStoreFactory.
     */
    public void removeDataStoreFactory(DataStoreFactory dsf);

    /**
     * Kept separate from addDataStoreFactory. Remove a factory with the call that matches how it
     * was added.
     */
    default void registerDataStoreFactory(DataStoreFactory dsf) { addDataStoreFactory(dsf); }
    default void unregisterDataStoreFactory(DataStoreFactory dsf) { removeDataStoreFactory(dsf); }
    /** Global-state handlers (ReaderGlobalStateHandler) receive their events as ordinary event handlers; one that is a factory serves the reader's global state. */
    default void addGlobalStateHandler(EventHandler handler) { addEventHandler(handler); if (handler instanceof DataStoreFactory) addStoreFactory((DataStoreFactory) handler); }
    /** State handlers (ReaderStateHandler, ReaderGlobalStateHandler) receive their events as event handlers. */
    default void registerStateHandler(EventHandler handler) { addEventHandler(handler); }
    /**
     * A book controller announcing itself; its handlers and factories are registered separately
     * (registerStateHandler, registerDataStoreFactory), so there is nothing more to keep here.
     */
    default void registerController(EventHandler controller) { }
    default void addOpenBookHandler(EventHandler handler) { addEventHandler(handler); }
    default void registerSyncLprFactory(DataStoreFactory dsf) { addDataStoreFactory(dsf); }
    /** The fixed-layout data is shared by all books: its factory serves the book's state and the reader's global state. */
    default void addFixedLayoutDataFactory(DataStoreFactory dsf) { addDataStoreFactory(dsf); addStoreFactory(dsf); }
    default void addUpdateSaverFactory(DataStoreFactory dsf) { addDataStoreFactory(dsf); }
    default void removeUpdateSaverFactory(DataStoreFactory dsf) { removeDataStoreFactory(dsf); }
    default boolean addPlugin(DictionaryPlugin plugin) { return addDictionaryPlugin(plugin); }
    default boolean removePlugin(DictionaryPlugin plugin) { return removeDictionaryPlugin(plugin); }
    /** Reader-action inserters are menu inserters; one already added (also as a menu inserter) is not added twice. */
    default void addReaderActionInserter(MenuInserter menuInserter) {
        final List inserters = getMenuInserters();
        if (inserters == null || !inserters.contains(menuInserter)) {
            addMenuInserter(menuInserter);
        }
    }
    default boolean removeReaderActionInserter(MenuInserter menuInserter) { return removeMenuInserter(menuInserter); }

    /**
     * Shared factories have their own pair. Remove them with removeSharedDataStoreFactory, not
     * removeDataStoreFactory.
     */
    default void addSharedDataStoreFactory(DataStoreFactory dsf) { addStoreFactory(dsf); }
    default void removeSharedDataStoreFactory(DataStoreFactory dsf) { removeStoreFactory(dsf); }


    /**
     * Add a provider for positional annotation that supplements annotations provided by the reader itself
     * @param provider
     */
    public void addAnnotationProvider(AnnotationProvider provider);
    /**
     * Counterpart of addAnnotationProvider. Returns void.
     */
    public void removeAnnotationProvider(AnnotationProvider provider);

    /**
     * Add a factory providing renderers for annotations of a specific type.
     * @param factory 
     */
    public void addAnnotationFactory(AnnotationFactory factory, List topics);
    /**
     * Takes the same factory and topics list as addAnnotationFactory.
     */
    public void removeAnnotationFactory(AnnotationFactory factory, List topics);
    
    /**
     * Enable and disable annotation use.
     */
    public void setAnnotationsEnabled(boolean enabled);

    /**
     * Raw Lists. Element types follow the matching add method, for example DataStoreFactory here.
     */
    public List getDataStoreFactories();

    /**
     * Elements are AnnotationProvider.
     */
    public List getAnnotationProviders();
    /**
     * Elements are AnnotationFactory.
     */
    public List getAnnotationFactories();

    /**
     * Topics registered through addSidecarTopic or addSidecarTopicSimple.
     */
    public List getSidecarTopics();

    /**
     * Elements are ContentUpdateEventHandler.
     */
    public Collection getContentUpdateEventHandlers();

    /**
     * Elements are DictionaryPlugin.
     */
    public List getDictionaryPlugins();

    /**
     * Adds a content update event handler to the registry. 
     * @param contentUpdateEventHandler an implementation of <code>ContentUpdateEventHandler</code>
     */
    public void addContentUpdateEventHandler(ContentUpdateEventHandler contentUpdateEventHandler);

    /**
     * Removes a content update event handler from the registry. 
     * @param contentUpdateEventHandler an implementation of <code>ContentUpdateEventHandler</code>
     * @return if the handler was removed
     */
    public boolean removeContentUpdateEventHandler(ContentUpdateEventHandler contentUpdateEventHandler);

    /**
     * Add a <code>ContentDependencyUpdateStatusProvider</code> to the framework.
     * Existing check: if the provider has been added before, it will not be added.
     * @param provider
     */
    public void addContentDependencyUpdateStatusProvider(ContentDependencyUpdateStatusProvider provider);
    
    /**
     * Remove a <code>ContentDependencyUpdateStatusProvider</code> from the framework.
     * Existing check: If the provider has not been added before or has been removed before, nothing happens.
     * @param provider
     */
    public void removeContentDependencyUpdateStatusProvider(ContentDependencyUpdateStatusProvider provider);
    
    /**
     * Gets all <code>ContentDependencyUpdateStatusProvider</code> registered in the framework.
     */
    public Collection<ContentDependencyUpdateStatusProvider> getContentDependencyUpdateStatusProviders();
    
    /**
     * Add a <code>BottomChromeItemProvider</code> to the framework. Each implementer provides 
     * one chrome item that will be rendered in the bottom area of reader.
     * Existing check: if the provider has been added before, it will not be added.
     * @param provider
     */
    public void addBottomChromeItemProvider(BottomChromeItemProvider provider);
    
    /**
     * Remove a <code>BottomChromeItemProvider</code> from the framework.
     * Existing check: If the provider has not been added before or has been removed before, nothing happens.
     * @param provider
     */
    public void removeBottomChromeItemProvider(BottomChromeItemProvider provider);
    
    /**
     * Gets all <code>BottomChromeItemProvider</code> registered in the framework.
     */
    public Collection<BottomChromeItemProvider> getBottomChromeItemProviders();
    
    /**
     * Add a <code>ChromeFooterProvider</code> to the framework.
     * Existing check: if the provider has been added before, it will not be added.
     * @param provider
     */
    public void addChromeFooterProvider(ChromeFooterProvider provider);
    
    /**
     * Remove a <code>ChromeFooterProvider</code> from the framework.
     * Existing check: If the provider has not been added before or has been removed before, nothing happens.
     * @param provider
     */
    public void removeChromeFooterProvider(ChromeFooterProvider provider);
    
    /**
     * Gets all <code>ChromeFooterProvider</code> registered in the framework.
     */
    public Collection<ChromeFooterProvider> getChromeFooterProviders();
    
    /**
     * Add a <code>ContentPanelHeaderProvider</code> to the framework.
     * Existing check: if the provider has been added before, it will not be added.
     * @param provider
     */
    public void addContentPanelHeaderProvider(ContentPanelHeaderProvider provider);
    
    /**
     * Remove a <code>ContentPanelHeaderProvider</code> from the framework.
     * Existing check: If the provider has not been added before or has been removed before, nothing happens.
     * @param provider
     */
    public void removeContentPanelHeaderProvider(ContentPanelHeaderProvider provider);
    
    /**
     * Gets all <code>ContentPanelHeaderProvider</code> registered in the framework.
     */
    public Collection<ContentPanelHeaderProvider> getContentPanelHeaderProviders();
    
    /**
     * Add a <code>DisplayToggleActionProvider</code> to the framework.
     * Existing check: if the provider has been added before, it will not be added.
     * @param provider
     */
    public void addDisplayToggleActionProvider(DisplayToggleActionProvider provider);
    
    /**
     * Remove a <code>DisplayToggleActionProvider</code> from the framework.
     * Existing check: If the provider has not been added before or has been removed before, nothing happens.
     * @param provider
     */
    public void removeDisplayToggleActionProvider(DisplayToggleActionProvider provider);
    
    /**
     * Gets all <code>DisplayToggleActionProvider</code> registered in the framework.
     */
    public Collection<DisplayToggleActionProvider> getDisplayToggleActionProviders();
    
    /**
     * Add a <code>JITTProvider</code> to the framework.
     * Multiple JITTProviders can be registered.
     * 
     * @param provider
     * 
     */
    public void addJITTProvider(JITTProvider provider);
    
    /**
     * Gets all <code>JITTProvider</code> registered in the framework.
     */
    public Collection<JITTProvider> getJITTProviders();

    // ---- Members RegistryImpl implements (its @Override marks) ----

    public void addReaderHistoryHandler(ReaderHistoryHandler historyHandler);

    public void removeReaderHistoryHandler(ReaderHistoryHandler historyHandler);

    /** Factories of state shared by all books. */
    public void addStoreFactory(DataStoreFactory dataStoreFactory);

    public void removeStoreFactory(DataStoreFactory dataStoreFactory);

    public void addCacheDataStoreFactory(DataStoreFactory dataStoreFactory);

    public void removeCacheDataStoreFactory(DataStoreFactory dataStoreFactory);

    public void registerSidecarTopic(String topic, boolean isTopicPageAssociated, boolean shouldDelayActions,
        String[] mimeTypes, boolean appendFileExtension, boolean fallbackOnTopic,
        SidecarDownloadCompleteHandler sideCarDownloadCompleteHandler);

    public void registerSidecarTopic(String topic, boolean isTopicPageAssociated, boolean shouldDelayActions,
        String[] mimeTypes, boolean appendFileExtension, boolean fallbackOnTopic,
        SidecarDownloadCompleteHandler sideCarDownloadCompleteHandler, boolean allowLocalRequestToDownload);

    public void removeSidecarTopicOptions(String topic);

    public void setEventHandlingEnabled(boolean isEnabled);

    // The page-flip input of a book switch: holding page flips holds event handling.
    default Registry getPageFlipHandler() { return this; }
    default void setLocked(boolean locked) { setEventHandlingEnabled(!locked); }

    public List getSelectionDialogActionProviders();

    public List getSelectionDialogCardProviders();

    public List getSearchReferenceCardProviders();

    public List getGotoCardProviders();

    public List getToolBarStatusProviders();

    public List getDisplaySettingActionProviders();

    // ---- One call for every kind: register and unregister ----

    /**
     * Registers the object with every registry list whose type it implements, as the typed add
     * calls above would.
     */
    default void register(Object o) {
        if (o instanceof EventHandler) {
            removeEventHandler((EventHandler) o);
            addEventHandler((EventHandler) o);
        }
        if (o instanceof Provider) {
            removeProvider((Provider) o);
            addProvider((Provider) o);
        }
        if (o instanceof PageInserter) addPageInserter((PageInserter) o);
        if (o instanceof IPageDecorator) addPageDecorator((IPageDecorator) o);
        if (o instanceof DictionaryPlugin) addDictionaryPlugin((DictionaryPlugin) o);
        // An object registered once per type it has (register((MenuInserter) this), then
        // register((EventHandler) this)) is in each inserter list once.
        if (o instanceof MenuInserter && !getMenuInserters().contains(o)) addMenuInserter((MenuInserter) o);
        if (o instanceof ToolbarInserter && !getToolbarInserters().contains(o)) addToolbarInserter((ToolbarInserter) o);
        if (o instanceof SearchProviderInserter && !getSearchProviderInserters().contains(o)) {
            addSearchProviderInserter((SearchProviderInserter) o);
        }
        if (o instanceof AutoActionProvider && !getAutoActionProviders().contains(o)) {
            addAutoActionProvider((AutoActionProvider) o);
        }
        if (o instanceof ReaderHistoryHandler) addReaderHistoryHandler((ReaderHistoryHandler) o);
        if (o instanceof DataStoreFactory) addDataStoreFactory((DataStoreFactory) o);
        if (o instanceof AnnotationProvider) addAnnotationProvider((AnnotationProvider) o);
        if (o instanceof ContentUpdateEventHandler) addContentUpdateEventHandler((ContentUpdateEventHandler) o);
        if (o instanceof ContentDependencyUpdateStatusProvider) {
            addContentDependencyUpdateStatusProvider((ContentDependencyUpdateStatusProvider) o);
        }
        if (o instanceof BottomChromeItemProvider) addBottomChromeItemProvider((BottomChromeItemProvider) o);
        if (o instanceof ChromeFooterProvider) addChromeFooterProvider((ChromeFooterProvider) o);
        if (o instanceof ContentPanelHeaderProvider) addContentPanelHeaderProvider((ContentPanelHeaderProvider) o);
        if (o instanceof DisplayToggleActionProvider) addDisplayToggleActionProvider((DisplayToggleActionProvider) o);
        if (o instanceof JITTProvider) addJITTProvider((JITTProvider) o);
    }

    /**
     * Takes the object out of every registry list whose type it implements. True if it was
     * removed from at least one list that reports it.
     */
    default boolean unregister(Object o) {
        boolean removed = false;
        if (o instanceof EventHandler) removed |= removeEventHandler((EventHandler) o);
        if (o instanceof Provider) removed |= removeProvider((Provider) o);
        if (o instanceof PageInserter) removed |= removePageInserter((PageInserter) o);
        if (o instanceof IPageDecorator) removed |= removePageDecorator((IPageDecorator) o);
        if (o instanceof DictionaryPlugin) removed |= removeDictionaryPlugin((DictionaryPlugin) o);
        if (o instanceof MenuInserter) removed |= removeMenuInserter((MenuInserter) o);
        if (o instanceof ToolbarInserter) removed |= removeToolbarInserter((ToolbarInserter) o);
        if (o instanceof SearchProviderInserter) removed |= removeSearchProviderInserter((SearchProviderInserter) o);
        if (o instanceof AutoActionProvider) removed |= removeAutoActionProvider((AutoActionProvider) o);
        if (o instanceof ReaderHistoryHandler) removeReaderHistoryHandler((ReaderHistoryHandler) o);
        if (o instanceof DataStoreFactory) removeDataStoreFactory((DataStoreFactory) o);
        if (o instanceof AnnotationProvider) removeAnnotationProvider((AnnotationProvider) o);
        if (o instanceof ContentUpdateEventHandler) {
            removed |= removeContentUpdateEventHandler((ContentUpdateEventHandler) o);
        }
        if (o instanceof ContentDependencyUpdateStatusProvider) {
            removeContentDependencyUpdateStatusProvider((ContentDependencyUpdateStatusProvider) o);
        }
        if (o instanceof BottomChromeItemProvider) removeBottomChromeItemProvider((BottomChromeItemProvider) o);
        if (o instanceof ChromeFooterProvider) removeChromeFooterProvider((ChromeFooterProvider) o);
        if (o instanceof ContentPanelHeaderProvider) removeContentPanelHeaderProvider((ContentPanelHeaderProvider) o);
        if (o instanceof DisplayToggleActionProvider) {
            removeDisplayToggleActionProvider((DisplayToggleActionProvider) o);
        }
        return removed;
    }

    default void a(Object o) { register(o); }
    default void add(Object o) { register(o); }
    default boolean remove(Object o) { return unregister(o); }
    default void addComponent(Object o) { register(o); }
    default void addHandler(Object o) { register(o); }
    default boolean removeHandler(Object o) { return unregister(o); }
    default void registerHandler(Object o) { register(o); }
    default boolean unregisterHandler(Object o) { return unregister(o); }
    default void registerEventHandler(EventHandler handler) { addEventHandler(handler); }
    default boolean unregisterEventHandler(EventHandler handler) { return removeEventHandler(handler); }
    /**
     * Menu update after an inserter changed its actions (the author-profile plug-in's name). Inserters are
     * asked for their actions each time the menu opens, so the change shows then; nothing to redo here.
     */
    default void Bj() { }
    /** Tool bar status and display setting providers are providers (the reading timer's names). */
    default void addToolBarStatusProvider(Provider provider) { addProvider(provider); }
    default boolean removeToolBarStatusProvider(Provider provider) { return removeProvider(provider); }
    default void addDisplaySettingActionProvider(Provider provider) { addProvider(provider); }
    default void registerProvider(Provider provider) { addProvider(provider); }
    default boolean unregisterProvider(Provider provider) { return removeProvider(provider); }
    default void registerMenuInserter(MenuInserter inserter) { addMenuInserter(inserter); }
    default boolean unregisterMenuInserter(MenuInserter inserter) { return removeMenuInserter(inserter); }
    default void registerFactory(DataStoreFactory dsf) { addDataStoreFactory(dsf); }
    default void unregisterFactory(DataStoreFactory dsf) { removeDataStoreFactory(dsf); }
    default void registerState(DataStoreFactory dsf) { addStoreFactory(dsf); }
    default void unregisterState(DataStoreFactory dsf) { removeStoreFactory(dsf); }
    default void registerSpoilerState(DataStoreFactory dsf) { addDataStoreFactory(dsf); }
    default void unregisterSpoilerState(DataStoreFactory dsf) { removeDataStoreFactory(dsf); }
    default void registerBookStateFactory(DataStoreFactory dsf) { addDataStoreFactory(dsf); }
    default void unregisterBookStateFactory(DataStoreFactory dsf) { removeDataStoreFactory(dsf); }
    default void registerGlobalStateFactory(DataStoreFactory dsf) { addStoreFactory(dsf); }
    default void addRareUpdateBookStateFactory(DataStoreFactory dsf) { addDataStoreFactory(dsf); }
    default void unregisterGlobalStateFactory(DataStoreFactory dsf) { removeStoreFactory(dsf); }

    default void addInserter(ToolbarInserter toolbarInserter) { addToolbarInserter(toolbarInserter); }
    default boolean removeInserter(ToolbarInserter toolbarInserter) { return removeToolbarInserter(toolbarInserter); }
}

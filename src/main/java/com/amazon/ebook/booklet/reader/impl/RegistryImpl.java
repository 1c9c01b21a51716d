package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.gotodialog.GotoCardProvider;
import com.amazon.ebook.booklet.reader.impl.todo.handler.SidecarTopicOptionsImpl;
import com.amazon.ebook.booklet.reader.sdk.Registry;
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
import com.amazon.ebook.booklet.reader.sdk.ui.SearchReferenceCardProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCardProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.ToolbarInserter;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ContentPanelHeaderProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.DisplaySettingActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.DisplayToggleActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ToolBarStatusProvider;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.content.ContentDependencyUpdateStatusProvider;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.interfaces.ui.IPageDecorator;
import com.amazon.kindle.reader.commons.jitt.JITTProvider;
import com.amazon.kindle.reader.commons.providers.BottomChromeItemProvider;
import com.amazon.kindle.reader.commons.providers.ChromeFooterProvider;
import com.amazon.kindle.reader.commons.providers.Provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Per-reader registry. Inserters, providers and sidecar options are kept here. Event handlers,
 * history handlers, store factories, data stores and annotations are passed on to the managers of
 * the owning ReaderSDKImpl.
 */
public class RegistryImpl implements Registry
{

    /**
     * Log Utilities
     */
    private final static Log LOG = Log.getLogger("RegistryImpl");

    /**
     * The List fields are plain ArrayLists with no synchronisation, so callers must not change
     * them while another thread iterates.
     */
    private List                    pageInserters;
    private List<IPageDecorator>    pageDecorators;
    private List                    menuInserters;
    private List                    toolbarInserters;
    private List                    searchProviderInserters;
    private List                    autoActionProviders;
    private List                    selectionDialogActionProviders;
    private List                    selectionDialogCardProviders;
    private List                    gotoCardProviders;
    private List                    toolBarStatusProviders;
    private List                    searchReferenceCardProviders;
    private List        displaySettingActionProviders;
    private Map sidecarTopicOptions;

    private ReaderSDKImpl           readerSdk;
    private Set                   contentUpdateEventHandlers;
    private Set<ContentDependencyUpdateStatusProvider> contentDependencyUpdateStatusProviders;
    private Set<BottomChromeItemProvider>        bottomChromeItemProviders;
    private Set<ChromeFooterProvider>            chromeFooterProviders;
    private Set<ContentPanelHeaderProvider>       contentPanelHeaderProviders;
    private Set<DisplayToggleActionProvider> displayToggleActionProviders;
    private Set<JITTProvider> jittProviders;

    /**
     * Default constructor, creates a new Registry
     * @param sdkImpl <code>ReaderSDKImpl</code> that this registry is
     * associated with.
     */
    public RegistryImpl(ReaderSDKImpl sdkImpl)
    {
        readerSdk = sdkImpl;
        pageInserters = new ArrayList();
        pageDecorators = new ArrayList();
        menuInserters = new ArrayList();
        toolbarInserters = new ArrayList();
        searchProviderInserters = new ArrayList();
        autoActionProviders = new ArrayList();
        sidecarTopicOptions = new HashMap();
        selectionDialogActionProviders = new ArrayList();
        selectionDialogCardProviders = new ArrayList();
        searchReferenceCardProviders = new ArrayList();
        gotoCardProviders = new ArrayList();
        toolBarStatusProviders = new ArrayList();
        displaySettingActionProviders = new ArrayList();
        // These Set fields are CopyOnWriteArraySets. Iteration works on a snapshot, so adding or
        // removing during iteration never throws, and an element added twice is kept once.
        contentUpdateEventHandlers = new CopyOnWriteArraySet();
        contentDependencyUpdateStatusProviders = new CopyOnWriteArraySet();
        bottomChromeItemProviders = new CopyOnWriteArraySet();
        chromeFooterProviders       = new CopyOnWriteArraySet();
        contentPanelHeaderProviders = new CopyOnWriteArraySet();
        displayToggleActionProviders = new CopyOnWriteArraySet();
        jittProviders = new CopyOnWriteArraySet();
    }

    /**
     * adds a reader event handler to this registry. The handler will receive
     * events generated by the associated reader
     *
     * @param eventHandler the EvenHandler to add to this container
     * @see EventHandler
     */
    @Override
    public void addEventHandler(EventHandler eventHandler)
    {
        readerSdk.getEventManager().addEventHandler(eventHandler);
    }

    /**
     * removes the specified handler from the registry. The handler will no
     * longer receive events generated by the associated reader
     *
     * @param eventHandler the EventHandler to remove from this container
     * @see EventHandler
     */
    @Override
    public boolean removeEventHandler(EventHandler eventHandler)
    {
        return readerSdk.getEventManager().removeEventHandler(eventHandler);
    }


    /**
     * Add a Provider w/ Provider based checks, fw
     * and push them into an appropriate list
     */
    @Override
    public void addProvider(Provider p)
    {
        if (p == null)
        {
            LOG.warning("Null Provider");
            return;
        }

        // These checks are independent ifs, not else-ifs. A provider implementing several of these
        // interfaces is added to every matching list.
        if (p instanceof SelectionDialogActionProvider)
        {
            // No duplicate check is made. Adding the same provider twice puts it in a list twice.
            selectionDialogActionProviders.add(p);
        }
        if (p instanceof SelectionDialogCardProvider)
        {
            selectionDialogCardProviders.add(p);
        }
        if (p instanceof SearchReferenceCardProvider)
        {
            searchReferenceCardProviders.add(p);
        }
        if (p instanceof GotoCardProvider)
        {
            gotoCardProviders.add(p);
        }
        if (p instanceof ToolBarStatusProvider)
        {
            toolBarStatusProviders.add(p);
        }
        if (p instanceof DisplaySettingActionProvider)
        {
            displaySettingActionProviders.add(p);
        }
    }

    /**
     * Remove a Provider w/ Provider based checks, fw
     * and remove them from the appropriate list
     */
    @Override
    public boolean removeProvider(Provider p)
    {
        if (p == null)
        {
            LOG.warning("Null Provider");
            return false;
        }

        // Combined with OR, the result is true if the provider left at least one list. List.remove
        // drops only the first equal occurrence.
        boolean removed = false;

        if (p instanceof SelectionDialogActionProvider)
        {
            removed |= selectionDialogActionProviders.remove(p);
        }
        if (p instanceof SelectionDialogCardProvider)
        {
            removed |= selectionDialogCardProviders.remove(p);
        }
        if (p instanceof SearchReferenceCardProvider)
        {
            removed |= searchReferenceCardProviders.remove(p);
        }
        if (p instanceof GotoCardProvider)
        {
            removed |= gotoCardProviders.remove(p);
        }
        if (p instanceof ToolBarStatusProvider)
        {
            removed |= toolBarStatusProviders.remove(p);
        }
        if (p instanceof DisplaySettingActionProvider)
        {
            removed |= displaySettingActionProviders.remove(p);
        }
        return removed;
    }
    
    /** {@inheritDoc} */
    @Override
    public void addContentUpdateEventHandler(ContentUpdateEventHandler handler)
    {
        if (handler == null)
        {
            LOG.warning("Attempt to register null ContentUpdateEventHandler. Skipping registration");
            return;
        }
        
        if (contentUpdateEventHandlers.contains(handler))
        {
            return;
        }
        
        // The set would also ignore a second add of an equal handler.
        contentUpdateEventHandlers.add(handler);
    }

    /** {@inheritDoc} */
    @Override
    public boolean removeContentUpdateEventHandler(ContentUpdateEventHandler handler)
    {
        // Returns false when the handler was not registered, including when it is null.
        return contentUpdateEventHandlers.remove(handler);
    }

    /**
     * Returns an unmodifiable view of the set of registered
     * ContentUpdateEventHandler's
     * 
     * @return view of the ContentUpdateEventHandlers that have been registered
     */
    public Set getContentUpdateEventHandlers()
    {
        // This is a read-only view, not a copy, so later registrations show through it.
        return Collections.unmodifiableSet(contentUpdateEventHandlers);
    }

    /** {@inheritDoc} */
    public void addPageInserter(PageInserter pageInserter)
    {
        int size = pageInserters.size();

        // only add inserter once
        for (int i = 0; i < size; i++)
        {
            // Duplicates are detected by identity (==), while removal uses equals().
            if (pageInserters.get(i) == pageInserter)
            {
                return;
            }
        }

        pageInserters.add(pageInserter);
    }

    /**
     * removes a page inserter from the registry.
     * @param pageInserter the page inserter to remove
     */
    public boolean removePageInserter(PageInserter pageInserter)
    {
        return pageInserters.remove(pageInserter);
    }

    /**
     * Returns number of page inserters
     * @return the number of page inserters currently registered
     */
    public int getPageInserterCount()
    {
        return pageInserters.size();
    }

    /**
     * Retrieves the page inserter in given position.  If the index is
     * out of bounds, and exception will be thrown.
     * @return the PageInserter at the specified index
     * @param index the index of the PageInserter to retrieve
     */
    public PageInserter getPageInserter(int index)
    {
        return (PageInserter) pageInserters.get(index);
    }


    /**
     * Registers an IPageDecorator with this Registry so it can be invoked
     * during the rendering process.
     * @param pageDecorator IPageDecorator to delegate rendering to
     */
    @Override
    public void addPageDecorator(IPageDecorator pageDecorator)
    {
        int size = pageDecorators.size();

        // only add decorator once
        for (int i = 0; i < size; i++)
        {
            if (pageDecorators.get(i) == pageDecorator)
            {
                return;
            }
        }

        // This point is reached only when the same instance is not already registered.
        pageDecorators.add(pageDecorator);

        // The list is re-sorted after each insertion so index order always follows
        // ORDER_COMPARATOR. Collections.sort is stable, so decorators that compare equal keep
        // their insertion order.
        Collections.sort(pageDecorators, IPageDecorator.ORDER_COMPARATOR);
    }

    /**
     * removes an IPageDecorator with this Registry so it can no longer be
     * invoked during the rendering process.
     * @param pageDecorator IPageDecorator to delegate rendering to
     */
    @Override
    public boolean removePageDecorator(IPageDecorator pageDecorator)
    {
        return pageDecorators.remove(pageDecorator);
    }

    /**
     * Returns count of page decorators currently in the registry
     * @return the number of page decorators registered
     */
    public int getPageDecoratorCount()
    {
        return pageDecorators.size();
    }

    /** The page decorators under the fixed-format controller's names. */
    public int getProviderCount()
    {
        return getPageDecoratorCount();
    }

    public IPageDecorator getProvider(int index)
    {
        return getPageDecorator(index);
    }

    /**
     * Returns PageDecorator in given index
     * @param index the zero based index of the page decorator to return
     */
    public IPageDecorator getPageDecorator(int index)
    {
        return pageDecorators.get(index);
    }


    public boolean removeDictionaryPlugin(DictionaryPlugin dictionaryPlugin)
    {
        return ((DictionaryManagerImpl) readerSdk.getDictionaryManager()).removePlugin(dictionaryPlugin);
    }

    /** {@inheritDoc} */
    public boolean addDictionaryPlugin(DictionaryPlugin dictionaryPlugin)
    {
        return ((DictionaryManagerImpl) readerSdk.getDictionaryManager()).addPlugin(dictionaryPlugin);
    }

    /** {@inheritDoc} */
    @Override
    public void addMenuInserter(MenuInserter menuInserter)
    {
        menuInserters.add(menuInserter);
    }

    /** {@inheritDoc} */
    @Override
    public boolean removeMenuInserter(MenuInserter menuInserter)
    {
        return menuInserters.remove(menuInserter);
    }
    
    /**
     * Retrieves the menu inserters registered with this registry
     * @return List of MenuInserter
     */
    public List getMenuInserters()
    {
        // Returns the live list. Changes made by the caller change the registry.
        return menuInserters;
    }
    
    /**
     * Retrieves count of number of menu inserters registered
     * @return count of menu inserters registered with this registry
     */
    public int getMenuInserterCount()
    {
        return menuInserters.size();
    }
    
    /**
     * Retrieves Menu Inserter in given index
     * @param index to return
     * @return the MenuInserter in given index
     */
    public MenuInserter getMenuInserter(int index)
    {
        return (MenuInserter) menuInserters.get(index);
    }

    /** {@inheritDoc} */
    @Override
    public void addToolbarInserter(ToolbarInserter toolbarInserter)
    {
        toolbarInserters.add(toolbarInserter);
    }
    
    /** {@inheritDoc} */
    public boolean removeToolbarInserter(ToolbarInserter toolbarInserter)
    {
        return toolbarInserters.remove(toolbarInserter);
    }

    /**
     * Retrieves the Toolbar inserters registered with this registry
     * @return <code>List</code> of <code>ToolbarInserters </code>
     */
    @Override
    public List getToolbarInserters()
    {
        // Returns the live list, not a copy.
        return toolbarInserters;
    }

    /**
     * Retrieves count of number of toolbar inserters registered
     * @return count of toolbar inserters registered with this registry
     */
    public int getToolbarInserterCount()
    {
        return toolbarInserters.size();
    }

    /**
     * Retrieves toolbar Inserter in given index
     * @param index to return
     * @return the ToolbarInserter in given index
     */
    public ToolbarInserter getToolbarInserter(int index)
    {
        return (ToolbarInserter) toolbarInserters.get(index);
    }

    /** {@inheritDoc} */
    public void addSearchProviderInserter(SearchProviderInserter searchProviderInserter)
    {
        searchProviderInserters.add(searchProviderInserter);
    }
    
    /** {@inheritDoc} */
    public boolean removeSearchProviderInserter(SearchProviderInserter searchProviderInserter)
    {
        return searchProviderInserters.remove(searchProviderInserter);
    }

    /**
     * Retrieves the Search Provider Inserters registered with this registry
     * @return <code>List</code> of <code>SearchProviderInserters</code>
     */
    public List getSearchProviderInserters()
    {
        // Returns the live list, not a copy.
        return searchProviderInserters;
    }

    /**
     * Retrieves count of number of search provider inserters registered
     * @return count of search provider inserters registered with this registry
     */
    public int getSearchProviderInserterCount()
    {
        return searchProviderInserters.size();
    }

    /**
     * Retrieves Search Provider Inserter in given index
     * @param index to return
     * @return the Search Provider Inserter in given index
     */
    public SearchProviderInserter getSearchProviderInserter(int index)
    {
        return (SearchProviderInserter) searchProviderInserters.get(index);
    }


    /**
     * Registers an AutoActionProvider with this Registry so it can be invoked
     * during page flips, etc
     * @param autoActionProvider auto action provider for invocation by reader
     */
    public void addAutoActionProvider(AutoActionProvider autoActionProvider)
    {
        autoActionProviders.add(autoActionProvider);
    }
    
    /** {@inheritDoc} */
    public boolean removeAutoActionProvider(AutoActionProvider autoActionProvider)
    {
        return autoActionProviders.remove(autoActionProvider);
    }

    /**
     * Returns a reference to the list of auto action providers registered
     * 
     * @return List containing the <code>AutoActionProviders</code> registered
     *         with this instance of <code>Registry</code>
     */
    public List getAutoActionProviders()
    {
        // Returns the live list, not a copy.
        return autoActionProviders;
    }

 
    /**
     * Registers Reader History Handler.  Handles history events 
     * like add, open and close.
     * @param historyHandler
     */
    @Override
    public void addReaderHistoryHandler(ReaderHistoryHandler historyHandler)
    {
        readerSdk.getHistoryManager().addHistoryHandler(historyHandler);
    }
    
    
    /**
     * Removes Reader History Handler
     * @param historyHandler
     */
    public void removeReaderHistoryHandler(ReaderHistoryHandler historyHandler)
    {
        readerSdk.getHistoryManager().removeHandler(historyHandler);
    }
    

    /*** {@inheritDoc} */
    @Override
    public void addStoreFactory(DataStoreFactory dataStoreFactory)
    {
        readerSdk.getReaderStateManager().registerFactory(dataStoreFactory);
    }

    /*** {@inheritDoc} */
    public void removeStoreFactory(DataStoreFactory dataStoreFactory)
    {
        readerSdk.getReaderStateManager().unregisterFactory(dataStoreFactory);
    }

    /** {@inheritDoc} */
    @Override
    public void addDataStoreFactory(DataStoreFactory dataStoreFactory)
    {
        readerSdk.getDataStoreManager().addDataStoreFactory(dataStoreFactory);
    }

    /** {@inheritDoc} */
    @Override
    public void addCacheDataStoreFactory(DataStoreFactory dataStoreFactory)
    {
        readerSdk.getDataStoreManager().addCacheDataStoreFactory(dataStoreFactory);
    }

    /** {@inheritDoc} */
    @Override
    public void removeDataStoreFactory(DataStoreFactory dataStoreFactory)
    {
        readerSdk.getDataStoreManager().removeDataStoreFactory(dataStoreFactory);
    }

    /** {@inheritDoc} */
    @Override
    public void removeCacheDataStoreFactory(DataStoreFactory dataStoreFactory)
    {
        readerSdk.getDataStoreManager().removeCacheDataStoreFactory(dataStoreFactory);
     }


    /**     * Adds <code>AnnotationProvider</code> to this <code>Registry</code>
     * is called when new <code>AnnotationProvider</code> needs to be
     * register with the <code>Registry</code>
     * 
     * @param provider
     *            <code>AnnotationProvider</code> need to register
     */
    public void addAnnotationProvider(AnnotationProvider provider){     	    	
        annotationProviders.add(provider);
        readerSdk.getAnnotationManager().addAnnotationProvider(provider);    	
    }
    
    
    /**
     * Removes <code>AnnotationProviders</code> from the container
     * is called when <code>AnnotationProvider</code> unregisters
     * 
     * @param provider
     *            <code>AnnotationProviders</code> is leaving
     */
    public void removeAnnotationProvider(AnnotationProvider provider){    
        annotationProviders.remove(provider);
        readerSdk.getAnnotationManager().removeAnnotationProvider(provider);
    }
    
     
    
    /**
     * Adds <code>AnnotationFactory</code>
     * is called when <code>AnnotationFactory</code> needs to be
     * registered with the <code>Registry</code>
     * 
     * @param factory
     *            the <code>AnnotationFactory</code>            
     *            @param tags - list of tags to listen to for possible
     *            annotation Objects
     */
    public void addAnnotationFactory(AnnotationFactory factory, List tags){            
        annotationFactories.add(factory);
        readerSdk.getAnnotationManager().addAnnotationFactory(factory,tags);			      	    	
    }
    
    
    /**
     * Removes <code>AnnotationFactory</code>
     * is called when <code>AnnotationFactory</code> needs to be
     * removed from Registry
     * 
     * @param factory
     *            The <code>AnnotationFactory</code> to remove
     * @param tags - list of tags to listen to for possible
     *            annotation Objects
     *            
     */
    public void removeAnnotationFactory(AnnotationFactory factory, List tags){            
        annotationFactories.remove(factory);
       readerSdk.getAnnotationManager().removeAnnotationFactory(factory,tags);           
    }
    
	@Override
	public void registerSidecarTopic(String topic,
			boolean isTopicPageAssociated, boolean shouldDelayActions,
			String[] mimeTypes, boolean appendFileExtension, boolean fallbackOnTopic,
			SidecarDownloadCompleteHandler sideCarDownloadCompleteHandler) {
		// This overload fixes allowLocalRequestToDownload to false.
		registerSidecarTopic(topic, isTopicPageAssociated, shouldDelayActions, mimeTypes, 
				appendFileExtension, fallbackOnTopic, sideCarDownloadCompleteHandler, false);
	}

	/* {@inheritDoc} */
	@Override
	public void registerSidecarTopic(String topic,
			boolean isTopicPageAssociated, boolean shouldDelayActions,
			String[] mimeTypes, boolean appendFileExtension, boolean fallbackOnTopic,
			SidecarDownloadCompleteHandler sideCarDownloadCompleteHandler,
			boolean allowLocalRequestToDownload) {
		// The key is lower-cased with Locale.US so the default locale's case rules cannot alter
		// it. A null topic throws NullPointerException. A later registration for the same topic
		// replaces the earlier options.
		sidecarTopicOptions.put(topic.toLowerCase(Locale.US),
				new SidecarTopicOptionsImpl(isTopicPageAssociated, shouldDelayActions, mimeTypes,
						sideCarDownloadCompleteHandler, appendFileExtension, fallbackOnTopic, allowLocalRequestToDownload));
	}

	/* {@inheritDoc} */
	@Override
	public SidecarTopicOptions getSidecarTopicOptions(String topic) {
		// The lookup lower-cases the topic with Locale.US to match the stored keys.
		return (SidecarTopicOptions) sidecarTopicOptions.get(topic.toLowerCase(Locale.US));
	}

	/* {@inheritDoc} */
	@Override
	public void removeSidecarTopicOptions(String topic) {
		// The lookup lower-cases the topic with Locale.US to match the stored keys.
		sidecarTopicOptions.remove(topic.toLowerCase(Locale.US));
	}


	/** {@inheritDoc} */
    @Override
    public void setEventHandlingEnabled(boolean isEnabled)
    {
        readerSdk.getEventManager().setEventHandlingEnabled(isEnabled);
    }


    @Override
    public List getSelectionDialogActionProviders()
    {
        // Returns the live list, not a copy.
        return selectionDialogActionProviders;
    }

    @Override
    public List getSelectionDialogCardProviders()
    {
        return selectionDialogCardProviders;
    }

    public List getSearchReferenceCardProviders()
    {
        return searchReferenceCardProviders;
    }
    
    @Override
    public List getGotoCardProviders()
    {
        // returns a copy of the provider list
        return new ArrayList(gotoCardProviders);
    }
    
    @Override
    public List getToolBarStatusProviders(){
    	// Returning a copy means callers can iterate while providers are added or removed.
    	return new ArrayList(toolBarStatusProviders);
    }

    public List getDisplaySettingActionProviders()
    {
        return displaySettingActionProviders;
    }

    @Override
    public void addContentDependencyUpdateStatusProvider(ContentDependencyUpdateStatusProvider provider) {
        contentDependencyUpdateStatusProviders.add(provider);
    }

    @Override
    public void removeContentDependencyUpdateStatusProvider(ContentDependencyUpdateStatusProvider provider) {
        contentDependencyUpdateStatusProviders.remove(provider);
    }

    @Override
    public Collection<ContentDependencyUpdateStatusProvider> getContentDependencyUpdateStatusProviders() {
        // Returns the live set. Iterating it sees a snapshot taken when the iteration starts.
        return contentDependencyUpdateStatusProviders;
    }

    public void addBottomChromeItemProvider(BottomChromeItemProvider p) {
      bottomChromeItemProviders.add(p);
    }

    public void removeBottomChromeItemProvider(BottomChromeItemProvider p) {
      bottomChromeItemProviders.remove(p);
    }

    @Override
    public Collection<BottomChromeItemProvider> getBottomChromeItemProviders() {
      return bottomChromeItemProviders;
    }

    public void addChromeFooterProvider(ChromeFooterProvider chromeFooterProvider) {
        chromeFooterProviders.add(chromeFooterProvider);
    }

    public void removeChromeFooterProvider(ChromeFooterProvider chromeFooterProvider) {
        chromeFooterProviders.remove(chromeFooterProvider);
    }

    @Override
    public Collection<ChromeFooterProvider> getChromeFooterProviders() {
        return chromeFooterProviders;
    }

    public void addContentPanelHeaderProvider(ContentPanelHeaderProvider contentPanelHeaderProvider) {
        contentPanelHeaderProviders.add(contentPanelHeaderProvider);
    }

    public void removeContentPanelHeaderProvider(ContentPanelHeaderProvider contentPanelHeaderProvider) {
        contentPanelHeaderProviders.remove(contentPanelHeaderProvider);
    }

    public Collection<ContentPanelHeaderProvider> getContentPanelHeaderProviders() {
        return contentPanelHeaderProviders;
    }

    public void addDisplayToggleActionProvider(DisplayToggleActionProvider provider) {
        this.displayToggleActionProviders.add(provider);
    }

    public void removeDisplayToggleActionProvider(DisplayToggleActionProvider provider) {
        this.displayToggleActionProviders.remove(provider);
    }

    public Collection<DisplayToggleActionProvider> getDisplayToggleActionProviders() {
        return displayToggleActionProviders;
    }

    public void addJITTProvider(JITTProvider p) {
        jittProviders.add(p);
    }

    @Override
    public Collection<JITTProvider> getJITTProviders() {
        return jittProviders;
    }

    /** Annotation suppliers and factories added through this registry, in order. */
    private final List annotationProviders = new CopyOnWriteArrayList();
    private final List annotationFactories = new CopyOnWriteArrayList();

    public List getAnnotationProviders()
    {
        return Collections.unmodifiableList(annotationProviders);
    }

    public List getAnnotationFactories()
    {
        return Collections.unmodifiableList(annotationFactories);
    }

    public void setAnnotationsEnabled(boolean enabled)
    {
        readerSdk.getAnnotationManager().setSavesEnabled(enabled);
    }

    public List getDataStoreFactories()
    {
        return new ArrayList(readerSdk.getBookStateManager().getFactories().values());
    }

    public List getSidecarTopics()
    {
        return new ArrayList(sidecarTopicOptions.keySet());
    }

    public List getDictionaryPlugins()
    {
        return ((DictionaryManagerImpl) readerSdk.getDictionaryManager()).getPlugins();
    }
}

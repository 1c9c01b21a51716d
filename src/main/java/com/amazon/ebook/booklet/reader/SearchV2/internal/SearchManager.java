/*
 * Loads search providers from an XML registry on the classpath, instantiating each listed class
 * and rejecting two providers that share an identifier. The process-wide instance keeps them in
 * load order. getProvidersFor picks one provider per identifier a view context asks for, and
 * shutdown disposes them all and empties the list.
 */
package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchIdentifier;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchProvider;
import com.amazon.ebook.util.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Registers all the search providers using an XML schema file. 
 * Returns the search providers for each search view requesting it
 * 
 */
public class SearchManager {

    private static final Log LOG = Log.getLogger(SearchManager.class.getSimpleName());

    /**
     * Each call to loadProviders appends to this list, and shutdown empties it.
     */
    private List<SearchProvider> providers = new ArrayList<>();
    /**
     * Classpath resource read through this class's class loader.
     */
    private static final String REGISTRY_PATH = "com/amazon/ebook/booklet/reader/SearchV2/internal/SearchProvidersRegistry.xml";
    private static final String PROVIDERS_TAG = "SearchProviders";
    private static final String PROVIDER_TAG = "SearchProvider";
    private static final String CLASS_ATTRIBUTE = "class";

    private SearchManager() {

    }

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class.
     */
    private static class SearchManagerHolder {
        private static final SearchManager INSTANCE = new SearchManager();
    }

    public static SearchManager getInstance() {
        return SearchManagerHolder.INSTANCE;
    }

    private void registerProvider(final SearchProvider provider) {
        providers.add(provider);
    }

    /**
     * Parses the registry file and instantiates all the search providers provided from the file.
     */
    public void loadProviders() {
        final KXmlParser xml = new KXmlParser();

        try {
            // The registry is decoded as UTF-8.
            final BufferedReader reader = new BufferedReader(
                new InputStreamReader(getClass().getClassLoader().getResourceAsStream(REGISTRY_PATH), "UTF-8"));

            xml.setInput(reader);
            xml.nextTag();

            SearchProvider provider;
            final List<SearchIdentifier> loadedIdentifiers = new ArrayList<>();

            // Walks every event of the document. Only start tags are examined, and tags other than
            // the two known ones are logged and skipped.
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {

                    final String tag = xml.getName();

                    if (PROVIDER_TAG.equals(tag)) {

                        String providerClassName = null;
                        // If the class attribute appears more than once, the last value wins.
                        for (int i = 0; i < xml.getAttributeCount(); i++) {
                            if (CLASS_ATTRIBUTE.equals(xml.getAttributeName(i))) {
                                providerClassName = xml.getAttributeValue(i);
                            }
                        }
                        provider = instantiateProvider(providerClassName);
                        // A class that fails to load or is not a SearchProvider is skipped.
                        if (provider == null) {
                            continue;
                        }
                        // A duplicate identifier throws out of this method, because the catch
                        // covers only parser and I/O errors. Providers registered before it stay
                        // registered. The check covers only providers found during this call.
                        if (loadedIdentifiers.contains(provider.getIdentifier())) {
                            throw new UnsupportedOperationException("Can not Load providers with same Search Identifier");
                        }
                        loadedIdentifiers.add(provider.getIdentifier());
                        registerProvider(provider);
                    } else {
                        if (!PROVIDERS_TAG.equals(tag)) {
                            LOG.warning("Unknown provider tag:" + tag);
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            // Parse and read errors are logged, and any providers registered so far are kept.
            LOG.error("Error loading SearchProvider from xml ", ex);
        }
    }

    /**
     * Loads the class by name, creates it with its no-argument constructor and calls load() on it.
     * Returns null if the class cannot be loaded or created, or is not a SearchProvider.
     */
    private SearchProvider instantiateProvider(final String providerClassName) {
        final ClassLoader classLoader = this.getClass().getClassLoader();
        SearchProvider searchProvider = null;
        try {
            final Class providerClass = classLoader.loadClass(providerClassName);
            final Object provider = providerClass.newInstance();
            if (!(provider instanceof SearchProvider)) {
                return null;
            }
            searchProvider = (SearchProvider) provider;
            searchProvider.load();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            LOG.error("Error trying to load provider after parsing", e);
        }
        return searchProvider;
    }

    /**
     *
     * @return search providers for the passed SearchViewContext
     */
    public List<SearchProvider> getProvidersFor(final SearchViewContext context) {
        // Results follow the context's identifier order, with at most one provider per identifier:
        // the first registered match. Identifiers with no provider are skipped.
        final List<SearchProvider> providersFor = new ArrayList<>();
        final List<SearchIdentifier> identifiers = context.getSearchIdentifiers();
        for (final SearchIdentifier identifier : identifiers) {
            for (final SearchProvider provider : providers) {
                // Identifiers are compared by reference.
                if (provider.getIdentifier() == identifier) {
                    providersFor.add(provider);
                    break;
                }
            }
        }

        return providersFor;
    }

    public List<SearchProvider> getProviders(final SearchViewContext context) {
        return getProvidersFor(context);
    }

    public void shutdown() {
        // Each provider is disposed before the list is cleared, so a later getProvidersFor returns
        // nothing until providers are loaded again.
        for (final SearchProvider provider : providers) {
            provider.dispose();
        }
        providers.clear();
    }
}

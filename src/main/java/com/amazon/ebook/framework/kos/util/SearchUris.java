package com.amazon.ebook.framework.kos.util;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Utility class for creating URIs that are processed by an
 * eBook search booklet.
 */
public final class SearchUris {

    /**
     * Static factory methods only.
     */
    private SearchUris() {
        // Prevent construction
    }

    /**
     * scheme for search
     */
    public static final String SCHEME_SEARCH = "search";

    /**
     * host for device search
     */
    public static final String HOST_DEVICE = "device";

    /**
     * host for amazon search
     */
    public static final String HOST_AMAZON = "amazon";

	/**
	 * Creates a search device uri specifying a query parameter. This uri is
	 * processed by an eBook search booklet when invoked.
	 *
	 * @param query
	 *            the search query
	 * @return a uri the specifies a device search
	 */
	public static URI createDeviceUri(final String query)
            throws URISyntaxException {
        // Uses the scheme, authority, path, query and fragment URI constructor, which quotes
        // illegal characters. The query is passed as the query component, with no path.
        return new URI(SCHEME_SEARCH, HOST_DEVICE, null, query, null);
    }

	/**
	 * @param productType
	 *            to specify the product type to search, or null
	 * @param queryString
	 * @param fragment
	 * @return URI
	 * @throws URISyntaxException
	 */

    public static URI createDeviceUriWithFragment(
            final String productType, final String queryString,
            final String fragment) throws URISyntaxException {
        // Here productType is the path, so when it is not null it must start with "/"; the query
        // string and fragment are quoted.
        return new URI(SCHEME_SEARCH, HOST_DEVICE, productType, queryString, fragment);
    }

	/**
	 * Creates a search store uri specifying a query parameter. This uri is
	 * processed by an eBook search booklet when invoked.
	 *
	 * @param query
	 *            the search query to be encoded properly
	 * @return a uri the specifies a store search
	 */
	public static URI createStoreUri(final String query) throws URISyntaxException {
        return new URI(SCHEME_SEARCH, HOST_AMAZON, "/store.xyml", query, null);
    }

}

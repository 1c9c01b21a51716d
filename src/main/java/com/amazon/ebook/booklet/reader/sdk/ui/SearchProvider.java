package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * Immutable value holder for one search provider; every field is set once in the constructor.
 */
public class SearchProvider {

    private final String id;
    private final String label;
    /**
     * The flags are Boolean objects rather than primitives, so each one may be null when it was
     * not supplied.
     */
    private final Boolean primary;
    private final String url;
    private final Boolean enabled;
    private final Boolean visible;

    /**
     * Constructor for search provider
     * @param id {@link String} to identify search provider
     * @param label {@link String} for UI display
     * @param primary {@link Boolean} primary search provider or not
     * @param url {@link String} url to search query
     * @param enabled {@link Boolean} enabled or not
     * @param visible {@link Boolean} visible or not
     */
    public SearchProvider(String id, String label, Boolean primary, String url, Boolean enabled, Boolean visible) {
        this.id  = id;
        this.label = label;
        this.primary = primary;
        this.url = url;
        this.enabled = enabled;
        this.visible = visible;
    }

    /**
     * Constructor for search provider
     * @param id {@link String} to identify search provider
     * @param label {@link String} for UI display
     * @param primary {@link Boolean} primary search provider or not
     */
    public SearchProvider(String id, String label, Boolean primary) {
        // url, enabled and visible are left null, so callers must handle null here and not only
        // false.
        this(id, label, primary, null, null, null);
    }

    /**
     * Constructor for search provider
     * @param id {@link String} to identify search provider
     * @param label {@link String} for UI display
     */
    public SearchProvider(String id, String label) {
        // primary defaults to FALSE, while the other flags stay null.
        this(id, label, Boolean.FALSE);
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return the primary
     */
    public Boolean getPrimary() {
        return primary;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return the enabled
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * @return the visible
     */
    public Boolean getVisible() {
        return visible;
    }

    /** The search domain: the provider's query url. */
    public String getDomain() {
        return url;
    }

    /** The hint shown in the search field: the provider's label. */
    public String getHint() {
        return label;
    }

    /** The provider's icon; providers here have none. */
    public Object getIcon() {
        return null;
    }

    /** Whether the provider searches as the user types (no). */
    public boolean isTextOnType() {
        return false;
    }
}

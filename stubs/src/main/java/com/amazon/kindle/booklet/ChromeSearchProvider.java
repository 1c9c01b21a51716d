// Stand-in for the device's booklet host API: a search target offered in the header's search bar.
package com.amazon.kindle.booklet;

public class ChromeSearchProvider {
    private final String id;
    private final String label;
    private final String domain;
    private final String hint;

    public ChromeSearchProvider(String id, String label, String url, String domain, String hint, Object icon,
            boolean textOnType) {
        this.id = id;
        this.label = label;
        this.domain = domain;
        this.hint = hint;
    }

    public String getId() { return id; }
    public String getLabel() { return label; }
    public String getDomain() { return domain; }
    public String getHint() { return hint; }
}

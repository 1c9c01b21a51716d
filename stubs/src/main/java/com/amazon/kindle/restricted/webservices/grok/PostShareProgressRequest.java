// Stand-in for the social reading service's client API (the maker's server; not reachable here): a request sharing reading progress.
package com.amazon.kindle.restricted.webservices.grok;

public class PostShareProgressRequest extends GrokServiceRequest {
    private final GrokRequestTracker tracker = new GrokRequestTracker(this);

    public GrokRequestTracker cWU() { return tracker; }
    public void sk(String asin) { }
    public void B(Object targetNetworks) { }
    public void SG(String progressType) { }
    public void oO(int progress) { }
    public void p(Object comment) { }
    public void setLanguage(String language) { }
}

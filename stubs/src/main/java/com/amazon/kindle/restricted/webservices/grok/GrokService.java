// Stand-in for the social reading service's client API (the maker's server; not reachable here): the service is unavailable: nothing is sent, every request goes unanswered.
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.restricted.webservices.grok.impl.GrokServiceImpl.GrokState;

import java.util.List;

public class GrokService {
    public GrokState getGrokState() { return GrokState.UNAVAILABLE; }
    public GrokState getState() { return getGrokState(); }
    public boolean isEnabled() { return false; }
    public GrokServiceTransaction createTransaction() { return new GrokServiceTransaction(); }
    /** @return the response to the request; none here */
    public GrokServiceResponse execute(GrokServiceRequest request) { return null; }
    /** Refreshes the account's data: nothing to refresh. */
    public void cOM() { }
    public void sendBooks(List books) { }
    public void sendGenres(List genres) { }
    public void sendSampleBooks(List books) { }
    public void submit() { }
}

// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

import java.util.List;

public class GrokService {
    public Object aKD() { return null; }
    public Object aMJ() { return null; }
    public boolean afB() { return false; }
    public GrokServiceTransaction bLT() { return null; }
    public void cOM() { }
    public GrokServiceTransaction createTransaction() { return null; }
    public Object execute(PostAccountLinkRequest a0) { return null; }
    public Object getGrokState() { return null; }
    public boolean getState() { return false; }
    public Object isEnabled() { return null; }
    public void sendBooks(List a0) { }
    public void sendGenres(List a0) { }
    public void sendSampleBooks(List a0) { }
    public void submit() { }
}

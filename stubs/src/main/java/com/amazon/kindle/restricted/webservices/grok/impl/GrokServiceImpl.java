// Stand-in for the device's webservices host API (webservices.grok.impl): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok.impl;

public class GrokServiceImpl {
    public static final Object GrokState = null;
}

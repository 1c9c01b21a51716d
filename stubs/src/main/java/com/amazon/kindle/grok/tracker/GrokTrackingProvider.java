// Stand-in for the device's grok host API (grok.tracker): a plain stand-in that answers empty.
package com.amazon.kindle.grok.tracker;

public interface GrokTrackingProvider {
}

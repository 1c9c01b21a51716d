// Stand-in: TODO
package com.amazon.kindle.grok.tracker;

public interface GrokTrackingProvider {
}

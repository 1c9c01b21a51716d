// Stand-in: TODO
package com.amazon.kindle.grok.tracker.impl;

public class KindleTrackingProvider {
}

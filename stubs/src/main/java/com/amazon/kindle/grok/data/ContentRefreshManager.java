// Stand-in: TODO
package com.amazon.kindle.grok.data;

public class ContentRefreshManager {
}

// Stand-in: TODO
package com.amazon.kindle.restricted.grok;

public class GrokCacheManager {
}

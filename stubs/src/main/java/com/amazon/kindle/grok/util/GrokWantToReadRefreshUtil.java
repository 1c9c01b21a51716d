// Stand-in: TODO
package com.amazon.kindle.grok.util;

public class GrokWantToReadRefreshUtil {
}

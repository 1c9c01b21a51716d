// Stand-in: TODO
package com.amazon.kindle.grok;

public class GrokResource {
}

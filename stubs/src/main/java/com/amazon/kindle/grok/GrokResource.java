// Stand-in for the device's grok host API (grok): a plain stand-in that answers empty.
package com.amazon.kindle.grok;

public class GrokResource {
}

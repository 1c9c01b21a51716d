// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.grok.impl;

public class GrokServiceImpl {
}

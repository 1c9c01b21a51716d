// Stand-in: TODO
package com.amazon.kindle.restricted.context;

public class ContextImpl {
}

// Stand-in: TODO
package com.amazon.kindle.context;

public class Context {
}

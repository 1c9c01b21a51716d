// Stand-in: TODO
package com.amazon.kindle.restricted.booklet.impl;

public class BookletImplementation {
}

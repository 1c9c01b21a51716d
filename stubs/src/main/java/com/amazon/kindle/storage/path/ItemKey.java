// Stand-in: TODO
package com.amazon.kindle.storage.path;

public class ItemKey {
}

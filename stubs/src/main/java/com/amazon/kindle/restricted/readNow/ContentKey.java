// Stand-in: TODO
package com.amazon.kindle.restricted.readNow;

public class ContentKey {
}

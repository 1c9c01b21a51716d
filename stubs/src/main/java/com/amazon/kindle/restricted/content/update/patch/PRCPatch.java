// Stand-in: TODO
package com.amazon.kindle.restricted.content.update.patch;

public class PRCPatch {
}

// Stand-in: TODO
package com.amazon.kindle.flavor;

public class UXFlavorService {
    public static class UXFlavor {
    }
}

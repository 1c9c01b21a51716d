// Stand-in: TODO
package com.amazon.kindlepreview.common.utils;

public class PlatformUtils {
}

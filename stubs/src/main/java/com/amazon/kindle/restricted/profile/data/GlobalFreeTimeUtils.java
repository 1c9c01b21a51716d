// Stand-in: TODO
package com.amazon.kindle.restricted.profile.data;

public class GlobalFreeTimeUtils {
}

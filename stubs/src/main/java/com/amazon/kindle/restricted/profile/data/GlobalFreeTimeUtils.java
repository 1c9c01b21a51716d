// Stand-in for the device's profile host API (profile.data): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.profile.data;

public class GlobalFreeTimeUtils {
    public Object nO(boolean a0) { return null; }
}

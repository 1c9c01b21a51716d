// Stand-in: TODO
package com.amazon.kindle.profile.sharing;

public interface SharingListener {
}

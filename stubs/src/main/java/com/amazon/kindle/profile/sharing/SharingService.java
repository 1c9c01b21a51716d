// Stand-in: TODO
package com.amazon.kindle.profile.sharing;

public class SharingService {
}

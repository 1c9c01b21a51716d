// Stand-in for the device's household profiles: a child's profile.
package com.amazon.kindle.profile;

public interface ChildProfile extends Profile {
    int bHW();
}

// Stand-in for the device's per-profile preferences: one profile, so a preferences file at the given path.
package com.amazon.kindle.util;

import com.amazon.ebook.util.file.UserPreferences;

public class UserProfilePreferences extends UserPreferences {

    public UserProfilePreferences(String prefFileName, String ownerName) {
        super(prefFileName, ownerName);
    }

    public UserProfilePreferences(String prefFileName, String defaultsFileName, String ownerName) {
        super(prefFileName, defaultsFileName, ownerName);
    }
}

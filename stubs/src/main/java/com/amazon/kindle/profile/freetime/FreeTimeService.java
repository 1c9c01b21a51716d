// Stand-in for the device's child-mode (free time) service.
package com.amazon.kindle.profile.freetime;

import java.util.List;

public interface FreeTimeService {
    void addFreeTimeListener(FreeTimeListener listener);
    /** @return whether child mode is on */
    boolean cKj();
    boolean cKk();
    /** @return the items of the child's library */
    List avM();
}

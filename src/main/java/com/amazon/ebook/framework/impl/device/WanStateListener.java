package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.service.comm.CommService;

/**
 * Receives notification of WAN switch or property changes.
 */
public interface WanStateListener extends CommService 
{
    /**
     * Invoked when the state of the underlying WAN switch has changed.
     * 
     * @param enabled if <code>true</code>, the switch has been enabled
     */
    void onWanSwitchChanged(boolean enabled);

    /**
     * Invoked when the status of the specified WAN property has changed.
     * 
     * @param wait_period the property that has changed
     * @param enabled if <code>true</code>, the property has been enabled
     */
    void onPropertyChanged(String wait_period, boolean enabled);
}

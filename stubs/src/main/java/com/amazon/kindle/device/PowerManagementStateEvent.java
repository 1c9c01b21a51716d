// Stand-in for the device's power manager: a change of the power state.
package com.amazon.kindle.device;

public class PowerManagementStateEvent {
    private final String state;
    
    public PowerManagementStateEvent(String state) {
        this.state = state;
    }
    
    /** @return the new state's name, such as "goingToScreenSaver" or "outOfScreenSaver" */
    public String getState() {
        return state;
    }
    
    public String getNewState() {
        return state;
    }
    
    public String getStateName() {
        return state;
    }
    
    public String bNf() {
        return state;
    }
    
    public String bQQ() {
        return state;
    }
}

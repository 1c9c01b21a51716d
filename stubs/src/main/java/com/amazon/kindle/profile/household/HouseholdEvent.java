// Stand-in: TODO
package com.amazon.kindle.profile.household;

public class HouseholdEvent {
    public static class Event {
    }
}

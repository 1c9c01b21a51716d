// Stand-in: TODO
package com.amazon.kindle.profile.household;

public interface HouseholdListener {
}

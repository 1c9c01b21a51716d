// Stand-in: TODO
package com.amazon.kindle.profile.freetime;

public interface FreeTimeListener {
}

// Stand-in: TODO
package com.amazon.kindle.profile.freetime;

public class FreeTimeService {
}

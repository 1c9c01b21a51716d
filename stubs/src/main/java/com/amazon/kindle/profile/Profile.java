// Stand-in: TODO
package com.amazon.kindle.profile;

public class Profile {
}

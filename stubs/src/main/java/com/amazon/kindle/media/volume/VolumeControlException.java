// Stand-in: TODO
package com.amazon.kindle.media.volume;

public class VolumeControlException extends Exception {
}

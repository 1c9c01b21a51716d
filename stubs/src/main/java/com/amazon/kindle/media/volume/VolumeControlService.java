// Stand-in: TODO
package com.amazon.kindle.media.volume;

public class VolumeControlService {
}

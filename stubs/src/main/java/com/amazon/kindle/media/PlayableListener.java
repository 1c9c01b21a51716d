// Stand-in: TODO
package com.amazon.kindle.media;

public interface PlayableListener {
}

// Stand-in: TODO
package com.amazon.kindle.media;

public class AudioException extends Exception {
}

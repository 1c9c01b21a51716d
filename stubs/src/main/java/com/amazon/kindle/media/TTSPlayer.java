// Stand-in for the device's media host API (media): a plain stand-in that answers empty.
package com.amazon.kindle.media;

public class TTSPlayer {
    public void Kq(String a0) { }
    public void a(Object a0) { }
    public void a(AudioSource a0) { }
    public void close() { }
    public Object csG() { return null; }
    public void jb() { }
    public static final Object joE = null;
    public void pause() { }
    public void s(float a0) { }
    public void stop() { }
}

// Stand-in for the device's audiobook player library: a plain stand-in that answers empty.
package com.amazon.audible.sdk.player;

public interface PlayerListener {
    default void a(Object a0) {}
    default void b(Object a0) {}
    default void b(float a0) {}
    default void baH() {}
    default void bbf() {}
    default void jj(int a0) {}
    default void kr() {}
}

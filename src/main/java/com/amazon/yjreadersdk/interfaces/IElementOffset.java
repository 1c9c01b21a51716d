/*
 * An offset exposed as characters, a point or a long.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IElementOffset extends Disposable {
    public char [] data();
    public int length();
    public double [] asPoint();
    public long value();
}

// Stand-in: TODO
package com.amazon.kindle.acx;

public interface ACXUIControllerInterface {
}

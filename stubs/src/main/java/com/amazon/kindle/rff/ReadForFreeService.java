// Stand-in: TODO
package com.amazon.kindle.rff;

public class ReadForFreeService {
}

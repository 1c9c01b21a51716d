// Stand-in: TODO
package com.amazon.kindle.status;

public class KindleStatusService {
}

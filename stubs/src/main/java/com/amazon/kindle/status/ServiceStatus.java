// Stand-in: TODO
package com.amazon.kindle.status;

public interface ServiceStatus {
}

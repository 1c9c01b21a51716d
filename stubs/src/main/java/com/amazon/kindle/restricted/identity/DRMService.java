// Stand-in: TODO
package com.amazon.kindle.restricted.identity;

public class DRMService {
}

// Stand-in: TODO
package com.amazon.kindle.ad.manager;

public class AdManager {
}

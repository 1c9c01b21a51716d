// Stand-in: TODO
package com.amazon.kindle.identity;

public class MarketplaceChange {
}

// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.oneclick;

public class OneClickPurchaseService {
}

// Stand-in: TODO
package com.amazon.kindle.webservices.identity;

public class IdentityService {
}

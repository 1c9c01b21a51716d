// Stand-in: TODO
package com.amazon.kindle.kwis.service;

public class KWISService {
}

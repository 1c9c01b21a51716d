// Stand-in: TODO
package com.amazon.kindle.restricted.demo;

public class DemoService {
}

// Stand-in: TODO
package com.amazon.kindle.restricted.tutorial.util;

public class TutorialUtils {
}

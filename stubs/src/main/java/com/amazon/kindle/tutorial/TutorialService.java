// Stand-in: TODO
package com.amazon.kindle.tutorial;

public class TutorialService {
}

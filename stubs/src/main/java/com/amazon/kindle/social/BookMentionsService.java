// Stand-in: TODO
package com.amazon.kindle.social;

public interface BookMentionsService {
}

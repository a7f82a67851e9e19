// Stand-in for sea_monster (RongCloud 2.x networking library, not served by the registry).
package com.sea_monster.network;

public abstract class AbstractHttpRequest<T> {
}

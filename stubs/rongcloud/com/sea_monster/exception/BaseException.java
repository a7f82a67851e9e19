// Stand-in for sea_monster (RongCloud 2.x networking library, not served by the registry).
package com.sea_monster.exception;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}

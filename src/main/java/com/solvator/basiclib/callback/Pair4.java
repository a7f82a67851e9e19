package com.solvator.basiclib.callback;

/**
 * All fields are public and mutable. Nothing stops any of them being null.
 */
public class Pair4<R1, R2, R3, R4> {

    public R1 first;
    public R2 second;
    public R3 third;
    public R4 fourth;

    public Pair4(R1 first, R2 second, R3 third, R4 fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

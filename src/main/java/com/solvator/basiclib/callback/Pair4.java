/*
 * Holds four values of independent types in public mutable fields, filled in order by the
 * constructor.
 */
package com.solvator.basiclib.callback;

public class Pair4<R1, R2, R3, R4> {

    public R1 r1;
    public R2 r2;
    public R3 r3;
    public R4 r4;

    public Pair4(R1 first, R2 second, R3 third, R4 fourth) {
        this.r1 = first;
        this.r2 = second;
        this.r3 = third;
        this.r4 = fourth;
    }
}

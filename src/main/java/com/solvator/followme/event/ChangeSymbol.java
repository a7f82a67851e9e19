/*
 * Event that carries the newly chosen symbol in a public mutable field.
 */
package com.solvator.followme.event;

/**
 * 改变当前切换的品种类型
 *
 */
public class ChangeSymbol {
    public String symbol;

}

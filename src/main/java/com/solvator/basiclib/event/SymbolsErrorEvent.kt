package com.solvator.basiclib.event

/**
 * 品种数据异常
 */
class SymbolsErrorEvent(var code: Int)

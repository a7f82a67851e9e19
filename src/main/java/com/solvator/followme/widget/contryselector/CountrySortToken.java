package com.solvator.followme.widget.contryselector;

/**
 * 保存汉字及其拼音的类
 */
public class CountrySortToken{
    //简拼
    public String simpleSpell = "";
    //全拼
    public String wholeSpell = "";
    //汉字
    public String chName = "";
}

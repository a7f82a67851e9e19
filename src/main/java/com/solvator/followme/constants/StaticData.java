/*
 * Holds app-wide mutable state in public static fields, which any code can read or replace without
 * locking.
 */
package com.solvator.followme.constants;

import com.solvator.followme.model.message.RemindNewsModel;
import com.solvator.followme.model.mine.onlinetx.Symbol;

import java.util.ArrayList;

public class StaticData {

    public static String defaultTypeId = "1";

    public static ArrayList<Symbol> symbolList = new ArrayList<>();

    public static RemindNewsModel remindNews = new RemindNewsModel();

}

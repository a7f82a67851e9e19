/*
 * Keeps one shared list of open investor-upgrade screens in a lazily created singleton, so
 * finishAll can close them together.
 */
package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class InvestorActivityFactory {

    private List<Activity> activities = new ArrayList<>();

    private static class SingletonHolder{
        private static InvestorActivityFactory instance
                = new InvestorActivityFactory();
    }

    public static InvestorActivityFactory getInstance(){
        return SingletonHolder.instance;
    }

    public final void addActivity(Activity activity){
        activities.add(activity);
    }

    public final void finishAll(){

        int size = activities.size();

        // Walks from the last entry down because finishing an InvestorActivity removes it from
        // this list.
        for(int i = size - 1; i < size && i>=0; --i){
            activities.get(i).finish();
        }
    }

    public final void removeActivity(Activity activity){
        activities.remove(activity);
    }

}

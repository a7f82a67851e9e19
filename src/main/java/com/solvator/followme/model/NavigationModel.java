/*
 * Describes one navigation entry: an icon resource and a label, given either as a string resource
 * or as literal text. It also holds a kind code and either a fragment or an activity class to
 * open.
 */
package com.solvator.followme.model;

import androidx.fragment.app.Fragment;

public class NavigationModel{
	
    public static final int TYPE_FRAGMENT = 100;
    public static final int TYPE_ACTIVITY = 99;
    public static final int TYPE_SUPPLEMENT = -1;

	public int imageRes;
	public int type;
	public int nameRes;
	public String name;
	public Fragment fragment;
	public Class activity;
	
	public NavigationModel(int imageRes, int nameRes, int type, Fragment fragment, Class activity){
		this.imageRes = imageRes;
		this.nameRes = nameRes;
		this.type = type;
		this.fragment = fragment;
		this.activity = activity;
	}

    public NavigationModel(int imageRes, String name, int type, Fragment fragment, Class activity){
        this.imageRes = imageRes;
        this.name = name;
        this.type = type;
        this.fragment = fragment;
        this.activity = activity;
    }
	
	/**
	 * Sets only the kind. The resources stay at 0 and name, fragment and activity stay null.
	 */
	public NavigationModel(int type){
		this.type = type;
	}
}

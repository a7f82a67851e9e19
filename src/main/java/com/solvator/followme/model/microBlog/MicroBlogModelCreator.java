/*
 * Serves as MicroBlogModel.CREATOR: it rebuilds a model through its package-private Parcel
 * constructor and allocates arrays of it.
 */
package com.solvator.followme.model.microBlog;

import android.os.Parcel;
import android.os.Parcelable;

final class MicroBlogModelCreator implements Parcelable.Creator<MicroBlogModel> {
    @Override
    final public MicroBlogModel createFromParcel(Parcel dest) {
        return new MicroBlogModel(dest);
    }

    @Override
    final public MicroBlogModel[] newArray(int size) {
        return new MicroBlogModel[size];
    }
}

/*
 * Rebuilds MicroBlogModel.MicroBlog records from a Parcel through their package-private
 * constructor, and sizes typed arrays of them, serving as MicroBlog.CREATOR.
 */
package com.solvator.followme.model.microBlog;

import android.os.Parcel;
import android.os.Parcelable;

final class MicroBlogCreator implements Parcelable.Creator<MicroBlogModel.MicroBlog> {
    @Override
    final public MicroBlogModel.MicroBlog createFromParcel(Parcel dest) {
        return new MicroBlogModel.MicroBlog(dest);
    }

    @Override
    final public MicroBlogModel.MicroBlog[] newArray(int size) {
        return new MicroBlogModel.MicroBlog[size];
    }
}

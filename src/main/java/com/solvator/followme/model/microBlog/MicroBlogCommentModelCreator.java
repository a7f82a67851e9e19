/*
 * Lets the Android Parcelable framework rebuild MicroBlogCommentModel objects through their
 * package-private Parcel constructor, and allocates arrays of them on request.
 */
package com.solvator.followme.model.microBlog;

import android.os.Parcel;
import android.os.Parcelable;

final class MicroBlogCommentModelCreator implements Parcelable.Creator<MicroBlogCommentModel> {
    @Override
    final public MicroBlogCommentModel createFromParcel(Parcel dest) {
        return new MicroBlogCommentModel(dest);
    }

    @Override
    final public MicroBlogCommentModel[] newArray(int size) {
        return new MicroBlogCommentModel[size];
    }
}

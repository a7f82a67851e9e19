/*
 * Rebuilds MicroBlogComment objects from a Parcel through their package-private Parcel
 * constructor, and allocates typed arrays of them, serving as MicroBlogComment.CREATOR.
 */
package com.solvator.followme.model.microBlog;

import android.os.Parcel;
import android.os.Parcelable;

final class MicroBlogCommentCreator implements Parcelable.Creator<MicroBlogCommentModel.MicroBlogComment> {
    @Override
    final public MicroBlogCommentModel.MicroBlogComment createFromParcel(Parcel dest) {
        return new MicroBlogCommentModel.MicroBlogComment(dest);
    }

    @Override
    final public MicroBlogCommentModel.MicroBlogComment[] newArray(int size) {
        return new MicroBlogCommentModel.MicroBlogComment[size];
    }
}

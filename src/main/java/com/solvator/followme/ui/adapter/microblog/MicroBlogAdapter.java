/*
 * Binds microblog posts to rows made of a BlogBody and a BlogOperateView, each tagged with its row
 * position. A delete raised from a body reaches deleteHandler, which turns it into a local
 * broadcast carrying the index. The listener for that action does the removal, not this adapter.
 * The fragment supplies the activity used for inflation and broadcasting, and its blog type drives
 * how bodies are filled.
 */
package com.solvator.followme.ui.adapter.microblog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.ui.fragment.blog.AllBlog;
import com.solvator.followme.widget.BlogBody;
import com.solvator.followme.widget.BlogOperateView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MicroBlogAdapter extends BaseAdapter {
    public static final String TAG = MicroBlogAdapter.class.getSimpleName();
    private List<MicroBlogModel> blogList;
    private LayoutInflater inflater;
    Context context;
    private AllBlog fragment;

    private ImageLoader imageLoader;
    private int blogType;
    private boolean showOperateButton;

    /**
     * Only a message with what value 0 is acted on. The int under CONTENT_PARAMETER is re-sent in
     * an intent with the blog DELETE action, and any other what value is ignored.
     */
    private Handler deleteHandler = new BaseHandler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int index = msg.getData().getInt("CONTENT_PARAMETER");
                    Intent intent = new Intent();
                    intent.setAction("com.followMe.followMe.blog.DELETE");
                    intent.putExtra("CONTENT_PARAMETER", index);
                    // LocalBroadcastManager delivers the intent only to receivers registered
                    // inside this app's process.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    break;
                default:
                    break;
            }
        }

    };

    public MicroBlogAdapter(AllBlog fragment, List<MicroBlogModel> blogList, ImageLoader imageLoader,
                            int blogType, boolean showOperateButton) {
        this.fragment = fragment;
        this.blogList = blogList;
        // The fragment must be attached when the adapter is built, because getActivity supplies
        // both the inflater and the context used for broadcasts.
        inflater = LayoutInflater.from(this.fragment.getActivity());
        this.imageLoader = imageLoader;
        this.blogType = blogType;
        this.context = fragment.getActivity();
        this.showOperateButton = showOperateButton;
    }

    @Override
    public int getCount() {
        return blogList.size();
    }

    @Override
    public Object getItem(int position) {
        return blogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MicroBlogHolder holder;
        if (convertView == null) {
            holder = new MicroBlogHolder();
            convertView = inflater.inflate(R.layout.fragment_microblog_all_item, null);
            holder.body = (BlogBody) convertView.findViewById(R.id.fragment_micro_blog_all_content_container);
            holder.operateView = (BlogOperateView) convertView.findViewById(R.id.fragment_micro_blog_all_item_operate);
            convertView.setTag(holder);
        } else {
            holder = (MicroBlogHolder) convertView.getTag();
        }

        // The position is stored as a tag on both widgets so each can tell which row it is bound
        // to.
        holder.operateView.setTag(position);
        holder.operateView.setFragment(fragment);
        holder.operateView.setBlogType(blogType);

        MicroBlogModel model = blogList.get(position);
        holder.body.setShowOperateButton(showOperateButton);
        holder.body.showOperateIcon();
        // The body is filled with the fragment's current blog type. The operate view instead gets
        // the blogType fixed at construction.
        holder.body.fillContent(model, imageLoader, fragment.getBlogType());

        holder.body.setTag(position);
        holder.body.setDeleteBlogHandler(deleteHandler);

        holder.operateView.setMicroBlog(model);

        return convertView;
    }

    private class MicroBlogHolder {
        BlogBody body;
        BlogOperateView operateView;
    }
}

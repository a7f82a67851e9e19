/*
 * Builds the rows of a private-message chat list: each PrivateLetterModel becomes a right-side
 * bubble when the current user sent it and a left-side one otherwise, showing avatar, text or
 * image, a sending or failed indicator, and an optional delete checkbox. A timestamp appears above
 * the first row and above any row sent more than SHOW_TIME_PERIOD minutes after the row before it.
 * It is labelled today, yesterday or the day before, or shown as month-day. Tapping a failed row's
 * icon opens a popup whose resend action takes that entry out of the data and sends its body again
 * through the attached ChatView. Delete choices are written into a map bound through
 * bindDeleteStoreMap, which must be bound before any row is drawn.
 */
package com.solvator.followme.widget.chat;

import com.solvator.basiclib.data.viewmodel.PhotoModel;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.message.PrivateLetterModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.SpannaleStringUtil;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.popupwindows.privateLetter.PrivateLetterItemClickOperatePopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends BaseAdapter {

    /**
     * Target of the resend action, set through setChatView; while it is null, pressing resend does
     * nothing and the popup stays open.
     */
    ChatView chatView;
    List<PrivateLetterModel> data = null;
    private final Context cxt;
    OnChatItemClickListener listener;
    OnChatItemLongClickListener longClickListener;
    private int chatUserType;//当前聊天对象的用户类型；区别用户角色的显示
    /**
     * A single popup shared by all rows; the fail icon of whichever row was tapped opens it and
     * passes that row's position to it.
     */
    PrivateLetterItemClickOperatePopupWindow privateLetterItemClickOperatePopupWindow;
    private boolean showDeleteIcon = false;
    /**
     * Keys are list positions and values are message ids; the map is owned by the caller and
     * filled or emptied by the row checkboxes.
     */
    Map<Integer, Integer> mapStoreDeleteMessage;
    private UserModel mLoginUserModel;

    public ChatAdapter(Context cxt, List<PrivateLetterModel> data,
                       OnChatItemClickListener listener,
                       OnChatItemLongClickListener longClickListener, int chatUserType) {
        this.cxt = cxt;
        // A null list becomes an empty one, so getCount returns 0 and no later call has to check
        // for null.
        this.data = data == null ? new ArrayList<PrivateLetterModel>(0) : data;
        this.listener = listener;
        this.longClickListener = longClickListener;
        privateLetterItemClickOperatePopupWindow = new PrivateLetterItemClickOperatePopupWindow(cxt,
                messageOperateClickListener);
        // Taken once at construction and used only for the user type on the avatars of the user's
        // own messages; isSelf reads the current user afresh on each call.
        mLoginUserModel = FollowMeApplication.currentUser;
        this.chatUserType = chatUserType;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two view types, 0 for the user's own messages and 1 for others, match the right and left
     * layouts, so ListView only hands getView a recycled row inflated with the matching layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSelf(data.get(position)) ? 0 : 1;
    }

    /**
     * A message counts as the user's own when its sender id equals the id of the current
     * application user at the moment of the call.
     */
    private boolean isSelf(PrivateLetterModel clm) {

        return clm.getSenderUserId() == FollowMeApplication.currentUser.getId() ? true : false;

    }

    private View.OnClickListener messageOperateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.resend:
                    if (null != chatView) {
                        // The position comes from the tag of the clicked view; being an int, it
                        // picks List.remove(int), which removes by index rather than by equal
                        // object.
                        int tag = (int) v.getTag();
                        PrivateLetterModel pManager = data.get(tag);
                        data.remove(tag);
                        // Type 2 is a picture whose body holds the image path, so it is wrapped in
                        // a one-element PhotoModel list for sendPicture; every other type is
                        // resent as text.
                        if (2 == pManager.getMsgType()) {
                            PhotoModel model = new PhotoModel();
                            model.setOriginalPath(pManager.getMessageBody());
                            final ArrayList<PhotoModel> imagePathList = new ArrayList<PhotoModel>() {
                                {
                                    add(model);
                                }
                            };
                            chatView.setListViewMode(2);
                            chatView.sendPicture(imagePathList);
                        } else {
                            chatView.setListViewMode(2);
                            chatView.sendTextMessage(pManager.getMessageBody());
                        }
                        privateLetterItemClickOperatePopupWindow.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PrivateLetterModel model = data.get(position);
        View view = null;
        ViewHolder holder = null;

        // A new row inflates the layout for its side and caches its child views in a ViewHolder
        // stored as the view's tag; recycled rows reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            if (isSelf(model)) {
                view = View.inflate(cxt, R.layout.item_chat_list_right, null);
            } else {
                view = View.inflate(cxt, R.layout.item_chat_list_left, null);
            }
            holder.contentLayout = (RelativeLayout) view.findViewById(R.id.chat_item_layout_content);
            holder.contentImage = (SimpleDraweeView) view.findViewById(R.id.chat_item_content_image);
            holder.failIcon = (ImageView) view.findViewById(R.id.chat_item_fail);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.chat_item_progress);
            holder.contentText = (TextView) view.findViewById(R.id.chat_item_content_text);
            holder.dateText = (TextView) view.findViewById(R.id.chat_item_date);
            holder.avatar = (AvatarImage) view.findViewById(R.id.chat_item_avatar);
            holder.deleteCheckBox = (CheckBox) view.findViewById(R.id.message_delete_check_box);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        //是否是删除模式
        int visibility = showDeleteIcon ? View.VISIBLE : View.GONE;
        holder.deleteCheckBox.setVisibility(visibility);
        // Recycled rows still show the previous row's check state, so it is reset from the map on
        // every bind; the map must already be bound or this line throws.
        boolean selected = mapStoreDeleteMessage.containsKey(position);
        holder.deleteCheckBox.setChecked(selected);

        int id = model.getSenderUserId();
        //用于显示用户头像
        int userTypeBySender = isSelf(model) ? mLoginUserModel.getUserType() : chatUserType;
        // Own messages take the user type of the logged-in user, other messages take the
        // chatUserType passed to the constructor; the type badge is then hidden.
        holder.avatar.setAvatar(id, model.getSenderDisplayName(), userTypeBySender, 0);
        holder.avatar.setUserTypeVisibility(View.GONE);

        Date head = new Date();
        if (position >= 0 && position < getCount()) {

            // The first row always shows its time. Later rows show it only after a gap: with the
            // previous message at 10:00:00.000, one at 10:03:59 gives 3 whole minutes and stays
            // hidden, while one at 10:04:00 gives 4 and is shown.
            if (position == 0) {
                Date date = formatDate(data.get(position).getCreateDate());
                String showTime = formatTime(date, head);

                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(showTime);
            } else {
                PrivateLetterModel m = data.get(position);
                PrivateLetterModel beforeModel = data.get(position - 1);

                Date date = formatDate(m.getCreateDate());
                boolean showDate = judgeShowDate(beforeModel, m);
                int timeVisibility = showDate ? View.VISIBLE : View.GONE;
                holder.dateText.setVisibility(timeVisibility);

                if (showDate) {
                    String showTime = formatTime(date, head);
                    holder.dateText.setText(showTime);
                }
            }
        }

        //消息类型 1 文本  其余为图片
        if (model.getMsgType() == 1) {
            holder.contentImage.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            // Line breaks are stripped before SpannaleStringUtil renders the text; a null body
            // leaves the text a recycled row already held.
            setContent(holder.contentText, model.getMessageBody());
        } else {
            holder.contentText.setVisibility(View.GONE);
            holder.contentImage.setVisibility(View.VISIBLE);

            String url = model.getMessageBody();
            if (!url.startsWith("http")) {
                url = "file://" + url;
            }

            Uri imageUri = Uri.parse(url);

            // Remote images load straight from their URI; local files go through an ImageRequest
            // with 50x50 resize options, so Fresco decodes a smaller bitmap.
            if (model.getMessageBody().startsWith("http")) {
                holder.contentImage.setImageURI(imageUri);
            } else {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri).setResizeOptions(new ResizeOptions(50, 50)).build();
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).build();

                holder.contentImage.setController(controller);
            }

        }
        int iType = model.getMsgType();
        // Click handlers are attached only when a click listener exists; long-press handlers sit
        // inside that check, so they are never attached without one.
        if (listener != null) {
            holder.contentText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onTextClick(position);
                }
            });
            holder.contentImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only type 2 messages forward image taps; other types ignore them.
                    switch (model.getMsgType()) {
                        case 2://图片消息
                            listener.onPhotoClick(position);
                            break;
                        default:
                            break;
                    }
                }
            });

            if (longClickListener != null) {
                holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        longClickListener.onTextLongClick(position);
                        // Returning false leaves the long press unconsumed, so the text's click
                        // handler can still run; the image handler returns true and consumes it.
                        return false;
                    }
                });

                holder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        longClickListener.onPhotoLongClick(position);
                        return true;
                    }
                });
            }
        }

        int sendStatus = model.getSendStatus();//发送状态 1 发送失败  2 正在发送
        switch (sendStatus) {
            case 1:

                holder.progressBar.setVisibility(View.GONE);
                holder.failIcon.setVisibility(View.VISIBLE);
                break;
            case 2:

                holder.progressBar.setVisibility(View.VISIBLE);
                holder.failIcon.setVisibility(View.GONE);
                break;
            // Any other status hides both the progress spinner and the fail icon.
            default:

                holder.progressBar.setVisibility(View.GONE);
                holder.failIcon.setVisibility(View.GONE);
                break;
        }
        // Handlers are created again on every bind so they capture this row's position and model
        // rather than those of the row the view showed before.
        holder.deleteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    mapStoreDeleteMessage.put(position, model.getId());
                } else {
                    mapStoreDeleteMessage.remove(position);
                }
            }
        });
        holder.failIcon.setTag(position);
        holder.failIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is centred over the window, and the row's position is handed to it so
                // the resend action knows which entry to send again.
                privateLetterItemClickOperatePopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                privateLetterItemClickOperatePopupWindow.setTag(position);
            }
        });
        return view;
    }

    //绑定删除收藏对象
    public void bindDeleteStoreMap(Map<Integer, Integer> mapStoreDeleteMessage) {
        this.mapStoreDeleteMessage = mapStoreDeleteMessage;
    }

    /**
     * Empties the caller's map, which unchecks every box on the next redraw.
     */
    public void clearDeleteTagMap() {
        mapStoreDeleteMessage.clear();
    }


    static class ViewHolder {

        RelativeLayout contentLayout;
        AvatarImage avatar;
        //图片
        SimpleDraweeView contentImage;
        //发送失败的图片
        ImageView failIcon;
        //发送中的旋转 图标
        ProgressBar progressBar;
        //文本内容
        TextView contentText;
        //时间
        TextView dateText;
        //删除图标
        CheckBox deleteCheckBox;
    }

    /**
     * The pattern expects milliseconds after a literal T, and kk reads hours 1 to 24; a string
     * that does not match is logged and yields null.
     */
    private Date formatDate(String message) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'kk:mm:ss.SSS");
        Date date = null;
        try {
            date = sdf.parse(message);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The label follows the day count from isYesterday: 0, 1 and 2 get the today, yesterday and
     * day-before strings plus kk:mm, and any other count gets MM-dd kk:mm; head only feeds the
     * logged gap in seconds.
     */
    private String formatTime(Date date, Date head) {
        String showDateStr = "";
        long in = head.getTime() - date.getTime();
        LogUtils.i("------ " + in / 1000);
        int formatDay = isYesterday(date);

        if (formatDay == 0) {
            SimpleDateFormat f = new SimpleDateFormat("kk:mm");
            showDateStr = cxt.getString(R.string.today) + " " + f.format(date);
        } else if (formatDay == 1) {
            SimpleDateFormat f = new SimpleDateFormat("kk:mm");
            showDateStr = cxt.getString(R.string.yestoday) + " " + f.format(date);
        } else if (formatDay == 2) {
            SimpleDateFormat f = new SimpleDateFormat("kk:mm");
            showDateStr = cxt.getString(R.string.the_day_before_yestoday) + " " + f.format(date);
        } else {
            SimpleDateFormat f = new SimpleDateFormat("MM-dd kk:mm");
            showDateStr = f.format(date);
        }
        return showDateStr;
    }

    //返回当前时间与该日期零点相差的天数 0 今天 1 昨天 2 前天
    public static int isYesterday(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            int days = 0;
            Date now = new Date();
            date = sdf.parse(sdf.format(date));
            long time = now.getTime() - date.getTime();
            days = new Long(time / (1000 * 60 * 60 * 24)).intValue();
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 判断是否需要显示时间上一条id记录对象 与第二条记录对象对比
     *
     * @param s 上一条
     * @param e 最新
     */
    private boolean judgeShowDate(PrivateLetterModel s, PrivateLetterModel e) {
        boolean isTrue = false;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'kk:mm:ss.SSS");
            Date date = sdf.parse(s.getCreateDate());
            Date endDate = sdf.parse(e.getCreateDate());

            long in = endDate.getTime() - date.getTime();

            long minutes = in / 1000 / 60;
            if (minutes > SHOW_TIME_PERIOD) {
                isTrue = true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return isTrue;
    }


    /**
     * The gap must be strictly greater than this many minutes, so a gap of exactly 3 minutes keeps
     * the timestamp hidden.
     */
    public static final int SHOW_TIME_PERIOD = 3; // 显示时间的分钟间隔

    private void setContent(TextView tv, String msg) {
        if (msg != null) {
            SpannaleStringUtil.convertNormalStringToSpannableString(tv, msg.replace("\n", ""));
        }
    }

    /**
     * 刷新适配器
     */
    public void refresh(List<PrivateLetterModel> data) {
        // Swaps in the new list, or an empty one for null, then redraws; the delete map is left as
        // it is.
        this.data = data == null ? new ArrayList<PrivateLetterModel>(0) : data;
        notifyDataSetChanged();
    }

    /**
     * 控制删除 图标显示
     */
    public void showDeleteIcon(boolean isShow) {
        // Redrawing every row makes each row's checkbox take on the new visibility.
        showDeleteIcon = isShow;
        notifyDataSetChanged();
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }
}

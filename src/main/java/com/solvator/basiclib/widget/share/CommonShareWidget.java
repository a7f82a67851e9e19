/*
 * Shows a vertical share menu: a RecyclerView of rows, each pairing an icon and label with an
 * integer share code and a platform key string. The list starts as the IM row followed by the
 * others row. Callers then rebuild it with initPlatForm, or with clearAll, addItem and build, or
 * insert copy-link and save-to-phone rows at a given position. The adapter holds the same list
 * object as the widget, so any edit appears after a notifyDataSetChanged. A row tap sends the
 * row's share code to the OnItemClickListener and also stores it as a view tag under SHARE_NAME.
 */
package com.solvator.basiclib.widget.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.databinding.ViewCommonWidgetUserShareBinding;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.AreaMatchUtils;
import com.solvator.basiclib.widget.line.DividerLine;

import java.util.ArrayList;
import java.util.List;

public class CommonShareWidget extends RelativeLayout {

    private CommonShareWidgetAdapter commonShareWidgetAdapter;
    private List<CommonShareWidgetModel> commonShareWidgetModelList;
    /**
     * Tag key under which a tapped row's share code is stored on the row view.
     */
    public static final int SHARE_NAME = R.id.user_share_widget_id;
    /**
     * Kept so hideIm can remove this exact instance. The model defines no equals, so removal
     * matches by identity.
     */
    private CommonShareWidgetModel imItem;
    private ViewCommonWidgetUserShareBinding mBinding;
    private OnItemClickListener onItemClickListener;

    public CommonShareWidget(Context context) {
        this(context, null);
    }

    public CommonShareWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonShareWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_common_widget_user_share, this, true);
        // After this initializer runs, the list holds two rows in order: IM with code 6, then
        // others with code 15.
        commonShareWidgetModelList = new ArrayList<CommonShareWidgetModel>(){{
            imItem = new CommonShareWidgetModel(R.mipmap.ic_share_chat, 6, R.string.share_im_text, "FMSharePlateformIM");
            add(imItem);
            AreaMatchUtils.isChineseUnLogin();
            // 添加 其他
            add(new CommonShareWidgetModel(R.mipmap.ic_share_more, 15, R.string.share_others_text, "FMSharePlateformOther"));
        }

            private void addChinaPlatforms() {
                // 添加中国的平台
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechat_big, 4, R.string.share_wechat_text, "FMSharePlateformWechat"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechatzone_big, 5, R.string.share_wechatzone_text, "FMSharePlateformWechat"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qq_big, 2, R.string.share_qq_text, "FMSharePlateformQQ"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qqzone_big, 1, R.string.share_qqzone_text, "FMSharePlateformQQ"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_weibo_big, 3, R.string.share_weibo_text, "FMSharePlateformSina"));
            }

            private void addMailAndSmsItems() {
                // 添加邮箱和短信
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_mail_big, 12, R.string.share_email_text, "FMSharePlateformSystemEmail"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_sms_big, 13, R.string.share_sms_text, "FMSharePlateformSystemMessage"));
            }

            private void addOverseasPlatforms() {
                // 添加海外的平台
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_facebook_big, 7, R.string.share_facebook_text, "FMSharePlateformFacebook"));
                }
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_telegram_big, 8, R.string.share_telegram_text, "FMSharePlateformTelegram"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_whatsapp_big, 9, R.string.share_whatsapp_text, "FMSharePlateformWhatsapp"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_fbmessager_big, 10, R.string.share_messager_text, "FMSharePlateformFacebookMessager"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_line_big, 11, R.string.share_line_text, "FMSharePlateformLine"));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter keeps this same list reference, so later edits to commonShareWidgetModelList
        // need only a notify to appear.
        commonShareWidgetAdapter = new CommonShareWidgetAdapter(context, commonShareWidgetModelList);
        mBinding.recyclerView.setAdapter(commonShareWidgetAdapter);
    }

    /**
     * Appends one row for a known code and returns this so calls can chain. Unknown codes such as
     * 14 add nothing, and code 7 adds nothing on Android 8.0 (API 26). Repeating a code adds a
     * duplicate row. The adapter is not notified here, so finish the chain with build().
     */
    public CommonShareWidget addItem(int shareName){

        if (shareName == 16){
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_copy_link, 16, R.string.copy_link, "FMSharePlateformCopyLink"));
        }else if (shareName == 4){
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechat_big, 4, R.string.share_wechat_text, "FMSharePlateformWechat"));
        }else if (shareName == 17){
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.ic_share_chat, 6, R.string.share_im_text, "FMSharePlateformIM"));
        }else if (shareName == 2){
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qq_big, 2, R.string.share_qq_text, "FMSharePlateformQQ"));
        }else if (shareName == 3){
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_weibo_big, 3, R.string.share_weibo_text, "FMSharePlateformSina"));
        }else if (shareName == 1){
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qqzone_big, 1, R.string.share_qqzone_text, "FMSharePlateformQQ"));
        } else if (shareName == 5) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechatzone_big, 5, R.string.share_wechatzone_text, "FMSharePlateformWechat"));
        } else if (shareName == 6) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_im_big, 6, R.string.share_im_text, "FMSharePlateformIM"));
        } else if (shareName == 7) {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_facebook_big, 7, R.string.share_facebook_text, "FMSharePlateformFacebook"));
            }
        } else if (shareName == 8) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_telegram_big, 8, R.string.share_telegram_text, "FMSharePlateformTelegram"));
        } else if (shareName == 9) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_whatsapp_big, 9, R.string.share_whatsapp_text, "FMSharePlateformWhatsapp"));
        } else if (shareName == 10) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_fbmessager_big, 10, R.string.share_messager_text, "FMSharePlateformFacebookMessager"));
        } else if (shareName == 11) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_line_big, 11, R.string.share_line_text, "FMSharePlateformLine"));
        } else if (shareName == 12) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_mail_big, 12, R.string.share_email_text, "FMSharePlateformSystemEmail"));
        } else if (shareName == 13) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_sms_big, 13, R.string.share_sms_text, "FMSharePlateformSystemMessage"));
        } else if (shareName == 15) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.ic_share_more, 15, R.string.share_others_text, "FMSharePlateformOther"));
        }
        return this;
    }

    /**
     * Empties the list and refreshes the view, leaving an empty menu until rows are added again.
     */
    public void clearAll(){
        commonShareWidgetModelList.clear();
        commonShareWidgetAdapter.notifyDataSetChanged();
    }

    public void build(){
        commonShareWidgetAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first row whose share code matches, with its platform key passed through
     * ResUtils.format. Returns "" when no row matches, for example after clearAll.
     */
    public String getShareNameByType(int shareType){
        for (CommonShareWidgetModel item : commonShareWidgetModelList){
            if (item.shareName == shareType){
                return ResUtils.format(item.goWhere);
            }
        }
        return "";
    }
    /**
     * Inserts only when copyShouldAddPosition is at most the list size. With 2 rows, position 2
     * passes 2 > 1 and appends at the end, while position 3 fails 2 > 2 and adds nothing. The
     * adapter is notified either way.
     */
    public void addCopyLink(int copyShouldAddPosition){
        if (commonShareWidgetModelList.size()> (copyShouldAddPosition-1)){
            commonShareWidgetModelList.add(copyShouldAddPosition,new CommonShareWidgetModel(R.mipmap.icon_share_copy_link, 16, R.string.copy_link, "FMSharePlateformCopyLink"));
        }
        commonShareWidgetAdapter.notifyDataSetChanged();
    }
    /**
     * Uses the same position rule as addCopyLink, inserting the save-to-phone row with share code
     * 17.
     */
    public void addSaveToPhone(int copyShouldAddPosition){
        if (commonShareWidgetModelList.size()> (copyShouldAddPosition-1)){
            commonShareWidgetModelList.add(copyShouldAddPosition,new CommonShareWidgetModel(R.mipmap.ic_share_save_pic, 17, R.string.chat_followme_save_to_phone, "FMSharePlateformSaveToPhone"));
        }
        commonShareWidgetAdapter.notifyDataSetChanged();
    }
    /**
     * Removes only the IM row created in the constructor and does not notify the adapter. After
     * clearAll or initPlatForm that instance is no longer in the list, so nothing changes.
     */
    public void hideIm(){
        commonShareWidgetModelList.remove(imItem);
    }

    private class CommonShareWidgetAdapter extends RecyclerView.Adapter<CommonShareWidgetAdapter.ViewHolder>{
        private List<CommonShareWidgetModel> models;
        private LayoutInflater inflater;

        public CommonShareWidgetAdapter(Context context,List<CommonShareWidgetModel> models){
            this.models = models;
            this.inflater = LayoutInflater.from(context);
        }
        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set from its minimum size first. Otherwise the icon would have empty bounds and
            // would not show.
            CommonShareWidgetModel model = models.get(position);
            Drawable drawable = ResUtils.getDrawable2(model.imageRes);
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.shareText.setCompoundDrawables(drawable,null,null,null);
            holder.shareText.setText(model.showName);
            // The last row hides its divider. Because every edit rebinds all rows through
            // notifyDataSetChanged, a row that stops being last gets its divider back.
            if (position == (models.size() -1)){
                holder.divider.setVisibility(View.GONE);
            }else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.item_common_share_widget, viewGroup, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            TextView shareText;
            DividerLine divider;
            public ViewHolder(View containerView) {
                super(containerView);
                shareText = containerView.findViewById(R.id.tv_share);
                divider = containerView.findViewById(R.id.line);
                // The listener is attached once per holder, and the row's position is read at tap
                // time rather than at bind time.
                containerView.setOnClickListener(v -> dispatchItemClick(containerView,v));
            }

            private void dispatchItemClick(View containerView, View v) {
                // NO_POSITION occurs while the holder is detached or the data has changed and
                // layout has not yet run. Such taps are dropped.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                if (onItemClickListener != null){
                    // Reads the outer list, which is the same object as models, so the index
                    // matches the bound row.
                    CommonShareWidgetModel model = commonShareWidgetModelList.get(adapterPosition);
                    // The tag is set before the callback so the listener can also read the code
                    // from the view.
                    containerView.setTag(SHARE_NAME,model.shareName);
                    onItemClickListener.onItemClick(containerView,model.shareName);
                }
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int shareName);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebuilds the list from platform codes and notifies the adapter. Codes 4, 5, 2, 1 and 3 are
     * appended in the order given, once per occurrence, and other codes in the loop are ignored.
     * Code 9 adds the row with share code 11, and code 7 adds the Facebook row. Each goes to index
     * 1 unless isChineseUnLogin() is true or the list is empty, in which case it is appended. Code
     * 10 appends the others row with share code 15.
     */
    public void initPlatForm(List<Integer> platforms){
        commonShareWidgetModelList.clear();

        // IM is placed first no matter where 6 sits in the input list.
        if (platforms.contains(6)) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.ic_share_chat, 6, R.string.share_im_text, "FMSharePlateformIM"));
        }
        for (int platform : platforms) {
            switch (platform) {
                case 4:
                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechat_big, 4, R.string.share_wechat_text, "FMSharePlateformWechat"));
                    break;
                case 5:
                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechatzone_big, 5, R.string.share_wechatzone_text, "FMSharePlateformWechat"));
                    break;
                case 2:
                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qq_big, 2, R.string.share_qq_text, "FMSharePlateformQQ"));
                    break;
                case 1:
                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qqzone_big, 1, R.string.share_qqzone_text, "FMSharePlateformQQ"));
                    break;
                case 3:
                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_weibo_big, 3, R.string.share_weibo_text, "FMSharePlateformSina"));
                    break;
                default:
                    break;
            }
        }
        // Example when not Chinese, with input [6, 4, 9, 7, 10]: the loop gives [IM, WeChat], code
        // 9 gives [IM, Line, WeChat], and code 7 gives [IM, Facebook, Line, WeChat]. Code 10 then
        // appends others, so Facebook ends before Line because it is inserted later at the same
        // index.
        if (platforms.contains(9)){
            if (AreaMatchUtils.isChineseUnLogin() || commonShareWidgetModelList.size() == 0){
                commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_line_big, 11, R.string.share_line_text, "FMSharePlateformLine"));
            }else {
                commonShareWidgetModelList.add(1,new CommonShareWidgetModel(R.mipmap.icon_share_logo_line_big, 11, R.string.share_line_text, "FMSharePlateformLine"));
            }
        }
        if (platforms.contains(7)) {
            if (AreaMatchUtils.isChineseUnLogin() || commonShareWidgetModelList.size() == 0){
                // On API 26 the Facebook row is left out in both branches.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_facebook_big, 7, R.string.share_facebook_text, "FMSharePlateformFacebook"));
                }
            }else {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    commonShareWidgetModelList.add(1,new CommonShareWidgetModel(R.mipmap.icon_share_logo_facebook_big, 7, R.string.share_facebook_text, "FMSharePlateformFacebook"));
                }
            }
        }
        if (platforms.contains(10)) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.ic_share_more, 15, R.string.share_others_text, "FMSharePlateformOther"));
        }
        // The adapter is read back from the binding and notified only if one is set.
        RecyclerView.Adapter adapter = mBinding.recyclerView.getAdapter();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Represents one row: icon and label resource ids, the share code passed to tap listeners, and
     * the platform key string returned through getShareNameByType. The constructor takes imageRes,
     * shareName, showName, goWhere, an order that differs from the field order.
     */
    public static class CommonShareWidgetModel{
        public int imageRes;
        int showName;
        public int shareName;
        String goWhere;

        CommonShareWidgetModel(int imageRes, int shareName, int showName, String goWhere) {
            this.imageRes = imageRes;
            this.shareName = shareName;
            this.showName = showName;
            this.goWhere = goWhere;
        }
    }
}

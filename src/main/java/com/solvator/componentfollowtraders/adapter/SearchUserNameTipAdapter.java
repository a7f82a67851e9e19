/*
 * Fills the rows of a name-suggestion list. Each item is a plain string or one of three account
 * models, tested with instanceof in turn. Each kind puts a name in the username view and stores it
 * as a tag under nickname_rename. The three model kinds also set a broker icon from the broker id.
 * Only InvestorModelNew rows get a click handler, which opens that user's profile through
 * ActivityRouterHelper.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.view.View;

import com.solvator.basiclib.base.oldBase.CommonAdapter;
import com.solvator.basiclib.base.oldBase.ViewHolder;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.net.model.newmodel.response.InvestorModelNew;
import com.solvator.basiclib.net.model.oldmodel.TraderModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.widget.imageview.BrokerTypeImage;
import com.solvator.componentfollowtraders.R;

import java.util.List;

public class SearchUserNameTipAdapter extends CommonAdapter {

    private Context context2;

    public SearchUserNameTipAdapter(Context context, List list) {
        super(context, list, R.layout.item_search_user_name_tip);
        context2=context;
    }



    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // Rows are reused, so the click handler and clickable flag left by an earlier
        // InvestorModelNew binding are cleared first; rows of the other kinds stay inert.
        holder.getItemView().setOnClickListener(null);
        holder.getItemView().setClickable(false);
        if (o instanceof String) {
            holder.setText2(R.id.username, (String)o);
            holder.getItemView().setTag(R.id.nickname_rename, (String) o);
        }



        if (o instanceof TraderModelV2) {
            holder.setText2(R.id.username, ((TraderModelV2)o).getNickName());
            holder.getItemView().setTag(R.id.nickname_rename, ((TraderModelV2)o).getNickName());
            BrokerTypeImage brokerTypeImage = (BrokerTypeImage) holder.findView(R.id.broker_type_image);
            // Broker ids 5 and 6 pass size 20 to the icon and every other id passes 16. The same
            // rule repeats for the other two model kinds.
            if (((TraderModelV2) o).getBrokerId() == 5 || ((TraderModelV2) o).getBrokerId() == 6) {
                brokerTypeImage.setType(((TraderModelV2) o).getBrokerId(), 20);
            } else {
                brokerTypeImage.setType(((TraderModelV2) o).getBrokerId(), 16);
            }
        }

        if (o instanceof TraderModel) {
            holder.setText2(R.id.username, ((TraderModel)o).getNickName());
            holder.getItemView().setTag(R.id.nickname_rename, ((TraderModel)o).getNickName());
            BrokerTypeImage brokerTypeImage = (BrokerTypeImage) holder.findView(R.id.broker_type_image);
            if (((TraderModel) o).getBrokerId() == 5 || ((TraderModel) o).getBrokerId() == 6) {
                brokerTypeImage.setType(((TraderModel) o).getBrokerId(), 20);
            } else {
                brokerTypeImage.setType(((TraderModel) o).getBrokerId(), 16);
            }
        }


        if (o instanceof InvestorModelNew) {
            holder.setText2(R.id.username, ((InvestorModelNew) o).getNickName());
            holder.getItemView().setTag(R.id.nickname_rename, ((InvestorModelNew) o).getNickName());
            BrokerTypeImage brokerTypeImage = (BrokerTypeImage) holder.findView(R.id.broker_type_image);
            if (((InvestorModelNew) o).getBrokerId() == 5 || ((InvestorModelNew) o).getBrokerId() == 6) {
                brokerTypeImage.setType(((InvestorModelNew) o).getBrokerId(), 20);
            } else {
                brokerTypeImage.setType(((InvestorModelNew) o).getBrokerId(), 16);
            }
            // setOnClickListener makes the view clickable again, which undoes the
            // setClickable(false) above for this row only.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserProfile(((InvestorModelNew) o).getNickName(),((InvestorModelNew) o).getUserId(), ((InvestorModelNew) o).getAccountCurrentIndex(),((InvestorModelNew) o).getAccountCurrentIndexPad());
                }
            });
        }
    }

    /**
     * Routes to the profile screen with the nickname, user id and index number.
     */
    private void openUserProfile(String nickName, int userId, int indexNum, String padNum) {
        ActivityRouterHelper.toUserProfile(context, nickName, userId, indexNum);
    }
}

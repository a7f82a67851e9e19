/*
 * Shows one trading account as a broker logo, account number and demo label, and styles its
 * container by how many accounts the caller reports. The two setBrokerTypeImage overloads do the
 * same work for different account models. Each scans the list for active entries, fills the shared
 * child views from them, and then picks one of two container styles from the stored count. The
 * constructor keeps the container's horizontal padding so the single-account style can put it back
 * after the multi-account style has replaced it.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.mine.MT4Accounts;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.basiclib.utils.DisplayUtils;

import java.util.List;

public class BrokerAccountView extends LinearLayout {

    private Context context;
    /**
     * Account count from the last setBrokerTypeImage call. It picks the container style and is
     * what getAccountSize returns, 0 before any call.
     */
    private int noAuditSize;
    private TextView  simulationAccountTextView;
    private BrokerTypeImage brokerTypeImage;
    private TextView brokerAccount;
    private ImageView rightArrow;
    /**
     * Padding read from the inflated layout before any restyling, used to undo the 5dp padding
     * that the multi-account style sets.
     */
    private int parentPaddingLeft;
    private int parentPaddingRight;

    public BrokerAccountView(Context context) {
        this(context, null);
    }

    public BrokerAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokerAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // Inflating into this must come before the findViewById calls below, which look up the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_broker_account, this);


        brokerTypeImage = (BrokerTypeImage) findViewById(R.id.broker_type_image);
        simulationAccountTextView = (TextView) findViewById(R.id.simulation_account);
        brokerAccount = (TextView) findViewById(R.id.broker_account);
        rightArrow = (ImageView) findViewById(R.id.right_arrow);
        View parentView = findViewById(R.id.parent);
        parentPaddingLeft = parentView.getPaddingLeft();
        parentPaddingRight = parentView.getPaddingRight();

    }

    public int getAccountSize(){
        return  noAuditSize;
    }

    /**
     * Fills the row from the active account and restyles the container. With a null list, only the
     * stored count changes.
     */
    public void setBrokerTypeImage(List<MT4Accounts.Accounts> accounts, int noAuditSize) {
        this.noAuditSize = noAuditSize;
        if (accounts != null){
            for (MT4Accounts.Accounts account : accounts) {
                // Every active account overwrites the same views, so if more than one is active
                // the last one in the list is what shows. With none active the views keep their
                // previous content.
                if (account.getIsActive()==1){
                    int showSimulationAccount = View.GONE;
                    // broker 3 is the demo account
                    if (account.getBrokerId()==3){
                        showSimulationAccount = View.VISIBLE;
                    }
                    simulationAccountTextView.setVisibility(showSimulationAccount);
                    brokerTypeImage.setType(account.getBrokerId(),16);
                    brokerAccount.setText(account.getMT4Account());
                    // Broker ids with no logo leave the image on its fallback, so the logo and
                    // account number are hidden. For example, broker 3 maps to the fallback, so
                    // only the demo label shows.
                    int visible = brokerTypeImage.isNoPicture() ?  View.GONE:View.VISIBLE;
                    brokerTypeImage.setVisibility(visible);
                    brokerAccount.setVisibility(visible);
                }
            }
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.parent);
            // A count of zero, one or a negative number takes the plain style without the arrow.
            if (this.noAuditSize <=1){
                viewGroup.setBackgroundResource(R.drawable.shape_color_t_all_1_circle_1_fill_t);
                rightArrow.setVisibility(GONE);
                // Left and right padding come back from the constructor snapshot, while top and
                // bottom keep their current values. So after the multi-account branch has run, top
                // and bottom stay 0.
                viewGroup.setPadding(parentPaddingLeft, viewGroup.getPaddingTop(), parentPaddingRight, viewGroup.getPaddingBottom());
            }else {
                viewGroup.setBackgroundResource(R.drawable.shape_color_50fff_all_1_circle_1_fill_5fff);
                rightArrow.setVisibility(VISIBLE);
                // 5dp converted to pixels for this screen. Vertical padding is set to 0 in this
                // style.
                int dp5 = DisplayUtils.dip2px(context, 5);
                viewGroup.setPadding(dp5, 0, dp5, 0);
            }
        }
    }

    /**
     * Same steps as the MT4Accounts overload, reading ChangeAccountModel items. auditingSize
     * becomes the stored count.
     */
    public void setBrokerTypeImage(List<ChangeAccountModel> accounts, int auditingSize, boolean isRequest) {
        noAuditSize = auditingSize;
        if (accounts != null){
            for (ChangeAccountModel account : accounts) {
                if (account.getIsActive()==1){
                    int showSimulationAccount = View.GONE;
                    // broker 3 is the demo account
                    if (account.getBrokerId()==3){
                        showSimulationAccount = View.VISIBLE;
                    }
                    simulationAccountTextView.setVisibility(showSimulationAccount);
                    brokerTypeImage.setType(account.getBrokerId(),16);
                    brokerAccount.setText(account.getMT4Account());
                    int visible = brokerTypeImage.isNoPicture() ?  View.GONE:View.VISIBLE;
                    brokerTypeImage.setVisibility(visible);
                    brokerAccount.setVisibility(visible);

                }
            }
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.parent);
            if (noAuditSize <=1){
                viewGroup.setBackgroundResource(R.drawable.shape_color_t_all_1_circle_1_fill_t);
                rightArrow.setVisibility(GONE);
                viewGroup.setPadding(parentPaddingLeft, viewGroup.getPaddingTop(), parentPaddingRight, viewGroup.getPaddingBottom());
            }else {
                viewGroup.setBackgroundResource(R.drawable.shape_color_50fff_all_1_circle_1_fill_5fff);
                rightArrow.setVisibility(VISIBLE);
                int dp5 = DisplayUtils.dip2px(context, 5);
                viewGroup.setPadding(dp5, 0, dp5, 0);
            }
        }
    }
}

/*
 * Static helpers that open account pages and broker deposit pages. Three methods start
 * OpenAccountWebActivity on a URL taken from UrlManager, and a fourth launches it only when a user
 * copy exists. Deposits run from openDepositByBroker through isBrokerReady. When the broker's
 * cached deposit URL in UpgradeInvestorConstants is empty, the sam config is fetched and
 * applyDepositUrls caches the returned URLs before openDepositPage runs. openDepositPage acts only
 * for logged-in users: for ids 5, 6, 8 and 9 it loads deposit content into KVBDEPOSIT and shows it
 * in a dialog, and for ids 1, 2, 4 and 7 it starts CountDownToWebActivity on the cached URL.
 */
package com.solvator.componentuser.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;

import com.solvator.basiclib.constants.UpgradeInvestorConstants;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.RetryObservable;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.model.basemodel.ResponseList;
import com.solvator.basiclib.net.model.newmodel.response.DepositModel;
import com.solvator.basiclib.net.model.newmodel.response.GetSamConfigModel;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.componentuser.R;
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity;
import com.solvator.componentuser.ui.activity.CountDownToWebActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class OpenAccountTools {

    /**
     * 经纪商的入金地址是否已缓存，3 始终返回 false，未知经纪商返回 true
     *
     * @param brokerID 经纪商id
     */
    private static Boolean isBrokerReady(int brokerID) {
        // Id 1 checks the PICO entry and id 2 the RISEHILLS entry. Any id not listed counts as ready, so
        // openDepositByBroker skips the config fetch for it.
        switch (brokerID) {
            case 1:
                // Each entry's name holds the deposit URL that applyDepositUrls stored for it.
                // TextUtils.isEmpty counts both null and "" as empty, so either value makes the
                // broker not ready.
                return !TextUtils.isEmpty(UpgradeInvestorConstants.PICO.name);
            case 2:
                return !TextUtils.isEmpty(UpgradeInvestorConstants.RISEHILLS.name);
            case 3:
                // Because id 3 is never ready, openDepositByBroker always fetches config for it.
                // applyDepositUrls stores nothing for 3, and openDepositPage has no branch for it,
                // so the call ends without opening a page.
                return false;
            case 4:
                return !TextUtils.isEmpty(UpgradeInvestorConstants.FUHUI.name);
            case 5:
                return !TextUtils.isEmpty(UpgradeInvestorConstants.KVB.name);
            case 6:
                return !TextUtils.isEmpty(UpgradeInvestorConstants.KVB_MINI.name);
            case 7:
                return !TextUtils.isEmpty(UpgradeInvestorConstants.FX_PRO.name);
            case 8:
                return !TextUtils.isEmpty(UpgradeInvestorConstants.KVB_PRIME_8.name);
            case 9:
                return !TextUtils.isEmpty(UpgradeInvestorConstants.KVB_PRIME_ECN.name);
            default:
                return true;
        }
    }

    /**
     * 跳转开户页面，开户url为默认url
     */
    public static void openAccountWebDefault(Context context) {
        String url = UrlManager.getHomeBannerUrl();
        OpenAccountWebActivity.Companion.start(url, 0, 0, context);
    }

    /**
     * 用户信息不为空时跳转开户页面
     */
    public static void openAccountWebIfLoggedIn(Context context) {
        // With no user copy the method returns without any message, and no page opens.
        if (UserManager.getUserCopy() == null) {
            return;
        }
        OpenAccountWebActivity.Companion.launch(context);
    }

    /**
     * 跳注册指定url页面
     */
    public static void openAccountWebForRegion(Context context, int brokerId, int clickAreaType) {
        String url = UrlManager.getBrokerPageUrl(brokerId, clickAreaType);
        OpenAccountWebActivity.Companion.start(url, 0, 0, context);
    }

    /**
     * 指定经纪商入金，入金地址未缓存时先拉取配置
     *
     * @param context
     * @param brokerId
     */
    public static void openDepositByBroker(Context context, int brokerId) {
        if (!isBrokerReady(brokerId)) {
            // The config request only runs when the URL cache is empty. On failure the stack trace
            // is printed and the call ends, so no deposit page opens for that tap.
            HttpManager.getInstance().getSocialApi().getSamConfig()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(resp -> applyDepositUrls(context, brokerId, resp),
                            Throwable::printStackTrace);
        } else {
            openDepositPage(context, brokerId);
        }

    }

    /**
     * 跳转开户页面
     */
    public static void openAccountWebFallback(Context context) {
        String url = UrlManager.getTraderTypeUrl();
        OpenAccountWebActivity.Companion.start(url, 0, 0, context);
    }

    /**
     * Stores deposit URLs only for ids 1, 2 and 4 to 9, and ignores any other id. Id 1 writes PICO
     * and id 2 writes RISEHILLS. A null depositUrl is stored as is, so
     * the next isBrokerReady check still reports that broker as not ready.
     */
    private static void applyDepositUrls(Context context, int brokerId, ResponseList<GetSamConfigModel> resp) throws Exception {
        // If the response carries no data list, nothing is cached and openDepositPage is not
        // called.
        List<GetSamConfigModel> data = resp.getData();
        if (data != null) {
            for (GetSamConfigModel configModel : data) {
                switch (configModel.getBrokerID()) {
                    case 1:
                        UpgradeInvestorConstants.PICO.name = configModel.getDepositUrl();
                        break;
                    case 2:
                        UpgradeInvestorConstants.RISEHILLS.name = configModel.getDepositUrl();
                        break;
                    case 4:
                        UpgradeInvestorConstants.FUHUI.name = configModel.getDepositUrl();
                        break;
                    case 5:
                        UpgradeInvestorConstants.KVB.name = configModel.getDepositUrl();
                        break;
                    case 6:
                        UpgradeInvestorConstants.KVB_MINI.name = configModel.getDepositUrl();
                        break;
                    case 7:
                        UpgradeInvestorConstants.FX_PRO.name = configModel.getDepositUrl();
                        break;
                    case 8:
                        UpgradeInvestorConstants.KVB_PRIME_8.name = configModel.getDepositUrl();
                        break;
                    case 9:
                        UpgradeInvestorConstants.KVB_PRIME_ECN.name = configModel.getDepositUrl();
                        break;
                }
            }
            // This runs even if the requested broker was absent from the response. For example,
            // with brokerId 4 and data holding only id 5, FUHUI keeps its old value, and
            // CountDownToWebActivity receives that value.
            openDepositPage(context, brokerId);
        }
    }

    /**
     * The which argument is ignored; the method only matches the shape of the dialog button
     * listener used in showDepositDialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void openDepositPage(Context context, int brokerId) {

        // When the user is not logged in, every broker id falls through with no feedback.
        if (UserManager.isLogin()) {

            // These four ids ignore the cached deposit URLs and fetch their content from the
            // server. This only happens when the context implements LifecycleProvider; any other
            // context does nothing.
            if (brokerId == 5 || brokerId == 6 || brokerId == 8 || brokerId == 9) {
                if (context instanceof LifecycleProvider) {
                    new TradeBusinessImpl().getDepositContent((LifecycleProvider) context, brokerId)
                            .retryWhen(new RetryObservable(3, 0))
                            .subscribe(new BaseSubscriber<DepositModel>() {
                                @Override
                                public void handleError(Throwable throwable) {
                                    // This is reached only after RetryObservable stops retrying,
                                    // and the error is printed without being shown to the user.
                                    throwable.printStackTrace();
                                }

                                @Override
                                public void handleNext(DepositModel item) {
                                    if (item != null) {
                                        // The result goes into the shared KVBDEPOSIT entry,
                                        // because showDepositDialog reads it back from there
                                        // rather than from its parameters. A null item shows no
                                        // dialog.
                                        UpgradeInvestorConstants.KVBDEPOSIT.name = item.getBrokerName();
                                        UpgradeInvestorConstants.KVBDEPOSIT.url = item.getContent();
                                        showDepositDialog(brokerId, context);
                                    }
                                }
                            });
                }
            } else if (brokerId == 4) {
                CountDownToWebActivity.start(context,
                        context.getString(R.string.user_fh_in_gold),
                        UpgradeInvestorConstants.FUHUI.name, 5);
            } else if (brokerId == 2) {
                // Id 2 opens the RISEHILLS entry, which isBrokerReady and applyDepositUrls also use
                // for id 2.
                CountDownToWebActivity.start(context,
                        context.getString(R.string.user_jf_in_gold),
                        UpgradeInvestorConstants.RISEHILLS.name, 5);
            } else if (brokerId == 1) {
                // Ids 1 and 2 share the same title string and differ only in which cached URL they
                // open.
                CountDownToWebActivity.start(context,
                        context.getString(R.string.user_jf_in_gold),
                        UpgradeInvestorConstants.PICO.name, 5);
            } else if (brokerId == 7) {
                CountDownToWebActivity.start(context,
                        context.getString(R.string.fxpro_name),
                        UpgradeInvestorConstants.FX_PRO.name, 5);
            }
        }
    }

    /**
     * The title and message come from KVBDEPOSIT, written just before this call by handleNext. The
     * message is left-aligned only for id 5 and centered for 6, 8 and 9. The 50dp side padding is
     * converted to pixels for the current display.
     */
    private static void showDepositDialog(int brokerId, Context context) {
        String name = UpgradeInvestorConstants.KVBDEPOSIT.name;
        String url = UpgradeInvestorConstants.KVBDEPOSIT.url;
        new CustomPromptDialog.Builder(context)
                .setStyle(com.solvator.basiclib.R.style.OptionDialogStyle)
                .setTitleGravity(Gravity.CENTER)
                .setTitleColor(ResUtils
                        .getColor(R.color.color_666666))
                .setTitleSize(18)
                .setPadding(DisplayUtils.dp2px(context, 50.0f), 0, DisplayUtils.dp2px(context, 50.0f), 0)
                .setMessageSize(13)
                .setMessageGravity(brokerId == 5 ? Gravity.LEFT : Gravity.CENTER)
                .setTitleDividerLineVisiable(false)
                .setTitle(name)
                .setMessage(url)
                .setPositiveButton(R.string.Iknow,
                        (dialog, which) -> {
                            // The only button closes the dialog; no other action follows.
                            dismissDialog(dialog, which);
                        }).create().show();
    }
}

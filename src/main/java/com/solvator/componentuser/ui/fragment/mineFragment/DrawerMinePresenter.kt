/*
 * Loads and formats the data for the drawer's personal section and hands it to a View. getMineData
 * starts three independent requests: personal info, the F-coin reward pool and the broker type.
 * Each result is converted on its own and delivered through a separate View callback, so they can
 * arrive in any order. getAd loads a single sidebar ad, and getDefMineViewModel supplies a
 * zero-count placeholder for use before real data arrives. Every subscription joins
 * mCompositeDisposable, and the View is reached through the nullable mView, so a result that
 * arrives after the View is gone is dropped.
 */
package com.solvator.componentuser.ui.fragment.mineFragment

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusResponse
import com.solvator.basiclib.net.model.newmodel.response.PersonalInfoBean
import com.solvator.basiclib.net.model.newmodel.response.UserBrandTypeModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R
import com.solvator.componentuser.model.MineViewModel
import com.google.gson.Gson
import javax.inject.Inject

class DrawerMinePresenter @Inject
constructor(private val userNetService: UserNetService) : WebPresenter<DrawerMinePresenter.View>(Gson()) {
    // Sums the bonus of the entries whose status is 2. A null response, a null list or a total of
    // zero or less yields an empty string. Example: bonuses 1.5 (status 2), 3 (status 1) and 2.25
    // (status 2) give 3.75, which becomes the fetch label, the coin icon and 3.75 formatted by
    // format2Decimal.
    private fun convertFCoins(data: FCoinsStatusResponse?): CharSequence {
        val rewardablePool = data?.list?.filter {
            it.status == 2
        }?.sumOf {
            it.bonus
        } ?: 0.0
        return if (rewardablePool > 0) {
            SpanUtils().append(ResUtils.getString2(R.string.user_fetch))
                    .appendImage(R.mipmap.ic_mine_f_coin, 2)
                    .append(DoubleUtil.format2Decimal(rewardablePool)).create()
        } else ""
    }

    // Each count span has two parts: the comma-formatted number at 14sp in the dark color, a gap
    // of dimen x5, then the label at 12sp in gray. The second setFontSize argument, true, makes
    // the size sp.
    private fun convertToMineViewModel(info: PersonalInfoBean): MineViewModel {
        val contentTextSize = 14
        val descriptionTextSize = 12
        val contentColor = R.color.color_333333
        val descriptionColor = R.color.color_999999

        val fansText = SpanUtils()
                .append(DoubleUtil.formatSetComma(info.FansCount.toString())).setFontSize(contentTextSize, true).setForegroundColor(ResUtils.getColor(contentColor)).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x5))
                .append(ResUtils.getString2(R.string.fans)).setFontSize(descriptionTextSize, true).setForegroundColor(ResUtils.getColor(descriptionColor)).create()
        val attentionText = SpanUtils()
                .append(DoubleUtil.formatSetComma(info.AttentionCount.toString())).setFontSize(contentTextSize, true).setForegroundColor(ResUtils.getColor(contentColor)).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x5))
                .append(ResUtils.getString2(R.string.attention)).setFontSize(descriptionTextSize, true).setForegroundColor(ResUtils.getColor(descriptionColor)).create()
        val collectionsText = SpanUtils()
                .append(DoubleUtil.formatSetComma(info.collectCount.toString())).setFontSize(contentTextSize, true).setForegroundColor(ResUtils.getColor(contentColor)).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x5))
                .append(ResUtils.getString2(R.string.favorite)).setFontSize(descriptionTextSize, true).setForegroundColor(ResUtils.getColor(descriptionColor)).create()
        val blogText = SpanUtils()
                .append(DoubleUtil.formatSetComma(info.BlogCount.toString())).setFontSize(contentTextSize, true).setForegroundColor(ResUtils.getColor(contentColor)).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x5))
                .append(ResUtils.getString2(R.string.user_home_blog)).setFontSize(descriptionTextSize, true).setForegroundColor(ResUtils.getColor(descriptionColor)).create()

        // Keeps only each tag's Picture. A null tag list gives an empty list.
        val tagList: List<String> = info.tagList?.map { it.Picture } ?: emptyList()

        val showAccountRole: Boolean
        val accountRole: Int
        // Maps the role to a badge. Role 1 gets the official icon, roles 2 to 4 share the
        // certification icon, and role 5 gets its own icon. Any other role hides the badge and
        // uses -1 as the resource.
        when (info.accountRole) {
            1 -> {
                showAccountRole = true
                accountRole = R.mipmap.ic_certification_official
            }
            2, 3, 4 -> {
                showAccountRole = true
                accountRole = R.mipmap.ic_certification
            }
            5 -> {
                showAccountRole = true
                accountRole = R.mipmap.icon_lvv
            }
            else -> {
                showAccountRole = false
                accountRole = -1
            }
        }

        // The baseline fan count is stored per user id. SPUtils returns -1 for a missing key, so
        // the first load saves the current count and shows 0 new fans. Example: baseline 100 and
        // current 105 give 5 new fans, and the baseline stays at 100, so the badge persists. A
        // current count of 98 saves 98 as the new baseline and shows 0.
        val lastFansCount = SPUtils.getInstance().getInt("last_fans_count" + UserManager.getUserId())
        var newFans = 0
        if (lastFansCount >= 0 && (info.FansCount - lastFansCount) > 0) {
            newFans = info.FansCount - lastFansCount
        } else {
            SPUtils.getInstance().put("last_fans_count" + UserManager.getUserId(), info.FansCount)
        }
        // The nickname comes from the locally held user copy, not from this response. A card count
        // of 0 becomes an empty string so that no number is shown, and a null registerArea becomes
        // "".
        return MineViewModel(info.avatar, UserManager.getUserCopy()?.nickName
                ?: "", showAccountRole, accountRole, tagList, blogText, fansText, attentionText, !info.FcoinIsBlocked
                , DoubleUtil.setCommaDouble(info.rewardPoolBalance), ResUtils.getString2(R.string.invite_user_get_fcash),
                (if (info.cardCount == 0) "" else info.cardCount.toString()), collectionsText
                , newFans, info.registerArea ?: "")
    }

    // Only a successful response reaches the View. A failed response or an error is printed and
    // nothing else happens.
    private fun getUserBrandType() {
        userNetService.getUserBrokerType()
                .subscribeIoObserveMain()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.setUserBrandType(it.data)
                    }
                }, {
                    it.printStackTrace()
                }).addToComposite(mCompositeDisposable)
    }

    // A null response, a failed response or one without data still calls getAdSuccess, with empty
    // strings and a 0 by 0 size, so the View can clear the slot. A thrown error is only printed
    // and does not call the View.
    fun getAd() {
        HttpManager.getInstance().socialApi.getSingleAd("App_SideBar_Top", 0)
                .subscribeIoObserveMain()
                .subscribe({
                    if (it != null && it.isSuccess && it.data != null) {
                        mView?.getAdSuccess(it.data.image, it.data.mainLink, it.data.imageWidth, it.data.imageHeight)
                    } else {
                        mView?.getAdSuccess("", "", 0, 0)
                    }
                }, { error: Throwable -> error.printStackTrace() }).addToComposite(mCompositeDisposable)
    }

    // Uses the same span layout as convertToMineViewModel but with the literal "0", and takes the
    // blog label from R.string.blog. It hides the role badge, marks F-coins as blocked, shows no
    // new fans and leaves the final MineViewModel parameter at its default. Avatar and nickname
    // come from the local user copy.
    fun getDefMineViewModel(): MineViewModel {
        val contentTextSize = 14
        val descriptionTextSize = 12
        val contentColor = R.color.color_333333
        val descriptionColor = R.color.color_999999

        val fansText = SpanUtils()
                .append("0").setFontSize(contentTextSize, true).setForegroundColor(ResUtils.getColor(contentColor)).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x5))
                .append(ResUtils.getString2(R.string.fans)).setFontSize(descriptionTextSize, true).setForegroundColor(ResUtils.getColor(descriptionColor)).create()
        val attentionText = SpanUtils()
                .append("0").setFontSize(contentTextSize, true).setForegroundColor(ResUtils.getColor(contentColor)).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x5))
                .append(ResUtils.getString2(R.string.attention)).setFontSize(descriptionTextSize, true).setForegroundColor(ResUtils.getColor(descriptionColor)).create()
        val collectionsText = SpanUtils()
                .append("0").setFontSize(contentTextSize, true).setForegroundColor(ResUtils.getColor(contentColor)).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x5))
                .append(ResUtils.getString2(R.string.favorite)).setFontSize(descriptionTextSize, true).setForegroundColor(ResUtils.getColor(descriptionColor)).create()
        val blogText = SpanUtils()
                .append("0").setFontSize(contentTextSize, true).setForegroundColor(ResUtils.getColor(contentColor)).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x5))
                .append(ResUtils.getString2(R.string.blog)).setFontSize(descriptionTextSize, true).setForegroundColor(ResUtils.getColor(descriptionColor)).create()


        return MineViewModel(UserManager.getUserCopy()?.avatar ?: "", UserManager.getUserCopy()?.nickName ?: "", false, -1, listOf()
                , blogText, fansText, attentionText, false, "", ResUtils.getString2(R.string.invite_user_get_fcash), "", collectionsText, 0)
    }

    // The three requests run concurrently, and nothing here orders them or makes one wait for
    // another.
    fun getMineData() {
        //获取个人数据
        userNetService.getPersonalInfo()
                .map {
                    // Conversion happens inside map, so an exception thrown while building the
                    // model goes to the error handler below instead of setMineData.
                    convertToMineViewModel(it.data)
                }
                .subscribeIoObserveMain()
                .subscribe({
                    mView?.setMineData(it)

                }, {
                    it.printStackTrace()
                }).addToComposite(mCompositeDisposable)
        //获取FCoins数据
        userNetService.getFcoinRewardPoolInfo()
                .map {
                    convertFCoins(it.data)
                }
                .subscribeIoObserveMain()
                .subscribe({
                    mView?.showFCoins(it)
                }, {
                    it.printStackTrace()
                    // On failure the View receives an empty text, so any previously shown F-coin
                    // line is cleared.
                    mView?.showFCoins("")
                }).addToComposite(mCompositeDisposable)
        getUserBrandType()
    }

    // These are the callbacks the presenter drives. Each is called only while mView is non-null,
    // and only from the subscription handlers above.
    interface View : WebPresenter.View {
        fun getAdSuccess(imageUrl: String?, mainLink: String?, imageWidth: Int, imageHeight: Int)

        fun setMineData(data: MineViewModel)

        fun setUserBrandType(userBrandTypeModel: UserBrandTypeModel)

        fun showFCoins(fcoin: CharSequence?)
    }
}

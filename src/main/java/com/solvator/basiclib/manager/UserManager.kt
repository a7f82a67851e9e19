/*
 * Keeps the signed-in user as process-wide state in a singleton and answers name, role, broker and
 * account questions from it. login, logout and loadUserFromCache set currentUser and the loggedIn
 * flag. Each of these, plus updateAccountList and updateMeInfo, ends in saveUserInfo, which writes
 * the user as JSON to SharedPreferences under "user_info". Most getters require isLoggedIn,
 * meaning the flag is on and the user has an account list, and otherwise return a fixed fallback
 * such as -1, "" or 0. fetchMeInfo combines two network calls, and its merge step stores the
 * result through updateMeInfo, which also posts an EventBus event.
 */
package com.solvator.basiclib.manager

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.viewmodel.UserModel
import com.solvator.basiclib.event.UserInfoRefreshFinishEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.MeInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.RegisterInfoResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/**
 * 用户管理器
 *
 *
 * 统一管理用户的登录、登出状态和用户信息
 */
object UserManager {

    /**
     * The one user record that every getter reads; null after logout or when the cache held
     * nothing usable, and getUser hands out this same instance.
     */
    private var currentUser: User? = null

    private var refreshing = false

    /**
     * Set only by login, logout and loadUserFromCache; on its own it is not enough, because
     * isLoggedIn also needs currentUser.accountList.
     */
    private var loggedIn = false

    /**
     * Kept only in memory and not cleared by logout; the setter ignores writes and the getter
     * returns 0 while logged out.
     */
    private var tempAccountIndex = 0

    /**
     * Fallback token read by getToken only when currentUser or its token is null; logout clears it
     * and setDefaultToken fills it.
     */
    private var token: String = ""

    /**
     * Memory-only like tempAccountIndex; the getter reports "0" while logged out even if an older
     * value is still held here.
     */
    private var maxPositionLots: String = ""

    /**
     * Not gated by login and not persisted; starts at 0 and holds whatever setBrokerTimeZone last
     * stored.
     */
    private var brokerTimeZone: Int = 0

    // region 用户信息访问

    /**
     * 获取用户ID
     */
    @JvmStatic
    fun getUserId(): Int = if (isLoggedIn()) currentUser?.id ?: -1 else -1

    /**
     * Gender 0 and 1 map to their own strings; any other value, e.g. -1 or 2, falls back to the
     * "please select" prompt.
     */
    @JvmStatic
    fun getGenderName(gender: Int): String {
        return ResUtils.getString(when (gender) {
            0 -> R.string.man      // 男
            1 -> R.string.woman    // 女
            else -> R.string.social_please_select_text  // 请选择
        })
    }


    /**
     * 获取用户ID字符串
     */
    @JvmStatic
    fun getUserIdString(): String {
        // Unlike getUserId this is not gated by isLoggedIn, and it reads userId rather than id;
        // with no user it yields "-1".
        val id = currentUser?.userId?.toString()
        return if (id == null || TextUtils.isEmpty(id)) "-1" else id
    }

    /**
     * Type codes 0 to 3 each have a string; anything else shows the unknown label.
     */
    @JvmStatic
    fun getUserTypeName(type: Int): String {
        return ResUtils.getString(
            when (type) {
                0 -> R.string.user_type_normal
                1 -> R.string.user_type_trader
                2 -> R.string.user_type_investor
                3 -> R.string.user_type_auth_user
                else -> R.string.unknown
            }
        )
    }


    /**
     * 获取昵称
     */
    @JvmStatic
    fun getNickname(): String = if (isLoggedIn()) currentUser?.nickName ?: "" else ""

    /**
     * 获取账户号
     */
    @JvmStatic
    fun getAccount(): String = if (isLoggedIn()) currentUser?.accountList?.account ?: "" else ""

    /**
     * 获取经纪商ID
     */
    @JvmStatic
    fun getBrokerId2(): Int = if (isLoggedIn()) currentUser?.accountList?.brokerID ?: 3 else 3

    /**
     * Empty string when logged out or when the account list has no broker name.
     */
    @JvmStatic
    fun getBrokerName(): String = if (isLoggedIn()) currentUser?.accountList?.brokerName ?: "" else ""

    /**
     * 检查是否为特殊经纪商
     */
    @JvmStatic
    fun isSpecialBroker(): Boolean {
        if (!isLoggedIn()) return false
        // Broker IDs 3, 4, 5 and 6 count as special; a null brokerID matches no branch and gives
        // false.
        return when (currentUser?.accountList?.brokerID) {
            4, 5, 6, 3 -> true
            else -> false
        }
    }

    // endregion

    // region 账户状态检查

    /**
     * 检查是否已登录
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = loggedIn && currentUser?.accountList != null

    /**
     * Same as isLoggedIn.
     */
    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    /**
     * 检查是否有昵称
     */
    @JvmStatic
    fun hasNickname(): Boolean = !TextUtils.isEmpty(currentUser?.accountEmail)

    /**
     * 检查是否有手机号
     */
    @JvmStatic
    fun hasMobile(): Boolean = !TextUtils.isEmpty(currentUser?.accountMobile)

    /**
     * 检查当前经纪商是否为普通经纪商
     */
    @JvmStatic
    fun isCommonBroker(): Boolean {
        if (!isLoggedIn()) return false
        // A missing broker ID counts as 0 and so passes the test; e.g. 99 gives true, 100 gives
        // false.
        return (currentUser?.accountList?.brokerID ?: 0) < 100
    }

    /**
     * 检查当前用户是否已认证
     */
    @JvmStatic
    fun isCertifiedUser(): Boolean {
        if (!isLoggedIn()) return false
        // Certified means role 2, 3, 4, 5 or 6; a missing role becomes 0 and is not certified.
        return isCertifiedRole(currentUser?.accountRole ?: 0)
    }

    /**
     * 检查是否已登录，未登录时跳转登录页
     */
    @JvmStatic
    fun checkLogin(): Boolean {
        // Opens the login screen through the router as a side effect, then returns false so the
        // caller can stop its action.
        if (!isLoggedIn()) {
            com.solvator.basiclib.base.router.ActivityRouterHelper.openLastLoginDefault()
            return false
        }
        return true
    }

    /**
     * 当前是否为真实账户（已登录，且经纪商不是模拟经纪商）
     */
    @JvmStatic
    fun isRealAccount(): Boolean {
        // True only when logged in and AccountManager.isDemoBroker rejects the current broker ID.
        return isLoggedIn() && !isCurrentBrokerSupported()
    }

    /**
     * 是否显示标准手数：只有交易员身份显示
     */
    @JvmStatic
    fun canShowStandardHands(): Boolean {
        // Depends on userType 1 in the account list, through isTrader.
        return isLoggedIn() && isTrader()
    }

    /**
     * 检查当前用户是否为官方账号
     */
    @JvmStatic
    fun isOfficialUser(): Boolean {
        if (!isLoggedIn()) return false
        // Official means role 1; a missing role becomes 0.
        return isOfficialRole(currentUser?.accountRole ?: 0)
    }

    /**
     * 当前用户是否可参与（已登录的非官方用户）
     */
    @JvmStatic
    fun isCurrentUserEligible(): Boolean {
        // Logged in and role not 1.
        return isLoggedIn() && !isOfficialUser()
    }

    /**
     * 检查当前经纪商是否受支持
     */
    @JvmStatic
    fun isCurrentBrokerSupported(): Boolean {
        if (!isLoggedIn()) return false
        // A missing broker ID is passed to AccountManager.isDemoBroker as 0.
        return AccountManager.isDemoBroker(currentUser?.accountList?.brokerID ?: 0)
    }

    /**
     * 检查指定经纪商是否受支持
     */
    @JvmStatic
    fun isSupportedBroker(brokerId: Int): Boolean = AccountManager.isDemoBroker(brokerId)

    /**
     * 检查是否为当前经纪商
     */
    @JvmStatic
    fun isCurrentBroker(brokerId: Int): Boolean {
        if (!isLoggedIn()) return false
        // A null brokerID never equals the Int argument, so this gives false.
        return currentUser?.accountList?.brokerID == brokerId
    }

    /**
     * 检查账户是否过期
     */
    @JvmStatic
    val isAccountExpired: Boolean
        get() {
            // Only accounts whose broker passes isDemoBroker can report expiry;
            // isCurrentBrokerSupported already returns false when logged out.
            if (!isCurrentBrokerSupported()) return false
            return currentUser?.accountList?.isExpired ?: false
        }

    @JvmStatic
    val isFourthBroker: Boolean
        get() {
            if (!isLoggedIn()) return false
            // True only for broker ID 4.
            return currentUser?.accountList?.brokerID == 4
        }


    @JvmStatic
    val isMam: Boolean
        get() {
            if (!isLoggedIn()) return false
            // accountType 3 is the same value that isMamType tests.
            return currentUser?.accountList?.accountType == 3
        }

    /**
     * 检查当前用户是否为平台角色
     */
    @JvmStatic
    fun isPlatformUser(): Boolean {
        if (!isLoggedIn()) return false
        // Gives the same answer as isOfficialUser, since isPlatformRole and isOfficialRole both
        // test role 1.
        return isPlatformRole(currentUser?.accountRole ?: 0)
    }

    /**
     * 判断用户是否为认证版（域名版）
     */
    @JvmStatic
    fun isCertifiedWithLayout(accountRole: Int, certLayout: Int): Boolean {
        // Needs role 2 exactly together with layout 1; roles 3 to 6 give false here even though
        // isCertifiedRole accepts them.
        return accountRole == 2 && certLayout == 1
    }

    /**
     * 判断用户是否为官方视角
     */
    @JvmStatic
    fun isOfficialRole(accountRole: Int): Boolean {
        return accountRole == 1
    }

    /**
     * 判断用户是否为平台角色
     */
    @JvmStatic
    fun isPlatformRole(accountRole: Int): Boolean {
        return accountRole == 1
    }

    /**
     * 判断账户角色是否为经纪商代理
     */
    @JvmStatic
    fun isAgentRole(accountRole: Int): Boolean {
        // Role 6 also passes isCertifiedRole, so an agent is counted as certified too.
        return accountRole == 6
    }

    /**
     * 判断用户是否为基础认证
     */
    @JvmStatic
    fun isBasicCertified(accountRole: Int, certLayout: Int): Boolean {
        // Role 1 or any certified role, with layout 0; e.g. role 1 and layout 0 give true, role 2
        // and layout 1 give false.
        return (isCertifiedRole(accountRole) || isPlatformRole(accountRole)) && certLayout == 0
    }

    /**
     * 判断账户角色是否为认证版（域名版）
     */
    @JvmStatic
    fun isCertifiedRole(accountRole: Int): Boolean {
        // Accepts the set {2, 3, 4, 5, 6}; isAuthRole tests the same set.
        return accountRole == 2
                || accountRole == 5
                || accountRole == 4
                || accountRole == 6
                || accountRole == 3
    }

    /**
     * 判断账户类型是否为MAM账户
     */
    @JvmStatic
    fun isMamType(accountType: Int): Boolean {
        return accountType == 3
    }

    /**
     * 判断账户角色是否为认证角色
     */
    @JvmStatic
    fun isAuthRole(accountRole: Int): Boolean {
        return accountRole == 2
                || accountRole == 5
                || accountRole == 4
                || accountRole == 6
                || accountRole == 3
    }

    /**
     * 判断用户类型是否为交易员
     */
    @JvmStatic
    fun isTraderType(userType: Int): Boolean {
        return userType == 1
    }

    @JvmStatic
    fun isFirstBroker(): Boolean {
        if (!isLoggedIn()) return false
        // True only for broker ID 1.
        return currentUser?.accountList?.brokerID == 1
    }

    @JvmStatic
    fun isCurrentUser(userId: Int): Boolean {
        if (!isLoggedIn()) return false
        // Compares against id, not the userId field that getUserIdString reports.
        return currentUser?.let { userId == it.id } == true
    }

    @JvmStatic
    fun isTrader(): Boolean {
        if (!isLoggedIn()) return false
        return isTraderType(currentUser?.accountList?.userType ?: 0)
    }

    @JvmStatic
    fun hasSingleAccount(): Boolean {
        // Not gated by login; an account count of 0, or of 2 or more, gives false.
        return AccountManager.accounts.size == 1
    }

    @JvmStatic
    fun getAccountIndex2(): Int {
        if(!isLoggedIn()){
            return 0
        }
        // Falls back to 0 both when logged out and when the index is null.
        return currentUser?.accountList?.accountIndex ?: 0
    }

    // endregion



    // region 登录登出

    @JvmStatic
    fun logout() {
        // The flag is cleared and the user set to null before saving, so saveUserInfo skips the
        // last_login keys and writes "" under user_info; earlier last_login values stay stored.
        setLoggedIn(false)
        currentUser = null
        setToken("")
        saveUserInfo()
    }

    @JvmStatic
    fun login(userModel: UserModel, account: AccountListModel? = null) {
        // The flag is set before saveUserInfo so that the last_login keys get written; isLoggedIn
        // still needs the built user to have an account list.
        setLoggedIn(true)
        currentUser = User(userModel, account)
        saveUserInfo()
    }

    /**
     * 从缓存加载用户信息
     */
    @JvmStatic
    fun loadUserFromCache(): User? {
        // An empty result means nothing is cached; the user then stays as it was and the flag
        // follows it.
        val json = SPUtils.getInstance().getString("user_info", "")
        if (!TextUtils.isEmpty(json)) {
            try {
                // The first attempt reads the JSON in the User shape that saveUserInfo writes.
                val user = Gson().fromJson(json, User::class.java)
                currentUser = user
                // If that gives no account list, the same JSON is read again in the UserModel
                // shape, and an AccountListModel is rebuilt from its accountInfo fields.
                if (user == null || user.accountList == null) {
                    currentUser = null
                    val model = Gson().fromJson(json, UserModel::class.java)
                    if (model != null && model.accountInfo != null) {
                        val listModel = AccountListModel()
                        listModel.account = model.accountInfo.mt4Account
                        listModel.brokerID = model.accountInfo.brokerId
                        listModel.accountType = model.accountInfo.accountType
                        listModel.userType = model.accountInfo.userType
                        listModel.strategyDescription = model.strategyDescription
                        listModel.accountIndex = model.accountInfo.accountIndex
                        currentUser = User(model, listModel)
                    }
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is only printed; if the first parse throws, currentUser keeps its
                // earlier value, and if the second throws it stays null.
                e.printStackTrace()
            }
        }
        // The flag follows whether a user was recovered; e.g. a cached user without accountInfo
        // leaves currentUser null and the flag false.
        setLoggedIn(currentUser != null)
        return currentUser
    }

    @JvmStatic
    fun getCurrentUserPageUrl() = getUserPageUrl(currentUser?.id ?: 0)

    @JvmStatic
    fun getUserPageUrl(userId: Int) = "http://www.trading-platform.example/UserPage/$userId"

    /**
     * 更新账户列表并保存
     */
    @JvmStatic
    fun updateAccountList(accountListModel: AccountListModel) {
        // Ignored while logged out; otherwise the account list is replaced inside the current user
        // and written back to the cache.
        if (isLoggedIn()) {
            currentUser?.replaceAccountList(accountListModel)
            saveUserInfo()
        }
    }

    /**
     * 更新Me信息并保存
     */
    @JvmStatic
    fun updateMeInfo(info: MeInfoResponse) {
        // The user is updated, saved and the UserInfoRefreshFinishEvent posted only when logged
        // in; otherwise nothing happens.
        if (isLoggedIn()) {
            currentUser?.updateFrom(info)
            saveUserInfo()
            // 发送用户信息更新完成事件
            EventBus.getDefault().post(UserInfoRefreshFinishEvent())
        }
    }

    // endregion

    // region 保存和缓存

    /**
     * The current user itself, not a copy; null when there is none.
     */
    @JvmStatic
    fun getUser(): User? {
        return currentUser
    }

    @JvmStatic
    fun getUserCopy(): User? {
        // Returns currentUser.clone(), or null when there is no user.
        return currentUser?.clone()
    }

    /**
     * 保存用户信息到缓存
     */
    private fun saveUserInfo() {
        if (isLoggedIn()) {
            // The last_login keys are written only while logged in, so logout leaves the previous
            // values in place.
            SPUtils.getInstance().put("last_login_avatar", currentUser?.avatar)
            SPUtils.getInstance().put("last_login_nickname", currentUser?.nickName)
        }
        // A missing user is stored as an empty string, which loadUserFromCache treats as nothing
        // cached.
        val json = if (currentUser == null) "" else Gson().toJson(currentUser)
        // The third argument makes SPUtils commit synchronously instead of applying in the
        // background.
        SPUtils.getInstance().put("user_info", json, true)

    }

    // endregion

    @JvmStatic
    fun getBrokerTimeZone(): Int {
        return brokerTimeZone
    }

    @JvmStatic
    fun getBrokerIconUrl(brokerId: Int): String {
        // Inserts the broker ID twice, as a folder and as part of the file name; the ID is not
        // checked.
        return "https://cdn.trading-platform-cdn.example/images/broker/app/$brokerId/${brokerId}_40_40@2x.png"
    }

    @JvmStatic
    fun getUserHeadIcon(accountRole: Int, userType: Int, accountType: Int): Int {
        // Platform role is checked first, then certified role, then user type; e.g. role 0,
        // userType 2, accountType 3 gives icon_follower_mam.
        return when {
            isPlatformRole(accountRole) -> R.mipmap.followme_v2_official_head_icon
            isCertifiedRole(accountRole) -> R.mipmap.followme_v2_attestation_head_icon
            else -> when (userType) {
                0 -> R.mipmap.followme_v2_icon_common_big
                // Within trader and follower types, accountType 3 picks the MAM variant.
                1 -> when (accountType) {
                    3 -> R.mipmap.icon_trader_mam
                    else -> R.mipmap.icon_trader
                }

                2 -> when (accountType) {
                    3 -> R.mipmap.icon_follower_mam
                    else -> R.mipmap.icon_follower_2
                }

                3 -> R.mipmap.followme_v2_icon_common_big
                else -> R.mipmap.transport
            }
        }
    }

    @JvmStatic
    fun getRoleIcon(accountRole: Int): Int {
        return when {
            // The auth roles {2, 3, 4, 5, 6} and the official role 1 do not overlap, so the order
            // of these checks does not change the result.
            isAuthRole(accountRole) -> R.mipmap.followme_v2_attestation_head_icon
            isOfficialRole(accountRole) -> R.mipmap.followme_v2_official_head_icon
            else -> R.mipmap.transport
        }
    }

    @JvmStatic
    fun getDefaultAvatar(accountRole: Int, gender: Int): Int {
        return when {
            // Platform role always gets this icon, whatever the gender.
            isPlatformRole(accountRole) -> R.mipmap.transport
            else -> when (gender) {
                0 -> R.mipmap.followme_v2_icon_boy  // 男
                1 -> R.mipmap.followme_v2_icon_girl  // 女
                else -> R.mipmap.transport
            }
        }
    }

    @JvmStatic
    fun getUserAvatarUrl(userId: Int): String = "${Config.getAvatarUrl()}$userId/164/164"

    @JvmStatic
    fun getGenderIcon(gender: Int): Int {
        return when (gender) {
            0 -> R.mipmap.followme_v2_icon_boy   // 男
            1 -> R.mipmap.followme_v2_icon_girl  // 女
            else -> R.mipmap.transport
        }
    }

    @JvmStatic
    fun formatBirthday(birthday: Long): String {
        // Zero and any value at or below the fixed lower bound show the "please select" prompt
        // instead of a date.
        if (birthday == 0L || birthday <= -2209017943L) {
            return ResUtils.getString(com.solvator.basiclib.R.string.social_please_select_text)
        }
        try {
            // The input is taken as seconds and scaled to milliseconds; e.g. 86400 becomes
            // 86400000 ms and is formatted in the default time zone.
            val dt = DateTime(birthday * 1000)
            return dt.toString("yyyy/MM/dd")
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return ResUtils.getString(com.solvator.basiclib.R.string.social_please_select_text)
    }

    @JvmStatic
    fun setBrokerTimeZone(brokerTimeZone: Int) {
        this.brokerTimeZone = brokerTimeZone
    }

    /**
     * 获取最大仓位
     */
    @JvmStatic
    fun getMaxPositionLots(): String = if (isLoggedIn()) maxPositionLots else "0"

    /**
     * 设置最大仓位
     */
    @JvmStatic
    fun setMaxPositionLots(maxPositionLots: String) {
        if (!isLoggedIn()) return
        this.maxPositionLots = maxPositionLots
    }

    /**
     * 获取临时账户索引
     */
    @JvmStatic
    fun getTempAccountIndex(): Int = if (isLoggedIn()) tempAccountIndex else 0

    /**
     * 设置临时账户索引
     */
    @JvmStatic
    fun setTempAccountIndex(temAccountIndex: Int) {
        if (!isLoggedIn()) return
        this.tempAccountIndex = temAccountIndex
    }

    @JvmStatic
    fun getToken(): String {
        // The user's own token takes precedence; the field is used only when there is no user or
        // the user's token is null.
        return currentUser?.token ?: token
    }

    @JvmStatic
    fun isVerifiedUser(): Boolean {
        if (!isLoggedIn()) return false
        // A null whiteList counts as not verified.
        return currentUser?.whiteList == true
    }

    @JvmStatic
    fun getBloodGroupName(bloodGroup: Int): String {
        // Codes 0 to 3 map to the four blood groups; anything else shows the unknown label.
        return ResUtils.getString(when (bloodGroup) {
            0 -> R.string.A
            1 -> R.string.B
            2 -> R.string.AB
            3 -> R.string.O
            else -> R.string.unknown
        })
    }

    @JvmStatic
    fun getAuthHeader(): String {
        val token = getToken()
        // For example, token "abc" gives "Bearer abc"; an empty token gives "" rather than "Bearer
        // ".
        return if (token.isEmpty()) "" else "Bearer $token"
    }

    // region 私有方法

    /**
     * 设置Token
     */
    private fun setToken(token: String) {
        this.token = token
    }

    /**
     * 设置登录状态
     */
    private fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    /**
     * 合并个人信息和注册信息
     */
    private fun mergeMeAndRegisterInfo(
        meInfoResponse: Response<MeInfoResponse>,
        registerInfoResponse: Response<RegisterInfoResponse>
    ): Response<MeInfoResponse> {
        // Register data is copied only when both calls succeeded; a failed me-info response is
        // returned unchanged and nothing is stored.
        if (meInfoResponse.isSuccess) {
            if (registerInfoResponse.isSuccess) {
                meInfoResponse.data.isWhileList = registerInfoResponse.data.isWhileList
            }
            updateMeInfo(meInfoResponse.data)
        }
        return meInfoResponse
    }

    /**
     * 包装响应
     */
    private fun wrapResponse(response: Response<MeInfoResponse>): ObservableSource<Response<MeInfoResponse>> {
        // Wraps the merged response so the flatMap in fetchMeInfo can emit it.
        return Observable.just(response)
    }

    // endregion

    /**
     * 设置默认Token
     */
    @JvmStatic
    fun setDefaultToken(defaultToken: String) {
        // Fills the fallback token that getToken uses while there is no user token.
        setToken(defaultToken)
    }

    /**
     * 获取Me信息
     */
    fun fetchMeInfo(): Observable<Response<MeInfoResponse>> {
        // zip waits for both calls; errors from the register call are replaced by a default
        // Response, so only a me-info error fails the stream, and the merge step's caching and
        // event posting run on the thread where zip emits.
        return Observable.zip(
            HttpManager.getInstance().getSocialApi().getMeInfo(),
            HttpManager.getInstance().getSocialApi().getRegisterInfo()
                .onErrorReturnItem(Response(RegisterInfoResponse())),
            BiFunction<Response<MeInfoResponse>, Response<RegisterInfoResponse>, Response<MeInfoResponse>> { meInfo, registerInfo ->
                mergeMeAndRegisterInfo(meInfo, registerInfo)
            }
        )
            .flatMap { wrapResponse(it) }
    }

    /**
     * 设置刷新状态
     */
    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

}

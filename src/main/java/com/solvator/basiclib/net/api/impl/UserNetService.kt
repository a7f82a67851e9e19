/*
 * Wraps the injected SocialApi as the user-facing network service. Most methods either forward
 * their arguments or copy them into a request object, then return the API's RxJava Observable
 * unchanged, so no request goes out until a caller subscribes. A few methods attach side effects
 * to the stream. Avatar upload and avatar set record a timestamp through SPUtils on success. The
 * account-list calls map the response into AccountListModel items, update UserManager and
 * AccountManager, and may post a UserStatusChangeEvent. The companion object holds these private
 * post-processing helpers; they read and write only global singletons, never instance state.
 */
package com.solvator.basiclib.net.api.impl

import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.viewmodel.LoginResponse
import com.solvator.basiclib.data.viewmodel.UserModel
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.BaseResponse
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.OkResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.AddPhoneEmailRequest
import com.solvator.basiclib.net.model.newmodel.request.AddPhoneOrEmailRequest
import com.solvator.basiclib.net.model.newmodel.request.CheckExistRequest
import com.solvator.basiclib.net.model.newmodel.request.CodeVerifyRequest
import com.solvator.basiclib.net.model.newmodel.request.EmailRegisterPasswordRequest
import com.solvator.basiclib.net.model.newmodel.request.FollowEditRequest
import com.solvator.basiclib.net.model.newmodel.request.FollowStatusSetRequest
import com.solvator.basiclib.net.model.newmodel.request.ForgetPasswordRequest
import com.solvator.basiclib.net.model.newmodel.request.GlobalRiskControlRequest
import com.solvator.basiclib.net.model.newmodel.request.LoginRequest
import com.solvator.basiclib.net.model.newmodel.request.LoginThirdRequest
import com.solvator.basiclib.net.model.newmodel.request.LoginThreeNetWordRequest
import com.solvator.basiclib.net.model.newmodel.request.LogoutRequest
import com.solvator.basiclib.net.model.newmodel.request.MobileRegisterRequest
import com.solvator.basiclib.net.model.newmodel.request.RegisterThreeNetworkRequest
import com.solvator.basiclib.net.model.newmodel.request.ResetPwdRequest
import com.solvator.basiclib.net.model.newmodel.request.SetNickNameRequest
import com.solvator.basiclib.net.model.newmodel.request.ThirdPlatformLoginRequest
import com.solvator.basiclib.net.model.newmodel.request.ThirdRegisterEmailRequest
import com.solvator.basiclib.net.model.newmodel.request.ThirdRegisterPhoneRequest
import com.solvator.basiclib.net.model.newmodel.request.UpdateOldPwdRequest
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeBode
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeLoginRequest
import com.solvator.basiclib.net.model.newmodel.request.VerifyEmailCodeRequest
import com.solvator.basiclib.net.model.newmodel.request.VerifySMScodeRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListNewModel
import com.solvator.basiclib.net.model.newmodel.response.AddPhoneEmailResponse
import com.solvator.basiclib.net.model.newmodel.response.AvatarUploadResponse
import com.solvator.basiclib.net.model.newmodel.response.BrokerProcessRulerBean
import com.solvator.basiclib.net.model.newmodel.response.FCashAndFCoinResponse
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusModel
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusResponse
import com.solvator.basiclib.net.model.newmodel.response.FollowStatusModel
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.GetFollowResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.GlobalRiskControlResponse
import com.solvator.basiclib.net.model.newmodel.response.LoginThirdResponse
import com.solvator.basiclib.net.model.newmodel.response.LoginThreeNetWordResponse
import com.solvator.basiclib.net.model.newmodel.response.PersonalInfoBean
import com.solvator.basiclib.net.model.newmodel.response.Result
import com.solvator.basiclib.net.model.newmodel.response.ThirdPlatformListBean
import com.solvator.basiclib.net.model.newmodel.response.ThirdPlatformLoginResponse
import com.solvator.basiclib.net.model.newmodel.response.UserBrandTypeModel
import com.solvator.basiclib.net.model.newmodel.response.UserSymbolBean
import com.solvator.basiclib.net.model.newmodel.response.VerifyCodeResponse
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel
import com.solvator.basiclib.utils.AndroidWrapUtils
import com.solvator.basiclib.utils.EncryptUtils
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.parseToInt

import io.reactivex.Observable

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * des:用户相关接口
 */
class UserNetService @Inject constructor(private val socialApi: SocialApi) {

    /**
     * 全局控制设置
     */
    fun getGlobalRiskControl(): Observable<Response<GlobalRiskControlResponse>> {
        // Straight pass-through. The Observable is cold and carries no added operators, so each
        // subscription issues its own request.
        return socialApi.getGlobalRiskControl()
    }

    /**
     * 获取交易账号概览
     */
    fun getOverviewOfAccount(userId: String, accountIndex: String): Observable<Response<GetOverviewOfAccountResponse>> {
        // Both identifiers are forwarded as Strings without conversion, unlike getEquity, which
        // joins them into one key.
        return socialApi.getOverviewOfAccount(userId, accountIndex)
    }

    /**
     * 获取用户个人信息
     */
    fun getPersonalInfo(): Observable<Response<PersonalInfoBean>> {
        return socialApi.getPersonalInfo()
    }

    /**
     * 获取交易账号的风险控制设置
     */
    fun getRiskControlForAccount(accountIndex: Int): Observable<Response<AccountRiskControlSettingModel>> {
        // Takes the account index as an Int, while getOverviewOfAccount takes it as a String.
        // Callers must convert to the type each method expects.
        return socialApi.getRiskControlForAccount(accountIndex)
    }

    /**
     * 获取某个交易账号对某个交易员的跟单风控设置
     */
    fun getRiskControlForTrader(
        traderId: String,
        accountIndex: Int
    ): Observable<Response<RiskControlSettingModel>> {
        // Argument order is traderId first, then accountIndex, matching the SocialApi method it
        // forwards to.
        return socialApi.getRiskControlForTrader(traderId, accountIndex)
    }

    /**
     * 获取用户关注品种
     */
    fun getSymbolsOfUser(): Observable<Response<UserSymbolBean>> {
        return socialApi.getSymbolsOfUser()
    }

    /**
     * Pass-through with no request body; the result lists third-party platforms.
     */
    fun getThirdPlatformList(): Observable<Response<ThirdPlatformListBean>> {
        return socialApi.getThirdPlatformList()
    }

    /**
     * 获取交易员跟单状态
     */
    fun getTraderFollowStatus(accountIndex: Int, subId: Int): Observable<Response<FollowStatusModel>> {
        // Forwards the account index and subId as separate Ints. setTraderFollowStatus instead
        // pairs the index with a request object.
        return socialApi.getTraderFollowStatus(accountIndex, subId)
    }

    /**
     * 获取订阅交易员配置
     */
    fun getTraderSubscribeInfo(request: Map<String, Any>): Observable<Response<GetTraderSubscribeInfoResponse>> {
        // The map is forwarded as given. Keys and value types are not checked here, so they must
        // already match what SocialApi declares.
        return socialApi.getTraderSubscribeInfo(request)
    }

    /**
     * 获取用户券商类型
     */
    fun getUserBrokerType(): Observable<Response<UserBrandTypeModel>> {
        // Pass-through with no parameters; the response model comes straight from SocialApi.
        return socialApi.getUserBrokerType()
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(target: String, body: VerifyCodeBode): Observable<Response<VerifyCodeResponse>> {
        // Shared sink for both verify-code builders below. The target string and the prepared body
        // reach SocialApi untouched.
        return socialApi.sendVerifyCode(target, body)
    }

    /**
     * Only the token field of LoginThreeNetWordRequest is set here. Any other field keeps whatever
     * the request class initialises it to.
     */
    fun loginThreeNetWork(token: String): Observable<Response<LoginThreeNetWordResponse>> {
        val request = LoginThreeNetWordRequest()
        request.token = token
        return socialApi.loginThreeNetWork(request)
    }

    /**
     * 退出登录
     */
    fun signOut(): Observable<Response<Any>> {
        // Takes no arguments and returns Response<Any>, unlike logout, which sends a platform and
        // returns a FlagResponse.
        return socialApi.signOut()
    }

    /**
     * Sends a LogoutRequest whose only assigned field is the caller's platform string.
     */
    fun logout(platform: String): Observable<Response<FlagResponse>> {
        val request = LogoutRequest()
        request.platform = platform
        return socialApi.logout(request)
    }

    /**
     * Copies five caller strings into MobileRegisterRequest. Only nation changes type: parseToInt
     * converts it on the way in.
     */
    fun mobileRegister(
        mobile: String,
        nation: String,
        code: String,
        platform: String,
        password: String
    ): Observable<Response<LoginResponse>> {
        val request = MobileRegisterRequest()
        request.mobile = mobile
        request.nation = nation.parseToInt()
        request.code = code
        request.platform = platform
        request.password = password
        return socialApi.mobileRegister(request)
    }

    /**
     * 新的登录接口
     */
    fun newPasswordLogin(account: String, password: String, nation: Int): Observable<Response<LoginResponse>> {
        // Unlike verifyCodeLogin, this login fixes two fields rather than taking them from the
        // caller. isRemember is always true and platform is always the literal "android". nation
        // is already an Int, so no parseToInt step is needed.
        val request = LoginRequest()
        request.account = account
        request.password = password
        request.isRemember = true
        request.platform = "android"
        request.nation = nation

        return socialApi.newPasswordLogin(request)
    }

    /**
     * Every argument is copied as a String into RegisterThreeNetworkRequest without conversion.
     */
    fun registerThreeNetwork(
        store: String,
        platform: String,
        mobile: String,
        signature: String,
        password: String
    ): Observable<Response<LoginResponse>> {
        val request = RegisterThreeNetworkRequest()
        request.store = store
        request.platform = platform
        request.mobile = mobile
        request.signature = signature
        request.password = password
        return socialApi.registerThreeNetwork(request)
    }

    /**
     * The arguments map by position onto the ResetPwdRequest constructor, with a fixed literal in
     * the third slot. Reordering account, pwd, code or captcha would therefore send them in the
     * wrong fields.
     */
    fun resetPassword(account: String, pwd: String, code: String, captcha: String): Observable<Response<FlagResponse>> {
        val request = ResetPwdRequest(account, pwd, "", code, captcha)
        return socialApi.reSetPwd(request)
    }

    fun uploadAvatar(imageFile: File, nickname: String?): Observable<Response<AvatarUploadResponse>> {
        // Builds a one-part multipart form under the field name "pic". The extension comes from
        // FileUtil.getFileType with "jpg" as the fallback and is used twice: in the sent file name
        // and in the media type. For example, if getFileType yields "png", the part is named
        // avatarImg-<current millis>.png and typed image/png. If the type string cannot be parsed,
        // toMediaTypeOrNull gives null and the body goes out without a content type.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "pic",
                "avatarImg-" + System.currentTimeMillis() + "." + FileUtil.getFileType(imageFile.name, "jpg"),
                imageFile.asRequestBody("image/${FileUtil.getFileType(imageFile.name, "jpg")}".toMediaTypeOrNull())
            )
            .build()

        // doOnNext runs the date recording on each emitted response before the subscriber sees it,
        // and leaves the emission unchanged. A network error skips it, so no date is stored.
        return socialApi.avatarUpload(requestBody).doOnNext { t: Response<AvatarUploadResponse?> ->
            // 上传头像成功，记录上传头像的日期
            saveAvatarChangeDate(t)
        }
    }

    /**
     * Same pattern as uploadAvatar, but the date is stored only when the call succeeds and the
     * server's flag is also true.
     */
    fun setAvatar(avatarUrl: String): Observable<Response<FlagResponse>> {
        return socialApi.setAvatar(avatarUrl).doOnNext { t: Response<FlagResponse?> ->
            saveAvatarChangeDateIfFlagged(t)
        }
    }

    fun setEmailRegisterPassword(
        email: String,
        code: String,
        password: String,
        platform: String,
        source: Int
    ): Observable<Response<LoginResponse>> {
        // Builds EmailRegisterPasswordRequest from the caller's values. source is an Int and is
        // passed as given.
        val request = EmailRegisterPasswordRequest()
        request.email = email
        request.code = code
        request.password = password
        request.platform = platform
        request.source = source
        return socialApi.setEmailRegisterPassword(request)
    }

    /**
     * 设置订阅交易员配置
     */
    fun setFollowSetting(
        buyerAccountIndex: Int,
        subId: Int,
        followSize: Double,
        followType: Int,
        followDirection: Int
    ): Observable<BaseResponse> {
        // FollowEditRequest is built by position (subId, followSize, followType, followDirection).
        // The buyer account index travels as a separate argument, so swapping followType and
        // followDirection would compile but send wrong values.
        return socialApi.setFollowSetting(
            buyerAccountIndex,
            FollowEditRequest(subId, followSize, followType, followDirection)
        )
    }

    /**
     * The request may be null and is forwarded as is; any handling of null belongs to SocialApi.
     */
    fun setGlobalRiskControl(
        request: GlobalRiskControlRequest?
    ): Observable<Response<GlobalRiskControlResponse>> {
        return socialApi.setGlobalRiskControl(request)
    }

    fun setNickAndAvatar(
        avatar: String,
        nick: String
    ): Observable<Response<FlagResponse>> {
        // Sets both the avatar and the nickname in one request, so a caller changing only one of
        // them must still supply the current value of the other.
        val request = SetNickNameRequest()
        request.avatar = avatar
        request.nickname = nick
        return socialApi.setNickAndAvatar(request)
    }

    /**
     * 设置交易员跟单状态：是否反向跟单
     */
    fun setRiskControlForTraderFollowType(
        traderId: String,
        accountIndex: Int,
        reverseFollowFlag: String
    ): Observable<BaseResponse> {
        // reverseFollowFlag is a String, passed through without validation.
        return socialApi.setRiskControlForTraderFollowType(traderId, accountIndex, reverseFollowFlag)
    }

    /**
     * 设置交易员跟单状态：是否跟单
     */
    fun setTraderFollowStatus(
        accountIndex: Int,
        request: FollowStatusSetRequest
    ): Observable<BaseResponse> {
        // The request object is built by the caller; this method adds only the account index.
        return socialApi.setTraderFollowStatus(accountIndex, request)
    }

    fun loginByOpenid(
        authToken: String,
        platform: String
    ): Observable<Response<LoginThirdResponse>> {
        // Sends the auth token and platform as LoginThirdRequest. thirdPlatformLogin below uses a
        // different request with openid and token.
        val request = LoginThirdRequest()
        request.authToken = authToken
        request.platform = platform
        return socialApi.loginByOpenid(request)
    }

    fun thirdPlatformLogin(
        openid: String,
        platform: String,
        token: String
    ): Observable<Response<ThirdPlatformLoginResponse>> {
        // Copies openid, platform and token into ThirdPlatformLoginRequest; the result is a
        // ThirdPlatformLoginResponse, not a LoginResponse.
        val request = ThirdPlatformLoginRequest()
        request.openid = openid
        request.platform = platform
        request.token = token
        return socialApi.thirdPlatformLogin(request)
    }

    fun addPhoneEmail(
        account: String,
        type: String,
        nation: String,
        code: String,
        signature: String
    ): Observable<Response<FlagResponse>> {
        // Same fields as addPhoneOrEmail plus a signature. nation goes through parseToInt, while
        // account, type and code are sent as Strings.
        val request = AddPhoneEmailRequest()
        request.nation = nation.parseToInt()
        request.code = code
        request.account = account
        request.type = type
        request.signature = signature
        return socialApi.addPhoneEmail(request)
    }

    fun thirdRegisterEmail(signature: String, email: String, code: String, password: String): Observable<Response<LoginResponse>> {
        // Email variant of third-party registration. It carries the signature but has no nation
        // field.
        val request = ThirdRegisterEmailRequest()
        request.signature = signature
        request.email = email
        request.code = code
        request.password = password
        return socialApi.thirdRegisterEmail(request)
    }

    fun addPhoneOrEmail(
        account: String,
        type: String,
        nation: String,
        code: String
    ): Observable<Response<FlagResponse>> {
        // Variant of addPhoneEmail without a signature; it calls a separate SocialApi endpoint.
        val request = AddPhoneOrEmailRequest()
        request.nation = nation.parseToInt()
        request.code = code
        request.account = account
        request.type = type
        return socialApi.addPhoneOrEmail(request)
    }

    fun thirdRegisterPhone(signature: String, nation: String, code: String, mobile: String, password: String): Observable<Response<LoginResponse>> {
        // Unlike most methods here, nation is stored as the raw String with no parseToInt, because
        // ThirdRegisterPhoneRequest takes it untouched.
        val request = ThirdRegisterPhoneRequest()
        request.signature = signature
        request.mobile = mobile
        request.nation = nation
        request.code = code
        request.password = password
        return socialApi.thirdRegisterPhone(request)
    }

    fun bindPhoneOrEmail(
        account: String,
        verifyCode: String,
        countryCode: String,
        imageCode: String
    ): Observable<Response<FlagResponse>> {
        // The fourth argument is derived from countryCode. For example, countryCode "86" sends
        // "1", and an empty countryCode sends "2". Only emptiness is checked, so a blank string of
        // spaces still counts as non-empty and sends "1".
        return socialApi.bindPhoneOrEmail(
            account,
            verifyCode,
            countryCode,
            if (countryCode.isNotEmpty()) "1" else "2",
            imageCode
        )
    }

    /**
     * Shares SocialApi.bindThirdPlatform with bindThirdPlatform below; only the action literal
     * differs ("untie" here). The API's argument order differs from this method's: nickname moves
     * to last place.
     */
    fun unbindThirdPlatform(
        openid: String,
        nickname: String,
        platform: String
    ): Observable<Response<FlagResponse>> {
        return socialApi.bindThirdPlatform(openid, platform, "untie", nickname)
    }

    /**
     * Same call as unbindThirdPlatform, with the action literal "bind".
     */
    fun bindThirdPlatform(
        openid: String,
        nickname: String,
        platform: String
    ): Observable<Response<FlagResponse>> {
        return socialApi.bindThirdPlatform(openid, platform, "bind", nickname)
    }

    fun unfollowSymbol(symbol: String): Observable<Response<OkResponse>> {
        // The symbol string is forwarded unchanged and the result is an OkResponse rather than a
        // FlagResponse.
        return socialApi.unfollowSymbol(symbol)
    }


    fun checkAccountExist(
        email: String, mobile: String, nation: String
    ): Observable<Response<FlagResponse>> {
        // Both email and mobile are always set, whichever one the caller is checking, so the
        // unused one must be passed as whatever value the server treats as absent.
        val request = CheckExistRequest()
        request.email = email
        request.mobile = mobile
        request.nation = nation.parseToInt()
        return socialApi.checkAccountExist(request)
    }


    fun updateOldPwd(oldPwd: String, newPwd: String): Observable<Response<FlagResponse>> {
        // Old and new passwords are copied into oldpwd and newpwd as given; nothing in this method
        // transforms them.
        val request = UpdateOldPwdRequest()
        request.oldpwd = oldPwd
        request.newpwd = newPwd
        return socialApi.updateOldPwd(request)
    }

    fun checkPhoneEmail(email: String, mobile: String, nation: String, code: String): Observable<Response<AddPhoneEmailResponse>> {
        // Builds the same CodeVerifyRequest as codeVerify, but calls a different endpoint and
        // returns AddPhoneEmailResponse.
        val request = CodeVerifyRequest()
        request.email = email
        request.mobile = mobile
        request.nation = nation.parseToInt()
        request.code = code
        return socialApi.checkPhoneEmail(request)
    }

    /**
     * 更新交易员策略
     */
    fun updateStrategy(accountIndex: Int, text: String): Observable<BaseResponse> {
        // accountIndex and text go to SocialApi unchanged.
        return socialApi.updateStrategy(accountIndex, text)
    }

    fun codeVerify(target: String, email: String, mobile: String, nation: String, code: String)
            : Observable<Response<FlagResponse>> {
        // Same request fields as checkPhoneEmail, plus a target string passed beside the body.
        val request = CodeVerifyRequest()
        request.email = email
        request.mobile = mobile
        request.nation = nation.parseToInt()
        request.code = code
        return socialApi.codeVerify(target, request)
    }

    /**
     * 验证码登录
     */
    fun verifyCodeLogin(
        mobile: String,
        areaCode: String,
        code: String,
        remember: Boolean,
        platform: String
    ): Observable<Response<LoginResponse>> {
        // Unlike newPasswordLogin, the caller chooses both remember and platform. The area code
        // String goes through parseToInt into nation.
        val request = VerifyCodeLoginRequest()
        request.mobile = mobile
        request.nation = areaCode.parseToInt()
        request.code = code
        request.isRemember = remember
        request.platform = platform
        return socialApi.verifyCodeLogin(request)
    }

    fun forgetPassword(
        account: String,
        type: String,
        code: String,
        password: String,
        nation: String
    ): Observable<Response<FlagResponse>> {
        // The type string is sent unchanged next to the account; nation is converted through
        // parseToInt like the other request builders.
        val request = ForgetPasswordRequest()
        request.account = account
        request.type = type
        request.code = code
        request.password = password
        request.nation = nation.parseToInt()
        return socialApi.forgetPassword(request)
    }

    fun verifyEmailCode(email: String, code: String): Observable<Response<FlagResponse>> {
        // Only email and code are set on VerifyEmailCodeRequest.
        val request = VerifyEmailCodeRequest()
        request.email = email
        request.code = code
        return socialApi.verifyEmailCode(request)
    }

    /**
     * 获取用户账户列表，设置用户状态，刷新账户
     */
    fun getMineAccount(userModel: UserModel? = null): Observable<List<AccountListModel>> =
        run {
            // 传入用户信息时先更新登录用户
            userModel?.let { UserManager.login(it) }

            // The userModel?.let login above runs when getMineAccount is called, not when the
            // Observable is subscribed, so UserManager.login happens even if nobody subscribes.
            // The map then passes the same userModel to processAccountList, which logs in again,
            // this time with the first account.
            socialApi.getMineAccount().map { t ->
                processAccountList(userModel, t)
            }
        }

    /**
     * 刷新当前用户的账户列表（同 getMineAccount，不更换登录用户）
     */
    fun getAccountList(): Observable<List<AccountListModel>> = getMineAccount()

    /**
     * Renames on the way in: phone becomes mobile and code becomes smscode in
     * VerifySMScodeRequest.
     */
    fun verifySmsCode(phone: String, code: String): Observable<Response<FlagResponse>> {
        val request = VerifySMScodeRequest()
        request.mobile = phone
        request.smscode = code
        return socialApi.verifySMSCode(request)
    }

    /**
     * brokerId is forwarded unchanged.
     */
    fun getBrokerProcessRules(brokerId: Int): Observable<Response<BrokerProcessRulerBean>> {
        return socialApi.getBrokerProcessRules(brokerId)
    }

    /**
     * Takes no arguments; the response is wrapped in the Result model.
     */
    fun getDefaultAvatar(): Observable<Response<Result>> {
        return socialApi.getDefaultAvatar()
    }

    /**
     * The nonce joins email, the client id from NetworkModule and the current millis, with the
     * same separator literal between each part, and is then passed through
     * EncryptUtils.encryptPasswordNew. The same millis value is sent as uuid, so uuid always
     * matches the time inside the nonce. When no user is logged in, getUserCopy is null and
     * signature falls back to the empty string.
     */
    fun sendRegisterVerifyCode(email: String): Observable<Response<VerifyCodeResponse>> {
        val codeBode = VerifyCodeBode()
        val time = System.currentTimeMillis()
        val nonce = email + "::fmfecode::" + NetworkModule.getClientId() + "::fmfecode::" + time
        codeBode.nonce = EncryptUtils.encryptPasswordNew(nonce)
        val sign = UserManager.getUserCopy()?.nation ?: ""
        codeBode.signature = sign
        codeBode.timestamp = AndroidWrapUtils.getSensorAnonymousId(FollowMeApp.instance)
        codeBode.uuid = time.toString()
        codeBode.token = "binded"
        codeBode.account = "text"
        codeBode.sessionId = "androidapp"
        codeBode.verifyType = Config.SESSION_ID
        // The email doubles as the target argument of sendVerifyCode.
        return sendVerifyCode(email, codeBode)
    }

    /**
     * Identical to sendRegisterVerifyCode except that token is "tobind" instead of "binded". A
     * change to how one body is built normally has to be mirrored in the other.
     */
    fun sendBindVerifyCode(email: String): Observable<Response<VerifyCodeResponse>> {
        val codeBode = VerifyCodeBode()
        val time = System.currentTimeMillis()
        val nonce = email + "::fmfecode::" + NetworkModule.getClientId() + "::fmfecode::" + time
        codeBode.nonce = EncryptUtils.encryptPasswordNew(nonce)
        val sign = UserManager.getUserCopy()?.nation ?: ""
        codeBode.signature = sign
        codeBode.timestamp = AndroidWrapUtils.getSensorAnonymousId(FollowMeApp.instance)
        codeBode.uuid = time.toString()
        codeBode.token = "tobind"
        codeBode.account = "text"
        codeBode.sessionId = "androidapp"
        codeBode.verifyType = Config.SESSION_ID
        return sendVerifyCode(email, codeBode)
    }

    fun getEquity(userId: String, accountIndex: String): Observable<Response<GetEquityResponse>> {
        // The two ids are joined with an underscore into a single key; for example, userId "123"
        // and accountIndex "2" are sent as "123_2".
        return socialApi.getEquity(userId + "_" + accountIndex)
    }

    fun getFCoinAndFCashOverview(): Observable<FCashAndFCoinResponse?> {
        // map unwraps the Response, so subscribers receive only the data payload and lose the
        // status fields.
        return socialApi.fCoinAndFCashOverview.map {
            toFCashAndFCoinData(it)
        }
    }

    fun getFcoinRewardPoolInfo(): Observable<Response<FCoinsStatusResponse>> {
        // Property access on the SocialApi getter; no request object or parameters are involved.
        return socialApi.fcoinRewardPoolInfo
    }

    /**
     * Same getter-style pass-through as getFcoinRewardPoolInfo, with a different response model.
     */
    fun getFcoinsInfo(): Observable<Response<FCoinsStatusModel>> {
        return socialApi.fcoinsInfo
    }

    /**
     * traderIndex is a String and accountIndex an Int; both pass through unchanged.
     */
    fun getFollow(traderIndex: String, accountIndex: Int): Observable<Response<GetFollowResponse>> {
        return socialApi.getFollow(traderIndex, accountIndex)
    }

    /**
     * The account string and the request map are forwarded as given.
     */
    fun getFollowTraderInfo(account: String, request: Map<String, Any>): Observable<Response<GetTraderSubscribeInfoResponse>> {
        return socialApi.getFollowTraderInfo(account, request)
    }
    //------------处理数据逻辑start----------------------------------------------------------------
    companion object {
        /**
         * Writes the current time in millis, as a String, under the same SPUtils key that
         * saveAvatarChangeDate uses, so whichever runs later overwrites the stored date.
         */
        private fun saveAvatarChangeDateIfFlagged(t: Response<FlagResponse?>) {
            // isSuccess is checked first, so flag is read only on successful responses.
            if (t.isSuccess && t.data!!.flag) {
                SPUtils.getInstance().put("avatar_change_date", System.currentTimeMillis().toString())
            }
        }

        /**
         * Unlike the flagged variant, success alone is enough here; there is no flag to check in
         * AvatarUploadResponse.
         */
        private fun saveAvatarChangeDate(t: Response<AvatarUploadResponse?>) {
            if (t.isSuccess) {
                SPUtils.getInstance().put("avatar_change_date", System.currentTimeMillis().toString())
            }
        }

        // 转换用户账户列表, 更新账户缓存, 账户切换时发送通知
        private fun processAccountList(
            userModel: UserModel?,
            t: Response<AccountListNewModel>
        ): List<AccountListModel> {
            // Starts as an empty list, so a failed response returns an empty list and leaves the
            // UserManager and AccountManager caches untouched.
            var accountList: MutableList<AccountListModel> = ArrayList()
            if (t.isSuccess) {
                val newAccountList = t.data
                // Replaces the empty list with the converted server data; every later step works
                // on this converted list.
                accountList = AccountManager.convertNewList(newAccountList)
                // Refreshing is set true exactly when the list holds one account. For example, a
                // size of 1 gives true, and sizes of 0 or 3 give false.
                UserManager.setRefreshing(accountList.size == 1)
                // firstAccount stays null for an empty list. Then no user update or event happens,
                // but setAccounts below still runs with the empty list.
                var firstAccount = if (accountList.size > 0) accountList[0] else null
                if (firstAccount != null) {
                    if (userModel == null) {
                        // 在更新账户前判断首个账户是否变化
                        val isAccountChange =
                            firstAccount.accountIndex != UserManager.getAccountIndex2()
                        // Stores the new first account. The comparison above must stay before this
                        // call, so it sees the index from before the update.
                        UserManager.updateAccountList(firstAccount)
                        // For example, if the stored index was 1 and the new first account's index
                        // is 3, the event is posted with true; if both are 3, nothing is posted.
                        if (isAccountChange) {
                            EventBus.getDefault().post(UserStatusChangeEvent(true))
                        }
                    } else {
                        // When a userModel was given, the login is redone with the first account
                        // attached, and no change event is posted on this path.
                        UserManager.login(userModel, firstAccount)
                    }
                }

                // Both AccountManager calls run on every successful response, whether the list is
                // empty or not.
                AccountManager.setAccounts(accountList)
                AccountManager.updateHasValidAccount(accountList)
            }
            // Callers get the converted list on success and the empty list on failure; a failed
            // response raises no error here.
            return accountList
        }

        /**
         * Returns only the payload; Response status and any message are dropped.
         */
        private fun toFCashAndFCoinData(t: Response<FCashAndFCoinResponse?>): FCashAndFCoinResponse? {
            return t.data
        }
    }

    //------------处理数据逻辑end-----------------------------------------------------------------
}

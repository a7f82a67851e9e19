/*
 * Top-level Kotlin extensions for Android views and text, sharing no state except the throttle
 * timestamps captured inside each click listener and one lazily created typeface. The many
 * throttled-click variants delegate to setOnClickWithInterval, and the login-gated ones add a
 * UserManager.isLoggedIn check that sends logged-out users to ActivityRouterHelper. The Glide
 * helpers follow one pattern: build RequestOptions, pick a GlideApp request manager from a loosely
 * typed bind object, pick a load overload from the image model's runtime type, then call
 * into(this). The rest covers visibility, rise/fall colours and icons, account-role icons, dialogs
 * built on CustomPromptDialog and RectRoundBottomSheetTextDialog, and string helpers for link
 * tags, HTML stripping and span-preserving formatting.
 */
package com.solvator.basiclib.expand.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.solvator.basiclib.R
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.glide.RoundBorderCrop
import com.solvator.basiclib.expand.glide.RoundColorMaskTransformation
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.listener.CancelListener
import com.solvator.basiclib.expand.view.listener.ConfirmListener
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import java.io.File
import java.util.regex.Pattern

/**
 * 带间隔的点击事件处理
 */
fun View?.setOnClickWithInterval(during: Long = 1000L, listener: (View) -> Unit) {
    // clickTime lives in this call's closure, so each registration keeps its own throttle state.
    // Because it starts at 0, the first click passes for any ordinary during.
    var clickTime = 0L
    // A null receiver registers nothing. Android keeps one click listener per view, so calling
    // this or any alias again on the same view replaces the earlier listener and its throttle
    // state.
    this?.setOnClickListener {
        // The test is strictly greater than the window. If a click was accepted at t=5000 with
        // during 1000, a click at 6000 is dropped and one at 6001 is accepted. Dropped clicks do
        // not move clickTime, so the window counts from the last accepted click, not the last tap.
        if (System.currentTimeMillis() > clickTime + during) {
            // The timestamp is stored before the listener runs, so the window already applies even
            // if the listener throws.
            clickTime = System.currentTimeMillis()
            listener.invoke(it)
        }
    }
}

/**
 * 带间隔的点击事件处理（未登录时跳转登录）
 */
fun View?.setOnClickWithIntervalIfLogin(during: Long = 1000L, listener: (View) -> Unit) {
    // Same throttle as setOnClickWithInterval, but the window is used up even when the user is
    // logged out. A second tap within during after being sent to login is dropped.
    var clickTime = 0L
    this?.setOnClickListener {
        if (System.currentTimeMillis() > clickTime + during) {
            clickTime = System.currentTimeMillis()
            // Login is checked on each click, not when the listener is registered, so logging in
            // later takes effect without re-registering.
            if (UserManager.isLoggedIn()) {
                listener.invoke(it)
            } else {
                // Routes without a context, unlike setOnClickWithIfLogin, which calls
                // throttledOpenLastLogin with the view's context.
                ActivityRouterHelper.openLastLoginDefault()
            }
        }
    }
}

/**
 * Same as setOnClickWithInterval: clicks within `during` ms of the last accepted one are dropped.
 */
fun View?.setOnClickWithDelay(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during, listener)
}

/**
 * Same as setOnClickWithInterval, under the name some callers use.
 */
fun View?.setDebounceClickListener(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during, listener)
}

/**
 * Same as setOnClickWithInterval: a click within `during` ms of the last accepted one is dropped.
 */
fun View?.setOnSingleClickListener(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during, listener)
}

/**
 * Click that is taken at most once per `time` ms; the view is passed to the action.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(time: Long = 600L, action: (T) -> Unit) {
    // The unchecked cast holds because the listener receives the view it was set on, which is this
    // receiver of type T. The default window is 600 ms, shorter than the other variants.
    setOnClickWithInterval(time) { action(it as T) }
}

/**
 * Same as setOnClickWithIntervalIfLogin.
 */
fun View?.setLoginIntervalClick(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithIntervalIfLogin(during, listener)
}

/**
 * 点击事件＋登录判断
 */
fun View.setOnClickListenerWithIfLogin(during: Long = 1000L, listener: View.OnClickListener) {
    // Adapts a Java-style OnClickListener to the lambda form, so Java callers get the same
    // throttle and login check.
    setOnClickWithIfLogin(during) { listener.onClick(it) }
}

/**
 * Non-null receiver. The throttle comes from setOnClickWithInterval, and the login check runs
 * inside the accepted click.
 */
fun View.setOnClickWithIfLogin(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during) {
        if (UserManager.isLoggedIn()) {
            // Passes this receiver view rather than the lambda argument; for a normal click both
            // are the same view.
            listener.invoke(this)
        } else {
            // Logged-out taps go to throttledOpenLastLogin with this view's context, not
            // openLastLoginDefault.
            ActivityRouterHelper.throttledOpenLastLogin(this.context)
        }
    }
}

/**
 * 双击点击
 */
fun View?.setOnDoubleClick(listener: (View) -> Unit) {
    // clickTime is updated on every tap, fired or not, so each tap is compared with the one just
    // before it. Taps at 0, 200 and 350 ms fire twice: at 200 (200 < 0 + 300) and at 350 (350 <
    // 200 + 300).
    var clickTime = 0L
    val during = 300
    this?.let { it ->
        it.setOnClickListener {
            // The first tap compares the current clock with 0 + 300, so it never fires on its own.
            if (System.currentTimeMillis() < clickTime + during) {
                listener.invoke(it)
            }
            clickTime = System.currentTimeMillis()
        }
    }
}

/**
 * The asset font is created once, on first access, and the same Typeface is returned to every
 * caller afterwards. FollowMeApp.instance must already be set when getDinTypeface is first called.
 */
private val typefaceCache by lazy {
    Typeface.createFromAsset(FollowMeApp.instance.assets, "fonts/dinot_medium_ttf.ttf")
}

/**
 * 获取 DIN 字体
 */
fun getDinTypeface(): Typeface {
    return typefaceCache
}

/**
 * 是否可见
 */
fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * 设置 DIN字体
 */
fun TextView.setDinTypeface(context: Context) {
    this.typeface = getDinTypeface()
}

/**
 * 加载圆角图片
 */
@SuppressLint("CheckResult")
fun ImageView.loadRoundedCornersImage(url: Any?, context: Any?, placeholder: Int = R.mipmap.followme_v2_my_head_h,
                                      roundingRadius: Int = ResUtils.getDimensionPixelOffset2(R.dimen.x10),
                                      cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
                                      maskColor: Int = 0) {
    //占位符以及异常处理
    try {
        //glide加载圆角图片处理
        val transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(roundingRadius, 0, cornerType, maskColor))
        // The rounded-corner chain is also registered through optionalTransform for WebpDrawable,
        // so animated WebP images get the same crop and corners. placeholder and error use the
        // same resource, so a failed load looks like one still loading. disallowHardwareConfig
        // keeps the result out of hardware bitmaps.
        val options = RequestOptions().centerCrop()
            .transform(transformation)
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(transformation)
            )
            .placeholder(placeholder).error(placeholder).dontAnimate().disallowHardwareConfig()

        //加载区分（activity和fragment）
        val glideRequests = when (context) {
            is Fragment -> GlideApp.with(context)
            is FragmentActivity -> GlideApp.with(context)
            is Activity -> GlideApp.with(context)
            is Context -> GlideApp.with(context)
            else -> GlideApp.with(this)
        }
        //图片加载路径（url,bitmap,drawable,File,Uri）
        val requestBuilder = when (url) {
            is String -> glideRequests.load(url)
            is Bitmap -> glideRequests.load(url)
            is Drawable -> glideRequests.load(url)
            is Uri -> glideRequests.load(url)
            is File -> glideRequests.load(url)
            else -> glideRequests.load(url)
        }
        // The bind object selects the GlideApp.with overload by the first type it matches, with
        // Fragment checked before Context. Anything else, including null, binds through this
        // ImageView. The url is dispatched to a load overload by runtime type, and any other type
        // goes to the generic load.
        requestBuilder.apply(options).into(this)
    } catch (e: Exception) {
        // Exceptions thrown while building or starting the request are printed and swallowed,
        // leaving the view unchanged. Failures during the asynchronous load show the error
        // placeholder instead.
        e.printStackTrace()
    }
}

/**
 * 获取涨跌颜色
 */
fun View.getExchangeColor(exchange: Double): Int {
    // Zero counts as a rise, so 0.0 gets the rise colour.
    return if (exchange >= 0) {
        ResUtils.getColor(R.color.color_1fbb95)
    } else {
        ResUtils.getColor(R.color.color_EB4E5C)
    }
}

/**
 * 获取涨跌图标&颜色（并处理赋值）
 */
fun View.applyPriceTrend(textView: TextView?, exchange: Double): Drawable? {
    // Colours the optional TextView and returns the matching icon for the caller to place. With a
    // null textView, only the icon is returned. Zero counts as a rise, as in getExchangeColor.
    return if (exchange >= 0) {
        textView?.setTextColor(ResUtils.getColor(R.color.color_1fbb95))
        ResUtils.getDrawable2(R.mipmap.ic_price_up)
    } else {
        textView?.setTextColor(ResUtils.getColor(R.color.color_EB4E5C))
        ResUtils.getDrawable2(R.mipmap.ic_price_down)
    }
}

/**
 * 获取涨跌图标
 */
fun View.getPriceTrendDrawable(exchange: Double): Drawable? {
    // Uses the same threshold as getExchangeColor, so 0.0 maps to the up icon.
    return if (exchange >= 0) {
        ResUtils.getDrawable2(R.mipmap.ic_price_up)
    } else {
        ResUtils.getDrawable2(R.mipmap.ic_price_down)
    }
}

/**
 * 设置可见度&隐藏
 */
fun View.setVisibleOrGone(visible: Boolean?) {
    // null is treated like false and gives GONE.
    visibility = if (visible == true) {
        View.VISIBLE
    } else View.GONE
}

fun Activity.showBottomSheetDialog(ids: List<Int>, listener: RectRoundBottomSheetTextDialog.ItemClickWithTagListener?) {
    // The chained calls below use safe calls, but dialog holds the constructed instance and is
    // read directly at 275.
    var dialog = RectRoundBottomSheetTextDialog(this).setLeftDividers(2)

    // One ColorStateList is resolved up front and shared by every item from ids.
    val colorStateList = ResUtils.getColorStateList2(R.color.color_common_popupwindow)
    // Items are added in list order. Each string resource id supplies the label and is also passed
    // as an argument to the item.
    for (id in ids) {
        dialog?.addTextWithStateColor(
            ResUtils.getString2(id), colorStateList, ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), id, 1
        )
    }
    // A cancel item keyed by R.id.cancel is always appended last, and then the dialog is created
    // and shown.
    dialog?.addTextWithStateColor(
        ResUtils.getString2(R.string.cancel), resources?.getColorStateList(R.color.color_common_popupwindow),
        ResUtils.getDimension2(R.dimen.x34), R.id.cancel, 2
    )?.create()?.show()
    // A null listener leaves the sheet without an item listener; otherwise it is attached after
    // show().
    if (listener != null) {
        dialog.setItemClickWithTagListener(listener)
    }
}

/**
 * 提示弹框
 * @param msg 提示消息
 * @param title 标题
 * @param confirmBtn  确定
 */
 fun Activity.showPromptDialog(
    msg: String,
    confirmListener: ConfirmListener? = null,
    title: String =  ResUtils.getString2(R.string.prompt),
    confirmBtn: String =  ResUtils.getString2(R.string.confirm),
    cancelListener: CancelListener? = null,
) {
    // Both buttons dismiss the dialog before calling their optional listener, so a null listener
    // just closes it. The default title and confirm text are resolved from resources at each call.
    CustomPromptDialog.Builder(this)
        .setMessage(msg)
        .setTitle(title)
        .setTitleDividerLineVisiable(false)
        .setMessageGravity(Gravity.CENTER)
        .setPositiveButton(confirmBtn) { dialogInterface, i ->
            dialogInterface.dismiss()
            confirmListener?.onConfirmClick()
        }
        .setNegativeButton(R.string.cancel) { dialogInterface, i ->
            dialogInterface.dismiss()
            cancelListener?.onCancelClick()
        }.create()
        .show()
}

/**
 * Role 0 hides the icon and roles 1 to 5 set one of three drawables. Any other value only makes
 * the view visible without changing its drawable, so a recycled ImageView keeps whatever image it
 * showed before.
 */
fun setAccountRoleIcon(accountRole: Int, imageView: ImageView) {
    when (accountRole) {
        0 -> {
            imageView.visibility = View.GONE
        }
        1 -> {
            imageView.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_certification_official))
            imageView.visibility = View.VISIBLE
        }
        2, 3, 4 -> {
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_certification))
        }
        5 -> {
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(ResUtils.getDrawable2(R.mipmap.icon_lvv))
        }
        else -> {
            imageView.visibility = View.VISIBLE
        }
    }
}

/**
 * 未登录时打开登录，已登录时执行回调
 */
fun checkLoginThen(callback: () -> Unit) {
    // The callback runs only when logged in. Otherwise the login screen is opened and the callback
    // is not queued for later.
    if (!UserManager.isLoggedIn()) {
        ActivityRouterHelper.openLastLoginDefault()
    } else {
        callback.invoke()
    }
}



/**
 * [[123,1233,A]]
 *
 * 将字符串中识别到的标签符替换为内容
 */
fun replaceLinkTags(content: String?): String {
    // Null and empty input both return an empty string.
    if (TextUtils.isEmpty(content)) {
        return ""
    }
    // Matches [[digits,text,text]], with the middle group lazy and the last group needing at least
    // one character. For example, "a[[12,Bob,A]]b" becomes "aBobb": text outside tags is copied,
    // and each tag is replaced by its middle field.
    val p = Pattern.compile("\\[\\[(\\d+),(.*?),(.+?)\\]\\]", Pattern.CASE_INSENSITIVE)
    val m = p.matcher(content)
    val stringBuffer = StringBuffer()
    var start = 0
    var end = 0
    while (m.find()) {
        val matchStart = m.start()
        end = m.end()
        // start is the end of the previous match, so the plain text between tags is copied
        // unchanged.
        stringBuffer.append(content?.substring(start, matchStart))
        val group = m.group()
        val replace1 = "\\[\\[".toRegex().replace(group, "")
        val replace3 = "\\]\\]".toRegex().replace(replace1, "")
        // After the brackets are removed, the tag is split on every comma. If the middle field
        // itself contains a comma, there are more than three parts and the tag is removed with
        // nothing put in its place. "[[1,,A]]" gives three parts and is replaced by an empty
        // string.
        val split = replace3.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (split.size == 3) {
            stringBuffer.append(split[1])
        }
        start = end
    }
    // Appends the text after the last match. With no match, end stays 0 and the whole content is
    // returned unchanged.
    return stringBuffer.append(content?.substring(end)).toString()
}

/**
 * 创建空view
 */
fun Context.createEmptyView() = TextView(this).apply {
    // Full-width, wrap-height FrameLayout params, with centred text and equal top and bottom
    // padding from y20.
    setText(R.string.data_is_null)
    val params = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    gravity = Gravity.CENTER
    // TextView.textSize is set in sp.
    textSize = 17f
    layoutParams = params
    val dimensionPixelOffset = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
    setPadding(0, dimensionPixelOffset, 0, dimensionPixelOffset)
}

/**
 * 获取老师认证图标id
 */
fun getAccountRoleIconRes(accountRole: Int): Int = when (accountRole) {
    // -1 is returned for role 0 and any unmapped role. Callers must check for it before using the
    // result as a drawable resource.
    1 -> R.mipmap.ic_certification_official
    2, 3, 4 -> R.mipmap.ic_certification
    5 -> R.mipmap.icon_lvv
    else -> -1
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike setVisibleOrGone, which uses GONE.
    visibility = if (visible) {
        View.VISIBLE
    } else View.INVISIBLE
}

fun TextView.setOhlcText(digits: Int, open: Double?, high : Double?, low : Double?) {
    // Builds "HIGH h  LOW l  OPEN o  " in that order, whatever the parameter order. setBold and
    // setForegroundColor apply to the most recent append, so only the values are bold and
    // coloured, not the labels. A null value shows as "--".
    text = SpanUtils().append("HIGH").append(" ").append(
        if (high == null) "--" else StringUtils.getStringByDigits(high, digits)
    ).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
        .append("  ").append("LOW").append(" ").append(
        if (low == null) "--" else StringUtils.getStringByDigits(low, digits)
    ).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
        .append("  ").append("OPEN").append(" ").append(
        if (open == null) "--" else StringUtils.getStringByDigits(open, digits)
    ).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
        .append("  ")
        .create()
}

fun TextView.applyTextStyle(context: Context, style: Int = 0) {
    // 当前为空实现
}

fun ImageView.loadAvatar(image: Any?, bind: Any?, isUserSelf: Boolean = false, isCache: Boolean = true) {
    // Passing -1 for both border colour and width selects the no-border branch of
    // loadCircleAvatar.
    loadAvatarWithBorder(image, bind, isUserSelf, isCache, -1, -1)
}

fun ImageView.loadAvatarWithBorder(image: Any?, bind: Any?, isUserSelf: Boolean = false, isCache: Boolean = true, broderColor: Int = -1, broderWith: Int = -1) {
    // Passes the same user_normal_avatar placeholder that loadCircleAvatar uses as its default.
    loadCircleAvatar(image, bind, isUserSelf, isCache, broderColor, broderWith, R.mipmap.user_normal_avatar)
}

/**
 *  @param image Any       支持类型：url: String? , drawableId: Int?, drawable: Drawable, bitmap: Bitmap...
 *  @param bind: Any       支持类型：Activity, View, ImageView ,FragmentActivity, Fragment, Context...
 */
@SuppressLint("CheckResult")
fun ImageView.loadCircleAvatar(image: Any?, bind: Any?, isUserSelf: Boolean = false, isCache: Boolean = true, broderColor: Int = -1, broderWith: Int = -1, placeholder: Int = R.mipmap.user_normal_avatar) {
    // A border is drawn only when both broderColor and broderWith differ from -1. broderColor is a
    // colour resource id resolved through ResUtils.getColor. isCache true uses
    // DiskCacheStrategy.RESOURCE with the memory cache; false uses AUTOMATIC and skips the memory
    // cache.
    val options =
        RequestOptions().circleCrop().let {
            if (broderColor != -1 && broderWith != -1) {
                // A translucent black mask, Color.argb with alpha 13 of 255, is applied last,
                // after the circle crop and the border ring.
                val roundColorMaskTransformation = RoundColorMaskTransformation(Color.argb(13, 0, 0, 0), broderWith)
                val borderTransformation = MultiTransformation(CircleCrop(), RoundBorderCrop(ResUtils.getColor(broderColor), broderWith), roundColorMaskTransformation)
                it.transform(borderTransformation)
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(borderTransformation)
                    )
            } else {
                // Without a border, only the mask transformation is set, and it is also applied to
                // WebP drawables.
                val roundColorMaskTransformation = RoundColorMaskTransformation(Color.argb(13, 0, 0, 0))
                it.transform(roundColorMaskTransformation)
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(roundColorMaskTransformation)
                    )
            }
        }.placeholder(placeholder).diskCacheStrategy(if (isCache) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.AUTOMATIC).skipMemoryCache(!isCache).apply {
            // The signature becomes part of Glide's cache key. For the user's own avatar it is the
            // stored avatar_change_date (empty if never saved), so the key changes when that value
            // changes. For others it is whole days since the epoch: 172,800,000 ms gives "2".
            // Cached avatars therefore refresh at most once per UTC day.
            signature(ObjectKey(if (isUserSelf) {
                SPUtils.getInstance().getString("avatar_change_date", "")
            } else {
                (System.currentTimeMillis() / 1000 / 60 / 60 / 24).toString()
            }))
        }
    // Same bind selection as the other loaders: the first matching type wins, and anything else
    // binds through this ImageView.
    val requestManager = when (bind) {
        is Fragment -> GlideApp.with(bind)
        is FragmentActivity -> GlideApp.with(bind)
        is Activity -> GlideApp.with(bind)
        is Context -> GlideApp.with(bind)
        else -> GlideApp.with(this)
    }
    val requestBuilder = when (image) {
        is String -> requestManager.load(image)
        is Bitmap -> requestManager.load(image)
        is Drawable -> requestManager.load(image)
        is Uri -> requestManager.load(image)
        is File -> requestManager.load(image)
        else -> requestManager.load(image)
    }
    // Unlike the other loaders, this call has no try/catch, so exceptions thrown while building
    // the request reach the caller.
    requestBuilder.apply(options).into(this)
}

/**
 * 加载圆形图片
 */
@SuppressLint("CheckResult")
fun ImageView.loadCircleImage(url: Any?, context: Any?, placeholder: Int = R.mipmap.followme_v2_my_head_h) {
    try {
        // circleCrop with the same placeholder for loading and error, and no WebP-specific
        // transform.
        val options = RequestOptions().circleCrop().placeholder(placeholder).error(placeholder).dontAnimate().disallowHardwareConfig()
        //加载区分（activity和fragment）
        val glideRequests = when (context) {
            is Fragment -> GlideApp.with(context)
            is FragmentActivity -> GlideApp.with(context)
            is Activity -> GlideApp.with(context)
            is Context -> GlideApp.with(context)
            else -> GlideApp.with(this)
        }
        //图片加载路径（url,bitmap,drawable,File,Uri）
        val requestBuilder = when (url) {
            is String -> glideRequests.load(url)
            is Bitmap -> glideRequests.load(url)
            is Drawable -> glideRequests.load(url)
            is Uri -> glideRequests.load(url)
            is File -> glideRequests.load(url)
            else -> glideRequests.load(url)
        }
        requestBuilder.apply(options).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Replaces positional %1$s, %2$s, … with the given CharSequences, keeping their spans.
 * Placeholders are handled in index order, each searched for in the text left over after the
 * previous one. For example, "Pay %1$s now" with "5" appends "Pay ", "5" and then the tail " now"
 * after the last argument.
 */
fun String.formatWithSpans(vararg args: CharSequence): CharSequence? {
    val tempThis = this
    val spanUtils = SpanUtils()
    var spanText = tempThis
    return try {
        args.forEachIndexed { index, spannableString ->
            val spanId = "%${index + 1}\$s"
            if (spanText.contains(spanId)) {
                val startIndex = spanText.indexOf(spanId)
                // endIndex holds the placeholder's length, so startIndex + endIndex == length
                // means the placeholder ends the text.
                val endIndex = spanId.length
                val splitText = spanText.split(spanId)
                // A placeholder at index 0 splits into an empty head and the rest. Only the
                // argument is appended, and the rest is kept for the next placeholder.
                if (startIndex == 0) {
                    spanUtils.append(spannableString)
                    if (splitText.isNotEmpty()) {
                        spanText = splitText[1]
                    }
                } else if (startIndex + endIndex == spanText.length) {
                    spanUtils.append(splitText[0])
                    spanUtils.append(spannableString)
                    spanText = ""
                    // Returning from the lambda only moves to the next argument. With spanText now
                    // empty, later arguments find no placeholder and append nothing.
                    return@forEachIndexed
                } else {
                    spanUtils.append(splitText[0])
                    spanUtils.append(spannableString)
                    spanText = splitText[1]
                }
                // The remaining text is flushed only after the last argument, so text between
                // placeholders is appended as each one is reached.
                if (spanText.isNotEmpty() && index == args.size - 1) {
                    spanUtils.append(spanText)
                }
            } else {
                // If an argument's placeholder is missing, the remaining text is appended as is,
                // and the later placeholders then match nothing.
                spanUtils.append(spanText)
                spanText = ""
            }
        }
        spanUtils.create()
    } catch (e: Exception) {
        e.printStackTrace()
        // The fallback uses String.format, which turns the arguments into plain strings, so their
        // spans are lost.
        SpannableStringBuilder.valueOf(String.format(tempThis, *args))
    }
}

/**
 * 以Bitmap方式加载图片
 */
@SuppressLint("CheckResult")
fun ImageView.loadBitmapImage(url: Any?, context: Any?, placeholder: Int = R.drawable.bg_blog_image1) {
    // asBitmap decodes every source to a single Bitmap, so animated GIF or WebP images show as a
    // still frame. The default placeholder differs from the other loaders.
    try {
        val options = RequestOptions().centerCrop().placeholder(placeholder).error(placeholder).dontAnimate().disallowHardwareConfig()
        //加载区分（activity和fragment）
        val glideRequests = when (context) {
            is Fragment -> GlideApp.with(context)
            is FragmentActivity -> GlideApp.with(context)
            is Activity -> GlideApp.with(context)
            is Context -> GlideApp.with(context)
            else -> GlideApp.with(this)
        }.asBitmap()
        //图片加载路径（url,bitmap,drawable,File,Uri）
        val requestBuilder = when (url) {
            is String -> glideRequests.load(url)
            is Bitmap -> glideRequests.load(url)
            is Drawable -> glideRequests.load(url)
            is Uri -> glideRequests.load(url)
            is File -> glideRequests.load(url)
            else -> glideRequests.load(url)
        }
        requestBuilder.apply(options).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Same as setOnClickWithInterval, under the names some callers use.
 */
fun View?.clickWithInterval(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during, listener)
}

/**
 * Like the neighbouring aliases, this only forwards to setOnClickWithInterval with the same
 * default 1000 ms window.
 */
fun View?.click(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during, listener)
}

fun View?.setOnClick(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during, listener)
}

fun View?.setThrottledClickListener(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during, listener)
}

fun View?.setOnClickThrottled(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during, listener)
}

fun View?.setOnThrottledClick(during: Long = 1000L, listener: (View) -> Unit) {
    setOnClickWithInterval(during, listener)
}

/**
 * 显示(VISIBLE)或隐藏(GONE)
 */
fun View.show(show: Boolean) {
    // true gives VISIBLE and false gives GONE, through setVisibleOrGone.
    setVisibleOrGone(show)
}

/**
 * 是否可见(VISIBLE)
 */
fun View.isShow(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * 确认弹框，点击“确定”时回调
 */
fun Activity.showConfirmDialog(msg: String, onConfirm: () -> Unit = {}) {
    // No cancel listener is passed, so cancel only dismisses. The title and confirm text use the
    // defaults from showPromptDialog.
    showPromptDialog(msg, { onConfirm.invoke() })
}

/**
 * Without JvmName, this and the extension above would compile to the same JVM signature, static
 * showConfirmDialog(Activity, String, Function0).
 */
@JvmName("showConfirmDialogOf")
fun showConfirmDialog(activity: Activity, msg: String, onConfirm: () -> Unit = {}) {
    activity.showConfirmDialog(msg, onConfirm)
}

/**
 * 去掉 html 标签，只留文字
 */
fun stripHtmlTags(content: String?): String {
    if (content.isNullOrEmpty()) {
        return ""
    }
    // Removes each run from "<" to the next ">", turns only the &nbsp; entity into a space, then
    // trims the ends. "<p>Hi&nbsp;there</p>" becomes "Hi there".
    return content.replace("<[^>]+>".toRegex(), "").replace("&nbsp;", " ").trim()
}

/**
 * 加载图片（同 loadRoundedCornersImage 的占位处理，不做圆角）
 */
@SuppressLint("CheckResult")
fun ImageView.loadImage(url: Any?, context: Any?, placeholder: Int = R.mipmap.followme_v2_my_head_h) {
    try {
        // Centre-crop only, with no corner transform. The url goes straight to the generic load
        // without type dispatch.
        val options = RequestOptions().centerCrop().placeholder(placeholder).error(placeholder).dontAnimate().disallowHardwareConfig()
        val glideRequests = when (context) {
            is Fragment -> GlideApp.with(context)
            is FragmentActivity -> GlideApp.with(context)
            is Activity -> GlideApp.with(context)
            is Context -> GlideApp.with(context)
            else -> GlideApp.with(this)
        }
        glideRequests.load(url).apply(options).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 加载头像（圆形）
 */
fun ImageView.loadAvatarWithOptions(url: Any?, context: Any?) {
    // Uses loadCircleAvatar's defaults: not the user's own avatar, caching on, no border, and the
    // user_normal_avatar placeholder.
    loadCircleAvatar(url, context)
}

fun loadAvatarWithSize(imageView: ImageView, url: Any?, context: Any?) {
    // This top-level form loads a circle, while the ImageView extension with the same name below
    // loads rounded corners.
    imageView.loadCircleAvatar(url, context)
}

/**
 * 加载圆角头像
 */
fun ImageView.loadAvatarWithSize(url: Any?, context: Any?, placeholder: Int = R.mipmap.followme_v2_my_head_h,
                                 roundingRadius: Int = ResUtils.getDimensionPixelOffset2(R.dimen.x10)) {
    // Rounded on all corners with no mask colour, through the defaults of loadRoundedCornersImage.
    loadRoundedCornersImage(url, context, placeholder, roundingRadius)
}

/*
 * Maps a subscribe-button response to the text, price line, colors, background and
 * clickable/visible flags a subscribe button needs. The status value picks one of three looks:
 * status 1 hides and disables the button, and status 3 shows an active subscribe button. Any other
 * status shows a visible but disabled button with a limit message. The alias getters expose the
 * same fields under other names for readers that use those names.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.SubscribeButtonResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import java.io.Serializable

class SubscribeButtonModel : ViewModel(), Serializable {
    var buttonText: CharSequence = ""
    var priceText: CharSequence = ""

    /**
     * Defaults to 1, the hidden state, until fromResponse copies the server status; code is stored
     * but never read in this class.
     */
    var status = 1
    var code = 0

    var isClickable = true
    var isVisible = true

    var textColor = 0
    var background: Drawable? = null

    var toast: String?=null

    //个人主页头部（UserInfoWrapperView）读取的名称，均指向上面的字段
    val fcoinText get() = priceText
    val text get() = buttonText
    val isShow get() = isVisible
    val canSubscribe get() = isClickable
    val errorMessage get() = toast
    companion object {
        fun fromResponse(data: SubscribeButtonResponse): SubscribeButtonModel {
            val model = SubscribeButtonModel()
            // The gray color applies only to the price label. After a spacer the width of the x4
            // dimension in pixels, the price is converted to Int, comma-formatted and given the
            // bundled font and bold style.
            model.priceText = SpanUtils().append(ResUtils.getString2(R.string.price))
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                .append(
                    DoubleUtil.setCommaDouble(
                        data.price.toInt()
                    )
                )
                .setTypeface(
                    Typeface.createFromAsset(
                        FollowMeApp.instance.applicationContext.assets,
                        "fonts/dinot_medium_ttf.ttf"
                    )
                )
                .setBold()
                .create()
            model.status=data.status
            model.code=data.code

            when (model.status) {
                1 -> {
                    model.buttonText = ResUtils.getString2(R.string.subscribe)
                    //按钮不可点击且隐藏
                    model.isClickable = false
                    model.isVisible = false
                    model.textColor = ResUtils.getColor(R.color.color_ff7241)
                    model.background = ResUtils.getDrawable2(R.drawable.shape_bg_ff7241_stroke)
                }
                3 -> {
                    //条件：如果text字段为空，或者不存在，改为展示 “subscribe”；
                    val t = data.text
                    // Blank or missing server text falls back to the plain subscribe string; the
                    // else branch uses the limit string as its fallback instead.
                    model.buttonText = if (t.isNullOrBlank()) ResUtils.getString2(R.string.subscribe) else t
                    model.isClickable = true
                    model.isVisible = true
                    model.textColor = ResUtils.getColor(R.color.color_ff7241)
                    model.background = ResUtils.getDrawable2(R.drawable.shape_bg_ff7241_stroke)
                }
                else -> {
                    val text = data.text
                    model.buttonText = if (text.isNullOrBlank()) ResUtils.getString2(R.string.followtraders_trade_limit_subscribe) else text
                    model.isClickable = false
                    model.isVisible = true
                    model.textColor = ResUtils.getColor(R.color.white)
                    model.background = ResUtils.getDrawable2(R.drawable.shape_bg_33ff7241_solid)
                }
            }
            // Copies the toast message for every status, including null.
            model.toast=data.toast
            return model
        }
    }
}

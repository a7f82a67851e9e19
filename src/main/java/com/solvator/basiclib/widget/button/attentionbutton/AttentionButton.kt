/*
 * Shows a follow-style control as a horizontal row of an icon and a label, styled by two inputs: a
 * UiMode read once from the uimode XML attribute at construction, and a Relation passed to
 * setRelation. setRelation picks the background, icon, colours, text size and label for each
 * relation and mode pair, then stores the relation. The click handler later hands that stored
 * relation to the registered listener, but only when UserManager reports a login; otherwise it
 * opens the login route instead. The companion wrapRelation functions turn follow and block
 * booleans into a Relation that callers can pass to setRelation.
 */
package com.solvator.basiclib.widget.button.attentionbutton

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager

class AttentionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The relation between the current user and the person the button stands for; setRelation
     * styles the view from it and the click handler passes it back out.
     */
    enum class Relation {
        ATTENTION_OTHER, ATTENTION_EACH_OTHER,
        OTHER_ATTENTION_ME, NO_ATTENTION_RELATION,
        ALREADY_BLOG;

        /**
         * Each enum constant is one shared instance, so these flags hold whatever the latest
         * wrapRelation call wrote for that constant, for every holder of it.
         */
        var isAttentionHe: Boolean = false
        var isAttentionMe: Boolean = false
    }

    /**
     * type is the integer that the uimode XML attribute carries; wrapEnum maps it back to a
     * constant.
     */
    enum class UiMode(val type: Int) {
        NORMAL_MODE(0), TRADER_DETAIL_MODE(1), ATTENTION_ITEM_MODE(2), ATTENTION_RECOMMEND_MODE(3), FEED_ATTENTION_RECOMMEND_MODE(4), INDIVIDUAL_HOMEPAGE_MODE(5), SYMBOL_DETAIL_MODE(6);

        companion object {
            /**
             * Matches the integer against each constant's type; any value outside 0..6 falls back
             * to ATTENTION_RECOMMEND_MODE, so for example 9 gives ATTENTION_RECOMMEND_MODE, while
             * a missing attribute reads as 0 and gives NORMAL_MODE.
             */
            fun wrapEnum(type: Int): UiMode = when (type) {
                NORMAL_MODE.type -> NORMAL_MODE
                TRADER_DETAIL_MODE.type -> TRADER_DETAIL_MODE
                ATTENTION_ITEM_MODE.type -> ATTENTION_ITEM_MODE
                ATTENTION_RECOMMEND_MODE.type -> ATTENTION_RECOMMEND_MODE
                FEED_ATTENTION_RECOMMEND_MODE.type -> FEED_ATTENTION_RECOMMEND_MODE
                INDIVIDUAL_HOMEPAGE_MODE.type -> INDIVIDUAL_HOMEPAGE_MODE
                SYMBOL_DETAIL_MODE.type -> SYMBOL_DETAIL_MODE
                else -> ATTENTION_RECOMMEND_MODE
            }
        }
    }

    /**
     * Null means a logged-in click reaches no one.
     */
    private var onAttentionButtonListener: OnAttentionButtonClickListener? = null
    /**
     * Starts as NO_ATTENTION_RELATION, but nothing is styled for it until setRelation runs, so the
     * view shows empty children until then.
     */
    private var relationField = Relation.NO_ATTENTION_RELATION
    /**
     * Set only in init from XML; no setter exists, so the mode is fixed for the life of the view.
     */
    private var uiMode: UiMode
    private var imageView: ImageView
    private var textView: TextView

    init {
        gravity = Gravity.CENTER
        // Horizontal padding only; vertical padding is zero, so the height comes from the children
        // and the layout params the parent gives.
        setPadding(ResUtils.getDimensionPixelOffset(R.dimen.x20), 0, ResUtils.getDimensionPixelOffset(R.dimen.x20), 0)
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.AttentionButton, defStyleAttr, 0)
        // Reading the attribute before the children are built keeps uiMode ready for the first
        // setRelation call.
        uiMode = UiMode.wrapEnum(obtainStyledAttributes.getInt(R.styleable.AttentionButton_uimode, 0))
        // The TypedArray must be recycled after use; uiMode already holds the value it needed.
        obtainStyledAttributes.recycle()
        orientation = HORIZONTAL
        // Text size is given in raw pixels from the x28 dimension, so it does not scale with the
        // user's font setting unless that dimension does.
        textView = TextView(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
            setTextColor(resources.getColor(R.color.white))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.x28)
            )
            // One line keeps labels of different lengths at the same button height.
            setLines(1)
            id = R.id.attention_text
        }
        // No image is set here; setRelation chooses it per relation and mode.
        imageView = ImageView(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    // The right margin spaces the icon from the label, which comes after it.
                    rightMargin = resources.getDimensionPixelOffset(R.dimen.x11)
                    gravity = Gravity.CENTER
                }
            id = R.id.attention_image
        }
        // Add order fixes the icon on the left of the text in this horizontal layout.
        addView(imageView)
        addView(textView)
        // Runs the login check on every click, so the listener never sees a click from a
        // logged-out user.
        setOnClickListener {
            val hasLogin = UserManager.isLoggedIn()
            // Not logged in: open the login screen and stop, without calling the listener.
            if (!hasLogin) {
                ActivityRouterHelper.openLastLoginDefault()
                return@setOnClickListener
            }
            // Passes the last stored relation, from setRelation or setRelationField, with the
            // clicked view.
            onAttentionButtonListener?.onButtonClick(relationField, it)
        }
    }

    fun getOnAttentionButtonListener(): OnAttentionButtonClickListener? {
        return onAttentionButtonListener
    }

    fun getRelationField(): Relation {
        return relationField
    }

    /**
     * Stores the relation without restyling; the view keeps its old look until setRelation is
     * called.
     */
    fun setRelationField(relationField: Relation) {
        this.relationField = relationField
    }

    /**
     * True when the current user follows the other person, one way or both ways;
     * OTHER_ATTENTION_ME and ALREADY_BLOG give false.
     */
    fun isAttentioned(): Boolean {
        return relationField === Relation.ATTENTION_EACH_OTHER || relationField === Relation.ATTENTION_OTHER
    }

    /**
     * True only for ALREADY_BLOG, the block state that wrapRelation returns when isBlogHe is set.
     */
    fun isBlocked(): Boolean {
        return relationField === Relation.ALREADY_BLOG
    }

    fun setOnAttentionButtonListener(onAttentionButtonListener: OnAttentionButtonClickListener?) {
        this.onAttentionButtonListener = onAttentionButtonListener
    }

    /**
     * Each branch sets only the properties it names; anything it leaves alone, such as text size
     * or typeface in most modes, keeps its value from the previous call or from init.
     */
    @SuppressLint("SetTextI18n")
    fun setRelation(relation: Relation) {
        when (relation) {
            // The block state uses one look for every UiMode: no icon, a red rounded background
            // and white text.
            Relation.ALREADY_BLOG -> {
                imageView.visibility = GONE
                setBackgroundResource(R.drawable.shape_corner_e64452_24)
                textView.setTextColor(ResUtils.getColor(R.color.white))
                textView.setText(R.string.already_blog_he)
            }
            Relation.ATTENTION_OTHER -> {
                // SYMBOL_DETAIL_MODE has its own branch here; INDIVIDUAL_HOMEPAGE_MODE and
                // ATTENTION_RECOMMEND_MODE take the else branch.
                when (uiMode) {
                    UiMode.ATTENTION_ITEM_MODE -> {
                        imageView.setImageResource(R.mipmap.icon_correct)
                        background = null
                        textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }

                    UiMode.NORMAL_MODE -> {
                        imageView.setImageResource(R.mipmap.icon_correct)
                        setBackgroundResource(R.drawable.corner_gray_stroke_round)
                        textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }

                    UiMode.TRADER_DETAIL_MODE -> {
                        // A resource id of 0 clears the drawable.
                        imageView.setImageResource(0)
                        imageView.visibility = GONE
                        setBackgroundResource(R.drawable.corner_e6e6e6_stroke_round)
                        textView.setTextColor(ResUtils.getColor(R.color.color_666666))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.text_size_12sp))
                        textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    UiMode.FEED_ATTENTION_RECOMMEND_MODE -> {
                        imageView.visibility = GONE
                        setBackgroundResource(R.drawable.shape_corner_e6e6e6_24)
                        textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                    UiMode.SYMBOL_DETAIL_MODE -> {
                        imageView.visibility = GONE

                        // isEnabled is read at call time, so changing enabled later does not swap
                        // this background until setRelation runs again.
                        if (isEnabled) {
                            setBackgroundResource(R.drawable.shape_corner_e6e6e6_24)
                        } else {
                            setBackgroundResource(R.drawable.shape_corner_fafafa_disable)
                        }
                        textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                        imageView.setImageResource(R.drawable.empty_drawable)
                    }
                    else -> {
                        imageView.setImageResource(R.mipmap.icon_correct)
                        background = null
                        textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                }

                imageView.visibility = VISIBLE
                textView.setText(R.string.has_attention)
            }
            Relation.ATTENTION_EACH_OTHER -> {
                // Unlike ATTENTION_OTHER, SYMBOL_DETAIL_MODE has no branch for this relation and
                // takes the else branch.
                when (uiMode) {
                    UiMode.ATTENTION_ITEM_MODE -> {
                        background = null
                        imageView.setImageResource(R.mipmap.icon_followeachother_c)
                        textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                    UiMode.NORMAL_MODE -> {
                        imageView.setImageResource(R.mipmap.icon_followeachother_c)
                        textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                        setBackgroundResource(R.drawable.corner_gray_stroke_round)
                    }
                    UiMode.TRADER_DETAIL_MODE -> {
                        imageView.setImageResource(0)
                        imageView.visibility = GONE
                        setBackgroundResource(R.drawable.corner_e6e6e6_stroke_round)
                        textView.setTextColor(ResUtils.getColor(R.color.color_666666))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.text_size_12sp))
                        textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    UiMode.FEED_ATTENTION_RECOMMEND_MODE -> {
                        imageView.visibility = GONE
                        setBackgroundResource(R.drawable.shape_corner_e6e6e6_24)
                        textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                    else -> {
                        background = null
                        imageView.setImageResource(R.mipmap.icon_followeachother_c)
                        textView.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                }

                imageView.visibility = VISIBLE
                textView.setText(R.string.has_attention_eachother)
            }
            // OTHER_ATTENTION_ME shows a follow action rather than a followed state; in this
            // relation each branch sets its own label, so no shared text line follows the mode
            // switch.
            Relation.OTHER_ATTENTION_ME -> {
                when (uiMode) {
                    UiMode.ATTENTION_ITEM_MODE -> {
                        setBackgroundResource(R.drawable.corner_orange_bg_solid_10px)
                        textView.setTextColor(ResUtils.getColor(R.color.white))
                        imageView.setImageResource(R.mipmap.icon_follow_simple)
                        textView.setText(R.string.attention)
                        imageView.visibility = VISIBLE
                    }

                    UiMode.NORMAL_MODE -> {
                        setBackgroundResource(R.drawable.corner_oragne_stroke_round)
                        textView.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                        // NORMAL_MODE builds the label in code by putting "+ " before the string
                        // and hides the icon, instead of showing an add icon.
                        textView.text = "+ " + ResUtils.getString2(R.string.activity_trader_detail_attention)
                        imageView.visibility = GONE
                    }
                    UiMode.TRADER_DETAIL_MODE -> {
                        setBackgroundResource(R.drawable.corner_ff7241_stroke_round)
                        textView.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.text_size_15sp))
                        imageView.setImageResource(0)
                        imageView.visibility = GONE
                        textView.setText(R.string.activity_trader_detail_attention)
                    }
                    UiMode.FEED_ATTENTION_RECOMMEND_MODE -> {
                        imageView.visibility = GONE
                        setBackgroundResource(R.drawable.shape_corner_ff7241_24)
                        textView.setText(R.string.activity_trader_detail_attention)
                        textView.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                    }
                    else -> {
                        setBackgroundResource(R.drawable.corner_orange_bg_solid_10px)
                        textView.setTextColor(ResUtils.getColor(R.color.white))
                        imageView.setImageResource(R.mipmap.icon_follow_simple)
                        textView.setText(R.string.attention)
                        imageView.visibility = VISIBLE
                    }
                }
            }
            // SYMBOL_DETAIL_MODE has an explicit branch here but not in OTHER_ATTENTION_ME, so the
            // two follow-action states look different in that mode.
            Relation.NO_ATTENTION_RELATION -> {
                when (uiMode) {
                    UiMode.ATTENTION_ITEM_MODE -> {
                        setBackgroundResource(R.drawable.corner_orange_bg_solid_10px)
                        textView.setTextColor(ResUtils.getColor(R.color.white))
                        imageView.setImageResource(R.mipmap.icon_add)
                        textView.setText(R.string.activity_trader_detail_attention)
                        imageView.visibility = VISIBLE
                    }

                    UiMode.NORMAL_MODE -> {
                        setBackgroundResource(R.drawable.corner_oragne_stroke_round)
                        textView.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                        textView.text = "+ " + ResUtils.getString2(R.string.activity_trader_detail_attention)
                        imageView.visibility = GONE
                    }
                    UiMode.TRADER_DETAIL_MODE -> {
                        setBackgroundResource(R.drawable.corner_ff7241_stroke_round)
                        imageView.visibility = GONE
                        textView.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.text_size_15sp))
                        textView.setText(R.string.activity_trader_detail_attention)
                    }
                    UiMode.FEED_ATTENTION_RECOMMEND_MODE -> {
                        imageView.visibility = GONE
                        setBackgroundResource(R.drawable.shape_corner_ff7241_24)
                        textView.setText(R.string.activity_trader_detail_attention)
                        textView.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                    }
                    UiMode.SYMBOL_DETAIL_MODE -> {
                        imageView.visibility = VISIBLE
                        setBackgroundResource(R.drawable.shape_corner_ff7241_24)
                        imageView.setImageResource(R.mipmap.icon_add_demo_symbol)
                        textView.setText(R.string.activity_trader_detail_attention)
                        textView.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                    }
                    else -> {
                        setBackgroundResource(R.drawable.bg_recommend_user_orange)
                        textView.setTextColor(ResUtils.getColor(R.color.white))
                        imageView.setImageResource(R.mipmap.icon_add)
                        textView.setText(R.string.activity_trader_detail_attention)
                        imageView.visibility = VISIBLE
                    }
                }
            }

        }

        // Stored after styling so that the click handler and isAttentioned agree with what is
        // drawn.
        relationField = relation
        // Text, size, typeface and icon visibility may all have changed, so the view asks to be
        // measured again.
        requestLayout()
    }

    /**
     * Helpers that derive a Relation from booleans; the result is not applied until passed to
     * setRelation.
     */
    companion object {
        // 已经拉黑优先
        fun wrapRelation(
            isAttentionHe: Boolean,
            isAttentionMe: Boolean,
            isBlogHe: Boolean = false
        ): Relation {
            // Example: (true, true, true) gives ALREADY_BLOG with both follow flags true, (false,
            // true) gives OTHER_ATTENTION_ME, and (false, false, false) stays
            // NO_ATTENTION_RELATION.
            var relation = Relation.NO_ATTENTION_RELATION
            if (isBlogHe) {
                relation = Relation.ALREADY_BLOG
            } else if (isAttentionHe && isAttentionMe) {
                relation = Relation.ATTENTION_EACH_OTHER
            } else if (!isAttentionHe && isAttentionMe) {
                relation = Relation.OTHER_ATTENTION_ME
            } else if (isAttentionHe && !isAttentionMe) {
                relation = Relation.ATTENTION_OTHER
            }
            // The raw booleans are kept on the returned constant even when blocking overrides the
            // follow state.
            relation.isAttentionHe = isAttentionHe
            relation.isAttentionMe = isAttentionMe
            return relation
        }

        /**
         * The same mapping without the block check; a two-argument call resolves to this overload,
         * because Kotlin prefers the candidate that needs no default values.
         */
        fun wrapRelation( isAttentionHe: Boolean,  isAttentionMe: Boolean): Relation {
            var relation = Relation.NO_ATTENTION_RELATION
            if (isAttentionHe && isAttentionMe) {
                relation = Relation.ATTENTION_EACH_OTHER
            } else if (!isAttentionHe && isAttentionMe) {
                relation = Relation.OTHER_ATTENTION_ME
            } else if (isAttentionHe && !isAttentionMe) {
                relation = Relation.ATTENTION_OTHER
            }
            relation.isAttentionHe = isAttentionHe
            relation.isAttentionMe = isAttentionMe
            return relation
        }
    }
}

/*
 * A toolbar that sits above a text input. It inflates a bound layout, forwards button taps and
 * emoji-panel events to an EmojiKeyBoardClickListener, and swaps the emoji panel with the soft
 * keyboard. The letter and more popups are built from ToolClickModel lists on the first tap, then
 * toggled on later taps. selectedList holds the tags of active tools and itemImageViews holds one
 * icon view per tool. updateToolImages repaints every icon from these two shared lists, so a tool
 * tap flips its tag before the repaint and the listener call.
 */
package com.solvator.componentsocial.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.widget.floatview.FloatContainerView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialViewEmojiKeyboardToolsBinding
import com.solvator.widget.emoji.EmojiListener

class EmojiKeyBoardToolsView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), EmojiListener {

    companion object {

        /**
         * Values for type; the setter matches the literals 0, 1 and 2, which equal these
         * constants.
         */
        const val TYPE_HIDE_ALL = 0
        const val TYPE_SHOW_TOOLS = 1
        const val TYPE_SHOW_TOOLS_ALT = 2
        /**
         * Tool tags passed to onToolsItemClick and stored in selectedList; undo and forward are
         * only sent to the listener, with a null popup, and never enter selectedList.
         */
        const val BOLD_TAG = "bold"
        const val ITALIC_TAG = "italic"
        const val UNDERLINE_TAG = "underline"
        const val STRIKE_THROUGH_TAG = "strikeThrough"
        const val BLOCKQUOTE_TAG = "blockquote"
        const val TITLE_TAG = "title"
        const val LINK_TAG = "link"
        const val LINE_TAG = "line"
        const val UNDO_TAG = "undo"
        const val FORWARD_TAG = "forward"
        const val UNORDERED_LIST_TAG = "unorderedList"
        const val ORDERED_LIST_TAG = "orderedList"
    }

    /**
     * Tools shown in the letter popup, each with a normal icon and a selected icon.
     */
    private val formatTools = listOf(
        ToolClickModel(BOLD_TAG, R.mipmap.icon_keyboard_blod_dark, R.mipmap.icon_keyboard_blod_light),
        ToolClickModel(ITALIC_TAG, R.mipmap.icon_keyboard_italic_dark, R.mipmap.icon_keyboard_italic_light),
        ToolClickModel(UNDERLINE_TAG, R.mipmap.icon_keyboard_underline_dark, R.mipmap.icon_keyboard_underline_light),
        ToolClickModel(STRIKE_THROUGH_TAG, R.mipmap.icon_keyboard_deleteline_dark, R.mipmap.icon_keyboard_deleteline_light),
        ToolClickModel(BLOCKQUOTE_TAG, R.mipmap.icon_keyboard_reference_dark, R.mipmap.icon_keyboard_reference_light),
        ToolClickModel(TITLE_TAG, R.mipmap.icon_keyboard_title_dark, R.mipmap.icon_keyboard_title_light)
    )

    /**
     * Tools shown in the more popup; the selected icon -1 makes both icon-setting paths keep the
     * normal icon even while the tag is in selectedList.
     */
    private val insertTools = listOf(
        ToolClickModel(LINK_TAG, R.mipmap.icon_keyboard_link_dark, -1),
        ToolClickModel(LINE_TAG, R.mipmap.icon_keyboard_line_dark, -1)
    )

    /**
     * Both stay null until their button is first tapped, then the same popup is reused.
     */
    var letterPopup: FloatContainerView? = null
    var morePopup: FloatContainerView? = null

    /**
     * Shared by both popups: a tap adds the tool's tag if absent and removes it if present, so a
     * tag appears at most once.
     */
    var selectedList: ArrayList<String> = arrayListOf()
    /**
     * Holds one view per tool tag, since ToolClickModel equality compares tags only; a rebuilt
     * popup replaces the older view for the same tag.
     */
    var itemImageViews: ArrayList<ImageView> = arrayListOf()

    interface EmojiKeyBoardClickListener {
        fun onEmojiClick(emojiText: String?)
        fun onDeleteClick()
        fun onAtPersonClick()
        fun onPictureImageClick()
        fun onSendLongBlogClick()
        fun onToolsItemClick(view: View, tag: String, popup: FloatContainerView?)
        fun onAtTopicClick()
    }

    /**
     * Attached to this FrameLayout, so the layout's views become its children.
     */
    private val binding: SocialViewEmojiKeyboardToolsBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.social_view_emoji_keyboard_tools,
        this,
        true)


    /**
     * Cases 0 and 1 never touch atPersonImage or atTopicImage, so once case 2 has hidden them they
     * stay hidden. Any other value changes no view but is still stored.
     */
    var type: Int = 0
    set(value) {
        when(value){
            0->{
                binding.letterImage.visibility = View.GONE
                binding.moreImage.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.undoImage.visibility = View.GONE
                binding.forwardImage.visibility = View.GONE
                binding.sendBlogImage.visibility = View.GONE
            }
            1->{
                binding.letterImage.visibility = View.VISIBLE
                binding.moreImage.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.undoImage.visibility = View.VISIBLE
                binding.forwardImage.visibility = View.VISIBLE
                binding.sendBlogImage.visibility = View.GONE
            }
            2->{
                binding.atPersonImage.visibility = View.GONE
                binding.atTopicImage.visibility = View.GONE
                binding.letterImage.visibility = View.VISIBLE
                binding.moreImage.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.undoImage.visibility = View.VISIBLE
                binding.forwardImage.visibility = View.VISIBLE
                binding.sendBlogImage.visibility = View.GONE
            }
        }
        field = value
    }
    var emojiKeyBoardClickListener: EmojiKeyBoardClickListener? = null

    /**
     * Registers this view with the emoji panel first, so emoji and delete taps arrive through
     * onEmojiClick and onDeleteClick.
     */
    init {
        bindEmojiListener()
        binding.emojiImage.setOnClickListener {
            toggleEmojiPanel()
        }
        binding.atPersonImage.setOnClickListener {
            emojiKeyBoardClickListener?.onAtPersonClick()
        }
        binding.pictureImage.setOnClickListener {
            emojiKeyBoardClickListener?.onPictureImageClick()
        }
        binding.sendBlogImage.setOnClickListener {
            emojiKeyBoardClickListener?.onSendLongBlogClick()
        }
        binding.undoImage.setOnClickListener {
            emojiKeyBoardClickListener?.onToolsItemClick(it, UNDO_TAG, null)
        }
        binding.forwardImage.setOnClickListener {
            emojiKeyBoardClickListener?.onToolsItemClick(it, FORWARD_TAG, null)
        }
        // Hides the more popup first so at most one popup shows. The first tap creates and shows
        // the popup; later taps toggle it. The dismiss listener restores the night icon.
        binding.letterImage.setOnClickListener {
            morePopup?.hidView()
            binding.letterImage.setImageResource(R.mipmap.icon_keyboard_letter_light)
            val popup = letterPopup
            if (popup != null) {
                if (popup.isShow) {
                    popup.hidView()
                } else {
                    // Repaints before re-showing, because taps in the other popup may have changed
                    // selectedList.
                    updateToolImages(popup).bindView(it)
                }
            } else {
                letterPopup = createToolPopup(it, formatTools, object : FloatContainerView.OnDismissListener {
                    override fun onDismissListener() {
                        binding.letterImage.setImageResource(R.mipmap.icon_keyboard_letter_night)
                    }
                })
            }
        }
        binding.moreImage.setOnClickListener {
            letterPopup?.hidView()
            binding.moreImage.setImageResource(R.mipmap.icon_keyboard_more_light)
            val popup = morePopup
            if (popup != null) {
                if (popup.isShow) {
                    popup.hidView()
                } else {
                    updateToolImages(popup).bindView(it)
                }
            } else {
                morePopup = createToolPopup(it, insertTools, object : FloatContainerView.OnDismissListener {
                    override fun onDismissListener() {
                        binding.moreImage.setImageResource(R.mipmap.icon_keyboard_more_dark)
                    }
                })
            }
        }
        binding.atTopicImage.setOnClickListener {
            emojiKeyBoardClickListener?.onAtTopicClick()
        }
    }

    /**
     * Closes the soft keyboard, then shows the emoji panel 200 ms later on the view's message
     * queue rather than at once.
     */
    private fun hideInputAndShowEmoji(view: ViewGroup) {
        InputMethodUtil.hiddenInputMethod(context, view)
        postDelayed({
            setEmojiShown(true)
        }, 200)
    }

    private fun bindEmojiListener() {
        binding.emojiView.setEmojiListener(this)
    }

    private fun showEmojiView() {
        binding.emojiView.visibility = View.VISIBLE
    }

    fun isEmojiVisible() = binding.emojiView.visibility == View.VISIBLE

    /**
     * The button icon is chosen from the panel's resulting visibility, not from isShow.
     */
    fun setEmojiShown(isShow: Boolean) {
        if (isShow) {
            showEmojiView()
        } else {
            hideEmojiView()
        }
        binding.emojiImage.setImageResource(if (isEmojiVisible()) R.mipmap.icon_keyboard_face_light
        else R.mipmap.icon_keyboard_face_dark)
    }

    /**
     * Builds a horizontal row of ImageViews, one per model. Each view is tagged with its model and
     * starts with the selected icon if its tag is in selectedList. A new popup is attached to the
     * activity and bound to the anchor view before it is returned.
     */
    private fun createToolPopup(view: View, toolsClickModels: List<ToolClickModel>, dismissListener: FloatContainerView.OnDismissListener): FloatContainerView {
        val tooBarPop = FloatContainerView(context)
        val toolBar = LinearLayout(context)
        toolBar.orientation = LinearLayout.HORIZONTAL
        val padding = ResUtils.getDimensionPixelOffset(R.dimen.x20)
        toolBar.setPadding(padding, 0, padding, 0)
        for (item in toolsClickModels) {
            val itemView = ImageView(context)
            val size = ResUtils.getDimensionPixelOffset(R.dimen.y70)

            itemView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, size)
            val lesserPadding = ResUtils.getDimensionPixelOffset(R.dimen.y20)
            itemView.setPadding(lesserPadding, lesserPadding, lesserPadding, lesserPadding)
            itemView.tag = item
            itemView.setImageResource(item.icon)
            selectedList.forEach {
                if (item.tag == it) {
                    if (item.selectedIcon != -1) {
                        itemView.setImageResource(item.selectedIcon)
                    }
                }
            }

            // A view already registered for this tag belongs to an earlier build, so it is swapped
            // for the new one; this keeps later repaints on the views now shown.
            if (!itemImageViews.any { it.tag == item }) {
                itemImageViews.add(itemView)
            }else {
                itemImageViews.run {
                    remove(filter { it.tag == item }[0])
                    add(itemView)
                }
            }

            // The toggle runs before the repaint and the listener call, so both see the new
            // selection. For example, a first tap on bold adds "bold", shows its selected icon and
            // reports "bold".
            itemView.setOnClickListener {
                if (selectedList.contains(item.tag)) {
                    selectedList.remove(item.tag)
                } else {
                    selectedList.add(item.tag)
                }
                updateToolImages(tooBarPop)
                emojiKeyBoardClickListener?.onToolsItemClick(itemView, item.tag, tooBarPop)
            }
            toolBar.addView(itemView)
        }
        // Casts the context to Activity without a check, so a view created with a non-Activity
        // context throws ClassCastException here.
        tooBarPop.addContentView(toolBar,context as Activity)
        tooBarPop.setDismissListener(dismissListener)
        tooBarPop.bindView(view)
        return tooBarPop
    }

    /**
     * Sets every tool icon to its selected or normal image and returns the given popup.
     */
    fun updateToolImages(floatContainerView: FloatContainerView): FloatContainerView {
        // Every view must carry a ToolClickModel tag, as set in createToolPopup; a selected tool
        // with no selected icon (-1) falls back to its normal icon.
        itemImageViews.forEach { view->
            val item = view.tag as ToolClickModel
            if (selectedList.contains(item.tag)) {
                if (item.selectedIcon != -1) {
                    view.setImageResource(item.selectedIcon)
                } else {
                    view.setImageResource(item.icon)
                }
            } else {
                view.setImageResource(item.icon)
            }
        }
        return floatContainerView
    }

    private fun hideEmojiView() {
        binding.emojiView.visibility = View.GONE
    }

    /**
     * Uses a safe cast, so with a non-Activity context only the emoji panel is hidden.
     */
    private fun hideEmojiAndKeyboard() {
        (context as? Activity)?.let { KeyboardUtils.hideSoftInput(it) }
        setEmojiShown(false)
    }

    override fun onDeleteClick() {
        emojiKeyBoardClickListener?.onDeleteClick()
    }

    override fun onEmojiClick(emoji: String?) {
        emojiKeyBoardClickListener?.onEmojiClick(emoji)
    }

    fun setSendLongBlogTextVis(visibility: Int) {
        binding.sendBlogImage.visibility = visibility
    }

    /**
     * Only GONE hides a showing popup and resets its button icon; VISIBLE and INVISIBLE leave the
     * popups as they are.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        letterPopup?.run {
            if (isShow && visibility == View.GONE) {
                letterPopup?.visibility = View.GONE
                binding.letterImage.setImageResource(R.mipmap.icon_keyboard_letter_night)
            }
        }
        morePopup?.run {
            if (isShow && visibility == View.GONE) {
                morePopup?.visibility = View.GONE
                binding.moreImage.setImageResource(R.mipmap.icon_keyboard_more_dark)
            }
        }

    }

    /**
     * Only GONE counts as closed; VISIBLE or INVISIBLE leads to the hide path, which also closes
     * the keyboard.
     */
    fun toggleEmojiPanel() {
        val emojiView = binding.emojiView
        if (emojiView.visibility == View.GONE) {
            hideInputAndShowEmoji(emojiView)
        } else {
            hideEmojiAndKeyboard()
        }
    }

    /**
     * Equality and hash use tag only, so models with the same tag but different icons are equal;
     * itemImageViews lookups rely on this.
     */
    data class ToolClickModel(var tag: String, var icon: Int, var selectedIcon: Int) {

        override fun equals(other: Any?): Boolean {
            return if (other is ToolClickModel) {
                tag == other.tag
            }else {
                false
            }
        }

        override fun hashCode(): Int {
            return tag.hashCode()
        }
    }
}

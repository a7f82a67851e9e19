/*
 * Shows a trader's profile as a list of label/value rows in a RecyclerView. onAttach reads the
 * profile and a flag from the TradeDetailViewModel scoped to the host activity, and initData turns
 * that profile into UserMsg rows for DetailAdapter. The adapter picks a text row or a medal row
 * from the runtime type of each row's content. The introduction row can show a toggle that fetches
 * a translation through TranslateUtils and switches between the original text and the original
 * plus its translation. initData depends on the fields that onAttach fills.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.getAccountRoleIconRes
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.TagByUserResponse
import com.solvator.basiclib.net.model.newmodel.response.TranslateBean
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.basiclib.widget.recyclerview.AutoFeedLayoutManager
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.viewModel.TradeDetailViewModel
import com.solvator.componentfollowtraders.viewModel.UserDetailInfo
import com.solvator.quickadapter.AdapterWrap

import io.reactivex.functions.Consumer

class UserDetailFragment : MFragment<EPresenter, LayoutRecyclerviewOnlyBinding>() {

    /**
     * Set in onAttach. While it is null, buildUserMsgs returns the list unchanged, so the screen
     * shows no rows.
     */
    var userDetailInfo: UserDetailInfo? = null
    /**
     * buildUserMsgs appends to this list without clearing it, and DetailAdapter keeps this same
     * list instance as its data.
     */
    var userMsgs: ArrayList<UserMsg> = ArrayList()

    /**
     * Copied from the view model's isLoading in onAttach. It decides whether the introduction row
     * shows its translate toggle.
     */
    var translateEnabled = false

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initData() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        binding?.recyclerView?.background = ResUtils.getDrawable2(R.color.white)
        // The row list is built once, here, from whatever profile onAttach stored.
        binding?.recyclerView?.adapter = DetailAdapter(buildUserMsgs(userDetailInfo))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_only
    }

    /**
     * Rows are appended in a fixed order, and each one only when its value is present. For
     * example, a profile with only a nickname and a location yields two rows: nick name, then
     * location.
     */
    private fun buildUserMsgs(userDetailInfo: UserDetailInfo?): ArrayList<UserMsg> {
        userDetailInfo ?: return userMsgs

        if (!TextUtils.isEmpty(userDetailInfo.nickName)) userMsgs.add(UserMsg(ResUtils.getString2(R.string.nick_name), userDetailInfo.nickName))

        if (!TextUtils.isEmpty(userDetailInfo.introduction)) userMsgs.add(UserMsg(ResUtils.getString2(R.string.introduction), userDetailInfo.introduction))

        // getAccountRoleIconRes returns -1 when a role has no icon, and then the certification row
        // is skipped. Otherwise the content is spanned text (icon followed by label), so the
        // adapter still treats it as a text row.
        if (getAccountRoleIconRes(userDetailInfo.accountRole) != -1)
            userMsgs.add(
                    UserMsg(ResUtils.getString2(R.string.certification),
                            SpanUtils().appendImage(ResUtils.getDrawable2(getAccountRoleIconRes(userDetailInfo.accountRole)), 2).append(getCertificationText(userDetailInfo.accountRole)).create()))

        // The medal value is a collection, not a CharSequence, so this row becomes the image view
        // type. onBindViewHolder casts it to ArrayList<TagByUserResponse>.
        if (userDetailInfo.medal.isNotEmpty()) userMsgs.add(UserMsg(ResUtils.getString2(R.string.medal), userDetailInfo.medal))

        if (!TextUtils.isEmpty(userDetailInfo.location)) userMsgs.add(UserMsg(ResUtils.getString2(R.string.location), userDetailInfo.location))

        if (!TextUtils.isEmpty(userDetailInfo.registerTime)) userMsgs.add(UserMsg(ResUtils.getString2(R.string.register_time), userDetailInfo.registerTime))

        if (!TextUtils.isEmpty(userDetailInfo.gender)) userMsgs.add(UserMsg(ResUtils.getString2(R.string.sex), userDetailInfo.gender))

        if (!TextUtils.isEmpty(userDetailInfo.birthday)) userMsgs.add(UserMsg(ResUtils.getString2(R.string.birthday), userDetailInfo.birthday))

        return userMsgs
    }

    /**
     * Maps a role to a label: 1 gives official, 2, 3 and 4 give person, 5 gives media, and 6 gives
     * broker. Any other value gives an empty string, so a role of 3 reads as person certification.
     */
    private fun getCertificationText(accountRole: Int): String {
        return when (accountRole) {
            1 -> ResUtils.getString2(R.string.official_certification)
            in 2..4 -> ResUtils.getString2(R.string.person_certification)
            5 -> ResUtils.getString2(R.string.media_certification)
            6 -> ResUtils.getString2(R.string.broker_certification)
            else -> ""
        }
    }

    inner class DetailAdapter(private var msgs: ArrayList<UserMsg>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View type ids returned by getItemViewType and compared in onCreateViewHolder and
         * onBindViewHolder.
         */
        private var textViewType = 0
        private val imageViewType = 1

        override fun getItemCount(): Int {
            return msgs.size
        }

        override fun getItemViewType(position: Int): Int {
            // Strings and spanned text map to the text type. Any other content, which here is only
            // the medal list, maps to the image type.
            return if (msgs[position].content is CharSequence) textViewType else imageViewType
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val msg = msgs[position]
            if (viewHolder.itemViewType == textViewType) {
                viewHolder as TextViewHolder
                viewHolder.descView.text = msg.title

                // The introduction row is recognised by its localized title, so any row with the
                // same title would also get the toggle.
                if (TextUtils.equals(ResUtils.getString2(R.string.introduction), msg.title)) {

                    if (translateEnabled) {

                        viewHolder.translateView.visibility = View.VISIBLE
                    } else viewHolder.translateView.visibility = View.GONE
                } else {

                    viewHolder.translateView.visibility = View.GONE
                }

                // This cast holds because the view type was chosen by the CharSequence check in
                // getItemViewType.
                viewHolder.detailView.text = msg.content as CharSequence

                // The listener is reassigned on every bind, so a recycled holder always acts on
                // the row it currently shows.
                viewHolder.translateView.setOnClickListener { onTranslateClick(viewHolder, msg, this@UserDetailFragment, it) }

            } else if (viewHolder.itemViewType == imageViewType) {
                viewHolder as ImageViewHolder
                viewHolder.descView.text = msg.title
                val medals = msg.content as ArrayList<TagByUserResponse>
                // Each bind creates a fresh layout manager and MedalAdapter for the nested list of
                // medals.
                val layoutManager = AutoFeedLayoutManager()
                layoutManager.isAutoMeasureEnabled = true
                viewHolder.medalView.layoutManager = layoutManager
                viewHolder.medalView.adapter = MedalAdapter(medals)
                // Holders are recycled, so the decoration is added only on the first bind. Adding
                // it again would stack the offsets. Each medal gets x16 pixels on its right and
                // y12 pixels below.
                if (viewHolder.medalView.itemDecorationCount == 0) viewHolder.medalView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.set(0, 0, ResUtils.getDimensionPixelOffset2(R.dimen.x16), ResUtils.getDimensionPixelOffset2(R.dimen.y12))
                    }
                })
            }
        }

        /**
         * The toggle's own label holds the state. While it reads translate, a click requests a
         * translation. Any other label reverts to the original text.
         */
        private fun onTranslateClick(holder: TextViewHolder, item: UserMsg, fragment: UserDetailFragment, view: View?) {
            when (TextUtils.equals(holder.translateView.text, ResUtils.getString2(R.string.translate))) {
                // The request is bound to the fragment's lifecycle and shows a tip dialog while it
                // runs. On error the stack trace is printed and the row stays unchanged.
                true -> TranslateUtils.getTranslate(item.content.toString())
                        ?.compose(fragment.context.bindToLifecycle())
                        ?.withTipDialogAutoDismiss(fragment)
                        ?.subscribe(Consumer { translationBean -> showTranslation(holder, item, translationBean) }, Consumer { throwable -> logError(throwable) })
                false -> {

                    holder.detailView.text = item.content.toString()
                    holder.translateView.text = ResUtils.getString2(R.string.translate)
                }
            }
        }

        private fun showTranslation(holder: TextViewHolder, item: UserMsg, it: TranslateBean) {

            // Keeps the original text, then a blank line, then the translated value. Relabelling
            // the toggle makes the next click take the revert branch.
            holder.detailView.text = item.content.toString() + "\n\n" + it.value
            holder.translateView.text = ResUtils.getString2(R.string.original)
        }

        private fun logError(throwable: Throwable?) {
            throwable?.printStackTrace()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than the text type inflates the medal row layout.
            return if (viewType == textViewType) TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_detail_info, parent, false))
            else ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_detail_info_image, parent, false))
        }

        inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val descView: TextView = itemView.findViewById(R.id.user_info_desc)
            val translateView: TextView = itemView.findViewById(R.id.translate)
            val detailView: TextView = itemView.findViewById(R.id.user_info_detail)
        }

        inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var descView: TextView = itemView.findViewById(R.id.user_info_desc)
            var medalView: RecyclerView = itemView.findViewById(R.id.medal_view)
        }

        inner class MedalAdapter(data: ArrayList<TagByUserResponse>) : AdapterWrap<TagByUserResponse, BaseViewHolder>(R.layout.item_user_medal, data) {

            /**
             * Loads pictureInHomePage when it is present and falls back to picture, decoding in
             * RGB_565.
             */
            override fun convert(helper: BaseViewHolder?, item: TagByUserResponse?) {
                GlideApp.with(getActivityInstance())
                        .load(item?.pictureInHomePage ?: item?.picture)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(helper?.getView<ImageView>(R.id.img_medal)!!)
                val tv_medal = helper.getView<TextView>(R.id.tv_medal)
                // Shows the English name when the app language is English, otherwise the Chinese
                // name.
                tv_medal.text = if (MultiLanguageUtil.getInstance().isEnglish) item?.nameInEnglish else item?.nameInChinese
                // Relies on the tv_medal background in item_user_medal being a GradientDrawable.
                // The tint is parsed from the colour string, or set to transparent when the string
                // is null or empty.
                val background = tv_medal.background as GradientDrawable
                if (item?.pictureInHomePageColor.isNullOrEmpty()) {
                    background.setColor(ResUtils.getColor(android.R.color.transparent))
                } else {
                    background.setColor(Color.parseColor(item?.pictureInHomePageColor))
                }
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Uses the activity-scoped view model, so this fragment reads the same profile the host
        // activity holds.
        userDetailInfo = ViewModelProviders.of(mActivity).get(TradeDetailViewModel::class.java).userDetailInfo
        translateEnabled = ViewModelProviders.of(mActivity).get(TradeDetailViewModel::class.java).isLoading
    }


    companion object {
        fun newInstance(): UserDetailFragment {
            // The arguments bundle stays empty. All data reaches the fragment through the view
            // model in onAttach.
            val args = Bundle()
            val fragment = UserDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData() {
    }

    /**
     * content is a CharSequence for text rows, or the medal list for the image row, and that type
     * drives getItemViewType.
     */
    class UserMsg(var title: String, var content: Any)
}

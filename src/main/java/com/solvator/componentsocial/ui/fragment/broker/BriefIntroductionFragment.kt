/*
 * Shows a brand's brief introduction: a story image and title, company details, supervision tags
 * and a contact phone. initData reads a NotifyBrandInfoEvent from the arguments and uses its
 * BrandType and AuthStatus to show or hide sections. loadData then asks the presenter for the
 * brief of the event's userId. The presenter answers through onBriefIntroductionInfo, which fills
 * the views and refills the supervisionList shared by the tag adapter and the tag click handler.
 * Tapping the story image or title opens the brief history for the event's brandId.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cc.shinichi.library.bean.ImageInfo

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.BrandBriefModel
import com.solvator.basiclib.net.model.newmodel.response.SupervisionBean
import com.solvator.basiclib.utils.ClipboardUtils
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.FCATagAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBriefIntroductionBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.mvp.presenter.BriefIntroductionPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.solvator.imageviewer.ImageViewerWrap
import com.solvator.widget.popup.CopyPop

import java.util.ArrayList

 /**
  * A single View.OnClickListener serves both the story image and the title, so onClick never
  * checks which view was tapped.
  */
 class BriefIntroductionFragment : BrandBaseFragment<BriefIntroductionPresenter, SocialFragmentBriefIntroductionBinding>(), BriefIntroductionPresenter.View, View.OnClickListener {

    /**
     * Set only from the arguments in initData. It stays null when the fragment is built without
     * newInstance, and then loadData requests user id 0.
     */
    private var notifyBrandInfoEvent : NotifyBrandInfoEvent? = null

    companion object {
        /**
         * The event is stored as a Serializable under the same key string that initData reads
         * back, so the two keys must match.
         */
        fun newInstance(notifyBrandInfoEvent: NotifyBrandInfoEvent): BriefIntroductionFragment {

            val fragment = BriefIntroductionFragment()

            val bundle= Bundle().apply {
                putSerializable("notifyBrandInfoEvent",notifyBrandInfoEvent)
            }

            fragment.arguments=bundle

            return fragment
        }
    }

    private var tagAdapter: FCATagAdapter? = null
    /**
     * The tag adapter holds this same list instance. It must therefore be changed in place (clear
     * and addAll) and not reassigned, or the adapter and the tag click handler would read
     * different data.
     */
    private var supervisionList: MutableList<SupervisionBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brief_introduction
    }

    override fun backToTop() {
    }

     /**
      * Replaces an empty string with "--", so no detail field is left blank.
      */
     private fun textOrDash(strValue: String): String {
         return if (TextUtils.isEmpty(strValue)) "--" else strValue
     }

    override fun initData() {
        arguments?.apply {
            notifyBrandInfoEvent = getSerializable("notifyBrandInfoEvent") as NotifyBrandInfoEvent?
        }

        // The platform server row is shown only for BrandType 1 with AuthStatus 20. Any other
        // combination, or a missing event, hides it.
        if (notifyBrandInfoEvent != null && notifyBrandInfoEvent!!.BrandType == 1 && notifyBrandInfoEvent!!.AuthStatus == 20) {
            binding?.llPlatformServer?.visibility = View.VISIBLE
        } else {
            binding?.llPlatformServer?.visibility = View.GONE
        }

        // The business section is hidden only for BrandType 2. A missing event leaves it visible.
        if (notifyBrandInfoEvent != null && notifyBrandInfoEvent!!.BrandType == 2) {
            binding?.llBusiness?.visibility = View.GONE
        } else {
            binding?.llBusiness?.visibility = View.VISIBLE
        }


        // The adapter is built over the still-empty list, and tags appear only after a response
        // fills it.
        tagAdapter = FCATagAdapter(supervisionList)

        binding?.socialViewHomeBrief?.flowlayout?.adapter = tagAdapter

        binding?.ivBriefIntro?.setOnClickListener(this@BriefIntroductionFragment)

        binding?.tvBriefIntroDesc?.setOnClickListener(this@BriefIntroductionFragment)

        // Tapping a supervision tag previews its FCA files
        binding?.socialViewHomeBrief?.flowlayout?.setOnTagClickListener { view, position, parent ->
            val bean = supervisionList[position]
            // A tag with no files does nothing. Each file URL serves as both the original and the
            // thumbnail, and the preview starts at the first image.
            if (bean.fcaFiles.size > 0) {
                val imageInfoList = ArrayList<ImageInfo>()
                bean.fcaFiles.forEach {
                    val imageInfo = ImageInfo().apply {
                        setOriginUrl(it)
                        setThumbnailUrl(it)
                    }
                    imageInfoList.add(imageInfo)
                }
                ImageViewerWrap.getInstance().previewImageInfos(context, 0, imageInfoList)
            }
            // Returning true marks the tag click as handled.
            true
        }

    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun refreshContent() {
        (context as BrokerBrandNewActivity).stopRefresh()
        loadData()
    }

    override fun loadContent() {

    }

    override fun loadData() {
        // Falls back to user id 0 when the event or its userId is missing.
        mPresenter.loadBriefIntroduction(notifyBrandInfoEvent?.userId?:0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBriefTopInfo(info: String) {

    }

    override fun onBriefIntroductionInfoFail() {

    }

     /**
      * Shows a copy popup anchored on the long-pressed view. Returning true consumes the long
      * press, so no click follows.
      */
     private fun copyCompanyEmail(detailsInfo: BrandBriefModel.DetailsInfoBean, view: View): Boolean {
         CopyPop(view.context, detailsInfo.companyEmail)
                 .setHighlight(true)
                 .setHighlightColor(ResUtils.getColor(com.solvator.basiclib.R.color.background_color))
                 .show2(view)
         return true
     }

     override fun onBriefIntroductionInfo(info: BrandBriefModel) {
        // With a story file, the image and title are shown. Without one, an empty title (or an
        // unbound image view) leads to the empty state, and otherwise the title-only branch runs.
        if (TextUtils.isEmpty(info.brandStoryFile)) {
            //没有图片也没有文案显示空页面
            if(TextUtils.isEmpty(info.brandStoryTitle)||binding?.ivBriefIntro == null){
                // The empty hint is shown only when the viewed brand's userId equals the logged-in
                // user. Other viewers have the whole history section hidden instead.
                if(notifyBrandInfoEvent?.userId?:"" == UserManager.getUserId()) {
                    binding?.tvEmptyHint?.visibility = View.VISIBLE
                    binding?.ivBriefIntro?.visibility = View.GONE
                    binding?.tvBriefIntroDesc?.visibility = View.GONE
                }else{
                    binding?.llHistory?.visibility = View.GONE
                }

            }else{
                //有文字展示文字
                binding?.tvEmptyHint?.visibility = View.GONE
                binding?.ivBriefIntro?.visibility = View.VISIBLE
                binding?.tvBriefIntroDesc?.visibility = View.VISIBLE

                // This branch loads brandStoryFile even though it is empty here.
                // R.mipmap.social_icon_brand_bg is the error image configured for the load.
                GlideApp.with(this).load(info.brandStoryFile)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.social_icon_brand_bg)
                        .into(binding?.ivBriefIntro!!)
                binding?.tvBriefIntroDesc?.text = info.brandStoryTitle
            }


        } else {
            binding?.tvEmptyHint?.visibility = View.GONE
            binding?.ivBriefIntro?.visibility = View.VISIBLE
            binding?.tvBriefIntroDesc?.visibility = View.VISIBLE

            GlideApp.with(this).load(info.brandStoryFile)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.social_icon_brand_bg)
                    .into(binding?.ivBriefIntro!!)
            binding?.tvBriefIntroDesc?.text = info.brandStoryTitle

        }
         // If brandInfo is null, the whole details block is skipped and the views keep their
         // earlier text.
         info.brandInfo?.apply {
             binding?.socialViewHomeBrief?.briefTitle?.text = textOrDash(brandName)
             binding?.socialViewHomeBrief?.briefTime?.text = textOrDash(companyEmail)
             // With AuthStatus 20 the website is shown as an openable link
             if (notifyBrandInfoEvent?.AuthStatus == 20) {
                 binding?.socialViewHomeBrief?.briefAuthor?.setTextColor(ResUtils.getColor(R.color.color_0066cc))
                 // The browser listener is attached only when a website exists. Otherwise the link
                 // colour is set but tapping does nothing.
                 if(!this.companyWebsite.isNullOrEmpty()){
                     binding?.socialViewHomeBrief?.briefAuthor?.setOnClickWithInterval block@{
                         ActivityRouterHelper.openRouterBrowser(context,this.companyWebsite)
                     }
                 }

             } else {
                 binding?.socialViewHomeBrief?.briefAuthor?.setTextColor(ResUtils.getColor(R.color.color_333333))
             }

             // The website text goes through StringUtils.sqliteWebsite before display, whatever
             // the auth status.
             binding?.socialViewHomeBrief?.briefAuthor?.text = StringUtils.sqliteWebsite(this.companyWebsite)
             // With tags present, the flow layout replaces the default text. With none, the
             // default text shows instead.
             if (supervisionItems.size > 0) {
                 binding?.socialViewHomeBrief?.flowlayout?.setVisibleOrGone(true)
                 binding?.socialViewHomeBrief?.tvDefalt?.setVisibleOrGone(false)
                 supervisionList.clear()
                 supervisionList.addAll(this.supervisionItems)
                 // Tells the adapter to redraw after the shared list was refilled in place.
                 tagAdapter?.notifyDataChanged()
             } else {
                 binding?.socialViewHomeBrief?.flowlayout?.setVisibleOrGone(false)
                 binding?.socialViewHomeBrief?.tvDefalt?.setVisibleOrGone(true)
             }
             binding?.socialViewHomeBrief?.briefSource?.text = textOrDash(simpleDesc)
             binding?.tvCompany?.text = textOrDash(companyFullName)
             var createTime = companyCreateTimeValue.parseToLong()
             // Values of up to 10 digits are in seconds
             if (companyCreateTimeValue.length <= 10) {
                 // For example, "1577836800" (10 digits) becomes 1577836800000 ms, while a
                 // 13-digit millisecond value is used as is.
                 createTime *= 1000
             }
             // Only the year is shown, and the same value fills both the summary and tvCreateTime.
             binding?.socialViewHomeBrief?.briefSummary?.text = TimeUtils.formatDate(createTime, "yyyy")
             binding?.tvCreateTime?.text = TimeUtils.formatDate(createTime, "yyyy")
             binding?.tvCountryOfRegistration?.text = textOrDash(registerCountry)
             // Unlike the neighbouring fields, agencyPeople is not passed through textOrDash.
             binding?.tvCompanyCount?.text = "${agencyPeople}"
             binding?.tvMaximumLeverage?.text = textOrDash(maxLever)
             binding?.tvMinimumDeposit?.text = textOrDash(minDeposit)
             binding?.tvManagementModel?.text = textOrDash(businessModel)
             binding?.tvPlatformSoftware?.text = textOrDash(platformSoftware)
             binding?.tvDifferenceType?.text = textOrDash(spreadType)
             binding?.tvContactEmail?.text = textOrDash(contactEmail)
             binding?.tvPlatformServer?.text = textOrDash(platformServer)
             binding?.tvContactAddress?.text = textOrDash(companyAddress)
             // The phone is built from the area code, number and extension that are present. For
             // example, "44", "123", "9" gives "+44 123 / 9"; with no area code it gives "123 /
             // 9"; if all are empty it gives "--".
             binding?.tvContactPhone?.text = if(TextUtils.isEmpty(otherPhoneAreaCode)){
                 if (!TextUtils.isEmpty(otherPhone) && !TextUtils.isEmpty(otherPhoneExt)) {
                     "$otherPhone / $otherPhoneExt"

                 } else if (!TextUtils.isEmpty(otherPhone)) {
                     otherPhone
                 } else if (!TextUtils.isEmpty(otherPhoneExt)) {
                     otherPhoneExt
                 } else{
                     "--"
                 }

             }else{
                 if (!TextUtils.isEmpty(otherPhone) && !TextUtils.isEmpty(otherPhoneExt)) {
                     "+$otherPhoneAreaCode $otherPhone / $otherPhoneExt"

                 } else if (!TextUtils.isEmpty(otherPhone)) {
                     "+$otherPhoneAreaCode $otherPhone"
                 } else if (!TextUtils.isEmpty(otherPhoneExt)) {
                     "+$otherPhoneAreaCode $otherPhoneExt"
                 } else{
                     "--"
                 }
             }
             // Tapping briefShareCount copies the website to the clipboard, but only when a
             // website exists.
             if (!companyWebsite.isNullOrEmpty()) {
                 binding?.socialViewHomeBrief?.briefShareCount?.setOnClickWithInterval block@{
                     ClipboardUtils.copyToClipboard(context, companyWebsite)
                 }

             }
             // A long press on the email text opens the copy popup, but only when an email exists.
             if (!companyEmail.isNullOrEmpty()) {

                 binding?.socialViewHomeBrief?.briefTime?.setOnLongClickListener {
                     copyCompanyEmail(this, it)
                 }
             }
         }


    }

    override fun onClick(v: View?) {
        // Opens the brief history for the event's brandId, or 0 when the event is missing.
        ActivityRouterHelper.openBrandBriefHistory(notifyBrandInfoEvent?.brandId ?: 0)
    }

}

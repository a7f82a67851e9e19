/*
 * Shows a bottom sheet listing string options, one of them marked as chosen, with a cancel row
 * added as a list footer. Callers chain setters, then call setNewData, which builds row models
 * from the titles using choosePosition and the colors, so those must be set first. onCreate later
 * wires the recycler view, the adapter and the footer, and reads the cancel-text fields and the
 * maximum height, so those setters only take effect if called before the popup is created. Tapping
 * an unchosen row moves the mark, closes the popup and reports the title and position, and show
 * and dismiss events are passed on to OnShowListener.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView

class CustomBottomPop(context: Context) : BottomPopupView(context), View.OnClickListener,
	OnItemClickListener {
	/**
	 * Bound in onCreate; its height is capped only when customHeight was set above zero.
	 */
	private var mReyclerView: MaxHeightRecyclerView? = null
	private var mTvCancel: TextView? = null
	private var customHeight: Int = 0
	private var actionCancelTextSize = 20f
	/**
	 * The color fields hold color resource ids, which are turned into colors with
	 * ResUtils.getColor when drawn.
	 */
	private var actionCancelTextColor: Int = R.color.color_333333
	private var actionCancelText: String = ResUtils.getString2(R.string.cancel)

	/**
	 * Row models given to the adapter; setNewData rebuilds them and onItemClick changes them in
	 * place.
	 */
	private var mList = arrayListOf<CustomBottomPopViewModel>()

	private var mAdapter: CustomBottomPopAdapter? = null
	private var mListener: OnItemChildClickListener? = null
	private var mShowListener: OnShowListener? = null
	/**
	 * Index that setNewData marks as chosen; it defaults to the first row, and a value outside the
	 * list leaves no row marked.
	 */
	private var choosePosition = 0
	private var chooseColor: Int = R.color.color_FF7241
	private var chooseSize: Float = 20f
	private var defaultColor: Int = R.color.color_333333
	private var defaultSize: Float = 20f

	override fun getImplLayoutId(): Int = R.layout.layout_custom_bottom_pop

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.bottom_dissmiss -> dismiss()
		}
	}

	override fun onDismiss() {
		super.onDismiss()
		mShowListener?.onDismiss()
	}



	/**
	 * A tap on the row that is already marked is ignored, so the popup stays open and no callback
	 * fires. Otherwise, with three rows and the first marked, tapping position 2 unmarks the first
	 * row, marks the third with chooseColor, refreshes the list, dismisses the popup, and then
	 * calls the listener with the third title and 2.
	 */
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val model = mList[position]

		if (!model.isChoose) {
			mList.forEachIndexed { index, it ->
				it.isChoose = index == position

				when (index) {
					position -> it.color = chooseColor
					else -> it.color = defaultColor
				}
			}

			mAdapter?.notifyDataSetChanged()
			dismiss()
			mListener?.setOnItemChildClick(model.title.toString(), position)
		}
	}

	override fun onShow() {
		super.onShow()
		mShowListener?.onShow()
	}

	fun setActionCancelText(text: String): CustomBottomPop {
		this.actionCancelText = text
		return this
	}

	fun setActionCancelTextColor(textColor: Int): CustomBottomPop {
		this.actionCancelTextColor = textColor
		return this
	}

	fun setActionCancelTextSize(size: Float): CustomBottomPop {
		this.actionCancelTextSize = size
		return this
	}

	fun setChooseColor(chooseColor: Int): CustomBottomPop {
		this.chooseColor = chooseColor
		return this
	}

	/**
	 * Only setNewData reads this, so call it before setNewData for the mark to apply.
	 */
	fun setChoosePosition(choosePosition: Int): CustomBottomPop {
		this.choosePosition = choosePosition
		return this
	}

	/**
	 * recyclerview的最大高度，大于0时生效
	 */
	fun setMaxRecyclerHeight(height: Int): CustomBottomPop {
		this.customHeight = height
		return this
	}

	/**
	 * Replaces all rows, and itemType picks each row's shape from its position: one title gives
	 * ITEM_NORMAL, two give TOP then BOTTOM, and three give TOP, MIDDLE, BOTTOM. An empty list
	 * leaves no rows.
	 */
	fun setNewData(titleList: ArrayList<String>): CustomBottomPop {
		mList.clear()
		titleList.forEachIndexed { index, string ->
			val model = CustomBottomPopViewModel()
			model.isChoose = this.choosePosition == index
			if (this.choosePosition == index) {
				model.color = chooseColor
				model.textSize = chooseSize
			} else {
				model.color = defaultColor
				model.textSize = defaultSize
			}

			model.title = string
			model.itemType = when {
				titleList.size == 1 -> CustomBottomPopViewModel.ITEM_NORMAL
				index == 0 -> CustomBottomPopViewModel.ITEM_TOP
				index == titleList.size - 1 -> CustomBottomPopViewModel.ITEM_BOTTOM
				else -> CustomBottomPopViewModel.ITEM_MIDDLE
			}
			mList.add(model)
		}
		mAdapter?.notifyDataSetChanged()
		return this
	}

	fun setOnItemChildClickListener(listener: OnItemChildClickListener): CustomBottomPop {
		this.mListener = listener
		return this
	}

	fun setOnShowListener(listener: OnShowListener): CustomBottomPop {
		this.mShowListener = listener
		return this
	}

	/**
	 * Cancel text, size, color and maximum height are read from their fields here, so changing
	 * them afterwards does not update the views already shown.
	 */
	override fun onCreate() {
		super.onCreate()
		mReyclerView = findViewById(R.id.maxheight_recyclerview)
		val manager = LinearLayoutManager(context)
		manager.orientation = LinearLayoutManager.VERTICAL
		mReyclerView?.layoutManager = manager
		mAdapter = CustomBottomPopAdapter(mList)
		mReyclerView?.adapter = mAdapter

		if (customHeight > 0) {
			mReyclerView?.setMaxHeight(customHeight)
		}

		// Inflated without a parent, the cancel row becomes the adapter's footer and scrolls as
		// the last list entry; its click goes to onClick, which dismisses the popup.
		val bottomView: View =
			LayoutInflater.from(context).inflate(R.layout.bottom_view_of_bottom_pop, null)
		mTvCancel = bottomView.findViewById(R.id.bottom_dissmiss)

		mTvCancel?.text = actionCancelText
		mTvCancel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, actionCancelTextSize)
		mTvCancel?.setTextColor(ResUtils.getColor(actionCancelTextColor))
		mTvCancel?.setOnClickListener(this)

		mAdapter?.addFooterView(bottomView)
		mAdapter?.setOnItemClickListener(this)
	}

	/**
	 * 弹框内容点击对外部暴露回调的接口
	 */
	interface OnItemChildClickListener {
		fun setOnItemChildClick(title: String, position: Int)
	}

	/**
	 * Called from onShow and onDismiss after the base popup has done its own handling.
	 */
	interface OnShowListener {
		fun onShow()
		fun onDismiss()
	}

}

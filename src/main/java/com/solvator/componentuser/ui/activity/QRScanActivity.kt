/*
 * Runs a camera scanner limited to QR formats and checks each decoded string before opening it as
 * a web page. The capture helper is built and configured in initData, then driven by the
 * activity's resume, pause, destroy and touch callbacks. A decoded string passes through
 * onResultCallback to handleResult. It is accepted only if it points at the direct URL base and
 * any uid or index in its query matches the signed-in user. On rejection a dialog explains the
 * error, and confirming it restarts preview and decoding.
 */
package com.solvator.componentuser.ui.activity

import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.showConfirmDialog
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityZxingScanBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.QrScanPresenter
import com.solvator.zxing.qrcode.QRCodeSupport
import com.king.zxing.CaptureHelper
import com.king.zxing.DecodeFormatManager
import com.king.zxing.OnCaptureCallback

/**
 * 二维码扫描
 */
@Route(path = "/user/scanQRCodeActivity")
class QRScanActivity : MActivity<QrScanPresenter, ActivityZxingScanBinding>(),
	OnCaptureCallback {

	/**
	 * Null until initData, and every lifecycle call uses ?., so callbacks that arrive earlier do
	 * nothing.
	 */
	private var captureHelper: CaptureHelper? = null
	private var qrCodeSupport: QRCodeSupport? = null

	override fun getLayoutId(): Int {
		return R.layout.activity_zxing_scan
	}

	override fun injectComponent(activityComponent: ActivityComponent) {
		activityComponent.inject(this)
	}

	override fun initData() {
		captureHelper =
			CaptureHelper(this, binding?.surfaceView, binding?.viewfinderView)
		captureHelper?.run {
			setOnCaptureCallback(this@QRScanActivity)

			val mX = 1000
			onCreate()
			// Enables vertical codes, limits decoding to QR formats, and scans the full preview
			// rather than only the viewfinder frame.
			supportVerticalCode(true)?.decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)?.fullScreenScan(true)
			qrCodeSupport?.setInterval(mX)
		}
		initListener()
	}

	override fun onDestroy() {
		super.onDestroy()
		captureHelper?.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		captureHelper?.onPause()
		qrCodeSupport?.onPause()
	}

	override fun onResultCallback(result: String?): Boolean {
		return handleResult(result)
	}

	override fun onResume() {
		super.onResume()
		captureHelper?.onResume()
		qrCodeSupport?.onResume()
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		captureHelper?.onTouchEvent(event)
		return super.onTouchEvent(event)
	}

	/**
	 * Returns true whether or not the string passed. On success it shows the subscribe dialog,
	 * opens the string as a web page and finishes the activity. A null result gets no dialog.
	 */
	private fun handleResult(result: String?): Boolean {
		if (result != null && checkScanResult(result)) {
			val mContent = ResUtils.getString2(R.string.user_scan_to_subscribe)
			showConfirmDialog(mContent, onConfirm = {})
			NormalWebActivity.openWebPageForResult(result)
			finish()
		}
		return true
	}

	/**
	 * 扫描结果校验 不合法则不能订阅
	 */
	private fun checkScanResult(mScanResult: String): Boolean {
		//检查二维码地址
		val baseUrl = UrlManager.getDirectUrl()
		// A string outside the direct base is rejected before any query parsing.
		if ( !isDirectUrl(mScanResult, baseUrl) ) {
			val mContent = ResUtils.getString2(R.string.user_scan_qr_error)
			showConfirmDialog(mContent, onConfirm = { captureHelper?.restartPreviewAndDecode() })
			return false
		}
		//获取 uid 和 index
		var uidString: String? = null
		var indexString: String? = null
		// Parses the query by hand. Text after the first '?' is split on '&', pieces without '='
		// are dropped, and only pieces with exactly one '=' count. Example: "a?uid=12&index=3&x"
		// gives uid "12" and index "3", while "uid=a=b" is ignored. A repeated key keeps its last
		// value, and values are not URL-decoded.
		val argsValues = mScanResult.split('?')
		if (argsValues.size > 1) {
			val args = argsValues[1].split('&')
				.filter {
					it.contains('=')
				}
			for (arg in args) {
				val values = arg.split('=')
				if (values.size == 2) {
					if (values[0] == "uid") {
						uidString = values[1]
					} else if (values[0] == "index") {
						indexString = values[1]
					}
				}
			}
		}

		// A missing or blank uid is not checked. A present one must equal the user id as text,
		// compared untrimmed. With no user copy, the null id never matches, so the scan is
		// rejected.
		if (!TextUtils.isEmpty(uidString?.trim())) {
			val userInfo = UserManager.getUserCopy()
			if (userInfo?.id?.toString() != uidString) {
				val mContent = ResUtils.getString2(R.string.user_scan_account_error)
				showConfirmDialog(mContent, onConfirm = { captureHelper?.restartPreviewAndDecode() })
				return false
			}
		}

		if (!TextUtils.isEmpty(indexString?.trim())) {
			// The index is checked the same way, against the current account index turned into a
			// string.
			if (UserManager.getAccountIndex2().toString() != indexString) {
				val mContent = ResUtils.getString2(R.string.user_scan_account_error)
				showConfirmDialog(mContent, onConfirm = { captureHelper?.restartPreviewAndDecode() })
				return false
			}
		}


		return true
	}

	/**
	 * An empty base or any backslash in the target fails at once, and a base with no host falls
	 * back to a plain prefix match. Otherwise scheme and host must match ignoring case and the
	 * ports must be equal, with both -1 when unset. The target path must also start with the base
	 * path. Example: base path /a accepts target path /a/b.
	 */
	private fun isDirectUrl(url: String, baseUrl: String): Boolean {
		if (baseUrl.isEmpty() || url.contains('\\')) return false
		val base = Uri.parse(baseUrl)
		val baseHost = base.host
		if (baseHost.isNullOrEmpty()) return url.startsWith(baseUrl)
		val target = Uri.parse(url)
		return target.scheme.equals(base.scheme, ignoreCase = true) &&
				target.host.equals(baseHost, ignoreCase = true) &&
				target.port == base.port &&
				(target.path ?: "").startsWith(base.path ?: "")
	}

	private fun initListener() {
		binding?.titleBack.setOnClick {
			finish()
		}
	}
}

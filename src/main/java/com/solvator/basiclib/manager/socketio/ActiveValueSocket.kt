/*
 * Keeps one SignalR hub connection for the logged-in user and turns its "Send" pushes into
 * on-screen feedback and listener callbacks. connect() builds the connection on the push URL with
 * the common headers. onSocketMessage reads SignalRType and Content from each push and takes one
 * of three paths: it reports an active-value change to receivers under code 100 and shows a
 * sliding tip, it opens a routed image dialog, or it forwards the raw content to receivers
 * registered for that type. When a connection closes or fails to start, a new connect() is
 * scheduled on a private HandlerThread, and the delay grows with each retry.
 */
package com.solvator.basiclib.manager.socketio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.databinding.ViewToastActiveValueBinding
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.custom.ActiveSocketReceiveModel
import com.solvator.basiclib.net.model.newmodel.response.ActiveValueMessageResponse
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import org.json.JSONObject

object ActiveValueSocket {

    /**
     * Replaced on every connect(), and the previous connection is stopped first.
     */
    private var hubConnection: HubConnection? = null

    /**
     * True from the moment a new connection is built until onConnected or onConnectionFailed runs;
     * while it is true, onConnectionClosed schedules no retry.
     */
    private var connecting = false

    /**
     * Created once by the first connect(); its looper thread runs the delayed retries, where
     * message what 1 means call connect() again.
     */
    private var handler: Handler? = null

    /**
     * A SignalRType with this value opens the common dialog instead of being forwarded to
     * receivers.
     */
    private const val DIALOG_TYPE = 43201

    /**
     * View tag that marks the tip view inside the window root, so at most one tip is attached at a
     * time.
     */
    private const val TAG = "ACTIVE_VALUE_TAG"

    private var tipListener: OnShowTipOfFansListener? = null

    const val MAX_RETRY_COUNT = 6

    /**
     * Seconds before the next retry; advanceRetryDelay raises it before each retry is scheduled,
     * and onConnected resets it to 3.
     */
    private var retryDelay = 3 // 重连的间隔(秒)

    /**
     * Each entry pairs one listener with the codes it wants, and code -1 receives every code.
     * Dispatch iterates over a copy, so listeners may add or remove entries during a callback.
     */
    private val receiveModels: MutableList<ActiveSocketReceiveModel<*>> = ArrayList()

    private val gson = Gson()

    /**
     * Duplicates are not checked, so adding the same listener twice makes it receive each matching
     * push twice.
     */
    fun <T> addReceiver(
        receiver: ActiveSocketReceiveListener<T>?, vararg codes: Int
    ) {
        receiveModels.add(ActiveSocketReceiveModel(receiver, codes.toList()))
    }

    interface OnShowTipOfFansListener {
        fun setOnShowTipOfFansListener(text: String)
    }

    fun <T> removeReceiver(receiver: ActiveSocketReceiveListener<T>?) {
        if (receiver == null) {
            return
        }
        // Removes only the first model that holds this listener; the break ends the loop right
        // after the removal, so the list is not walked further once it has changed.
        for (receiveModel in receiveModels) {
            if (receiveModel.activeSocketReceiveListener == receiver) {
                receiveModels.remove(receiveModel)
                break
            }
        }
    }

    fun setTipListener(listener: OnShowTipOfFansListener?) {
        tipListener = listener
    }

    /**
     * Synchronized on the object, so a retry from the handler thread and a call from elsewhere run
     * one after the other.
     */
    @SuppressLint("CheckResult")
    @Synchronized
    fun connect() {
        try {
            // The retry handler has to exist before any close or failure callback can schedule a
            // retry, so it is set up here on first use.
            if (handler == null) {
                val handlerThread = HandlerThread("activeThread")
                handlerThread.start()
                val looper = handlerThread.looper
                handler = object : Handler(looper) {
                    override fun handleMessage(msg: Message) {
                        if (msg.what == 1) {
                            connect()
                        }
                    }
                }
            }
            // Any earlier connection object is stopped before a new one is built, whatever state
            // it is in.
            if (hubConnection != null || hubConnection?.connectionState == HubConnectionState.CONNECTED) {
                disconnect()
            }
            // When the user is logged out, the old connection is only stopped and nothing new
            // starts, so calling connect() after logout shuts the socket.
            if (!UserManager.isLoggedIn()) {
                return
            }
            // Set before start(), so a close callback that arrives while this start is pending
            // schedules no retry.
            connecting = true
            hubConnection = HubConnectionBuilder.create(Config.BaseUrlManager.getPushUrl())
                .withHeaders(NetworkModule.getCommonHeaders()).build()
            // connect
            hubConnection?.on("Send",
                { message: String -> onSocketMessage(message) }, String::class.java
            )
            // A close goes through onConnectionClosed, which may schedule a delayed connect() on
            // the handler.
            hubConnection?.onClosed { error: Exception -> onConnectionClosed(error) }
            val handle = hubConnection?.start()
            // start() completes asynchronously: success goes to onConnected and an error goes to
            // onConnectionFailed.
            handle?.subscribe({ this.onConnected() }
            ) { throwable: Throwable -> onConnectionFailed(throwable) }
        } catch (e: Exception) {
            // Any exception thrown while building or starting is only printed, and no retry is
            // scheduled from here.
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    fun disconnect() {
        try {
            // With no connection, the safe calls reduce this to the log line; otherwise stop() is
            // requested unless the state is already DISCONNECTED.
            if (hubConnection?.connectionState != HubConnectionState.DISCONNECTED) {
                LogUtils.d("active value disconnect")
                hubConnection?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onConnected() {
        LogUtils.d("active value connect success")
        connecting = false
        // A successful connection restarts the backoff at its base of 3 seconds.
        retryDelay = 3
        if (hubConnection?.connectionState == HubConnectionState.CONNECTED) {
            // Invokes the hub method "Send" with no arguments once the state is CONNECTED.
            hubConnection?.send("Send")
        }
    }

    private fun onSocketMessage(message: String) {
        LogUtils.d("active value message: $message")
        try {
            // The push is JSON with an integer SignalRType and a string Content; for type 4 and
            // DIALOG_TYPE, Content is itself parsed as JSON by Gson.
            val jsonObject = JSONObject(message)
            val signalRType = jsonObject.getInt("SignalRType")
            val content = jsonObject.getString("Content")

            when (signalRType) {
                4 -> {
                    val response = gson.fromJson(
                        content, ActiveValueMessageResponse.SignalRBodyBean::class.java
                    )
                    val activeValue = response.body
                    // Example: a body of 5 gives the resource string followed by "+5", -2 gives
                    // "-2", and 0 gives "0" with no sign.
                    val showStr = ResUtils.getString2(R.string.active_value_str) +
                            if (activeValue > 0) "+$activeValue" else activeValue.toString()
                    // Receivers hear about the change only when the user is logged in and not
                    // excluded by AppStatisticsWrap, while the tip below is shown in every case.
                    if (UserManager.isLoggedIn() && !AppStatisticsWrap.isExcludedUser(UserManager.getUserId())) {
                        ActivityUtils.getTopActivity()?.runOnUiThread { notifyValueChanged(activeValue) }
                    }
                    ActivityUtils.getTopActivity()?.runOnUiThread { showActiveValueTip(showStr) }
                }
                DIALOG_TYPE -> {
                    val response = gson.fromJson(
                        content, ActiveValueMessageResponse.CommonDialogBean::class.java
                    )
                    if (response != null) {
                        ActivityUtils.getTopActivity()?.runOnUiThread { showCommonDialog(response) }
                    }
                }
                else -> ActivityUtils.getTopActivity()?.runOnUiThread { notifyRawMessage(signalRType, content) }
            }
        } catch (e: JsonSyntaxException) {
            // Only Gson syntax errors are caught here; they are printed and the push is dropped.
            e.printStackTrace()
        }
    }

    private fun onConnectionClosed(exception: Exception) {
        LogUtils.d("active value connect on closed")
        // A close that arrives during a connect attempt is left to that attempt's own success or
        // failure callback.
        if (connecting) {
            return
        }
        advanceRetryDelay()
        // Example: with retryDelay at 3, the next connect() runs 4 seconds later on the handler
        // thread.
        handler?.sendEmptyMessageDelayed(1, (retryDelay * 1000).toLong())
    }

    private fun onConnectionFailed(error: Throwable) {
        // Cleared first, so later close callbacks can schedule retries again.
        connecting = false
        LogUtils.d("active value connect fail: ${error.message}")
        error.printStackTrace()
        advanceRetryDelay()
        handler?.sendEmptyMessageDelayed(1, (retryDelay * 1000).toLong())
    }

    private fun notifyValueChanged(activeValue: Int) {
        val value = if (activeValue > 0) "+$activeValue" else activeValue.toString()
        // Code 100 carries the signed change as a string, such as "+5"; receivers registered with
        // 100 or -1 get it.
        notifyReceivers(100, value)
    }

    private fun showActiveValueTip(text: String) {
        showTipOnUiThread(text)
    }

    private fun showCommonDialog(response: ActiveValueMessageResponse.CommonDialogBean) {
        openCommonDialog(response)
    }

    private fun notifyRawMessage(
        messageType: Int, value: String
    ) {
        notifyReceivers(messageType, value)
    }

    /**
     * Grows by one second per retry and wraps back to 3 once retryDelay / 3 exceeds 20. For
     * example, 62 becomes 63, and 63 / 3 = 21, so it resets; the delays therefore run 4, 5, … 62,
     * then 3.
     */
    private fun advanceRetryDelay() {
        retryDelay++
        if (retryDelay / 3 > 20) {
            retryDelay = 3
        }
    }

    /**
     * Listeners registered with -1 receive every code, and all others receive only the codes they
     * listed. The cast to Any passes the value on unchecked, so a listener's type has to match
     * what is sent for its codes.
     */
    private fun notifyReceivers(codes: Int, value: Any?) {
        val models: MutableList<ActiveSocketReceiveModel<*>> = ArrayList()
        models.addAll(receiveModels)
        for (receiveModel in models) {
            if (receiveModel.codes.contains(-1)) {
                (receiveModel.activeSocketReceiveListener as ActiveSocketReceiveListener<Any>).receivePush(
                    codes, value
                )
            } else {
                if ((receiveModel.codes.contains(codes))) {
                    (receiveModel.activeSocketReceiveListener as ActiveSocketReceiveListener<Any>).receivePush(
                        codes, value
                    )
                }
            }
        }
    }

    private fun openCommonDialog(response: ActiveValueMessageResponse.CommonDialogBean) {
        // fileWidth has to be present, because the !! throws a NullPointerException when it is
        // null.
        ARouter.getInstance().build("/app/globalCommonDialog").withInt("imageWidth", response.fileWidth!!)
            .withInt("imageHeight", response.fileHeight).withString("imageUrl", response.fileUrl)
            .withString("jumpUrl", response.jumpUrl)
            .navigation()

    }

    /**
     * Builds the slide-in animation. When it ends, the slide-out plays on target after a 500 ms
     * pause and then removes target from root, which frees the tag so showTipView can add the next
     * tip.
     */
    private fun createPushInAnimation(
        context: Context, target: View, root: ViewGroup
    ): Animation {
        val showAnimation = AnimationUtils.loadAnimation(context, R.anim.active_dialog_push_in)
        val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.active_dialog_push_out)
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.cancel()
                target.postDelayed({ playAnimation(hideAnimation, target, root) }, 500)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
            private fun playAnimation(
                animation: Animation, target: View, root: ViewGroup
            ) {
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        root.removeView(target)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                target.startAnimation(animation)
            }
        })
        return showAnimation
    }

    private fun showTipOnUiThread(text: String) {
        val topActivity = ActivityUtils.getTopActivity()
        // The tip is built for the activity that is on top at this moment, and the work is posted
        // to that activity's UI thread.
        topActivity.runOnUiThread { showTipOnActivity(topActivity, text) }
    }

    private fun showTipOnActivity(
        activity: Activity, text: String
    ) {
        // On these two screens the text goes to tipListener instead of to an overlay; if no
        // listener is set, the tip is dropped.
        if (activity.localClassName == "com.solvator.componentsocial.ui.activity.FansActivity") {
            tipListener?.setOnShowTipOfFansListener(text)
        } else if (activity.localClassName == "com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity") {
            tipListener?.setOnShowTipOfFansListener(text)
        } else {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // The overlay is added to the parent of the content view's parent, which has to be a
            // FrameLayout or the cast throws.
            val root =
                content.parent.parent as FrameLayout
            showTipView(root, text)
        }
    }

    fun showTipView(
        root: FrameLayout, text: String
    ) {
        // If a tip is already attached, the new text is not shown, so only one tip is on screen at
        // a time.
        if (root.findViewWithTag<View>(TAG) == null) {
            val dialogBinding = DataBindingUtil.inflate<ViewToastActiveValueBinding>(
                LayoutInflater.from(
                    root.context
                ), R.layout.view_toast_active_value, null, false
            )
            dialogBinding.textView.text = text
            val showAnimation = createPushInAnimation(
                root.context, dialogBinding.root, root
            )
            // Tagged before it is added, so later calls find it through findViewWithTag until the
            // slide-out removes it.
            dialogBinding.root.tag = TAG
            root.addView(dialogBinding.root)
            // The slide-in runs on the inner background view, while the slide-out later runs on
            // the whole inflated root.
            dialogBinding.background.startAnimation(showAnimation)
        }
    }

}

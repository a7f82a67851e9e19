/*
 * Turns a press-and-hold on an attached button into an audio recording, with a full-screen popup
 * showing progress. ACTION_DOWN starts an AudioRecorder writing to a new file in the cache "audio"
 * folder and shows the popup. A Handler loop refreshes the elapsed seconds every 100 ms and
 * enforces the 60 s cap. Moving the finger off the button switches the popup to a cancel hint, and
 * lifting either cancels or finishes. The recording/cancelling flags, recordStartTime and
 * audioFilePath are shared across these steps, and attach must be called before any touch is
 * handled.
 */
package com.solvator.componentchat.newim.ui.widget

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.audio.AudioRecorder
import java.io.File

/**
 * 录音组件
 */
class ConversationAudioView(val context: Context) : View.OnTouchListener {

    /**
     * rootView anchors the popup in showAtLocation; touchView only gates onTouch, which ignores
     * every event while it is null.
     */
    private var rootView: View? = null
    private var touchView: View? = null

    /**
     * The recorder and its handler are created lazily in startRecording and both set to null again
     * in finishRecording, so the next press after a finish gets a new pair.
     */
    private var audioRecorder: AudioRecorder? = null
    private var handler: Handler? = null
    private var audioFilePath: String? = null
    private var recordStartTime: Long = 0
    /**
     * recording is true from ACTION_DOWN until a finish, cancel or dismiss; cancelling is
     * refreshed on every ACTION_MOVE and decides on ACTION_UP whether the take is dropped or
     * delivered.
     */
    private var recording = false
    private var cancelling = false
    private var popupWindow: PopupWindow? = null
    private var recordListener: OnRecordListener? = null
    /**
     * Holds the handler that posted the delayed dismissal, because handler itself is nulled at the
     * end of finishRecording. dismissRunnable is one fixed instance, so removeCallbacks can match
     * it.
     */
    private var dismissHandler: Handler? = null
    private val dismissRunnable = Runnable { dismissPopup() }

    private var durationText: TextView? = null
    private var bottomText: TextView? = null

    private var recordingGroup: Group? = null
    private var tooShortGroup: Group? = null

    //最大录音时长,毫秒
    private val maxDurationMillis = 60000

    //最小录音时长,毫秒
    private val minDurationMillis = 1000

    /**
     * 录制监听
     */
    interface OnRecordListener {
        /**
         * 录音状态改变：0 正在录制，1 松开取消，2 录制结束
         */
        fun onRecordStateChange(status: Int)

        fun onRecordSuccess(audioFile: String?, duration: Int)

        /**
         * 超出最大时长
         */
        fun onRecordTimeOut(audioFile: String?)
    }

    fun getRecordListener(): OnRecordListener? {
        return recordListener
    }

    fun setRecordListener(listener: OnRecordListener?) {
        recordListener = listener
    }

    /**
     * The button must be non-null because of the !!. This view becomes its touch listener.
     */
    fun attach(rootView: View?, button: View?) {
        this.rootView = rootView
        touchView = button
        touchView!!.setOnTouchListener(this)
    }

    /**
     * The touch listener stays set on the button, but onTouch returns false from now on.
     */
    fun detach() {
        rootView = null
        touchView = null
    }

    /**
     * Stops the recorder, reports status 2 and hides the popup, without calling onRecordSuccess.
     */
    private fun cancelRecording() {
        if (audioRecorder != null) {
            audioRecorder!!.stopRecord()
        }
        if (recordListener != null) {
            recordListener!!.onRecordStateChange(2)
        }
        dismissPopup()
        recording = false
        cancelling = false
    }

    /**
     * Names the file after the current millisecond time with an .mp4 suffix. mkdir creates only
     * the single "audio" level under cacheDir.
     */
    private fun createAudioFilePath(): String {
        val audioDir = File(context.cacheDir, "audio")
        if (!audioDir.exists()) {
            audioDir.mkdir()
        }
        val audioFile = File(audioDir, System.currentTimeMillis().toString() + ".mp4")
        return audioFile.absolutePath
    }

    /**
     * Does nothing without a popup. Otherwise it drops every view reference so that the next
     * showRecordingPopup inflates a fresh layout, and it resets both flags.
     */
    private fun dismissPopup() {
        if (popupWindow == null) return
        popupWindow!!.dismiss()
        popupWindow = null
        durationText = null
        bottomText = null
        recordingGroup = null
        tooShortGroup = null
        recording = false
        cancelling = false
    }

    /**
     * Only left, right and upward exits count, with 40 px of slack above the top. For a button at
     * x=100 with width 200, a rawX of 301 is outside. A touch 30 px above the top is still inside,
     * and dragging below the button never counts.
     */
    private fun isTouchOutside(btn: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        btn.getLocationOnScreen(location)
        return event.rawX < location[0] ||
            event.rawX > location[0] + btn.width ||
            event.rawY < location[1] - 40
    }

    /**
     * Reports status 1 and switches the bottom text and its background to the release-to-cancel
     * style.
     */
    private fun showCancelHint() {
        if (popupWindow == null) return
        if (recordListener != null) {
            recordListener!!.onRecordStateChange(1)
        }
        if (bottomText != null) {
            bottomText?.setText(ResUtils.getString2(R.string.chat_followme_audio_release_to_cancel))
        }
        bottomText?.setBackground(ResUtils.getDrawable2(R.drawable.chat_shape_e64452_24))
    }

    /**
     * Runs on ACTION_DOWN and on every ACTION_MOVE inside the button, so status 0 is reported
     * repeatedly. The layout is inflated and shown only when no popup exists.
     */
    private fun showRecordingPopup() {
        if (recordListener != null) {
            recordListener!!.onRecordStateChange(0)
        }
        if (popupWindow == null) {
            val contentView: View =
                View.inflate(context, R.layout.chat_conversation_audio_pop, null)
            popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popupWindow?.setFocusable(false)
            popupWindow?.setOutsideTouchable(false)
            popupWindow?.setTouchable(true)
            durationText = contentView.findViewById(R.id.tv_duration)
            bottomText = contentView.findViewById(R.id.tv_bottom)

            recordingGroup = contentView.findViewById(R.id.group_audio_recording)
            tooShortGroup = contentView.findViewById(R.id.group_audio_too_short)

            popupWindow!!.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }
        recordingGroup?.setVisibility(View.VISIBLE)
        tooShortGroup?.setVisibility(View.GONE)
        if (bottomText != null) {
            bottomText?.setText(ResUtils.getString2(R.string.chat_followme_audio_slide_to_cancel))
        }
        bottomText?.setBackground(null)
    }

    /**
     * Seconds only, with no minute field: 7 gives "00:07" and 42 gives "00:42". The timer caps the
     * input at 60.
     */
    private fun updateDurationText(duration: Int) {
        tooShortGroup?.setVisibility(View.GONE)
        recordingGroup?.setVisibility(View.VISIBLE)
        if (duration < 10) {
            durationText?.setText("00:0" + duration)
        } else {
            durationText?.setText("00:" + duration)
        }
    }

    private fun showTooShortHint() {
        tooShortGroup?.setVisibility(View.VISIBLE)
        recordingGroup?.setVisibility(View.GONE)
    }

    /**
     * Removing the pending dismissal keeps a previous too-short hint from closing this new popup a
     * second later. The start time is taken right after startRecord, and the timer loop begins
     * last.
     */
    private fun startRecording() {
        dismissHandler?.removeCallbacks(dismissRunnable)
        recording = true
        if (audioRecorder == null) {
            audioRecorder = AudioRecorder(context)
            handler = Handler()
        } else {
            handler?.removeCallbacks { dismissPopup() }
        }
        audioFilePath = createAudioFilePath()
        audioRecorder!!.startRecord(audioFilePath)
        recordStartTime = System.currentTimeMillis()
        showRecordingPopup()
        updateRecordTimer()
    }

    /**
     * The take must last more than 1000 ms. For example, 2500 ms reports 2 seconds because of
     * integer division. 800 ms shows the too-short hint for 1 s before dismissal. Without a
     * listener the popup closes at once and nothing is reported.
     */
    private fun finishRecording() {
        if (!recording) return
        if (audioRecorder != null) {
            audioRecorder!!.stopRecord()
        }
        if (recordListener != null) {
            recordListener?.onRecordStateChange(2)
        }
        if (recordListener != null) {
            val duration: Long = System.currentTimeMillis() - recordStartTime
            if (duration > minDurationMillis) {
                if (recordListener != null) {
                    recordListener?.onRecordSuccess(audioFilePath, duration.toInt() / 1000)
                }
                dismissPopup()
            } else {
                showTooShortHint()
                // Kept so that a later startRecording can remove the runnable after handler is
                // cleared below.
                dismissHandler = handler
                handler!!.postDelayed(dismissRunnable, 1000)
            }
        } else {
            dismissPopup()
        }
        recording = false
        cancelling = false
        audioRecorder = null
        handler = null
    }

    /**
     * Reposts itself every 100 ms until recording turns false. Past 60000 ms, dismissPopup clears
     * recording, cancelRecording stops the recorder, and onRecordTimeOut then receives the path,
     * so the later ACTION_UP does nothing.
     */
    private fun updateRecordTimer() {
        if (recording) {
            val now = System.currentTimeMillis()
            if (now - recordStartTime > maxDurationMillis) {
                dismissPopup()
                cancelRecording()
                if (recordListener != null) {
                    recordListener?.onRecordTimeOut(audioFilePath)
                }
            } else {
                updateDurationText(((now - recordStartTime) / 1000).toInt())
                handler!!.postDelayed({ updateRecordTimer() }, 100)
            }
        }
    }

    /**
     * Every event is consumed once attached. ACTION_UP and ACTION_CANCEL are handled only while
     * recording, and they cancel or finish depending on where the last move left the finger.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (touchView == null) return false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> startRecording()
            MotionEvent.ACTION_MOVE -> if (recording) {
                cancelling = if (isTouchOutside(v!!, event)) {
                    showCancelHint()
                    true
                } else {
                    showRecordingPopup()
                    false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (recording) {
                    if (cancelling) {
                        cancelRecording()
                    } else {
                        if (recording) {
                            finishRecording()
                        }
                    }
                }
            }
            else -> {
            }
        }
        return true
    }
}

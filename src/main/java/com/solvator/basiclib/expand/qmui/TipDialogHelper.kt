/*
 * Builds dialogs for an Activity on top of QMUI and the project's dialog builders: tip dialogs
 * with an icon, message and custom-layout dialogs whose buttons come from DialogAction objects,
 * and bottom sheets whose rows map back to those actions. The create functions return the built
 * dialog without calling show on it, while showBottomSheetConfirm shows its sheet at once. Timed
 * display all runs through showDialogForDurationWithListener, which shows the dialog when an Rx
 * timer tied to the host activity's lifecycle is subscribed and dismisses it when the timer fires.
 * Most functions at the end only forward to it with the default 2000 ms, and the @JvmName variants
 * take the activity or dialog as their first argument.
 */
package com.solvator.basiclib.expand.qmui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.graphics.Color

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.kotlin.observeOnMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.solvator.widget.dialog.MessageDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * 显示tip dialog
 * @receiver Activity
 * @param msg CharSequence 显示的msg
 * @param iconType Int 显示的 icon
 * @return FmQMUITipDialog
 */
fun Activity.createFmTipDialog(
        msg: CharSequence,
        iconType: Int = 0
): FmQMUITipDialog {
    // The iconType is passed through unchanged, and the default 0 is simply whatever the builder
    // treats as icon type 0.
    return FmQMUITipDialog.Builder(this)
            .setIconType(iconType)
            .setTipText(msg)
            .create()
}


/**
 * Buttons are added in array order. An action with isSubjectColor uses the addAction overload that
 * takes extra int arguments, and the other actions use the plain one. The builder's button index
 * is dropped, so each listener gets only the dialog and decides itself whether to dismiss it.
 */
fun Activity.createMessageDialog(
        msg: CharSequence,
        action: Array<DialogAction>,
        title: String = ""
): QMUIDialog {
    val builder = MessageDialogBuilder(this)
            .addMsg(msg)
    action.forEach { item ->
        if (item.isSubjectColor) {
            builder.addAction(0, item.buttonMsg, 2) { dialog, index ->
                item.clickListener.invoke(dialog)
            }
        } else {
            builder.addAction(item.buttonMsg) { dialog, index ->
                item.clickListener.invoke(dialog)
            }
        }
    }
    // isNotBlank rejects both "" and whitespace-only titles, so those dialogs get no title at all.
    if (title.isNotBlank()) {
        builder.setTitle(title)
    }
    return builder.create()
}


/**
 * 带取消和确认按钮的对话框
 *
 * @receiver Activity
 * @param msg CharSequence
 * @param rightAction DialogAction 右侧按钮
 * @param title String 标题
 * @param leftAction DialogAction 左侧按钮
 * @return QMUIDialog
 */
@JvmOverloads
fun Activity.createTwoButtonDialog(
        msg: CharSequence,
        rightAction: DialogAction,
        title: String = "",
        leftAction: DialogAction = DialogAction()
): QMUIDialog {
    // Touching outside the dialog does not cancel it. The right action's button is added before
    // the left one, so the builder receives them in that order.
    val builder = MessageDialogBuilder(this)
            .addMsg(msg)
            .setCanceledOnTouchOutside(false)
    //右侧
    if (rightAction.isSubjectColor) {
        builder.addAction(0, rightAction.buttonMsg, 2) { dialog, index ->
            rightAction.clickListener.invoke(dialog)
        }
    } else {
        builder.addAction(rightAction.buttonMsg) { dialog, index ->
            rightAction.clickListener.invoke(dialog)
        }
    }
    //左侧
    if (leftAction.isSubjectColor) {
        builder.addAction(0, leftAction.buttonMsg, 2) { dialog, index ->
            leftAction.clickListener.invoke(dialog)
        }
    } else {
        builder.addAction(leftAction.buttonMsg) { dialog, index ->
            leftAction.clickListener.invoke(dialog)
        }
    }

    //标题
    if (title.isNotBlank()) {
        builder.setTitle(title)
    }
    return builder.create()
}

/**
 * The one button always uses the subject-color overload. By default its label is R.string.know and
 * tapping it dismisses the dialog.
 */
fun Activity.createSingleButtonDialog(
        msg: CharSequence,
        title: String = "",
        buttonMsg: CharSequence = ResUtils.getString(R.string.know),
        clickListener: (Dialog) -> Unit = { dialog -> dialog?.dismiss() }
): QMUIDialog {
    // setCancelable(false) also stops the back key from closing the dialog, so the button is the
    // only way out unless the caller dismisses it.
    val builder = MessageDialogBuilder(this)
            .addMsg(msg)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .addAction(0, buttonMsg, 2) { dialog, _ ->
                clickListener.invoke(dialog)
            }
    if (title.isNotBlank()) {
        builder.setTitle(title)
    }
    return builder.create()
}

/**
 * Same as createFmTipDialog, but it builds the library's own QMUITipDialog and sets the text
 * through setTipWord.
 */
fun Activity.createTipDialog(msg: CharSequence, iconType: Int = 0): QMUITipDialog {
    return QMUITipDialog.Builder(this)
            .setIconType(iconType)
            .setTipWord(msg)
            .create()
}

/**
 * 仿iOS 弹出的 actionSheet
 * @receiver Activity
 * @param title String 标题
 * @param clickListener (Dialog) -> Unit 点击监听
 */
fun Activity.showBottomSheetConfirm(title: String, clickListener: (Dialog) -> Unit) {
    // The rows are added in this order: an optional title row with the background color, an orange
    // confirm row, a spacer from addDefaultSpace, and a cancel row.
    val builder = BottomSheetTextDialog(this)
            .setShowDividers(2)
    if (title.isNotBlank()) {
        builder?.addTextItem(title, ResUtils.getColor(R.color.color_333333),
                ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), ResUtils.getColor(R.color.background_color), Color.WHITE)
    }
    builder.addTextItem(ResUtils.getString(R.string.confirm),
            ResUtils.getColor(R.color.main_color_orange),
            ResUtils.getDimension2(com.solvator.widget.R.dimen.x34),
            Color.WHITE, Color.WHITE)
    builder.addDefaultSpace()
    builder.addTextItem(ResUtils.getString(R.string.cancel), ResUtils.getColor(R.color.color_333333),
            ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), Color.WHITE, Color.WHITE)
    builder.setItemClickListener { dialog, view, index ->
        val offset = if (title.isNotBlank()) 1 else 0
        if (index == offset) {
            clickListener.invoke(dialog)
        }
        // A tap on the title row leaves the sheet open; every other index closes it.
        if (index >= offset) {
            dialog.dismiss()
        }
    }
    builder.create().show()
}


/**
 * dialog 自动取消
 * @receiver Dialog
 * @param during DFault 2000 dialog 自动取消的时间
 */
fun Dialog.showDialogForDuration(during: Long = 2000) {
    // Passes an empty listener, so callers learn nothing about when the dialog closes.
    showDialogForDurationWithListener(during) {}
}

/**
 * dialog 自动取消
 * @receiver Dialog
 * @param during DFault 2000 时间
 * @param dismissListener Function0<Unit> 取消的监听
 */
@SuppressLint("CheckResult")
fun Dialog.showDialogForDurationWithListener(during: Long = 2000, dismissListener: () -> Unit) {
    // Only two kinds of host are handled: the dialog's context is an RxAppCompatActivity itself,
    // or it is a ContextWrapper whose baseContext is one. With any other context the function does
    // nothing, so the dialog is neither shown nor dismissed.
    if (this.context is RxAppCompatActivity) {
        val context = this.context as RxAppCompatActivity
        // The timer emits once after `during` ms. bindToLifecycle ends the stream when the
        // activity reaches the matching lifecycle event. doOnSubscribe shows the dialog as soon as
        // the stream is subscribed, and any exception thrown by show() is swallowed.
        val exceptSystemDialog = Observable.timer(during, TimeUnit.MILLISECONDS)
                .compose(context.bindToLifecycle())
                .doOnSubscribe { disposable ->
                    try {
                        if (!isShowing) {
                            show()
                        }
                    } catch (e: Exception) {
                    }
                }
        // doFinally runs on completion, error or disposal. So the dialog is still dismissed when
        // the lifecycle binding ends the stream before the timer fires.
        val finishHandle = exceptSystemDialog
                .observeOnMain()
                .doFinally {
                    if (isShowing) {
                        dismiss()
                    }
                }
        // Only a real timer emission reaches this block and calls dismissListener. If the
        // lifecycle ends the stream first, the dialog is closed by doFinally and the listener is
        // never called. The Disposable is not kept, which is why CheckResult is suppressed.
        finishHandle
                .subscribe({
                    if (isShowing) {
                        dismiss()
                    }
                    dismissListener.invoke()
                }) {
                    it.printStackTrace()
                }
    } else if (this.context is ContextWrapper &&
            (this.context as ContextWrapper).baseContext is RxAppCompatActivity) {
        // This pipeline repeats the branch above for a wrapped context, so any change must be made
        // in both branches.
        val context = (this.context as ContextWrapper).baseContext as RxAppCompatActivity
        val exceptSystemDialog = Observable.timer(during, TimeUnit.MILLISECONDS)
                .compose(context.bindToLifecycle())
                .doOnSubscribe { disposable ->
                    try {
                        if (!isShowing) {
                            show()
                        }
                    } catch (e: Exception) {
                    }
                }
        val finishHandle = exceptSystemDialog
                .observeOnMain()
                .doFinally {
                    if (isShowing) {
                        dismiss()
                    }
                }
        finishHandle
                .subscribe({
                    if (isShowing) {
                        dismiss()
                    }
                    dismissListener.invoke()
                }) {
                    it.printStackTrace()
                }
    }
}

/**
 *
 * @receiver Activity
 * @param title String
 * @param showLastSpace Boolean
 * @param action Array<out DialogAction>
 * @return QMUIBottomSheet
 */
fun Activity.createBottomSheet(title: String, showLastSpace: Boolean = false,
                               vararg action: DialogAction): QMUIBottomSheet {
    // The rows are an optional title row followed by one row per action, orange when
    // isSubjectColor. A spacer is inserted before the last action, so three actions with a title
    // give: title, a1, a2, spacer, a3.
    val bottomDialog = BottomSheetTextDialog(this)
            .setShowDividers(2)
    if (title.isNotBlank()) {
        bottomDialog?.addTextItem(title, ResUtils.getColor(R.color.color_333333),
                ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), ResUtils.getColor(R.color.background_color), Color.WHITE)
    }
    action.forEachIndexed { index, dialogAction ->
        //如果是最后一个需要间隔空间
        if (index == action.size - 1) {
            bottomDialog.addDefaultSpace()
        }
        bottomDialog.addTextItem(dialogAction.buttonMsg,
                ResUtils.getColor(if (dialogAction.isSubjectColor) R.color.main_color_orange else R.color.color_333333),
                ResUtils.getDimension2(com.solvator.widget.R.dimen.x34),
                Color.WHITE, Color.WHITE)
    }
    // The title row is taken out of the index before the lookup. With a title, index 0 maps to -1,
    // and getOrNull returns null for that and for any out-of-range index, so no callback runs. The
    // sheet is dismissed on every tap, including a tap on the title.
    bottomDialog.setItemClickListener { dialog, view, index ->
        action.getOrNull(index - (if (title.isNotBlank()) 1 else 0))?.clickListener?.invoke(dialog)
        dialog.dismiss()
    }
    return bottomDialog.create()
}

/**
 * leftAction is nullable but has no default, so callers must pass it explicitly. Passing null
 * gives a dialog with a single button. The right action is added first, as in
 * createTwoButtonDialog.
 */
fun Activity.createCustomDialog(
        layoutId: Int,
        rightAction: DialogAction,
        title: String = "",
        leftAction: DialogAction?
): QMUIDialog {
    val builder = QMUIDialog.CustomDialogBuilder(this)
            .setLayout(layoutId)
    //右侧
    if (rightAction.isSubjectColor) {
        builder.addAction(0, rightAction.buttonMsg, 2) { dialog, index ->
            rightAction.clickListener.invoke(dialog)
        }
    } else {
        builder.addAction(rightAction.buttonMsg) { dialog, index ->
            rightAction.clickListener.invoke(dialog)
        }
    }
    if (leftAction != null) {
        //左侧
        if (leftAction.isSubjectColor) {
            builder.addAction(0, leftAction.buttonMsg, 2) { dialog, index ->
                leftAction.clickListener.invoke(dialog)
            }
        } else {
            builder.addAction(leftAction.buttonMsg) { dialog, index ->
                leftAction.clickListener.invoke(dialog)
            }
        }
    }

    //标题
    if (title.isNotBlank()) {
        builder.setTitle(title)
    }
    return builder.create()
}

/**
 * createTipDialog 的非扩展写法，供以 activity 为第一个参数的调用使用
 */
@JvmName("createTipDialogOf")
fun createTipDialog(activity: Activity, msg: CharSequence, iconType: Int = 0): QMUITipDialog {
    return activity.createTipDialog(msg, iconType)
}

/**
 * showDialogForDurationWithListener 的非扩展写法
 */
@JvmName("showDialogForDurationWithListenerOf")
fun showDialogForDurationWithListener(dialog: Dialog, during: Long = 2000, dismissListener: () -> Unit) {
    dialog.showDialogForDurationWithListener(during, dismissListener)
}

/**
 * 显示提示弹窗，默认 2 秒后自动取消
 */
fun showTipDialog(dialog: Dialog) {
    // Always uses the default 2000 ms.
    dialog.showDialogForDuration()
}

/**
 * createFmTipDialog 的非扩展写法，供以 activity 为第一个参数的调用使用
 */
@JvmName("createFmTipDialogOf")
fun createFmTipDialog(activity: Activity, msg: CharSequence, iconType: Int = 0): FmQMUITipDialog {
    return activity.createFmTipDialog(msg, iconType)
}

/**
 * showDialogForDuration 的非扩展写法
 */
@JvmName("showDialogForDurationOf")
fun showDialogForDuration(dialog: Dialog?, during: Long = 2000) {
    // A null dialog makes this call do nothing.
    dialog?.showDialogForDuration(during)
}

/**
 * 显示 tip dialog，默认 2 秒后自动取消（同 showDialogForDuration）
 */
fun Dialog.autoDismissDialog(during: Long = 2000) {
    showDialogForDuration(during)
}

fun Dialog.dismissAfterDelay(during: Long = 2000) {
    showDialogForDuration(during)
}

fun Dialog.dismissDelayed(during: Long = 2000) {
    showDialogForDuration(during)
}

@JvmName("dismissDelayedOf")
fun dismissDelayed(dialog: Dialog?, during: Long = 2000) {
    dialog?.showDialogForDuration(during)
}

/**
 * Null-safe alias that shows the dialog and dismisses it after `during` ms.
 */
fun dismissAfter(dialog: Dialog?, during: Long = 2000) {
    dialog?.showDialogForDuration(during)
}

fun Dialog.dismissDialogAfter(during: Long = 2000) {
    showDialogForDuration(during)
}

fun dismissTipDialog(dialog: Dialog?, during: Long = 2000) {
    dialog?.showDialogForDuration(during)
}

fun Dialog.dismissTipDialogAfter(during: Long = 2000) {
    showDialogForDuration(during)
}

fun Dialog.dismissTipDialogDelayed(during: Long = 2000) {
    showDialogForDuration(during)
}

fun Dialog.showAndDismiss(during: Long = 2000) {
    showDialogForDuration(during)
}

@JvmName("showAndDismissOf")
fun showAndDismiss(dialog: Dialog?, during: Long = 2000) {
    dialog?.showDialogForDuration(during)
}

/**
 * 显示后自动取消，取消后回调（同 showDialogForDurationWithListener）
 */
fun Dialog.showTipDialogWithCallback(during: Long = 2000, dismissListener: () -> Unit) {
    showDialogForDurationWithListener(during, dismissListener)
}

/**
 * 先不可取消，延时自动取消（同 showDialogForDuration）
 */
fun Dialog.enableDialogCancelOnDelayAutoDismiss(during: Long = 2000) {
    // Turning off back-key and outside-touch cancel before the timed show means only the timer
    // closes the dialog. These flags stay set on the Dialog after it is dismissed.
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    showDialogForDuration(during)
}

/**
 * 加载中的 tip dialog（同 createTipDialog）
 */
fun createLoadingDialog(activity: Activity, msg: CharSequence, iconType: Int = 1): QMUITipDialog {
    // Its default iconType is 1, while the other tip-dialog helpers default to 0.
    return activity.createTipDialog(msg, iconType)
}

/**
 * Alias of createFmTipDialog with the same defaults.
 */
fun Activity.createMessageTipDialog(msg: CharSequence, iconType: Int = 0): FmQMUITipDialog {
    return createFmTipDialog(msg, iconType)
}

fun Activity.createTipDialogWithText(msg: CharSequence, iconType: Int = 0): FmQMUITipDialog {
    return createFmTipDialog(msg, iconType)
}

fun Activity.buildTipDialog(msg: CharSequence, iconType: Int = 0): FmQMUITipDialog {
    return createFmTipDialog(msg, iconType)
}

/**
 * Alias of enableDialogCancelOnDelayAutoDismiss, so the dialog also becomes non-cancelable.
 */
fun Dialog.enableDialogCancelOnDelay(during: Long = 2000) {
    enableDialogCancelOnDelayAutoDismiss(during)
}

/*
 * Builds and shows the library's dialogs: a progress dialog, message dialogs with one or two
 * buttons, a payment-password sheet with a shuffled number keyboard, a date picker that writes
 * into an EditText, and a message dialog with an input field. The progress, message and payment
 * dialogs share the static mDialog: each first dismisses whatever showing dialog it holds, then
 * stores the new one, and dismissDialog closes and clears it. The second-style, input and date
 * dialogs are local and never stored there, so dismissDialog cannot reach them. Every builder
 * casts the context to Activity and does nothing more when that activity is finishing. When a
 * callback is given, button taps and back presses go to it, and it decides whether the dialog
 * closes.
 */
package com.prironor.libdialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

/**
 * 类描述：弹窗管理类
 */
public class DialogUtil {

    /**
     * The one dialog shared by createProgressDialog, createMessageDialog, createPayDialog,
     * dismissDialog and MessageDialogAdapter; only dismissDialog sets it back to null, so it can
     * still point at a dialog that is already closed.
     */
    private static Dialog mDialog;

    /**
     * 显示等待窗体
     *
     * @param context 上下文
     */
    public static void createProgressDialog(final Context context, String title ,String msg) {

        // Closes the tracked dialog before replacing it; if that dialog came from
        // createMessageDialog, its dismiss listener can still send cancelClick to its own
        // callback.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The cast requires an Activity context, since any other Context throws
        // ClassCastException; a finishing activity gets no new dialog, although the old one was
        // already dismissed above.
        if (((Activity) context).isFinishing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_progress, null);
        TextView message_tv = view.findViewById(R.id.dialog_progress_message_tv);
        message_tv.setText(msg);
        mDialog = new BaseDialog.Builder(context)
                .setFillWidth(true)
                .setDialogStyle(R.style.progress_dialog_style)
                .setContentView(view)
                .create();

        // Cancelable, so the back key can close it without going through dismissDialog, and
        // mDialog keeps the closed dialog.
        mDialog.setCancelable(true);
        mDialog.setTitle(title);
        mDialog.show();
    }


    /**
     * 两个按钮的消息通知窗
     *
     * @param context      上下文
     * @param message      消息内容
     * @param confirmLabel 确认 名字
     * @param cancelLabel  取消 名字
     * @param callbackMsg  点击后回调
     */
    public static void createMessageDialog(final Context context, String message, final
    String confirmLabel, final String cancelLabel, final CallbackMsg callbackMsg) {

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        // When both labels are empty nothing is built: only a toast appears, and mDialog keeps the
        // dialog dismissed above.
        if (TextUtils.isEmpty(cancelLabel) && TextUtils.isEmpty(confirmLabel)) {
            Toast.makeText(context, "操作按钮不能都为空", Toast.LENGTH_SHORT).show();
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
            Dialog baseDialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(60, 60, 60, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            // Stored as the tracked dialog before the listeners are attached, so the listeners and
            // MessageDialogAdapter reach it through mDialog.
            mDialog = baseDialog;
            // An array so the anonymous listeners can change it; a button with a callback or the
            // back key sets it, and it tells the dismiss listener that a callback was already
            // sent.
            final boolean[] handled = {false};
            TextView message_tv = view.findViewById(R.id.dialogMessage_message_tv);
            Button confirm_btn = view.findViewById(R.id.dialogMessage_confirm_btn);
            Button cancel_btn = view.findViewById(R.id.dialogMessage_cancel_btn);
            View divider2 = view.findViewById(R.id.dialogMessage_divider2);
            message_tv.setText(message);
            confirm_btn.setText(confirmLabel);
            // Only the cancel label decides the layout: without it, the cancel button and its
            // divider are removed and the confirm button takes the background with both corners
            // rounded.
            if (TextUtils.isEmpty(cancelLabel)) {
                cancel_btn.setVisibility(View.GONE);
                divider2.setVisibility(View.GONE);
                confirm_btn.setBackgroundResource(R.drawable.dialog_corners_left_right);
            } else {
                cancel_btn.setText(cancelLabel);
            }
            mDialog.setCancelable(true);
            mDialog.show();
            /*
             * 确认
             */
            confirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a callback, the button does not close the dialog itself, and the
                    // callback must do so, e.g. MessageDialogAdapter.doRight dismisses it; without
                    // a callback the tracked dialog is dismissed and the dismiss listener sends
                    // nothing.
                    if (callbackMsg != null) {
                        handled[0] = true;
                        callbackMsg.confirmClick();
                        return;
                    }
                    mDialog.dismiss();
                }
            });
            /*
             * 取消
             */
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callbackMsg != null) {
                        handled[0] = true;
                        callbackMsg.cancelClick();
                        return;
                    }
                    mDialog.dismiss();
                }
            });
            /*
             * 监听 返回
             */
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // Back-key path: it marks the dialog handled, dismisses it, then sends
                    // cancelClick once; because the dismissal comes first, a MessageDialogAdapter
                    // that has not yet bound its owner sees no showing dialog and skips doLeft.
                    handled[0] = true;
                    dialogInterface.dismiss();
                    if (callbackMsg != null) {
                        callbackMsg.cancelClick();
                    }
                }
            });
            /*
             * 监听 关闭
             */
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Catches the remaining ways the dialog can close, e.g. dismissDialog or a
                    // later create call dismissing it, and reports each of them once as
                    // cancelClick.
                    if (callbackMsg != null && !handled[0]) {
                        callbackMsg.cancelClick();
                    }
                }
            });
        }

    }

    /**
     * dialog 支付 密码 dialog
     *
     * @param context     上下文
     * @param callbackPay 点击后回调
     */
    public static void createPayDialog(Context context, final CallbackPay callbackPay) {

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        // A plain Dialog with the DialogPay style rather than BaseDialog; after the content is
        // set, its window is placed at the bottom at full width.
        mDialog = new Dialog(context, R.style.DialogPay);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        mDialog.setContentView(view);
        ImageView close_iv = view.findViewById(R.id.dialogPay_close_iv);
        final PasswordEditText password_et = view.findViewById(R.id.dialogPay_password_et);
        TextView forgetPassword_tv = view.findViewById(R.id.dialogPay_forgetPassword_tv);
        final NumberKeyboardView keyboardView = view.findViewById(R.id.dialogPay_keyboard);
        //随机键盘
        keyboardView.shuffleKeyboard();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callbackPay must be non-null, because every listener here calls it without a
                // check; repeated fast taps are dropped, and close does not dismiss the sheet, so
                // the callback has to, e.g. through dismissDialog, since mDialog holds this sheet.
                if (ViewUtil.isFastClick()) {
                    return;
                }
                callbackPay.close();
            }
        });
        password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on any change that leaves exactly six characters, e.g. the sixth key
                // press, and hands over the full password; the sheet stays open.
                if (charSequence.length() == 6) {
                    callbackPay.passwordFull(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        forgetPassword_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                callbackPay.forgetPassword();
            }
        });


        keyboardView.setIOnKeyboardListener(new NumberKeyboardView.OnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String value) {
                // The keyboard is the input path: each key value is appended, which triggers the
                // text watcher above.
                password_et.append(value);
            }

            @Override
            public void onDeleteKeyEvent() {
                // Index of the last character: for "123" it is 2, and delete(2, 3) leaves "12";
                // empty text gives -1, so nothing is removed.
                int length = password_et.length() - 1;
                if (length >= 0) {
                    password_et.getText().delete(length, length + 1);
                }

            }
        });

    }

    /**
     * 取消消息体窗
     */
    public static void dismissDialog() {

        // mDialog is cleared only when it was showing, so a dialog that is already closed stays
        // referenced; dialogs from createSecondDialog, createEtDialog and showDateDialog are not
        // tracked here.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 日期选择
     *
     * @param context 上下文
     */
    public static void showDateDialog(Context context, final EditText editText) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        // The picker opens on the current date; Calendar.MONTH is zero-based, which is what
        // DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {

                // The picker's month is zero-based, so one is added; months and days below ten get
                // a leading zero, e.g. Month 2 and Day 5 give "-03-05" after the year, written as
                // year-month-day.
                int month = Month + 1;
                String mon = String.valueOf(month),
                        day = String.valueOf(Day);
                if (month < 10) {
                    mon = "0" + month;
                }
                if (Day < 10) {
                    day = "0" + day;
                }
                editText.setText(Year + "-" + mon + "-" + day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * 两个按钮的消息窗，不可通过返回键关闭
     *
     * @param context 上下文
     */
    public static void createSecondDialog(Context context, String message, final String confirmLabel, final String cancelLabel, final DialogCallback callbackMsg) {
        // Unlike createMessageDialog, this dialog stays local: it is not stored in mDialog and no
        // earlier dialog is dismissed, so several can be open at once.
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(cancelLabel) && TextUtils.isEmpty(confirmLabel)) {
            Toast.makeText(context, "操作按钮不能都为空", Toast.LENGTH_SHORT).show();
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        final Dialog dialog = new BaseDialog.Builder(context)
                .setWy(DensityUtils.dp2px(context, 45))
                .setMargin(60, 60, 60, 60)
                .setGravity(Gravity.CENTER)
                .setFillWidth(true)
                .setContentView(view)
                .create();
        TextView message_tv = view.findViewById(R.id.dialogMessage_message_tv);
        Button confirm_btn = view.findViewById(R.id.dialogMessage_confirm_btn);
        Button cancel_btn = view.findViewById(R.id.dialogMessage_cancel_btn);
        View divider2 = view.findViewById(R.id.dialogMessage_divider2);
        message_tv.setText(message);
        confirm_btn.setText(confirmLabel);
        if (TextUtils.isEmpty(cancelLabel)) {
            cancel_btn.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            confirm_btn.setBackgroundResource(R.drawable.dialog_corners_left_right);
        } else {
            cancel_btn.setText(cancelLabel);
        }
        // Not cancelable, so neither the back key nor an outside touch closes it; the cancel
        // listener below runs only if code calls cancel() on the dialog.
        dialog.setCancelable(false);
        dialog.show();
        /*
         * 确认
         */
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the dialog and has to dismiss it itself; the button closes
                // the dialog only when there is no callback.
                if (callbackMsg != null) {
                    callbackMsg.confirmClick(dialog);
                    return;
                }
                dialog.dismiss();
            }
        });
        /*
         * 取消
         */
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackMsg != null) {
                    callbackMsg.cancelClick(dialog);
                    return;
                }
                dialog.dismiss();
            }
        });
        /*
         * 监听 返回
         */
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (callbackMsg != null) {
                    callbackMsg.cancelClick(dialog);
                }
            }
        });

    }


    /**
     * 带输入框的消息窗
     *
     * @param context      上下文
     * @param message      消息内容
     * @param isRequired   输入内容是否必填
     * @param confirmLabel 确认 名字
     * @param cancelLabel  取消 名字
     * @param callbackMsg  点击后回调
     */
    public static void createEtDialog(Context context, String message, final boolean isRequired, final String confirmLabel, final String cancelLabel, final DialogEtCallback callbackMsg) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(cancelLabel) && TextUtils.isEmpty(confirmLabel)) {
            Toast.makeText(context, "操作按钮不能都为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same layout rules as createSecondDialog, with an input field between the message and the
        // buttons, and the dialog again not cancelable.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_et_content, null);
        final Dialog dialog = new BaseDialog.Builder(context)
                .setWy(DensityUtils.dp2px(context, 45))
                .setMargin(60, 60, 60, 60)
                .setGravity(Gravity.CENTER)
                .setFillWidth(true)
                .setContentView(view)
                .create();
        TextView message_tv = view.findViewById(R.id.dialogMessage_close_label_message_tv);
        final EditText moneyEt = view.findViewById(R.id.dialogMessage_content_et);
        Button confirm_btn = view.findViewById(R.id.dialogMessage_left_confirm_btn);
        Button cancel_btn = view.findViewById(R.id.dialogMessage_right_cancel_btn);
        View divider2 = view.findViewById(R.id.dialogMessage_close_label_divider2);
        message_tv.setText(message);
        confirm_btn.setText(confirmLabel);
        if (TextUtils.isEmpty(cancelLabel)) {
            cancel_btn.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            confirm_btn.setBackgroundResource(R.drawable.dialog_corners_left_right);
        } else {
            cancel_btn.setText(cancelLabel);
        }
        dialog.setCancelable(false);
        dialog.show();
        /*
         * 确认
         */
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = moneyEt.getText().toString().trim();
                // Trimming comes first, so input of only spaces counts as empty; when input is
                // required, a toast appears, the dialog stays open and no callback runs.
                if (isRequired && TextUtils.isEmpty(msg)) {
                    Toast.makeText(context, "输入内容不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (callbackMsg != null) {
                    // Empty input arrives as an empty string, never null, since the text comes
                    // from toString and trim.
                    callbackMsg.confirmClick(dialog, msg);
                    return;
                }
                dialog.dismiss();
            }
        });
        /*
         * 取消
         */
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackMsg != null) {
                    callbackMsg.cancelClick(dialog);
                    return;
                }
                dialog.dismiss();
            }
        });
        /*
         * 监听返回
         */
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (callbackMsg != null) {
                    callbackMsg.cancelClick(dialog);
                }
            }
        });

    }


    /**
     * createMessageDialog 的回调适配：doRight 对应确认按钮，doLeft 对应取消，默认都关闭弹窗。
     * 只在弹窗显示时响应，所以确认关闭后随之而来的关闭回调不会再触发 doLeft。
     */
    public static class MessageDialogAdapter implements CallbackMsg {
        /**
         * The dialog this adapter is bound to; it is set the first time getDialog runs while
         * mDialog is showing and is never reset, so later dialogs stored in mDialog do not replace
         * it.
         */
        private Dialog mOwner;

        /**
         * 回调所属的弹窗；弹窗已关闭时为 null
         */
        protected Dialog getDialog() {
            // Binding waits for a showing tracked dialog; e.g. a confirm tap calls confirmClick
            // while the message dialog shows, so mOwner becomes that dialog, doRight dismisses it,
            // and the dismiss listener skips cancelClick because handled is already set.
            if (mOwner == null && mDialog != null && mDialog.isShowing()) {
                mOwner = mDialog;
            }
            // Returns null once the owner no longer shows, which turns confirmClick and
            // cancelClick into no-ops after it closes.
            return mOwner != null && mOwner.isShowing() ? mOwner : null;
        }

        /**
         * Default reaction to cancel; subclasses can override it and use getDialog to reach the
         * dialog.
         */
        public void doLeft() {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public void doRight() {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void confirmClick() {
            // Checks for a showing dialog first, so an overridden doRight is not called after the
            // dialog has closed.
            if (getDialog() != null) {
                doRight();
            }
        }

        @Override
        public void cancelClick() {
            if (getDialog() != null) {
                doLeft();
            }
        }
    }

}

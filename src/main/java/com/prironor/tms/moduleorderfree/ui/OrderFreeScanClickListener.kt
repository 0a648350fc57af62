/*
 * Scan button handler. It ignores rapid repeat taps, asks for camera permission, then opens
 * ScanActivity for a result under request code 1001; a refusal shows a toast.
 */
package com.prironor.tms.moduleorderfree.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View

import com.prironor.main.core.util.ViewUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.core.util.zxing.ScanActivity
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 扫描按钮：取得相机权限后打开扫码界面，结果由界面的 onActivityResult（请求码 1001）接收
 */
class OrderFreeScanClickListener(private val activity: Activity, private val permissions: RxPermissions) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The early return on a fast click keeps a double tap from starting two permission
        // requests and two scans.
        if (ViewUtil.isFastClick()) {
            return
        }
        permissions.request(Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) {
                activity.startActivityForResult(Intent(activity, ScanActivity::class.java), 1001)
            } else {
                ToastUtil.showToast("未授权")
            }
        }
    }
}

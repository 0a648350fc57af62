// Stand-in for zxing-scanner (com.mylhyl.zxing.scanner.ScannerView): the camera scanner view. There
// is no camera here: it shows a plain dark view and reports a code only when deliverResult is called
// (by a test) while the view is resumed.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

public class ScannerView extends FrameLayout {
    private OnScannerCompletionListener mListener;
    private boolean mResumed;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        mListener = listener;
    }

    public void onResume() {
        mResumed = true;
    }

    public void onPause() {
        mResumed = false;
    }

    /** Reports text as a scanned QR code, as the camera would. */
    public void deliverResult(String text) {
        if (!mResumed || mListener == null) return;
        Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
        mListener.onScannerCompletion(result, ResultParser.parseResult(result), null);
    }
}

/*
 * Keeps one text-to-speech engine for the whole process in static fields, guarded by the class
 * lock. The first speak creates the engine and stores its text as pending. onInit marks the engine
 * ready and speaks that text; later calls speak directly.
 */
package com.prironor.main.core.util.media;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 语音播报：全局一个 TextToSpeech，首次 speak 时创建；引擎就绪前的文本在就绪后播报。
 * 新的播报会打断正在播报的内容。
 */
public class TTSUtil {
    private static TextToSpeech mTts;
    private static boolean mReady;
    private static String mPending;

    public static synchronized void speak(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mTts == null) {
            mReady = false;
            mPending = text;
            // The application context keeps the engine from holding on to a caller's activity.
            mTts = new TextToSpeech(context.getApplicationContext(), status -> onInit(status));
            return;
        }
        if (mReady) {
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            // Only the latest text waits: a second call before the engine is ready replaces the
            // first.
            mPending = text;
        }
    }

    private static synchronized void onInit(int status) {
        // mTts is null if clear ran before initialization finished; a failed init leaves the
        // engine not ready, so later texts only replace the pending one.
        if (mTts == null || status != TextToSpeech.SUCCESS) {
            return;
        }
        mTts.setLanguage(Locale.CHINA);
        mReady = true;
        if (mPending != null) {
            mTts.speak(mPending, TextToSpeech.QUEUE_FLUSH, null, null);
            mPending = null;
        }
    }

    /**
     * 停止播报并释放引擎，下次 speak 时重新创建
     */
    public static synchronized void clear() {
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
            mTts = null;
        }
        mReady = false;
        mPending = null;
    }
}

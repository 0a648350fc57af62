/*
 * Plays short alert sounds and spoken prompts from raw resources through one SoundPool built in
 * the constructor. Each play method loads a resource, installs a load listener, and in it plays
 * the sample and unloads it. SoundPool keeps a single load listener, so each call replaces the one
 * set by the call before it. playByScanType maps a VoiceType key to a notice sound, a voice
 * prompt, a loop count and a vibration, and playSound chains the notice and the voice. release has
 * to be the last call.
 */
package com.prironor.main.core.util.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.prironor.main.core.R;

public class Sound {

    private Context mContext;
    private SoundPool mSoundPool;
    private int mSourceId = 0;

    /**
     * Both branches play on the music stream with a two-stream limit: API 21 and later use the
     * builder with a legacy stream type, and older versions use the SoundPool constructor.
     */
    public Sound(Context context) {
        mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // Two streams, so the voice that playSound starts after a notice doesn't cut it off.
            builder.setMaxStreams(2);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        } else {
            //第一个参数是可以支持的声音数量，第二个是声音类型，第三个是声音的品质
            mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        }
    }

    /**
     * 方法描述：播放错误提示音
     */
    public void playSoundErrorDept() {
        // Plays the error sample once, at full volume on both channels and normal rate, and only
        // when status is 0, which SoundPool reports for a successful load.
        final int voiceId = mSoundPool.load(mContext, R.raw.error, 1);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    mSoundPool.play(voiceId, 1, 1, 1, 0, 1);
                    //释放音频资源
                    mSoundPool.unload(voiceId);
                }
            }
        });


    }

    /**
     * Same steps as playSoundErrorDept, but with the beep resource.
     */
    public void playSoundError() {
        final int voiceId = mSoundPool.load(mContext, R.raw.beep, 1);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    mSoundPool.play(voiceId, 1, 1, 1, 0, 1);
                    //释放音频资源
                    mSoundPool.unload(voiceId);
                }
            }
        });

    }

    /**
     * loop goes straight to SoundPool.play: 0 plays once and n repeats n more times, so loop 2
     * gives three beeps; -1 repeats without end.
     */
    public void playSoundError(final int loop) {
        mSourceId = mSoundPool.load(mContext, R.raw.beep, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                mSoundPool.play(sampleId, 1, 1, 0, loop, 1);
                //释放音频资源
                mSoundPool.unload(sampleId);
            }
        });
    }

    /**
     * Plays the success sound once; the overload below takes a loop count with the meaning given
     * for playSoundError(int).
     */
    public void playSoundSuccess() {
        mSourceId = mSoundPool.load(mContext, R.raw.success, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                mSoundPool.play(sampleId, 1, 1, 0, 0, 1);
                //释放音频资源
                mSoundPool.unload(sampleId);
            }
        });
    }

    public void playSoundSuccess(final int loop) {
        mSourceId = mSoundPool.load(mContext, R.raw.success, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                mSoundPool.play(sampleId, 1, 1, 0, loop, 1);
                //释放音频资源
                mSoundPool.unload(sampleId);
            }
        });
    }

    /**
     * Plays the order_jifa resource once, with the same load, play and unload steps as the other
     * single sounds.
     */
    public void playOrderNotice() {
        mSourceId = mSoundPool.load(mContext, R.raw.order_jifa, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                mSoundPool.play(sampleId, 1, 1, 0, 0, 1);
                //释放音频资源
                mSoundPool.unload(sampleId);
            }
        });
    }

    /**
     * 方法描述：根据扫描类型播放声音
     *
     * @param scanType 扫描类型，见 {@link VoiceType}
     */
    public void playByScanType(String scanType) {
        // These defaults cover any key not listed in the switch: success notice, success voice, no
        // repeat and vibration value 1000.
        int noticeRes = R.raw.success;
        int voiceRes = R.raw.success;
        int loop = 0;
        int vibrated = 1000;

        // scanType must not be null, because a switch on a null String throws
        // NullPointerException. The two ORDER_ keys repeat the error notice twice more (three
        // plays) and raise the vibration value to 3000.
        switch (scanType) {
            case VoiceType.SING_SUCCESS:
                noticeRes = R.raw.success;
                voiceRes = R.raw.sign_success;
                break;
            case VoiceType.LOAD_SUCCESS:
                noticeRes = R.raw.success;
                voiceRes = R.raw.load_success;
                break;
            case VoiceType.ORDER_CARGO:
                vibrated = 3000;
                noticeRes = R.raw.error;
                voiceRes = R.raw.order_cargo;
                loop = 2;
                break;
            case VoiceType.ORDER_MORE:
                vibrated = 3000;
                noticeRes = R.raw.error;
                voiceRes = R.raw.order_more;
                loop = 2;
                break;
            case VoiceType.RETURN_SCAN:
                noticeRes = R.raw.error;
                voiceRes = R.raw.return_scan;
                break;
            case VoiceType.RETURN_LOAD:
                noticeRes = R.raw.error;
                voiceRes = R.raw.return_load;
                break;
            case VoiceType.RETURN_SING:
                noticeRes = R.raw.error;
                voiceRes = R.raw.return_sign;
                break;
            case VoiceType.SCAN_ERROR:
                noticeRes = R.raw.error;
                voiceRes = R.raw.scan_error;
                break;
            case VoiceType.HAVE_ERROE_TO_DO:
                noticeRes = R.raw.error;
                voiceRes = R.raw.error_to_do;
                break;
            default:
                break;
        }

        // 签收成功、装车成功时不震动
        if (!VoiceType.SING_SUCCESS.equals(scanType)
                && !VoiceType.LOAD_SUCCESS.equals(scanType)) {
            // Example: ORDER_MORE vibrates with 3000, then plays the error notice three times,
            // followed by order_more. An unknown key still vibrates with 1000, because only the
            // two success keys are excluded.
            VibratorUtil.Vibrate(mContext, vibrated);
        }
        playSound(loop, noticeRes, voiceRes);
    }

    /**
     * 方法描述：先播放提示音，再播放语音
     *
     * @param loop     循环次数
     * @param noticeId 声音资源id
     * @param voiceId  语音id
     */
    public void playSound(final int loop, int noticeId, final int voiceId) {
        final int id = mSoundPool.load(mContext, noticeId, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                mSoundPool.play(id, 1, 1, 0, loop, 1);
                //释放音频资源
                mSoundPool.unload(id);
                // playVoice must run after the notice has started. It replaces this listener, so
                // calling it earlier would send the notice's own load event to the voice's
                // callback.
                playVoice(voiceId);
            }
        });
    }

    /**
     * The voice plays once with loop 0, whatever loop count the notice used.
     */
    private void playVoice(int voiceId) {
        final int sourceId = mSoundPool.load(mContext, voiceId, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                mSoundPool.play(sourceId, 1, 1, 0, 0, 1);
                //释放音频资源
                mSoundPool.unload(sourceId);
            }
        });
    }

    public void playPaySuccess() {
        final int paysuccess = mSoundPool.load(mContext, R.raw.paysuccess, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                mSoundPool.play(paysuccess, 1, 1, 0, 0, 1);
                //释放音频资源
                mSoundPool.unload(paysuccess);
            }
        });
    }

    /**
     * Call this last: it frees the pool and clears the context, so any later play method would
     * load through a released pool with a null context.
     */
    public void release() {
        mContext = null;
        mSoundPool.release();
    }
}

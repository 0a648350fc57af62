/*
 * Checks the feedback played after a scan: SoundPool tones and voice clips, vibration, and text to
 * speech. Sound instances are driven through their play methods, and their private SoundPool is
 * read by reflection so that the test can report each clip as loaded. Playback is checked only
 * after these load notifications. The speech test drives TTSUtil's static engine through its init
 * callback.
 */
package com.prironor.main.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;

import androidx.test.core.app.ApplicationProvider;

import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.media.VoiceType;

import com.prironor.main.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** Job 4: the sound, voice and vibration that tell the user how a scan went. */
@RunWith(RobolectricTestRunner.class)
public class ScanSoundTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * A single vibrator shadow for the application, read before and after each play.
     */
    private final ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));

    /** The app's start set ARouter up on this test's application: let it go, as AppDriver.stop does. */
    @After
    public void tearDown() {
        AppDriver.releaseApp();
    }

    @Test
    public void scanOutcomePlaysItsToneThenItsVoiceAndVibratesOnlyForProblems() {
        // On a successful sign, the tone's load is reported first, and the voice clip is expected
        // to play only after its own load, not after the tone's.
        ShadowSoundPool signed = pool(new Sound(app), s -> s.playByScanType(VoiceType.SING_SUCCESS));
        assertFalse(vibrator.isVibrating());
        signed.notifyResourceLoaded(R.raw.success, true);
        assertFalse(signed.wasResourcePlayed(R.raw.sign_success));
        signed.notifyResourceLoaded(R.raw.sign_success, true);
        assertTrue(signed.wasResourcePlayed(R.raw.sign_success));

        // A problem outcome starts a 3000 millisecond vibration at once, before any clip has
        // loaded, and plays the error tone with loop 2 ahead of its voice clip.
        ShadowSoundPool tooMany = pool(new Sound(app), s -> s.playByScanType(VoiceType.ORDER_MORE));
        assertTrue(vibrator.isVibrating());
        assertEquals(3000, vibrator.getMilliseconds());
        tooMany.notifyResourceLoaded(R.raw.error, true);
        assertEquals(2, tooMany.getResourcePlaybacks(R.raw.error).get(0).loop);
        tooMany.notifyResourceLoaded(R.raw.order_more, true);
        assertTrue(tooMany.wasResourcePlayed(R.raw.order_more));
    }

    @Test
    public void repeatedErrorPlaysTheBeep() {
        // With an argument of 2, the beep's first playback carries loop 2.
        ShadowSoundPool error = pool(new Sound(app), s -> s.playSoundError(2));
        error.notifyResourceLoaded(R.raw.beep, true);
        assertEquals(2, error.getResourcePlaybacks(R.raw.beep).get(0).loop);
    }

    @Test
    public void speechAskedBeforeTheEngineIsReadyIsSpokenOnceReady() {
        TTSUtil.clear(); // the engine is static: an earlier test's may still be kept
        // Both requests come before the engine is ready. Once onInit reports SUCCESS, the later
        // one is the last text spoken, and from then on speak is spoken straight away.
        TTSUtil.speak(app, "请扫描下一件");
        TTSUtil.speak(app, "您有异常提醒未处理");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(null, tts.getLastSpokenText());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("您有异常提醒未处理", tts.getLastSpokenText());
        TTSUtil.speak(app, "装车成功");
        assertEquals("装车成功", tts.getLastSpokenText());
        // Cleared again so that the static engine does not carry over into the next test.
        TTSUtil.clear();
    }

    private interface Play {
        void on(Sound sound);
    }

    /**
     * Runs the play step, then reads the Sound's private mSoundPool field to get the shadow that
     * load notifications and playback checks go through.
     */
    private static ShadowSoundPool pool(Sound sound, Play play) {
        play.on(sound);
        return shadowOf((SoundPool) ReflectionHelpers.getField(sound, "mSoundPool"));
    }
}

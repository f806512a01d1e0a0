/*
 * Static helpers a Unity game calls into: free RAM, external storage state, free storage in
 * megabytes, and a text-to-speech engine lifecycle. The TTS part keeps shared state and needs an
 * order of calls. StartCheckTTS launches the engine's data-check activity. Its result comes back
 * as a string to StartCheckTTSResult, which creates the shared TextToSpeech and reports success or
 * failure to the Unity object SdkPluginLayer through OnCheckTTSCallback. SpeakText speaks only
 * after that check has succeeded, and DoDestroy shuts the engine down.
 */
package com.landeza.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Locale;

public class TMUtils {

    /**
     * 获得可用内存大小
     *
     * @return
     */
    public static long GetUnUsedMem(Activity act) {
        // Returns the available RAM in bytes, unlike getAvailableMemorySize, which returns free
        // storage in megabytes.
        ActivityManager am = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;

    }

    /**
     * 检查是否识别SD卡
     *
     * @return
     */
    public static boolean CheckSDCard() {
        String status = Environment.getExternalStorageState();

        // Only the fully mounted state counts, so a read-only mount or a removed card gives false.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static long getAvailableMemorySize() {
        String status = Environment.getExternalStorageState();

        // Measures external storage when it is mounted, otherwise the internal data partition.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getAvailableExternalMemorySize();
        } else {
            return getAvailableInternalMemorySize();
        }
    }

    @SuppressWarnings("deprecation")
    private static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        // Integer division by 1024*1024 gives whole megabytes rounded down; for example, 262144
        // blocks of 4096 bytes are 1073741824 bytes, which gives 1024.
        return availableBlocks * blockSize / (1024 * 1024);
    }

    @SuppressWarnings("deprecation")
    private static long getAvailableExternalMemorySize() {
        File path = Environment.getExternalStorageDirectory();

        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        return availableBlocks * blockSize / (1024 * 1024);

    }


    /**
     * Tags the check activity so that StartCheckTTSResult can ignore results that carry any other
     * request code.
     */
    private static int MY_DATA_CHECK_CODE = 10001;
    /**
     * Set to true only after the engine has initialised and accepted Locale.CHINA; SpeakText also
     * needs tts to be non-null.
     */
    private static boolean IsTextToSpeechEnable = false;
    private static TextToSpeech tts;
    // 文字语音转换TTS支持情况
    public static void StartCheckTTS(Activity act) {

        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        act.startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);

        Log.d("TTS", "StartCheckTTS");
    }

    public static void StartCheckTTSResult(Activity act, String result) {

        Log.d("TTS", "StartCheckTTSResult:" + result);

        // Expects "requestCode_resultCode", for example "10001_1"; any other part count returns
        // without calling Unity, and non-numeric parts throw NumberFormatException.
        String[] args = result.split("_");
        if(args == null || args.length != 2)
            return;

        int requestCode = Integer.parseInt(args[0]);
        int resultCode = Integer.parseInt(args[1]);

        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // Initialisation finishes later in onInit, so Unity learns the outcome from the
                // listener, not from this method. An engine from an earlier check is shut down first.
                if (tts != null)
                    tts.shutdown();
                tts = new TextToSpeech(act, new TextToSpeech.OnInitListener() {

                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS)
                        {
                            int ret = tts.isLanguageAvailable(Locale.CHINA);
                            Log.d("TTS", "isLanguageAvailable:" + ret);
                            if(ret != TextToSpeech.LANG_NOT_SUPPORTED && ret != TextToSpeech.LANG_MISSING_DATA )
                            {
                                tts.setLanguage(Locale.CHINA);
                                IsTextToSpeechEnable = true;
                                UnityPlayer.UnitySendMessage("SdkPluginLayer", "OnCheckTTSCallback", "true");
                            }
                            else
                            {
                                IsTextToSpeechEnable = false;
                                UnityPlayer.UnitySendMessage("SdkPluginLayer", "OnCheckTTSCallback", "false");
                                // A rejected engine is shut down and cleared so that SpeakText and
                                // DoDestroy see null.
                                tts.shutdown();
                                tts = null;
                            }

                        }
                        else if (status == TextToSpeech.ERROR)
                        {
                            IsTextToSpeechEnable = false;
                            UnityPlayer.UnitySendMessage("SdkPluginLayer", "OnCheckTTSCallback", "false");
                            tts.shutdown();
                            tts = null;
                        }
                    }
                });
            }
            else
            {
                // The voice data check failed, so false is reported and no engine is created.
                IsTextToSpeechEnable = false;
                UnityPlayer.UnitySendMessage("SdkPluginLayer", "OnCheckTTSCallback", "false");
            }
        }
    }

    // 文字转语音
    public static void SpeakText(Activity act, String text)
    {
        Log.d("TTS", "text:" + text);
        // QUEUE_FLUSH drops any speech still queued; calls made before a successful check do
        // nothing.
        if(tts != null && IsTextToSpeechEnable)
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    // 销毁实例
    public static void DoDestroy(Activity act)
    {
        if(tts!= null)
        {
            tts.shutdown();
            tts = null;
        }
    }
}

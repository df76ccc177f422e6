/*
 * Hosts the wolf-kill room screen. It fills the layout's container with a WolfKillRoomFragment,
 * sends the hardware volume keys to the music or voice-call stream depending on whether the
 * fragment reports background audio playing, and hands the back key to the fragment. While the
 * activity exists, NIM status-bar notifications are switched off and point here. onDestroy
 * switches them back on with MainActivity as the entrance, so those two methods must stay paired.
 */
package com.eltalin.xys.module.wolfkill.room;

import android.app.NotificationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.eltalin.xys.R;
import com.eltalin.xys.base.XYSBaseActivity;
import com.eltalin.xys.module.global.view.activity.MainActivity;

public class WolfKillRoomActivity extends XYSBaseActivity {

    WolfKillRoomFragment roomFragment;
    private AudioManager audioManager;

    @Override
    public int getContentViewId() {
        return R.layout.activitry_wolf_kill_room;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the app's posted notifications so none linger over the room; a failure is only
        // logged so the screen still opens.
        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = WolfKillRoomActivity.class; // 点击通知栏后点转跳到的目标Activity
        config.notificationSmallIconId = R.drawable.ic_launcher_eltalin;
        NIMClient.toggleNotification(false);
        NIMClient.updateStatusBarNotificationConfig(config);
    }


    @Override
    public void initData() {
        // roomFragment is the instance the back key is forwarded to. commitAllowingStateLoss lets
        // the replace go through even after state was saved.
        roomFragment = new WolfKillRoomFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, roomFragment).commitAllowingStateLoss();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    @Override
    public void initClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume goes to the music stream while the fragment, reached through its static
                // getInstance(), reports background music playing, and otherwise to the voice-call
                // stream. The flags show the volume slider and play a feedback sound.
                if (WolfKillRoomFragment.getInstance().isBgPlaying()) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                } else {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }

                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (WolfKillRoomFragment.getInstance().isBgPlaying()) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);

                } else {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                break;
            // Returning true without calling super stops the default back handling from closing
            // the activity, so the fragment alone decides what back does.
            case KeyEvent.KEYCODE_BACK:
                roomFragment.onBackClick();
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy so that, once the room closes, notifications are shown again
        // and open MainActivity.
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class; // 点击通知栏后点转跳到的目标Activity
        config.notificationSmallIconId = R.drawable.ic_launcher_eltalin;
        NIMClient.toggleNotification(true);
        NIMClient.updateStatusBarNotificationConfig(config);
        super.onDestroy();

    }
}

/*
 * Keeps a background job rescheduling itself and, on each run, refreshes one ongoing status
 * notification for the Alibaba Cloud push channel. onStartJob first calls scheduleJob, which
 * cancels and then schedules the same job id. It then calls showServiceRunning, which reaches
 * showNotification through showDefaultNotification. Static fields cache the scheduler, the job and
 * notification builders, the notification and audio managers, the media player with its resource
 * id, and the saved music volume, so every call in the process shares them. showNotification can
 * also play a sound at full volume and restore the user's music volume when the sound ends.
 */
package tw.pelrolio.android.service.alyPush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.concurrent.TimeUnit;

import tw.pelrolio.android.R;
import tw.pelrolio.android.service.JPushDeleteReceiver;

public class AlyPushJobSchedulerService extends JobService {

    private static JobScheduler jobScheduler;
    private static JobInfo.Builder jobInfoBuilder;
    private static NotificationManager notificationManager;
    private static AudioManager audioManager;
    private static NotificationCompat.Builder notificationBuilder;
    private static MediaPlayer mediaPlayer;
    private static int mediaPlayerSoundResId;
    private static int musicVolume;

    @Override
    public boolean onStartJob(JobParameters jobParams) {
        // Scheduling the next run before this run's work keeps the chain going even if the
        // notification step fails. On Android N and later the job runs only once per schedule, so
        // without this call it would not run again.
        scheduleJob(this);
        showServiceRunning();
        // Returning true tells the system the job's work is still in progress after this method
        // returns.
        return true;
    }

    public static void scheduleJob(Context context) {
        // A null context, a missing application context or an unavailable scheduler each end the
        // call silently; other failures are caught and logged below.
        if (context == null) return;
        try {
            Context appContext = context.getApplicationContext();
            if (appContext == null) return;

            if (jobScheduler == null) {
                jobScheduler = (JobScheduler) appContext.getSystemService(JOB_SCHEDULER_SERVICE);
                if (jobScheduler == null) return;
            }

            // Cancelling the fixed id first drops any pending copy of this job before the new one
            // is scheduled.
            jobScheduler.cancel(123456789);

            // The builder is configured once per process and reused; later calls only build and
            // schedule it again.
            if (jobInfoBuilder == null) {
                jobInfoBuilder = new JobInfo.Builder(123456789, new ComponentName(appContext, AlyPushJobSchedulerService.class));
                // From N on, each run happens once, 10 to 15 seconds after scheduling (10000 ms
                // minimum latency, 15000 ms deadline), and a failed run retries with a linear
                // 10000 ms backoff.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    jobInfoBuilder.setOverrideDeadline(TimeUnit.SECONDS.toMillis(15));
                    jobInfoBuilder.setMinimumLatency(TimeUnit.SECONDS.toMillis(10));
                    jobInfoBuilder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR);
                } else {
                    // Before N the job is periodic with a 1000 ms interval, so the system repeats
                    // it in addition to the rescheduling done in onStartJob.
                    jobInfoBuilder.setPeriodic(1000);
                }
                // Persisting keeps the job scheduled across device reboots.
                jobInfoBuilder.setPersisted(true);
            }

            JobInfo jobInfo = jobInfoBuilder.build();
            jobScheduler.schedule(jobInfo);
        } catch (Exception e) {
            Log.e("doJobService", e.getMessage());
        }
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the system not to retry a stopped run; the next run comes only from
        // scheduleJob.
        return false;
    }

    //定时轮询job
    private void showServiceRunning() {
        try {
            Log.e("推送服务", "Service运行中");
            showDefaultNotification(this);

        } catch (Exception e) {
            Log.e("doJob", e.getMessage());
        }
    }

    /**
     * Refreshes the notification without sound; the resource id is passed but not played, because
     * needNoise is false.
     */
    public static void showDefaultNotification(Context context) {
        showNotification(context, null, false, R.raw.push_alert_property);
    }

    /**
     * Posts or refreshes notification 10001 and, when needNoise is true, plays notifySoundResId at
     * maximum music volume. The method returns without posting when the context, its application
     * context or the notification manager is missing.
     */
    public static void showNotification(Context context, String text, boolean needNoise, int notifySoundResId) {
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        if (appContext == null) return;
        if (notificationManager == null) {
            notificationManager = (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager == null) return;
        }

        // On Android O and later a notification needs a channel, so the low-importance channel
        // "TwPush" is created on every call, and the builder below posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("TwPush", "TwPush", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The builder is set up once with the icons, title, ongoing state and a delete intent that
        // broadcasts to JPushDeleteReceiver; later calls change only its time and status text.
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(appContext, "TwPush");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));
            notificationBuilder.setTicker(appContext.getString(R.string.app_name));
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setNumber(0);
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(appContext, 0, new Intent("tw.pelrolio.android.service.action_jpush_delete", null, appContext, JPushDeleteReceiver.class), 0));
            notificationBuilder.setContentIntent(null);
        }

        // The timestamp is refreshed so each post shows the time of the latest run.
        notificationBuilder.setWhen(System.currentTimeMillis());
        final CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // The channel check writes its result into the shared builder: a running message on
        // success, or a reconnecting message on failure, where the push channel is also turned
        // off. The notification built below carries whatever text the builder holds at that
        // moment.
        cloudPushService.checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                notificationBuilder.setContentText("服务正在运行中");
            }

            @Override
            public void onFailed(String s, String s1) {
                notificationBuilder.setContentText("服务连接失败,正在重新连接...");
                cloudPushService.turnOffPushChannel(null);
            }
        });

        Notification notification = notificationBuilder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed when the user clears all
        // notifications.
        notification.flags |= Notification.FLAG_NO_CLEAR;

        // The fixed id 10001 makes each call replace the previous status notification instead of
        // adding a new one.
        notificationManager.notify(10001, notification);
        // The music stream is raised to maximum and transient focus is requested before playing;
        // the user's volume, read before the sound starts, is set back when it ends.
        // If the sound is already playing, seekTo restarts it instead of overlapping.
        if (needNoise) {
            // A player is created only when none exists or a different sound is requested; the old
            // one is released first, so only one player is held.
            if (mediaPlayer == null || mediaPlayerSoundResId != notifySoundResId) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(appContext, notifySoundResId);
                mediaPlayerSoundResId = notifySoundResId;
                mediaPlayer.setVolume(1, 1);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Restores the volume saved before playback and gives back the transient
                        // audio focus requested below.
                        if (audioManager != null) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
                            audioManager.abandonAudioFocus(null);
                        }
                    }
                });
            }
            if (audioManager == null) {
                audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
            }
            if (audioManager != null) {
                // Example: with the music stream at 5, the first call saves 5 and raises the
                // stream to maximum. A second call during playback keeps 5 saved, so completion
                // restores 5 and not the maximum.
                if (!mediaPlayer.isPlaying()) {
                    musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(1);
            } else {
                mediaPlayer.start();
            }
        }
    }
}

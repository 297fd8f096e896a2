/*
 * Keeps one ongoing notification, ID 10001, on screen and re-arms a JobScheduler job that
 * refreshes it. Each run of the job reschedules itself through scheduleJob and reposts the
 * notification through showDefaultNotification. Dismissing the notification reaches the same
 * method through the delete receiver. The scheduler, builders, notification manager, player and
 * saved volume are static, so they are created on first use and shared by every caller in the
 * process. showPushNotification also resumes a stopped push connection and, when asked, plays an
 * alert sound at full music volume.
 */
package tw.pelrolio.android.service;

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

import cn.jpush.android.api.JPushInterface;

import java.util.concurrent.TimeUnit;

import tw.pelrolio.android.R;

public class JPushJobSchedulerService extends JobService
{
    /**
     * Cached on first use by scheduleJob. If the system service is null, this stays null and the
     * next call tries again.
     */
    private static JobScheduler jobScheduler;
    /**
     * Built once with the job settings. Later calls only build and schedule it again.
     */
    private static JobInfo.Builder jobInfoBuilder;
    /**
     * Cached like jobScheduler. If the service is null, showPushNotification returns before
     * posting anything.
     */
    private static NotificationManager notificationManager;
    /**
     * Gets its icons, title, ongoing flag and delete intent on the first call. Later calls only
     * update the time and the text.
     */
    private static NotificationCompat.Builder notificationBuilder;
    /**
     * Reused while mediaPlayerRawId matches the requested sound resource. A different resource
     * releases this player and creates a new one.
     */
    private static MediaPlayer mediaPlayer;
    private static int mediaPlayerRawId;
    /**
     * Fetched on the first alert. While it is null, volume and focus are left untouched.
     */
    private static AudioManager audioManager;
    /**
     * Music-stream volume saved before an alert raises it, and restored by the player's completion
     * listener.
     */
    private static int musicVolume;

    /**
     * Each run arms the next run before it refreshes the notification. Returning true tells the
     * scheduler the job is still running.
     */
    @Override
    public boolean onStartJob(JobParameters params)
    {
        scheduleJob(this);
        keepAlive();
        return true;
    }

    /**
     * Returning false asks the scheduler not to retry this run when it is stopped early.
     */
    @Override
    public boolean onStopJob(JobParameters params)
    {
        return false;
    }

    /**
     * A null context, a null application context or a missing JobScheduler service make this a
     * no-op. Any exception thrown while building or scheduling is logged and swallowed.
     */
    public static void scheduleJob(Context context)
    {
        if (context == null)
        {
            return;
        }

        try
        {
            Context appContext = context.getApplicationContext();
            if (appContext == null)
            {
                return;
            }
            if (jobScheduler == null)
            {
                jobScheduler = (JobScheduler) appContext.getSystemService(JOB_SCHEDULER_SERVICE);
                if (jobScheduler == null)
                {
                    return;
                }
            }
            // Drops any pending job with this ID before scheduling, so only one run is pending at
            // a time.
            jobScheduler.cancel(123456789);
            if (jobInfoBuilder == null)
            {
                jobInfoBuilder = new JobInfo.Builder(123456789, new ComponentName(appContext, JPushJobSchedulerService.class));
                // From Android N the job is one-shot: it may run 10 s after scheduling and runs by
                // 15 s at the latest. Because onStartJob reschedules it, it fires about every 10
                // to 15 s. Older versions use a periodic job with a 1000 ms interval instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    jobInfoBuilder.setOverrideDeadline(TimeUnit.SECONDS.toMillis(15));
                    jobInfoBuilder.setMinimumLatency(TimeUnit.SECONDS.toMillis(10));
                    jobInfoBuilder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR);
                } else
                {
                    jobInfoBuilder.setPeriodic(1000);
                }
                // Persisted, so the job stays scheduled across a device reboot.
                jobInfoBuilder.setPersisted(true);
            }
            JobInfo jobInfo = jobInfoBuilder.build();
            jobScheduler.schedule(jobInfo);
        } catch (Exception ex)
        {
            Log.e("doJobService", ex.getMessage());
        }
    }

    /**
     * Reposts the default notification and logs any exception, so none escapes onStartJob.
     */
    private void keepAlive()
    {
        try
        {
            Log.e("推送服务", "Service运行中");
            JPushJobSchedulerService.showDefaultNotification(this);
        } catch (Exception ex)
        {
            Log.e("doJob", ex.getMessage());
        }
    }

    /**
     * Passes null content and needPlay false, so the notification shows the connection-state text
     * and no sound plays.
     */
    public static void showDefaultNotification(Context context)
    {
        JPushJobSchedulerService.showPushNotification(context, null, false, R.raw.push_alert_property);
    }

    /**
     * Posts or refreshes notification 10001. Null or empty content shows the push connection state
     * instead. When needPlay is true, the alert sound plays at full music volume, and the music
     * volume goes back to the user's when it ends.
     */
    public static void showPushNotification(Context context, String content, boolean needPlay, int musicRawId)
    {
        if (context == null)
        {
            return;
        }

        final Context pushContext = context.getApplicationContext();
        if (pushContext == null)
        {
            return;
        }

        // Restarts a stopped push service before its connection state is read below.
        if (JPushInterface.isPushStopped(pushContext))
        {
            JPushInterface.resumePush(pushContext);
        }

        if (notificationManager == null)
        {
            notificationManager = (NotificationManager) pushContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null)
            {
                return;
            }
        }

        // On Android O and later a notification needs a channel to show. Creating the existing
        // TwPush channel again does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String NOTIFICATION_CHANNEL_ID = "TwPush";
            String channelName = "TwPush";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        if (notificationBuilder == null)
        {
            notificationBuilder = new NotificationCompat.Builder(pushContext, "TwPush");
            //set small icon
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            //set large icon
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(pushContext.getResources(), R.mipmap.ic_launcher));
            //set status text
            notificationBuilder.setTicker(pushContext.getString(R.string.app_name));
            //set priority
            notificationBuilder.setPriority(android.app.Notification.PRIORITY_HIGH);

            notificationBuilder.setOngoing(true);
            notificationBuilder.setAutoCancel(false);
            //set icon right number
            notificationBuilder.setNumber(0);
            //set Notification bar title
            notificationBuilder.setContentTitle("消息推送");

            // Dismissing the notification broadcasts this action to JPushDeleteReceiver, which
            // calls showDefaultNotification and posts it again.
            Intent deleteIntent = new Intent("tw.pelrolio.android.service.action_jpush_delete", null, pushContext, JPushDeleteReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(pushContext, 0, deleteIntent, 0);
            notificationBuilder.setDeleteIntent(pendingIntent);
            notificationBuilder.setContentIntent(null);
        }
        // The timestamp and text change on every call, even though the builder is reused.
        notificationBuilder.setWhen(System.currentTimeMillis());

        // Empty content, as passed by showDefaultNotification and JpushReceiver, shows either the
        // running text or the reconnecting text, depending on JPush's connection state.
        if (content == null || "".equals(content))
        {
            if (JPushInterface.getConnectionState(pushContext.getApplicationContext()))
            {
                notificationBuilder.setContentText("服务正在运行中");
            } else
            {
                notificationBuilder.setContentText("服务连接失败,正在重新连接...");
            }
        } else
        {
            notificationBuilder.setContentText(content);
        }
        final android.app.Notification notification = notificationBuilder.build();
        // FLAG_NO_CLEAR keeps a clear-all from removing the notification. The fixed ID 10001 makes
        // each call replace the same notification instead of adding another.
        notification.flags |= android.app.Notification.FLAG_NO_CLEAR;
        //execute
        notificationManager.notify(10001, notification);

        if (needPlay)
        {
            if (mediaPlayer == null || mediaPlayerRawId != musicRawId)
            {
                // One player is created and reused for every alert with the same sound.
                if (mediaPlayer != null)
                {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(pushContext, musicRawId);
                mediaPlayerRawId = musicRawId;
                mediaPlayer.setVolume(1.0f, 1.0f);
                // The listener is attached once per player. It restores the volume saved in
                // musicVolume and gives up focus, but only if audioManager has been obtained.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
                        if (audioManager != null)
                        {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
                            audioManager.abandonAudioFocus(null);
                        }
                    }
                });
            }

            if (audioManager == null)
            {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            if (audioManager != null)
            {
                // Raises the music stream to its maximum and asks for transient focus, so other
                // audio pauses while the alert plays. The user's volume, read before an alert starts,
                // is set back when the alert ends.
                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Example: the user's volume is 5 and the maximum is 15. The first alert saves 5
                // and raises the volume to 15. A second alert while the sound is still playing
                // skips this read, so 5 is still what the completion listener sets back.
                if (!mediaPlayer.isPlaying())
                {
                    musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }

            // A repeated alert during playback seeks back to 1 ms instead of starting a second
            // playback.
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.seekTo(1);
            } else
            {
                mediaPlayer.start();
            }
        }
    }
}

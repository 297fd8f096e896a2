/*
 * Runs an Android background service that, on each start, checks the network, uploads locally
 * stored quality and equipment records, and then downloads reference data and task pages back into
 * the local DAOs, reporting progress through one notification. onStartCommand sends a connectivity
 * request whose success calls startUpload. startUpload gathers upload entries with
 * collectUploadBeans and posts uploadRunnable, whose per-request onFinish callbacks feed
 * onUploadProgress. When every upload finished without failure, onUploadProgress fetches task
 * counts and calls startDownload, which clears some local tables, builds paged entries with
 * buildDownloadBeans and posts downloadRunnable, whose callbacks feed onDownloadProgress.
 * Counters, failure lists and lastStartTime are shared fields reset per run, and every request
 * goes through subscribe, so callbacks arrive on the main thread.
 */
package tw.pelrolio.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.Download.AutoDownloadBean;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Main.DownloadActivity;
import tw.pelrolio.android.ui.Main.UploadActivity;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Description: 自动上传下载服务
 */
public class AutoUADService extends Service {
    /**
     * Holds the Disposable of every request made through subscribe, so the service keeps a single
     * handle on all of its network calls.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    //runnable 用于初始化资源与服务启动时间对齐
    private NotificationManager notificationManager;
    /**
     * Local stores that the upload phase reads from and the download phase writes into; they come
     * from singletons in onCreate, so they are null until onCreate has run.
     */
    private UserDao personDao;
    private QualityDao qualityDao;
    private EquipmentDao equipmentDao;
    /**
     * Number of requests whose onFinish has run in the current phase; the upload and download
     * phases share it, so startUpload and downloadRunnable each set it back to zero before
     * counting.
     */
    private int completedCount;
    /**
     * Data-entry upload failures, whether a false result or an error, kept apart from file
     * failures so the two kinds are counted separately.
     */
    private int uploadFailCount;
    /**
     * Upload failures for entries sent through the task-file endpoint.
     */
    private int uploadFileFailCount;
    /**
     * Download failures, counted the same way in every download branch.
     */
    private int downloadFailCount;
    /**
     * Entries that failed to upload; passed to UploadActivity as a parcelable list extra so they
     * can be retried from that screen.
     */
    private ArrayList<AutoUploadBean> failedUploads;
    /**
     * Entries that failed to download; passed to DownloadActivity in the same way.
     */
    private ArrayList<AutoDownloadBean> failedDownloads;
    /**
     * Entries built by collectUploadBeans for the current run; uploadRunnable reads this field
     * directly.
     */
    private List<AutoUploadBean> uploadList;
    /**
     * Entries built by buildDownloadBeans; downloadRunnable reads this field directly, so it must
     * be assigned before that runnable runs.
     */
    private List<AutoDownloadBean> downloadList;
    /**
     * Time at which a phase was prepared; the scheduling code delays each runnable so that it
     * starts no earlier than one second after this value.
     */
    private long lastStartTime;

    /**
     * Fires one request per entry in uploadList without waiting for the previous one, so requests
     * run side by side and finish in any order; the phase is over only when the finished count
     * reaches the list size.
     */
    Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            // total is read once before the loop, so every onFinish compares against the same size
            // however the requests interleave.
            int total = uploadList.size();
            if (!CommonUtils.isListEmpty(uploadList)) {
                showProgressNotification("自动上传下载服务正在运行中", "正在上传数据", true);
                for (final AutoUploadBean bean : uploadList) {
                    Observable<BaseResponse<String>> observable = null;
                    // Entries with a task id are file uploads: the single data string goes out as
                    // a one-element array under the entry's fileType, and the continue below keeps
                    // the entry away from the type dispatch.
                    if (!CommonUtils.isStringEmpty(bean.taskId)) {
                        //图片文件类型
                        subscribe(PropertyApi.uploadQualityTaskFiles(bean.fileType, bean.taskId,
                                        new String[]{bean.data}),
                                new BaseObserver<BaseResponse<String>>() {

                                    @Override
                                    protected void onSuccess(BaseResponse<String> response) {
                                        // onSuccess only hands the reply to handleResponse, which
                                        // decides whether the entry counts as failed.
                                        handleResponse(response);
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    protected void handleResponse(BaseResponse<String> response) {
                                        // A reply that arrives but reports a false result counts
                                        // as a failure just like a transport error, so the entry
                                        // lands in the retry list either way.
                                        if (!response.isResult()) {
                                            uploadFileFailCount++;
                                            failedUploads.add(bean);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                                        uploadFileFailCount++;
                                        failedUploads.add(bean);
                                    }

                                    @Override
                                    protected void onFinish() {
                                        // Marks this request as finished; onUploadProgress
                                        // compares the running count with total to decide whether
                                        // the phase is over.
                                        completedCount++;
                                        onUploadProgress(completedCount, total);
                                    }
                                });
                        continue;
                    }
                    // Chooses the endpoint from the entry's type string; a type that matches no
                    // branch leaves observable null, so no request is sent for that entry.
                    if ("".equals(bean.type)) {
                        observable = PropertyApi.downloadFile(bean.data);
                    } else if ("".equals(bean.type)) {
                        observable = PropertyApi.fetchRawText(bean.data);
                    } else if ("".equals(bean.type)) {
                        observable = PropertyApi.submitMaintenanceTasks(bean.data);
                    } else if ("".equals(bean.type)) {
                        observable = PropertyApi.submitEquipmentTasks(bean.data);
                    }
                    if (observable != null) {
                        subscribe(observable, new BaseObserver<BaseResponse<String>>() {
                            @Override
                            protected void onSuccess(BaseResponse<String> response) {
                                handleResponse(response);
                            }

                            @Override
                            protected void onStart() {
                            }

                            protected void handleResponse(BaseResponse<String> response) {
                                if (!response.isResult()) {
                                    // Data failures go to uploadFailCount rather than
                                    // uploadFileFailCount, which keeps the two failure kinds apart
                                    // in the summary.
                                    uploadFailCount++;
                                    failedUploads.add(bean);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                                uploadFailCount++;
                                failedUploads.add(bean);
                            }

                            @Override
                            protected void onFinish() {
                                completedCount++;
                                onUploadProgress(completedCount, total);
                            }
                        });
                    }

                }
            } else {
                // With nothing to upload, reports 0 of 0 at once; that meets the completion check
                // with zero failures, so the run goes straight to the download phase.
                onUploadProgress(0, 0);
            }
        }
    };
    /**
     * Sends one request per download entry; each handler stores the returned list in the matching
     * DAO on success, and completion is tracked as in uploadRunnable.
     */
    Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            // Reset here because the upload phase left the shared counter at the upload total.
            completedCount = 0;
            int total = downloadList.size();
            if (!CommonUtils.isListEmpty(downloadList)) {
                for (final AutoDownloadBean bean : downloadList) {
                    //首先下载问题风险字典
                    if ("".equals(bean.type)) {
                        subscribe(PropertyApi.getProblems(),
                                new BaseObserver<BaseResponse<List<Problem>>>() {
                                    @Override
                                    protected void onSuccess(BaseResponse<List<Problem>> response) {
                                        handleResponse(response);
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    protected void handleResponse(BaseResponse<List<Problem>> response) {
                                        if (response.isResult()) {
                                            // On success the whole returned list is handed to the
                                            // DAO; a false result stores nothing and marks the
                                            // entry for retry.
                                            qualityDao.saveProblems(response.getData());
                                        } else {
                                            downloadFailCount++;
                                            failedDownloads.add(bean);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                                        downloadFailCount++;
                                        failedDownloads.add(bean);
                                    }

                                    @Override
                                    protected void onFinish() {
                                        completedCount++;
                                        onDownloadProgress(completedCount, total);
                                    }
                                });
                    } else if ("物管人员信息".equals(bean.type)) {
                        // Fetches the staff list and saves it through personDao, counting failures
                        // like the other branches.
                        subscribe(PropertyApi.getUsersByCommId(), new BaseObserver<BaseResponse<List<Person>>>() {
                            @Override
                            protected void onSuccess(BaseResponse<List<Person>> response) {
                                handleResponse(response);
                            }

                            @Override
                            protected void onStart() {
                            }

                            protected void handleResponse(BaseResponse<List<Person>> response) {
                                if (response.isResult()) {
                                    personDao.savePersons(response.getData());
                                } else {
                                    downloadFailCount++;
                                    failedDownloads.add(bean);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                                downloadFailCount++;
                                failedDownloads.add(bean);
                            }

                            @Override
                            protected void onFinish() {
                                completedCount++;
                                onDownloadProgress(completedCount, total);
                            }
                        });
                    } else if ("".equals(bean.type)) {
                        // Paged fetch: page and size come from the entry built by
                        // buildDownloadBeans, so each entry asks for one block of up to ten
                        // quality checks.
                        subscribe(PropertyApi.getQualityInspects(bean.page, bean.size),
                                new BaseObserver<BaseResponse<List<QualityCheck>>>() {
                                    @Override
                                    protected void onSuccess(BaseResponse<List<QualityCheck>> response) {
                                        handleResponse(response);
                                    }

                                    protected void handleResponse(BaseResponse<List<QualityCheck>> response) {
                                        if (response.isResult()) {
                                            qualityDao.saveQualityChecks(response.getData());
                                        } else {
                                            downloadFailCount++;
                                            failedDownloads.add(bean);
                                        }
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                                        downloadFailCount++;
                                        failedDownloads.add(bean);
                                    }

                                    @Override
                                    protected void onFinish() {
                                        completedCount++;
                                        onDownloadProgress(completedCount, total);

                                    }
                                });
                    } else if ("".equals(bean.type)) {
                        //整改任务
                        subscribe(PropertyApi.getApprovedAbarbeitungTasks(bean.page, bean.size),
                                new BaseObserver<BaseResponse<List<QualityImprovement>>>() {
                                    @Override
                                    protected void onSuccess(BaseResponse<List<QualityImprovement>> response) {
                                        handleResponse(response);
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    protected void handleResponse(BaseResponse<List<QualityImprovement>> response) {
                                        if (response.isResult()) {
                                            qualityDao.saveImprovements(response.getData());
                                        } else {
                                            downloadFailCount++;
                                            failedDownloads.add(bean);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                                        downloadFailCount++;
                                        failedDownloads.add(bean);
                                    }

                                    @Override
                                    protected void onFinish() {
                                        completedCount++;
                                        onDownloadProgress(completedCount, total);
                                    }
                                });
                    } else if ("".equals(bean.type)) {
                        //设备维护任务
                        subscribe(PropertyApi.getMaintenanceTasks(bean.page, bean.size),
                                new BaseObserver<BaseResponse<List<EquipmentMaintenance>>>() {
                                    @Override
                                    protected void onSuccess(BaseResponse<List<EquipmentMaintenance>> response) {
                                        handleResponse(response);
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    protected void handleResponse(BaseResponse<List<EquipmentMaintenance>> response) {
                                        if (response.isResult()) {
                                            // Maintenance pages go to equipmentDao; startDownload
                                            // called clearMaintenance on this DAO before this
                                            // runnable was posted.
                                            equipmentDao.saveMaintenanceList(response.getData());
                                        } else {
                                            downloadFailCount++;
                                            failedDownloads.add(bean);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                                        downloadFailCount++;
                                        failedDownloads.add(bean);

                                    }

                                    @Override
                                    protected void onFinish() {
                                        completedCount++;
                                        onDownloadProgress(completedCount, total);
                                    }
                                });
                    } else if ("".equals(bean.type)) {
                        //设备巡检任务
                        subscribe(PropertyApi.getEquipmentTasks(bean.page, bean.size),
                                new BaseObserver<BaseResponse<List<EquipmentPatrol>>>() {
                                    @Override
                                    protected void onSuccess(BaseResponse<List<EquipmentPatrol>> response) {
                                        handleResponse(response);
                                    }

                                    @Override
                                    protected void onStart() {
                                    }

                                    protected void handleResponse(BaseResponse<List<EquipmentPatrol>> response) {
                                        if (response.isResult()) {
                                            equipmentDao.savePatrolList(response.getData());
                                        } else {
                                            downloadFailCount++;
                                            failedDownloads.add(bean);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                                        downloadFailCount++;
                                        failedDownloads.add(bean);
                                    }

                                    @Override
                                    protected void onFinish() {
                                        completedCount++;
                                        onDownloadProgress(completedCount, total);
                                    }
                                });
                    }

                }
            } else {
                // With no entries, 0 of 0 ends the phase immediately and leads to the completion
                // notice.
                onDownloadProgress(0, 0);
            }

        }
    };

    @Override
    public void onCreate() {
        // Gets the notification manager and the DAO singletons and starts with empty lists and
        // zero counters, so the runnables and progress methods never see null collections before
        // the first run.
        super.onCreate();
        Log.e("MyService", "onCreate() executed");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        personDao = UserDaoImpl.getInstance();
        qualityDao = QualityDataManager.getInstance();
        equipmentDao = EquipmentDaoImpl.getInstance();
        completedCount = 0;
        uploadFailCount = 0;
        uploadFileFailCount = 0;
        failedUploads = new ArrayList<>();
        downloadFailCount = 0;
        failedDownloads = new ArrayList<>();
        uploadList = new ArrayList<>();
        downloadList = new ArrayList<>();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request first probes connectivity; only a successful probe starts the upload
        // phase.
        subscribe(PropertyApi.checkNetworkConnection(), new BaseObserver<String>() {

            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(String response) {
                handleResponse(response);
            }

            protected void handleResponse(String response) {
                Log.e("", "网络验证成功");
                // Starting the upload inside the success callback keeps the whole run behind a
                // working connection.
                startUpload();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failed probe only logs its message; no phase starts, counters stay untouched,
                // and no notification is posted.
                Log.e("", "" + msg);
            }

            @Override
            protected void onFinish() {
            }
        });
        Log.e("MyService", "onStartCommand() executed");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Plain status notice with no tap action and no progress bar; it stays until the next notice
     * replaces it.
     */
    private void showNotification(@NonNull String title, @NonNull String content) {
        showNotificationWithIntent(title, content, null, false, false);
    }

    /**
     * Same notice with an indeterminate progress bar when the flag is true; no caller in this
     * class passes an actual fraction.
     */
    private void showProgressNotification(@NonNull String title, @NonNull String content, boolean indeterminate) {
        showNotificationWithIntent(title, content, null, indeterminate, false);
    }

    /**
     * Builds and posts the service's only notification; every call uses the same id, so each new
     * notice replaces the previous one rather than adding another.
     */
    private void showNotificationWithIntent(@NonNull String title, @NonNull String content, @Nullable PendingIntent intent, boolean indeterminate, boolean autoCancel) {
        Notification.Builder builder = new Notification.Builder(AutoUADService.this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker(getString(R.string.app_name));
        // Priority is set only on API 16 and later, where this builder method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setOngoing(false);
        builder.setContentTitle(title);
        builder.setContentText(content);
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        builder.setWhen(System.currentTimeMillis());
        // setProgress(0, 0, true) draws an indeterminate bar; when the flag is false no progress
        // is set, so no bar appears.
        if (indeterminate) {
            builder.setProgress(0, 0, true);
        }
        // On API 24 and later this check runs on every call, so one run can show the toast several
        // times while notifications are disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.areNotificationsEnabled()) {
            Toast.makeText(this, "检测到通知服务被禁用,可能无法接收到消息推送", Toast.LENGTH_SHORT).show();
        }
        // build() took over from getNotification() on API 16; the older call remains for earlier
        // versions, hence the deprecation suppression.
        @SuppressWarnings("deprecation")
        Notification notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? builder.build() : builder.getNotification();
        // Assigning flags replaces whatever the builder set, so the notice either clears when
        // tapped (final summaries) or is kept out of clear-all (progress notices).
        if (autoCancel) {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_NO_CLEAR;
        }
        // The fixed id is what makes all of the service's notices replace one another.
        notificationManager.notify(10002, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e("MyService", "onBind() executed");
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("MyService", "onUnbind() executed");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("service", "onDestroy");
    }

    /**
     * 确保距离开始时间大于1S,在进行上传
     */
    private void startUpload() {
        // The phase start is marked before the DAOs are read, so time spent collecting counts
        // toward the one-second minimum.
        lastStartTime = System.currentTimeMillis();
        // Counters and failure lists are reset for each run, so failures from an earlier run
        // neither block this run's download phase nor reappear in its retry list.
        completedCount = 0;
        uploadFailCount = 0;
        uploadFileFailCount = 0;
        failedUploads = new ArrayList<>();
        downloadFailCount = 0;
        failedDownloads = new ArrayList<>();
        showNotification("自动上传下载服务正在运行中", "正在准备上传数据");
        uploadList = collectUploadBeans();
        // Example: if collecting took 300 ms, the runnable is posted with a delay of 1000 - 300 =
        // 700 ms; if it took 1.2 s, it is posted at once.
        if (System.currentTimeMillis() - lastStartTime < 1000) {
            x.task().postDelayed(uploadRunnable, lastStartTime + 1000 - System.currentTimeMillis());
        } else {
            x.task().post(uploadRunnable);
        }
    }

    /**
     * Called with (0, 0) for an empty list and otherwise after each finished request; it refreshes
     * the progress text and, once current reaches count, either posts a retry notice or begins the
     * download phase.
     */
    private void onUploadProgress(int current, int count) {
        boolean allUploaded = true;
        if (count >= 0) {
            showProgressNotification("自动上传下载服务正在运行中", "正在上传数据" + current + "/" + count, true);
        }
        // Example: with 5 entries, calls with 1 to 4 only refresh the text; the call with 5 of 5
        // decides the outcome.
        if (current >= count) {
            // Any failure of either kind ends the run here: the download phase is not started, and
            // a notice opens UploadActivity with the failed entries.
            if (uploadFailCount > 0 || uploadFileFailCount > 0) {
                allUploaded = false;
                Intent intent = new Intent(AutoUADService.this, UploadActivity.class);
                intent.putParcelableArrayListExtra("UploadList", failedUploads);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for
                // UploadActivity and replaces its extras with the latest failure list;
                // FLAG_IMMUTABLE stops the holder of the intent from changing it.
                PendingIntent pendingIntent = PendingIntent.getActivity(AutoUADService.this, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                showNotificationWithIntent("上传完成,上传任务失败" + uploadFailCount +
                                "" + uploadFileFailCount + "",
                        "部分任务上传失败,点击进入操作界面重试", pendingIntent, false, true);
            }
            if (allUploaded) {
                // Moves the start time forward so downloadRunnable is also held back until one
                // second after this point.
                lastStartTime = System.currentTimeMillis();
                showNotification("自动上传下载服务正在运行中", "正在准备下载数据");
                // Fetches per-category task counts; these decide how many paged download entries
                // buildDownloadBeans creates.
                subscribe(PropertyApi.getTaskCount(),
                        new BaseObserver<BaseResponse<DownloadWorkInfoBean>>() {
                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onSuccess(BaseResponse<DownloadWorkInfoBean> response) {
                                handleResponse(response);
                            }

                            protected void handleResponse(BaseResponse<DownloadWorkInfoBean> response) {
                                // A missing data body is treated like a false result: a failure
                                // notice and no download.
                                if (response.isResult() && response.getData() != null) {
                                    startDownload(response.getData());
                                } else {
                                    // A failure here ends the run: the notice carries no intent
                                    // and clears on tap, so retrying needs another start of the
                                    // service.
                                    showNotificationWithIntent("下载任务数据失败",
                                            "下载任务数据失败,请稍后重试", null,
                                            false, true);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                                showNotificationWithIntent("下载任务数据失败",
                                        "下载任务数据失败,请稍后重试", null, false, true);
                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
            }


        }
    }

    /**
     * Clears the quality check, maintenance and staff tables through the DAOs, then applies the
     * quality switch, builds the download entries and schedules downloadRunnable with the same
     * one-second minimum measured from lastStartTime.
     */
    private void startDownload(@NonNull final DownloadWorkInfoBean workInfo) {
        // The clears and the post run in sequence inside one runnable, so the download entries are
        // built and scheduled only after all three clear calls have returned.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                //清空数据
                qualityDao.clearQualityChecks();
                equipmentDao.clearMaintenance();
                personDao.deletePersons();
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        // Quality features are enabled only when the server's config state equals
                        // 1; any other value turns them off.
                        AppPreferences.getInstance().setQualityEnabled(workInfo.getConfigState() == 1);

                        // Assigned before scheduling because downloadRunnable reads this field
                        // rather than taking the list as an argument.
                        downloadList = buildDownloadBeans(workInfo);
                        if (System.currentTimeMillis() - lastStartTime < 1000) {
                            x.task().postDelayed(downloadRunnable,
                                    lastStartTime + 1000 - System.currentTimeMillis());
                        } else {
                            x.task().post(downloadRunnable);
                        }
                    }
                });
            }
        });
    }

    /**
     * Mirrors onUploadProgress for the download phase, but the run ends either way: a retry notice
     * that opens DownloadActivity if anything failed, otherwise a completion notice.
     */
    private void onDownloadProgress(int current, int count) {
        if (count >= 0) {
            showProgressNotification("自动上传下载服务正在运行中", "正在下载数据" + current + "/" + count, true);
        }
        if (current >= count) {
            if (downloadFailCount > 0) {
                Intent intent = new Intent(AutoUADService.this, DownloadActivity.class);
                // The retry screen receives the failed download entries under this extra key,
                // separate from the key used for uploads.
                intent.putParcelableArrayListExtra("Download", failedDownloads);
                PendingIntent pendingIntent = PendingIntent.getActivity(AutoUADService.this, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                showNotificationWithIntent("", "下载任务失败" + downloadFailCount +
                        "条,点击进入操作界面重试", pendingIntent, false, true);
            } else {
                // The completion notice appears only when no download failed, and it clears when
                // tapped.
                showNotificationWithIntent("自动上传下载服务", "自动上传下载执行完成", null, false, true);
            }
        }
    }

    /**
     * Reads records from the DAOs and turns each into one data entry holding a JSON body, followed
     * by one file entry per comma-separated file path, in the order quality checks,
     * rectifications, maintenance tasks, then patrol tasks.
     */
    private List<AutoUploadBean> collectUploadBeans() {
        List<AutoUploadBean> uploads = new ArrayList<>();
        List<QualityCheck> qualityChecks = qualityDao.listAllChecks();
        Log.d("查看上传的总条数", "" + qualityChecks.size());
        if (!CommonUtils.isListEmpty(qualityChecks)) {
            for (QualityCheck qualityCheck : qualityChecks) {
                if (qualityCheck != null) {
                    QualityDetailTask detailTask = qualityCheck.getDetailTask();
                    if (detailTask != null) {
                        String records = "";
                        // The check's task id keys the points and check-in lookups as well as the
                        // TaskId field of the body.
                        String tasknumber = qualityCheck.getTaskId();
                        String status = detailTask.getTaskStatus();
                        // Points are serialized by Gson, while the surrounding object is assembled
                        // by hand below.
                        String points = new Gson().toJson(qualityDao.listDetailPoints(tasknumber));
                        List<QualityCheckIn> checkIns = qualityDao.listCheckIns(tasknumber);
                        // 为缺少 Id 的记录生成 UUID
                        if(!CommonUtils.isListEmpty(checkIns)){
                            for(QualityCheckIn checkIn : checkIns){
                                // Missing ids are filled in before serialization, so every
                                // check-in in the Record array carries an id.
                                if(CommonUtils.isStringEmpty(checkIn.getId())){
                                    checkIn.setId(UUID.randomUUID().toString());
                                }
                            }
                        }
                        records = new Gson().toJson(checkIns);
                        // TaskId and TaskStatus go in raw between literal quotes, while Points and
                        // Record fall back to an empty array when their JSON is empty; the result
                        // has the shape
                        // {"TaskId":"T1","TaskStatus":"2","Points":[...],"Record":[...]}.
                        String json = "{\"TaskId\":\"" + tasknumber + "\",\"TaskStatus\":\"" + status + "\",\"Points\":" + (CommonUtils.isStringEmpty(points) ? "[]" : points) + ",\"Record\":" + (CommonUtils.isStringEmpty(records) ? "[]" : records) + "}";
                        // The data entry is added before its file entries, so uploadRunnable
                        // starts the record request ahead of that task's file requests.
                        uploads.add(new AutoUploadBean(detailTask.getTaskNO() + "", json, ""));
                        // Files are stored as one comma-separated string; an empty string adds no
                        // file entries, and each path becomes its own entry.
                        String file = qualityCheck.getFiles();
                        String[] fileList = null;
                        if (!CommonUtils.isStringEmpty(file)) {
                            fileList = file.split(",");
                        }
                        if (fileList != null) {
                            for (String image : fileList) {
                                // File entries are built with the check's task id and the number
                                // 1; uploadRunnable sends any entry with a non-empty taskId to the
                                // task-file endpoint.
                                uploads.add(new AutoUploadBean(detailTask.getTaskNO() + "", image, "", tasknumber, 1));
                            }
                        }
                    }
                }
            }
        }
        // Rectifications follow the quality-check pattern, one data entry plus one entry per file,
        // except that the whole detail object is serialized by Gson.
        List<QualityImprovement> qualityImprovementList = qualityDao.listImprovements(true);
        if (!CommonUtils.isListEmpty(qualityImprovementList)) {
            for (QualityImprovement improvement : qualityImprovementList) {
                if (improvement != null) {
                    QualityImprovementDetail qualityImprovementDetail = improvement.getQualityImprovementDetail();
                    if (qualityImprovementDetail != null) {
                        String json = new Gson().toJson(qualityImprovementDetail);
                        json = CommonUtils.isStringEmpty(json) ? "" : json;
                        uploads.add(new AutoUploadBean(improvement.getTaskNO() + "", json, ""));
                        String file = improvement.getFiles();
                        String[] fileList = null;
                        if (!CommonUtils.isStringEmpty(file)) {
                            fileList = file.split(",");
                        }
                        if (fileList != null) {
                            for (String image : fileList) {
                                uploads.add(new AutoUploadBean(improvement.getTaskNO() + "", image, "", improvement.getTaskId(), 1));
                            }
                        }
                    }
                }
            }
        }
        //设备模块自动上传
        /*设备维护任务*/
        List<EquipmentMaintenance> equipmentMaintenances = equipmentDao.listMaintenance(true);
        if (!CommonUtils.isListEmpty(equipmentMaintenances)) {
            for (EquipmentMaintenance maintenance : equipmentMaintenances) {
                if (maintenance != null) {
                    // The maintenance body is a one-element JSON array built by concatenation;
                    // only CheckNoto, PollingNote and line values pass through Gson, which quotes
                    // and escapes them, and String.valueOf turns a null into the text null before
                    // quoting. The other fields sit unescaped between literal quotes.
                    String mjson = "[{\"TaskId\":\"" + maintenance.getTaskId()
                            + "\",\"PollingPerson\":\"" + maintenance.getPollingPerson()
                            + "\",\"PollingDate\":\"" + maintenance.getPollingDate()
                            + "\",\"CheckNoto\":" + new Gson().toJson(String.valueOf(maintenance.getCheckNoto()))
                            + ",\"CheckRusult\":\"" + maintenance.getCheckRusult()
                            + "\",\"CheckTime\":\"" + maintenance.getCheckTime()
                            + "\",\"EquipentList\":";
                    // Equipments supply both the nested EquipentList JSON and the file paths
                    // gathered for the whole task.
                    List<EquipmentBean> beans = maintenance.getEquipments();
                    String ejson = "";
                    String eftpFilesData = "";
                    if (!CommonUtils.isListEmpty(beans)) {
                        ejson = "[";
                        for (EquipmentBean bean : beans) {
                            if (bean != null) {
                                // Each equipment's file string gets a trailing comma, so all file
                                // paths for the task end up in one comma-separated list.
                                eftpFilesData += CommonUtils.isStringEmpty(bean.getFiles()) ? "" : bean.getFiles() + ",";
                                String ljson = "[";
                                List<EquipmentLineBean> lineBeans = bean.getEquipmentLines();
                                if (!CommonUtils.isListEmpty(lineBeans)) {
                                    ljson = "[";
                                    for (EquipmentLineBean linebean : lineBeans) {
                                        // Each line is written with a trailing comma, and the
                                        // substring after the loop drops the last one; for
                                        // example, two lines give [{..},{..}, which becomes
                                        // [{..},{..} and then [{..},{..}] once the bracket is
                                        // added.
                                        ljson += "{\"TaskLineId\":\"" + linebean.getTaskLineId()
                                                + "\",\"Value\":" + new Gson().toJson(String.valueOf(linebean.getValue())) + "},";
                                    }
                                    ljson = ljson.substring(0, ljson.length() - 1);
                                }
                                // With no lines, the list is still just [ and this turns it into
                                // an empty array [].
                                ljson += "]";
                                ejson += "{\"TaskEquiId\":\"" + bean.getTaskEqId()
                                        + "\",\"PollingNote\":" + new Gson().toJson(String.valueOf(bean.getPollingNote()))
                                        + ",\"PollingResult\":\"" + bean.getPollingResult()
                                        + "\",\"IsMend\":\"" + bean.getIsMend()
                                        + "" + bean.getBSBH()
                                        + "\",\"LineList\":" + ljson + "},";
                            }
                        }
                        // Drops the comma after the last equipment object so the closing bracket
                        // can follow.
                        ejson = ejson.substring(0, ejson.length() - 1);
                        if (!CommonUtils.isStringEmpty(eftpFilesData)) {
                            // Removes the final comma from the gathered paths, so splitting yields
                            // no empty last element.
                            eftpFilesData = eftpFilesData.substring(0, eftpFilesData.length() - 1);
                        }
                    }
                    ejson += "]";
                    // Closes the single task object and the outer array.
                    mjson += ejson + "}]";
                    uploads.add(new AutoUploadBean(maintenance.getTaskNO() + "", mjson, ""));
                    String[] fileList = null;
                    if (!CommonUtils.isStringEmpty(eftpFilesData)) {
                        fileList = eftpFilesData.split(",");
                    }
                    if (fileList != null) {
                        for (String image : fileList) {
                            // Equipment file entries carry the task id and the number 2, where the
                            // quality and rectification file entries use 1.
                            uploads.add(new AutoUploadBean(maintenance.getTaskNO() + "", image, "", maintenance.getTaskId(), 2));
                        }
                    }
                }
            }
        }

        /*设备巡检任务*/
        List<EquipmentPatrol> equipmentPatrols = equipmentDao.listPatrol(true);
        // Patrol tasks are assembled like maintenance tasks, with the same equipment and line JSON
        // and file gathering, but without the CheckNoto, CheckRusult and CheckTime fields.
        if (!CommonUtils.isListEmpty(equipmentPatrols)) {
            for (EquipmentPatrol patrol : equipmentPatrols) {
                if (patrol != null) {
                    String mjson = "[{\"TaskId\":\"" + patrol.getTaskId()
                            + "\",\"PollingPerson\":\"" + patrol.getPollingPerson()
                            + "\",\"PollingDate\":\"" + patrol.getPollingDate()
                            + "\",\"EquipentList\":";
                    List<EquipmentBean> beans = patrol.getEquipments();
                    String ejson = "";
                    String eftpFilesData = "";
                    if (!CommonUtils.isListEmpty(beans)) {
                        ejson = "[";
                        for (EquipmentBean bean : beans) {
                            eftpFilesData += CommonUtils.isStringEmpty(bean.getFiles()) ? "" : bean.getFiles() + ",";
                            String ljson = "[";
                            List<EquipmentLineBean> lineBeans = bean.getEquipmentLines();
                            if (!CommonUtils.isListEmpty(lineBeans)) {
                                ljson = "[";
                                for (EquipmentLineBean linebean : lineBeans) {
                                    ljson += "{\"TaskLineId\":\"" + linebean.getTaskLineId()
                                            + "\",\"Value\":" + new Gson().toJson(String.valueOf(linebean.getValue())) + "},";
                                }
                                ljson = ljson.substring(0, ljson.length() - 1);
                            }
                            ljson += "]";
                            ejson += "{\"TaskEquiId\":\"" + bean.getTaskEqId()
                                    + "\",\"PollingNote\":" + new Gson().toJson(String.valueOf(bean.getPollingNote()))
                                    + ",\"PollingResult\":\"" + bean.getPollingResult()
                                    + "\",\"IsMend\":\"" + bean.getIsMend()
                                    + "" + bean.getBSBH()
                                    + "\",\"LineList\":" + ljson + "},";
                        }
                        ejson = ejson.substring(0, ejson.length() - 1);
                        if (!CommonUtils.isStringEmpty(eftpFilesData)) {
                            eftpFilesData = eftpFilesData.substring(0, eftpFilesData.length() - 1);
                        }
                    }
                    ejson += "]";
                    mjson += ejson + "}]";
                    // As for maintenance, the data entry comes before the task's file entries.
                    uploads.add(new AutoUploadBean(patrol.getTaskNO() + "", mjson, ""));
                    String[] fileList = null;
                    if (!CommonUtils.isStringEmpty(eftpFilesData)) {
                        fileList = eftpFilesData.split(",");
                    }
                    if (fileList != null) {
                        for (String image : fileList) {
                            uploads.add(new AutoUploadBean(patrol.getTaskNO() + "", image, "", patrol.getTaskId(), 2));
                        }
                    }
                }
            }
        }
        return uploads;
    }

    /**
     * 构造自动下载的item
     *
     * @param workInfoBean 每项任务的数量
     * @return 自动下载的子项
     */
    private List<AutoDownloadBean> buildDownloadBeans(@NonNull DownloadWorkInfoBean workInfoBean) {
        // The four counts come from the server reply fetched in onUploadProgress; each is split
        // into pages of ten.
        int qc = workInfoBean.getTaskQualityCount();
        int qic = workInfoBean.getRectificationCount();
        int em = workInfoBean.getMaintenanceTaskCount();
        int ep = workInfoBean.getPatrolTaskExec();
        Log.d("", qc + ": " + qic + ": " + em + ": " + ep);
        int qcount;
        int qicount;
        int emcount;
        int epcount;
        // Ceiling division by ten: 23 gives 3 pages, 20 gives 2 and 0 gives none, so a category
        // without tasks adds no entries.
        if (qc % 10 == 0) {
            qcount = qc / 10;
        } else {
            qcount = qc / 10 + 1;
        }
        if (qic % 10 == 0) {
            qicount = qic / 10;
        } else {
            qicount = qic / 10 + 1;
        }
        if (em % 10 == 0) {
            emcount = em / 10;
        } else {
            emcount = em / 10 + 1;
        }
        if (ep % 10 == 0) {
            epcount = ep / 10;
        } else {
            epcount = ep / 10 + 1;
        }
        List<AutoDownloadBean> datas = new ArrayList<>();
        // The dictionary and staff entries are added first on every run, ahead of any paged
        // entries, whatever the counts.
        datas.add(new AutoDownloadBean("", ""));
        datas.add(new AutoDownloadBean("物管人员信息", "物管人员信息"));
        if (qcount > 0) {
            for (int i = 0; i < qcount; i++) {
                // Each entry asks for page i + 1 with size 10, and its label shows the 1-based
                // range it covers, with the last page ending at the real total; qc = 23 gives
                // 1~10, 11~20 and 21~23 (2 * 10 + 23 % 10 = 23), while qc = 20 ends at 10 + 10 =
                // 20.
                datas.add(new AutoDownloadBean("" + qc + "" + (i * 10 + 1) + "~" + (qcount - 1 == i ? (i * 10 + (qc % 10 == 0 ? 10 : qc % 10)) : (i + 1) * 10) + ")", "", i + 1, 10));
            }
        }
        if (qicount > 0) {
            for (int i = 0; i < qicount; i++) {
                // Rectification, maintenance and patrol pages use the same page and label
                // arithmetic with their own totals.
                datas.add(new AutoDownloadBean("" + qic + "" + (i * 10 + 1) + "~" + (qicount - 1 == i ? (i * 10 + (qic % 10 == 0 ? 10 : qic % 10)) : (i + 1) * 10) + ")", "", i + 1, 10));
            }

        }
        if (emcount > 0) {
            for (int i = 0; i < emcount; i++) {
                datas.add(new AutoDownloadBean("" + em + "" + (i * 10 + 1) + "~" + (emcount - 1 == i ? (i * 10 + (em % 10 == 0 ? 10 : em % 10)) : (i + 1) * 10) + ")", "", i + 1, 10));
            }
        }
        if (epcount > 0) {
            for (int i = 0; i < epcount; i++) {
                datas.add(new AutoDownloadBean("" + ep + "" + (i * 10 + 1) + "~" + (epcount - 1 == i ? (i * 10 + (ep % 10 == 0 ? 10 : ep % 10)) : (i + 1) * 10) + ")", "", i + 1, 10));
            }
        }
        return datas;
    }

    /**
     * RxJava 管理
     *
     * @param observable 传入的Observable
     * @param observer   观察者
     */
    private <T> void subscribe(Observable<T> observable, final BaseObserver<T> observer) {
        // Runs each request on the io scheduler and delivers its results on the Android main
        // thread, so every handler here, including the DAO saves inside them, updates counters and
        // lists on that one thread.
        compositeDisposable.add(observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        // The four callbacks forward onNext, onError, onComplete and onSubscribe
                        // to the BaseObserver, whose own hooks are what each call site overrides.
                        observer.onNext(t);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        observer.onError(throwable);

                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        observer.onComplete();

                    }
                }, new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        observer.onSubscribe(disposable);
                    }
                }));
    }
}

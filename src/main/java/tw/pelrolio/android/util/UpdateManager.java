/*
 * Checks a server for a newer build, asks the user, downloads the APK on a worker thread and hands
 * it to the system installer. checkUpdate sends the request through xUtils and forwards the reply
 * to updateHandler. That handler compares the remote Version with the local version code and fills
 * downloadUrl, mustUpdate and apkPath before showing the update dialog. Accepting opens a progress
 * dialog and starts downloadTask, which reports through progressHandler; its finish message calls
 * installApk. Both handlers use the no-argument Handler constructor, so an instance must be
 * created on a thread that has a Looper.
 */
package tw.pelrolio.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.chainstrong.mysnackbar.TSnackbar;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.IOUtil;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.service.ServerApi;

public class UpdateManager {
    //下载中
	private static final int DOWNLOAD = 1;
    //下载完成
    private static final int DOWNLOAD_FINISH = 2;

    //下载保存路径
    private static final String downloadDir = AppPaths.getSavePath();

    //进度条
    private ProgressBar progressBar;

    //下载进度Text
    private TextView progressText;

    //更新弹框
	private AlertDialog updateDialog;

	//进度弹框
	private AlertDialog progressDialog;

	/**
	 * Static, so it is shared by every UpdateManager. updateHandler sets it from the server's
	 * Name, and downloadTask and installApk read it.
	 */
	private static String apkPath;

	/**
	 * Set by updateHandler before the update dialog appears, then read on the worker thread by
	 * downloadTask.
	 */
	private String downloadUrl;

    //下载百分比
    private int downloadProgress;

	//取消下载标志
	private boolean downloadCancelled = false;

	//是否强制更新
	private static boolean mustUpdate = false;

	//下载线程
	private Thread downloadThread;

	/**
	 * Used for dialogs, the local version code, toasts, finishing on a forced update and starting
	 * the installer.
	 */
	private Activity activity;



	public UpdateManager(Activity activity) {
		this.activity = activity;
	}

	public void checkUpdate()
	{
		//获取服务器更新信息异步回调
		x.http().post(ServerApi.getInstance().getVersionUpdateInfo(), new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {}

			@Override
			public void onFinished() {}

			@Override
			public void onSuccess(String result) {
				Log.e("result",result);
				Message message = new Message();
				// what = 1 selects the raw-string branch, and sending it runs the parsing and
				// dialog on updateHandler's thread.
				message.what = 1;
				message.obj = result;
				updateHandler.sendMessage(message);
			}
		});
	}

	@SuppressLint("HandlerLeak")
	public Handler updateHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what)
			{
				//获取Json格式更新文件
				case 1:
					if(msg.obj != null)
					{
						String json = msg.obj.toString();
						int localVersion;
						localVersion = AppInfoUtil.getVersionCode(activity);
						if(json != null && json.length() > 0)
						{
							try
							{
								//将JSON字符串转为对象  JSONObject JSONArray
								JSONObject jsonObject = new JSONObject(json);
								// The reply needs a boolean Result and a data field. When Result
								// is true, data holds a JSON array string, and only its first
								// element is read.
								if (jsonObject.getBoolean("Result")) {
									String jsonArrayStr = jsonObject.getString("data");
									JSONArray jsonArray = new JSONArray(jsonArrayStr);
									Gson gson = new Gson();
									// An empty array or malformed JSON throws here and lands in
									// the catch, which reports to CrashReport without telling the
									// user.
									UpdateInfo updateInfo = gson.fromJson(jsonArray.get(0).toString(), UpdateInfo.class);
									//判断远程服务器的软件版本号是否大于本地应用的版本号
									if (updateInfo.Version > localVersion) {
										//设置下载地址
										downloadUrl = updateInfo.Download;
										//设置是否强制更新
										mustUpdate = updateInfo.isMustUpdate;
										//设置保存路径
										apkPath = downloadDir + "/" + apkFileName(updateInfo.Name) + ".apk";
										//显示对话框通知用户更新程序
										showUpdateDialog(updateInfo.Content);
									}
								} else {
									// When Result is false, the data field is passed as text to
									// TSnackbar on the activity's root view.
									TSnackbar.a((ViewGroup) activity.findViewById(android.R.id.content).getRootView(), jsonObject.getString("data"), -1, 0)
											.a(ContextCompat.getColor(activity, R.color.text_white))
											.c(ContextCompat.getColor(activity, R.color.text_black))
											.a();
								}
							} catch (Exception e)
							{
								CrashReport.postCatchedException(e);
								e.printStackTrace();
							}
						}
					}
					break;
				//获取Json对象格式更新文件
				case 2:
					if(msg.obj != null)
					{
						// The cast expects obj to hold an UpdateInfo; anything else throws
						// ClassCastException.
						UpdateInfo updateInfo = (UpdateInfo)msg.obj;
						int localVersion;
						localVersion = AppInfoUtil.getVersionCode(activity);
						//判断远程服务器的软件版本号是否大于本地应用的版本号
						if(updateInfo.Version > localVersion)
						{
							//设置下载地址
							downloadUrl = updateInfo.Download;
							//设置是否强制更新
							mustUpdate = updateInfo.isMustUpdate;
							//设置保存路径
							apkPath = downloadDir + "/" + apkFileName(updateInfo.Name) + ".apk";
							//显示对话框通知用户更新程序
							showUpdateDialog(updateInfo.Content);
						}
					}
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 取安装包文件名（去掉目录部分）
	 */
	private static String apkFileName(String name) {
		// String.valueOf turns a null Name into "null". getName keeps only the text after the last
		// separator, so "builds/app-2.1" becomes "app-2.1" and apkPath ends in "/app-2.1.apk".
		return new File(String.valueOf(name)).getName();
	}

	 /**
     * 更新提示框
     * @param Content 更新内容
     */
    private void showUpdateDialog(String Content) {
    	// The negative button's label and action both read the static mustUpdate, so it must be
    	// set before this call, as updateHandler does.
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		//设置Title
		builder.setTitle("有最新的软件包，请下载！");
		//设置Message
		builder.setMessage(Html.fromHtml(Content));

		//确认按钮单击事件
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showDownloadDialog();
            }
        });
        //取消按钮单击事件
		builder.setNegativeButton(mustUpdate ? "退出" : "以后再说", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (mustUpdate) {
					activity.finish();
				} else {
					dialog.dismiss();
				}
			}
		});
		// Back and outside touches are ignored, so the user must press a button; on a forced
		// update, the only alternative to downloading is closing the activity.
		builder.setCancelable(false);
        updateDialog = builder.create();
        // A failure to show the dialog is only logged, not rethrown.
        try {
			updateDialog.show();
		}catch (Exception ex){
			Log.e("e",ex.getMessage());
		}
    }

    /**
    * 显示下载提示框
    */
	protected void showDownloadDialog(){
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle("软件版本更新");
        final LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.progress, null);
		// Both views are assigned before startDownload, because progressHandler uses them on the
		// first DOWNLOAD message.
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		progressText = (TextView)view.findViewById(R.id.tv_progress);
        dialogBuilder.setView(view);
		dialogBuilder.setCancelable(false);
		// Cancel only raises downloadCancelled. The worker stops after its current write, sends no
		// DOWNLOAD_FINISH and leaves the partial file on disk.
		dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				//设置取消下载标志
				downloadCancelled = true;
				//强制更新直接退出
				if (mustUpdate) {
					activity.finish();
				}
			 }
     	});
		dialogBuilder.setCancelable(false);
		progressDialog = dialogBuilder.create();
		progressDialog.show();
		startDownload();
    }

	/**
	 * Runs on downloadThread. It touches the UI only through progressHandler, passing the
	 * percentage in the shared downloadProgress field.
	 */
	private Runnable downloadTask = new Runnable() {
		@Override
		public void run() {
			HttpURLConnection connection = null;
			InputStream inputStream = null;
			FileOutputStream outputStream = null;
			try {
				URL url = new URL(downloadUrl);
				connection = (HttpURLConnection) url.openConnection();
				connection.connect();

				int length = connection.getContentLength();
				inputStream = connection.getInputStream();
				File dir = new File(downloadDir);
				if (!dir.exists()) {
					// mkdir creates only the last directory level, so the parent of the save
					// directory must already exist.
					dir.mkdir();
				}
				File file = new File(apkPath);
				outputStream = new FileOutputStream(file);

				int count = 0;
				byte buffer[] = new byte[1024];
				do {
					int numRead = inputStream.read(buffer);
					count += numRead;
					// For example, after 1024 of 2048 bytes, count / length is 0.5, giving 50.
					downloadProgress = (int) (((float) count / length) * 100);
					//通知handler更新下载进度
					progressHandler.sendEmptyMessage(DOWNLOAD);
					// read returns -1 at end of stream, which sends DOWNLOAD_FINISH and leaves the
					// loop before the write.
					if (numRead <= 0) {
						//下载完成通知安装
						progressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
						break;
					}
					// Writes only numRead bytes, since a read may fill just part of the buffer.
					outputStream.write(buffer, 0, numRead);
				} while (!downloadCancelled);//点击取消就停止下载.
			} catch (Exception e) {
				CrashReport.postCatchedException(e);
				e.printStackTrace();
				// The failure steps touch views, so they are posted to progressHandler's thread
				// instead of running on the worker.
				progressHandler.post(new Runnable() {
					@Override
					public void run() {
						if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
							progressDialog.dismiss();
							progressDialog = null;
						}
						Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
						//强制更新直接退出
						if (mustUpdate) {
							activity.finish();
						}
					}
				});
			} finally {
				// Runs on every exit path, including cancel and error.
				IOUtil.closeQuietly(outputStream);
				IOUtil.closeQuietly(inputStream);
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	};

	@SuppressLint("HandlerLeak")
	public Handler progressHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			switch (msg.what)
			{
                case DOWNLOAD:
					progressBar.setProgress(downloadProgress);
					progressText.setText(downloadProgress + "%");
					break;
                case DOWNLOAD_FINISH:
                    // 安装文件
					if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					installApk();
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	private void startDownload() {
		// Each call starts a new thread; downloadThread keeps only the most recent one.
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}


	/**
	 * 打开APK程序
	 */
	private void installApk() {
		// An empty apkPath skips installation without any message.
		if(!CommonUtils.isStringEmpty(apkPath)) {
			File file = new File(apkPath);
			if (!file.exists()) {
				Toast.makeText(activity,"下载的安装包不存在" , Toast.LENGTH_SHORT).show();
				return;
			}
			// From Android 7.0, a file URI cannot be passed to another app. The APK is therefore
			// shared through FileProvider, with the authority set to the package name plus
			// ".provider", and given a read grant.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
				Uri apkUri = FileProvider.getUriForFile(activity, CommonUtils.getAppPackageName(activity) + ".provider", file);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
				activity.startActivity(intent);
			} else {
				// Older versions accept the plain file URI directly.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(i);
			}
		}
	}
}

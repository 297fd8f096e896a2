/*
 * Runs a video compression off the main thread and reports its progress and outcome to a
 * CompressListener. compress() creates a CompressTask with a fixed quality of 3, starts it with
 * the input and output paths, and returns it to the caller. The task calls onStart before the
 * background work begins. It then runs VideoController.getInstance().compressVideo, forwards each
 * progress value to onProgress, and finally calls onSuccess or onFailure depending on the boolean
 * result. Each listener call is skipped when the listener is null.
 */
package tw.pelrolio.android.util.videocompressor;

import android.os.AsyncTask;

/**
 * 视频压缩工具类
 */
public class VideoCompressor {

    private static final String TAG = VideoCompressor.class.getSimpleName();

    /**
     * 压缩视频监听器
     */
    public interface CompressListener {

        /**
         * 开始压缩
         */
        void onStart();

        /**
         * 压缩进度
         * @param percent 后台代码监听到的已经完成的进度
         */
        void onProgress(float percent);

        /**
         * 压缩成功
         */
        void onSuccess();

        /**
         * 压缩失败
         */
        void onFailure();

    }

    /**
     * 开始压缩视频
     * @param inputFile     输入的视频文件目录
     * @param outputFile    输出的视频文件目录
     * @param listener      压缩视频监听器
     */
    public static CompressTask compress(String inputFile, String outputFile, CompressListener listener) {
        // 压缩质量固定为 3
        CompressTask task = new CompressTask(listener, 3);
        // AsyncTask.execute must be called on the main thread, and a task can run only once.
        // params[0] is the input path and params[1] the output path, so the argument order
        // matters.
        task.execute(inputFile, outputFile);
        return task;
    }

    public static class CompressTask extends AsyncTask<String, Float, Boolean> {

        private CompressListener listener;
        private int quality;

        public CompressTask(CompressListener listener, int quality) {
            this.listener = listener;
            this.quality = quality;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Runs on a worker thread. Each progress value from the controller goes through
            // publishProgress, so onProgressUpdate hands it to the listener on the main thread.
            return VideoController.getInstance().compressVideo(params[0], params[1], quality, new VideoController.ProgressListener() {
                @Override
                public void onProgress(float progress) {
                    publishProgress(progress);
                }
            });
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            if (listener != null) {
                listener.onProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            if (listener != null) {
                if (isSuccess) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        }
    }
}

/*
 * Copies every track of the source into an MPEG-4 MediaMuxer: the extractor is opened, all tracks
 * are selected and registered with the muxer, the muxer is started, and samples are read and
 * written one at a time until the extractor has none left. The instance from getInstance holds no
 * state between calls. Any IOException or runtime failure ends the copy with false, and the
 * extractor and muxer are released either way.
 */
package tw.pelrolio.android.util.videocompressor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes a video into a new MP4 file track by track, reporting progress by presentation time.
 * The samples are copied as they are (no re-encoding), so quality is kept.
 */
public class VideoController {

    private static VideoController instance;

    /**
     * 进度回调，取值 0 到 100
     */
    public interface ProgressListener {
        void onProgress(float progress);
    }

    public static synchronized VideoController getInstance() {
        if (instance == null) {
            instance = new VideoController();
        }
        return instance;
    }

    /**
     * @return true when the output file was written
     */
    public boolean compressVideo(String sourcePath, String destinationPath, int quality, ProgressListener listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(sourcePath);
            muxer = new MediaMuxer(destinationPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps a source track index to the muxer track index returned by addTrack, used when
            // each sample is written.
            int[] outTracks = new int[trackCount];
            // Starts at 1 so the progress calculation never divides by zero when no track reports
            // a duration.
            long duration = 1;
            // At least 1 MiB, raised to the largest KEY_MAX_INPUT_SIZE any track declares, so each
            // sample fits in the single buffer.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                outTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // MediaMuxer accepts no addTrack calls after start, which is why every track is added
            // in the loop above first.
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // readSampleData returns a negative size once all selected tracks are exhausted;
            // samples from the different tracks arrive interleaved.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(outTracks[extractor.getSampleTrackIndex()], buffer, info);
                if (listener != null) {
                    // A sample at 5,000,000 us of a 20,000,000 us video reports 25; the value is
                    // capped at 100.
                    listener.onProgress(Math.min(100f, info.presentationTimeUs * 100f / duration));
                }
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                // Errors from release are ignored so they do not replace the result already being
                // returned.
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                }
            }
        }
    }
}

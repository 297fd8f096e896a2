/*
 * Stores text in one private file under the app's files directory, appending each write so the
 * file grows as a comma-separated sequence of entries. write and read reach the file through
 * different APIs, openFileOutput by name and FileInputStream by absolute path, which meet at the
 * same file because filePath is built from getFilesDir. Failures are logged rather than thrown,
 * and read reports them as null.
 */
package com.dalretec.miaodou.sdk.core.cache;

import android.content.Context;

import com.dalretec.miaodou.sdk.common.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache {

    private String tag = getClass().getSimpleName();

    private Context context;
    public String fileName = "Tmpdata";
    public String filePath = fileName;

    public FileCache(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
        this.filePath = this.context.getFilesDir().getAbsolutePath() + "/" + this.fileName;
    }

    public void delete() {

        File file = new File(filePath);

        // Only a regular file is deleted; a directory at this path is left in place.
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    public boolean exists() {

        LogUtil.debug(tag, filePath);

        File file = new File(filePath);
        return file.isFile() && file.exists();

    }

    public void write(String jsonStr) {
        try {
            if (exists()) {
                // A comma goes before every entry except the first, so writing {"a":1} and then
                // {"b":2} leaves {"a":1},{"b":2} in the file.
                jsonStr = "," + jsonStr;
            }

            FileOutputStream fos = context.openFileOutput(fileName,
                    Context.MODE_PRIVATE | Context.MODE_APPEND);
            fos.write(jsonStr.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            LogUtil.debug(tag, e.toString());
        } catch (Exception e) {
            LogUtil.error(tag, e.toString());
        }
    }

    public String readStream(FileInputStream ips) {

        String result = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            // Copies in 1024-byte chunks until read returns -1 at end of stream; toString then
            // decodes with the platform default charset.
            while ((len = ips.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            result = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;

    }

    public String read() {

        FileInputStream fis;
        String result = "";
        try {
            fis = new FileInputStream(filePath);
            result = readStream(fis);
            LogUtil.debug(tag, result);
            fis.close();
        } catch (FileNotFoundException e) {
            result = null;
            LogUtil.debug(tag, "Read data error:" + e.toString());
        } catch (Exception e) {
            result = null;
            LogUtil.debug(tag, "Read data error " + e.toString());
        }
        return result;
    }

}

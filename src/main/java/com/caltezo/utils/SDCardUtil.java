/*
 * File helpers for external storage: the app's own external files and cache folders, the shared
 * storage root, and a fixed "homeaccess/file" folder used for writing and reading text. Paths are
 * built by joining a base File's path, "/" and a relative name. writeString2SDCard writes on an
 * AsyncTask and reports to a FileCallback from onPostExecute. readStringFromSDCard reads on the
 * caller's thread and calls the same callback directly. removeFile deletes on a new thread, and
 * copy reports its outcome with Toasts.
 */
package com.caltezo.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import com.caltezo.R;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SDCardUtil {
    /**
     * 在App包目录中创建目录
     *
     * @param dirPath      文件夹路径
     * @param hasSaveFiles 是否在files目录
     */
    public static File createDirInPacket(Context context, String dirPath, boolean hasSaveFiles) {
        File dir = null;
        // True selects the external files folder, false selects the external cache folder.
        if (hasSaveFiles) {
            dir = getExternalFilesDir(context);
        } else {
            dir = getExternalCacheDir(context);
        }
        // A null or empty dirPath returns the base folder itself without calling mkdirs.
        if (dirPath == null || "".equals(dirPath)) {
            return dir;
        }
        // Concatenation uses the File's path string: base "/x/files" and dirPath "img" give
        // "/x/files/img". mkdirs also creates any missing middle folders and does nothing if the
        // folder already exists.
        dir = new File(dir + "/" + dirPath);
        dir.mkdirs();
        return dir;
    }

    /**
     * 在App包名中获取路径
     *
     * @param dirPath       文件夹路径
     * @param hasSaveFiles  是否在files目录
     */
    public static File getDirInPacket(Context context, String dirPath, boolean hasSaveFiles) {
        // Because it delegates to the create method, merely looking up the folder also creates it.
        return createDirInPacket(context, dirPath, hasSaveFiles);
    }

    /**
     * 在App包名中获取files目录
     */
    public static File getExternalFilesDir(Context context) {
        return context.getExternalFilesDir(null);
    }

    /**
     * 在App包名中获取cache目录
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * 取SD卡路径
     **/
    public static File getSDCard() {
        //取得sd卡文件路径
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 检查是否安装SD卡
     */
    public static Boolean isSDCardExist() {
        String sDStateString = android.os.Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so storage that is mounted read-only returns false.
        return android.os.Environment.MEDIA_MOUNTED.equals(sDStateString);
    }

    /**
     * 创建一个文件
     */
    public static File createSDFile(String fileName) throws Exception {
        // fileName is relative to the storage root, so "a.txt" becomes "<root>/a.txt".
        File file = new File(getSDCard() + "/" + fileName);
        if (file.exists()) {
            // An existing file is removed first, so the returned file is always newly created and
            // empty. createNewFile throws if the parent folder is missing, and that exception
            // propagates to the caller.
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    /**
     * 创建文件夹
     */
    public static File createSDDir(String dir) {
        File dirFile = new File(getSDCard() + "/" + dir);
        dirFile.mkdirs();
        return dirFile;
    }

    /**
     * 文件是否存在
     *
     * @param fileName 文件的guid名称
     */
    public static boolean isFileExist(String fileName) {
        // Checks the same homeaccess/file folder that the write and read methods use.
        File file = getPathFile(fileName);
        return file.exists();
    }

    /**
     * 路径是否存在
     *
     * @param path 文件绝对路径名称
     */
    public static boolean isPathExist(String path) {
        try {
            // new File(null) throws NullPointerException. The catch below turns that into a false
            // result.
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 文件是否存在
     *
     * @param filePath 文件路径
     * @param fileName 文件guid名称
     */
    public static boolean isFileExistInPacket(Context context, String filePath, String fileName, boolean hasSaveFiles) {
        // Building the folder path also creates the folder, so this check has that side effect.
        File dir = getDirInPacket(context, filePath, hasSaveFiles);
        String fullFileName = dir + "/" + fileName;
        File file = new File(fullFileName);
        return file.exists();
    }

    public static long getSDCardFreeSize() {
        File file = getSDCard();
        StatFs fs = new StatFs(file.getPath());
        long size = fs.getBlockSize();
        long count = fs.getAvailableBlocks();
        // Free bytes are block size times available blocks, for example 4096 × 1000 = 4,096,000.
        // The product is computed in long.
        return size * count;
    }

    /**
     * 删除文件；若为目录，删除其中的文件后再删除目录
     *
     * @param file 文件
     */
    public static void removeFile(final File file) {
        // Runs on a separate thread, so this method returns before any deletion happens and gives
        // no result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (file.exists()) {
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        for (int i = 0; i < files.length; i++) {
                            // Only plain files are deleted. File.delete removes only empty
                            // directories, so a folder that still holds subfolders stays in place.
                            if (files[i].isFile()) {
                                files[i].delete();
                            }
                        }
                        file.delete();
                    } else {
                        file.delete();
                    }
                }
            }

        }).start();
    }

    /**
     * 复制文件
     *
     * @param context    上下文
     * @param targetPath 目标地址
     * @param fileName   文件名称
     */
    public static void copy(Context context, String targetPath, String fileName) {
        // Uses SDCardPaths.IMAGE_PATH as the destination folder.
        copy(context, targetPath, SDCardPaths.IMAGE_PATH, fileName);
    }

    /**
     * 复制文件
     *
     * @param context    上下文
     * @param targetPath 目标地址
     * @param savePath   保存的地址
     * @param fileName   文件名称
     */
    public static void copy(Context context, String targetPath, String savePath, String fileName) {
        try {
            File file = new File(targetPath);
            // A missing source shows the select_file_error toast and copies nothing.
            if (!file.exists()) {
                Toast.makeText(context, context.getString(R.string.select_file_error), Toast.LENGTH_SHORT).show();
                return;
            }
            InputStream inputStream = new FileInputStream(targetPath);
            File targetFileDir = new File(savePath);
            if (!targetFileDir.exists()) {
                targetFileDir.mkdirs();
            }
            String saveFile = targetFileDir.getAbsolutePath() + "/" + fileName;
            File saveFileDir = new File(saveFile);
            // Any existing destination file is deleted, so the append-mode stream below starts
            // writing into an empty file.
            if (saveFileDir.exists()) {
                saveFileDir.delete();
            }
            saveFileDir.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(saveFileDir, true);

            // Copies in chunks of 400000 bytes until read returns -1 at end of stream.
            byte[] buffer = new byte[400000];
            int byteRead = 0;
            while ((byteRead = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileOutputStream.close();
            inputStream.close();
            Toast.makeText(context, context.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the copy shows the save_error toast instead of save_success.
            Toast.makeText(context, context.getString(R.string.save_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 清除App专属内部 私有文件
     *
     * @param context 上下文
     */
    public static void cleanFiles(Context context) {
        // Only direct children of the internal files folder are deleted, and File.delete leaves
        // non-empty subfolders.
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * 清除App专属外部缓存
     *
     * @param context 上下文
     */
    public static void cleanExternalCache(Context context) {
        // The external cache is cleared only while storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除缓存
     *
     * @param directory 目录
     */
    public static void deleteFilesByDirectory(File directory) {
        try {
            if (directory != null && directory.exists() && directory.isDirectory()) {
                for (File item : directory.listFiles()) {
                    item.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除缓存
     *
     * @param directory 目录
     * @param filePath  包含文件路径
     */
    public static void deleteFilesByDirectory(Context context, File directory, String filePath) {
        try {
            if (directory != null && directory.exists() && directory.isDirectory()) {
                for (File item : directory.listFiles()) {
                    // filePath is matched as a substring of the absolute path, so ".jpg" selects
                    // "/x/a.jpg". Each deleted item's path is then passed to Util.starScan along
                    // with the context.
                    if (item.getAbsolutePath().contains(filePath)) {
                        item.delete();
                        Util.starScan(item.getAbsolutePath(), context);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeString2SDCard(final String filename, final String content, final FileCallback fileCallback) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                boolean result = true;
                // Same location that getPathFile builds: root + "/homeaccess/file/" + filename.
                String path = getSDCard() + "/homeaccess/file/" + filename;
                try {
                    File path_file = new File(path);
                    if (!path_file.exists()) {
                        // mkdirs on the full path creates the parent folders and also a directory
                        // named after the file. The exists/delete step below removes that empty
                        // directory, or an older file, so createNewFile can make an empty file
                        // there.
                        path_file.mkdirs();
                    }
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file, true))) {
                        // String.getBytes() encodes with the platform default charset.
                        out.write(content.getBytes());
                    }
                } catch (Exception e) {
                    // Any failure, including a failed create or write, is reported through onFail.
                    result = false;
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean flag) {
                if (flag) {
                    // onPostExecute runs on the main thread. On success it passes a fixed
                    // confirmation message, not the written content.
                    fileCallback.onSuccess("写入成功");
                } else {
                    fileCallback.onFail();
                }
            }
        }.execute();
    }

    /**
     * 获得保存文件名
     *
     * @param fileName 文件名
     */
    public static File getPathFile(String fileName) {
        return new File(getSDCard() + "/homeaccess/file/" + fileName);
    }

    public static void readStringFromSDCard(final String filename, final FileCallback fileCallback) {
        try {
            // A missing file calls onFail and reads nothing.
            if (!isFileExist(filename)) {
                fileCallback.onFail();
                return;
            }
            File path = getPathFile(filename);
            StringBuffer result = new StringBuffer();

            FileInputStream fileInputStream = new FileInputStream(path);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // Lines are appended with their line breaks removed, so a multi-line file comes back
            // as one joined string.
            String info = bufferedReader.readLine();
            if (info != null) {
                result.append(info);
            }

            while (true) {
                info = bufferedReader.readLine();
                if (info == null) {
                    break;
                }
                result.append(info);
            }
            bufferedReader.close();
            inputStreamReader.close();
            fileInputStream.close();

            // The callback runs synchronously on the calling thread, unlike the AsyncTask-based
            // write.
            fileCallback.onSuccess(result.toString());
        } catch (Exception e) {
            fileCallback.onFail();
        }
    }

    /**
     * onSuccess receives the file text after a read, or a fixed confirmation message after a
     * write.
     */
    public interface FileCallback {

        void onSuccess(String content);

        void onFail();
    }
}

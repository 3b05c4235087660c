package com.zallaNix.framework.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsUtils {

    /**
     * Function to copy data from the given stream to the given file.
     *
     * @return true if the copy succeeded, false otherwise
     */
    public static boolean copyDirectoryFromAssetToSDCard(InputStream in, File file) {
        // The caller's input stream is closed here too, so it cannot be reused afterwards. Both
        // streams are closed whether or not the copy succeeds.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {

            // Transfer bytes from in to out
            byte[] buf = new byte[2048];
            int len;
            // read returns -1 at end of stream; a 0 return also ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Function to list the files of the given asset folder, or of the asset
     * root if no folder is given.
     */
    public static String[] getAllFileListFromAsset(Context mContext,
                                                   String folderName, AssetManager mAsset) {
        // Returns null when no AssetManager is given, and also when listing throws.
        if (mAsset == null) {
            return null;
        }

        String[] assetFile = null;

        try {
            // A null or blank folder name lists the asset root instead.
            if (folderName != null && folderName.trim().length() != 0)
                assetFile = mAsset.list(folderName);
            else
                assetFile = mAsset.list("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return assetFile;
    }
}

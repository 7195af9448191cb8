// Stand-in for GalleryFinal, the photo picker. The camera is a device, so openCamera fails.
// The gallery picks the newest image file in the device's public Pictures folder and hands it
// back; with none it fails.
package cn.finalteam.galleryfinal;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    /**
     * This keeps nothing; GalleryFinal stores the config that its open calls read later.
     */
    public static void init(CoreConfig config) {
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        callback.onHanlderFailure(requestCode, "相机不可用");
    }

    /**
     * No picker screen opens here, and the callback runs before this method returns.
     */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")
                        && (newest == null || f.lastModified() > newest.lastModified())) newest = f;
            }
        }
        if (newest == null) {
            callback.onHanlderFailure(requestCode, "没有找到图片");
            return;
        }
        List<PhotoInfo> list = new ArrayList<>();
        list.add(new PhotoInfo(newest.getAbsolutePath()));
        callback.onHanlderSuccess(requestCode, list);
    }
}

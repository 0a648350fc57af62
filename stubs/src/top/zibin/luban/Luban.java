// Stand-in for Luban (top.zibin.luban): compresses image files. Each image is scaled down so that
// its longer side is at most MAX_SIDE pixels and written as a JPEG into the target folder; a file
// already under SMALL_BYTES is kept as it is.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final long SMALL_BYTES = 100 * 1024;
    private static final int QUALITY = 70;

    private final Context mContext;
    private String mTargetDir;
    private final List<String> mPaths = new ArrayList<>();

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban load(List<String> paths) {
        mPaths.addAll(paths);
        return this;
    }

    /** Compresses every loaded file, in order, on the calling thread. */
    public List<File> get() throws IOException {
        File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        List<File> files = new ArrayList<>();
        for (int i = 0; i < mPaths.size(); i++) {
            files.add(compress(new File(mPaths.get(i)), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg")));
        }
        return files;
    }

    private static File compress(File source, File target) throws IOException {
        if (source.length() <= SMALL_BYTES) return source;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) throw new IOException("not an image: " + source);
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}

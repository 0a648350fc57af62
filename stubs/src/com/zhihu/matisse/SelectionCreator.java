// Stand-in for Matisse (com.zhihu.matisse.SelectionCreator): the picker's settings; forResult opens
// the system's image chooser (GET_CONTENT, image/*) for the given request code.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

public final class SelectionCreator {
    private final Activity mActivity;
    private int mMaxSelectable = 1;

    SelectionCreator(Activity activity) {
        mActivity = activity;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }
}

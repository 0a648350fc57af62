/*
 * Full-screen photo viewer: a ViewPager creates one ImageView per page from the url list, and a
 * label shows the 1-based index out of the total. The list is read from the intent into mUrls,
 * which both the pager adapter and showIndex read. A missing list becomes empty, giving no pages
 * and an empty label. The start page comes from a string extra and falls back to 0 when it is
 * absent or not a number.
 */
package com.prironor.main.modulebase.transferexception;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.modulebase.R;

import java.util.ArrayList;

/**
 * Pages through photos: extras "urls" (the photos' addresses) and "currentPosition" (the index
 * shown first, as a string).
 */
@Route(path = "/base/PreviewPhotoActivity")
public class PreviewPhotoActivity extends BaseActivity<IBasePresenter> {

    private ArrayList<String> mUrls;
    private ViewPager mPhotoVp;
    private TextView mIndexTv;

    @Override
    protected void initPresenter() {
        mUrls = getIntent().getStringArrayListExtra("urls");
        // An absent extra would leave null for getCount and showIndex; an empty list keeps both
        // working.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.base_activity_preview_photo;
    }

    @Override
    protected void initView() {
        setToolbarTitle("查看图片");
        mPhotoVp = findViewById(R.id.base_preview_photo_vp);
        mIndexTv = findViewById(R.id.base_preview_photo_index_tv);
        mPhotoVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewPhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImgLoader.bindImg(PreviewPhotoActivity.this, mUrls.get(position), imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        int current = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null or for text like "abc", which
            // leaves current at 0. A value of "2" opens the third photo.
            current = Integer.parseInt(getIntent().getStringExtra("currentPosition"));
        } catch (NumberFormatException | NullPointerException e) {
            // no position given: the first photo
        }
        mPhotoVp.setCurrentItem(current, false);
        // The label reads the pager's current item rather than current, so it shows the page
        // actually selected, e.g. "3/5" for index 2 of five.
        showIndex(mPhotoVp.getCurrentItem());
    }

    @Override
    protected void initEvent() {
        mPhotoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        mIndexTv.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }
}

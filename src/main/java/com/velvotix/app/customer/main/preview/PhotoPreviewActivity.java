/*
 * Shows photo paths or URLs in a ViewPager that builds one Glide-loaded ImageView per page, with a
 * "current/total" title kept in step on page changes and deletions. The photos list is shared by
 * the adapter, the title and finish. deleteCurrent moves the current entry into deleted and forces
 * every page to be rebuilt. The overridden finish packs both lists into the result.
 */
package com.velvotix.app.customer.main.preview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;

import java.util.ArrayList;

/**
 * Pages through the photos of a PhotoPreviewIntent. "删除" drops the current photo; on leaving,
 * the caller gets RESULT_OK with the remaining paths in "preview_result" and the dropped ones in
 * "delete_result".
 */
public class PhotoPreviewActivity extends BaseMainActivity {

    private ArrayList<String> photos;
    private final ArrayList<String> deleted = new ArrayList<>();
    private int defaultDrawable;
    private boolean skipMemory;
    private ViewPager viewPager;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_photo_preview);
        Intent intent = getIntent();
        photos = intent.getStringArrayListExtra(PhotoPreviewIntent.EXTRA_PHOTOS);
        // A missing extra gives an empty list, so the pager, title and deletion never meet null;
        // the title then reads "1/0".
        if (photos == null) {
            photos = new ArrayList<>();
        }
        defaultDrawable = intent.getIntExtra(PhotoPreviewIntent.EXTRA_DEFAULT_DRAWABLE, 0);
        skipMemory = intent.getBooleanExtra(PhotoPreviewIntent.EXTRA_SKIP_MEMORY, false);

        tvTitle = (TextView) findViewById(R.id.tv_header_mid_txt);
        TextView tvDelete = (TextView) findViewById(R.id.tv_title_right);
        tvDelete.setText("删除");
        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // Set after the adapter, so the pager can clamp the index to the photo count; an index
        // past the end shows the last photo.
        viewPager.setCurrentItem(intent.getIntExtra(PhotoPreviewIntent.EXTRA_CURRENT_ITEM, 0));
        // Also called directly, because staying on item 0 fires no page-change event.
        updateTitle();
    }

    private void updateTitle() {
        tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + photos.size());
    }

    /**
     * Removing the last photo closes the preview.
     */
    private void deleteCurrent() {
        if (photos.isEmpty()) {
            return;
        }
        // Pages map one to one onto the list, so the current item is also the list index. For
        // example, deleting at index 1 of [a,b,c] moves b to deleted and leaves [a,c].
        deleted.add(photos.remove(viewPager.getCurrentItem()));
        if (photos.isEmpty()) {
            finish();
            return;
        }
        // Together with getItemPosition returning POSITION_NONE, this recreates every page. The
        // pager clamps its current item to the new count before updateTitle reads it.
        viewPager.getAdapter().notifyDataSetChanged();
        updateTitle();
    }

    /**
     * Every way out (title back, back key) reports the remaining and deleted photos.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putStringArrayListExtra("preview_result", photos);
        data.putStringArrayListExtra("delete_result", deleted);
        // RESULT_OK is sent on every exit, even back with nothing deleted, so the result lists,
        // not the code, tell whether anything changed.
        setResult(RESULT_OK, data);
        super.finish();
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            DrawableRequestBuilder<String> request = Glide.with(PhotoPreviewActivity.this)
                    .load(photos.get(position))
                    .skipMemoryCache(skipMemory);
            // Placeholder and error are set only when a drawable was given, since 0 names no
            // resource.
            if (defaultDrawable != 0) {
                request = request.placeholder(defaultDrawable).error(defaultDrawable);
            }
            request.into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Rebuilds every page after a deletion, so no page keeps showing a removed photo.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}

/*
 * Shows a grid of shop pictures. The last cell is a sentinel path that opens an image picker, and
 * the other cells open a preview screen that returns kept and deleted pictures. initData sizes the
 * grid, seeds imagePaths with the sentinel, and loads any comma-separated names passed as site_pic
 * through initSitePic. Picker and preview results arrive in onActivityResult, which rebuilds
 * imagePaths through loadAdpater so the sentinel stays last. GridAdapter holds the same imagePaths
 * instance, and loadAdpater installs a new adapter after every rebuild.
 */
package com.velvotix.app.customer.fishtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.preview.PhotoPreviewIntent;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

/**
 * 选择图片
 */
public class FTSelelctPicActivity extends BaseMainActivity {
    private static final String TAG = "SelelctPicActivity2";
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Matched in onActivityResult. Picker results are matched there by the literal 66 instead.
     */
    private static final int REQUEST_PREVIEW_CODE = 20;
    @Inject
    DataManager dataManager;

    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    /**
     * Holds picture paths in grid order, followed by the sentinel entry. GridAdapter reads this
     * same list object.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    private String sitePic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selelct_pic);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Integer division of width in pixels by density in dpi, with a floor of 3. A 1080-pixel,
        // 480-dpi screen gives 2, which is then raised to 3.
        int columnNum = displayMetrics.widthPixels / displayMetrics.densityDpi;
        if (columnNum < 3) {
            columnNum = 3;
        }
        gridview.setNumColumns(columnNum);
        mTextTitle.setText("店铺图片");

        mSaveContent.setVisibility(View.GONE);

        sitePic = getIntent().getStringExtra("site_pic");

        // The grid starts with only the sentinel cell until initSitePic or a result adds pictures.
        imagePaths.add("000000\u0019");
        gridAdapter = new GridAdapter(imagePaths);
        gridview.setAdapter(gridAdapter);
        initSitePic();
        gridview.setOnItemClickListener((parent, view, position, id) -> {
            String imgs = (String) parent.getItemAtPosition(position);
            if ("000000\u0019".equals(imgs)) {
                LogUtil.e(TAG, "------> imgs = " + imgs);
                // The limit is 9 minus the current count plus 1, where the plus 1 discounts the
                // sentinel. With 3 pictures plus the sentinel, imagePaths has 4 entries and the
                // picker allows 6.
                ImageSelectorActivity.start(this, 9 - imagePaths.size() + 1, 1, true, true, true);
            } else {
                ArrayList<String> imgList = new ArrayList<>();
                // The preview gets only real pictures. The clicked position still lines up with
                // them, because the sentinel never sits before a picture.
                for (String url : imagePaths) {
                    if (!url.contains("000000\u0019")) {
                        imgList.add(url);
                    }
                }
                if (imgList.size() != 0) {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imgList);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });

        mTextBack.setOnClickListener(v -> back());
        Glide.get(this).clearMemory();//清理内存缓存
        //清理磁盘缓存需要在子线程中执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(FTSelelctPicActivity.this).clearDiskCache();
            }
        }).start();
    }

    /**
     * Builds full URLs by putting a fixed base address before each non-empty comma-separated name,
     * then loads them with the sentinel appended. For example, "a.jpg,,b.jpg" gives two URLs.
     * Nothing happens when site_pic is null or empty.
     */
    private void initSitePic() {
        if (!StringUtil.isNull(sitePic)) {
            ArrayList<String> lists = new ArrayList<>();
            LogUtil.e(TAG, "-------> sitePic " + sitePic);
            String[] resouces = sitePic.split(",");
            for (String str : resouces) {
                if (!StringUtil.isNull(str)) {
                    lists.add("http://img.example/" + str);
                }
            }
            loadAdpater(lists);
        }
    }

    private void uploadSiteImage() {
        ArrayList<String> uploadList = new ArrayList<>();
        for (String url : imagePaths) {
            if (!url.contains("000000\u0019"))
                uploadList.add(url);
        }
    }

    /**
     * 刷新页面适配器
     *
     * @param paths
     */
    private void loadAdpater(ArrayList<String> paths) {
        // imagePaths is emptied first, so callers pass a separate list. The picker branch, for
        // example, copies imagePaths into dataList before adding to it.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        // A sentinel already present is moved to the end, so [a, S, b] becomes [a, b, S]. paths
        // itself is changed before its entries are copied.
        if (paths.contains("000000\u0019")) {
            paths.remove("000000\u0019");
        }
        paths.add("000000\u0019");
        imagePaths.addAll(paths);
        // The new adapter also trims the shared list to 9 entries whenever it holds exactly 10.
        gridAdapter = new GridAdapter(imagePaths);
        gridview.setAdapter(gridAdapter);
        try {
            // The JSONArray is built only for the log line, and any exception is printed and
            // ignored.
            JSONArray obj = new JSONArray(imagePaths);
            LogUtil.e(TAG, "-------> imgPaths = " + obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SdCardPath")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "=-------> requestCode  " + requestCode + "  resultCode = " + resultCode);
        // Cancelled results also skip the super call, which runs only for RESULT_OK.
        if (resultCode != RESULT_OK) {
            return; // 如果用户没有选择图片，不处理消息
        }
        switch (requestCode) {
            // The picked paths come after the current entries, sentinel included. loadAdpater then
            // moves the sentinel to the end: [a, S] plus [b, c] becomes [a, b, c, S].
            case 66:
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("outputList");
                Log.d(TAG, "list: list = [" + list.size());
                ArrayList<String> dataList = new ArrayList<>();
                dataList.addAll(imagePaths);
                dataList.addAll(list);
                loadAdpater(dataList);

                uploadSiteImage();
                break;
            case REQUEST_PREVIEW_CODE:
                ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                Log.d(TAG, "ListExtra: ListExtra = [" + ListExtra.size());

                ArrayList<String> delList = data.getStringArrayListExtra("delete_result");
                LogUtil.e(TAG, "------> 删除图片的地址为 = " + delList.toString());
                delOSSImage(delList);

                if (ListExtra != null && imagePaths != null) {
                    LogUtil.e(TAG, "-----  ListExtra.size() = " + ListExtra.size() + "  imagePaths.size() =   " + imagePaths.size());
                    // A result one shorter than imagePaths (the sentinel) means every picture was
                    // kept. Either way, loadAdpater makes the returned list the new grid contents.
                    if (ListExtra.size() == imagePaths.size() - 1) {
                        loadAdpater(ListExtra);
                    } else {
                        loadAdpater(ListExtra);
                        uploadSiteImage();
                    }
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void delOSSImage(List<String> delList) {
        if (!ValidateUtil.isNull(delList)) {
            List<String> mLists = new ArrayList<>();
            for (String url : delList) {
                mLists.add(clearHttpStr(url));
            }
            if (ValidateUtil.isNull(mLists)) {
            }
        }
    }

    /**
     * GridView Adapter 适配器
     */
    private class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // A list of 10 entries loses its last one, normally the sentinel. A full grid then
            // shows nine pictures and no add cell, and the removal also changes imagePaths.
            if (listUrls.size() == 10) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(FTSelelctPicActivity.this);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Each cell is inflated once and reused later through the ViewHolder stored as its
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            LogUtil.e(TAG, "-------> GridAdapter path = " + path);
            // Only real paths are loaded, with the img_df placeholder while loading and
            // center-crop scaling. The sentinel cell is left as item_image lays it out.
            if (!path.equals("000000\u0019")) {
                Glide.with(FTSelelctPicActivity.this)
                        .load(path)
                        .placeholder(R.drawable.img_df)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);
            }

            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    /**
     * 取出Url的最后两段路径
     *
     * @param url
     */
    private String clearHttpStr(String url) {
        String[] tmp = url.split("/");
        LogUtil.e(TAG, "-----> tmp length = " + tmp.length);
        // Strings with at least three slash-separated parts are cut to their last two segments.
        // "x/dir/a.jpg" splits into [x, dir, a.jpg] and returns "dir/a.jpg"; shorter strings come
        // back unchanged.
        if (tmp.length >= 3) {
            url = tmp[tmp.length - 2] + "/" + tmp[tmp.length - 1];
            LogUtil.e(TAG, "----- > split url = " + url);
        }
        return url;
    }


}

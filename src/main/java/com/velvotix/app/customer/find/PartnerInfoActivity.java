/*
 * Screen that shows a paged list of PartnerInfo items and can download a file for an item.
 * onCreate sets the layout, binds views and injects the DataManager. initData then loads the first
 * page and wires load-more paging, and setListener wires the back button. Each page request asks
 * for 10 items after a cursor taken from the adapter's last item, and notifyData hands the result
 * to the adapter with the search type and then toggles an empty-state view. downLoadFile stores a
 * URL's content under the public DCIM folder, and getFormatSize turns a byte count into a string
 * with a unit suffix.
 */
package com.velvotix.app.customer.find;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.find.adapter.PartnerInfoAdapter;
import com.velvotix.app.customer.find.bean.PartnerInfo;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.widget.LoadMoreListView;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.ValidateUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PartnerInfoActivity extends BaseMainActivity {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.list_view)
    LoadMoreListView listView;
    @Bind(R.id.activity_partner_info)
    LinearLayout activityPartnerInfo;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Inject
    DataManager dataManager;

    private PartnerInfoAdapter adapter;
    /**
     * Cursor sent as the first paging argument. It is 0 for a fresh load, otherwise the id of the
     * last item the adapter holds.
     */
    private int start;
    /**
     * Holds only the most recent page returned, not everything shown. Load-more reads its size to
     * decide whether another page may exist.
     */
    private List<PartnerInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_info);
        ButterKnife.bind(this);
        // Injection must come before initData, which requests the first page through dataManager.
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initData() {
        tvHeaderMidTxt.setText("合伙人资料库");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        rlTitleRight.setVisibility(View.GONE);

        adapter = new PartnerInfoAdapter(this, this);
        listView.setAdapter(adapter);

        findPartenerInfoList(SearchTypeEnum.NEW);

        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A null list means no page has arrived yet, and fewer than 10 items means the
                // last page was short. In both cases the end is assumed and the footer is just
                // reset. For example, a page of 7 stops paging, while a page of exactly 10
                // triggers one more request, which may come back empty.
                if (list == null) {
                    listView.onLoadMoreComplete();
                } else if (list.size() < 10) {
                    listView.onLoadMoreComplete();
                } else {
                    findPartenerInfoList(SearchTypeEnum.OLD);
                }
            }
        });
    }

    /**
     * 获取合伙人信息
     *
     * @param searchTypeEnum
     */
    private void findPartenerInfoList(final SearchTypeEnum searchTypeEnum) {
        List<PartnerInfo> dataList = adapter.getDataList();
        if (ValidateUtil.isNull(dataList)) {
            start = 0;
        } else {
            // Paging is keyed by item id. If the last loaded item has id 31, the next request
            // starts at 31.
            start = dataList.get(dataList.size() - 1).getId();
        }
        // A NEW search resets the cursor to 0 whatever is already loaded, so a refresh always asks
        // for the first page.
        if (searchTypeEnum == SearchTypeEnum.NEW) {
            start = 0;
        }
        SubscriberOnNextListener<List<PartnerInfo>> subscriberOnNextListener =
                new SubscriberOnNextListener<List<PartnerInfo>>() {
                    @Override
                    public void onNext(List<PartnerInfo> partnerInfos) {
                        // The footer is reset on both success and error so that load-more never
                        // stays in its loading state.
                        listView.onLoadMoreComplete();
                        list = partnerInfos;
                        notifyData(partnerInfos, searchTypeEnum);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listView.onLoadMoreComplete();
                    }
                };

        // The page size of 10 matches the size check in onLoadMore, so changing one without the
        // other breaks end-of-list detection.
        dataManager.findPartenerInfoList(start, 10, new ProgressSubscriber<>(subscriberOnNextListener, this));
    }

    private void notifyData(List<PartnerInfo> partnerInfos, SearchTypeEnum searchTypeEnum) {
        adapter.addOrReplaceData(partnerInfos, searchTypeEnum);
        adapter.notifyDataSetChanged();
        // Runs after the adapter update, so the empty-state check sees the new data.
        noDataStyle();
    }

    /**
     * 根据有无数据来设置对应的样式
     */
    private void noDataStyle() {
        List<PartnerInfo> dataList = adapter.getDataList();
        if (ValidateUtil.isNull(dataList)) {
            listView.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 文件下载
     * @param id
     * @param url
     */
    public void downLoadFile(final String id, String url) {
        String fileStorePath;
        // Files go to a partner_file folder under the public DCIM directory. The file name is the
        // item id exactly as given, with no extension added.
        fileStorePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + File.separator + "partner_file";
        final String fileStoreName = id;
        showLoading();

        dataManager.loadFile(url).enqueue(new FileCallback(fileStorePath, fileStoreName) {
            @Override
            public void onSuccess(final File file) {
                super.onSuccess(file);
                // runOnUiThread keeps all view changes on the main thread, whichever thread
                // delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hiddenLoading();
                        if (file != null) {
                            LogUtil.e(file.getAbsolutePath());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void progress(final long progress, final long total) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(progress + "");
                        LogUtil.e(total + "");
                        updateProgress(progress, total);
                    }
                });
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hiddenLoading();
                        call.cancel();
                        LogUtil.e(t.getMessage());

                    }
                });
            }
        });
    }

    /**
     * 下载进度回调，暂为空实现
     *
     * @param progress
     * @param total
     */
    private void updateProgress(long progress, long total) {
    }

    /**
     * 将字节数格式化为带单位的字符串
     *
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        // Divides by 1024 at each step and returns at the first unit whose value is at least 1
        // while the next unit's value would be below 1. For example, 1536 gives 1.5 KB and about
        // 0.0015 MB, so the result is 1.50KB. 500 returns 500.0Byte unrounded, because the double
        // is concatenated directly, and 0 or any negative size also returns at this first check.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building from Double.toString makes HALF_UP rounding to two places act on the
            // printed decimal form of the double rather than its exact binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        // TB is the largest unit, so 1024 GB or more is always expressed in TB.
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }
}

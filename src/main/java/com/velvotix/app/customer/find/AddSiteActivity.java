/*
 * Form screen for entering a new fishing site: it inflates the layout, binds views with
 * ButterKnife, injects a DataManager, then wires the toolbar, an image grid, a growable list of
 * fish ponds and the submit row. Chosen image paths live in imagePaths with a trailing "000000"
 * entry that the grid draws as an add tile, and both image-selector and preview results come back
 * through onActivityResult and rebuild the grid via loadAdpater. The IAddSiteView getters turn the
 * current widget state into strings and lists, and AddSitePresenter, built with this activity, is
 * started from the submit row.
 */
package com.velvotix.app.customer.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.preview.PhotoPreviewIntent;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.view.MyGridView;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

public class AddSiteActivity extends BaseMainActivity implements IAddSiteView, View.OnClickListener {

    private static final String TAG = AddSiteActivity.class.getSimpleName();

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
    @Bind(R.id.et_fish_site_name)
    EditText etFishSiteName;
    @Bind(R.id.cb_weight_pond)
    CheckBox cbWeightPond;
    @Bind(R.id.cb_time_pond)
    CheckBox cbTimePond;
    @Bind(R.id.cb_njl)
    CheckBox cbNjl;
    @Bind(R.id.cb_revier)
    CheckBox cbRevier;
    @Bind(R.id.cb_lake)
    CheckBox cbLake;
    @Bind(R.id.cb_yt)
    CheckBox cbYt;
    @Bind(R.id.cb_charge)
    CheckBox cbCharge;
    @Bind(R.id.cb_free)
    CheckBox cbFree;
    @Bind(R.id.img_add_resources)
    ImageView imgAddResources;
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.et_site_location)
    EditText etSiteLocation;
    @Bind(R.id.et_site_k_code)
    EditText etSiteKCode;
    @Bind(R.id.et_site_phone)
    EditText etSitePhone;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.et_return_fish_info)
    EditText etReturnFishInfo;
    @Bind(R.id.et_site_device)
    EditText etSiteDevice;
    @Bind(R.id.rl_add_site)
    RelativeLayout rlAddSite;
    @Bind(R.id.et_boss_name)
    EditText etBossName;
    @Bind(R.id.et_fish_site_info)
    EditText etFishSiteInfo;

    /**
     * List<FishPondsBean> 钓塘   默认添加一个
     */
    private List<PartnerCreateSite.FishPondsBean> list=new ArrayList<>();
    /**
     * Adapter for the pond rows; it is created in setFishPondList, so addPond and getFishPonds
     * only work after initData.
     */
    private FishPondAdapter adapter;
    /**
     * 访问服务器录入钓场时用到的类
     */
    private AddSitePresenter addSitePresenter;
    /**
     * Filled in onCreate through ComponentHolder and null until then, which is why the presenter
     * is built afterwards in initData.
     */
    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_site);
        // Binding must follow setContentView so the ids can be found; injection must precede
        // initData because initData hands dataManager to the presenter; setListener runs last
        // because its submit listener uses that presenter.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    /**
     * 设置点击响应
     */
    private void setListener() {

        // Paid and free allow at most one checked: checking one unchecks the other, while
        // unchecking leaves both clear, so getSiteFreeInfo can also see neither.
        cbCharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbFree.setChecked(false);
                }
            }
        });

        cbFree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbCharge.setChecked(false);
                }
            }
        });
        rlAddSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission starts with the presenter's picture upload; the presenter exists
                // because initData ran before setListener.
                addSitePresenter.uploadSitePic();
            }
        });
    }

    private void initData() {
        //头部 toolbar数据设置
        tvHeaderMidTxt.setText("钓场录入");
        tvBack.setImageResource(R.drawable.img_arrow_left);
        tvHeaderMidTxt.setText("添加钓场");
        rlTitleRight.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        //照片添加
        addSiteImg();
        //钓塘列表动态增加
        setFishPondList();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              adapter.getDataList();
            }
        });
        //上传图片的时候用到
        addSitePresenter=new AddSitePresenter(this, this, dataManager);
    }

    /**
     * 添加钓塘
     */
    private void setFishPondList() {
        // Starts the pond list with one empty FishPondsBean so the form shows a single pond row,
        // passes it to the adapter as SearchTypeEnum.NEW, then resizes the ListView to fit.
        adapter = new FishPondAdapter(this,this);
        listView.setAdapter(adapter);
        PartnerCreateSite.FishPondsBean pond=new PartnerCreateSite.FishPondsBean();
        list.add(pond);
        adapter.addOrReplaceData(list, SearchTypeEnum.NEW);
        adapter.notifyDataSetChanged();
        setListViewHeight(listView);
    }

    /**
     * 增加钓塘
     */
    public void addPond(){
        // Appends an empty pond to the adapter's data list and refreshes it, then re-measures the
        // ListView, whose height is fixed by setListViewHeight and would otherwise not grow for
        // the new row.
        List<PartnerCreateSite.FishPondsBean> dataList= adapter.getDataList();
        PartnerCreateSite.FishPondsBean pond=new PartnerCreateSite.FishPondsBean();
        dataList.add(pond);
        adapter.notifyDataSetChanged();
        setListViewHeight(listView);
    }


    /**
     * Selected image paths; empty until the first result, afterwards ending with the "000000"
     * entry from loadAdpater unless nine photos are chosen, when GridAdapter drops that entry.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;

    /**
     * 选择图片
     */
    private void addSiteImg() {
        //添加
        imgAddResources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelectorActivity.start(AddSiteActivity.this, 9, 1, true, true, true);
            }
        });
        //继续添加或预览
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String imgs = (String)parent.getItemAtPosition(position);

                // The "000000" entry is the add tile: tapping it reopens the selector with the
                // room left. imagePaths counts the tile, hence the +1; for example 3 photos plus
                // the tile give 9 - 4 + 1 = 6, the 6 slots left.
                if ("000000".equals(imgs)) {
                    LogUtil.e(TAG, "------> imgs = " + imgs);
                    ImageSelectorActivity.start(AddSiteActivity.this, 9 - imagePaths.size() + 1, 1, true, true, true);

                } else {
                    // Any other tap previews the photos without the tile; the tile sits last, so a
                    // photo's grid position equals its index in imgList and position selects the
                    // tapped photo.
                    ArrayList<String> imgList = new ArrayList<String>();
                    for (String url : imagePaths) {
                        if (!url.contains("000000")) {
                            imgList.add(url);
                        }
                    }
                    if (imgList.size() != 0) {
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(AddSiteActivity.this);
                        intent.setCurrentItem(position);
                        intent.setPhotoPaths(imgList);
                        // The result returns to onActivityResult under REQUEST_PREVIEW_CODE, where
                        // the "preview_result" list replaces the grid contents.
                        startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                    }
                }

            }
        });
    }

    /**
     * 根据listview中的项目重新设置大小
     * @param listView 所要设置的listview
     */
    public void setListViewHeight(ListView listView) {
        // Sizes the ListView to show every row at once: each row is inflated fresh and measured,
        // heights are summed, and one divider is added between each pair; e.g. two 120px rows with
        // a 2px divider give 120 + 120 + 2 = 242.
        if (listView == null) {
            return;
        }
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度

        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Request code for the preview screen, distinct from the selector's 66 so onActivityResult can
     * tell the two results apart.
     */
    private static final int REQUEST_PREVIEW_CODE = 1000;

    @SuppressLint("SdCardPath")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "------> requestCode = " + requestCode + "   resultCode = " + resultCode);

        // Any result other than RESULT_OK is ignored entirely, including the call to super.
        if (resultCode == RESULT_OK) {
            ArrayList<String> list = new ArrayList<>();
            switch (requestCode) {
                case 66://图片选择页面
                    // Selector results are appended to the current paths, which still hold the old
                    // "000000" entry in the middle; loadAdpater moves it back to the end, e.g. [a,
                    // 000000] plus [b] becomes [a, b, 000000].
                    list = (ArrayList<String>) data.getSerializableExtra("outputList");
                    Log.d(TAG, "list: list = [" + list.size());
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.addAll(imagePaths);
                    dataList.addAll(list);
                    loadAdpater(dataList);
                    break;
                case REQUEST_PREVIEW_CODE://预览页面返回
                    // The preview's list replaces the current paths outright instead of being
                    // appended.
                    list = data.getStringArrayListExtra("preview_result");
                    Log.d(TAG, "ListExtra: ListExtra = [" + list.size());
                    loadAdpater(list);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadAdpater(ArrayList<String> paths) {
        // Rebuilds imagePaths from paths: clears it, removes the first "000000" from paths,
        // appends one at the end, then installs a new GridAdapter over imagePaths itself and swaps
        // the standalone add image for the grid.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        gridAdapter = new GridAdapter(imagePaths);
        gridview.setAdapter(gridAdapter);
        gridview.setVisibility(View.VISIBLE);
        imgAddResources.setVisibility(View.GONE);

        // The JSONArray is built only for logging; a failure is printed and leaves the grid
        // untouched.
        try {
            JSONArray obj = new JSONArray(imagePaths);
            LogUtil.e(TAG, "-------> imgPaths = " + obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示已选图片的网格适配器
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        /**
         * The adapter keeps the caller's list, so the removal below also shortens imagePaths; ten
         * entries mean nine photos plus the trailing "000000", and dropping that last entry hides
         * the add tile once the limit is reached.
         */
        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            if (listUrls.size() == 10) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(AddSiteActivity.this);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled through the ViewHolder kept as the view's tag, so the ImageView is
            // looked up only when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            // The "000000" entry draws the add icon instead of being loaded as an image path.
            if (path.equals("000000")) {
                holder.image.setImageResource(R.drawable.icon_add);
            } else {
                Glide.with(AddSiteActivity.this)
                        .load(path).placeholder(R.drawable.img_df)  // 加载中
                        .error(R.drawable.img_df)   // 加载失败
                        .centerCrop().crossFade().into(holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }



    @Override
    public void onClick(View v) {

    }


    /**
     * The text getters return field contents as typed, untrimmed, so an empty field yields an
     * empty string and not null.
     */
    @Override
    public String getFishSiteName() {
        return etFishSiteName.getText().toString();
    }

    @Override
    public String getSiteType() {
        // Joins checked pond types with "、" in a fixed order that differs from the binding order
        // (time pond before weight pond), then strips the trailing separator; e.g. time pond and
        // lake checked give "钟塘、湖泊".
        StringBuilder builder = new StringBuilder();
        if (cbTimePond.isChecked()){
            builder.append("钟塘").append("、");
        }
        if (cbWeightPond.isChecked()){
            builder.append("斤塘").append("、");
        }
        if (cbNjl.isChecked()){
            builder.append("农家乐").append("、");
        }
        if (cbRevier.isChecked()){
            builder.append("江河").append("、");
        }
        if (cbLake.isChecked()){
            builder.append("湖泊").append("、");
        }
        if (cbYt.isChecked()){
            builder.append("野塘").append("、");
        }
        String temp=builder.toString();
        if (!StringUtil.isNull(temp)){
            if (temp.lastIndexOf("、")==temp.length()-1){
                temp=temp.substring(0,temp.length()-1);
            }
        }
        return temp;
    }

    /**
     * Paid is tested first and null comes back when neither box is checked; the listeners in
     * setListener already keep a tap from leaving both checked.
     */
    @Override
    public String getSiteFreeInfo() {
        // 1付费,0免费
       return cbCharge.isChecked()?"1" : cbFree.isChecked() ? "0"  :null;
    }

    /***
     * 得到本地图片路径方便上传到服务器
     */
    @Override
    public List<String> getSiteImg() {
        // Returns the chosen local paths without the add tile by skipping every path containing
        // "000000"; before any image is chosen the list is empty.
        ArrayList<String> imgList = new ArrayList<>();
        for (String url : imagePaths) {
            if (!url.contains("000000")) {
                imgList.add(url);
            }
        }
       return imgList;
    }

    @Override
    public String getSiteLocation() {
        return etSiteLocation.getText().toString();
    }

    @Override
    public String getSiteKCode() {
        return etSiteKCode.getText().toString();
    }

    @Override
    public String getSiteBossName() {
        return etBossName.getText().toString();
    }

    @Override
    public String getSiteBossPhone() {
        return etSitePhone.getText().toString();
    }

    @Override
    public String getSiteReturnFishInfo() {
        return etReturnFishInfo.getText().toString();
    }

    @Override
    public String getSiteDeviceInfo() {
        return etSiteDevice.getText().toString();
    }

    @Override
    public String getFishSiteInfo() {
        return etFishSiteInfo.getText().toString();
    }

    @Override
    public void showError(String error) {
        UIHelper.ToastMessage(this,error);
    }

    /**
     * Valid only after initData, since adapter is created there; the ponds are read from the
     * adapter's data list at call time.
     */
    @Override
    public List<PartnerCreateSite.FishPondsBean> getFishPonds() {
        return adapter.getDataList();
    }

    @Override
    public void showSuccuss() {
        // Shows the success toast and then finishes the activity, closing the form.
        UIHelper.ToastMessage(this,"添加成功");
        finish();
    }
}

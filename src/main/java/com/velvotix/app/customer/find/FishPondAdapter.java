/*
 * Backs a list of editable fish-pond rows, where each row's inputs write straight into the
 * matching PartnerCreateSite.FishPondsBean in datalist as the user types. getView reuses rows
 * through a ViewHolder. On each bind, initListDataVal first detaches the watchers left from the
 * previous bind, then attaches new ones closed over the current bean and position. The main and
 * vice fish-type labels open a checkbox dialog. On confirm, fishNameData joins the checked labels
 * and the free text with commas and stores the result in both the bean and the label. Only the
 * last row shows an add-pond control, which forwards to the hosting AddSiteActivity.
 */
package com.velvotix.app.customer.find;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.utils.CommonUtils;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FishPondAdapter extends AbstractAdapter<PartnerCreateSite.FishPondsBean> {
    private static final String TAG = FishPondAdapter.class.getSimpleName();

    /**
     * These are the checkboxes and free-text field of the most recently opened fish-type dialog.
     * showFishType reassigns them on every open and fishNameData reads them, so they hold views
     * only after a dialog has been shown.
     */
    private CheckBox jifish;
    private CheckBox lifish;
    private CheckBox caofish;
    private CheckBox bianfish;
    private CheckBox qingfish;
    private CheckBox shafish;
    private CheckBox lufish;
    private CheckBox luofish;
    private CheckBox nianfish;
    private EditText otherFish;

    /**
     * Scratch buffers for the joined main and vice fish-type strings. They are shared by all rows
     * and emptied at the start of each fishNameData run, so no selection carries over into the
     * next.
     */
    private StringBuilder fishName = new StringBuilder();
    private StringBuilder vicefishName = new StringBuilder();
    /**
     * The host activity supplies the WindowManager used to size the dialog, and is the target of
     * addPond.
     */
    private BaseMainActivity activity;

    public FishPondAdapter(Context mContext, BaseMainActivity activitt) {
        super(mContext);
        this.activity = activitt;
    }

    /**
     * Delegates to the base adapter's four-argument overload, passing zero for both trailing
     * arguments.
     */
    @Override
    public void addOrReplaceData(List<PartnerCreateSite.FishPondsBean> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row inflates the layout and creates a holder that binds its views. A recycled
        // row reuses the holder stored in its tag, so view lookups happen once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fishsite_scale, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(final FishPondAdapter.ViewHolder holder, final int position) {
        initListDataVal(holder, position);
    }

    private void initListDataVal(final FishPondAdapter.ViewHolder holder, final int position) {
        // This must run before new watchers are attached. A recycled view still carries watchers
        // closed over the bean of the row it showed before, and they would keep writing this row's
        // typing into that other bean.
        removeWatchers(holder);
        final PartnerCreateSite.FishPondsBean fishPondsBean = datalist.get(position);
        holder.etPondName.addTextChangedListener(new TextWatcher() {
            { holder.watchers.add(this); }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing the field leaves the last non-empty name in
                // the bean.
                if (!StringUtil.isNull(s.toString())) {
                    fishPondsBean.setFishPondName(s.toString());
                }
            }
        });
        holder.etAdmissionTicket.addTextChangedListener(new TextWatcher() {
            { holder.watchers.add(this); }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isNull(s.toString())) {
                    try {
                        // Text that Double.valueOf rejects, such as "1.2.3", is dropped by the
                        // empty catch and leaves the bean unchanged. A valid ticket also sets
                        // payType to 0.
                        fishPondsBean.setAdmissionTicket(Double.valueOf(s.toString()));
                        fishPondsBean.setPayType(0);
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
        holder.etUnitPrice.addTextChangedListener(new TextWatcher() {
            { holder.watchers.add(this); }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isNull(s.toString())) {
                    try {
                        fishPondsBean.setUnitPrice(Double.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
        holder.etArea.addTextChangedListener(new TextWatcher() {
            { holder.watchers.add(this); }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isNull(s.toString())) {
                    try {
                        fishPondsBean.setArea(Double.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
        holder.etDepthS.addTextChangedListener(new TextWatcher() {
            { holder.watchers.add(this); }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isNull(s.toString())) {
                    // Depth is stored as one "start-end" string, and only when both fields parse
                    // and start is strictly below end. Start "1.5" with end "3" stores "1.5-3".
                    // Start "3" with end "2", or two equal values, leave the previous depth in
                    // place.
                    if (!StringUtil.isNull(holder.etDepthE.getText().toString())) {
                        try {
                            if (Double.valueOf(s.toString()) < Double.valueOf(holder.etDepthE.getText().toString())) {
                                fishPondsBean.setDepth(s.toString() + "-" + holder.etDepthE.getText().toString());
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        });
        holder.etDepthE.addTextChangedListener(new TextWatcher() {
            { holder.watchers.add(this); }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the start-field watcher, so the range is rebuilt whichever end the user
                // edits last.
                if (!StringUtil.isNull(holder.etDepthS.getText().toString())) {
                    if (!StringUtil.isNull(s.toString())) {
                        try {
                            if (Double.valueOf(holder.etDepthS.getText().toString()) < Double.valueOf(s.toString())) {
                                fishPondsBean.setDepth(holder.etDepthS.getText().toString() + "-" + s.toString());
                            }
                        } catch (NumberFormatException e) {
                        }

                    }
                }
            }
        });
        holder.etCapacity.addTextChangedListener(new TextWatcher() {
            { holder.watchers.add(this); }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isNull(s.toString())) {
                    try {
                        // Integer.valueOf accepts whole numbers only, so "12.5" throws and the
                        // capacity stays as it was.
                        fishPondsBean.setCapacity(Integer.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
        holder.tvPondRemarks.addTextChangedListener(new TextWatcher() {
            { holder.watchers.add(this); }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isNull(s.toString())) {
                    fishPondsBean.setPondRemarks(s.toString());
                }
            }
        });

        // Closes the soft keyboard before opening the dialog. Type 0 writes the main fish type and
        // type 1 the vice type.
        holder.tvMainFishType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.closeSoftKeyboard(mContext);
                showFishType(holder, 0, position);
            }
        });
        holder.tvViceFishType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.closeSoftKeyboard(mContext);
                showFishType(holder, 1, position);
            }
        });

        // Only the last row shows the add-pond control, so a recycled view must be reset to GONE
        // when it moves to another position.
        if (position == datalist.size() - 1) {
            holder.rlAddPond.setVisibility(View.VISIBLE);
        } else {
            holder.rlAddPond.setVisibility(View.GONE);
        }
        holder.rlAddPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPond();
            }
        });
        // Logs the current pond name and the whole list on every bind.
        LogUtil.e(TAG, "------> fishName = " + fishPondsBean.getFishPondName());
        LogUtil.e(TAG, "-----> datalist = "+datalist.toString());

    }

    /**
     * Each recorded watcher is removed from all eight text fields, because the list does not note
     * which field it was attached to. Removing a watcher from a field that does not hold it has no
     * effect. Clearing the list afterwards stops it growing across binds.
     */
    private void removeWatchers(FishPondAdapter.ViewHolder holder) {
        for (TextWatcher w : holder.watchers) {
            holder.etPondName.removeTextChangedListener(w);
            holder.etAdmissionTicket.removeTextChangedListener(w);
            holder.etUnitPrice.removeTextChangedListener(w);
            holder.etArea.removeTextChangedListener(w);
            holder.etDepthS.removeTextChangedListener(w);
            holder.etDepthE.removeTextChangedListener(w);
            holder.etCapacity.removeTextChangedListener(w);
            holder.tvPondRemarks.removeTextChangedListener(w);
        }
        holder.watchers.clear();
    }

    private void addPond() {
        // Does nothing when the host is any other activity type.
        if (activity instanceof AddSiteActivity) {
            ((AddSiteActivity) activity).addPond();
        }
    }

    //选择鱼的类型，显示弹框
    private void showFishType(final ViewHolder holder, final int type, final int pos) {
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own content when first shown and would otherwise overwrite dialog_add_fish.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the free-text fish field in the custom layout bring
        // up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 60% of the screen height and 80% of its width. On a 1080x1920 display
        // that is 1152 high by 864 wide.
        lp.height = (int) (display.getHeight() * 0.6);
        lp.width = (int) (display.getWidth() * 0.8);
        // 设置显示大小
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_add_fish);
        // A ColorDrawable built with no color is transparent, so only the custom layout draws a
        // background.
        window.setBackgroundDrawable(new ColorDrawable());

        Button mSureFish = (Button) window.findViewById(R.id.surefish);
        // Reassigning the shared fields points fishNameData at this dialog's checkboxes.
        jifish = (CheckBox) window.findViewById(R.id.jifish);
        lifish = (CheckBox) window.findViewById(R.id.lifish);
        caofish = (CheckBox) window.findViewById(R.id.caofish);
        bianfish = (CheckBox) window.findViewById(R.id.bianfish);
        qingfish = (CheckBox) window.findViewById(R.id.qingfish);
        shafish = (CheckBox) window.findViewById(R.id.shafish);
        lufish = (CheckBox) window.findViewById(R.id.lufish);
        luofish = (CheckBox) window.findViewById(R.id.luofish);
        nianfish = (CheckBox) window.findViewById(R.id.nianfish);
        otherFish = (EditText) window.findViewById(R.id.other_fish);
        // Confirm writes the selection into the row's bean and label, then closes. Closing by
        // touching outside the dialog discards the selection.
        mSureFish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fishNameData(holder, type, pos);
                dialog.dismiss();
            }
        });

    }

    //把选中的鱼的类型拼接成字符串
    private void fishNameData(final ViewHolder holder,
                              final int status, final int pos) {
        // The bean is looked up by the position captured when the row was bound.
        PartnerCreateSite.FishPondsBean fishPondsBean = datalist.get(pos);
        switch (status) {
            case 0:
                // Checked labels are appended in the fixed checkbox order, each followed by a
                // comma, then the free text with no separator.
                fishName.delete(0, fishName.length());
                if (jifish.isChecked()) {
                    fishName.append(jifish.getText().toString());
                    fishName.append(",");
                }
                if (lifish.isChecked()) {
                    fishName.append(lifish.getText().toString());
                    fishName.append(",");
                }
                if (caofish.isChecked()) {
                    fishName.append(caofish.getText().toString());
                    fishName.append(",");
                }
                if (bianfish.isChecked()) {
                    fishName.append(bianfish.getText().toString());
                    fishName.append(",");
                }
                if (qingfish.isChecked()) {
                    fishName.append(qingfish.getText().toString());
                    fishName.append(",");
                }
                if (shafish.isChecked()) {
                    fishName.append(shafish.getText().toString());
                    fishName.append(",");
                }
                if (lufish.isChecked()) {
                    fishName.append(lufish.getText().toString());
                    fishName.append(",");
                }
                if (luofish.isChecked()) {
                    fishName.append(luofish.getText().toString());
                    fishName.append(",");
                }
                if (nianfish.isChecked()) {
                    fishName.append(nianfish.getText().toString());
                    fishName.append(",");
                }
                fishName.append(otherFish.getText().toString());
                String fish = fishName.toString();
                // Trace: boxes labelled A and B checked with empty free text give "A,B,", whose
                // final comma is cut to "A,B". Free text "X" gives "A,B,X", which is stored as is.
                // An empty result must not reach the trailing-comma test, because for "" both
                // lastIndexOf and length()-1 are -1 and substring(0, -1) would throw, so it is
                // stored unchanged instead.
                if (!StringUtil.isNull(fish)) {
                    if (fish.lastIndexOf(",") == fish.length() - 1) {
                        holder.tvMainFishType.setText(fish.substring(0,
                                fish.length() - 1));
                        fishPondsBean.setMainFishType(fish.substring(0,
                                fish.length() - 1));
                    } else {
                        holder.tvMainFishType.setText(fish);
                        fishPondsBean.setMainFishType(fish);
                    }
                } else {
                    holder.tvMainFishType.setText(fish);
                    fishPondsBean.setMainFishType(fish);
                }
                break;
            case 1:
                // Same steps as case 0, but into vicefishName, the vice label and the vice field
                // of the bean.
                vicefishName.delete(0, vicefishName.length());
                if (jifish.isChecked()) {
                    vicefishName.append(jifish.getText().toString());
                    vicefishName.append(",");
                }
                if (lifish.isChecked()) {
                    vicefishName.append(lifish.getText().toString());
                    vicefishName.append(",");
                }
                if (caofish.isChecked()) {
                    vicefishName.append(caofish.getText().toString());
                    vicefishName.append(",");
                }
                if (bianfish.isChecked()) {
                    vicefishName.append(bianfish.getText().toString());
                    vicefishName.append(",");
                }
                if (qingfish.isChecked()) {
                    vicefishName.append(qingfish.getText().toString());
                    vicefishName.append(",");
                }
                if (shafish.isChecked()) {
                    vicefishName.append(shafish.getText().toString());
                    vicefishName.append(",");
                }
                if (lufish.isChecked()) {
                    vicefishName.append(lufish.getText().toString());
                    vicefishName.append(",");
                }
                if (luofish.isChecked()) {
                    vicefishName.append(luofish.getText().toString());
                    vicefishName.append(",");
                }
                if (nianfish.isChecked()) {
                    vicefishName.append(nianfish.getText().toString());
                    vicefishName.append(",");
                }
                vicefishName.append(otherFish.getText().toString());

                String vicefish = vicefishName.toString();
                if (!StringUtil.isNull(vicefish)) {
                    if (vicefish.lastIndexOf(",") == vicefish.length() - 1) {
                        holder.tvViceFishType.setText(vicefish.substring(0,
                                vicefish.length() - 1));
                        fishPondsBean.setViceFishType(vicefish.substring(0,
                                vicefish.length() - 1));
                    } else {
                        holder.tvViceFishType.setText(vicefish);
                        fishPondsBean.setViceFishType(vicefish);
                    }
                } else {
                    fishPondsBean.setViceFishType(vicefish);
                    holder.tvViceFishType.setText(vicefish);
                }
                break;
            // Any other status leaves the bean and labels untouched.
            default:
                break;
        }

    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, plus the text watchers
     * currently attached to those views.
     */
    static class ViewHolder {
        @Bind(R.id.et_pond_name)
        EditText etPondName;
        @Bind(R.id.et_admission_ticket)
        EditText etAdmissionTicket;
        @Bind(R.id.et_unit_price)
        EditText etUnitPrice;
        @Bind(R.id.et_area)
        EditText etArea;
        @Bind(R.id.et_depth_s)
        EditText etDepthS;
        @Bind(R.id.et_depth_e)
        EditText etDepthE;
        @Bind(R.id.et_capacity)
        EditText etCapacity;
        @Bind(R.id.tv_main_fish_type)
        TextView tvMainFishType;
        @Bind(R.id.tv_vice_fish_type)
        TextView tvViceFishType;
        /**
         * Declared as an EditText despite its tv prefix, so it takes typing and carries a text
         * watcher like the other inputs.
         */
        @Bind(R.id.tv_pond_remarks)
        EditText tvPondRemarks;
        @Bind(R.id.rl_add_pond)
        RelativeLayout rlAddPond;
        /**
         * Filled by each watcher's initializer and emptied by removeWatchers.
         */
        final List<TextWatcher> watchers = new ArrayList<TextWatcher>();

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

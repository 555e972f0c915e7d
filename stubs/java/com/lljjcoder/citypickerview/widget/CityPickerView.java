// Stand-in for CityPickerView (com.lljjcoder.citypickerview), which no registry serves.
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A province / city / district picker: a dialog with three wheels over a small built-in region
 * list. Confirming reports province, city, district and the city's postcode.
 */
public class CityPickerView {

    /** Receives province, city, district and postcode, in that order. */
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    /** "province|city:postcode:district,district|city:postcode:..." */
    private static final String[] REGIONS = {
            "北京市|北京市:100000:东城区,西城区,朝阳区,海淀区,丰台区",
            "天津市|天津市:300000:和平区,河西区,南开区",
            "上海市|上海市:200000:黄浦区,徐汇区,静安区,浦东新区",
            "重庆市|重庆市:400000:渝中区,江北区,南岸区",
            "广东省|广州市:510000:越秀区,天河区,海珠区|深圳市:518000:福田区,罗湖区,南山区",
            "浙江省|杭州市:310000:上城区,西湖区,滨江区|宁波市:315000:海曙区,江北区,鄞州区",
            "江苏省|南京市:210000:玄武区,秦淮区,鼓楼区|苏州市:215000:姑苏区,吴中区,相城区",
            "山东省|济南市:250000:历下区,市中区,槐荫区|青岛市:266000:市南区,市北区,崂山区",
            "河南省|郑州市:450000:中原区,金水区,二七区",
            "湖北省|武汉市:430000:江岸区,武昌区,洪山区",
            "湖南省|长沙市:410000:芙蓉区,天心区,岳麓区",
            "四川省|成都市:610000:锦江区,青羊区,武侯区",
    };

    private final Context context;
    private OnCityItemClickListener listener;
    private int textColor = 0xff000000;
    private float textSizeSp = 18;
    private boolean cyclic;

    public CityPickerView(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Wheel text size in sp. */
    public void setTextSize(float textSize) {
        this.textSizeSp = textSize;
    }

    /** The wheels show a fixed number of rows, so this has no effect. */
    public void setVisibleItems(int visibleItems) {
    }

    public void setIsCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void show() {
        final String[] provinces = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            provinces[i] = REGIONS[i].split("\\|")[0];
        }
        final NumberPicker province = wheel();
        final NumberPicker city = wheel();
        final NumberPicker district = wheel();
        fill(province, provinces);
        fillCities(city, district, 0);
        province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(city, district, newVal);
            }
        });
        city.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(district, cityParts(province.getValue(), newVal)[2].split(","));
            }
        });
        LinearLayout row = new LinearLayout(context);
        row.addView(province, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(city, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(district, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            String[] c = cityParts(province.getValue(), city.getValue());
                            listener.onSelected(provinces[province.getValue()], c[0],
                                    district.getDisplayedValues()[district.getValue()], c[1]);
                        }
                    }
                })
                .show();
    }

    /** {city, postcode, districts} of city index c in province index p. */
    private static String[] cityParts(int p, int c) {
        return REGIONS[p].split("\\|")[c + 1].split(":");
    }

    private void fillCities(NumberPicker city, NumberPicker district, int p) {
        String[] entries = REGIONS[p].split("\\|");
        String[] names = new String[entries.length - 1];
        for (int i = 1; i < entries.length; i++) {
            names[i - 1] = entries[i].split(":")[0];
        }
        fill(city, names);
        fill(district, cityParts(p, 0)[2].split(","));
    }

    private void fill(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
    }

    private NumberPicker wheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has text colour and size setters only from API 29, so setTextColor and
        // setTextSize have no effect on older devices, unlike the library's own wheels, which
        // always apply them.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        return picker;
    }
}

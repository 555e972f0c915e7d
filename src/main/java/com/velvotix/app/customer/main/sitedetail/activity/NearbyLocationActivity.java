/*
 * Builds a short list of place names from HpApplication's shared location state, shows it in a
 * stock list layout and returns the tapped entry. The list always starts with the no-place entry,
 * then adds the fix's address, the fix's region name and the current city's region name in that
 * order. Empty and repeated names are skipped.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the place shown with a post: the address of the last location fix, its city, the chosen
 * city, or no place. Returns RESULT_OK with the choice in "address" ("" for no place).
 */
public class NearbyLocationActivity extends BaseMainActivity {

    private static final String NO_LOCATION = "不显示位置";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_list_page);
        ((TextView) findViewById(R.id.tv_header_mid_txt)).setText("所在位置");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        final List<String> places = new ArrayList<>();
        places.add(NO_LOCATION);
        HpApplication app = HpApplication.getInstance();
        // When cityLoc is null, only the no-place entry and the current city appear; currentCity
        // is read without a check, so it must be set before this screen opens.
        addPlace(places, app.cityLoc == null ? null : app.cityLoc.getAddress());
        addPlace(places, app.cityLoc == null ? null : app.cityLoc.getRegionName());
        addPlace(places, app.currentCity.getRegionName());

        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, places));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Position 0 is always the no-place entry, so it maps to an empty string rather
                // than its label.
                data.putExtra("address", position == 0 ? "" : places.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private static void addPlace(List<String> places, String place) {
        // For example, an address equal to the city name is listed only once, because contains
        // compares strings by value.
        if (!StringUtil.isNull(place) && !places.contains(place)) {
            places.add(place);
        }
    }
}

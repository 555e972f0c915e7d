/*
 * Reads the bundled ChinaArea.xml asset with a pull parser and builds a three-level tree of
 * provinces, their cities and each city's areas. The loop keeps the currently open province and
 * city, and their child lists, as local state. A start tag creates the object and an empty list
 * for its children; the matching end tag attaches the children and appends the object to its
 * parent. Each name is read from an attribute spelled like its tag, and tag names are matched
 * case-sensitively.
 */
package com.velvotix.app.customer.utils;

import android.content.Context;
import android.util.Xml;

import com.velvotix.app.customer.bean.CityEntity;
import com.velvotix.app.customer.bean.PieceArea;
import com.velvotix.app.customer.bean.Provice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseCountXML {
    public static List<Provice> parseProvince(Context context) {
        Provice province = null;
        List<Provice> proviceList = null;
        CityEntity city = null;
        List<CityEntity> cities = null;
        PieceArea area = null;
        List<PieceArea> areas = null;
        XmlPullParser xrp = Xml.newPullParser();
        try {
            // If the asset cannot be opened, the exception is printed and null is returned,
            // because the list is only created at START_DOCUMENT; a parse error later returns the
            // provinces completed so far.
            xrp.setInput(context.getAssets().open("ChinaArea.xml"), "UTF-8");
            int event = xrp.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        proviceList = new ArrayList<Provice>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = xrp.getName();
                        if ("province".equals(xrp.getName())) {
                            province = new Provice();
                            cities = new ArrayList<>();
                            String provinceName = xrp.getAttributeValue(null,
                                    "province");
                            province.setProvinceName(provinceName);
                        } else if ("City".equals(name)) {
                            city = new CityEntity();
                            areas = new ArrayList<>();
                            String cityName = xrp.getAttributeValue(null, "City");
                            city.setCityName(cityName);
                        } else if ("Piecearea".equals(name)) {
                            area = new PieceArea();
                            String areaName = xrp.getAttributeValue(null, "Piecearea");
                            area.setAreaName(areaName);
                            areas.add(area);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("province".equals(xrp.getName()) && province != null) {
                            province.setCityEntitys(cities);
                            proviceList.add(province);
                            province = null;
                            cities = null;
                        } else if ("City".equals(xrp.getName())) {
                            city.setPieceAreas(areas);
                            cities.add(city);
                            city = null;
                            areas = null;
                        } else if("Piecearea".equals(xrp.getName())){
                        }
                        break;
                }

                event = xrp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return proviceList;
    }
}

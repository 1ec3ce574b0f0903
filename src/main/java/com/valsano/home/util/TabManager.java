/*
 * Maps tab ids to their news fragments and supplies the fallback list of home tabs. The fragment
 * map is filled once when the class loads, so each id returns the same fragment instance for the
 * life of the process unless the public map is changed. getDefaultTabs builds a new list of four
 * HomeTabBean entries on every call, so callers may change it freely.
 */
package com.valsano.home.util;

import androidx.fragment.app.Fragment;

import com.valsano.home.fragment.CJXWFragment;
import com.valsano.home.fragment.GCDTFragment;
import com.valsano.home.fragment.GSRBFragment;
import com.valsano.home.fragment.GTXWFragment;
import com.valsano.home.fragment.HGJJFragment;
import com.valsano.home.fragment.ZiXunTotalFragment;
import com.valsano.home.model.HomeTabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabManager {
    /**
     * Keys are the ids "9" to "14", held as strings; a lookup with any other id returns null.
     */
    public static HashMap<String, Fragment> fragmentsByTabId = new HashMap<String, Fragment>() {{
        put("9", ZiXunTotalFragment.newInstance());
        put("10", GSRBFragment.newInstance("title == 钢市日报"));// 钢市日报
        put("11", GTXWFragment.newInstance("title == 钢铁新闻"));// 钢铁新闻
        put("12", GCDTFragment.newInstance("title == 钢厂动态"));// 钢厂动态
        put("13", CJXWFragment.newInstance("title == 产经新闻"));// 产经新闻
        put("14", HGJJFragment.newInstance("title == 宏观经济"));// 宏观经济

    }};

    public static List<HomeTabBean> getDefaultTabs() {
        final List<HomeTabBean> defaultTabs = new ArrayList<>();
        HomeTabBean homeTabBean = new HomeTabBean();
        // Entries are added in tag type id order 2, 1, 3, 4, and each one uses show type "0".
        homeTabBean.setTagTypeId("2");
        homeTabBean.setPreferenceName("行情");
        homeTabBean.setShowType("0");
        defaultTabs.add(homeTabBean);
        homeTabBean = new HomeTabBean();
        homeTabBean.setTagTypeId("1");
        homeTabBean.setPreferenceName("资讯");
        homeTabBean.setShowType("0");
        defaultTabs.add(homeTabBean);
        homeTabBean = new HomeTabBean();
        homeTabBean.setTagTypeId("3");
        homeTabBean.setPreferenceName("现货通");
        homeTabBean.setShowType("0");
        defaultTabs.add(homeTabBean);
        homeTabBean = new HomeTabBean();
        homeTabBean.setTagTypeId("4");
        homeTabBean.setPreferenceName("采购招标");
        homeTabBean.setShowType("0");
        defaultTabs.add(homeTabBean);

        return defaultTabs;
    }
}

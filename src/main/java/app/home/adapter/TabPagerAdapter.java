/*
 * Supplies a ViewPager's pages for a list of tabs, taking each page's fragment from
 * TabManager.fragmentsByTabId by the tab's preferenceId. Call setData before the pager asks for
 * pages, and call setContext before getTabView. getItemPosition reports POSITION_NONE for every
 * page, so each notify makes the pager ask again for all pages.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valsano.base.R;
import com.valsano.home.model.ZiXunTabBean;
import com.valsano.home.util.TabManager;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<ZiXunTabBean> tabs;
    private Context context;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // The same fragment comes back for a given preferenceId, so a tab that moves keeps its page.
      return TabManager.fragmentsByTabId.get(tabs.get(position).getPreferenceId());
    }

    /** Pages are tagged by their tab's preferenceId, so a page keeps its tag when tabs move. */
    @Override
    public long getItemId(int position) {
        // preferenceId must parse as a long, or this throws NumberFormatException; for example
        // "17" gives 17.
        return Long.parseLong(tabs.get(position).getPreferenceId());
    }

    public View getTabView(int position) {
        // Builds a custom tab header from the base module's layout, with the tab name as its text.
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_title_layout,null);
        TextView titleTv = (TextView) tabView.findViewById(R.id.tv_tab_title);
        titleTv.setText(tabs.get(position).getPreferenceName());
        return tabView;
    }



    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabs == null || tabs.size() == 0 ? 0 : tabs.size();
    }

    @Override// required the title of the tabs
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getPreferenceName();
    }

    public void setData(List<ZiXunTabBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE
        return -2;
    }
}

package tabs;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import indicator.IndicatorMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs over swipeable pages, built into a container: a strip of tabs (title and icon each) above a
 * ViewPager of the pages. The selected tab is marked by a line or a block in the indicator colour;
 * tapping a tab goes to the listener, which selects it with selectTab.
 */
public class TabHelper {

    private final Activity activity;
    private final List<TextView> tabTexts = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<View> tabLines = new ArrayList<>();
    private int[] tabIcons;
    private boolean scrollable;
    private int textColor = 0xff666666;
    private int selectedTextColor = 0xff000000;
    private int indicatorColor = 0xffff7100;
    private int indicatorPadding;
    private boolean indicatorVisible = true;
    private boolean indicatorUnderTab = true;
    private IndicatorMode indicatorMode = IndicatorMode.LINE;
    private View strip;
    private View underline;
    private ViewPager pager;
    private OnTabSelectedListener onTabSelectedListener;

    /**
     * Receives the position of a tapped tab.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public TabHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The icon (a drawable or selector id) above each tab's title, in tab order.
     */
    public void setTabIcons(int[] tabIcons) {
        this.tabIcons = tabIcons;
    }

    /**
     * Whether the strip scrolls sideways instead of sharing the width among the tabs.
     */
    public void setTabsScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Builds the tabs and pages into container. Each tab is tabLayout with its first TextView
     * showing the title at textSizeSp; colors are the selected title colour and the indicator
     * colour; indicatorPaddingDp is the block's inner margin; equalWidth shares the strip's width
     * among the tabs.
     */
    public void setup(String[] titles, List<View> pages, LinearLayout container, int textSizeSp, int[] colors,
                      int indicatorPaddingDp, boolean equalWidth, int tabLayout) {
        selectedTextColor = colors[0];
        indicatorColor = colors[1];
        indicatorPadding = dp(indicatorPaddingDp);
        container.removeAllViews();
        tabTexts.clear();
        tabViews.clear();
        tabLines.clear();

        LinearLayout tabRow = new LinearLayout(activity);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(activity);
            tab.setOrientation(LinearLayout.VERTICAL);
            View content = LayoutInflater.from(activity).inflate(tabLayout, tab, false);
            TextView text = firstTextView(content);
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            if (tabIcons != null && i < tabIcons.length) {
                text.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[i], 0, 0);
            }
            View line = new View(activity);
            tab.addView(content);
            tab.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            final int position = i;
            tab.setOnClickListener(v -> {
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(position);
                } else {
                    selectTab(position);
                }
            });
            LinearLayout.LayoutParams params = equalWidth && !scrollable
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tabRow.addView(tab, params);
            tabTexts.add(text);
            tabViews.add(tab);
            tabLines.add(line);
        }
        if (scrollable) {
            HorizontalScrollView scroll = new HorizontalScrollView(activity);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(tabRow);
            strip = scroll;
        } else {
            strip = tabRow;
        }
        container.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        underline = new View(activity);
        underline.setBackgroundColor(0xffe5e5e5);
        container.addView(underline, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagesAdapter(pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshTabs();
            }
        });
        container.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        refreshTabs();
    }

    /**
     * Shows the page at position and marks its tab.
     */
    public void selectTab(int position) {
        pager.setCurrentItem(position);
        refreshTabs();
    }

    /**
     * Title colour of the tabs that are not selected.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        refreshTabs();
    }

    /**
     * Whether the selected tab is marked at all, and whether a line mark sits under the tab
     * (otherwise above it).
     */
    public void setIndicatorVisibility(boolean visible, boolean underTab) {
        this.indicatorVisible = visible;
        this.indicatorUnderTab = underTab;
        refreshTabs();
    }

    /**
     * Whether a thin line separates the strip from the pages.
     */
    public void setUnderlineVisible(boolean visible) {
        if (underline != null) {
            underline.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The strip's background colour, a colour resource id.
     */
    public void setBackgroundColorRes(int colorRes) {
        if (strip != null) {
            strip.setBackgroundColor(activity.getResources().getColor(colorRes));
        }
    }

    /**
     * The strip's background, a drawable resource id.
     */
    public void setBackgroundDrawable(int drawableRes) {
        if (strip != null) {
            strip.setBackgroundResource(drawableRes);
        }
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
        refreshTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void refreshTabs() {
        if (pager == null) {
            return;
        }
        int current = pager.getCurrentItem();
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == current;
            View tab = tabViews.get(i);
            View line = tabLines.get(i);
            tab.setSelected(selected);
            tabTexts.get(i).setSelected(selected);
            tabTexts.get(i).setTextColor(selected ? selectedTextColor : textColor);
            boolean block = indicatorMode == IndicatorMode.BLOCK;
            boolean mark = selected && indicatorVisible;
            tab.setBackgroundColor(block && mark ? indicatorColor : 0x00000000);
            tab.setPadding(block ? indicatorPadding : 0, 0, block ? indicatorPadding : 0, 0);
            line.setBackgroundColor(indicatorColor);
            line.setVisibility(!block && mark ? View.VISIBLE : View.INVISIBLE);
            LinearLayout tabLayout = (LinearLayout) tab;
            if ((tabLayout.indexOfChild(line) == 0) == indicatorUnderTab) {
                tabLayout.removeView(line);
                tabLayout.addView(line, indicatorUnderTab ? tabLayout.getChildCount() : 0);
            }
        }
    }

    private TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The pages, one view each.
     */
    private static class PagesAdapter extends PagerAdapter {
        private final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

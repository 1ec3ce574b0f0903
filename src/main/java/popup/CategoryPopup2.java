/*
 * Shows a full-width dropdown of categories in a grid and reports the tapped one to a listener as
 * an id/name pair. The constructor inflates the layout and binds the grid adapter before sizing
 * the window, so the category list must be passed in first. The outer field selectedIndex is
 * shared with the inner adapter: getView colours cells from it, and a click updates it and redraws
 * the grid. After a 200 ms delay the click sends the choice to the listener, then closes the
 * popup. The popup opens and closes through toggle, which places it just below an anchor view.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.valsano.base.component.ZGWGridView;
import com.valsano.home.R;

import tf.FactoryItem;

import java.util.List;

public class CategoryPopup2 extends PopupWindow {
    private Context context;
    private List<FactoryItem> categories;
    /**
     * Index of the highlighted cell, read and written by the adapter; it is -1 until bindGrid runs
     * and sets it to 0, so the first category starts highlighted.
     */
    private int selectedIndex = -1;
    private CategoryChosenListener categoryListener;
    public CategoryAdapter categoryAdapter;

    /**
     * 构造分类选择窗口
     *
     * @param context
     */
    public CategoryPopup2(Context context, List<FactoryItem> categories) {
        super(context);
        this.context = context;
        this.categories = categories;
        // setupPopup reads this.categories through bindGrid, so both fields must be assigned
        // before this call.
        setupPopup();
    }



    /**
     * 初始化 分类 列表
     *
     * @param mMenuView 隶属视图
     */
    private void bindGrid(View mMenuView) {
        ZGWGridView gridView = mMenuView.findViewById(R.id.gridView_xuanzezhonglei);
        // The adapter keeps its own reference to the list; later swaps must go through
        // updateCategories to reach it.
        categoryAdapter = new CategoryAdapter(categories);
        gridView.setAdapter(categoryAdapter);
        // The first cell is selected by default even before any tap; with an empty list no cell
        // matches and nothing is highlighted.
        selectedIndex = 0;
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化窗口构件
     */
    private void setupPopup() {
        // Inflated with a null root because the PopupWindow, not a parent view, supplies the
        // layout parameters.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_xuanzezhonglei, null);
        bindGrid(contentView);
        setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //计算popwindow的宽高
        this.getContentView().measure(0, View.MeasureSpec.AT_MOST);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.uptodown_popupwindow);
        // 刷新弹出窗体
        this.update();
    }

    public interface CategoryChosenListener {
        void onCategoryChosen(String[] contents);
    }

    public CategoryChosenListener getCategoryListener() {
        return categoryListener;
    }

    /**
     * Replaces only the popup's field; the adapter still draws its old list, so the grid does not
     * change until updateCategories is called.
     */
    public void setCategories(List<FactoryItem> categories) {
        this.categories = categories;
    }

    /**
     * Swaps the list inside the adapter and redraws; selectedIndex is left as is, so the same
     * position stays highlighted in the new list.
     */
    public void updateCategories(List<FactoryItem> newCategories) {
        this.categories = newCategories;
        if (categoryAdapter != null) {
            categoryAdapter.setCategories(newCategories);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    public void setCategoryListener(CategoryChosenListener listener) {
        this.categoryListener = listener;
    }

    public void toggle(View parent) {
        if (!isShowing()) {
            // 以下拉方式显示popupwindow
            int[] location = new int[2];
            // 获取parent在屏幕上的坐标
            parent.getLocationOnScreen(location);
            // The top of the popup is the anchor's bottom edge: an anchor at screen y 300 that is
            // 120 px tall gives popupY 420.
            int popupY = location[1] + parent.getHeight() * 5 / 5;
            // Fills the rest of the screen: with a 2000 px display height and popupY 420 the popup
            // is 1580 px tall.
            this.setHeight(context.getResources().getDisplayMetrics().heightPixels - popupY);
            this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, popupY);
        } else {
            dismiss();
        }
    }

    public class CategoryAdapter extends BaseAdapter {
        public List<FactoryItem> categories;

        public CategoryAdapter(List<FactoryItem> categories) {
            this.categories = categories;
        }

        public void setCategories(List<FactoryItem> categories) {
            this.categories = categories;
        }

        public class CategoryViewHolder {
            public CheckBox checkBox;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the grid shows no cells instead of failing.
            return categories == null ? 0 : categories.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new CategoryViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_xuanzechengshi_jinrihangqing, parent, false);
                viewHolder.checkBox = convertView.findViewById(R.id.city_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CategoryViewHolder) convertView.getTag();
            }
            // Colours are set on every bind because recycled cells keep the colours of the
            // position they last showed.
            if (selectedIndex == position) {
                viewHolder.checkBox.setTextColor(0xFFF2F2F2); // 选中时的文本颜色
                viewHolder.checkBox.setBackgroundResource(R.color.orange); // 选中时的背景资源
            } else {
                viewHolder.checkBox.setTextColor(0xFF636363); // 默认文本颜色
                viewHolder.checkBox.setBackgroundResource(R.color.color_f2); // 默认背景资源
            }
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position and viewHolder are captured per bind, so a recycled cell's listener
                    // is replaced with one for its new position.
                    CategoryPopup2.this.selectedIndex = position;
                    viewHolder.checkBox.setTextColor(0xFFF2F2F2);
                    viewHolder.checkBox.setBackgroundResource(R.color.orange);
                    // Redrawing makes the previously highlighted cell fall back to the default
                    // colours.
                    notifyDataSetChanged(); // 强制刷新界面
                    // The 200 ms delay lets the highlight show before the popup closes; with no
                    // listener set, nothing is reported and the popup stays open.
                    viewHolder.checkBox.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (CategoryPopup2.this.categoryListener != null) {
                                // Sends the category as a two-element array, id first and name
                                // second, read from the adapter's current list.
                                CategoryPopup2.this.categoryListener.onCategoryChosen(new String[]{CategoryAdapter.this.categories.get(position).getId(), CategoryAdapter.this.categories.get(position).getName()});
                                CategoryPopup2.this.dismiss();
                            }
                        }
                    }, 200);
                }
            });
            viewHolder.checkBox.setText(categories.get(position).getName());
            return convertView;
        }
    }
}

/*
 * Shows a bottom popup where the user picks a province, city or area from one list level at a
 * time. Each choice goes to an OnCitySelectedListener, and the caller loads the next level through
 * setCityBean. Tapping a row marks it in selectedFlags and writes its name onto the province, city
 * or area radio button, chosen by the length of its id. It then reports the row's id, name and
 * fId. showAt dims the host window and dismiss brightens it again, so the context must be an
 * Activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valsano.user.R;
import com.valsano.common.bean.CityBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class CityPickerPopup extends PopupWindow implements View.OnClickListener {

    private TextView finishButton;
    private ImageView backButton;

    /**
     * 显示城市的ListView
     */
    private ListView listView;

    /**
     * 显示城市的适配器
     */
    private CityAdapter adapter;

    private Context context;

    /**
     * Receives every row tap and header action as a three-element String array; each send checks
     * for null first, so with no listener the events are dropped.
     */
    private OnCitySelectedListener listener;

    /**
     * 集合类--用于ListView的item的点击状态
     */
    private boolean selectedFlags[];

    /**
     * 存储省、市、区或县的RadionButton的对象
     */
    private RadioButton provinceButton;

    /**
     * Rows of the current level; getCount and getView read it on every call, so it must stay
     * non-null once set.
     */
    private CityBean cityBean;

    private RadioButton cityButton;
    private RadioButton areaButton;
    /**
     * Names of the last tapped province, city and area rows; each stays null until a row at that
     * level is tapped.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String cityId;
    private String areaId;

    public CityPickerPopup(Context context, CityBean cityBean) {
        super(context);
        this.context = context;
        // This runs while adapter is still null, so it only sizes selectedFlags and stores ids;
        // setUp then creates the adapter, which reads cityBean at once.
        setCityBean(cityBean);
        setUp();
    }


    private void bindViews(View contentView) {
        // 绑定控件
        finishButton = (TextView) contentView.findViewById(R.id.tv_finish);
        backButton = (ImageView) contentView.findViewById(R.id.iv_back);
        listView = (ListView) contentView.findViewById(R.id.lv_location);
        provinceButton = (RadioButton) contentView.findViewById(R.id.tv_province);
        cityButton = (RadioButton) contentView.findViewById(R.id.tv_city);
        areaButton = (RadioButton) contentView.findViewById(R.id.tv_area);
        if(adapter==null){
            adapter = new CityAdapter();
        }
        listView.setAdapter(adapter);

        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        provinceButton.setOnClickListener(this);
    }
    /**
     * Builds the window once. It is full screen width and two thirds of the screen height, so a
     * 2400 px tall screen gives 1600 px. It is focusable so it takes touch and key input, and
     * outside touches are not set to dismiss it.
     */
    private void setUp() {
        // 得到配置选择地址窗口的视图对象
        View popupView = LayoutInflater.from(context).inflate(R.layout.selectlocationpopuplistwindow, null);
        bindViews(popupView);
        // 设置视图对象为当前popupWindow的contentView
        setContentView(popupView);
        // 设置宽度
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        // 设置高度
        setHeight((context.getResources().getDisplayMetrics().heightPixels) * 2 / 3);

        getContentView().measure(0, View.MeasureSpec.AT_MOST);
        // 设置背景颜色
        setBackgroundDrawable(new ColorDrawable(0x0B000000));

        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.style_share_popupwindow);
        update();

    }

    /**
     * 读取json数据
     */
    private String readCityJson() {
        // Reads assets/city.json as UTF-8 line by line and joins the lines with no separator, so
        // line breaks are dropped; on an IOException the trace is printed and null is returned.
        String json = null;
        try {
            InputStream inputStream = context.getAssets().open("city.json");

            InputStreamReader inputStreamReader =
                    new InputStreamReader(inputStream, "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder result = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            inputStreamReader.close();
            reader.close();

            json = result.toString();
            Log.e("TAG", result.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Sets the host window alpha back to 1.0, undoing the 0.4 that showAt applies; the cast
        // requires the constructor's context to be an Activity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1.0f;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);


    }

    public void setCityBean(CityBean cityBeans) {
        this.cityBean = cityBeans;
        // A fresh all-false array clears every mark and keeps its length equal to the row count
        // that getView indexes by position.
        selectedFlags = new boolean[cityBeans.getData().size()];
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        // The first row's id, as decimal digits, marks the level of the whole list. Three or four
        // digits store it as cityId, five or six as areaId, and any other length leaves both
        // unchanged. For example, 3201 gives cityId "3201" and 320102 gives areaId "320102".
        // Reading get(0) requires a non-empty list.
        if(("" + cityBeans.getData().get(0).getCityId()).length() > 2){
            if(("" + cityBeans.getData().get(0).getCityId()).length() > 2&& ("" + cityBeans.getData().get(0).getCityId()).length() <= 4){
                cityId=cityBeans.getData().get(0).getCityId()+"";
            } else if(("" + cityBeans.getData().get(0).getCityId()).length() > 4&& ("" + cityBeans.getData().get(0).getCityId()).length() <= 6){
                areaId=cityBeans.getData().get(0).getCityId()+"";
            }
        }

    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_finish) {// 取消按钮
            if (listener != null) {
                // Sends "-1" in both id slots with the picked province name, then closes the
                // popup.
                listener.onSelected(new String[]{"-1"  , provinceName,  "-1" });
            }
            dismiss();
        }
        if (vId == R.id.tv_city) {
            // Hides the area tab and re-sends the stored cityId in both id slots with cityName.
            areaButton.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onSelected(new String[]{cityId  , cityName,cityId });
            }
        }
        if(vId == R.id.tv_area){
            if (listener != null) {
                listener.onSelected(new String[]{areaId  , areaName+"", areaId });
            }
        }
        if (vId == R.id.iv_back) {
            if (listener != null) {
                // "-2" in every slot marks the back action; the popup closes after the listener
                // has run.
                listener.onSelected(new String[]{"-2", "-2" , "-2"});
            }
            dismiss();

        }
        if (vId == R.id.tv_province) {// 返回的时候相当于首次点击弹出窗口
            provinceButton.setText("请选择");
            cityButton.setVisibility(View.INVISIBLE);
            areaButton.setVisibility(View.INVISIBLE);
            //传递给Activity新的参数：0表示重新选择
            if (listener != null) {
                listener.onSelected(new String[]{"0"  , provinceName , "0" });
            }
        }
    }

    /**
     * @param v 当前操作进行调用的窗口控件,通过这个控件向用户窗口提供弹出窗口
     */
    public void showAt(View v) {
        // 当前窗口不处于显示的处理步骤
        if (!isShowing()) {
            int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            int px = loc[1];
            float py = v.getY();

            // 在屏幕的最下方显示
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {// 窗口已经处于显示状态-->隐藏
            this.dismiss();
        }
        // 窗口在点击窗口提供者控件的时候全局含阴影的处理步骤
        {
            // Alpha 0.4 with FLAG_DIM_BEHIND darkens the host activity while the popup is up.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                    .getAttributes();
            lp.alpha = 0.4f;
            ((Activity) context).getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }


    public interface OnCitySelectedListener {
        void onSelected(String[] cityInfo);
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    //设置中国地址
    public class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cityBean.getData().size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            CityViewHolder cityViewHolder;
            // A row is inflated and its views are cached in a CityViewHolder tag only when no
            // convertView is offered; otherwise the cached views are reused.
            if (convertView == null) {
                cityViewHolder = new CityViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.city_item, parent, false);
                cityViewHolder.cityNameText = convertView.findViewById(R.id.city_name);
                cityViewHolder.signText = convertView.findViewById(R.id.iv_sign);

                convertView.setTag(cityViewHolder);
            } else {
                cityViewHolder = (CityViewHolder) convertView.getTag();
            }
            cityViewHolder.cityNameText.setText(cityBean.getData().get(position).getCityName());

            // Visibility is set on both paths because a recycled row may still show the mark from
            // its previous position.
            if (selectedFlags[position]) {
                cityViewHolder.signText.setVisibility(View.VISIBLE);
            } else {
                cityViewHolder.signText.setVisibility(View.INVISIBLE);
            }

            // A new listener capturing this position is attached on every bind, so a recycled row
            // reports its current position.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting one keeps at most one row marked.
                    for (int i = 0; i < selectedFlags.length; i++) {
                        selectedFlags[i] = false;
                    }
                    selectedFlags[position] = true;

                    // The id's digit count decides the level. Up to 2 digits fills the province
                    // tab, 3–4 the city tab and 5–6 the area tab; for example, 32, 3201 and
                    // 320102. A longer id updates no tab but is still reported below.
                    if(("" + cityBean.getData().get(position).getCityId()).length()<=2) {
                        provinceButton.setText(cityBean.getData().get(position).getCityName() );
                        provinceName=cityBean.getData().get(position).getCityName();
                        provinceButton.setChecked(true);
                    }else if(("" + cityBean.getData().get(position).getCityId()).length()<=4) {
                        cityButton.setText(cityBean.getData().get(position).getCityName());
                        cityName=cityBean.getData().get(position).getCityName();
                        cityButton.setVisibility(View.VISIBLE);
                        cityButton.setChecked(true);
                    }else if(("" + cityBean.getData().get(position).getCityId()).length()<=6) {
                        areaName=cityBean.getData().get(position).getCityName();
                        areaButton.setText(cityBean.getData().get(position).getCityName());
                        areaButton.setChecked(true);
                        areaButton.setVisibility(View.VISIBLE);
                    }

                    if (listener != null) {//将点击的位置的内容传到调用的Activity中
                        listener.onSelected(new String[]{cityBean.getData().get(position).getCityId() + "", cityBean.getData().get(position).getCityName(), cityBean.getData().get(position).getfId() + ""});
                    }
                    // Redraws every row so only the newly flagged one shows its mark.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * 省市县的内容和标记的viewholder
         */
        public class CityViewHolder {
            public TextView cityNameText;
            public TextView signText;

        }

    }

}

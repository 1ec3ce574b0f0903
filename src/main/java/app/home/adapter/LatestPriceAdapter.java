/*
 * Backs a list of latest-price rows. Each GetNewPriceListBean entry is bound to a recycled row
 * view, and two boolean arrays, checked and focused, are kept index-aligned with the entry list.
 * The constructor, setData, appendData, clearData and removeChecked resize those arrays whenever
 * the list changes size, and getView reads checked[position] directly, so any new way of changing
 * the list must resize them too. Prices and rise/fall values appear only for a logged-in user
 * whose memberLevel is "1"; everyone else sees a masked price and a dialog on tap.
 */
package app.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ClickGuard;

import com.valsano.home.R;
import com.valsano.home.model.GetNewPriceListBean;

import java.util.ArrayList;
import java.util.List;

import popup.VipGuideDialog;
import popup.VipDialog;

public class LatestPriceAdapter extends BaseAdapter {

	private Context context;
	private GetNewPriceListBean data;
	/**
	 * Per-row flags, one per entry. A long press sets one and a row tap clears all of them; they
	 * only exist while longClickEnabled is set.
	 */
	private boolean[] focused;
	/**
	 * Per-row check flags toggled by the check icon; getSelectedIds, removeChecked and selectAll
	 * read or write them by the same index as the entry list.
	 */
	private boolean[] checked;
	private boolean longClickEnabled;  // 控制长按子项事件监听是否可用
	private String selectedIds = "";
	private int selectedPosition = 0;
	/**
	 * Only the value "1" unlocks the real price and the rise/fall text. setMemberLevel does not
	 * refresh, so the caller must call notifyDataSetChanged after it.
	 */
	private String memberLevel = "";
	private boolean selectMode; // 选择模式



	/**
	 * info and its list must be non-null here, because both arrays are sized from it immediately.
	 */
	public LatestPriceAdapter(Context context, GetNewPriceListBean info) {
		this.context = context;
		this.data = info;
		checked = new boolean[info.getData().size()];
		focused = new boolean[info.getData().size()];
	}

	public void appendData(GetNewPriceListBean info) {
		data.getData().addAll(info.getData());
		// Copies the old flags into arrays grown to the new size, so existing rows keep their
		// state and the appended rows start unchecked and unfocused.
		boolean[] checked1 = checked.clone();
		checked = new boolean[data.getData().size()];
		for (int i = 0; i < checked1.length; i++) {
			checked[i] = checked1[i];
		}
		boolean[] focused1 = focused.clone();
		focused = new boolean[data.getData().size()];
		for (int i = 0; i < checked1.length; i++) {
			focused[i] = focused1[i];
		}
		this.notifyDataSetChanged();
	}

	public void clearData() {
		data.getData().clear();
		checked = new boolean[0];
		focused = new boolean[0];
		this.notifyDataSetChanged();
	}

	//0是升序
	public void sortByPrice(int sort) {
		// This is a bubble sort over the list in place. A positive sort orders prices high to low;
		// zero or negative orders them low to high. Prices must parse as int.
		for (int i = 0; i < data.getData().size(); i++) {
			for (int j = 0; j < data.getData().size() - i - 1; j++) {

				if (sort > 0) {
					// A pass ends at the first pair where either price is the masked "****", so
					// entries after that point are not compared in that pass.
					if (data.getData().get(j).getPrice().equals("****") || data.getData().get(j + 1).getPrice().equals("****"))
						break;
					if (Integer.parseInt(data.getData().get(j).getPrice()) < Integer.parseInt(data.getData().get(j + 1).getPrice())) {
						GetNewPriceListBean bean = data.getData().get(j);
						data.getData().set(j, data.getData().get(j + 1));
						data.getData().set(j + 1, bean);
					}
				} else {
					if (data.getData().get(j).getPrice().equals("****") || data.getData().get(j + 1).getPrice().equals("****"))
						break;
					if (Integer.parseInt(data.getData().get(j).getPrice()) > Integer.parseInt(data.getData().get(j + 1).getPrice())) {
						GetNewPriceListBean bean = data.getData().get(j);
						data.getData().set(j, data.getData().get(j + 1));
						data.getData().set(j + 1, bean);
					}
				}
			}
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Rebuilds the string on every call, with a trailing comma. For example, with ids 3 and 7
	 * checked it returns "3,7,", and with nothing checked it returns an empty string.
	 */
	public String getSelectedIds() {
		selectedIds = "";
		for (int i = 0; i < data.getData().size(); i++) {
			if (checked[i])
				selectedIds += data.getData().get(i).getPriceId() + ",";
		}
		return selectedIds;
	}


	@Override
	public int getCount() {
		return data == null ? 0 : data.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Caches the row's child views on the row via setTag, so recycled rows skip the findViewById
	 * lookups.
	 */
	public class ViewHolder {
		public TextView cityView;
		public TextView factoryView;
		public TextView nameView;
		public TextView metricalView;
		public TextView diameterView;
		public TextView priceView;
		public ImageView newestCheck;
		public TextView priceDeltaView;
		public TextView needFocusView;
		public LinearLayout itemLayout;


	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_zuixinhangqing, null);
			holder.cityView = (TextView) convertView.findViewById(R.id.tv_city);
			holder.factoryView = (TextView) convertView.findViewById(R.id.tv_factory);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.metricalView = (TextView) convertView.findViewById(R.id.tv_metrical);
			holder.diameterView = (TextView) convertView.findViewById(R.id.tv_diameter);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.newestCheck = (ImageView) convertView.findViewById(R.id.cb_newest);
			holder.priceDeltaView = (TextView) convertView.findViewById(R.id.tv_price_delta);
			holder.needFocusView = (TextView) convertView.findViewById(R.id.tv_need_focus);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GetNewPriceListBean bean = data.getData().get(position);

		String place = bean.getPlace();
		String texture = bean.getTexture();

		// place holds "city;factory". Exactly ";" leaves both blank. The factory is shown
		// only when the city part is longer than one character.
		holder.cityView.setText("");
		// Both texts are cleared first, because a recycled row still holds the previous entry's
		// text.
		holder.factoryView.setText("");
		if (place.contains(";")) {
			// The whole value ";" is handled separately, because ";".split(";") yields an empty
			// array and [0] would throw.
			if (";".equals(place)) {
				holder.factoryView.setText("");
			} else {
				if (place.split(";")[0].length() > 1) {
					holder.cityView.setText(place.split(";")[0]);
					// The limit -1 keeps trailing empty parts. For "AB;" it yields ["AB", ""], so
					// [1] is an empty factory instead of an out-of-range index.
					holder.factoryView.setText(place.split(";", -1)[1]);
				} else {
					// Reached for a city of zero or one character. For ";X" the city is empty and
					// neither text is set, so the factory stays hidden.
					if (place.split(";")[0].length() > 0)
						holder.cityView.setText(place.split(";")[0]);
				}
			}
		} else {
			holder.cityView.setText(place);
		}

		holder.nameView.setText(bean.getPartName());

		holder.diameterView.setText("");
		if (texture.contains(";")) {
			if (";".equals(texture)) {
				holder.metricalView.setText("");
				holder.diameterView.setText("");
			} else {
				// split drops trailing empty parts, so "A;" gives one part and only the metrical
				// text is set.
				if (texture.split(";").length > 1) {
					holder.metricalView.setText(texture.split(";")[0]);
					holder.diameterView.setText(texture.split(";")[1]);
				} else {
					if (texture.split(";").length > 0)
						holder.metricalView.setText(texture.split(";")[0]);
				}
			}
		} else {
			holder.metricalView.setText(texture);
		}


		//处理会员金额
		if (ClickGuard.isLoggedIn()) {
			if ("1".equals(memberLevel)) {
				holder.priceView.setText(bean.getPrice() + "");
			} else {
				holder.priceView.setText("****");
			}
		} else {
			holder.priceView.setText("****");
		}


		//处理涨幅金额
		String str = bean.getRiseFall();
		if (str.contains(";")) {
			str = str + "";
			// Keeps the text from two characters after the first ";". For "a;↑5", indexOf is 1, so
			// the substring starts at 3 and gives "5".
			str = str.substring(str.indexOf(";") + 2);
		}

		// Any value without the up arrow gets a minus sign. An empty remainder becomes just "-",
		// which is shown as blank below.
		if (bean.getRiseFall().contains("↑")) {
			str = "+" + str;
		} else {
			str = "-" + str;
		}

		if ("1".equals(memberLevel)) {
			if (str.equals("-"))
				holder.priceDeltaView.setText("");
			else
				holder.priceDeltaView.setText(str);
			// Uses red for a rise and green for anything else, in ARGB form.
			holder.priceDeltaView.setTextColor(bean.getRiseFall().contains("↑") ? 0xFFFF4747 : 0xFF00A227);
		} else {
			holder.priceDeltaView.setText("");
		}

		if (selectMode) {
			holder.newestCheck.setVisibility(View.VISIBLE);
		} else {
			holder.newestCheck.setVisibility(View.GONE);
		}

		updateCheckIcon(holder.newestCheck, checked[position]);
		//设置关注按钮状态
		updateSubscribeButton(holder.needFocusView, bean);

		holder.newestCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener captures this bind's position, and each bind replaces it, so a
				// recycled row toggles the row it currently shows. The whole list is refreshed so
				// the icon redraws.
				checked[position] = !checked[position];
				LatestPriceAdapter.this.notifyDataSetChanged();
			}
		});

		if (longClickEnabled) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A plain tap clears every focus flag, not just this row's.
					for (int i = 0; i < focused.length; i++) {
						focused[i] = false;
					}
					notifyDataSetChanged();
				}
			});
			//里面已经保证了被选中
			ViewHolder finalHolder = holder;
			// Marks this row focused. The long press is consumed, so no tap follows it.
			convertView.setOnLongClickListener(view -> {
				focused[position] = true;
				updateSubscribeButton(finalHolder.needFocusView, bean);
				notifyDataSetChanged();
				return true;
			});
		}

		// Tapping the row body never changes data; it only shows a member or login dialog,
		// depending on the login state and memberLevel.
		holder.itemLayout.setOnClickListener(view -> {
			showMemberDialog(view);
		});

		return convertView;
	}


	private void updateSubscribeButton(TextView priceFocus, GetNewPriceListBean bean) {
		// Any value above 0 counts as subscribed and gives the grey "取消关注" label; 0 or below gives
		// the orange "设为关注" label.
		if (bean.getIsSubscribe() > 0) {
			priceFocus.setBackgroundColor(0xFFBDBABD);
			priceFocus.setText("取消关注");
		} else {
			priceFocus.setBackgroundColor(0xFFFF7100);
			priceFocus.setText("设为关注");
		}
	}


	private void updateCheckIcon(ImageView checkView, boolean isChecked) {

		if (isChecked) {
			checkView.setImageResource(R.drawable.icon_sel);
		} else {
			checkView.setImageResource(R.drawable.icon_nor);
		}
	}


	public interface SubscribeListener {
		public void onSubscribeChanged(int isSubscribe, String priceId);
	}

	public void setLongClickEnabled(boolean longClickEnabled) {
		this.longClickEnabled = longClickEnabled;
	}

	private SubscribeListener subscribeListener;

	public void setSubscribeListener(SubscribeListener subscribeListener) {
		this.subscribeListener = subscribeListener;
	}

	/**
	 * Replaces the whole list and resets both flag arrays to false, so earlier checks and focus do
	 * not carry over.
	 */
	public void setData(GetNewPriceListBean data) {
		this.data = data;
		focused = new boolean[data.getData().size()];
		checked = new boolean[data.getData().size()];
		notifyDataSetChanged();
	}

	public void removeChecked() {
		// Copies the flags into a list so that each removal drops the entry and its flag together,
		// keeping the indices aligned.
		List<Boolean> isCheck = new ArrayList<>();
		for (int i = 0; i < checked.length; i++)
			isCheck.add(i, checked[i]);

		for (int i = 0; i < data.getData().size(); i++) {


			Log.e("=========", "setIdDelete:onSuccess: " + checked[i]);

			if (isCheck.get(i)) {
				data.getData().remove(i);
				isCheck.remove(i);
				// Steps back so the entry that shifted into index i is checked too. For flags
				// [T,T,F], index 0 is removed twice and the last entry stays.
				i--;
			}
		}
		// The new array is all false and sized to the remaining entries.
		checked = new boolean[data.getData().size()];
		notifyDataSetChanged();
	}

	/**
	 * 切换指定位置的关注状态
	 */
	public void toggleSubscribe(int position) {
		// Flips between 0 and 1; any value above 0 becomes 0. It does not refresh the view by
		// itself.
		if (data.getData().get(position).getIsSubscribe() > 0) {
			data.getData().get(position).setIsSubscribe(0);
		} else {
			data.getData().get(position).setIsSubscribe(1);
		}
	}

	public void toggleAllSubscribe() {
		// Flips every row, checked or not, because it loops over all indices before one refresh.
		for (int i = 0; i < checked.length; i++) {
			toggleSubscribe(i);
		}
		notifyDataSetChanged();
	}


	public void selectAll(boolean isSelect) {
		for (int i = 0; i < checked.length; i++) {
			checked[i] = isSelect;
		}
		for (int i = 0; i < data.getData().size(); i++) {
			// Appends every id to selectedIds whatever isSelect is; getSelectedIds rebuilds that
			// string from the flags anyway.
			selectedIds += data.getData().get(i).getPriceId() + ",";
		}
		notifyDataSetChanged();
	}

	private void selectPosition(GetNewPriceListBean info, int position) {
		selectedPosition = position;
		// Reports the entry's current subscribe value and its price id as a string to the
		// listener, if one is set.
		if (subscribeListener != null) {
			subscribeListener.onSubscribeChanged(info.getIsSubscribe(), info.getPriceId() + "");
		}
		this.notifyDataSetChanged();
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	private void showMemberDialog(View view) {
		if (ClickGuard.isLoggedIn()) {
			// A logged-in member ("1") gets no dialog at all.
			if (!"1".equals(memberLevel)) {
				new VipGuideDialog(context).show();
			}
		} else {
			VipDialog vipDialog = new VipDialog(context);
			vipDialog.setContent("1", "会员登录后查看行情");
			vipDialog.show();
		}
	}

	public void toggleSelectMode() {
		selectMode = !selectMode;
		notifyDataSetChanged();
	}

}

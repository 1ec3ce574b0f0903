package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.R;

import d.h0_2;
import d.i0_2;

import app.home.adapter.PriceChartAdapter;

public class NewsListFragment extends Fragment {
    private RecyclerView recyclerView;
    private PriceChartAdapter adapter;
    //标题
    public static final String KEY_TITLE = "title";
    //内容
    public static final String KEY_DATA = "data";

    /**
     * Title and data go into the arguments Bundle so they survive the fragment being recreated.
     */
    public static NewsListFragment newInstance(String title, String str) {
        NewsListFragment fg = new NewsListFragment();
        Bundle b = new Bundle();
        b.putString(KEY_TITLE, title);
        b.putString(KEY_DATA, str);
        fg.setArguments(b);
        return fg;
    }

    @i0_2
    @Override
    public View onCreateView(@h0_2 LayoutInflater inflater, @i0_2 ViewGroup container, @i0_2 Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.today_fragment_layout, container, false);
        recyclerView = view.findViewById(R.id.recycleView);
        // The adapter is created once per fragment instance and kept when the view is recreated.
        // The layout manager and adapter are attached only when the adapter is first created.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.j3(LinearLayoutManager.VERTICAL);
            adapter = new PriceChartAdapter(getActivity());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.j();
        }
        return view;
    }

    @Override
    public void onViewCreated(@h0_2 View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

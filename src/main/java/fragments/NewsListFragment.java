/*
 * A fragment that inflates a layout holding a vertical RecyclerView and backs it with a
 * PriceChartAdapter. The static factory puts a title and a data string into the argument bundle
 * under KEY_TITLE and KEY_DATA. onCreateView builds the adapter on the first call and reuses it
 * whenever the view is rebuilt.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.adapter.PriceChartAdapter;

public class NewsListFragment extends Fragment {
    private RecyclerView recyclerView;
    private PriceChartAdapter adapter;
    //标题
    public static final String KEY_TITLE = "title";
    //内容
    public static final String KEY_DATA = "data";

    /**
     * The strings go into the arguments bundle so that the framework can hand them back when it
     * recreates the fragment.
     */
    public static NewsListFragment newInstance(String title, String str) {
        NewsListFragment fg = new NewsListFragment();
        Bundle b = new Bundle();
        b.putString(KEY_TITLE, title);
        b.putString(KEY_DATA, str);
        fg.setArguments(b);
        return fg;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.today_fragment_layout, container, false);
        recyclerView = view.findViewById(R.id.recycleView);
        // The adapter is created once per fragment instance and kept when the view is recreated.
        // The layout manager and adapter are attached to every newly created view.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            adapter = new PriceChartAdapter(getActivity());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        } else {
            // A LinearLayoutManager is vertical by default, so this matches the manager set up in
            // the first branch.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            // This makes the reused adapter rebind its existing rows into the new RecyclerView.
            adapter.notifyDataSetChanged();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

/*
 * Plain Fragment base with a public toolbar field and a findView helper that casts the found view
 * to whatever type the caller assigns it to.
 */
package ui.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

public class ToolbarFragment extends Fragment {
    public Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressWarnings("unchecked")
    public <T> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }
}

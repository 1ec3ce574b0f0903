package listener;

import model.TreeNode;

/**
 * Answer of the province/city/district wheel picker: the three nodes chosen (a level the picker
 * does not show comes as an empty node), or a cancel.
 */
public interface OnCitySelectedListener {
    void onSelected(TreeNode province, TreeNode city, TreeNode district);

    void onCancel();
}

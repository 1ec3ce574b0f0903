/*
 * Backs a list of documents: each row shows an icon chosen from the file name's extension, the
 * name, a formatted size and a time string, and clicking a row opens the file through
 * FileIntentUtil. Rows are recycled through a ViewHolder stored in the view tag. setFiles only
 * swaps the list reference and does not notify observers, so callers must call
 * notifyDataSetChanged afterwards.
 */
package ui.files;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.base.R;
import com.valsano.base.util.excel.AddFileInfo;

import java.util.List;

import app.imageload.ImageLoader;

public class FileListAdapter extends BaseAdapter {
    /**
     * Null until setFiles runs; getCount treats null as empty.
     */
    private List<AddFileInfo> files;
    private Context context;
    private LayoutInflater inflater;

    public void setFiles(List<AddFileInfo> files){
        this.files = files;
    }

    public FileListAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Null and empty lists both yield 0, so no rows are built before setFiles.
        return (files != null && files.size() != 0) ? files.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Valid only for i below getCount, which also means files is non-null when called.
        return files.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when the list changes.
        return i;
    }

    public class ViewHolder{//文件view
        private TextView name;//文字显示标题
        private TextView size;//大小显示
        private TextView time;//时间
        private ImageView icon;//图标显示
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        View view = convertView;

        // A null convertView means there is no row to recycle: inflate one and cache its child
        // views in a ViewHolder tag; otherwise reuse the holder stored on it.
        if (view == null) {
            viewHolder = new ViewHolder();
            // Passing null as the parent means the root layout attributes of
            // word_excel_item_layout are not applied.
            view = inflater.inflate(R.layout.word_excel_item_layout, null);
            viewHolder.icon = (ImageView)view.findViewById(R.id.item_file_img);
            viewHolder.name = (TextView)view.findViewById(R.id.item_file_name);
            viewHolder.size = (TextView)view.findViewById(R.id.item_file_size);
            viewHolder.time = (TextView)view.findViewById(R.id.item_file_time);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        AddFileInfo addFileInfo = (AddFileInfo) getItem(position);
        // The check is case-sensitive: "a.doc" and "b.docx" get the word icon, "c.xlsx" the xls
        // icon, and anything else, including "D.DOC" or a pdf, the ppt icon.
        if(addFileInfo.getName().endsWith(".doc")||addFileInfo.getName().endsWith(".docx")) {
            ImageLoader.with(context).load(R.drawable.word).into(viewHolder.icon);
        }else if(addFileInfo.getName().endsWith(".xls")||addFileInfo.getName().endsWith(".xlsx")) {
            ImageLoader.with(context).load(R.drawable.xls).into(viewHolder.icon);
        }else {
            ImageLoader.with(context).load(R.drawable.ppt).into(viewHolder.icon);
        }
        // Null or empty names and times display as an empty string.
        viewHolder.name.setText(TextUtils.isEmpty(files.get(position).getName())?"":files.get(position).getName());
        viewHolder.size.setText(formatSize(files.get(position).getSize()));
        viewHolder.time.setText(TextUtils.isEmpty(files.get(position).getTime())?"":files.get(position).getTime());

        // A fresh listener is set on every bind, so a recycled row opens the file at its current
        // position; the cast requires the adapter to be built with an Activity context.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)context).startActivity(FileIntentUtil.getOpenFileIntent(files.get(position).getPath(),context));
            }
        });

        return view;
    }

    /**
     * Integer division truncates: 1536 gives "1KB", 5242880 gives "5MB", 1023 gives "1023B", and a
     * negative size such as -5 gives "-5B".
     */
    public static String formatSize(Long fileSize) {
        String fileSizeString = null;
        if (fileSize >= 1024*1024) {
            fileSizeString = fileSize/(1024*1024) + "MB";
        }else if(fileSize >= 1024){
            fileSizeString = fileSize/1024 + "KB";
        } else if (fileSize < 1024) {
            fileSizeString = fileSize + "B";
        }else {
            fileSizeString = "0KB";
        }
        return fileSizeString;
    }

}

/*
 * Feeds a grid of at most three images from a list of path strings. Each path is loaded into its
 * cell with Glide, with the default_4_3 drawable shown while loading and on error. Paths and the
 * RequestManager are set from outside, and setPaths does not notify.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

import com.valsano.home.R;

import java.util.List;

public  class PicGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> paths;

    private RequestManager imageLoader;
    private LayoutInflater inflater;
    public PicGridAdapter(Context context){
        this.context=context;
        inflater= LayoutInflater.from(context);
    }

    public void setPaths(List<String> paths) {
        this.paths=paths;
    }

    public void setImageLoader(RequestManager imageLoader) {
        this.imageLoader=imageLoader;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0, and more than three paths are capped at three; with five
        // paths only the first three show.
        return paths==null||paths.size()==0 ? 0:paths.size()>3?3:paths.size();
    }

    @Override
    public Object getItem(int i) {
        // Reads paths directly, so it throws if paths is null.
        return paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PicGridAdapter.PicViewHolder holder = null;
        // A convert view carries its holder as a tag, so only new views are inflated and searched
        // for the image view.
        if (view == null) {
            view = inflater.inflate(R.layout.home_third_pic_item_layout, null);
            holder = new PicGridAdapter.PicViewHolder();
            PicViewHolder.setImage(holder, (ImageView) view.findViewById(R.id.picImg));
            view.setTag(holder);
        } else {
            holder = (PicGridAdapter.PicViewHolder) view.getTag();
        }

        // imageLoader must be set before the grid draws.
        BaseRequestOptions builder= imageLoader.load(paths.get(i));
        ((RequestBuilder) ((RequestBuilder) builder.placeholder(R.drawable.default_4_3))
                .error(R.drawable.default_4_3))
                .into(PicViewHolder.getImage(holder));
        return view;
    }

    /**
     * Plain holder stored in the view tag, not a RecyclerView holder.
     */
    public class PicViewHolder {
        private ImageView image;

        public static ImageView getImage(PicViewHolder instance) {
            return instance.image;
        }

        public static ImageView setImage(PicViewHolder instance, ImageView image) {
            instance.image = image;
            return image;
        }
    }
}

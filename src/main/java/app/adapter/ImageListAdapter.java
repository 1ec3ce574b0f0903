/*
 * Binds a list of image URLs to a RecyclerView, one ImageView per item. Each URL is loaded through
 * ImageLoader, with the same drawable used as both placeholder and error image. The imageUrls
 * field is public, so callers can replace it directly; the change is shown only after the adapter
 * is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.user.R;

import java.util.List;

import app.imageload.ImageLoader;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    private Context context;
    public List<String> imageUrls;

    public ImageListAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Each bind starts a new load for the current position's URL, so a recycled holder shows
        // the placeholder until its new image arrives.
        ImageLoader.with(context).load(imageUrls.get(position)).placeholder(R.drawable.defult_icon).error(R.drawable.defult_icon).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero items, so onBindViewHolder never indexes a
        // missing list.
        return (imageUrls == null || imageUrls.size() == 0) ? 0 : imageUrls.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated without a parent; the holder then looks up img_bg inside it.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_vip_manager_img, null);
        return new ImageViewHolder(layout);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_bg);
        }
    }
}

/*
 * Animates a RecyclerView item from its previous measured height to the height its content now
 * needs. createResizeAnimator measures the item against its parent's width, then feeds both
 * heights to HeightAnimator. It adds two listeners: one keeps the holder from being recycled while
 * the animation runs, and the other resets the item's layout size when it ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import util.LogUtil;

public class ItemAnimations {
    public static class SizeRestoreListener extends AnimatorListenerAdapter {

        private final View view;
        private final int targetWidth;
        private final int targetHeight;

        public SizeRestoreListener(View view, int width, int height) {
            this.view = view;
            this.targetWidth = width;
            this.targetHeight = height;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = targetWidth;
            layoutParams.height = targetHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    public static class ViewHolderFreezeListener extends AnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;
        /**
         * True between start and the first end or cancel; since a cancel is followed by an end,
         * the flag makes setIsRecyclable(true) run once, balancing the single
         * setIsRecyclable(false).
         */
        private boolean frozen;

        public ViewHolderFreezeListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            release();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            release();
        }

        @Override
        public void onAnimationStart(Animator animation) {
            holder.setIsRecyclable(false);
            frozen = true;
        }

        private void release() {
            if (frozen) {
                frozen = false;
                holder.setIsRecyclable(true);
            }
        }
    }

    public static Animator createResizeAnimator(RecyclerView.ViewHolder vh) {
        final View view = (View) vh.itemView.getParent();
        if (view == null) {
            throw new IllegalStateException("Cannot animate the layout of a view that has no parent");
        }
        // Example: an item measured at 120 px whose content now wraps to 200 px animates from 120
        // to 200. Its height spec is UNSPECIFIED so the content picks its own height, while its
        // width is capped at the parent's.
        final int oldHeight = vh.itemView.getMeasuredHeight();
        final int newWidth = view.getMeasuredWidth();
        vh.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        final int start = oldHeight;
        final int end = vh.itemView.getMeasuredHeight();
        LogUtil.log("TAG", "start == " + start);
        LogUtil.log("TAG", "end == " + end);
        Animator animator = HeightAnimator.createHeightAnimator(vh.itemView, start, end);
        animator.addListener(new ViewHolderFreezeListener(vh));
        animator.addListener(new SizeRestoreListener(vh.itemView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return animator;
    }
}

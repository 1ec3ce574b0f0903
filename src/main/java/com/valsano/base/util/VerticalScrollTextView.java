/*
 * Shows one text of a list at a time and, while auto-scrolling, slides to the next one upwards,
 * wrapping at the end. A Runnable on a main-looper Handler flips and reposts itself while
 * scrolling is set; startAutoScroll and stopAutoScroll post and remove it. currentIndex tracks the
 * text shown, for both flipping and the tap callback.
 */
package com.valsano.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A headline ticker: shows one text of a list at a time and, while auto-scrolling, flips to the
 * next one upwards after a still time, wrapping round at the end. A tap reports the index of the
 * text shown.
 */
public class VerticalScrollTextView extends TextSwitcher {
    private final List<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no text is shown; setTextList, flipToNext and the tap handler all work from this
     * index.
     */
    private int currentIndex = -1;
    private int animTime = 300;
    private int stillTime = 3000;
    private int maxLines = 1;
    private boolean scrolling;
    private OnItemClickListener itemClickListener;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            flipToNext();
            if (scrolling) {
                // Reposting after stillTime + animTime lets a text rest for stillTime after its
                // slide ends: with the defaults, a flip every 3300 ms.
                handler.postDelayed(this, stillTime + animTime);
            }
        }
    };

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher asks the factory for its two TextViews during setFactory; maxLines already
        // holds its value because field initialisers run before this line.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setMaxLines(maxLines);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap while no text is set, when the index is -1.
                if (itemClickListener != null && currentIndex >= 0 && currentIndex < textList.size()) {
                    itemClickListener.onItemClick(currentIndex);
                }
            }
        });
        applyAnimations();
    }

    /**
     * Duration of one flip, in milliseconds.
     */
    public void setAnimTime(int animTime) {
        this.animTime = animTime;
        // Animations carry their duration, so they are rebuilt for a new time to take effect.
        applyAnimations();
    }

    /**
     * How long a text stays before the next flip, in milliseconds.
     */
    public void setTextStillTime(int stillTime) {
        // Read when the next flip is posted, so a change applies after the wait already scheduled.
        this.stillTime = stillTime;
    }

    /**
     * Most lines a text may take; a longer one ends in "…".
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // The factory's views already exist, so each one gets the new limit here.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setMaxLines(maxLines);
        }
    }

    /**
     * Replaces the texts and shows the first one at once.
     */
    public void setTextList(List<String> texts) {
        textList.clear();
        if (texts != null) {
            textList.addAll(texts);
        }
        currentIndex = -1;
        if (!textList.isEmpty()) {
            currentIndex = 0;
            // setCurrentText shows the first text without animation; the first flip then goes to
            // index 1.
            setCurrentText(textList.get(0));
        }
    }

    public void startAutoScroll() {
        // Cancelling first keeps repeated calls from queuing two runnables; with fewer than two
        // texts nothing is posted.
        stopAutoScroll();
        if (textList.size() > 1) {
            scrolling = true;
            handler.postDelayed(flip, stillTime);
        }
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(flip);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void flipToNext() {
        if (textList.isEmpty()) {
            return;
        }
        // Wraps by modulo: with 3 texts, index 2 goes to 0, and -1 goes to 0.
        currentIndex = (currentIndex + 1) % textList.size();
        setText(textList.get(currentIndex));
    }

    private void applyAnimations() {
        // The incoming text starts one own height below and slides up into place, while the
        // outgoing one slides from its place to one height above.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(animTime);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(animTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending runnable stops the handler from flipping a view that has left the
        // window.
        stopAutoScroll();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

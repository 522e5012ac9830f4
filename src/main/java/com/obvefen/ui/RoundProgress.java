package com.obvefen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvefen.R;

/**
 * Download progress: a clipped progress image over its track, and the share done as a percentage.
 */
public class RoundProgress extends FrameLayout {

	// A clip drawable shows all of its image at this level
	private static final int FULL_LEVEL = 10000;

	private ImageView progressImage;
	private TextView percentText;
	private int max;
	private int progress;

	public RoundProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.round_progress, this, true);
		progressImage = (ImageView) findViewById(R.id.progress_drawable_image_view);
		percentText = (TextView) findViewById(R.id.percent_left);
		refresh();
	}

	public void setMax(int max) {
		this.max = max;
		refresh();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		refresh();
	}

	/**
	 * Nothing is shown as done while max is not positive. The share is computed in long so that
	 * large byte counts do not overflow.
	 */
	private void refresh() {
		long share = max > 0 ? (long) progress * FULL_LEVEL / max : 0;
		progressImage.setImageLevel((int) share);
		percentText.setText(share * 100 / FULL_LEVEL + "%");
	}
}

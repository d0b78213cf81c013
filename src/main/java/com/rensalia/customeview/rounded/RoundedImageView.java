/*
 * Clips every draw to a rounded rectangle the size of the view, then lets ImageView draw inside
 * that clip.
 */
package com.rensalia.customeview.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

// An ImageView whose picture is drawn with rounded corners.
public class RoundedImageView extends ImageView {

	private static final float CORNER_RADIUS_DP = 10f;
	private final Path path = new Path();
	private final RectF rect = new RectF();

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The 10 dp radius becomes pixels; for example, on a screen of density 2 it is 20 px.
		float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
		rect.set(0, 0, getWidth(), getHeight());
		// The path object is reused on every draw, so the previous frame's shape must be cleared
		// first.
		path.reset();
		path.addRoundRect(rect, radius, radius, Path.Direction.CW);
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}

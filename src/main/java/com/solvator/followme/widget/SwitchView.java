/*
 * A drawn on/off switch with a rounded track, a sliding knob and frame-by-frame animation. Four
 * ordered states model it: OFF and ON are at rest, while OFF2 and ON2 are the pressed phases a tap
 * passes through. The difference state - lastState picks the knob's path in calcBTranslate.
 * onSizeChanged builds the geometry that drawing needs, and onDraw then counts down two animation
 * counters and redraws until both reach zero. A tap moves the switch to a pressed state and calls
 * the listener, whose default implementation completes the move to the opposite rest state.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class SwitchView extends View {

	private final Paint paint = new Paint();
	// 背景
	private final Path sPath = new Path();
	private int mWidth, mHeight;
	private RadialGradient shadowGradient;

	private final Path bPath = new Path();
	private final RectF bRectF = new RectF();



	private boolean isOpened = false;
	private OnStateChangedListener listener;

	/**
	 * isOpened is set at once, but the animated move starts 300 ms later through postDelayed.
	 */
	public void toggleSwitch(final boolean state) {
		isOpened = state;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				toggleSwitch(state ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
			}
		}, 300);
	}

	/**
	 * Values other than ON and OFF are ignored. The background counter sAnim restarts only when
	 * the switch crosses sides, for example ON from OFF or OFF2, while the knob counter bAnim
	 * always restarts.
	 */
	private synchronized void toggleSwitch(int turnToState) {
		if (turnToState != STATE_SWITCH_ON && turnToState != STATE_SWITCH_OFF) {
			return;
		}

		if (turnToState == STATE_SWITCH_ON && (lastState == STATE_SWITCH_OFF || lastState == STATE_SWITCH_OFF2) //
				|| turnToState == STATE_SWITCH_OFF && (lastState == STATE_SWITCH_ON || lastState == STATE_SWITCH_ON2)) {

			// 背景颜色动画初始化
			sAnim = 1;
		}

		bAnim = 1;
		refreshState(turnToState);
	}

	/**
	 * 更新状态，自动触发重绘制
	 */
	private void refreshState(int turnToState) {
		// isOpened changes only on reaching ON or OFF, so the pressed states leave it as it was.
		if (!isOpened && turnToState == STATE_SWITCH_ON) {
			isOpened = true;
		} else if (isOpened && turnToState == STATE_SWITCH_OFF) {
			isOpened = false;
		}
		// The old state becomes lastState so that calcBTranslate sees the step just taken. For
		// example, OFF2 (2) to ON (4) gives offset 2.
		lastState = state;
		state = turnToState;
		postInvalidate();
	}

	/**
	 * The counters are not reset here, so when no animation is running the knob jumps straight to
	 * its end position.
	 */
	public void setOpened(boolean isOpened) {
		refreshState(isOpened ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
	}

	public boolean isOpened() {
		return isOpened;
	}

	/**
	 * 开关状态监听
	 */
	public interface OnStateChangedListener {
		void toggleToOff(View v);

		void toggleToOn(View v);
	}

	/**
	 * 设置switch状态监听
	 */
	public void setOnStateChangedListener(OnStateChangedListener listener) {
		// onTouchEvent calls the listener without a null check.
		if (listener == null) {
			throw new IllegalArgumentException("empty listener");
		}
		this.listener = listener;
	}

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// The default listener finishes a tap by moving from the pressed state to the opposite
		// rest state. A replacement listener has to do this itself, because taps are handled only
		// in ON or OFF.
		listener = new OnStateChangedListener() {
			@Override
			public void toggleToOff(View v) {
				toggleSwitch(STATE_SWITCH_OFF);
			}

			@Override
			public void toggleToOn(View v) {
				toggleSwitch(STATE_SWITCH_ON);
			}
		};
	}

	private float sLeft, sTop, sRight, sBottom;
	private float sCenterX, sCenterY;
	private float sWidth, sHeight;
	private float bLeft, bTop, bRight, bBottom, bWidth;

	private float bStrokeWidth, bOffset, bRadius;

	private float shadowHeight;

	// 点击后的位置
	private float bOnLeftX, bOn2LeftX, bOffLeftX, bOff2LeftX;

	private float sScale;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Worked numbers for a 100 x 65 view: track bottom 59.15, shadow strip 5.85, track radius
		// 29.575, knob radius about 28.10, stretch offset 5.62, stroke 2.96, on-side knob left
		// 40.85 and track scale about 0.95.
		mWidth = w;
		mHeight = h;
		sTop = 0;
		sLeft = 0;
		sRight = mWidth;
		sBottom = mHeight * 0.91f;
		sWidth = sRight - sLeft;
		sHeight = sBottom - sTop;
		sCenterX = (sRight + sLeft) / 2;
		sCenterY = (sBottom + sTop) / 2;
		shadowHeight = mHeight - sBottom;

		bTop = 0;
		bLeft = 0;
		bRight = bBottom = sBottom;
		bWidth = bRight - bLeft;

		float sRadius = (sBottom - sTop) / 2;

		bRadius = sRadius * 0.95f;
		bOffset = bRadius * 0.2f;
		bStrokeWidth = 2 * (sRadius - bRadius);

		bOnLeftX = sWidth - bWidth;
		// The pressed-on position sits bOffset left of bOnLeftX, so the knob stretched by bOffset
		// still ends at the track's right edge. Both off positions are 0.
		bOn2LeftX = bOnLeftX - bOffset;
		bOffLeftX = 0;
		bOff2LeftX = 0;

		sScale = 1 - bStrokeWidth / sHeight;

		sPath.reset();
		// A left and a right half-circle of diameter sBottom, joined by straight edges, form the
		// stadium-shaped track.
		RectF rectF = new RectF(sLeft, sTop, sBottom, sBottom);
		sPath.arcTo(rectF, 90, 180);
		rectF.left = sRight - sBottom;
		rectF.right = sRight;
		sPath.arcTo(rectF, 270, 180);
		sPath.close();

		bRectF.left = bLeft;
		bRectF.right = bRight;
		bRectF.top = bTop + bStrokeWidth / 2;
		bRectF.bottom = bBottom - bStrokeWidth / 2;

		shadowGradient = new RadialGradient(bWidth / 2, bWidth / 2, bWidth / 2, 0xff000000, 0x00000000,
				Shader.TileMode.CLAMP);
	}

	/**
	 * An aniValue of 0 gives a round knob. A value of 1 shifts only the right half-arc by bOffset,
	 * stretching the knob into a pill about 5.6 px wider in the 100-px example.
	 */
	private void calcBPath(float aniValue) {
		bPath.reset();
		bRectF.left = bLeft + bStrokeWidth / 2;
		bRectF.right = bRight - bStrokeWidth / 2;
		bPath.arcTo(bRectF, 90, 180);
		bRectF.left = bLeft + bOffset * aniValue + bStrokeWidth / 2;
		bRectF.right = bRight + bOffset * aniValue - bStrokeWidth / 2;
		bPath.arcTo(bRectF, 270, 180);
		bPath.close();
	}

	/**
	 * Interpolates the knob's x between the stop positions chosen by state - lastState. aAnimValue
	 * falls from 1 to 0, so the formulas start at the previous stop and end at the new one. For
	 * example, ON (4) to OFF (1) is offset -3, giving x = bOnLeftX * a, which slides from 40.85 to
	 * 0 in the 100-px example.
	 */
	private float calcBTranslate(float aAnimValue) {
		float bX = 0;
		int offset = state - lastState;

		switch (offset) {
			case -1:
				if (state == STATE_SWITCH_ON2) {
					bX = bOn2LeftX + (bOnLeftX - bOn2LeftX) * aAnimValue;
				} else if (state == STATE_SWITCH_OFF) {
					bX = bOffLeftX + (bOff2LeftX - bOffLeftX) * aAnimValue;
				}
				break;
			case -2:
				if (state == STATE_SWITCH_OFF) {
					bX = bOffLeftX + (bOn2LeftX - bOffLeftX) * aAnimValue;
				} else if (state == STATE_SWITCH_OFF2) {
					bX = bOff2LeftX + (bOnLeftX - bOff2LeftX) * aAnimValue;
				}
				break;
			case -3:
				bX = bOffLeftX + (bOnLeftX - bOffLeftX) * aAnimValue;
				break;

			case 1:
				if (state == STATE_SWITCH_OFF2) {
					bX = bOff2LeftX - (bOff2LeftX - bOffLeftX) * aAnimValue;
				} else if (state == STATE_SWITCH_ON) {
					bX = bOnLeftX - (bOnLeftX - bOn2LeftX) * aAnimValue;
				}
				break;
			case 2:
				if (state == STATE_SWITCH_ON) {
					bX = bOnLeftX - (bOnLeftX - bOff2LeftX) * aAnimValue;
				} else if (state == STATE_SWITCH_ON) {
					bX = bOn2LeftX - (bOn2LeftX - bOffLeftX) * aAnimValue;
				}
				break;
			case 3:
				bX = bOnLeftX - (bOnLeftX - bOffLeftX) * aAnimValue;
				break;

			default:
				break;
		}

		return bX - bOffLeftX;
	}

	/**
	 * Each frame lowers a counter by 0.1, so a full animation lasts ten frames.
	 */
	private static final float speed = 0.1f;

	private float sAnim;
	private float bAnim;

	/**
	 * With factor 2 this returns the input to the fourth power, so 0.5 becomes 0.0625. Because the
	 * counters run downward, motion is fast at first and slows at the end.
	 */
	private final AccelerateInterpolator aInterpolator = new AccelerateInterpolator(2f);

	/**
	 * calcBTranslate relies on these numeric gaps, for example ON - OFF = 3.
	 */
	public static final int STATE_SWITCH_OFF = 1;
	public static final int STATE_SWITCH_OFF2 = 2;
	public static final int STATE_SWITCH_ON2 = 3;
	public static final int STATE_SWITCH_ON = 4;

	private int state = STATE_SWITCH_OFF;
	private int lastState = state;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setAntiAlias(true);
		final boolean isToOn = state == STATE_SWITCH_ON || state == STATE_SWITCH_ON2;

		// 背景
		paint.setStyle(Paint.Style.FILL);

		int closeColor = 0xFFE3E3E3;
		int openColor = 0xFF4BD763;
		paint.setColor(isToOn ? openColor : closeColor);
		canvas.drawPath(sPath, paint);

		// Clamping at 0 keeps negative inputs away from the interpolator.
		sAnim = sAnim - speed > 0 ? sAnim - speed : 0;
		bAnim = bAnim - speed > 0 ? bAnim - speed : 0;

		float sAnimValue = aInterpolator.getInterpolation(sAnim);
		float bAnimValue = aInterpolator.getInterpolation(bAnim);

		// When heading on, the white overlay shrinks from sScale to nothing and reveals the green
		// fill. When heading off, it grows back to sScale and leaves a thin grey rim.
		float realSAnim = isToOn ? sAnimValue : 1 - sAnimValue;
		float scale = realSAnim * sScale;

		// 修正一下 scale 的 offset 偏差
		float realSAnim2 = isToOn ? 1 - sAnimValue : sAnimValue;
		// The scale pivot moves by up to xo between the track center and the knob's on-side
		// center, so the overlay shrinks toward, and grows out of, the knob.
		float xo = (bOnLeftX + bRadius) - sCenterX;
		float xxo = xo * realSAnim2;
		canvas.save();
		canvas.scale(scale, scale, sCenterX + xxo, sCenterY);
		paint.setColor(0xFFFFFFFF);
		canvas.drawPath(sPath, paint);
		canvas.restore();

		// 绘制小球
		canvas.save();
		// 修正小球的偏移量
		float adjustX = calcBTranslate(bAnimValue);
		// The shadow pass is shifted down by shadowHeight and moved back up before the knob body
		// is drawn.
		canvas.translate(adjustX, shadowHeight);
		// In the pressed states the stretch grows as the counter falls. In the rest states
		// bAnimValue is passed, so the stretch relaxes back to round.
		calcBPath(state == STATE_SWITCH_ON2 || state == STATE_SWITCH_OFF2 ? 1 - bAnimValue : bAnimValue);
		// 阴影
		paint.setStyle(Paint.Style.FILL);

		paint.setColor(0xFF333333);
		paint.setShader(shadowGradient);
		canvas.drawPath(bPath, paint);

		paint.setShader(null);
		canvas.translate(0, -shadowHeight);

		// 内圆
		canvas.scale(0.98f, 0.98f, bWidth / 2, bWidth / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFFFFFFFF);
		canvas.drawPath(bPath, paint);

		// 内边
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(bStrokeWidth * 0.5f);
		int strokeWidthColor = 0xFF4ADA60;
		int strokeWidthColor2 = 0xFFBFBFBF;
		paint.setColor(isToOn ? strokeWidthColor : strokeWidthColor2);
		canvas.drawPath(bPath, paint);

		canvas.restore();
		paint.reset();

		// Requesting another frame while either counter is above zero keeps the animation running.
		if (sAnim > 0 || bAnim > 0)
			invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		float xxx = 0.65f;
		// Height is 0.65 of the available width regardless of the height spec, so a width of 200
		// gives a height of 130.
		int height = (int) (xxx * (width));
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// 只有处在关闭 或打开 场景中才处理点击事件
		if (state == STATE_SWITCH_ON || state == STATE_SWITCH_OFF) {
			// The product is zero once either counter has finished, so a tap while both are still
			// running is ignored.
			if (sAnim * bAnim == 0) { // 防止动画时的快速点触频繁刷新界面

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Claiming the down event is what lets the matching up event reach this
						// handler.
						return true;
					case MotionEvent.ACTION_UP:
						lastState = state;
						// A tap only enters the pressed state and restarts the knob counter; the
						// listener completes the move.
						if (state == STATE_SWITCH_OFF)
							refreshState(STATE_SWITCH_OFF2);
						else if (state == STATE_SWITCH_ON) {
							refreshState(STATE_SWITCH_ON2);
						}
						bAnim = 1;
						invalidate();
						// After refreshState the state is OFF2 or ON2, so exactly one listener
						// method runs.
						if (state == STATE_SWITCH_OFF2)
							listener.toggleToOn(this);
						else if (state == STATE_SWITCH_ON2) {
							listener.toggleToOff(this);
						}

				}

			}

		}

		return super.onTouchEvent(event);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// begin boilerplate code that allows parent classes to save state
		Parcelable superState = super.onSaveInstanceState();

		// Only the on/off flag is saved, not the pressed states or animation progress.
		SavedState ss = new SavedState(superState);
		// end

		ss.opened = this.isOpened;

		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// begin boilerplate code so parent classes can restore state
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// end

		this.isOpened = ss.opened;
		// The restored state is written directly, with no animation.
		if (this.isOpened) {
			this.state = STATE_SWITCH_ON;
		} else {
			this.state = STATE_SWITCH_OFF;
		}

	}

	static final class SavedState extends BaseSavedState {
		private boolean opened;

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * The flag is read after the superclass fields, matching the write order in writeToParcel.
		 */
		private SavedState(Parcel in) {
			super(in);
			this.opened = in.readInt() == 1;
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

		@Override
		public final void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// Stored as an int: 1 for opened, 0 otherwise.
			out.writeInt(this.opened ? 1 : 0);
		}		
	}

}

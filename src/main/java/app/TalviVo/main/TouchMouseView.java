/*
 * Acts as a remote mouse: draws two buttons and a touchpad and turns touches into command strings
 * sent over connection. The touch listener feeds up to two pointers into updatePointers, which
 * sends one finger to touchpadEvent for press and move and two fingers to initFocus for wheel
 * scrolling; lifting fingers runs endScroll and releasePointers. Sent coordinates are sensitivity
 * * 32768 * position / minSide, e.g. x 500 with minSide 1000 gives 16384.
 */
package app.TalviVo.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class TouchMouseView extends CommonPadView {

	int viewWidth;
	int viewHeight;
	int minSide;
	RectF leftButtonRect;
	RectF rightButtonRect;
	RectF padRect;
	public TextPaint textPaint;
	public int offColor;
	public int onColor;
	int cornerRadius;
	/**
	 * Receives every command, so it must be non-null before any touch or button change.
	 */
	RemoteConnection connection;
	boolean leftPressed;
	boolean rightPressed;
	int lastX;
	int lastY;
	String leftLabel;
	String rightLabel;
	int leftLabelX;
	int leftLabelY;
	int rightLabelX;
	int rightLabelY;
	boolean layoutReady = false;
	/**
	 * Id of the pointer holding the touchpad press, or -1 when no PRESSDOWN is outstanding.
	 */
	int activePointerId = -1;
	// Scroll gesture state
	private int gestureState = 0;
	/**
	 * gestureState is 0 when idle, 1 while two fingers have moved 10 px or less, 2 once scrolling;
	 * the anchor is the finger midpoint at gesture start or at the last wheel step.
	 */
	private Point gestureAnchor = new Point();
	// Tracks how many fingers are currently on screen
	int pointerCount = 0;
	int[] pointerIds = new int[2];
	// Screen positions for up to 2 pointers
	Point[] pointerPositions = new Point[2];
	// Cursor speed multiplier
	float sensitivity = 1f;
	// True until the current touch first moves at least 10 pixels
	private boolean moved = false;
	private View.OnTouchListener touchListener = new TouchMouseTouchListener(this);
	private int layoutMode = 0;

	public TouchMouseView(Context context) {
		super(context);
		initFromContext(context);
	}

	public TouchMouseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFromContext(context);
	}

	public TouchMouseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFromContext(context);
	}

	/**
	 * Only the pointer that started the press drives the touchpad; other ids are ignored until it
	 * is released.
	 */
	final void touchpadEvent(int pointerId, int x, int y) {
		if (-1 == activePointerId) {
			activePointerId = pointerId;
			lastX = x;
			lastY = y;
			moved = true;
			String command = "<DHCC_SIMPLE>touchpad;" + "PRESSDOWN" + ";" + (int)(sensitivity * 32768.0F * pointerPositions[0].x / minSide) + ";" + (int)(sensitivity * 32768.0F * pointerPositions[0].y / minSide) + ";</DHCC_SIMPLE>";
			connection.send(command);
		} else {
			if (pointerId == activePointerId) {
				// While moved is true lastX and lastY stay at the press point: from (100,100), a
				// move to (106,107) is about 9.2 px and dropped, while (108,108) is about 11.3 px
				// and sends a move, ending the dead zone.
				if ((lastX != x) || (lastY != y)) {
					if (moved) {
						int deltaX = lastX - x;
						int deltaY = lastY - y;
						double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
						if (distance < 10) {
							return;
						}
						moved = false;
					}
					lastX = x;
					lastY = y;
					String command = "<DHCC_SIMPLE>touchpad;" + "move" + ";" + (int)(sensitivity * 32768.0F * x / minSide) + ";" + (int)(sensitivity * 32768.0F * y / minSide) + ";</DHCC_SIMPLE>";
					connection.send(command);					
				}			
			}			
		}
	}

	/**
	 * Index 0 is left, any other right; a command and a redraw happen only when the state changes,
	 * so repeated calls send nothing.
	 */
	final void setButtonState(int buttonIndex, boolean isPressed) {
		if (0 == buttonIndex) {
			if (leftPressed != isPressed) {
				leftPressed = isPressed;
				invalidate();
				String command = (leftPressed ? "<DHCC_SIMPLE>lbutton;"+"PRESSDOWN"+";" : "<DHCC_SIMPLE>lbutton;"+"PRESSUP"+";" ) + "0;0;</DHCC_SIMPLE>";
				connection.send(command);
			}
		} else {
			if (rightPressed != isPressed) {
				rightPressed = isPressed;
				invalidate();
				String command = (rightPressed ? "<DHCC_SIMPLE>rbutton;"+"PRESSDOWN"+";" : "<DHCC_SIMPLE>rbutton;"+"PRESSUP"+";" ) + "0;0;</DHCC_SIMPLE>";
				connection.send(command);
			}
		}
	}

	/**
	 * The two Points must exist before updatePointers writes coordinates into them.
	 */
	private void initFromContext(Context context) {
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(DensityUtil.toPixels(context, 20.0F));
		offColor = Color.WHITE;
		onColor = Color.YELLOW;
		leftPressed = false;
		rightPressed = false;
		leftLabel = context.getText(R.string.lbutton).toString();
		rightLabel = context.getText(R.string.rbutton).toString();		
		pointerPositions[0] = new Point();
		pointerPositions[1] = new Point();
	}

	// Releases both buttons and any active touch.
	static void releaseAll(TouchMouseView view) {
		view.setButtonState(0, false);
		view.setButtonState(1, false);
		view.releasePointers();
	}

	// Stores the current pointers (-1 id means absent) and dispatches move, scroll or release.
	static void updatePointers(TouchMouseView view, int firstId, int secondId, int firstX, int firstY, int secondX, int secondY) {
		int count;
		if (-1 != firstId) {
			view.pointerIds[0] = firstId;
			view.pointerPositions[0].x = firstX;
			view.pointerPositions[0].y = firstY;
			count = 1;
		} else {
			count = 0;
		}
		if (-1 != secondId) {
			view.pointerIds[count] = secondId;
			view.pointerPositions[count].x = secondX;
			view.pointerPositions[count].y = secondY;
			count++;
		}
		// Cases go by previous and new count: 1 to 1 moves; 2 to 1 ends the scroll, and the
		// remaining finger presses on its next report; 1 to 2 sends PRESSUP and starts the scroll;
		// 2 to 2 continues it; 0 to 1 presses; 0 to 2 starts the scroll.
		if (view.pointerCount > 0) {
			if (1 == count && 1 == view.pointerCount) {
				view.touchpadEvent(view.pointerIds[0], view.pointerPositions[0].x, view.pointerPositions[0].y);
			} else if (2 == view.pointerCount && 1 == count) {
				view.endScroll();
			} else if (2 == count) {
				if (1 == view.pointerCount) {
					view.releaseTouchpad(false);
				}
				view.initFocus();
			}
		} else if (1 == count) {
			view.touchpadEvent(view.pointerIds[0], view.pointerPositions[0].x, view.pointerPositions[0].y);
		} else if (2 == count) {
			view.initFocus();
			view.releaseTouchpad(false);
		}
		// Must run before pointerCount is overwritten, since releasePointers does nothing once it
		// is 0.
		if (count == 0) {
			view.releasePointers();
		}
		view.pointerCount = count;
	}

	/**
	 * Sends PRESSUP only if a press is outstanding; false zeroes the coordinates so it goes out as
	 * 0;0, true keeps the last sent position.
	 */
	private void releaseTouchpad(boolean resetPosition) {
		if (-1 != activePointerId) {
			if (!resetPosition) {
				lastX = 0;
				lastY = 0;
			}
			String command = "<DHCC_SIMPLE>touchpad;" + "PRESSUP" + ";" + (int)(sensitivity * 32768.0F * lastX / minSide) + ";" + (int)(sensitivity * 32768.0F * lastY / minSide) + ";</DHCC_SIMPLE>";
			connection.send(command);
			activePointerId = -1;
		}
	}

	/**
	 * Past 10 px the gesture becomes a scroll; then each midpoint shift over both 10 px and
	 * minSide/10 sends one wheel step and moves the anchor, so with minSide 1000 each step needs
	 * over 100 px.
	 */
	final void initFocus() {
		if (gestureState == 0) {
			gestureState = 1;
			gestureAnchor.x = (pointerPositions[0].x + pointerPositions[1].x) / 2;
			gestureAnchor.y = (pointerPositions[0].y + pointerPositions[1].y) / 2;
		} else {
			int currentX = (pointerPositions[0].x + pointerPositions[1].x) / 2;
			int currentY = (pointerPositions[0].y + pointerPositions[1].y) / 2;
			int dist = DensityUtil.distance(currentX, currentY, gestureAnchor.x, gestureAnchor.y);
			if (1 == gestureState) {
				if (dist > 10) {
					gestureState = 2;
				}
			}
			if (2 == gestureState) {
				if ((dist > 10) && (dist > minSide/10)) {
					// Screen y grows downward: a downward move gives direction 0 and a move to
					// 18000, an upward one a move to 0, both from a press at 9000.
					int direction = (currentY - gestureAnchor.y) < 0 ? 1 : 0;
					connection.send("<DHCC_SIMPLE>wheel;PRESSDOWN;" + 0 + ";" + 9000 + ";</DHCC_SIMPLE>");
					int length = 0 == direction ? 18000 : 0;
					String command = "<DHCC_SIMPLE>wheel;move;0;" + length + ";</DHCC_SIMPLE>";
					connection.send(command);
					command = "<DHCC_SIMPLE>wheel;PRESSUP;0;" + length + ";</DHCC_SIMPLE>";
					connection.send(command);
					gestureAnchor.x = currentX;
					gestureAnchor.y = currentY;
				}
			}
		}
	}

	/**
	 * Two fingers that never passed 10 px count as a tap and send a right click; after a scroll or
	 * with one finger nothing is sent.
	 */
	final void endScroll() {
		if (1 == gestureState) {
			connection.send("<DHCC_SIMPLE>rbutton;PRESSDOWN;0;0;</DHCC_SIMPLE>");
			connection.send("<DHCC_SIMPLE>rbutton;PRESSUP;0;0;</DHCC_SIMPLE>");
		}
		gestureState = 0;
	}

	/**
	 * From one finger the PRESSUP keeps the last position; from two it goes out as 0;0 if a press
	 * is still outstanding.
	 */
	final void releasePointers() {
		if (pointerCount > 0) {
			endScroll();
			if (1 == pointerCount) {
				releaseTouchpad(true);
			} else {
				releaseTouchpad(false);
			}
			moved = false;
			pointerCount = 0;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (!layoutReady || (viewWidth != getWidth()) || (viewHeight != getHeight())) {
			layoutReady = true;
			viewWidth = getWidth();
			viewHeight = getHeight();
			if (viewWidth > viewHeight) {
				minSide = viewHeight;
			} else {
				minSide = viewWidth;
			}
			// Attached here so no touch is scaled before minSide is set.
			setOnTouchListener(touchListener);			
			cornerRadius = viewHeight/64;
			if (0 == layoutMode) {				
				// For an 800 x 1280 view, cornerRadius is 20, the buttons are (20,20,390,160) and
				// (410,20,780,160) and the pad (20,180,780,1260), a 20 px gap between areas.
				leftButtonRect = new RectF(cornerRadius, cornerRadius, (int)(viewWidth/2-cornerRadius/2), (int)(viewHeight/8));
				rightButtonRect = new RectF((int)(viewWidth/2+cornerRadius/2), cornerRadius, (int)(viewWidth-cornerRadius), (int)(viewHeight/8));
				padRect = new RectF(cornerRadius, (int)(viewHeight/8+cornerRadius), (int)(viewWidth-cornerRadius), (int)(viewHeight-cornerRadius));
			} else {
				padRect = new RectF(cornerRadius, cornerRadius, (int)(viewWidth-cornerRadius), (int)(viewHeight-cornerRadius-viewHeight/8));
				leftButtonRect = new RectF(cornerRadius, viewHeight-viewHeight/8, (int)(viewWidth/2-cornerRadius/2), (int)(viewHeight-cornerRadius));
				rightButtonRect = new RectF((int)(viewWidth/2+cornerRadius/2), viewHeight-viewHeight/8, (int)(viewWidth-cornerRadius), (int)(viewHeight-cornerRadius));
			}
			Rect bounds = new Rect();
			textPaint.getTextBounds(leftLabel, 0, leftLabel.length(), bounds);
			leftLabelX = (int)leftButtonRect.left + (((int)(leftButtonRect.right-leftButtonRect.left) - bounds.width()) / 2);
			// Centres the text bounds vertically: a 140 px button with 30 px text puts the
			// baseline 85 px below the top; taller text sits on the bottom edge.
			if ((int)leftButtonRect.height() > bounds.height()) {
				leftLabelY = (int)leftButtonRect.top  + (int)leftButtonRect.height() - (((int)leftButtonRect.height() - bounds.height()) / 2);
			} else {
				leftLabelY = (int)leftButtonRect.top  + (int)leftButtonRect.height();				
			}
			textPaint.getTextBounds(rightLabel, 0, rightLabel.length(), bounds);
			rightLabelX = (int)rightButtonRect.left + (((int)(rightButtonRect.right-rightButtonRect.left) - bounds.width()) / 2);
			if ((int)rightButtonRect.height() > bounds.height()) {
				rightLabelY = (int)rightButtonRect.top  + (int)rightButtonRect.height() - (((int)rightButtonRect.height() - bounds.height()) / 2);
			} else {
				rightLabelY = (int)rightButtonRect.top  + (int)rightButtonRect.height();				
			}
		} 
		
		// textPaint also paints the shapes, so style and color are reset each pass: fills first,
		// then a light-gray outline, then black labels.
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		if (leftPressed) {
			textPaint.setColor(onColor);
		} else {
			textPaint.setColor(offColor);
		}
		canvas.drawRoundRect(leftButtonRect, cornerRadius, cornerRadius, textPaint);
		if (rightPressed) {
			textPaint.setColor(onColor);
		} else {
			textPaint.setColor(offColor);
		}
		canvas.drawRoundRect(rightButtonRect, cornerRadius, cornerRadius, textPaint);
		textPaint.setColor(offColor);
		canvas.drawRoundRect(padRect, cornerRadius, cornerRadius, textPaint);

		textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(leftButtonRect, cornerRadius, cornerRadius, textPaint);
        canvas.drawRoundRect(rightButtonRect, cornerRadius, cornerRadius, textPaint);
        canvas.drawRoundRect(padRect, cornerRadius, cornerRadius, textPaint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
		
		canvas.drawText(leftLabel, leftLabelX, leftLabelY, textPaint);
		canvas.drawText(rightLabel, rightLabelX, rightLabelY, textPaint);

	}

	public final void setLayoutMode(int mode) {
		layoutMode = mode;
		layoutReady = false; // Force layout recompute.
		invalidate();
	}

}

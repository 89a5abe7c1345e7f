/*
 * Builds the on-screen gamepad from the width and height passed in the bundle: a direction pad,
 * four face buttons, four shoulder buttons, select and start, and a tilt pad. All sizes derive
 * from the width; only the vertical anchors midY and u come from the height. After placement the
 * fourteen buttons are numbered with setState in a fixed order, and that number indexes the label
 * and default-mapping tables and the stored preference keys, so the list order must match those
 * tables.
 */
package app.TalviVo.main;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class JoystickLayout extends ElementGroup
{
	/**
	 * The fourteen buttons in state order; filled by start.
	 */
	ArrayList<PadButton> buttons;
	int width;
	int height;

	@Override
	public final void start(Bundle bundle, Context context)
	{
		super.start(bundle, context);
		this.width = bundle.getInt("width");
		this.height = bundle.getInt("height");
		this.buttons = new ArrayList<PadButton>();
		// Example with width 1800: bn and the face buttons are 200 px, the direction pad is 600 px
		// square and starts 100 px from the left, level with the top of the face buttons.
		int midY = this.height / 3;
		int l = this.width / 18;
		DirectionPad dirPad = new DirectionPad(l, midY, this.width / 3, this.width / 3);
		PadButton upButton = new PadButton(0, 0, this.width / 9, this.width / 9);
		PadButton leftButton = new PadButton(0, 0, this.width / 9, this.width / 9);
		PadButton rightButton = new PadButton(0, 0, this.width / 9, this.width / 9);
		PadButton downButton = new PadButton(0, 0, this.width / 9, this.width / 9);
		upButton.setText("↑");
		leftButton.setText("←");
		rightButton.setText("→");
		downButton.setText("↓");
		dirPad.setButton(0, upButton);
		dirPad.setButton(1, leftButton);
		dirPad.setButton(2, rightButton);
		dirPad.setButton(3, downButton);
		this.addElement(dirPad);
		// rn, eleven eighteenths of the width, is the left edge of the face cluster and of R1;
		// with width 1800 it is 1100, so the circle button spans 1500 to 1700.
		int rn = 11 * this.width / 18;
		int bn = this.width / 9;
		// The face buttons form a diamond around the point (rn + bn, midY + bn): square left,
		// triangle top, cross bottom, circle right.
		PadButton rectButton = new PadButton(rn, midY + bn, bn, bn);
		rectButton.setText("Rect");
		rectButton.imageRes = R.drawable.joystick_square;
		this.addElement(rectButton);
		PadButton triangleButton = new PadButton(rn + bn, midY, bn, bn);
		triangleButton.setText("Triangle");
		triangleButton.imageRes = R.drawable.joystick_triangle;
		this.addElement(triangleButton);
		PadButton crossButton = new PadButton(rn + bn, midY + 2 * bn, bn, bn);
		crossButton.setText("X");
		crossButton.imageRes = R.drawable.joystick_cross;
		this.addElement(crossButton);
		PadButton circleButton = new PadButton(rn + 2 * bn, midY + bn, bn, bn);
		circleButton.setText("Circle");
		circleButton.imageRes = R.drawable.joystick_circle;
		this.addElement(circleButton);
		int realL = this.width / 18;
		int u = midY / 9;
		int sH = this.width / 18;
		int sW = this.width / 9 + this.width / 27;
		PadButton l1Button = new PadButton(realL, u, sW, sH);
		l1Button.setText("L1");
		this.addElement(l1Button);
		PadButton l2Button = new PadButton(realL + sW + this.width / 27, u, sW, sH);
		l2Button.setText("L2");
		this.addElement(l2Button);
		PadButton r1Button = new PadButton(rn, u, sW, sH);
		r1Button.setText("R1");
		this.addElement(r1Button);
		PadButton r2Button = new PadButton(rn + sW + this.width / 27, u, sW, sH);
		r2Button.setText("R2");
		this.addElement(r2Button);
		sW = this.width / 9 + this.width / 27;
		sH = this.width / 18;
		// Select and start share a column just left of centre: with width 1800, sW is 266 and l is
		// 900 - 66 = 834; start's bottom edge meets the bottom of the face cluster at midY + 3*bn.
		l = this.width / 2 - sW / 4;
		PadButton selectButton = new PadButton(l, midY, sW, sH);
		selectButton.setText("select");
		this.addElement(selectButton);
		PadButton startButton = new PadButton(l, midY + 3 * bn - sH, sW, sH);
		startButton.setText("start");
		this.addElement(startButton);
		// The tilt pad drives the same four direction buttons as the direction pad
		TiltPad tiltPad = new TiltPad(this.width / 2 - bn / 2, u, bn, bn, this.context);
		tiltPad.setLabel("S");
		// Indices here differ from the direction pad: left is slot 0 and up slot 1.
		tiltPad.setButton(1, upButton);
		tiltPad.setButton(0, leftButton);
		tiltPad.setButton(2, rightButton);
		tiltPad.setButton(3, downButton);
		this.addElement(tiltPad);
		this.buttons.add(upButton);
		this.buttons.add(leftButton);
		this.buttons.add(rightButton);
		this.buttons.add(downButton);
		this.buttons.add(rectButton);
		this.buttons.add(triangleButton);
		this.buttons.add(crossButton);
		this.buttons.add(circleButton);
		this.buttons.add(l1Button);
		this.buttons.add(l2Button);
		this.buttons.add(r1Button);
		this.buttons.add(r2Button);
		this.buttons.add(selectButton);
		this.buttons.add(startButton);
		// The list index becomes the state, so up is 0 and start is 13.
		for (int ix = 0; ix < this.buttons.size(); ix++)
		{
			PadButton button = this.buttons.get(ix);
			button.setState(ix);
		}
	}

	@Override
	public final void update()
	{
		super.update();
	}
}

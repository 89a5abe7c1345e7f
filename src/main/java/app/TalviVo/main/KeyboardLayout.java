/*
 * Builds an on-screen keyboard of seven rows on a ten-column grid sized from the bundle's width
 * and height. Each key gets a display text and, as its main label, the key code the shared virtual
 * key mapper returns for that same name. Rows go top to bottom, with yIndex advancing one cell
 * height plus a one-pixel gap per row.
 */
package app.TalviVo.main;

import android.content.Context;
import android.os.Bundle;

import app.keymap.VirtualKeyMapper;

public final class KeyboardLayout extends ElementGroup
{
	int height;
	VirtualKeyMapper keyMap;
	int width;

	@Override
	public final void start(Bundle bundle, Context context)
	{
		super.start(bundle, context);
		this.keyMap = VirtualKeyMapper.getInstance();
		this.width = bundle.getInt("width");
		this.height = bundle.getInt("height");
		KeyboardButton.loadIcon(context);
		// Each cell is a tenth of the width less one pixel, leaving a one-pixel gap: with width
		// 1000, xUnit is 99 and column i starts at 100*i + 1.
		int xUnit = this.width / 10 - 1;
		int yUnit = this.height / 7 - 1;
		String[] names = { "Esc", "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "Back" };
		for (int xIndex = 0; xIndex < 10; xIndex++)
		{
			PadButton button = new KeyboardButton((xUnit + 1) * xIndex + 1, 1, xUnit, yUnit);
			button.setText(names[xIndex]);
			button.setMainLabel(this.keyMap.vkOfName(names[xIndex]));
			this.addElement(button);
		}
		// The first row starts at y = 1, so yUnit + 2 places the second row one gap below it.
		int yIndex = yUnit + 1 + 1;
		names = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" };
		for (int xIndex = 0; xIndex < 10; xIndex++)
		{
			PadButton button = new KeyboardButton((xUnit + 1) * xIndex + 1, yIndex, xUnit, yUnit);
			button.setText(names[xIndex]);
			button.setMainLabel(this.keyMap.vkOfName(names[xIndex]));
			this.addElement(button);
		}
		yIndex += yUnit + 1;
		names = new String[] { "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P" };
		for (int xIndex = 0; xIndex < 10; xIndex++)
		{
			PadButton button = new KeyboardButton((xUnit + 1) * xIndex + 1, yIndex, xUnit, yUnit);
			button.setText(names[xIndex]);
			button.setMainLabel(this.keyMap.vkOfName(names[xIndex]));
			this.addElement(button);
		}
		yIndex += yUnit + 1;
		names = new String[] { "Tab", "A", "S", "D", "F", "G", "H", "J", "K", "L" };
		for (int xIndex = 0; xIndex < 10; xIndex++)
		{
			PadButton button = new KeyboardButton((xUnit + 1) * xIndex + 1, yIndex, xUnit, yUnit);
			button.setText(names[xIndex]);
			button.setMainLabel(this.keyMap.vkOfName(names[xIndex]));
			this.addElement(button);
		}
		yIndex += yUnit + 1;
		names = new String[] { "Caps", "Z", "X", "C", "V", "B", "N", "M", "Enter" };
		for (int xIndex = 0; xIndex < 9; xIndex++)
		{
			// Enter starts in column 8 and is 2*xUnit wide, covering columns 8 and 9.
			PadButton button = new KeyboardButton((xUnit + 1) * xIndex + 1, yIndex, xIndex == 8 ? 2 * xUnit : xUnit, yUnit);
			button.setText(names[xIndex]);
			button.setMainLabel(this.keyMap.vkOfName(names[xIndex]));
			this.addElement(button);
		}
		yIndex += yUnit + 1;
		names = new String[] { "Ctrl", "Shift", "Alt", "Space", "PageUp", "\u2191", "PageDown" };
		for (int xIndex = 0; xIndex < 7; xIndex++)
		{
			// Space, in column 3, is 4*(xUnit+1) - 1 wide and covers columns 3 to 6, so the keys
			// after it shift three columns: PageUp lands in column 7, the up arrow in 8, PageDown
			// in 9.
			PadButton button = new KeyboardButton(xIndex > 3 ? (3 + xIndex) * (xUnit + 1) + 1 : (xUnit + 1) * xIndex + 1, yIndex, xIndex == 3 ? 4 * (xUnit + 1) - 1 : xUnit,
					yUnit);
			button.setText(names[xIndex]);
			button.setMainLabel(this.keyMap.vkOfName(names[xIndex]));
			this.addElement(button);
		}
		yIndex += yUnit + 1;
		// The left, down and right arrows fill columns 7 to 9, putting down under the up arrow in
		// column 8.
		names = new String[] { "`~", "<,", ">.", "/?", ";:", "'\"", "\\|", "\u2190", "\u2193", "\u2192" };
		for (int xIndex = 0; xIndex < 10; xIndex++)
		{
			PadButton button = new KeyboardButton((xUnit + 1) * xIndex + 1, yIndex, xUnit, yUnit);
			button.setText(names[xIndex]);
			button.setMainLabel(this.keyMap.vkOfName(names[xIndex]));
			this.addElement(button);
		}
	}
}

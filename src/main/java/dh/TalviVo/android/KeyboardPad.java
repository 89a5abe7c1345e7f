/*
 * Builds an on-screen keyboard as a group of KeyboardButton elements on a ten-column grid, sized
 * from the width and height passed in the start bundle. start must run first: it fetches the
 * KeyCodeTable, reads the dimensions, loads the button icon and then builds the letter layout.
 * Each build method clears the group and rebuilds it, so calling either one switches between the
 * letter and symbol layouts. Ordinary keys get a key code looked up from their label. The
 * mode-toggle and done keys instead share clickListener and are told apart by tag. Every button is
 * shown with the pad's alpha.
 */
package dh.TalviVo.android;

import android.content.Context;
import android.os.Bundle;

import app.TalviVo.main.ElementGroup;
import app.TalviVo.main.KeyboardButton;
import app.TalviVo.main.PadButton;
import app.TalviVo.main.PadElement;
import app.TalviVo.main.PressListener;
import app.keymap.KeyCodeTable;

public final class KeyboardPad extends ElementGroup {
    // Constants
    private static final int OFFSET = 1;
    /**
     * Number of rows that the letter layout divides the height into; the symbol layout divides by
     * one less.
     */
    private static final int BUTTON_ROWS = 5;

    /** keyboard mode (letter mode) or symbol mode. */
    boolean letterMode = true;

    /**
     * Set in start and read by both build methods, so those methods throw NullPointerException if
     * called before start.
     */
    KeyCodeTable keyCodes;
    /**
     * Pad size in pixels, read from the start bundle; every button size and position is derived
     * from these two values.
     */
    int width, height;
    /** actual transparency */
    private int alpha;
    public KeyboardPad() {
        // Buttons built by a pad from this constructor are shown with alpha 100.
        this.alpha = 100;
    }
    /**
     * Create keyboard
     * @param foreground - as foreground
     */
    public KeyboardPad(byte foreground) {
        // Buttons are shown with alpha 255 instead of the default 100.
        this.alpha = 255;
    }
    /**
     * Constructed with this pad and shared by the mode-toggle and done buttons of both layouts.
     */
    public PressListener clickListener = new KeyboardClickListener(this);

    /**
     * Build the layout of a QWERTY keyboard.
     */
    public final void buildQwertyLayout() {
        // Removing the old buttons first keeps a mode switch from stacking one layout on top of
        // the other.
        this.clear();
        letterMode = true; // change mode
        // Ten equal columns: with width 480, btnw is 480/10 - 1 = 47, so each column takes 48
        // pixels including its gap.
        final int btnw = width / 10 - OFFSET;
        // With height 400, btnh is 400/5 - 1 = 79.
        final int btnh = height / BUTTON_ROWS - OFFSET;
        int posx, posy; // created button position holder
        PadButton btn;
        // Button label
        final String[] r0 = {"1","2","3","4","5","6","7","8","9","0"};
        final String[] r1 = {"Q","W","E","R","T","Y","U","I","O","P"};
        final String[] r2 = {"A","S","D","F","G","H","J","K","L","Del"};
        final String[] r3 = {"Shift","Z","X","C","V","B","N","M","Enter"};
        // The last label comes from a string resource; it is only displayed, because the done
        // button gets no key code.
        final String[] r4 = {"@?","Ctrl","Alt","Space","Back","Home","Menu", (String) context.getText(R.string.atoa_btn_done)};

        // button number 1st row
        posy = OFFSET;
        for(int i = 0; i < r0.length; i++)
        {
            // Column i starts at 1 + i*48 in the 480-wide example, so column 9 starts at 433 and
            // ends at 479.
            posx = OFFSET + i * (btnw + OFFSET);
            btn = new KeyboardButton(posx, posy, btnw, btnh);
            btn.setText(r0[i]);
            btn.setMainLabel(keyCodes.lookup(r0[i]));
            applyAlpha(btn);
            this.addElement((PadElement) btn);
        }
        // 2st row
        posy += btnh + OFFSET;
        // posy has moved down by one button height plus the gap, and the same is done before each
        // later row.
        for(int i = 0; i < r1.length; i++)
        {
            posx = OFFSET + i * (btnw + OFFSET);
            btn = new KeyboardButton(posx, posy, btnw, btnh);
            btn.setText(r1[i]);
            btn.setMainLabel(keyCodes.lookup(r1[i]));
            applyAlpha(btn);
            this.addElement((PadElement) btn);
        }
        // 3st row
        posy += btnh + OFFSET;
        for(int i = 0; i < r2.length; i++)
        {
            posx = OFFSET + i * (btnw + OFFSET);
            btn = new KeyboardButton(posx, posy, btnw, btnh);
            btn.setText(r2[i]);
            btn.setMainLabel(keyCodes.lookup(r2[i]));
            applyAlpha(btn);
            this.addElement((PadElement) btn);
        }
        // 4st row
        posy += btnh + OFFSET;
        for(int i = 0; i < r3.length; i++)
        {
            posx = OFFSET + i * (btnw + OFFSET);
            // Enter is the ninth key, so it sits in column 8 and takes two button widths: at width
            // 480 it spans 385 to 479, filling the space a tenth key would use.
            int w = i == r3.length - 1 ? btnw * 2 : btnw; // double length 'Enter'
            btn = new KeyboardButton(posx, posy, w, btnh);
            btn.setText(r3[i]);
            btn.setMainLabel(keyCodes.lookup(r3[i]));
            applyAlpha(btn);
            this.addElement((PadElement) btn);
        }
        // 5st row
        posy += btnh + OFFSET;
        // Only the first three bottom keys use the regular column loop; the rest are placed by
        // hand because Space spans three columns.
        for(int i = 0; i < 3; i++)
        {
            posx = OFFSET + i * (btnw + OFFSET);
            btn = new KeyboardButton(posx, posy, btnw, btnh);
            btn.setText(r4[i]);
            if(i == 0) { // toggle button '233'
                // The mode key gets no key code, so pressing it goes only to clickListener with
                // tag 233.
                btn.setPressListener(clickListener);
                btn.setTag(233);
            }
            else
            {
                btn.setMainLabel(keyCodes.lookup(r4[i]));
            }
            applyAlpha(btn);
            this.addElement((PadElement) btn);
        }
        posx = OFFSET + 3 * (btnw + OFFSET);
        // Space covers columns 3 to 5: in the 480-wide example it starts at 145 and is 3*48 - 1 =
        // 143 wide, ending just before column 6's gap.
        btn = new KeyboardButton(posx, posy, 3 * (btnw + OFFSET) - OFFSET, btnh); // triple length 'Space'
        btn.setText(r4[3]);
        btn.setMainLabel(keyCodes.lookup(r4[3]));
        applyAlpha(btn);
        this.addElement((PadElement) btn);
        // Advancing three columns puts Back in column 6, followed by Home, Menu and Done in
        // columns 7 to 9.
        posx += 3 * (btnw + OFFSET);
        btn = new KeyboardButton(posx, posy, btnw, btnh); // 'Back'
        btn.setText(r4[4]);
        btn.setMainLabel(keyCodes.lookup(r4[4]));
        applyAlpha(btn);
        this.addElement((PadElement) btn);
        posx += btnw + OFFSET;
        btn = new KeyboardButton(posx, posy, btnw, btnh); // 'Home'
        btn.setText(r4[5]);
        btn.setMainLabel(keyCodes.lookup(r4[5]));
        applyAlpha(btn);
        this.addElement((PadElement) btn);
        posx += btnw + OFFSET;
        btn = new KeyboardButton(posx, posy, btnw, btnh); // 'Menu'
        btn.setText(r4[6]);
        btn.setMainLabel(keyCodes.lookup(r4[6]));
        applyAlpha(btn);
        this.addElement((PadElement) btn);

        posx += btnw + OFFSET;
        btn = new KeyboardButton(posx, posy, btnw, btnh); // 'Done'
        btn.setText(r4[7]);
        // Like the mode key, Done has no key code and is handled by clickListener, told apart by
        // tag 133.
        btn.setPressListener(clickListener);
        btn.setTag(133);
        applyAlpha(btn);
        this.addElement((PadElement) btn);
    }

    @Override
    public final void start(Bundle bundle, Context context) {
        super.start(bundle, context);
        // The key table and dimensions must be set before buildQwertyLayout runs, because it reads
        // all three.
        keyCodes = KeyCodeTable.getInstance();
        width = bundle.getInt("width");
        height = bundle.getInt("height");

        // The icon is loaded before any button is created.
        KeyboardButton.loadIcon(context);

        buildQwertyLayout();
    }

    /**
     * Build the layout of a symbolic keyboard
     */
    public final void buildSymbolLayout() {
        this.clear();
        letterMode = false;
        final int btnw = width / 10 - OFFSET;
        // This layout builds only four rows, so the height is split four ways: 400 high gives
        // 400/4 - 1 = 99 per button.
        final int btnh = height / (BUTTON_ROWS - 1) - OFFSET;
        int posx, posy; // created button position holder
        PadButton btn;
        final String[] s1 = {"1","2","3","4","5","6","7","8","9","0"};
        // The arrow keys take the last four columns; each two-character label is looked up as a
        // whole string.
        final String[] s2 = {",<",".>","/?",";:","'\"","\\|","←","↓","→","↑"};
        final String[] s3 = {"`~","_-","+=","[{","]}","Star","Pound","Clear","Enter"};
        final String[] s4 = {"ABC","Ctrl","Alt","Space","Back","Home","Menu", (String) context.getText(R.string.atoa_btn_done)};

        // button number 1st row
        posy = OFFSET;
        for(int i = 0; i < s1.length; i++)
        {
            posx = OFFSET + i * (btnw + OFFSET);
            btn = new KeyboardButton(posx, posy, btnw, btnh);
            btn.setText(s1[i]);
            btn.setMainLabel(keyCodes.lookup(s1[i]));
            applyAlpha(btn);
            this.addElement((PadElement) btn);
        }
        // 2st row
        posy += btnh + OFFSET;
        for(int i = 0; i < s2.length; i++)
        {
            posx = OFFSET + i * (btnw + OFFSET);
            btn = new KeyboardButton(posx, posy, btnw, btnh);
            btn.setText(s2[i]);
            btn.setMainLabel(keyCodes.lookup(s2[i]));
            applyAlpha(btn);
            this.addElement((PadElement) btn);
        }
        // 3st row
        posy += btnh + OFFSET;
        for(int i = 0; i < s3.length; i++)
        {
            posx = OFFSET + i * (btnw + OFFSET);
            // As in the letter layout, Enter sits in column 8 at double width.
            int w = i == s3.length - 1 ? btnw * 2 : btnw; // double length 'Enter'
            btn = new KeyboardButton(posx, posy, w, btnh);
            btn.setText(s3[i]);
            btn.setMainLabel(keyCodes.lookup(s3[i]));
            applyAlpha(btn);
            this.addElement((PadElement) btn);
        }
        // 5st row
        posy += btnh + OFFSET;
        // The bottom row matches the letter layout except that the mode key reads ABC.
        for(int i = 0; i < 3; i++)
        {
            posx = OFFSET + i * (btnw + OFFSET);
            btn = new KeyboardButton(posx, posy, btnw, btnh);
            btn.setText(s4[i]);
            if(i == 0) { // toggle button '233'
                btn.setPressListener(clickListener);
                btn.setTag(233);
            }
            else
            {
                btn.setMainLabel(keyCodes.lookup(s4[i]));
            }
            applyAlpha(btn);
            this.addElement((PadElement) btn);
        }
        posx = OFFSET + 3 * (btnw + OFFSET);
        btn = new KeyboardButton(posx, posy, 3 * (btnw + OFFSET) - OFFSET, btnh); // triple length 'Space'
        btn.setText(s4[3]);
        btn.setMainLabel(keyCodes.lookup(s4[3]));
        applyAlpha(btn);
        this.addElement((PadElement) btn);
        posx += 3 * (btnw + OFFSET);
        btn = new KeyboardButton(posx, posy, btnw, btnh); // 'Back'
        btn.setText(s4[4]);
        btn.setMainLabel(keyCodes.lookup(s4[4]));
        applyAlpha(btn);
        this.addElement((PadElement) btn);
        posx += btnw + OFFSET;
        btn = new KeyboardButton(posx, posy, btnw, btnh); // 'Home'
        btn.setText(s4[5]);
        btn.setMainLabel(keyCodes.lookup(s4[5]));
        applyAlpha(btn);
        this.addElement((PadElement) btn);
        posx += btnw + OFFSET;
        btn = new KeyboardButton(posx, posy, btnw, btnh); // 'Menu'
        btn.setText(s4[6]);
        btn.setMainLabel(keyCodes.lookup(s4[6]));
        applyAlpha(btn);
        this.addElement((PadElement) btn);

        // 'Done' button
        posx += btnw + OFFSET;
        btn = new KeyboardButton(posx, posy, btnw, btnh);
        btn.setText(s4[7]);
        btn.setPressListener(clickListener);
        btn.setTag(133);
        applyAlpha(btn);
        this.addElement((PadElement) btn);
    }

    private void applyAlpha(PadButton btn)
    {
        // Every button goes through here, so both layouts use the alpha chosen in the constructor.
        btn.show(this.alpha);
    }
}

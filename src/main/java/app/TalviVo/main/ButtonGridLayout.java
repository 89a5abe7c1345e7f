/*
 * Builds a keypad of fifteen PadButtons in three columns and five rows, sized from the width and
 * height given in the start Bundle. Each button is added to the element group and also to the
 * buttons list. The list order gives each button its state number.
 */
package app.TalviVo.main;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class ButtonGridLayout extends ElementGroup
{
  /**
   * Holds the buttons in row-major order: index 0 is top-left and index 14 is bottom-right.
   */
  ArrayList<PadButton> buttons;
  int width;
  int height;
  
  @Override
  public final void start(Bundle paramBundle, Context paramContext)
  {
    super.start(paramBundle, paramContext);
    
    // Bundle.getInt returns 0 when a key is absent, so the caller is expected to supply both keys.
    width = paramBundle.getInt("width");
    height = paramBundle.getInt("height");
    buttons = new ArrayList<>();
    
    // Column width leaves 12 pixels for margins, and button height is half the column width. The
    // first row starts a sixth of the way down. For example, width 372 and height 600 give i=120,
    // j=60 and k=100.
    int i = (width - 12) / 3;
    int j = i / 2;
    int k = height / 6;
    
    PadButton localPadButton1 = new PadButton(1, k, i, j);
    // Buttons 1, 8, 10, 11 and 12 get this alternate normal color, and the rest keep their
    // default.
    localPadButton1.normalColor = -3355444;
    addElement(localPadButton1);
    
    // Columns sit at x=1, i+6 and 2i+11, leaving a 5-pixel gap between neighbours. With i=120 that
    // gives 1, 126 and 251.
    PadButton localPadButton2 = new PadButton(i + 6, k, i, j);
    addElement(localPadButton2);
    
    PadButton localPadButton3 = new PadButton(1 + (i * 2 + 10), k, i, j);
    addElement(localPadButton3);
    
    // Each row starts one button height plus 20 below the last one. With j=60 and k=100 the rows
    // start at 100, 180, 260, 340 and 420.
    int m = k + (j + 20);
    PadButton localPadButton4 = new PadButton(1, m, i, j);
    addElement(localPadButton4);
    
    PadButton localPadButton5 = new PadButton(i + 6, m, i, j);
    addElement(localPadButton5);
    
    PadButton localPadButton6 = new PadButton(1 + (i * 2 + 10), m, i, j);
    addElement(localPadButton6);
    
    int n = m + (j + 20);
    PadButton localPadButton7 = new PadButton(1, n, i, j);
    addElement(localPadButton7);
    
    PadButton localPadButton8 = new PadButton(i + 6, n, i, j);
    localPadButton8.normalColor = -3355444;
    addElement(localPadButton8);
    
    PadButton localPadButton9 = new PadButton(1 + (i * 2 + 10), n, i, j);
    addElement(localPadButton9);
    
    int i1 = n + (j + 20);
    PadButton localPadButton10 = new PadButton(1, i1, i, j);
    localPadButton10.normalColor = -3355444;
    addElement(localPadButton10);
    
    PadButton localPadButton11 = new PadButton(i + 6, i1, i, j);
    localPadButton11.normalColor = -3355444;
    addElement(localPadButton11);
    
    PadButton localPadButton12 = new PadButton(1 + (i * 2 + 10), i1, i, j);
    localPadButton12.normalColor = -3355444;
    addElement(localPadButton12);
    
    int i2 = i1 + (j + 20);
    PadButton localPadButton13 = new PadButton(1, i2, i, j);
    addElement(localPadButton13);
    
    PadButton localPadButton14 = new PadButton(i + 6, i2, i, j);
    addElement(localPadButton14);
    
    PadButton localPadButton15 = new PadButton(1 + (i * 2 + 10), i2, i, j);
    addElement(localPadButton15);
    
    buttons.add(localPadButton1);
    buttons.add(localPadButton2);
    buttons.add(localPadButton3);
    buttons.add(localPadButton4);
    buttons.add(localPadButton5);
    buttons.add(localPadButton6);
    buttons.add(localPadButton7);
    buttons.add(localPadButton8);
    buttons.add(localPadButton9);
    buttons.add(localPadButton10);
    buttons.add(localPadButton11);
    buttons.add(localPadButton12);
    buttons.add(localPadButton13);
    buttons.add(localPadButton14);
    buttons.add(localPadButton15);
    
    // Indices 0 to 14 become the button states here, so reordering the adds above changes which
    // state each button carries.
    for (int i3 = 0; i3 < buttons.size(); i3++) {
      ((PadButton)buttons.get(i3)).setState(i3);
      ((PadButton)buttons.get(i3)).lockText();
      ((PadButton)buttons.get(i3)).useFourLabels();
    }
  }
}

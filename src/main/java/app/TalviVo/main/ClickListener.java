/*
 * Callback contract for reacting to a click on a PadButton.
 */
package app.TalviVo.main;

public interface ClickListener {
    void onClick(PadButton btn);
}

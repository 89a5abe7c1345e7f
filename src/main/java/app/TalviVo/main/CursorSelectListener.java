package app.TalviVo.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reports the selected cursor option by sending its list position through the presentation
 * activity's connection whenever the selection changes.
 */
final class CursorSelectListener implements AdapterView.OnItemSelectedListener {
	final RemotePPTShowActivity activity;
	
    CursorSelectListener(RemotePPTShowActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Position 2 yields "<DHCC_SIMPLE>cursor;cmd;0;0;2</DHCC_SIMPLE>"; the position sits
		// directly before the closing tag.
		this.activity.connection.send("<DHCC_SIMPLE>" + "cursor" + ";" + "cmd" + ";" + "0" + ";" + "0" + ";" + pos + "</DHCC_SIMPLE>");
	}
	
	/**
	 * Clearing the selection sends nothing.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}

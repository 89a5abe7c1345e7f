/*
 * Base activity that forwards hardware key presses to the connected PC as DHCC_SIMPLE text
 * commands. It also marks the shared RemoteConnection as resumed or paused and restarts
 * reconnection on resume. Keys are translated to virtual-key strings by one of two KeyMapper
 * singletons, chosen by padMode.
 */
package app.TalviVo.main;

import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;

import app.keymap.KeyCodeTable;
import app.keymap.KeyMapper;
import app.keymap.VirtualKeyMapper;

public class CommonBaseActivity extends AppCompatActivity {

	/**
	 * 1 selects VirtualKeyMapper, and useLegacyPad switches to 2 for KeyCodeTable.
	 */
	protected int padMode = 1; 
	
	private RemoteConnection padHelper;

	/**
	 * Returns false, so the key falls through to the default handling, when no helper is set or
	 * the mapper has no string for the key. For example, a mapped string X with PRESSDOWN sends
	 * <DHCC_SIMPLE>X;PRESSDOWN;0;0;</DHCC_SIMPLE>.
	 */
	private boolean sendKeyCommand(int keyCode, String eventType) {
		if (padHelper != null) {
			String vkString = getKeyMap().vkFromKeyCode(keyCode);
			if ( vkString != null ) {
				String outCmd = "<DHCC_SIMPLE>" + vkString + ";" + eventType + ";0;0;</DHCC_SIMPLE>";  
				padHelper.send(outCmd);
				return true;
			}
		}
		
		return false;
	}

	public final void setPadHelper(RemoteConnection helper) {
		padHelper = helper;
	}
	
	// use the KeyCodeTable to handle key event
	protected final void useLegacyPad() {
		padMode = 2;
	}
	
	final protected KeyMapper getKeyMap() {
		return (2 == padMode) ?
				KeyCodeTable.getInstance() :
				VirtualKeyMapper.getInstance();
	}

	/**
	 * Returning false means no options menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// when the HOME key, BACK key pressed, we skip to handle it
		if ( keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME
				|| keyCode == KeyEvent.KEYCODE_MENU
				|| keyCode == KeyEvent.KEYCODE_POWER
			) {
			return super.onKeyDown(keyCode, event);
		}
		if ( sendKeyCommand(keyCode, "PRESSDOWN") ) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// when the HOME key, BACK key pressed, we skip to handle it
		if ( keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME
				|| keyCode == KeyEvent.KEYCODE_MENU
				|| keyCode == KeyEvent.KEYCODE_POWER
			) {
			return super.onKeyUp(keyCode, event);
		}
		if ( sendKeyCommand(keyCode, "PRESSUP") ) {
			return true;
	    } else {
	    	return super.onKeyUp(keyCode, event);
	    }
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only marks an existing connection instance, never creating one.
		if ( RemoteConnection.isInstanceCreated() ) {
			RemoteConnection helper = RemoteConnection.getInstance(this);
			helper.screenResumed = false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if ( RemoteConnection.isInstanceCreated() ) {
			RemoteConnection helper = RemoteConnection.getInstance(this);
			// Cancels a disconnect scheduled when the main menu was destroyed, so moving between
			// screens keeps the link open.
			helper.cancelDisconnect();
			helper.screenResumed = true;
		}
		
		RemoteManager remoteManager = RemoteManager.getInstance();
		if ( remoteManager != null ) {
			// Starts reconnecting whenever the manager exists but is not connected.
			if (!remoteManager.isConnected()) {
				remoteManager.startReconnect();
			}
		}
	}
}

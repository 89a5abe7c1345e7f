package app.TalviVo.main;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/** Key filter of the "add address" field: digits and dots of an IPv4 address. */
final class InputKeyListener extends NumberKeyListener {

	final AddAddressClickListener owner;

	InputKeyListener(AddAddressClickListener owner) {
		this.owner = owner;
	}

	@Override
	protected final char[] getAcceptedChars() {
		return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.' };
	}

	@Override
	public final int getInputType() {
		return InputType.TYPE_CLASS_PHONE;
	}
}

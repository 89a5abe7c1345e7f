package app.TalviVo.main;

/**
 * Called when the names edited in an EditStringAdapter dialog were saved back into the caller's array.
 */
public interface EditsSavedListener {
	void onEditsSaved(int count);
}

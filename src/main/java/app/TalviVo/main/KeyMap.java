package app.TalviVo.main;

import android.content.Context;

/**
 * Abstract class for getting Key label dictionary
 *
 */
public abstract class KeyMap {

	/**
	 * Gets name of SharedPreference used by this implementation
	 */
	public abstract String getPrefName();
	
	/**
	 * Gets all key labels according to id
	 * @param id
	 * @param context
	 * @return	all key labels
	 */
	public abstract String[] getLabelsById(int id, Context context);
	
	/**
	 * Gets all keys given their resId
	 * @param resIds
	 * @param context
	 * @return labels
	 */
	public abstract String[] getLabelsByIds(int[] resIds, Context context);
	
	/**
	 * Gets available Key label table according to id
	 * @param id
	 * @return
	 */
	public abstract String[][] getLabelTable(int id);
	
	/**
	 * Get key count Ids order
	 * @return
	 */
	public abstract int[] getKeyOrder();
}

/*
 * Holds the resource ids of a feature's label and icon, set by the constructor and read through
 * the getters.
 */
package lv.dalrenix.remote.common;

public final class FeatureItem {
	int labelRes;
	int iconRes;
	
	public FeatureItem(int label, int icon) {
		labelRes = label;
		iconRes = icon;
	}
	
	public final int getLabelRes() {
		return labelRes;
	}
	
	public final int getIconRes() {
		return iconRes;
	}
	
}

/*
 * Abstract contract for translating between key display names, virtual-key strings, table indices
 * and Android key codes, with a version number.
 */
package app.keymap;

public abstract class KeyMapper {
	public abstract int getVersion();
	
	public abstract int indexOfVk(String vk);
	public abstract String nameAt(int index);
	public abstract int size();
	public abstract String vkAt(int index);
	
	public abstract String vkOfName(String name);
	
	public abstract String vkFromKeyCode(int keyCode);
	public abstract String normalizeName(String name);
}

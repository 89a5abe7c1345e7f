package app.TalviVo.main;

/**
 * Declares a single no-argument refresh() hook, whose behaviour each implementer defines.
 */
public interface ConfigRefreshable {
	
	public void refresh();
}

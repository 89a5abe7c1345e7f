/*
 * A single button command. serialize writes target "A" with action "PRESSDOWN" as
 * <DHCC_SIMPLE>A;PRESSDOWN;0;0;</DHCC_SIMPLE>.
 */
package app.TalviVo.main;

public final class SimpleCommand {
	String target;
	String action;
	int value=0;
	int count=0;
	
	public final String serialize(){
		return "<DHCC_SIMPLE>"+
				target+";"+
				action+";"+
				value+";"+
				count+";"+
				"</DHCC_SIMPLE>";
	}
}

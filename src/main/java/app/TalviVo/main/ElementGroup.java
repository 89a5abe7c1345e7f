/*
 * Holds a list of pad elements and passes touch, draw, pause and resume calls to each of them in
 * the order they were added. start must run first, because it creates the element list and the
 * shared command list. Until then, the guarded methods return at once, and addElement or clear
 * would find no list. Call setSink before addElement, because each element copies the sink when it
 * is added.
 */
package app.TalviVo.main;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;

public class ElementGroup {
	protected Context context;
    ArrayList<PadElement> elements;
    LinkedList<SimpleCommand> pendingEvents;
    protected CommandSink sink;
    private boolean started = false;
    public StateListener listener;
  
    public void start(Bundle savedInstanceState, Context context){
    	elements = new ArrayList<PadElement>();
    	pendingEvents = new LinkedList<SimpleCommand>();
    	this.context = context;
    	started = true;
    }
    
    /**
     * Every element appends to the same pendingEvents list, which is returned on each call. The
     * list is not emptied here. Before start, this returns null.
     */
    public final LinkedList<SimpleCommand> dispatchTouch(View v,MotionEvent ev){
    	if(!started)
    		return null;
    	
    	for (int i = 0; i < elements.size();i++) {
			elements.get(i).handleTouch(v,ev,pendingEvents);
		}
    	
    	return pendingEvents;
    	
    }
    
    public final void draw(View v){
    	if(!started)
    		return;
    	
    	for (int i = 0; i < elements.size();i++) {
			elements.get(i).draw(v);
		}
    	
    }
    
    public final void setListener(StateListener listener){
    	this.listener = listener;
    }
    
    public final void addElement(PadElement el){
    	el.setListener(sink);
    	elements.add(el);
    }
    
    public final void setSink(CommandSink sink){
    	this.sink = sink;
    }
    
    /**
     * Only the elements are removed. Queued commands stay in pendingEvents.
     */
    public final void clear(){
    	elements.clear();
    }
    
    public void update(){
    	if(!started)
    		return;
    	
    	for (int i = 0; i < elements.size();i++) {
			elements.get(i);
		}
    }

    public final void resume(){
    	if(!started)
    		return;
    	
    	for (int i = 0; i < elements.size(); i++) {
			elements.get(i).resume();
		}
    }
    
    public final void pause(){
    	if(!started)
    		return;
    	
    	for (int i = 0; i < elements.size(); i++) {
			elements.get(i).pause();
		}
    }
}

/*
 * Holds listeners in a LinkedNode chain where each push prepends, so distribute visits them newest
 * first: after push(A) then push(B), B is called before A. Changes are synchronized and replace
 * the volatile head, while reads take no lock. The alias methods all route to push, remove and
 * distribute.
 */
package com.amazon.ebook.util.event;

import com.amazon.ebook.util.LinkedNode;

import java.util.Enumeration;

public class ListenerList  {

	volatile private LinkedNode head = null;
	
	public LinkedNode getHead() {
		return head;
	}
	
	/**
	 * Requires a non-empty list; check isEmpty first.
	 */
	public Enumeration elements() {
		return head.elements();
	}

    public boolean isEmpty() {
        return head == null;
    }
	
	public interface Distributor {
		void accept(Object listener);
	}
	
	public void distribute(Distributor d) {
		if (head == null) {
			return;
		}

		for (LinkedNode.Enumeration e = head.enumerator(); e.hasMoreElements(); ) {
			d.accept(e.nextNode().getValue());
		}
		
	}
	
	public synchronized void push(Object listener) {
		head = new LinkedNode(listener, head);
	}
	
	public synchronized void remove(Object listener) {
		if (head != null) {
			head = head.remove(listener);
		}
	}

	public void add(Object listener) { push(listener); }
	public void addListener(Object listener) { push(listener); }
	public void removeListener(Object listener) { remove(listener); }
	public void dispatch(Distributor d) { distribute(d); }
	public void notifyListeners(Distributor d) { distribute(d); }
}

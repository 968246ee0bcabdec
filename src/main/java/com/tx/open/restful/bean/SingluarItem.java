/*
 * Generic holder of one entry of type T, which Gson maps to an object whose only member is
 * "entry"; toString prints the "SingluarItem:" header on its own line.
 */
package com.tx.open.restful.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 单数Item
 * 
 */
public class SingluarItem<T> implements Serializable {
	@Expose
	private T entry;

	public SingluarItem() {
	}

	public SingluarItem(T entry) {
		this.entry = entry;
	}

	public T getEntry() {
		return entry;
	}

	public void setEntry(T entry) {
		this.entry = entry;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("SingluarItem:\n");
		sb.append("entry:").append(entry);
		return sb.toString();
	}
}

/*
 * One-field bean carrying text to be filtered; the filter call takes it and returns it wrapped in
 * SingluarItem, with the masked text in content.
 */
package com.tx.open.restful.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OpenDictionary implements Serializable {
	@Expose
	private String content;

	public OpenDictionary() {
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("OpenDictionary");
		sb.append("\tcontent->").append(content);
		return sb.toString();
	}
}

/*
 * Serializable data holder for a user id with a user-agent name and brand name, each field marked
 * @Expose for Gson, plus a one-line toString for printing.
 */
package com.tx.open.restful.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UserAgent implements Serializable {
	@Expose
	private String userId;
	@Expose
	private String uaName;
	@Expose
	private String uaBrandName;

	public UserAgent() {
	}
	
	public UserAgent(String userId,String uaName,String uaBrandName){
		this.userId = userId;
		this.uaName = uaName;
		this.uaBrandName = uaBrandName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUaName() {
		return uaName;
	}

	public void setUaName(String uaName) {
		this.uaName = uaName;
	}

	public String getUaBrandName() {
		return uaBrandName;
	}

	public void setUaBrandName(String uaBrandName) {
		this.uaBrandName = uaBrandName;
	}

	public String toString(){
		// Renders the class name followed by tab-separated label->value pairs; a null field
		// appears as the text null.
		StringBuffer sb = new StringBuffer();
		sb.append("UserAgent");
		sb.append("\tuserId->").append(userId);
		sb.append("\tuaName->").append(uaName);
		sb.append("\tuBrandeName->").append(uaBrandName);
		return sb.toString();
	}
}
